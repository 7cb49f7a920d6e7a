/*
 * Lists bidding cargo sources page by page on top of HlBaseListActivity. fetchData builds each
 * query from the base's currentPage, the app package name and the role picked in initView. Tapping
 * an item opens JpptBaseBookActivity with that source. The activity stays registered on EventBus
 * from onCreate to onDestroy and reloads the list when an event with what 38 arrives.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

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
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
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

/**
 * 竞价货源
 */
public class JpptBaseBiddingSourceActivity extends HlBaseListActivity<PlatformSource> {

    /**
     * Role filter sent as "selectedRole". It stays null when none of the checks in initView match,
     * and then the parameter is left out of the query.
     */
    public String selectedRole;

    @Override
    public BaseQuickAdapter<PlatformSource, BaseViewHolder> createAdapter() {
        return new JPBaseSourceOfPlatformAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<PlatformSource>>> fetchData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", 20);
        // The ship app package sends transportType "2"; any other package sends "1".
        if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName()))
            params.put("transportType", "2");
        else
            params.put("transportType", "1");
        params.put("transactionType", "1");

        // TextUtils.isEmpty also covers null, so an unmatched role adds no key.
        if (!TextUtils.isEmpty(selectedRole))
            params.put("selectedRole", selectedRole);
        return DispatchApiHolder.getService()
                .queryMatchRelease(params);
    }

    @Override
    public void initView() {
        //初始化筛选条件
        if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            // The ship package is checked first and wins over every role check. Among the role
            // checks, the first one that holds decides the value.
            selectedRole = "4";
        } else if (UserRoleHelper.isCurrentRoleCode2()) {
            selectedRole = "1";
        } else if (UserRoleHelper.isCurrentEnterpriseRole()) {
            selectedRole = "2";
        } else if (UserRoleHelper.isCurrentRoleCode4()) {
            selectedRole = "3";
        }
        // The role is set before the base setup runs.
        super.initView();
        setToolbarTitle("竞价货源");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the activity's adapter field, not the listener's raw
                // parameter, and casts it to PlatformSource.
                JpptBaseBookActivity.launch(mContext, (PlatformSource) JpptBaseBiddingSourceActivity.this.adapter.getItem(position));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Without that call, EventBus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 竞价货源刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        switch (event.what) {
            // Only what 38 triggers a reload; every other event is ignored. ThreadMode.MAIN
            // delivers it on the main thread, so loadData(true) can touch the list views.
            case 38:
                //竞价货源界面刷新
                loadData(true);
                break;
        }
    }
}
