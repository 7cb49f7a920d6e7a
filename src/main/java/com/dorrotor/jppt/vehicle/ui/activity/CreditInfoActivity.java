/*
 * Shows and edits a credit record made of a month and a grid of uploaded report photos. initView
 * reads the record id, application id, edit flag and status code from the intent, then loadCredit
 * either starts a new record at the current month or fetches the existing one. fileList backs the
 * three-column adapter and ends with one empty FileResult that acts as an add slot: tapping it
 * opens the picture chooser, tapping a filled item opens a preview. Picked images are uploaded and
 * inserted before that slot, and a preview that returns no URL removes the tapped item. Leaving
 * saves a draft (flag false) when allowed; the submit button sends the final record (flag true);
 * both post event 41 on success.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.model.request.AddCreditRequest;
import com.dorrotor.jppt.vehicle.model.result.CreditResult;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import app.net.api.AppConfig;
import app.user.UserSession;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 征信补录
 */
public class CreditInfoActivity extends TruckBaseActivity {
    @BindView(R.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(2131362109)
    public CommonInputView cvUrgentContact;
    @BindView(2131362646)
    public RecyclerView rvCredit;
    @BindView(2131362965)
    public TextView tvSubmit;

    public String creditId;
    public String applyId;
    /**
     * Epoch milliseconds; shown as yyyy-MM and sent to the server as a decimal string.
     */
    public long creditMonth;//补录时间
    public List<FileResult> fileList;//征信照片
    public UploadPicAdapter picAdapter;//征信照片Adapter
    /**
     * Only set when a filled item is opened for preview; the preview result uses it to know which
     * item to remove.
     */
    public int selectedPosition;//点击的Item 的下标
    /**
     * Only "0", together with canEdit, lets leaving the screen save a draft; any other code just
     * closes it.
     */
    public String creditFlagCode;//征信状态码
    public boolean canEdit;
    /**
     * The extra keys here are the ones initView reads back; a missing "canEdit" is treated as true
     * there.
     */
    public static void start(Context context, String id, String applyId, boolean canEdit, String creditFlagCode) {
        Intent intent = new Intent(context, CreditInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("applyId", applyId);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("creditFlagCode", creditFlagCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131558434;
    }

    @Override
    public void initView() {
        // The toolbar's back arrow takes the same path as the hardware back button.
        toolbar.setLeftClickListener(view -> submitOrFinish());
        creditId = getIntent().getStringExtra("id");
        applyId = getIntent().getStringExtra("applyId");
        creditFlagCode = getIntent().getStringExtra("creditFlagCode");
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        // A read-only screen hides the submit button, so the final submit can't be reached.
        tvSubmit.setVisibility(getIntent().getBooleanExtra("canEdit", true) ? View.VISIBLE : View.GONE);
        fileList = new ArrayList<>();
        picAdapter = new UploadPicAdapter(fileList);
        rvCredit.setLayoutManager(new GridLayoutManager(this, 3));
        rvCredit.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty URL marks the trailing add slot, so the tap opens the chooser instead
                // of a preview.
                if (StringUtils.isEmpty(fileList.get(position).getUrl())) {
                    ChoosePictureDialogFragment.newInstance("征信信息", AppConfig.currentFileHost + AppConfig.zxbgImage).show2(mActivity, getSupportFragmentManager());
                } else {
                    // Request code 32 is handled in onActivityResult, where a cleared photo is
                    // removed at the stored position.
                    PreviewActivity.jump(mActivity, fileList.get(position), 32);
                    selectedPosition = position;
                }
            }
        });
        // Runs after the adapter is attached so the loaded items appear in the grid.
        loadCredit();
    }

    /**
     * 添加一个空的征信文件
     */
    public final void addEmptyFileItem() {
        // Appends at the end of the adapter's data, which keeps the add slot last and refreshes
        // the grid.
        picAdapter.addData(picAdapter.getData().size(), new FileResult());
    }

