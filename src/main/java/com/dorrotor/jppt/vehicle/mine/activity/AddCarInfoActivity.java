/*
 * Collects a vehicle's plate number, trailer choice and document images, then hands an
 * AddCarByOwnerRequest and an owner id to AddCarInfoDetailsActivity. Each document type (vehicle
 * photo, tractor licence front and back, trailer licence front and back, road transport permit,
 * attachment certificate) is a grid slot backed by a FileResult list. Clicking a slot stores the
 * adapter and position in currentAdapter and selectedPosition, then opens a picture chooser or a
 * preview. The picked image returns through onActivityResult, is uploaded, and for licence pages
 * is sent to recognition, which fills the request. When a plate number is passed in, saved audit
 * data is loaded and replayed into the slots and the request first.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.dialog.ListBottomDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.AddCarByOwnerRequest;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CarAuditedInformation;
import com.dorrotor.hlbaselibrary.model.result.CarInfoByPlateNumResult;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DetailInfo;
import com.dorrotor.hlbaselibrary.model.result.DrivingLicenseIdentity;
import com.dorrotor.hlbaselibrary.model.result.DrivingLicenseIdentityBack;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.SignNameHelper;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.net.api.AppConfig;
import app.net.api.ApiManager;
import app.user.UserSession;
import app.paths.AppDirs;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加车辆信息
 */

public class AddCarInfoActivity extends TruckBaseActivity {

