/*
 * Confirm button of the plate-number dialog. It checks the text field, sends the order id and the
 * entered plate to the vehicle API's modifyPlateNumber call on the io scheduler, and reports the
 * outcome by toast on the main thread. The subscription is added to the activity's rxDisposable,
 * so it is tracked with the activity's other requests. The dialog is dismissed as soon as the
 * request starts, without waiting for the reply.
 */
package app.vehicle.loan;

import android.content.DialogInterface;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.vehicle.model.result.LoanApplication;
import com.dorrotor.jppt.vehicle.ui.activity.HLLoanActivity;

import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class AddPlateNumberListener implements DialogInterface.OnClickListener {
    public final HLLoanActivity activity;
    public final EditText plateNumberInput;
    public final LoanApplication application;

    public AddPlateNumberListener(HLLoanActivity activity, EditText plateNumberInput, LoanApplication application) {
        this.activity = activity;
        this.plateNumberInput = plateNumberInput;
        this.application = application;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty plate returns before the progress bar or any request starts; isEmpty checks
        // only length, so a plate made of spaces passes.
        if (StringUtils.isEmpty(plateNumberInput.getText().toString())) {
            activity.showToast("请填写车牌号");
            return;
        }
        ProgressDialogManager.startProgressBar(activity.mContext);
        Map<String, String> args = new HashMap<>();
        args.put("orderId", String.valueOf(application.getOrderId()));
        args.put("plateNumber", plateNumberInput.getText().toString());
        activity.rxDisposable.add(VehicleApiManager.getApi()
                .modifyPlateNumber(args)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The progress bar is stopped for success and failure codes alike, before the
                    // matching toast is shown.
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        activity.showToast("添加车牌成功");
                    } else {
                        activity.showToast("添加车牌失败");
                    }
                }));
        dialog.dismiss();
    }
}
