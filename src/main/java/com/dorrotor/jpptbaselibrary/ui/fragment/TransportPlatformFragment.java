/*
 * Shows a paged list of platform cargo sources filtered by start address, end address and a
 * shipment-date window, and reloads from the first page whenever a filter changes. The start city
 * comes from a one-shot location lookup, so the automatic first load is turned off and the
 * locating step started in initData triggers the first query. Later address choices arrive as bus
 * events carrying the same codes the picker was started with, and the date choice comes from a
 * bottom dialog. All filters live in public fields, which createObservable reads to build the
 * request map each time the base list class asks for a page.
 */
package com.dorrotor.jpptbaselibrary.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.dialog.ListBottomDialog;
import com.dorrotor.hlbaselibrary.model.AwakeParam;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.hlbaselibrary.util.GDLocationUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseBookActivity;
import com.dorrotor.jpptbaselibrary.ui.adapter.JPBaseSourceOfPlatformAdapter;

import app.dispatch.api.DispatchApiHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 平台货源列表，可按起止地址和发货日期筛选
 */
public class TransportPlatformFragment extends HlBaseListFragment<PlatformSource> {

    public static TransportPlatformFragment newInstance() {
        return new TransportPlatformFragment();
    }

    /**
     * Filters start with empty codes and names; createObservable still sends these empty codes as
     * parameters.
     */
    public Address startAddress = new Address("", "", "");
    public Address endAddress = new Address("", "", "");
    /**
     * Epoch milliseconds, with 0 meaning no bound; only non-zero values are sent as request
     * parameters.
     */
    public long startDateBegin, startDateEnd;
    @BindView(R2.id.sourceNoticeStartAddress)
    public TextView sourceNoticeStartAddress;
    @BindView(R2.id.sourceNoticeEndAddress)
    public TextView sourceNoticeEndAddress;
    @BindView(R2.id.sourceNoticeDate)
    public TextView sourceNoticeDate;
    @BindView(R2.id.rlTitle)
    public RelativeLayout rlTitle;

    /**
     * The dialog's positions index this array, and setDateRange uses the same positions, so the
     * order of the labels must match its cases.
     */
    public String[] dateOptions = new String[]{"不限", "一天内", "三天内", "一周内", "一周前"};

    public boolean hideTitle = false;//true:隐藏最上面的地址过滤
    public boolean isVehicleApp = false;//true：点击货源时跳转到车主版应用


    /**
     * 定位起点城市
     */
    public final void locateStartCity() {
        // Both location callbacks reset the empty view to -1 and then load, so the list's first
        // load always waits for this lookup to finish or fail.
        emptyView.setState(2);
        GDLocationUtil.newInstance().getLocation(new GDLocationUtil.OnLocationChangedListener() {
            @Override
            public void onFail() {
                showToast("定位失败");
                emptyView.setState(-1);
                sourceNoticeStartAddress.setText("全国");
                loadData(true);
            }

            @Override
            public void onSuccess(double latitude, double longitude, AMapLocation location) {
                // Only names are set, not codes, which makes createObservable send the combined
                // province and city name instead of codes.
                startAddress.getProvince().setName(location.getProvince());
                startAddress.getCity().setName(location.getCity());
                sourceNoticeStartAddress.setText(location.getCity());
                emptyView.setState(-1);
                loadData(true);
            }
        });
    }

