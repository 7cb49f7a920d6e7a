/*
 * Collects a bank card (type 0) or a bank account licence (any other type) for the logged-in user
 * and submits it to the server. initView reads the intent extras, fills the labels and dictionary
 * values, and builds a one-slot picture grid. Tapping the slot either previews the uploaded
 * picture or opens the picture chooser, whose result passes through onActivityResult to
 * uploadImage, and for type 0 also to recognizeCard and fillCardInfo. Bank and branch picks come
 * back from other screens as EventBus messages, so the registration in onCreate and its removal in
 * onDestroy bracket the screen's life. onViewClicked validates the form and calls submitCard,
 * which finishes or, from the certification flow, goes on to vehicle or billing prompts.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.AddBankCardRequest;
import com.dorrotor.hlbaselibrary.model.result.BankCardResult;
import com.dorrotor.hlbaselibrary.model.result.BankResult;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.net.api.ApiManager;
import app.net.api.AppConfig;
import app.bankcard.dialog.BankCardPhotoEnabledChooser;
import app.bankcard.dialog.BankCardEventExitListener;
import app.bankcard.dialog.BankCardToBillingListener;
import app.bankcard.dialog.BankCardCancelListener;
import app.bankcard.dialog.BankCardToCarInfoListener;

import app.user.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.paths.AppDirs;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：新增银行卡／开户许可证
 *
 */

