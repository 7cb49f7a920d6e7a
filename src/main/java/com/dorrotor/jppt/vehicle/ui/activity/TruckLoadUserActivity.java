/*
 * Collects a borrower's personal details for a truck application. It shows ID-card data loaded
 * from the server and lets the user fill in education, native place, both residence-book pages,
 * living address, marital status and retired-soldier status, with a certificate photo for each
 * status. initView reads the intent extras, builds the photo grids and then calls loadDetail,
 * whose response is passed to fillDetail. Photo picks share the photoType field: a grid click sets
 * it, the picker or preview result arrives in onActivityResult, and the callback in uploadPhoto
 * uses photoType to pick the slot that gets the file. Leaving the screen runs saveOrExit, which
 * stores a draft with finishSubmit false, while the submit button validates first and sends
 * finishSubmit true.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.certification.model.result.DetailUserInfo;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.model.request.LoadUserRequest;
import com.dorrotor.jppt.vehicle.model.result.LoadUserDetailInfo;
import com.dorrotor.jppt.vehicle.model.result.LoadUserInfo;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货车认证 本人信息
 */
public class TruckLoadUserActivity extends TruckBaseActivity {

  /**
   * Id of an existing record, from the "id" extra. When it is empty, loadDetail fetches nothing
   * and both requests are sent without an id.
   */
  public String recordId;
  public String applyId;
  /**
   * saveOrExit saves a draft only when this equals "0". Any other value, null included, makes
   * leaving the screen simply finish.
   */
  public String infoFlagCode;
  /**
   * Taken from the "canEdit" extra, which defaults to true when absent. When false, leaving the
   * screen skips the draft save.
   */
  public boolean canEdit;
  @BindView(R2.id.cv_phone)
  public CommonInputView cvPhone;
  @BindView(R2.id.ll_ID_card_front)
  public LinearLayout llIDCardFront;
  /**
   * Two-slot grid for the ID card. fillDetail fills it with setData at positions 0 and 1, and it
   * has no click listener, so these photos cannot be changed here.
   */
  public UploadPicAdapter idCardAdapter;
  /**
   * initView makes one placeholder slot per title, so index 0 is the portrait side and index 1 is
   * the emblem side.
   */
  public String[] idCardTitles = new String[]{"（人像）","（国徽）"};
  public List<FileResult> idCardPics;
  @BindView(R2.id.cv_name)
  public CommonInputView cvName;
  @BindView(R2.id.cv_ID_card)
  public CommonInputView cvIDCard;
  @BindView(R2.id.cv_gender)
  public CommonInputView cvGender;//性别
  @BindView(R2.id.cv_nation)
  public CommonInputView cvNation;//民族
  @BindView(R2.id.cv_birthday)
  public CommonInputView cvBirthday;//出生日期
  @BindView(R2.id.cv_address)
  public CommonInputView cvAddress;//身份证地址
  @BindView(R2.id.cv_detail_address)
  public CommonInputView cvDetailAddress;
  @BindView(R2.id.ll_ID_card_negative)
  public LinearLayout llIDCardNegative;
  @BindView(R2.id.cv_issuing_authority)
  public CommonInputView cvIssuingAuthority;
  @BindView(R2.id.tv_document_start_time)
  public TextView tvDocumentStartTime;
  @BindView(R2.id.tv_document_end_time)
  public TextView tvDocumentEndTime;
  @BindView(R2.id.cv_education)
  public CommonInputView cvEducation;
  @BindView(R2.id.cv_native_place)
  public CommonInputView cvNativePlace;

