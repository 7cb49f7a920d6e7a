/*
 * Shows one of three contract video screens, chosen by the title extra. The screen has a header
 * with an example video (only for two of the titles), the list of videos already uploaded for the
 * contract, and a footer that opens video capture. initView reads the extras, builds the header,
 * footer and click handlers, and then calls loadFileList to fill the list from the server. Newly
 * captured videos come back through onActivityResult and are appended. The submit button sends the
 * ids of every listed file, in list order, to the upload endpoint that matches the title, and
 * closes the screen once the server reports success.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.adapter.VideoListAdapter;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;

import app.net.api.AppConfig;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同视频页面：展示示例视频，拍摄并提交借款合同、抵押合同或车辆抵押视频
 */
public class VideoExamplesActivity extends TruckBaseActivity {

    /**
     * Assigned by the generated binding class, which looks it up by this R2 id.
     */
    @BindView(R2.id.rvVideo)
    public RecyclerView rvVideo;

    /**
     * Holds the listed FileResults. Its data list is what the capture count, the delete action and
     * the submit step all read.
     */
    public VideoListAdapter adapter;

    /**
     * Selects the example video, the server list to load and the upload endpoint. It is matched
     * against three literal strings in the switches, so any other value selects none of them.
     */
    public String title;

    /**
     * The list handed to the adapter at construction.
     */
    public List<FileResult> files;
    /**
     * Example video shown in the header. It stays null when the title has no example, which turns
     * off both the thumbnail load and the play click.
     */
    public String videoUrl;
    public String contractName;

    /**
     * Contract id read from the "id" extra, or 0 when the extra is absent.
     */
    public long contractId;


    /**
     * The extras "title" and "id" written here are the keys that initView reads back.
     */
    public static void start(Context context, String title, long contracdId) {
        Intent starter = new Intent(context, VideoExamplesActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("id", contracdId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_examples;
    }

    // 加载已上传的视频，按标题取对应列表
    public final void loadFileList() {
        // Fetches the contract's extra info on an IO thread and handles the result on the main
        // thread, keeping the subscription in rxDisposable. Only the server list that matches the
        // title is appended, and a non-success code or null data leaves the list unchanged.
        rxDisposable.add(VehicleApiManager.getApi().getLoanExtraInfo(contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(fileResultCommonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    if (fileResultCommonResponse.codeSuccess()) {
                        if (fileResultCommonResponse.getData() != null) {
                            switch (title) {
                                case "签借款合同":
                                    for (FileResult fileResult : fileResultCommonResponse.getData().getLoanContractGidUrlList()) {
                                        adapter.addData(fileResult);
                                    }
                                    break;
                                case "签抵押合同":
                                    for (FileResult fileResult : fileResultCommonResponse.getData().getMortgageContractGidUrlList()) {
                                        adapter.addData(fileResult);
                                    }
                                    break;
                                case "车辆抵押视频":
                                    for (FileResult fileResult : fileResultCommonResponse.getData().getMortgageProcessGidUrlList()) {
                                        adapter.addData(fileResult);
                                    }
                                    break;
                            }
                        }
                    }
                }));
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        contractId = getIntent().getLongExtra("id", 0);
        rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        files = new ArrayList<>();
        adapter = new VideoListAdapter(files);


        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_video_header, null);
        ImageView ivStart = headerView.findViewById(R.id.ivStart);
        ImageView ivVideoThumb = headerView.findViewById(R.id.ivVideoThumb);
        // Only the two contract titles get an example video. "车辆抵押视频" leaves videoUrl and
        // contractName null, so the header has no thumbnail.
        switch (title) {
            case "签借款合同":
                videoUrl = AppConfig.currentFileHost + "hcd/1.mp4";
                contractName = "借款合同";
                break;
            case "签抵押合同":
                videoUrl = AppConfig.currentFileHost + "hcd/2.mp4";
                contractName = "抵押合同";
                break;
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            // frame(1000000) asks Glide for the frame at 1,000,000 microseconds, that is one
            // second into the video, and uses it as the thumbnail.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop()).load(videoUrl).into(ivVideoThumb);
        }

        ivStart.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(videoUrl)) {
                PlayVideoActivity.start(mContext, videoUrl, contractName);
            }
        });

        rvVideo.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.item_video_footer, null);
        TextView tvTakeVideo = footerView.findViewById(R.id.tvTakeVideo);
        // The capture screen receives the next sequence number, so with two videos listed it
        // receives 3.
        tvTakeVideo.setOnClickListener(v -> TakeVideoActivity.start(mActivity, title, adapter.getData().size() + 1));
        adapter.addFooterView(footerView);


        // Clicking the download part plays that item. Delete asks for confirmation and then
        // removes the item from the local list only; the server sees the change at submit, which
        // sends only the remaining ids.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int id = view.getId();
            if (id == R.id.item_download_part) {
                PlayVideoActivity.start(mContext, adapter.getData().get(position).getUrl(), adapter.getData().get(position).getName());
            } else if (id == R.id.tvDelete) {
                new AlertDialog.Builder(mContext)
                        .setTitle("确认")
                        .setMessage("确定要删除这条视频?")
                        .setPositiveButton("确定", (dialog, which) -> {
                            adapter.remove(position);
                            dialog.dismiss();
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
            }
        });
        // Runs last, so the adapter and title are already set when results arrive.
        loadFileList();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries a FileResult under "data" is appended. Cancelled results and
        // missing data are ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                FileResult file = (FileResult) data.getSerializableExtra("data");
                if (file != null) {
                    adapter.addData(file);
                }

            }
        }
    }

    // 提交已拍摄的视频
    @OnClick(R2.id.btnNext)
    public void onViewClicked() {
        // An empty list blocks submission with a toast, before any progress dialog or request.
        if (ListUtil.isEmpty(adapter.getData())) {
            showToast("请先拍摄视频");
            return;
        }
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, Object> map = new HashMap<>();
        List<Object> fileIds = new ArrayList<>();
        // Collects ids in adapter order. The id is sent as a string, so a contractId of 42 becomes
        // "42".
        for (int i = 0; i < adapter.getData().size(); i++) {
            fileIds.add(adapter.getData().get(i).getId());
        }
        map.put("fileIds", fileIds);
        map.put("id", String.valueOf(contractId));
        switch (title) {
            case "签借款合同":
                rxDisposable.add(VehicleApiManager.getApi().uploadLoanContractAttachments(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(commonResponse -> {
                            // In each branch the progress dialog is stopped and the server message
                            // is shown whether or not the call succeeded; only a success closes
                            // the screen.
                            ProgressDialogManager.stopProgressBar();
                            showToast(commonResponse.getMesg());
                            if (commonResponse.codeSuccess()) {
                                finish();
                            }
                        }));
                break;
            case "签抵押合同":
                rxDisposable.add(VehicleApiManager.getApi().uploadMortgageContractAttachments(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(commonResponse -> {
                            ProgressDialogManager.stopProgressBar();
                            showToast(commonResponse.getMesg());
                            if (commonResponse.codeSuccess()) {
                                finish();
                            }
                        }));
                break;
            case "车辆抵押视频":
                rxDisposable.add(VehicleApiManager.getApi().uploadApplyMortgageProcessAttachments(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(commonResponse -> {
                            ProgressDialogManager.stopProgressBar();
                            showToast(commonResponse.getMesg());
                            if (commonResponse.codeSuccess()) {
                                finish();
                            }
                        }));
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // Uses dark status-bar icons and treats the toolbar, looked up by the picture library's R
        // id, as the title bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(com.luck.picture.lib.R.id.toolbar).init();
    }
}
