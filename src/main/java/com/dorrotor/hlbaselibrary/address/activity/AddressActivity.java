/*
 * Lets the user pick one or more addresses, each made of a province, city and county, from a tree
 * read from local key-value storage. The result is returned through an EventBus MessageEvent
 * tagged with the caller's request code. The lower grid shows the children of the current level,
 * with an optional "all" entry at index 0; a tap either drills down a level or hands a finished
 * address to selectAddress. The upper grid stays index-aligned with selectedAddresses. In
 * single-choice mode it lists the logged-in user's recent picks, and a pick ends the screen at
 * once; in multi-choice mode it lists the picks so far, up to maxCount, and the confirm button
 * posts them. The level, the chosen province and city, and both lists are shared state that the
 * click handlers update before calling loadLevelItems to redraw.
 */
package com.dorrotor.hlbaselibrary.address.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.AddressAdapter;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.model.result.AddressBeanExternal;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import app.user.UserSession;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址选择
 */
public class AddressActivity extends HLBaseActivity {

    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R2.id.addressProvince)
    public TextView addressProvince;
    @BindView(R2.id.addressCity)
    public TextView addressCity;
    @BindView(R2.id.addressCounty)
    public TextView addressCounty;
    @BindView(R2.id.addressUpClear)
    public TextView addressUpClear;
    @BindView(R2.id.addressUp)
    public View addressUp;
    @BindView(R2.id.recyclerViewUp)
    public RecyclerView recyclerViewUp;
    @BindView(R2.id.recyclerViewDown)
    public RecyclerView recyclerViewDown;
    @BindView(R2.id.hlBaseLoginBTSubmit)
    public Button confirm;
    @BindView(R2.id.backUpLevel)
    public View backUpLevel;
    @BindView(R2.id.addressUpTitle)
    public TextView addressUpTitle;
    @BindView(R2.id.addressSelectCover)
    public View addressSelectCover;

    /**
     * A value of 1 means single choice: a pick returns at once and the confirm button is hidden.
     * Values above 1 allow several picks, confirmed with the button.
     */
    public int maxCount;//最大选择数量

    /**
     * Copied into every posted MessageEvent so the receiver can tell which request the result
     * answers. It defaults to 3 when the extra is absent.
     */
    public int requestCode;

    /**
     * Shown in the upper grid and kept in the same order as selectedAddresses, so a tap at
     * position n refers to selectedAddresses.get(n).
     */
    public List<AddressBean> upItems = new ArrayList<>();
    public AddressAdapter upAdapter;
    public List<Address> selectedAddresses = new ArrayList<>();

    /**
     * Flattened children of the current level, rebuilt by loadLevelItems. When isNeedAll is set,
     * the first entry is the "all" placeholder.
     */
    public List<AddressBean> downItems = new ArrayList<>();
    public AddressAdapter downAdapter;
    /**
     * Top of the stored tree; each entry is a group whose items list holds province beans.
     */
    public List<AddressBeanExternal> provinces = new ArrayList<>();

    public int level;//当前选择级别 0 省 1市 2县
    /**
     * Set by drill-down taps in the lower grid and read by loadLevelItems at levels 1 and 2, so
     * those levels need them set first.
     */
    public AddressBean selectedProvince;
    public AddressBean selectedCity;
    public AddressBean selectedCounty;


    public Type addressListType = new TypeToken<List<Address>>() {
    }.getType();//单选时的历史记录

    public boolean isNeedAll = true;//是不是需要 全省 全市 全部
    public boolean isOnlyCity = false;//是不是仅选择到 市

    /**
     * Same as startWithOnlyCity, with selection allowed down to county level.
     */
    public static void start(Context context, String title, int max, boolean isNeedAll, List<Address> selected, int requestCode) {
        startWithOnlyCity(context, title, max, isNeedAll, selected, requestCode, false);
    }

    /**
     * All options travel as Intent extras and the screen starts with a plain startActivity. The
     * choice comes back later as an EventBus event, not as an activity result.
     */
    public static void startWithOnlyCity(Context context, String title, int max, boolean isNeedAll, List<Address> selected, int requestCode, boolean isOnlyCity) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("max", max);
        intent.putExtra("isNeedAll", isNeedAll);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("isOnlyCity", isOnlyCity);
        // The preselection travels as JSON and is read back only when max is above 1.
        if (!ListUtil.isEmpty(selected)) {
            intent.putExtra("addressSelected", GsonUtils.getGson().toJson(selected));
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_address;
    }

    @Override
    public void initView() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        // Without extras the screen defaults to single choice, shows the "all" entries and selects
        // down to county level.
        maxCount = getIntent().getIntExtra("max", 1);
        isNeedAll = getIntent().getBooleanExtra("isNeedAll", true);
        isOnlyCity = getIntent().getBooleanExtra("isOnlyCity", false);
        requestCode = getIntent().getIntExtra("requestCode", 3);
        if (maxCount > 1) {
            String addressSelected = getIntent().getStringExtra("addressSelected");
            if (!TextUtils.isEmpty(addressSelected)) {
                List<Address> addresses = GsonUtils.getGson().fromJson(addressSelected, addressListType);
                // Each restored address is also added to the upper grid, marked chosen, so the two
                // lists stay aligned from the start.
                selectedAddresses.addAll(addresses);
                //初始化已选择的
                for (Address address : selectedAddresses) {
                    AddressBean addressBean = address.getAddressToShow();
                    addressBean.setChosen(true);
                    upItems.add(addressBean);
                }
            }
        } else if (maxCount == 1) {
            // In single mode a tap finishes the screen by itself, so no confirm step is needed.
            confirm.setVisibility(View.GONE);
        }


        // The adapters must exist before the async load returns, because loadHistory and
        // loadLevelItems write into them.
        initRecyclerViews();//初始化布局

        //读取存储的地址数据
        ProgressDialogManager.startProgressBar(mContext);
        // The stored tree is parsed on an IO thread, and the result is handled on the main thread.
        // An empty tree shows a toast and closes the screen; a non-empty one is kept in provinces
        // before loadHistory draws the first level.
        rxDisposable.add(
                Observable.just("").subscribeOn(Schedulers.io()).map(
                        s -> {
                            String address = MMKVHelper.getInstance("addressModule").getString("address");
                            if (TextUtils.isEmpty(address)) {
                                // an empty list leads to the "no data" toast below
                                return new ArrayList<AddressBeanExternal>();
                            } else {
                                List<AddressBeanExternal> addresses = GsonUtils.fromJson(address, new TypeToken<List<AddressBeanExternal>>() {
                                }.getType());
                                return addresses;
                            }
                        }
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        addresses -> {
                            // The progress bar is stopped first, whichever branch follows.
                            ProgressDialogManager.stopProgressBar();
                            if (ListUtil.isEmpty(addresses)) {
                                showToast("没有地址数据");
                                finish();
                            } else {
                                this.provinces = addresses;
                                loadHistory();//加载选择过的
                            }
                        }
                )
        );
    }

    @OnClick({R2.id.addressProvince, R2.id.addressCity, R2.id.addressCounty,
            R2.id.addressUpClear, R2.id.backUpLevel, R2.id.hlBaseLoginBTSubmit,
            R2.id.addressSelectCover
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        // The three tabs jump straight to a level. The city and county levels reuse
        // selectedProvince and selectedCity from earlier drill-downs.
        if (id == R.id.addressProvince) {
            level = 0;
            loadLevelItems();
        } else if (id == R.id.addressCity) {
            level = 1;
            loadLevelItems();
        } else if (id == R.id.addressCounty) {
            level = 2;
            loadLevelItems();
        } else if (id == R.id.addressUpClear) {
            if (!ListUtil.isEmpty(upItems)) {
                new AlertDialog.Builder(mContext).setTitle("确认").setMessage("确定清空吗")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // In single mode the upper grid is the stored history, so clearing
                                // deletes this user's history key and hides the panel. In multi
                                // mode it empties the current picks and refreshes the counter.
                                if (maxCount == 1) {
                                    MMKVHelper.getInstance("addressModule").remove(UserSession.getUserInfo().getUserId());
                                    addressUp.setVisibility(View.GONE);
                                } else {
                                    selectedAddresses.clear();
                                    upAdapter.getData().clear();
                                    upAdapter.notifyDataSetChanged();
                                    updateSelectedCount();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        } else if (id == R.id.backUpLevel) {//返回上一级
            // Level 0 has no parent, so back does nothing there; loadLevelItems also hides the
            // button at that level.
            if (level > 0) {
                --level;
                loadLevelItems();
            }

        } else if (id == R.id.hlBaseLoginBTSubmit) {
            // Posts the whole multi-choice list, even when it is empty.
            EventBus.getDefault().post(new MessageEvent(requestCode, selectedAddresses));
            finish();

        } else if (id == R.id.addressSelectCover) {
            // The cover is shown by updateSelectedCount once maxCount picks are held, so a tap on
            // it only reports that the limit is reached.
            showToast("已达选择上限");
        }
    }

    //适配器初始化
    public final void initRecyclerViews() {

        // The upper grid has three columns and at least 60dp of height, so the panel keeps its
        // size even when empty.
        recyclerViewUp.setLayoutManager(new GridLayoutManager(mContext, 3));
        upAdapter = new AddressAdapter(upItems);
        upAdapter.setChooseMode(true);
        recyclerViewUp.setAdapter(upAdapter);
        recyclerViewUp.setMinimumHeight(ConvertUtils.dp2px(60));
        upAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In single mode a tap on a history entry re-selects that address and closes the
                // screen. In multi mode the tap removes the pick from both aligned lists and
                // updates the counter.
                if (maxCount == 1) {
                    selectAddress(selectedAddresses.get(position));
                } else {
                    selectedAddresses.remove(position);
                    adapter.remove(position);
                    updateSelectedCount();
                }
            }
        });


        recyclerViewDown.setLayoutManager(new GridLayoutManager(mContext, 4));
        downAdapter = new AddressAdapter(downItems);
        recyclerViewDown.setAdapter(downAdapter);
        downAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 0 is the "all" placeholder only when isNeedAll is set. For example, at
                // level 1 it picks the whole selectedProvince with a blank city and county.
                if (isNeedAll && position == 0) {
                    //点击的是 全国 全省 全市
                    switch (level) {
                        case 0: {
                            // Blank names for all three parts stand for the whole country.
                            selectAddress(new Address("", "", ""));
                            break;
                        }
                        case 1: {
                            selectAddress(new Address(selectedProvince, new AddressBean(""), new AddressBean("")));
                            break;
                        }
                        case 2: {
                            selectAddress(new Address(selectedProvince, selectedCity, new AddressBean("")));
                            break;
                        }
                    }
                } else {
                    AddressBean temp = downAdapter.getItem(position);
                    // An item with no sub areas is a leaf and is picked directly. At level 2 every
                    // item is picked, even one that has children.
                    if (ListUtil.isEmpty(temp.getSubAreas()) || level == 2) {//点击选择地址
                        switch (level) {
                            case 0: {
                                selectAddress(new Address(downItems.get(position), new AddressBean(""), new AddressBean("")));
                                break;
                            }
                            case 1: {
                                selectAddress(new Address(selectedProvince, downItems.get(position), new AddressBean("")));
                                break;
                            }
                            case 2: {
                                // Only at level 2 is the tapped bean kept in selectedCounty before
                                // the pick.
                                selectedCounty = downItems.get(position);
                                selectAddress(new Address(selectedProvince, selectedCity, selectedCounty));
                                break;
                            }
                        }
                    } else {//点击下一级
                        switch (level) {
                            case 0: {
                                // Drilling into a province makes the city tab the next prompt and
                                // hides the county tab until a city is chosen.
                                selectedProvince = downItems.get(position);
                                addressProvince.setText(selectedProvince.getName());
                                addressCity.setVisibility(View.VISIBLE);
                                addressCounty.setVisibility(View.INVISIBLE);
                                addressCity.setText("选市");
                                level = 1;
                                loadLevelItems();
                                break;
                            }
                            case 1: {
                                // With isOnlyCity set, a city is picked at level 1 even when it
                                // has counties, so level 2 is never opened.
                                if (isOnlyCity) {
                                    selectedCity = downItems.get(position);
                                    selectAddress(new Address(selectedProvince, selectedCity, new AddressBean("")));
                                } else {
                                    selectedCity = downItems.get(position);
                                    addressCity.setText(selectedCity.getName());
                                    addressCity.setVisibility(View.VISIBLE);
                                    addressCounty.setVisibility(View.VISIBLE);
                                    addressCounty.setText("选县区");
                                    level = 2;
                                    loadLevelItems();
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * 有列表的选择
     */
    public final void selectAddress(Address address) {
        // In single mode the pick is prepended to the user's stored history when a session exists,
        // then returned at once.
        if (maxCount == 1) {//单选 保存此次选择 返回
            if (UserSession.isLoggedIn()) {
                String his = MMKVHelper.getInstance("addressModule").getString(UserSession.getUserInfo().getUserId());
                List<Address> oldHistory = GsonUtils.fromJson(his, addressListType);
                if (oldHistory == null) {
                    oldHistory = new ArrayList<>();
                }
                oldHistory.remove(address);//去除重复选择
                // Keeps at most two older entries before prepending, so the history holds three.
                // For example, [A,B,C] plus a new D gives [D,A,B], while picking B again gives
                // [B,A,C].
                if (oldHistory.size() > 2) {
                    oldHistory = oldHistory.subList(0, 2);//去除溢出
                }
                // Sub areas are stripped so the saved JSON holds only the chosen nodes, not their
                // subtrees.
                clearSubAreas(address);
                oldHistory.add(0, address);
                MMKVHelper.getInstance("addressModule").put(UserSession.getUserInfo().getUserId(), GsonUtils.toJson(oldHistory));
            }
            // The result is posted whether or not a user is logged in; only the history write
            // needs a session.
            EventBus.getDefault().post(new MessageEvent(requestCode, address));
            finish();
        } else {
            // Duplicates are detected by Address equality, not by identity.
            // A copy is stored so the loaded tree keeps its sub areas.
            address = GsonUtils.fromJson(GsonUtils.toJson(address), Address.class);
            if (selectedAddresses.contains(address)) {
                showToast("不能重复选择");
            } else {
                clearSubAreas(address);
                // The new pick is appended to both selectedAddresses and the upper grid, which
                // keeps their positions aligned.
                selectedAddresses.add(address);
                AddressBean addressBean = address.getAddressToShow();
                addressBean.setChosen(true);
                upAdapter.addData(addressBean);
                updateSelectedCount();
            }
        }
    }

    /**
     * Tolerates nulls at every step: a missing part or missing sub-area list is skipped. It clears
     * the lists in place, so it must only see a copy wherever the loaded tree has to survive.
     */
    public final void clearSubAreas(Address address) {
        if (address != null) {
            if (address.getProvince() != null)
                if (address.getProvince().getSubAreas() != null) {
                    address.getProvince().getSubAreas().clear();
                }
            if (address.getCity() != null)
                if (address.getCity().getSubAreas() != null) {
                    address.getCity().getSubAreas().clear();
                }
            if (address.getCounty() != null)
                if (address.getCounty().getSubAreas() != null) {
                    address.getCounty().getSubAreas().clear();
                }
        }
    }

    public final void updateSelectedCount() {
        // The cover appears exactly when the upper grid holds maxCount items, for example 3 of 3.
        // The title is formatted from the current count and maxCount.
        addressSelectCover.setVisibility(maxCount == upItems.size() ? View.VISIBLE : View.GONE);
        addressUpTitle.setText(getString(R.string.hlbase_address_selected, upItems.size(), maxCount));
    }

    /**
     * 更新级别标签的显示
     */
    public final void updateLevelTabs() {
        // All tabs are deselected first so that only the current level's tab ends up selected.
        // Tabs are made visible here but never hidden.
        addressProvince.setSelected(false);
        addressCity.setSelected(false);
        addressCounty.setSelected(false);
        switch (level) {
            case 0: {
                addressProvince.setSelected(true);
                addressProvince.setVisibility(View.VISIBLE);
                break;

            }
            case 1: {
                addressCity.setSelected(true);
                addressCity.setVisibility(View.VISIBLE);

                break;
            }
            case 2: {
                addressCounty.setSelected(true);
                addressCounty.setVisibility(View.VISIBLE);

                break;
            }
        }
    }

    /**
     * 加载历史记录
     */
    public final void loadHistory() {
        if (maxCount == 1) {
            // History appears only for single choice with a logged-in user, full depth and "all"
            // entries enabled; in every other case the upper panel is hidden.
            boolean loadHistory = UserSession.isLoggedIn() && !isOnlyCity && isNeedAll;
            if (loadHistory) {//保存的选择记录
                String his = MMKVHelper.getInstance("addressModule").getString(UserSession.getUserInfo().getUserId());
                if (TextUtils.isEmpty(his)) {
                    addressUp.setVisibility(View.GONE);
                } else {
                    addressUpTitle.setText(getString(R.string.history));
                    List<Address> oldHistory = GsonUtils.fromJson(his, addressListType);
                    // History entries fill selectedAddresses and the upper grid in the same order,
                    // so a tap at position n re-selects history entry n.
                    selectedAddresses.addAll(oldHistory);
                    for (Address address : selectedAddresses) {
                        upAdapter.addData(address.getAddressToShow());
                    }
                    upAdapter.notifyDataSetChanged();
                }
            } else {
                addressUp.setVisibility(View.GONE);
            }
        }
        // Draws the list for the current level, which is the provinces on first load.
        loadLevelItems();
        // Multi mode shows its counter and limit cover only after the restored picks are in the
        // grid.
        if (maxCount != 1) {
            updateSelectedCount();
        }
    }

    /**
     * 按等级加载显示列表
     */
    public final void loadLevelItems() {
        switch (level) {
            case 2: {//县区
                backUpLevel.setVisibility(View.VISIBLE);
                downItems.clear();
                // Each sub area is a group whose items list holds the actual beans, and the groups
                // are flattened in order. For example, groups of 2 and 3 counties give 5 entries,
                // or 6 with the "全市" placeholder at index 0.
                for (int i = 0; i < selectedCity.getSubAreas().size(); i++) {
                    AddressBeanExternal addressBeanExternal = selectedCity.getSubAreas().get(i);
                    List<AddressBean> items = addressBeanExternal.getItemsList();
                    downItems.addAll(items);
                }
                if (isNeedAll) {
                    // Inserted after flattening so the placeholder always sits at index 0, where
                    // the click handler looks for it.
                    downItems.add(0, new AddressBean("全市"));
                }
                downAdapter.notifyDataSetChanged();
                updateLevelTabs();
                break;
            }
            case 1: {//市
                backUpLevel.setVisibility(View.VISIBLE);
                downItems.clear();
                // Reads selectedProvince, so level 1 needs a province chosen by an earlier
                // drill-down tap.
                for (int i = 0; i < selectedProvince.getSubAreas().size(); i++) {
                    AddressBeanExternal addressBeanExternal = selectedProvince.getSubAreas().get(i);
                    List<AddressBean> items = addressBeanExternal.getItemsList();
                    downItems.addAll(items);
                }
                if (isNeedAll) {
                    downItems.add(0, new AddressBean("全省"));
                }
                downAdapter.notifyDataSetChanged();
                updateLevelTabs();
                break;
            }
            case 0: {//省
                // The back button is hidden at the top level and shown at levels 1 and 2.
                backUpLevel.setVisibility(View.GONE);
                downItems.clear();
                // Provinces are flattened the same way from their stored groups, with "全国" as the
                // optional first entry.
                for (int i = 0; i < provinces.size(); i++) {
                    List<AddressBean> lists = provinces.get(i).getItemsList();
                    downItems.addAll(lists);
                }
                if (isNeedAll) {
                    downItems.add(0, new AddressBean("全国"));
                }
                downAdapter.notifyDataSetChanged();
                updateLevelTabs();
                break;
            }
        }
    }

}
