/*
 * Lets a user pick one of three identity rows, enables each row from a roles-and-info response,
 * and on tap either opens a certification or face screen or applies for the role over the network.
 * The rows start disabled in initView, and loadRolesAndInfo fills the shared rolesAndInfo field
 * and enables rows. The click handler reads that field to choose the next screen. A successful
 * role application starts a chain of queries (driver check, then bank cards, then vehicles or
 * billing info), each of which may show a dialog before the next step. The activity listens on
 * EventBus from onCreate to onDestroy: messages 16 and 17 reload the roles, and message 18, which
 * this class also posts when a chain ends, closes it.
 */
package com.dorrotor.jppt.vehicle.certification;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;
import com.dorrotor.hlbaselibrary.certification.activity.CompanyCertificationActivity;
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;
import com.dorrotor.hlbaselibrary.certification.activity.IndividualCertificationActivity;
import com.dorrotor.hlbaselibrary.certification.adapter.MemberAdapter;
import com.dorrotor.hlbaselibrary.certification.model.Identity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.OwnerRequest;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;

import app.net.api.ApiManager;
import ui.dialog.ProtocolDialog;
import app.user.UserSession;
import app.dispatch.api.DispatchApiHolder;
import app.type.AppTypeResolver;
import app.vehicle.certification.dialog.TruckMemberAddCarListener;
import app.vehicle.certification.dialog.TruckMemberBankCardListener;
import app.vehicle.certification.dialog.TruckMemberBillingListener;
import app.vehicle.certification.dialog.TruckMemberCancelListener;
import app.vehicle.certification.dialog.TruckMemberDismissListener;
import app.vehicle.certification.dialog.TruckMemberEventListener;
import app.vehicle.certification.dialog.TruckMemberSecondBankCardListener;
import app.vehicle.certification.dialog.TruckMemberSecondDismissListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be registered on the default EventBus while alive, because its own end-of-flow step is
 * delivered as a posted message 18 rather than a direct finish() call.
 */
public class TruckMemberTypeActivity extends TruckBaseActivity {

    @BindView(R2.id.rv_member) public RecyclerView rvMember;
    @BindView(R2.id.tv_tip) public TextView tvTip;

    /**
     * Stays null until the first successful loadRolesAndInfo; every row branch in the click
     * handler checks it first, so taps before the data arrives do nothing.
     */
    public RolesAndInfoResult rolesAndInfo;
    /**
     * Parallel to resPicIds and notClickPicIds: initView reads all three with the same index up to
     * titles.length, so the arrays must keep the same length and order. Index 0, 1 and 2 are also
     * the positions the click handler and loadRolesAndInfo hard-code.
     */
    public String[] titles = {"\u6211\u662f\u8f66\u4e3b", "\u6211\u662f\u9a7e\u9a76\u5458", "\u6211\u662f\u7269\u6d41\u516c\u53f8"};
    /**
     * Raw resource ids passed to setResPic for each row, in the same order as titles.
     */
    public int[] resPicIds = {2131231162, 2131231166, 2131231164};
    /**
     * Raw resource ids passed to setNotClickPic for each row, in the same order as titles.
     */
    public int[] notClickPicIds = {2131231163, 2131231167, 2131231165};
    public MemberAdapter memberAdapter;
    /**
     * Owned by this activity and handed to the adapter as its data; loadRolesAndInfo changes the
     * Identity objects in place and then notifies the adapter.
     */
    public List<Identity> identities;

