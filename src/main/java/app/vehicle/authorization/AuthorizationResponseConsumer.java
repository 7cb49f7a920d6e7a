/*
 * Rx consumer for a CommonResponse from an authorization request. It stops the global progress
 * bar, then shows the response's error message as a toast on the owner's activity through that
 * activity class's static helper, whatever the response says.
 */
package app.vehicle.authorization;

import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.vehicle.mine.activity.CarOwnerCarsAuthorizationManagementActivity;

import io.reactivex.functions.Consumer;

public class AuthorizationResponseConsumer implements Consumer<CommonResponse> {
    public final CarOwnerCarsAuthorizationManagementActivity.AuthorizationOwner owner;

    public AuthorizationResponseConsumer(CarOwnerCarsAuthorizationManagementActivity.AuthorizationOwner owner) {
        this.owner = owner;
    }

    @Override
    public void accept(CommonResponse commonResponse) {
        ProgressDialogManager.stopProgressBar();
        CarOwnerCarsAuthorizationManagementActivity.showErrorToast(owner.activity, commonResponse.getErrorMessage());
    }
}