    /**
     * Plate input. Saved audit data, the recognised front licence plate and the caller's extra all
     * write it. validateInputs, collectFormData, the signature button and submit read it.
     */
    @BindView(R.id.civ_plate)
    public CommonInputView civPlate;
    /**
     * Holds "是" or "否". It controls the trailer card's visibility, whether trailer licences are
     * required, whether trailerForm is sent, and whether tractor back-page dimensions are stored.
     */
    @BindView(R.id.civ_gua)
    public CommonInputView civGua;
    @BindView(R.id.rv_car_photo)
    public RecyclerView rvCarPhoto;
    @BindView(R.id.rv_car_head_driving_license)
    public RecyclerView rvCarHeadDrivingLicense;
    @BindView(R.id.cv_car_head_driving_license)
    public CardView cvCarHeadDrivingLicense;
    @BindView(R.id.rv_car_body_driving_license)
    public RecyclerView rvCarBodyDrivingLicense;
    /**
     * Card holding the trailer licence grid. It is shown only while civGua reads "是", both on
     * selection and when audit data is applied.
     */
    @BindView(R.id.cv_car_body_driving_license)
    public CardView cvCarBodyDrivingLicense;
    @BindView(R.id.rv_road_transport_license)
    public RecyclerView rvRoadTransportLicense;
    @BindView(R.id.rv_tenure_license)
    public RecyclerView rvTenureLicense;
    @BindView(R.id.title_bar)
    public HLCommonToolbar titleBar;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_sign_declaration)
    public TextView tvSignDeclaration;


    /**
     * 传入的车牌号
     */
    public String plateNumber;

    /**
     * Dialog item order follows this array, because the selection handler indexes it by position:
     * position 0 gives "是" and 1 gives "否". Other code compares civGua's text against these
     * literals, so changing a string here breaks those checks.
     */
    public String[] yesNoOptions = new String[]{"是", "否"};


    //照片
    public UploadPicAdapter carPhotoAdapter;

    /**
     * Current vehicle photo. If it is null or has an empty url, a tap opens the chooser; otherwise
     * the tap opens preview with request code 600, whose deletion result sets it back to null.
     */
    public FileResult carPhotoResult;

    /**
     * Backing list for the vehicle photo grid. initCarPhotoList seeds it with one empty
     * placeholder, and later code replaces index 0 instead of appending, so the grid always shows
     * one cell.
     */
    public List<FileResult> carPhotoFiles = new ArrayList<>();

    //车头行驶证
    public UploadPicAdapter headLicenseAdapter;

    /**
     * Set only when front-page recognition succeeds with a non-empty VIN, or from audit data.
     * validateInputs requires a non-empty id here.
     */
    public FileResult headFrontResult;

    /**
     * Recognition result for the tractor front page. It is cleared together with headFrontResult
     * when no VIN is read.
     */
    public DrivingLicenseIdentity headFrontIdentity;

    public FileResult headBackResult;

    /**
     * Recognition result for the tractor back page. Mass, fuel and dimension values are read from
     * it.
     */
    public DrivingLicenseIdentityBack headBackIdentity;

    /**
     * Two entries: index 0 is the front page and index 1 the back page. The click handler and the
     * recognition callbacks rely on this order through selectedPosition.
     */
    public List<FileResult> headLicenseFiles = new ArrayList<>();

    //挂车行驶证
    public UploadPicAdapter trailerLicenseAdapter;

    /**
     * Trailer front-page upload. It is checked by validateInputs only when a trailer is selected.
     */
    public FileResult trailerFrontResult;

    public DrivingLicenseIdentity trailerFrontIdentity;

    public FileResult trailerBackResult;

    /**
     * Recognition result for the trailer back page. Its dimensions and masses are written into
     * addCarRequest itself, not into trailerForm.
     */
    public DrivingLicenseIdentityBack trailerBackIdentity;

    /**
     * Same two-slot layout as headLicenseFiles, with the front page at index 0 and the back page
     * at 1.
     */
    public List<FileResult> trailerLicenseFiles = new ArrayList<>();

    //道路运输证
    public UploadPicAdapter roadTransportAdapter;

    /**
     * Road transport permit upload. It is required by validateInputs and cleared by a deletion
     * result for request code 607.
     */
    public FileResult operatePermitResult;

    public List<FileResult> roadTransportFiles = new ArrayList<>();

    //挂靠证明
    public UploadPicAdapter attachCertAdapter;

    /**
     * Attachment certificate. It can come from a picked image or from the signature flow, because
     * the signature button also targets this slot.
     */
    public FileResult attachCertResult;

    public List<FileResult> attachCertFiles = new ArrayList<>();

    //当前是哪一个图片
    public UploadPicAdapter currentAdapter;

    /**
     * Stays -1 until a slot is clicked or the signature button sets it to 0. Together with
     * currentAdapter it picks which list item an asynchronous upload or recognition result
     * updates, so it must be set before the chooser opens.
     */
    public int selectedPosition = -1;

    /**
     * Collects values from recognition, the plate lookup, saved audit data and defaults.
     * applyAuditedInformation replaces this whole reference with the audit object.
     */
    public AddCarByOwnerRequest addCarRequest = new AddCarByOwnerRequest();
    /**
     * One trailer form instance is reused throughout. Trailer recognition and audit replay fill
     * it, and collectFormData attaches it to the request only when a trailer is selected.
     */
    public AddCarByOwnerRequest.TrailerFormBean trailerForm = new AddCarByOwnerRequest.TrailerFormBean();

    /**
     * Saved audit data from loadCarInfo. It is also the second choice for the owner id when no
     * BasicMember was passed.
     */
    public CarAuditedInformation auditedInformation;

    /**
     * Read from the "data" extra. When present, its string id takes priority as the owner id on
     * submit.
     */
    public BasicMember basicMember;

    /**
     * Passing a plate makes initView fill the input and call loadCarInfo. It also makes submit
     * skip the vehicle credit query, because plateNumber is then non-empty.
     */
    public static void startWithPlateNumber(Context context, String plateNumber) {
        Intent intent = new Intent(context, AddCarInfoActivity.class);
        intent.putExtra("plateNumber", plateNumber);
        context.startActivity(intent);
    }


    /**
     * Passes a member but no plate, so nothing is preloaded and submit runs the vehicle credit
     * query before moving on.
     */
    public static void startWithMember(Context context, BasicMember member) {
        Intent intent = new Intent(context, AddCarInfoActivity.class);
        intent.putExtra("data", member);
        context.startActivity(intent);
    }

    /**
     * Closes this screen on the main thread whenever a TRUCK_OWNER_CARS_LIST_REFRESH event is
     * posted, so a stale form is not left on the back stack. Other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        if (event.what == MessageEvent.TRUCK_OWNER_CARS_LIST_REFRESH) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, which keeps the subscription
        // limited to this activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化照片列表
     */
    public final void initCarPhotoList() {
        // A blank FileResult is added first so the grid has one tappable cell. Later code replaces
        // index 0, so the list must never be empty.
        carPhotoFiles.add(new FileResult());

        carPhotoAdapter = new UploadPicAdapter(carPhotoFiles);
        // Three columns. With a single item, the cell sits in the first column.
        rvCarPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvCarPhoto.setAdapter(carPhotoAdapter);
    }


    /**
     * 初始化车头行驶证列表
     */
    public final void initHeadLicenseList() {
        // The front label is added before the back label. Positions 0 and 1 must stay in this
        // order for the click, upload and deletion branches to target the right page.
        headLicenseFiles.add(new FileResult("（正本）"));
        headLicenseFiles.add(new FileResult("（副页）"));

        headLicenseAdapter = new UploadPicAdapter(headLicenseFiles);
        rvCarHeadDrivingLicense.setLayoutManager(new GridLayoutManager(this, 3));
        rvCarHeadDrivingLicense.setAdapter(headLicenseAdapter);
    }


    /**
     * 初始化挂车行驶证列表
     */
    public final void initTrailerLicenseList() {
        // Same order as the tractor list. Position 0 is the front page and position 1 the back
        // page for the trailer handlers and request codes 605 and 606.
        trailerLicenseFiles.add(new FileResult("（正本）"));
        trailerLicenseFiles.add(new FileResult("（副页）"));

        trailerLicenseAdapter = new UploadPicAdapter(trailerLicenseFiles);
        rvCarBodyDrivingLicense.setLayoutManager(new GridLayoutManager(this, 3));
        rvCarBodyDrivingLicense.setAdapter(trailerLicenseAdapter);
    }

    /**
     * 初始化道路运输证
     */
    public final void initRoadTransportList() {
        // One placeholder cell. operatePermitResult is written into index 0 when data arrives.
        roadTransportFiles.add(new FileResult());

        roadTransportAdapter = new UploadPicAdapter(roadTransportFiles);
        rvRoadTransportLicense.setLayoutManager(new GridLayoutManager(this, 3));
        rvRoadTransportLicense.setAdapter(roadTransportAdapter);
    }

    /**
     * 挂靠证明
     */
    public final void initAttachCertList() {
        // One placeholder cell for the attachment certificate. The signature flow also targets
        // position 0 here.
        attachCertFiles.add(new FileResult());

        attachCertAdapter = new UploadPicAdapter(attachCertFiles);
        rvTenureLicense.setLayoutManager(new GridLayoutManager(this, 3));
        rvTenureLicense.setAdapter(attachCertAdapter);
    }

    /**
     * Runs just before the request is handed to the details screen. It copies the plate from the
     * input field and fills defaults only for fields that are still empty, so values from
     * recognition, the plate lookup or audit data are kept. For example, a fuel type code read
     * from the back page stays, while an unread one becomes "B".
     */
    public final void collectFormData() {
        addCarRequest.setPlateNumber(civPlate.getInputValue());

        //设置默认
        if (TextUtils.isEmpty(addCarRequest.getPlateColor())) {
            // Defaults apply only when the field is empty. The plate lookup in
            // fillRequestFromPlateInfo may already have set the colour.
            addCarRequest.setPlateColor("2");
        }
        if (TextUtils.isEmpty(addCarRequest.getPlateType())) {
            addCarRequest.setPlateType("01");
        }
        if (TextUtils.isEmpty(addCarRequest.getFuelType())) {
            addCarRequest.setFuelType("B");
        }

        // With "否" the trailer form is set to null. Data filled earlier into trailerForm then
        // stays in the object but is not sent.
        if (civGua.getInputValue().equals("是")) {
            addCarRequest.setTrailerForm(trailerForm);
        } else {
            addCarRequest.setTrailerForm(null);
        }
    }

    /**
     * Dereferences every adapter, so it must run after all init*List methods. initView keeps that
     * order.
     */
    public final void bindClickListeners() {
        //是否有挂车
        civGua.setOnClickListener(v -> {
            // A new dialog is built on each tap and offers the two yes/no options.
            ListBottomDialog dialog = new ListBottomDialog(mContext);
            dialog.initView();
            dialog.addItems(Arrays.asList(yesNoOptions));
            dialog.setItemSelectedListener(new ListBottomDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(DialogInterface dialogInterface, int position, String text) {
                    // The position indexes yesNoOptions directly, so it relies on addItems keeping
                    // the array order.
                    civGua.setText(yesNoOptions[position]);
                    // Changes only the trailer card's visibility. Trailer uploads and trailerForm
                    // values already set are kept and are dropped from the request later by
                    // collectFormData.
                    if (civGua.getInputValue().equals("是")) {
                        cvCarBodyDrivingLicense.setVisibility(View.VISIBLE);
                    } else {
                        cvCarBodyDrivingLicense.setVisibility(View.GONE);
                    }
                    dialogInterface.dismiss();
                }
            });
            dialog.show();
        });

        //车辆照片
        carPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each slot handler records its adapter and position first. The upload and recognition
            // callbacks read both fields later, after the chooser or camera returns, to decide
            // where the result goes.
            currentAdapter = carPhotoAdapter;
            selectedPosition = position;
            // With no uploaded photo, the chooser opens titled as optional and shows a sample
            // image URL built from the file host plus a path. Otherwise preview opens with code
            // 600, whose result can clear the slot.
            if (carPhotoResult == null || TextUtils.isEmpty(carPhotoResult.getUrl())) {
                ChoosePictureDialogFragment
                        .newInstance("车辆照片（选填）", AppConfig.currentFileHost + AppConfig.vehiclePhotoImage)
                        .show2(mActivity, mFragmentManager);
            } else {
                PreviewActivity.jump(mActivity, carPhotoResult, 600);
            }
        });

        //车头行驶证
        headLicenseAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentAdapter = headLicenseAdapter;
            selectedPosition = position;
            //正本已上传
            if (position == 0 && headFrontResult != null && !TextUtils.isEmpty(headFrontResult.getUrl())) {
                PreviewActivity
                        .jump(mActivity, headFrontResult, 603);
                // 副本已上传
            } else if (position == 1 && headBackResult != null && !TextUtils.isEmpty(headBackResult.getUrl())) {
                PreviewActivity
                        .jump(mActivity, headBackResult, 604);
                // 正本未上传
            } else if (position == 0) {
                // The front-page chooser replaces its camera action with the certificate camera
                // from UserSession. It also shows a front-page sample image.
                ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment
                        .newInstance("车头行驶证（正本）", AppConfig.currentFileHost + AppConfig.drivingPermitFrontImage);
                fragment.setCameraClickListener(new ChoosePictureDialogFragment.OnCameraClickListener() {
                    @Override
                    public void onClick() {
                        UserSession.launchCertificateCamera();
                    }
                });
                fragment.show2(mActivity, mFragmentManager);
                // 副页未上传
            } else {
                // Any position other than 0 reaches this branch, which is the back page, because
                // the list has only two items.
                ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment
                        .newInstance("车头行驶证（副页）", AppConfig.currentFileHost + AppConfig.drivingPermitBackImage);
                fragment.setCameraClickListener(new ChoosePictureDialogFragment.OnCameraClickListener() {
                    @Override
                    public void onClick() {
                        UserSession.launchCertificateCamera();
                    }
                });
                fragment.show2(mActivity, mFragmentManager);
            }
        });

        //挂车行驶证
        trailerLicenseAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentAdapter = trailerLicenseAdapter;
            selectedPosition = position;
            //正本已上传
            if (position == 0 && trailerFrontResult != null && !TextUtils.isEmpty(trailerFrontResult.getUrl())) {
                PreviewActivity
                        .jump(mActivity, trailerFrontResult, 605);
                // 副本已上传
            } else if (position == 1 && trailerBackResult != null && !TextUtils.isEmpty(trailerBackResult.getUrl())) {
                PreviewActivity
                        .jump(mActivity, trailerBackResult, 606);
                // 正本未上传
            } else if (position == 0) {
                // The trailer front chooser shows its own sample image and uses the same
                // certificate camera override.
                ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment
                        .newInstance("挂车行驶证（正本）", AppConfig.currentFileHost + AppConfig.transportPermitFrontImage);
                fragment.setCameraClickListener(new ChoosePictureDialogFragment.OnCameraClickListener() {
                    @Override
                    public void onClick() {
                        UserSession.launchCertificateCamera();
                    }
                });
                fragment.show2(mActivity, mFragmentManager);
                // 副页未上传
            } else {
                ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment
                        .newInstance("挂车行驶证（副页）", AppConfig.currentFileHost + AppConfig.transportPermitBackImage);
                fragment.setCameraClickListener(new ChoosePictureDialogFragment.OnCameraClickListener() {
                    @Override
                    public void onClick() {
                        UserSession.launchCertificateCamera();
                    }
                });
                fragment.show2(mActivity, mFragmentManager);
            }
        });

        //道路运输证
        roadTransportAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentAdapter = roadTransportAdapter;
            selectedPosition = position;
            // The road transport chooser shows two sample images. Once uploaded, preview opens
            // with code 607.
            if (operatePermitResult == null || TextUtils.isEmpty(operatePermitResult.getUrl())) {
                ChoosePictureDialogFragment
                        .newInstance("道路运输证", AppConfig.currentFileHost + AppConfig.roadTransportImage1,
                                AppConfig.currentFileHost + AppConfig.roadTransportImage2)
                        .show2(mActivity, mFragmentManager);
            } else {
                PreviewActivity.jump(mActivity, operatePermitResult, 607);
            }
        });

        //挂靠证明
        attachCertAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentAdapter = attachCertAdapter;
            selectedPosition = position;
            // The attachment certificate chooser has no title or sample. Preview uses code 608.
            if (attachCertResult == null || TextUtils.isEmpty(attachCertResult.getUrl())) {
                ChoosePictureDialogFragment
                        .newInstance()
                        .show2(mActivity, mFragmentManager);
            } else {
                PreviewActivity.jump(mActivity, attachCertResult, 608);
            }
        });
    }

    /**
     * Picks the data source by user type. When the session user type is 5, it loads the current
     * proofreading data and uses its vehicle part; any other type loads the latest audit for the
     * passed plate. The progress bar starts here, and each callback stops it first.
     */
    public final void loadCarInfo() {
        ProgressDialogManager.startProgressBar(mContext);
        if (5 == UserSession.getUserInfo().getUserType()) {
            rxDisposable.add(ApiManager.getService().getCurrentProofreadData()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<DetailInfo>>() {
                        @Override
                        public void accept(CommonResponse<DetailInfo> response) {
                            ProgressDialogManager.stopProgressBar();
                            // A successful response without a vehicle part leaves the form
                            // unchanged. A failed response shows the server's error message.
                            if (response.codeSuccess() && response.getData() != null) {
                                if (response.getData().getVehicleDto() != null) {
                                    auditedInformation = response.getData().getVehicleDto();
                                    // The plate from the loaded record replaces whatever the input
                                    // held.
                                    civPlate.setText(response.getData().getVehicleDto().getPlateNumber());
                                    applyAuditedInformation(auditedInformation);
                                }
                            } else {
                                showToast(response.getErrorMessage());
                            }
                        }
                    }));
        } else {
            rxDisposable.add(VehicleApiManager.getApi().getLatestVehicleAuditByPlate(plateNumber)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<CarAuditedInformation>>() {
                        @Override
                        public void accept(CommonResponse<CarAuditedInformation> response) {
                            ProgressDialogManager.stopProgressBar();
                            // On success the response data is used directly as the audit record.
                            // The plate shown then comes from that record, not from the caller's
                            // extra.
                            if (response.codeSuccess()) {
                                auditedInformation = response.getData();
                                civPlate.setText(response.getData().getPlateNumber());
                                applyAuditedInformation(auditedInformation);
                            } else {
                                showToast(response.getErrorMessage());
                            }
                        }
                    }));
        }
    }

    /**
     * Replays saved audit data into every slot and into the request. Only the first entry of each
     * file list is shown, because each single-slot grid has one cell.
     */
    public final void applyAuditedInformation(CarAuditedInformation auditedInformation) {
        //１.车辆照片
        if (!ListUtil.isEmpty(auditedInformation.getVcFileGidUrlList())) {
            // The first saved photo replaces the placeholder, so a later tap opens preview instead
            // of the chooser.
            carPhotoResult = auditedInformation.getVcFileGidUrlList().get(0);
            carPhotoFiles.set(0, carPhotoResult);
            carPhotoAdapter.notifyDataSetChanged();
        }
        //２.是否有挂车
        if (auditedInformation.getTrailerDto() != null) {
            civGua.setText("是");
            cvCarBodyDrivingLicense.setVisibility(View.VISIBLE);
        } else {
            civGua.setText("否");
            cvCarBodyDrivingLicense.setVisibility(View.GONE);
        }
        //３.车头行驶证
        headFrontResult = new FileResult("（正本）", auditedInformation.getLicenseFrontId(), auditedInformation.getLicenseFrontUrl());
        headBackResult = new FileResult("（副页）", auditedInformation.getLicenseBackId(), auditedInformation.getLicenseBackUrl());
        headLicenseFiles.set(0, headFrontResult);
        headLicenseFiles.set(1, headBackResult);
        headLicenseAdapter.notifyDataSetChanged();
        //４.挂车行驶证
        if (auditedInformation.getTrailerDto() != null) {
            trailerFrontResult = new FileResult("（正本）", auditedInformation.getTrailerDto().getLicenseFrontId(), auditedInformation.getTrailerDto().getLicenseFrontUrl());
            trailerBackResult = new FileResult("（副页）", auditedInformation.getTrailerDto().getLicenseBackId(), auditedInformation.getTrailerDto().getLicenseBackUrl());
            trailerLicenseFiles.set(0, trailerFrontResult);
            trailerLicenseFiles.set(1, trailerBackResult);
            trailerLicenseAdapter.notifyDataSetChanged();
        }
        //5.道路运输证
        if (!ListUtil.isEmpty(auditedInformation.getOperatePermitGidUrlList())) {
            operatePermitResult = auditedInformation.getOperatePermitGidUrlList().get(0);
            roadTransportFiles.set(0, operatePermitResult);
            roadTransportAdapter.notifyDataSetChanged();
        }
        //6.挂靠证明
        if (!ListUtil.isEmpty(auditedInformation.getAttachCertGidUrlList())) {
            attachCertResult = auditedInformation.getAttachCertGidUrlList().get(0);
            attachCertFiles.set(0, attachCertResult);
            attachCertAdapter.notifyDataSetChanged();
        }
        //请求参数赋值
        addCarRequest = auditedInformation;
        //FileResult-->List<String>
        addCarRequest.setVcFileGidList(auditedInformation.getVcFileGidUrlListById());
        addCarRequest.setAttachCertGidList(auditedInformation.getAttachCertGidUrlListById());
        addCarRequest.setOperatePermitGidList(auditedInformation.getOperatePermitGidUrlListById());
        //挂车信息
        if (auditedInformation.getTrailerDto() != null) {
            trailerForm.setPlateNumber(auditedInformation.getTrailerDto().getPlateNumber());
            trailerForm.setAnnualInspectId(auditedInformation.getTrailerDto().getAnnualInspectId());
            trailerForm.setVin(auditedInformation.getTrailerDto().getVin());
            trailerForm.setUseNature(auditedInformation.getTrailerDto().getUseNature());
            trailerForm.setTrailerType(auditedInformation.getTrailerDto().getTrailerType());
            trailerForm.setModel(auditedInformation.getTrailerDto().getModel());
            trailerForm.setLicenseBackId(auditedInformation.getTrailerDto().getLicenseBackId());
            trailerForm.setLicenseFrontId(auditedInformation.getTrailerDto().getLicenseFrontId());
            trailerForm.setBrand(auditedInformation.getTrailerDto().getBrand());
            addCarRequest.setTrailerForm(trailerForm);
        }
    }


    /**
     * 填充请求参数根据车牌识别返回结果
     */
    public final void fillRequestFromPlateInfo(CarInfoByPlateNumResult plateInfo) {
        if (!TextUtils.isEmpty(plateInfo.getLicensePlateColorCode())) {
            addCarRequest.setPlateColor(plateInfo.getLicensePlateColorCode());
        }
        if (!TextUtils.isEmpty(plateInfo.getOwner())) {
            addCarRequest.setAttachCompName(plateInfo.getOwner());
        }
        plateInfo.getDrivingLicenceInformation();
        // Date strings are only checked for emptiness; the values stored are taken from the int
        // getters of the same certificate.
        if (plateInfo.getRoadTransportCertificateInformation() != null) {
            if (!TextUtils.isEmpty(plateInfo.getRoadTransportCertificateInformation().getPeriodStartDate())) {
                addCarRequest.setOperateEffDate(plateInfo.getRoadTransportCertificateInformation().getIntPeriodStartDate());
            }
            if (!TextUtils.isEmpty(plateInfo.getRoadTransportCertificateInformation().getPeriodEndDate())) {
                addCarRequest.setOperateExpDate(plateInfo.getRoadTransportCertificateInformation().getIntPeriodEndDate());
            }
            if (!TextUtils.isEmpty(plateInfo.getRoadTransportCertificateInformation().getRoadTransportCertificateNumber())) {
                addCarRequest.setRoadTransportNo(plateInfo.getRoadTransportCertificateInformation().getRoadTransportCertificateNumber());
            }
            if (!TextUtils.isEmpty(plateInfo.getRoadTransportCertificateInformation().getVehicleClassificationCode())) {
                addCarRequest.setVehicleType(plateInfo.getRoadTransportCertificateInformation().getVehicleClassificationCode());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558428;
    }

    /**
     * The grids and listeners are set up before the intent is read, because loadCarInfo writes
     * into the adapters' lists.
     */
    @Override
    public void initView() {
        initCarPhotoList();
        initHeadLicenseList();
        initTrailerLicenseList();
        initRoadTransportList();
        initAttachCertList();
        bindClickListeners();

        if (getIntent() != null) {
            // When the plate extra is missing, plateNumber stays null and the screen starts empty.
            plateNumber = getIntent().getStringExtra("plateNumber");
            basicMember = (BasicMember) getIntent().getSerializableExtra("data");
        }

        // Saved data is loaded only when a plate was passed. Starting with a member alone shows an
        // empty form.
        if (!TextUtils.isEmpty(plateNumber)) {
            civPlate.setText(plateNumber);
            loadCarInfo();
        }
    }

    /**
     * Checks run in order, and only the first failure is shown as a toast. For example, a valid
     * plate with no tractor front page toasts the front-page message and returns false without
     * checking the rest. Uploads must have non-empty ids, not just urls.
     */
    public final boolean validateInputs() {
        // An empty plate or one that fails StringUtil.isPlateNumber stops the submit.
        if (TextUtils.isEmpty(civPlate.getInputValue()) || !StringUtil.isPlateNumber(civPlate.getInputValue())) {
            ToastUtils.showShort("请填写正确车牌号");
            return false;
        }
        if (headFrontResult == null || TextUtils.isEmpty(headFrontResult.getId())) {
            ToastUtils.showShort("请上传车头行驶证正页");
            return false;
        }
        if (headBackResult == null || TextUtils.isEmpty(headBackResult.getId())) {
            ToastUtils.showShort("请上传车头行驶证副页");
            return false;
        }
        // Trailer pages are required only while civGua reads "是".
        if (civGua.getInputValue().equals("是")) {
            if (trailerFrontResult == null || TextUtils.isEmpty(trailerFrontResult.getId())) {
                ToastUtils.showShort("请上传挂车行驶证正页");
                return false;
            }
            if (trailerBackResult == null || TextUtils.isEmpty(trailerBackResult.getId())) {
                ToastUtils.showShort("请上传挂车行驶证副页");
                return false;
            }
        }
        if (operatePermitResult == null || TextUtils.isEmpty(operatePermitResult.getId())) {
            ToastUtils.showShort("请上传道路运输证");
            return false;
        }
        if (attachCertResult == null || TextUtils.isEmpty(attachCertResult.getId())) {
            ToastUtils.showShort("请上传或签订权属证明");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays empty unless a branch below that gets an image sets it. A null data intent, such
        // as a cancelled picker, skips all handling.
        String imgPath = "";
        if (data != null) {
            // Uses the first selected media item. The compressed path wins if present, then the
            // cropped path, then the original path.
            if (requestCode == 188 || requestCode == 909) {
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                    imgPath = localMedia.getCompressPath();
                } else if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                    imgPath = localMedia.getCutPath();
                } else {
                    imgPath = localMedia.getPath();
                }
            } else if (requestCode == 273) {
                data.getStringExtra("contentType");
                // For request code 273, the image is taken from a fixed "pic.jpg" file in the
                // app's internal cache path.
                imgPath = new File(AppDirs.internalCachePath, "pic.jpg").getAbsolutePath();
            } else if (requestCode == 600) {
                // Preview returns its photos under "extra_photos". An empty id on the first one
                // means the user deleted it, so the result is cleared and the slot gets a fresh
                // placeholder. An unchanged photo does nothing. Every preview branch returns
                // before the upload below.
                FileResult photo = ((List<FileResult>) data.getSerializableExtra("extra_photos")).get(0);
                if (StringUtils.isEmpty(photo.getId())) {//删除
                    carPhotoResult = null;
                    carPhotoFiles.set(0, new FileResult());
                    carPhotoAdapter.notifyDataSetChanged();
                }
                return;
            } else if (requestCode == 603) {
                // Tractor front deletion. The placeholder keeps the "（正本）" label so the cell shows
                // as the front page again.
                FileResult photo = ((List<FileResult>) data.getSerializableExtra("extra_photos")).get(0);
                if (StringUtils.isEmpty(photo.getId())) {//删除
                    headFrontResult = null;
                    headLicenseFiles.set(0, new FileResult("（正本）"));
                    headLicenseAdapter.notifyDataSetChanged();
                }
                return;
            } else if (requestCode == 604) {
                // Tractor back deletion restores the "（副页）" placeholder at index 1.
                FileResult photo = ((List<FileResult>) data.getSerializableExtra("extra_photos")).get(0);
                if (StringUtils.isEmpty(photo.getId())) {//删除
                    headBackResult = null;
                    headLicenseFiles.set(1, new FileResult("（副页）"));
                    headLicenseAdapter.notifyDataSetChanged();
                }
                return;
            } else if (requestCode == 605) {
                // Trailer front deletion. Clearing trailerFrontResult makes validateInputs require
                // a new upload if a trailer is selected.
                FileResult photo = ((List<FileResult>) data.getSerializableExtra("extra_photos")).get(0);
                if (StringUtils.isEmpty(photo.getId())) {//删除
                    trailerFrontResult = null;
                    trailerLicenseFiles.set(0, new FileResult("（正本）"));
                    trailerLicenseAdapter.notifyDataSetChanged();
                }
                return;
            } else if (requestCode == 606) {
                // Trailer back deletion restores index 1 of the trailer list.
                FileResult photo = ((List<FileResult>) data.getSerializableExtra("extra_photos")).get(0);
                if (StringUtils.isEmpty(photo.getId())) {//删除
                    trailerBackResult = null;
                    trailerLicenseFiles.set(1, new FileResult("（副页）"));
                    trailerLicenseAdapter.notifyDataSetChanged();
                }
                return;
            } else if (requestCode == 607) {
                // Road permit deletion. operatePermitGidList in the request is not changed here.
                FileResult photo = ((List<FileResult>) data.getSerializableExtra("extra_photos")).get(0);
                if (StringUtils.isEmpty(photo.getId())) {//删除
                    operatePermitResult = null;
                    roadTransportFiles.set(0, new FileResult());
                    roadTransportAdapter.notifyDataSetChanged();
                }
                return;
            } else if (requestCode == 608) {
                // Attachment certificate deletion. The slot returns to a blank placeholder.
                FileResult photo = ((List<FileResult>) data.getSerializableExtra("extra_photos")).get(0);
                if (StringUtils.isEmpty(photo.getId())) {//删除
                    attachCertResult = null;
                    attachCertFiles.set(0, new FileResult());
                    attachCertAdapter.notifyDataSetChanged();
                }
                return;
            } else if (requestCode == 211) {
                // The signature screen's result supplies the image path. The signature button has
                // already pointed currentAdapter at the attachment certificate slot, position 0.
                imgPath = data.getStringExtra("signPath");
            }

            // The upload runs for every request code not handled by a preview branch. The callback
            // routes the result by the currentAdapter and selectedPosition in effect when it
            // arrives.
            ProgressDialogManager.startProgressBar(mContext);
            UploadManager.startUpload(imgPath, new UploadManager.UploadListener() {
                @Override
                public void uploadSuccess(FileResult fileResult) {
                    // Licence pages are not written to the cell here. Recognition does that only
                    // after it succeeds, and the early return skips the cell update and the
                    // progress stop below.
                    if (currentAdapter == headLicenseAdapter) { // 车头行驶证
                        if (selectedPosition == 0) { // 正本
                            recognizeFrontLicense(fileResult);
                        } else { // 副本
                            recognizeBackLicense(fileResult);
                        }
                        return;
                    } else if (currentAdapter == trailerLicenseAdapter) { // 挂车行驶证
                        if (selectedPosition == 0) { // 正本
                            recognizeFrontLicense(fileResult);
                        } else { // 副本
                            recognizeBackLicense(fileResult);
                        }
                        return;
                    } else if (currentAdapter == carPhotoAdapter) { // 车辆照片
                        // Each single-slot document replaces its id list in the request with a
                        // one-element list, so a re-upload overwrites the previous id.
                        carPhotoResult = fileResult;
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(carPhotoResult.getId());
                        addCarRequest.setVcFileGidList(arrayList);
                    } else if (currentAdapter == roadTransportAdapter) { // 道路运输证
                        operatePermitResult = fileResult;
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(operatePermitResult.getId());
                        addCarRequest.setOperatePermitGidList(arrayList);
                    } else if (currentAdapter == attachCertAdapter) { // 挂靠证明
                        attachCertResult = fileResult;
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(attachCertResult.getId());
                        addCarRequest.setAttachCertGidList(arrayList);
                    }
                    // Writes the id and url into the existing list item in place, then refreshes
                    // only that position. The item is the one the user tapped.
                    currentAdapter.getItem(selectedPosition).setId(fileResult.getId());
                    currentAdapter.getItem(selectedPosition).setUrl(fileResult.getUrl());
                    currentAdapter.notifyItemChanged(selectedPosition);
                    ProgressDialogManager.stopProgressBar();
                }

                @Override
                public void uploadFail(Throwable e) {
                    ProgressDialogManager.stopProgressBar();
                }
            });
        }

    }

    /**
     * Sends the uploaded file id and the system id for front-page recognition. The callback
     * decides between tractor and trailer by currentAdapter at the time it runs.
     */
    public final void recognizeFrontLicense(FileResult fileResult) {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService().recognizeDrivingLicenseFront(fileResult.getId(), UserSession.getSystemId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<DrivingLicenseIdentity>>() {
                    @Override
                    public void accept(CommonResponse<DrivingLicenseIdentity> response) {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess()) {
                            if (currentAdapter == headLicenseAdapter) { // 车头行驶证

                                headFrontResult = fileResult;

                                headFrontIdentity = response.getData();

                                //车辆识别代号
                                if (TextUtils.isEmpty(headFrontIdentity.getVehiIdentNumber())) {
                                    headFrontResult = null;
                                    headFrontIdentity = null;
                                    showToast("请上传清晰的照片");
                                    return;
                                }

                                //车牌号码
                                if (!TextUtils.isEmpty(headFrontIdentity.getNumberPlate())) {
                                    civPlate.setText(headFrontIdentity.getNumberPlate());
                                    addCarRequest.setPlateNumber(headFrontIdentity.getNumberPlate());
                                }

                                //行驶证正页
                                addCarRequest.setLicenseFrontId(headFrontResult.getId());

                                //发证日期
                                addCarRequest.setLicenseEffDate(headFrontIdentity.getDateOfIssue());

                                //使用性质
                                if (!TextUtils.isEmpty(headFrontIdentity.getNatuerOfUseCode())) {
                                    addCarRequest.setUseNature(headFrontIdentity.getNatuerOfUseCode());
                                }

                                //车辆类型
                                if (!TextUtils.isEmpty(headFrontIdentity.getVehiTypeCode())) {
                                    // Uses the recognised vehicle type code, or falls back to
                                    // "Q11" when none was read.
                                    addCarRequest.setVehicleType(headFrontIdentity.getVehiTypeCode());
                                } else {
                                    addCarRequest.setVehicleType("Q11");
                                }

                                //车辆识别代号
                                if (!TextUtils.isEmpty(headFrontIdentity.getVehiIdentNumber())) {
                                    addCarRequest.setVin(headFrontIdentity.getVehiIdentNumber());
                                }

                                //品牌型号
                                if (!TextUtils.isEmpty(headFrontIdentity.getModel())) {
                                    addCarRequest.setModel(headFrontIdentity.getModel());
                                }

                                //所有人
                                if (!TextUtils.isEmpty(headFrontIdentity.getOwner())) {
                                    addCarRequest.setAttachCompName(headFrontIdentity.getOwner());
                                }

                            } else if (currentAdapter == trailerLicenseAdapter) { // 挂车行驶证
                                trailerFrontResult = fileResult;

                                trailerFrontIdentity = response.getData();

                                //车辆识别代号
                                if (TextUtils.isEmpty(trailerFrontIdentity.getVehiIdentNumber())) {
                                    trailerFrontResult = null;
                                    trailerFrontIdentity = null;
                                    showToast("请上传清晰的照片");
                                    return;
                                }

                                //车辆车牌号码
                                trailerForm.setPlateNumber(trailerFrontIdentity.getNumberPlate());

                                //品牌
                                trailerForm.setBrand(trailerFrontIdentity.getBrand());

                                //行驶证正页
                                trailerForm.setLicenseFrontId(trailerFrontResult.getId());

                                //挂车类型
                                if (!TextUtils.isEmpty(trailerFrontIdentity.getVehiTypeCode())) {
                                    trailerForm.setTrailerType(trailerFrontIdentity.getVehiTypeCode());
                                } else {
                                    // Falls back to "B11" when no trailer type code is read.
                                    trailerForm.setTrailerType("B11");
                                }

                                //使用性质
                                trailerForm.setUseNature(trailerFrontIdentity.getNatuerOfUseCode());

                                //车辆识别代号
                                trailerForm.setVin(trailerFrontIdentity.getVehiIdentNumber());

                                //品牌型号
                                if (!TextUtils.isEmpty(trailerFrontIdentity.getModel())) {
                                    trailerForm.setModel(trailerFrontIdentity.getModel());
                                }

                            }
                            // Marks the slot as uploaded only after recognition succeeds, which is
                            // what makes the next tap open preview.
                            currentAdapter.getItem(selectedPosition).setId(fileResult.getId());
                            currentAdapter.getItem(selectedPosition).setUrl(fileResult.getUrl());
                            currentAdapter.notifyItemChanged(selectedPosition);
                            ProgressDialogManager.stopProgressBar();
                        } else {
                            // On a failed response the slot and result fields stay unchanged, and
                            // the server message is shown.
                            ProgressDialogManager.stopProgressBar();
                            showToast(response.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * Back-page counterpart of recognizeFrontLicense. It has no clarity check, so any successful
     * response is accepted.
     */
    public final void recognizeBackLicense(FileResult fileResult) {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService().recognizeDrivingLicenseBack(fileResult.getId(), UserSession.getSystemId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<DrivingLicenseIdentityBack>>() {
                    @Override
                    public void accept(CommonResponse<DrivingLicenseIdentityBack> response) {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess()) {
                            if (currentAdapter == headLicenseAdapter) { // 车头行驶证
                                headBackResult = fileResult;

                                headBackIdentity = response.getData();

                                //行驶证副页
                                addCarRequest.setLicenseBackId(headBackResult.getId());

                                //燃料种类
                                if (!TextUtils.isEmpty(headBackIdentity.getFuelTypeCode())) {
                                    addCarRequest.setFuelType(headBackIdentity.getFuelTypeCode());
                                }

                                //总质量
                                if (headBackIdentity.getDoubleQualityOfTotal() != -1) {
                                    addCarRequest.setTotalMass(headBackIdentity.getDoubleQualityOfTotal());
                                }

                                //没有挂车时设置内部尺寸
                                if (headBackIdentity.getOutsideDimensionsHight() != 0 && civGua.getInputValue().equals("否")) {
                                    addCarRequest.setInteriorHeight(headBackIdentity.getOutsideDimensionsHight());
                                }

                                if (headBackIdentity.getOutsideDimensionsWeight() != 0 && civGua.getInputValue().equals("否")) {
                                    addCarRequest.setInteriorWidth(headBackIdentity.getOutsideDimensionsWeight());
                                }

                                if (headBackIdentity.getOutsideDimensionsLength() != 0 && civGua.getInputValue().equals("否")) {
                                    addCarRequest.setInteriorLength(headBackIdentity.getOutsideDimensionsLength());
                                }

                                //(准)牵引总质量
                                if (headBackIdentity.getDoubleQuasiTractionTotalMass() != -1) {
                                    addCarRequest.setTractionMass(headBackIdentity.getDoubleQuasiTractionTotalMass());
                                }

                                //载质量
                                if (!TextUtils.isEmpty(headBackIdentity.getApprovLoadQuality())) {
                                    addCarRequest.setLoadCapacity(headBackIdentity.getDoubleApprovLoadQuality());
                                }

                            } else if (currentAdapter == trailerLicenseAdapter) { // 挂车行驶证
                                // Trailer back-page values go into addCarRequest itself. They
                                // overwrite any dimensions, total mass or load capacity set
                                // earlier from the tractor back page.
                                trailerBackResult = fileResult;
                                trailerBackIdentity = response.getData();

                                //内部尺寸高
                                if (trailerBackIdentity.getOutsideDimensionsHight() != 0) {
                                    addCarRequest.setInteriorHeight(trailerBackIdentity.getOutsideDimensionsHight());
                                }

                                //内部尺寸宽
                                if (trailerBackIdentity.getOutsideDimensionsWeight() != 0) {
                                    addCarRequest.setInteriorWidth(trailerBackIdentity.getOutsideDimensionsWeight());
                                }

                                //内部尺寸长
                                if (trailerBackIdentity.getOutsideDimensionsLength() != 0) {
                                    addCarRequest.setInteriorLength(trailerBackIdentity.getOutsideDimensionsLength());
                                }

                                // Only the back-page licence id goes into trailerForm.
                                trailerForm.setLicenseBackId(trailerBackResult.getId());

                                //总质量
                                if (trailerBackIdentity.getDoubleQualityOfTotal() != -1) {
                                    addCarRequest.setTotalMass(trailerBackIdentity.getDoubleQualityOfTotal());
                                }

                                //载重量
                                if (!TextUtils.isEmpty(trailerBackIdentity.getApprovLoadQuality())) {
                                    addCarRequest.setLoadCapacity(trailerBackIdentity.getDoubleApprovLoadQuality());
                                }

                            }
                            // Same deferred cell update as the front page. It happens only after a
                            // successful recognition.
                            currentAdapter.getItem(selectedPosition).setId(fileResult.getId());
                            currentAdapter.getItem(selectedPosition).setUrl(fileResult.getUrl());
                            currentAdapter.notifyItemChanged(selectedPosition);
                            ProgressDialogManager.stopProgressBar();
                        } else {
                            ProgressDialogManager.stopProgressBar();
                            showToast(response.getErrorMessage());
                        }
                    }
                }));
    }

    @OnClick({R.id.tv_sign_declaration, R.id.tv_submit})
    public void onClick(View view) {
        // Handles two ids: the signature link and the submit button.
        switch (view.getId()) {
            case R.id.tv_sign_declaration:
                // The signature needs a plate, because the plate text is passed as the signing
                // name.
                if (TextUtils.isEmpty(civPlate.getInputValue())) {
                    showToast("请填写车牌号");
                    return;
                }
                // Points the shared slot state at the attachment certificate before the signature
                // screen opens. The uploaded signature then lands in that slot.
                currentAdapter = attachCertAdapter;
                selectedPosition = 0;

                SignNameHelper.from(mActivity)
                        .setName(civPlate.getInputValue())
                        .forResult();
                break;
            case R.id.tv_submit:
                if (!validateInputs()) {
                    return;
                }

                // Without a passed plate, submit first queries vehicle credit by the typed plate.
                // The details screen opens whether the query succeeds, fails or errors, and lookup
                // data is applied only on success.
                if (TextUtils.isEmpty(plateNumber)) { // 通过车牌号识别添加
                    ProgressDialogManager.startProgressBar(mContext);
                    rxDisposable.add(VehicleApiManager.getApi().queryVehicleCredit(civPlate.getInputValue())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<CommonResponse<CarInfoByPlateNumResult>>() {
                                @Override
                                public void accept(CommonResponse<CarInfoByPlateNumResult> response) {
                                    ProgressDialogManager.stopProgressBar();
                                    if (response.codeSuccess()) {
                                        fillRequestFromPlateInfo(response.getData());
                                    }

                                    // The owner id comes from the passed member if there is one,
                                    // otherwise from the loaded audit record, otherwise it stays
                                    // an empty string.
                                    String ownerId = "";

                                    if (basicMember != null) {
                                        ownerId = basicMember.getStringId();
                                    } else if (auditedInformation != null) {
                                        ownerId = auditedInformation.getVcOwnerId();
                                    }

                                    // collectFormData must run after fillRequestFromPlateInfo, so
                                    // the defaults fill only fields the lookup left empty.
                                    collectFormData();
                                    AddCarInfoDetailsActivity.start(mContext, addCarRequest, ownerId);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    ProgressDialogManager.stopProgressBar();
                                    String ownerId = "";

                                    if (basicMember != null) {
                                        ownerId = basicMember.getStringId();
                                    } else if (auditedInformation != null) {
                                        ownerId = auditedInformation.getVcOwnerId();
                                    }

                                    collectFormData();
                                    AddCarInfoDetailsActivity.start(mContext, addCarRequest, ownerId);
                                }
                            }));
                } else { // 通过车牌号添加
                    // With a passed plate, no lookup runs. The request already holds the loaded
                    // audit data plus any new uploads.
                    String ownerId = "";

                    if (basicMember != null) {
                        ownerId = basicMember.getStringId();
                    } else if (auditedInformation != null) {
                        ownerId = auditedInformation.getVcOwnerId();
                    }

                    collectFormData();
                    AddCarInfoDetailsActivity.start(mContext, addCarRequest, ownerId);
                }
                break;
        }
    }

}
