/*
 * Shows and edits one emergency contact of an application. start passes the contact id,
 * application id, edit flag and a status code through the Intent. initView reads them, and
 * loadContact then fetches the stored contact to fill the four input views. The relation is chosen
 * from the "EmcRelationType" dictionary in a bottom dialog and kept in relationType, so requests
 * send its id rather than the shown text. The submit button validates and sends a final upsert,
 * while the back key and the toolbar's left button both go through submitOrExit, which may first
 * save a draft.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.model.request.EmergencyContactRequest;
import com.dorrotor.jppt.vehicle.model.result.EmergencyContactResult;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.luck.picture.lib.R;

import app.user.UserSession;
import app.vehicle.api.VehicleApiManager;

/**
 * 紧急联系人
 */
public class EmergencyContactActivity extends TruckBaseActivity {

    @BindView(R.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R.id.cv_urgentContact)
    public CommonInputView cvUrgentContact;
    @BindView(R.id.cv_urgentContact_nexus)
    public CommonInputView cvUrgentContactNexus;
    @BindView(R.id.cv_urgentContact_IDCard)
    public CommonInputView cvUrgentContactIDCard;
    @BindView(R.id.cv_urgentContact_phone)
    public CommonInputView cvUrgentContactPhone;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    /**
     * Read from the "canEdit" extra, defaulting to true when absent; besides hiding the submit
     * button it decides whether leaving the screen saves a draft.
     */
    public boolean canEdit;
    /**
     * When empty, loadContact does nothing and both requests go out without an id.
     */
    public String contactId;
    public String applyId;
    /**
     * Only the value "0" makes submitOrExit save a draft before closing.
     */
    public String emecFlagCode;//紧急联系人状态
    /**
     * Filled either from the loaded contact's code and text or from the dialog selection; its id
     * becomes the relation type code of each request.
     */
    public DictionaryResult.Dictionary relationType;
    public DictListBottomDialog relationDialog;

    /**
     * The extra keys written here must match the ones initView reads back.
     */
    public static void start(Context activity, String id, String applyId, boolean canEdit, String emecFlagCode) {
        Intent starter = new Intent(activity, EmergencyContactActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("applyId", applyId);
        starter.putExtra("canEdit", canEdit);
        starter.putExtra("emecFlagCode", emecFlagCode);
        activity.startActivity(starter);
    }

    @Override
    public void initView() {
        toolbar.setLeftClickListener(v -> submitOrExit());
        contactId = getIntent().getStringExtra("id");
        applyId = getIntent().getStringExtra("applyId");
        emecFlagCode = getIntent().getStringExtra("emecFlagCode");
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        // Uses the same extra and default as canEdit, so a launch without the extra shows the
        // button.
        tvSubmit.setVisibility(getIntent().getBooleanExtra("canEdit", true) ? View.VISIBLE : View.GONE);
        relationDialog = new DictListBottomDialog(mContext);
        // Runs after contactId is assigned because loadContact returns early on an empty id.
        loadContact();
    }

    @Override
    public void onBackPressed() {
        submitOrExit();
    }

    public static void requestExit(EmergencyContactActivity activity) {
        activity.submitOrExit();
    }

    /**
     * With status "0" and editing allowed, it sends a draft and closes on success; a failed
     * response shows the message and keeps the screen open, and a thrown error closes it silently.
     * Any other status, or canEdit false, closes at once with no request.
     */
    public final void submitOrExit() {
        //未经提交过的编辑数据返回时提交到草稿 && 可以编辑的时候才能返回时保存草稿
        if ("0".equals(emecFlagCode) && canEdit) {
            ProgressDialogManager.startProgressBar(mContext);
            EmergencyContactRequest request = new EmergencyContactRequest();
            request.setApplyId(applyId);
            request.setFinishSubmit(false);
            if (!TextUtils.isEmpty(contactId))
                request.setId(contactId);
            // No validation runs on this path, so a draft can go out without a relation code when
            // nothing was chosen or loaded.
            if (relationType != null && !TextUtils.isEmpty(relationType.getId()))
                request.setRelationTypeCode(relationType.getId());
            request.setIdNo(cvUrgentContactIDCard.getInputValue());
            request.setName(cvUrgentContact.getInputValue());
            request.setTel(cvUrgentContactPhone.getInputValue());
            request.setUid(UserSession.getUserInfo().getUserId());
            rxDisposable.add(VehicleApiManager.getApi().upsertEmergencyContact(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(commonResponse -> {
                                ProgressDialogManager.stopProgressBar();
                                if (commonResponse.codeSuccess()) {
                                    //更新一下紧急联系人状态
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(41));
                                    finish();
                                } else showExitSubmitError(EmergencyContactActivity.this, commonResponse.getErrorMessage());
                            }, throwable -> finish()
                    ));
        } else finish();
    }

    public static void showExitSubmitError(EmergencyContactActivity activity, String msg) {
        activity.showToast(msg);
    }

    public final void loadContact() {
        // A missing id leaves the form blank and shows no progress bar.
        if (TextUtils.isEmpty(contactId)) return;
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(VehicleApiManager.getApi().getEmergencyContact(contactId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ProgressDialogManager.stopProgressBar();
                    // A successful code with null data is still treated as a failure and shows the
                    // error message.
                    if (result.codeSuccess() && result.getData() != null) fillContact(result.getData());
                    else showLoadError(EmergencyContactActivity.this, result.getErrorMessage());
                }));
    }

