/*
 * Shows and edits a loan tied to an application. It first loads the car order, when a main order
 * id was passed, to get the total price and the car parameters, then loads any saved loan and
 * fills the form from it. Two text watchers keep the down payment and the loan amount summing to
 * the total, using shared guard flags. The chosen term, repayment method and settled unit are kept
 * in fields and sent by submitLoan, either as the final submit or as a save on exit. A successful
 * save or unlink posts event 41 and closes the screen, and event 48 delivers a newly chosen
 * settled unit.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.SimpleTextWatcher;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.adapter.LoanInfoCarParmsAdapter;
import com.dorrotor.jppt.vehicle.model.LoanInfoCarPram;
import com.dorrotor.jppt.vehicle.model.request.LoadCarRequest;
import com.dorrotor.jppt.vehicle.model.result.CarOrderInfo;
import com.dorrotor.jppt.vehicle.model.result.LoadCarInfo;
import com.dorrotor.jppt.vehicle.model.result.SettleDownResult;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.luck.picture.lib.R;

import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import app.user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanInfoActivity extends TruckBaseActivity {
    /**
     * Application id from the extras, sent with both the save and the unlink requests.
     */
    public String applyId;
    @BindView(2131362036)
    public CommonInputView cvAnnualIncome;
    @BindView(2131362057)
    public CommonInputView cvDealer;
    @BindView(2131362074)
    public CommonInputView cvLoanAmount;
    @BindView(2131362075)
    public CommonInputView cvLoanTerm;
    @BindView(2131362083)
    public CommonInputView cvPayInAdvance;
    @BindView(2131362095)
    public CommonInputView cvRepaymentMethod;
    @BindView(2131362096)
    public CommonInputView cvSettledUnit;
    /**
     * One dialog shared by the term picker and the repayment-method picker; each click replaces
     * its items and its listener before showing it.
     */
    public DictListBottomDialog dictDialog;
    public LoanInfoCarParmsAdapter loanInfoCarParmsAdapter;
    public String loanFlagCode;
    /**
     * Stays -1 until the car order loads, and both watchers skip their work while it is -1. It is
     * sent unchanged on submit, so an exit save made without a car order sends -1.
     */
    public double totalPrice = -1.0d;
    /**
     * Defaults to true when the extra is absent. It decides whether the submit button shows,
     * whether the unlink action is added and whether exit saves.
     */
    public boolean canEdit;
    // Guard against the two amount watchers updating each other in a loop
    public boolean payInAdvanceUpdating = false;
    public boolean loanAmountUpdating = false;
    /**
     * Chosen loan term. It is null until the user picks one or a saved loan fills it, and while
     * null the request carries no term code.
     */
    public DictionaryResult.Dictionary loanTermDict;
    /**
     * Settled unit. When set, its uid replaces the order's unit uid on submit.
     */
    public SettleDownResult settleDownResult;
    /**
     * Saved loan id from the "id" extra. When it is empty no loan is loaded and the request is
     * sent without an id.
     */
    public String loanId;
    public String mainOrderId;
    /**
     * Preset in initView to the dictionary item whose id is "0", then replaced by a saved loan or
     * by the user's pick.
     */
    public DictionaryResult.Dictionary repaymentMethodDict;
    @BindView(2131362642)
    public RecyclerView rvCarInfo;
    /**
     * Null until loadCarOrder succeeds. The submit button refuses while it is null, but the exit
     * save does not check it and then sends no order-derived fields.
     */
    public CarOrderInfo carOrderInfo = null;
    @BindView(R.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(2131362965)
    public TextView tvSubmit;

    /**
     * Puts all five values into extras under the keys that initView reads back; canEdit also
     * controls whether the submit button is visible.
     */
    public static void start(Context context, String id, String applyId, boolean canEdit, String loanFlagCode, String mainOrderId) {
        Intent intent = new Intent(context, LoanInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("applyId", applyId);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("loanFlagCode", loanFlagCode);
        intent.putExtra("mainOrderId", mainOrderId);
        context.startActivity(intent);
    }

    // Saves the loan without final submission when it is still editable, otherwise just closes
    public final void handleExit() {
        // Closes without saving unless the flag is exactly "0" and editing is allowed; a null flag
        // also just closes.
        if (!"0".equals(this.loanFlagCode) || !this.canEdit) {
            finish();
        } else {
            submitLoan(false);
        }
    }

    /**
     * Does nothing without a loan id. On success it adds an unlink action to the toolbar when the
     * loan has a main order and editing is allowed, then fills the form. A failed response only
     * shows the server message, while a network error closes the screen.
     */
    public final void loadLoanInfo() {
        if (TextUtils.isEmpty(this.loanId)) {
            return;
        }
        ProgressDialogManager.startProgressBar(this.mContext);
        this.rxDisposable.add(VehicleApiManager.getApi().getLoanVehicleInfo(this.loanId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<LoadCarInfo>>() {
            @Override
            public void accept(CommonResponse<LoadCarInfo> commonResponse) {
                ProgressDialogManager.stopProgressBar();
                if (!commonResponse.codeSuccess() || commonResponse.getData() == null) {
                    LoanInfoActivity.this.showToast(commonResponse.getErrorMessage());
                    return;
                }
                if (!TextUtils.isEmpty(commonResponse.getData().getMainOrderId()) && LoanInfoActivity.this.canEdit) {
                    LoanInfoActivity.this.toolbar.setRightText("解除关联");
                    LoanInfoActivity.this.toolbar.setRightTextVisible(true);
                    LoanInfoActivity.this.toolbar.setRightTextClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            LoanInfoActivity.this.unlinkLoan();
                        }
                    });
                }
                LoanInfoActivity.this.fillLoanInfo(commonResponse.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ProgressDialogManager.stopProgressBar();
                LoanInfoActivity.this.showToast("数据异常");
                LoanInfoActivity.this.finish();
            }
        }));
    }

    /**
     * Without a main order id it goes straight to loadLoanInfo. In that case totalPrice stays -1
     * and the amount watchers never act.
     */
    public final void loadCarOrder() {
        if (TextUtils.isEmpty(this.mainOrderId)) {
            loadLoanInfo();
            return;
        }
        ProgressDialogManager.startProgressBar(this.mContext);
        final List<LoanInfoCarPram> arrayList = new ArrayList<>();
        this.rxDisposable.add(VehicleApiManager.getApi().getCarOrderInfo(this.mainOrderId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<CarOrderInfo>>() {
            @Override
            public void accept(CommonResponse<CarOrderInfo> commonResponse) {
                ProgressDialogManager.stopProgressBar();
                if (!commonResponse.codeSuccess() || commonResponse.getData() == null) {
                    LoanInfoActivity.this.showToast("数据异常");
                    LoanInfoActivity.this.finish();
                    return;
                }
                // Kept so that submitLoan can send the order's brand, types, prices and unit uid.
                LoanInfoActivity.this.carOrderInfo = commonResponse.getData();
                // The total is the tractor price plus the trailer price, and the default split is
                // 30% down and 70% loan: a total of 100000 writes 30000.0 and 70000.0 as raw
                // doubles.
                LoanInfoActivity.this.totalPrice = commonResponse.getData().getTractorPrice() + commonResponse.getData().getTrailerPrice();
                // Each of these writes fires the watchers, which rewrite the other field from the
                // total, so the pair still sums to the total afterwards.
                LoanInfoActivity.this.cvPayInAdvance.setText("" + (LoanInfoActivity.this.totalPrice * 0.3d));
                LoanInfoActivity.this.cvLoanAmount.setText("" + (LoanInfoActivity.this.totalPrice * 0.7d));
                // The saved loan loads after the defaults, so its stored amounts replace them. Its
                // callback runs after this one ends, so the loan's unit name also replaces the
                // order's unit name set just below.
                LoanInfoActivity.this.loadLoanInfo();
                LoanInfoActivity.this.cvSettledUnit.setText(commonResponse.getData().getHgName());
                LoanInfoActivity.this.cvDealer.setText(commonResponse.getData().getSupplierName());
                // Spec items are listed before param items, and either list may be empty.
                if (!ListUtil.isEmpty(commonResponse.getData().getCmdtSpecItems())) {
                    for (CarOrderInfo.CmdtSpecItemsBean cmdtSpecItemsBean : commonResponse.getData().getCmdtSpecItems()) {
                        arrayList.add(new LoanInfoCarPram(cmdtSpecItemsBean.getSpecId(), cmdtSpecItemsBean.getSpecLabel(), cmdtSpecItemsBean.getSpecText()));
                    }
                }
                if (!ListUtil.isEmpty(commonResponse.getData().getCmdtParamItems())) {
                    for (CarOrderInfo.CmdtParamItemsBean cmdtParamItemsBean : commonResponse.getData().getCmdtParamItems()) {
                        arrayList.add(new LoanInfoCarPram(cmdtParamItemsBean.getParamId(), cmdtParamItemsBean.getParamLabel(), cmdtParamItemsBean.getParamText()));
                    }
                }
                LoanInfoActivity.this.loanInfoCarParmsAdapter.setNewData(arrayList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ProgressDialogManager.stopProgressBar();
                LoanInfoActivity.this.showToast("数据异常");
                LoanInfoActivity.this.finish();
            }
        }));
    }

    /**
     * Sends the loan id, the application id and an empty memo. On success it posts event 41 and
     * closes; otherwise it shows the server message and stays open.
     */
    public final void unlinkLoan() {
        ProgressDialogManager.startProgressBar(this.mContext);
        HashMap hashMap = new HashMap();
        hashMap.put("id", this.loanId);
        hashMap.put("applyId", this.applyId);
        hashMap.put("memo", "");
        this.rxDisposable.add(VehicleApiManager.getApi().releaseLoanVehicleOrder(hashMap).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse>() {
            @Override
            public void accept(CommonResponse commonResponse) {
                ProgressDialogManager.stopProgressBar();
                if (commonResponse.codeSuccess()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(41));
                    LoanInfoActivity.this.finish();
                    return;
                }
                LoanInfoActivity.this.showToast(commonResponse.getMesg());
            }
        }));
    }

    /**
     * finishSubmit is true for the final submit from the button and false for the save on exit.
     * Only non-empty inputs and non-null selections are copied into the request, so empty fields
     * leave their request values unset.
     */
    public final void submitLoan(final boolean finishSubmit) {
        ProgressDialogManager.startProgressBar(this.mContext);
        LoadCarRequest loadCarRequest = new LoadCarRequest();
        loadCarRequest.setApplyId(this.applyId);
        loadCarRequest.setFinishSubmit(finishSubmit);
        if (!TextUtils.isEmpty(this.loanId)) {
            loadCarRequest.setId(this.loanId);
        }
        if (this.carOrderInfo != null) {
            loadCarRequest.setAttachMemUid(this.carOrderInfo.getHgUid());
        }
        // A unit chosen in SettledUnitActivity (event 48) or kept with the loan is the one sent.
        if (this.settleDownResult != null) {
            loadCarRequest.setAttachMemUid(this.settleDownResult.uid);
        }
        loadCarRequest.setTotalPrice(this.totalPrice);
        if (!TextUtils.isEmpty(this.cvAnnualIncome.getInputValue())) {
            loadCarRequest.setRevenue(Double.parseDouble(this.cvAnnualIncome.getInputValue()));
        }
        CarOrderInfo carOrderInfo = this.carOrderInfo;
        if (carOrderInfo != null) {
            loadCarRequest.setBrandCode(carOrderInfo.getVehicleBrand());
        }
        if (!TextUtils.isEmpty(this.cvPayInAdvance.getInputValue())) {
            loadCarRequest.setFirstPayment(Double.parseDouble(this.cvPayInAdvance.getInputValue()));
        }
        if (!TextUtils.isEmpty(this.cvLoanAmount.getInputValue())) {
            loadCarRequest.setLoanAmt(Double.parseDouble(this.cvLoanAmount.getInputValue()));
        }
        DictionaryResult.Dictionary dictionary = this.loanTermDict;
        if (dictionary != null) {
            loadCarRequest.setLoanTermCode(dictionary.getId());
        }
        // The repayment channel code is fixed here instead of coming from a field.
        loadCarRequest.setRepaymentChannelCode("1");
        DictionaryResult.Dictionary dictionary2 = this.repaymentMethodDict;
        if (dictionary2 != null) {
            loadCarRequest.setRepaymentMethodCode(dictionary2.getId());
        }
        CarOrderInfo carOrderInfo2 = this.carOrderInfo;
        if (carOrderInfo2 != null) {
            loadCarRequest.setTractorTypeCode(carOrderInfo2.getTractorType());
            loadCarRequest.setTractorPrice(this.carOrderInfo.getTractorPrice());
        }
        CarOrderInfo carOrderInfo3 = this.carOrderInfo;
        if (carOrderInfo3 != null) {
            loadCarRequest.setTrailerTypeCode(carOrderInfo3.getTrailerType());
            loadCarRequest.setTrailerPrice(this.carOrderInfo.getTrailerPrice());
        }
        // The uid comes from the user in the current session.
        loadCarRequest.setUid(UserSession.getUserInfo().getUserId());
        loadCarRequest.setMainOrderId(this.mainOrderId);
        this.rxDisposable.add(VehicleApiManager.getApi().upsertLoanVehicleInfo(loadCarRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse>() {
            @Override
            public void accept(CommonResponse commonResponse) {
                ProgressDialogManager.stopProgressBar();
                // Success in either mode posts event 41 so that other screens can refresh, then
                // closes this one.
                if (commonResponse.codeSuccess()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(41));
                    LoanInfoActivity.this.finish();
                    return;
                }
                LoanInfoActivity.this.showToast(commonResponse.getErrorMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ProgressDialogManager.stopProgressBar();
                // On a network error an exit save still closes the screen, while a final submit
                // keeps it open. A failed response, by contrast, keeps the screen open in both
                // modes and shows the error.
                if (!finishSubmit) {
                    LoanInfoActivity.this.finish();
                }
            }
        }));
    }

    /**
     * Copies a saved loan into the form; null means there is nothing to copy. Amounts are written
     * only when present, so the order's defaults stay otherwise. The term, the method and the unit
     * are rebuilt from their code and text pairs even when those are null, so the saved unit
     * always replaces any earlier one.
     */
    public final void fillLoanInfo(LoadCarInfo loadCarInfo) {
        if (loadCarInfo == null) {
            return;
        }
        this.cvAnnualIncome.setText(NumberUtil.formatInteger(loadCarInfo.getRevenue()));
        if (loadCarInfo.getFirstPayment() != null) {
            this.cvPayInAdvance.setText(NumberUtil.formatInteger(loadCarInfo.getFirstPayment().doubleValue()));
        }
        if (loadCarInfo.getLoanAmt() != null) {
            this.cvLoanAmount.setText(NumberUtil.formatInteger(loadCarInfo.getLoanAmt().doubleValue()));
        }
        this.loanTermDict = new DictionaryResult.Dictionary(loadCarInfo.getLoanTermCode(), loadCarInfo.getLoanTermText());
        this.cvLoanTerm.setText(loadCarInfo.getLoanTermText());
        this.repaymentMethodDict = new DictionaryResult.Dictionary(loadCarInfo.getRepaymentMethodCode(), loadCarInfo.getRepaymentMethodText());
        this.cvRepaymentMethod.setText(loadCarInfo.getRepaymentMethodText());
        new DictionaryResult.Dictionary(loadCarInfo.getRepaymentChannelCode(), loadCarInfo.getRepaymentChannelText());
        this.settleDownResult = new SettleDownResult(loadCarInfo.getAttachMemName(), loadCarInfo.getAttachMemUid());
        this.cvSettledUnit.setText(loadCarInfo.getAttachMemName());
    }

    /**
     * Returns the first failing message, or null when every check passes. Empty fields are
     * reported before the range checks. The down payment must be at least 30% of the total and
     * below the total: with a total of 100000, both 29999 and 100000 fail, while 30000 passes.
     */
    public final String validateInput() {
        if (this.cvAnnualIncome.isInputEmpty()) {
            return "请输入预计一年营收";
        }
        if (this.cvPayInAdvance.isInputEmpty()) {
            return "请输入首付款";
        }
        if (this.cvLoanAmount.isInputEmpty()) {
            return "请输入贷款金额";
        }
        if (this.cvLoanTerm.isInputEmpty()) {
            return "请选择贷款期限";
        }
        if (this.cvRepaymentMethod.isInputEmpty()) {
            return "请选择还款方式";
        }
        if (Double.parseDouble(this.cvPayInAdvance.getInput().getText().toString()) < this.totalPrice * 0.3d) {
            return "你的首付低于30%，请修改。";
        }
        if (Double.parseDouble(this.cvPayInAdvance.getInput().getText().toString()) >= this.totalPrice) {
            return "你的首付大于等于车辆总价，请修改。";
        }
        return null;
    }

    /**
     * Reads the extras before anything else, because loadCarOrder and the exit handler use them.
     * Both watchers are added before loadCarOrder so that the amounts written from the order keep
     * the pair in step.
     */
    @Override
    public void initView() {
        this.toolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoanInfoActivity.this.handleExit();
            }
        });
        this.loanId = getIntent().getStringExtra("id");
        this.applyId = getIntent().getStringExtra("applyId");
        this.loanFlagCode = getIntent().getStringExtra("loanFlagCode");
        this.mainOrderId = getIntent().getStringExtra("mainOrderId");
        this.canEdit = getIntent().getBooleanExtra("canEdit", true);
        this.tvSubmit.setVisibility(getIntent().getBooleanExtra("canEdit", true) ? 0 : 8);
        this.rvCarInfo.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.loanInfoCarParmsAdapter = new LoanInfoCarParmsAdapter(new ArrayList());
        this.rvCarInfo.setAdapter(this.loanInfoCarParmsAdapter);
        this.cvPayInAdvance.getInput().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Without a known total there is no split to compute, and the -1 value would give
                // a wrong percentage.
                if (LoanInfoActivity.this.totalPrice == -1.0d) {
                    return;
                }
                // Empty or unparsable text counts as 0, so clearing the down payment sets the loan
                // amount to the whole total.
                double amount = 0.0d;
                try {
                    amount = Double.parseDouble(editable.toString());
                } catch (NumberFormatException ignored) {
                }
                // The label shows the share of the total: 25000 of 100000 shows 25 percent.
                LoanInfoActivity.this.cvPayInAdvance.setLabel("首付款(元) (" + NumberUtil.format2f((amount / LoanInfoActivity.this.totalPrice) * 100.0d) + "%)");
                // Writing the loan amount fires the loan watcher, which returns on this flag, so the
                // field being typed in is never rewritten; likewise this watcher only updates its
                // label while the loan watcher writes here. Example: with a total of 100000,
                // typing 30000 sets the loan to 70000.
                if (LoanInfoActivity.this.loanAmountUpdating) {
                    return;
                }
                LoanInfoActivity.this.payInAdvanceUpdating = true;
                LoanInfoActivity.this.cvLoanAmount.setText(NumberUtil.formatInteger(LoanInfoActivity.this.totalPrice - amount));
                // Puts the cursor at the end of the rewritten loan amount.
                LoanInfoActivity.this.cvLoanAmount.getInput().setSelection(LoanInfoActivity.this.cvLoanAmount.getInput_().length());
                LoanInfoActivity.this.payInAdvanceUpdating = false;
            }
        });
        this.cvLoanAmount.getInput().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Same guard as the down-payment watcher: the watcher does nothing until the
                // order's total is known.
                if (LoanInfoActivity.this.totalPrice == -1.0d) {
                    return;
                }
                double amount = 0.0d;
                try {
                    amount = Double.parseDouble(editable.toString());
                } catch (NumberFormatException ignored) {
                }
                LoanInfoActivity.this.cvLoanAmount.setLabel("贷款金额(元) (" + NumberUtil.format2f((amount / LoanInfoActivity.this.totalPrice) * 100.0d) + "%)");
                // Writing here from the down-payment watcher does not write that field back.
                if (LoanInfoActivity.this.payInAdvanceUpdating) {
                    return;
                }
                LoanInfoActivity.this.loanAmountUpdating = true;
                // Mirror of the down-payment watcher: a loan of 80000 on a total of 100000 sets
                // the down payment to 20000.
                LoanInfoActivity.this.cvPayInAdvance.setText(NumberUtil.formatInteger(LoanInfoActivity.this.totalPrice - amount));
                LoanInfoActivity.this.cvPayInAdvance.getInput().setSelection(LoanInfoActivity.this.cvPayInAdvance.getInput_().length());
                LoanInfoActivity.this.loanAmountUpdating = false;
            }
        });
        // Presets the repayment method to the dictionary entry with id "0". If several entries
        // match, the last one wins, and if none match, the field stays empty until the user picks
        // one.
        for (DictionaryResult.Dictionary dictionary : DictHelper.getInstance().get("LoanRepaymentType").getItems()) {
            if ("0".equals(dictionary.getId())) {
                this.repaymentMethodDict = dictionary;
                this.cvRepaymentMethod.setText(dictionary.getText());
            }
        }
        // Loads the car order first. The loan info is loaded from its success callback, or
        // directly when there is no main order.
        loadCarOrder();
        // Created once here and reused by both pickers in onViewClicked.
        this.dictDialog = new DictListBottomDialog(this.mContext);
        // 落户单位 opens the unit list, which answers with event 48 (onMessageReceived).
        this.cvSettledUnit.setOnClickListener(view -> {
            Intent intent = new Intent(this.mContext, SettledUnitActivity.class);
            intent.putExtra("data", this.settleDownResult);
            startActivity(intent);
        });
        this.cvAnnualIncome.setInputType(5);
        this.cvPayInAdvance.setInputType(5);
        this.cvLoanAmount.setInputType(5);
    }

    @Override
    public int getLayoutId() {
        return 2131558442;
    }

    /**
     * Back goes through the same exit path as the toolbar's left button, so leaving an editable
     * loan with flag "0" saves it first.
     */
    @Override
    public void onBackPressed() {
        handleExit();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registered from creation until onDestroy, so a unit chosen while this screen is in the
        // background is still delivered here on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        // Only event 48 is handled. Its object is cast to SettleDownResult and replaces both the
        // current unit and its displayed name.
        if (messageEvent.what == 48) {
            this.settleDownResult = (SettleDownResult) messageEvent.obj;
            this.cvSettledUnit.setText(this.settleDownResult.getName());
        }
    }

    /**
     * The submit id needs the car order first, then runs validateInput and submits finally only
     * when no message comes back. The other two ids open the shared dictionary dialog for the term
     * or the repayment method.
     */
    @OnClick({2131362965, 2131362075, 2131362095})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == 2131362965) {
            if (this.carOrderInfo == null) {
                showToast("未请求到车辆数据");
                return;
            }
            if (TextUtils.isEmpty(validateInput())) {
                submitLoan(true);
            } else {
                showToast(validateInput());
            }
        } else if (id == 2131362075) {
            this.dictDialog.setItems(DictHelper.getInstance().get("LoanTermType").getItems());
            this.dictDialog.setItemListener((dialog, position, item) -> {
                // The picked entry is read back from the dictionary by position, not from the item
                // argument, so the dialog list and the dictionary must keep the same order.
                LoanInfoActivity.this.loanTermDict = (DictionaryResult.Dictionary) DictHelper.getInstance().get("LoanTermType").getItems().get(position);
                LoanInfoActivity.this.cvLoanTerm.setText(LoanInfoActivity.this.loanTermDict.getText());
                dialog.dismiss();
            });
            this.dictDialog.show();
        } else if (id == 2131362095) {
            this.dictDialog.setItems(DictHelper.getInstance().get("LoanRepaymentType").getItems());
            this.dictDialog.setItemListener((dialog, position, item) -> {
                // Uses the same position-based lookup as the term picker, against the
                // repayment-type dictionary.
                LoanInfoActivity.this.repaymentMethodDict = (DictionaryResult.Dictionary) DictHelper.getInstance().get("LoanRepaymentType").getItems().get(position);
                LoanInfoActivity.this.cvRepaymentMethod.setText(LoanInfoActivity.this.repaymentMethodDict.getText());
                dialog.dismiss();
            });
            this.dictDialog.show();
        }
    }
}
