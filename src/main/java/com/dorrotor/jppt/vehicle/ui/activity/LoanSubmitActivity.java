/*
 * Shows a loan application's four sections with their completion state, opens each section's
 * editor, and submits the application for auditing. On start, loadApplication fetches the
 * application either by the "id" extra or, when there is none, by the logged-in user's id. It
 * stores the result and its id, then draws it through updateStatusViews; any load failure closes
 * the screen. Network calls run on the io scheduler, deliver on the main thread and are added to
 * rxDisposable. The activity registers with EventBus in onCreate, reloads the application when a
 * what-41 event arrives, and on destroy posts a what-49 event and then unregisters.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.R;
import com.dorrotor.hlbaselibrary.dialog.ListBottomDialog;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.vehicle.model.result.LoanApplication;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jppt.vehicle.view.VerticalTextView;

import app.vehicle.api.VehicleApiManager;
import app.vehicle.loan.LoanFlagChoiceListener;

import app.user.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanSubmitActivity extends TruckBaseActivity {
    @BindView(2131362090)
    public CardView cvReason;
    @BindView(2131362352)
    public ImageView ivCreditStatusIcon;
    @BindView(2131362354)
    public ImageView ivEmergencyStatusIcon;
    @BindView(2131362360)
    public ImageView ivLoanInfoStatusIcon;
    @BindView(2131362365)
    public ImageView ivPersonalStatusIcon;
    /**
     * Last application received from the server. It stays null until a load succeeds, and the
     * section handlers in onClick ignore clicks until then.
     */
    public LoanApplication loanApplication;
    /**
     * Zero until an application loads. It is used for submitting, for the audit-progress screen
     * and for event-driven reloads.
     */
    public long loanId;
    @BindView(2131362852)
    public TextView tvCheckReason;
    @BindView(2131362865)
    public VerticalTextView tvCreditModify;
    @BindView(2131362882)
    public VerticalTextView tvEmergencylModify;
    @BindView(2131362901)
    public VerticalTextView tvLoanInfoModify;
    @BindView(2131362926)
    public VerticalTextView tvPersonalModify;
    @BindView(2131362937)
    public TextView tvReasonText;
    @BindView(2131362965)
    public TextView tvSubmit;
    /**
     * Starts as true until updateStatusViews recomputes it from the status code. Each section
     * editor receives it to allow or forbid changes.
     */
    public boolean editable = true;

    /**
     * Static accessors that the anonymous Rx callbacks use to reach the activity's state. Each
     * setter returns the value it stored.
     */
    public static long setLoanId(LoanSubmitActivity loanSubmitActivity, long id) {
        loanSubmitActivity.loanId = id;
        return id;
    }

    public static LoanApplication getLoanApplication(LoanSubmitActivity loanSubmitActivity) {
        return loanSubmitActivity.loanApplication;
    }

    public static boolean isEditable(LoanSubmitActivity loanSubmitActivity) {
        return loanSubmitActivity.editable;
    }

    public static LoanApplication setLoanApplication(LoanSubmitActivity loanSubmitActivity, LoanApplication loanApplication) {
        loanSubmitActivity.loanApplication = loanApplication;
        return loanApplication;
    }

    public static void showApplication(LoanSubmitActivity loanSubmitActivity, LoanApplication loanApplication) {
        loanSubmitActivity.updateStatusViews(loanApplication);
    }

    /**
     * Each show* helper from here on only passes its message to showToast; they differ only in
     * which call site uses them.
     */
    public static void showLoadFailure(LoanSubmitActivity loanSubmitActivity, String message) {
        loanSubmitActivity.showToast(message);
    }

    public static void showLoadError(LoanSubmitActivity loanSubmitActivity, String message) {
        loanSubmitActivity.showToast(message);
    }

    public static void showUserLoadFailure(LoanSubmitActivity loanSubmitActivity, String message) {
        loanSubmitActivity.showToast(message);
    }

    public static void showUserLoadError(LoanSubmitActivity loanSubmitActivity, String message) {
        loanSubmitActivity.showToast(message);
    }

    public static void showSubmitSuccess(LoanSubmitActivity loanSubmitActivity, String message) {
        loanSubmitActivity.showToast(message);
    }

    public static void showSubmitFailure(LoanSubmitActivity loanSubmitActivity, String message) {
        loanSubmitActivity.showToast(message);
    }

    public static Context contextOf(LoanSubmitActivity loanSubmitActivity) {
        return loanSubmitActivity.mContext;
    }

    /**
     * Opens without an id, so loadApplication falls back to the current user's application.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoanSubmitActivity.class));
    }

    /**
     * The id is sent as a long extra, and -1 is the no-id marker that loadApplication checks for.
     */
    public static void startWithId(Context context, long id) {
        Intent intent = new Intent(context, LoanSubmitActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Status codes 1, 41 and 51 show the audit-memo card, and codes 0, 1, 41 and 51 make the
     * sections editable. Codes 10 to 14 and 50 grey out the four modify labels and disable submit;
     * any other code enables the labels and enables submit only when all four sections are
     * complete. For example, code 41 with the loan section incomplete shows the memo, stays
     * editable and leaves submit disabled.
     */
    public final void updateStatusViews(LoanApplication loanApplication) {
        if (loanApplication.getStatusCode().equals("1") || loanApplication.getStatusCode().equals("41") || loanApplication.getStatusCode().equals("51")) {
            // The values 0 and 8 are View.VISIBLE and View.GONE.
            this.cvReason.setVisibility(0);
            this.tvReasonText.setText(loanApplication.getAuditMemo());
        } else {
            this.cvReason.setVisibility(8);
        }
        this.editable = loanApplication.getStatusCode().equals("0") || loanApplication.getStatusCode().equals("1") || loanApplication.getStatusCode().equals("41") || loanApplication.getStatusCode().equals("51");
        if (loanApplication.getStatusCode().equals("10") || loanApplication.getStatusCode().equals("11") || loanApplication.getStatusCode().equals("12") || loanApplication.getStatusCode().equals("13") || loanApplication.getStatusCode().equals("14") || loanApplication.getStatusCode().equals("50")) {
            this.tvPersonalModify.setTextColor(Color.parseColor("#CCCCCC"));
            this.tvEmergencylModify.setTextColor(Color.parseColor("#CCCCCC"));
            this.tvCreditModify.setTextColor(Color.parseColor("#CCCCCC"));
            this.tvLoanInfoModify.setTextColor(Color.parseColor("#CCCCCC"));
            this.tvSubmit.setEnabled(false);
        } else {
            this.tvPersonalModify.setTextColor(ContextCompat.getColor(this.mContext, 2131099810));
            this.tvPersonalModify.setEnabled(true);
            this.tvEmergencylModify.setTextColor(ContextCompat.getColor(this.mContext, 2131099810));
            this.tvEmergencylModify.setEnabled(true);
            this.tvCreditModify.setTextColor(ContextCompat.getColor(this.mContext, 2131099810));
            this.tvCreditModify.setEnabled(true);
            this.tvLoanInfoModify.setTextColor(ContextCompat.getColor(this.mContext, 2131099810));
            this.tvLoanInfoModify.setEnabled(true);
            // Submit requires every one of the four sections to report itself complete.
            if (loanApplication.emecIsOk() && loanApplication.infoIsOk() && loanApplication.creditIsOk() && loanApplication.loanIsOk()) {
                this.tvSubmit.setEnabled(true);
            } else {
                this.tvSubmit.setEnabled(false);
            }
        }
        // For each section, a flag code of "1" means it is filled in: its status icon is shown and
        // the label gets the text for an existing section. Any other value hides the icon and
        // shows the text for an unfilled section in the primary color. These colors replace the
        // ones set above, so a locked status still shows the primary color on an unfilled section.
        if ("1".equals(loanApplication.getLoanFlagCode())) {
            this.ivLoanInfoStatusIcon.setVisibility(0);
            this.tvLoanInfoModify.setTextColor(ContextCompat.getColor(this.mContext, 2131099810));
            this.tvLoanInfoModify.setText("点击修改");
        } else {
            this.ivLoanInfoStatusIcon.setVisibility(8);
            this.tvLoanInfoModify.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorPrimary));
            this.tvLoanInfoModify.setText("点击完善");
        }
        if ("1".equals(loanApplication.getEmecFlagCode())) {
            this.ivEmergencyStatusIcon.setVisibility(0);
            this.tvEmergencylModify.setTextColor(ContextCompat.getColor(this.mContext, 2131099810));
            this.tvEmergencylModify.setText("点击修改");
        } else {
            this.ivEmergencyStatusIcon.setVisibility(8);
            this.tvEmergencylModify.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorPrimary));
            this.tvEmergencylModify.setText("点击完善");
        }
        if ("1".equals(loanApplication.getCreditFlagCode())) {
            this.ivCreditStatusIcon.setVisibility(0);
            this.tvCreditModify.setTextColor(ContextCompat.getColor(this.mContext, 2131099810));
            this.tvCreditModify.setText("点击修改");
        } else {
            this.ivCreditStatusIcon.setVisibility(8);
            this.tvCreditModify.setTextColor(ContextCompat.getColor(this.mContext , R.color.colorPrimary));
            this.tvCreditModify.setText("点击完善");
        }
        if ("1".equals(loanApplication.getInfoFlagCode())) {
            this.ivPersonalStatusIcon.setVisibility(0);
            this.tvPersonalModify.setTextColor(ContextCompat.getColor(this.mContext, 2131099810));
            this.tvPersonalModify.setText("点击修改");
            return;
        }
        this.ivPersonalStatusIcon.setVisibility(8);
        this.tvPersonalModify.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorPrimary));
        this.tvPersonalModify.setText("点击完善");
    }

    public final void loadApplication() {
        // The progress bar started here is stopped in every callback of whichever request runs
        // below.
        ProgressDialogManager.startProgressBar(this.mContext);
        // A missing Intent, a missing extra and an explicit -1 all take the user-based path.
        if (getIntent() == null || getIntent().getLongExtra("id", -1L) == -1) {
            // No id passed: load the current user's application
            HashMap hashMap = new HashMap();
            // The request map carries only the user's id, and the reply is treated as the
            // application to show.
            hashMap.put("uid", UserSession.getUserInfo().getLongUserId());
            this.rxDisposable.add(VehicleApiManager.getApi().createLoanApply(hashMap).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<LoanApplication>>() {
                @Override
                public void accept(CommonResponse<LoanApplication> commonResponse) throws Exception {
                    ProgressDialogManager.stopProgressBar();
                    if (commonResponse.codeSuccess()) {
                        // The id is taken from the response so that later submit and reload calls
                        // target this same application.
                        LoanSubmitActivity.setLoanId(LoanSubmitActivity.this, commonResponse.getData().getId());
                        LoanSubmitActivity.setLoanApplication(LoanSubmitActivity.this, commonResponse.getData());
                        LoanSubmitActivity.showApplication(LoanSubmitActivity.this, LoanSubmitActivity.getLoanApplication(LoanSubmitActivity.this));
                        return;
                    }
                    // A failure code or a network error closes the screen, because there is
                    // nothing to show.
                    LoanSubmitActivity.showUserLoadFailure(LoanSubmitActivity.this, commonResponse.getMesg());
                    LoanSubmitActivity.this.finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ProgressDialogManager.stopProgressBar();
                    LoanSubmitActivity.showUserLoadError(LoanSubmitActivity.this, throwable.getMessage());
                    LoanSubmitActivity.this.finish();
                }
            }));
            return;
        }
        // Explicit-id path: the stored loanId is replaced by the one returned from the server once
        // the load succeeds.
        this.loanId = getIntent().getLongExtra("id", -1L);
        this.rxDisposable.add(VehicleApiManager.getApi().getLoanApplyById(this.loanId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<LoanApplication>>() {
            @Override
            public void accept(CommonResponse<LoanApplication> commonResponse) throws Exception {
                ProgressDialogManager.stopProgressBar();
                if (commonResponse.codeSuccess()) {
                    LoanSubmitActivity.setLoanId(LoanSubmitActivity.this, commonResponse.getData().getId());
                    LoanSubmitActivity.setLoanApplication(LoanSubmitActivity.this, commonResponse.getData());
                    LoanSubmitActivity.showApplication(LoanSubmitActivity.this, LoanSubmitActivity.getLoanApplication(LoanSubmitActivity.this));
                    return;
                }
                LoanSubmitActivity.showLoadFailure(LoanSubmitActivity.this, commonResponse.getMesg());
                LoanSubmitActivity.this.finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ProgressDialogManager.stopProgressBar();
                LoanSubmitActivity.showLoadError(LoanSubmitActivity.this, throwable.getMessage());
                LoanSubmitActivity.this.finish();
            }
        }));
    }

    @Override
    public void initView() {
        loadApplication();
    }

    /**
     * Branches on the view id. The audit-reason view opens the progress screen, the four modify
     * labels open their section editors, and the submit label sends the application to auditing.
     */
    @OnClick({2131362926, 2131362882, 2131362865, 2131362901, 2131362852, 2131362965})
    public void onClick(View view) {
        int id = view.getId();
        // The nested checks read from the inside out: the id that fails a check falls through to
        // the handler below that inner block, so the audit-reason handler sits at the very end.
        // Ids not listed return at the innermost check.
        if (id != 2131362852) {
            if (id != 2131362865) {
                if (id != 2131362882) {
                    if (id != 2131362901) {
                        if (id != 2131362926) {
                            if (id != 2131362965) {
                                return;
                            }
                            // Submit sends only the loan id. A success closes the screen, while a
                            // failure code keeps it open with a toast.
                            ProgressDialogManager.startProgressBar(this.mContext);
                            HashMap hashMap = new HashMap();
                            hashMap.put("id", this.loanId);
                            this.rxDisposable.add(VehicleApiManager.getApi().submitLoanApplyToAuditing(hashMap).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse>() {
                                @Override
                                public void accept(CommonResponse commonResponse) throws Exception {
                                    ProgressDialogManager.stopProgressBar();
                                    if (commonResponse.codeSuccess()) {
                                        LoanSubmitActivity.showSubmitSuccess(LoanSubmitActivity.this, "提交成功");
                                        LoanSubmitActivity.this.finish();
                                        return;
                                    }
                                    LoanSubmitActivity.showSubmitFailure(LoanSubmitActivity.this, "提交失败");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ProgressDialogManager.stopProgressBar();
                                    LoanSubmitActivity.this.showToast(throwable.getMessage());
                                }
                            }));
                            return;
                        }
                        // Personal section: opens the user-info editor with the section id, the
                        // application id as a string, the editable flag and the section's flag
                        // code.
                        LoanApplication loanApplication = this.loanApplication;
                        if (loanApplication == null) {
                            return;
                        }
                        TruckLoadUserActivity.launch(this.mContext, loanApplication.getInfoId(), String.valueOf(this.loanApplication.getId()), this.editable, this.loanApplication.getInfoFlagCode());
                        return;
                    } else if (this.loanApplication == null) {
                        return;
                    } else {
                        // The loan-info section depends on the associated order. With no order, a
                        // two-item bottom list lets the user pick, and LoanFlagChoiceListener
                        // handles the choice; otherwise the order's status decides whether editing
                        // is allowed and its kind decides where to go.
                        ProgressDialogManager.startProgressBar(this.mContext);
                        this.rxDisposable.add(VehicleApiManager.getApi().getApplyAssociatedOrder(this.loanApplication.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                            boolean canEdit;
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                if (response.getData() == null) {
                                    // No loan info yet: let the user choose how to settle
                                    ListBottomDialog listBottomDialog = new ListBottomDialog(this.mContext);
                                    listBottomDialog.initView();
                                    listBottomDialog.addItem("落户个人");
                                    listBottomDialog.addItem("落户车队");
                                    listBottomDialog.setItemSelectedListener(new LoanFlagChoiceListener(this));
                                    listBottomDialog.show();
                                    return;
                                }
                                // Uses the same editable status set as updateStatusViews (0, 1, 41
                                // and 51), but applied to the order's own status rather than the
                                // application's.
                                if (!response.getData().getStatusCode().equals("0") && !response.getData().getStatusCode().equals("1") && !response.getData().getStatusCode().equals("41") && !response.getData().getStatusCode().equals("51")) {
                                    canEdit = false;
                                } else {
                                    canEdit = true;
                                }
                                if (response.getData().isCompany()) {
                                    LoanInfoActivity.start(this.mContext, response.getData().getLoanId(), String.valueOf(this.loanApplication.getId()), canEdit, response.getData().getLoanFlagCode(), response.getData().getMainOrderId());
                                    return;
                                } else if (response.getData().isPersonal()) {
                                    // A personal order opens the form only when its status code,
                                    // parsed as an int, is at least 3. For example, "3" or "5"
                                    // opens it, while "2" shows a toast asking the user to wait
                                    // for the platform to confirm the loan amount.
                                    if (Integer.parseInt(response.getData().getOrderStatusCode()) >= 3) {
                                        LoanInfoActivity.start(this.mContext, response.getData().getLoanId(), String.valueOf(this.loanApplication.getId()), canEdit, response.getData().getLoanFlagCode(), response.getData().getMainOrderId());
                                        return;
                                    } else {
                                        showToast("请等待平台确认贷款额度");
                                        return;
                                    }
                                } else {
                                    showToast("数据错误：既不是落户公司也不是落户个人！");
                                    return;
                                }
                            }
                            // A failure code shows the server's message and keeps the screen as it
                            // is.
                            showToast(response.getMesg());
                        }, throwable -> {
                            ProgressDialogManager.stopProgressBar();
                            showToast(throwable.getMessage());
                        }));
                        return;
                    }
                }
                // Emergency-contact section: follows the same pattern as the personal one and does
                // nothing before an application has loaded.
                LoanApplication loanApplication2 = this.loanApplication;
                if (loanApplication2 == null) {
                    return;
                }
                EmergencyContactActivity.start(this.mContext, loanApplication2.getEmecId(), String.valueOf(this.loanApplication.getId()), this.editable, this.loanApplication.getEmecFlagCode());
                return;
            }
            // Credit section: follows the same pattern, using the credit section's id and flag
            // code.
            LoanApplication loanApplication3 = this.loanApplication;
            if (loanApplication3 == null) {
                return;
            }
            CreditInfoActivity.start(this.mContext, loanApplication3.getCreditId(), String.valueOf(this.loanApplication.getId()), this.editable, this.loanApplication.getCreditFlagCode());
            return;
        }
        // The audit-reason view opens verification progress for loanId without checking that an
        // application has loaded.
        VerifyProcessActivity.start(this.mContext, this.loanId);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registering here lets onMessageReceived receive events for the activity's whole life,
        // and onDestroy undoes it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a what-49 event to the other subscribers before this activity stops listening.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(49));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        // A what-41 event refetches by the current loanId and redraws the screen. A failed fetch
        // closes the screen, while a failure code leaves the earlier data on display.
        if (messageEvent.what == 41) {
            this.rxDisposable.add(VehicleApiManager.getApi().getLoanApplyById(this.loanId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<LoanApplication>>() {
                @Override
                public void accept(CommonResponse<LoanApplication> commonResponse) throws Exception {
                    ProgressDialogManager.stopProgressBar();
                    if (commonResponse.codeSuccess()) {
                        LoanSubmitActivity.setLoanId(LoanSubmitActivity.this, commonResponse.getData().getId());
                        LoanSubmitActivity.setLoanApplication(LoanSubmitActivity.this, commonResponse.getData());
                        LoanSubmitActivity.showApplication(LoanSubmitActivity.this, LoanSubmitActivity.getLoanApplication(LoanSubmitActivity.this));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LoanSubmitActivity.this.finish();
                }
            }));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558444;
    }
}
