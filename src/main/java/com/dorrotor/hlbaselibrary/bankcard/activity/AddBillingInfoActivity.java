/*
 * Screen where the user enters invoicing details, uploads one evidence picture and submits them to
 * the server. The evidence slot is a one-item grid backed by pictureFiles. Tapping the slot either
 * previews the uploaded file or opens the picture chooser; the chooser's result returns through
 * onActivityResult and is uploaded, which sets evidenceFile. Tapping submit runs validateInput,
 * and only when it returns null does submitBillingInfo build the request from the input views,
 * evidenceFile and the first invoice type. After a successful submit the screen posts an EventBus
 * event and closes, except that one app package checks first whether a bank account is bound.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.UploadPicAdapter;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.AddBillingInfoRequest;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import app.net.api.ApiManager;
import app.net.api.AppConfig;
import app.bankcard.dialog.BillingExitListener;
import app.bankcard.dialog.BillingSaveListener;
import app.user.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加开票资料页面
 */
public class AddBillingInfoActivity extends HLBaseActivity {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.rvBillingInfo)
    RecyclerView rvBillingInfo;
    @BindView(R2.id.cvDraweeName)
    CommonInputView cvDraweeName;
    @BindView(R2.id.cvNumber)
    CommonInputView cvNumber;
    @BindView(R2.id.cvAccountBankCard)
    CommonInputView cvAccountBankCard;
    @BindView(R2.id.cvAccountNumber)
    CommonInputView cvAccountNumber;
    @BindView(R2.id.cvPhone)
    CommonInputView cvPhone;
    @BindView(R2.id.cvAddress)
    CommonInputView cvAddress;
    @BindView(R2.id.llBusinessLicenseInfo)
    LinearLayout llBusinessLicenseInfo;
    @BindView(R2.id.llBankCard)
    LinearLayout llBankCard;
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;

    /**
     * 是否来自认证
     */
    private boolean fromCertification = false;

    /**
     * Backing list for the evidence grid. initView seeds it with one empty FileResult, so index 0
     * exists when uploadPicture calls set(0, …).
     */
    private List<FileResult> pictureFiles;
    private UploadPicAdapter picAdapter;
    /**
     * Holds the uploaded evidence picture. It is null until an upload succeeds, and it goes back
     * to null when the preview returns an entry without a URL. validateInput blocks submission
     * while it is null, so submitBillingInfo can read its id.
     */
    private FileResult evidenceFile;
    /**
     * Items of the cached InvoiceType dictionary. Only the first item's id is sent, parsed as an
     * int. The field stays null if no dictionary is cached.
     */
    private List<DictionaryResult.Dictionary> invoiceTypes;

    /**
     * Call only after validateInput returns null, because evidenceFile is dereferenced without a
     * check. The server's message is toasted for success and failure codes alike. On a failure
     * code the screen stays open with the form intact.
     */
    @SuppressLint("CheckResult")
    private void submitBillingInfo() {
        AddBillingInfoRequest request = new AddBillingInfoRequest();
        request.setAddress(cvAddress.getInputValue());
        request.setBankAcctNo(cvAccountNumber.getInputValue());
        request.setBankName(cvAccountBankCard.getInputValue());
        request.setEvidenceFileId(evidenceFile.getId());
        if (!ListUtil.isEmpty(invoiceTypes)) {
            // When the dictionary is missing or empty, no invoice type is set on the request.
            request.setInvoiceType(Integer.parseInt(invoiceTypes.get(0).getId()));
        }
        request.setName(cvDraweeName.getInputValue());
        request.setTaxNo(cvNumber.getInputValue());
        request.setTel(cvPhone.getInputValue());
        // The progress bar is stopped in the success callback; a failed call goes to the
        // application's RxJava error handler, which stops it too.
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService().addBillingInfo(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    showToast(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        // 如果是认证过来的
                        if (fromCertification) {
                            // Only the app whose package name equals this literal checks for a
                            // bound bank account. Every other app posts event 18 and closes
                            // straight away.
                            if ("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())) {
                                bindBankAccountIfNeeded();
                            } else {
                                EventBus.getDefault().post(new MessageEvent(18));
                                finish();
                            }
                        } else {
                            // Outside the certification flow, event 9 is posted instead of 18, so
                            // listeners can tell the two paths apart.
                            EventBus.getDefault().post(new MessageEvent(9));
                            finish();
                        }
                    }
                }));
    }

    /**
     * 未绑定银行账户，提示用户去绑定
     */
    private void bindBankAccountIfNeeded() {
        // One page of up to 20 cards is enough: a single card means an account is bound. A success
        // with an empty list shows a non-cancelable dialog whose buttons are handled by
        // BillingSaveListener and BillingExitListener. Any other outcome, including a failure
        // code, posts event 18 and finishes.
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 20);
        rxDisposable.add(ApiManager.getService().searchBankCards(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(response.getErrorMessage());
                    // getData() is only read after codeSuccess() is true, because &&
                    // short-circuits.
                    if (response.codeSuccess() && ListUtil.isEmpty(response.getData().getList())) {
                        new AlertDialog.Builder(mActivity)
                                .setTitle("银行账户绑定")
                                .setMessage("立即绑定银行账户")
                                .setCancelable(false)
                                .setPositiveButton("确定", new BillingSaveListener(this))
                                .setNegativeButton("跳过", new BillingExitListener(this))
                                .show();
                    } else {
                        EventBus.getDefault().post(new MessageEvent(18));
                        finish();
                    }
                }));
    }

    /**
     * 加载开票类型字典数据
     */
    private void loadInvoiceTypes() {
        // If no dictionary is cached, invoiceTypes keeps its previous value. That value is null on
        // first use, and submitBillingInfo then leaves the invoice type unset.
        DictionaryResult dictionaryResult = DictHelper.getInstance().get("InvoiceType");
        if (dictionaryResult != null) {
            invoiceTypes = dictionaryResult.getItems();
        }
    }

    /**
     * 填充用户信息
     */
    private void fillUserInfo() {
        // The tax-number field is prefilled from the nested user info's certificate number only
        // when that nested object exists. Otherwise the field is left as the layout defines it.
        cvDraweeName.setText(UserSession.getUserInfo().getRealname());
        if (UserSession.getUserInfo().getUserInfo() != null) {
            cvNumber.setText(UserSession.getUserInfo().getUserInfo().getCertNo());
        }
    }

    /**
     * 上传图片
     * @param path 图片路径
     */
    private void uploadPicture(String path) {
        // On success the result becomes evidenceFile and replaces slot 0, so the next tap on the
        // slot opens the preview. On failure only a toast is shown, and evidenceFile keeps
        // whatever it held before.
        ProgressDialogManager.startProgressBar(mContext);
        UploadManager.startUpload(path, new UploadManager.UploadListener() {
            @Override
            public void uploadFail(Throwable e) {
                ProgressDialogManager.stopProgressBar();
                showToast("图片上传失败");
            }

            @Override
            public void uploadSuccess(FileResult result) {
                ProgressDialogManager.stopProgressBar();
                evidenceFile = result;
                pictureFiles.set(0, evidenceFile);
                picAdapter.notifyItemChanged(0);
            }
        });
    }

    /**
     * 开票信息校验
     * @return 如果不为空，代表校验失败，空则校验通过
     */
    private String validateInput() {
        // Checks run in a fixed order and return the first failure's message, so the user sees one
        // problem at a time. For example, with no picture and an empty phone, only the picture
        // message is returned. Name and tax number are not checked here.
        if (evidenceFile == null)
            return "请上传开票凭证";
        if (cvAccountBankCard.isInputEmpty())
            return "请输入开户银行";
        if (cvAccountNumber.isInputEmpty())
            return "请输入银行账号";
        if (cvPhone.isInputEmpty())
            return "请输入联系电话";
        // A non-empty phone passes if StringUtil accepts it either as a mobile number or as a
        // telephone/fax number.
        if (!TextUtils.isEmpty(cvPhone.getInputValue()) && !StringUtil.isMobileNumber(cvPhone.getInputValue()) && !StringUtil.isTelePhoneOrFax(cvPhone.getInputValue())) {
            return "请输入正确格式的联系电话";
        }
        if (cvAddress.isInputEmpty())
            return "请输入地址";
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_add_billing_info;
    }

    @Override
    public void initView() {
        cvNumber.setInputType(6);
        cvAccountNumber.setInputType(1);

        // 设置用户信息
        fillUserInfo();

        // 解析发票类型列表
        fromCertification = getIntent().getBooleanExtra("fromCertification", false);
        loadInvoiceTypes();

        // The single placeholder gives the grid one blank slot to tap. uploadPicture and the
        // preview result later replace it at index 0.
        pictureFiles = new ArrayList<>();
        pictureFiles.add(new FileResult());
        picAdapter = new UploadPicAdapter(pictureFiles);
        rvBillingInfo.setLayoutManager(new GridLayoutManager(AddBillingInfoActivity.this, 3));
        rvBillingInfo.setAdapter(picAdapter);

        // A slot with an uploaded URL opens the preview with request code 20, which
        // onActivityResult handles. Otherwise the chooser dialog opens with an image URL built
        // from AppConfig's current file host plus the invoice qualification image path.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (evidenceFile != null && !TextUtils.isEmpty(evidenceFile.getUrl()))
                PreviewActivity.jump(mActivity, evidenceFile, 20);
            else
                ChoosePictureDialogFragment.newInstance("开票凭证", AppConfig.currentFileHost + AppConfig.invoiceQualificationImage)
                        .show2(this, getSupportFragmentManager());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled chooser or preview changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // Only the first selected item is used, because the form takes one evidence
                // picture.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                String path;
                // The path is chosen in this order: the compressed file, then the cropped file,
                // then the original. Each of the first two is used only when its path is
                // non-empty.
                if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                    path = media.getCompressPath();
                } else if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                    path = media.getCutPath();
                } else {
                    path = media.getPath();
                }

                uploadPicture(path);
            } else if (requestCode == 20) {
                // An empty or missing photo list from the preview is treated as one blank
                // FileResult.
                List<FileResult> photos = (List<FileResult>) data.getSerializableExtra("extra_photos");
                FileResult result;
                if (ListUtil.isEmpty(photos)) {
                    result = new FileResult();
                } else {
                    result = photos.get(0);
                }
                // A result without a URL means the picture was removed in the preview, so the
                // evidence is cleared and slot 0 becomes blank again. A result that still has a
                // URL leaves everything unchanged.
                if (TextUtils.isEmpty(result.getUrl())) {
                    evidenceFile = null;
                    picAdapter.setData(0, result);
                }
            }
        }
    }

    @OnClick({R2.id.tvSubmit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSubmit) {
            // A non-empty message means validation failed. That message is toasted and no request
            // is sent.
            String errorMsg = validateInput();
            if (TextUtils.isEmpty(errorMsg)) {
                submitBillingInfo();
            } else {
                showToast(errorMsg);
            }
        }
    }
}
