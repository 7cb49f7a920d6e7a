/*
 * Shows a paged list of combination cargo sources, filtered by start address, end address, a
 * delivery date window and a vehicle or ship type, and lets the user call the shipper or open
 * details for active entries. The first load waits for a location result: initData calls
 * locateCurrentPosition, and both its success and failure callbacks call loadData(true). The
 * filters live in the public fields. Address picks arrive as EventBus messages, while dates and
 * types come through ClaimDialog's listener, and each change calls loadData(true).
 * createObservable turns the current fields into the query map for every page request.
 */
package com.dorrotor.jpptbaselibrary.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.hlbaselibrary.util.GDLocationUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseTransportCombinationDetailActivity;
import com.dorrotor.jpptbaselibrary.ui.adapter.JPBaseSourceOfCombinationAdapter;
import com.dorrotor.jpptbaselibrary.ui.dialog.ClaimDialog;

import app.dialog.CombinationCallDialog;

import app.dispatch.api.DispatchApiHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransportCombinationFragment extends HlBaseListFragment<CombinationSource> {
    @BindView(R2.id.sourceNoticeStartAddress)
    public TextView sourceNoticeStartAddress;
    @BindView(R2.id.sourceNoticeEndAddress)
    public TextView sourceNoticeEndAddress;
    @BindView(R2.id.sourceNoticeDate)
    public TextView sourceNoticeDate;

    /**
     * createObservable calls getProvince() and getCity() on both addresses for every request, so
     * neither field may be set to null.
     */
    public Address startAddress = new Address("", "", "");
    public Address endAddress = new Address("", "", "");
    /**
     * Both bounds are overwritten together by the ClaimDialog listener.
     */
    public long deliveryStartDateFrom = 0;//发货时间
    public long deliveryStartDateTo = 0;//发货时间
    /**
     * Only the vehicle package fills and sends the two vehicle ids. Other packages fill
     * shipTypeId, which only the ship package sends. All three stay null until a type is picked.
     */
    public String vehicleTypeId;//车辆类型

    public String vehicleLengthTypeId;//车长要求
    public String shipTypeId;//船舶类型

    /**
     * Created lazily by showClaimDialog and then reused, so its listener is set only once.
     */
    public ClaimDialog claimDialog;

    public static TransportCombinationFragment newInstance() {
        TransportCombinationFragment fragment = new TransportCombinationFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_fragment_source_combination;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The status is checked before the view id, so tapping any child of an inactive item shows
        // the toast, while on an active item only iconPhone reacts. requireNonNull throws a
        // NullPointerException if getItem returns null, and a null cargoMatchStatus counts as
        // inactive.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

            //当货源匹配状态（cargoMatchStatus）为10时，才能拨打电话；
            //为其它状态时，提示货源已撤销或过期
            if("10".equals(Objects.requireNonNull(adapter.getItem(position)).getCargoMatchStatus())){
                if (view.getId() == R.id.iconPhone) {
                    CombinationSource combinationSource = adapter.getItem(position);
                    // The dialog gets three concatenated labels (start as province+city+county,
                    // end the same way, cargo as name+volume+unit), then the shipper's phone
                    // number.
                    CombinationCallDialog.showCombinationCallDialog(context,
                            combinationSource.getDeliveryProvinceName() + combinationSource.getDeliveryCityName() + combinationSource.getDeliveryCountyName(),
                            combinationSource.getReceivingProvinceName() + combinationSource.getReceivingCityName() + combinationSource.getReceivingCountyName(),
                            combinationSource.getCargoName() + combinationSource.getFreightVolume() + combinationSource.getVolumeUnitText(),
                            combinationSource.getDeliveryContactsTel());
                }
            }else {
                showToast("此货源已撤销或过期，请查看其它货源");
            }

        });
        // Uses the same status gate as the child-click listener. The detail screen is given both
        // the item's id and its cargo source.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //当货源匹配状态（cargoMatchStatus）为10时，才能查看详情；
            //为其它状态时，提示货源已撤销或过期
            if("10".equals(Objects.requireNonNull(adapter.getItem(position)).getCargoMatchStatus())){
                CombinationSource combinationSource = adapter.getItem(position);
                JpptBaseTransportCombinationDetailActivity.start(context, Objects.requireNonNull(combinationSource).getId(),
                        combinationSource.getCargoSource());
            }else {
                showToast("此货源已撤销或过期，请查看其它货源");
            }

        });
        // This is the only first load, because shouldLoadOnStart returns false. The list stays
        // empty until one of the location callbacks runs.
        locateCurrentPosition();     //首次加载数据
    }

    /**
     * 定位当前位置
     */
    public final void locateCurrentPosition() {
        // The empty view is put into state 2 while locating and reset to -1 in whichever callback
        // runs, before the load starts.
        emptyView.setState(2);
        GDLocationUtil.newInstance().getLocation(new GDLocationUtil.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lon, AMapLocation aMapLocation) {
                // This callback sets only the province and city names, so createObservable sends
                // them as deliveryProvinceName and deliveryCityName as long as their codes are
                // empty.
                startAddress.getProvince().setName(aMapLocation.getProvince());
                startAddress.getCity().setName(aMapLocation.getCity());
                sourceNoticeStartAddress.setText(aMapLocation.getCity());
                emptyView.setState(-1);
                loadData(true);
            }

            @Override
            public void onFail() {
                // On failure startAddress keeps whatever it held before, so the query uses that
                // start filter while the label shows the nationwide text.
                showToast("定位失败");
                emptyView.setState(-1);
                sourceNoticeStartAddress.setText("全国");
                loadData(true);
            }
        });
    }

    public final void showClaimDialog() {
        if (claimDialog == null) {
            claimDialog = new ClaimDialog(true, true, false, 0);
            // Both dates are stored unconditionally, then the ids by package. The vehicle package
            // reads the first entry of the type and length lists. Any other package stores the
            // first type entry as shipTypeId and leaves the vehicle ids untouched.
            claimDialog.setListener((activity, vehicleTypeLis, vehicleLengthLis, deliveryDateFrom, deliveryDateTo) -> {
                this.deliveryStartDateFrom = deliveryDateFrom;
                this.deliveryStartDateTo = deliveryDateTo;
                // The dialog is single-select, so each list holds just the highlighted item.
                if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle")) {
                    vehicleTypeId = ((DictionaryResult.Dictionary) vehicleTypeLis.get(0)).getId();
                    vehicleLengthTypeId = ((DictionaryResult.Dictionary) vehicleLengthLis.get(0)).getId();
                } else {
                    shipTypeId = ((DictionaryResult.Dictionary) vehicleTypeLis.get(0)).getId();
                }
                loadData(true);
            });
        }
        claimDialog.show(getFragmentManager(), "ClaimDialog");
    }

    @Override
    public BaseQuickAdapter<CombinationSource, BaseViewHolder> createAdapter() {
        // Starts empty; rows come from the pages loaded through createObservable.
        return new JPBaseSourceOfCombinationAdapter(new ArrayList<>());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus rejects registering the same subscriber
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Delivered on the main thread, so the labels can be set directly. Code 39 only reloads.
        // Codes 4372 and 4373 are the ones onViewClicked passes to AddressActivity.start, which is
        // how start picks are told apart from end picks. Other codes are ignored.
        switch (event.what) {
            case 39:
                loadData(true);
                break;
            case 4372:
                // 发货地址选择完成
                startAddress = (Address) event.obj;
                sourceNoticeStartAddress.setText(startAddress.getShowAddress());
                loadData(true);
                break;
            case 4373:
                // 收货地址选择完成
                endAddress = (Address) event.obj;
                sourceNoticeEndAddress.setText(endAddress.getShowAddress());
                loadData(true);
                break;
            default:
                break;
        }
    }


    /**
     * All three labels route here. The start and end labels open the same address picker with
     * different codes, and the date label opens ClaimDialog.
     */
    @OnClick({R2.id.sourceNoticeStartAddress,
            R2.id.sourceNoticeEndAddress,
            R2.id.sourceNoticeDate
    })
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.sourceNoticeStartAddress) {
            AddressActivity.start(getContext(), "选择地址", 1, true, null, 4372);
        } else if (i == R.id.sourceNoticeEndAddress) {
            AddressActivity.start(getContext(), "选择地址", 1, true, null, 4373);
        } else if (i == R.id.sourceNoticeDate) {
            showClaimDialog();
        }
    }

    @Override
    public Observable<CommonResponse<CommonList<CombinationSource>>> createObservable() {
        // Rebuilt from the current fields on every page request, so a filter change applies from
        // the next loadData.
        Map<String, Object> params = new HashMap<>();
        // A start province with a name but no code, as after locating, is sent as
        // deliveryProvinceName. Otherwise the code is sent, so if name and code are both empty,
        // deliveryProvince carries the empty code. The city below follows the same rule.
        if (TextUtils.isEmpty(startAddress.getProvince().getCode()) && !TextUtils.isEmpty(startAddress.getProvince().getName())) {
            params.put("deliveryProvinceName", startAddress.getProvince().getName());//发货省
        } else {
            params.put("deliveryProvince", startAddress.getProvince().getCode());//发货省
        }
        if (TextUtils.isEmpty(startAddress.getCity().getCode()) && !TextUtils.isEmpty(startAddress.getCity().getName())) {
            params.put("deliveryCityName", startAddress.getCity().getName());//发货市
        } else {
            params.put("deliveryCity", startAddress.getCity().getCode());//发货市
        }
        // The end address is always sent by code, with no name fallback.
        params.put("receivingProvince", endAddress.getProvince().getCode());
        params.put("receivingCity", endAddress.getCity().getCode());
        // The vehicle package gives transportType 1, the ship package gives 2, and any other
        // package leaves the key out.
        if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle")) {
            params.put("transportType", "1");
        } else if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.ship")) {
            params.put("transportType", "2");
        }
        // page is inherited from the base list fragment; the page size is fixed at 20.
        params.put("page", page);
        params.put("pageSize", 20);
        // A zero bound is sent as an empty string rather than left out, so both date keys are
        // always present.
        params.put("deliveryStartDateStart", deliveryStartDateFrom == 0 ? "" : deliveryStartDateFrom);
        params.put("deliveryStartDateEnd", deliveryStartDateTo == 0 ? "" : deliveryStartDateTo);
        // The type filters follow the same package split as transportType. A null id is put into
        // the map as it is.
        if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle")) {
            params.put("vehicleType", vehicleTypeId);
            params.put("vehicleLengthType", vehicleLengthTypeId);
        } else if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.ship")) {
            params.put("shipType", shipTypeId);
        }
        return DispatchApiHolder.getService().queryPlatformCombination(params);
    }

    @Override
    public boolean shouldLoadOnStart() {
        return false;
    }
}
