/*
 * Pays one or more settlements. initView reads settleIds, sets up the account list, registers with
 * EventBus and starts two independent requests. wakeUpCashier fills cashier, amount, count and
 * countdown and enables submit, while loadPayAccounts fills the adapter with the first account
 * checked. Submit needs both a cashier and a checked account; it then sets waitingPassword and
 * opens EnterPayPasswordDialog. The password returns as a MessageEvent, and confirmPayment builds
 * the payment from cashier fields plus the chosen account. countDownHandler counts remainSeconds
 * down and closes the screen at zero; onDestroy stops the ticks and unregisters.
 */
package com.dorrotor.hlbaselibrary.pay.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.dialog.EnterPayPasswordDialog;
import com.dorrotor.hlbaselibrary.model.CashierResult;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.PayAcctResult;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import app.net.api.ApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 结算收银台：用结算单 id 唤起收银台（wakeUpCashier）显示金额、笔数和支付倒计时，列出支付账户
 * （listPayAccounts）供选择，确认后在 EnterPayPasswordDialog 输入支付密码，再 confirmUserPayment。
 * 视图由 SettlementCashierActivity_ViewBinding 绑定。
 */
public class SettlementCashierActivity extends HLBaseActivity {

    public static final String EXTRA_SETTLE_IDS = "settleIds";

    public RecyclerView recyclerView;
    public TextView tvCountDown;
    public TextView tvMoney;
    public TextView tvPayNum;
    public TextView tvSubmit;
    public ImageView ivEdit;

    /**
     * Never null after initView, because a missing extra becomes an empty list.
     */
    public ArrayList<String> settleIds;
    /**
     * Null until wakeUpCashier succeeds; onViewClicked and confirmPayment both refuse to go on
     * without it.
     */
    public CashierResult cashier;
    public PayAcctAdapter adapter;
    /** Seconds left to pay, taken from the cashier's countDown. */
    public long remainSeconds;
    /** True while the password dialog opened here is showing, so only its event is taken. */
    public boolean waitingPassword;

    /** Opens the cashier for one or more settlement (order) ids. */
    public static void start(Context context, String... settleIds) {
        // The varargs array is copied into an ArrayList because putStringArrayListExtra accepts
        // only ArrayList; calling with no ids gives an empty list.
        start(context, new ArrayList<>(Arrays.asList(settleIds)));
    }

    public static void start(Context context, ArrayList<String> settleIds) {
        Intent intent = new Intent(context, SettlementCashierActivity.class);
        intent.putStringArrayListExtra(EXTRA_SETTLE_IDS, settleIds);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_settlement_cashier;
    }

