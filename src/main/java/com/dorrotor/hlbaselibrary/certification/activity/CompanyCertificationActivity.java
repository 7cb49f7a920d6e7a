/*
 * Collects a company's certification data in one form and hands it to the face screen as a request
 * object. Photos come back from a chooser, the camera or a preview through onActivityResult and go
 * to uploadImage. Its success callback stores the uploaded FileResult in the slot named by the
 * photo type. For licence and ID photos it then starts an OCR call whose reply prefills the form.
 * Each date view keeps its timestamp as a Long in its tag, which validateInput checks and
 * buildRequest sends. Address pickers answer over EventBus, so the activity is registered only
 * between onCreate and onDestroy.
 */
package com.dorrotor.hlbaselibrary.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.certification.model.request.CompanyCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.request.IdCardInfoBean;
import com.dorrotor.hlbaselibrary.certification.model.result.DetailUserInfo;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.model.result.BackIdentityResult;
import com.dorrotor.hlbaselibrary.model.result.BusinessLicensePicResult;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.FileGroupResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.model.result.FrontIdentityResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.TimePickerBuilderHelper;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.certification.verify.CompanyPhotoDisabledChooser;
import app.certification.verify.CompanyPhotoEnabledChooser;
import app.net.api.ApiManager;
import app.net.api.AppConfig;
import app.paths.AppDirs;
import app.user.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Logistics company certification: business licence photo with OCR, legal person ID card
 * photos with OCR, company details with dictionary, region and date pickers, authorization
 * letters, then the face step (FaceIdentifyActivity), which submits the CompanyCertificationRequest
 * built here. Views are bound by the existing CompanyCertificationActivity_ViewBinding.
 */
public class CompanyCertificationActivity extends HLBaseActivity {

    /** Photo slot being handled: ID portrait, ID emblem, business licence, warrant. */
    public static final int PHOTO_ID_FRONT = 0;
    /**
     * These values are the switch keys in uploadImage and the values stored in pendingPhotoType. A
     * negative type means no slot, and uploadImage ignores it.
     */
    public static final int PHOTO_ID_BACK = 1;
    public static final int PHOTO_LICENSE = 2;
    public static final int PHOTO_WARRANT = 3;

    /**
     * onActivityResult dispatches on these codes. The three preview codes decide which slot is
     * cleared when a preview comes back without a URL.
     */
    public static final int REQUEST_CAMERA = 273;
    public static final int REQUEST_PICTURE = 188;
    public static final int REQUEST_PREVIEW_ID_CARD = 18;
    public static final int REQUEST_PREVIEW_LICENSE = 19;
    public static final int REQUEST_PREVIEW_WARRANT = 20;

    /** AddressActivity posts its result as a MessageEvent keyed by these codes. */
    public static final int ADDRESS_ID_CARD = 1007;
    /**
     * onViewClicked passes these codes to AddressActivity.startWithOnlyCity, and onMessageReceived
     * matches them to decide which address field the returned Address fills.
     */
    public static final int ADDRESS_COMPANY = 1008;
    public static final int ADDRESS_ACTUAL = 1009;

    /**
     * setWarrants adds the empty add tile only while the list holds fewer than this. With 4
     * uploads the grid shows 4 + 1 = 5 tiles; with 5 uploads it shows 5 and no add tile.
     */
    public static final int MAX_WARRANT = 5;

    public HLCommonToolbar toolbar;
    public RecyclerView rvLlBusinessLicense;//营业执照图片
    public CommonInputView cvCompanyName;//企业名称
    public CommonInputView cvCreditCode;//统一社会信用代码
    public CommonInputView cvCompanyType;//企业类型
    public CommonInputView cvCompanyAddress;//注册地址（省市区）
    public CommonInputView cvCompanyDetailAddress;//注册详细地址
    public CommonInputView cvLegalPerson;//法定代表人
    /**
     * The four date TextViews use their text only for display. The tag holds the Long timestamp
     * that isEmpty checks and buildRequest casts, so text and tag must be set together.
     */
    public TextView tvDocumentStartTime;//身份证有效期开始
    public TextView tvDocumentEndTime;//身份证有效期结束
    public LinearLayout llBusinessLicenseInfo;
    public LinearLayout llBusinessLicense;
    public RecyclerView idCardRecyclerView;//身份证图片
    public CommonInputView cvName;
    public CommonInputView cvIDCard;
    public CommonInputView cvGender;
    public CommonInputView cvNation;
    public CommonInputView cvBirthday;
    public CommonInputView cvAddress;
    public CommonInputView cvDetailAddress;
    public LinearLayout llIDCardFront;
    public CommonInputView cvIssuingAuthority;
    public TextView tvCompanyStartTime;//营业期限开始
    public TextView tvCompanyEndTime;//营业期限结束
    public LinearLayout llIDCardNegative;
    public LinearLayout llIDCardInfo;
    public RecyclerView rvWarrant;//授权书
    public TextView tvSubmit;
    public CommonInputView cvCapital;//注册资本
    public CommonInputView cvEstablishTime;//成立日期
    public CommonInputView cvRange;//经营范围
    public CommonInputView cvActualAddress;//实际经营地址（省市区）
    public CommonInputView cvActualDetailAddress;//实际经营详细地址

    /**
     * One placeholder per ID card side, in adapter order. The click handler in initIdCard treats
     * position 0 as the portrait side and position 1 as the emblem side, so this order must not
     * change.
     */
    public String[] pictureTitles = {"（人像）", "（国徽）"};
    /**
     * A single dialog serves all three dictionaries; showDictDialog replaces its items and its
     * listener on every opening.
     */
    public DictListBottomDialog dictDialog;

    /**
     * These lists stay null when DictHelper has no entry. showDictDialog then shows a toast
     * instead of a list, and the OCR text matching is skipped.
     */
    public List<DictionaryResult.Dictionary> genders;
    public List<DictionaryResult.Dictionary> nations;
    public List<DictionaryResult.Dictionary> companyTypes;
    /**
     * buildRequest turns these selections into submitted codes, so setting only the input text is
     * not enough. validateInput requires selectedCompanyType to be non-null, but for gender and
     * nation it checks only the text.
     */
    public DictionaryResult.Dictionary selectedGender;
    public DictionaryResult.Dictionary selectedNation;
    public DictionaryResult.Dictionary selectedCompanyType;

