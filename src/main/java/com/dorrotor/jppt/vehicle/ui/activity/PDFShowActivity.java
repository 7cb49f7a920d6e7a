/*
 * Shows a contract PDF downloaded from pdfUrl and, depending on the integer pdfType in the launch
 * intent, submits either a signature code or a recorded consent video to the vehicle API. initView
 * checks the intent, starts an okdownload task into a "pdf" folder under AppDirs.rootDir, and
 * hands the finished file to PDFView. For types 3 and 4 it also builds a prompt-sound playlist,
 * shows the video area and, once camera and microphone permissions pass, binds a front-camera
 * preview and VideoCapture. The play button toggles recording and walks the prompt sounds on a
 * timer chain; the saved clip passes through the main-thread handler to UploadManager, whose
 * result gates the confirm button. The confirm button opens a verification-code dialog or posts
 * the uploaded ids, and finishes the screen when the server reports success.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.common.util.concurrent.ListenableFuture;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.util.ClickUtil;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.PermissionHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.model.PdfSoundFile;
import com.dorrotor.jppt.vehicle.model.request.UploadRelativeMortgageRequest;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jppt.vehicle.view.VerificationCodeDialog;

import app.paths.AppDirs;
import app.vehicle.api.VehicleApiManager;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * initView runs before any click can arrive; onDestroy cancels the download, the executor, the
 * media player and the sound timer that the later steps create.
 */
public class PDFShowActivity extends TruckBaseActivity {

    @BindView(R.id.toolbar)
    HLCommonToolbar toolbar;

    @BindView(R2.id.pdfView)
    PDFView pdfView;

    @BindView(R2.id.tvSure)
    TextView tvSure;

    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Container for the camera preview and record button, made visible only for types 3 and 4.
     */
    @BindView(R2.id.fl_video)
    FrameLayout flVideo;

    @BindView(R2.id.view_finder)
    PreviewView viewFinder;

    /**
     * Record toggle whose label follows recordState: it reads as stop while recording and returns
     * to the record label when the handler gets a save or error message.
     */
    @BindView(R2.id.play)
    TextView play;

    /**
     * Read from the "title" extra and shown on the toolbar; it has no effect on behaviour.
     */
    private String title;
    /**
     * 录制状态标记
     */
    private int recordState;
    /**
     * Kept so onDestroy can cancel a download that is still running when the screen closes.
     */
    private DownloadTask downloadTask;
    private String pdfUrl;
    /**
     * Value -1 means the extra was missing, and initView then finishes at once; values 1 to 9
     * choose what the confirm button does.
     */
    private int pdfType = -1;
    /**
     * Falls back to -1 when the extra is absent, and is sent to the server unchanged in every
     * submit call.
     */
    private long orderId = -1;
    /**
     * Prompt sounds for type 3, played in this order; entry i is paired with soundDelays[i], so
     * both arrays must keep the same length (six).
     */
    private int[] soundRawIds = {R.raw.hllc_tips_3,
            R.raw.hllc_tips_4,
            R.raw.hllc_tips_5,
            R.raw.hllc_tips_facerecognition,
            R.raw.hllc_tips_6,
            R.raw.hllc_tips_7,};

    /**
     * Wait applied after the sound at the same index finishes; playSoundAt multiplies the stored
     * delay by 1000 to get milliseconds for Timer.schedule.
     */
    private int[] soundDelays = {4, 3, 3, 13, 6, 12};
    /**
     * Type 4 playlist of three sounds, paired by index with altSoundDelays, which must stay the
     * same length.
     */
    private int[] altSoundRawIds = {R.raw.gacc_tips_3, R.raw.gacc_tips_4, R.raw.gacc_tips_facerecognition};
    private int[] altSoundDelays = {4, 3, 13};
    /**
     * Come from the launchWithIds extras and are used only in the type 3 request; they stay null
     * when the screen was opened through launch.
     */
    private String idFrontImgId, idBackImgId, faceImgId, phone;

    /**
     * Null until the camera provider listener in initCamera builds and binds it.
     */
    private VideoCapture videoCapture;
    /**
     * Single worker thread created in initCamera; VideoCapture callbacks and the image analyzer
     * run on it, and onDestroy shuts it down.
     */
    private ExecutorService executor;
    /**
     * Only one player exists at a time, because playSoundAt stops and releases the previous one
     * before creating the next.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only when an upload succeeds, and types 3 and 4 refuse to submit while it is null; it
     * keeps the last successful upload until a later upload replaces it.
     */
    private FileResult uploadResult;

