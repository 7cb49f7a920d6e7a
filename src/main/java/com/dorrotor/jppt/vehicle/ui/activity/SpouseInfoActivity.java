/*
 * Collects a spouse's identity details for an order: two identity card photos are picked or shot,
 * uploaded, and sent to the server for recognition, and the recognised values prefill the form.
 * Tapping a grid slot sets pickedSide, then opens either a preview of the uploaded file or a
 * picture-choice dialog. The picture comes back through onActivityResult, goes to uploadImage, and
 * on upload success goes to recognizeFront or recognizeBack, chosen by pickedSide. Date pickers
 * and dictionary dialogs fill the other fields, and the address arrives as an EventBus event. The
 * next button runs validateInput, checks the camera permission, and passes the values to
 * SpouseFaceIdentifyActivity.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BackIdentityResult;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.model.result.FrontIdentityResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.PermissionHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.TimePickerBuilderHelper;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import com.bigkoo.pickerview.view.TimePickerView;
import app.paths.AppDirs;
import app.net.api.AppConfig;
import app.net.api.ApiManager;
import app.user.UserSession;
import app.vehicle.loan.IdCardFrontCameraListener;
import app.vehicle.loan.IdCardBackCameraListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpouseInfoActivity extends TruckBaseActivity {

    @BindView(R.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(2131362066)
    public CommonInputView cvIDCard;
    @BindView(2131362065)
    public CommonInputView cvGender;
    @BindView(2131362077)
    public CommonInputView cvName;
    @BindView(2131362042)
    public CommonInputView cvBirthday;
    @BindView(2131362078)
    public CommonInputView cvNation;
    @BindView(2131362035)
    public CommonInputView cvAddress;
    @BindView(2131362069)
    public CommonInputView cvIssuingAuthority;
    @BindView(2131362094)
    public CommonInputView cvRelation;
    @BindView(2131362058)
    public CommonInputView cvDetailAddress;
    @BindView(2131362099)
    public CommonInputView cvTel;
    @BindView(2131362649)
    public RecyclerView rvIdCard;
    @BindView(2131362878)
    public TextView tvDocumentStartTime;
    @BindView(2131362877)
    public TextView tvDocumentEndTime;
    @BindView(2131362916)
    public TextView tvNext;
    @BindView(2131362436)
    public LinearLayout llIDCardFront;
    @BindView(2131362438)
    public LinearLayout llIDCardNegative;
    @BindView(2131362437)
    public LinearLayout llIDCardInfo;

    /**
     * Set as soon as the front photo upload succeeds, before recognition finishes. It is cleared
     * when recognition fails or when the preview returns an empty file. validateInput requires it
     * to be non-null, and its id is passed to the next screen.
     */
    public FileResult frontIdFile;
    public FileResult backIdFile;
    /**
     * Backing list of the grid adapter, with one entry per title in idCardTitles, so index 0 is
     * the portrait side and index 1 the emblem side. Successful recognition replaces the entry at
     * that index in place.
     */
    public List<FileResult> idCardFiles;
    public UploadPicAdapter picAdapter;
    /**
     * 0：正面
     * 1：反面
     */
    public int pickedSide = -1;
    /**
     * The index of each title matches the pickedSide values, so idCardTitles[pickedSide] restores
     * the title of a cleared slot.
     */
    public String[] idCardTitles = new String[]{"（人像）", "（国徽）"};
    public TimePickerView startTimePicker;
    public TimePickerView endTimePicker;
    public TimePickerView birthdayTimePicker;
    /**
     * One dialog is shared by the gender, nationality and relation choosers. Each opening replaces
     * both its items and its listener before show, so a listener works on the list set along with
     * it.
     */
    public DictListBottomDialog dictDialog;
    public DictionaryResult.Dictionary selectedGender;
    public DictionaryResult.Dictionary selectedNation;
    public List<DictionaryResult.Dictionary> genderItems;
    public List<DictionaryResult.Dictionary> nationItems;
    public Address address;
    /**
     * Stays -1 when the launching intent carries no "orderId" extra.
     */
    public long orderId = -1;
    public String titleText;

    @Override
    public int getLayoutId() {
        return 2131558451;
    }

    /**
     * 配偶信息页面
     */
    public static void start(Context context, long orderId, String title) {
        // The extra keys "orderId" and "title" must match the keys that onCreate reads back.
        Intent intent = new Intent(context, SpouseInfoActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        cvTel.setVisibility(View.VISIBLE);
        cvTel.setInputType(4);
        // DictHelper lookups may return null; the item lists are then left null.
        DictionaryResult genderResult = DictHelper.getInstance().get("Gender");
        if (genderResult != null)
            genderItems = genderResult.getItems();
        DictionaryResult nationResult = DictHelper.getInstance().get("Nationality");
        if (nationResult != null)
            nationItems = nationResult.getItems();
        dictDialog = new DictListBottomDialog(mContext);
        idCardFiles = new ArrayList<>();
        // Adds one titled placeholder per entry of idCardTitles, so the grid starts with two
        // empty, labelled slots.
        for (int i = 0; i < idCardTitles.length; i++) {
            FileResult item = new FileResult();
            item.setTitle(idCardTitles[i]);
            idCardFiles.add(item);
        }
        picAdapter = new UploadPicAdapter(idCardFiles);
        // Three columns, so both slots share a single row.
        rvIdCard.setLayoutManager(new GridLayoutManager(this, 3));
        rvIdCard.setAdapter(picAdapter);
        // Only positions 0 and 1 react, and each records its side in pickedSide before any picture
        // flow starts, because the upload callback later reads that field.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                pickedSide = 0;
                // A non-empty url means this side has an uploaded file, so it is previewed
                // instead. The preview result comes back under request code 511 and is handled in
                // onActivityResult.
                if (frontIdFile != null && !TextUtils.isEmpty(frontIdFile.getUrl())) {
                    PreviewActivity.jump(mActivity, frontIdFile, 511);
                } else {
                    // The dialog is given a sample image URL built from the configured file host
                    // plus the front image path.
                    ChoosePictureDialogFragment choosePictureFragment = ChoosePictureDialogFragment.newInstance("人像", AppConfig.currentFileHost + AppConfig.idCardFrontImage);
                    choosePictureFragment.setCameraClickListener(new IdCardFrontCameraListener(this));
                    choosePictureFragment.show2(mActivity, getSupportFragmentManager());
                }
            } else if (position == 1) {
                pickedSide = 1;
                if (backIdFile != null && !TextUtils.isEmpty(backIdFile.getUrl())) {
                    PreviewActivity.jump(mActivity, backIdFile, 511);
                } else {
                    // Same flow as the front side, using the back image path and the back camera
                    // listener.
                    ChoosePictureDialogFragment choosePictureFragment = ChoosePictureDialogFragment.newInstance("国徽", AppConfig.currentFileHost + AppConfig.idCardBackImage);
                    choosePictureFragment.setCameraClickListener(new IdCardBackCameraListener(this));
                    choosePictureFragment.show2(mActivity, getSupportFragmentManager());
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events stop reaching
        // the screen once it is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        orderId = getIntent().getLongExtra("orderId", -1L);
        titleText = getIntent().getStringExtra("title");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so pickedSide and the files keep their earlier
        // values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 273) {
                // The extra only decides whether an upload happens. The uploaded file is always
                // the fixed pic.jpg in the internal cache directory, so that is where the cropped
                // image must be written.
                String filePath = data.getStringExtra("contentType");
                File cropFile = new File(AppDirs.internalCachePath, "pic.jpg");
                String picPath = cropFile.getAbsolutePath();
                if (!TextUtils.isEmpty(filePath)) {
                    uploadImage(picPath);
                }
            } else if (requestCode == 188 || requestCode == 909) {
                // Only the first selected media is used. Its path is chosen in order of
                // preference: the compressed path, then the cut path, then the original path.
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                String path;
                if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                    path = localMedia.getCompressPath();
                } else if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                    path = localMedia.getCutPath();
                } else {
                    path = localMedia.getPath();
                }
                uploadImage(path);
            } else if (requestCode == 511) {
                // The preview reports back the remaining file. An empty list is turned into a
                // blank FileResult, so both cases reach the empty-url branch below.
                List<FileResult> resultList = (List<FileResult>) data.getSerializableExtra("extra_photos");
                FileResult fileItem;
                if (ListUtil.isEmpty(resultList)) {
                    fileItem = new FileResult();
                } else {
                    fileItem = resultList.get(0);
                }
                // An empty url means the picture was removed. The side's file is cleared so
                // validateInput asks for it again, and the slot is reset to a titled placeholder.
                // A returned file that still has a url leaves everything unchanged.
                if (StringUtils.isEmpty(fileItem.getUrl())) {
                    if (pickedSide == 0) {
                        frontIdFile = null;
                        fileItem.setTitle(idCardTitles[pickedSide]);
                        picAdapter.setData(pickedSide, fileItem);
                    } else if (pickedSide == 1) {
                        backIdFile = null;
                        fileItem.setTitle(idCardTitles[pickedSide]);
                        picAdapter.setData(pickedSide, fileItem);
                    }
                }
            }
        }
    }

    @OnClick({2131362878, 2131362877, 2131362916, 2212, 2217, 2198, 2199, 2131362094})
    public void onClick(View view) {
        // Each branch matches one clickable view id; any other id falls through and does nothing.
        int id = view.getId();
        if (id == 2131362878) {
            // A new picker is built on every tap. Each choice stores the text as yyyy-MM-dd and
            // the epoch milliseconds as the view's tag.
            startTimePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvDocumentStartTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    tvDocumentStartTime.setTag(date.getTime());
                }
            });
            startTimePicker.show();
        } else if (id == 2131362877) {
            endTimePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvDocumentEndTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    tvDocumentEndTime.setTag(date.getTime());
                }
            }, new TimePickerBuilderHelper.onCustomLayoutClickListener() {
                @Override
                public void finishClick(View v) {
                    // returnData hands the current selection to onTimeSelect above, so the text
                    // and tag are set before the picker closes.
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                }

                @Override
                public void cancelClick(View v) {
                    endTimePicker.dismiss();
                }

                // The long-term choice writes the fixed text "长期" and a fixed constant as the tag
                // instead of a picked date.
                @Override
                public void tvLongClick(View v) {
                    tvDocumentEndTime.setText("长期");
                    tvDocumentEndTime.setTag(253402185600000L);
                    endTimePicker.dismiss();
                }
            });
            endTimePicker.show();
        } else if (id == 2131362042) {
            // Like the document dates, the birthday stores its formatted text and its epoch
            // milliseconds as the tag.
            birthdayTimePicker = TimePickerBuilderHelper.getInstance().initTimePicker(mContext, new TimePickerBuilderHelper.onTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    cvBirthday.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    cvBirthday.setTag(date.getTime());
                }
            });
            birthdayTimePicker.show();
        } else if (id == 2131362065) {
            dictDialog.setItems(genderItems);
            dictDialog.setItemListener((dialog, position, item) -> {
                // The chosen entry is read from genderItems by position, so the list in the dialog
                // must be the same list as genderItems.
                selectedGender = genderItems.get(position);
                cvGender.setText(selectedGender.getText());
                dialog.dismiss();
            });
            dictDialog.show();
        } else if (id == 2131362078) {
            dictDialog.setItems(nationItems);
            dictDialog.setItemListener((dialog, position, item) -> {
                selectedNation = nationItems.get(position);
                cvNation.setText(selectedNation.getText());
                dialog.dismiss();
            });
            dictDialog.show();
        } else if (id == 2131362035) {
            // The chosen address does not come back through onActivityResult. It arrives as an
            // EventBus event whose what is 1007, the same code passed here, and onMessageReceived
            // handles it.
            AddressActivity.startWithOnlyCity(mContext, "选择地址", 1, false, null, 1007, false);
        } else if (id == 2131362094) {
            // The relation list is fetched from DictHelper again on each opening, and once more
            // inside the listener to look up the picked position.
            dictDialog.setItems(DictHelper.getInstance().get("EmcRelationType").getItems());
            dictDialog.setItemListener((dialog, position, item) -> {
                cvRelation.setText(DictHelper.getInstance().get("EmcRelationType").getItems().get(position).getText());
                dialog.dismiss();
            });
            dictDialog.show();
        } else if (id == 2131362916) {
            // Validation runs first; only its first failure message is shown, and nothing else
            // happens.
            String invalidation = validateInput();
            if (invalidation != null) {
                showToast(invalidation);
                return;
            }
            PermissionHelper.getInstance().checkPermission(mContext, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onPass() {
                    // validateInput has just confirmed that frontIdFile and backIdFile are
                    // non-null, so their ids are available here. The launch only happens once the
                    // camera permission passes.
                    SpouseFaceIdentifyActivity.launch(mContext, cvIDCard.getInputValue(), cvName.getInputValue(), orderId, cvAddress.getInputValue(), frontIdFile.getId(), backIdFile.getId(),
                            cvTel.getInputValue(), titleText, cvRelation.getInputValue());
                }

                @Override
                public void onRefuse() {
                    ToastUtils.showShort("缺少相关权限");
                }

                @Override
                public void onAlwaysRefuse() {
                    ToastUtils.showShort("缺少相关权限");
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * Eventbus 处理监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Events 17, 18 and 49 all close this screen.
        switch (event.what) {
            case 17:
            case 18:
            case 49:
                finish();
                break;
            case 1007:
                address = (Address) event.obj;
                // The province, city and county names are joined with no separator.
                cvAddress.setText(address.getProvince().getName() + address.getCity().getName() + address.getCounty().getName());
                break;
            default:
                break;
        }
    }

    /**
     * Sends the uploaded file's id for front-side recognition. The progress bar started in
     * uploadImage is stopped in every outcome, and the subscription is kept in rxDisposable. On
     * success, slot 0 takes the uploaded file with its title and the form is filled. On a failed
     * response, frontIdFile is cleared and the front block is hidden. On an error, frontIdFile is
     * cleared but the block keeps its visibility.
     */
    public final void recognizeFront(FileResult result) {
        if (result != null) {
            rxDisposable.add(ApiManager.getService()
                    .recognizeIdCardFront(result.getId(), UserSession.getSystemId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            result.setTitle("（人像）");
                            idCardFiles.set(0, result);
                            picAdapter.notifyItemChanged(0);
                            llIDCardFront.setVisibility(View.VISIBLE);
                            updateIdCardVisibility();
                            fillFrontInfo(response.getData());
                        } else {
                            showToast(response.getErrorMessage());
                            frontIdFile = null;
                            llIDCardFront.setVisibility(View.GONE);
                            updateIdCardVisibility();
                        }
                    }, e -> {
                        handleNetworkError(e);
                        // 识别失败，清空图片附件
                        frontIdFile = null;
                        ProgressDialogManager.stopProgressBar();
                    }));
        }
    }

    /**
     * Mirrors recognizeFront for the back side, using slot 1, backIdFile, llIDCardNegative and
     * fillBackInfo.
     */
    public final void recognizeBack(FileResult result) {
        if (result != null) {
            rxDisposable.add(ApiManager.getService().recognizeIdCardBack(result.getId(), UserSession.getSystemId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            result.setTitle("（国徽）");
                            idCardFiles.set(1, result);
                            picAdapter.notifyItemChanged(1);
                            llIDCardNegative.setVisibility(View.VISIBLE);
                            updateIdCardVisibility();
                            fillBackInfo(response.getData());
                        } else {
                            showToast(response.getErrorMessage());
                            backIdFile = null;
                            llIDCardNegative.setVisibility(View.GONE);
                            updateIdCardVisibility();
                        }
                    }, e -> {
                        handleNetworkError(e);
                        // 识别失败，清空图片附件
                        backIdFile = null;
                        ProgressDialogManager.stopProgressBar();
                    }));
        }
    }

    /**
     * Starts the progress bar. An upload failure stops it, but a success leaves it running until
     * recognition ends. pickedSide is read when the upload finishes, not when it starts, so
     * changing the side while an upload is running sends the file to the other side.
     */
    public final void uploadImage(String picPath) {
        ProgressDialogManager.startProgressBar(mContext);
        UploadManager.startUpload(picPath, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable e) {
                ProgressDialogManager.stopProgressBar();
            }

            @Override
            public void uploadSuccess(FileResult fileResult) {
                if (pickedSide == 0) {
                    frontIdFile = fileResult;
                    recognizeFront(fileResult);
                } else if (pickedSide == 1) {
                    backIdFile = fileResult;
                    recognizeBack(fileResult);
                }
            }
        });
    }

    /**
     * Copies the recognised front-side values into the form and stores the date of birth both as
     * text and as the tag.
     */
    public final void fillFrontInfo(FrontIdentityResult result) {
        cvName.setText(result.getName());
        cvIDCard.setText(result.getIdNumber());
        cvGender.setText(result.getSex());
        cvNation.setText(result.getNationality());
        cvDetailAddress.setText(result.getVillage());
        cvBirthday.setText(ConversionTimeUtil.dateToString(result.getDob()));
        cvBirthday.setTag(result.getDob());
        // The address is shown only when all six names and codes are non-empty. Otherwise it is
        // blanked, which also drops an address chosen earlier through the address event.
        if (!TextUtils.isEmpty(result.getProvince()) && !TextUtils.isEmpty(result.getCity()) && !TextUtils.isEmpty(result.getCounty())
                && !TextUtils.isEmpty(result.getProvinceCode()) && !TextUtils.isEmpty(result.getCityCode()) && !TextUtils.isEmpty(result.getCountyCode())) {
            cvAddress.setText(result.getProvince() + result.getCity() + result.getCounty());
        } else {
            cvAddress.setText("");
        }
        // The gender was already set on the line above, so this block changes it only to blank it.
        // An empty sex or an empty dictionary clears the field. Otherwise the recognised text
        // stays, whether or not the dictionary contains it. For example, "男" stays "男" even if no
        // dictionary entry matches.
        if (!TextUtils.isEmpty(result.getSex()) && !ListUtil.isEmpty(DictHelper.getInstance().get("Gender").getItems())) {
            List<DictionaryResult.Dictionary> items = DictHelper.getInstance().get("Gender").getItems();
            for (DictionaryResult.Dictionary item : items) {
                if (result.getSex().equals(item.getText())) {
                    cvGender.setText(result.getSex());
                    break;
                }
            }
        } else {
            cvGender.setText("");
        }
        // Nationality follows the same rule as gender.
        if (!TextUtils.isEmpty(result.getNationality()) && !ListUtil.isEmpty(DictHelper.getInstance().get("Nationality").getItems())) {
            List<DictionaryResult.Dictionary> items = DictHelper.getInstance().get("Nationality").getItems();
            for (DictionaryResult.Dictionary item : items) {
                if (result.getNationality().equals(item.getText())) {
                    cvNation.setText(result.getNationality());
                    break;
                }
            }
        } else {
            cvNation.setText("");
        }
    }

    /**
     * Fills the issuing authority and the validity dates from the back-side recognition. A null or
     * non-positive date leaves the existing text and tag untouched. For example, an expire date of
     * 0 keeps a "长期" end date chosen earlier.
     */
    public final void fillBackInfo(BackIdentityResult result) {
        cvIssuingAuthority.setText(result.getSignGov());
        if (result.getSignDate() != null && result.getSignDate() > 0L) {
            tvDocumentStartTime.setText(ConversionTimeUtil.dateToString(result.getSignDate()));
            tvDocumentStartTime.setTag(result.getSignDate());
        }
        if (result.getExpireDate() != null && result.getExpireDate() > 0L) {
            tvDocumentEndTime.setText(ConversionTimeUtil.dateToString(result.getExpireDate()));
            tvDocumentEndTime.setTag(result.getExpireDate());
        }
    }

    /**
     * The shared info block is visible while at least one side block is visible, and hidden only
     * when both are gone.
     */
    public final void updateIdCardVisibility() {
        if (llIDCardFront.getVisibility() == View.GONE
                && llIDCardNegative.getVisibility() == View.GONE) {
            llIDCardInfo.setVisibility(View.GONE);
        } else {
            llIDCardInfo.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    public final String validateInput() {
        if (frontIdFile == null) {
            return "请上传身份证（人像）";
        }
        if (backIdFile == null) {
            return "请上传身份证（国徽）";
        }
        if (cvName.isEmpty()) {
            return "请输入姓名";
        }
        if (cvTel.isEmpty()) {
            return "请输入手机号";
        }
        if (cvIDCard.isEmpty()) {
            return "请输入身份证号";
        }
        if (cvGender.isEmpty()) {
            return "请选择性别";
        }
        if (cvNation.isEmpty()) {
            return "请选择民族";
        }
        if (cvBirthday.isEmpty()) {
            return "请选择出生年月";
        }
        if (cvAddress.isEmpty()) {
            return "请选择地址";
        }
        if (cvDetailAddress.isEmpty()) {
            return "请输入详细地址";
        }
        if (cvIssuingAuthority.isEmpty()) {
            return "请输入签发机关";
        }
        if (TextUtils.isEmpty(tvDocumentStartTime.getText().toString())
                || TextUtils.isEmpty(tvDocumentEndTime.getText().toString())) {
            return "请选择证件有效期";
        }
        if (cvRelation.isEmpty()) {
            return "请选与购车人关系";
        }
        return null;
    }
}
