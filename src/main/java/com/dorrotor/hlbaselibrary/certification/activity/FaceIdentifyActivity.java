/*
 * Runs a certification flow after a face capture. onCreate reads the request and flags from the
 * Intent into the fields, and the other methods read those fields. With faceSwitch on, the base
 * liveness screen captures a face. saveImage stores the best frame, uploads it and hands the file
 * result to verifyFaceResult, which checks the face against the identity. With faceSwitch off,
 * onCreate calls verifyFaceResult(null) straight away. A passing check either resubmits the whole
 * certification request with the photo id or submits the photo id alone. userType and
 * authenticateIdentity then choose a chain of role registrations and checks for a bank card,
 * billing info or vehicle. Each API callback runs on the main thread and continues the chain,
 * shows a dialog, or ends the screen with finish or finishWithCancel.
 */
package com.dorrotor.hlbaselibrary.certification.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;
import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;
import com.dorrotor.hlbaselibrary.certification.model.request.CompanyCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.request.IndividualCertificationRequest;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.OwnerRequest;
import com.dorrotor.hlbaselibrary.model.request.PoliceVerifyRequest;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.LogoutUtil;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;

import app.net.api.ApiManager;
import app.certification.verify.FaceRetryListener;
import app.certification.verify.FaceBankCardListener;
import app.certification.verify.FaceRetryOnlyListener;
import app.certification.verify.FaceToBillingListener;
import app.certification.verify.FaceDismissListener;
import app.certification.verify.FaceToCarInfoListener;
import app.certification.verify.FaceVehicleListener;
import app.certification.verify.FaceBankCardRetryListener;

import app.user.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 人脸采集页面
 */
public class FaceIdentifyActivity extends FaceLivenessActivity {
    /**
     * Set in onCreate only when the "data" extra is a CompanyCertificationRequest. onCreate uses
     * an else-if, so at most one of this field and individualRequest is non-null.
     */
    public CompanyCertificationRequest companyRequest;
    public IndividualCertificationRequest individualRequest;
    /**
     * Read from the "verified" extra, default false. When true, a passing face check resubmits the
     * full certification request. When false, only the photo id list goes through
     * submitFaceVerifiedList.
     */
    public boolean verified = false;
    /**
     * Defaults to true both here and for a missing extra. It chooses which of the two userType
     * switches runs after a certification or face submission succeeds.
     */
    public boolean authenticateIdentity = true;
    /**
     * When false, onCreate skips the camera and calls verifyFaceResult(null) at once, and
     * onLivenessCompletion shows no timeout toasts.
     */
    public boolean faceSwitch = true;
    /**
     * Stays -1 when the "userType" extra is missing. -1 matches no case in any switch here, so
     * after a successful submit those steps do nothing further.
     */
    public int userType = -1;
    /**
     * realName and idNo are filled by verifyFaceResult just before the police-verify request. They
     * are assigned only on some branches, so a branch that sets neither keeps the value from an
     * earlier call, or null.
     */
    public String realName;
    public String idNo;

