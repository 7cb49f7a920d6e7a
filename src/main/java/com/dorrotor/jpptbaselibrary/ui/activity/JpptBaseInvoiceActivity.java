/*
 * Lets a driver submit or amend the shipping-invoice return for one waybill: the reported shipped
 * quantity, up to three paper-waybill photos and, when the waybill asks for it, a delivery
 * password. initView reads the waybill and the user's role, builds the photo slots and either
 * starts a new submission or loads the existing invoice into the form. Photo taps set pickIndex,
 * which routes picker, upload and preview results back into the right slot. The Upload button
 * validates the form, confirms the driver role, checks location permission, reads a location fix
 * and then either posts a new invoice or modifies the existing one.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.Manifest;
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
import com.dorrotor.jpptbaselibrary.model.Invoice;
import com.dorrotor.jpptbaselibrary.model.Waybill;
import com.dorrotor.jpptbaselibrary.model.request.UploadInvoiceRequest;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseWaybillUploadAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import ui.dialog.SimpleDialogs;
import app.dispatch.api.DispatchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import app.net.api.AppConfig;
import app.type.AppTypeResolver;
import app.roles.UserRoleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Describe:
 * 发货单回传
 */
public class JpptBaseInvoiceActivity extends JpptBaseActivity {

    @BindView(R2.id.tvName)
    public TextView tvName;
    @BindView(R2.id.tvUnit)
    public TextView tvUnit;
    @BindView(R2.id.tvCargoName)
    public TextView tvCargoName;
    @BindView(R2.id.etQuantity)
    public EditText etQuantity;
    @BindView(R2.id.rvScenePictures)
    public RecyclerView rvScenePictures;

    @BindView(R2.id.rvPaperWaybill)
    public RecyclerView rvPaperWaybill;

    @BindView(R2.id.etPostPassword)
    public EditText etPostPassword;
    @BindView(R2.id.cvPassword)
    public View cvPassword;
    @BindView(R2.id.btUpload)
    public Button btUpload;
    @BindView(R2.id.cvInvoiceScenePhoto)
    public View cvInvoiceScenePhoto;
    @BindView(R2.id.cvReceiptPaper)
    public View cvReceiptPaper;
    /**
     * Three-slot adapter for scene photos; its card is hidden in both initView branches, so these
     * slots are normally not shown.
     */
    public JpptBaseWaybillUploadAdapter sceneAdapter;
    /**
     * Three-slot adapter for paper-waybill photos, whose file ids are sent with uploadInvoice and
     * modifyInvoice.
     */
    public JpptBaseWaybillUploadAdapter paperAdapter;
    /**
     * Slot being picked: 1 to 3 are scene slots 0 to 2, and 4 to 6 are paper slots 0 to 2. It
     * starts at -1, which matches no case in onActivityResult or uploadPhoto, so results arriving
     * before any tap are dropped.
     */
    public int pickIndex = -1;
    public Waybill waybill;
    /**
     * Set only by fillInvoice; modifyInvoice reads its id.
     */
    public Invoice invoice;
    /**
     * Gates the scene-slot picker; fillInvoice and the isInvoice branch of initView both set it to
     * false.
     */
    public boolean photoEnabled = true;
    public boolean paperEditable = true;
    public ChoosePictureDialogFragment sceneDialog, paperDialog;
    /**
     * Recomputed in initView and after a role switch in verifyDriverRole; non-drivers are sent to
     * verifyDriverRole instead of uploading.
     */
    public boolean isDriver = true;
    /**
     * Message shown in the role-switch dialog when the user has an authenticated driver role that
     * is not their current role.
     */
    public String notDriverMessage = "您当前不是驾驶员身份，请切换至驾驶员身份";

    /**
     * The waybill is passed under the "data" key, which initView reads back with
     * getSerializableExtra.
     */
    public static void launch(Context activity, Waybill waybill) {
        Intent intent = new Intent(activity, JpptBaseInvoiceActivity.class);
        intent.putExtra("data", waybill);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_invoice;
    }

