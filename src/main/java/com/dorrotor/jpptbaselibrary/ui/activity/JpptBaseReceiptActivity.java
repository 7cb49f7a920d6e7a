/*
 * Lets a driver submit the receipt for a waybill passed in through the intent, or view and amend a
 * receipt already submitted. initView decides whether the user counts as a driver, builds two
 * three-slot photo grids (scene photos and paper waybills), and either opens the form for entry or
 * loads the stored receipt through loadReceipt and showReceipt. Taps on empty slots open a picture
 * chooser. The picked file is uploaded, and the shared uploadIndex field sends the result back to
 * the slot that was tapped. The upload button validates the form, asks for location permission and
 * a location fix, then calls submitReceipt for a first submission or updateReceipt for an
 * amendment. Anyone who is not a driver is sent through switchToDriverRole.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.dorrotor.baselibrary.utils.EditHelper;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.GDLocationUtil;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.PermissionHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.Receipt;
import com.dorrotor.jpptbaselibrary.model.Waybill;
import com.dorrotor.jpptbaselibrary.model.request.UploadReceiptRequest;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseWaybillUploadAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import ui.dialog.SimpleDialogs;
import app.dispatch.api.DispatchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import app.type.AppTypeResolver;
import app.roles.UserRoleHelper;
import app.net.api.AppConfig;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class JpptBaseReceiptActivity extends JpptBaseActivity {

    @BindView(R2.id.cvPassword)
    public CardView cvPassword;
    @BindView(R2.id.etReceivePassword)
    public EditText etReceivePassword;
    @BindView(R2.id.tvName)
    public TextView tvName;
    @BindView(R2.id.tvUnit)
    public TextView tvUnit;
    @BindView(R2.id.etQuantity)
    public EditText etQuantity;
    @BindView(R2.id.tvCargoName)
    public TextView tvCargoName;
    @BindView(R2.id.rvScenePictures)
    public RecyclerView rvScenePictures;
    @BindView(R2.id.rvPaperWaybill)
    public RecyclerView rvPaperWaybill;
    @BindView(R2.id.cvReceiptScenePhoto)
    public View cvReceiptScenePhoto;
    @BindView(R2.id.cvReceiptPaper)
    public View cvReceiptPaper;
    @BindView(R2.id.btUpload)
    public Button btUpload;

    /**
     * receipt is set only by showReceipt, and updateReceipt reads its id. waybill comes from the
     * launching intent.
     */
    public Receipt receipt;
    public Waybill waybill;
    /**
     * Both adapters hold exactly three FileResult slots, created in initAdapters. A slot with an
     * empty URL counts as not uploaded.
     */
    public JpptBaseWaybillUploadAdapter photoAdapter;
    public JpptBaseWaybillUploadAdapter waybillAdapter;

    /**
     * Each chooser dialog is created on first use and reused after that.
     */
    public ChoosePictureDialogFragment scenePhotoDialog;
    public ChoosePictureDialogFragment paperPhotoDialog;

    /**
     * 1 2 3 scene
     * 4 5 6 paper
     */
    public int uploadIndex = -1;

    /**
     * Defaults to true and is recomputed in initView only when logged in. After a successful role
     * switch, setDriverFlag updates it.
     */
    public boolean isDriver = true;
    public String notDriverMessage = "您当前不是驾驶员身份，请切换至驾驶员身份";
    //是否可添加现场照片
    public boolean canAddScenePhoto = true;
    //纸质运单是否可编辑
    public boolean paperEditable = true;

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_receipt;
    }

    /**
     * The waybill travels as a Serializable extra under the key "data", and initView reads it back
     * under the same key.
     */
    public static void launch(Context context,Waybill data){
        Intent intent = new Intent(context, JpptBaseReceiptActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        waybill = (Waybill) getIntent().getSerializableExtra("data");
        // A user counts as a driver if the current role's code is 2, or if the running app's
        // package name equals one fixed name, whatever the role.
        if (isLoggedIn())
            isDriver = Objects.requireNonNull(UserRoleHelper.getCurrentRole()).getCode() == 2 || "com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName());
        //初始化图片列表
        initAdapters();
        //未回传状态
        if (waybill.isReceipt()) {
            // Both branches show the upload button and enable the quantity field. A non-driver is
            // also sent straight into the role-switch flow.
            if (isDriver) {//驾驶员图片可传,字段可输入
                btUpload.setVisibility(View.VISIBLE);
                btUpload.setText(getString(R.string.upload));
                etQuantity.setEnabled(true);
            } else {
                //非驾驶员,切换身份
                btUpload.setVisibility(View.VISIBLE);
                btUpload.setText(getString(R.string.upload));
                //可编辑
                etQuantity.setEnabled(true);
                switchToDriverRole();
            }
            //可编辑
            paperEditable = true;
            fillWaybillInfo(waybill);//填充运单信息
            // Scene photos are hidden in both modes. In entry mode canAddScenePhoto is also
            // cleared, so taps on scene slots only preview.
            cvReceiptScenePhoto.setVisibility(View.GONE);
            canAddScenePhoto = false;
        } else {
            //不是待回传状态,只能看
            fillWaybillInfo(waybill);//填充运单信息
            // Read-only mode: the stored receipt fills the slots, disables the quantity field and
            // decides whether the button appears as an amend button.
            loadReceipt(waybill.getId());//加载回执单
            cvReceiptScenePhoto.setVisibility(View.GONE);
        }

        if (waybill != null) {
            // Charging basis "1" hides the paper section. validateReceipt and submitReceipt skip
            // the paper requirement for the same value.
            cvReceiptPaper.setVisibility("1".equals(waybill.getChargingBasis()) ? View.GONE : View.VISIBLE);
            tvName.setText(waybill.getCarrierNo());
        }

    }

    public final void loadReceipt(String id) {
        // The progress bar is stopped inside the subscriber, and showReceipt runs only on a
        // success code.
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(DispatchApiHolder.getService().getReceiptByWaybill(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess())
                        showReceipt(response.getData());
                    else showToast(response.getErrorMessage());
                })
        );
    }

    public final void previewFile(FileResult data) {
        // Request code 530 brings the preview result back through the 530 branch of
        // onActivityResult.
        PreviewActivity.jump(mActivity, data, 530);
    }

    //判定是否是驾驶员角色
    public final boolean checkDriverRole(CommonResponse<RolesAndInfoResult> response) {
        // Returns true as soon as any role has code 2 and is authorised. An empty role list gives
        // false.
        for (int i = 0; i < response.getData().getUserRoles().size(); i++) {
            if (response.getData().getUserRoles().get(i).getCode() == 2 && response.getData().getUserRoles().get(i).isIsAuth()) {
                return true;
            }
        }
        return false;
    }

    //初始化图片列表
    public final void initAdapters() {
        List<FileResult> photos = new ArrayList<>();
        List<FileResult> papers = new ArrayList<>();
        // Each grid always starts with three empty FileResult slots. Slots are filled in place
        // later and never added.
        for (int i = 0; i < 3; i++) {
            photos.add(new FileResult());
        }
        for (int i = 0; i < 3; i++) {
            papers.add(new FileResult());
        }
        rvScenePictures.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Slots can be edited only when the waybill is in entry state and the user is a driver.
        // The same flag is used for both grids.
        photoAdapter = new JpptBaseWaybillUploadAdapter(photos, waybill.isReceipt() && isDriver);
        photoAdapter.bindToRecyclerView(rvScenePictures);

        rvPaperWaybill.setLayoutManager(new GridLayoutManager(mContext, 3));
        waybillAdapter = new JpptBaseWaybillUploadAdapter(papers, waybill.isReceipt() && isDriver);
        waybillAdapter.bindToRecyclerView(rvPaperWaybill);

        photoAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Scene positions 0, 1 and 2 map to uploadIndex 1, 2 and 3. This is set before the
            // preview-or-choose branch, so a later preview result also knows its slot.
            switch (position) {
                case 0:
                    uploadIndex = 1;
                    break;
                case 1:
                    uploadIndex = 2;
                    break;
                case 2:
                    uploadIndex = 3;
                    break;
            }
            if (!TextUtils.isEmpty(photoAdapter.getData().get(position).getUrl())) {
                previewFile(photoAdapter.getItem(position));
            } else {
                // A tap on an empty scene slot does nothing unless canAddScenePhoto is set. A
                // non-driver is offered the role switch instead of the chooser.
                if (canAddScenePhoto) {
                    if (isDriver) {
                        if (TextUtils.isEmpty(photoAdapter.getData().get(position).getUrl())) {
                            chooseScenePhoto();
                        }
                    } else switchToDriverRole();
                }
            }
        });

        waybillAdapter.setOnItemClickListener((adapter12, view, position) -> {
            // Paper positions map to uploadIndex 4 to 6. For example, tapping position 1 sets 5,
            // and an upload then writes to paper slot 5 - 4 = 1.
            switch (position) {
                case 0:
                    uploadIndex = 4;
                    break;
                case 1:
                    uploadIndex = 5;
                    break;
                case 2:
                    uploadIndex = 6;
                    break;

            }
            // A paper slot with a URL is previewed, and an empty one opens the chooser. This does
            // not check paperEditable or the driver flag.
            if (!TextUtils.isEmpty(waybillAdapter.getData().get(position).getUrl())) {
                previewFile(waybillAdapter.getItem(position));
            } else {
                if (TextUtils.isEmpty(waybillAdapter.getData().get(position).getUrl())) {
                    choosePaperPhoto();
                } else {
                    previewFile(waybillAdapter.getItem(position));
                }
            }
        });
    }

    public final void fillWaybillInfo(Waybill data) {
        if (data == null) return;
        tvUnit.setText(data.getVolumeUnit_());
        tvCargoName.setText(data.getCargoName());

        cvPassword.setVisibility(data.isShowPassword() ? View.VISIBLE : View.GONE);

        // For volume unit "00" the field gets a DecimalInputFilter with argument 6, and the stored
        // receipt volume is prefilled only if isReceiptWeightShow allows it. Any other unit uses
        // argument 4 and always prefills. StringUtil.deleteZero is applied to the text form of the
        // number.
        if (data.getVolumeUnit().equals("00")) {
            etQuantity.setFilters(new InputFilter[]{new EditHelper.DecimalInputFilter(6)});
            if (data.isReceiptWeightShow()) {
                etQuantity.setText(StringUtil.deleteZero(String.valueOf(data.getReceiptVolume())));
            }
        } else {
            etQuantity.setFilters(new InputFilter[]{new EditHelper.DecimalInputFilter(4)});
            etQuantity.setText(StringUtil.deleteZero(String.valueOf(data.getReceiptVolume())));
        }
    }


    public final void showReceipt(Receipt data) {
        if (data == null) return;
        this.receipt = data;
        // Disabling the quantity field also marks amendment mode. The location callback in
        // onViewClicked calls updateReceipt rather than submitReceipt when this field is disabled.
        etQuantity.setEnabled(false);
        etQuantity.setText(StringUtil.deleteZero(String.valueOf(data.getrFreightVolume())));

        try {
            if (!TextUtils.isEmpty(data.getPhotoFileId())) {
                // IDs come as one comma-separated string, paired by index with the URL list. Only
                // the first three pairs fill slots. For example, IDs "7,8" with two URLs fill
                // slots 0 and 1 and leave slot 2 empty.
                String[] ids = data.getPhotoFileId().split(",");
                for (int i = 0; i < data.getPhotoFileUrl().size(); i++) {
                    if (i < 3) {
                        Objects.requireNonNull(photoAdapter.getItem(i)).setUrl(data.getPhotoFileUrl().get(i));
                        Objects.requireNonNull(photoAdapter.getItem(i)).setId(ids[i]);
                    }
                }

                photoAdapter.notifyDataSetChanged();
            }

            if (!TextUtils.isEmpty(data.getWaybillFileId())) {

                String[] ids = data.getWaybillFileId().split(",");
                for (int i = 0; i < data.getWaybillFileUrl().size(); i++) {
                    if (i < 3) {
                        Objects.requireNonNull(waybillAdapter.getItem(i)).setUrl(data.getWaybillFileUrl().get(i));
                        Objects.requireNonNull(waybillAdapter.getItem(i)).setId(ids[i]);
                    }
                }
                waybillAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            showToast("加载历史数据出错");
        }


        paperEditable = data.isPaperEditable();
        canAddScenePhoto = false;
        // Only a driver with a paper-editable receipt sees the button, relabelled as an amend
        // action. Everyone else gets a read-only view.
        if (!paperEditable || !isDriver) {
            btUpload.setVisibility(View.GONE);
        } else {
            btUpload.setVisibility(View.VISIBLE);
            btUpload.setText("修改");
        }
    }

    @OnClick({R2.id.tvReviewContract, R2.id.btUpload})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvReviewContract) {
            JpptBaseTransportContractActivity.start(mContext, Objects.requireNonNull(waybill.getCarrierContractId()));
        } else if (id == R.id.btUpload) {
            // validateReceipt returns null or an empty string when the form is complete, otherwise
            // the first error message, which is shown as a toast.
            String s = validateReceipt();
            if (TextUtils.isEmpty(s)) {
                if (!isDriver) {
                    switchToDriverRole();
                } else {
                    String[] permissions = new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    };
                    PermissionHelper.getInstance().checkPermission(mContext, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onPass() {
                            // The progress bar started here is stopped by the location failure
                            // callback or by the network callbacks in submitReceipt and
                            // updateReceipt.
                            ProgressDialogManager.startProgressBar(getProgressContext(JpptBaseReceiptActivity.this));
                            GDLocationUtil.newInstance().getLocation(new GDLocationUtil.OnLocationChangedListener() {
                                @Override
                                public void onFail() {
                                    ProgressDialogManager.stopProgressBar();
                                    // If both GPS and network location providers are enabled, only
                                    // a toast is shown. Otherwise the user is asked to open the
                                    // system location settings.
                                    if (GDLocationUtil.isGpsProvider() && GDLocationUtil.isNetWorkProvider()) {
                                        showLocationError(JpptBaseReceiptActivity.this, "定位失败");
                                    } else {
                                        SimpleDialogs.showConfirm(getAlertContext(JpptBaseReceiptActivity.this), "定位失败",
                                                "我们需要定位服务才能上传你的收发货单", (dialog, which) -> {
                                                    dialog.dismiss();
                                                    GDLocationUtil.toSystemLocationSetting(getHostActivity(JpptBaseReceiptActivity.this));
                                                });
                                    }
                                }

                                @Override
                                public void onSuccess(double lat, double lng, AMapLocation aMapLocation) {
                                    // An enabled quantity field means no stored receipt was
                                    // loaded, so this is a first submission. A disabled field
                                    // means showReceipt ran, so receipt is set for updateReceipt.
                                    if (etQuantity.isEnabled()) {
                                        submitReceipt(lat, lng);//首次回传
                                    } else {
                                        updateReceipt(lat, lng);//修改已回传的收货单
                                    }
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {
                            new AlertDialog.Builder(getRefuseDialogContext(JpptBaseReceiptActivity.this))
                                    .setMessage("本应用需要定位权限才能使用")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        }

                        @Override
                        public void onAlwaysRefuse() {
                            // Used when permission is permanently denied. The button opens the
                            // app's location permission settings, because a new request would not
                            // prompt again.
                            new AlertDialog.Builder(getRoleDialogContext(JpptBaseReceiptActivity.this))
                                    .setMessage("本应用需要定位权限才能使用,请手动打开权限")
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            GDLocationUtil.toLocationSetting(getPermissionActivity(JpptBaseReceiptActivity.this));
                                            dialog.dismiss();
                                        }
                                    }).setCancelable(false).show();
                        }
                    }, permissions);
                }
            } else {
                showToast(s);
            }

        }
    }

    public final void updateReceipt(double lat, double lng) {
        // Sends the location, waybill id and stored receipt id. Paper file IDs are added only when
        // at least one paper slot has a URL, which keeps getWaybillFileIds from running on an
        // empty set.
        Map<String, Object> params = new HashMap<>();
        params.put("photoUploadLat", lat);
        params.put("photoUploadLng", lng);
        params.put("waybillId", waybill.getId());
        params.put("id", receipt.getId());
        if (hasUploadedPaper()) {
            params.put("waybillFileId", getWaybillFileIds());
        }

        rxDisposable.add(DispatchApiHolder.getService().modifyReceipt(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("收货单修改成功");
                        // On success the activity closes. Unlike submitReceipt, no EventBus event
                        // is posted.
                        finish();
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Results for request codes 909 and 188 come from the picture selector. Only the first
            // picked item is used.
            if (requestCode == 909 || requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = list.get(0);
                String mediaPath = "";

                // The compressed path is preferred, then the cropped path, then the original path.
                // An empty path at any stage moves on to the next one.
                if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                    mediaPath = localMedia.getCompressPath();
                } else if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                    mediaPath = localMedia.getCutPath();
                } else {
                    mediaPath = localMedia.getPath();
                }
                uploadPhoto(mediaPath);
            } else if (requestCode == 530) {
                List<FileResult> fileResults = (List<FileResult>) data.getSerializableExtra("extra_photos");
                FileResult item;
                // If the preview returns an empty or missing photo list, a blank FileResult
                // replaces the slot, which clears it.
                if (ListUtil.isEmpty(fileResults)) {
                    item = new FileResult();
                } else {
                    item = fileResults.get(0);
                }
                // The tap handler set uploadIndex before opening the preview. Values 1 to 3
                // address scene slots 0 to 2, and 4 to 6 address paper slots 0 to 2.
                switch (uploadIndex) {
                    case 1:
                    case 2:
                    case 3:
                        photoAdapter.setData(uploadIndex - 1, item);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        waybillAdapter.setData(uploadIndex - 4, item);
                }
            }
        }
    }

    public final void submitReceipt(double lat, double lng) {
        UploadReceiptRequest request = new UploadReceiptRequest();

        // When the password card is hidden, a fixed six-digit value is sent in place of the
        // password field.
        request.setReceivingPassword(waybill.isShowPassword() ? etReceivePassword.getText().toString() : "000000");
        request.setDeviceType(DeviceUtils.getModel());
        request.setReceiptId(waybill.getReceiptId());
        request.setUnloadLatitude(lat);
        request.setUnloadLongitude(lng);
        // validateReceipt has already checked that the field is not empty. The input filter keeps
        // the text numeric, so this parse is expected to succeed.
        request.setVolume(Double.parseDouble(etQuantity.getText().toString()));
        request.setWaybill(waybill.getId());
        // Matches validateReceipt: paper file IDs are required and sent only when the charging
        // basis is not "1". This guarantees at least one paper ID.
        if (!"1".equals(waybill.getChargingBasis())) {
            request.setWaybillFileId(getWaybillFileIds());
        }
        rxDisposable.add(DispatchApiHolder.getService().postBackReceipt(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("收货单回传成功");
                        // Other screens learn of the submission through this EventBus message
                        // before the activity closes.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.POST_RECEIPT_SUCCESS));
                        finish();
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }));
    }

    public final String validateReceipt() {
        // Checks run in a fixed order: quantity, then paper photos, then password. Only the first
        // failure is reported.
        if (TextUtils.isEmpty(etQuantity.getText())) {
            return "请输入收货量";
        }
        if (isPaperEmpty() && !"1".equals(waybill.getChargingBasis())) {
            return "请上传纸质运单";
        }
        if (waybill.isShowPassword() && TextUtils.isEmpty(etReceivePassword.getText())) {
            return "请输入收货密码";
        }
        return null;
    }

    /**
     * 上传图片
     */
    public final void uploadPhoto(String filePath) {
        // The slot is chosen by uploadIndex when the upload finishes, not when it starts. Tapping
        // another slot during an upload therefore redirects the result.
        ProgressDialogManager.startProgressBar(mContext);
        UploadManager.startUpload(filePath, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable throwable) {
                ProgressDialogManager.stopProgressBar();
                showUploadError(JpptBaseReceiptActivity.this, throwable.getMessage());
            }

            @Override
            public void uploadSuccess(FileResult fileResult) {
                ProgressDialogManager.stopProgressBar();
                // uploadIndex stays -1 until a slot is tapped, and any value outside 1 to 6 writes
                // nothing.
                switch (uploadIndex) {
                    case 1:
                    case 2:
                    case 3:
                        getPhotoAdapter(JpptBaseReceiptActivity.this).setData(uploadIndex - 1, fileResult);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        getWaybillAdapter(JpptBaseReceiptActivity.this).setData(uploadIndex - 4, fileResult);
                        break;

                }
            }
        });
    }

    /**
     * 切换成为驾驶员身份
     */
    public final void switchToDriverRole() {
        ProgressDialogManager.startProgressBar(mContext);
        // Fetches every role for this app type and stores all of them locally. The user may switch
        // only if one role has code 2 and is authorised.
        rxDisposable.add(DispatchApiHolder.getService().getMemberRoles(AppTypeResolver.getAppType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<RolesAndInfoResult>>() {
                    @Override
                    public void accept(CommonResponse<RolesAndInfoResult> response) {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess()) {
                            // A missing or empty role list is treated as a failure, and the
                            // activity closes.
                            if (response.getData() == null || response.getData().getUserRoles() == null || ListUtil.isEmpty(response.getData().getUserRoles())) {
                                showRoleFailure(JpptBaseReceiptActivity.this, response.getErrorMessage());
                                finish();
                                return;
                            }
                            //保存参与者身份信息(全部)到本地
                            UserRoleHelper.saveAllRoles(response.getData().getUserRoles());
                            if (isDriverAuthorized(JpptBaseReceiptActivity.this, response)) {
                                SimpleDialogs.showCustomButtons(getDialogContext(JpptBaseReceiptActivity.this), "提示", getNotDriverMessage(JpptBaseReceiptActivity.this),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showSwitchSuccess(JpptBaseReceiptActivity.this, "切换成功");
                                                // Every authorised code-2 role is saved as the
                                                // current role in turn, so the last match wins. The
                                                // driver flag and the EventBus message with code 4
                                                // follow each save.
                                                for (int i = 0; i < response.getData().getUserRoles().size(); i++) {
                                                    if (response.getData().getUserRoles().get(i).getCode() == 2 && response.getData().getUserRoles().get(i).isIsAuth()) {
                                                        UserRoleHelper.saveCurrentRole(response.getData().getUserRoles().get(i));
                                                        setDriverFlag(JpptBaseReceiptActivity.this, Objects.requireNonNull(UserRoleHelper.getCurrentRole()).getCode() == 2 || "com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName()));
                                                        EventBus.getDefault().post(new MessageEvent(4, response.getData().getUserRoles().get(i)));
                                                    }
                                                }
                                                dialog.dismiss();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }, "切换", "取消");
                            } else {
                                // With no authorised driver role the receipt cannot be handled
                                // here, so dismissing the notice also closes the activity.
                                SimpleDialogs.showConfirm(getNoDriverDialogContext(JpptBaseReceiptActivity.this), "提示", "您当前没有驾驶员身份，请在个人中心添加", (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                });
                            }

                        } else {
                            ProgressDialogManager.stopProgressBar();
                            showRoleRequestFailure(JpptBaseReceiptActivity.this, response.getErrorMessage());
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network errors end the flow the same way as a failed response: the error
                        // is shown as a toast and the activity closes.
                        ProgressDialogManager.stopProgressBar();
                        showRoleQueryError(JpptBaseReceiptActivity.this, throwable.getMessage());
                        finish();
                    }
                }));
    }

    /**
     * Scans all three slots without stopping early. It returns true if any paper slot has a URL,
     * which is the opposite of isPaperEmpty.
     */
    public final boolean hasUploadedPaper() {
        boolean flag = false;
        for (FileResult fileResult : waybillAdapter.getData()) {
            if (!TextUtils.isEmpty(fileResult.getUrl())) flag = true;
        }
        return flag;
    }

    public final void choosePaperPhoto() {
        if (paperPhotoDialog == null) {
            // The chooser gets the title "选择" and an address built from AppConfig.currentFileHost
            // plus AppConfig.zzydImage.
            ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment.newInstance("选择", AppConfig.currentFileHost + AppConfig.zzydImage);
            paperPhotoDialog = fragment;
        }
        paperPhotoDialog.show2(mActivity, getSupportFragmentManager());
    }

    public final void chooseScenePhoto() {
        if (scenePhotoDialog == null) {
            ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment.newInstance("选择", AppConfig.currentFileHost + AppConfig.zhzpImage);
            // The scene chooser uses AppConfig.zhzpImage and calls hidePicture before it is first
            // shown.
            fragment.hidePicture();
            scenePhotoDialog = fragment;
        }
        scenePhotoDialog.show2(mActivity, getSupportFragmentManager());
    }

    public final boolean isPaperEmpty() {
        boolean flag = true;
        // Returns true only when no paper slot has a URL.
        for (FileResult fileResult : waybillAdapter.getData()) {
            if (!TextUtils.isEmpty(fileResult.getUrl())) flag = false;
        }
        return flag;
    }

    public final String getWaybillFileIds() {
        // Joins the IDs of slots with URLs, each followed by a comma, then drops the final comma.
        // For example, slots with IDs "11", empty and "13" give "11,13,", which becomes "11,13".
        StringBuilder ids = new StringBuilder();
        for (FileResult fileResult : waybillAdapter.getData()) {
            //跳过未上传的图片
            if (!TextUtils.isEmpty(fileResult.getUrl())) {
                ids.append(fileResult.getId());
                ids.append(",");
            }
        }
        return ids.deleteCharAt(ids.length() - 1).toString();
    }

    /**
     * The static helpers below forward to instance members, so inner listeners can reach this
     * activity's state and context through an explicit reference.
     */
    public static boolean isDriverAuthorized(JpptBaseReceiptActivity activity,CommonResponse<RolesAndInfoResult> response) {
        return activity.checkDriverRole(response);
    }

    public static Context getDialogContext(JpptBaseReceiptActivity activity) {
        return activity.mContext;
    }

    public static JpptBaseWaybillUploadAdapter getPhotoAdapter(JpptBaseReceiptActivity activity) {
        return activity.photoAdapter;
    }

    public static JpptBaseWaybillUploadAdapter getWaybillAdapter(JpptBaseReceiptActivity activity) {
        return activity.waybillAdapter;
    }

    public static void showUploadError(JpptBaseReceiptActivity activity, String message) {
        activity.showToast(message);
    }

    public static Context getProgressContext(JpptBaseReceiptActivity activity) {
        return activity.mContext;
    }

    public static void submitReceiptWithLocation(JpptBaseReceiptActivity activity, double latitude, double longitude) {
        activity.submitReceipt(latitude, longitude);
    }

    public static void updateReceiptWithLocation(JpptBaseReceiptActivity activity, double latitude, double longitude) {
        activity.updateReceipt(latitude, longitude);
    }

    public static Context getAlertContext(JpptBaseReceiptActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity(JpptBaseReceiptActivity activity) {
        return activity.mActivity;
    }

    public static void showLocationError(JpptBaseReceiptActivity activity, String message) {
        activity.showToast(message);
    }

    public static Context getRefuseDialogContext(JpptBaseReceiptActivity activity) {
        return activity.mContext;
    }

    public static String getNotDriverMessage(JpptBaseReceiptActivity activity) {
        return activity.notDriverMessage;
    }

    public static Activity getPermissionActivity(JpptBaseReceiptActivity activity) {
        return activity.mActivity;
    }

    public static Context getRoleDialogContext(JpptBaseReceiptActivity activity) {
        return activity.mContext;
    }

    public static void showSwitchSuccess(JpptBaseReceiptActivity activity, String message) {
        activity.showToast(message);
    }

    /**
     * Sets the activity's driver flag and returns the same value unchanged.
     */
    public static boolean setDriverFlag(JpptBaseReceiptActivity activity,boolean isDriver) {
        activity.isDriver = isDriver;
        return isDriver;
    }

    public static Context getNoDriverDialogContext(JpptBaseReceiptActivity activity) {
        return activity.mContext;
    }

    public static void showRoleFailure(JpptBaseReceiptActivity activity, String message) {
        activity.showToast(message);
    }

    public static void showRoleRequestFailure(JpptBaseReceiptActivity activity, String message) {
        activity.showToast(message);
    }

    public static void showRoleQueryError(JpptBaseReceiptActivity activity, String message) {
        activity.showToast(message);
    }

    /**
     * Reads the slot marker shared by the tap handlers, onActivityResult and uploadPhoto.
     */
    public static int getUploadIndex(JpptBaseReceiptActivity activity) {
        return activity.uploadIndex;
    }

}
