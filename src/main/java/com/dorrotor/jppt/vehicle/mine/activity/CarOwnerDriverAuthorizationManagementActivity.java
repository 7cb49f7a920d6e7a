/*
 * Shows the cars an owner has authorised to one driver, and lets the owner revoke authorisations
 * or add more. launch passes the Driver as an extra. initView reads it along with the current
 * role's id, sets up the list and its empty view, and makes the first load. Revoking goes through
 * a confirmation dialog and then reloads the list directly. Adding goes from loadAuthorizableCars
 * to a multi-choice dialog to authorizeCars. authorizeCars posts an EventBus event, and
 * onMessageReceived reloads the list when that event arrives. Each request is added to the base
 * class's rxDisposable.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.EmptyView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.OwnerDriverAuthorizedCarAdapter;
import com.dorrotor.jppt.vehicle.model.request.DriverAuthorizeCarByCarOwnerRequest;
import com.dorrotor.jppt.vehicle.model.result.AuthorizeCarResult;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jpptbaselibrary.model.AuthorizeCar;
import com.dorrotor.jpptbaselibrary.model.Driver;

import app.roles.UserRoleHelper;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the cars the owner has authorised to one driver, lets the owner revoke an authorisation,
 * and authorises more of the owner's cars to that driver. Opened from DriverListFragment.
 * <p>
 * No _ViewBinding exists for this class, so the views are looked up in initView.
 */
public class CarOwnerDriverAuthorizationManagementActivity extends TruckBaseActivity {

    /**
     * Intent key for the Driver. The value is read back with getSerializableExtra, so it travels
     * as a Serializable.
     */
    public static final String EXTRA_DRIVER = "Driver";

    public HLCommonToolbar titleBar;
    /**
     * 驾驶员姓名
     */
    public TextView tvTitle;
    /**
     * 驾驶员电话
     */
    public TextView tvInfo;
    public RecyclerView rvCars;
    public TextView tvAddAuthorization;

    public Driver driver;
    public EmptyView emptyView;
    public OwnerDriverAuthorizedCarAdapter authorizedCarAdapter;

    /**
     * Current role's id, used as the vehicle owner id of the queries and of the authorisation.
     */
    public String ownerId;