  /**
   * Index 0 is the residence-book home page and index 1 is the personal page. These positions must
   * match photoType 0 and 1, preview request codes 19 and 20, and the indices used in uploadPhoto
   * and onActivityResult.
   */
  public UploadPicAdapter residenceAdapter;
  public String[] residenceTitles = new String[]{"（首页）","（个人页）"};
  public List<FileResult> residenceList;
  @BindView(R2.id.cv_live_address)
  public CommonInputView cvLiveAddress;
  @BindView(R2.id.cv_live_detail_address)
  public CommonInputView cvLiveDetailAddress;
  @BindView(R2.id.cv_marriage)
  public CommonInputView cvMarriage;
  @BindView(R2.id.cv_soldier)
  public CommonInputView cvSoldier;
  @BindView(R2.id.tv_submit)
  public TextView tvSubmit;
  @BindView(R.id.toolbar)
  public HLCommonToolbar toolbar;
  /**
   * One bottom dialog is shared by the education, marital-status and retired-soldier pickers. Each
   * click replaces its items and its listener before showing it.
   */
  public DictListBottomDialog dictDialog;
  /**
   * Set either by the education picker or by fillDetail. Its id is sent as the education code.
   */
  public DictionaryResult.Dictionary education;
  /**
   * Null means the slot has no uploaded file. validateForm rejects a submit while either residence
   * page is null, and a preview deletion sets the page back to null.
   */
  public FileResult residenceHomePage;
  public FileResult residencePersonalPage;
  /**
   * Living address. It is set by fillDetail or by the address screen's 1007 event, and its
   * province, city and county codes go into the request.
   */
  public Address address;
  /**
   * An id of "1" shows the marriage-certificate card and makes validateForm require marriageCert.
   * retiredSoldierFlag works the same way for soldierCert.
   */
  public DictionaryResult.Dictionary maritalStatus;
  public DictionaryResult.Dictionary retiredSoldierFlag;
  /**
   * Built from the loaded ID card for display only. Neither request reads these two fields.
   */
  public FileResult idCardFront;
  public FileResult idCardBack;
  public UploadPicAdapter marriageAdapter;
  @BindView(2131361962)
  public CardView cdMarriage;
  @BindView(2131362652)
  public RecyclerView rvMarriage;
  public List<FileResult> marriageList;
  public UploadPicAdapter soldierAdapter;
  public List<FileResult> soldierList;
  @BindView(2131361963)
  public CardView cdSoldier;
  @BindView(2131362660)
  public RecyclerView rvSoldier;
  /**
   * Null until an upload succeeds or fillDetail finds a certificate in the loaded list. A deletion
   * in preview sets it back to null.
   */
  public FileResult marriageCert;
  public FileResult soldierCert;
  @BindView(2131362656)
  public RecyclerView rvRegisteredResidence;
  @BindView(2131362649)
  public RecyclerView rvIdCard;
  /**
   * Tells uploadPhoto which slot a finished upload belongs to: 0 home page, 1 personal page, 2
   * marriage, 3 soldier. Any other value, such as the initial -1, matches no branch, so the
   * uploaded file is not stored anywhere.
   */
  public int photoType = -1;

  /**
   * The extra keys written here are the ones initView reads back, so both places must use the same
   * names.
   */
  public static void launch(Context context,String id,String applyId,boolean canEdit,String infoFlagCode) {
    Intent intent = new Intent(context,TruckLoadUserActivity.class);
    intent.putExtra("id",id);
    intent.putExtra("applyId",applyId);
    intent.putExtra("canEdit",canEdit);
    intent.putExtra("infoFlagCode",infoFlagCode);
    context.startActivity(intent);
  }

