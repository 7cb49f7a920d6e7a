/*
 * Runs a face liveness capture for a relative of an order holder and uploads the best frame. It
 * checks that frame against the police ID record, and on a score above 85 it submits the
 * relative's details and opens the returned document. onCreate reads the identity and order fields
 * from the extras that launch writes. saveImage writes the captured frame as a PNG to the cache
 * and uploads it. The upload callback hands the file result to verifyFace, which chains the
 * commitment request. The screen listens on EventBus while alive, closes on an event with what 49,
 * and also closes when verification or submission fails.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.PoliceVerifyRequest;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;

import app.net.api.ApiManager;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpouseFaceIdentifyActivity extends FaceLivenessActivity {

    /**
     * Copied from intent extras in onCreate, using the keys that launch writes.
     */
    public String idCard;
    public String userName;
    /**
     * -1 when the extra is absent.
     */
    public long orderId;
    public String address;
    public String idFront;
    public String idBack;
    public String tel;
    public String title;
    public String relation;

    /**
     * Holds the commitment request subscription so that onDestroy disposes it.
     */
    public CompositeDisposable requestHelper = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is locked before super.onCreate runs.
        ScreenUtils.setPortrait(this);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive only between the two.
        EventBus.getDefault().register(this);

        idCard = getIntent().getStringExtra("IDNo");
        userName = getIntent().getStringExtra("name");
        orderId = getIntent().getLongExtra("orderId", -1);
        address = getIntent().getStringExtra("address");
        idFront = getIntent().getStringExtra("IDFront");
        idBack = getIntent().getStringExtra("IDBack");
        tel = getIntent().getStringExtra("tel");
        title = getIntent().getStringExtra("title");
        relation = getIntent().getStringExtra("relation");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        // Another screen can close this one by posting what 49; ThreadMode.MAIN makes finish run
        // on the UI thread.
        if (messageEvent.what == 49) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestHelper.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 公安人脸比对，相似度大于85时提交配偶信息并打开返回的文件
     */
    @SuppressLint("CheckResult")
    public final void verifyFace(FileResult resultFileCall) {

        // A null upload result skips verification and submission entirely.
        if (resultFileCall != null) {
            ApiManager.getService().verifyPersonFace(new PoliceVerifyRequest(idCard, resultFileCall.getId(), userName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Strictly greater than 85, so a score of exactly 85 counts as a failure
                        // and closes the screen.
                        if (response.codeSuccess() && response.getData() > 85) {
                            //验证通过 相似度大于85
                            ToastUtils.showShort("验证成功 相似度为" + String.valueOf(response.getData()));
                            List<String> ids = new ArrayList<>();
                            ids.add(resultFileCall.getId());

                            Map<String, Object> params = new HashMap<>();
                            params.put("address", address);
                            params.put("slaveOrderId", orderId);
                            params.put("userName", userName);
                            params.put("mobile", tel);
                            params.put("idCard", idCard);
                            params.put("relationship", relation);

                            // Each ID image id is wrapped in a single-element list under its own
                            // key; the face file id is not sent in these params.
                            List<String> files = new ArrayList<>();
                            files.add(idFront);
                            params.put("frontImgid", files);

                            List<String> files2 = new ArrayList<>();
                            files2.add(idBack);
                            params.put("backImgid", files2);

                            requestHelper.add(VehicleApiManager.getApi()
                                    .signRelativeMortgageCommitment(params)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(commonResponse -> {
                                        // Stops the progress bar that saveImage started, whatever
                                        // the submit result.
                                        ProgressDialogManager.stopProgressBar();
                                        if (commonResponse.codeSuccess()) {
                                            // Opens the first returned file URL, passing along the
                                            // order, both ID images, the face file id, phone and
                                            // title; get(0) needs the list to be non-empty.
                                            PDFShowActivity.launchWithIds(this, commonResponse.getData().getFileUrl().get(0), 3, orderId, idFront, idBack, resultFileCall.getId(), tel, title);
                                        } else {
                                            ToastUtils.showShort(commonResponse.getMesg());
                                            finish();
                                        }

                                    }));


                        } else {
                            // On this path the progress bar is stopped before the failure toast
                            // and finish.
                            ProgressDialogManager.stopProgressBar();
                            //验证失败 或者相似度不大于85
                            ToastUtils.showShort("人脸验证失败相似度为" + String.valueOf(response.getData()));
                            finish();
                        }

                    }, throwable -> {
                        // Network or parsing errors close the screen first, then log and go
                        // through the shared error handler.
                        finish();
                        LogUtils.e("faceIdentify---验证失败t" + throwable.getMessage());
                        NetworkErrorHandler.handleThrowable(throwable);
                    });
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Only the three timeout statuses add a toast; every status is first passed to the base
        // implementation.
        if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            ToastUtils.showShort("活体检测采集超时");
        }


    }


    @Override
    public void saveImage(HashMap<String, String> base64ImageMap) {


        // With no image map, nothing is saved or uploaded.
        if (base64ImageMap == null) {
            return;
        }


        // Only the "bestImage0" entry is used, base64-decoded into a bitmap.
        Bitmap bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(base64ImageMap.get("bestImage0")));
        // The millisecond timestamp gives each capture its own file in the app cache.
        File file = new File(getApplicationContext().getCacheDir(), System.currentTimeMillis() + ".png");
        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, false)) {
            // The progress bar is stopped later, in the verification or submission callbacks.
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
                    // A successful upload is the only call path into verifyFace.
                    verifyFace(fileResult);
                }
            });
        } else {
            ToastUtils.showShort("图片保存失败");
        }

    }

    /**
     * Each argument is stored under the extra key that onCreate reads back, so the keys in both
     * places must stay the same.
     */
    public static void launch(Context context,
                              String idCard,
                              String userName,
                              long orderId,
                              String address,
                              String idFront,
                              String idBack,
                              String tel,
                              String title,
                              String relation) {
        Intent intent = new Intent(context, SpouseFaceIdentifyActivity.class);
        intent.putExtra("IDNo", idCard);
        intent.putExtra("name", userName);
        intent.putExtra("orderId", orderId);
        intent.putExtra("address", address);
        intent.putExtra("IDFront", idFront);
        intent.putExtra("IDBack", idBack);
        intent.putExtra("tel", tel);
        intent.putExtra("title", title);
        intent.putExtra("relation", relation);
        context.startActivity(intent);
    }
}