    /**
     * The pickers are kept in fields so the custom-layout callbacks can dismiss endDatePicker.
     * Each opening builds a new picker and replaces the old reference.
     */
    public TimePickerView datePicker;
    public TimePickerView endDatePicker;

    /**
     * idCardFiles backs the two-tile grid. frontFile and backFile hold the uploaded results
     * separately, and validateInput and buildRequest read those fields, not the list.
     */
    public List<FileResult> idCardFiles;
    public UploadPicAdapter idCardAdapter;
    public FileResult frontFile;
    public FileResult backFile;

    /**
     * licenseFile, not the adapter list, decides whether a tap previews or opens the chooser and
     * whether validation passes.
     */
    public List<FileResult> licenseFiles;
    public UploadPicAdapter licenseAdapter;
    public FileResult licenseFile;

    /**
     * warrantFiles holds the uploaded warrants followed by at most one empty add tile.
     * pendingWarrantIndex is the position of the warrant being previewed, or -1 while a new image
     * is being chosen.
     */
    public List<FileResult> warrantFiles;
    public UploadPicAdapter warrantAdapter;
    public int pendingWarrantIndex = -1;

    /**
     * The Address objects carry the region codes that buildRequest sends; the matching input views
     * show only the names.
     */
    public Address address;//身份证地址
    public Address companyAddress;//注册地址
    public Address actualAddress;//实际经营地址

    /**
     * Each grid tap sets this before it opens a chooser or a preview. onActivityResult reads it
     * later to route a picked photo or a deletion. It stays -1 until the first tap, so a result
     * before any tap uploads nothing.
     */
    public int pendingPhotoType = -1;

