/*
 * Shows a paged list of receiving addresses, and opens ReceivingAddressActivity to add a new one
 * or edit the tapped one. In choose mode, tapping posts that address on EventBus with code 50 and
 * closes the list instead. HlBaseListActivity supplies the list, the paging state and loadData;
 * this class supplies the adapter, the request for each page, and the toolbar and click wiring.
 * When the editor comes back with a result intent, the list calls loadData(true).
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.ReceivingAddressAdapter;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.ReceivingAddressResult;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import app.net.api.ApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReceivingAddressListActivity extends HlBaseListActivity<ReceivingAddressResult> {

    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;

    /**
     * Read from the launch intent and defaults to false, so the list opens in edit mode unless a
     * caller asks for choose mode.
     */
    public boolean choose;

    /**
     * Launches with plain startActivity; in choose mode the picked address comes back over
     * EventBus, not as an activity result.
     */
    public static void start(Context context,boolean choose) {
        Intent starter = new Intent(context, ReceivingAddressListActivity.class);
        starter.putExtra("choose",choose);
        context.startActivity(starter);
    }

    @Override
    public BaseQuickAdapter<ReceivingAddressResult, BaseViewHolder> createAdapter() {
        // Starts with an empty list; the base class fills the adapter from fetchData.
        return new ReceivingAddressAdapter(new ArrayList<ReceivingAddressResult>());
    }

    @Override
    public Observable<CommonResponse<CommonList<ReceivingAddressResult>>> fetchData() {
        Map<String, Object> params = new HashMap<>();
        // currentPage is kept by the base class; each request asks for 20 items per page.
        params.put("page", currentPage);
        params.put("pageSize", 20);
        return ApiManager.getService().searchReceivingAddresses(params);
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarTitle("收票地址");
        toolbar.setRightTextVisible(true);
        toolbar.setRightText("新增");
        choose = getIntent().getBooleanExtra("choose",false);
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the editor in create mode. The editor uses
                // startActivityForResult, so its outcome arrives in onActivityResult below.
                ReceivingAddressActivity.start(mActivity,null);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (choose) {//选地址
                    // Posts the tapped item as the event object with code 50 for whatever
                    // subscriber is listening, then closes the list.
                    EventBus.getDefault().post(new MessageEvent(50, ReceivingAddressListActivity.this.adapter.getData().get(position)));
                    finish();
                } else {
                    // Opens the editor on the tapped record, which puts it in edit mode with
                    // delete available.
                    ReceivingAddressActivity.start(mActivity, (ReceivingAddressResult) ReceivingAddressListActivity.this.adapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor attaches an intent only after a successful save or delete, so the list is
        // normally refreshed only when something changed. The request and result codes are not
        // checked, so any result that carries data triggers a reload.
        if (data != null) {
            loadData(true);
        }
    }
}