public class AddBankCardActivity extends HLBaseActivity {
    @BindView(R2.id.rvBankCard)
    public RecyclerView rvBankCard;
    @BindView(R2.id.cvAccountName)
    public CommonInputView cvAccountName;
    @BindView(R2.id.cvAccountCertificate)
    public CommonInputView cvAccountCertificate;
    @BindView(R2.id.cvAccountIDCard)
    public CommonInputView cvAccountIDCard;
    @BindView(R2.id.cvAccountBankCard)
    public CommonInputView cvAccountBankCard;
    @BindView(R2.id.cvAccountBranch)
    public CommonInputView cvAccountBranch;
    @BindView(R2.id.cvAccountNumber)
    public CommonInputView cvAccountNumber;
    @BindView(R2.id.llBusinessLicenseInfo)
    public LinearLayout llBusinessLicenseInfo;
    @BindView(R2.id.llBankCard)
    public LinearLayout llBankCard;
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R2.id.tvTip)
    public TextView tvTip;

    /**
     * 0 selects the personal bank-card flow; any other value selects the account-licence flow,
     * which changes the labels, the picture prompt, the default certificate type and the endpoint
     * used by submitCard.
     */
    public int type;
    /**
     * Filled from the BankType dictionary cache and stays null if that cache has no entry;
     * fillCardInfo matches recognised bank names against it.
     */
    public List<DictionaryResult.Dictionary> bankTypes;
    /**
     * Set by the bank-list event or by a name match in fillCardInfo; the branch screen opens only
     * when this is set.
     */
    public DictionaryResult.Dictionary selectedBank;
    /**
     * With two or more entries, loadDictionaries preselects one into selectedCertType; with fewer,
     * selectedCertType stays null and submitCard sends no certificate type.
     */
    public List<DictionaryResult.Dictionary> certTypes;
    public DictionaryResult.Dictionary selectedCertType;
    /**
     * Set only by event 5 and cleared whenever a new bank is chosen, so a branch picked for an
     * earlier bank is dropped.
     */
    public BankResult.Branch selectedBranch;
    /**
     * Backs the grid adapter; it starts with one empty FileResult and uploads replace index 0, so
     * the grid only ever uses position 0.
     */
    public List<FileResult> picList;
    public UploadPicAdapter picAdapter;
    /**
     * The uploaded picture. It is set on upload success and reset to null when recognition fails
     * or the preview returns a picture with no URL; validateInput requires it.
     */
    public FileResult picFile;
    /**
     * True only when the screen was opened through startWithCertification with true; it switches
     * the success paths to the vehicle check or the billing prompt.
     */
    public boolean fromCertification = false;

    /**
     * Opens the screen outside the certification flow, so fromCertification reads its default of
     * false.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Used by the certification flow, whose success path continues to the vehicle check (type 0)
     * or the billing prompt (other types).
     */
    public static void startWithCertification(Context context, int type, boolean fromCertification) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fromCertification", fromCertification);
        context.startActivity(intent);
    }

    /**
     * 校验
     */
    public final String validateInput() {
        // Returns the message of the first failing check, in this order: picture, bank, branch,
        // account number, name, ID number. It returns null when all pass, and onViewClicked
        // submits only then. Bank and branch are checked by the text shown in their fields.
        if (picFile == null) {
            if (type == 0) {
                return "请上传银行卡";
            } else {
                return "请上传开户许可证";
            }
        }
        if (cvAccountBankCard.isEmpty()) {
            return "请选择开户银行";
        }
        if (cvAccountBranch.isEmpty()) {
            return "请选择开户支行／分理处";
        }
        if (cvAccountNumber.isEmpty()) {
            if (type == 0) {
                return "请输入银行卡号";
            } else {
                return "请输入银行账号";
            }
        }
        if (cvAccountName.isEmpty()) {
            return "请输入开户名";
        }
        if (cvAccountIDCard.isEmpty()) {
            return "请输入证件号码";
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_add_bank_card;
    }

    @Override
    public void initView() {
        // Missing extras default to type 0 and not from certification; type must be read before
        // setupLabels and loadDictionaries, which both branch on it.
        type = getIntent().getIntExtra("type", 0);
        fromCertification = getIntent().getBooleanExtra("fromCertification", false);
        setupLabels();
        loadDictionaries();
        DictListBottomDialog dictListBottomDialog = new DictListBottomDialog(mContext);
        picList = new ArrayList<>();
        // One empty entry gives the grid a single tappable slot at position 0.
        picList.add(new FileResult());
        picAdapter = new UploadPicAdapter(picList);
        rvBankCard.setLayoutManager(new GridLayoutManager(this, 3));
        rvBankCard.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A picture with a URL opens the preview with request code 20, handled in
            // onActivityResult. Otherwise the chooser opens, and for bank cards its camera option
            // goes through BankCardPhotoEnabledChooser.
            if (picFile != null && !TextUtils.isEmpty(picFile.getUrl())) {
                PreviewActivity.jump(mActivity, picFile, 20);
            } else {
                if (type == 0) {
                    ChoosePictureDialogFragment choosePictureDialogFragment = ChoosePictureDialogFragment
                            .newInstance("银行卡", AppConfig.currentFileHost + AppConfig.bankCardImage);
                    choosePictureDialogFragment.setCameraClickListener(new BankCardPhotoEnabledChooser(this));
                    choosePictureDialogFragment.show2(this, getSupportFragmentManager());
                } else {
                    ChoosePictureDialogFragment.newInstance("开户许可证", AppConfig.currentFileHost + AppConfig.bankAccountLicenseImage)
                            .show2(this, getSupportFragmentManager());
                }
            }
        });
    }


    /**
     * 提交新增
     */
    @SuppressLint("CheckResult")
    public final void submitCard() {
        // Must run only after validateInput returns null, since picFile and selectedBranch are
        // read here without null checks.
        AddBankCardRequest request = new AddBankCardRequest();
        request.setAcctImgId(picFile.getId());
        // The same uploaded picture id is sent in both image fields, whichever type is being
        // added.
        request.setCertImgId(picFile.getId());
        request.setCertNo(cvAccountIDCard.getInputValue());
        request.setAcctNo(cvAccountNumber.getInputValue());
        request.setAcctName(cvAccountName.getInputValue());
        if (selectedBank != null) {
            request.setBankType(selectedBank.getId());
        }
        request.setOpenBankNo(selectedBranch.getCnaspCode());
        request.setOpenBankBranch(selectedBranch.getName());
        if (selectedCertType != null) {
            // The dictionary id is a string parsed to a long; a non-numeric id would throw
            // NumberFormatException here.
            request.setCertType(Long.parseLong(selectedCertType.getId()));
        }

        // The personal endpoint toasts the server message on success and refusal alike; on success
        // it checks vehicles when from certification, otherwise posts event 7 and closes.
        if (type == 0) {
            rxDisposable.add(
                    ApiManager.getService().addPersonalBankCard(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                ProgressDialogManager.stopProgressBar();
                                showToast(response.getErrorMessage());
                                if (response.codeSuccess()) {
                                    if (fromCertification) {
                                        checkVehicleList();
                                    } else {
                                        EventBus.getDefault().post(new MessageEvent(7));
                                        finish();
                                    }
                                }
                            })
            );

        } else {
            // The account-licence endpoint toasts only on refusal; a network error closes the
            // progress bar and goes to handleNetworkError.
            rxDisposable.add(
                    ApiManager.getService().addEnterpriseBankCard(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                // A refused account keeps the form open with the server's message.
                                if (!response.codeSuccess()) {
                                    showToast(response.getErrorMessage());
                                    return;
                                }
                                // From certification, event 18 is posted first. The app package
                                // name then decides between closing at once and asking whether to
                                // bind billing info now, with each button handled by its listener.
                                if (fromCertification) {
                                    EventBus.getDefault().post(new MessageEvent(18));
                                    if ("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())) {
                                        finish();
                                    } else {
                                        new AlertDialog.Builder(this)
                                                .setTitle("开票信息绑定")
                                                .setMessage("立即绑定开票信息")
                                                .setPositiveButton("确定", new BankCardToBillingListener(this))
                                                .setNegativeButton("跳过", new BankCardEventExitListener(this))
                                                .show();
                                    }

                                } else {
                                    EventBus.getDefault().post(new MessageEvent(7));
                                    finish();
                                }
                            }, throwable -> {
                                ProgressDialogManager.stopProgressBar();
                                handleNetworkError(throwable);
                            })
            );
        }

    }

    /**
     * 识别银行卡信息
     */
    public final void recognizeCard() {
        // Runs only after an upload has set picFile; it closes the progress bar that uploadImage
        // opened, whatever the outcome.
        if (picFile != null) {
            rxDisposable.add(
                    ApiManager.getService().recognizeBankCard(picFile.getId(), UserSession.getSystemId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                ProgressDialogManager.stopProgressBar();
                                if (response.codeSuccess() && response.getData() != null) {
                                    // Only a successful recognition with data puts the picture
                                    // into slot 0 and fills the form. On refusal or error picFile
                                    // is cleared, so validation asks for the picture again while
                                    // the slot stays as it was.
                                    picList.set(0, picFile);
                                    picAdapter.notifyItemChanged(0);
                                    fillCardInfo(response.getData());
                                } else {
                                    showToast(response.getErrorMessage());
                                    picFile = null;
                                }
                            }, throwable -> {
                                ProgressDialogManager.stopProgressBar();
                                handleNetworkError(throwable);
                                picFile = null;
                            })
            );
        }
    }

    /**
     * 填充银行卡信息
     */
    public final void fillCardInfo(BankCardResult result) {
        // The card number field is overwritten by the recognised value every time.
        cvAccountNumber.setText(result.getCardNumber());

        // The bank is set only when the recognised name equals a dictionary entry's text exactly;
        // for example, a name equal to the second entry's text sets the field and selectedBank to
        // that entry and returns. With no match the field is left as it was; only an empty name or
        // an empty dictionary clears it.
        if (!TextUtils.isEmpty(result.getBankName()) && !ListUtil.isEmpty(bankTypes)) {
            for (DictionaryResult.Dictionary dictionary : bankTypes) {
                if (result.getBankName().equals(dictionary.getText())) {
                    cvAccountBankCard.setText(result.getBankName());
                    selectedBank = dictionary;
                    return;
                }
            }
            return;
        }
        cvAccountBankCard.setText("");
    }

    /**
     * 加载银行类型、证件类型
     */
    public final void loadDictionaries() {
        // Both lists are read from DictHelper by key; a null result leaves the matching list null.
        DictionaryResult result = DictHelper.getInstance().get("BankType");
        if (result != null) {
            bankTypes = result.getItems();
        }
        DictionaryResult dictionaryResult = DictHelper.getInstance().get("BankCertType");
        if (dictionaryResult != null) {
            certTypes = dictionaryResult.getItems();
            // Index 0 is used for personal cards and index 1 otherwise; for example, with three
            // entries and type 1, the second entry is chosen and its text shown in the certificate
            // field.
            if (!ListUtil.isEmpty(certTypes) && certTypes.size() >= 2) {
                if (type == 0) {
                    selectedCertType = certTypes.get(0);
                } else {
                    selectedCertType = certTypes.get(1);
                }
                cvAccountCertificate.setText(selectedCertType.getText());
            }
        }
    }

    /**
     * 设置界面文字内容
     */
    public final void setupLabels() {
        cvAccountIDCard.setInputType(6);
        cvAccountNumber.setInputType(1);

        if (type == 0) {
            tvTitle.setText("银行卡");
            // The tip appears only for type 0 and only when the app package is one of the two
            // listed.
            if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())
                    || "com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
                tvTip.setVisibility(View.VISIBLE);
            }
            cvAccountNumber.setLabel("银行卡号");
            toolbar.setTitle("新增银行卡");
        } else {
            tvTitle.setText("开户许可证");
            cvAccountNumber.setLabel("银行账号");
            toolbar.setTitle("新增银行账户");
        }
        // Prefills the name and ID number from the logged-in user. The ID is skipped when the
        // nested user info is null, but the outer user info is read with no check.
        cvAccountName.setText(UserSession.getUserInfo().getRealname());
        if (UserSession.getUserInfo().getUserInfo() != null) {
            cvAccountIDCard.setText(UserSession.getUserInfo().getUserInfo().getCertNo());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker or preview leaves the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            // For these two picker codes, the first selected item is used, with its compressed
            // path preferred, then its cropped path, then the original path; get(0) needs at least
            // one item.
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia file = selectList.get(0);
                String path;
                if (file.isCompressed() && !TextUtils.isEmpty(file.getCompressPath())) {
                    path = file.getCompressPath();
                } else if (file.isCut() && !TextUtils.isEmpty(file.getCutPath())) {
                    path = file.getCutPath();
                } else {
                    path = file.getPath();
                }
                uploadImage(path);
            } else if (requestCode == 273) {
                // Uploads the fixed cache file pic.jpg, but only when the result carries a
                // non-empty contentType extra; this local type shadows the field.
                String type = data.getStringExtra("contentType");
                String imagePath = new File(AppDirs.internalCachePath, "pic.jpg").getAbsolutePath();
                if (!TextUtils.isEmpty(type)) {
                    uploadImage(imagePath);
                }
            } else if (requestCode == 20) {
                List<FileResult> fileResults = (List<FileResult>) data.getSerializableExtra("extra_photos");
                FileResult fileResult;
                if (ListUtil.isEmpty(fileResults)) {
                    fileResult = new FileResult();
                } else {
                    fileResult = fileResults.get(0);
                }
                if (TextUtils.isEmpty(fileResult.getUrl())) {
                    picFile = null;
                    picAdapter.setData(0, fileResult);
                }
            }
        }
    }

    /**
     * 上传图片
     */
    public final void uploadImage(String filePath) {
        // The progress bar opened here is closed in uploadFail, in the non-zero-type success path,
        // or for type 0 by recognizeCard.
        ProgressDialogManager.startProgressBar(mContext);
        UploadManager.startUpload(filePath, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable throwable) {
                ProgressDialogManager.stopProgressBar();
                showToast("图片上传失败");
            }

            @Override
            public void uploadSuccess(FileResult fileResult) {
                // picFile is set before recognition so recognizeCard can send its id; a failed
                // recognition clears it again.
                AddBankCardActivity.this.picFile = fileResult;
                if (type == 0) {
                    recognizeCard();
                } else {
                    ProgressDialogManager.stopProgressBar();
                    picList.set(0, picFile);
                    picAdapter.notifyItemChanged(0);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onMessageReceived to get bank and branch picks from the chooser screens;
        // onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Event 5 carries a branch and BANK_CARD_MAKE_SURE_SELECTED a bank; any other event is
        // ignored.
        switch (event.what) {
            case 5:
                BankResult.Branch branch = (BankResult.Branch) event.obj;
                selectedBranch = branch;
                cvAccountBranch.setText(branch.getName());
                break;
            case MessageEvent.BANK_CARD_MAKE_SURE_SELECTED:
                // This event carries the bank picked on the bank list screen.
                DictionaryResult.Dictionary dictionary = (DictionaryResult.Dictionary) event.obj;
                selectedBank = dictionary;
                cvAccountBankCard.setText(dictionary.getText());
                // Clearing the branch forces a new branch pick, because validation checks the
                // branch field's text.
                selectedBranch = null;
                cvAccountBranch.setText("");
                break;
        }
    }

    /**
     * Four views are bound, but only three ids have a branch below, so tapping the certificate
     * field does nothing.
     */
    @OnClick({R2.id.tvSubmit, R2.id.cvAccountBankCard, R2.id.cvAccountBranch, R2.id.cvAccountCertificate})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tvSubmit) {
            String msg = validateInput();
            if (TextUtils.isEmpty(msg)) {
                submitCard();
            } else {
                showToast(msg);
            }
        } else if (i == R.id.cvAccountBankCard) {
            ChooseBankCardActivity.launch(mContext, selectedBank);
        } else if (i == R.id.cvAccountBranch) {
            // The branch screen opens only when the bank field has text and selectedBank is set;
            // otherwise the toast asks for the bank first.
            if (!TextUtils.isEmpty(cvAccountBankCard.getInputValue())) {
                if (selectedBank != null) {
                    AccountOpeningBranchActivity.start(mContext, selectedBank);
                    return;
                }
            }
            showToast("请先选择开户银行");
        }
    }

    /**
     * 检查是否已添加车辆
     */
    public final void checkVehicleList() {
        // Asks for the first page of 20 vehicles with tabStatus 0 and toasts the server message. A
        // successful empty list prompts the user to add a vehicle, with Add and Skip handled by
        // listeners; any other result posts event 18 and closes.
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 20);
        params.put("tabStatus", 0);
        rxDisposable.add(
                ApiManager.getService().searchCarsByOwner(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            ToastUtils.showShort(response.getErrorMessage());
                            if (response.codeSuccess() && ListUtil.isEmpty(response.getData().getList())) {
                                new AlertDialog.Builder(this)
                                        .setTitle("提示")
                                        .setMessage("你还没有添加车辆，不添加车辆可能会影响后续流程")
                                        .setPositiveButton("添加", new BankCardToCarInfoListener(this))
                                        .setNegativeButton("跳过", new BankCardCancelListener(this))
                                        .show();
                            } else {
                                EventBus.getDefault().post(new MessageEvent(18));
                                finish();
                            }

                        })
        );
    }

}
