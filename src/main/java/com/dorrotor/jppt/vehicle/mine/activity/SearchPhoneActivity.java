/*
 * Looks up a member by mobile number, with the kind of lookup chosen by an int that the caller
 * puts in the launching Intent. launch writes the type and a title as extras, and initView reads
 * them back into searchType and the toolbar. A tap on submit checks the number, shows a progress
 * bar and calls one of three API endpoints on an IO thread, then handles the reply on the main
 * thread. A found member opens a related screen, a successful reply with no data opens a dialog,
 * and an error code shows the server's message. Between onCreate and onDestroy the page also
 * listens on the default EventBus and closes itself on one message.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;

import app.vehicle.api.VehicleApiManager;
import app.common.util.ShareHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通过手机号查找车主、司机或车队老板
 */
public class SearchPhoneActivity extends TruckBaseActivity {

    /**
     * Holds the typed mobile number; it is read once to validate and read again as the request
     * argument.
     */
    @BindView(R2.id.cv_phone)
    public CommonInputView cvPhone;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;

    /**
     * Stays -1 when the Intent has no "searchType" extra. The values 0, 1 and 2 choose both the
     * endpoint in onClick and the text in showRegisterDialog; any other value matches none of
     * those branches.
     */
    public int searchType = -1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ph_search_phone_driver;
    }


    @Override
    public void initView() {
        // The extra keys here must match the ones launch writes, or the defaults (-1 and a null
        // title) are used.
        searchType = getIntent().getIntExtra("searchType", -1);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        cvPhone.setInputType(4);
    }


    /**
     * 打开通过手机号查找的页面
     *
     * @param context   context
     * @param strTitle  标题
     * @param type 查找类型：0 车主，1 司机，2 车队老板
     */
    public static void launch(Context context, int type, String strTitle) {
        // The type is stored as an int so that getIntExtra in initView finds it; for example,
        // launch(ctx, 2, title) leads to searchType 2 and the fleet-boss endpoint.
        Intent intent = new Intent(context, SearchPhoneActivity.class);
        intent.putExtra("searchType", type);
        intent.putExtra("title", strTitle);
        context.startActivity(intent);
    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
        // The number is checked before any request is made, so an invalid entry only shows a toast
        // and starts no progress bar.
        if (!StringUtil.isMobileNumber(cvPhone.getInputValue())) {
            showToast("请输入正确的手机号");
        } else {
            // Every branch below must stop this progress bar in its callback. A failed request
            // goes to the application's RxJava error handler, which stops it too.
            ProgressDialogManager.startProgressBar(mContext);
            if(searchType == 0){ //车主
                // The subscription goes into rxDisposable, so it shares that container's lifetime
                // instead of being held on its own.
                rxDisposable.add(
                        VehicleApiManager.getApi().getSimpleInfoByMobile(cvPhone.getInputValue())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<CommonResponse<BasicMember>>() {
                                    @Override
                                    public void accept(CommonResponse<BasicMember> response) {
                                        ProgressDialogManager.stopProgressBar();
                                        // A success code with null data means no member was found
                                        // for the number, which leads to the invite dialog rather
                                        // than an error toast.
                                        if (response.codeSuccess()) {
                                            if (response.getData() != null) {
                                                // searchType is passed on so the related screen can
                                                // tell an owner result (0) from a fleet-boss result
                                                // (2), since both use the same screen.
                                                RelatedTruckBossActivity.start(mContext, response.getData(), searchType);
                                            } else {
                                                showRegisterDialog();
                                            }
                                        } else {
                                            showToast(response.getErrorMessage());
                                        }
                                    }
                                }));
            }else if(searchType == 1){ //司机
                rxDisposable.add(
                        VehicleApiManager.getApi().getDriverSimpleInfoByMobile(cvPhone.getInputValue())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<CommonResponse<BasicMember>>() {
                                    @Override
                                    public void accept(CommonResponse<BasicMember> response) {
                                        ProgressDialogManager.stopProgressBar();
                                        if (response.codeSuccess()) {
                                            if (response.getData() != null) {
                                                // The driver result goes to a different screen, and
                                                // that screen is given no type.
                                                RelatedDriverActivity.launch(mContext, response.getData());
                                            } else {
                                                showRegisterDialog();
                                            }
                                        } else {
                                            showToast(response.getErrorMessage());
                                        }
                                    }
                                }));
            }else if(searchType == 2){ //车队老板
                //通过手机号搜索车队老板
                rxDisposable.add(
                        VehicleApiManager.getApi().getAgentSimpleInfoByMobile(cvPhone.getInputValue())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<CommonResponse<BasicMember>>() {
                                    @Override
                                    public void accept(CommonResponse<BasicMember> response) {
                                        ProgressDialogManager.stopProgressBar();
                                        if (response.codeSuccess()) {
                                            if (response.getData() != null) {
                                                // This is the same destination as the owner branch;
                                                // only the endpoint and the type passed along are
                                                // different.
                                                RelatedTruckBossActivity.start(mContext, response.getData(), searchType);
                                            } else {
                                                showRegisterDialog();
                                            }
                                        } else {
                                            showToast(response.getErrorMessage());
                                        }
                                    }
                                }));
            }
        }
    }

    /**
     * Builds an invite or notice dialog from searchType. Types 0 and 1 get a share button and a
     * cancel button. Type 2 gets a single confirm button that only closes the dialog. For any
     * other value the title, message and button label stay null.
     */
    public void showRegisterDialog() {
        // 注册车主或司机
        String strTitle = null;
        String strMsg = null;
        String strSubmitBtn = null;

        if (searchType == 0) {
            strTitle = "车主不存在";
            strMsg = "车主不存在，请邀请他注册";
            strSubmitBtn = "分享";
        } else if (searchType == 1) {
            strTitle = "驾驶员不存在";
            strMsg = "驾驶员不存在，请邀请他注册";
            strSubmitBtn = "分享";
        } else if (searchType == 2) {
            strTitle = "提示";
            strMsg = "车队老板不存在";
            strSubmitBtn = "确定";
        }

        AlertDialog.Builder builder = new AlertDialog
                .Builder(mContext)
                .setTitle(strTitle)
                .setMessage(strMsg)
                .setPositiveButton(strSubmitBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only types 0 and 1 share a registration link; every type then dismisses
                        // the dialog.
                        if (searchType == 0) {
                            // 车主
                            ShareHelper shareHelper = ShareHelper.getInstance();
                            // ShareHelper is a shared instance, so it is pointed at this activity
                            // before the URL is set and share is called.
                            shareHelper.initWith(mActivity);
                            shareHelper.setUrl("http://signup.example/index.html#/carRegister");
                            shareHelper.share();
                        } else if (searchType == 1) {
                            // 司机
                            ShareHelper shareHelper = ShareHelper.getInstance();
                            shareHelper.initWith(mActivity);
                            shareHelper.setUrl("http://signup.example/index.html#/driver");
                            shareHelper.share();
                        }
                        dialog.dismiss();
                    }
                });
        // The cancel button is added only when there is something to decline, which is the share
        // case.
        if (searchType == 0 || searchType == 1) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the default bus from holding the
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Only events whose what equals 35 close the page; other events are ignored.
        // ThreadMode.MAIN delivers the event on the UI thread, where finish is called.
        if (event.what == 35) {
            finish();
        }
    }

}
