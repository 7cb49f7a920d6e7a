/*
 * Shows a person's name, ID number and phone passed in by start, lists vehicles that can be linked
 * to that person, and submits the chosen link to the vehicle API. initView reads the extras, fills
 * the inputs, builds the car list and wires the per-row clicks. loadRelatedCars fills cars and the
 * parallel fileResults list, using one of two list calls chosen by searchType and the current
 * role. Row clicks record currentPosition, so the date pickers, the photo upload and the preview
 * result all write back into that row. The bind button runs the adapter's validation tips and the
 * agreement check, then submitBinding sends one of three requests by role and closes the screen on
 * success.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.R;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.TimePickerBuilderHelper;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.adapter.TruckBossChooseCarAdapter;
import com.dorrotor.jppt.vehicle.model.request.BoundTruckBossRequest;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jpptbaselibrary.model.request.RelatedCarRequest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import app.net.api.AppConfig;
import app.roles.UserRoleHelper;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedTruckBossActivity extends TruckBaseActivity {
    /**
     * Each annotated field is assigned by RelatedTruckBossActivity_ViewBinding, which looks the
     * view up by resource id; after unbind the fields are null again.
     */
    @BindView(2131361960)
    public CheckBox cb;
    @BindView(2131362972)
    public TextView tvTip;
    @BindView(2131362644)
    public RecyclerView recyclerView;
    @BindView(2131362077)
    public CommonInputView cvName;
    @BindView(2131362066)
    public CommonInputView cvIDCard;
    @BindView(2131362085)
    public CommonInputView cvPhone;
    @BindView(2131362793)
    public HLCommonToolbar titleBar;

    /**
     * Person passed in through start under the "data" extra; its id is the counterpart in every
     * list and binding request, and its name, ID number and phone fill the three inputs.
     */
    public BasicMember member;
    /**
     * One entry per row of cars, at the same index. Each row starts with an empty FileResult
     * placeholder and gets the uploaded result when its lease photo finishes uploading, so this
     * list must grow together with cars.
     */
    public List<FileResult> fileResults;
    public TruckBossChooseCarAdapter carAdapter;
    /**
     * Row index of the last child click. onActivityResult and the upload callback use it to find
     * the row a picked or previewed photo belongs to, so it must be set before the picture chooser
     * or preview opens.
     */
    public int currentPosition;
    /**
     * Backing list handed to the adapter; loadRelatedCars appends to it, and the adapter's getData
     * reads and edits these same rows.
     */
    public List<RelatedCarRequest> cars;
    /**
     * Pickers are kept in fields so their own layout callbacks can dismiss them; startTimePicker
     * edits the expiry date and endTimePicker the effective date.
     */
    public TimePickerView startTimePicker;
    public TimePickerView endTimePicker;
    /**
     * 0 titles the screen for a vehicle owner and any other value for a fleet boss;
     * loadRelatedCars only fetches for 0 and 2.
     */
    public int searchType;

    /**
     * Both extras are read back in initView; a missing searchType falls back to 0.
     */
    public static void start(Context context, BasicMember member, int fromType) {
        Intent intent = new Intent(context, RelatedTruckBossActivity.class);
        intent.putExtra("data", member);
        intent.putExtra("searchType", fromType);
        context.startActivity(intent);

    }

    @Override
    public void initView() {
        // Read with getSerializableExtra and a cast, so the member must arrive as a Serializable
        // BasicMember. If it is null, the inputs stay empty and no car list is requested.
        member = (BasicMember) getIntent().getSerializableExtra("data");
        searchType = getIntent().getIntExtra("searchType", 0);
        titleBar.setTitle(searchType == 0 ? "关联车主" : "关联车队老板");
        // The agreement checkbox is shown only for the RoleCode2 role, matching onViewClicked,
        // which demands the tick only for that role.
        cb.setVisibility(UserRoleHelper.isCurrentRoleCode2() ? View.VISIBLE : View.GONE);
        // Both lists start empty and the adapter keeps the cars reference, so later appends show
        // after a notify call.
        fileResults = new ArrayList<>();
        cars = new ArrayList<>();
        carAdapter = new TruckBossChooseCarAdapter(cars);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(carAdapter);
        if (member != null) {
            cvName.setText(member.getName());
            cvIDCard.setText(member.getCertNo());
            cvPhone.setText(member.getTel());
            loadRelatedCars();
        }
        setupAgreementText();
        // Every child click first stores the row in currentPosition, then acts on the clicked
        // view's id.
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                switch (view.getId()) {
                    case R.id.car_select:
                        // Toggles the row's selected flag; submitBinding sends only rows whose
                        // flag is set.
                        carAdapter.getData().get(position).setClick(!carAdapter.getData().get(position).isClick());
                        carAdapter.notifyItemChanged(position);
                        break;
                    // A new picker is built on each tap. The listeners capture position, so the
                    // chosen date goes to this row even if currentPosition changes later.
                    case R.id.tv_endTime:
                        //到期时间
                        startTimePicker = TimePickerBuilderHelper.getInstance()
                                .initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        // The row keeps both a yyyy-MM-dd display string and the
                                        // millisecond time. submitBinding sends the time only when
                                        // the display string is non-empty, so an unpicked date is
                                        // left out of the request.
                                        carAdapter.getData().get(position).setShowExpiredDt(TimeUtils.date2String(date, "yyyy-MM-dd"));
                                        carAdapter.getData().get(position).setExpiredDate(date.getTime());
                                        carAdapter.notifyItemChanged(position);
                                    }
                                }, new TimePickerBuilderHelper.onCustomLayoutClickListener() {
                                    @Override
                                    public void cancelClick(View v) {
                                        startTimePicker.dismiss();
                                    }

                                    @Override
                                    public void finishClick(View v) {
                                        // returnData hands the current wheel selection to
                                        // onTimeSelect above, which writes it into the row, and
                                        // only then is the picker closed.
                                        startTimePicker.returnData();
                                        startTimePicker.dismiss();
                                    }

                                    @Override
                                    public void tvLongClick(View v) {
                                        // Marks the row with the long-term label and stores the
                                        // fixed constant as the expiry time; because the label is
                                        // non-empty, submitBinding sends that value.
                                        carAdapter.getData().get(position).setShowExpiredDt("长期");
                                        carAdapter.getData().get(position).setExpiredDate(253402185600000L);
                                        carAdapter.notifyItemChanged(position);
                                        startTimePicker.dismiss();
                                    }
                                });
                        startTimePicker.show();
                        break;
                    // The effective-date picker uses the default layout, so it has no long-term
                    // option; its date goes into the row the same way as the expiry date.
                    case R.id.tv_startTime:
                        //生效时间
                        endTimePicker = TimePickerBuilderHelper.getInstance()
                                .initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        carAdapter.getData().get(position).setShowEffectiveDt(TimeUtils.date2String(date, "yyyy-MM-dd"));
                                        carAdapter.getData().get(position).setEffectiveDate(date.getTime());
                                        carAdapter.notifyItemChanged(position);
                                    }
                                });
                        endTimePicker.show();
                        break;
                    case R.id.car_upload_image:
                        // If the row has a placeholder and its URL is set, the preview opens with
                        // request code 20, which onActivityResult uses to clear a removed photo.
                        // Otherwise the picture chooser is shown, and its result comes back under
                        // a PictureConfig request code.
                        if (fileResults.get(position) != null && !TextUtils.isEmpty(carAdapter.getData().get(position).getUrl())) {
                            PreviewActivity.jump(mActivity, fileResults.get(position), 20);
                        } else {
                            ChoosePictureDialogFragment.newInstance().show2(RelatedTruckBossActivity.this, getSupportFragmentManager());
                        }
                        break;
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_related_boss;
    }

    /**
     * 加载可关联的车辆列表
     */
    public final void loadRelatedCars() {
        // searchType 2 with the enterprise role lists vehicles by owner, and searchType 0 with the
        // RoleCode4 role lists them by agent; both show the tip. searchType 2 without the
        // enterprise role, or searchType 0 with RoleCode2, hides the tip. Any other case changes
        // nothing, and the list stays empty.
        if (searchType == 2) {
            if (UserRoleHelper.isCurrentEnterpriseRole()) {
                tvTip.setVisibility(View.VISIBLE);
                rxDisposable.add(VehicleApiManager.getApi()
                        .listRentableVehiclesByOwner(member.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse<List<RelatedCarRequest>>>() {
                            @Override
                            public void accept(CommonResponse<List<RelatedCarRequest>> res) {
                                if (res.codeSuccess()) {
                                    // Appends rather than replaces, adding one empty FileResult
                                    // per car so the two lists keep matching indexes; for example,
                                    // three returned cars add three placeholders.
                                    for (int i = 0; i < res.getData().size(); i++) {
                                        cars.add(res.getData().get(i));
                                        fileResults.add(new FileResult());
                                    }
                                    carAdapter.notifyDataSetChanged();
                                } else showToast(res.getErrorMessage());
                            }
                        }));
            } else tvTip.setVisibility(View.GONE);
        } else if (searchType == 0) {
            if (UserRoleHelper.isCurrentRoleCode2()) {
                tvTip.setVisibility(View.GONE);
            } else if (UserRoleHelper.isCurrentRoleCode4()) {
                tvTip.setVisibility(View.VISIBLE);
                rxDisposable.add(VehicleApiManager.getApi()
                        .listRentableVehiclesByAgent(member.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse<List<RelatedCarRequest>>>() {
                            @Override
                            public void accept(CommonResponse<List<RelatedCarRequest>> res) {
                                if (res.codeSuccess()) {
                                    // Same append as the owner branch, keeping fileResults aligned
                                    // with cars.
                                    for (int i = 0; i < res.getData().size(); i++) {
                                        cars.add(res.getData().get(i));
                                        fileResults.add(new FileResult());
                                    }
                                    carAdapter.notifyDataSetChanged();
                                } else showToast(res.getErrorMessage());
                            }
                        }));
            }
        }
    }

    /**
     * 设置《雇佣协议》区域
     */
    public final void setupAgreementText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("本人已阅读并同意" + "《雇佣协议》");
        ClickableSpan agrementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement page, whose URL is the current file host joined with the
                // employmentContract path from AppConfig.
                WebActivity.launch(mContext, AppConfig.currentFileHost + AppConfig.employmentContract, "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline, so the title is marked only by the
                // primary-color span.
                ds.setUnderlineText(false);
            }
        };
        // The prefix is 8 characters and the bracketed agreement title is 6, so the range 8 to 14
        // covers exactly the title; changing either text needs new offsets.
        ssb.setSpan(agrementClickableSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                8, 14,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        cb.setText(ssb);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps inside the checkbox
        // text.
        cb.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick or preview leaves the row
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectMediaList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected media item is used.
                    LocalMedia localMedia = selectMediaList.get(0);
                    String localImgUrl;
                    // Prefers a non-empty compressed path, then a non-empty cropped path, then the
                    // original path. For example, an item marked compressed but with an empty
                    // compressPath, and also cut, uploads the cut file.
                    if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                        //是否压缩
                        localImgUrl = localMedia.getCompressPath();
                    } else {
                        if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                            //是否剪裁
                            localImgUrl = localMedia.getCutPath();
                        } else {
                            localImgUrl = localMedia.getPath();
                        }
                    }
                    // The upload targets the row in currentPosition, set when its upload cell was
                    // tapped.
                    uploadPhoto(localImgUrl);
                    break;
                case 20:
                    // An empty or missing photo list is treated like a photo with no URL, meaning
                    // the photo was removed in preview.
                    List<FileResult> photos = (List<FileResult>) data.getSerializableExtra("extra_photos");
                    FileResult photo = ListUtil.isEmpty(photos) ? new FileResult() : photos.get(0);
                    // Only a removed photo changes anything. The row's placeholder, URL and file
                    // id are reset, so submitBinding sends no file id and the next tap on the cell
                    // opens the chooser instead of the preview.
                    if (TextUtils.isEmpty(photo.getUrl())) {
                        fileResults.set(currentPosition, new FileResult());
                        carAdapter.getData().get(currentPosition).setUrl("");
                        carAdapter.getData().get(currentPosition).setFileIds("");
                        carAdapter.notifyItemChanged(currentPosition);
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    public final void uploadPhoto(String filePath) {
        // The progress dialog stays up until one of the two callbacks stops it.
        ProgressDialogManager.startProgressBar(mContext);
        UploadManager.startUpload(filePath, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable throwable) {
                ProgressDialogManager.stopProgressBar();
                showToast("图片上传失败");
            }

            @Override
            public void uploadSuccess(FileResult uploadResult) {
                ProgressDialogManager.stopProgressBar();
                // Both the placeholder list and the row take the result: the URL decides whether
                // the next tap previews, and the file id is what submitBinding sends.
                fileResults.set(currentPosition, uploadResult);
                carAdapter.getData().get(currentPosition).setUrl(fileResults.get(currentPosition).getUrl());
                carAdapter.getData().get(currentPosition).setFileIds(fileResults.get(currentPosition).getId());
                carAdapter.notifyItemChanged(currentPosition);
            }
        });
    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked() {
        // Checks run in a fixed order and only the first non-empty adapter tip is shown. The user
        // must sort out the car selection, then the lease photo, then the validity dates, before
        // the agreement check.
        if (!TextUtils.isEmpty(carAdapter.getSelectCarTip())) {
            showToast(carAdapter.getSelectCarTip());
        } else if (!TextUtils.isEmpty(carAdapter.getUploadLeaseTip())) {
            showToast(carAdapter.getUploadLeaseTip());
        } else if (!TextUtils.isEmpty(carAdapter.getLeaseValidityTip())) {
            showToast(carAdapter.getLeaseValidityTip());
        } else {
            // Only RoleCode2, the one role that sees the checkbox, must tick it; other roles
            // submit directly.
            if (UserRoleHelper.isCurrentRoleCode2()) {
                if (!cb.isChecked()) {
                    showToast("请阅读雇佣协议");
                } else {
                    submitBinding();
                }
            } else {
                submitBinding();
            }
        }
    }

    /**
     * 提交绑定关系
     */
    public final void submitBinding() {
        // The dialog is stopped in each response handler below.
        ProgressDialogManager.startProgressBar(mContext);
        // The enterprise role is tested first, so if both role checks hold, the request is built
        // and sent as the enterprise case.
        if (UserRoleHelper.isCurrentEnterpriseRole() || UserRoleHelper.isCurrentRoleCode4()) {
            BoundTruckBossRequest request = new BoundTruckBossRequest();
            // The two roles fill the same request with swapped ids. Enterprise puts the member in
            // agentId and the current role's id in vehicleOwnerId; RoleCode4 does the reverse. If
            // the current role or its data is missing, that id is left unset.
            if (UserRoleHelper.isCurrentEnterpriseRole()) {
                request.setAgentId(member.getId());
                if (UserRoleHelper.getCurrentRole() != null && UserRoleHelper.getCurrentRole().getData() != null)
                    request.setVehicleOwnerId(UserRoleHelper.getCurrentRole().getData().getId());
            } else if (UserRoleHelper.isCurrentRoleCode4()) {
                request.setVehicleOwnerId(member.getId());
                if (UserRoleHelper.getCurrentRole() != null && UserRoleHelper.getCurrentRole().getData() != null)
                    request.setAgentId(UserRoleHelper.getCurrentRole().getData().getId());
            }
            List<BoundTruckBossRequest.ItemsBean> bean = new ArrayList<>();
            // One item per selected row. For example, with rows 0 and 2 selected and only row 2
            // holding an uploaded photo, two items go out and only the second carries a
            // single-element fileIds list.
            for (int i = 0; i < carAdapter.getData().size(); i++) {
                if (carAdapter.getData().get(i).isClick()) {
                    BoundTruckBossRequest.ItemsBean boss = new BoundTruckBossRequest.ItemsBean();
                    // Dates are sent only when a picker has set their display text, so an
                    // untouched row omits them.
                    if (!TextUtils.isEmpty(carAdapter.getData().get(i).getShowEffectiveDt()))
                        boss.setEffectiveDate(carAdapter.getData().get(i).getEffectiveDate());
                    if (!TextUtils.isEmpty(carAdapter.getData().get(i).getShowExpiredDt()))
                        boss.setExpiredDate(carAdapter.getData().get(i).getExpiredDate());
                    if (!TextUtils.isEmpty(carAdapter.getData().get(i).getFileIds())) {
                        List<String> ids = new ArrayList<>();
                        ids.add(carAdapter.getData().get(i).getFileIds());
                        boss.setFileIds(ids);
                    }
                    boss.setVehicleId(carAdapter.getData().get(i).getVehicleId());
                    bean.add(boss);
                }
            }
            request.setItems(bean);
            if (UserRoleHelper.isCurrentEnterpriseRole()) {
                rxDisposable.add(VehicleApiManager.getApi().launchRentByOwner(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse>() {
                            @Override
                            public void accept(CommonResponse res) {
                                ProgressDialogManager.stopProgressBar();
                                // The server message is toasted on success and failure alike; only
                                // on success is event 35 posted to EventBus and the screen closed.
                                showToast(res.getErrorMessage());
                                if (res.codeSuccess()) {
                                    EventBus.getDefault().post(new MessageEvent(35));
                                    finish();
                                }
                            }
                        }));
            } else if (UserRoleHelper.isCurrentRoleCode4()) {
                // The agent path sends the same request to launchRentByAgent and handles the
                // response the same way.
                rxDisposable.add(VehicleApiManager.getApi()
                        .launchRentByAgent(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse>() {
                            @Override
                            public void accept(CommonResponse res) {
                                ProgressDialogManager.stopProgressBar();
                                showToast(res.getErrorMessage());
                                if (res.codeSuccess()) {
                                    EventBus.getDefault().post(new MessageEvent(35));
                                    finish();
                                }
                            }
                        }));
            }
        } else if (UserRoleHelper.isCurrentRoleCode2()) {
            // RoleCode2 sends no vehicle items. It sends only a map with the current role's id as
            // driverId, when that id is available, and the member's id as vehicleOwnerId.
            Map<String, String> map = new HashMap<>();
            if (UserRoleHelper.getCurrentRole() != null && UserRoleHelper.getCurrentRole().getData() != null) {
                map.put("driverId", String.valueOf(UserRoleHelper.getCurrentRole().getData().getId()));
            }
            map.put("vehicleOwnerId", String.valueOf(member.getId()));
            rxDisposable.add(VehicleApiManager.getApi()
                    .launchDriverBinding(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse>() {
                        @Override
                        public void accept(CommonResponse res) {
                            ProgressDialogManager.stopProgressBar();
                            showToast(res.getErrorMessage());
                            if (res.codeSuccess()) {
                                EventBus.getDefault().post(new MessageEvent(35));
                                finish();
                            }
                        }
                    }));
        }
    }
}
