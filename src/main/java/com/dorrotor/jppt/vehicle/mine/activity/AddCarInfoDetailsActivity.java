/*
 * Collects and submits the detailed data for adding or updating a vehicle, starting from an
 * AddCarByOwnerRequest passed in the launching intent. initView unpacks the request and optional
 * owner id, and setInputsFromRequest copies the request into the form. Picker fields keep a
 * display text and carry a dictionary or car code as the view tag; typed fields are read back as
 * text. On submit, validateInputs checks the fields in order, fillRequestFromInputs writes the
 * form back into the same request object, and submitRequest sends it to an endpoint chosen by user
 * type and role.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.AddCarByOwnerRequest;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.R2;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.jpptbaselibrary.activity.TransportTypeSelectActivity;
import com.dorrotor.jpptbaselibrary.model.TransportType;

import app.net.api.ApiManager;
import app.user.UserSession;
import app.vehicle.api.VehicleApiManager;
import app.roles.UserRoleHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Screen that edits one AddCarByOwnerRequest; its trailer card and trailer checks apply only when
 * the request carries a trailer form.
 */
public class AddCarInfoDetailsActivity extends TruckBaseActivity {

    @BindView(R2.id.cvTrailerType)
    public CommonInputView cvTrailerType;
    @BindView(R2.id.titleBar)
    public HLCommonToolbar titleBar;
    @BindView(R2.id.cvUserName)
    public CommonInputView cvUserName;
    @BindView(R2.id.cvPlate)
    public CommonInputView cvPlate;
    @BindView(R2.id.cvPlateColor)
    public CommonInputView cvPlateColor;
    @BindView(R2.id.cvTrafficLicense)
    public CommonInputView cvTrafficLicense;
    @BindView(R2.id.cvCarType)
    public CommonInputView cvCarType;
    @BindView(R2.id.cvUseType)
    public CommonInputView cvUseType;
    @BindView(R2.id.cvIdentificationCode)
    public CommonInputView cvIdentificationCode;
    @BindView(R2.id.cvEnergyType)
    public CommonInputView cvEnergyType;
    @BindView(R2.id.cvAxle)
    public CommonInputView cvAxle;
    @BindView(R2.id.cvApprovedLoadQuality)
    public CommonInputView cvApprovedLoadQuality;
    @BindView(R2.id.cvTotalQuality)
    public CommonInputView cvTotalQuality;
    @BindView(R2.id.cvLength)
    public CommonInputView cvLength;
    @BindView(R2.id.cvWidth)
    public CommonInputView cvWidth;
    @BindView(R2.id.cvBalustradeWidth)
    public CommonInputView cvBalustradeWidth;
    @BindView(R2.id.trailerInfo)
    public CardView trailerInfo;
    @BindView(R2.id.cvTrailerPlate)
    public CommonInputView cvTrailerPlate;
    @BindView(R2.id.cvTrailerUseType)
    public CommonInputView cvTrailerUseType;
    @BindView(R2.id.cvTrailerCode)
    public CommonInputView cvTrailerCode;
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;
    /**
     * A single bottom dialog is shared by all dictionary pickers. Each click replaces its items
     * and item listener before showing it, so a tap always writes to the field that opened it
     * last.
     */
    public DictListBottomDialog dictDialog;
    /**
     * The same object is read by setInputsFromRequest, overwritten field by field in
     * fillRequestFromInputs, and then sent by submitRequest. Its trailer form being null or not
     * decides whether trailer data is shown, checked and sent.
     */
    public AddCarByOwnerRequest request;
    /**
     * Optional owner id from the intent. It is only put on the request in the role-code-2 branch
     * of submitRequest, and only when it is non-empty.
     */
    public String ownerId;

