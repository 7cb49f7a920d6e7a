/*
 * Shows one car's plate and description, loads the drivers who may be authorized for it, and lets
 * the user toggle drivers in a list before submitting the chosen ones. initView reads the CarBean
 * passed in by launch and starts the load. Each tap flips that Driver's chosen flag in place, and
 * onClick collects the chosen IDs from the adapter's data when the button is pressed. After a
 * successful submit, the screen posts AUTHORIZE_DRIVER_SUCCESS on the default EventBus and
 * finishes, so a screen listening for that event can reload.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.model.CarBean;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.EmptyView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.AuthzableDriverAdapter;
import com.dorrotor.jppt.vehicle.model.request.DriverAuthorizeCarByCarOwnerRequest;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jpptbaselibrary.model.Driver;

import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 车主添加驾驶员授权
 */
public class CarOwnerAddDriverAuthorizationActivity extends TruckBaseActivity {

    @BindView(R.id.title_bar)
    public HLCommonToolbar titleBar;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_info)
    public TextView tvInfo;

    @BindView(R.id.rv_drivers)
    public RecyclerView rvDrivers;

    @BindView(R.id.tv_authorization)
    public TextView tvAuthorization;

    /**
     * Read once from the "CarBean" extra in initView. The load request and the submit request both
     * take their vehicle and owner IDs from it.
     */
    public CarBean carBean;
    public EmptyView emptyView;

    /**
     * The adapter's data list holds the selection state: each Driver's chosen flag is read back
     * when submitting.
     */
    public AuthzableDriverAdapter driverAdapter;

    /**
     * initView expects the "CarBean" extra set here. It casts the extra and reads from it without
     * a null check.
     */
    public static void launch(Context context, CarBean car) {
        Intent intent = new Intent(context, CarOwnerAddDriverAuthorizationActivity.class);
        intent.putExtra("CarBean", car);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_owner_add_driver_authorization;
    }

    @Override
    public void initView() {
        // The empty view's button opens the phone search screen so that a driver can be linked,
        // passing 1 and the title as given.
        emptyView = new EmptyView(mContext, "没有找到驾驶员");
        emptyView.setOperateButton("去绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPhoneActivity.launch(mContext, 1, "关联驾驶员");
            }
        });
        carBean = (CarBean) getIntent().getSerializableExtra("CarBean");
        tvTitle.setText(carBean.getPlateNumber());
        tvInfo.setText(carBean.getBaseDescription());
        rvDrivers.setLayoutManager(new LinearLayoutManager(mContext));
        driverAdapter = new AuthzableDriverAdapter(new ArrayList<>());
        rvDrivers.setAdapter(driverAdapter);
        // Change animations are turned off so that notifyItemChanged after a toggle redraws the
        // row in place, without the default cross-fade.
        RecyclerView.ItemAnimator itemAnimator = rvDrivers.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // The empty view is set before the request starts, so the list shows it until data
        // arrives.
        driverAdapter.setEmptyView(emptyView);
        // The list is fetched on the IO scheduler and handled on the main thread. The subscription
        // is kept in rxDisposable.
        rxDisposable.add(VehicleApiManager.getApi().listAuthorizableDriversByVehicle(carBean.getStringVehicleId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<List<Driver>>>() {
                    @Override
                    public void accept(CommonResponse<List<Driver>> listCommonResponse) {
                        if (listCommonResponse.codeSuccess()) {
                            // Non-empty data replaces the list. When ListUtil reports the data
                            // empty, the adapter stays empty and the empty view switches to state
                            // 1 with its operate button hidden.
                            if (!ListUtil.isEmpty(listCommonResponse.getData())) {
                                driverAdapter.setNewData(listCommonResponse.getData());
                            } else {
                                emptyView.setState(1);
                                emptyView.setOperateGone(true);
                            }
                        } else {
                            showToast(listCommonResponse.getErrorMessage());
                        }
                    }
                }));
        driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling changes the Driver object held by the adapter. The choice therefore
                // lasts until submit, and no separate selection set is kept.
                Driver driver = (Driver) adapter.getItem(position);
                if (driver.isChosen()) {
                    driver.setChosen(false);
                } else {
                    driver.setChosen(true);
                }
                // Only the tapped row is rebound.
                adapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick(R.id.tv_authorization)
    public void onClick() {
        // The progress bar is shown before validation, so the empty-selection branch must stop it
        // before returning.
        ProgressDialogManager.startProgressBar(mContext);
        List<String> driverIds = new ArrayList<>();
        // IDs are collected in list order. For example, three drivers with the second and third
        // chosen yield two IDs.
        for (Driver driver : this.driverAdapter.getData()) {
            if (driver.isChosen()) driverIds.add(driver.getStringId());
        }
        if (ListUtil.isEmpty(driverIds)) {
            ProgressDialogManager.stopProgressBar();
            showToast("请选择驾驶员！");
            return;
        }

        DriverAuthorizeCarByCarOwnerRequest authorizeCarByCarOwnerRequest = new DriverAuthorizeCarByCarOwnerRequest();
        // The owner ID comes from the car, not from the current user's role.
        authorizeCarByCarOwnerRequest.setVehicleOwnerId(String.valueOf(carBean.getVehicleOwnerId()));
        List<DriverAuthorizeCarByCarOwnerRequest.AuthzListBean> authzListBeans = new ArrayList<>();

        // Builds one AuthzListBean per chosen driver, each paired with this car's vehicle ID. For
        // example, two chosen drivers produce two entries for the same vehicle.
        for (int i = 0; i < driverIds.size(); i++) {
            DriverAuthorizeCarByCarOwnerRequest.AuthzListBean authzListBean = new DriverAuthorizeCarByCarOwnerRequest.AuthzListBean();
            authzListBean.setDriverId(driverIds.get(i));
            authzListBean.setVehicleId(String.valueOf(carBean.getVehicleId()));
            authzListBeans.add(authzListBean);
        }
        authorizeCarByCarOwnerRequest.setAuthzList(authzListBeans);
        rxDisposable.add(VehicleApiManager.getApi().launchDriverAuthorizeCar(authorizeCarByCarOwnerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse commonResponse) {
                        // The progress bar is stopped and the server message is shown whatever the
                        // result code is.
                        ProgressDialogManager.stopProgressBar();
                        showToast(commonResponse.getErrorMessage());
                        if (commonResponse.codeSuccess()) {
                            // The event lets the authorization-management screen reload its list,
                            // and then this screen closes.
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.AUTHORIZE_DRIVER_SUCCESS));
                            finish();
                        }
                    }
                }));
    }
}
