/*
 * Feeds a paged list of waybills to the base list screen. initView picks a waybill type from the
 * app package and the current user role. Each page request then sends that type with status "00",
 * page size 20 and a business genre taken from the package. Tapping a row opens the waybill detail
 * in shipping mode (0), and tapping the start-shipping child opens the invoice screen. The
 * activity is on the default EventBus from onCreate to onDestroy, so a success event reloads it
 * only while it exists.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists waybills waiting to be shipped and reloads when a message with what == POST_INVOICE_SUCCESS arrives.
 */
public class JpptBaseInvoiceListActivity extends HlBaseListActivity<Waybill> {
    /**
     * Stays null when no branch in initView matches, and the null is then passed to the request as
     * it is.
     */
    public String waybillType;

    @Override
    public BaseQuickAdapter<Waybill, BaseViewHolder> createAdapter() {
        return new JpptBaseWaybillAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<Waybill>>> fetchData() {
        // The vehicle package gets genre "1"; every other package, the ship one included, gets
        // "2".
        String businessGenre = AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle") ? "1" : "2";
        return DispatchApiHolder.getService()
                .queryWaybills(new WaybillQueryPageRequest(currentPage,
                        20,
                        "00",
                        businessGenre,
                        waybillType));
    }

    @Override
    public void initView() {
        // The order decides the result: the ship package wins over any role, and after that the
        // first role check that returns true sets the type.
        if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            waybillType = "4";
        } else if (UserRoleHelper.isCurrentRoleCode2()) {
            waybillType = "1";
        } else if (UserRoleHelper.isCurrentEnterpriseRole()) {
            waybillType = "2";
        } else if (UserRoleHelper.isCurrentRoleCode4()) {
            waybillType = "3";
        }
        // The type is set before super.initView, so it is already in place for anything the base
        // class does in that call.
        super.initView();
        setToolbarTitle("待发货");
        // The 0 selects shipping mode in the detail screen, which labels its submit button for
        // sending the invoice.
        adapter.setOnItemClickListener((itemAdapter, v, pos) ->
                JpptBaseSourceDetailForWaybillActivity.start(mContext, adapter.getItem(pos), 0));
        adapter.setOnItemChildClickListener((itemAdapter, v, pos) -> {
            if (v.getId() == R.id.tvStartShipping) {
                JpptBaseInvoiceActivity.launch(mContext, adapter.getItem(pos));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Other event kinds are ignored, and because of the MAIN thread mode, loadData(true) runs
        // on the main thread.
        if (event.what == MessageEvent.POST_INVOICE_SUCCESS) {
            loadData(true);
        }
    }
}