    @Override
    public int getLayoutId() {
        // The layout is referenced by its raw numeric id instead of an R constant.
        return 2131558516;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity and hold a reference to it.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Codes 16 and 17 both re-query the roles so the rows reflect a finished certification; 18
        // finishes this screen, and the dialog flows below post 18 themselves when they end. Other
        // codes are ignored.
        switch (event.what) {
            case 16:
            case 17:
                loadRolesAndInfo();
                break;
            case 18:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // Every row is built unclickable; only loadRolesAndInfo can enable one, so a failed load
        // leaves the whole list inert.
        identities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Identity identity = new Identity();
            identity.setResPic(resPicIds[i]);
            identity.setNotClickPic(notClickPicIds[i]);
            identity.setTitle(titles[i]);
            identity.setCanClick(false);
            identities.add(identity);
        }
        memberAdapter = new MemberAdapter(identities);
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        rvMember.setAdapter(memberAdapter);
        // Each branch below needs position, a loaded rolesAndInfo and an enabled row. The flow for
        // a role not yet held is: protocol dialog, then real-name form if not verified, then face
        // screen if face is unverified and the face switch is on, then the final role step. For a
        // role already held it skips the protocol and goes to the real-name form or the face
        // screen.
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0: its final step is applyOwnerRole, which starts the owner chain of
                // bank-card and vehicle checks.
                if (position == 0
                        && rolesAndInfo != null && identities.get(position).isCanClick()) {//车主
                    if (!rolesAndInfo.hasOwnerIdentity()) {
                        ProtocolDialog.showProtocol(mContext, new ProtocolDialog.AgreeListener() {
                            @Override public void onAgree() {
                                if (!rolesAndInfo.isRealNameVerified()) {
                                    // In every launch below, userType equals the row position,
                                    // verified is true for the real-name form and false for the
                                    // face screen, and authenticateIdentity is true only on the
                                    // not-yet-held path.
                                    Intent intent = new Intent(TruckMemberTypeActivity.this,
                                            IndividualCertificationActivity.class);
                                    intent.putExtra("userType", 0);
                                    intent.putExtra("verified", true);
                                    intent.putExtra("authenticateIdentity", true);
                                    intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                                    startActivity(intent);
                                } else {
                                    // Both conditions are needed: if faceSwitch() is off, the face
                                    // step is skipped even when getFaceVerified() is 0, and the
                                    // role is applied directly.
                                    if (rolesAndInfo.getFaceVerified() == 0
                                            && rolesAndInfo.faceSwitch()) {//未拍脸部照片
                                        Intent intent = new Intent(TruckMemberTypeActivity.this,
                                                FaceIdentifyActivity.class);
                                        intent.putExtra("userType", 0);
                                        intent.putExtra("verified", false);
                                        intent.putExtra("authenticateIdentity", true);
                                        // A literal true is safe here because the enclosing
                                        // condition has just checked that faceSwitch() is true.
                                        intent.putExtra("faceSwitch", true);
                                        startActivity(intent);
                                    } else {
                                        applyOwnerRole();
                                    }
                                }
                            }
                        }, 0);
                    } else {
                        // The role is already held, so there is no protocol dialog and no role
                        // application; only verification screens are reachable from here.
                        if (!rolesAndInfo.isRealNameVerified()) {
                            Intent intent = new Intent(TruckMemberTypeActivity.this,
                                    IndividualCertificationActivity.class);
                            intent.putExtra("userType", 0);
                            intent.putExtra("verified", true);
                            intent.putExtra("authenticateIdentity", false);
                            intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                            startActivity(intent);
                        } else {
                            // Unlike the not-yet-held path, this opens the face screen without
                            // checking getFaceVerified() or faceSwitch(); the switch value is only
                            // passed along as an extra.
                            Intent intent =
                                    new Intent(TruckMemberTypeActivity.this, FaceIdentifyActivity.class);
                            intent.putExtra("userType", 0);
                            intent.putExtra("verified", false);
                            intent.putExtra("authenticateIdentity", false);
                            intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                            startActivity(intent);
                        }
                    }
                } else if (position == 1
                        && rolesAndInfo != null && identities.get(position).isCanClick()) {//驾驶员
                    // Row 1: same decision shape as row 0, but the final step opens the driver
                    // certification screen locally instead of calling a role-application API.
                    if (!rolesAndInfo.hasDriverIdentity()) {//1.添加驾驶员身份
                        ProtocolDialog.showProtocol(mContext, new ProtocolDialog.AgreeListener() {
                            @Override public void onAgree() {
                                if (!rolesAndInfo.isRealNameVerified()) {//2.实名认证
                                    Intent intent = new Intent(TruckMemberTypeActivity.this,
                                            IndividualCertificationActivity.class);
                                    intent.putExtra("userType", 1);
                                    intent.putExtra("verified", true);
                                    intent.putExtra("authenticateIdentity", true);
                                    intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                                    startActivity(intent);
                                } else {
                                    if (rolesAndInfo.getFaceVerified() == 0
                                            && rolesAndInfo.faceSwitch()) {//未拍脸部照片
                                        Intent intent =
                                                new Intent(TruckMemberTypeActivity.this,
                                                        FaceIdentifyActivity.class);
                                        intent.putExtra("userType", 1);
                                        intent.putExtra("verified", false);
                                        intent.putExtra("authenticateIdentity", true);
                                        // faceSwitch() is known to be true in this branch, so this
                                        // passes the same value as the literal true used for row
                                        // 0.
                                        intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                                        startActivity(intent);
                                    } else {
                                        // Launched without extras, unlike the launch in
                                        // checkDriverVerification, which sets
                                        // isFirstAuthenticateCarOwner.
                                        ActivityUtils.startActivity(DriverCertificationActivity.class);
                                    }
                                }
                            }
                        }, 1);
                    } else {
                        if (!rolesAndInfo.isRealNameVerified()) {
                            Intent intent = new Intent(TruckMemberTypeActivity.this,
                                    IndividualCertificationActivity.class);
                            intent.putExtra("userType", 1);
                            intent.putExtra("verified", true);
                            intent.putExtra("authenticateIdentity", false);
                            intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                            startActivity(intent);
                        } else {
                            Intent intent =
                                    new Intent(TruckMemberTypeActivity.this, FaceIdentifyActivity.class);
                            intent.putExtra("userType", 1);
                            intent.putExtra("verified", false);
                            intent.putExtra("authenticateIdentity", false);
                            intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                            startActivity(intent);
                        }
                    }
                } else if (position == 2
                        && rolesAndInfo != null && identities.get(position).isCanClick()) {//物流公司
                    // Row 2: uses the company certification form instead of the individual one,
                    // and its final step is applyLogisticsRole, which leads into the bank-account
                    // and billing checks.
                    if (!rolesAndInfo.hasLogisticsCompanyIdentity()) {
                        ProtocolDialog.showProtocol(mContext, new ProtocolDialog.AgreeListener() {
                            @Override public void onAgree() {
                                if (!rolesAndInfo.isRealNameVerified()) {
                                    Intent intent = new Intent(TruckMemberTypeActivity.this,
                                            CompanyCertificationActivity.class);
                                    intent.putExtra("userType", 2);
                                    intent.putExtra("verified", true);
                                    intent.putExtra("authenticateIdentity", true);
                                    intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                                    startActivity(intent);
                                } else {
                                    if (rolesAndInfo.getFaceVerified() == 0
                                            && rolesAndInfo.faceSwitch()) {//未拍脸部照片
                                        Intent intent =
                                                new Intent(TruckMemberTypeActivity.this,
                                                        FaceIdentifyActivity.class);
                                        intent.putExtra("userType", 2);
                                        intent.putExtra("verified", false);
                                        intent.putExtra("authenticateIdentity", true);
                                        intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                                        startActivity(intent);
                                    } else {
                                        applyLogisticsRole();
                                    }
                                }
                            }
                        }, 2);
                    } else {
                        // Role already held: the company form opens if real-name is missing,
                        // otherwise the face screen, with authenticateIdentity false.
                        if (!rolesAndInfo.isRealNameVerified()) {
                            Intent intent =
                                    new Intent(TruckMemberTypeActivity.this, CompanyCertificationActivity.class);
                            intent.putExtra("userType", 2);
                            intent.putExtra("verified", true);
                            intent.putExtra("authenticateIdentity", false);
                            intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                            startActivity(intent);
                        } else {
                            Intent intent =
                                    new Intent(TruckMemberTypeActivity.this, FaceIdentifyActivity.class);
                            intent.putExtra("userType", 2);
                            intent.putExtra("verified", false);
                            intent.putExtra("authenticateIdentity", false);
                            intent.putExtra("faceSwitch", rolesAndInfo.faceSwitch());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // Runs after the adapter and listener are set up, because the response callback calls
        // memberAdapter.notifyDataSetChanged().
        loadRolesAndInfo();
    }

    /**
     * Runs only after applyOwnerRole succeeds. It fetches member data with the argument "1" and
     * looks for a role whose code is 2 that is not yet authenticated. If one is found, a
     * non-cancelable dialog offers two paths: confirm opens driver certification and closes this
     * screen through message 18, and skip continues to showBankBindDialog(0). If no such role
     * exists or the call fails, the chain stops here and the screen stays open.
     */
    public final void checkDriverVerification() {//单纯为驾驶员服务
        rxDisposable.add(ApiManager.getService().getMember("1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<RolesAndInfoResult>>() {
                    @Override public void accept(CommonResponse<RolesAndInfoResult> result) {
                        ProgressDialogManager.stopProgressBar();
                        if (result.codeSuccess() && result.getData() != null) {
                            for (RolesAndInfoResult.UserRolesBean userRolesBean : result.getData()
                                    .getUserRoles()) {
                                // Only the role with code 2 is examined; any other roles in the
                                // list are passed over without effect.
                                if (userRolesBean.getCode() == 2) {
                                    if (!userRolesBean.isIsAuth()) {
                                        new AlertDialog.Builder(mActivity).setTitle("\u63d0\u793a")
                                                .setMessage("\u786e\u5b9a\u8981\u7ee7\u7eed\u9a8c\u8bc1\u9a7e\u9a76\u5458\u5417\uff1f")
                                                .setCancelable(false)
                                                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        Intent intent = new Intent(mActivity, DriverCertificationActivity.class);
                                                        intent.putExtra("isFirstAuthenticateCarOwner", true);
                                                        startActivity(intent);
                                                        // This activity receives its own message 18 and
                                                        // finishes, so leaving driver certification returns
                                                        // past this screen.
                                                        EventBus.getDefault().post(new MessageEvent(18));
                                                    }
                                                })
                                                .setNegativeButton("\u8df3\u8fc7", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // Skipping driver verification continues the owner
                                                        // chain with flag 0, so bank cards are checked and
                                                        // then vehicles.
                                                        showBankBindDialog(0);
                                                    }
                                                }).show();
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable e) {
                        // On a network error no dialog appears and the owner chain does not
                        // continue.
                        NetworkErrorHandler.handleThrowable(e);
                    }
                }));
    }

    /**
     * Shows a progress bar, queries roles for the current app type, stores the result in
     * rolesAndInfo, then updates the tip and the row states. Rows are only ever switched to
     * clickable here, never back, so a reload from message 16 or 17 can enable more rows but
     * cannot disable one. A non-success response keeps the previous rolesAndInfo and shows the
     * server's error message.
     */
    public final void loadRolesAndInfo() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(DispatchApiHolder.getService().getMemberRoles(AppTypeResolver.getAppType())//查询身份信息
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<RolesAndInfoResult>>() {
                    @Override public void accept(CommonResponse<RolesAndInfoResult> result) {
                        ProgressDialogManager.stopProgressBar();
                        if (result.codeSuccess() && result.getData()!=null) {
                            rolesAndInfo = result.getData();
                            // A user nature of -1 shows the tip; any other value hides it, so each
                            // reload re-evaluates it.
                            if (rolesAndInfo.getUserNature() == -1) {
                                tvTip.setVisibility(View.VISIBLE);
                            } else {
                                tvTip.setVisibility(View.GONE);
                            }
                            if (rolesAndInfo.canOwnerClick()) {
                                // Identity objects are changed in place; putting the same object
                                // back at index 0 leaves the list contents unchanged.
                                Identity identity = identities.get(0);
                                identity.setCanClick(true);
                                identities.set(0, identity);
                            }
                            if (rolesAndInfo.canDriverClick()) {
                                Identity identity = identities.get(1);
                                identity.setCanClick(true);
                                identities.set(1, identity);
                            }
                            if (rolesAndInfo.canLogisticsCompanyClick()) {
                                Identity identity = identities.get(2);
                                identity.setCanClick(true);
                                identities.set(2, identity);
                            }
                            // A full refresh is used because up to three rows may have changed in
                            // one response.
                            memberAdapter.notifyDataSetChanged();
                        } else {
                            ProgressDialogManager.stopProgressBar();
                            ToastUtils.showShort(result.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * Requests the personal owner role with type 0 for the logged-in user. The server message is
     * shown whatever the outcome, and only a success continues to checkDriverVerification; a
     * failure ends the flow with the rows unchanged.
     */
    public final void applyOwnerRole() {
        ProgressDialogManager.startProgressBar(mContext);
        OwnerRequest request = new OwnerRequest(UserSession.getUserInfo().getUserId(), 0);
        rxDisposable.add(ApiManager.getService().applyPersonalOwnerRegister(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//申请车主身份
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    showToast(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        checkDriverVerification();
                    }
                }));
    }

    /**
     * Same pattern as applyOwnerRole but with type 1 on the enterprise endpoint. A success skips
     * the driver check and goes straight to showBankBindDialog(1), which leads to the billing-info
     * step instead of the vehicle step.
     */
    public final void applyLogisticsRole() {
        ProgressDialogManager.startProgressBar(mContext);
        OwnerRequest request = new OwnerRequest(UserSession.getUserInfo().getUserId(), 1);
        rxDisposable.add(ApiManager.getService().applyEnterpriseOwnerRegister(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//申请物流身份
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    showToast(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        showBankBindDialog(1);
                    }
                }));
    }

    /**
     * flag selects the chain: 0 is the owner chain (next step showAddVehicleDialog), and any other
     * value is the logistics chain (next step showInvoiceDialog). Only the first page of 20 cards
     * is requested, and the test is whether that page is empty. The two non-cancelable dialogs
     * differ only in text and listener classes; both listeners are given this activity.
     */
    public final void showBankBindDialog(int flag) {//查询银行信息，未绑定时提示绑定
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 20);
        rxDisposable.add(ApiManager.getService().searchBankCards(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(queryBankCardsResultCommonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(queryBankCardsResultCommonResponse.getErrorMessage());
                    // Example: a success with an empty list shows a bind dialog; a success with
                    // one or more cards, or a non-success response, goes straight to the next step
                    // of the chain.
                    if (queryBankCardsResultCommonResponse.codeSuccess()
                            && ListUtil.isEmpty(queryBankCardsResultCommonResponse.getData().getList())) {
                        // setCancelable(false) forces a choice between the two buttons, so the
                        // chain always reaches one of the listeners.
                        if (flag == 0) {
                            new AlertDialog.Builder(mActivity).setTitle("\u94f6\u884c\u5361\u7ed1\u5b9a")
                                    .setMessage("\u7acb\u5373\u7ed1\u5b9a\u94f6\u884c\u5361")
                                    .setCancelable(false)
                                    .setPositiveButton("\u786e\u5b9a",
                                            new TruckMemberBankCardListener(this))
                                    .setNegativeButton("\u8df3\u8fc7",
                                            new TruckMemberDismissListener(this))
                                    .show();
                        } else {
                            new AlertDialog.Builder(mActivity).setTitle("\u94f6\u884c\u8d26\u6237\u7ed1\u5b9a")
                                    .setMessage("\u7acb\u5373\u7ed1\u5b9a\u94f6\u884c\u8d26\u6237")
                                    .setCancelable(false)
                                    .setPositiveButton("\u786e\u5b9a",
                                            new TruckMemberSecondBankCardListener(this))
                                    .setNegativeButton("\u8df3\u8fc7",
                                            new TruckMemberSecondDismissListener(this))
                                    .show();
                        }
                    } else if (flag == 0) {
                        showAddVehicleDialog();
                    } else {
                        showInvoiceDialog();
                    }
                }, throwable -> {
                    // On a network error the bind prompt is skipped, but the chain still moves on
                    // so the user is not left on this screen with nothing happening.
                    if (flag == 0) {
                        showAddVehicleDialog();
                    } else {
                        showInvoiceDialog();
                    }
                    NetworkErrorHandler.handleThrowable(throwable);
                }));
    }

    /**
     * Last step of the logistics chain. It checks the first page of 20 billing entries; an empty
     * page shows a bind prompt, and any other outcome posts message 18, which finishes this
     * activity.
     */
    public final void showInvoiceDialog() {//查询开票信息，未绑定时提示绑定
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 20);
        rxDisposable.add(ApiManager.getService().searchBillingInfos(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(invoiceListResultCommonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(invoiceListResultCommonResponse.getErrorMessage());
                    if (invoiceListResultCommonResponse.codeSuccess()
                            && ListUtil.isEmpty(invoiceListResultCommonResponse.getData().getList())) {
                        // Unlike the bank dialogs, this one is not marked non-cancelable, so
                        // pressing back closes it without running either listener and leaves this
                        // activity open.
                        new AlertDialog.Builder(this).setTitle("\u5f00\u7968\u4fe1\u606f\u7ed1\u5b9a")
                                .setMessage("\u7acb\u5373\u7ed1\u5b9a\u5f00\u7968\u4fe1\u606f")
                                .setPositiveButton("\u786e\u5b9a",
                                        new TruckMemberBillingListener(this))
                                .setNegativeButton("\u8df3\u8fc7",
                                        new TruckMemberEventListener(this))
                                .show();
                    } else {
                        // A non-empty list or a non-success response ends the flow by closing this
                        // screen through message 18.
                        EventBus.getDefault()
                                .post(new MessageEvent(18));
                    }
                }, throwable -> {
                    // Errors also close the screen; the error is reported after the finish message
                    // is posted.
                    EventBus.getDefault().post(new MessageEvent(18));
                    NetworkErrorHandler.handleThrowable(throwable);
                }));
    }

    /**
     * Last step of the owner chain. It queries the first page of 20 vehicles with tabStatus 0; an
     * empty page shows an add-vehicle prompt, and any other outcome posts message 18 to finish
     * this activity.
     */
    public final void showAddVehicleDialog() {//查询车辆，没有车辆时提示添加
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 20);
        params.put("tabStatus", 0);
        rxDisposable.add(ApiManager.getService().searchCarsByOwner(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(objectCommonListResult -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(objectCommonListResult.getErrorMessage());
                    if (objectCommonListResult.codeSuccess()
                            && ListUtil.isEmpty(objectCommonListResult.getData().getList())) {
                        // This dialog is cancelable as well; dismissing it with back runs neither
                        // listener, so the screen stays open.
                        new AlertDialog.Builder(this).setTitle("\u63d0\u793a")
                                .setMessage("\u4f60\u8fd8\u6ca1\u6709\u6dfb\u52a0\u8f66\u8f86\uff0c\u4e0d\u6dfb\u52a0\u8f66\u8f86\u53ef\u80fd\u4f1a\u5f71\u54cd\u540e\u7eed\u6d41\u7a0b")
                                .setPositiveButton("\u6dfb\u52a0",
                                        new TruckMemberAddCarListener(this))
                                .setNegativeButton("\u8df3\u8fc7",
                                        new TruckMemberCancelListener(this))
                                .show();
                    } else {
                        EventBus.getDefault()
                                .post(new MessageEvent(18));
                    }
                }, throwable -> {
                    // As in showInvoiceDialog, a network error still ends the flow by posting
                    // message 18, and then the error is reported.
                    EventBus.getDefault().post(new MessageEvent(18));
                    NetworkErrorHandler.handleThrowable(throwable);
                }));
    }
}