    public static void showLoadError(EmergencyContactActivity activity, String msg) {
        activity.showToast(msg);
    }

    public static void showContact(EmergencyContactActivity activity, EmergencyContactResult result) {
        activity.fillContact(result);
    }

    /**
     * Rebuilding relationType from the stored code and text lets a later submit resend the code
     * without reopening the dialog.
     */
    public final void fillContact(EmergencyContactResult result) {
        if (result == null) return;
        cvUrgentContact.setText(result.getName());
        relationType = new DictionaryResult.Dictionary(result.getRelationTypeCode(), result.getRelationTypeText());
        cvUrgentContactNexus.setText(result.getRelationTypeText());
        cvUrgentContactIDCard.setText(result.getIdNo());
        cvUrgentContactPhone.setText(result.getTel());
    }

    @OnClick({R.id.tv_submit, R.id.cv_urgentContact_nexus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // validateInput returns null when every field is filled, and TextUtils.isEmpty
                // counts null as empty, so this branch is the valid case; the else branch calls it
                // again only to get the message.
                if (TextUtils.isEmpty(validateInput())) {
                    ProgressDialogManager.startProgressBar(mContext);
                    EmergencyContactRequest request = new EmergencyContactRequest();
                    request.setApplyId(applyId);
                    // True here and false in submitOrExit is what tells a final submission from a
                    // draft.
                    request.setFinishSubmit(true);
                    if (!TextUtils.isEmpty(contactId))
                        request.setId(contactId);
                    request.setRelationTypeCode(relationType.getId());
                    request.setIdNo(cvUrgentContactIDCard.getInputValue());
                    request.setName(cvUrgentContact.getInputValue());
                    request.setTel(cvUrgentContactPhone.getInputValue());
                    request.setUid(UserSession.getUserInfo().getUserId());
                    rxDisposable.add(VehicleApiManager.getApi().upsertEmergencyContact(request)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(commonResponse -> {
                                ProgressDialogManager.stopProgressBar();
                                if (commonResponse.codeSuccess()) {
                                    // On success it shows a toast, posts the same event as the
                                    // draft path, then closes.
                                    showSubmitSuccess(EmergencyContactActivity.this, "提交成功");
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(41));
                                    finish();
                                } else showSubmitError(EmergencyContactActivity.this, commonResponse.getErrorMessage());
                            }));
                } else showToast(validateInput());
                break;
            case R.id.cv_urgentContact_nexus:
                // The items are read from DictHelper each time the dialog opens.
                relationDialog.setItems(DictHelper.getInstance().get("EmcRelationType").getItems());
                relationDialog.setItemListener((dialog, position, item) -> {
                    // The chosen item is fetched by position from a fresh read of the same
                    // dictionary, which relies on that list keeping the order the dialog was
                    // given.
                    relationType = (DictionaryResult.Dictionary) DictHelper.getInstance().get("EmcRelationType").getItems().get(position);
                    cvUrgentContactNexus.setText(relationType.getText());
                    dialog.dismiss();
                });
                relationDialog.show();
                break;
        }
    }

    public static void showSubmitError(EmergencyContactActivity activity, String msg) {
        activity.showToast(msg);
    }

    public static void showSubmitSuccess(EmergencyContactActivity activity, String msg) {
        activity.showToast(msg);
    }

    /**
     * Checks the fields in on-screen order and returns the prompt for the first empty one, so only
     * one problem is reported at a time. For example, with a name filled and no relation, it
     * returns the relation prompt.
     */
    public final String validateInput() {
        if (cvUrgentContact.isInputEmpty()) return "请输入紧急联系人姓名";
        if (cvUrgentContactNexus.isInputEmpty()) return "请选择与紧急联系人关系";
        if (cvUrgentContactIDCard.isInputEmpty()) return "请输入紧急联系人身份证号";
        if (cvUrgentContactPhone.isInputEmpty()) return "请输入紧急联系人手机号";
        return null;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound to the fields above.
        return R.layout.truck_activity_emergency_contact;
    }
}
