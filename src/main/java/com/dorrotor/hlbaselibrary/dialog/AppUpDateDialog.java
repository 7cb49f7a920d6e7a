/*
 * Shows an app update offer built from the UpdateBean passed to newInstance, then downloads and
 * installs the APK. onCreate reads the bean back from the arguments, and onCreateView binds the
 * views through ButterKnife and fills them in. The first tap on tvUpdate starts an OkDownload task
 * whose listener moves the progress bar and sets downloadState. Once downloadState is 3, a later
 * tap installs the saved apkFile again instead of downloading. onDestroyView releases the bindings
 * and cancels any task that is still running.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.model.UpdateBean;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import app.paths.AppDirs;

import java.io.File;
import java.util.Objects;

public class AppUpDateDialog extends DialogFragment {
    private UpdateBean updateBean;
    private Unbinder unbinder;

    @BindView(R2.id.tvVersion)
    TextView tvVersion;
    @BindView(R2.id.tvUpdateContent)
    TextView tvUpdateContent;
    @BindView(R2.id.tvSize)
    TextView tvSize;
    @BindView(R2.id.progress)
    ProgressBar mProgressBar;
    @BindView(R2.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R2.id.tvPercent)
    TextView tvPercent;
    @BindView(R2.id.tvNotUpdating)
    TextView tvNotUpdating;
    @BindView(R2.id.parent)
    RelativeLayout parent;
    private DownloadTask downloadTask;

    /**
     * Starts at -1 before any download. Only the value 3 is checked, in onViewClicked. Values 1, 2
     * and 4 send a tap down the download path again.
     */
    private int downloadState = -1;//1：下载中，2：继续下载，3：下载完成 ，4：下载失败


    /**
     * The bean is stored under "data", the same key onCreate reads, so the dialog must be built
     * here for getArguments() to be non-null.
     */
    public static AppUpDateDialog newInstance(UpdateBean data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        AppUpDateDialog fragment = new AppUpDateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after binding, because it writes to the bound views. Since the dialog is not
     * cancelable, when tvNotUpdating is hidden for update type "0" the update button is the only
     * way out.
     */
    private void showUpdateInfo() {
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        setCancelable(false);
        tvVersion.setText("V" + updateBean.getAppVersion());
        tvUpdateContent.setText(updateBean.getUpdateComment());
        tvSize.setText("本次更新共" + updateBean.getSize() + "M");
        if ("0".equals(updateBean.getUpdateType())) {
            tvNotUpdating.setVisibility(View.GONE);//强制安装隐藏
        }
    }

    private Activity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException.
        // The reference is later used to reach the package manager.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateBean = (UpdateBean) getArguments().getSerializable("data");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent so only the inflated layout is drawn.
        // requireNonNull throws if the fragment is not being shown as a dialog.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.hlbase_dialog_update, container, false);
        unbinder = ButterKnife.bind(this,view);
        showUpdateInfo();
        return view;
    }


    @OnClick({R2.id.tvUpdate, R2.id.tvNotUpdating})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvUpdate) {
            // A download that already finished is installed again from the stored file rather than
            // fetched a second time.
            if (downloadState == 3 && apkFile != null) {
                // On Android 8.0 and later this only warns that install permission is missing;
                // installApp is still called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !hostActivity.getPackageManager().canRequestPackageInstalls()) {
                    ToastUtils.showShort("请在设置中允许安装权限，否则无法更新!");
                }
                AppUtils.installApp(apkFile);
                return;
            }

            //开始下载
            if (updateBean == null || StringUtils.isEmpty(updateBean.getUrlPath())) {
                ToastUtils.showShort("下载地址为空");
                return;
            }

            String apkPath;
            // If the download directory cannot be created, the tap does nothing and shows no
            // message.
            if (FileUtils.createOrExistsDir(AppDirs.downloadDir)) {
                apkPath = AppDirs.downloadDir;
            } else {
                return;
            }

            // The file is written into an "apk" subfolder of the download directory. Its name is
            // the URL from its last '/' on, so ".../app.apk" gives "/app.apk".
            DownloadTask.Builder builder = new DownloadTask.Builder(updateBean.getUrlPath(),
                    new File(apkPath, "apk"));
            builder.setFilename(updateBean.getUrlPath().substring(updateBean.getUrlPath().lastIndexOf("/")));
            // Progress callbacks come at most every 100 ms, which limits UI updates. A single
            // connection is used, and setPassIfAlreadyCompleted(false) forces a fresh download
            // even if a finished file exists.
            builder.setMinIntervalMillisCallbackProcess(100);
            builder.setConnectionCount(1);
            builder.setPassIfAlreadyCompleted(false);
            downloadTask = builder.build();
            downloadTask.enqueue(new DownloadListener3() {
                @Override
                public void warn(@NonNull DownloadTask task) {
                }

                @Override
                public void started(@NonNull DownloadTask task) {
                    LogUtils.d("DownloadTask------------taskStart");
                    mProgressBar.setProgress(0);
                    tvPercent.setText("0%");
                    // Disabling the button blocks repeat taps from starting another task while
                    // this one runs.
                    downloadState = 1;
                    tvUpdate.setEnabled(false);
                }

                @Override
                public void canceled(@NonNull DownloadTask task) {
                }

                @Override
                public void connected(@NonNull DownloadTask task, int blockIndex, long currentOffset, long contentLength) {
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                    // Percent is truncated, not rounded: 512 of 2048 bytes gives 25.0, shown as
                    // 25%.
                    double value = currentOffset / (double) totalLength * 100;
                    int progress = (int) value;
                    LogUtils.d("DownloadTask------------" + value);
                    mProgressBar.setProgress(progress);
                    tvPercent.setText(progress + "%");
                    downloadState = 2;
                }

                @Override
                public void completed(@NonNull DownloadTask task) {
                    LogUtils.d("DownloadTask------------completed");
                    // Kept so a later tap on the "安装" button can reinstall without downloading
                    // again.
                    apkFile = task.getFile();
                    downloadState = 3;
                    tvUpdate.setEnabled(true);
                    tvUpdate.setText("安装");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !hostActivity.getPackageManager().canRequestPackageInstalls()) {
                        ToastUtils.showShort("请在设置中允许安装权限，否则无法更新!");
                    }
                    AppUtils.installApp(apkFile);
                }

                @Override
                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

                }

                @Override
                public void error(@NonNull DownloadTask task, @NonNull Exception realCause) {
                    LogUtils.d("DownloadTask------------" + realCause);
                    // Re-enabling the button while the state is not 3 lets the next tap start a
                    // new download.
                    downloadState = 4;
                    tvUpdate.setEnabled(true);
                }
            });

        } else if (id == R.id.tvNotUpdating) {
            // Stops an active download before closing, so no more callbacks update this dialog.
            if (downloadTask != null) {
                downloadTask.cancel();
            }
            dismiss();
        }
    }

    /**
     * Set only in completed. It is null until a download finishes.
     */
    private File apkFile;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, then cancels the task so it stops reporting progress after
        // the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

}
