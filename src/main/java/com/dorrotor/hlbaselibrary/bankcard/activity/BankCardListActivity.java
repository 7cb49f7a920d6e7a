/*
 * Lists the user's bank cards or bank accounts, chosen by the int extra "type", on top of
 * HlBaseListActivity's loading. fetchData requests each page of 20 from searchBankCards, and
 * createAdapter hands cardType to BankCardAdapter. Row buttons either expand a row or preview the
 * card or certificate image. EventBus events reload the list (code 7) or change the default card
 * (code 6). The activity is registered for events between onCreate and onDestroy.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.BankCardAdapter;
import com.dorrotor.hlbaselibrary.model.DefaultChoose;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BankCardListResult;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import app.net.api.ApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行账户/卡列表
 */
public class BankCardListActivity extends HlBaseListActivity<BankCardListResult.BankCardBean> {

    @BindView(R2.id.toolbar)
    HLCommonToolbar toolbar;
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;

    /**
     * 0 selects bank cards and any other value selects bank accounts. It is read in initView from
     * the "type" extra, with 0 as the default.
     */
    private int cardType;

    /**
     * 页面开启帮助方法
     * @param context 内容
     * @param cardType 卡片/账号类型 0-银行卡 其他-银行账户
     */
    public static void start(Context context, int cardType) {
        Intent intent = new Intent(context, BankCardListActivity.class);
        intent.putExtra("type", cardType);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter<BankCardListResult.BankCardBean, BaseViewHolder> createAdapter() {
        // The adapter receives cardType, so the field must already hold the intent's value when
        // this runs.
        return new BankCardAdapter(new ArrayList<>(), cardType);
    }

    @Override
    public Observable<CommonResponse<CommonList<BankCardListResult.BankCardBean>>> fetchData() {
        Map<String, Object> params = new HashMap<>();
        // currentPage comes from the base class; the page size is fixed at 20.
        params.put("page", currentPage);
        params.put("pageSize", 20);
        return ApiManager.getService().searchBankCards(params);
    }

    /**
     * 设置默认的卡/账号
     * @param position 下标
     */
    private void setDefaultCard(int position) {
        // Looks up the id of the row at position in the adapter's current data and asks the server
        // to make it the default. On a success code the list reloads so the rows show the new
        // default. The server's message is toasted either way.
        rxDisposable.add(ApiManager.getService().resetDefaultBankCard(((BankCardListResult.BankCardBean) adapter.getData().get(position)).getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // A failed call goes to the application's RxJava error handler,
                            // which stops the progress bar too.
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                loadData(true);
                            }
                            showToast(response.getErrorMessage());
                        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_bank_card;
    }

    @Override
    public void initView() {
        // Read before super.initView, so the type is set before the base class starts its own
        // setup.
        cardType = getIntent().getIntExtra("type", 0);
        toolbar.setTitle(cardType == 0 ? "银行卡" : "银行账户");
        tvSubmit.setText(cardType == 0 ? "新增银行卡" : "新增银行账户");
        super.initView();
        // ivMore flips the row's expanded state. ivFold previews the card image for type 0 and the
        // certificate image for other types, but only when that image's URL is non-empty;
        // otherwise the tap does nothing.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.ivMore) {
                ((BankCardAdapter) this.adapter).setExpanded(position, !((BankCardListResult.BankCardBean) adapter.getData().get(position)).isExpand());
            } else if (view.getId() == R.id.ivFold){
                if (cardType == 0) {
                    if (!TextUtils.isEmpty(((BankCardListResult.BankCardBean) adapter.getData().get(position)).getAcctImgUrl())) {
                        PreviewActivity.jump(mActivity, new FileResult(
                                ((BankCardListResult.BankCardBean) adapter.getData().get(position)).getAcctImgId(),
                                ((BankCardListResult.BankCardBean) adapter.getData().get(position)).getAcctImgUrl()
                        ), true);
                    }
                } else {
                    if (!TextUtils.isEmpty(((BankCardListResult.BankCardBean) adapter.getData().get(position)).getCertImgUrl())) {
                        PreviewActivity.jump(mActivity, new FileResult(
                                ((BankCardListResult.BankCardBean) adapter.getData().get(position)).getCertImgId(),
                                ((BankCardListResult.BankCardBean) adapter.getData().get(position)).getCertImgUrl()
                        ), true);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        // Event 6 carries a DefaultChoose holding the row position and whether its default switch
        // was checked.
        switch (messageEvent.what) {
            case 7:
                loadData(true);
                break;
            case 6:
                DefaultChoose defaultChoose = (DefaultChoose) messageEvent.obj;
                // Unchecking is refused: the row is switched back on locally and no request is
                // sent. One default must always remain.
                if (defaultChoose.isChecked()) {
                    // 设置默认的
                    setDefaultCard(defaultChoose.getPos());
                } else {
                    // 取消默认
                    ((BankCardAdapter) adapter).toggleDefault(defaultChoose.getPos(), false);
                    showToast("必须设有一个默认的");
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageReceived only gets events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.tvSubmit)
    public void onViewClicked() {
        // The add screen receives the same card type as this list.
        AddBankCardActivity.start(mContext, cardType);
    }
}
