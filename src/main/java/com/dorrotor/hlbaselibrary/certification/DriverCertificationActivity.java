/*
 * Collects a driver's license and an optional qualification certificate, fills the form from
 * server data, and submits the driver application. initView sets up two one-slot upload grids and
 * loads dictionaries and any saved data. Tapping a slot either previews the uploaded image or
 * opens a picture chooser, whose result comes back through onActivityResult to uploadPicture.
 * uploadTarget then sends the upload to license recognition (verifyDriverLicense,
 * fillIdentifyResult, loadQualificationCert) or stores it as the qualification certificate.
 * Submission branches on user type 5 (authorize, then vehicle account check, protocol dialog and
 * logout) versus other users (register, then bank card check), with dates carried as millisecond
 * tags on the date text views.
 */
package com.dorrotor.hlbaselibrary.certification;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.DriverRequest;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DetailInfo;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.DriverIdentifyResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.model.result.LatestDriverResult;
import com.dorrotor.hlbaselibrary.model.result.PersonCreditResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.LogoutUtil;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.TimePickerBuilderHelper;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.net.api.ApiManager;
import app.net.api.AppConfig;
import app.certification.dialog.DriverCertBankCardListener;
import app.certification.dialog.DriverCertExitListener;
import app.certification.dialog.DriverCertCancelListener;
import app.certification.dialog.DriverCertToCarInfoListener;
import app.certification.dialog.DriverPhotoEnabledChooser;
import app.user.UserSession;
import app.paths.AppDirs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 司机认证
 */