    /**
     * The extra keys written here must match the ones initView reads. The request goes through as
     * a Serializable extra.
     */
    public static void start(Context context, AddCarByOwnerRequest request, String ownerId) {
        Intent starter = new Intent(context, AddCarInfoDetailsActivity.class);
        starter.putExtra("AddCarByOwnerRequest", request);
        starter.putExtra("vcOwnerId", ownerId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car_info_details;
    }

    @Override
    public void initView() {
        dictDialog = new DictListBottomDialog(mContext);
        // Everything after this dereferences request without a null check, so callers must start
        // this screen through start with a non-null request.
        request = (AddCarByOwnerRequest) getIntent().getSerializableExtra("AddCarByOwnerRequest");
        ownerId = getIntent().getStringExtra("vcOwnerId");

        // The five size and weight fields are switched to plain text input, so
        // fillRequestFromInputs is the first place non-digit input is rejected, by an exception
        // that the submit click handler turns into a toast.
        cvApprovedLoadQuality.setInputType(InputType.TYPE_CLASS_TEXT);
        cvTotalQuality.setInputType(InputType.TYPE_CLASS_TEXT);
        cvLength.setInputType(InputType.TYPE_CLASS_TEXT);
        cvWidth.setInputType(InputType.TYPE_CLASS_TEXT);
        cvBalustradeWidth.setInputType(InputType.TYPE_CLASS_TEXT);
        //判断是否包含挂车信息
        if (null != request.getTrailerForm()) {
            trailerInfo.setVisibility(View.VISIBLE);
        } else {
            trailerInfo.setVisibility(View.GONE);
        }

        // Runs after the input types are set and the trailer card is shown or hidden, so the
        // prefilled text lands in fields that are already configured.
        setInputsFromRequest(request);
        // User type 5 gets a next-step label because submitRequest sends that type on to driver
        // certification after saving, instead of finishing. Every other type gets a submit label.
        switch (UserSession.getUserInfo().getUserType()) {
            case 5:
                tvSubmit.setText("下一步");
                break;
            default:
                tvSubmit.setText("提交");

        }
    }

    /**
     * Records which type picker was opened last, so onActivityResult can tell the car type result
     * from the trailer type result. It is a plain field and is not saved with instance state.
     */
    public View pendingClickView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, and results for other request codes, are ignored. A null result
        // object inside the data is ignored too.
        if (null != data && requestCode == 700) {
            TransportType result = (TransportType) data.getSerializableExtra("extra_result");
            if (result != null) {
                // pendingClickView is set in onClick before either picker is opened; if this
                // activity was recreated while the picker was showing, the field is null again and
                // the result goes to the trailer type, the only picker opened with 700.
                if (pendingClickView != null && pendingClickView.getId() == R.id.cv_car_type) {
                    // The car text is shown when present and the ship text otherwise. For example,
                    // an empty car text with a ship text shows the ship text, while the tag still
                    // holds the car code.
                    cvCarType.setText(TextUtils.isEmpty(result.getCarText()) ? result.getShipText() : result.getCarText());
                    // Both fields store the picked car code as the tag that fillRequestFromInputs
                    // later sends.
                    cvCarType.setTag(result.getCarCode());
                } else {
                    cvTrailerType.setText(TextUtils.isEmpty(result.getCarText()) ? result.getShipText() : result.getCarText());
                    cvTrailerType.setTag(result.getCarCode());

                }
            }
        }
    }

