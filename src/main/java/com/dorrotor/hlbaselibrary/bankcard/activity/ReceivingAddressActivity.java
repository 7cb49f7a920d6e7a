/*
 * Lets the user create, edit or delete one receiving address through a form, then reports back to
 * the caller with an activity result. When started with a ReceivingAddressResult it fills the form
 * and offers a toolbar delete action; when started with null it is an empty create form. The
 * region is picked in AddressActivity, which answers over EventBus with event code 1008; that
 * answer updates both the visible region text and the coded Address kept for the request. Submit
 * checks the four required fields, then sends a modify or an add request. Every successful call
 * sets RESULT_OK with loadData=true and finishes.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.ReceivingAddressRequest;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.model.result.ReceivingAddressResult;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import app.net.api.ApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.user.UserSession;

public class ReceivingAddressActivity extends HLBaseActivity {
    @BindView(R2.id.cvContact)
    public CommonInputView cvContact;
    @BindView(R2.id.cvContactPhone)
    public CommonInputView cvContactPhone;
    @BindView(R2.id.cvIDCard)
    public CommonInputView cvIDCard;
    @BindView(R2.id.cvAddress)
    public CommonInputView cvAddress;
    @BindView(R2.id.cvDetailAddress)
    public CommonInputView cvDetailAddress;
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;

    /**
     * Region codes and names sent with the request. fillForm sets it from the existing record, and
     * onMessageReceived sets it after a pick. In create mode it stays null until a region is
     * chosen, and while null the province, city and county are left unset on the request.
     */
    public Address address;
    /**
     * The record being edited, or null in create mode; null versus non-null decides whether delete
     * is offered, which endpoint submit calls and whether an id is sent.
     */
    public ReceivingAddressResult result;


    /**
     * Uses startActivityForResult with request code 17 so the caller's onActivityResult runs; the
     * list screen reloads on any non-null result intent. Passing null data opens an empty create
     * form.
     */
    public static void start(Activity context, ReceivingAddressResult data) {
        Intent intent = new Intent(context, ReceivingAddressActivity.class);
        intent.putExtra("data", data);
        context.startActivityForResult(intent, 17);
    }


    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_receiving_address;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onMessageReceived receive the region picked in
        // AddressActivity; onDestroy unregisters so the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initView() {
        // Reads back the extra put by start; it is null when start was given null, which selects
        // create mode for the rest of the screen.
        result = (ReceivingAddressResult) getIntent().getSerializableExtra("data");
        cvContactPhone.setInputType(4);
        // The toolbar's right action is only shown when an existing record is loaded, because it
        // deletes that record.
        toolbar.setRightTextVisible(result != null);
        if (result != null) {
            fillForm();
        }
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the visibility condition, so delete can only be reached with a non-null
                // result, which delete relies on for its id.
                if (result != null) {
                    new AlertDialog.Builder(mActivity)
                            .setTitle("提示")
                            .setMessage("确认删除收票地址？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    delete();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Sends only the record id. Precondition: result is non-null, which the toolbar dialog
     * guarantees. The server message is toasted on success and on failure alike. Only on success
     * does the screen return RESULT_OK with loadData=true and close, so the list reloads; on
     * failure the form stays open.
     */
    public final void delete() {
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", result.getId());
        rxDisposable.add(ApiManager.getService().deleteReceivingAddress(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                           ProgressDialogManager.stopProgressBar();
                           showToast(commonResponse.getErrorMessage());
                           if (commonResponse.codeSuccess()) {
                               Intent intent = new Intent();
                               intent.putExtra("loadData", true);
                               setResult(Activity.RESULT_OK, intent);
                               finish();
                           }
                       }
                )
        );
    }

    /**
     * Region names are joined with no separator, for example "A" + "B" + "C" shows as "ABC". The
     * Address is rebuilt from the record's code/name pairs so that saving without picking a new
     * region resends the original codes.
     */
    public final void fillForm() {
        cvContact.setText(result.getName());
        cvContactPhone.setText(result.getTel());
        cvAddress.setText(result.getProvince_() + result.getCity_() + result.getCounty_());
        cvDetailAddress.setText(result.getAddress());
        address = new Address(
                new AddressBean(result.getProvince(), result.getProvince_()),
                new AddressBean(result.getCity(), result.getCity_()),
                new AddressBean(result.getCounty(), result.getCounty_()));
    }


    @OnClick({R2.id.tvSubmit, R2.id.cvAddress})
    public void onViewClicked(View view) {
        // Both the submit button and the region field are bound to this method, so the view id
        // decides which action runs.
        int i = view.getId();
        if (i == R.id.tvSubmit) {
            // validateInput returns null when every field is filled, and TextUtils.isEmpty treats
            // null as empty, so a null result means the form passed.
            if (TextUtils.isEmpty(validateInput())) {
                ReceivingAddressRequest request = new ReceivingAddressRequest();
                // In edit mode the record id is sent with the request; in create mode it is left
                // null. The same result check picks modify or add further down.
                if (result != null) {
                    request.setId(result.getId());
                } else {
                    request.setId(null);
                }
                request.setName(cvContact.getInputValue());
                request.setTel(cvContactPhone.getInputValue());
                if (address != null) {
                    request.setProvince(address.getProvince().getCode());
                    request.setCity(address.getCity().getCode());
                    request.setCounty(address.getCounty().getCode());
                }
                request.setAddress(cvDetailAddress.getInputValue());
                // The owner is the user currently held in UserSession.
                request.setOwnerId(UserSession.getUserInfo().getUserId());
                ProgressDialogManager.startProgressBar(mContext);
                // Edit and add share the same success handling: toast the server message, and on
                // success return loadData=true and finish.
                if (result != null) {//编辑
                    rxDisposable.add(ApiManager.getService().modifyReceivingAddress(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(commonResponse -> {
                                       ProgressDialogManager.stopProgressBar();
                                       showToast(commonResponse.getErrorMessage());
                                       if (commonResponse.codeSuccess()) {
                                           Intent intent = new Intent();
                                           intent.putExtra("loadData", true);
                                           setResult(Activity.RESULT_OK, intent);
                                           finish();
                                       }
                                   }
                            )
                    );
                } else {
                    rxDisposable.add(ApiManager.getService().addReceivingAddress(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(commonResponse -> {
                                               ProgressDialogManager.stopProgressBar();
                                               showToast(commonResponse.getErrorMessage());
                                               if (commonResponse.codeSuccess()) {
                                                   Intent intent = new Intent();
                                                   intent.putExtra("loadData", true);
                                                   setResult(Activity.RESULT_OK, intent);
                                                   finish();
                                               }
                                           }
                                    )
                    );
                }

            } else {
                // Runs the checks again to get the message for the first empty field.
                showToast(validateInput());
            }
        } else if (i == R.id.cvAddress) {
            // Opens the region picker; 1008 is the event code that onMessageReceived filters on
            // when the selection comes back.
            AddressActivity.startWithOnlyCity(mContext, "选择地址", 1, false, null, 1008,false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // The default bus is shared, so events with any other code are ignored.
        if (event.what == 1008) {
            address = (Address) event.obj;
            // Uses the same no-separator joining as fillForm, so the field reads the same whether
            // the region was loaded or picked.
            cvAddress.setText(address.getProvince().getName() + address.getCity().getName() + address.getCounty().getName());
        }
    }

    /**
     * Returns the prompt for the first empty field, checked in form order (contact, phone, region,
     * detail), or null when all are filled. The region check looks at the text in cvAddress, not
     * at the address field.
     */
    public final String validateInput() {
        if (cvContact.isEmpty()) {
            return "请输入联系人";
        }
        if (cvContactPhone.isEmpty()) {
            return "请输入联系人电话";
        }
        if (cvAddress.isEmpty()) {
            return "请选择省市区";
        }
        if (cvDetailAddress.isEmpty()) {
            return "请输入具体地址";
        }
        return null;
    }
}
