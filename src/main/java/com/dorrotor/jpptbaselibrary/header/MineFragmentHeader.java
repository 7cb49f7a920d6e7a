/*
 * A LinearLayout header that inflates its layout, binds its views, fills name and phone from
 * UserSession, and sets two click listeners. Role data comes from getMemberRoles along three
 * paths: tapping tvRoles opens a role picker, loadRolesAndInfo also refreshes certification
 * status, and onAttachedToWindow fetches only when no current role is stored. Each path that
 * settles a role saves it through UserRoleHelper, writes its text into tvRoles and posts a
 * MessageEvent with code 4 carrying the role. Every request's Disposable goes into the shared
 * disposables set. getLatestUserInfo separately refreshes name and phone from the user-detail
 * endpoint and stores the result in UserSession.
 */
package com.dorrotor.jpptbaselibrary.header;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.dialog.RolesChooseDialog;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.util.JumpCertificationUtil;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;

import app.net.api.ApiManager;
import app.user.UserSession;
import app.dispatch.api.DispatchApiHolder;
import app.roles.UserRoleHelper;
import app.type.AppTypeResolver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MineFragmentHeader extends LinearLayout {
    /**
     * The bound view fields are public because MineFragmentHeader_ViewBinding assigns them
     * directly when ButterKnife.bind runs in initView.
     */
    @BindView(R2.id.ivUserAvatar)
    public ImageView ivUserAvatar;
    @BindView(R2.id.tvUserName)
    public TextView tvUserName;
    @BindView(R2.id.tvCertificationStatus)
    public TextView tvCertificationStatus;
    @BindView(R2.id.tvRoles)
    public TextView tvRoles;
    @BindView(R2.id.tvPhone)
    public TextView tvPhone;
    @BindView(R2.id.tvGoCertification)
    public TextView tvGoCertification;
    @BindView(R2.id.rlUserInfo)
    public RelativeLayout rlUserInfo;
    @BindView(R2.id.tvBalance)
    public TextView tvBalance;
    @BindView(R2.id.tvCoupon)
    public TextView tvCoupon;
    @BindView(R2.id.llFinancial)
    public LinearLayout llFinancial;

    /**
     * Used later for the progress dialog, alert dialog and drawables. The role click handler casts
     * it to AppCompatActivity, so it must be one whenever tvRoles is tapped.
     */
    public Context context;
    /**
     * Receives the Disposable of every request this view starts, including those from clicks and
     * attach.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Constructor for creating the header in code. It stores context before initView so the
     * listeners created there can use the field later.
     */
    public MineFragmentHeader(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Constructor used when the header is inflated from XML; the setup is the same as in code.
     */
    public MineFragmentHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * 初始化view
     */
    public final void initView(Context context) {
        // Inflating with this view as root attaches the layout's children. This must come before
        // ButterKnife.bind, whose required-view lookups throw when an id is not found.
        LayoutInflater.from(context).inflate(R.layout.jpptbase_mine_fragment_header, this);
        ButterKnife.bind(this);

        // Only the app with package "com.dorrotor.jppt.vehicle" shows the role switch; in every
        // other app it is GONE.
        if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle")) {
            tvRoles.setVisibility(VISIBLE);
        } else {
            tvRoles.setVisibility(GONE);
        }

        // Name and phone are filled only when a session user exists; otherwise the layout's own
        // text stays.
        if (UserSession.getUserInfo() != null) {
            tvUserName.setText(UserSession.getUserInfo().getRealname());
            tvPhone.setText(UserSession.getUserInfo().getPhone());
        }

        // Listeners are attached after binding because they reference tvRoles and
        // tvGoCertification, which are null until bind runs.
        initListeners();
    }

    public final void initListeners() {
        // On tap the roles are fetched on the io scheduler and handled on the main thread. The
        // response decides whether to offer certification or to show the role picker.
        tvRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar shown here is stopped at the start of the success handler or in
                // the error handler.
                ProgressDialogManager.startProgressBar(context);
                disposables.add(
                        DispatchApiHolder.getService()
                                .getMemberRoles(AppTypeResolver.getAppType())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Consumer<CommonResponse<RolesAndInfoResult>>() {
                                            @Override
                                            public void accept(
                                                    final CommonResponse<RolesAndInfoResult> response)
                                                    throws Exception {
                                                ProgressDialogManager.stopProgressBar();
                                                if (response.codeSuccess()) {
                                                    // Missing data or a user nature of -1 means no
                                                    // certification exists. A yes/no dialog then offers
                                                    // a jump to certification instead of the picker.
                                                    if (response.getData() == null
                                                            || response.getData().getUserNature()
                                                            == -1) {
                                                        AlertDialog.Builder alertDialogBuilder =
                                                                new AlertDialog.Builder(context);
                                                        alertDialogBuilder.setMessage("您未进行任何认证，是否去认证？");
                                                        alertDialogBuilder.setPositiveButton(
                                                                "是",
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialogInterface,
                                                                            int i) {
                                                                        JumpCertificationUtil.jump();
                                                                        dialogInterface.dismiss();
                                                                    }
                                                                });
                                                        alertDialogBuilder.setNegativeButton(
                                                                "否",
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        alertDialogBuilder.show();
                                                    } else {
                                                        // All roles are saved before the picker opens. The
                                                        // picker lists getAuthRolesTextArray, not the full
                                                        // role set.
                                                        UserRoleHelper.saveAllRoles(response.getData().getUserRoles());
                                                        RolesChooseDialog rolesChooseDialog =
                                                                RolesChooseDialog.newInstance(
                                                                        "角色选择",
                                                                        response.getData().getAuthRolesTextArray());
                                                        rolesChooseDialog.setRoleChosenListener(
                                                                new RolesChooseDialog.OnRoleChosenListener() {
                                                                    @Override
                                                                    public void onRoleSelected(
                                                                            DialogFragment dialog,
                                                                            int position,
                                                                            String roleText) {
                                                                        // The picker's position indexes getAuthRolesList, so
                                                                        // that list and getAuthRolesTextArray must have the
                                                                        // same order and length. For example, position 1
                                                                        // saves and posts the second authorised role.
                                                                        List<RolesAndInfoResult.UserRolesBean>
                                                                                rolesBeans =
                                                                                response.getData()
                                                                                        .getAuthRolesList();
                                                                        UserRoleHelper.saveCurrentRole(
                                                                                rolesBeans.get(position));
                                                                        tvRoles.setText(roleText);
                                                                        // Code 4 is the same event posted by
                                                                        // loadRolesAndInfo and onAttachedToWindow, so
                                                                        // subscribers see a role change from every path.
                                                                        EventBus.getDefault()
                                                                                .post(
                                                                                        new MessageEvent(
                                                                                                4,
                                                                                                rolesBeans.get(
                                                                                                        position)));
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        // The cast throws ClassCastException if the header
                                                        // was built with a context that is not an
                                                        // AppCompatActivity.
                                                        rolesChooseDialog.show(
                                                                ((AppCompatActivity) context)
                                                                        .getSupportFragmentManager(),
                                                                "");
                                                    }
                                                } else {
                                                    // When the server reports failure, its error message
                                                    // is shown as a toast and no dialog opens.
                                                    ProgressDialogManager.stopProgressBar();
                                                    ToastUtils.showShort(
                                                            response.getErrorMessage());
                                                }
                                            }
                                        },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable e) throws Exception {
                                                // A network or parsing failure stops the progress
                                                // bar and toasts the throwable's message.
                                                ProgressDialogManager.stopProgressBar();
                                                ToastUtils.showShort(e.getMessage());
                                            }
                                        }));
            }
        });

        // Jumps to certification unconditionally; whether this view is shown is decided by
        // setUserRolesTextStatus and the uncertified branches.
        tvGoCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpCertificationUtil.jump();
            }
        });
    }

    /**
     * 加载角色和信息
     */
    public void loadRolesAndInfo() {
        // Shows no progress bar. On success it updates certification prompt, status text and
        // current role in that order.
        disposables.add(
                DispatchApiHolder.getService()
                        .getMemberRoles(AppTypeResolver.getAppType())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<CommonResponse<RolesAndInfoResult>>() {
                                    @Override
                                    public void accept(CommonResponse<RolesAndInfoResult> response)
                                            throws Exception {
                                        if (response.codeSuccess()) {
                                            if (response.getData() == null
                                                    || response.getData().getUserNature()
                                                    == -1) {
                                                // Only the certification prompt is shown here; the
                                                // status text, roles and current role are left as
                                                // they were.
                                                tvGoCertification.setVisibility(VISIBLE);
                                            } else {
                                                // The prompt's visibility is worked out from
                                                // identities and face state before any role is
                                                // saved.
                                                setUserRolesTextStatus(response.getData());
                                                UserRoleHelper.saveAllRoles(response.getData().getUserRoles());
                                                // "已认证" needs all four conditions: verified equal to
                                                // 1, a current role (the stored one, or else the first
                                                // authorised role that is saved below), that role
                                                // authorised, and face check done or not needed;
                                                // anything else shows "未认证".
                                                RolesAndInfoResult.UserRolesBean statusRole =
                                                        UserRoleHelper.getCurrentRole() != null
                                                                ? UserRoleHelper.getCurrentRole()
                                                                : (!ListUtil.isEmpty(response.getData().getAuthRolesList())
                                                                        ? response.getData().getAuthRolesList().get(0)
                                                                        : null);
                                                // Example: verified is 1, no role is stored, the
                                                // authorised list is [A] with A authorised, and face
                                                // check is done. Then statusRole is A and "已认证" is
                                                // shown, and A becomes the current role further
                                                // down.
                                                if (response.getData().getVerified() == 1 && statusRole != null
                                                        && statusRole.isIsAuth() && response.getData().isAlreadyFaceOrNotNeedFace()) {
                                                    tvCertificationStatus.setText("已认证");
                                                    tvCertificationStatus
                                                            .setCompoundDrawablesWithIntrinsicBounds(
                                                                    ContextCompat
                                                                            .getDrawable(
                                                                                    context,
                                                                                    R.drawable.jpptbase_icon_certified),
                                                                    null,
                                                                    null,
                                                                    null);
                                                } else {
                                                    tvCertificationStatus.setText("未认证");
                                                    tvCertificationStatus
                                                            .setCompoundDrawablesWithIntrinsicBounds(
                                                                    ContextCompat.getDrawable(
                                                                            context,
                                                                            R.drawable
                                                                                    .jpptbase_icon_not_certified),
                                                                    null,
                                                                    null,
                                                                    null);
                                                }
                                                // The current role is read again here. A stored role
                                                // is re-posted as is; otherwise the first authorised
                                                // role is saved and shown.
                                                RolesAndInfoResult.UserRolesBean rolesBean =
                                                        UserRoleHelper.getCurrentRole();
                                                if (rolesBean != null) {
                                                    tvRoles.setText(rolesBean.getText());
                                                    EventBus.getDefault()
                                                            .post(
                                                                    new MessageEvent(
                                                                            4,
                                                                            rolesBean));
                                                } else if (!ListUtil.isEmpty(
                                                        response.getData().getAuthRolesList())) {
                                                    UserRoleHelper.saveCurrentRole(response.getData().getAuthRolesList().get(0));
                                                    // The text is taken from getAuthRolesTextList at
                                                    // index 0, so that list must line up with
                                                    // getAuthRolesList.
                                                    tvRoles.setText(
                                                            response.getData().getAuthRolesTextList()
                                                                    .get(0));
                                                    EventBus.getDefault()
                                                            .post(
                                                                    new MessageEvent(
                                                                            4,
                                                                            response.getData().getAuthRolesList().get(0)));
                                                }
                                            }
                                        } else {
                                            // A server failure only shows its message; no view
                                            // state changes.
                                            ToastUtils.showShort(response.getErrorMessage());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtils.showShort(throwable.getMessage());
                                    }
                                }));
    }

    /**
     * 根据角色认证和人脸表情认证情况，同步是否显示【去认证】文字显示
     */
    private void setUserRolesTextStatus(RolesAndInfoResult data) {
        // Outside the package checked in initView, nature 1 needs a company identity and nature 0
        // a personal identity. The prompt is GONE only when that identity exists and face check is
        // done or not needed. For example, nature 1 with a company identity but face not done
        // gives VISIBLE. Natures other than 0 or 1 leave visibility unchanged.
        if (!"com.dorrotor.jppt.vehicle"
                .equals(AppUtils.getAppPackageName())) {
            if (data.getUserNature() == 1) {
                if (data.hasCompanyIdentity()) {
                    tvGoCertification.setVisibility(
                            (!data.hasCompanyIdentity() ||
                                    !data.isAlreadyFaceOrNotNeedFace())
                                    ? VISIBLE
                                    : GONE);
                } else {
                    tvGoCertification.setVisibility(VISIBLE);
                }
            } else if (data.getUserNature() == 0) {
                if (data.hasPersonalIdentity()) {
                    tvGoCertification.setVisibility(
                            (!data.hasPersonalIdentity() || !data.isAlreadyFaceOrNotNeedFace())
                                    ? VISIBLE
                                    : GONE);
                } else {
                    tvGoCertification.setVisibility(VISIBLE);
                }
            }
        } else { //车主APP认证与角色关系
            // Here nature 1 needs a logistics company identity, with the same face rule.
            if (data.getUserNature() == 1) {
                if (data.hasLogisticsCompanyIdentity()) {
                    tvGoCertification.setVisibility(
                            (!data.hasLogisticsCompanyIdentity() || !data.isAlreadyFaceOrNotNeedFace())
                                    ? VISIBLE
                                    : GONE);
                } else {
                    tvGoCertification.setVisibility(VISIBLE);
                }
            } else if (data.getUserNature() == 0) {
                // Nature 0 needs both driver and owner identity plus the face rule. For example, a
                // driver identity without an owner identity gives VISIBLE.
                if (data.hasDriverIdentity() && data.hasOwnerIdentity()) {
                    tvGoCertification.setVisibility(
                            (!data.hasDriverIdentity() || !data.hasOwnerIdentity() || !data.isAlreadyFaceOrNotNeedFace())
                                    ? VISIBLE
                                    : GONE);
                } else {
                    tvGoCertification.setVisibility(VISIBLE);
                }
            }
        }
    }


    /**
     * Fetches user detail through ApiManager and stops any running progress bar when a response
     * arrives. On success with data, it saves the data to UserSession and updates the name and
     * phone views.
     */
    public void getLatestUserInfo() {
        disposables.add(
                ApiManager.getService()
                        .getUserDetail()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    ProgressDialogManager.stopProgressBar();
                                    if (response.codeSuccess() && response.getData() != null) {
                                        response.getData().getUserInfo();
                                        // Saving to the session means headers built later read the
                                        // same name and phone in initView.
                                        UserSession.saveUserInfo(response.getData());
                                        tvUserName.setText(response.getData().getRealname());
                                        tvPhone.setText(response.getData().getPhone());
                                    }
                                }));
    }
    /**
     * Exposes the role text view so the hosting screen can read or change it.
     */
    public TextView getTvRoles() {
        return tvRoles;
    }

    /**
     * With a stored role, the header shows it and re-posts the code 4 event without a request.
     * Otherwise it fetches roles and makes the first authorised one current. The certification
     * status text is not touched on either path.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RolesAndInfoResult.UserRolesBean rolesBean = UserRoleHelper.getCurrentRole();
        if (rolesBean != null) {
            tvRoles.setText(rolesBean.getText());
            EventBus.getDefault().post(new MessageEvent(4, rolesBean));
        } else {
            disposables.add(
                    DispatchApiHolder.getService()
                            .getMemberRoles(AppTypeResolver.getAppType())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Consumer<CommonResponse<RolesAndInfoResult>>() {
                                        @Override
                                        public void accept(CommonResponse<RolesAndInfoResult> response)
                                                throws Exception {
                                            if (response.codeSuccess()) {
                                                if (response.getData() == null
                                                        || response.getData().getUserNature()
                                                        == -1) {
                                                    // Missing data or a user nature of -1 shows only the
                                                    // certification prompt.
                                                    tvGoCertification.setVisibility(VISIBLE);
                                                } else {
                                                    // All roles are stored even when no authorised role
                                                    // exists to make current.
                                                    UserRoleHelper.saveAllRoles(response.getData().getUserRoles());

                                                    // An empty authorised list leaves tvRoles unchanged
                                                    // and stores no current role.
                                                    if (!ListUtil.isEmpty(response.getData().getAuthRolesList())) {
                                                        UserRoleHelper.saveCurrentRole(response.getData().getAuthRolesList().get(0));
                                                        tvRoles.setText(
                                                                response.getData().getAuthRolesTextList()
                                                                        .get(0));
                                                        EventBus.getDefault()
                                                                .post(
                                                                        new MessageEvent(
                                                                                4,
                                                                                response.getData().getAuthRolesList().get(0)));
                                                    }
                                                }
                                            } else {
                                                // A server failure only shows its message as a
                                                // toast.
                                                ToastUtils.showShort(response.getErrorMessage());
                                            }
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ToastUtils.showShort(throwable.getMessage());
                                        }
                                    }));
        }
    }




    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
