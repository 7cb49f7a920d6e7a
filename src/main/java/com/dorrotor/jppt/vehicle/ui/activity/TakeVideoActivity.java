/*
 * Records a video with the back camera, re-encodes it with FFmpeg, uploads the result together
 * with the current location, and hands the upload result back to the calling screen. initView asks
 * for camera, audio and location permissions and gets a location fix; only after that does
 * initCamera bind the preview and video capture to this activity's lifecycle. A click on the play
 * view starts or stops recording into a raw file. The save callback posts to messageHandler, which
 * resets the button and starts compression. CompressSubscriber reports progress and, when FFmpeg
 * finishes, calls uploadVideo, whose success sets RESULT_OK and finishes the activity.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.util.ClickUtil;
import com.dorrotor.hlbaselibrary.util.GDLocationUtil;
import com.dorrotor.hlbaselibrary.util.PermissionHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jppt.vehicle.view.FocusImageView;

import app.paths.AppDirs;
import app.common.util.MediaUtils;
import ui.dialog.SimpleDialogs;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TakeVideoActivity extends TruckBaseActivity {

    /**
     * Message codes that messageHandler switches on: a saved raw video, or a recording error.
     */
    private static final int VIDEO_CODE = 0;
    private static final int ERROR = 1;
    // The display
    @BindView(R2.id.viewFinder)
    PreviewView viewFinder;
    @BindView(R2.id.play)
    TextView play;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_time)
    Chronometer tvTime;
    private CameraSelector cameraSelector;
    private VideoCapture videoCapture;
    private ExecutorService cameraExecutor;
    private CompressSubscriber compressSubscriber;
    private Camera camera;
    /**
     * 0 means idle and 1 means recording; onClick sets it to 1 and only messageHandler sets it
     * back to 0.
     */
    private int recordState = 0;
    private LiveData<ZoomState> zoomState;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    private String videoTitle;
    /**
     * Read from the intent with a default of 0; it is appended to the title to build both video
     * file names.
     */
    private int videoSize;
    /**
     * Built on each click that starts recording; startCompress splits it on single spaces into
     * FFmpeg arguments.
     */
    private String ffmpegCommand;
    private String address;
    private double latitude;
    private double longitude;
    private FileResult uploadResult;
    @BindView(R2.id.mFocusView)
    FocusImageView mFocusView;
    private ProgressDialog progressDialog;
    /**
     * System.nanoTime readings taken when the progress dialog opens and when the compression
     * result is shown.
     */
    private long startTime;
    private long endTime;
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The raw file is complete: the button goes back to its idle label and compression
                // of that file begins.
                case VIDEO_CODE:
                    recordState = 0;
                    play.setText("录制");
                    File obj = (File) msg.obj;
                    startCompress();
                    break;
                // A recording error only re-enables a new recording; no file is processed.
                case ERROR:
                    recordState = 0;
                    play.setText("录制");
                    break;
            }
        }
    };

    /**
     * Uses request code 3; on a successful upload the caller receives the FileResult under the
     * "data" extra.
     */
    public static void start(Activity activity, String videoTitle, int videoSize) {
        Intent intent = new Intent(activity, TakeVideoActivity.class);
        intent.putExtra("title", videoTitle);
        intent.putExtra("size", videoSize);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_video;
    }

    @Override
    public void initView() {
        videoTitle = getIntent().getStringExtra("title");
        videoSize = getIntent().getIntExtra("size", 0);
        // The camera is set up only after every permission passes and a location fix succeeds, so
        // on refusal or location failure videoCapture stays null and clicks on play do nothing.
        PermissionHelper.getInstance().checkPermission(mContext, new PermissionHelper.OnPermissionListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onPass() {
                GDLocationUtil.newInstance().getLocation(new GDLocationUtil.OnLocationChangedListener() {
                    @Override
                    public void onFail() {
                        ProgressDialogManager.stopProgressBar();
                        // When both GPS and network providers are enabled only a toast is shown;
                        // otherwise a dialog leads the user to the system location settings.
                        if (GDLocationUtil.isGpsProvider() && GDLocationUtil.isNetWorkProvider()) {
                            showToast("定位失败");
                        } else {
                            SimpleDialogs.showConfirm(mContext, "定位失败", "我们需要定位服务才能上传你的视频", (dialog, which) -> {
                                dialog.dismiss();
                                GDLocationUtil.toSystemLocationSetting(mActivity);
                            });
                        }
                    }

                    @Override
                    public void onSuccess(double lat, double lng, AMapLocation mapLocation) {
                        // Stored for uploadVideo, which sends these three values as upload
                        // parameters.
                        address = mapLocation.getAddress();
                        latitude = lat;
                        longitude = lng;
                        initCamera();

                    }
                });
            }

            @Override
            public void onRefuse() {
                ToastUtils.showShort("缺少相关权限");
            }

            @Override
            public void onAlwaysRefuse() {
                ToastUtils.showShort("缺少相关权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 压缩出错
     *
     * @param msg
     */
    private void compressFail(String msg) {
        // Closes the dialog, shows the message only if it is non-empty, then stops the chronometer
        // and sets it back to zero.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (!TextUtils.isEmpty(msg)) {
            showCompressResult(msg);
        }
        tvTime.stop();
        tvTime.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * 取消progress
     *
     * @param msg
     */
    private void cancelProgress(String msg) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * 进度
     *
     * @param progress
     * @param progressTime
     */
    private void changeProgress(int progress, long progressTime) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
            progressDialog.setMessage("正在压缩...");
        }
    }

    /**
     * 显示压缩结果
     */
    private void showCompressResult(String msg) {
        // The nanosecond difference divided by 1000 gives microseconds; for example 2,500,000,000
        // ns becomes 2,500,000.
        endTime = System.nanoTime();
        long time = endTime - startTime;
        time = time / 1000;
        MediaUtils.showCompressResult(mActivity, msg, MediaUtils.formatDuration(time, false));
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        startTime = System.nanoTime();
        progressDialog = MediaUtils.showCompressProgress(mActivity);
    }

    /**
     * 开始压缩
     */
    private void startCompress() {
        showProgressDialog();
        // Each space-separated token becomes one FFmpeg argument, so the file paths inside the
        // command must not contain spaces.
        String[] strings = ffmpegCommand.split(" ");
        // The subscriber holds the activity only weakly, so an FFmpeg job that outlives the
        // activity does not keep it in memory.
        compressSubscriber = new CompressSubscriber(this);
        // 采用RxJava的方式
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(strings)
                .subscribe(compressSubscriber);
    }

    /**
     * Forwards FFmpeg callbacks to the activity if it is still reachable; once it has been
     * collected, every callback is dropped.
     */
    private static class CompressSubscriber extends RxFFmpegSubscriber {

        WeakReference<TakeVideoActivity> activity;

        public CompressSubscriber(TakeVideoActivity takeVideoActivity) {
            activity = new WeakReference<>(takeVideoActivity);
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            TakeVideoActivity takeVideoActivity = activity.get();
            if (takeVideoActivity != null)
                takeVideoActivity.changeProgress(progress, progressTime);
        }

        @Override
        public void onCancel() {
            TakeVideoActivity takeVideoActivity = activity.get();
            if (takeVideoActivity != null)
                takeVideoActivity.compressFail("已取消");
        }

        @Override
        public void onError(String message) {
            TakeVideoActivity takeVideoActivity = activity.get();
            if (takeVideoActivity != null)
                takeVideoActivity.compressFail("出错了 onError：" + message);
        }

        /**
         * Success closes the progress dialog and starts uploading the compressed output file.
         */
        @Override
        public void onFinish() {
            TakeVideoActivity takeVideoActivity = activity.get();
            if (takeVideoActivity != null) {
                takeVideoActivity.cancelProgress("处理成功");
                takeVideoActivity.uploadVideo();
            }
        }
    }

    private void initCamera() {
        // Single background thread for the analyzer and the recording callbacks; onDestroy shuts
        // it down.
        cameraExecutor = Executors.newSingleThreadExecutor();
        /**
         * 1.configure ProcessCameraProvider:objects that binds the lifecycle of cameras to any LifecycleOwner within your application's process
         */
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(TakeVideoActivity.this);
        // Runs on the main executor once the camera provider is ready, so creating the use cases
        // and gesture detectors happens on the UI thread.
        cameraProviderFuture.addListener(new Runnable() {
            @SuppressLint("RestrictedApi")
            @Override
            public void run() {
                try {
                    /**
                     *2. configure CameraSelector
                     */
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                    cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build();
                    /**
                     * 3.Configure displaying
                     */
                    Preview preview = new Preview.Builder()
                            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                            .build();
                    /**
                     * 4.configure camera image capture
                     */
                    ImageCapture imageCapture = new ImageCapture.Builder()
                            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                            .build();
                    /**
                     * configure Video capture
                     */
                    VideoCapture.Builder builder = new VideoCapture.Builder()
                            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                            .setVideoFrameRate(20)
                            .setBitRate(2 * 1024 * 1024);
                    // 20 frames per second at 2 * 1024 * 1024 = 2,097,152 bits per second, the
                    // same 2097k rate the FFmpeg command asks for, although FFmpeg writes its
                    // output at 30 frames per second.
                    videoCapture = builder.build();
                    /**
                     * configure captureStream
                     */
                    ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                            .build();
                    imageAnalysis.setAnalyzer(cameraExecutor, new ImageAnalysis.Analyzer() {
                        @Override
                        public void analyze(@NonNull ImageProxy image) {
                        }
                    });
                    // Unbinding first clears earlier bindings on the provider; only preview and
                    // videoCapture are bound here, and a binding failure just shows the exception
                    // message as a toast.
                    try {
                        /**
                         * 9.make sure that there are no binding bindings
                         */
                        cameraProvider.unbindAll();
                        /**
                         * 10.bind use cases to camera
                         */
                        camera = cameraProvider.bindToLifecycle(TakeVideoActivity.this, cameraSelector, preview, videoCapture);
                    } catch (Exception e) {
                        showToast(e.getMessage());
                    }
                    /**
                     * attach the preview to the view
                     */
                    preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
                    // Must follow the binding because it reads the zoom state from camera.
                    bindZoomState();
                    // Created here, so the touch listener below ignores touches until they exist.
                    gestureDetector = new GestureDetector(mContext, focusGestureListener);
                    scaleGestureDetector = new ScaleGestureDetector(mContext, zoomGestureListener);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, ContextCompat.getMainExecutor(TakeVideoActivity.this));

        viewFinder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The detectors are created inside the async provider listener, so touches that
                // arrive before that listener has run are ignored.
                if (scaleGestureDetector == null || gestureDetector == null) {
                    return true;
                }
                // The scale detector sees every event; taps reach the focus detector only while no
                // pinch is in progress, so a pinch does not also trigger focusing.
                scaleGestureDetector.onTouchEvent(event);
                if (!scaleGestureDetector.isInProgress()) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }

        });

        play.setClickable(true);
    }

    @SuppressLint("RestrictedApi")
    @OnClick(R2.id.play)
    public void onClick(View view) {
        if (view.getId() == R.id.play) {
            // Ignores a second click that comes too soon after the first, on top of the debouncing
            // listener installed by the view binding.
            if(ClickUtil.isFastDoubleClick()){
                return;
            }
            if (recordState == 0) {
                // The raw recording and the compressed output share a name and differ by a "video"
                // prefix; with title "A" and size 2 they are videoA2.mp4 and A2.mp4.
                File videoFile = new File(AppDirs.videoDir, "video" + videoTitle + videoSize + ".mp4");
                File file = new File(AppDirs.videoDir, videoTitle + videoSize + ".mp4");
                // The -y flag lets FFmpeg overwrite an output file left by an earlier run.
                ffmpegCommand = "ffmpeg -y -i " + videoFile.getAbsolutePath() + " -b 2097k -r 30 -vcodec libx264 -preset superfast " + file;
                // Recording only starts if the camera is ready and the old raw file could be
                // deleted and a new one created; otherwise the click does nothing.
                if (videoCapture != null && FileUtils.createFileByDeleteOldFile(videoFile)) {
                    recordState = 1;
                    play.setText("停止");
                    tvTime.setBase(SystemClock.elapsedRealtime());
                    tvTime.start();
                    VideoCapture.OutputFileOptions outputFileOptions = new VideoCapture.OutputFileOptions.Builder(videoFile).build();
                    // Both callbacks run on cameraExecutor, so they only post messages and never
                    // touch views directly.
                    videoCapture.startRecording(outputFileOptions, cameraExecutor, new VideoCapture.OnVideoSavedCallback() {
                        @Override
                        public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                            Message message = Message.obtain();
                            message.what = VIDEO_CODE;
                            message.obj = videoFile;
                            messageHandler.sendMessage(message);
                        }

                        @Override
                        public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                            messageHandler.sendEmptyMessage(ERROR);
                        }
                    });
                }

            } else {
                // recordState stays 1 here; it returns to 0 only when onVideoSaved or onError
                // posts its message, and onVideoSaved then starts compression.
                videoCapture.stopRecording();
                tvTime.stop();

            }
        }
    }

    /**
     * A confirmed single tap triggers autofocus on the tapped spot and drives the focus indicator;
     * double tap and fling are consumed with no effect.
     */
    private GestureDetector.SimpleOnGestureListener focusGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // The factory turns view coordinates into a metering point for the camera.
            MeteringPointFactory factory = viewFinder.getMeteringPointFactory();
            MeteringPoint point = factory.createPoint(e.getX(), e.getY());
            // Autofocus only; the camera cancels the focus and metering on its own after 3
            // seconds.
            FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                    // auto calling cancelFocusAndMetering in 3 seconds
                    .setAutoCancelDuration(3, TimeUnit.SECONDS)
                    .build();
            mFocusView.startFocus(new Point((int) e.getX(), (int) e.getY()));
            ListenableFuture future = camera.getCameraControl().startFocusAndMetering(action);
            // The result is read on the main thread; if reading it throws, the indicator receives
            // neither success nor failure.
            future.addListener(() -> {
                    try {
                        FocusMeteringResult result = (FocusMeteringResult) future.get();
                        if (result.isFocusSuccessful()) {
                            mFocusView.onFocusSuccess();
                        } else {
                            mFocusView.onFocusFailed();
                        }
                    } catch (Exception e1) {
                    }
            }, ContextCompat.getMainExecutor(mContext));
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }


        @Override
        public void onLongPress(MotionEvent e) {

        }
    };

    private ScaleGestureDetector.OnScaleGestureListener zoomGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // The factor is relative to the previous scale event, so zoom builds up step by step:
            // a ratio of 2.0 with a factor of 1.1 gives 2.2.
            float currentScale = detector.getScaleFactor();

            // Skips zooming until bindZoomState has stored the zoom state and that state has a
            // value.
            if (zoomState != null && zoomState.getValue() != null) {
                float currentZoomRatio = camera.getCameraInfo().getZoomState().getValue().getZoomRatio();
                camera.getCameraControl().setZoomRatio(currentZoomRatio * currentScale);

            }

            return true;
        }
    };

    /**
     * Stores the zoom LiveData that onScale checks before it changes the zoom.
     */
    private void bindZoomState() {
        zoomState = camera.getCameraInfo().getZoomState();
        float maxZoomRatio = zoomState.getValue().getMaxZoomRatio();
        float minZoomRatio = zoomState.getValue().getMinZoomRatio();
    }

    /**
     * Uploads the compressed file with the address and coordinates from the location fix. On
     * failure a dialog offers to retry, which calls this method again, or to cancel, which resets
     * the chronometer. On success the FileResult goes back to the caller under "data" with
     * RESULT_OK.
     */
    private void uploadVideo(){
        Map<String, Object> params = new HashMap<>();
        params.put("address", address);
        params.put("lat", latitude);
        params.put("lng", longitude);
        File video = new File(AppDirs.videoDir, videoTitle + videoSize + ".mp4");
        UploadManager.startUploadWithProgress(video, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable e) {
                SimpleDialogs.showConfirmCancel(mContext, "上传失败,", "文件上传失败，是否重新提交", (dialog, which) -> {
                    uploadVideo();
                }, (dialog, which) -> {
                    tvTime.stop();
                    tvTime.setBase(SystemClock.elapsedRealtime());
                });
            }

            @Override
            public void uploadSuccess(FileResult fileResult) {
                ProgressDialogManager.stopProgressBar();
                uploadResult = fileResult;
                Intent intent = new Intent();
                intent.putExtra("data", uploadResult);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, params, mContext);
    }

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

    @Override
    public void onDestroy() {
        // Null when the camera was never set up, for example after a refused permission or a
        // failed location fix.
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
        super.onDestroy();
    }
}
