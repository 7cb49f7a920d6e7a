/*
 * Lists the owners linked to the current driver as a paged list and lets the user mark one row as
 * chosen. On submit, the chosen row is passed to the add-vehicle screen. The base list activity
 * calls createAdapter and fetchData. The selection lives in each member's click flag: a tap on
 * another user's row flags that row and clears all the others.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.ChooseCarOwnerAdapter;

import app.user.UserSession;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择车主列表
 */
public class ChooseCarOwnerActivity extends HlBaseListActivity<BasicMember> {
    public long currentUserId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_hl_base_list_yet_done;
    }

    @Override
    public void initView() {
        // Assigned before super.initView. createAdapter passes this id to the adapter, and the
        // adapter is already in use as soon as that call returns.
        currentUserId = UserSession.getUserInfo().getLongUserId();
        super.initView();
        setToolbarTitle("选择车主");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Tapping the row whose uid equals the current user's id only shows a toast and
                // leaves the selection unchanged.
                if (((BasicMember) adapter.getData().get(position)).getUid() == currentUserId) {
                    showToast("请以车主身份加车");
                } else {
                    // Flags only the tapped row and clears every other one, so a single row stays
                    // selected. notifyDataSetChanged then redraws all rows to show it.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (position == i) {
                            ((BasicMember) adapter.getData().get(i)).setClick(true);
                        } else {
                            ((BasicMember) adapter.getData().get(i)).setClick(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // There are three outcomes: the list is empty, no row is flagged, or the first flagged row
        // is passed on.
        if (!ListUtil.isEmpty(adapter.getData())) {
            // -1 means no row is flagged, and the loop stops at the first flagged row.
            int index = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (((BasicMember) adapter.getData().get(i)).isClick()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                AddCarInfoActivity.startWithMember(mContext, (BasicMember) adapter.getData().get(index));
            } else {
                showToast("请选择车主");
            }
        } else {
            showToast("没有已关联的车主");
        }
    }

    @Override
    public BaseQuickAdapter<BasicMember, BaseViewHolder> createAdapter() {
        return new ChooseCarOwnerAdapter(new ArrayList<>(), currentUserId);
    }

    @Override
    public Observable<CommonResponse<CommonList<BasicMember>>> fetchData() {
        Map<String, Object> map = new HashMap<>();
        // currentPage comes from the base list activity, each page holds 20 rows, and tabStatus 0
        // is sent as is.
        map.put("page", currentPage);
        map.put("pageSize", 20);
        map.put("tabStatus", 0);
        return VehicleApiManager.getApi().listPersOwnersByDriver(map);
    }
}
