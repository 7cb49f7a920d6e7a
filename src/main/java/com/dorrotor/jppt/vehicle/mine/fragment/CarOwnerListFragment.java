/*
 * Shows a paged list of BasicMember owner-binding records for one tab, identified by an int state,
 * and lets the user act on each row. The state arrives through the Bundle built in newInstance. It
 * is passed both to the adapter and, as tabStatus, in each list request, and it decides what the
 * row buttons do: in state 3 they approve or reject a binding, otherwise the agree/delete button
 * removes it. Every successful action, and any MessageEvent whose what equals 35, reloads the list
 * through loadData(true). The fragment registers with EventBus in initData and unregisters in
 * onDestroyView.
 */
package com.dorrotor.jppt.vehicle.mine.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.CarOwnerAdapter;

import app.user.UserSession;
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

public class CarOwnerListFragment extends HlBaseListFragment<BasicMember> {
    /**
     * 初始状态
     */
    public int state = -1;
    /**
     * Taken from the current UserSession in initData rather than from the arguments, and handed to
     * the adapter.
     */
    public String userId;

    /**
     * Packs state and stateText into the arguments Bundle, so the values travel with the fragment
     * instead of living only in fields.
     */
    public static CarOwnerListFragment newInstance(int state, String stateText) {
        CarOwnerListFragment fragment = new CarOwnerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("stateText", stateText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroyView, so events stop arriving once the view
        // is gone.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            getArguments().getString("stateText");
        }
        // state and userId are filled before super.initData because createAdapter passes both to
        // CarOwnerAdapter, and the adapter field is used right after the super call.
        userId = UserSession.getUserInfo().getUserId();
        super.initData(savedInstanceState);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Agree and delete share one branch, and disagree and reject share another; the
                // tab state, not the button id, chooses the request. Example: in state 3 a tap on
                // tv_delete approves the binding, while in state 0 the same tap deletes it. Reject
                // taps do nothing outside state 3.
                switch (view.getId()) {
                    case R.id.btn_agree:
                    case R.id.tv_delete:
                        if (state == 3) {
                            approveItem(position);
                        } else {
                            deleteItem(position);
                        }
                        break;
                    case R.id.btn_disagree:
                    case R.id.tv_reject:
                        if (state == 3){
                            rejectItem(position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends confirmOwnerBinding with approved=true, the row's id and a fixed memo on the io
     * scheduler, and handles the reply on the main thread. The progress bar is stopped and the
     * server message toasted whatever the result code, but only a success code reloads the list.
     * The subscription is kept in the shared disposables container.
     */
    public final void approveItem(int position) {
        ProgressDialogManager.startProgressBar(context);
        Map<String, Object> param = new HashMap<>();
        param.put("approved", true);
        param.put("id", adapter.getData().get(position).getId());
        param.put("memo", "同意");
        disposables.add(DispatchApiHolder
                .getService()
                .confirmOwnerBinding(param)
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
    public BaseQuickAdapter<BasicMember, BaseViewHolder> createAdapter() {
        // Starts from an empty list; userId and state must already be set, because they are fixed
        // into the adapter here.
        return new CarOwnerAdapter(new ArrayList<>(), userId, state);
    }


    /**
     * Unlike approveItem, this calls removeBindingByDriver with just the row's id and no parameter
     * map. The reply is handled the same way: toast first, then a reload on success.
     */
    public final void deleteItem(int position) {
        ProgressDialogManager.startProgressBar(context);
        disposables.add(VehicleApiManager
                .getApi()
                .removeBindingByDriver(adapter.getItem(position).getId())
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
     * Mirrors approveItem with approved=false and the reject memo; both post to the same
     * confirmOwnerBinding endpoint.
     */
    public final void rejectItem(int position) {
        ProgressDialogManager.startProgressBar(context);
        Map<String, Object> param = new HashMap<>();
        param.put("approved", false);
        param.put("id", adapter.getData().get(position).getId());
        param.put("memo", "拒绝");
        disposables.add(DispatchApiHolder
                .getService()
                .confirmOwnerBinding(param)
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
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered after the base teardown, matching the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Only what == 35 is handled; any other event is ignored.
        switch (event.what) {
            case 35:
                loadData(true);
                break;
        }
    }

    @Override
    public Observable<CommonResponse<CommonList<BasicMember>>> createObservable() {
        // Each page request carries the base class's current page, a fixed page size of 20 and
        // this tab's state as tabStatus. Example: page 1 of state 3 sends {page: 1, pageSize: 20,
        // tabStatus: 3}.
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", 20);
        param.put("tabStatus", state);
        return VehicleApiManager.getApi().listPersOwnersByDriver(param);
    }
}
