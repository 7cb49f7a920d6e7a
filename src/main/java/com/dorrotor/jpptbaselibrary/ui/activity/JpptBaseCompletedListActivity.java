/*
 * Lists completed waybills page by page on top of HlBaseListActivity. Each query uses the base's
 * currentPage, a page size of 20, a fixed "99" argument, a transport type from the package name
 * and the role picked in initView. Tapping a row opens the waybill detail page with mode 2. The
 * two child buttons open the invoice page or the receipt page for that row.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.Waybill;
import com.dorrotor.jpptbaselibrary.model.WaybillQueryPageRequest;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseWaybillAdapter;

import app.dispatch.api.DispatchApiHolder;
import app.roles.UserRoleHelper;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 已完成
 */
public class JpptBaseCompletedListActivity extends HlBaseListActivity<Waybill> {

    /**
     * Stays null when no role check matches, and is passed into the request as is.
     */
    public String selectedRole;

    @Override
    public BaseQuickAdapter<Waybill, BaseViewHolder> createAdapter() {
        return new JpptBaseWaybillAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<Waybill>>> fetchData() {
        // Only the vehicle package gives "1"; any other package, the ship app included, gives "2".
        String transportType = AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle") ? "1" : "2";
        // The arguments are positional and must follow the WaybillQueryPageRequest constructor's
        // order: page, page size, "99", transport type, role.
        return DispatchApiHolder.getService()
                .queryWaybills(new WaybillQueryPageRequest(
                        currentPage, 20,"99", transportType, selectedRole
                ));
    }

    @Override
    public void initView() {
        //初始化筛选条件
        if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            // The ship package wins first; after that, the first role check that holds decides the
            // value.
            selectedRole = "4";
        } else if (UserRoleHelper.isCurrentRoleCode2()) {
            selectedRole = "1";
        } else if (UserRoleHelper.isCurrentEnterpriseRole()) {
            selectedRole = "2";
        } else if (UserRoleHelper.isCurrentRoleCode4()) {
            selectedRole = "3";
        }
        super.initView();
        setToolbarTitle("已完成");
        // The lambda's adapter parameter shadows the field, so this.adapter is used to fetch the
        // item.
        adapter.setOnItemClickListener((adapter, view, position) -> JpptBaseSourceDetailForWaybillActivity.start(mContext, this.adapter.getItem(position), 2));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks are routed by view id; ids other than these two are ignored.
            if (view.getId() == R.id.tvStartShipping) {
                JpptBaseInvoiceActivity.launch(mContext, this.adapter.getItem(position));
            } else if (view.getId() == R.id.tvStartReceiving) {
                JpptBaseReceiptActivity.launch(mContext, this.adapter.getItem(position));
            }
        });
    }
}
