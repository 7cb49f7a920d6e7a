/*
 * Pages through billing infos by giving the base list activity its request, empty text and layout,
 * and reacts to two EventBus events. Checking a row's default box asks the server to make that row
 * the default, and the list reloads on success. Unchecking the box, or a failed call, rebinds the
 * rows from their stored flags, so each box shows its old state again. A save event reloads the
 * list as well. Events arrive only between the register in onCreate and the unregister in
 * onDestroy.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.adapter.BillingInfoAdapter;
import com.dorrotor.hlbaselibrary.model.DefaultChoose;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BillingInfoListResult;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;

import app.net.api.ApiManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开票资料列表: pages through searchBillingInfos, sets the default one (resetDefaultBillingInfo), and
 * opens AddBillingInfoActivity to add one; event 9 (ADD_BILLING_INFO_SUCCESS) reloads the list.
 * <p>
 * No _ViewBinding exists for this class: ButterKnife falls back to HlBaseListActivity_ViewBinding
 * (recyclerView, refresh), the base finds the toolbar, and the submit button is looked up here.
 */
public class BillingInfoListActivity extends HlBaseListActivity<BillingInfoListResult.BillingInfoBean> {

    /**
     * Set in initView; null until then.
     */
    public TextView tvSubmit;

    @Override
    public BaseQuickAdapter<BillingInfoListResult.BillingInfoBean, BaseViewHolder> createAdapter() {
        // Must stay a BillingInfoAdapter, because initView and the event handling cast adapter to
        // it.
        return new BillingInfoAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<BillingInfoListResult.BillingInfoBean>>> fetchData() {
        Map<String, Object> params = new HashMap<>();
        // currentPage is the base list activity's page counter; each request asks for 20 rows.
        params.put("page", currentPage);
        params.put("pageSize", 20);
        return ApiManager.getService().searchBillingInfos(params);
    }

    @Override
    public String getEmptyText() {
        return "暂无开票资料";
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_billing_info_list;
    }

    @Override
    public void initView() {
        // super.initView runs first, and the listeners below dereference adapter, which must
        // already be set by then.
        super.initView();
        setToolbarTitle("开票资料");
        tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setText("新增开票资料");
        tvSubmit.setOnClickListener(v -> startActivity(new Intent(mContext, AddBillingInfoActivity.class)));
        // A row tap flips that item's expand flag and rebinds only that row.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                ((BillingInfoAdapter) adapter).setExpanded(position, !adapter.getData().get(position).isExpand()));
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.tvEvidence) {
                BillingInfoListResult.BillingInfoBean bean = adapter.getData().get(position);
                if (!TextUtils.isEmpty(bean.getEvidenceFileUrl())) {
                    // The preview opens only when there is a URL; an empty or null URL gives the
                    // toast instead.
                    PreviewActivity.jump(mActivity, new FileResult(bean.getEvidenceFileId(), bean.getEvidenceFileUrl()), true);
                } else {
                    showToast("暂无开票凭证");
                }
            }
        });
    }

    /**
     * 设置默认的开票资料
     */
    public final void setDefaultBillingInfo(int position) {
        ProgressDialogManager.startProgressBar(mContext);
        // position is the data index captured when the row was bound, so it must still point at
        // the same item when this runs.
        rxDisposable.add(ApiManager.getService().resetDefaultBillingInfo(adapter.getData().get(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    showToast(response.getErrorMessage());
                    // Success reloads the list so the new flags come from the server. Failure
                    // rebinds the rows from the unchanged flags, which checks the old default
                    // again and clears the tapped box.
                    if (response.codeSuccess()) {
                        loadData(true);
                    } else {
                        ((BillingInfoAdapter) adapter).resetDefaultBoxes();
                    }
                }, this::handleNetworkError));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        switch (messageEvent.what) {
            // 9: AddBillingInfoActivity saved a new one.
            case 9:
                loadData(true);
                break;
            // 8: the default box of a row changed.
            case 8:
                DefaultChoose defaultChoose = (DefaultChoose) messageEvent.obj;
                // Example: checking row 2 sends row 2's id to the server. Unchecking the current
                // default makes no call and only resets the boxes and shows the toast.
                if (defaultChoose.isChecked()) {
                    setDefaultBillingInfo(defaultChoose.getPos());
                } else {
                    ((BillingInfoAdapter) adapter).resetDefaultBoxes();
                    showToast("必须设有一个默认的");
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it the bus would keep delivering to, and
        // holding, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