    /**
     * Saves the record as a draft when the status code is "0" and editing is allowed; otherwise it
     * just finishes. Only items with an id are sent, so the empty add slot is skipped. On success
     * it posts event 41 and finishes, an error response shows a toast and keeps the screen open,
     * and a request error finishes without saving.
     */
    public final void submitOrFinish() {
        if (!"0".equals(creditFlagCode) || !canEdit) {
            finish();
            return;
        }
        ProgressDialogManager.startProgressBar(mContext);
        List<String> list = new ArrayList<>();
        for (FileResult fileResult : fileList) {
            if (!StringUtils.isEmpty(fileResult.getId()))
                list.add(fileResult.getId());
        }
        rxDisposable.add(VehicleApiManager.getApi().upsertCreditRecord(new AddCreditRequest(
                applyId,
                creditMonth + "",
                creditId,
                UserSession.getUserInfo().getUserId(),
                list,
                false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse commonResponse) {
                        ProgressDialogManager.stopProgressBar();
                        if (commonResponse.codeSuccess()) {
                            EventBus.getDefault().post(new MessageEvent(41));
                            finish();
                        } else showToast(commonResponse.getErrorMessage());
                    }
                }, e -> finish()));
    }

    @SuppressLint("SimpleDateFormat")
    public final void loadCredit() {
        // A new record needs no request: it takes the current time, shows it as yyyy-MM and adds
        // the single empty slot.
        if (TextUtils.isEmpty(creditId)) {
            creditMonth = TimeUtils.getNowMills();
            cvUrgentContact.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
            addEmptyFileItem();
            return;
        }
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(VehicleApiManager.getApi().getCreditRecord(creditId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<CreditResult>>() {
                    @Override
                    public void accept(CommonResponse<CreditResult> result) {
                        ProgressDialogManager.stopProgressBar();
                        if (result.codeSuccess()) {
                            // Server items are appended first and the empty slot after them,
                            // keeping the add slot last.
                            creditMonth = result.getData().getCreditMonth();
                            String creditMonthText = TimeUtils.millis2String(creditMonth, new SimpleDateFormat("yyyy-MM"));
                            cvUrgentContact.setText(creditMonthText);
                            fileList.addAll(result.getData().getCreditGidUrlList());
                            addEmptyFileItem();
                            picAdapter.notifyDataSetChanged();
                        } else {
                            // A failed load closes the screen, so nothing is edited on top of a
                            // record that never loaded.
                            showToast(result.getMesg());
                            finish();
                        }
                    }
                }, e -> {
                    showToast(e.getMessage());
                    finish();
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or previews return another result code and change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only the first picked item is used. The path prefers the compressed file, then
                // the cropped one, then the original: a compressed item with an empty compress
                // path but a non-empty cut path uploads the cut path.
                case 188:
                case 909:
                    List<LocalMedia> resultLs = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = resultLs.get(0);
                    String cameraPath = localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())
                            ? localMedia.getCompressPath() :
                            (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath()) ? localMedia.getCutPath()
                                    : localMedia.getPath());
                    uploadPhoto(cameraPath);
                    break;
                //图片预览返回
                case 32:
                    // A missing or empty list is treated as one FileResult with no URL, which
                    // counts as a delete.
                    List<FileResult> photoList = (List<FileResult>) data.getSerializableExtra("extra_photos");
                    FileResult file = ListUtil.isEmpty(photoList) ? new FileResult() : photoList.get(0);
                    if (TextUtils.isEmpty(file.getUrl())) {
                        //删除图片
                        fileList.remove(selectedPosition);
                        picAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the image at the given path with a progress dialog; a failure shows the error and
     * leaves the list unchanged.
     */
    public final void uploadPhoto(String cameraPath) {
        //上传图片
        ProgressDialogManager.startProgressBar(mActivity);
        UploadManager.startUpload(cameraPath, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable e) {
                ToastUtils.showShort(e.getMessage());
                ProgressDialogManager.stopProgressBar();
            }

            @Override
            public void uploadSuccess(FileResult fileResult) {
                ProgressDialogManager.stopProgressBar();
                //在添加空item之前插入
                fileList.add(fileList.size() - 1, fileResult);
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Final submit (flag true); like the draft save it skips the empty slot's id; a failed request
     * goes to the application's RxJava error handler.
     */
    public final void submitCredit() {
        ProgressDialogManager.startProgressBar(mContext);
        List<String> list = new ArrayList<>();
        for (FileResult fileResult : fileList) {
            if (!StringUtils.isEmpty(fileResult.getId()))
                list.add(fileResult.getId());
        }
        rxDisposable.add(VehicleApiManager.getApi().upsertCreditRecord(new AddCreditRequest(
                applyId,
                creditMonth + "",
                creditId,
                UserSession.getUserInfo().getUserId(),
                list,
                true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse commonResponse) {
                        ProgressDialogManager.stopProgressBar();
                        if (commonResponse.codeSuccess()) {
                            showToast("提交成功");
                            EventBus.getDefault().post(new MessageEvent(41));
                            finish();
                        } else showToast(commonResponse.getErrorMessage());
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced, so the screen closes only through submitOrFinish,
        // possibly after a draft save.
        submitOrFinish();
    }

    /**
     * The submit button sends the final record rather than a draft.
     */
    @OnClick(2131362965)
    public void onViewClicked() {
        submitCredit();
    }
}
