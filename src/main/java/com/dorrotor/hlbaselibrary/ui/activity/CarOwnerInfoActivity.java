/*
 * Collects a vehicle owner's identity-card and bank-account details, fills them from server
 * records or from photo recognition, and submits them to register, update or bind the owner. On
 * start it loads the current record. Whenever the phone field holds a valid mobile number, it
 * looks up an owner by that number. Both responses fill the form and set verifyStatus to 0 (no
 * record), 1 (record not verified) or 2 (verified). verifyStatus then drives the rest:
 * updateFieldModes locks the fields at 2, the click handlers return early at 2, and submit either
 * binds the existing owner (2) or validates, checks the ID number, and then registers (0) or
 * modifies (1). Photos go from the camera or picker through onActivityResult to uploadImage and a
 * recognition call that fills the matching fields, while pickers, the address result and the
 * branch result write into fields that submitCertification later reads.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.bankcard.activity.AccountOpeningBranchActivity;
import com.dorrotor.hlbaselibrary.certification.model.request.IdCardInfoBean;
import com.dorrotor.hlbaselibrary.certification.model.request.IndividualCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.result.DetailUserInfo;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.AddBankCardRequest;
import com.dorrotor.hlbaselibrary.model.request.RegisterCarOwnerRequest;
import com.dorrotor.hlbaselibrary.model.result.AddBankCardResult;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.model.result.BackIdentityResult;
import com.dorrotor.hlbaselibrary.model.result.BankCardResult;
import com.dorrotor.hlbaselibrary.model.result.BankResult;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DetailInfo;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.model.result.FrontIdentityResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.SimpleTextWatcher;
import com.dorrotor.hlbaselibrary.util.TimePickerBuilderHelper;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.net.api.ApiManager;
import app.net.api.AppConfig;
import app.ui.photo.BankCardClickListener;
import app.ui.photo.IdCardBackClickListener;
import app.ui.photo.IdCardFrontClickListener;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarOwnerInfoActivity extends HLBaseActivity {

    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R2.id.llIDCardInfo)
    public LinearLayout llIDCardInfo;
    @BindView(R2.id.tvIDCard)
    public TextView tvIDCard;
    @BindView(R2.id.llIDCardFront)
    public LinearLayout llIDCardFront;
    @BindView(R2.id.llIDCardNegative)
    public LinearLayout llIDCardNegative;
    @BindView(R2.id.idCardRecyclerView)
    public RecyclerView idCardRecyclerView;
    @BindView(R2.id.cvName)
    public CommonInputView cvName;
    @BindView(R2.id.cvIDCard)
    public CommonInputView cvIDCard;
    @BindView(R2.id.cvGender)
    public CommonInputView cvGender;
    @BindView(R2.id.cvNation)
    public CommonInputView cvNation;
    @BindView(R2.id.cvAddress)
    public CommonInputView cvAddress;
    @BindView(R2.id.cvDetailAddress)
    public CommonInputView cvDetailAddress;
    @BindView(R2.id.cvIssuingAuthority)
    public CommonInputView cvIssuingAuthority;
    @BindView(R2.id.tvDocumentStartTime)
    public TextView tvDocumentStartTime;
    @BindView(R2.id.cvBirthday)
    public CommonInputView cvBirthday;
    @BindView(R2.id.tvDocumentEndTime)
    public TextView tvDocumentEndTime;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.rvBankCard)
    public RecyclerView rvBankCard;
    @BindView(R2.id.llBankCard)
    public LinearLayout llBankCard;
    @BindView(R2.id.cvAccountName)
    public CommonInputView cvAccountName;
    @BindView(R2.id.cvAccountIDCard)
    public CommonInputView cvAccountIDCard;
    @BindView(R2.id.cvAccountNumber)
    public CommonInputView cvAccountNumber;
    @BindView(R2.id.cvAccountBankCard)
    public CommonInputView cvAccountBankCard;
    @BindView(R2.id.cvAccountBranch)
    public CommonInputView cvAccountBranch;
    @BindView(R2.id.cvPhone)
    public CommonInputView cvPhone;
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R2.id.llBusinessLicenseInfo)
    public LinearLayout llBusinessLicenseInfo;
    @BindView(R2.id.cvAccountCertificate)
    public CommonInputView cvAccountCertificate;
    @BindView(R2.id.tvTip)
    public TextView tvTip;

    /**
     * Grid adapter over idCardFiles with two slots. Slot 0 is the front side and slot 1 the back
     * side. The click handler, the fill methods and the recognition callbacks all address the
     * slots by these indexes.
     */
    public UploadPicAdapter idCardAdapter;
    public List<FileResult> idCardFiles;
    /**
     * Slot titles in slot order. Their length (2) sets how many placeholder entries initView
     * creates. The same strings are set again whenever a slot's FileResult is replaced, so the
     * grid keeps its labels.
     */
    public String[] idCardTitles = {"（人像）", "（国徽）"};
    /**
     * Starts at 2, so until a load response changes it, updateFieldModes locks every field and all
     * image and picker clicks return early. 0 means no owner record, 1 means a record that is not
     * verified, and 2 means verified. submitCertification and the submit click branch on this
     * value.
     */
    public int verifyStatus = 2;
    /**
     * Adapter over bankCardFiles, which holds exactly one untitled slot, index 0.
     */
    public UploadPicAdapter bankCardAdapter;
    public List<FileResult> bankCardFiles;
    /**
     * Records which image slot the user last tapped: 0 front, 1 back, 2 bank card, and -1 before
     * any tap. uploadImage type 2 and the preview result (request 18) both read it to decide which
     * slot they act on.
     */
    public int pickTarget = -1;
    /**
     * Uploaded image for each slot. A null value or an empty id means "not uploaded" to
     * validateForm. It is set as soon as an upload succeeds, and set to null again when
     * recognition fails or the preview screen returns an empty image.
     */
    public FileResult idCardFront;
    public FileResult idCardBack;
    public FileResult bankCardImage;
    /**
     * Selected dictionary entries whose ids submitCertification sends. They are updated by the
     * pickers, by loaded records and by recognition only when the recognized text matches a
     * dictionary entry, so the shown text can differ from the entry sent.
     */
    public DictionaryResult.Dictionary nationDict;
    public DictionaryResult.Dictionary genderDict;
    /**
     * Province, city and county codes sent on submit. They come from a loaded record, the address
     * screen (event 1007) or recognition. It stays null until one of these sets it.
     */
    public Address address;
    /**
     * Each picker is rebuilt on every click of its field, so these hold only the latest instance.
     * endTimePicker must be assigned before its custom buttons call dismiss or returnData on it.
     */
    public TimePickerView startTimePicker;
    public TimePickerView endTimePicker;
    public TimePickerView birthdayPicker;
    /**
     * One bottom dialog shared by the gender, nation and bank-type fields. Each click sets both
     * the item list and the listener again, so the position the listener receives indexes the same
     * list it reads from.
     */
    public DictListBottomDialog dictDialog;

    /**
     * Bank chosen by picker, loaded record or recognition. A change of bank clears branch, because
     * a branch belongs to one bank.
     */
    public DictionaryResult.Dictionary bankType;
    /**
     * Branch whose number and name are sent on submit. It comes from the branch result event (5)
     * or is rebuilt from a loaded account. It is null after a bank change until a new branch is
     * chosen.
     */
    public BankResult.Branch branch;
    /**
     * Certificate type used for the bank account. initView sets it to the first BankCertType
     * dictionary entry, or to a fallback entry with id "0" when that dictionary is empty.
     */
    public DictionaryResult.Dictionary certType;
    /**
     * Vehicle id from loadOwnerInfo. It is sent with bind, register and modify requests.
     */
    public String vehicleId;
    /**
     * Owner id from the last successful load or phone lookup. A phone lookup that finds nothing
     * resets it to "". The submit click saves it, and the bind and modify requests send it.
     */
    public String uid;

    /**
     * Starts this screen from any Context, passing the phone and status as extras named "phone"
     * and "status".
     */
    public static void launch(Context context, String phone, int status) {
        Intent intent = new Intent(context, CarOwnerInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_car_owner_info;
    }

    @Override
    public void initView() {
        // The single dialog instance reused by every dictionary field.
        dictDialog = new DictListBottomDialog(mContext);
        // Modes and input types are CommonInputView codes. updateFieldModes later sets the modes
        // again for the account name and account ID fields, depending on verifyStatus.
        cvPhone.setMode(3);
        cvPhone.setInputType(4);
        cvIDCard.setInputType(6);
        cvAccountIDCard.setInputType(6);
        cvAccountNumber.setInputType(1);
        cvAccountName.setMode(3);
        cvAccountIDCard.setMode(3);

        // Two spans in the toolbar title. setFontSize applies to the span just appended, so only
        // the second part is drawn at 14dp.
        SpanUtils.with(toolbar.getTitleView())
                .append("车主信息")
                .append("（实际收款人）")
                .setFontSize(14, true)
                .create();
        SpanUtils.with(tvIDCard)
                .append("车主身份证（实际收款人）")
                .create();
        SpanUtils.with(tvTitle)
                .append("银行卡（实际收款账户）")
                .create();
        // One titled, empty FileResult per slot, so the grid shows both labelled placeholders
        // before any image exists.
        idCardFiles = new ArrayList<>();
        for (int i = 0; i < idCardTitles.length; i++) {
            FileResult file = new FileResult();
            file.setTitle(idCardTitles[i]);
            idCardFiles.add(file);
        }
        idCardAdapter = new UploadPicAdapter(idCardFiles);
        idCardRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        idCardRecyclerView.setAdapter(idCardAdapter);
        // Tapping an ID slot records it in pickTarget. An empty slot opens the choose-picture
        // dialog; a slot with an image opens the preview with request code 18, whose result
        // onActivityResult handles.
        idCardAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Verified records cannot change images.
            if (verifyStatus == 2) return;
            if (position == 0) {
                pickTarget = 0;
                // A slot counts as empty when its object is null or its url is empty. That covers
                // both a never-uploaded slot and one emptied by clearIdCardFields.
                if (idCardFront == null || TextUtils.isEmpty(idCardFront.getUrl())) {
                    // The dialog gets the side name and a sample image URL built from the current
                    // file host plus a configured path.
                    ChoosePictureDialogFragment choosePictureDialogFragment = ChoosePictureDialogFragment.newInstance("人像", AppConfig.currentFileHost + AppConfig.idCardFrontImage);
                    choosePictureDialogFragment.setCameraClickListener(new IdCardFrontClickListener(this));
                    choosePictureDialogFragment.show2(mActivity, getSupportFragmentManager());
                } else {
                    PreviewActivity.jump(mActivity, idCardFront, 18);
                }
            } else if (position == 1) {
                pickTarget = 1;
                if (idCardBack == null || TextUtils.isEmpty(idCardBack.getUrl())) {
                    ChoosePictureDialogFragment choosePictureDialogFragment = ChoosePictureDialogFragment.newInstance("国徽", AppConfig.currentFileHost + AppConfig.idCardBackImage);
                    choosePictureDialogFragment.setCameraClickListener(new IdCardBackClickListener(this));
                    choosePictureDialogFragment.show2(mActivity, getSupportFragmentManager());
                } else {
                    PreviewActivity.jump(mActivity, idCardBack, 18);
                }
            }
        });


        // The bank grid has one untitled placeholder, so its adapter always has index 0 available
        // for setData and notifyItemChanged.
        bankCardFiles = new ArrayList<>();
        FileResult file = new FileResult();
        bankCardFiles.add(file);
        bankCardAdapter = new UploadPicAdapter(bankCardFiles);
        rvBankCard.setLayoutManager(new GridLayoutManager(this, 3));
        rvBankCard.setAdapter(bankCardAdapter);
        // Same flow as the ID slots, with pickTarget 2 and no position check, because there is
        // only one slot.
        bankCardAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (verifyStatus == 2) return;
            pickTarget = 2;

            if (bankCardImage == null || TextUtils.isEmpty(bankCardImage.getUrl())) {
                ChoosePictureDialogFragment choosePictureDialogFragment = ChoosePictureDialogFragment.newInstance("银行卡", AppConfig.currentFileHost + AppConfig.bankCardImage);
                choosePictureDialogFragment.setCameraClickListener(new BankCardClickListener(this));
                choosePictureDialogFragment.show2(mActivity, getSupportFragmentManager());
            } else {
                PreviewActivity.jump(mActivity, bankCardImage, 18);
            }
        });


        // The BankCertType dictionary is read twice: once for the emptiness check and once for the
        // first item.
        if (!ListUtil.isEmpty(DictHelper.getInstance().get("BankCertType").getItems())) {
            certType = DictHelper.getInstance().get("BankCertType").getItems().get(0);
        } else {
            certType = new DictionaryResult.Dictionary("0", "身份证");
        }
        // The certificate text is filled once here. No handler in this class changes certType
        // afterwards.
        cvAccountCertificate.setText(certType.getText());
        tvTip.setVisibility(View.VISIBLE);
        // Every edit of the phone field is checked. Only text that StringUtil accepts as a mobile
        // number triggers fetchOwnerByPhone, so typing a number digit by digit fires one lookup,
        // when the number becomes complete.
        cvPhone.getInput().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isMobileNumber(editable.toString())) return;
                fetchOwnerByPhone();
            }
        });
        // verifyStatus is still its initial 2 here, so the fields start locked. loadOwnerInfo's
        // response calls updateFieldModes again with the real status.
        updateFieldModes();
        loadOwnerInfo();
    }

    /**
     * 已认证时字段只读，否则可编辑
     */
    public final void updateFieldModes() {

        // Any status other than 2 (0 or 1) makes the form editable. The mode-1 fields are exactly
        // those that onViewClicked handles; the mode-3 fields are the rest.
        if (verifyStatus != 2) {

            cvName.setMode(3);
            cvIDCard.setMode(3);
            cvGender.setMode(1);
            cvNation.setMode(1);
            cvBirthday.setMode(1);
            cvAddress.setMode(1);
            cvDetailAddress.setMode(3);
            cvIssuingAuthority.setMode(3);
            // The arrow on the expiry date appears only while it is editable. The verified branch
            // removes all compound drawables.
            tvDocumentEndTime.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.
                            getDrawable(mContext, R.drawable.hlbase_ic_enter_arrow), null);
            cvAccountName.setMode(3);
            cvAccountCertificate.setMode(1);
            cvAccountIDCard.setMode(3);
            cvAccountBankCard.setMode(1);
            cvAccountBranch.setMode(1);
            cvAccountNumber.setMode(3);

        } else {

            // Verified: every field gets mode 2, matching the early returns in the click handlers.
            cvName.setMode(2);
            cvIDCard.setMode(2);
            cvGender.setMode(2);
            cvNation.setMode(2);
            cvBirthday.setMode(2);
            cvAddress.setMode(2);
            cvDetailAddress.setMode(2);
            cvIssuingAuthority.setMode(2);
            tvDocumentEndTime.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
            cvAccountName.setMode(2);
            cvAccountCertificate.setMode(2);
            cvAccountIDCard.setMode(2);
            cvAccountBankCard.setMode(2);
            cvAccountBranch.setMode(2);
            cvAccountNumber.setMode(2);

        }
    }

    /**
     * 获取车主信息
     */
    public final void loadOwnerInfo() {
        // A network error goes to the application's RxJava error handler, which stops the
        // progress bar.
        ProgressDialogManager.startProgressBar(mContext);
        // Fetches the record for the current context with no arguments. The response is handled on
        // the main thread, so the view updates below are safe to make directly.
        rxDisposable.add(ApiManager.getService()
                .getCurrentProofreadData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<DetailInfo>>() {
                    @Override
                    public void accept(CommonResponse<DetailInfo> commonResponse) {
                        ProgressDialogManager.stopProgressBar();
                        // A failed code only shows the error. verifyStatus and the field modes
                        // keep their previous values.
                        if (commonResponse.codeSuccess()) {
                            if (commonResponse.getData() != null) {
                                // The phone is filled only when both the owner detail and its user
                                // info exist.
                                if (commonResponse.getData().getOwnerUserDetailDto() != null &&
                                        commonResponse.getData().getOwnerUserDetailDto().getUserInfo() != null) {
                                    cvPhone.setText(commonResponse.getData().getOwnerUserDetailDto().getUserInfo().getMobile());
                                }

                                // fillIdCardInfo sets verifyStatus (0, 1 or 2) from the record.
                                // fillBankAccount is independent of it, so a record with a bank
                                // account but no ID data still shows the account while the status
                                // becomes 0.
                                fillIdCardInfo(commonResponse.getData());
                                fillBankAccount(commonResponse.getData());
                                if (commonResponse.getData().getVehicleDto() != null) {
                                    // The vehicle id is kept in memory for submits and also stored
                                    // under "vehicleId" in the "userModule" store.
                                    vehicleId = commonResponse.getData().getVehicleDto().getId();
                                    MMKVHelper.getInstance("userModule").put("vehicleId", vehicleId);
                                }
                                if (commonResponse.getData().getOwnerUserDetailDto() != null) {
                                    uid = commonResponse.getData().getOwnerUserDetailDto().getUid();
                                }


                            } else {
                                // No data at all is treated like "no record", which later makes
                                // submit take the register path.
                                verifyStatus = 0;
                            }

                            // Runs after every successful response, so the field locks follow the
                            // status just decided.
                            updateFieldModes();
                        } else {
                            showToast(commonResponse.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * 填充身份证信息
     */
    public final void fillIdCardInfo(DetailInfo detailInfo) {
        // Any missing level of the nested record counts as "no ID data". The status becomes 0, and
        // the visible fields and image slots are left as they were.
        if (detailInfo == null || detailInfo.getOwnerUserDetailDto() == null ||
                detailInfo.getOwnerUserDetailDto().getPerExtInfo() == null ||
                detailInfo.getOwnerUserDetailDto().getPerExtInfo().getIdCardInfo() == null ||
                detailInfo.getOwnerUserDetailDto().getUserInfo() == null) {
            verifyStatus = 0;
            return;
        }
        // Shows the container and both side sections, which recognition failures or
        // clearIdCardFields may have hidden.
        llIDCardInfo.setVisibility(View.VISIBLE);
        llIDCardFront.setVisibility(View.VISIBLE);
        llIDCardNegative.setVisibility(View.VISIBLE);
        DetailUserInfo.EntExtInfoBean.BizIdCardInfoBean bizIdCardInfoBean = detailInfo.getOwnerUserDetailDto().getPerExtInfo().getIdCardInfo();
        // The slot objects are replaced with new ones built from the stored image ids and urls, so
        // validateForm sees the stored ids as uploaded.
        idCardFront = new FileResult(bizIdCardInfoBean.getFrontImgId(), bizIdCardInfoBean.getFrontImgUrl());
        idCardFront.setTitle("（人像）");
        idCardAdapter.setData(0, idCardFront);
        cvName.setText(bizIdCardInfoBean.getName());
        cvIDCard.setText(bizIdCardInfoBean.getIdNo());
        // The gender code is turned into a string to match the dictionary id type; the stored
        // display text becomes the entry text.
        genderDict = new DictionaryResult.Dictionary(String.valueOf(bizIdCardInfoBean.getGender()), bizIdCardInfoBean.getGender_());
        cvGender.setText(bizIdCardInfoBean.getGender_());
        nationDict = new DictionaryResult.Dictionary(bizIdCardInfoBean.getNation(), bizIdCardInfoBean.getNation_());
        cvNation.setText(bizIdCardInfoBean.getNation_());
        // The tags keep the raw stored dates for submit, which casts each tag to long. The text
        // shows the converted date.
        cvBirthday.setTag(bizIdCardInfoBean.getBirthDate());
        cvBirthday.setText(ConversionTimeUtil.dateToString(bizIdCardInfoBean.getBirthDate()));
        address = new Address(new AddressBean(bizIdCardInfoBean.getProvince(), bizIdCardInfoBean.getProvince_()),
                new AddressBean(bizIdCardInfoBean.getCity(), bizIdCardInfoBean.getCity_()),
                new AddressBean(bizIdCardInfoBean.getCounty(), bizIdCardInfoBean.getCounty_()));
        // Display text is the three names joined without separators, the same format the address
        // event and recognition use.
        cvAddress.setText(bizIdCardInfoBean.getProvince_() + bizIdCardInfoBean.getCity_() + bizIdCardInfoBean.getCounty_());
        cvDetailAddress.setText(bizIdCardInfoBean.getAddress());
        idCardBack = new FileResult(bizIdCardInfoBean.getBackImgId(), bizIdCardInfoBean.getBackImgUrl());
        idCardBack.setTitle("（国徽）");
        idCardAdapter.setData(1, idCardBack);
        cvIssuingAuthority.setText(bizIdCardInfoBean.getIdIssued());
        // Start and end dates get both a tag (for submit) and text (for validateForm's emptiness
        // check).
        tvDocumentStartTime.setTag(bizIdCardInfoBean.getEffectiveDate());
        tvDocumentEndTime.setTag(bizIdCardInfoBean.getExpiredDate());
        tvDocumentStartTime.setText(ConversionTimeUtil.dateToString(bizIdCardInfoBean.getEffectiveDate()));
        tvDocumentEndTime.setText(ConversionTimeUtil.dateToString(bizIdCardInfoBean.getExpiredDate()));
        // Only a verified flag of exactly 1 locks the form (status 2). Any other value leaves it
        // editable with status 1.
        if (1 == detailInfo.getOwnerUserDetailDto().getUserInfo().getVerified()) {
            verifyStatus = 2;
        } else {
            verifyStatus = 1;
        }


    }

    /**
     * 填充银行卡信息
     */
    public final void fillBankAccount(DetailInfo detailInfo) {
        // Without an account the bank section keeps its current visibility and values.
        if (detailInfo == null || detailInfo.getOwnerBankAcct() == null) {
            return;
        }
        llBankCard.setVisibility(View.VISIBLE);
        AddBankCardResult bankAcct = detailInfo.getOwnerBankAcct();
        cvAccountName.setText(bankAcct.getAcctName());
        cvAccountIDCard.setText(bankAcct.getCertNo());
        cvAccountNumber.setText(bankAcct.getAcctNo());
        // The bank code and its display name become the selected bank, so the branch click and
        // submit work without choosing the bank again.
        bankType = new DictionaryResult.Dictionary(bankAcct.getBankType(), bankAcct.getBankType_());
        cvAccountBankCard.setText(bankAcct.getBankType_());

        // The branch is rebuilt from the stored number and name, so submit can send them without
        // opening the branch screen.
        branch = new BankResult.Branch();
        branch.setCnaspCode(bankAcct.getOpenBankNo());
        branch.setName(bankAcct.getOpenBankBranch());
        cvAccountBranch.setText(bankAcct.getOpenBankBranch());

        // The stored account image fills the bank slot, which satisfies validateForm's upload
        // check.
        bankCardImage = new FileResult(bankAcct.getAcctImgId(), bankAcct.getAcctImgUrl());
        bankCardAdapter.setData(0, bankCardImage);


    }

    /**
     * 通过手机号获取车主信息
     */
    public final void fetchOwnerByPhone() {

        // Started on each complete phone number. The callback stops it on every response that
        // reaches accept.
        ProgressDialogManager.startProgressBar(mContext);

        rxDisposable.add(ApiManager.getService()
                .getOwnerMatchByMobile(cvPhone.getInputValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<DetailInfo>>() {
                    @Override
                    public void accept(CommonResponse<DetailInfo> commonResponse) {
                        ProgressDialogManager.stopProgressBar();
                        if (commonResponse.codeSuccess()) {

                            if (commonResponse.getData() != null) {

                                // Same fill order as loadOwnerInfo. vehicleId is not touched here,
                                // so the loaded vehicle stays.
                                fillIdCardInfo(commonResponse.getData());
                                fillBankAccount(commonResponse.getData());

                                if (commonResponse.getData().getOwnerUserDetailDto() != null) {
                                    uid = commonResponse.getData().getOwnerUserDetailDto().getUid();
                                }


                            } else {

                                // Nothing found for this number: the owner id is dropped, the form
                                // is emptied, and status 0 sends the next submit down the register
                                // path.
                                uid = "";
                                clearIdCardFields();
                                verifyStatus = 0;
                            }

                            // After an empty result this unlocks the form even when the earlier
                            // load had locked it.
                            updateFieldModes();
                        } else {
                            showToast(commonResponse.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * Resets the ID and bank sections after a lookup finds nothing. The image objects are emptied
     * in place, not nulled; validateForm counts an empty id as not uploaded. The tags on the date
     * fields and the dictionary, address and branch fields keep their previous values.
     */
    public final void clearIdCardFields() {
        // Hides all three ID sections. fillIdCardInfo or a successful recognition shows them
        // again.
        llIDCardInfo.setVisibility(View.GONE);
        llIDCardFront.setVisibility(View.GONE);
        llIDCardNegative.setVisibility(View.GONE);
        if (idCardFront != null) {
            idCardFront.setId("");
            idCardFront.setUrl("");
            idCardAdapter.setData(0, idCardFront);
        }
        cvName.setText("");
        cvIDCard.setText("");
        cvGender.setText("");
        cvNation.setText("");
        cvBirthday.setText("");
        cvAddress.setText("");
        cvDetailAddress.setText("");
        if (idCardBack != null) {
            idCardBack.setId("");
            idCardBack.setUrl("");
            idCardAdapter.setData(1, idCardBack);
        }
        cvIssuingAuthority.setText("");
        tvDocumentStartTime.setText("");
        tvDocumentEndTime.setText("");

        // The bank section is hidden too, and recognition of a new bank card or a loaded account
        // shows it again.
        llBankCard.setVisibility(View.GONE);
        cvAccountName.setText("");
        cvAccountIDCard.setText("");
        cvAccountNumber.setText("");
        cvAccountBankCard.setText("");
        cvAccountBranch.setText("");
        if (bankCardImage != null) {
            bankCardImage.setId("");
            bankCardImage.setUrl("");
            bankCardAdapter.setData(0, bankCardImage);
        }
    }

    /**
     * 处理页面点击
     */
    @OnClick({R2.id.tvDocumentStartTime, R2.id.tvDocumentEndTime, R2.id.cvGender, R2.id.cvNation, R2.id.cvAddress, R2.id.cvBirthday,
            R2.id.cvAccountBankCard, R2.id.cvAccountBranch, R2.id.cvAccountCertificate,
            R2.id.tvSubmit})
    public void onViewClicked(View view) {

        // Every branch except submit returns early for a verified record (status 2).
        int id = view.getId();
        if (id == R.id.tvDocumentStartTime) {
            if (verifyStatus == 2) return;
            // A new picker each time, so the callback always writes to this field.
            startTimePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvDocumentStartTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    // The tag keeps epoch milliseconds, which submitCertification casts to long;
                    // the text is the same date as yyyy-MM-dd.
                    tvDocumentStartTime.setTag(date.getTime());

                }
            });
            startTimePicker.show();

        } else if (id == R.id.tvDocumentEndTime) {
            if (verifyStatus == 2) return;
            // The end-date picker uses the helper variant with a custom layout whose buttons are
            // handled below.
            endTimePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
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
                public void finishClick(View v) {
                    // returnData delivers the wheel selection to onTimeSelect above before the
                    // picker closes.
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                }

                @Override
                public void tvLongClick(View v) {
                    // The extra button writes a fixed label and a fixed timestamp tag instead of a
                    // picked date, so validateForm sees non-empty text and submit sends that
                    // timestamp as the expiry.
                    tvDocumentEndTime.setText("长期");
                    tvDocumentEndTime.setTag(253402185600000L);
                    endTimePicker.dismiss();
                }
            });
            endTimePicker.show();
        } else if (id == R.id.cvGender) {
            if (verifyStatus == 2) return;
            // The item list is taken from the dictionary each time, and the listener looks up its
            // position in the same list.
            dictDialog.setItems(DictHelper.getInstance().get("Gender").getItems());

            dictDialog.setItemListener((dialog, position, item) -> {
                genderDict = DictHelper.getInstance().get("Gender").getItems().get(position);
                cvGender.setText(genderDict.getText());
                dialog.dismiss();
            });
            dictDialog.show();

        } else if (id == R.id.cvNation) {
            if (verifyStatus == 2) return;
            dictDialog.setItems(DictHelper.getInstance().get("Nationality").getItems());

            dictDialog.setItemListener((dialog, position, item) -> {
                nationDict = DictHelper.getInstance().get("Nationality").getItems().get(position);
                cvNation.setText(nationDict.getText());
                dialog.dismiss();
            });
            dictDialog.show();

        } else if (id == R.id.cvAddress) {
            if (verifyStatus == 2) return;
            // Opens the address screen with request code 1007. The chosen address comes back as
            // MessageEvent 1007 in onMessageReceived, not through onActivityResult.
            AddressActivity.startWithOnlyCity(mContext, "选择地址", 1, false, null, 1007, false);

        } else if (id == R.id.cvBirthday) {

            if (verifyStatus == 2) return;
            birthdayPicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    cvBirthday.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    cvBirthday.setTag(date.getTime());
                }
            });
            birthdayPicker.show();

        } else if (id == R.id.cvAccountBankCard) {

            if (verifyStatus == 2) return;
            // Choosing a bank also clears the branch (object and text), so a branch from another
            // bank cannot be submitted.
            dictDialog.setItems(DictHelper.getInstance().get("BankType").getItems());

            dictDialog.setItemListener((dialog, position, item) -> {
                bankType = DictHelper.getInstance().get("BankType").getItems().get(position);
                cvAccountBankCard.setText(bankType.getText());
                branch = null;
                cvAccountBranch.setText("");
                dialog.dismiss();
            });
            dictDialog.show();

        } else if (id == R.id.cvAccountBranch) {

            if (verifyStatus == 2) return;
            // The branch screen needs a chosen bank: both the shown text and the bankType object
            // must be present.
            if (TextUtils.isEmpty(cvAccountBankCard.getInputValue()) || bankType == null) {
                showToast("请先选择开户银行");
                return;
            } else {
                AccountOpeningBranchActivity.start(mContext, bankType);
            }


        } else if (id == R.id.tvSubmit) {
            // uid and phone are stored in the "userModule" store on every submit tap, before
            // either path runs and even if validation then fails.
            MMKVHelper.getInstance("userModule").put("uid", uid);
            MMKVHelper.getInstance("userModule").put("vehiclePhone", cvPhone.getInputValue());
            /*编辑提交*/
            if (verifyStatus != 2) {

                // Editable form: validate first; only a clean form goes to the server check of the
                // ID number.
                String failedResult = validateForm();
                if (TextUtils.isEmpty(failedResult)) {

                    checkIdCardExists();

                } else {
                    showToast(failedResult);
                }
            }else {
                // Verified record: no form checks, just bind the current owner id to the vehicle
                // and move on when it succeeds.
                ProgressDialogManager.startProgressBar(mContext);
                Map<String, String> request = new HashMap<>();
                /*车主id*/
                request.put("uid", uid);
                /*车辆id*/
                request.put("vehicleId", vehicleId);
                rxDisposable.add(ApiManager.getService()
                        .bindVehicleOwner(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse>() {
                            @Override
                            public void accept(CommonResponse commonResponse) {
                                ProgressDialogManager.stopProgressBar();
                                if (commonResponse.codeSuccess()) {
                                    navigateToAddCar();
                                } else {
                                    showToast(commonResponse.getErrorMessage());
                                }
                            }
                        }));
            }

        }
    }


    /**
     * 校验表单
     */
    public final String validateForm() {
        // A slot object cleared by clearIdCardFields (empty id) counts as not uploaded.
        if (idCardFront == null || TextUtils.isEmpty(idCardFront.getId())) {
            // Checks run in a fixed order, and only the first failure's message is returned and
            // shown.
            return "请上传身份证（人像）";
        }

        if (idCardBack == null || TextUtils.isEmpty(idCardBack.getId())) {
            return "请上传身份证（国徽）";
        }

        if (cvName.isInputEmpty()) {
            return "请输入姓名";
        }

        if (cvIDCard.isInputEmpty()) {
            return "请输入身份证号";
        }

        if (cvGender.isInputEmpty()) {
            return "请选择性别";
        }

        if (cvNation.isInputEmpty()) {
            return "请选择民族";
        }
        if (cvBirthday.isInputEmpty()) {
            return "请选择出生年月";
        }

        if (cvAddress.isInputEmpty()) {
            return "请选择地址";
        }

        if (cvDetailAddress.isInputEmpty()) {
            return "请输入详细地址";
        }

        if (cvIssuingAuthority.isInputEmpty()) {
            return "请输入签发机关";
        }

        // Uses the shown date text, not the tags. Both dates must be non-empty, and the empty
        // if-branch means "passed".
        if (!TextUtils.isEmpty(tvDocumentStartTime.getText().toString()) &&
                !TextUtils.isEmpty(tvDocumentEndTime.getText().toString())) {

        } else {
            return "请选择证件有效期";
        }

        // Same emptiness rule as the ID slots: a null object or an empty id fails.
        if (bankCardImage == null || TextUtils.isEmpty(bankCardImage.getId())) {
            return "请上传银行卡";
        }


        if (cvAccountBankCard.isInputEmpty()) {
            return "请选择开户银行";
        }


        if (cvAccountBranch.isInputEmpty()) {
            return "请选择开户支行／分理处";
        }

        if (cvAccountNumber.isInputEmpty()) {
            return "请输入银行账号";
        }

        if (cvAccountName.isInputEmpty()) {
            return "请输入开户名";
        }

        if (cvAccountCertificate.isInputEmpty()) {
            return "请选择开户证件";
        }

        if (cvAccountIDCard.isInputEmpty()) {
            return "请输入证件号码";
        }

        // Exact string match. For example, "Li Lei" against "Li Lei " fails because of the
        // trailing space.
        if (!cvName.getInputValue().equals(cvAccountName.getInputValue())) {
            return "姓名和开户名不一致";
        }

        // null means every check passed; the submit click treats an empty result as success.
        return null;

    }

    /**
     * Asks the server whether an owner already exists for the entered ID number before saving.
     */
    public final void checkIdCardExists() {
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, String> request = new HashMap<>();
        request.put("idNo", cvIDCard.getInputValue());
        rxDisposable.add(ApiManager.getService()
                .matchVehicleOwner(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<DetailInfo>>() {
                    @Override
                    public void accept(CommonResponse<DetailInfo> commonResponse) {
                        ProgressDialogManager.stopProgressBar();
                        // On a failed code the submit stops here with a toast and nothing is sent.
                        if (!commonResponse.codeSuccess()) {
                            showToast(commonResponse.getErrorMessage());
                            return;
                        }

                        // No existing owner for this ID number (or no data): submit directly,
                        // passing the response, which may be null. submitCertification handles a
                        // null detailInfo.
                        if (commonResponse.getData() == null || commonResponse.getData().getOwnerUserDetailDto() == null
                                || commonResponse.getData().getOwnerUserDetailDto().getUserInfo() == null) {
                            submitCertification(commonResponse.getData());
                        } else {/*该身份证号下注册过车主*/

                            // The ID number belongs to an owner with another phone: ask the user
                            // instead of submitting.
                            if (!cvPhone.getInputValue().equals(commonResponse.getData().getOwnerUserDetailDto().getUserInfo().getMobile())) {
                                showOverwriteDialog(commonResponse.getData().getOwnerUserDetailDto().getUserInfo().getMobile());
                            } else {
                                // Same phone as the existing owner: force status 1 so
                                // submitCertification takes the modify path, even when the form
                                // had been in register mode (0).
                                verifyStatus = 1;
                                submitCertification(commonResponse.getData());
                            }

                        }
                    }
                }));

    }

    /**
     * Warns that the ID number is already registered and shows the existing owner's phone in red
     * at 14dp.
     */
    public final void showOverwriteDialog(String mobile) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hlbase_view_protocol, null);
        TextView tvProtocol = view.findViewById(R.id.tvProtocol);
        SpanUtils.with(tvProtocol)
                .append("身份证号已存在，是否覆盖！核对联系电话：")
                .append(mobile)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                .setFontSize(14, true)
                .create();
        // Not cancelable, so the user has to press one of the two buttons. Neither button submits.
        new AlertDialog.Builder(mContext)
                .setMessage("重要提示")
                .setCancelable(false)
                .setView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("覆盖", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Puts the existing owner's phone into the phone field, whose watcher from
                // initView looks up owners for valid mobile numbers. The user then submits again.
                cvPhone.setText(mobile);
            }
        }).show();
    }

    /**
     * 提交信息
     */
    public final void submitCertification(DetailInfo detailInfo) {
        // Builds the ID-card part from the form fields, the date tags and the selected dictionary
        // and address objects, then sends either a register or a modify request, depending on
        // verifyStatus.
        IndividualCertificationRequest individualCertificationRequest = new IndividualCertificationRequest();
        // The logged-in user's id goes on the certification request; only the modify path sends
        // this object.
        individualCertificationRequest.setUserId(UserSession.getUserInfo().getLongUserId());
        IdCardInfoBean idCardInfoBean = new IdCardInfoBean();
        // Image ids, nation and gender go through IdCardInfoBean helpers that take the slot
        // objects and dictionary entries.
        idCardInfoBean.setBackImgId(idCardInfoBean.getCommitBackImgId(idCardBack));
        // Each date tag is cast to long, so every date field must carry a tag set by a picker, a
        // loaded record or recognition.
        idCardInfoBean.setBirthDate((long) cvBirthday.getTag());
        idCardInfoBean.setEffectiveDate((long) tvDocumentStartTime.getTag());
        idCardInfoBean.setExpiredDate((long) tvDocumentEndTime.getTag());
        idCardInfoBean.setFrontImgId(idCardInfoBean.getCommitFrontImgId(idCardFront));
        idCardInfoBean.setNation(idCardInfoBean.getCommitNation(nationDict));
        idCardInfoBean.setGender(idCardInfoBean.getCommmitGender(genderDict));
        idCardInfoBean.setIdNo(cvIDCard.getInputValue());
        idCardInfoBean.setName(cvName.getInputValue());
        idCardInfoBean.setIdIssued(cvIssuingAuthority.getInputValue());
        idCardInfoBean.setAddress(cvDetailAddress.getInputValue());
        // Without an address object, province, city and county are not set on the request.
        if (address != null) {
            idCardInfoBean.setProvince(address.getProvince().getCode());
            idCardInfoBean.setCity(address.getCity().getCode());
            idCardInfoBean.setCounty(address.getCounty().getCode());
        }
        individualCertificationRequest.setIdCardInfo(idCardInfoBean);

        AddBankCardRequest addBankCardRequest = new AddBankCardRequest();
        // When the server returned an existing account with an id, that id is reused on the bank
        // request.
        if (detailInfo != null && detailInfo.getOwnerBankAcct() != null && !TextUtils.isEmpty(detailInfo.getOwnerBankAcct().getId())) {
            addBankCardRequest.setId(detailInfo.getOwnerBankAcct().getId());
        }
        // The bank card image id is sent as both the account image and the certificate image.
        addBankCardRequest.setAcctImgId(bankCardImage.getId());
        addBankCardRequest.setCertImgId(bankCardImage.getId());
        addBankCardRequest.setCertNo(cvAccountIDCard.getInputValue());
        addBankCardRequest.setAcctNo(cvAccountNumber.getInputValue());
        addBankCardRequest.setAcctName(cvAccountName.getInputValue());

        if (bankType != null) {
            addBankCardRequest.setBankType(bankType.getId());
        }
        addBankCardRequest.setOpenBankNo(branch.getCnaspCode());
        addBankCardRequest.setOpenBankBranch(branch.getName());
        // The certificate id is parsed as a number. For example, the fallback entry's id "0"
        // becomes 0.
        addBankCardRequest.setCertType(Long.parseLong(certType.getId()));
        // Status 0: no owner account, so send a registration form holding this ID data and a
        // one-item bank account list.
        if (verifyStatus == 0) {
            /*无账户*/
            RegisterCarOwnerRequest.RegFormBean regFormBean = new RegisterCarOwnerRequest.RegFormBean();
            List<AddBankCardRequest> bankCardRequestList = new ArrayList<>();
            bankCardRequestList.add(addBankCardRequest);
            // The phone number is used as both the username and the mobile for the new account.
            regFormBean.setUsername(cvPhone.getInputValue());
            regFormBean.setBankAcctList(bankCardRequestList);
            regFormBean.setIdCardInfo(idCardInfoBean);
            regFormBean.setMobile(cvPhone.getInputValue());

            RegisterCarOwnerRequest request = new RegisterCarOwnerRequest();
            request.setRegForm(regFormBean);
            // The registration also carries the vehicle id, so the new owner is tied to this
            // vehicle.
            request.setVehicleId(vehicleId);
            rxDisposable.add(ApiManager.getService()
                    .registerCarOwner(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse>() {
                        @Override
                        public void accept(CommonResponse commonResponse) {
                            ProgressDialogManager.stopProgressBar();
                            if (commonResponse.codeSuccess()) {
                                navigateToAddCar();
                            } else {
                                showToast(commonResponse.getErrorMessage());
                            }
                        }
                    }));
        } else {
            // Status 1 (or 2 set earlier by checkIdCardExists): update the owner identified by
            // uid, with the bank account and the vehicle id attached.
            individualCertificationRequest.setUid(uid);
            individualCertificationRequest.setBankAcct(addBankCardRequest);
            individualCertificationRequest.setVehicleId(vehicleId);
            rxDisposable.add(ApiManager.getService()
                    .modifyOwnerCertification(individualCertificationRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse>() {
                        @Override
                        public void accept(CommonResponse commonResponse) {
                            ProgressDialogManager.stopProgressBar();
                            if (commonResponse.codeSuccess()) {
                                navigateToAddCar();
                            } else {
                                showToast(commonResponse.getErrorMessage());
                            }
                        }
                    }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, including any result that returns no Intent.
        if (data == null) return;
        // Camera capture: the photo is always read from the fixed pic.jpg in the internal cache
        // directory. The contentType extra decides which slot it belongs to.
        if (requestCode == 273) {/*拍摄回调*/
            String captureFilePath = new File(AppDirs.internalCachePath, "pic.jpg").getAbsolutePath();

            String contentType = data.getStringExtra("contentType");
            String imagePath = captureFilePath;
            // A missing contentType, or one that matches none of the three values, uploads
            // nothing.
            if (TextUtils.isEmpty(contentType)) return;
            if ("IDCardFront".equals(contentType)) {//身份证（人像）

                // Camera types map to uploadImage types 0 (front), 1 (back) and 3 (bank card).
                uploadImage(0, imagePath);
            } else if ("IDCardBack".equals(contentType)) {//身份证（国徽）

                uploadImage(1, imagePath);
            } else if ("bankCard".equals(contentType)) {
                /*银行卡正面*/
                uploadImage(3, imagePath);
            }
        } else if (requestCode == 188 || requestCode == 909) {
            // Gallery result for either request code. Only the first selected item is used.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);
            String selectPath;

            // Prefers the compressed file, then the cropped file, then the original path, each
            // only when its path is non-empty.
            if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                selectPath = localMedia.getCompressPath();
            } else if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                selectPath = localMedia.getCutPath();
            } else {
                selectPath = localMedia.getPath();
            }
            // Type 2 tells uploadImage to choose the slot from pickTarget.
            uploadImage(2, selectPath);
        } else if (requestCode == 18) {
            // Result from the preview screen (request 18). An empty or missing list becomes an
            // empty FileResult, which the checks below treat as a deletion.
            List<FileResult> list = (List<FileResult>) data.getSerializableExtra("extra_photos");
            FileResult file;
            if (!ListUtil.isEmpty(list)) {
                file = list.get(0);
            } else {
                file = new FileResult();
            }
            // Only deletions change state: the slot field becomes null and the adapter shows the
            // empty object with its title restored. A returned image with a url leaves everything
            // as it was.
            if (pickTarget == 0) {
                if (TextUtils.isEmpty(file.getUrl())) {/*人像删除，重置*/
                    idCardFront = null;
                    file.setTitle("（人像）");
                    idCardAdapter.setData(0, file);
                }
            } else if (pickTarget == 1) {
                if (TextUtils.isEmpty(file.getUrl())) {/*国徽删除，重置*/

                    idCardBack = null;
                    file.setTitle("（国徽）");
                    idCardAdapter.setData(1, file);
                }
            } else if (pickTarget == 2) {

                if (TextUtils.isEmpty(file.getUrl())) {/*银行卡删除，重置*/
                    bankCardImage = null;
                    bankCardAdapter.setData(0, file);
                }

            }

        }
    }

    /**
     * 上传图片并识别
     * 0=>人像，1=>国徽，3=>银行卡，其它按当前选择的位置处理
     */
    public final void uploadImage(int type, String imagePath) {
        // Started here and stopped by the upload failure callback or by the recognition callbacks,
        // not by uploadSuccess.
        ProgressDialogManager.startProgressBar(mActivity);
        UploadManager.startUpload(imagePath, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable e) {
                // Upload failure shows the exception message. The slot fields are not touched, so
                // an earlier image stays.
                ToastUtils.showShort(e.getMessage());
                ProgressDialogManager.stopProgressBar();
            }

            @Override
            public void uploadSuccess(FileResult result) {
                // The uploaded file is assigned to its slot before recognition runs. Failed
                // recognition sets the slot back to null.
                if (type == 0) {/*身份证（人像）识别*/
                    idCardFront = result;
                    recognizeFrontId(result, imagePath);
                } else if (type == 1) {/*身份证（国徽）识别*/
                    idCardBack = result;
                    recognizeBackId(result, imagePath);
                } else if (type == 3) {
                    /*银行卡*/
                    bankCardImage = result;
                    recognizeBankCard();

                } else {
                    /*相册选择*/
                    if (pickTarget == 0) {/*人像*/
                        // Gallery uploads (type 2) use pickTarget. 0 and 1 go to the ID sides; any
                        // other value, including the initial -1, goes to the bank card.
                        idCardFront = result;
                        recognizeFrontId(result, imagePath);
                    } else if (pickTarget == 1) {/*国徽*/
                        idCardBack = result;
                        recognizeBackId(result, imagePath);
                    } else {/*银行卡*/
                        bankCardImage = result;
                        recognizeBankCard();

                    }
                }
            }
        });
    }

    /**
     * 银行卡ocr识别
     */
    public final void recognizeBankCard() {
        // Sends the uploaded bank image id and the system id for recognition. Only success with
        // data places the image in the grid and fills the account fields.
        rxDisposable.add(ApiManager.getService().recognizeBankCard(bankCardImage.getId(), UserSession.getSystemId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess() && response.getData() != null) {
                        // The list entry is replaced and the row refreshed, so the grid shows the
                        // new image.
                        bankCardFiles.set(0, bankCardImage);
                        bankCardAdapter.notifyItemChanged(0);
                        llBankCard.setVisibility(View.VISIBLE);
                        fillBankCardResult(response.getData());
                    } else {
                        showToast(response.getErrorMessage());
                        // A failed recognition drops the uploaded image, so validateForm asks for
                        // the bank card again.
                        bankCardImage = null;
                    }
                }, throwable -> {
                    handleNetworkError(throwable);
                    bankCardImage = null;
                }));
    }
    /**
     * Recognizes the front side from the uploaded file id. A null result sends no request.
     */
    public final void recognizeFrontId(FileResult result, String path) {
        if (result != null) {
            rxDisposable.add(ApiManager.getService().recognizeIdCardFront(result.getId(), UserSession.getSystemId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            // On success the file gets the front title, replaces slot 0, and the
                            // front section is shown before the recognized fields are filled.
                            result.setTitle("（人像）");
                            idCardFiles.set(0, result);
                            idCardAdapter.notifyItemChanged(0);
                            llIDCardFront.setVisibility(View.VISIBLE);
                            // Keeps the parent ID container's visibility consistent with the two
                            // side sections.
                            updateIdCardVisibility();
                            fillFrontIdResult(response.getData());
                        } else {
                            showToast(response.getErrorMessage());
                            llIDCardFront.setVisibility(View.GONE);
                            updateIdCardVisibility();
                            // On failure the image is dropped and the front section hidden. The
                            // container hides only if the back section is hidden too.
                            idCardFront = null;
                        }
                    }, throwable -> {
                        // On a stream error the progress bar is stopped here, after the error
                        // handler runs.
                        handleNetworkError(throwable);
                        idCardFront = null;
                        llIDCardFront.setVisibility(View.GONE);
                        updateIdCardVisibility();
                        ProgressDialogManager.stopProgressBar();
                    }));
        }
    }

    /**
     * Same flow as recognizeFrontId for the back side, using slot 1 and the back section.
     */
    public final void recognizeBackId(FileResult result, String path) {
        if (result != null) {
            rxDisposable.add(ApiManager.getService().recognizeIdCardBack(result.getId(), UserSession.getSystemId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            result.setTitle("（国徽）");
                            idCardFiles.set(1, result);
                            idCardAdapter.notifyItemChanged(1);
                            llIDCardNegative.setVisibility(View.VISIBLE);
                            updateIdCardVisibility();
                            fillBackIdResult(response.getData());
                        } else {
                            showToast(response.getErrorMessage());
                            idCardBack = null;
                            llIDCardNegative.setVisibility(View.GONE);
                            updateIdCardVisibility();
                        }
                    }, throwable -> {
                        handleNetworkError(throwable);
                        llIDCardNegative.setVisibility(View.GONE);
                        updateIdCardVisibility();
                        idCardBack = null;
                        ProgressDialogManager.stopProgressBar();
                    }));
        }
    }

    /**
     * The account number is always overwritten. The bank is set only when the recognized name
     * exactly equals a BankType entry's text.
     */
    public final void fillBankCardResult(BankCardResult data) {
        cvAccountNumber.setText(data.getCardNumber());

        // A missing bank name or an empty dictionary clears the bank text, but bankType and branch
        // keep their values.
        if (TextUtils.isEmpty(data.getBankName()) || ListUtil.isEmpty(DictHelper.getInstance().get("BankType").getItems())) {
            cvAccountBankCard.setText("");
        } else {
            for (DictionaryResult.Dictionary dictionary : DictHelper.getInstance().get("BankType").getItems()) {
                // When no entry matches, the loop ends without changes, so the bank text and
                // bankType keep their previous values.
                if (data.getBankName().equals(dictionary.getText())) {
                    cvAccountBankCard.setText(data.getBankName());
                    // The branch is cleared only when the bank changes. For example, with bankType
                    // id "A" and a match with id "B" the branch is reset; a match with id "A"
                    // keeps it.
                    if (bankType == null || !TextUtils.equals(bankType.getId(), dictionary.getId())) {
                        branch = null;
                        cvAccountBranch.setText("");
                    }
                    bankType = dictionary;
                    break;
                }
            }
        }
    }

    /**
     * Fills the front-side fields from recognition. Gender and nation get the raw text first and
     * are then checked against their dictionaries.
     */
    public final void fillFrontIdResult(FrontIdentityResult data) {

        cvName.setText(data.getName());
        cvIDCard.setText(data.getIdNumber());
        cvGender.setText(data.getSex());
        cvNation.setText(data.getNationality());
        cvDetailAddress.setText(data.getVillage());

        cvBirthday.setText(ConversionTimeUtil.dateToString(data.getDob()));
        // The birthday tag is the recognized value, which submit casts to long.
        cvBirthday.setTag(data.getDob());
        // All six names and codes must be present; otherwise the address text is cleared and the
        // previous address object stays.
        if (TextUtils.isEmpty(data.getProvince())
                || TextUtils.isEmpty(data.getCity())
                || TextUtils.isEmpty(data.getCounty())
                || TextUtils.isEmpty(data.getProvinceCode())
                || TextUtils.isEmpty(data.getCityCode())
                || TextUtils.isEmpty(data.getCountyCode())) {
            cvAddress.setText("");
        } else {
            cvAddress.setText(data.getProvince() + data.getCity() + data.getCounty());
            // The recognized region replaces an earlier pick or loaded value, so the codes sent on
            // submit match the text shown.
            address = new Address(new AddressBean(data.getProvinceCode(), data.getProvince()), new AddressBean(data.getCityCode(), data.getCity()), new AddressBean(data.getCountyCode(), data.getCounty()));
        }

        // A missing sex value or an empty dictionary clears the text. With no matching entry, the
        // raw text stays and genderDict keeps its previous entry.
        if (TextUtils.isEmpty(data.getSex()) || ListUtil.isEmpty(DictHelper.getInstance().get("Gender").getItems())) {
            cvGender.setText("");
        } else {
            for (DictionaryResult.Dictionary dictionary : DictHelper.getInstance().get("Gender").getItems()) {
                if (data.getSex().equals(dictionary.getText())) {
                    cvGender.setText(data.getSex());
                    genderDict = dictionary;
                    break;
                }
            }
        }

        // Same rule for nationality against the Nationality dictionary.
        if (TextUtils.isEmpty(data.getNationality()) || ListUtil.isEmpty(DictHelper.getInstance().get("Nationality").getItems())) {
            cvNation.setText("");
        } else {
            for (DictionaryResult.Dictionary dictionary : DictHelper.getInstance().get("Nationality").getItems()) {
                if (data.getNationality().equals(dictionary.getText())) {
                    cvNation.setText(data.getNationality());
                    nationDict = dictionary;
                    break;
                }
            }
        }
    }

    /**
     * Fills the back-side fields. The issuing authority is always overwritten.
     */
    public final void fillBackIdResult(BackIdentityResult data) {

        cvIssuingAuthority.setText(data.getSignGov());
        // Only positive dates replace the start date; a null or non-positive value keeps the
        // existing text and tag.
        if (data.getSignDate() != null && data.getSignDate() > 0) {

            tvDocumentStartTime.setText(ConversionTimeUtil.dateToString(data.getSignDate()));
            tvDocumentStartTime.setTag(data.getSignDate());
        }

        // Same rule for the expiry date.
        if (data.getExpireDate() != null && data.getExpireDate() > 0) {
            tvDocumentEndTime.setText(ConversionTimeUtil.dateToString(data.getExpireDate()));
            tvDocumentEndTime.setTag(data.getExpireDate());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime of the screen so the address and branch results can
        // arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can update the fields directly. Other event codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        switch (messageEvent.what) {
            case 5:
                /*选择开户支行返回*/
                branch = (BankResult.Branch) messageEvent.obj;
                cvAccountBranch.setText(branch.getName());
                break;
            case 1007:
                /*选择地址返回*/
                address = (Address) messageEvent.obj;
                cvAddress.setText(address.getProvince().getName() + address.getCity().getName() + address.getCounty().getName());
                break;

        }
    }

    /**
     * Common end of every successful submit: notify listeners, open the add-car screen, and close
     * this one.
     */
    public final void navigateToAddCar() {
        // Posts event code 40 to EventBus subscribers.
        EventBus.getDefault().post(new MessageEvent(40));
        Intent intent = new Intent();
        // The extra is read from "userName" in the "userModule" store, not from this form.
        intent.putExtra("plateNumber", MMKVHelper.getInstance("userModule").getString("userName"));
        // The target is named by class name inside this app's own package, so it must exist in the
        // same application.
        intent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity"));
        startActivity(intent);
        finish();
    }

    /**
     * The parent container is hidden only when both side sections are gone. For example, front
     * visible and back gone keeps it shown.
     */
    public final void updateIdCardVisibility() {
        if (llIDCardFront.getVisibility() == View.GONE && llIDCardNegative.getVisibility() == View.GONE) {
            llIDCardInfo.setVisibility(View.GONE);
        } else {
            llIDCardInfo.setVisibility(View.VISIBLE);
        }
    }
}
