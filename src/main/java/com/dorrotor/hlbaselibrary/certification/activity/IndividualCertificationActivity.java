/*
 * Collects a person's ID-card data for certification and hands it to FaceIdentifyActivity.
 * initView reads the launch flags, builds a two-slot picture grid (slot 0 portrait side, slot 1
 * emblem side) and prefills the form from the current user's detail fetched from the server.
 * Tapping an empty slot opens a picture chooser, and the picture that comes back through
 * onActivityResult is uploaded by uploadImage, then passed to a recognition call whose result
 * fills the form. frontFile, backFile, pendingPhotoType, selectedGender, selectedNation, address
 * and the Long tags on the date views are the shared state that onViewClicked reads to build the
 * request on submit.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.certification.model.request.IdCardInfoBean;
import com.dorrotor.hlbaselibrary.certification.model.request.IndividualCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.result.DetailUserInfo;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.model.result.BackIdentityResult;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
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

import app.net.api.ApiManager;
import app.net.api.AppConfig;
import app.certification.verify.IndividualPhotoEnabledChooser;
import app.certification.verify.IndividualPhotoDisabledChooser;
import app.user.UserSession;
import app.paths.AppDirs;

import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndividualCertificationActivity extends HLBaseActivity {

    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R2.id.cvName)
    public CommonInputView cvName;// 姓名
    @BindView(R2.id.cvIDCard)
    public CommonInputView cvIDCard;//身份证号
    @BindView(R2.id.cvGender)
    public CommonInputView cvGender;//性别
    @BindView(R2.id.cvNation)
    public CommonInputView cvNation;//民族
    @BindView(R2.id.cvBirthday)
    public CommonInputView cvBirthday;//出生年月
    @BindView(R2.id.cvAddress)
    public CommonInputView cvAddress;//地址
    @BindView(R2.id.cvDetailAddress)
    public CommonInputView cvDetailAddress;//详细地址
    @BindView(R2.id.idCardRecyclerView)
    public RecyclerView idCardRecyclerView;//身份证对应图片上传view
    @BindView(R2.id.cvIssuingAuthority)
    public CommonInputView cvIssuingAuthority;//签发机关
    @BindView(R2.id.tvDocumentStartTime)
    public TextView tvDocumentStartTime;//开始时间
    @BindView(R2.id.tvDocumentEndTime)
    public TextView tvDocumentEndTime;//结束时间
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;//下一步按钮
    @BindView(R2.id.llIDCardInfo)
    public LinearLayout llIDCardInfo;

    /**
     * Slot titles in grid order: index 0 is the portrait side and index 1 the emblem side, the
     * same positions used by the click listener, picAdapter.setData and fileList.set throughout.
     */
    public String[] pictureTitles = {"（人像）", "（国徽）"};
    public DictListBottomDialog dictDialog;

    /**
     * Filled by initGenderAndNation and left null when the dictionary is missing; the pickers show
     * these lists and fillFrontIdentity matches recognized text against them.
     */
    public List<DictionaryResult.Dictionary> genders;//性别集合
    public List<DictionaryResult.Dictionary> nations;//民族集合

    /**
     * Hold the dictionary entries whose codes are submitted; they can be set by the server load,
     * by recognition matching or by the picker dialogs, whichever ran last.
     */
    public DictionaryResult.Dictionary selectedGender;//选择的性别
    public DictionaryResult.Dictionary selectedNation;//选择的民族

    public TimePickerView startTimePicker;//开始日期选择器
    public TimePickerView endTimePicker;//结束日期选择器

    public TimePickerView birthdayPicker;//生日选择器


    public List<FileResult> fileList;//图片集合
    public UploadPicAdapter picAdapter;
    /**
     * Set as soon as an upload succeeds, before recognition runs, and cleared again when
     * recognition fails or the preview reports the picture deleted; validateInput treats null as
     * not uploaded.
     */
    public FileResult frontFile;//身份证【正面】上传成功后  保存的fileResult  （包含id）
    public FileResult backFile;//身份证【反面】上传成功后  保存的fileResult  （包含id）

    @BindView(R2.id.llIDCardFront)
    public LinearLayout llIDCardFront;
    @BindView(R2.id.llIDCardNegative)
    public LinearLayout llIDCardNegative;

    /**
     * Carries the province, city and county codes that are submitted, while cvAddress only shows
     * their names; it is replaced by the server load, by recognition or by event 1007.
     */
    public Address address;//地址

    /**
     * Stays -1 until a slot is tapped, then 0 for the portrait side or 1 for the emblem side;
     * onActivityResult (request 18) and uploadImage type 2 use it to know which side is being
     * handled.
     */
    public int pendingPhotoType = -1;

    /**
     * 是否需要身份认证
     */
    public boolean authenticateIdentity = true;
    /**
     * 是否需要人脸识别
     */
    public boolean faceSwitch = true;

    /**
     * Read from the launch intent and forwarded unchanged to FaceIdentifyActivity, as are
     * authenticateIdentity, faceSwitch and userType.
     */
    public boolean verified = true;

    public int userType;//用户类型

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_individual_certification;
    }

    @Override
    public void initView() {
        cvIDCard.setInputType(6);
        // Each extra falls back to its default (0 or true) when the caller did not supply it;
        // faceSwitch also picks the submit button's label.
        userType = getIntent().getIntExtra("userType", 0);
        authenticateIdentity = getIntent().getBooleanExtra("authenticateIdentity", true);
        verified = getIntent().getBooleanExtra("verified", true);
        faceSwitch = getIntent().getBooleanExtra("faceSwitch", true);
        tvSubmit.setText(faceSwitch ? "人脸识别" : "提交");
        // The dictionaries are loaded before any picker can open, so the gender and nation dialogs
        // read whatever lists exist at this point.
        initGenderAndNation();
        dictDialog = new DictListBottomDialog(mContext);

        // Starts with two title-only FileResult entries so the grid shows two empty slots before
        // anything is uploaded; the adapter is given this same list, so later fileList.set plus
        // notifyItemChanged updates the grid in place.
        fileList = new ArrayList<>();
        for (int i = 0; i < pictureTitles.length; i++) {
            FileResult fileResult = new FileResult();
            fileResult.setTitle(pictureTitles[i]);
            fileList.add(fileResult);
        }
        picAdapter = new UploadPicAdapter(fileList);
        idCardRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        idCardRecyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            //头像（身份证正面）
            if (position == 0) {
                // The side is recorded before either branch so that the preview result or a later
                // gallery upload knows which slot it belongs to.
                pendingPhotoType = 0;
                // A slot that already has a url opens PreviewActivity with request code 18, whose
                // result may report a deletion; a slot without one opens the picture chooser.
                if (frontFile != null && !TextUtils.isEmpty(frontFile.getUrl())) {//查看大图
                    PreviewActivity.jump(mActivity, frontFile, 18);
                } else {//跳转至上传图片
                    // The chooser gets the side's name and a sample image address built from
                    // AppConfig.currentFileHost plus the side's image path.
                    ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment.newInstance("人像", AppConfig.currentFileHost + AppConfig.idCardFrontImage);
                    // The two sides get different camera listener classes,
                    // IndividualPhotoEnabledChooser here and IndividualPhotoDisabledChooser for
                    // the emblem side, both bound to this activity.
                    fragment.setCameraClickListener(new IndividualPhotoEnabledChooser(this));
                    fragment.show2(IndividualCertificationActivity.this, getSupportFragmentManager());
                }
                //国徽（身份证反面）
            } else if (position == 1) {
                pendingPhotoType = 1;
                if (backFile != null && !TextUtils.isEmpty(backFile.getUrl())) {//查看大图
                    PreviewActivity.jump(mActivity, backFile, 18);
                } else {//跳转至上传图片
                    ChoosePictureDialogFragment fragment = ChoosePictureDialogFragment.newInstance("国徽", AppConfig.currentFileHost + AppConfig.idCardBackImage);
                    fragment.setCameraClickListener(new IndividualPhotoDisabledChooser(this));
                    fragment.show2(IndividualCertificationActivity.this, getSupportFragmentManager());
                }

            }

        });
        // Runs after the adapter is set up, because the server response writes into slots 0 and 1
        // through picAdapter.setData.
        loadIdCardInfo();
    }

    /**
     * Fetches the current user's detail on an io thread and handles it on the main thread. Only a
     * successful response that carries an ID-card record changes the screen: all three sections
     * become visible and every field, both picture slots and the address are filled. Any other
     * response leaves the form as initView built it.
     */
    public final void loadIdCardInfo() {
        rxDisposable.add(ApiManager.getService().getCurrentUserDetail()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<DetailUserInfo>>() {
                    @Override
                    public void accept(CommonResponse<DetailUserInfo> response) {
                        if (response.codeSuccess() && response.getData() != null) {
                            if (response.getData().getPerExtInfo() != null && response.getData().getPerExtInfo().getIdCardInfo() != null) {

                                llIDCardInfo.setVisibility(View.VISIBLE);
                                llIDCardFront.setVisibility(View.VISIBLE);
                                llIDCardNegative.setVisibility(View.VISIBLE);

                                DetailUserInfo.EntExtInfoBean.BizIdCardInfoBean info = response.getData().getPerExtInfo().getIdCardInfo();

                                // Built from the stored image id and url, so the slot shows the
                                // existing picture, tapping it previews instead of re-uploading,
                                // and validateInput passes without a new upload.
                                frontFile = new FileResult(info.getFrontImgId(), info.getFrontImgUrl());
                                frontFile.setTitle("（人像）");
                                picAdapter.setData(0, frontFile);

                                cvName.setText(info.getName());//设置姓名
                                cvIDCard.setText(info.getIdNo());//设置身份证号
                                //设置性别
                                selectedGender = new DictionaryResult.Dictionary(String.valueOf(info.getGender()), info.getGender_());
                                cvGender.setText(info.getGender_());

                                //设置民族
                                selectedNation = new DictionaryResult.Dictionary(info.getNation(), info.getNation_());
                                cvNation.setText(info.getNation_());

                                // Date views keep the raw value as tag for submission and the
                                // formatted text for display; onViewClicked casts these tags to
                                // Long when building the request.
                                cvBirthday.setTag(info.getBirthDate());
                                cvBirthday.setText(ConversionTimeUtil.dateToString(info.getBirthDate()));


                                // The codes go into address for submission and the names are
                                // joined into the cvAddress text.
                                address = new Address(new AddressBean(info.getProvince(), info.getProvince_())
                                        , new AddressBean(info.getCity(), info.getCity_())
                                        , new AddressBean(info.getCounty(), info.getCounty_())
                                );
                                cvAddress.setText(info.getProvince_() + info.getCity_() + info.getCounty_());
                                cvDetailAddress.setText(info.getAddress());

                                backFile = new FileResult(info.getBackImgId(), info.getBackImgUrl());
                                backFile.setTitle("（国徽）");
                                picAdapter.setData(1, backFile);

                                cvIssuingAuthority.setText(info.getIdIssued());


                                tvDocumentStartTime.setTag(info.getEffectiveDate());
                                tvDocumentEndTime.setTag(info.getExpiredDate());

                                tvDocumentStartTime.setText(ConversionTimeUtil.dateToString(info.getEffectiveDate()));
                                tvDocumentEndTime.setText(ConversionTimeUtil.dateToString(info.getExpiredDate()));

                            }
                        }
                    }
                }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every branch reads data from the intent, so a result that arrives without one is ignored
        // whatever its request code.
        if (intent != null) {
            // Request 273 comes from the chooser's own capture, which leaves the picture at a
            // fixed path, pic.jpg in the internal cache; contentType "IDCardFront" uploads it as
            // side 0, "IDCardBack" as side 1, and any other or empty value is ignored.
            if (requestCode == 273) {
                String contentType = intent.getStringExtra("contentType");
                String path = new File(AppDirs.internalCachePath, "pic.jpg").getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // 身份证正面
                        uploadImage(0, path);
                    } else if ("IDCardBack".equals(contentType)) {
                        //身份证背面
                        uploadImage(1, path);
                    }
                }
            }
            // Request 188 is a PictureSelector result; only the first item is used, and the path
            // is picked in order compressed, then cut, then original, each only when its flag is
            // set and the path is non-empty.
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                LocalMedia media = selectList.get(0);
                String photoPath;
                if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                    photoPath = media.getCompressPath();
                } else if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                    photoPath = media.getCutPath();
                } else {
                    photoPath = media.getPath();
                }
                // Type 2 leaves the choice of side to pendingPhotoType inside uploadImage.
                uploadImage(2, photoPath);
            }
            // Request 18 is the PreviewActivity result. An empty list or an entry with an empty
            // url counts as a deletion: the side's stored file is cleared, so validateInput asks
            // for a new upload, and the slot gets a blank entry with that side's title. An entry
            // with a url leaves everything as it was.
            if (requestCode == 18) {
                List<FileResult> list = (List<FileResult>) intent.getSerializableExtra("extra_photos");
                FileResult fileResult;
                if (ListUtil.isEmpty(list)) {
                    fileResult = new FileResult();
                } else {
                    fileResult = list.get(0);
                }
                if (pendingPhotoType == 0) {
                    if (TextUtils.isEmpty(fileResult.getUrl())) {//已删除
                        frontFile = null;
                        fileResult.setTitle("（人像）");
                        picAdapter.setData(0, fileResult);
                    }
                } else if (pendingPhotoType == 1) {
                    if (TextUtils.isEmpty(fileResult.getUrl())) {//已删除
                        backFile = null;
                        fileResult.setTitle("（国徽）");
                        picAdapter.setData(1, fileResult);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so onMessageReceived only receives
        // events while the activity exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 事件解析
     */
    @SuppressWarnings(value = {"ConstantConditions", "unused"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Runs on the main thread. Events 17 and 18 both close the screen; 1007 carries the
        // Address chosen in AddressActivity, which onViewClicked starts with that same number.
        switch (event.what) {
            case 17:
                finish();
                break;
            case 18:
                finish();
                break;
            case 1007://地址返回
                address = (Address) event.obj;
                // The codes stay in address for submission; the view shows only the three names
                // joined together.
                cvAddress.setText(address.getProvince().getName() + address.getCity().getName() + address.getCounty().getName());
                break;
        }
    }

    /**
     * 初始化性别和民族信息
     */
    public final void initGenderAndNation() {
        // Looks up the "Gender" and "Nationality" dictionaries; a missing one leaves its list
        // null, which fillFrontIdentity checks with ListUtil.isEmpty and which the picker dialogs
        // receive as is.
        DictionaryResult result = DictHelper.getInstance().get("Gender");
        if (result != null) {
            genders = result.getItems();
        }
        DictionaryResult nationResult = DictHelper.getInstance().get("Nationality");
        if (nationResult != null) {
            nations = nationResult.getItems();
        }
    }

    /**
     * 根据上传成功后返回的fileResult和本地路径进行图片识别
     *
     * @param fileResult 上传成功后的fileResult     包含url和id
     * @param path       本地路径
     */
    public final void requestFrontRecognition(FileResult fileResult, String path) {
        // Sends the uploaded file's id and the system id for recognition, with the response
        // handled on the main thread. Success puts the file into slot 0, shows the front section
        // and fills the fields; a failed response or network error clears frontFile and hides the
        // front section, so the user must upload again. A null fileResult makes no request.
        if (fileResult != null) {
            rxDisposable.add(ApiManager.getService().recognizeIdCardFront(fileResult.getId(), UserSession.getSystemId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Closes the progress bar opened by uploadImage; the error callback closes
                        // it too, so every outcome ends it.
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            fileResult.setTitle("（人像）");
                            fileList.set(0, fileResult);
                            picAdapter.notifyItemChanged(0);
                            llIDCardFront.setVisibility(View.VISIBLE);
                            // Called after each change to a side section so that the ID-info block
                            // hides only when both side sections are gone.
                            updateIdCardInfoVisibility();
                            fillFrontIdentity(response.getData());
                        } else {
                            showToast(response.getErrorMessage());
                            llIDCardFront.setVisibility(View.GONE);
                            updateIdCardInfoVisibility();
                            frontFile = null;
                        }
                    }, throwable -> {
                        handleNetworkError(throwable);
                        frontFile = null;
                        llIDCardFront.setVisibility(View.GONE);
                        updateIdCardInfoVisibility();
                        ProgressDialogManager.stopProgressBar();
                    }));
        }
    }

    /**
     * Mirrors requestFrontRecognition for the emblem side: slot 1, llIDCardNegative, backFile and
     * fillBackIdentity take the place of their portrait-side counterparts.
     */
    public final void requestBackRecognition(FileResult fileResult, String path) {
        if (fileResult != null) {
            rxDisposable.add(ApiManager.getService().recognizeIdCardBack(fileResult.getId(), UserSession.getSystemId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            fileResult.setTitle("（国徽）");
                            fileList.set(1, fileResult);
                            picAdapter.notifyItemChanged(1);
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
                        handleNetworkError(throwable);
                        llIDCardNegative.setVisibility(View.GONE);
                        updateIdCardInfoVisibility();
                        backFile = null;
                        ProgressDialogManager.stopProgressBar();
                    }));
        }
    }

    /**
     * 根据图片识别的信息     填充身份证正面页面   （人像面）
     *
     * @param identityResult 图片识别的信息
     */
    public final void fillFrontIdentity(FrontIdentityResult identityResult) {
        // Name, ID number and detailed address are taken as recognized; the gender and nation
        // texts set here are then cleared or confirmed by the dictionary matching below.
        cvName.setText(identityResult.getName());//设置姓名
        cvIDCard.setText(identityResult.getIdNumber());//设置身份证号
        cvGender.setText(identityResult.getSex());//设置性别
        cvNation.setText(identityResult.getNationality());//设置民族
        cvDetailAddress.setText(identityResult.getVillage());//设置详细地址
        cvBirthday.setText(ConversionTimeUtil.dateToString(identityResult.getDob()));
        cvBirthday.setTag(identityResult.getDob());
        // The region is applied only when all three names and all three codes are non-empty; if
        // any is empty the address text is cleared while the address field keeps whatever it held
        // before.
        if (TextUtils.isEmpty(identityResult.getProvince())||TextUtils.isEmpty(identityResult.getCity())||TextUtils.isEmpty(identityResult.getCounty())
        ||TextUtils.isEmpty(identityResult.getProvinceCode())||TextUtils.isEmpty(identityResult.getCityCode())||TextUtils.isEmpty(identityResult.getCountyCode())
        ){
            cvAddress.setText("");
        }else {
            cvAddress.setText(identityResult.getProvince() + identityResult.getCity() + identityResult.getCounty());//设置省市区
            // The recognized region replaces an address already set (loaded from the server or
            // picked by the user), so the submitted codes match the text shown.
            address = new Address(
                    new AddressBean(identityResult.getProvinceCode(), identityResult.getProvince()),
                    new AddressBean(identityResult.getCityCode(), identityResult.getCity()),
                    new AddressBean(identityResult.getCountyCode(), identityResult.getCounty())
            );
        }
        // An empty recognized sex or a missing dictionary clears the text. Otherwise the first
        // entry whose text equals the recognized sex becomes selectedGender; for a dictionary [A,
        // B] whose B text matches, selectedGender becomes B and the loop stops. With no match the
        // raw text set above stays and selectedGender is left unchanged.
        if (TextUtils.isEmpty(identityResult.getSex())||ListUtil.isEmpty(genders)){
            cvGender.setText("");
        }else {
            for (DictionaryResult.Dictionary gender : this.genders) {
                if (identityResult.getSex().equals(gender.getText())) {
                    cvGender.setText(identityResult.getSex());//设置性别
                    selectedGender = gender;
                    break;
                }
            }
        }

        // Same matching as for gender, against the nations list, setting selectedNation on the
        // first entry whose text equals the recognized nationality.
        if (TextUtils.isEmpty(identityResult.getNationality())||ListUtil.isEmpty(nations)){
            cvNation.setText("");
        }else {
            for (DictionaryResult.Dictionary nation : this.nations) {
                if (identityResult.getNationality().equals(nation.getText())) {
                    cvNation.setText(identityResult.getNationality());
                    selectedNation = nation;
                    break;
                }
            }
        }

    }

    /**
     * The issuing authority is always overwritten, even with an empty value, but each date is
     * applied only when it is non-null and above zero; otherwise the earlier text and tag, from
     * the server or a picker, stay in place.
     */
    public final void fillBackIdentity(BackIdentityResult identityResult) {
        cvIssuingAuthority.setText(identityResult.getSignGov());
        if (identityResult.getSignDate() != null && identityResult.getSignDate() > 0) {
            tvDocumentStartTime.setText(ConversionTimeUtil.dateToString(identityResult.getSignDate()));
            tvDocumentStartTime.setTag(identityResult.getSignDate());
        }
        if (identityResult.getExpireDate() != null && identityResult.getExpireDate() > 0) {
            tvDocumentEndTime.setText(ConversionTimeUtil.dateToString(identityResult.getExpireDate()));
            tvDocumentEndTime.setTag(identityResult.getExpireDate());
        }

    }

    /**
     * Opens the progress bar and uploads the file at path. A failure shows the error message,
     * closes the bar and leaves the stored files as they were. On success the file is stored for
     * its side before recognition starts, so a recognition failure can clear it again; the bar is
     * then closed by the recognition callbacks.
     */
    public final void uploadImage(int type, String path) {
        ProgressDialogManager.startProgressBar(this);
        UploadManager.startUpload(path, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable e) {
                ToastUtils.showShort(e.getMessage());
                ProgressDialogManager.stopProgressBar();
            }

            @Override
            public void uploadSuccess(FileResult fileResult) {
                if (type == 0) {//正面
                    frontFile = fileResult;
                    requestFrontRecognition(fileResult, path);

                } else if (type == 1) {//反面
                    backFile = fileResult;
                    requestBackRecognition(fileResult, path);
                } else {//未指定的    根据当前点击的是人像面还是国徽面而定
                    if (pendingPhotoType == 0) {
                        frontFile = fileResult;
                        requestFrontRecognition(fileResult, path);
                    } else {
                        backFile = fileResult;
                        requestBackRecognition(fileResult, path);
                    }
                }
            }
        });
    }

    /**
     * 如果身份证图片都没有上传   那么身份证字段页面也不显示
     */
    public final void updateIdCardInfoVisibility() {
        // Only GONE counts as hidden, so a section that is INVISIBLE still keeps the ID-info block
        // shown.
        if (llIDCardFront.getVisibility() == View.GONE && llIDCardNegative.getVisibility() == View.GONE) {
            llIDCardInfo.setVisibility(View.GONE);
        } else {
            llIDCardInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the message for the first failed check, in this order, or null when all pass; the
     * caller tests the result with TextUtils.isEmpty. The address and validity checks look at the
     * displayed text, not at the address field or the date tags.
     */
    public final String validateInput() {
        if (frontFile == null) return "请上传身份证（人像）";
        if (backFile == null) return "请上传身份证（国徽）";
        if (cvName.isInputEmpty()) return "请输入姓名";
        if (cvIDCard.isInputEmpty()) return "请输入身份证号";
        if (cvGender.isInputEmpty()) return "请选择性别";
        if (cvNation.isInputEmpty()) return "请选择民族";
        if (cvBirthday.isInputEmpty()) return "请选择出生年月";
        if (cvAddress.isInputEmpty()) return "请选择地址";
        if (cvDetailAddress.isInputEmpty()) return "请输入详细地址";
        if (cvIssuingAuthority.isInputEmpty()) return "请输入签发机关";
        if (TextUtils.isEmpty(tvDocumentStartTime.getText().toString()) || TextUtils.isEmpty(tvDocumentEndTime.getText().toString()))
            return "请选择证件有效期";
        return null;
    }


    /**
     * One handler serves all seven views listed in the annotation and branches on the view id.
     */
    @OnClick({R2.id.tvDocumentStartTime, R2.id.tvDocumentEndTime, R2.id.tvSubmit, R2.id.cvGender, R2.id.cvNation, R2.id.cvAddress, R2.id.cvBirthday})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvDocumentStartTime) {//证件有效期开始时间
            // Each tap builds a new picker; a selection writes the date as yyyy-MM-dd text and its
            // epoch milliseconds as the tag read on submit.
            startTimePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvDocumentStartTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    tvDocumentStartTime.setTag(date.getTime());
                }
            });
            startTimePicker.show();
        } else if (id == R.id.tvDocumentEndTime) {//证件有效期限
            // The end-date picker uses a custom layout with three actions: cancel only dismisses,
            // the long-term button writes fixed text and tag, and finish calls returnData so the
            // chosen date reaches onTimeSelect before the picker is dismissed.
            endTimePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext
                    , new TimePickerBuilderHelper.onTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvDocumentEndTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    tvDocumentEndTime.setTag(date.getTime());
                }
            }, new TimePickerBuilderHelper.onCustomLayoutClickListener() {
                @Override
                public void cancelClick(View v) {
                    endTimePicker.dismiss();
                }

                @Override
                public void tvLongClick(View v) {
                    tvDocumentEndTime.setText("长期");
                    tvDocumentEndTime.setTag(253402185600000L);//东八区 9999-12-31 00:00
                    endTimePicker.dismiss();
                }

                @Override
                public void finishClick(View v) {
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                }
            });
            endTimePicker.show();

        } else if (id == R.id.tvSubmit) {//下一步按钮
            // A null or empty message means every check passed and the request can be built; any
            // other message is shown as a toast and nothing is sent.
            String tip = validateInput();
            if (TextUtils.isEmpty(tip)) {
                IndividualCertificationRequest certificationRequest = new IndividualCertificationRequest();
                certificationRequest.setUserId(UserSession.getUserInfo().getLongUserId());//设置用户id
                IdCardInfoBean idCardInfoBean = new IdCardInfoBean();
                // The image ids, nation and gender codes are derived by IdCardInfoBean's own
                // helper methods from the stored FileResult and dictionary entries.
                idCardInfoBean.setBackImgId(idCardInfoBean.getCommitBackImgId(backFile));//设置身份证背面id
                // These casts expect the tags to hold Long values, as set by the pickers
                // (date.getTime()), the long-term button, recognition or the server load.
                idCardInfoBean.setBirthDate((Long)cvBirthday.getTag());//出生年月
                idCardInfoBean.setEffectiveDate((Long) tvDocumentStartTime.getTag());//证件开始日期
                idCardInfoBean.setExpiredDate((Long) tvDocumentEndTime.getTag());//证件结束日期
                idCardInfoBean.setFrontImgId(idCardInfoBean.getCommitFrontImgId(frontFile));//设置身份证人像面id
                idCardInfoBean.setNation(idCardInfoBean.getCommitNation(selectedNation));//民族
                idCardInfoBean.setGender(idCardInfoBean.getCommmitGender(selectedGender));//性别
                idCardInfoBean.setIdNo(cvIDCard.getInputValue());//设置身份证号
                idCardInfoBean.setName(cvName.getInputValue());//设置姓名
                idCardInfoBean.setIdIssued(cvIssuingAuthority.getInputValue());//签发机关
                idCardInfoBean.setAddress(cvDetailAddress.getInputValue());//详细地址
                // When no address was ever set, province, city and county are left unset in the
                // request.
                if (address != null) {
                    idCardInfoBean.setProvince(address.getProvince().getCode());//省的code
                    idCardInfoBean.setCity(address.getCity().getCode());//市的code
                    idCardInfoBean.setCounty(address.getCounty().getCode());//县的code
                }
                certificationRequest.setIdCardInfo(idCardInfoBean);
                //跳转人脸识别界面
                Intent intent = new Intent(this, FaceIdentifyActivity.class);
                intent.putExtra("data", certificationRequest);
                intent.putExtra("verified", verified);
                intent.putExtra("authenticateIdentity", authenticateIdentity);
                intent.putExtra("faceSwitch", faceSwitch);
                intent.putExtra("userType", userType);
                startActivity(intent);
            } else {
                showToast(tip);
            }

        } else if (id == R.id.cvGender) {//选择性别
            // The one shared dialog is given the gender list and a new listener on every tap, so
            // the chosen position indexes the same list that was shown; the nation branch below
            // does the same with nations.
            dictDialog.setItems(genders);
            dictDialog.setItemListener((dialog, position, entity) -> {//回调
                selectedGender = genders.get(position);
                cvGender.setText(selectedGender.getText());
                dialog.dismiss();
            });
            dictDialog.show();
        } else if (id == R.id.cvNation) {//选择民族
            dictDialog.setItems(nations);
            dictDialog.setItemListener((dialog, position, entity) -> {//回调
                selectedNation = nations.get(position);
                cvNation.setText(selectedNation.getText());
                dialog.dismiss();
            });
            dictDialog.show();
        } else if (id == R.id.cvAddress) {
            // The chosen address does not come back through onActivityResult but as MessageEvent
            // 1007, handled in onMessageReceived.
            AddressActivity.startWithOnlyCity(mContext, "选择地址", 1, false, null, 1007, false);
        } else if (id == R.id.cvBirthday) {
            // Works like the validity-date pickers: the chosen date becomes yyyy-MM-dd text and
            // its milliseconds become the tag submitted as the birth date.
            birthdayPicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    cvBirthday.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    cvBirthday.setTag(date.getTime());
                }
            });
            birthdayPicker.show();
        }
    }

}
