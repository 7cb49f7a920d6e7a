/*
 * Lists platform cargo sources queried with transactionType 2 and opens the booking screen for a
 * tapped row. initData picks a role code from the package and the current user role. The base list
 * fragment then drives paging through createObservable, which sends that code along with the
 * transport type. An EventBus message with code 38 reloads the list.
 */
package com.dorrotor.jpptbaselibrary.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.ui.activity.JpptBaseBookActivity;
import com.dorrotor.jpptbaselibrary.ui.adapter.JPBaseSourceOfPlatformAdapter;

import app.dispatch.api.DispatchApiHolder;

import app.roles.UserRoleHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransportDesignatedDelistFragment extends HlBaseListFragment<PlatformSource> {

    /**
     * Set in initData. It stays null if no role check matches, and selectedRole is then left out
     * of the query.
     */
    public String roleCode;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The ship package always uses 4. Otherwise the first matching check wins:
        // isCurrentRoleCode2 gives 1, isCurrentEnterpriseRole gives 2, isCurrentRoleCode4 gives 3.
        if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            roleCode = "4";
        } else {
            if (UserRoleHelper.isCurrentRoleCode2()) {
                roleCode = "1";
            } else if (UserRoleHelper.isCurrentEnterpriseRole()) {
                roleCode = "2";
            } else if (UserRoleHelper.isCurrentRoleCode4()) {
                roleCode = "3";
            }
        }
        // roleCode is chosen before the base initData, so it is already set for createObservable
        // from the first request on.
        super.initData(savedInstanceState);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the fragment's adapter field rather than the callback
                // parameter, and casts it to PlatformSource.
                JpptBaseBookActivity.launch(getContext(),
                        (PlatformSource) TransportDesignatedDelistFragment.this.adapter.getItem(position));
            }
        });
    }

    @Override
    public BaseQuickAdapter<PlatformSource, BaseViewHolder> createAdapter() {
        return new JPBaseSourceOfPlatformAdapter(new ArrayList<>());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * 消息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Only code 38 reloads; all other messages are ignored.
        switch (event.what) {
            case 38:
                loadData(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Observable<CommonResponse<CommonList<PlatformSource>>> createObservable() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);
        // The ship package sends transportType 2 and every other package sends 1. transactionType
        // is fixed at 2, and selectedRole is sent only when roleCode is non-empty.
        if("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())){
            params.put("transportType","2");
        }else {
            params.put("transportType","1");
        }
        params.put("transactionType", "2");
        if (!TextUtils.isEmpty(roleCode)) {
            params.put("selectedRole", roleCode);
        }
        return DispatchApiHolder.getService().queryMatchRelease(params);
    }
}
