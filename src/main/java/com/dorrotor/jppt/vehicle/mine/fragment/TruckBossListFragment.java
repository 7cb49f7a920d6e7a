/*
 * Shows a paged list of BasicMember records for one tab, reloads it on a matching bus event, and
 * opens a lease management screen when a child view of an item is tapped. newInstance packs the
 * tab number into the arguments, and initData copies it into tabStatus before the base list setup
 * runs. createAdapter and createObservable both read tabStatus. The endpoint that feeds the list
 * depends on the current role, which is checked each time a request is built.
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
import com.dorrotor.jppt.vehicle.adapter.TruckBossAdapter;
import com.dorrotor.jppt.vehicle.mine.activity.CarOwnerLeaseManagementActivity;

import app.roles.UserRoleHelper;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车队长管理
 */

public class TruckBossListFragment extends HlBaseListFragment<BasicMember> {

    /**
     * Stays -1 until initData reads the "state" argument, and stays -1 if the fragment has no
     * arguments.
     */
    public int tabStatus = -1;

    /**
     * The keys "state" and "stateText" must match the ones initData reads.
     */
    public static TruckBossListFragment newInstance(int state, String stateText) {
        TruckBossListFragment fragment = new TruckBossListFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putString("stateText", stateText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; EventBus keeps delivering events to this
        // fragment until that call.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            tabStatus = getArguments().getInt("state");
            getArguments().getString("stateText");
        }
        // tabStatus is assigned above, so it already holds the tab value when the base setup runs.
        super.initData(savedInstanceState);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter is named explicitly because the listener's own adapter
                // parameter shadows it, and the raw item is cast to BasicMember.
                CarOwnerLeaseManagementActivity.start(context, (BasicMember) TruckBossListFragment.this.adapter.getItem(position));
            }
        });
    }

    @Override
    public BaseQuickAdapter<BasicMember, BaseViewHolder> createAdapter() {
        return new TruckBossAdapter(new ArrayList<BasicMember>(), tabStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Only events whose what equals 35 reload the list through loadData(true); all other
        // events are ignored.
        if (event.what == 35) {
            loadData(true);
        }
    }

    @Override
    public Observable<CommonResponse<CommonList<BasicMember>>> createObservable() {
        // Example: on page 2 of tab 1 the map holds page=2, pageSize=20 and tabStatus=1.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 20);
        map.put("tabStatus", tabStatus);
        // The enterprise role is checked first, so it wins if both checks would pass; with neither
        // role this method returns null.
        if (UserRoleHelper.isCurrentEnterpriseRole()) {
            return VehicleApiManager.getApi().getHolderListByOwner(map);
        } else if (UserRoleHelper.isCurrentRoleCode4()) {
            return VehicleApiManager.getApi().getHolderListByAgent(map);
        }
        return null;
    }

}
