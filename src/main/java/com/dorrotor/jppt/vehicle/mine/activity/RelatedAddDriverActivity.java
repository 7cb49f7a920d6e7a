/*
 * Shows one driver and the cars that can be authorized for them, lets the user select enabled
 * cars, and sends one authorization request for the selection. launch passes the driver under the
 * extra key "data". initView reads that driver, fills the header and starts loadAuthorizedCars,
 * which appends the server's cars to the shared cars list behind carAdapter. The selection is kept
 * in each AuthorizeCar's click flag, and submitAuthorize reads those flags back when the OK button
 * is pressed. Both network calls are added to rxDisposable.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.adapter.ChooseCarAdapter;
import com.dorrotor.jppt.vehicle.model.request.DriverAuthorizeCarByCarOwnerRequest;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jpptbaselibrary.model.AuthorizeCar;

import app.vehicle.api.VehicleApiManager;
import app.roles.UserRoleHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 给司机授权车辆
 */

public class RelatedAddDriverActivity extends TruckBaseActivity {

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_info)
    public TextView tvInfo;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.title_bar)
    public HLCommonToolbar titleBar;


    public BasicMember driver;//司机信息
    public List<AuthorizeCar> cars;
    public ChooseCarAdapter carAdapter;

    /**
     * The extra key "data" must match the key initView reads. The driver travels as a Serializable
     * extra.
     */
    public static void launch(Context context, BasicMember driver) {
        Intent intent = new Intent(context, RelatedAddDriverActivity.class);
        intent.putExtra("data", driver);
        context.startActivity(intent);
    }

    /**
     * Collects the vehicle ids of rows whose click flag is set, in adapter order, and builds one
     * AuthzListBean per id, each carrying the same driver id. For example, five rows with the
     * second and fourth selected give a two-entry authorization list.
     */
    public final void submitAuthorize() {
        ProgressDialogManager.startProgressBar(mContext);
        List<String> carIdList = new ArrayList<>();
        carIdList.clear();
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            if (carAdapter.getData().get(i).isClick()) {
                carIdList.add(carAdapter.getData().get(i).getStringVehicleId());
            }
        }
        // The progress dialog opened above must be closed on this early return, because no request
        // follows that would close it.
        if (ListUtil.isEmpty(carIdList)) {
            ProgressDialogManager.stopProgressBar();
            showToast("请选择车辆");
            return;
        }
        DriverAuthorizeCarByCarOwnerRequest request = new DriverAuthorizeCarByCarOwnerRequest();
        // The owner id is set only when the current role and its data are both present; otherwise
        // the request is sent without it.
        if (UserRoleHelper.getCurrentRole() != null && UserRoleHelper.getCurrentRole().getData() != null) {
            request.setVehicleOwnerId(String.valueOf(UserRoleHelper.getCurrentRole().getData().getId()));
        }
        List<DriverAuthorizeCarByCarOwnerRequest.AuthzListBean> list = new ArrayList<>();
        for (int i = 0; i < carIdList.size(); i++) {
            DriverAuthorizeCarByCarOwnerRequest.AuthzListBean bean = new DriverAuthorizeCarByCarOwnerRequest.AuthzListBean();
            bean.setVehicleId(carIdList.get(i));
            bean.setDriverId(driver.getStringId());
            list.add(bean);
        }
        request.setAuthzList(list);
        rxDisposable.add(
                VehicleApiManager.getApi().launchDriverAuthorizeCar(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse>() {
                            @Override
                            public void accept(CommonResponse commonResponse) {
                                // The dialog is closed here on a response; a failed call goes
                                // to the application's RxJava error handler, which closes it.
                                ProgressDialogManager.stopProgressBar();
                                showToast(commonResponse.getErrorMessage());
                                // The screen closes only on success. On failure the message is
                                // shown and the user's selection stays in place, so the submit can
                                // be repeated.
                                if (commonResponse.codeSuccess()) {
                                    finish();
                                }
                            }
                        })
        );
    }

    @Override
    public void initView() {
        titleBar.setTitle("授权车辆");
        // When the extra is missing, the header and the load are skipped and the list stays empty.
        driver = (BasicMember) getIntent().getSerializableExtra("data");
        if (driver != null) {
            tvTitle.setText(driver.getName());
            tvInfo.setText(driver.getTel());
            // The load is started before cars and carAdapter are created. Its result is delivered
            // through the main-thread scheduler, so it runs only after initView has returned and
            // both objects exist.
            loadAuthorizedCars();
        }
        cars = new ArrayList<>();
        // The adapter wraps the same list object that loadAuthorizedCars appends to, so
        // notifyDataSetChanged is enough to show the new rows.
        carAdapter = new ChooseCarAdapter(cars);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on disabled rows are ignored. An enabled row flips its click flag, and only
                // that row is redrawn.
                if (carAdapter.getData().get(position).isEnable()) {
                    carAdapter.getData().get(position).setClick(!carAdapter.getData().get(position).isClick());
                    carAdapter.notifyItemChanged(position);
                }
            }
        });
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row's child view shows that row's hint text, whether or not the row
                // is enabled.
                showToast(carAdapter.getData().get(position).getHints());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_related_add_driver;
    }

    /**
     * 查询司机授权
     */
    public final void loadAuthorizedCars() {
        rxDisposable.add(
                VehicleApiManager.getApi().listAuthorizableVehiclesByDriver(driver.getStringId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse<List<AuthorizeCar>>>() {
                            @Override
                            public void accept(CommonResponse<List<AuthorizeCar>> listCommonResponse) {
                                if (listCommonResponse.codeSuccess()) {
                                    // Results are appended, not replaced, so a second successful
                                    // call would list the same cars twice.
                                    cars.addAll(listCommonResponse.getData());
                                    carAdapter.notifyDataSetChanged();
                                } else {
                                    showToast(listCommonResponse.getErrorMessage());
                                }
                            }
                        })
        );
    }

    @OnClick(R2.id.btn_ok)
    public void onViewClicked() {
        submitAuthorize();
    }
}