    /**
     * 设置日期范围
     *
     * @param option 选项
     */
    public final void setDateRange(int option) {
        // Offsets are taken from the current moment, so the window moves with the time the option
        // is picked, not with later reloads.
        Calendar calendar = Calendar.getInstance();
        // For example, option 2 sets startDateBegin to now minus three days and startDateEnd to 0,
        // giving an open-ended window, while option 4 sets only startDateEnd to one week ago; any
        // other option leaves both fields unchanged.
        switch (option) {
            case 0:
                //不限
                startDateBegin = 0;
                startDateEnd = 0;
                break;
            case 1:
                //一天内
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                startDateBegin = calendar.getTimeInMillis();
                startDateEnd = 0;
                break;
            case 2:
                //三天内
                calendar.add(Calendar.DAY_OF_YEAR, -3);
                startDateBegin = calendar.getTimeInMillis();
                startDateEnd = 0;
                break;
            case 3:
                //一周内
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                startDateBegin = calendar.getTimeInMillis();
                startDateEnd = 0;
                break;
            case 4:
                //一周前
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                startDateBegin = 0;
                startDateEnd = calendar.getTimeInMillis();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_fragment_source_platform;
    }

    @Override
    public boolean shouldLoadOnStart() {
        // Turned off because initData starts locating, and the load runs from the location
        // callbacks instead.
        return false;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Hiding the title row removes the address and date filter controls from view, but the
        // filter fields are still sent with every request.
        if(hideTitle){
            rlTitle.setVisibility(View.GONE);
        }
        // The listener is set here because the adapter is created by the base class before this
        // point.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(isVehicleApp){
                //调维护的车主端
                if(AppUtils.isAppInstalled("com.dorrotor.jppt.vehicle")){
                    // The awake parameter names the screen to open in the other app and is passed
                    // as JSON in the data URI's query.
                    AwakeParam awakeParam = new AwakeParam();
                    awakeParam.setActivity("TruckMainActivity");
                    awakeParam.setFragment("TransportPlatformFragment");
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("hlet://truck.com?json="+ GsonUtils.toJson(awakeParam)));
                    // NEW_TASK starts the target app in its own task instead of stacking it on
                    // this one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else {
                    // When the vehicle app is missing, the user is asked whether to open its
                    // download page in a browser.
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("未安装多式联运车主版，是否去下载？")
                            .setPositiveButton("是", (dialog, which) -> {
                                dialog.dismiss();
                                Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.dorrotor.jppt.vehicle");
                                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                            }).setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }else {
                // In the default case the tapped source item is passed to the booking screen.
                JpptBaseBookActivity.launch(getContext(), this.adapter.getItem(position));
            }
        });
        //定位起点城市
        locateStartCity();
    }

    @Override
    public BaseQuickAdapter<PlatformSource, BaseViewHolder> createAdapter() {
        return new JPBaseSourceOfPlatformAdapter(new ArrayList<>());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistering in onDestroy, so bus events reach this
        // fragment only between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent eventMessage) {
        switch (eventMessage.what) {
            // Each handled case reloads from the first page; event codes not listed here are
            // ignored.
            case 38:
                loadData(true);
                break;
            // The code 4370 matches the request code passed to AddressActivity.start for the start
            // field, so the picker's result comes back through this case.
            case 4370:
                //起点地址选择结果
                startAddress = (Address) eventMessage.obj;
                sourceNoticeStartAddress.setText(startAddress.getShowAddress());
                loadData(true);
                break;
            case 4371:
                //终点地址选择结果
                endAddress = (Address) eventMessage.obj;
                sourceNoticeEndAddress.setText(endAddress.getShowAddress());
                loadData(true);
                break;
        }
    }

    @OnClick({R2.id.sourceNoticeStartAddress, R2.id.sourceNoticeEndAddress, R2.id.sourceNoticeDate})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.sourceNoticeStartAddress) {
            // The final argument is the event code the picked address is posted under; 4370 and
            // 4371 keep start and end results apart in onMessageReceived.
            AddressActivity.start(getContext(), "选择地址", 1, true, null, 4370);
        } else if (i == R.id.sourceNoticeEndAddress) {
            AddressActivity.start(getContext(), "选择地址", 1, true, null, 4371);
        } else if (i == R.id.sourceNoticeDate) {
            ListBottomDialog dialog = new ListBottomDialog(getContext());
            dialog.initView();
            dialog.addItems(Arrays.asList(dateOptions));
            // Position selects both the date window and the label, then the list reloads from the
            // first page.
            dialog.setItemSelectedListener((dialog1, position, item) -> {
                setDateRange(position);
                sourceNoticeDate.setText(dateOptions[position]);
                dialog1.dismiss();
                loadData(true);
            });
            dialog.show();
        }
    }

    @Override
    public Observable<CommonResponse<CommonList<PlatformSource>>> createObservable() {
        Map params = new HashMap();
        // Without a start province code but with a province name, as after a successful location
        // lookup, the province and city names are joined and sent as one name parameter; otherwise
        // the codes are sent, even when empty.
        if (TextUtils.isEmpty(startAddress.getProvince().getCode()) && !TextUtils.isEmpty(startAddress.getProvince().getName())) {
            params.put("deliveryProvinceCityName", startAddress.getProvince().getName() + startAddress.getCity().getName());
        } else {
            params.put("deliveryProvince", startAddress.getProvince().getCode());
            params.put("deliveryCity", startAddress.getCity().getCode());
        }
        params.put("receivingProvince", endAddress.getProvince().getCode());
        params.put("receivingCity", endAddress.getCity().getCode());
        //按当前应用包名区分运输类型
        if(AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle")){
            //车主端
            params.put("transportType", "1");
        }else {
            //托运人
            params.put("transportType", "2");
        }
        // The page number comes from the base list class, and each request asks for 20 items.
        params.put("page", page);
        params.put("pageSize", 20);
        // Zero means no bound, so options 0 to 3 send only a begin timestamp or none, and option 4
        // sends only an end timestamp.
        if (startDateBegin != 0) {
            params.put("deliveryStartDateBeginTimestamp", startDateBegin);
        }
        if (startDateEnd != 0) {
            params.put("deliveryStartDateEndTimestamp", startDateEnd);
        }
        // The base list class subscribes to this observable and fills the adapter from the
        // returned page.
        return DispatchApiHolder.getService().queryPublicRelease(params);
    }
}