    /**
     * Binds the seven picker fields and the submit button to a single handler that branches on the
     * clicked view's id.
     */
    @OnClick({R2.id.cvCarType,
            R2.id.cvPlateColor,
            R2.id.cvUseType,
            R2.id.cvEnergyType,
            R2.id.cvAxle,
            R2.id.cvTrailerType,
            R2.id.cvTrailerUseType,
            R2.id.tvSubmit,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_car_type:
                // Must be set before the picker opens so the later result can be routed to this
                // field.
                pendingClickView = cvCarType;
                TransportTypeSelectActivity.start(mContext, "truck", false);
                break;
            case R.id.cv_plate_color:
                // The four dictionary pickers differ only in the dictionary key and the target
                // field. Each stores the item's text for display and its id as the tag that
                // fillRequestFromInputs reads.
                dictDialog.setItems(DictHelper.getInstance().get("PlateColor").getItems());
                dictDialog.setItemListener((dialog, position, o) -> {
                    DictionaryResult.Dictionary item = (DictionaryResult.Dictionary) o;
                    cvPlateColor.setText(item.getText());
                    cvPlateColor.setTag(item.getId());
                    dialog.dismiss();
                });
                dictDialog.show();
                break;
            case R.id.cv_use_type:
                dictDialog.setItems(DictHelper.getInstance().get("VehicleUseNature").getItems());
                dictDialog.setItemListener((dialog, position, o) -> {
                    DictionaryResult.Dictionary item = (DictionaryResult.Dictionary) o;
                    cvUseType.setText(item.getText());
                    cvUseType.setTag(item.getId());
                    dialog.dismiss();
                });
                dictDialog.show();
                break;
            case R.id.cv_energy_type:
                dictDialog.setItems(DictHelper.getInstance().get("VehicleFuelType").getItems());
                dictDialog.setItemListener((dialog, position, o) -> {
                    DictionaryResult.Dictionary item = (DictionaryResult.Dictionary) o;
                    cvEnergyType.setText(item.getText());
                    cvEnergyType.setTag(item.getId());
                    dialog.dismiss();
                });
                dictDialog.show();
                break;
            case R.id.cv_axle:
                dictDialog.setItems(DictHelper.getInstance().get("VehicleAxleNum").getItems());
                dictDialog.setItemListener((dialog, position, o) -> {
                    DictionaryResult.Dictionary item = (DictionaryResult.Dictionary) o;
                    cvAxle.setText(item.getText());
                    cvAxle.setTag(item.getId());
                    dialog.dismiss();
                });
                dictDialog.show();
                break;
            case R.id.cv_trailer_type:
                pendingClickView = cvTrailerType;
                // The trailer type picker is the one started with request code 700, which
                // onActivityResult checks for.
                ActivityUtils.startActivityForResult(mActivity, TransportTypeSelectActivity.class, 700);
                break;

            case R.id.cv_trailer_use_type:
                dictDialog.setItems(DictHelper.getInstance().get("VehicleUseNature").getItems());
                dictDialog.setItemListener((dialog, position, o) -> {
                    DictionaryResult.Dictionary item = (DictionaryResult.Dictionary) o;
                    cvTrailerUseType.setText(item.getText());
                    cvTrailerUseType.setTag(item.getId());
                    dialog.dismiss();
                });
                dictDialog.show();
                break;
            case R.id.tv_submit:
                // Validation runs first so empty fields stop with a specific toast. Parsing then
                // catches number errors, and submitRequest is reached only when both pass.
                if (validateInputs()) {
                    try {
                        fillRequestFromInputs();
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("请填写正确的数字");
                        // Leaves the switch without submitting. The request may already hold the
                        // string fields written before the failing parse, but it is only sent
                        // after a later successful fill.
                        break;
                    }
                    submitRequest();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the filled request to one of three endpoints chosen by user type and role. Every
     * branch stops the progress bar in its success callback; a failed call goes to the
     * application's RxJava error handler, which stops it too.
     */
    public final void submitRequest() {
        ProgressDialogManager.startProgressBar(mContext);
        switch (UserSession.getUserInfo().getUserType()) {
            //用户类型为5时，提交成功后进入司机认证
            case 5:
                // User type 5 updates an existing vehicle rather than adding one. The id comes
                // from the key-value store's "userModule" instance under "vehicleId", and it
                // replaces any id the request carried.
                request.setId(MMKVHelper.getInstance("userModule").getString("vehicleId"));
                rxDisposable.add(ApiManager.getService().modifyVehicleInfo(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse>() {
                            @Override
                            public void accept(CommonResponse response) {
                                ProgressDialogManager.stopProgressBar();
                                // On success this type moves on to driver certification and leaves
                                // this screen open. On failure only the server message is shown.
                                if (response.codeSuccess()) {
                                    ActivityUtils.startActivity(DriverCertificationActivity.class);
                                } else {
                                    showToast(response.getErrorMessage());
                                }
                            }
                        }));
                break;
            default:
                //指定了车主时带上车主id
                if (UserRoleHelper.isCurrentRoleCode2()) {
                    if (!TextUtils.isEmpty(ownerId)) {
                        request.setVcOwnerId(ownerId);
                    }
                    rxDisposable.add(VehicleApiManager.getApi().addCarApplyByDriver(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<CommonResponse>() {
                                @Override
                                public void accept(CommonResponse response) {
                                    ProgressDialogManager.stopProgressBar();
                                    // The server message is toasted for both success and failure.
                                    // The refresh event and finish follow only on success.
                                    showToast(response.getErrorMessage());
                                    // TRUCK_OWNER_CARS_LIST_REFRESH is posted on both add paths before
                                    // finish(), so subscribers on earlier screens can react to the
                                    // new vehicle.
                                    if (response.codeSuccess()) {
                                        EventBus.getDefault().post(new MessageEvent(MessageEvent.TRUCK_OWNER_CARS_LIST_REFRESH));
                                        finish();
                                    }
                                }
                            }));
                }
                //其余用户添加车辆调用的接口
                else {
                    rxDisposable.add(VehicleApiManager.getApi().addCarApplyByOwner(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<CommonResponse>() {
                                @Override
                                public void accept(CommonResponse response) {
                                    ProgressDialogManager.stopProgressBar();
                                    // Unlike the driver path, success shows a fixed message here,
                                    // and the server message is shown only on failure.
                                    if (response.codeSuccess()) {
                                        showToast("添加车辆成功！");
                                        EventBus.getDefault().post(new MessageEvent(MessageEvent.TRUCK_OWNER_CARS_LIST_REFRESH));
                                        finish();
                                    } else {
                                        showToast(response.getErrorMessage());
                                    }
                                }
                            }));
                }
                break;

        }
    }

    /**
     * Fetches the VehicleType dictionary tree to turn the stored vehicle and trailer type codes
     * into display names, because setInputsFromRequest has no local lookup for them. It has its
     * own progress bar and error consumer, so a failed load only stops the progress bar and leaves
     * both fields empty.
     */
    public final void loadVehicleTypeDict() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService().getDictionaryTree("VehicleType")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<List<StumpListDictionaryResult>>>() {
                    @Override
                    public void accept(CommonResponse<List<StumpListDictionaryResult>> response) {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && !ListUtil.isEmpty(response.getData())) {
                            // Every item in every group is checked against both codes, with no
                            // early exit. With two groups of three items, all six are compared,
                            // and a later match overwrites an earlier one.
                            for (StumpListDictionaryResult group : response.getData()) {
                                for (StumpListDictionaryResult item : group.getItems()) {
                                    if (item.getDictCode().equals(request.getVehicleType())) {
                                        cvCarType.setTag(item.getDictCode());
                                        cvCarType.setText(item.getDictName());
                                    }
                                    // The trailer match is guarded on each item, since a request
                                    // without a trailer form still reaches this loop when only the
                                    // vehicle type is set.
                                    if (null != request.getTrailerForm() && !TextUtils.isEmpty(request.getTrailerForm().getTrailerType())
                                            && request.getTrailerForm().getTrailerType().equals(item.getDictCode())) {
                                        cvTrailerType.setTag(item.getDictCode());
                                        cvTrailerType.setText(item.getDictName());
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ProgressDialogManager.stopProgressBar();
                    }
                }));
    }

    /**
     * Copies the form into request in place. The picker fields contribute their tags, not their
     * visible text, so a field showing text without a tag sends null. Numbers are parsed here, and
     * any parse error aborts the copy partway.
     */
    public final void fillRequestFromInputs() {
        request.setAttachCompName(cvUserName.getInputValue());
        request.setPlateNumber(cvPlate.getInputValue());
        request.setRoadTransportNo(cvTrafficLicense.getInputValue());
        request.setVehicleType((String) cvCarType.getTag());
        request.setPlateColor((String) cvPlateColor.getTag());
        request.setUseNature((String) cvUseType.getTag());
        request.setVin(cvIdentificationCode.getInputValue());
        request.setFuelType((String) cvEnergyType.getTag());
        // The axle tag is a dictionary id string parsed to an integer. A missing tag makes
        // Integer.valueOf throw NumberFormatException, which the submit handler turns into the
        // number toast.
        request.setAxleNum(Integer.valueOf((String) cvAxle.getTag()));
        // validateInputs only checks non-empty, and the fields accept free text (TYPE_CLASS_TEXT),
        // so input such as "abc" throws NumberFormatException here, which the submit click catches.
        request.setLoadCapacity(Double.parseDouble(cvApprovedLoadQuality.getInputValue()));
        request.setTotalMass(Double.parseDouble(cvTotalQuality.getInputValue()));
        // The three size fields are parsed as integers, while the two mass fields above accept
        // decimals. For example, "30.5" is accepted as a load capacity, but "9.6" as a length
        // throws and stops the submit.
        request.setInteriorLength(Integer.valueOf(cvLength.getInputValue()));
        request.setInteriorWidth(Integer.valueOf(cvWidth.getInputValue()));
        request.setInteriorHeight(Integer.valueOf(cvBalustradeWidth.getInputValue()));
        // Trailer data is written only into an existing trailer form. None is created here, which
        // keeps the sent request in line with what was shown and validated.
        if (null != request.getTrailerForm()) {
            request.getTrailerForm().setPlateNumber(cvTrailerPlate.getInputValue());
            request.getTrailerForm().setTrailerType((String) cvTrailerType.getTag());
            request.getTrailerForm().setUseNature((String) cvTrailerUseType.getTag());
            request.getTrailerForm().setVin(cvTrailerCode.getInputValue());
        }

    }

    /**
     * Fills the form from the request. Dictionary-backed fields get the code as the tag and the
     * looked-up name as the text, so an untouched field round-trips through fillRequestFromInputs
     * with the same code.
     */
    public final void setInputsFromRequest(AddCarByOwnerRequest request) {
        //自动填充已有信息
        cvUserName.setText(request.getAttachCompName());
        cvPlate.setText(request.getPlateNumber());
        cvTrafficLicense.setText(request.getRoadTransportNo());
        cvPlateColor.setTag(request.getPlateColor());
        cvPlateColor.setText(DictHelper.getInstance().getValueByCode("PlateColor", request.getPlateColor()));

        cvUseType.setTag(request.getUseNature());
        cvUseType.setText(DictHelper.getInstance().getValueByCode("VehicleUseNature", request.getUseNature()));
        cvIdentificationCode.setText(request.getVin());

        cvEnergyType.setTag(request.getFuelType());
        cvEnergyType.setText(DictHelper.getInstance().getValueByCode("VehicleFuelType", request.getFuelType()));
        // The axle field is filled only when the request has an axle value. Otherwise the field
        // stays empty and validateInputs asks for it.
        if (!TextUtils.isEmpty(request.getAxleNumByString())) {
            cvAxle.setTag(request.getAxleNumByString());
            cvAxle.setText(DictHelper.getInstance().getValueByCode("VehicleAxleNum", request.getAxleNumByString()));
        }
        // The numeric fields are filled from the request's string forms, so saved values reappear
        // as editable text and are parsed again on submit.
        cvApprovedLoadQuality.setText(request.getLoadCapacityByString());
        cvTotalQuality.setText(request.getTotalMassByString());
        cvLength.setText(request.getInteriorLengthByString());
        cvWidth.setText(request.getInteriorWidthByString());
        cvBalustradeWidth.setText(request.getInteriorHeightByString());
        if (null != request.getTrailerForm()) {
            cvTrailerPlate.setText(request.getTrailerForm().getPlateNumber());
            cvTrailerUseType.setTag(request.getTrailerForm().getUseNature());
            cvTrailerUseType.setText(DictHelper.getInstance().getValueByCode("VehicleUseNature", request.getTrailerForm().getUseNature()));
            cvTrailerCode.setText(request.getTrailerForm().getVin());
        }
        // The network lookup runs only when there is a vehicle type code or a trailer type code to
        // resolve. For a fresh request with neither, no call is made.
        if (!TextUtils.isEmpty(request.getVehicleType()) || (null != request.getTrailerForm() && !TextUtils.isEmpty(request.getTrailerForm().getTrailerType()))) {
            loadVehicleTypeDict();
        }

    }

    /**
     * Checks the fields in screen order and stops at the first problem with a toast naming it.
     * Only emptiness is checked, plus the plate format on both plates; whether numbers are valid
     * is left to fillRequestFromInputs.
     */
    public final boolean validateInputs() {
        if (TextUtils.isEmpty(cvUserName.getInputValue())) {
            ToastUtils.showShort("请填写业户名称");
            return false;
        }

        if (TextUtils.isEmpty(cvPlate.getInputValue()) || !StringUtil.isPlateNumber(cvPlate.getInputValue())) {
            ToastUtils.showShort("请填写正确的车牌号");
            return false;
        }
        if (TextUtils.isEmpty(cvTrafficLicense.getInputValue())) {
            ToastUtils.showShort("请填写道路运输证字号");
            return false;
        }

        // The picker fields are checked by their displayed text, not by the tag that is actually
        // sent.
        if (TextUtils.isEmpty(cvCarType.getInputValue())) {
            ToastUtils.showShort("请选择车辆类型");
            return false;
        }
        if (TextUtils.isEmpty(cvPlateColor.getInputValue())) {
            ToastUtils.showShort("请选择车牌颜色");
            return false;
        }
        if (TextUtils.isEmpty(cvUseType.getInputValue())) {
            ToastUtils.showShort("请选择使用性质");
            return false;
        }
        if (TextUtils.isEmpty(cvIdentificationCode.getInputValue())) {
            ToastUtils.showShort("请填写车辆识别代码");
            return false;
        }
        if (TextUtils.isEmpty(cvEnergyType.getInputValue())) {
            ToastUtils.showShort("请选择能源类型");
            return false;
        }
        if (TextUtils.isEmpty(cvAxle.getInputValue())) {
            ToastUtils.showShort("请选择车轴数");
            return false;
        }
        if (TextUtils.isEmpty(cvApprovedLoadQuality.getInputValue())) {
            ToastUtils.showShort("请填写核定载质量");
            return false;
        }
        if (TextUtils.isEmpty(cvTotalQuality.getInputValue())) {
            ToastUtils.showShort("请填写总质量");
            return false;
        }

        if (TextUtils.isEmpty(cvLength.getInputValue())) {
            ToastUtils.showShort("请填写车厢长度");
            return false;
        }
        if (TextUtils.isEmpty(cvWidth.getInputValue())) {
            ToastUtils.showShort("请填写车厢宽度");
            return false;
        }
        if (TextUtils.isEmpty(cvBalustradeWidth.getInputValue())) {
            ToastUtils.showShort("请填写栏板宽度");
            return false;
        }

        // Trailer plate and frame number are required only when the request carries a trailer
        // form. The trailer type and use nature are not checked here.
        if (null != request.getTrailerForm()) {
            if (TextUtils.isEmpty(cvTrailerPlate.getInputValue()) || !StringUtil.isPlateNumber(cvTrailerPlate.getInputValue())) {
                ToastUtils.showShort("请填写正确的挂车车牌号");
                return false;
            }
            if (TextUtils.isEmpty(cvTrailerCode.getInputValue())) {
                ToastUtils.showShort("请填写挂车车架号");
                return false;
            }
        }

        return true;
    }


}