    /**
     * Entry point for the types that only need a code confirmation; no ID extras are added, so the
     * type 3 request fields would be null.
     */
    public static void launch(Context context, String pdfUrl, int pdfType, long orderId, String title) {
        Intent intent = new Intent(context, PDFShowActivity.class);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("pdfType", pdfType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Adds the ID image ids, face id and phone that the type 3 submission sends; each key string
     * must match the one read back in initView.
     */
    public static void launchWithIds(Context context, String pdfUrl, int pdfType, long orderId, String IDFront, String IDBack, String faceId, String phone, String title) {
        Intent intent = new Intent(context, PDFShowActivity.class);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("pdfType", pdfType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("title", title);
        intent.putExtra("IDFront", IDFront);
        intent.putExtra("IDBack", IDBack);
        intent.putExtra("faceId", faceId);
        intent.putExtra("phone", phone);

        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Closing early when the URL is empty or the type is missing lets the rest of the class
        // assume both values are set.
        if (getIntent() == null || StringUtils.isEmpty(getIntent().getStringExtra("pdfUrl")) || getIntent().getIntExtra("pdfType", -1) == -1) {
            finish();
            return;
        }
        title = getIntent().getStringExtra("title");
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        pdfType = getIntent().getIntExtra("pdfType", -1);
        orderId = getIntent().getLongExtra("orderId", -1);

        toolbar.setTitle(title);

        // Only these two types record a video; every other type shows the PDF and confirms with a
        // code.
        if (pdfType == 3 || pdfType == 4) {
            //加载声音文件
            loadSoundFiles();

            // Read only for the recording types, because launch never supplies these extras.
            idFrontImgId = getIntent().getStringExtra("IDFront");
            idBackImgId = getIntent().getStringExtra("IDBack");
            faceImgId = getIntent().getStringExtra("faceId");
            phone = getIntent().getStringExtra("phone");
            //显示视频录制区域
            flVideo.setVisibility(View.VISIBLE);
            //初始化相机
            PermissionHelper.getInstance().checkPermission(mContext, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onPass() {
                    // initCamera runs only after both CAMERA and RECORD_AUDIO are granted; on
                    // refusal the screen just shows a toast and videoCapture stays null.
                    initCamera();
                }

                @Override
                public void onAlwaysRefuse() {
                    ToastUtils.showShort("缺少相关权限");
                }

                @Override
                public void onRefuse() {
                    ToastUtils.showShort("缺少相关权限");
                }
            }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }


        String currentSelect = pdfUrl;
        String fileName = currentSelect.substring(currentSelect.lastIndexOf("/"), currentSelect.indexOf(".pdf"));
        DownloadTask.Builder builder = new DownloadTask.Builder(pdfUrl, new File(AppDirs.rootDir, "pdf"));
        // Adds the extension back, so the example above saves as "/contract.pdf" in the pdf
        // folder.
        builder.setFilename(fileName + ".pdf");
        // Progress is reported at most every 100 ms over one connection, and
        // setPassIfAlreadyCompleted(false) makes the task fetch again a file that an earlier run
        // already completed instead of reusing it.
        builder.setMinIntervalMillisCallbackProcess(100);
        builder.setConnectionCount(1);
        builder.setPassIfAlreadyCompleted(false);
        downloadTask = builder.build();
        downloadTask.enqueue(new DownloadListener3() {
            @Override
            public void started(@NonNull DownloadTask task) {
                LogUtils.d("DownloadTask------------taskStart");
                // The bar appears only once the task has really started and is hidden again on
                // cancel, completion or error.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void warn(@NonNull DownloadTask task) {
            }

            @Override
            public void connected(@NonNull DownloadTask task, int count, long current, long total) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long current, long total) {
                // Percentage of bytes received; for example, 512 of 2048 gives 25.0 and the bar
                // shows 25. The int cast truncates, so 99.9 shows as 99.
                double progress = ((double) current / (double) total) * 100;
                LogUtils.d("DownloadTask------------" + progress);
                progressBar.setProgress((int) progress);

            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull com.liulishuo.okdownload.core.cause.ResumeFailedCause cause) {
            }

            @Override
            public void canceled(@NonNull DownloadTask task) {
                // A cancel (for example from onDestroy) only hides the bar; no PDF is opened.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void completed(@NonNull DownloadTask task) {
                LogUtils.d("DownloadTask------------completed");
                progressBar.setVisibility(View.INVISIBLE);
                // PDFView opens the file only after the download completes; it enables swipe
                // paging and a draggable scroll handle, and a render error shows the throwable's
                // message as a toast.
                PDFView.Configurator configurator = pdfView.fromFile(task.getFile());
                configurator.enableSwipe(true);
                configurator.scrollHandle(new DefaultScrollHandle(mContext));
                configurator.onError(new com.github.barteksc.pdfviewer.listener.OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        showToast(t.getMessage());
                    }
                });
                configurator.load();
            }

            @Override
            public void error(@NonNull DownloadTask task, @NonNull Exception e) {
                LogUtils.d("DownloadTask------------" + e);
                // A failed download is logged and the bar is hidden; no PDF is loaded and nothing
                // else reacts.
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * 加载声音文件
     */
    private void loadSoundFiles() {
        // Turns the paired raw-id and delay arrays into PdfSoundFile entries by index. initView
        // calls it once, and the list is only appended to, so a second call would repeat the
        // playlist.
        if (pdfType == 3) {
            for (int i = 0; i < soundRawIds.length; i++) {
                soundFiles.add(new PdfSoundFile(soundRawIds[i], soundDelays[i]));
            }
        } else if (pdfType == 4) {
            for (int i = 0; i < altSoundRawIds.length; i++) {
                soundFiles.add(new PdfSoundFile(altSoundRawIds[i], altSoundDelays[i]));
            }
        }
    }


    /**
     * Both buttons come here; the view id chooses between the record toggle and the confirm
     * action.
     */
    @OnClick({R2.id.tvSure, R2.id.play})
    @SuppressLint("RestrictedApi")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.play) {
            // ClickUtil drops rapid repeat taps so one tap cannot start and stop a recording.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            // recordState 0 means idle and 1 means recording; the handler resets it to 0 when the
            // recording ends.
            if (recordState == 0) {
                // Every recording uses this one fixed path, so a new take replaces the previous
                // file.
                File videoFile = new File(AppDirs.rootDir, "xieyi.mp4");

                // Recording starts only if the old file was deleted and a fresh one created;
                // otherwise the tap does nothing.
                if (FileUtils.createFileByDeleteOldFile(videoFile)) {
                    // The state is set before recording begins, so the next tap takes the stop
                    // branch.
                    recordState = 1;
                    play.setText("停止");

                    VideoCapture.OutputFileOptions options = new VideoCapture.OutputFileOptions.Builder(videoFile).build();
                    // The save and error callbacks run on the executor thread, not the main
                    // thread, so they only post to handler: what 0 carries the saved file and what
                    // 1 signals failure.
                    videoCapture.startRecording(options, executor, new VideoCapture.OnVideoSavedCallback() {

                        @Override
                        public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                            LogUtils.d("录制视频：onVideoSaved");
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = videoFile;
                            handler.sendMessage(message);

                        }

                        @Override
                        public void onError(int errorCode, @NonNull String message, @Nullable Throwable throwable) {
                            LogUtils.d("录制视频：onError:" + message);

                            handler.sendEmptyMessage(1);
                        }
                    });
                    //播放语音
                    if (!ListUtil.isEmpty(soundFiles)) {
                        soundIndex = 0;
                        soundsFinished = false;
                        playSoundAt(0);
                    }
                }

            } else {
                // When a playlist exists, stopping is refused until the timer chain marks the last
                // sound done; with an empty playlist the recording can stop at any time.
                if (!ListUtil.isEmpty(soundFiles)) {
                    if (!soundsFinished) {
                        showToast("提示音未全部播放完成");
                        return;
                    }
                }
                // recordState is not reset here; stopRecording leads to onVideoSaved or onError,
                // and the handler then resets the state and label.
                videoCapture.stopRecording();
            }
        } else if (id == R.id.tvSure) {
            // Types 1, 2 and 5 to 9 ask for a verification code and call their own signing
            // endpoint with orderId and the code; types 3 and 4 submit the uploaded video. Any
            // other value does nothing.
            if (pdfType == 1) {
                // The dialog hands back the entered code. The request runs on the io scheduler and
                // its response is handled on the main thread, where success finishes the screen
                // and failure toasts the server message.
                VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance();
                verificationCodeDialog.setCallback(new VerificationCodeDialog.OnCodeConfirmListener() {
                    @Override
                    public void onCodeEntered(String code) {
                        ProgressDialogManager.startProgressBar(mContext);
                        rxDisposable.add(VehicleApiManager.getApi().signBuyerCarPurchase(orderId, code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(commonResponse -> {
                                    ProgressDialogManager.stopProgressBar();
                                    if (commonResponse.codeSuccess()) {
                                        finish();
                                    } else {
                                        ToastUtils.showShort(commonResponse.getMesg());
                                    }
                                })
                        );
                    }
                });
                verificationCodeDialog.show(getSupportFragmentManager(), VerificationCodeDialog.class.getName());
            } else if (pdfType == 2) {
                VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance();
                verificationCodeDialog.setCallback(new VerificationCodeDialog.OnCodeConfirmListener() {
                    @Override
                    public void onCodeEntered(String code) {
                        ProgressDialogManager.startProgressBar(mContext);
                        rxDisposable.add(VehicleApiManager.getApi().signReceiptCeritificate(orderId, code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(commonResponse -> {
                                    ProgressDialogManager.stopProgressBar();
                                    if (commonResponse.codeSuccess()) {
                                        finish();
                                    } else {
                                        ToastUtils.showShort(commonResponse.getMesg());
                                    }
                                }));
                    }
                });
                verificationCodeDialog.show(getSupportFragmentManager(), VerificationCodeDialog.class.getName());
            } else if (pdfType == 3) {
                // Type 3 can only be submitted after a recording has been uploaded successfully.
                if (uploadResult == null) {
                    showToast("请录制视频");
                    return;
                }
                ProgressDialogManager.startProgressBar(mContext);
                // Combines the slave order id, the three image ids passed in at launch, the
                // uploaded video id and the phone number into one request.
                UploadRelativeMortgageRequest request = new UploadRelativeMortgageRequest();
                request.setSlaveOrderId(orderId);
                request.addFrontImgId(idFrontImgId);
                request.addBackImgId(idBackImgId);
                request.addFaceImgId(faceImgId);
                request.addVideoId(uploadResult.getId());
                request.setKidMobile(phone);
                rxDisposable.add(VehicleApiManager.getApi().uploadRelativeMortgageIdcard(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(commonResponse -> {
                            ProgressDialogManager.stopProgressBar();
                            if (commonResponse.codeSuccess()) {
                                finish();
                            } else {
                                ToastUtils.showShort(commonResponse.getMesg());
                            }
                        }));
            } else if (pdfType == 4) {
                if (uploadResult == null) {
                    showToast("请录制视频");
                    return;
                }
                // Type 4 sends a plain map: "id" holds orderId and "videoIds" holds a
                // single-element list with the uploaded file id.
                Map map = new HashMap();
                map.put("id", orderId);
                List<String> videoIds = new ArrayList<>();
                videoIds.add(uploadResult.getId());
                map.put("videoIds", videoIds);

                // The dialog is shown only after the upload check passes, so returning early never
                // leaves it open.
                ProgressDialogManager.startProgressBar(mContext);

                rxDisposable.add(VehicleApiManager.getApi().signRenewalCommitment(map).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(commonResponse -> {
                            ProgressDialogManager.stopProgressBar();
                            if (commonResponse.codeSuccess()) {
                                finish();
                            } else {
                                ToastUtils.showShort(commonResponse.getMesg());
                            }
                        }));
            } else if (pdfType == 5) {
                // Same code-dialog flow as types 1 and 2, pointed at a different endpoint.
                VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance();
                verificationCodeDialog.setCallback(new VerificationCodeDialog.OnCodeConfirmListener() {
                    @Override
                    public void onCodeEntered(String code) {
                        ProgressDialogManager.startProgressBar(mContext);
                        rxDisposable.add(VehicleApiManager.getApi().signGuaranteeHL(orderId, code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(commonResponse -> {
                                    ProgressDialogManager.stopProgressBar();
                                    if (commonResponse.codeSuccess()) {
                                        finish();
                                    } else {
                                        ToastUtils.showShort(commonResponse.getMesg());
                                    }
                                })
                        );
                    }
                });
                verificationCodeDialog.show(getSupportFragmentManager(), VerificationCodeDialog.class.getName());
            } else if (pdfType == 6) {
                VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance();
                verificationCodeDialog.setCallback(new VerificationCodeDialog.OnCodeConfirmListener() {
                    @Override
                    public void onCodeEntered(String code) {
                        ProgressDialogManager.startProgressBar(mContext);
                        rxDisposable.add(VehicleApiManager.getApi().signSellerTripartiteAgreementHL(orderId, code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(commonResponse -> {
                                    ProgressDialogManager.stopProgressBar();
                                    if (commonResponse.codeSuccess()) {
                                        finish();
                                    } else {
                                        ToastUtils.showShort(commonResponse.getMesg());
                                    }
                                })
                        );
                    }
                });
                verificationCodeDialog.show(getSupportFragmentManager(), VerificationCodeDialog.class.getName());
            } else if (pdfType == 7) {
                // Same code-dialog flow; the endpoint name is the only difference from the
                // branches above.
                VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance();
                verificationCodeDialog.setCallback(new VerificationCodeDialog.OnCodeConfirmListener() {
                    @Override
                    public void onCodeEntered(String code) {
                        ProgressDialogManager.startProgressBar(mContext);
                        rxDisposable.add(VehicleApiManager.getApi().signSellerAdvance(orderId, code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(commonResponse -> {
                                    ProgressDialogManager.stopProgressBar();
                                    if (commonResponse.codeSuccess()) {
                                        finish();
                                    } else {
                                        ToastUtils.showShort(commonResponse.getMesg());
                                    }
                                })
                        );
                    }
                });
                verificationCodeDialog.show(getSupportFragmentManager(), VerificationCodeDialog.class.getName());
            } else if (pdfType == 8) {
                VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance();
                verificationCodeDialog.setCallback(new VerificationCodeDialog.OnCodeConfirmListener() {
                    @Override
                    public void onCodeEntered(String code) {
                        ProgressDialogManager.startProgressBar(mContext);
                        rxDisposable.add(VehicleApiManager.getApi().signDeposit(orderId, code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(commonResponse -> {
                                    ProgressDialogManager.stopProgressBar();
                                    if (commonResponse.codeSuccess()) {
                                        finish();
                                    } else {
                                        ToastUtils.showShort(commonResponse.getMesg());
                                    }
                                })
                        );
                    }
                });
                verificationCodeDialog.show(getSupportFragmentManager(), VerificationCodeDialog.class.getName());
            } else if (pdfType == 9) {
                VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance();
                verificationCodeDialog.setCallback(new VerificationCodeDialog.OnCodeConfirmListener() {
                    @Override
                    public void onCodeEntered(String code) {
                        ProgressDialogManager.startProgressBar(mContext);
                        rxDisposable.add(VehicleApiManager.getApi().signSellCarByPlatform(orderId, code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(commonResponse -> {
                                    ProgressDialogManager.stopProgressBar();
                                    if (commonResponse.codeSuccess()) {
                                        finish();
                                    } else {
                                        ToastUtils.showShort(commonResponse.getMesg());
                                    }
                                })
                        );
                    }
                });
                verificationCodeDialog.show(getSupportFragmentManager(), VerificationCodeDialog.class.getName());
            }

        }
    }

    /**
     * Created in a field initializer while the activity is built on the main thread, so its
     * messages are handled on the main looper; this lets recording callbacks from the executor
     * update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A saved recording resets the toggle and then uploads the file, so the user cannot
            // start a new take during the upload.
            if (msg.what == 0) {
                recordState = 0;
                play.setText("录制");
                File file = (File) msg.obj;
                //上传文件
                ProgressDialogManager.startProgressBar(mContext, true, "视频上传中...");
                // Uploads by absolute path. A failure only closes the progress dialog and leaves
                // uploadResult as it was, so an older successful upload can still be submitted.
                UploadManager.startUpload(file.getAbsolutePath(), new UploadManager.UploadListener() {
                    @Override
                    public void uploadFail(Throwable e) {
                        ProgressDialogManager.stopProgressBar();
                    }

                    @Override
                    public void uploadSuccess(FileResult result) {
                        ProgressDialogManager.stopProgressBar();
                        // Stored so the confirm button for types 3 and 4 can send this file's id.
                        uploadResult = result;
                    }
                });

            } else if (msg.what == 1) {
                // A failed recording only resets the toggle; no upload happens and uploadResult is
                // unchanged.
                recordState = 0;
                play.setText("录制");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Layout that holds every view bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_pdf;
    }

    @Override
    public void onDestroy() {
        // Cancelling the download triggers the canceled callback, which hides the progress bar.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        if (executor != null) {
            executor.shutdown();
        }
        // The player is stopped and released, then set to null so a late call cannot reuse a
        // released instance.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A pending timer task is cancelled so it does not call playSoundAt after the player has
        // been released.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();

        // Posted after super.onDestroy, so EventBus subscribers for MessageEvent receive code 49
        // once this screen has been torn down.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(49));
    }

    private void initCamera() {
        // The executor must exist before binding because the analyzer and later the recording
        // callbacks run on it.
        executor = Executors.newSingleThreadExecutor();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor because CameraX requires bindToLifecycle to be
        // called on the main thread.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    // Uses the front lens so the person is filmed while reading the contract.
                    CameraSelector cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                            .build();

                    Preview preview = new Preview.Builder()
                            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                            .build();
                    // Connects the preview stream to the on-screen PreviewView.
                    preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
                    //设置拍照参数
                    new ImageCapture.Builder()
                            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                            .build();


                    //视频录制
                    VideoCapture.Builder builder = new VideoCapture.Builder();
                    // Records at 4:3 and 20 frames per second with a bit rate of 1024 * 2048 =
                    // 2,097,152.
                    builder.setTargetAspectRatio(AspectRatio.RATIO_4_3);
                    builder.setVideoFrameRate(20);
                    builder.setBitRate(1024 * 2048);
                    videoCapture = builder.build();

                    //设置图片分析的参数
                    ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                            .build();
                    //设置分析器
                    imageAnalysis.setAnalyzer(executor, new ImageAnalysis.Analyzer() {
                        @Override
                        public void analyze(@NonNull ImageProxy imageProxy) {

                        }
                    });

                    // unbindAll releases any earlier use cases first. Only the preview and
                    // videoCapture are bound, tied to this activity's lifecycle, so CameraX stops
                    // them when the activity is destroyed.
                    cameraProvider.unbindAll();
                    cameraProvider.bindToLifecycle(PDFShowActivity.this, cameraSelector, preview, videoCapture);
                    preview.setSurfaceProvider(viewFinder.getSurfaceProvider());


                } catch (Exception e) {
                    // Any failure here is only printed, and videoCapture may then remain null.
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Playlist built by loadSoundFiles; it stays empty for every type except 3 and 4.
     */
    private List<PdfSoundFile> soundFiles = new ArrayList<>();
    /**
     * 当前播放音频位置
     */
    private int soundIndex = 0;
    /**
     * 计时器
     */
    private Timer timer;
    /**
     * The pending delay step, kept in a field so onDestroy can cancel it.
     */
    private TimerTask timerTask;
    /**
     * 音频是否已经被播放完毕
     */
    private boolean soundsFinished = false;

    /**
     * 播放指定的提示音
     */
    private void playSoundAt(int position) {

        // Releasing the previous player first means only the current prompt holds audio resources.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            // Creates a player for the raw resource at the requested playlist position.
            mediaPlayer = MediaPlayer.create(mContext, soundFiles.get(position).getRawId());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The index moves forward as soon as a sound ends, before the wait begins.
                    soundIndex++;

                    // Runs on the Timer's own thread after the wait. For type 4, when the sound at
                    // index 2 ends, soundIndex becomes 3, which is greater than size - 1 = 2, so
                    // soundsFinished is set and the stop button is allowed.
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (soundIndex > soundFiles.size() - 1) {
                                soundsFinished = true;
                            } else {
                                playSoundAt(soundIndex);
                            }
                        }
                    };
                    timer = new Timer();
                    // The wait uses the delay of the sound that just finished (position), not the
                    // next one, times 1000 ms.
                    timer.schedule(timerTask, soundFiles.get(position).getDelayTime() * 1000);

                }
            });
            // Playback starts at once; the completion listener then drives the rest of the chain.
            mediaPlayer.start();
        } catch (Exception e) {
            // If creating or starting the player fails, the exception is printed and the chain
            // stops here, so soundsFinished stays false.
            e.printStackTrace();
        }
    }
}
