/*
 * Lists freight records page by page with its own layout, which adds two summary text views.
 * fetchData builds the query from currentPage, the package and the current role. After each load,
 * the settled and unsettled sums are read from the first item and shown in those views.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.result.FareResult;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseFreightListAdapter;

import app.dispatch.api.DispatchApiHolder;
import app.roles.UserRoleHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 运费
 */
public class JpptBaseFareListActivity extends HlBaseListActivity<FareResult> {

    /**
     * Filled in by JpptBaseFareListActivity_ViewBinding.
     */
    @BindView(R.id.tvSettled)
    public TextView tvSettled;
    @BindView(R.id.tvUnsettlement)
    public TextView tvUnsettlement;

    @Override
    public BaseQuickAdapter<FareResult, BaseViewHolder> createAdapter() {
        return new JpptBaseFreightListAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<FareResult>>> fetchData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", 20);
        // The ship app sends role "4" and transport "2". Otherwise transport is "1" and the first
        // matching role check picks the role. If no check matches, the selectedRole key is not
        // sent at all.
        if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            params.put("selectedRole", "4");
            params.put("transportType", "2");
        } else {
            params.put("transportType", "1");
            if (UserRoleHelper.isCurrentRoleCode2()) {
                params.put("selectedRole", "1");
            } else if (UserRoleHelper.isCurrentEnterpriseRole()) {
                params.put("selectedRole", "2");
            } else if (UserRoleHelper.isCurrentRoleCode4()) {
                params.put("selectedRole", "3");
            }
        }

        return DispatchApiHolder.getService()
                .queryFreight(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_fare_list;
    }

    @Override
    public void initView() {
        super.initView();

        // Registered after the base setup, so it runs after each data load.
        this.setOnDataLoadedListener(new OnDataLoadedListener() {
            @Override
            public void onDataLoaded() {
                // The totals come only from item 0. An empty list leaves the previous text
                // unchanged. Example: a settled sum is passed through NumberUtil.formatInteger and
                // then "元" is appended.
                if (!ListUtil.isEmpty(adapter.getData())) {
                    tvSettled.setText(NumberUtil.formatInteger(((FareResult) adapter.getData().get(0)).getSettledSum()) + "元");
                    tvUnsettlement.setText(NumberUtil.formatInteger(((FareResult) adapter.getData().get(0)).getUnsettleSum()) + "元");
                }
            }
        });
    }
}
