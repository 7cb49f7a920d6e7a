/*
 * Shows and edits the leases between the current user and the member passed in through the Intent.
 * initView reads that member, fills the header and builds the list, then calls loadLeasedCars.
 * loadLeasedCars asks createLeaseObservable for a request that matches the current role and puts
 * the result into the adapter. Tapping a row's child view ends a lease through confirmEndLease,
 * and tapping a row opens its contract pictures. Each request is added to rxDisposable. The list
 * is loaded again in onRestart and after a lease is removed.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.EmptyView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.TruckBossManageLeaseholdAdapter;
import com.dorrotor.jppt.vehicle.model.result.LeaseCarResult;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;

import app.roles.UserRoleHelper;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 租赁管理: the cars leased between the current user and one truck boss / car owner picked in
 * TruckBossListFragment. Lists the leases, ends one, and opens RelatedAddTruckBossActivity to lease
 * more cars.
 * <p>
 * Roles follow RelatedTruckBossActivity: an enterprise user uses the ...ByOwner endpoints with the
 * member as agent, role 4 the ...ByAgent endpoints with the member as vehicle owner.
 * No _ViewBinding exists for this class, so the views are looked up in initView.
 */
public class CarOwnerLeaseManagementActivity extends TruckBaseActivity {

    /**
     * Key shared by start and initView; the member is written and read under this same name.
     */
    public static final String EXTRA_MEMBER = "data";

    public HLCommonToolbar toolbar;
    public TextView tvTitle;
    public TextView tvInfo;
    public RecyclerView recyclerView;
    public TextView tvSubmit;

    /**
     * Set once in initView from the Intent; its id goes into every request on this screen, and its
     * name and tel fill the header.
     */
    public BasicMember member;
    public EmptyView emptyView;
    /**
     * Starts with an empty list; loadLeasedCars swaps in the server data with setNewData.
     */
    public TruckBossManageLeaseholdAdapter leaseAdapter;

    /**
     * initView reads the member back with getSerializableExtra, so the member passed here travels
     * as a Serializable extra.
     */
    public static void start(Context context, BasicMember member) {
        Intent intent = new Intent(context, CarOwnerLeaseManagementActivity.class);
        intent.putExtra(EXTRA_MEMBER, member);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_owner_lease_management;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        tvInfo = findViewById(R.id.tv_info);
        recyclerView = findViewById(R.id.recyclerView);
        tvSubmit = findViewById(R.id.tvSubmit);

        toolbar.setTitle("租赁管理");
        // Dereferenced on the next lines, so callers must pass a non-null member to start.
        member = (BasicMember) getIntent().getSerializableExtra(EXTRA_MEMBER);
        tvTitle.setText(member.getName());
        tvInfo.setText(member.getTel());

        // Created before the adapter is given it, and kept in a field so loadLeasedCars can set
        // its state.
        emptyView = new EmptyView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        leaseAdapter = new TruckBossManageLeaseholdAdapter(new ArrayList<>());
        recyclerView.setAdapter(leaseAdapter);
        leaseAdapter.setEmptyView(emptyView);
        // Only the contract_pic_again child ends a lease; confirmEndLease and previewContract both
        // return at once on a null item.
        leaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.contract_pic_again) {
                confirmEndLease(leaseAdapter.getItem(position));
            }
        });
        leaseAdapter.setOnItemClickListener((adapter, view, position) -> previewContract(leaseAdapter.getItem(position)));

        tvSubmit.setText("租赁车辆");
        // Passes the same member, so new leases are made with this owner or agent.
        tvSubmit.setOnClickListener(v -> RelatedAddTruckBossActivity.start(mContext, member));

        // First load; later loads come from onRestart and from a successful removal.
        loadLeasedCars();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // RelatedAddTruckBossActivity posts no event after a new lease, so reload on return.
        loadLeasedCars();
    }

    /**
     * 租赁车辆查询; null for a role that has no lease list.
     */
    public Observable<CommonResponse<List<LeaseCarResult>>> createLeaseObservable() {
        // The enterprise check runs first, so a user who matches both roles gets the ByOwner list.
        if (UserRoleHelper.isCurrentEnterpriseRole()) {
            return VehicleApiManager.getApi().listRentedVehiclesByOwner(member.getId());
        } else if (UserRoleHelper.isCurrentRoleCode4()) {
            return VehicleApiManager.getApi().listRentedVehiclesByAgent(member.getId());
        }
        return null;
    }

    /**
     * Loads the lease list and shows it. A role with no list sends no request and only sets the
     * empty view. A failed code shows the server message and leaves the current rows in place.
     * Network errors go to handleNetworkError.
     */
    public final void loadLeasedCars() {
        Observable<CommonResponse<List<LeaseCarResult>>> observable = createLeaseObservable();
        if (observable == null) {
            emptyView.setState(1);
            return;
        }
        // Started only after the null check, so the no-role path never shows a progress bar.
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        List<LeaseCarResult> cars = response.getData();
                        // A null data list becomes an empty list, so the adapter is never handed
                        // null; for example, a null response clears the rows and the next check
                        // sets the empty view.
                        leaseAdapter.setNewData(cars == null ? new ArrayList<>() : cars);
                        if (ListUtil.isEmpty(cars)) {
                            emptyView.setState(1);
                        }
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, this::handleNetworkError));
    }

    /**
     * 解除租赁: removes the lease record by its id.
     */
    public final void confirmEndLease(LeaseCarResult lease) {
        // A null item, for example from a position the adapter cannot resolve, does nothing.
        if (lease == null) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage("是否确定解除" + lease.getPlateNumber() + "的租赁？")
                .setPositiveButton("是", (dialog, which) -> {
                    dialog.dismiss();
                    // The request names the lease record by its id and carries a fixed memo.
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", lease.getId());
                    params.put("memo", "解除");
                    ProgressDialogManager.startProgressBar(mContext);
                    rxDisposable.add(VehicleApiManager.getApi().removeVehicleRent(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                ProgressDialogManager.stopProgressBar();
                                // The server message is shown on success and on failure alike.
                                showToast(response.getErrorMessage());
                                if (response.codeSuccess()) {
                                    // Reloads so the removed lease leaves the list, and the event
                                    // then tells other screens.
                                    loadLeasedCars();
                                    // 35 refreshes the truck boss lists behind this screen.
                                    EventBus.getDefault().post(new MessageEvent(35));
                                }
                            }, this::handleNetworkError));
                })
                .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shows the lease contract pictures, if any.
     */
    public final void previewContract(LeaseCarResult lease) {
        // Returns without a message when there is no lease or it has no files.
        if (lease == null || ListUtil.isEmpty(lease.getFileGidList())) {
            return;
        }
        List<FileResult> photos = new ArrayList<>();
        for (LeaseCarResult.FileGidListBean file : lease.getFileGidList()) {
            // Each contract file becomes a FileResult with the same id and url, in list order.
            photos.add(new FileResult(file.getId(), file.getUrl()));
        }
        PreviewActivity.jump(mActivity, photos, true);
    }
}