    @Override
    public void initView() {
        // The rest of the screen dereferences waybill without checks, so launch must always be
        // given a non-null waybill.
        waybill = (Waybill) getIntent().getSerializableExtra("data");
        if (isLoggedIn()) {
            // Role code 2 is treated as the driver role. Inside the ship package the user counts
            // as a driver whatever the current role. Without a login, isDriver keeps its default
            // of true.
            isDriver = Objects.requireNonNull(UserRoleHelper.getCurrentRole()).getCode() == 2||"com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName());
        }
        // Must run after isDriver is set, because each adapter gets isInvoice && isDriver as its
        // constructor flag.
        setupAdapters();
        // For an isInvoice waybill, quantity entry is enabled and the button reads Upload. An
        // enabled etQuantity later makes the location callback choose uploadInvoice over
        // modifyInvoice. A non-driver also gets the role check right away.
        if (waybill.isInvoice()) {
            if (isDriver) {
                btUpload.setVisibility(View.VISIBLE);
                btUpload.setText(getString(R.string.upload));
                etQuantity.setEnabled(true);
            } else {
                btUpload.setVisibility(View.VISIBLE);
                btUpload.setText(getString(R.string.upload));
                etQuantity.setEnabled(true);
                verifyDriverRole();
            }
            paperEditable = true;

            fillWaybill(waybill);
            cvInvoiceScenePhoto.setVisibility(View.GONE);
            photoEnabled = false;
        } else {
            fillWaybill(waybill);
            // For other waybills the saved invoice is loaded, and fillInvoice disables etQuantity,
            // which switches the button flow to modifyInvoice.
            loadInvoice(waybill.getId());
            cvInvoiceScenePhoto.setVisibility(View.GONE);
        }
        if (waybill != null) {
            // Charging basis "2" hides the paper receipt card. The same value also skips paper
            // validation and paper ids in uploadInvoice.
            cvReceiptPaper.setVisibility("2".equals(waybill.getChargingBasis()) ? View.GONE : View.VISIBLE);
            tvName.setText(waybill.getCarrierNo());
        }
    }

