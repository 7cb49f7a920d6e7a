/*
 * Pages through the carrier contracts of the current member and opens a contract from its row.
 * fetchData builds the request from the base class's currentPage, a fixed page size of 20 and the
 * member id that currentMemberId reads from the stored role. initView calls super.initView before
 * it attaches listeners to the adapter field. Both the row click and the tvContract child click go
 * through openContract, which turns a position into a contract id.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.CarrierContract;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseTransportContractAdapter;

import app.dispatch.api.DispatchApiHolder;
import app.roles.UserRoleHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 合同: pages through the carrier contracts of the current member (home shortcut 合同). A row or
 * its 合同 button opens the contract itself.
 */
public class JpptBaseTransportContractListActivity extends HlBaseListActivity<CarrierContract> {

    @Override
    public BaseQuickAdapter<CarrierContract, BaseViewHolder> createAdapter() {
        return new JpptBaseTransportContractAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<CarrierContract>>> fetchData() {
        // Same fields as ContractListPageRequest: page, pageSize and the member id of the current
        // role (left out when no role is stored).
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", 20);
        String memberId = currentMemberId();
        if (memberId != null) {
            params.put("memberId", memberId);
        }
        return DispatchApiHolder.getService().getCarrierContract(params);
    }

    /**
     * Returns null as soon as a link in the chain is missing: no current role, or a role whose
     * data is null. fetchData then leaves memberId out of the request instead of sending a null
     * value.
     */
    public static String currentMemberId() {
        RolesAndInfoResult.UserRolesBean role = UserRoleHelper.getCurrentRole();
        if (role == null) {
            return null;
        }
        BasicMember member = role.getData();
        return member == null ? null : member.getStringId();
    }

    @Override
    public String getEmptyText() {
        return "暂无合同";
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarTitle("合同");
        // pos is the adapter position of the tapped row, and openContract resolves it to an item.
        adapter.setOnItemClickListener((itemAdapter, v, pos) -> openContract(pos));
        adapter.setOnItemChildClickListener((itemAdapter, v, pos) -> {
            // Only the tvContract child opens the contract; clicks on any other child view do
            // nothing.
            if (v.getId() == R.id.tvContract) {
                openContract(pos);
            }
        });
    }

    /**
     * Shared by both click paths. If getItem returns null for the position, nothing is started.
     */
    public final void openContract(int position) {
        CarrierContract contract = adapter.getItem(position);
        if (contract != null) {
            JpptBaseTransportContractActivity.start(mContext, contract.getId());
        }
    }
}
