/*
 * Lists the drivers currently authorized for one car, lets the owner revoke each one after a
 * confirm dialog, and opens the screen for adding authorizations. initView reads the car from the
 * intent and the owner and user IDs from the current role and session, then sets up the list and
 * calls loadAuthorizedDrivers. That same load runs again after a successful revoke and whenever an
 * AUTHORIZE_DRIVER_SUCCESS event arrives. The EventBus subscription lasts from onCreate to
 * onDestroy, so the list refreshes when the add screen reports success while this screen is still
 * alive.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.dorrotor.jppt.vehicle.adapter.OwnerCarsAuthorizedDriversAdapter;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jpptbaselibrary.model.Driver;

import app.vehicle.api.VehicleApiManager;
import app.roles.UserRoleHelper;
import app.user.UserSession;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarOwnerCarsAuthorizationManagementActivity extends TruckBaseActivity {

    @BindView(R.id.title_bar)
    public HLCommonToolbar titleBar;

    /**
     * 车牌
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_info)
    public TextView tvInfo;

    @BindView(R.id.rv_drivers)
    public RecyclerView rvDrivers;

    @BindView(R.id.tv_add_authorization)
    public TextView tvAddAuthorization;

    /**
     * Set in initView. loadAuthorizedDrivers and the add-authorization launch both depend on it,
     * so neither may run before initView.
     */
    public CarBean carBean;
    public EmptyView emptyView;

    public OwnerCarsAuthorizedDriversAdapter authorizedDriversAdapter;

    /**
     * The current role's ID, sent together with the vehicle ID when listing authorized drivers.
     */
    public String ownerId;

    /**
     * The logged-in user's ID, handed to the adapter when it is constructed.
     */
    public long userId;

    public static void launch(Context context, CarBean car) {
        Intent intent = new Intent(context, CarOwnerCarsAuthorizationManagementActivity.class);
        intent.putExtra("CarBean", car);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_owner_cars_authorization_management;
    }

    @Override
    public void initView() {
        // A default empty view, which has no operate button, unlike the one on the add screen.
        emptyView = new EmptyView(mContext);
        carBean = (CarBean) getIntent().getSerializableExtra("CarBean");
        ownerId = UserRoleHelper.getCurrentRole().getData().getStringId();
        userId = UserSession.getUserInfo().getLongUserId();
        tvTitle.setText(carBean.getPlateNumber());
        tvInfo.setText(carBean.getBaseDescription());

        rvDrivers.setLayoutManager(new LinearLayoutManager(mContext));
        authorizedDriversAdapter = new OwnerCarsAuthorizedDriversAdapter(new ArrayList<>(), userId);
        rvDrivers.setAdapter(authorizedDriversAdapter);
        RecyclerView.ItemAnimator itemAnimator = rvDrivers.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        authorizedDriversAdapter.setEmptyView(emptyView);
        // Only taps on a row's delete icon are handled; any other child click does nothing.
        authorizedDriversAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The request map is built when the icon is tapped, so it holds the
                    // authorization ID of the row at that position at that moment.
                    Map<String, String> unAuthorizedDriver = new HashMap<>();
                    unAuthorizedDriver.put("id", String.valueOf(authorizedDriversAdapter.getItem(position).getAuthzId()));
                    unAuthorizedDriver.put("memo", "解除");
                    new AlertDialog.Builder(mContext)
                            .setMessage("是否确定解除该驾驶员的授权？")
                            .setPositiveButton("是", (dialog, which) -> {
                                ProgressDialogManager.startProgressBar(mContext);
                                rxDisposable.add(VehicleApiManager.getApi().removeAuthorizedVehicle(unAuthorizedDriver)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(response -> {
                                            ProgressDialogManager.stopProgressBar();
                                            showToast(response.getErrorMessage());
                                            if (response.codeSuccess()) {
                                                // On success the whole list is reloaded from the
                                                // server instead of removing the row locally.
                                                loadAuthorizedDrivers();
                                            }
                                        }));
                                // The dialog closes as soon as the request starts; it does not
                                // wait for the response.
                                dialog.dismiss();
                            })
                            .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }
        });
        loadAuthorizedDrivers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps events arriving while the
        // add screen is on top. A success posted there reloads this list before the user returns.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Event kinds other than AUTHORIZE_DRIVER_SUCCESS are ignored.
        if (event.what == MessageEvent.AUTHORIZE_DRIVER_SUCCESS) {
            loadAuthorizedDrivers();
        }
    }

    @OnClick(R.id.tv_add_authorization)
    public void onClick() {
        // Opens the add screen for the same car. Its success event comes back through
        // onMessageReceived.
        CarOwnerAddDriverAuthorizationActivity.launch(mContext, carBean);
    }

    public final void loadAuthorizedDrivers() {
        // Each load shows the progress bar, and the response callback stops it on both success and
        // error codes.
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(VehicleApiManager.getApi().listAuthorizedDriversByVehicle(carBean.getStringVehicleId(), ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<List<Driver>>>() {
                    @Override
                    public void accept(CommonResponse<List<Driver>> listCommonResponse) {
                        ProgressDialogManager.stopProgressBar();
                        if (listCommonResponse.codeSuccess()) {
                            // An empty result also replaces the rows, so the last revoked driver
                            // goes and the empty view shows.
                            authorizedDriversAdapter.setNewData(listCommonResponse.getData());
                            // State 1 is the same empty state the add screen sets when it finds no
                            // drivers.
                            if (ListUtil.isEmpty(listCommonResponse.getData())) {
                                emptyView.setState(1);
                            }
                        } else {
                            showToast(listCommonResponse.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * Hands the activity to helpers outside this class (AuthorizationResponseConsumer), which
     * read it through {@code owner.activity}.
     */
    public static class AuthorizationOwner {
        /**
         * Final, so the activity handed over cannot be replaced later.
         */
        public final CarOwnerCarsAuthorizationManagementActivity activity;

        public AuthorizationOwner(CarOwnerCarsAuthorizationManagementActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Static access to showToast for AuthorizationResponseConsumer.
     */
    public static void showErrorToast(CarOwnerCarsAuthorizationManagementActivity activity, String message) {
        // Calls showToast on the instance, so the activity passed in must not be null.
        activity.showToast(message);
    }
}