  /**
   * With infoFlagCode "0" and canEdit true, it sends a partial draft and closes only after a
   * reply; otherwise it closes at once. For example, infoFlagCode "1" finishes with no request.
   * Every optional value goes through a null check, because a draft can be saved before the user
   * has chosen anything.
   */
  public final void saveOrExit() {
    if (!"0".equals(infoFlagCode)||!canEdit){
      finish();
    }else{
      ProgressDialogManager.startProgressBar(mContext);
      LoadUserRequest request = new LoadUserRequest();
      request.setApplyId(applyId);
      request.setUid(UserSession.getUserInfo().getUserId());
      request.setAddress(cvLiveDetailAddress.getInputValue());
      // The draft save sends residenceHomePage, residencePersonalPage, address and education only
      // when they are set; fillDetail sets them only when the detail has an infoDto.
      request.setCensusHomePageId(residenceHomePage!=null?residenceHomePage.getId():null);
      request.setCensusTargetId(residencePersonalPage!=null?residencePersonalPage.getId():null);
      // Without a chosen address, the province, city and county codes are left out of the draft.
      if (address!=null){
        request.setCity(address.getCity().getCode());
        request.setCounty(address.getCounty().getCode());
        request.setProvince(address.getProvince().getCode());
      }
      request.setEducationCode(education!=null?education.getId():null);
      request.setFinishSubmit(false);
      // An empty recordId leaves the id unset, so the server receives the draft without a record
      // id.
      if (!TextUtils.isEmpty(recordId)){
        request.setId(recordId);
      }
      // maritalStatus and retiredSoldierFlag may still be unset when the draft is saved.
      if (maritalStatus!=null&&"1".equals(maritalStatus.getId())&&marriageCert!=null&&!TextUtils.isEmpty(marriageCert.getId())){
        List<String> list = new ArrayList<>();
        list.add(marriageCert.getId());
        request.setMarriedCertGidList(list);
      }
      if (retiredSoldierFlag!=null&&"1".equals(retiredSoldierFlag.getId())&&soldierCert!=null&&!TextUtils.isEmpty(soldierCert.getId())){
        List<String> list = new ArrayList<>();
        list.add(soldierCert.getId());
        request.setRetiredSoldierGidList(list);
      }
      if (maritalStatus!=null&&!TextUtils.isEmpty(maritalStatus.getId())){
        request.setMaritalStatusCode(maritalStatus.getId());
      }
      request.setOriginPlace(cvNativePlace.getInputValue());
      if (retiredSoldierFlag!=null&&!TextUtils.isEmpty(retiredSoldierFlag.getId())){
        request.setRetiredSoldierFlagCode(retiredSoldierFlag.getId());
      }

      // The screen closes after a successful response, and event 41 is posted first. A non-success
      // response shows its error message and keeps the screen open so the user can retry.
      rxDisposable.add(VehicleApiManager.getApi().upsertLoanPersonInfo(request).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<CommonResponse>() {
            @Override public void accept(CommonResponse response) throws Exception {
              ProgressDialogManager.stopProgressBar();
              if (response.codeSuccess()){
                EventBus.getDefault().post(new MessageEvent(41));
                finish();
              }else{
                showSaveErrorToast(response.getErrorMessage());
              }

            }
          }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
              // An error thrown by the request also closes the screen, so a network failure still
              // lets the user leave, but the draft is not stored.
              finish();
            }
          }));
    }
  }

  /**
   * Returns before the request when there is no record id, so a new record starts from the empty
   * placeholders built in initView.
   */
  public final void loadDetail() {
    if (TextUtils.isEmpty(recordId)){
      return;
    }
    ProgressDialogManager.startProgressBar(mContext);
    // A failed request goes to the application's RxJava error handler, which stops the progress
    // bar and shows the error.
    rxDisposable.add(VehicleApiManager.getApi().getLoanPersonDetail(recordId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<CommonResponse<LoadUserDetailInfo>>() {
          @Override public void accept(CommonResponse<LoadUserDetailInfo> response) throws Exception {
            ProgressDialogManager.stopProgressBar();
            // Both a success code and non-null data are needed to fill the form. Otherwise the
            // server message is shown and the form stays as initView left it.
            if (response.codeSuccess()&&response.getData()!=null){
              showLoadUserDetail(
                  response.getData());
            }else{
              showLoadErrorToast(response.getErrorMessage());
            }
          }
        }));
  }

  /**
   * Reads the extras first and builds the photo grids before calling loadDetail, because
   * fillDetail writes into these adapters through setData.
   */
  @Override public void initView() {

    // Toolbar back and the system back key both run saveOrExit, so either way of leaving may save
    // a draft.
    toolbar.setLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        saveOrExit();
      }
    });

    recordId = getIntent().getStringExtra("id");
    applyId = getIntent().getStringExtra("applyId");
    infoFlagCode = getIntent().getStringExtra("infoFlagCode");
    canEdit = getIntent().getBooleanExtra("canEdit",true);
    // The submit button is hidden when the screen is read-only, which leaves back as the only
    // action.
    tvSubmit.setVisibility(getIntent().getBooleanExtra("canEdit",true)?View.VISIBLE:View.GONE);

    dictDialog = new DictListBottomDialog(mContext);


    // 身份证正反面
    idCardPics = new ArrayList<>();
    for (int i = 0; i < idCardTitles.length; i++) {
      FileResult fileResult = new FileResult();
      fileResult.setTitle(idCardTitles[i]);
      idCardPics.add(fileResult);
    }
    idCardAdapter = new UploadPicAdapter(idCardPics);
    // Three columns, so each two-slot or one-slot grid fits in a single row.
    rvIdCard.setLayoutManager(new GridLayoutManager(this,3));
    rvIdCard.setAdapter(idCardAdapter);

    //户口本
    residenceList = new ArrayList<>();
    for (int i = 0; i < residenceTitles.length; i++) {
      FileResult fileResult = new FileResult();
      fileResult.setTitle(residenceTitles[i]);
      residenceList.add(fileResult);
    }
    residenceAdapter = new UploadPicAdapter(residenceList);
    rvRegisteredResidence.setLayoutManager(new GridLayoutManager(this,3));
    rvRegisteredResidence.setAdapter(residenceAdapter);

    residenceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      // Position 0 is the home page and any other position is the personal page. photoType is set
      // before the preview or chooser opens so that the later upload lands in the right slot.
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        /**
         * 0  户口本首页
         * 1  户口本个人页
         */

        switch (position){

          case 0:
            photoType = 0;
            // A page counts as uploaded when its URL is non-empty. It then opens in preview with
            // request code 19, which onActivityResult handles for deletion.
            if (residenceHomePage!=null&&!TextUtils.isEmpty(residenceHomePage.getUrl())) {
              //已经上传 执行预览逻辑
              PreviewActivity.jump(homePagePreviewActivity(),residenceHomePage,19);

            } else {
              //选择照片
              ChoosePictureDialogFragment.newInstance("户口本（首页）", AppConfig.currentFileHost+"shilitu/che/hkbsy.png")
                  .show2(homePageChooseActivity(),getSupportFragmentManager());
            }
            break;

          default:
            photoType = 1;
            if (residencePersonalPage!=null&&!TextUtils.isEmpty(residencePersonalPage.getUrl())) {
              //已经上传 执行预览逻辑
              PreviewActivity.jump(personalPagePreviewActivity(),residencePersonalPage,20);

            } else {
              //选择照片
              ChoosePictureDialogFragment.newInstance("户口本（个人页）", AppConfig.currentFileHost+"shilitu/che/hkbgry.png")
                  .show2(personalPageChooseActivity(),getSupportFragmentManager());
            }

            break;
        }

      }
    });


    //结婚证
    marriageList = new ArrayList<>();
    // Single placeholder with no title. marriageCert replaces it at index 0 after an upload.
    for (int i = 0; i < 1; i++) {
      FileResult fileResult = new FileResult();
      marriageList.add(fileResult);
    }
    marriageAdapter = new UploadPicAdapter(marriageList);
    rvMarriage.setLayoutManager(new GridLayoutManager(this,3));
    rvMarriage.setAdapter(marriageAdapter);

    marriageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the marriage slot for uploadPhoto, then previews an uploaded certificate with
        // request code 21 or opens the chooser.
        photoType = 2;
        if (marriageCert!=null&&!TextUtils.isEmpty(marriageCert.getUrl())) {
          //已经上传 执行预览逻辑
          PreviewActivity.jump(marriagePreviewActivity(),marriageCert,21);

        } else {
          //选择照片
          ChoosePictureDialogFragment.newInstance("结婚证", AppConfig.currentFileHost+"shilitu/che/jhz.png")
              .show2(marriageChooseActivity(),getSupportFragmentManager());
        }
      }
    });


    //退役军人证明
    soldierList = new ArrayList<>();
    for (int i = 0; i < 1; i++) {
      FileResult fileResult = new FileResult();
      soldierList.add(fileResult);
    }
    soldierAdapter = new UploadPicAdapter(soldierList);
    rvSoldier.setLayoutManager(new GridLayoutManager(this,3));
    rvSoldier.setAdapter(soldierAdapter);

    soldierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the soldier slot for uploadPhoto, then previews an uploaded certificate with
        // request code 22 or opens the chooser.
        photoType = 3;
        if (soldierCert!=null&&!TextUtils.isEmpty(soldierCert.getUrl())) {
          //已经上传 执行预览逻辑
          PreviewActivity.jump(soldierPreviewActivity(),soldierCert,22);

        } else {
          //选择照片
          ChoosePictureDialogFragment.newInstance("退役军人证明", AppConfig.currentFileHost+"shilitu/che/tyjrzm.png")
              .show2(soldierChooseActivity(),getSupportFragmentManager());
        }
      }
    });

    //加载详情
    loadDetail();
  }


  /**
   * Shows a progress bar while the file at path uploads. On success it stores the returned
   * FileResult in the field, list index and adapter row chosen by photoType. For example,
   * photoType 1 sets residencePersonalPage, gives it the title "（个人页）", puts it at residenceList
   * index 1 and refreshes row 1.
   */
  public final void uploadPhoto(String path) {
    ProgressDialogManager.startProgressBar(mActivity);
    UploadManager.startUpload(path,new UploadManager.UploadListener() {
      @Override
      public void uploadFail(Throwable throwable) {
        // On failure it shows the error text and leaves every field and slot unchanged.
        ToastUtils.showShort(throwable.getMessage());
        ProgressDialogManager.stopProgressBar();
      }

      @Override
      public void uploadSuccess(FileResult fileResult) {
        LogUtils.d("下载地址："+fileResult.getFixedDownloadUrl());
        ProgressDialogManager.stopProgressBar();

        if (photoType==0){
          residenceHomePage = fileResult;
          // The returned file replaces a titled placeholder, so it gets the same title that
          // placeholder had.
          residenceHomePage.setTitle("（首页）");
          residenceList.set(0,residenceHomePage);
          residenceAdapter.notifyItemChanged(0);
        }else if (photoType==1){
          residencePersonalPage = fileResult;
          residencePersonalPage.setTitle("（个人页）");
          residenceList.set(1,residencePersonalPage);
          residenceAdapter.notifyItemChanged(1);
        }else if(photoType==2){
          marriageCert = fileResult;
          marriageList.set(0,marriageCert);
          marriageAdapter.notifyItemChanged(0);
        }else if(photoType==3){
          soldierCert = fileResult;
          soldierList.set(0,soldierCert);
          soldierAdapter.notifyItemChanged(0);
        }
      }
    });
  }

  /**
   * Returns at once when there is no ID-card part, which leaves even the living and education
   * fields blank. The ID-card values are always filled; the infoDto block then fills the editable
   * fields only when infoDto is present.
   */
  public final void fillDetail(LoadUserDetailInfo detail) {

    if (detail.getIdCardDto()==null){
      return;
    }


    DetailUserInfo.EntExtInfoBean.BizIdCardInfoBean idCardInfo = detail.getIdCardDto();
    // The phone number comes from the current session, not from the loaded detail.
    cvPhone.setText(
        UserSession.getUserInfo().getPhone());
    idCardFront = new FileResult(idCardInfo.getFrontImgId(),idCardInfo.getFrontImgUrl());
    idCardFront.setTitle("（人像）");
    idCardAdapter.setData(0,idCardFront);
    cvName.setText(idCardInfo.getName());
    cvIDCard.setText(idCardInfo.getIdNo());

    DictionaryResult.Dictionary gender = new DictionaryResult.Dictionary(
        String.valueOf(idCardInfo.getGender()),idCardInfo.getGender_());
    cvGender.setText(idCardInfo.getGender_());

    DictionaryResult.Dictionary nation =
        new DictionaryResult.Dictionary(idCardInfo.getNation(),idCardInfo.getNation_());
    cvNation.setText(idCardInfo.getNation_());

    // The raw birth date is kept as the view tag and shown formatted. The document start and end
    // dates are handled the same way.
    cvBirthday.setTag(idCardInfo.getBirthDate());
    cvBirthday.setText(ConversionTimeUtil.dateToString(idCardInfo.getBirthDate()));

    Address idAddress = new Address(
        new AddressBean(idCardInfo.getProvince(),idCardInfo.getProvince_()),
        new AddressBean(idCardInfo.getCity(),idCardInfo.getCity_()),
        new AddressBean(idCardInfo.getCounty(),idCardInfo.getCounty_()));
    // Displays the province, city and county names joined with no separator.
    cvAddress.setText(idCardInfo.getProvince_() + idCardInfo.getCity_() + idCardInfo.getCounty_());
    cvDetailAddress.setText(idCardInfo.getAddress());
    idCardBack = new FileResult(idCardInfo.getBackImgId(),idCardInfo.getBackImgUrl());
    idCardBack.setTitle("（国徽）");
    idCardAdapter.setData(1,idCardBack);
    cvIssuingAuthority.setText(idCardInfo.getIdIssued());

    tvDocumentStartTime.setTag(idCardInfo.getEffectiveDate());
    tvDocumentEndTime.setTag(idCardInfo.getExpiredDate());
    tvDocumentStartTime.setText(ConversionTimeUtil.dateToString(idCardInfo.getEffectiveDate()));
    tvDocumentEndTime.setText(ConversionTimeUtil.dateToString(idCardInfo.getExpiredDate()));

    if (detail.getInfoDto()!=null){

      LoadUserInfo infoDto = detail.getInfoDto();
      education = new DictionaryResult.Dictionary(
          infoDto.getEducationCode(),infoDto.getEducationText());
      cvEducation.setText(infoDto.getEducationText());

      cvNativePlace.setText(infoDto.getOriginPlace());
      //户口本
      residenceHomePage = new FileResult(
          infoDto.getCensusHomePageId(),infoDto.getCensusHomePageIdUrl());
      residenceHomePage.setTitle("（首页）");
      residenceAdapter.setData(0,residenceHomePage);
      residencePersonalPage = new FileResult(infoDto.getCensusTargetId(),infoDto.getCensusTargetIdUrl());
      residencePersonalPage.setTitle("（个人页）");
      residenceAdapter.setData(1,residencePersonalPage);

      address = new Address(new AddressBean(infoDto.getProvince(), infoDto.getProvince_()),
          new AddressBean(infoDto.getCity(), infoDto.getCity_()),
          new AddressBean(infoDto.getCounty(), infoDto.getCounty_()));

      // The address text is shown only when all three names are non-empty, but the address object
      // is still built, so a later draft save can send its codes.
      if (TextUtils.isEmpty(infoDto.getProvince_())||TextUtils.isEmpty(infoDto.getCity_())||TextUtils.isEmpty(infoDto.getCounty_())){
        cvLiveAddress.setText("");
      }else{
        cvLiveAddress.setText( infoDto.getProvince_() + infoDto.getCity_() + infoDto.getCounty_());
      }

      cvLiveDetailAddress.setText(infoDto.getAddress());
      maritalStatus =
          new DictionaryResult.Dictionary(infoDto.getMaritalStatusCode(),infoDto.getMaritalStatusText());
      cvMarriage.setText(infoDto.getMaritalStatusText());

      // Only marital code "1" shows the certificate card. Only the first certificate in the
      // returned list is used.
      if ("1".equals(infoDto.getMaritalStatusCode())){
        cdMarriage.setVisibility(View.VISIBLE);
        //结婚证
        if (!ListUtil.isEmpty(infoDto.getMarriedCertGidUrlList())){
          marriageCert = new FileResult(infoDto.getMarriedCertGidUrlList().get(0).getId(),infoDto.getMarriedCertGidUrlList().get(0).getUrl());

          marriageAdapter.setData(0,marriageCert);
        }

      }else{
        cdMarriage.setVisibility(View.GONE);
      }

      retiredSoldierFlag =
          new DictionaryResult.Dictionary(infoDto.getRetiredSoldierFlagCode(),infoDto.getRetiredSoldierFlagText());
      cvSoldier.setText(infoDto.getRetiredSoldierFlagText());

      // Same rule as the marriage card: code "1" shows the card and only the first certificate is
      // loaded.
      if ("1".equals(infoDto.getRetiredSoldierFlagCode())){
        cdSoldier.setVisibility(View.VISIBLE);
        //退役军人证明
        if (!ListUtil.isEmpty(infoDto.getRetiredSoldierGidUrlList())){
          soldierCert = new FileResult(infoDto.getRetiredSoldierGidUrlList().get(0).getId(),infoDto.getRetiredSoldierGidUrlList().get(0).getUrl());

          soldierAdapter.setData(0,soldierCert);
        }
      }else{
        cdSoldier.setVisibility(View.GONE);
      }

    }
  }

  /**
   * Ignores every result that is not RESULT_OK. Results for request codes 188 and 909 are parsed
   * with PictureSelector and uploaded; codes 19 to 22 come back from the preview screens for the
   * four photo slots.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {

      if (requestCode == 188 || requestCode == 909) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        // Only the first selected item is used.
        LocalMedia localMedia = selectList.get(0);
        // 图片地址
        String path;
        // The compressed path is preferred, then the cropped path, then the original. For example,
        // a cropped but uncompressed image uploads from getCutPath.
        if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) { //压缩
          path = localMedia.getCompressPath();
        } else if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) { // 裁剪
          path = localMedia.getCutPath();
        } else {// 原图
          path = localMedia.getPath();
        }
        //执行上传
        uploadPhoto(path);
      }else if (requestCode == 19) {//户口本（首页）预览删除预览图片
        // A missing or empty photo list becomes a blank FileResult. The slot is cleared only when
        // the returned URL is empty, meaning the photo was deleted in preview; a photo that still
        // has a URL leaves the state unchanged.
        List<FileResult> urls = (List<FileResult>) data.getSerializableExtra("extra_photos");

        FileResult fileResult;
        if (ListUtil.isEmpty(urls)){
          fileResult = new FileResult();
        }else{
         fileResult = urls.get(0);
        }
        if (TextUtils.isEmpty(fileResult.getUrl())){
          residenceHomePage = null;
          fileResult.setTitle("（首页）");
          // The blank placeholder gets its title back so the empty slot keeps its label.
          residenceAdapter.setData(0,fileResult);
        }
      }else if (requestCode == 20) {//户口本（个人页）预览删除预览图片
        List<FileResult> urls = (List<FileResult>) data.getSerializableExtra("extra_photos");

        FileResult fileResult;
        if (ListUtil.isEmpty(urls)){
          fileResult = new FileResult();
        }else{
          fileResult = urls.get(0);
        }
        if (TextUtils.isEmpty(fileResult.getUrl())){
          residencePersonalPage = null;
          fileResult.setTitle("（个人页）");
          residenceAdapter.setData(1,fileResult);
        }
      }else if (requestCode == 21) {//结婚证预览删除预览图片
        List<FileResult> urls = (List<FileResult>) data.getSerializableExtra("extra_photos");

        FileResult fileResult;
        if (ListUtil.isEmpty(urls)){
          fileResult = new FileResult();
        }else{
          fileResult = urls.get(0);
        }
        if (TextUtils.isEmpty(fileResult.getUrl())){
          marriageCert = null;
          // The marriage slot never had a title, so none is set on the blank placeholder.
          marriageAdapter.setData(0,fileResult);
        }
      }else if (requestCode == 22) {//退役军人证明预览删除预览图片
        List<FileResult> urls = (List<FileResult>) data.getSerializableExtra("extra_photos");

        FileResult fileResult;
        if (ListUtil.isEmpty(urls)){
          fileResult = new FileResult();
        }else{
          fileResult = urls.get(0);
        }
        if (TextUtils.isEmpty(fileResult.getUrl())){
          soldierCert = null;
          soldierAdapter.setData(0,fileResult);
        }
      }

    }
  }

  /**
   * Goes through the same draft-or-exit path as the toolbar back button.
   */
  @Override public void onBackPressed() {
    saveOrExit();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration lets the address screen's event reach onMessageReceived. onDestroy unregisters
    // it, so the two calls must stay paired.
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 1007 is the code passed to AddressActivity.startWithOnlyCity, so the chosen address comes back
   * here as event.obj rather than through onActivityResult.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageReceived(MessageEvent event) {
    if (event.what == 1007) {
      address = (Address) event.obj;
      cvLiveAddress.setText(
          address.getProvince().getName() + address.getCity().getName() + address.getCounty().getName());
    }
  }

  @Override
  public int getLayoutId() {
    return 2131558454;
  }

  @OnClick({ R2.id.tvSubmit,R2.id.cvLiveAddress,R2.id.cvMarriage,R2.id.cvSoldier,R2.id.cvEducation })
  public void onViewClicked(View view) {

    switch (view.getId()){
      case R2.id.tvSubmit:
        //提交
        String errorMessage = validateForm();
        if (TextUtils.isEmpty(errorMessage)){
          ProgressDialogManager.startProgressBar(mContext);

          LoadUserRequest request = new LoadUserRequest();
          request.setApplyId(applyId);
          request.setUid(UserSession.getUserInfo().getUserId());
          request.setAddress(cvLiveDetailAddress.getInputValue());
          // These reads follow validateForm, which has rejected a null residenceHomePage or
          // residencePersonalPage and a missing certificate while the matching status id is "1".
          request.setCensusHomePageId(residenceHomePage.getId());
          request.setCensusTargetId(residencePersonalPage.getId());
          request.setCity(address.getCity().getCode());
          request.setCounty(address.getCounty().getCode());
          request.setProvince(address.getProvince().getCode());
          request.setEducationCode(education.getId());
          request.setFinishSubmit(true);
          if (!TextUtils.isEmpty(recordId)){
            request.setId(recordId);
          }

          if ("1".equals(maritalStatus.getId())){
            List<String> list = new ArrayList<>();
            list.add(marriageCert.getId());
            request.setMarriedCertGidList(list);
          }
          if ("1".equals(retiredSoldierFlag.getId())){
            List<String> list = new ArrayList<>();
            list.add(soldierCert.getId());
            request.setRetiredSoldierGidList(list);
          }
          request.setMaritalStatusCode(maritalStatus.getId());
          request.setOriginPlace(cvNativePlace.getInputValue());
          request.setRetiredSoldierFlagCode(retiredSoldierFlag.getId());

          rxDisposable.add(VehicleApiManager.getApi().upsertLoanPersonInfo(request).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<CommonResponse>() {
                @Override public void accept(CommonResponse response) throws Exception {
                  ProgressDialogManager.stopProgressBar();
                  // On success it shows a toast, posts event 41 and closes. A non-success response
                  // shows the server message and stays open.
                  if (response.codeSuccess()){
                    showSubmitSuccessToast("提交成功");
                    EventBus.getDefault()
                        .post(new MessageEvent(41));
                    finish();
                  }else{
                    showSubmitErrorToast(response.getErrorMessage());
                  }
                }
              }));
        }else{
          showToast(errorMessage);
        }

        break;

      case R2.id.cvEducation:
        // The dictionary is looked up again inside the listener, and the tapped position indexes
        // that same item list.
        dictDialog.setItems(DictHelper.getInstance().get("EducationType").getItems());
        dictDialog.setItemListener((dialog, pos, item) -> {
          education = DictHelper.getInstance().get("EducationType").getItems().get(pos);
          cvEducation.setText(education.getText());
          dialog.dismiss();
        });
        dictDialog.show();
        break;


      // The chosen address returns as a 1007 event handled in onMessageReceived.
      case R2.id.cvLiveAddress:
        AddressActivity.startWithOnlyCity(mContext, "选择地址", 1, false,
        null, 1007, false);
        break;
      case R2.id.cvMarriage:
        dictDialog.setItems(DictHelper.getInstance().get("MaritalStatus").getItems());
        dictDialog.setItemListener((dialog, pos, item) -> {
          maritalStatus = DictHelper.getInstance().get("MaritalStatus").getItems().get(pos);
          // Picking any status other than "1" hides the card but keeps marriageCert. Both requests
          // ignore that certificate unless the id is "1" again.
          cdMarriage.setVisibility("1".equals(maritalStatus.getId())?View.VISIBLE:View.GONE);
          cvMarriage.setText(maritalStatus.getText());
          dialog.dismiss();
        });
        dictDialog.show();
        break;

      case R2.id.cvSoldier:
        dictDialog.setItems(DictHelper.getInstance().get("YesOrNo").getItems());
        dictDialog.setItemListener((dialog, pos, item) -> {
          retiredSoldierFlag = DictHelper.getInstance().get("YesOrNo").getItems().get(pos);
          cdSoldier.setVisibility("1".equals(retiredSoldierFlag.getId())?View.VISIBLE:View.GONE);
          cvSoldier.setText(retiredSoldierFlag.getText());
          dialog.dismiss();
        });
        dictDialog.show();
        break;

    }
  }
  /**
   * Runs the checks in a fixed order and returns only the first failure. For example, with both
   * education and native place empty it returns the education message. Text fields are checked
   * through their displayed input, and the photos and certificates through their fields.
   */
  @Nullable public final String validateForm() {


    if (cvEducation.isInputEmpty()){
      return "请选择最高学历";
    }else if (cvNativePlace.isInputEmpty()){
      return "请输入籍贯";
    }else if (residenceHomePage==null){
      return "户口本（首页）";
    }else if (residencePersonalPage==null){
      return "户口本（个人页）";
    }else if (cvLiveAddress.isInputEmpty()){
      return "请选择现居住地址";
    }else if (cvLiveDetailAddress.isInputEmpty()){
      return "请输入详细地址";
    }else if (cvMarriage.isInputEmpty()){
      return "请选择婚姻状况";
    }else if (cvSoldier.isInputEmpty()){
      return "请选择是否是退役军人";
    }else if (maritalStatus!=null&&"1".equals(maritalStatus.getId())&&marriageCert==null){
      return "请上传结婚证";
    }else if (retiredSoldierFlag!=null&&"1".equals(retiredSoldierFlag.getId())&&soldierCert==null){
      return "请上传退役军人证明";
    }

    return null;
  }

  /**
   * Each of these helpers returns mActivity, the host activity used for the chooser and preview
   * screens.
   */
  private Activity homePageChooseActivity() {
    return mActivity;
  }

  private Activity homePagePreviewActivity() {
    return mActivity;
  }

  private Activity personalPageChooseActivity() {
    return mActivity;
  }

  private Activity personalPagePreviewActivity() {
    return mActivity;
  }

  private Activity marriageChooseActivity() {
    return mActivity;
  }

  private Activity marriagePreviewActivity() {
    return mActivity;
  }

  private Activity soldierChooseActivity() {
    return mActivity;
  }

  private Activity soldierPreviewActivity() {
    return mActivity;
  }

  /**
   * Thin wrappers that pass the loaded detail to fillDetail or show a message with showToast.
   */
  private void showLoadUserDetail(LoadUserDetailInfo detail) {
    fillDetail(detail);
  }

  private void showLoadErrorToast(String message) {
    showToast(message);
  }

  private void showSaveErrorToast(String errorMessage) {
    showToast(errorMessage);
  }

  private void showSubmitSuccessToast(String s) {showToast(s);}

  private void showSubmitErrorToast(String errorMessage) {
    showToast(errorMessage);
  }
}
