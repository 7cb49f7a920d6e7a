/*
 * Shows a handwritten-signature screen. On start it fetches the user's details, stores them in
 * UserSession and fills in the agreement text, declaration and date; if the request fails, the
 * screen closes. The user draws in signatureView. The clear button wipes the drawing, and the save
 * button renders the llSign container to a JPEG at signImagePath on an IO thread. After a
 * successful write the activity returns result code 211 with the file path in the extra "signPath"
 * and finishes, and the progress bar spans both the fetch and the save.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.hlbaselibrary.widget.SignatureView;

import app.net.api.ApiManager;
import app.user.UserSession;

import app.paths.AppDirs;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;

/**
 * 手写签名
 */

public class HLBaseSignatureActivity extends HLBaseActivity {
    /**
     * Fixed file location, so each save overwrites the previous signature image; the caller gets
     * this same path back.
     */
    public static final String signImagePath = AppDirs.rootDir + "/sign.jpg";

    @BindView(R2.id.titleBar)
    public HLCommonToolbar titleBar;
    @BindView(R2.id.signatureView)
    public SignatureView signatureView;
    @BindView(R2.id.tvRename)
    public TextView tvRename;
    @BindView(R2.id.tvSave)
    public TextView tvSave;
    @BindView(R2.id.tvContent)
    public TextView tvContent;
    @BindView(R2.id.tvDeclaration)
    public TextView tvDeclaration;
    @BindView(R2.id.tvTime)
    public TextView tvTime;
    @BindView(R2.id.llSign)
    public LinearLayout llSign;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_signature;
    }

    @Override
    public void initBeforeSetContentView() {
        ScreenUtils.setPortrait(this);
    }

    @Override
    public void initView() {
        // Without an intent there is no "name" extra to show, so the screen closes before any
        // request is made.
        if (getIntent() == null) {
            finish();
            return;
        }
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService().getUserDetail()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    if (commonResponse.codeSuccess()&&commonResponse.getData()!=null) {
                        UserSession.saveUserInfo(commonResponse.getData());
                        // The server timestamp is read as epoch milliseconds and shown as a date,
                        // so the signing date comes from the server rather than the device clock.
                        tvTime.setText(TimeUtils.millis2String(Long.parseLong(commonResponse.getTimestamp()), new SimpleDateFormat("yyyy年MM月dd日")));
                        // The ship name or plate number supplied by the caller, passed into the
                        // content template as is.
                        String data = getIntent().getStringExtra("name");
                        if (UserSession.getUserInfo().getUserInfo() != null) {
                            // Classify 0 maps to the personal wording and 1 to the company
                            // wording; any other value keeps the personal default.
                            String customerType = "本人";
                            if (UserSession.getUserInfo().getUserInfo().getUserClassify() == 0) {
                                customerType = "本人";
                            } else if (UserSession.getUserInfo().getUserInfo().getUserClassify() == 1) {
                                customerType = "本公司";
                            }
                            String signatureViewContent = "";

                            // The template is filled only for these two package names, which
                            // differ in the label and object words; in any other app the content
                            // stays empty.
                            if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName()))
                                signatureViewContent =
                                        getString(R.string.hlbase_signature_content, "船名", data, "船舶",
                                                customerType, customerType, customerType, UserSession.getUserInfo().getUserInfo().getCertNo(),
                                                customerType, customerType, customerType);
                            else if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName()))
                                signatureViewContent =
                                        getString(R.string.hlbase_signature_content, "车牌号", data, "车辆",
                                                customerType, customerType, customerType, UserSession.getUserInfo().getUserInfo().getCertNo(),
                                                customerType, customerType, customerType);
                            tvContent.setText(signatureViewContent);
                            String signatureViewDeclaration = getString(R.string.hlbase_signature_statement, UserSession.getUserInfo().getRealname());
                            tvDeclaration.setText(signatureViewDeclaration);
                        }
                    } else {
                        // A non-success code or missing data shows the server message and then
                        // closes the screen.
                        showToast(commonResponse.getErrorMessage());
                        finish();
                    }
                }, throwable -> {
                    handleNetworkError(throwable);
                    finish();
                }));
    }

    @OnClick({R2.id.tvRename, R2.id.tvSave})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvRename) {
            // Clears the drawn strokes only; no file is touched.
            signatureView.clear();

        } else if (i == R.id.tvSave) {
            // Saves only once the user has drawn something; otherwise a prompt asks for a
            // signature first.
            if (signatureView.getTouched()) {
                ProgressDialogManager.startProgressBar(mContext);
                rxDisposable.add(io.reactivex.Observable.just("")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(new Function<String, Boolean>() {
                            @Override
                            public Boolean apply(String s) {
                                // Runs on the IO scheduler: draws the whole llSign layout into a
                                // bitmap, writes it as JPEG to signImagePath and recycles the
                                // bitmap, returning whether the write succeeded.
                                return ImageUtils.save(ImageUtils.view2Bitmap(llSign), signImagePath, Bitmap.CompressFormat.JPEG, true);
                            }
                        })
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            ProgressDialogManager.stopProgressBar();
                            if (aBoolean) {
                                Intent intent = new Intent();
                                intent.putExtra("signPath", signImagePath);
                                // The caller recognises this result by code 211 and reads the file
                                // path from "signPath".
                                setResult(211, intent);
                                finish();
                            } else {
                                // On failure the screen stays open so the user can try again.
                                ToastUtils.showShort("保存失败");
                            }

                        }));
            } else {
                ToastUtils.showShort("请先签名");
            }
        }
    }


}