public class DriverCertificationActivity extends HLBaseActivity {

    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R2.id.cvName)
    public CommonInputView cvName;
    @BindView(R2.id.cvCreditCode)
    public CommonInputView cvCreditCode;
    @BindView(R2.id.cvGender)
    public CommonInputView cvGender;
    @BindView(R2.id.cvDrivingModels)
    public CommonInputView cvDrivingModels;
    @BindView(R2.id.tvDocumentStartTime)
    public TextView tvDocumentStartTime;
    @BindView(R2.id.tvDocumentEndTime)
    public TextView tvDocumentEndTime;
    @BindView(R2.id.cvQualificationNumber)
    public CommonInputView cvQualificationNumber;
    @BindView(R2.id.rvDriver)
    public RecyclerView rvDriver;
    @BindView(R2.id.rvWarrant)
    public RecyclerView rvWarrant;
    @BindView(R2.id.llDriver)
    public LinearLayout llDriver;
    @BindView(R2.id.llQualification)
    public LinearLayout llQualification;
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R2.id.tvQualificationStartTime)
    public TextView tvQualificationStartTime;
    @BindView(R2.id.tvQualificationEndTime)
    public TextView tvQualificationEndTime;
    @BindView(R2.id.tvTip)
    public TextView tvTip;
    /**
     * Adapter over driverPics; its position 0 is the only slot, which shows either a blank
     * placeholder or the license image.
     */
    public UploadPicAdapter driverAdapter;
    /**
     * Holds exactly one element, starting as an empty FileResult so the grid shows an empty slot;
     * later code replaces index 0 and never adds or removes entries.
     */
    public List<FileResult> driverPics;
    public List<FileResult> qualificationFiles;
    /**
     * Non-null means a license image has been uploaded or loaded; validateForm requires it, and it
     * is reset to null when recognition fails or the previewed image is deleted.
     */
    public FileResult driverLicenseFile;//驾驶证
    public FileResult qualificationFile;//从业资格证
    /**
     * Adapter over qualificationFiles, which, like driverPics, has a single slot at position 0.
     */
    public UploadPicAdapter qualificationAdapter;
    /**
     * Which slot the next picture upload belongs to: 0 for the license, 1 for the qualification
     * certificate, -1 before any slot is tapped; uploadPicture reads it to route the result.
     */
    public int uploadTarget = -1;
    /**
     * Filled from the "Gender" dictionary in loadDictionaries and stays null if that dictionary is
     * absent; used both by the picker and to match recognized text.
     */
    public List<DictionaryResult.Dictionary> genderOptions;
    public List<DictionaryResult.Dictionary> drivingTypeOptions;
    /**
     * The chosen dictionary entry; set by the picker, by text matching in fillIdentifyResult, or
     * built from saved data, and converted for submission by the request.
     */
    public DictionaryResult.Dictionary selectedGender;
    public DictionaryResult.Dictionary selectedDrivingType;
    /**
     * One bottom dialog shared by the gender and driving type pickers; each click replaces its
     * items and item listener before showing it.
     */
    public DictListBottomDialog dictDialog;
    public TimePickerView documentStartPicker;
    public TimePickerView documentEndPicker;
    public TimePickerView qualificationStartPicker;
    public TimePickerView qualificationEndPicker;
    /**
     * Read from the intent extra in initView and defaults to false when the extra is absent.
     */
    public boolean firstAuthenticate = false;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_driver_certification;
    }

    @Override
    public void initView() {
        // Gets an extra that is only present when the caller sets it, so false is the default.
        firstAuthenticate = getIntent().getBooleanExtra("isFirstAuthenticateCarOwner", false);

        cvCreditCode.setInputType(1);
        cvQualificationNumber.setInputType(6);
        // Runs before any recognition result arrives, so fillIdentifyResult can match recognized
        // sex and licence class against these options.
        loadDictionaries();
        dictDialog = new DictListBottomDialog(mContext);
        driverPics = new ArrayList<>();
        // The empty placeholder gives the three-column grid one tappable cell before any image
        // exists.
        driverPics.add(new FileResult());
        driverAdapter = new UploadPicAdapter(driverPics);
        rvDriver.setLayoutManager(new GridLayoutManager(this, 3));
        rvDriver.setAdapter(driverAdapter);
        // Marks the license as the upload target before branching, so an upload started from the
        // chooser is routed to recognition.
        driverAdapter.setOnItemClickListener((adapter, view, position) -> {
            uploadTarget = 0;
            // An uploaded license (non-empty URL) opens the preview with request code 19 instead
            // of the chooser; the preview result is handled in onActivityResult.
            if (driverLicenseFile != null && !TextUtils.isEmpty(driverLicenseFile.getUrl())) {
                PreviewActivity.jump(mActivity, driverLicenseFile, 19);
            } else {
                ChoosePictureDialogFragment choosePhotoDialog = ChoosePictureDialogFragment.newInstance("驾驶证", AppConfig.currentFileHost + AppConfig.drivingLicenseImage);
                // Only the license chooser gets a camera click listener; the qualification chooser
                // below uses the default.
                choosePhotoDialog.setCameraClickListener(new DriverPhotoEnabledChooser(this));
                choosePhotoDialog.show2(this, getSupportFragmentManager());
            }
        });

        qualificationFiles = new ArrayList<>();
        qualificationFiles.add(new FileResult());
        qualificationAdapter = new UploadPicAdapter(qualificationFiles);
        rvWarrant.setLayoutManager(new GridLayoutManager(this, 3));
        rvWarrant.setAdapter(qualificationAdapter);
        qualificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the qualification slot as the target so uploadPicture stores the file
                // directly without recognition.
                uploadTarget = 1;
                if (qualificationFile != null && !TextUtils.isEmpty(qualificationFile.getUrl())) {
                    PreviewActivity.jump(mActivity, qualificationFile, 20);
                } else {
                    ChoosePictureDialogFragment choosePhotoDialog = ChoosePictureDialogFragment.newInstance("从业资格证（选填）", AppConfig.currentFileHost + AppConfig.practitionerQualificationImage);
                    choosePhotoDialog.show2(DriverCertificationActivity.this, getSupportFragmentManager());
                }
            }
        });
        // Loads saved driver data asynchronously; the response fills the same fields the user
        // edits, so it can overwrite anything typed before it arrives.
        loadDriverInfo();
        // User type 5 gets a visible "skip" action and different title and button text; other
        // users see no right-hand action.
        if (5 == UserSession.getUserInfo().getUserType()) {
            toolbar.setRightText("跳过");
            toolbar.setTitle("驾驶员信息");
            toolbar.setRightTextVisible(true);
            tvSubmit.setText("提交");
        } else {
            toolbar.setTitle("驾驶员认证");
            toolbar.setRightTextVisible(false);
            tvSubmit.setText("提交认证");
        }
        // The listener is attached for every user type, but only type 5 makes the right text
        // visible.
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkVehicleAccount();
            }
        });
    }

    /**
     * Sends the vehicle id stored under "userModule" for confirmation; success leads to the
     * protocol dialog (and then logout), any other code shows the server message.
     */
    public final void checkVehicleAccount() {
        Map<String, Object> params = new HashMap<>();
        params.put("vehicleId",MMKVHelper.getInstance("userModule").getString("vehicleId"));
        rxDisposable.add(ApiManager.getService()
                .confirmVehicleProofread(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                   // Closes the progress bar that the submit path opened before authorizeDriver,
                   // since this call is chained from that response.
                   ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showProtocolDialog();
                    }else {
                        showToast(response.getErrorMessage());
                    }
                }));
    }
    /**
     * Does nothing unless a license file has been uploaded. Sends the uploaded file id with the
     * system id for recognition. On success the file is put into slot 0 and the form is filled. On
     * failure driverLicenseFile is cleared so validateForm asks for a new upload.
     */
    @SuppressLint("CheckResult")
    public final void verifyDriverLicense() {
        if (driverLicenseFile != null) {
            rxDisposable.add(ApiManager.getService()
                    .recognizeDriverLicense(driverLicenseFile.getId(), UserSession.getSystemId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            // The slot only shows the image after recognition succeeds; until then
                            // it keeps the placeholder.
                            driverPics.set(0, driverLicenseFile);
                            driverAdapter.notifyItemChanged(0);
                            llDriver.setVisibility(View.VISIBLE);
                            // The qualification layout stays hidden even on success; only the
                            // driver section becomes visible.
                            llQualification.setVisibility(View.GONE);
                            fillIdentifyResult(response.getData());
                        } else {
                            showToast(response.getErrorMessage());
                            llDriver.setVisibility(View.GONE);
                            llQualification.setVisibility(View.GONE);
                            // The slot was never updated on this path, so clearing the field is
                            // enough to bring back the upload state.
                            driverLicenseFile = null;
                        }
                    }, throwable -> {
                        ProgressDialogManager.stopProgressBar();
                        llDriver.setVisibility(View.GONE);
                        llQualification.setVisibility(View.GONE);
                        driverLicenseFile = null;
                        // Resets slot 0 to a blank entry on a network error, in addition to
                        // clearing the field.
                        driverAdapter.setData(0, new FileResult());
                        handleNetworkError(throwable);
                    }));
        }
    }


    /**
     * Prefills the form from a saved application. Files are restored only when both id and URL are
     * present, so a record with an id but no URL leaves the upload slot empty.
     */
    public final void fillLatestDriver(LatestDriverResult data) {
        llDriver.setVisibility(View.VISIBLE);
        llQualification.setVisibility(View.GONE);
        //驾驶证
        if (!TextUtils.isEmpty(data.getDriverLicenseId()) && !TextUtils.isEmpty(data.getDriverLicenseUrl())) {
            driverLicenseFile = new FileResult();
            driverLicenseFile.setUrl(data.getDriverLicenseUrl());
            driverLicenseFile.setId(data.getDriverLicenseId());
            // Restored files are placed straight into the slot without calling recognition again.
            driverPics.set(0, driverLicenseFile);
            driverAdapter.notifyItemChanged(0);
        }
        //从业资格证
        if (!TextUtils.isEmpty(data.getQualifyCertId()) && !TextUtils.isEmpty(data.getQualifyCertUrl())) {
            qualificationFile = new FileResult();
            qualificationFile.setUrl(data.getQualifyCertUrl());
            qualificationFile.setId(data.getQualifyCertId());
            qualificationFiles.set(0, qualificationFile);
            qualificationAdapter.notifyItemChanged(0);
        }
        cvName.setText(data.getName());
        cvCreditCode.setText(data.getDriverLicenseNo());
        // Gender is restored only when its code is positive and it has display text; otherwise
        // selectedGender stays as it was.
        if (data.getGender() > 0 && !TextUtils.isEmpty(data.getGender_())) {
            selectedGender = new DictionaryResult.Dictionary(String.valueOf(data.getGender()), data.getGender_());
            cvGender.setText(data.getGender_());
        }
        if (!TextUtils.isEmpty(data.getDrivingType()) && !TextUtils.isEmpty(data.getDrivingType_())) {
            selectedDrivingType = new DictionaryResult.Dictionary(String.valueOf(data.getDrivingType()), data.getDrivingType_());
            cvDrivingModels.setText(data.getDrivingType_());
        }
        // Document dates are set without a range check; the tag keeps the raw value that
        // submission later casts to Long.
        tvDocumentStartTime.setText(ConversionTimeUtil.dateToString(data.getDriverEffDate()));
        tvDocumentStartTime.setTag(data.getDriverEffDate());
        tvDocumentEndTime.setText(ConversionTimeUtil.dateToString(data.getDriverExpDate()));
        tvDocumentEndTime.setTag(data.getDriverExpDate());
        cvQualificationNumber.setText(data.getQualifyCertNo());


        // When apply status is 2, the audit memo from the server is shown in tvTip; other statuses
        // leave the tip as it is.
        if (data.getApplyStatus() == 2) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(data.getApplyAuditMemo());
        }

        try {
            // Qualification dates are optional, so a value of 0 or less leaves both the text and
            // the tag empty, and the submit path then omits them.
            if (data.getQualifyEffDate() > 0) {
                tvQualificationStartTime.setText(ConversionTimeUtil.dateToString(data.getQualifyEffDate()));
                tvQualificationStartTime.setTag(data.getQualifyEffDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (data.getQualifyExpDate() > 0) {
                tvQualificationEndTime.setText(ConversionTimeUtil.dateToString(data.getQualifyExpDate()));
                tvQualificationEndTime.setTag(data.getQualifyExpDate());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Looks up the first page (20 items) of bank cards. When that succeeds with no cards, the user
     * is asked to bind one. Every other outcome, including a failed response, posts
     * MessageEvent(18) and closes the screen.
     */
    public final void checkBankCardBinding() {
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 20);
        rxDisposable.add(ApiManager.getService()
                .searchBankCards(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    // The server message is shown whether or not the call succeeded.
                    ToastUtils.showShort(response.getErrorMessage());
                    if (response.codeSuccess() && ListUtil.isEmpty(response.getData().getList())) {//查询没有绑定的银行卡，则提示绑定银行卡
                        new AlertDialog.Builder(this)
                                .setTitle("银行卡绑定")
                                .setMessage("立即绑定银行卡")
                                .setPositiveButton("确定", new DriverCertBankCardListener(this))
                                .setNegativeButton("跳过", new DriverCertExitListener(this)).show();
                    } else {
                        EventBus.getDefault().post(new MessageEvent(18));
                        finish();
                    }

                }));
    }

    /**
     * Same pattern as checkBankCardBinding but for the owner's vehicles, asking for the first page
     * of 20 with tabStatus 0.
     */
    public final void promptAddVehicle() {
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 20);
        params.put("tabStatus", 0);
        rxDisposable.add(ApiManager.getService()
                .searchCarsByOwner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    // The prompt appears only when no vehicle is found on the first page. In every
                    // other case the finished form closes.
                    if (response.codeSuccess() && ListUtil.isEmpty(response.getData().getList())) {
                        new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("你还没有添加车辆，不添加车辆可能会影响后续流程")
                                .setPositiveButton("添加", new DriverCertToCarInfoListener(this))
                                .setNegativeButton("跳过", new DriverCertCancelListener(this))
                                .show();
                    } else {
                        finish();
                    }

                }));
    }

    /**
     * Picks the data source by user type. Type 5 reads the current proofread data and uses only
     * its owner driver part. Others read their latest driver application by user id, and network
     * errors go to handleNetworkError.
     */
    public final void loadDriverInfo() {
        int userType = UserSession.getUserInfo().getUserType();
        if (5 == userType) {
            rxDisposable.add(ApiManager.getService()
                    .getCurrentProofreadData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse<DetailInfo>>() {
                        @Override
                        public void accept(CommonResponse<DetailInfo> response) {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess() && response.getData() != null) {
                                // A successful response without an owner driver part leaves the
                                // form blank and shows no message.
                                if (response.getData().getOwnerDriverDto() != null) {
                                    fillLatestDriver(response.getData().getOwnerDriverDto());
                                }
                            } else {
                                showToast(response.getErrorMessage());
                            }
                        }
                    }));
        } else {
            rxDisposable.add(ApiManager.getService()
                    .getLatestDriverApply(UserSession.getUserInfo().getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse<LatestDriverResult>>() {
                        @Override
                        public void accept(CommonResponse<LatestDriverResult> data) {
                            // An unsuccessful response is ignored without a toast on this path.
                            if (data.codeSuccess() && data.getData() != null) {
                                fillLatestDriver(data.getData());
                            }
                        }
                    }, this::handleNetworkError));
        }

    }

    /**
     * Reads cached dictionaries; if a key is missing the matching options list stays null, and
     * that list is later handed to the picker dialog.
     */
    public final void loadDictionaries() {
        DictionaryResult genderObj = DictHelper.getInstance().get("Gender");
        if (genderObj != null) {
            genderOptions = genderObj.getItems();
        }
        DictionaryResult drivingTypeObj = DictHelper.getInstance().get("DrivingType");
        if (drivingTypeObj != null) {
            drivingTypeOptions = drivingTypeObj.getItems();
        }
    }

    /**
     * Fills the form from a recognized license. A name that differs from the real name only shows
     * a warning; the recognized name is still written, and validateForm blocks submission later.
     * Sex and licence class are matched to dictionary entries by exact display text.
     */
    public final void fillIdentifyResult(DriverIdentifyResult data) {
        if (UserSession.getUserInfo() != null) {
            if (!data.getName().equals(UserSession.getUserInfo().getRealname())) {
                showToast("驾驶员姓名与实名信息不一致，请重新填写");
            }
        }
        cvName.setText(data.getName());
        cvCreditCode.setText(data.getLicenseNumber());
        tvDocumentStartTime.setText(ConversionTimeUtil.dateToString(data.getStartDate()));
        tvDocumentStartTime.setTag(data.getStartDate());
        tvDocumentEndTime.setText(ConversionTimeUtil.dateToString(data.getVaildYear()));
        tvDocumentEndTime.setTag(data.getVaildYear());
        // Example: sex "男" sets the field and selectedGender only if an option's text is exactly
        // "男"; with no match the field and selection keep their old values, and they are cleared
        // only when the text or options list is empty.
        if (!TextUtils.isEmpty(data.getSex()) && !ListUtil.isEmpty(genderOptions)) {
            for (DictionaryResult.Dictionary option : genderOptions) {
                if (data.getSex().equals(option.getText())) {
                    cvGender.setText(data.getSex());
                    selectedGender = option;
                    break;
                }
            }
        } else {
            cvGender.setText("");
        }
        if (!TextUtils.isEmpty(data.getLevel()) && !ListUtil.isEmpty(drivingTypeOptions)) {
            for (DictionaryResult.Dictionary option : drivingTypeOptions) {
                if (data.getLevel().equals(option.getText())) {
                    cvDrivingModels.setText(data.getLevel());
                    selectedDrivingType = option;
                    break;
                }
            }
        } else {
            cvDrivingModels.setText("");
        }
        // Recognition is followed by a credit lookup that may fill the qualification number and
        // dates.
        loadQualificationCert(data);
    }


    /**
     * Uploads a local file and routes the result by uploadTarget. For the license the progress bar
     * stays open until verifyDriverLicense's response closes it. For the qualification certificate
     * it closes here and the slot is updated at once.
     */
    public final void uploadPicture(final String path) {
        ProgressDialogManager.startProgressBar(mContext);
        UploadManager.startUpload(path, new UploadManager.UploadListener() {
            @Override
            public void uploadSuccess(FileResult data) {
                if (uploadTarget == 0) {//驾驶证
                    driverLicenseFile = data;

                    verifyDriverLicense();
                } else if (uploadTarget == 1) {
                    //从业资格证
                    ProgressDialogManager.stopProgressBar();
                    qualificationFile = data;
                    qualificationFiles.set(0, qualificationFile);
                    qualificationAdapter.notifyItemChanged(0);
                }
            }

            @Override
            public void uploadFail(Throwable e) {
                // On failure the slot and stored file are left unchanged, so the previous state
                // stays.
                ProgressDialogManager.stopProgressBar();
                showToast("图片上传失败");
            }
        });
    }

    /**
     * Shows a non-cancelable notice with the stored vehicle phone in red, 14dp. Confirming it logs
     * the user out and opens the login screen, so it ends the current session.
     */
    public final void showProtocolDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hlbase_view_protocol, null);
        TextView tvProtocol = view.findViewById(R.id.tvProtocol);
        SpanUtils.with(tvProtocol)
                .append("尊敬的车辆会员您好，请您牢记您的登录账号：")
                .append(MMKVHelper.getInstance("userModule").getString("vehiclePhone"))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.red)).setFontSize(14, true)
                .append(",登录密码以短信形式发您手机上")
                .create();

        new AlertDialog.Builder(mContext).setMessage("重要提示")
                .setCancelable(false).setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LogoutUtil logoutUtil = new LogoutUtil(mActivity);
                        // The session is cleared before navigating, so the login screen starts
                        // without the old user.
                        UserSession.logout();
                        logoutUtil.toLoginActivity().onDestroy();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below reads the result intent, so a cancelled result with no data is
        // ignored.
        if (data == null) {
            return;
        }
        // Takes only the first selected item and prefers the compressed path, then the cropped
        // path, then the original. Example: not compressed but cropped with a non-empty cut path
        // uploads the cut path.
        if (requestCode == 188 || requestCode == 909) {//选择图片完成
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            final LocalMedia localMedia = localMedias.get(0);
            String uploadPath;
            if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                uploadPath = localMedia.getCompressPath();
            } else {
                if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                    uploadPath = localMedia.getCutPath();
                } else {
                    uploadPath = localMedia.getPath();
                }
            }
            uploadPicture(uploadPath);
        } else if (requestCode == 273) {//拍照完成
            String type = data.getStringExtra("contentType");
            String uploadPath = new File(AppDirs.internalCachePath, "pic.jpg").getAbsolutePath();

            if (!TextUtils.isEmpty(type)) {
                uploadPicture(uploadPath);
            }
        } else if (requestCode == 19) {
            List<FileResult> photos = (List<FileResult>) data.getSerializableExtra("extra_photos");
            FileResult fileResult;
            if (ListUtil.isEmpty(photos)) {
                fileResult = new FileResult();
            } else {
                fileResult = photos.get(0);
            }
            if (TextUtils.isEmpty(fileResult.getUrl())) {
                driverLicenseFile = null;
                driverAdapter.setData(0, fileResult);
            }
        } else if (requestCode == 20) {
            List<FileResult> photos = (List<FileResult>) data.getSerializableExtra("extra_photos");
            FileResult fileResult;
            if (ListUtil.isEmpty(photos)) {
                fileResult = new FileResult();
            } else {
                fileResult = photos.get(0);
            }
            if (TextUtils.isEmpty(fileResult.getUrl())) {
                qualificationFile = null;
                qualificationAdapter.setData(0, fileResult);
            }
        }
    }

    /**
     * Handles every bound view by id. Date pickers store the text and the millisecond time in the
     * view's tag. Dictionary pickers use the shared dialog, and the submit button validates, then
     * builds and sends the request.
     */
    @OnClick({R2.id.cvGender, R2.id.tvDocumentStartTime, R2.id.tvDocumentEndTime, R2.id.tvSubmit, R2.id.tvQualificationStartTime, R2.id.tvQualificationEndTime, R2.id.cvDrivingModels})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvDocumentStartTime) {
            //驾驶证有效期
            documentStartPicker = TimePickerBuilderHelper.getInstance()
                    .initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvDocumentStartTime.setText(ConversionTimeUtil.dateToString(date.getTime()));
                            tvDocumentStartTime.setTag(date.getTime());
                        }
                    });
            documentStartPicker.show();
        } else if (view.getId() == R.id.tvDocumentEndTime) {
            documentEndPicker = TimePickerBuilderHelper.getInstance()
                    .initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvDocumentEndTime.setText(ConversionTimeUtil.dateToString(date.getTime()));
                            tvDocumentEndTime.setTag(date.getTime());
                        }
                    }, new TimePickerBuilderHelper.onCustomLayoutClickListener() {
                        @Override
                        public void cancelClick(View view) {
                            documentEndPicker.dismiss();
                        }

                        @Override
                        public void finishClick(View view) {
                            documentEndPicker.returnData();
                            documentEndPicker.dismiss();
                        }

                        @Override
                        public void tvLongClick(View view) {
                            // "Long term" stores a fixed constant as the tag instead of a picked
                            // time, and that constant is sent as the expiry date on submit.
                            tvDocumentEndTime.setText("长期");
                            tvDocumentEndTime.setTag(253402185600000L);
                            documentEndPicker.dismiss();
                        }
                    });
            documentEndPicker.show();
        } else if (view.getId() == R.id.cvGender) {
            //性别
            dictDialog.setItems(genderOptions);
            // The listener indexes genderOptions, which must be the same list just given to the
            // dialog as its items.
            dictDialog.setItemListener((dialog, position, v) -> {
                selectedGender = genderOptions.get(position);
                cvGender.setText(selectedGender.getText());
                dialog.dismiss();
            });
            dictDialog.show();
        } else if (view.getId() == R.id.tvSubmit) {
            //提交
            String errorMessage = validateForm();
            if (TextUtils.isEmpty(errorMessage)) {//校验通过
                DriverRequest request = new DriverRequest();
                // The casts rely on the tags being Long; validateForm only checks the text, and
                // every place here that sets these texts also sets the tag.
                request.setDriverEffDate((Long) tvDocumentStartTime.getTag());
                request.setDriverExpDate((Long) tvDocumentEndTime.getTag());
                // Safe to read because validateForm returns an error when driverLicenseFile is
                // null.
                request.setDriverLicenseId(driverLicenseFile.getId());
                request.setDrivingType(request.getCommitDrivingType(selectedDrivingType));
                request.setGender(request.getCommmitGender(selectedGender));
                request.setQualifyCertId(request.getCommitQualifyCertId(qualificationFile));
                // The qualification number is optional and is left unset when empty.
                if (!TextUtils.isEmpty(cvQualificationNumber.getInputValue())) {
                    request.setQualifyCertNo(cvQualificationNumber.getInputValue());
                }
                request.setName(cvName.getInputValue());
                if (tvQualificationStartTime.getTag() != null)
                    request.setQualifyEffDate((Long) tvQualificationStartTime.getTag());
                if (tvQualificationEndTime.getTag() != null)
                    request.setQualifyExpDate((Long) tvQualificationEndTime.getTag());
                request.setDriverLicenseNo(cvCreditCode.getInputValue());
                ProgressDialogManager.startProgressBar(mContext);
                int userType = UserSession.getUserInfo().getUserType();
                // User type 5 authorizes with the uid stored under "userModule"; other users
                // register with their session user id.
                if (5 == userType) {
                    request.setUid(MMKVHelper.getInstance("userModule").getString("uid"));
                    rxDisposable.add(ApiManager.getService()
                            .authorizeDriver(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                ProgressDialogManager.stopProgressBar();
                                if (response.codeSuccess()) {
                                    showToast(response.getErrorMessage());
                                    checkVehicleAccount();
                                }else {
                                    // This one error code is handled like success and continues to
                                    // checkVehicleAccount; any other failure only shows the
                                    // message.
                                    if ("HL0500101001".equals(response.getCode())){
                                        checkVehicleAccount();
                                    }else {
                                        showToast(response.getErrorMessage());
                                    }
                                }
                            }));
                } else {
                    request.setUid(UserSession.getUserInfo().getUserId());
                    rxDisposable.add(ApiManager.getService()
                            .applyDriverRegister(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                ProgressDialogManager.stopProgressBar();
                                // The message is shown for both outcomes, and only success moves
                                // on to the bank card check.
                                showToast(response.getErrorMessage());
                                if (response.codeSuccess()) {
                                    checkBankCardBinding();
                                }
                            }));
                }
            } else {
                showToast(errorMessage);
            }
        } else if (view.getId() == R.id.tvQualificationStartTime) {
            qualificationStartPicker = TimePickerBuilderHelper.getInstance()
                    .initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvQualificationStartTime.setText(ConversionTimeUtil.dateToString(date.getTime()));
                            tvQualificationStartTime.setTag(date.getTime());
                        }
                    });
            // Unlike the end pickers, start pickers have no "long term" option.
            qualificationStartPicker.show();
        } else if (view.getId() == R.id.tvQualificationEndTime) {
            qualificationEndPicker = TimePickerBuilderHelper.getInstance()
                    .initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvQualificationEndTime.setText(ConversionTimeUtil.dateToString(date.getTime()));
                            tvQualificationEndTime.setTag(date.getTime());
                        }
                    }, new TimePickerBuilderHelper.onCustomLayoutClickListener() {
                        @Override
                        public void cancelClick(View view) {
                            qualificationEndPicker.dismiss();
                        }

                        @Override
                        public void finishClick(View view) {
                            qualificationEndPicker.returnData();
                            qualificationEndPicker.dismiss();
                        }

                        @Override
                        public void tvLongClick(View view) {
                            tvQualificationEndTime.setText("长期");
                            tvQualificationEndTime.setTag(253402185600000L);
                            qualificationEndPicker.dismiss();
                        }
                    });
            qualificationEndPicker.show();
        } else if (view.getId() == R.id.cvDrivingModels) {
            //准驾车型
            dictDialog.setItems(drivingTypeOptions);
            // As with gender, the position indexes drivingTypeOptions, which the dialog was just
            // given as its items.
            dictDialog.setItemListener((dialog, position, v) -> {
                selectedDrivingType = drivingTypeOptions.get(position);
                cvDrivingModels.setText(selectedDrivingType.getText());
                dialog.dismiss();
            });
            dictDialog.show();
        }
    }

    /**
     * Looks up the person's credit record by the province, license number and name from
     * recognition. Only the first qualification certificate is used, to fill the number and both
     * dates. A failed call or empty list leaves those fields as they are.
     */
    public final void loadQualificationCert(DriverIdentifyResult option) {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService()
                .queryPersonCredit(option.getProvinceCode(), option.getLicenseNumber(), option.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    // The body and certificate list are checked before use, so an empty record
                    // just skips the fill.
                    if (response.codeSuccess() && response.getData().getBody() != null &&
                            !ListUtil.isEmpty(response.getData().getBody().getQualificationCertificateInformation())) {
                        PersonCreditResult.BodyBean.QualificationCertificateInformationBean
                                qualificationCert = response.getData().getBody().getQualificationCertificateInformation().get(0);
                        String qualificationNumber = qualificationCert.getQualificationCertificateNumber();
                        cvQualificationNumber.setText(qualificationNumber);
                        tvQualificationStartTime.setText(ConversionTimeUtil.dateToString(qualificationCert.getLicenseInitialCollectionDate()));
                        tvQualificationStartTime.setTag(qualificationCert.getLicenseInitialCollectionDate());
                        tvQualificationEndTime.setText(ConversionTimeUtil.dateToString(qualificationCert.getPeriodEndDate()));
                        tvQualificationEndTime.setTag(qualificationCert.getPeriodEndDate());
                    }
                }));
    }

    /**
     * Checks run in a fixed order and the first failure's message is returned; null means valid.
     * Qualification fields are never checked here because they are optional.
     */
    public final String validateForm() {
        if (driverLicenseFile == null) {
            return "请上传驾驶证";
        }
        if (cvName.isInputEmpty()) {
            return "请输入名字";
        }
        if (cvCreditCode.isInputEmpty()) {
            return "请输入证号";
        }

        if (cvGender.isInputEmpty()) {
            return "请选择性别";
        }
        if (cvDrivingModels.isInputEmpty()) {
            return "请选择准驾车型";
        }
        // Only the text is checked, not the tag; submit casts the tags after this passes.
        if (TextUtils.isEmpty(tvDocumentStartTime.getText().toString())
                || TextUtils.isEmpty(tvDocumentEndTime.getText().toString())) {
            return "请选择驾驶证有效期";
        }

        // The exact name match runs last and only when session user info exists, so a name
        // differing even by whitespace blocks submission.
        if (UserSession.getUserInfo() != null) {
            if (!cvName.getInputValue().equals(UserSession.getUserInfo().getRealname())) {
                return "驾驶员姓名与实名信息不一致，请重新填写";
            }
        }
        return null;
    }

}
