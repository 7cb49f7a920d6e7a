/*
 * Shows the current user's loan applications as a paged list and routes each tap to the next step
 * for that application. The base list activity pulls pages through fetchData, and initView wires
 * the toolbar, the empty view and the row listeners, sets up the face SDK, then asks for
 * permissions. A row tap in some status codes stores the application id in extValue and starts
 * RALMETRA SDK init with this activity as listener, and onSuccess then opens an H5 page carrying
 * that id. Child-button taps other than the four direct links first pass a server contract-user
 * check, then handleOperate requests a signing document and opens it in the PDF viewer. The event
 * bus is registered from onCreate to onDestroy so that another screen can trigger a list reload.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ccb.facelib.bean.ParamsBean;
import com.ccb.facelib.impl.FaceInstance;
import com.ccb.facelib.impl.FaceInterface;
import com.ralmetra.api.RALMETRA;
import com.ralmetra.api.ResponseThirdSDKListener;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.entity.ExtensionConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.LoanApplicationListAdapter;
import com.dorrotor.jppt.vehicle.model.result.LoanApplication;

import app.net.api.AppConfig;
import app.user.UserSession;
import app.config2.ConfigKeys;
import app.vehicle.api.VehicleApiManager;
import app.vehicle.loan.AddPlateNumberListener;
import app.vehicle.loan.LoanDialogCancelListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贷款申请列表
 */