    @Override
    public void initView() {
        HLCommonToolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("收银台");
        }
        settleIds = getIntent().getStringArrayListExtra(EXTRA_SETTLE_IDS);
        // With no extra, wakeUpCashier sends an empty settleIdList rather than null.
        if (settleIds == null) {
            settleIds = new ArrayList<>();
        }
        adapter = new PayAcctAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> selectAccount(position));
        // Submit stays disabled until showCashier has data, so the dialog cannot open on an empty
        // cashier.
        tvSubmit.setEnabled(false);
        // Registration comes before any request can complete, and it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The two requests run in parallel and neither waits for the other; only wakeUpCashier
        // shows the progress dialog.
        wakeUpCashier();
        loadPayAccounts();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivEdit) {
            // Shows or hides the account list to change the paying account.
            recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tvSubmit) {
            if (cashier == null) {
                showToast("收银信息获取失败");
                return;
            }
            if (getSelectedAccount() == null) {
                showToast("请选择支付账户");
                return;
            }
            // Set just before the dialog opens, so onMessageReceived accepts only the password
            // that follows this tap and ignores EDIT_PAY_PASSWORD events at other times.
            waitingPassword = true;
            EnterPayPasswordDialog.newInstance(formatMoney(cashier.getPaymentAmt()), cashier.getPaymentNumber())
                    .show(getSupportFragmentManager(), "EnterPayPasswordDialog");
        }
    }

    public final void wakeUpCashier() {
        Map<String, Object> params = new HashMap<>();
        params.put("settleIdList", settleIds);
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService().wakeUpCashier(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    // A success code with null data is handled like a failure and shows the
                    // response's error message.
                    if (response.codeSuccess() && response.getData() != null) {
                        showCashier(response.getData());
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }

    public final void showCashier(CashierResult result) {
        cashier = result;
        // formatMoney keeps two decimals, so 12.5 shows as "￥12.50".
        tvMoney.setText("￥" + formatMoney(result.getPaymentAmt()));
        tvPayNum.setText("交易笔数 " + result.getPaymentNumber());
        remainSeconds = result.getCountDown();
        // Any pending tick is cleared first, so calling showCashier again does not start a second
        // chain that would subtract two seconds each second.
        countDownHandler.removeMessages(0);
        // A countdown of zero or less sends no tick and clears the text, so no timeout fires and
        // submit is still enabled below.
        if (remainSeconds > 0) {
            countDownHandler.sendEmptyMessage(0);
        } else {
            tvCountDown.setText("");
        }
        tvSubmit.setEnabled(true);
    }

    public final void loadPayAccounts() {
        rxDisposable.add(ApiManager.getService().listPayAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess()) {
                        // Null data becomes an empty list, which clears the adapter; the loop then
                        // checks nothing.
                        List<PayAcctResult> accounts = response.getData() == null
                                ? new ArrayList<>() : response.getData();
                        // The first account is selected by default.
                        for (int i = 0; i < accounts.size(); i++) {
                            accounts.get(i).setClick(i == 0);
                        }
                        // setNewData replaces the adapter's list, so any earlier selection is
                        // discarded.
                        adapter.setNewData(accounts);
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, this::handleNetworkError));
    }

    /**
     * Keeps one checked row by marking only the row at position; a position outside the list
     * leaves every row unchecked.
     */
    public final void selectAccount(int position) {
        List<PayAcctResult> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setClick(i == position);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first checked account, or null when the list is empty or nothing is checked.
     */
    public final PayAcctResult getSelectedAccount() {
        for (PayAcctResult account : adapter.getData()) {
            if (account.isClick()) {
                return account;
            }
        }
        return null;
    }

    /** EnterPayPasswordDialog posts the six digits as EDIT_PAY_PASSWORD with a String. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // The event needs the EDIT_PAY_PASSWORD code, a String payload and a pending dialog from
        // this screen; anything else is ignored.
        if (event.what == MessageEvent.EDIT_PAY_PASSWORD && event.obj instanceof String && waitingPassword) {
            // Cleared before the request starts, so a second password event arriving while the
            // payment is in flight is dropped.
            waitingPassword = false;
            confirmPayment((String) event.obj);
        }
    }

    public final void confirmPayment(String password) {
        PayAcctResult account = getSelectedAccount();
        // Returns without a message when any input is missing, leaving the screen as it was.
        if (cashier == null || account == null || TextUtils.isEmpty(password)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("receiptIdList", cashier.getReceiptIdList());
        params.put("cashierType", cashier.getCashierType());
        params.put("fundType", cashier.getFundType());
        params.put("payerUserId", cashier.getPayerUserId());
        params.put("platformUserId", cashier.getPlatformUserId());
        // The raw amount from the cashier is sent, not the two-decimal text shown on screen.
        params.put("paymentAmt", cashier.getPaymentAmt());
        params.put("payAcctId", account.getId());
        params.put("chanType", account.getChanType());
        params.put("payPassword", MD5Util.EncodeByMD5(password));
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService().confirmUserPayment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("支付成功");
                        // RESULT_OK lets a caller that started this screen for a result know the
                        // payment went through.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }

    public static String formatMoney(double amount) {
        // Locale.CHINA keeps a dot as the decimal separator whatever the device locale; 3.456
        // becomes "3.46".
        return String.format(Locale.CHINA, "%.2f", amount);
    }

    /** Ticks once a second; when the time is up the payment can no longer be made. */
    @SuppressLint("HandlerLeak")
    public Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the tick if the view was never bound, so the handler does not touch a null
            // view.
            if (tvCountDown == null) {
                return;
            }
            // The value is shown before it is decremented. Example: a countDown of 90 shows 01:30
            // at once and 00:01 after 89 seconds; at 90 seconds remainSeconds is 0, so this branch
            // disables submit and closes the screen.
            if (remainSeconds <= 0) {
                tvCountDown.setText("支付已超时");
                tvSubmit.setEnabled(false);
                showToast("支付已超时，请重新发起支付");
                finish();
                return;
            }
            // Minutes and seconds come from integer division and remainder: 125 seconds shows as
            // "02:05".
            tvCountDown.setText(String.format(Locale.CHINA, "支付剩余时间 %02d:%02d", remainSeconds / 60, remainSeconds % 60));
            remainSeconds--;
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the one-second chain, so no tick touches the finished
        // activity.
        countDownHandler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    /** One row per pay account: channel name and account number, available balance, a check mark. */
    public static class PayAcctAdapter extends BaseQuickAdapter<PayAcctResult, BaseViewHolder> {

        public PayAcctAdapter() {
            // Starts with an empty list that loadPayAccounts replaces later.
            super(R.layout.hlbase_item_pay_account, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, PayAcctResult item) {
            // The Chinese channel name is used when present; otherwise the account name is used.
            String name = TextUtils.isEmpty(item.getChanTypeZh()) ? item.getName() : item.getChanTypeZh();
            if (!TextUtils.isEmpty(item.getChanAcctNo())) {
                // The account number is appended after a space; a null name becomes "" so the row
                // never shows "null".
                name = (name == null ? "" : name) + " " + item.getChanAcctNo();
            }
            helper.setText(R.id.tv_name, name == null ? "" : name);
            Double balance = item.getAvailBalance();
            // A null balance is shown as 0, giving "可用余额 ￥0.00".
            helper.setText(R.id.tvBalance, "可用余额 ￥" + formatMoney(balance == null ? 0 : balance));
            CheckBox checkBox = helper.getView(R.id.cb);
            checkBox.setChecked(item.isClick());
        }
    }
}
