/*
 * Builds a home-screen header made of an image banner, an eight-cell shortcut grid, and a row of
 * order shortcuts with count badges. The one-argument constructor runs init, which inflates the
 * layout, binds the views, copies message subtypes from the dictionary and builds the grid. Which
 * icon and title arrays fill the grid depends on whether the running package is the vehicle
 * package. Grid taps and order-row taps either switch tabs in a hosting HLBaseTabActivity or start
 * activities. Callers toggle red dots on grid cells by position and set badge counts on the order
 * row. The banner is filled by setBannerDataList followed by setupBanner.
 */
package com.dorrotor.jpptbaselibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.model.result.ActivityResult;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseTabActivity;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.message.JpptBaseMessageActivity;
import com.dorrotor.jpptbaselibrary.model.HomeHeaderItem;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseBiddingSourceActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseCompletedListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseDesignatedDelistActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseFareListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseInvoiceListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseReceiptListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportContractListActivity;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportForecastListActivity;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseHomeHeaderAdapter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

public class JpptBaseHomeHeader extends FrameLayout {
    public Context context;

    @BindView(R2.id.banner)
    public Banner banner;
    @BindView(R2.id.gridRecyclerView)
    public RecyclerView gridRecyclerView;
    @BindView(R2.id.tvOrder)
    public TextView tvOrder;
    @BindView(R2.id.redDotWebSigning)
    public TextView redDotWebSigning;
    @BindView(R2.id.redDotToBeDelivered)
    public TextView redDotToBeDelivered;
    @BindView(R2.id.redDotToBeServed)
    public TextView redDotToBeServed;
    @BindView(R2.id.llToBeDelivered)
    public LinearLayout llToBeDelivered;
    @BindView(R2.id.llToBeServed)
    public LinearLayout llToBeServed;
    /**
     * The four arrays are parallel and have eight entries each: icons[i] pairs with titles[i], and
     * vehicleIcons[i] with vehicleTitles[i]. Grid position equals array index, so the click switch
     * and the red-dot setters depend on this order.
     */
    public int[] icons = new int[]{R.mipmap.source_announcement, R.mipmap.price_delisting, R.mipmap.bidding_source, R.mipmap.matching_source, R.mipmap.capacity_forecast,
            R.mipmap.concession, R.mipmap.freight_budget, R.mipmap.icon_message};
    public int[] titles = new int[]{R.string.source_announcement, R.string.price_delisting, R.string.bidding_source, R.string.matching_source,
            R.string.capacity_forecast, R.string.concession, R.string.fare_detail, R.string.home_header_message};

    public int[] vehicleTitles = new int[]{R.string.source_announcement, R.string.price_delisting, R.string.bidding_source, R.string.matching_source,
            R.string.capacity_forecast, R.string.concession, R.string.fare_detail, R.string.truck_loan};

    public int[] vehicleIcons = new int[]{R.mipmap.source_announcement, R.mipmap.price_delisting, R.mipmap.bidding_source, R.mipmap.matching_source, R.mipmap.capacity_forecast,
            R.mipmap.concession, R.mipmap.freight_budget, R.mipmap.icon_truck_loan};
    /**
     * Backs the grid adapter. It is built in setupGrid, so it is null until init has run.
     */
    public List<HomeHeaderItem> headerItems;
    public JpptBaseHomeHeaderAdapter adapter;
    /**
     * Source for the banner. Banner page positions match indices in this list, and the banner
     * click listener relies on that.
     */
    public List<ActivityResult> bannerDataList;
    /**
     * Dictionary subtypes passed to the message screen when the last grid cell is tapped outside
     * the vehicle app.
     */
    public List<DictionaryResult.Dictionary> messageSubTypes;

    public JpptBaseHomeHeader(Context context) {
        super(context);
        init(context);
    }

    public JpptBaseHomeHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JpptBaseHomeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 切换Activity
     */
    private void setActivityPage(int position) {
        // Tabs switch only when the view's context is an HLBaseTabActivity; in any other host the
        // tap does nothing.
        if (getContext() instanceof HLBaseTabActivity) {
            ((HLBaseTabActivity) getContext()).selectTab(position);
        }
    }