    /**
     * These flags come from the intent and are passed on unchanged to FaceIdentifyActivity;
     * faceSwitch also picks the submit button's label.
     */
    public boolean authenticateIdentity = true;
    public boolean faceSwitch = true;
    public boolean verified = true;
    public int userType;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_company_certification;
    }

    @Override
    public void initView() {
        // A missing extra means userType 0 and all three flags true.
        userType = getIntent().getIntExtra("userType", 0);
        authenticateIdentity = getIntent().getBooleanExtra("authenticateIdentity", true);
        verified = getIntent().getBooleanExtra("verified", true);
        faceSwitch = getIntent().getBooleanExtra("faceSwitch", true);
        tvSubmit.setText(faceSwitch ? "人脸识别" : "提交");
        initLabels();
        cvIDCard.setInputType(CommonInputView.INPUT_ID_CARD);
        cvCapital.setInputType(CommonInputView.INPUT_DECIMAL);
        initDictionaries();
        dictDialog = new DictListBottomDialog(mContext);
        initLicense();
        initIdCard();
        initWarrant();
        // loadCompanyInfo runs last because its reply writes into the adapters that initLicense,
        // initIdCard and initWarrant create; if it ran earlier, setData would hit a null adapter.
        loadCompanyInfo();
    }

    public final void initLabels() {
        cvCompanyName.setLabel("企业名称");
        cvCreditCode.setLabel("统一社会信用代码");
        cvCompanyType.setLabel("企业类型");
        cvLegalPerson.setLabel("法定代表人");
        cvCapital.setLabel("注册资本（万元）");
        cvEstablishTime.setLabel("成立日期");
        cvCompanyAddress.setLabel("注册地址");
        cvCompanyDetailAddress.setLabel("详细地址");
        cvRange.setLabel("经营范围");
        cvActualAddress.setLabel("实际经营地址");
        cvActualDetailAddress.setLabel("详细地址");
        cvName.setLabel("姓名");
        cvIDCard.setLabel("身份证号");
        cvGender.setLabel("性别");
        cvNation.setLabel("民族");
        cvBirthday.setLabel("出生日期");
        cvAddress.setLabel("地址");
        cvDetailAddress.setLabel("详细地址");
        cvIssuingAuthority.setLabel("签发机关");
    }

    /**
     * Reads the gender, nation and company-type lists from DictHelper. A null result leaves that
     * list null rather than empty.
     */
    public final void initDictionaries() {
        DictionaryResult result = DictHelper.getInstance().get(DictHelper.GENDER);
        if (result != null) genders = result.getItems();
        result = DictHelper.getInstance().get(DictHelper.NATION);
        if (result != null) nations = result.getItems();
        result = DictHelper.getInstance().get(DictHelper.COMPANY_TYPE);
        if (result != null) companyTypes = result.getItems();
    }

    /**
     * The licence grid has a single tile that starts as a titled placeholder and is replaced by
     * setData(0, …) after an upload or a prefill.
     */
    public final void initLicense() {
        licenseFiles = new ArrayList<>();
        licenseFiles.add(new FileResult("（营业执照）"));
        licenseAdapter = new UploadPicAdapter(licenseFiles);
        rvLlBusinessLicense.setLayoutManager(new GridLayoutManager(this, 3));
        rvLlBusinessLicense.setAdapter(licenseAdapter);
        licenseAdapter.setOnItemClickListener((adapter, view, position) -> {
            pendingPhotoType = PHOTO_LICENSE;
            // A non-empty URL means a licence is already uploaded, so the tap previews it. The
            // preview result tells onActivityResult whether to clear the slot.
            if (licenseFile != null && !TextUtils.isEmpty(licenseFile.getUrl())) {
                PreviewActivity.jump(mActivity, licenseFile, REQUEST_PREVIEW_LICENSE);
            } else {
                // The chooser gets a title and a sample image URL built from the current file host
                // plus a fixed path. Its camera button goes to
                // UserSession.launchCertificateCamera.
                ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment.newInstance("营业执照",
                        AppConfig.currentFileHost + AppConfig.businessLicenseImage);
                fragment.setCameraClickListener(UserSession::launchCertificateCamera);
                fragment.show2(mActivity, getSupportFragmentManager());
            }
        });
    }

    public final void initIdCard() {
        idCardFiles = new ArrayList<>();
        for (String title : pictureTitles) {
            idCardFiles.add(new FileResult(title));
        }
        idCardAdapter = new UploadPicAdapter(idCardFiles);
        idCardRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        idCardRecyclerView.setAdapter(idCardAdapter);
        // Only positions 0 and 1 do anything. Each sets pendingPhotoType first so the later upload
        // or preview result reaches the right side.
        idCardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                pendingPhotoType = PHOTO_ID_FRONT;
                if (frontFile != null && !TextUtils.isEmpty(frontFile.getUrl())) {
                    PreviewActivity.jump(mActivity, frontFile, REQUEST_PREVIEW_ID_CARD);
                } else {
                    ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment.newInstance("人像",
                            AppConfig.currentFileHost + AppConfig.idCardFrontImage);
                    // The two sides pass different camera handlers. onActivityResult also honours
                    // a contentType of IDCardFront or IDCardBack, which picks the side over
                    // pendingPhotoType.
                    fragment.setCameraClickListener(new CompanyPhotoEnabledChooser(this));
                    fragment.show2(mActivity, getSupportFragmentManager());
                }
            } else if (position == 1) {
                pendingPhotoType = PHOTO_ID_BACK;
                if (backFile != null && !TextUtils.isEmpty(backFile.getUrl())) {
                    PreviewActivity.jump(mActivity, backFile, REQUEST_PREVIEW_ID_CARD);
                } else {
                    ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment.newInstance("国徽",
                            AppConfig.currentFileHost + AppConfig.idCardBackImage);
                    fragment.setCameraClickListener(new CompanyPhotoDisabledChooser(this));
                    fragment.show2(mActivity, getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * The warrant grid starts with one empty add tile; setWarrants rebuilds it after each upload
     * or deletion.
     */
    public final void initWarrant() {
        warrantFiles = new ArrayList<>();
        warrantFiles.add(new FileResult());
        warrantAdapter = new UploadPicAdapter(warrantFiles);
        rvWarrant.setLayoutManager(new GridLayoutManager(this, 3));
        rvWarrant.setAdapter(warrantAdapter);
        warrantAdapter.setOnItemClickListener((adapter, view, position) -> {
            pendingPhotoType = PHOTO_WARRANT;
            // A tile with a URL is an uploaded warrant and is previewed. Its index is remembered
            // so a deletion removes that same entry.
            FileResult item = warrantFiles.get(position);
            if (!TextUtils.isEmpty(item.getUrl())) {
                pendingWarrantIndex = position;
                PreviewActivity.jump(mActivity, item, REQUEST_PREVIEW_WARRANT);
            } else {
                // The index is reset so that a later preview result cannot remove an entry picked
                // for an earlier tap.
                pendingWarrantIndex = -1;
                // No camera listener is set on this chooser, unlike the licence and ID card
                // choosers.
                ChoosePictureDialogFragment.newInstance("授权书",
                        AppConfig.currentFileHost + AppConfig.companyQualificationImage)
                        .show2(mActivity, getSupportFragmentManager());
            }
        });
    }

    /** Uploaded warrant files, without the trailing "add" placeholder. */
    public final List<FileResult> getUploadedWarrants() {
        // An entry is kept only if both its id and URL are non-empty. The result is a new list, so
        // callers can change it and pass it to setWarrants.
        List<FileResult> list = new ArrayList<>();
        for (FileResult file : warrantFiles) {
            if (!TextUtils.isEmpty(file.getId()) && !TextUtils.isEmpty(file.getUrl())) list.add(file);
        }
        return list;
    }

    /** Rebuilds the warrant grid: the uploaded files plus an "add" tile while under the limit. */
    public final void setWarrants(List<FileResult> uploaded) {
        // Clearing before addAll works only because callers pass a separate list from
        // getUploadedWarrants. Passing warrantFiles itself would empty it before the copy.
        warrantFiles.clear();
        warrantFiles.addAll(uploaded);
        if (warrantFiles.size() < MAX_WARRANT) warrantFiles.add(new FileResult());
        warrantAdapter.notifyDataSetChanged();
    }

    /** Prefills the form from an earlier (e.g. rejected) company certification. */
    public final void loadCompanyInfo() {
        // The current user's detail is fetched and the form is prefilled only on success with a
        // non-null entExtInfo. Anything else leaves the form as it is, and errors go to
        // handleNetworkError.
        rxDisposable.add(ApiManager.getService().getCurrentUserDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess() && response.getData() != null
                            && response.getData().getEntExtInfo() != null) {
                        fillCompanyInfo(response.getData().getEntExtInfo());
                    }
                }, this::handleNetworkError));
    }

    /**
     * The server record overwrites every field it covers. Parts guarded by a check, such as the
     * licence image, dates and regions, are skipped when empty and keep their earlier values.
     */
    public final void fillCompanyInfo(DetailUserInfo.EntExtInfoBean info) {
        // The licence slot is filled only when an image id exists. Otherwise licenseFile stays
        // null and validateInput asks for an upload.
        if (!TextUtils.isEmpty(info.getLicenseImgId())) {
            licenseFile = new FileResult(info.getLicenseImgId(), info.getLicenseImgUrl());
            licenseFile.setTitle("（营业执照）");
            licenseAdapter.setData(0, licenseFile);
        }
        // The company section is shown even without a licence image, so the prefilled text stays
        // visible.
        llBusinessLicenseInfo.setVisibility(View.VISIBLE);
        cvCompanyName.setText(info.getName());
        cvCreditCode.setText(info.getCreditCode());
        if (!TextUtils.isEmpty(info.getEntType_())) {
            // The selection is rebuilt from the numeric type as a string code plus its display
            // text. For example, type 3 gives the code "3".
            selectedCompanyType = new DictionaryResult.Dictionary(String.valueOf(info.getEntType()), info.getEntType_());
            cvCompanyType.setText(info.getEntType_());
        }
        cvLegalPerson.setText(info.getLegalPersonName());
        cvCapital.setText(info.getRegCapital());
        // Only a positive founding date is shown and tagged. Otherwise the field keeps its empty
        // state and validateInput rejects it.
        if (info.getFoundedDate() > 0) {
            cvEstablishTime.setTag(info.getFoundedDate());
            cvEstablishTime.setText(ConversionTimeUtil.dateToString(info.getFoundedDate()));
        }
        setDate(tvCompanyStartTime, info.getEffectiveDate());
        setDate(tvCompanyEndTime, info.getExpiredDate());
        if (!TextUtils.isEmpty(info.getProvince())) {
            // The region is rebuilt only when a province code is present. The city and county
            // beans are created even if their codes are empty.
            companyAddress = new Address(new AddressBean(info.getProvince(), info.getProvince_()),
                    new AddressBean(info.getCity(), info.getCity_()),
                    new AddressBean(info.getCounty(), info.getCounty_()));
            // nonNull turns missing names into empty strings, so the joined text never contains
            // "null".
            cvCompanyAddress.setText(nonNull(info.getProvince_()) + nonNull(info.getCity_()) + nonNull(info.getCounty_()));
        }
        cvCompanyDetailAddress.setText(info.getAddress());
        cvRange.setText(info.getBizScope());
        if (!TextUtils.isEmpty(info.getBizProvince())) {
            actualAddress = new Address(new AddressBean(info.getBizProvince(), info.getBizProvince_()),
                    new AddressBean(info.getBizCity(), info.getBizCity_()),
                    new AddressBean(info.getBizCounty(), info.getBizCounty_()));
            cvActualAddress.setText(nonNull(info.getBizProvince_()) + nonNull(info.getBizCity_()) + nonNull(info.getBizCounty_()));
        }
        cvActualDetailAddress.setText(info.getBizAddress());

        // Each file group becomes a FileResult with its id and URL, then goes through setWarrants
        // so the add tile rule still applies.
        if (!ListUtil.isEmpty(info.getBizAuthzFileGidUrlList())) {
            List<FileResult> uploaded = new ArrayList<>();
            for (FileGroupResult group : info.getBizAuthzFileGidUrlList()) {
                uploaded.add(new FileResult(group.getId(), group.getUrl()));
            }
            setWarrants(uploaded);
        }

        // A non-null card shows the ID section and both sides, and sets frontFile and backFile
        // straight from the server ids and URLs.
        DetailUserInfo.EntExtInfoBean.BizIdCardInfoBean card = info.getBizIdCardInfo();
        if (card != null) {
            llIDCardInfo.setVisibility(View.VISIBLE);
            llIDCardFront.setVisibility(View.VISIBLE);
            llIDCardNegative.setVisibility(View.VISIBLE);
            frontFile = new FileResult(card.getFrontImgId(), card.getFrontImgUrl());
            frontFile.setTitle("（人像）");
            idCardAdapter.setData(0, frontFile);
            backFile = new FileResult(card.getBackImgId(), card.getBackImgUrl());
            backFile.setTitle("（国徽）");
            idCardAdapter.setData(1, backFile);
            cvName.setText(card.getName());
            cvIDCard.setText(card.getIdNo());
            // The numeric gender becomes a string code, while the nation code is used as it is.
            selectedGender = new DictionaryResult.Dictionary(String.valueOf(card.getGender()), card.getGender_());
            cvGender.setText(card.getGender_());
            selectedNation = new DictionaryResult.Dictionary(card.getNation(), card.getNation_());
            cvNation.setText(card.getNation_());
            // The birth date is tagged and formatted with no positive check, unlike the company
            // dates above.
            cvBirthday.setTag(card.getBirthDate());
            cvBirthday.setText(ConversionTimeUtil.dateToString(card.getBirthDate()));
            address = new Address(new AddressBean(card.getProvince(), card.getProvince_()),
                    new AddressBean(card.getCity(), card.getCity_()),
                    new AddressBean(card.getCounty(), card.getCounty_()));
            cvAddress.setText(nonNull(card.getProvince_()) + nonNull(card.getCity_()) + nonNull(card.getCounty_()));
            cvDetailAddress.setText(card.getAddress());
            cvIssuingAuthority.setText(card.getIdIssued());
            setDate(tvDocumentStartTime, card.getEffectiveDate());
            setDate(tvDocumentEndTime, card.getExpiredDate());
        }
    }

    public static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** Shows a timestamp and keeps it (as Long) in the view's tag, which is what gets submitted. */
    public static void setDate(TextView view, Long time) {
        // A null or non-positive time leaves the view unchanged, text and tag both. A time
        // matching LONG_TIME shows "长期" but is still tagged with LONG_TIME, so isEmpty treats it
        // as filled.
        if (time != null && time > 0) {
            view.setTag(time);
            view.setText(time == ConversionTimeUtil.LONG_TIME ? "长期" : ConversionTimeUtil.dateToString(time));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled chooser, camera or preview usually returns no intent, so nothing changes.
        if (intent == null) return;
        if (requestCode == REQUEST_CAMERA) {
            String contentType = intent.getStringExtra("contentType");
            // The camera result is read from a fixed cache file rather than from the intent, so
            // each capture replaces the last.
            String path = new File(AppDirs.internalCachePath, "pic.jpg").getAbsolutePath();
            if ("IDCardFront".equals(contentType)) {
                uploadImage(PHOTO_ID_FRONT, path);
            } else if ("IDCardBack".equals(contentType)) {
                uploadImage(PHOTO_ID_BACK, path);
            } else {
                // Without a recognised contentType, the photo goes to the slot of the last tap.
                uploadImage(pendingPhotoType, path);
            }
        } else if (requestCode == REQUEST_PICTURE) {
            // Only the first selected item is used.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            if (ListUtil.isEmpty(selectList)) return;
            LocalMedia media = selectList.get(0);
            String photoPath;
            // The compressed file is preferred, then the cropped one, then the original path, each
            // only when its path is non-empty.
            if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                photoPath = media.getCompressPath();
            } else if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                photoPath = media.getCutPath();
            } else {
                photoPath = media.getPath();
            }
            uploadImage(pendingPhotoType, photoPath);
        } else if (requestCode == REQUEST_PREVIEW_ID_CARD || requestCode == REQUEST_PREVIEW_LICENSE
                || requestCode == REQUEST_PREVIEW_WARRANT) {
            List<FileResult> list = (List<FileResult>) intent.getSerializableExtra(PreviewActivity.EXTRA_PHOTOS);
            // An empty or missing list falls back to a new FileResult, which is then judged by its
            // URL like any returned item.
            FileResult fileResult = ListUtil.isEmpty(list) ? new FileResult() : list.get(0);
            // A returned URL means the photo was kept, so every slot stays as it was.
            if (!TextUtils.isEmpty(fileResult.getUrl())) return;//未删除
            // The ID card preview code is shared by both sides, so pendingPhotoType decides which
            // side is cleared after the licence and warrant codes are checked.
            if (requestCode == REQUEST_PREVIEW_LICENSE) {
                licenseFile = null;
                licenseAdapter.setData(0, new FileResult("（营业执照）"));
            } else if (requestCode == REQUEST_PREVIEW_WARRANT) {
                List<FileResult> uploaded = getUploadedWarrants();
                // The bounds check makes a stale or -1 index remove nothing while the grid is
                // still rebuilt.
                if (pendingWarrantIndex >= 0 && pendingWarrantIndex < uploaded.size()) {
                    uploaded.remove(pendingWarrantIndex);
                }
                pendingWarrantIndex = -1;
                setWarrants(uploaded);
            } else if (pendingPhotoType == PHOTO_ID_FRONT) {
                frontFile = null;
                idCardAdapter.setData(0, new FileResult("（人像）"));
            } else if (pendingPhotoType == PHOTO_ID_BACK) {
                backFile = null;
                idCardAdapter.setData(1, new FileResult("（国徽）"));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets address results and close events reach this screen; onDestroy
        // unregisters so no event is delivered to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread because every branch updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        switch (event.what) {
            // Either of these two event codes closes the screen.
            case 17:
            case 18:
                finish();
                break;
            case ADDRESS_ID_CARD:
                // The instanceof guard ignores events with these codes that carry any other
                // payload.
                if (event.obj instanceof Address) {
                    address = (Address) event.obj;
                    cvAddress.setText(addressText(address));
                }
                break;
            case ADDRESS_COMPANY:
                if (event.obj instanceof Address) {
                    companyAddress = (Address) event.obj;
                    cvCompanyAddress.setText(addressText(companyAddress));
                }
                break;
            case ADDRESS_ACTUAL:
                if (event.obj instanceof Address) {
                    actualAddress = (Address) event.obj;
                    cvActualAddress.setText(addressText(actualAddress));
                }
                break;
        }
    }

    public static String addressText(Address a) {
        // A missing province, city or county, or a missing name, adds nothing to the text. For
        // example, a province and city with no county gives just their two names.
        return (a.getProvince() == null ? "" : nonNull(a.getProvince().getName()))
                + (a.getCity() == null ? "" : nonNull(a.getCity().getName()))
                + (a.getCounty() == null ? "" : nonNull(a.getCounty().getName()));
    }

    public final void uploadImage(int type, String path) {
        // A negative type means no slot was chosen yet, so nothing is uploaded and no progress bar
        // is shown.
        if (type < 0) return;
        // For licence and ID photos the progress bar stays up through the OCR call and is stopped
        // in its callback. For warrants, any other type or a failed upload it is stopped here.
        ProgressDialogManager.startProgressBar(this);
        UploadManager.startUpload(path, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable e) {
                ToastUtils.showShort(e.getMessage());
                ProgressDialogManager.stopProgressBar();
            }

            @Override
            public void uploadSuccess(FileResult fileResult) {
                // type is the value passed in when the upload started, so a tap during the upload
                // cannot send the result to a different slot.
                switch (type) {
                    case PHOTO_ID_FRONT:
                        // frontFile is set before OCR runs; requestFrontRecognition clears it
                        // again if recognition fails.
                        frontFile = fileResult;
                        requestFrontRecognition(fileResult);
                        break;
                    case PHOTO_ID_BACK:
                        backFile = fileResult;
                        requestBackRecognition(fileResult);
                        break;
                    case PHOTO_LICENSE:
                        licenseFile = fileResult;
                        fileResult.setTitle("（营业执照）");
                        // The licence tile is updated before OCR, so the photo stays even if
                        // recognition fails. The ID tiles are updated only after OCR succeeds.
                        licenseAdapter.setData(0, fileResult);
                        llBusinessLicenseInfo.setVisibility(View.VISIBLE);
                        requestLicenseRecognition(fileResult);
                        break;
                    case PHOTO_WARRANT:
                        ProgressDialogManager.stopProgressBar();
                        // The new file is added after the existing uploads, and setWarrants adds
                        // the add tile back while the count is still under the limit.
                        List<FileResult> uploaded = getUploadedWarrants();
                        uploaded.add(fileResult);
                        setWarrants(uploaded);
                        break;
                    default:
                        ProgressDialogManager.stopProgressBar();
                }
            }
        });
    }

    /** Business-licence OCR (Api.recognizeBusinessLicense); fills the company section. */
    public final void requestLicenseRecognition(FileResult fileResult) {
        // OCR runs on the uploaded file's id together with the session's system id.
        rxDisposable.add(ApiManager.getService().recognizeBusinessLicense(fileResult.getId(), UserSession.getSystemId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess() && response.getData() != null) {
                        fillLicenseInfo(response.getData());
                    } else {
                        // On a failed reply the licence stays uploaded and no company field is
                        // touched.
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }

    public final void fillLicenseInfo(BusinessLicensePicResult result) {
        // Recognised text overwrites anything the user already typed in these fields.
        cvCompanyName.setText(result.getCompanyName());
        cvCreditCode.setText(result.getScnShow());
        cvLegalPerson.setText(result.getLegalName());
        cvCapital.setText(result.getRegistCapital());
        cvRange.setText(result.getBusinessScope());
        cvCompanyDetailAddress.setText(result.getAddress());
        // A valid start date fills both the founding date and the business-period start.
        if (result.getStartDate() != null && result.getStartDate() > 0) {
            cvEstablishTime.setTag(result.getStartDate());
            cvEstablishTime.setText(ConversionTimeUtil.dateToString(result.getStartDate()));
            setDate(tvCompanyStartTime, result.getStartDate());
        }
        // The validity date goes through setDate, so a null or non-positive value keeps the
        // current end date.
        setDate(tvCompanyEndTime, result.getValidDate());
        // The registered address is replaced only when all three region codes are present.
        if (!TextUtils.isEmpty(result.getProvinceCode()) && !TextUtils.isEmpty(result.getCityCode())
                && !TextUtils.isEmpty(result.getCountyCode())) {
            companyAddress = new Address(new AddressBean(result.getProvinceCode(), result.getProvince()),
                    new AddressBean(result.getCityCode(), result.getCity()),
                    new AddressBean(result.getCountyCode(), result.getCounty()));
            cvCompanyAddress.setText(nonNull(result.getProvince()) + nonNull(result.getCity()) + nonNull(result.getCounty()));
        }
        // The recognized type is kept only if it matches a dictionary entry exactly.
        if (!TextUtils.isEmpty(result.getType()) && !ListUtil.isEmpty(companyTypes)) {
            // If no entry matches, selectedCompanyType and the field keep their earlier values.
            for (DictionaryResult.Dictionary type : companyTypes) {
                if (result.getType().equals(type.getText())) {
                    selectedCompanyType = type;
                    cvCompanyType.setText(type.getText());
                    break;
                }
            }
        }
    }

    /**
     * Success shows the portrait tile and the ID details. Failure or an error clears frontFile and
     * hides the portrait section, but leaves the grid tile as it was.
     */
    public final void requestFrontRecognition(FileResult fileResult) {
        rxDisposable.add(ApiManager.getService().recognizeIdCardFront(fileResult.getId(), UserSession.getSystemId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess() && response.getData() != null) {
                        fileResult.setTitle("（人像）");
                        idCardAdapter.setData(0, fileResult);
                        llIDCardFront.setVisibility(View.VISIBLE);
                        updateIdCardInfoVisibility();
                        fillFrontIdentity(response.getData());
                    } else {
                        showToast(response.getErrorMessage());
                        // Clearing frontFile makes validateInput ask for the portrait photo again.
                        frontFile = null;
                        llIDCardFront.setVisibility(View.GONE);
                        updateIdCardInfoVisibility();
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                    frontFile = null;
                    llIDCardFront.setVisibility(View.GONE);
                    updateIdCardInfoVisibility();
                }));
    }

    /**
     * Mirrors the front-side flow for the emblem side: it fills tile 1 on success, and clears
     * backFile and hides its section on failure.
     */
    public final void requestBackRecognition(FileResult fileResult) {
        rxDisposable.add(ApiManager.getService().recognizeIdCardBack(fileResult.getId(), UserSession.getSystemId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess() && response.getData() != null) {
                        fileResult.setTitle("（国徽）");
                        idCardAdapter.setData(1, fileResult);
                        llIDCardNegative.setVisibility(View.VISIBLE);
                        updateIdCardInfoVisibility();
                        fillBackIdentity(response.getData());
                    } else {
                        showToast(response.getErrorMessage());
                        backFile = null;
                        llIDCardNegative.setVisibility(View.GONE);
                        updateIdCardInfoVisibility();
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                    backFile = null;
                    llIDCardNegative.setVisibility(View.GONE);
                    updateIdCardInfoVisibility();
                }));
    }

    /**
     * The birthday text and tag come from the recognised date with no range check.
     */
    public final void fillFrontIdentity(FrontIdentityResult identityResult) {
        cvName.setText(identityResult.getName());
        cvIDCard.setText(identityResult.getIdNumber());
        cvDetailAddress.setText(identityResult.getVillage());
        cvBirthday.setText(ConversionTimeUtil.dateToString(identityResult.getDob()));
        cvBirthday.setTag(identityResult.getDob());
        // The region is replaced only when all six names and codes are present. Otherwise the text
        // is blanked but the address object keeps its earlier value.
        if (TextUtils.isEmpty(identityResult.getProvince()) || TextUtils.isEmpty(identityResult.getCity())
                || TextUtils.isEmpty(identityResult.getCounty()) || TextUtils.isEmpty(identityResult.getProvinceCode())
                || TextUtils.isEmpty(identityResult.getCityCode()) || TextUtils.isEmpty(identityResult.getCountyCode())) {
            cvAddress.setText("");
        } else {
            cvAddress.setText(identityResult.getProvince() + identityResult.getCity() + identityResult.getCounty());
            address = new Address(
                    new AddressBean(identityResult.getProvinceCode(), identityResult.getProvince()),
                    new AddressBean(identityResult.getCityCode(), identityResult.getCity()),
                    new AddressBean(identityResult.getCountyCode(), identityResult.getCounty()));
        }
        // The field is cleared first so that a sex missing from the dictionary leaves it empty for
        // validateInput to reject. selectedGender itself is not cleared.
        cvGender.setText("");
        if (!TextUtils.isEmpty(identityResult.getSex()) && !ListUtil.isEmpty(genders)) {
            for (DictionaryResult.Dictionary gender : genders) {
                if (identityResult.getSex().equals(gender.getText())) {
                    cvGender.setText(gender.getText());
                    selectedGender = gender;
                    break;
                }
            }
        }
        // Same rule for nation: the field is blanked and filled only on an exact dictionary text
        // match.
        cvNation.setText("");
        if (!TextUtils.isEmpty(identityResult.getNationality()) && !ListUtil.isEmpty(nations)) {
            for (DictionaryResult.Dictionary nation : nations) {
                if (identityResult.getNationality().equals(nation.getText())) {
                    cvNation.setText(nation.getText());
                    selectedNation = nation;
                    break;
                }
            }
        }
        // The legal person name is taken from the card only when that field is still empty.
        if (cvLegalPerson.isInputEmpty()) cvLegalPerson.setText(identityResult.getName());
    }

    public final void fillBackIdentity(BackIdentityResult identityResult) {
        // The validity dates go through setDate, so a "长期" end date round-trips through LONG_TIME.
        cvIssuingAuthority.setText(identityResult.getSignGov());
        setDate(tvDocumentStartTime, identityResult.getSignDate());
        setDate(tvDocumentEndTime, identityResult.getExpireDate());
    }

    public final void updateIdCardInfoVisibility() {
        // The shared ID info block stays visible while either side's section is visible, and hides
        // only when both are gone.
        if (llIDCardFront.getVisibility() == View.GONE && llIDCardNegative.getVisibility() == View.GONE) {
            llIDCardInfo.setVisibility(View.GONE);
        } else {
            llIDCardInfo.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isEmpty(TextView view) {
        // A view counts as filled only with both non-empty text and a Long tag. For example, text
        // "2020-01-01" with a null tag is still empty.
        return TextUtils.isEmpty(view.getText().toString()) || !(view.getTag() instanceof Long);
    }

    /**
     * Checks run in a fixed order: licence and company, then ID card, then warrants. The first
     * failure's message is returned, and null means all checks passed.
     */
    public final String validateInput() {
        if (licenseFile == null) return "请上传营业执照";
        if (cvCompanyName.isInputEmpty()) return "请输入企业名称";
        if (cvCreditCode.isInputEmpty()) return "请输入统一社会信用代码";
        // The selection must exist, not just the text, because buildRequest reads its code.
        if (selectedCompanyType == null || cvCompanyType.isInputEmpty()) return "请选择企业类型";
        if (cvLegalPerson.isInputEmpty()) return "请输入法定代表人";
        if (cvCapital.isInputEmpty()) return "请输入注册资本";
        // Both text and a Long tag are required, since buildRequest casts the tag directly.
        if (cvEstablishTime.isInputEmpty() || !(cvEstablishTime.getTag() instanceof Long)) return "请选择成立日期";
        if (isEmpty(tvCompanyStartTime) || isEmpty(tvCompanyEndTime)) return "请选择营业期限";
        // buildRequest dereferences companyAddress and actualAddress, so both must be non-null
        // before it runs.
        if (companyAddress == null || cvCompanyAddress.isInputEmpty()) return "请选择注册地址";
        if (cvCompanyDetailAddress.isInputEmpty()) return "请输入注册详细地址";
        if (cvRange.isInputEmpty()) return "请输入经营范围";
        if (actualAddress == null || cvActualAddress.isInputEmpty()) return "请选择实际经营地址";
        if (cvActualDetailAddress.isInputEmpty()) return "请输入实际经营详细地址";
        // frontFile and backFile are nulled when OCR fails or a preview deletes them, so an
        // unrecognised photo fails here.
        if (frontFile == null) return "请上传身份证（人像）";
        if (backFile == null) return "请上传身份证（国徽）";
        if (cvName.isInputEmpty()) return "请输入姓名";
        if (cvIDCard.isInputEmpty()) return "请输入身份证号";
        if (cvGender.isInputEmpty()) return "请选择性别";
        if (cvNation.isInputEmpty()) return "请选择民族";
        if (cvBirthday.isInputEmpty() || !(cvBirthday.getTag() instanceof Long)) return "请选择出生年月";
        if (cvAddress.isInputEmpty()) return "请选择地址";
        if (cvDetailAddress.isInputEmpty()) return "请输入详细地址";
        if (cvIssuingAuthority.isInputEmpty()) return "请输入签发机关";
        if (isEmpty(tvDocumentStartTime) || isEmpty(tvDocumentEndTime)) return "请选择证件有效期";
        // At least one uploaded warrant is required; the add tile does not count.
        if (getUploadedWarrants().isEmpty()) return "请上传授权书";
        return null;
    }

    /** Builds the request that FaceIdentifyActivity submits (Api.submitCompanyCertification). */
    public final CompanyCertificationRequest buildRequest() {
        CompanyCertificationRequest request = new CompanyCertificationRequest();
        // The user id comes from the current session.
        request.setUserId(UserSession.getUserInfo().getLongUserId());

        CompanyCertificationRequest.EntInfoBean ent = new CompanyCertificationRequest.EntInfoBean();
        ent.setName(cvCompanyName.getInputValue());
        ent.setCreditCode(cvCreditCode.getInputValue());
        try {
            // A code that does not parse as an int leaves entType unset instead of failing.
            ent.setEntType(Integer.parseInt(ent.getCommitEntType(selectedCompanyType)));
        } catch (NumberFormatException ignored) {
        }
        ent.setLegalPersonName(cvLegalPerson.getInputValue());
        ent.setRegCapital(cvCapital.getInputValue());
        // These casts rely on validateInput having checked that each tag is a Long.
        ent.setFoundedDate((Long) cvEstablishTime.getTag());
        ent.setEffectiveDate((Long) tvCompanyStartTime.getTag());
        ent.setExpiredDate((Long) tvCompanyEndTime.getTag());
        // Only region codes are sent; the names shown in the input views are not part of the
        // request.
        ent.setProvince(companyAddress.getProvince().getCode());
        ent.setCity(companyAddress.getCity().getCode());
        ent.setCounty(companyAddress.getCounty().getCode());
        ent.setAddress(cvCompanyDetailAddress.getInputValue());
        ent.setBizProvince(actualAddress.getProvince().getCode());
        ent.setBizCity(actualAddress.getCity().getCode());
        ent.setBizCounty(actualAddress.getCounty().getCode());
        ent.setBizAddress(cvActualDetailAddress.getInputValue());
        ent.setBizScope(cvRange.getInputValue());
        ent.setLicenseImgId(ent.getCommitLicenseImgId(licenseFile));
        // Warrant ids are sent in the order of the grid.
        List<String> warrantIds = new ArrayList<>();
        for (FileResult file : getUploadedWarrants()) {
            warrantIds.add(file.getId());
        }
        ent.setBizAuthzFileGidList(warrantIds);
        request.setEntInfo(ent);

        IdCardInfoBean card = new IdCardInfoBean();
        card.setFrontImgId(card.getCommitFrontImgId(frontFile));
        card.setBackImgId(card.getCommitBackImgId(backFile));
        card.setName(cvName.getInputValue());
        card.setIdNo(cvIDCard.getInputValue());
        card.setGender(card.getCommmitGender(selectedGender));
        card.setNation(card.getCommitNation(selectedNation));
        card.setBirthDate((Long) cvBirthday.getTag());
        card.setIdIssued(cvIssuingAuthority.getInputValue());
        card.setAddress(cvDetailAddress.getInputValue());
        // The ID card region is sent only when an Address was picked, prefilled or recognised.
        // validateInput checks only the text of cvAddress.
        if (address != null) {
            card.setProvince(address.getProvince().getCode());
            card.setCity(address.getCity().getCode());
            card.setCounty(address.getCounty().getCode());
        }
        card.setEffectiveDate((Long) tvDocumentStartTime.getTag());
        card.setExpiredDate((Long) tvDocumentEndTime.getTag());
        request.setBizIdCardInfo(card);
        return request;
    }

    public final void showDatePicker(TextView target) {
        // Each call builds a new picker. The chosen date is shown as yyyy-MM-dd and tagged with
        // its epoch milliseconds.
        datePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, (date, v) -> {
            target.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
            target.setTag(date.getTime());
        });
        datePicker.show();
    }

    /** End-date picker with the "长期" (long-term) button, like the ID card validity end. */
    public final void showEndDatePicker(TextView target) {
        // This end-date picker uses a custom layout with cancel, long-term and confirm buttons,
        // and the same date callback as showDatePicker.
        endDatePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, (date, v) -> {
            target.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
            target.setTag(date.getTime());
        }, new TimePickerBuilderHelper.onCustomLayoutClickListener() {
            @Override
            public void cancelClick(View v) {
                endDatePicker.dismiss();
            }

            @Override
            public void tvLongClick(View v) {
                target.setText("长期");
                // setDate maps this tag back to "长期" when the form is refilled from the server.
                target.setTag(ConversionTimeUtil.LONG_TIME);//东八区 9999-12-31 00:00
                endDatePicker.dismiss();
            }

            @Override
            public void finishClick(View v) {
                // returnData runs before dismiss so the selected date reaches the callback and
                // sets the text and tag.
                endDatePicker.returnData();
                endDatePicker.dismiss();
            }
        });
        endDatePicker.show();
    }

    /**
     * which picks the selection to update: 0 for company type, 1 for gender, any other value for
     * nation. For example, which = 2 sets selectedNation. An empty or null list only shows a
     * toast.
     */
    public final void showDictDialog(List<DictionaryResult.Dictionary> items, CommonInputView target, int which) {
        if (ListUtil.isEmpty(items)) {
            showToast("暂无数据");
            return;
        }
        dictDialog.setItems(items);
        dictDialog.setItemListener((dialog, position, entity) -> {
            // The picked entry is read from the same list the dialog shows, so the position
            // matches.
            DictionaryResult.Dictionary chosen = items.get(position);
            if (which == 0) selectedCompanyType = chosen;
            else if (which == 1) selectedGender = chosen;
            else selectedNation = chosen;
            target.setText(chosen.getText());
            dialog.dismiss();
        });
        dictDialog.show();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cvCompanyType) {
            showDictDialog(companyTypes, cvCompanyType, 0);
        } else if (id == R.id.cvGender) {
            showDictDialog(genders, cvGender, 1);
        } else if (id == R.id.cvNation) {
            showDictDialog(nations, cvNation, 2);
        } else if (id == R.id.cvCompanyAddress) {
            // Each address picker is opened with its own event code, and onMessageReceived routes
            // the result by that code.
            AddressActivity.startWithOnlyCity(mContext, "选择注册地址", 1, false, null, ADDRESS_COMPANY, false);
        } else if (id == R.id.cvActualAddress) {
            AddressActivity.startWithOnlyCity(mContext, "选择实际经营地址", 1, false, null, ADDRESS_ACTUAL, false);
        } else if (id == R.id.cvAddress) {
            AddressActivity.startWithOnlyCity(mContext, "选择地址", 1, false, null, ADDRESS_ID_CARD, false);
        } else if (id == R.id.cvBirthday) {
            // The birthday and founding-date fields use the same date callback as showDatePicker,
            // but write to the CommonInputView.
            datePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, (date, v) -> {
                cvBirthday.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                cvBirthday.setTag(date.getTime());
            });
            datePicker.show();
        } else if (id == R.id.cvEstablishTime) {
            datePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, (date, v) -> {
                cvEstablishTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                cvEstablishTime.setTag(date.getTime());
            });
            datePicker.show();
        } else if (id == R.id.tvDocumentStartTime) {
            showDatePicker(tvDocumentStartTime);
        } else if (id == R.id.tvDocumentEndTime) {
            showEndDatePicker(tvDocumentEndTime);
        } else if (id == R.id.tvCompanyStartTime) {
            showDatePicker(tvCompanyStartTime);
        } else if (id == R.id.tvCompanyEndTime) {
            showEndDatePicker(tvCompanyEndTime);
        } else if (id == R.id.tvSubmit) {
            // A null or empty tip means every check passed.
            String tip = validateInput();
            if (!TextUtils.isEmpty(tip)) {
                showToast(tip);
                return;
            }
            // Nothing is sent from here: the face screen verifies the legal person and then calls
            // submitCompanyCertification with this request.
            Intent intent = new Intent(this, FaceIdentifyActivity.class);
            // The request goes in the "data" extra, and the three flags and userType are passed on
            // under their own keys.
            intent.putExtra("data", buildRequest());
            intent.putExtra("verified", verified);
            intent.putExtra("authenticateIdentity", authenticateIdentity);
            intent.putExtra("faceSwitch", faceSwitch);
            intent.putExtra("userType", userType);
            startActivity(intent);
        }
    }
}