    /**
     * This is the way to open the screen with its required Driver extra.
     */
    public static void launch(Context context, Driver driver) {
        Intent intent = new Intent(context, CarOwnerDriverAuthorizationManagementActivity.class);
        intent.putExtra(EXTRA_DRIVER, driver);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_owner_driver_authorization_management;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        tvTitle = findViewById(R.id.tv_title);
        tvInfo = findViewById(R.id.tv_info);
        rvCars = findViewById(R.id.recyclerView);
        tvAddAuthorization = findViewById(R.id.tv_add_authorization);

        titleBar.setTitle("授权管理");
        // The screen needs this extra: every later request and both header texts read from driver.
        driver = (Driver) getIntent().getSerializableExtra(EXTRA_DRIVER);
        // Used as the owner id when listing authorised cars, and as the fallback owner in
        // authorizeCars.
        ownerId = UserRoleHelper.getCurrentRole().getData().getStringId();
        tvTitle.setText(driver.getName());
        tvInfo.setText(driver.getTel());

        emptyView = new EmptyView(mContext);
        rvCars.setLayoutManager(new LinearLayoutManager(mContext));
        authorizedCarAdapter = new OwnerDriverAuthorizedCarAdapter(new ArrayList<>());
        rvCars.setAdapter(authorizedCarAdapter);
        // The adapter shows emptyView in place of rows whenever its data is empty.
        authorizedCarAdapter.setEmptyView(emptyView);
        // Only the delete icon of a row is handled. The null check in confirmRemoveAuthorization
        // covers a position that no longer has an item.
        authorizedCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                confirmRemoveAuthorization(authorizedCarAdapter.getItem(position));
            }
        });
        // The add button first fetches the candidate cars; no dialog opens until they arrive.
        tvAddAuthorization.setOnClickListener(v -> loadAuthorizableCars());

        // Runs once per initView. Later reloads come from removals and from the authorisation
        // event.
        loadAuthorizedCars();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the reload touch views and show the progress dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // 21: a driver authorisation succeeded somewhere (also posted by this screen).
        if (event.what == MessageEvent.AUTHORIZE_DRIVER_SUCCESS) {
            loadAuthorizedCars();
        }
    }

    /**
     * 查询已授权给该驾驶员的车辆
     */
    public final void loadAuthorizedCars() {
        ProgressDialogManager.startProgressBar(mContext);
        // Queries by both the driver's id and the owner id, so only this owner's authorisations to
        // this driver are listed.
        rxDisposable.add(VehicleApiManager.getApi().listAuthorizedVehiclesByDriver(driver.getStringId(), ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        List<AuthorizeCarResult> cars = response.getData();
                        // A null list is replaced by an empty one, so the adapter still clears its
                        // old rows and shows the empty view.
                        authorizedCarAdapter.setNewData(cars == null ? new ArrayList<>() : cars);
                        if (ListUtil.isEmpty(cars)) {
                            // The empty view's state is changed only when the result is null or
                            // empty.
                            emptyView.setState(1);
                        }
                    } else {
                        // On failure the server message is shown, and the list keeps whatever it
                        // showed before.
                        showToast(response.getErrorMessage());
                    }
                }, this::handleNetworkError));
    }

    /**
     * 解除授权: the body names the authorisation by its authz id, like the car-side screen.
     */
    public final void confirmRemoveAuthorization(AuthorizeCarResult car) {
        // A null item from getItem ends the call before any dialog opens.
        if (car == null) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage("是否确定解除该车辆的授权？")
                .setPositiveButton("是", (dialog, which) -> {
                    dialog.dismiss();
                    Map<String, String> params = new HashMap<>();
                    // The authorisation is named by its authz id, not the vehicle id. The memo is
                    // a fixed text.
                    params.put("id", String.valueOf(car.getAuthzId()));
                    params.put("memo", "解除");
                    ProgressDialogManager.startProgressBar(mContext);
                    rxDisposable.add(VehicleApiManager.getApi().removeAuthorizedVehicle(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                ProgressDialogManager.stopProgressBar();
                                // The server's message is shown on success and on failure alike.
                                showToast(response.getErrorMessage());
                                if (response.codeSuccess()) {
                                    // Reloads directly rather than through EventBus, so only this
                                    // screen refreshes.
                                    loadAuthorizedCars();
                                }
                            }, this::handleNetworkError));
                })
                .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 查询可授权给该驾驶员的车辆, then lets the owner pick some of them.
     */
    public final void loadAuthorizableCars() {
        ProgressDialogManager.startProgressBar(mContext);
        // Only the driver's id is sent, unlike the authorised-car query, which also sends the
        // owner id.
        rxDisposable.add(VehicleApiManager.getApi().listAuthorizableVehiclesByDriver(driver.getStringId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (!response.codeSuccess()) {
                        showToast(response.getErrorMessage());
                        return;
                    }
                    List<AuthorizeCar> enabled = new ArrayList<>();
                    if (response.getData() != null) {
                        for (AuthorizeCar car : response.getData()) {
                            // Cars that are not enabled are left out of the picker.
                            if (car.isEnable()) {
                                enabled.add(car);
                            }
                        }
                    }
                    // With no enabled cars, only a toast appears and no dialog opens.
                    if (enabled.isEmpty()) {
                        showToast("暂无可授权的车辆");
                        return;
                    }
                    showAuthorizableCars(enabled);
                }, this::handleNetworkError));
    }

    public final void showAuthorizableCars(List<AuthorizeCar> cars) {
        // plates and checked are parallel to cars by index. Every box starts unchecked, and the
        // dialog's listener writes into checked.
        String[] plates = new String[cars.size()];
        boolean[] checked = new boolean[cars.size()];
        for (int i = 0; i < cars.size(); i++) {
            plates[i] = cars.get(i).getPlateNumber();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("选择授权车辆")
                .setMultiChoiceItems(plates, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("授权", (dialog, which) -> {
                    // The chosen cars keep their list order. Example: with cars A, B, C and B and
                    // C ticked, chosen is [B, C].
                    List<AuthorizeCar> chosen = new ArrayList<>();
                    for (int i = 0; i < cars.size(); i++) {
                        if (checked[i]) {
                            chosen.add(cars.get(i));
                        }
                    }
                    dialog.dismiss();
                    // Pressing the button with nothing ticked only shows a toast, so authorizeCars
                    // never gets an empty list.
                    if (chosen.isEmpty()) {
                        showToast("请选择车辆");
                    } else {
                        authorizeCars(chosen);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 授权车辆给该驾驶员: one authz entry per chosen car, all for this driver.
     */
    public final void authorizeCars(List<AuthorizeCar> cars) {
        DriverAuthorizeCarByCarOwnerRequest request = new DriverAuthorizeCarByCarOwnerRequest();
        // The cars carry their owner; the current role's id is the fallback.
        long carOwnerId = cars.get(0).getVehicleOwnerId();
        request.setVehicleOwnerId(carOwnerId != 0 ? String.valueOf(carOwnerId) : ownerId);
        List<DriverAuthorizeCarByCarOwnerRequest.AuthzListBean> authzList = new ArrayList<>();
        // One entry is created per car, each pairing this driver's id with that car's vehicle id.
        for (AuthorizeCar car : cars) {
            DriverAuthorizeCarByCarOwnerRequest.AuthzListBean bean = new DriverAuthorizeCarByCarOwnerRequest.AuthzListBean();
            bean.setDriverId(driver.getStringId());
            bean.setVehicleId(car.getStringVehicleId());
            authzList.add(bean);
        }
        request.setAuthzList(authzList);
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(VehicleApiManager.getApi().launchDriverAuthorizeCar(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CommonResponse response) -> {
                    ProgressDialogManager.stopProgressBar();
                    // The server's message is shown whether the authorisation succeeded or not.
                    showToast(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        // Reloads this list through onMessageReceived, and any open car-side screen.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.AUTHORIZE_DRIVER_SUCCESS));
                    }
                }, this::handleNetworkError));
    }
}