    /**
     * Copies a loaded invoice into the form. The quantity is locked, comma-separated photo ids are
     * paired by index with the URL lists to fill at most three slots, and the button is set to
     * Modify or hidden.
     */
    public final void fillInvoice(Invoice invoice) {
        if (invoice == null) return;
        this.invoice = invoice;
        etQuantity.setEnabled(false);
        // Disabling the quantity field here marks the screen as editing an existing invoice for
        // the location callback in onViewClicked.
        etQuantity.setText(StringUtil.deleteZero(String.valueOf(invoice.getrFreightVolume())));

        boolean isDriver = false;
        try {
            if (!TextUtils.isEmpty(invoice.getPhotoFileId())) {
                // The ids string and URL list are expected to line up by position. A shorter id
                // list throws inside the try, which shows the load-error toast and stops filling
                // further slots.
                String[] ids = invoice.getPhotoFileId().split(",");
                for (int i = 0; i < invoice.getPhotoFileUrl().size(); i++) {
                    if (i < 3) {
                        Objects.requireNonNull(sceneAdapter.getItem(i)).setUrl(invoice.getPhotoFileUrl().get(i));
                        Objects.requireNonNull(sceneAdapter.getItem(i)).setId(ids[i]);
                    }
                }
                sceneAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(invoice.getWaybillFileId())) {
                String[] ids = invoice.getWaybillFileId().split(",");
                for (int i = 0; i < invoice.getWaybillFileUrl().size(); i++) {
                    if (i < 3) {
                        Objects.requireNonNull(paperAdapter.getItem(i)).setUrl(invoice.getWaybillFileUrl().get(i));
                        Objects.requireNonNull(paperAdapter.getItem(i)).setId(ids[i]);
                    }
                }
                paperAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            showToast("加载历史数据出错");
        }
        // Later steps read paperEditable only to decide whether the button is shown.
        paperEditable = invoice.isPaperEditable();
        boolean scenePhotoEditable = false;
        // Both operands are false here, so scene photos stay disabled once an invoice has been
        // loaded.
        photoEnabled = isDriver && scenePhotoEditable;

        // The local isDriver is false, so this reduces to hiding the button when the invoice's
        // paper isn't editable or the current user isn't a driver. Otherwise the button becomes
        // Modify.
        if (!isDriver && !paperEditable || !this.isDriver) {
            btUpload.setVisibility(View.GONE);
        } else {
            btUpload.setVisibility(View.VISIBLE);
            btUpload.setText(getString(R.string.modify));
        }
    }

    public final void previewFile(FileResult item) {
        // Request code 0x212 brings the preview's result back to onActivityResult, which replaces
        // the slot chosen by pickIndex.
        PreviewActivity.jump(mActivity, item, 0x212);
    }

    /**
     * Builds two grids of three columns, each holding three empty FileResult placeholders, so both
     * adapters always have items 0 to 2. That lets the fill and setData calls index them directly.
     */
    public final void setupAdapters() {
        List<FileResult> sceneList = new ArrayList<>();
        List<FileResult> paperList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            sceneList.add(new FileResult());
        }
        for (int i = 0; i < 3; i++) {
            paperList.add(new FileResult());
        }
        rvScenePictures.setLayoutManager(new GridLayoutManager(mContext, 3));
        sceneAdapter = new JpptBaseWaybillUploadAdapter(sceneList,
                waybill.isInvoice() && isDriver);
        sceneAdapter.bindToRecyclerView(rvScenePictures);

        rvPaperWaybill.setLayoutManager(new GridLayoutManager(mContext, 3));
        paperAdapter = new JpptBaseWaybillUploadAdapter(paperList,
                waybill.isInvoice() && isDriver);
        paperAdapter.bindToRecyclerView(rvPaperWaybill);
        sceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Maps position 0, 1, 2 to pickIndex 1, 2, 3. For example, tapping the middle scene
            // slot sets pickIndex to 2, and a later result goes to sceneAdapter slot 2 - 1 = 1.
            switch (position) {
                case 0:
                    pickIndex = 1;
                    break;
                case 1:
                    pickIndex = 2;
                    break;
                case 2:
                    pickIndex = 3;
                    break;
            }
            // A filled slot always opens the preview. An empty one opens the picker only when
            // photoEnabled is true and the user is a driver. A non-driver with photos enabled gets
            // the role check instead.
            if (!TextUtils.isEmpty(Objects.requireNonNull(sceneAdapter.getItem(position)).getUrl())){
                previewFile(sceneAdapter.getItem(position));
            }else{
                if (photoEnabled) {
                    if (isDriver) {
                        if (TextUtils.isEmpty(Objects.requireNonNull(sceneAdapter.getItem(position)).getUrl())) {
                            showScenePicker();
                        }
                    }else{
                        verifyDriverRole();
                    }
                }
            }
        });
        paperAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Paper slots use pickIndex 4 to 6, so results are written back at pickIndex - 4.
            // Unlike scene slots, an empty paper slot opens the picker with no role or
            // photoEnabled check.
            switch (position) {
                case 0:
                    pickIndex = 4;
                    break;
                case 1:
                    pickIndex = 5;
                    break;
                case 2:
                    pickIndex = 6;
                    break;
            }
            if (TextUtils.isEmpty(Objects.requireNonNull(paperAdapter.getItem(position)).getUrl())) {
                showPaperPicker();
            } else {
                previewFile(paperAdapter.getItem(position));
            }
        });
    }

    /**
     * Shows a progress bar, queries the invoice for this waybill on the IO scheduler and handles
     * the reply on the main thread. On success the data goes to fillInvoice; otherwise the server
     * message is shown.
     */
    public final void loadInvoice(String waybillId) {
        ProgressDialogManager.startProgressBar(mContext);
        // Adding to rxDisposable ties the request to the activity's disposable container.
        rxDisposable.add(DispatchApiHolder.getService().queryInvoiceByWaybill(waybillId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        fillInvoice(response.getData());
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }));
    }

    /**
     * Shows unit, cargo name and password card, and sets how many decimals the quantity field
     * accepts for the waybill's volume unit.
     */
    public final void fillWaybill(Waybill data) {
        if (data == null) return;

        tvUnit.setText(data.getVolumeUnit_());
        tvCargoName.setText(data.getCargoName());
        cvPassword.setVisibility(data.isShowPassword() ? View.VISIBLE : View.GONE);
        // Unit "00" allows 6 decimal places and prefills the invoice volume only when
        // isInvoiceWeightShow is set. Any other unit allows 4 places and always prefills.
        if (data.getVolumeUnit().equals("00")) {
            etQuantity.setFilters(new InputFilter[]{new EditHelper.DecimalInputFilter(6)});
            if (data.isInvoiceWeightShow())
                etQuantity.setText(StringUtil.deleteZero(String.valueOf(data.getInvoiceVolume())));
        } else {
            etQuantity.setFilters(new InputFilter[]{new EditHelper.DecimalInputFilter(4)});
            etQuantity.setText(StringUtil.deleteZero(String.valueOf(data.getInvoiceVolume())));
        }
    }

    /**
     * A slot counts as filled when its URL is non-empty; this is the exact complement of
     * isPaperEmpty.
     */
    public final boolean hasPaperFiles() {
        boolean has = false;
        for (FileResult item : paperAdapter.getData()) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                has = true;
            }
        }
        return has;
    }

    /**
     * Joins the ids of filled paper slots with commas and drops the final comma, so slots 0 and 2
     * filled with ids a and c give "a,c". At least one slot must be filled. uploadInvoice relies
     * on validateInvoice for this, and modifyInvoice checks hasPaperFiles first.
     */
    public final String paperFileIds() {
        StringBuilder builder = new StringBuilder();
        for (FileResult item : paperAdapter.getData()) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                builder.append(item.getId())
                        .append(",");
            }
        }
        return builder.deleteCharAt(builder.length() - 1).toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled picks and previews leave the slots
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 188 and 0x38D both carry a PictureSelector result. Only the first selected
                // item is used.
                case 188:
                case 0x38D:

                    List<LocalMedia>   result = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = result.get(0);
                    // A cropped and compressed image uses the compressed file. A cropped one with
                    // a crop path uses that file. Anything else uses the original path.
                    String path = localMedia.isCut() && localMedia.isCompressed() ?
                            localMedia.getCompressPath() : (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath()) ? localMedia.getCutPath() : localMedia.getPath());
                    uploadPhoto(path);
                    break;
                // Result of the preview opened by previewFile. An empty or missing photo list
                // replaces the slot with a blank FileResult, leaving it empty.
                case 0x212:
                    List<FileResult> fileResults = (List<FileResult>) data.getSerializableExtra("extra_photos");
                    FileResult updateResult;
                    if (ListUtil.isEmpty(fileResults)) {
                        updateResult = new FileResult();
                    } else {
                        updateResult = fileResults.get(0);
                    }
                    switch (pickIndex) {
                        case 1:
                        case 2:
                        case 3:
                            sceneAdapter.setData(pickIndex - 1, updateResult);
                            break;
                        case 4:
                        case 5:
                        case 6:
                            paperAdapter.setData(pickIndex - 4, updateResult);
                            break;
                    }
                    break;
            }
        }
    }

    @OnClick({R2.id.tvReviewContract, R2.id.btUpload})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvReviewContract) {
            JpptBaseTransportContractActivity.start(mContext, Objects.requireNonNull(waybill.getCarrierContractId()));
        } else if (viewId == R.id.btUpload) {
            String validate = validateInvoice();
            if (TextUtils.isEmpty(validate)) {
                // A non-driver gets the role check and switch dialog in place of the upload, and
                // must tap again after switching.
                if (!isDriver) {
                    verifyDriverRole();
                } else {
                    String[] permission = new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    };

                    PermissionHelper.getInstance().checkPermission(mContext, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onAlwaysRefuse() {

                            // Permanently refused permission shows a dialog that can't be
                            // cancelled and whose only button opens the location settings.
                            new AlertDialog.Builder(mContext)
                                    .setMessage("我们需要定位权限才能上传你的收发货单")
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            GDLocationUtil.toLocationSetting(mActivity);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        }

                        @Override
                        public void onPass() {
                            // This progress bar stays up through the location request. It is
                            // stopped in onFail, or in the response handler of uploadInvoice or
                            // modifyInvoice.
                            ProgressDialogManager.startProgressBar(mContext);

                            GDLocationUtil.newInstance().getLocation(new GDLocationUtil.OnLocationChangedListener() {
                                @Override
                                public void onFail() {
                                    ProgressDialogManager.stopProgressBar();
                                    // If both GPS and network location providers are on, only a
                                    // toast is shown. Otherwise the user is asked to enable system
                                    // location services.
                                    if (GDLocationUtil.isGpsProvider() && GDLocationUtil.isNetWorkProvider()) {
                                        showToast("定位失败");
                                    } else {
                                        SimpleDialogs.showConfirm(mContext, "定位失败", "我们需要定位服务才能上传你的收发货单", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                GDLocationUtil.toSystemLocationSetting(mActivity);
                                            }
                                        });

                                    }
                                }

                                @Override
                                public void onSuccess(double latitude, double longitude, AMapLocation aMapLocation) {
                                    // The enabled state of the quantity field selects the mode:
                                    // enabled means a new submission, disabled means fillInvoice
                                    // loaded an existing invoice to modify.
                                    if (etQuantity.isEnabled()) {
                                        uploadInvoice(latitude, longitude);
                                    } else {
                                        modifyInvoice(latitude, longitude);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("我们需要定位权限才能上传你的收发货单")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        }
                    }, permission);

                }

            } else {
                showToast(validate);
            }
        }
    }


    /**
     * Uploads the chosen image with a progress bar shown. On success the returned FileResult goes
     * into the slot named by pickIndex, using the same mapping as onActivityResult.
     */
    public final void uploadPhoto(String path) {
        ProgressDialogManager.startProgressBar(mContext);
        UploadManager.startUpload(path, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable throwable) {
                ProgressDialogManager.stopProgressBar();
                showToast(throwable.getMessage());
            }

            @Override
            public void uploadSuccess(FileResult fileResult) {
                ProgressDialogManager.stopProgressBar();

                // pickIndex is read when the upload finishes, not when it starts, so it must still
                // name the tapped slot at that point.
                switch (pickIndex) {
                    case 1:
                    case 2:
                    case 3:
                        sceneAdapter.setData(pickIndex - 1, fileResult);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        paperAdapter.setData(pickIndex - 4, fileResult);
                        break;
                }
            }
        });
    }

    public final boolean isPaperEmpty() {
        boolean empty = true;
        for (FileResult item : paperAdapter.getData()) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                empty = false;
            }
        }
        return empty;
    }

    /**
     * Fetches the member's roles for this app type and stores them all. If an authenticated driver
     * role exists, it offers to switch to it. Otherwise it explains that the role is missing and
     * closes the screen on confirm. Any failure or empty role list also closes the screen.
     */
    public final void verifyDriverRole() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(DispatchApiHolder.getService().getMemberRoles(AppTypeResolver.getAppType())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<RolesAndInfoResult>>() {
                    @Override
                    public void accept(CommonResponse<RolesAndInfoResult> response) {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess()) {
                            if (response.getData() != null && response.getData().getUserRoles() != null && !ListUtil.isEmpty(response.getData().getUserRoles())) {

                                UserRoleHelper.saveAllRoles(response.getData().getUserRoles());
                                // Here isDriver means an authenticated role with code 2 exists,
                                // not that it is the current role.
                                boolean isDriver = checkDriverRole(response);
                                if (isDriver){
                                    SimpleDialogs.showCustomButtons(mContext, "提示", notDriverMessage, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            showToast("切换成功");
                                            // On Switch, each authenticated code-2 role is saved
                                            // as current, the field isDriver is recomputed from
                                            // it, and an EventBus MessageEvent with code 4 carries
                                            // the role to other listeners.
                                            for (int i = 0; i < response.getData().getUserRoles().size(); i++) {
                                                if (response.getData().getUserRoles().get(i).getCode() == 2) {
                                                    if (response.getData().getUserRoles().get(i).isIsAuth()) {
                                                        UserRoleHelper.saveCurrentRole(response.getData().getUserRoles().get(i));
                                                        JpptBaseInvoiceActivity.this.isDriver = Objects.requireNonNull(UserRoleHelper.getCurrentRole()).getCode() == 2||"com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName());
                                                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(4,
                                                                response.getData().getUserRoles().get(i)));
                                                    }
                                                }
                                            }
                                            dialog.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    },"切换", "取消");

                                }else{
                                    SimpleDialogs.showConfirm(mContext, "提示", "您当前没有驾驶员身份，请在个人中心添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                }
                            } else {
                                showToast(response.getErrorMessage());
                                finish();
                            }
                        } else {
                            // Stopping the progress bar again here is harmless, since it was
                            // already stopped at the start of the handler.
                            ProgressDialogManager.stopProgressBar();
                            showToast(response.getErrorMessage());
                            finish();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ProgressDialogManager.stopProgressBar();
                        showToast(throwable.getMessage());
                        finish();
                    }
                }));
    }

    /**
     * 检测司机角色是否认证
     * @param response 返回结果
     * @return 是否有角色
     */
    public final boolean checkDriverRole(CommonResponse<RolesAndInfoResult> response) {
        // Returns true when any role has code 2 and is authenticated. Callers must have checked
        // that data and its role list are non-null.
        boolean isDriver = false;
        for (int i = 0; i < response.getData().getUserRoles().size(); i++) {
            if (response.getData().getUserRoles().get(i).getCode() == 2) {
                if (response.getData().getUserRoles().get(i).isIsAuth()) {
                    isDriver = true;
                }
            }
        }
        return isDriver;
    }

    /**
     * The dialog is created once, reused on later taps, and built with the configured file host
     * plus a paper-waybill image path.
     */
    public final void showPaperPicker() {
        if (paperDialog == null) {
            paperDialog = ChoosePictureDialogFragment.newInstance("选择",
                    AppConfig.currentFileHost + AppConfig.zzydImage);
        }
        paperDialog.show2(mActivity, getSupportFragmentManager());
    }

    /**
     * Created once like the paper dialog, with hidePicture called only on first creation.
     */
    public final void showScenePicker() {
        if (sceneDialog == null) {
            sceneDialog = ChoosePictureDialogFragment.newInstance("选择",
                    AppConfig.currentFileHost + AppConfig.zhzpImage);
            sceneDialog.hidePicture();
        }
        sceneDialog.show2(mActivity, getSupportFragmentManager());
    }

    /**
     * Builds the new-invoice request from the location fix, device model, invoice id, waybill id
     * and entered quantity. parseDouble relies on validateInvoice having rejected an empty field,
     * with the decimal input filter limiting the rest.
     */
    public final void uploadInvoice(double latitude, double longitude) {
        UploadInvoiceRequest request = new UploadInvoiceRequest();
        // The typed password is sent only when the waybill shows the password card; otherwise a
        // fixed default value is sent.
        request.setDeliverPassword(waybill.isShowPassword() ? etPostPassword.getText().toString() : "000000");
        request.setDeviceType(DeviceUtils.getModel());
        request.setInvoiceId(waybill.getInvoiceId());
        request.setLoadingLatitude(latitude);
        request.setLoadingLongitude(longitude);
        request.setVolume(Double.parseDouble(etQuantity.getText().toString()));
        request.setWaybill(waybill.getId());
        // Paper ids are sent only when charging basis is not "2", matching the paper check in
        // validateInvoice, which guarantees paperFileIds has a filled slot.
        if (!"2".equals(waybill.getChargingBasis())) {
            request.setWaybillFileId(paperFileIds());
        }

        rxDisposable.add(DispatchApiHolder.getService().postBackInvoice(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("发货单回传成功");
                        // Other screens learn of the successful return through EventBus before
                        // this screen closes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageEvent.POST_INVOICE_SUCCESS, waybill));
                        finish();
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }));

    }

    /**
     * Sends the location fix with the waybill and invoice ids. The quantity is not sent because it
     * is locked in this mode. invoice is non-null here because only fillInvoice disables the
     * quantity field that selects this path.
     */
    public final void modifyInvoice(double latitude, double longitude) {
        Map<String, Object> data = new HashMap<>();
        data.put("photoUploadLat", latitude);
        data.put("photoUploadLng", longitude);
        data.put("waybillId", waybill.getId());
        data.put("id", invoice.getId());
        // Paper ids are added only when a slot is filled, so paperFileIds never runs on an empty
        // list here.
        if (hasPaperFiles()) {
            data.put("waybillFileId", paperFileIds());
        }

        rxDisposable.add(DispatchApiHolder.getService().modifyInvoice(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("发货单修改成功");
                        finish();
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }));
    }

    /**
     * Returns the first failing rule's message, or null when all pass. Rules are checked in order:
     * quantity entered, at least one paper photo unless charging basis is "2", and a password when
     * the card is shown. onViewClicked treats null as valid via TextUtils.isEmpty.
     */
    public final String validateInvoice() {
        if (TextUtils.isEmpty(etQuantity.getText())) {
            return "请输入发货量";
        }
        if (isPaperEmpty() && !"2".equals(waybill.getChargingBasis())) {
            return "请上传纸质运单";
        }
        if (waybill.isShowPassword() && TextUtils.isEmpty(etPostPassword.getText())) {
            return "请输入发货密码";
        }
        return null;
    }
}