    /**
     * Order matters here: the layout must be inflated and bound before setupGrid, because
     * setupGrid uses gridRecyclerView.
     */
    public final void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.jpptbase_header_home, this);
        ButterKnife.bind(this);
        bannerDataList = new ArrayList<>();
        messageSubTypes = new ArrayList<>();
        // The dictionary entry is looked up three times. If the entry is null or has no items,
        // messageSubTypes stays empty, and the message screen receives an empty list.
        if(DictHelper.getInstance().get("MtStationMsgSubType")!=null && !ListUtil.isEmpty(DictHelper.getInstance().get("MtStationMsgSubType").getItems())){ //运输站内消息
            messageSubTypes.addAll(DictHelper.getInstance().get("MtStationMsgSubType").getItems());
        }
        setupGrid();
        if (!ListUtil.isEmpty(bannerDataList)) {
            setupBanner();
        }
    }

    /**
     * Collects one picture URL per banner item, in list order, and loads each one with Glide into
     * its page's image view. A click on page p reads bannerDataList at index p when the click
     * happens. It opens that item's redirect URL in WebActivity, titled with its name, only when
     * canRedirect is true.
     */
    public void setupBanner() {
        List<String> img = new ArrayList<>();
        for (int i = 0; i < bannerDataList.size(); i++) {
            img.add(bannerDataList.get(i).getPictureUrl());
        }
        banner.setAdapter(new BannerImageAdapter<String>(img) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);

            }
        });
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorGravity(1);
        banner.setIndicatorNormalColorRes(R.color.white);
        banner.setIndicatorSelectedColorRes(R.color.colorPrimary);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (bannerDataList.get(position).canRedirect()) {
                    WebActivity.launch(getContext(), bannerDataList.get(position).getRedirectUrl(), bannerDataList.get(position).getName());
                }
            }
        });
    }

    /**
     * Creates eight items, all with red dots off, from whichever array pair matches the running
     * package. The loop bound icons.length serves both pairs because each pair has eight entries.
     */
    public final void setupGrid() {
        headerItems = new ArrayList<>();
        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            for (int i = 0; i < icons.length; i++) {
                HomeHeaderItem item = new HomeHeaderItem();
                item.setImgRes(vehicleIcons[i]);
                item.setTextRes(vehicleTitles[i]);
                item.setShowRedDot(false);
                headerItems.add(item);
            }
        } else {
            for (int i = 0; i < icons.length; i++) {
                HomeHeaderItem item = new HomeHeaderItem();
                item.setImgRes(icons[i]);
                item.setTextRes(titles[i]);
                item.setShowRedDot(false);
                headerItems.add(item);
            }
        }

        adapter = new JpptBaseHomeHeaderAdapter(headerItems);
        // Four columns, so the eight cells lay out as two rows of four.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridRecyclerView.setAdapter(adapter);
        // All item animation durations are set to zero and change animations are disabled. As a
        // result, notifyItemChanged calls from the red-dot setters redraw a cell in place without
        // a cross-fade.
        gridRecyclerView.getItemAnimator().setAddDuration(0);
        gridRecyclerView.getItemAnimator().setChangeDuration(0);
        gridRecyclerView.getItemAnimator().setMoveDuration(0);
        gridRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) gridRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the array order. Cells 0 and 3 switch to tabs 1 and 2 of the
                // hosting activity, cell 5 only shows a toast, and cell 7 depends on the package;
                // the rest open their list activities.
                switch (position) {
                    case 0:

                        setActivityPage(1);
                        break;
                    case 1:
                        ActivityUtils.startActivity(JpptBaseDesignatedDelistActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(JpptBaseBiddingSourceActivity.class);
                        break;
                    case 3:
                        setActivityPage(2);
                        break;
                    case 4:
                        ActivityUtils.startActivity(JpptBaseTransportForecastListActivity.class);
                        break;
                    case 5:
                        ToastUtils.showShort("敬请期待");
                        break;
                    case 6:
                        ActivityUtils.startActivity(JpptBaseFareListActivity.class);
                        break;
                    case 7:
                        // In the vehicle app, cell 7 starts a loan activity by class name within
                        // the same package. It does so only when the user info chain is non-null
                        // and the classify value is 0; otherwise it shows a toast. In other apps,
                        // cell 7 opens the message list with the dictionary subtypes.
                        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
                            if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getUserInfo() != null //个人司机
                                    && UserSession.getUserInfo().getUserInfo().getUserClassify() == 0) {
                                ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.vehicle.ui.activity.HLLoanActivity");
                            } else {
                                ToastUtils.showShort("目前仅支持个人账户办理");
                            }
                        } else {
                            JpptBaseMessageActivity.launch(context, messageSubTypes);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Dispatches by view id. The ids are compared against R rather than R2: in a library module R2
     * supplies constant ids for the annotations, while R holds the runtime values. The click
     * listeners are attached by the binding class, not here.
     */
    @OnClick({R2.id.tvOrder, R2.id.llToBeDelivered, R2.id.llToBeServed, R2.id.llContract, R2.id.llOrderCompleted})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tvOrder) {
            // tvOrder 暂无跳转
        } else if (i == R.id.llToBeDelivered) {
            ActivityUtils.startActivity(JpptBaseInvoiceListActivity.class);
        } else if (i == R.id.llContract) {
            ActivityUtils.startActivity(JpptBaseTransportContractListActivity.class);
        } else if (i == R.id.llToBeServed) {
            ActivityUtils.startActivity(JpptBaseReceiptListActivity.class);
        } else if (i == R.id.llOrderCompleted) {
            ActivityUtils.startActivity(JpptBaseCompletedListActivity.class);
        }
    }

    /**
     * Only stores the list; the banner is not refreshed until setupBanner is called.
     */
    public void setBannerDataList(List<ActivityResult> bannerDataList) {
        this.bannerDataList = bannerDataList;
    }

    /**
     * Targets the last grid cell, index icons.length - 1 (that is, 7), through headerItems, then
     * redraws the whole grid. Does nothing when the grid has not been built.
     */
    public void setMessageRedDot(boolean isShow) {
        if (!ListUtil.isEmpty(headerItems)) {
            headerItems.get(icons.length - 1).setShowRedDot(isShow);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cell 1 is the delisting shortcut, and notifyItemChanged redraws just that cell. The adapter
     * is dereferenced, so setupGrid must have run first.
     */
    public void setRedDotDelisting(boolean isShow) {
        adapter.getData().get(1).setShowRedDot(isShow);
        adapter.notifyItemChanged(1);
    }

    /**
     * The badge is visible only for counts above zero, but the text is set either way. For
     * example, count 3 shows "3", while count 0 hides the badge.
     */
    public void setRedDotInvoice(int count) {
        redDotToBeDelivered.setVisibility(count > 0 ? VISIBLE : GONE);
        redDotToBeDelivered.setText(String.valueOf(count));
    }

    /**
     * In the vehicle app, cell 7 is the loan shortcut: it is flagged as new and its red dot is
     * forced off whatever isShow is. Elsewhere, cell 7 is the message shortcut and takes isShow
     * directly.
     */
    public void setRedDotMessage(boolean isShow) {
        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            adapter.getData().get(7).setNew(true);
            adapter.getData().get(7).setShowRedDot(false);
        } else {
            adapter.getData().get(7).setShowRedDot(isShow);
        }
        adapter.notifyItemChanged(7);
    }

    public void setRedDotReceipt(int count) {
        redDotToBeServed.setVisibility(count > 0 ? VISIBLE : GONE);
        redDotToBeServed.setText(String.valueOf(count));
    }

    /**
     * Cell 2 is the bidding shortcut; only that cell is redrawn.
     */
    public void setRedRotBid(boolean isShow) {
        adapter.getData().get(2).setShowRedDot(isShow);
        adapter.notifyItemChanged(2);
    }
}