    /**
     * 实名认证请求
     *
     * @param request 请求参数
     */
    @SuppressLint("CheckResult")
    public final void submitIndividualCertification(IndividualCertificationRequest request) {
        // Opened here and closed as the first step of the success consumer.
        ProgressDialogManager.startProgressBar(this);
        // A network error goes to the application's RxJava error handler, which stops the progress
        // bar; the screen stays open.
        ApiManager.getService().submitPersonalCertification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    // On success the user profile refresh and event 16 go out first. Then one of
                    // two userType switches picks the next request.
                    if (response.codeSuccess()) {
                        // Runs alongside whatever request the switch below starts. Its callback
                        // also calls stopProgressBar, so it can close a bar that the next step has
                        // just opened.
                        refreshUserInfo();
                        EventBus.getDefault().post(new MessageEvent(16));
                        // Without authenticateIdentity, types 1, 3 and 4 go straight to the
                        // bank-card check with type 0. Type 0 first asks about the driver role.
                        // Any other value matches no case.
                        if (!authenticateIdentity) {
                            switch (userType) {
                                case 1:
                                case 3:
                                case 4:
                                    checkBankBinding(0);
                                    break;
                                case 0:
                                    checkDriverRoleAndPrompt();
                                    break;
                            }
                        } else {
                            // With authenticateIdentity, each type starts its own registration.
                            // Type 1 instead opens DriverCertificationActivity, posts event 17 and
                            // closes this screen. Type 5 submits the personal auth and logs the
                            // user out.
                            switch (userType) {
                                case 0:
                                    submitOwnerTypeZero();
                                    break;
                                case 1:
                                    startActivity(new Intent(this, DriverCertificationActivity.class));
                                    EventBus.getDefault().post(new MessageEvent(17));
                                    finish();
                                    break;
                                case 3:
                                    submitShipOwnerRecord();
                                    break;
                                case 4:
                                    submitBankCardRecord();
                                    break;
                                case 5:
                                    logoutAndRedirect();
                                    break;
                            }
                        }
                    } else {
                        // Closes with a plain finish, so event 18 is not posted here, unlike
                        // finishWithCancel.
                        finish();
                        ToastUtils.showShort(response.getErrorMessage());
                    }
                });
    }

    /**
     * 用户人脸识别认证成功后，根据采集的人脸信息与公安部数据库相匹配,匹配到之后上传人脸照片ID
     *
     * @param fileResult 人脸照片信息
     */
    @SuppressLint("CheckResult")
    public final void verifyFaceResult(FileResult fileResult) {
        // The identity is taken from the individual request's id card first, then from the company
        // request's business id card, then from the session. For example, a run with only a
        // company request whose business card is set verifies against that card's name and number.
        if (individualRequest != null && individualRequest.getIdCardInfo() != null) {
            idNo = individualRequest.getIdCardInfo().getIdNo();
            realName = individualRequest.getIdCardInfo().getName();
        } else if (companyRequest != null && companyRequest.getBizIdCardInfo() != null) {
            idNo = companyRequest.getBizIdCardInfo().getIdNo();
            realName = companyRequest.getBizIdCardInfo().getName();
        } else {
            // Session fallback when neither request carries a card. A session user with classify 1
            // uses the business name, and the id number comes from the enterprise extension's
            // business card.
            if (UserSession.getUserInfo().getUserInfo() != null && 1 == UserSession.getUserInfo().getUserInfo().getUserClassify()) {
                realName = UserSession.getUserInfo().getUserInfo().getBizName();
                if (UserSession.getUserInfo().getEntExtInfo() != null && UserSession.getUserInfo().getEntExtInfo().getBizIdCardInfo() != null) {
                    // The id number is set only when both the enterprise extension and its card
                    // exist. Otherwise idNo keeps its earlier value.
                    idNo = UserSession.getUserInfo().getEntExtInfo().getBizIdCardInfo().getIdNo();
                }
            } else {
                // Any classify other than 1, or a missing inner user info, reads the cert number
                // through getUserInfo(). The cert number is read only when the inner user info
                // is present.
                realName = UserSession.getUserInfo().getRealname();
                if (UserSession.getUserInfo().getUserInfo() != null) {
                    idNo = UserSession.getUserInfo().getUserInfo().getCertNo();
                }
            }

        }


        // fileResult is null when onCreate calls this with faceSwitch off, so the face comparison
        // is skipped entirely.
        if (fileResult != null) {
            // The request carries the id number, the uploaded photo's file id and the name, in
            // that order.
            ApiManager.getService().verifyPersonFace(new PoliceVerifyRequest(idNo, fileResult.getId(), realName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The score must be strictly above 85: 86 passes and 85 fails. A failed
                        // response code also takes the failure branch, whatever the score.
                        if (response.codeSuccess() && response.getData() > 85) {
                            ToastUtils.showShort("验证成功 相似度为" + String.valueOf(response.getData()));
                            // A one-element list holding the uploaded file's id. This list is what
                            // both submit paths send.
                            List<String> faceVerifiedGidList = new ArrayList<>();
                            faceVerifiedGidList.add(fileResult.getId());
                            // With verified set, the list is attached to the request's id card
                            // info before the full request is resubmitted. The company request is
                            // checked first, though onCreate sets only one of the two.
                            if (verified) {
                                if (companyRequest != null) {
                                    companyRequest.getBizIdCardInfo().setFaceVerifiedGidList(faceVerifiedGidList);
                                    submitCompanyCertification(companyRequest);
                                } else if (individualRequest != null) {
                                    individualRequest.getIdCardInfo().setFaceVerifiedGidList(faceVerifiedGidList);
                                    submitIndividualCertification(individualRequest);
                                }
                            } else {
                                // Without verified, only the photo id list is sent, and the
                                // userType routing happens in submitFaceVerifiedList instead.
                                submitFaceVerifiedList(faceVerifiedGidList);
                            }
                        } else {
                            ToastUtils.showShort("人脸验证失败相似度为" + String.valueOf(response.getData()));
                            // Closes the progress bar that saveImage opened before the upload,
                            // then ends the screen without event 18.
                            ProgressDialogManager.stopProgressBar();
                            finish();
                        }
                    }, throwable -> {
                        // A request error also closes the screen, and the throwable is logged and
                        // passed to the shared error handler.
                        finish();
                        LogUtils.e("faceIdentify---验证失败t" + throwable.getMessage());
                        NetworkErrorHandler.handleThrowable(throwable);
                    });
        } else {
            // No photo: with verified set, the request is resubmitted unchanged, without a face
            // list. Otherwise a toast is shown and the screen stays open.
            if (verified) {
                if (companyRequest != null) {
                    submitCompanyCertification(companyRequest);
                } else if (individualRequest != null) {
                    submitIndividualCertification(individualRequest);
                }
            } else {
                ToastUtils.showShort("未知流程");
            }

        }


    }

    /**
     * 北斗用户认证，成功后退出登录
     */
    @SuppressLint("CheckResult")
    public final void logoutAndRedirect() {
        // The payload is built from the session user's id, phone as account, and real name.
        Map<String, Object> params = new HashMap<>();
        params.put("id", UserSession.getUserInfo().getUserId());
        params.put("account", UserSession.getUserInfo().getPhone());
        params.put("realname", UserSession.getUserInfo().getRealname());
        ProgressDialogManager.startProgressBar(this);
        ApiManager.getService().addPersonalAuth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    // The LogoutUtil is created while the session still exists. The session is
                    // then cleared before toLoginActivity runs and onDestroy is called on its
                    // result.
                    if (response.codeSuccess()) {
                        LogoutUtil logoutUtil = new LogoutUtil(this);
                        UserSession.logout();
                        logoutUtil.toLoginActivity().onDestroy();
                    } else {
                        // A failed response or a request error both post event 18 and close the
                        // screen.
                        finishWithCancel();
                    }
                }, throwable -> {
                    finishWithCancel();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    /**
     * 个人用户提交 OwnerRequest 认证
     */
    @SuppressLint("CheckResult")
    public final void submitOwnerTypeZero() {
        // Sends OwnerRequest with the session user id and 0 to the personal owner endpoint. On
        // success the flow moves to the driver-role prompt.
        ProgressDialogManager.startProgressBar(this);
        ApiManager.getService().applyPersonalOwnerRegister(new OwnerRequest(UserSession.getUserInfo().getUserId(), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        checkDriverRoleAndPrompt();
                    } else {
                        finishWithCancel();
                    }
                }, throwable -> {
                    finishWithCancel();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    /**
     * 企业用户提交 OwnerRequest 认证
     */
    @SuppressLint("CheckResult")
    public final void submitOwnerTypeOne() {
        // Same shape as submitOwnerTypeZero, but uses 1 and the enterprise endpoint. On success it
        // checks bank binding with type 1, the bank-account dialog.
        ProgressDialogManager.startProgressBar(this);
        ApiManager.getService().applyEnterpriseOwnerRegister(new OwnerRequest(UserSession.getUserInfo().getUserId(), 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        checkBankBinding(1);
                    } else {
                        finishWithCancel();
                    }
                }, throwable -> {
                    finishWithCancel();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    /**
     * 企业用户货方认证
     */
    @SuppressLint("CheckResult")
    public final void submitVehicleOwnerRecord() {
        // Posts only the user id to the consignor endpoint. On success it skips the bank check and
        // goes straight to the billing-info check.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserSession.getUserInfo().getUserId());
        ProgressDialogManager.startProgressBar(this);
        ApiManager.getService().registerConsignor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        checkInvoiceBinding();
                    } else {
                        finishWithCancel();
                    }
                }, throwable -> {
                    finishWithCancel();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    /**
     * 企业用户船方认证
     */
    @SuppressLint("CheckResult")
    public final void submitBankAccountRecord() {
        // Vessel-owner endpoint with the user id. On success it goes to the bank check with type
        // 1, which leads on to the billing-info check.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserSession.getUserInfo().getUserId());
        ProgressDialogManager.startProgressBar(this);
        ApiManager.getService().applyVesselOwnerRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        checkBankBinding(1);
                    } else {
                        finishWithCancel();
                    }
                }, throwable -> {
                    finishWithCancel();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    /**
     * 个人用户船方认证
     */
    @SuppressLint("CheckResult")
    public final void submitBankCardRecord() {
        // Same endpoint and payload as submitBankAccountRecord. The only difference is that
        // success continues with bank check type 0, the bank-card path.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserSession.getUserInfo().getUserId());
        ProgressDialogManager.startProgressBar(this);
        ApiManager.getService().applyVesselOwnerRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        checkBankBinding(0);
                    } else {
                        finishWithCancel();
                    }
                }, throwable -> {
                    finishWithCancel();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    /**
     * 个人用户货方认证
     */
    @SuppressLint("CheckResult")
    public final void submitShipOwnerRecord() {
        // Same endpoint and payload as submitVehicleOwnerRecord, but success continues with bank
        // check type 0 instead of the billing-info check.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserSession.getUserInfo().getUserId());
        ProgressDialogManager.startProgressBar(this);
        ApiManager.getService().registerConsignor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        checkBankBinding(0);
                    } else {
                        finishWithCancel();
                    }
                }, throwable -> {
                    finishWithCancel();
                    NetworkErrorHandler.handleThrowable(throwable);
                });

    }

    /**
     * 实名人脸提交
     *
     * @param faceVerifiedGidList 人脸照片ID的信息
     */
    @SuppressLint("CheckResult")
    public final void submitFaceVerifiedList(List<String> faceVerifiedGidList) {
        // The map holds the session user id and the photo id list. The same list is passed on to
        // the retry dialog, so a retry sends identical data.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserInfo().getUserId());
        map.put("faceVerifiedGidList", faceVerifiedGidList);
        ProgressDialogManager.startProgressBar(this);
        ApiManager.getService().submitFaceVerification(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        // Only with authenticateIdentity does the userType switch run. Without it,
                        // a successful submit ends the screen through finishWithCancel.
                        if (authenticateIdentity) {
                            switch (userType) {
                                case 1:
                                    startActivity(new Intent(this, DriverCertificationActivity.class));
                                    EventBus.getDefault().post(new MessageEvent(17));
                                    finish();
                                    break;
                                case 0:
                                    submitOwnerTypeZero();
                                    break;
                                case 2:
                                    submitOwnerTypeOne();
                                    break;
                                case 3:
                                    // Types 3, 4 and 5 choose by the session user's classify. 0
                                    // takes the personal variant, 1 the enterprise variant, and
                                    // anything else, or missing user info, only shows a toast. For
                                    // example, type 4 with classify 1 runs
                                    // submitBankAccountRecord, then bank check type 1.
                                    if (UserSession.getUserInfo().getUserInfo() != null) {
                                        if (UserSession.getUserInfo().getUserInfo().getUserClassify() == 0) {
                                            submitShipOwnerRecord();
                                        } else if (UserSession.getUserInfo().getUserInfo().getUserClassify() == 1) {
                                            submitVehicleOwnerRecord();
                                        } else {
                                            ToastUtils.showShort("用户未实名，无法认证货方");
                                        }
                                    } else {
                                        ToastUtils.showShort("用户未实名，无法认证货方");
                                    }
                                    break;
                                case 4:
                                    if (UserSession.getUserInfo().getUserInfo() != null) {
                                        if (UserSession.getUserInfo().getUserInfo().getUserClassify() == 0) {
                                            submitBankCardRecord();
                                        } else if (UserSession.getUserInfo().getUserInfo().getUserClassify() == 1) {
                                            submitBankAccountRecord();
                                        } else {
                                            ToastUtils.showShort("用户未实名，无法认证船方");
                                        }
                                    } else {
                                        ToastUtils.showShort("用户未实名，无法认证船方");
                                    }
                                    break;
                                // Type 5 goes on to logoutAndRedirect only for classify 0.
                                // Classify 1 and unknown users get a toast, and the screen stays
                                // open.
                                case 5:
                                    if (UserSession.getUserInfo().getUserInfo() != null) {
                                        if (UserSession.getUserInfo().getUserInfo().getUserClassify() == 0) {
                                            logoutAndRedirect();
                                        } else if (UserSession.getUserInfo().getUserInfo().getUserClassify() == 1) {
                                            ToastUtils.showShort("无法认证北斗公司用户");
                                        } else {
                                            ToastUtils.showShort("用户未实名，无法认证北斗用户");
                                        }
                                    } else {
                                        ToastUtils.showShort("用户未实名，无法认证北斗用户");
                                    }
                                    break;
                                case 6:
                                    finishWithCancel();
                                    break;
                            }
                        } else {
                            finishWithCancel();
                        }
                    } else {
                        // A failed response code and a request error both offer the retry dialog
                        // instead of closing the screen.
                        showRetryFaceDialog(faceVerifiedGidList);
                    }
                }, throwable -> {
                    showRetryFaceDialog(faceVerifiedGidList);
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. Confirm resends the same
     * list, and a further failure shows the dialog again. Cancel posts event 18 and finishes.
     */
    public final void showRetryFaceDialog(List<String> faceVerifiedGidList) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("人脸提交失败是否重新提交")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitFaceVerifiedList(faceVerifiedGidList);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishWithCancel();
                    }
                })
                .show();
    }

    /**
     * 企业认证请求
     *
     * @param request 请求参数
     */
    @SuppressLint("CheckResult")
    public final void submitCompanyCertification(CompanyCertificationRequest request) {
        // Mirrors submitIndividualCertification for company requests: the bar is opened here and
        // closed in the success consumer.
        ProgressDialogManager.startProgressBar(this);
        ApiManager.getService().submitCompanyCertification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        refreshUserInfo();
                        EventBus.getDefault().post(new MessageEvent(16));
                        // Without authenticateIdentity: type 3 checks billing info, types 2 and 4
                        // check bank binding with type 1, and type 6 ends with finishWithCancel.
                        if (!authenticateIdentity) {
                            switch (userType) {
                                case 3:
                                    checkInvoiceBinding();
                                    break;
                                case 4:
                                case 2:
                                    checkBankBinding(1);
                                    break;
                                case 6:
                                    finishWithCancel();
                                    break;
                            }

                        } else {
                            // With authenticateIdentity, each type registers its enterprise role
                            // first. Those calls then continue to the bank or billing checks
                            // themselves.
                            switch (userType) {
                                case 3:
                                    submitVehicleOwnerRecord();
                                    break;
                                case 2:
                                    submitOwnerTypeOne();
                                    break;
                                case 4:
                                    submitBankAccountRecord();
                                    break;
                            }
                        }
                    } else {
                        ToastUtils.showShort(response.getErrorMessage());
                        // Plain finish, so event 18 is not posted on this failure.
                        finish();
                    }
                });
    }

    /**
     * Posts event 18 before closing. Most exits in this flow use it. A few paths call finish
     * directly and skip the event.
     */
    public final void finishWithCancel() {
        EventBus.getDefault().post(new MessageEvent(18));
        finish();
    }

    /**
     * 检查银行卡信息绑定
     *
     * @param type 0 银行卡 1 银行账户
     */
    @SuppressLint("CheckResult")
    public final void checkBankBinding(int type) {
        // Looks at the first page of up to 20 bank cards. A binding dialog appears only when the
        // call succeeds and the list is empty. Type 0 gives the bank-card dialog and type 1 the
        // bank-account dialog. Neither dialog can be dismissed except by its buttons.
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 20);
        ApiManager.getService().searchBankCards(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    // A non-empty list and a failed response code both fall through to the else
                    // branch and are treated as already bound.
                    if (response.codeSuccess() && ListUtil.isEmpty(response.getData().getList())) {
                        if (type == 0) {
                            new AlertDialog.Builder(this)
                                    .setTitle("银行卡绑定")
                                    .setMessage("立即绑定银行卡")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new FaceBankCardRetryListener(this))
                                    .setNegativeButton("跳过", new FaceVehicleListener(this))
                                    .show();
                        } else {
                            new AlertDialog.Builder(this)
                                    .setTitle("银行账户绑定")
                                    .setMessage("立即绑定银行账户")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new FaceBankCardListener(this))
                                    .setNegativeButton("跳过", new FaceRetryListener(this))
                                    .show();
                        }
                    } else {
                        // Bound cards with type 0 lead to the vehicle check, but only when the
                        // running app's package name equals the one compared here. Other apps end
                        // with finishWithCancel. Type 1 always continues to the billing-info
                        // check.
                        if (type == 0) {
                            if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
                                checkVehicleBinding();
                            } else {
                                finishWithCancel();
                            }

                        } else {
                            checkInvoiceBinding();
                        }

                    }
                }, throwable -> {
                    // A request error takes the same route as the already-bound case above, so the
                    // flow goes on instead of stopping.
                    if (type == 0) {
                        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
                            checkVehicleBinding();
                        } else {
                            finishWithCancel();
                        }

                    } else {
                        checkInvoiceBinding();
                    }
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }


    /**
     * 检查是否绑定开票信息
     */
    @SuppressLint("CheckResult")
    public final void checkInvoiceBinding() {
        // Checks the first page of up to 20 billing records. Only a successful empty result
        // prompts for billing info.
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 20);
        ApiManager.getService().searchBillingInfos(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess() && ListUtil.isEmpty(response.getData().getList())) {
                        // In the app whose package name matches, the billing form opens directly
                        // with fromCertification set. This screen then closes with a plain finish,
                        // without event 18.
                        if ("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())) {
                            Intent intent = new Intent(this, AddBillingInfoActivity.class);
                            intent.putExtra("fromCertification", true);
                            startActivity(intent);
                            finish();
                        } else {
                            // Unlike the bank dialogs this one is not marked non-cancelable, so
                            // the back key can dismiss it without calling either listener.
                            new AlertDialog.Builder(this)
                                    .setTitle("开票信息绑定")
                                    .setMessage("立即绑定开票信息")
                                    .setPositiveButton("确定", new FaceToBillingListener(this))
                                    .setNegativeButton("跳过", new FaceRetryOnlyListener(this))
                                    .show();
                        }
                    } else {
                        // Billing info already present, a failed response code, or a request error
                        // all end with finishWithCancel.
                        finishWithCancel();
                    }
                }, throwable -> {
                    finishWithCancel();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    /**
     * 检查是否绑定车辆信息
     */
    @SuppressLint("CheckResult")
    public final void checkVehicleBinding() {
        // Queries the owner's first page of up to 20 cars with tabStatus 0. An empty successful
        // result shows an add-or-skip dialog. Anything else ends with finishWithCancel.
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 20);
        map.put("tabStatus", 0);
        ApiManager.getService().searchCarsByOwner(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess() && ListUtil.isEmpty(response.getData().getList())) {
                        new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("你还没有添加车辆，不添加车辆可能会影响后续流程")
                                .setPositiveButton("添加", new FaceToCarInfoListener(this))
                                .setNegativeButton("跳过", new FaceDismissListener(this))
                                .show();
                    } else {
                        finishWithCancel();
                    }
                }, throwable -> {
                    finishWithCancel();
                    NetworkErrorHandler.handleThrowable(throwable);
                });

    }

    /**
     * 个人信息变更后刷新个人信息
     */
    @SuppressLint("CheckResult")
    public final void refreshUserInfo() {
        // Opens no progress bar of its own but closes the current one when it answers. On success
        // with data, it replaces the stored session user info.
        ApiManager.getService().getUserDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess() && response.getData() != null) {
                        UserSession.saveUserInfo(response.getData());
                    } else {
                        ToastUtils.showShort(response.getErrorMessage());
                    }
                });
    }


    /**
     * 驾驶员角色未认证时提示继续认证
     */
    @SuppressLint("CheckResult")
    public final void checkDriverRoleAndPrompt() {
        // Loads member roles for "1" and looks for role code 2 that is not yet authenticated. For
        // example, roles with code 1 authenticated and code 2 unauthenticated show the driver
        // prompt.
        ApiManager.getService().getMember("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<RolesAndInfoResult>>() {
                    @Override
                    public void accept(CommonResponse<RolesAndInfoResult> response) throws Exception {
                        // Closes any progress bar still open, because the callers opened one for
                        // their own request before arriving here.
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            // The first matching role shows the dialog. If none match, or the
                            // call fails, the flow goes on to the bank-card step.
                            for (RolesAndInfoResult.UserRolesBean userRolesBean : response.getData().getUserRoles()) {
                                if (userRolesBean.getCode() == 2 && !userRolesBean.isIsAuth()) {
                                    new AlertDialog.Builder(FaceIdentifyActivity.this)
                                            .setTitle("提示")
                                            .setMessage("确定要继续验证驾驶员吗？")
                                            .setCancelable(false)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent(FaceIdentifyActivity.this, DriverCertificationActivity.class);
                                                    // Confirm opens the driver certification screen
                                                    // flagged as the first car-owner authentication,
                                                    // then closes this screen with event 18.
                                                    intent.putExtra("isFirstAuthenticateCarOwner", true);
                                                    startActivity(intent);
                                                    finishWithCancel();
                                                }
                                            })
                                            .setNegativeButton("跳过", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // Skip continues the normal flow at the bank-card
                                                    // check, type 0.
                                                    checkBankBinding(0);
                                                }
                                            })
                                            .show();
                                    // Returning here stops the loop at the first matching role. It
                                    // also skips the checkBankBinding call below, which would
                                    // otherwise open a second dialog next to this one.
                                    return;
                                }
                            }
                        }
                        checkBankBinding(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed role lookup does not block the flow. It still goes to the
                        // bank-card check.
                        checkBankBinding(0);
                        NetworkErrorHandler.handleThrowable(throwable);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is locked before the base class's onCreate runs.
        ScreenUtils.setPortrait(this);
        super.onCreate(savedInstanceState);
        // The "data" extra decides which request field is filled. Any other type, or no extra,
        // leaves both null, and verifyFaceResult then takes the identity from the session.
        Serializable serializable = getIntent().getSerializableExtra("data");
        if (serializable instanceof CompanyCertificationRequest) {
            companyRequest = (CompanyCertificationRequest) serializable;
        } else if (serializable instanceof IndividualCertificationRequest) {
            individualRequest = (IndividualCertificationRequest) serializable;
        }
        verified = getIntent().getBooleanExtra("verified", false);
        authenticateIdentity = getIntent().getBooleanExtra("authenticateIdentity", true);
        userType = getIntent().getIntExtra("userType", -1);
        faceSwitch = getIntent().getBooleanExtra("faceSwitch", true);
        // With faceSwitch on, the title is hidden and camera permission is requested. Granting
        // does nothing here, and denying shows a toast and closes the screen.
        if (faceSwitch) {
            tvTitle.setVisibility(View.GONE);
            PermissionUtils.permission(PermissionConstants.CAMERA).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("缺少相机权限");
                    finish();
                }
            }).request();
        } else {
            // With faceSwitch off, sound is turned off and verification runs at once with no
            // photo. The verified flag then decides between resubmitting the request and the
            // unknown-flow toast.
            mIsEnableSound = false;
            verifyFaceResult(null);
            tvTitle.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        // The base handling runs first. A timeout toast is added only for the three timeout
        // statuses, and only when face capture is enabled.
        super.onLivenessCompletion(status, message, base64ImageMap);
        if ((status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout)&&faceSwitch) {
            ToastUtils.showShort("活体检测采集超时");
        }
    }


    @Override
    public void saveImage(HashMap<String, String> images) {
        if (images != null) {
            // Only the "bestImage0" entry is used. It is base64-decoded and turned into a bitmap.
            Bitmap bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(images.get("bestImage0")));
            // The file sits in the app cache directory and is named by the current time in
            // milliseconds, so each capture writes a new file.
            File file = new File(getApplicationContext().getCacheDir(), System.currentTimeMillis() + ".png");
            // The false argument leaves the bitmap unrecycled. Upload starts only if the PNG was
            // written. This progress bar is closed later by verifyFaceResult's failure path or by
            // the steps that follow it.
            if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, false)) {
                ProgressDialogManager.startProgressBar(this);
                UploadManager.startUpload(file, new UploadManager.UploadListener() {
                    @Override
                    public void uploadFail(Throwable throwable) {
                        LogUtils.e("faceIdentify---上传失败" + throwable.getMessage());
                        NetworkErrorHandler.handleThrowable(throwable);
                    }

                    @Override
                    public void uploadSuccess(FileResult fileResult) {
                        LogUtils.e("faceIdentify---上传成功");
                        // A successful upload passes the file result on, so the face is compared
                        // against the identity using the uploaded file's id.
                        verifyFaceResult(fileResult);
                    }
                });
            } else {
                // If the image could not be written, only a toast is shown. Nothing is uploaded
                // and the screen stays open.
                ToastUtils.showShort("图片保存失败");
            }
        }
    }
}
