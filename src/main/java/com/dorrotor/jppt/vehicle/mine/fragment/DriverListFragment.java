/*
 * Shows a paged list of Driver records for one tab state and handles the per-row actions:
 * expanding a row, approving or rejecting a driver binding, unbinding a driver after confirmation,
 * opening authorization management and previewing license images. The state, userId and
 * chosenCompany flag are read from the arguments Bundle and fixed into DriverListAdapter. The
 * state also chooses between the approval actions and the unbind/manage actions, and it is sent as
 * tabStatus. Each successful server action, like a MessageEvent whose what equals 35, triggers
 * loadData(true). EventBus registration runs from initData to onDestroyView.
 */
package com.dorrotor.jppt.vehicle.mine.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.DriverListAdapter;
import com.dorrotor.jppt.vehicle.mine.activity.CarOwnerDriverAuthorizationManagementActivity;
import com.dorrotor.jpptbaselibrary.model.Driver;

import app.dispatch.api.DispatchApiHolder;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverListFragment extends HlBaseListFragment<Driver> {
    /**
     * 初始状态
     */
    public int state = -1;
    /**
     * Comes from the arguments, unlike in CarOwnerListFragment, which reads it from UserSession;
     * here it is only forwarded to the adapter.
     */
    public String userId;
    /**
     * Read from the arguments and only forwarded to the adapter.
     */
    public boolean chosenCompany;

    public static DriverListFragment newInstance(int state, String stateText, String userId, boolean chosenCompany) {
        DriverListFragment fragment = new DriverListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("stateText", stateText);
        bundle.putString("userId", userId);
        bundle.putBoolean("chosenCompany", chosenCompany);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            getArguments().getString("stateText");
            userId = getArguments().getString("userId");
            chosenCompany = getArguments().getBoolean("chosenCompany");
        }
        // All three fields are set first because createAdapter passes them to DriverListAdapter.
        super.initData(savedInstanceState);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Reads the current expand flag from the row's Driver and asks the adapter to
                    // set the opposite, so each tap toggles the row. The cast relies on
                    // createAdapter returning a DriverListAdapter.
                    case R.id.iv_expand:
                        ((DriverListAdapter) (DriverListFragment.this.adapter)).setItemExpand(position, !
                                ((Driver) DriverListFragment.this.adapter.getData().get(position)).isExpand());
                        break;
                    case R.id.btn_agree:
                    case R.id.tv_delete:
                        // State 3 approves directly. Any other state asks first, naming the driver
                        // by name followed by phone, and unbinds only if the user picks the
                        // positive button; the negative button sends nothing.
                        if (state == 3) {
                            approveDriver(position);
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("确认")
                                    .setMessage("确定要解除对" + DriverListFragment.this.adapter.getItem(position).getName() + DriverListFragment.this.adapter.getItem(position).getTel() + "的关联")
                                    .setPositiveButton("是", (dialog1, which) -> {
                                        dialog1.dismiss();
                                        unbindDriver(position);
                                    })
                                    .setNegativeButton("否", (dialog12, which) -> dialog12.dismiss())
                                    .show();
                        }
                        break;
                    case R.id.btn_disagree:
                    case R.id.tv_reject:
                        // In state 3 this rejects the pending binding; in other states the same
                        // button opens authorization management for the tapped driver.
                        if (state == 3) {
                            rejectDriver(position);
                        } else {
                            CarOwnerDriverAuthorizationManagementActivity.launch(context, DriverListFragment.this.adapter.getItem(position));
                        }
                        break;
                    case R.id.tv_drivingLicense:
                        // Only the url is set on the preview entry, so the preview receives a
                        // single file with no id.
                        FileResult fileResult = new FileResult();
                        fileResult.setUrl(DriverListFragment.this.adapter.getData().get(position).getDriverLicenseUrl());
                        PreviewActivity.jump(activity, fileResult, true);
                        break;
                    case R.id.tv_qualifyCertUrl:
                        FileResult fileResult2 = new FileResult();
                        fileResult2.setUrl(DriverListFragment.this.adapter.getData().get(position).getQualifyCertUrl());
                        PreviewActivity.jump(activity, fileResult2, true);
                        break;
                }
            }
        });

    }

    /**
     * Sends confirmDriverBinding with approved=true, the row id and the agree memo on the io
     * scheduler. Back on the main thread it stops the progress bar, toasts the server message and
     * reloads only on a success code.
     */
    public final void approveDriver(int position) {
        ProgressDialogManager.startProgressBar(context);
        Map<String, Object> param = new HashMap<>();
        param.put("approved", true);
        param.put("id", adapter.getData().get(position).getId());
        param.put("memo", "同意");
        disposables.add(DispatchApiHolder
                .getService()
                .confirmDriverBinding(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        ProgressDialogManager.stopProgressBar();
                        showToast(response.getErrorMessage());
                        if (response.codeSuccess()) {
                            loadData(true);
                        }
                    }
                }));
    }

    @Override
    public BaseQuickAdapter<Driver, BaseViewHolder> createAdapter() {
        // Built from the fields read in initData, starting from an empty list.
        return new DriverListAdapter(new ArrayList<>(), userId, state, chosenCompany);
    }

    /**
     * The same request as approveDriver, with approved=false and the reject memo.
     */
    public final void rejectDriver(int position) {
        ProgressDialogManager.startProgressBar(context);
        Map<String, Object> param = new HashMap<>();
        param.put("approved", false);
        param.put("id", adapter.getData().get(position).getId());
        param.put("memo", "拒绝");
        disposables.add(DispatchApiHolder
                .getService()
                .confirmDriverBinding(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        ProgressDialogManager.stopProgressBar();
                        showToast(response.getErrorMessage());
                        if (response.codeSuccess()) {
                            loadData(true);
                        }
                    }
                }));
    }

    /**
     * Unbinds by the driver's string id under the key driverId, through removeBindingByOwner
     * rather than the confirm endpoint. Unlike the approve and reject calls, it shows a toast only
     * on failure; on success it just reloads.
     */
    public final void unbindDriver(int position) {
        ProgressDialogManager.startProgressBar(context);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("driverId", adapter.getData().get(position).getStringId());
        disposables.add(VehicleApiManager
                .getApi()
                .removeBindingByOwner(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess()) {
                            loadData(true);
                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call at the start of initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        switch (event.what) {
            // Only what == 35 reloads; other events pass through untouched.
            case 35:
                loadData(true);
                break;
        }
    }

    @Override
    public Observable<CommonResponse<CommonList<Driver>>> createObservable() {
        // Example request body for page 1 of state 3: page 1, pageSize 20, tabStatus 3. The page
        // value comes from the base class's paging field.
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", 20);
        param.put("tabStatus", state);
        return VehicleApiManager.getApi().getDriverListByOwner(param);
    }
}