public class HLLoanActivity extends HlBaseListActivity<LoanApplication> implements SDKInitListener {

    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.btn3)
    public Button btn3;
    @BindView(R.id.btn4)
    public Button btn4;
    /**
     * Id of the row last tapped in a status that starts SDK init, kept as a string; it is written
     * just before initSDK so that onSuccess, which runs later as the SDK callback, can send it as
     * the ext entry.
     */
    public String extValue;


    /**
     * Assigned in initView before the permission requests start, so initFaceParams, reached only
     * from the permission callbacks, always finds it set.
     */
    public FaceInterface faceInterface;
    @Override
    public BaseQuickAdapter createAdapter() {
        // Starts with an empty list; the click listeners below read rows back by position through
        // adapter.getData().
        return new LoanApplicationListAdapter(new ArrayList<LoanApplication>());
    }

    @Override
    public Observable<CommonResponse<CommonList<LoanApplication>>> fetchData() {
        // currentPage and pageSize are inherited paging state; a fresh map is built per call, so
        // each request carries only the current page's values.
        Map<String, Object> param = new HashMap<>();
        param.put("page", currentPage);
        param.put("pageSize", pageSize);
        return VehicleApiManager.getApi().listMyLoanApplies(param);
    }

    @Override
    public void initView() {
        // Called before toolbar, emptyView and adapter are configured, since this method only sets
        // them up and never creates them.
        super.initView();
        toolbar.setTitle("我的示例金融");
        toolbar.setRightTextVisible(true);
        toolbar.setRightText("申请");
        // The toolbar action and the empty-view button both go through checkAndOpenSubmit, so
        // every new application passes the server-side open-application check first.
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAndOpenSubmit();
            }
        });
        emptyView.setText("暂未申请示例金融");
        emptyView.setStateIcon(R.drawable.applicatin_icon_quoteok);
        emptyView.setOperateButton("去申请", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                checkAndOpenSubmit();
            }
        });
        // After each load, an empty adapter list sets the empty view's operate button gone.
        setOnDataLoadedListener(new OnDataLoadedListener() {
            @Override
            public void onDataLoaded() {
                if (ListUtil.isEmpty(adapter.getData())) {
                    emptyView.setOperateGone(true);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The listener's own adapter parameter shadows the field, so the row is read from
                // the activity's adapter at position i.
                final LoanApplication application = (LoanApplication) HLLoanActivity.this.adapter.getData().get(i);
                // Four child ids open a screen directly with the application id; every other child
                // id falls to default, which asks the server whether the contract user is ready
                // before any signing action.
                switch (view.getId()) {
                    case R.id.tvLinkToLoan:
                        LoanSubmitActivity.startWithId(mContext, application.getId());
                        break;
                    case R.id.tvPlayContractVideo:
                        VideoExamplesActivity.start(mContext, "签借款合同", application.getId());
                        break;
                    case R.id.tvPlayPledgeVideo:
                        VideoExamplesActivity.start(mContext, "签抵押合同", application.getId());
                        break;
                    case R.id.tvPlayVehicleVideo:
                        VideoExamplesActivity.start(mContext, "车辆抵押视频", application.getId());
                        break;
                    default:
                        ProgressDialogManager.startProgressBar(mContext);
                        rxDisposable.add(VehicleApiManager.getApi().checkContractUser()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                    ProgressDialogManager.stopProgressBar();
                                    // When isIsSuccess is true, handleOperate picks the action by
                                    // the tapped view's id; otherwise the URL the server returns
                                    // opens in a web page with an empty title, and handleOperate
                                    // is not called.
                                    if (response.codeSuccess()) {
                                        if (response.getData().isIsSuccess()) {
                                            //签章
                                            handleOperate(view, application);
                                        } else {
                                            WebActivity.launch(mContext, response.getData().getUrl(), "");
                                        }
                                    } else {
                                        showToast(response.getMesg());
                                    }
                                }));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                final LoanApplication application = (LoanApplication) HLLoanActivity.this.adapter.getData().get(i);
                // Trace: status "30" starts SDK init, "41" reopens the submit form for this id,
                // and "10", or any code not listed in either branch, opens the verification
                // progress screen.
                if (application.getStatusCode().equals("20") ||
                        application.getStatusCode().equals("30") ||
                        application.getStatusCode().equals("40") ||
                        application.getStatusCode().equals("50")
                        ) {//部分状态点击跳转H5页面进行跟踪认证
                    // Must run before initSDK because onSuccess reads extValue; appending the
                    // empty string turns an id of 123 into "123".
                    extValue = application.getId() + "";
                    // The six arguments come from config keys, and passing the activity as
                    // SDKInitListener makes the result arrive at onSuccess or onFailed below.
                    RALMETRA.instance().initSDK(mContext, ConfigKeys.getConfigValue("appKey"),
                            ConfigKeys.getConfigValue("bPublicUrl"),
                            ConfigKeys.getConfigValue("bPublicKey"),
                            ConfigKeys.getConfigValue("sPublicUrl"),
                            ConfigKeys.getConfigValue("sPublicKey"),
                            HLLoanActivity.this);

                } else if (application.getStatusCode().equals("0") ||
                        application.getStatusCode().equals("1")||
                        application.getStatusCode().equals("41")||
                        application.getStatusCode().equals("51")) {
                    LoanSubmitActivity.startWithId(mContext, application.getId());
                } else {
                    VerifyProcessActivity.start(mContext, application.getId());
                }
            }
        });

        // Sets the SDK's extension config in initView, before any row tap can reach initSDK.
        configureFaceSdk();
        faceInterface = FaceInstance.getInstance();


        // Camera is asked for first, and storage only after camera is granted; initFaceParams runs
        // only when both are granted, and a denial at either step shows a short toast and leaves
        // the face parameters unset.
        PermissionUtils.permission("android.permission-group.CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        PermissionUtils.permission("android.permission-group.STORAGE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        initFaceParams();
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort("缺少相关权限");
                                    }
                                })
                                .request();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("缺少相关权限");
                    }
                })
                .request();
    }

    /**
     * Asks the server whether the current user already has an application in progress: true shows
     * a refusal toast, false opens an empty submit form, and a failed response code shows the
     * server's error message.
     */
    public final void checkAndOpenSubmit() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(VehicleApiManager.getApi().hasProcessingApply(UserSession.getUserInfo().getUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<CommonResponse<Boolean>>() {
                    @Override
                    public void accept(CommonResponse<Boolean> booleanCommonResponse) {
                        // The progress bar is stopped before any branch, so it closes on every
                        // response that reaches this consumer.
                        ProgressDialogManager.stopProgressBar();
                        if (booleanCommonResponse.codeSuccess()) {
                            if (booleanCommonResponse.getData()) {
                                showToast("不允许再次新建申请");
                            } else {
                                LoanSubmitActivity.start(mContext);
                            }
                        } else {
                            showToast(booleanCommonResponse.getErrorMessage());
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_layout_transform_foot_list;
    }

    /**
     * Most cases first read a completion flag from getOrderOperateStatusDto and break at once when
     * it is already set; otherwise they request a signing document for the order and open its
     * first file URL in PDFShowActivity with a fixed type number, the order id and the tapped
     * button's text as title.
     */
    public final void handleOperate(View view, LoanApplication item) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getOrderId());
        switch (view.getId()) {
            case R.id.tvPersonPledgeGuarant:
                if (item.getOrderOperateStatusDto().isPersonMortgageGuarant()) {
                    break;
                }
                ProgressDialogManager.startProgressBar(mContext);
                // "0" is compared first, so a null guarantee code falls to the else branch; code
                // "0" opens the tripartite agreement with type 6, and any other value opens the
                // guarantee document with type 5.
                if ("0".equals(item.getOrderIsGuaranteeCode())) {
                    rxDisposable.add(VehicleApiManager.getApi().signBlankTripartiteAgreementHL(item.getOrderId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                ProgressDialogManager.stopProgressBar();
                                if (response.codeSuccess()) {
                                    // Only the first entry of getFileUrl() is shown, and the
                                    // tapped view is cast to TextView to reuse its label as the
                                    // viewer title.
                                    PDFShowActivity.launch(mContext, response.getData().getFileUrl().get(0), 6, item.getOrderId(), ((TextView) view).getText().toString());
                                } else {
                                    showToast(response.getMesg());
                                }
                            }));
                } else {
                    rxDisposable.add(VehicleApiManager.getApi().getBlankGuaranteeHL(item.getOrderId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                ProgressDialogManager.stopProgressBar();
                                if (response.codeSuccess()) {
                                    PDFShowActivity.launch(mContext, response.getData().getFileUrl().get(0), 5, item.getOrderId(), ((TextView) view).getText().toString());
                                } else {
                                    showToast(response.getMesg());
                                }
                            }));
                }
                break;
            case R.id.tvPersonRenewCommitment:
                if (item.getOrderOperateStatusDto().isPersonRenewCommitment()) {
                    break;
                }
                ProgressDialogManager.startProgressBar(mContext);
                // Unlike the other network cases, this subscription also has an error consumer,
                // which stops the progress bar and logs the throwable's message.
                rxDisposable.add(VehicleApiManager.getApi().signAtRenewalCommitment(item.getOrderId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                PDFShowActivity.launch(mContext, response.getData().getFileUrl().get(0), 4, item.getOrderId(), ((TextView) view).getText().toString());
                            } else {
                                showToast(response.getMesg());
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ProgressDialogManager.stopProgressBar();
                                LogUtils.d(throwable.getMessage());
                            }
                        }));
                break;
            // Needs no request: unless isPersonMortgageCommitment is already true, it opens the
            // spouse info screen with the order id and the button label.
            case R.id.tvSpouseCommitment:
                if (item.getOrderOperateStatusDto().isPersonMortgageCommitment()) {
                    break;
                }
                SpouseInfoActivity.start(mContext, item.getOrderId(), ((TextView) view).getText().toString());
                break;
            // Checks no completion flag; it fetches the order's uploaded data only to prefill the
            // plate number field.
            case R.id.tvPersonPledgeCommitment:
                ProgressDialogManager.startProgressBar(mContext);
                rxDisposable.add(VehicleApiManager.getApi().getUploadedOrderData(item.getOrderId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                String plateNumber;
                                // Null data or an empty plate number both leave the field blank,
                                // so the dialog always opens when the response code succeeds.
                                if (response.getData() != null && !StringUtils.isEmpty(response.getData().getPlateNumber())) {
                                    plateNumber = response.getData().getPlateNumber();
                                } else {
                                    plateNumber = "";
                                }
                                final EditText editText = new EditText(mContext);
                                editText.setText(plateNumber);
                                // setCancelable(false) means back or an outside tap cannot dismiss
                                // the dialog; it closes only through the confirm listener, which
                                // gets the EditText and the item, or the cancel listener.
                                AlertDialog dialog = new android.app.AlertDialog.Builder(mContext)
                                        .setMessage("请输入车牌号")
                                        .setView(editText)
                                        .setPositiveButton("确定", new AddPlateNumberListener(HLLoanActivity.this, editText, item))
                                        .setNegativeButton("取消", new LoanDialogCancelListener(HLLoanActivity.this))
                                        .setCancelable(false)
                                        .show();
                            } else {
                                showToast(response.getMesg());
                            }
                        }));
                break;
            case R.id.tvPersonProfInformReceipt:

                if (item.getOrderOperateStatusDto().isPersonProfReceipt()) {
                    break;
                }
                ProgressDialogManager.startProgressBar(mContext);
                rxDisposable.add(VehicleApiManager.getApi().signBlankReceiptCeritificate(item.getOrderId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                PDFShowActivity.launch(mContext, response.getData().getFileUrl().get(0), 2, item.getOrderId(), ((TextView) view).getText().toString());
                            } else {
                                showToast(response.getMesg());
                            }
                        }));
                break;
            case R.id.tvPersonEntrustedPaymentAgreement:
                if (item.getOrderOperateStatusDto().isPersonSignPurchaseAgreement()) {
                    break;
                }
                ProgressDialogManager.startProgressBar(mContext);
                rxDisposable.add(VehicleApiManager.getApi().signBuyerPlatform(item.getOrderId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                PDFShowActivity.launch(mContext, response.getData().getFileUrl().get(0), 1, item.getOrderId(), ((TextView) view).getText().toString());
                            } else {
                                showToast(response.getMesg());
                            }
                        }));
                break;
            case R.id.tvPayCommitment:
                // Reached without a completion-flag check; a successful response opens the
                // document with type 7.
                rxDisposable.add(VehicleApiManager.getApi().signBlankAdvance(item.getOrderId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                PDFShowActivity.launch(mContext, response.getData().getFileUrl().get(0), 7, item.getOrderId(), ((TextView) view).getText().toString());
                            } else {
                                showToast(response.getMesg());
                            }
                        }));
                break;
            case R.id.tvSpouseApplyClearance:
                // Also reached without a completion-flag check; a successful response opens the
                // document with type 8.
                rxDisposable.add(VehicleApiManager.getApi().signBlankDeposit(item.getOrderId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                PDFShowActivity.launch(mContext, response.getData().getFileUrl().get(0), 8, item.getOrderId(), ((TextView) view).getText().toString());
                            } else {
                                showToast(response.getMesg());
                            }
                        }));
                break;
            case 2131362950:
                // Skipped when isContract is true; otherwise the special platform sale contract is
                // requested and opened with type 9.
                if (item.getOrderOperateStatusDto().isContract()) {
                    break;
                }
                ProgressDialogManager.startProgressBar(mContext);
                rxDisposable.add(VehicleApiManager.getApi().signSellCarByPlatformSpecial(item.getOrderId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                PDFShowActivity.launch(mContext, response.getData().getFileUrl().get(0), 9, item.getOrderId(), ((TextView) view).getText().toString());
                            } else {
                                showToast(response.getMesg());
                            }
                        }));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so the activity receives events
        // only while it exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);//注册事件总线
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload can update the list views; any what value other
     * than 49 falls through the switch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        switch (messageEvent.what) {
            case 49:

                //刷新列表
                loadData(true);
                break;
        }
    }

    // 脸部验证初始化参数
    public final void initFaceParams() {
        // Reached only from the storage-granted callback, so faceInterface is already assigned;
        // the key comes from the face_key config value.
        faceInterface.setEsafeKey(ConfigKeys.getConfigValue("face_key"));
        //非正式版本时设置人脸验证请求地址
        if (!AppConfig.isRelease()) {
            // A non-release build points face verification at a fixed test address instead of the
            // SDK's own default.
            faceInterface.setmURL("http://203.0.113.10:8801/NCCBPL4/CCBCommonTXRoute");
        }
        ParamsBean paramsBean = new ParamsBean();
        // Identity fields come from the logged-in session: user id, name, certificate number and
        // mobile, while the customer id is left empty and the channel and transaction codes are
        // fixed.
        paramsBean.Comm_Auth_Fields = UserSession.getUserInfo().getUserId();
        paramsBean.Stm_Chnl_ID = "YOUR_CHANNEL_ID";
        paramsBean.Stm_Chnl_Txn_CD = "FACE-SZKD";
        paramsBean.Cst_ID = "";
        paramsBean.Cst_Nm = UserSession.getUserInfo().getUserInfo().getName();
        paramsBean.Crdt_No = UserSession.getUserInfo().getUserInfo().getCertNo();
        paramsBean.Rmrk_1_Rcrd_Cntnt = UserSession.getUserInfo().getUserInfo().getMobile();
        paramsBean.txCode = "ENCBACCommFaceModelVerify";
        // The filled bean is handed over in one call, after all fields are set.
        faceInterface.setParams(paramsBean);
    }

    /**
     * 进行SDK相关配置，如快贷这里为人脸配置
     */
    public final void configureFaceSdk() {
        // Uses the same face_key config value, channel id and transaction code as initFaceParams,
        // and the same non-release address override, so both face setups share one configuration.
        ExtensionConfig extensionConfig = new ExtensionConfig();
        extensionConfig.setApplication(getApplication());
        extensionConfig.setFaceSDK_appSecretS(ConfigKeys.getConfigValue("face_key"));
        //非正式版本时设置人脸验证请求地址
        if (!AppConfig.isRelease()) {
            extensionConfig.setFaceSDK_safeConsoleAddr("http://203.0.113.10:8801/NCCBPL4/CCBCommonTXRoute");
        }
        extensionConfig.setFaceSDK_chnlId("YOUR_CHANNEL_ID");
        extensionConfig.setFaceSDK_chnlTxnCd("FACE-SZKD");
        // Both detection flags are switched on before the config is handed to the SDK in the next
        // steps.
        extensionConfig.setFaceSDK_isDeteExepInfo(true);
        extensionConfig.setFaceSDK_isDetectFailReg(true);
        // Set as a static SDK setting, separate from the per-tap initSDK call.
        RALMETRA.configureExtendFuncParam(extensionConfig);
    }

    @Override
    public void onSuccess(String s) {
        LogUtils.v("jianhangSDK", "验证开发者成功回调结果: " + s);
        Map<String, String> bundle = new HashMap<>();
        bundle.put("uid", UserSession.getUserInfo().getUserId());
        bundle.put("token", UserSession.getLoginInfo().getCommitValue());
        bundle.put("ext", extValue);
        bundle.put("usrcertno", UserSession.getUserInfo().getPerExtInfo().getIdNo());
        bundle.put("username", UserSession.getUserInfo().getUserInfo().getName());
        bundle.put("mobile", UserSession.getUserInfo().getUserInfo().getMobile());
        bundle.put("pid", "PrsnlQikLoan");
        bundle.put("pdid", "0246");
        bundle.put("chnlid", "YOUR_CHNL_ID");
        bundle.put("type", "index");
        bundle.put("facetype", "sdk2");
        bundle.put("txninsid", "320755300");
        // Opens the SDK's H5 page for the PrsnlQikLoan product at its Main entry with that map,
        // passing this activity as the host.
        RALMETRA.instance().intoH5Activity(this, "PrsnlQikLoan", "Main", bundle, "");
    }

    @Override
    public void onFailed(String s) {
        LogUtils.d("jianhangSDK", "验证开发者失败回调结果: " + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONObject headerObject = jsonObject.getJSONObject("Head");
            String Sys_Evt_Trace_Id = (String) headerObject.get("Sys_Evt_Trace_Id");
            String Txn_Rsp_Inf = (String) headerObject.get("Txn_Rsp_Inf");
            String Txn_Rsp_Cd_Dsc = (String) headerObject.get("Txn_Rsp_Cd_Dsc");
            LogUtils.dTag("jianhangSDK", "全局跟踪号:" + Sys_Evt_Trace_Id);
            LogUtils.dTag("jianhangSDK", "错误状态信息:" + Txn_Rsp_Inf);
            LogUtils.dTag("jianhangSDK", "错误状态码:" + Txn_Rsp_Cd_Dsc);
            // An empty or null trace id shows as 无 in this text; the response code and message are
            // put in as read.
            String msg = "全局跟踪号:" + (TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "无" : Sys_Evt_Trace_Id)
                    + "," + "响应码:" + Txn_Rsp_Cd_Dsc
                    + "," + "响应信息:" + Txn_Rsp_Inf;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveH5Result(String s) {
        LogUtils.d("jianhangSDK", "H5页面关闭传过来的数据: " + s);
    }

    /**
     * Neither invokeOtherSDKWithHandle overload acts on its arguments, so calls from the SDK to
     * other SDKs get no response from this activity.
     */
    @Override
    public void invokeOtherSDKWithHandle(String s, String s1, ResponseThirdSDKListener responseThirdSDKListener) {

    }

    @Override
    public void invokeOtherSDKWithHandle(String s, String s1, String s2, Map map) {

    }
}
