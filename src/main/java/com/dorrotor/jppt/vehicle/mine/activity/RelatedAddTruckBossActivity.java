/*
 * Lets the user pick vehicles under the carrier passed in the intent, give each one lease start
 * and end dates and an uploaded photo, and submit them as one lease-binding request. initView
 * reads the carrier, starts loadRelatedCars, and wires the list's child clicks to the date
 * pickers, a selection toggle, and photo pick or preview. A picked photo comes back through
 * onActivityResult into uploadPhoto, which writes to the row stored in selectedPosition.
 * relatedCars and fileResults are parallel lists indexed by that same position. The current user
 * role chooses which of two API pairs is used for both loading and submitting.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.TimePickerBuilderHelper;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.TruckBossChooseCarAdapter;
import com.dorrotor.jppt.vehicle.model.request.BoundTruckBossRequest;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jpptbaselibrary.model.request.RelatedCarRequest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.vehicle.api.VehicleApiManager;
import app.roles.UserRoleHelper;
import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 选择承运商下的车辆并提交租赁绑定
 */
public class RelatedAddTruckBossActivity extends TruckBaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_info)
    public TextView tvInfo;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    public HLCommonToolbar titleBar;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    //每辆车对应的上传图片
    public List<FileResult> fileResults;
    //传递进来的承运商
    public BasicMember boss;
    //关联车辆信息
    public List<RelatedCarRequest> relatedCars;
    //绑定车辆的适配器
    public TruckBossChooseCarAdapter adapter;
    /**
     * Built when the end-time cell is tapped; its custom-layout buttons call back into this same
     * picker, so it is kept in a field rather than a local that would not yet be assigned inside
     * its own initializer.
     */
    public TimePickerView startPicker;
    /**
     * Built when the start-time cell is tapped, using the picker form without custom-layout
     * buttons.
     */
    public TimePickerView endPicker;
    //当前操作的列表位置
    public int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.axc_activity_add_truck_boss_related_add;
    }

    /**
     * Passes the carrier as a Serializable extra under "data", which initView reads back.
     */
    public static void start(Context context, BasicMember boss) {
        Intent intent = new Intent(context, RelatedAddTruckBossActivity.class);
        intent.putExtra("data", boss);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titleBar.setTitle("新增租赁");
        tvSubmit.setText("租赁");
        boss = (BasicMember) getIntent().getSerializableExtra("data");
        if (boss != null) {
            tvTitle.setText(boss.getName());
            tvInfo.setText(boss.getTel());
            // Called before the lists below are created; this works because results are delivered
            // through observeOn(mainThread), so the callback runs only after initView returns and
            // the fields are set. With a null carrier nothing is loaded and the list stays empty.
            loadRelatedCars();
        }
        fileResults = new ArrayList<>();
        relatedCars = new ArrayList<>();
        adapter = new TruckBossChooseCarAdapter(relatedCars);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Recorded first because the photo flow finishes later in onActivityResult and
                // uploadPhoto, which read this field instead of a position argument.
                selectedPosition = position;
                switch (view.getId()) {
                    case R.id.car_upload_image://已有图片则预览，否则选择图片
                        // Preview needs both a FileResult at this index and a non-empty URL on the
                        // row; request code 20 routes the preview's result to the delete branch of
                        // onActivityResult.
                        if (fileResults.get(position) != null && !TextUtils.isEmpty(adapter.getData().get(position).getUrl())) {
                            PreviewActivity.jump(mActivity, fileResults.get(position), 20);
                        } else {
                            ChoosePictureDialogFragment.newInstance().show2(RelatedAddTruckBossActivity.this, getSupportFragmentManager());
                        }
                        break;

                    case R.id.tv_endTime://结束时间
                        // Besides a chosen date, this picker offers a long-term button that stores
                        // a fixed far-future timestamp.
                        startPicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        // The display string and the millisecond value are stored
                                        // separately; submit sends the millis only when the
                                        // display string is non-empty.
                                        adapter.getData().get(position).setShowExpiredDt(TimeUtils.date2String(date, "yyyy-MM-dd"));
                                        adapter.getData().get(position).setExpiredDate(date.getTime());
                                        adapter.notifyItemChanged(position);
                                    }

                                },
                                new TimePickerBuilderHelper.onCustomLayoutClickListener() {
                                    @Override
                                    public void cancelClick(View v) {
                                        startPicker.dismiss();
                                    }

                                    @Override
                                    public void finishClick(View v) {
                                        // returnData makes the picker hand its current selection
                                        // to onTimeSelect above before it is dismissed.
                                        startPicker.returnData();
                                        startPicker.dismiss();
                                    }

                                    @Override
                                    public void tvLongClick(View v) {
                                        adapter.getData().get(position).setShowExpiredDt("长期");
                                        //长期有效：9999-12-31
                                        adapter.getData().get(position).setExpiredDate(253402185600000L);
                                        adapter.notifyItemChanged(position);
                                        startPicker.dismiss();
                                    }
                                });
                        startPicker.show();
                        break;
                    case R.id.tv_startTime:
                        endPicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                adapter.getData().get(position).setShowEffectiveDt(TimeUtils.date2String(date, "yyyy-MM-dd"));
                                adapter.getData().get(position).setEffectiveDate(date.getTime());
                                adapter.notifyItemChanged(position);
                            }
                        });
                        endPicker.show();
                        break;

                    case R.id.car_select:
                        // Toggles whether this row is included in the submission.
                        adapter.getData().get(position).setClick(!adapter.getData().get(position).isClick());
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The checks run in a fixed order and only the first non-empty tip is shown; the request
        // is sent only when all three are empty.
        if (!TextUtils.isEmpty(adapter.getUploadLeaseTip())) {
            showToast(adapter.getUploadLeaseTip());
        } else if (!TextUtils.isEmpty(adapter.getLeaseValidityTip())) {
            showToast(adapter.getLeaseValidityTip());
        } else if (!TextUtils.isEmpty(adapter.getSelectCarTip())) {
            showToast(adapter.getSelectCarTip());
        } else {
            submitBoundTrucks();
        }
    }

    /**
     * 提交选中车辆的租赁绑定
     */
    public final void submitBoundTrucks() {
        //保存信息
        ProgressDialogManager.startProgressBar(mContext);
        BoundTruckBossRequest request = new BoundTruckBossRequest();
        // The two roles swap which side the carrier fills: under the enterprise role the carrier
        // is the agent and the current role is the vehicle owner, under role code 4 the reverse.
        // The current role's id is set only when the role and its data are non-null.
        if (UserRoleHelper.isCurrentEnterpriseRole()) {
            request.setAgentId(boss.getId());
            if (UserRoleHelper.getCurrentRole() != null && UserRoleHelper.getCurrentRole().getData() != null)
                request.setVehicleOwnerId(UserRoleHelper.getCurrentRole().getData().getId());
        } else if (UserRoleHelper.isCurrentRoleCode4()) {
            request.setVehicleOwnerId(boss.getId());
            if (UserRoleHelper.getCurrentRole() != null && UserRoleHelper.getCurrentRole().getData() != null)
                request.setAgentId(UserRoleHelper.getCurrentRole().getData().getId());
        }
        List<BoundTruckBossRequest.ItemsBean> itemsBeans = new ArrayList<>();
        // Only rows with isClick set become items; for example, with three rows of which only the
        // second is selected, items holds one entry carrying that row's vehicle id.
        for (int i = 0; i < adapter.getData().size(); i++) {
            RelatedCarRequest relatedCarRequest = adapter.getData().get(i);
            if (relatedCarRequest.isClick()) {
                BoundTruckBossRequest.ItemsBean itemsBean = new BoundTruckBossRequest.ItemsBean();
                if (!TextUtils.isEmpty(relatedCarRequest.getShowEffectiveDt()))
                    itemsBean.setEffectiveDate(relatedCarRequest.getEffectiveDate());
                if (!TextUtils.isEmpty(relatedCarRequest.getShowExpiredDt()))
                    itemsBean.setExpiredDate(relatedCarRequest.getExpiredDate());
                // The row holds a single file id string, which is wrapped into a one-element list.
                if (!TextUtils.isEmpty(relatedCarRequest.getFileIds())) {
                    List<String> fileIds = new ArrayList<>();
                    fileIds.add(relatedCarRequest.getFileIds());
                    itemsBean.setFileIds(fileIds);
                }
                itemsBean.setVehicleId(relatedCarRequest.getVehicleId());
                itemsBeans.add(itemsBean);
            }
        }
        request.setItems(itemsBeans);
        // The same role test as above picks the endpoint, so the filled-in ids and the endpoint
        // match.
        if (UserRoleHelper.isCurrentEnterpriseRole()) {
            rxDisposable.add(VehicleApiManager.getApi().launchRentByOwner(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse>() {
                        @Override
                        public void accept(CommonResponse commonResponse) {
                            ProgressDialogManager.stopProgressBar();
                            // The server message is shown whether or not the call succeeded; the
                            // screen closes only on a success code.
                            showToast(commonResponse.getErrorMessage());
                            if (commonResponse.codeSuccess()) {
                                //关闭绑定运力的界面
                                RelatedAddTruckBossActivity.this.finish();
                            }
                        }
                    }));
        } else if (UserRoleHelper.isCurrentRoleCode4()) {
            rxDisposable.add(VehicleApiManager.getApi().launchRentByAgent(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse>() {
                        @Override
                        public void accept(CommonResponse commonResponse) {
                            ProgressDialogManager.stopProgressBar();
                            showToast(commonResponse.getErrorMessage());
                            if (commonResponse.codeSuccess()) {
                                //关闭绑定运力的界面
                                RelatedAddTruckBossActivity.this.finish();
                            }
                        }
                    }));
        }
    }

    public final void loadRelatedCars() {
        if (UserRoleHelper.isCurrentEnterpriseRole()) {
            // Each role has its own list endpoint, keyed by the carrier's id.
            rxDisposable.add(VehicleApiManager.getApi().listRentableVehiclesByOwner(boss.getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse<List<RelatedCarRequest>>>() {
                        @Override
                        public void accept(CommonResponse<List<RelatedCarRequest>> listCommonResponse) {
                            if (listCommonResponse.codeSuccess()) {
                                //承运商下的车辆列表
                                for (int i = 0; i < listCommonResponse.getData().size(); i++) {
                                    relatedCars.add(listCommonResponse.getData().get(i));
                                    fileResults.add(new FileResult());
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(listCommonResponse.getErrorMessage());
                            }

                        }
                    }));
        } else if (UserRoleHelper.isCurrentRoleCode4()) {
            rxDisposable.add(VehicleApiManager.getApi().listRentableVehiclesByAgent(boss.getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse<List<RelatedCarRequest>>>() {
                        @Override
                        public void accept(CommonResponse<List<RelatedCarRequest>> listCommonResponse) {
                            if (listCommonResponse.codeSuccess()) {
                                //承运商下的车辆列表
                                for (int i = 0; i < listCommonResponse.getData().size(); i++) {
                                    relatedCars.add(listCommonResponse.getData().get(i));
                                    fileResults.add(new FileResult());
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(listCommonResponse.getErrorMessage());
                            }

                        }
                    }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both codes are handled alike; only the first returned media item is used.
                case 188:
                case 909:
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    String path;
                    if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                        // 压缩开关开启，或者同时开启裁剪和压缩情况下以压缩路径为主
                        path = localMedia.getCompressPath();
                    } else if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                        // 裁剪开关开启，或者同时开启裁剪和压缩情况下以裁剪路径为主
                        path = localMedia.getCutPath();
                    } else {
                        // 如果裁剪或压缩开关并未开启的情况，以原图路径为主
                        path = localMedia.getPath();
                    }
                    uploadPhoto(path);
                    break;
                case 20://删除图片
                    // This local shadows the field, so the field is reached through
                    // this.fileResults below.
                    List<FileResult> fileResults = (List<FileResult>) data.getSerializableExtra("extra_photos");
                    FileResult fileResult = ListUtil.isEmpty(fileResults) ? new FileResult() : fileResults.get(0);
                    String url = fileResult.getUrl();
                    // The row's photo is cleared only when the first returned item has no URL; an
                    // empty or missing list yields a new FileResult, whose URL is checked the same
                    // way.
                    if (TextUtils.isEmpty(url)) {
                        this.fileResults.set(selectedPosition, new FileResult());
                        adapter.getData().get(selectedPosition).setUrl("");
                        adapter.getData().get(selectedPosition).setFileIds("");
                        adapter.notifyItemChanged(selectedPosition);
                    }

                    break;
            }
        }
    }

    /**
     * 上传照片
     */
    public final void uploadPhoto(String path) {
        ProgressDialogManager.startProgressBar(mContext);
        // The callbacks read selectedPosition when they fire, not when the upload started.
        UploadManager.startUpload(path, new UploadManager.UploadListener() {
            @Override
            public void uploadSuccess(FileResult fileResult) {
                ProgressDialogManager.stopProgressBar();
                // Stores the FileResult and copies its URL and id onto the row, so the preview
                // check and submit both see the new photo.
                fileResults.set(selectedPosition, fileResult);
                adapter.getData().get(selectedPosition).setUrl(fileResults.get(selectedPosition).getUrl());
                adapter.getData().get(selectedPosition).setFileIds(fileResults.get(selectedPosition).getId());
                adapter.notifyItemChanged(selectedPosition);
            }

            @Override
            public void uploadFail(Throwable tr) {
                ProgressDialogManager.stopProgressBar();
                // On failure the row keeps whatever photo it had.
                showToast("图片上传失败");
            }
        });
    }
}
