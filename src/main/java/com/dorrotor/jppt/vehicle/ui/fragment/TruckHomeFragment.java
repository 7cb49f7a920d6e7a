/*
 * Home screen of the truck app, built on a shared transport home fragment. initData starts three
 * independent background requests: one loads roles, one caches an advertisement and one checks for
 * an app update. Roles are fetched only when none are stored locally. Both that fetch, when it
 * succeeds, and the already-stored case lead to refreshLocationService, which starts or stops
 * LocationService depending on whether the member drives one of the listed waybills. Every
 * subscription is added to the inherited mDisposables, so all of them share its lifetime.
 */
package com.dorrotor.jppt.vehicle.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotor.hlbaselibrary.dialog.AppUpDateDialog;
import com.dorrotor.hlbaselibrary.model.UpdateBean;
import com.dorrotor.hlbaselibrary.model.request.AppVersionRequest;
import com.dorrotor.hlbaselibrary.model.result.ActivityResult;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.vehicle.service.locationservice.LocationService;
import com.dorrotor.jpptbaselibrary.model.Waybill;
import com.dorrotor.jpptbaselibrary.model.WaybillQueryPageRequest;
import com.dorrotor.jpptbaselibrary.ui.fragment.TransportHomeFragment;

import app.net.api.ApiManager;
import app.platform.base.config.AppConfig;
import app.dispatch.api.DispatchApiHolder;
import app.roles.UserRoleHelper;
import app.type.AppTypeResolver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TruckHomeFragment extends TransportHomeFragment {

    public static TruckHomeFragment newInstance() {
        return new TruckHomeFragment();
    }

    /**
     * Makes sure authorized roles exist before the location service is refreshed. With an empty
     * role list it requests member roles for the current app type and saves them; otherwise it
     * goes straight to refreshLocationService.
     */
    public final void ensureRolesLoaded() {
        if (ListUtil.isEmpty(UserRoleHelper.getAuthorizedRoles())) {
            mDisposables.add(DispatchApiHolder.getService()
                    .getMemberRoles(AppTypeResolver.getAppType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse<RolesAndInfoResult>>() {
                        @Override
                        public void accept(final CommonResponse<RolesAndInfoResult> resp) {
                            // A userNature of -1 skips both saving the roles and refreshing, so
                            // the location service keeps whatever state it had.
                            if (resp.codeSuccess() && resp.getData() != null && resp.getData().getUserNature() != -1) {
                                UserRoleHelper.saveAllRoles(resp.getData().getUserRoles());
                                refreshLocationService();

                            }
                        }
                    }, throwable -> {

                    }));
        } else {
            refreshLocationService();

        }
    }

    /**
     * Queries activities with fixed filter values. It keeps the first result as JSON under key
     * "ad" in the "common" MMKV store and writes that activity's picture as a JPEG to
     * AppConfig.adImageUrl.
     */
    public final void loadAdvertisement() {
        Map<String, String> map = new HashMap<>();
        map.put("app", AppConfig.getAppDisplayName());
        map.put("scope", "2");
        map.put("system", "1");
        map.put("type", "a");
        map.put("usable", "1");
        mDisposables.add(ApiManager.getService().queryActivities(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        new Consumer<CommonResponse<List<ActivityResult>>>() {
                            @Override
                            public void accept(CommonResponse<List<ActivityResult>> activityList) {
                                if (activityList.codeSuccess() && !ListUtil.isEmpty(activityList.getData())) {
                                    // Only the first activity in the list is cached, and its
                                    // picture is the one downloaded.
                                    MMKVHelper.getInstance("common").put("ad", GsonUtils.toJson(activityList.getData().get(0)));
                                    Glide.with(mActivity)
                                            .asBitmap()
                                            .load(activityList.getData().get(0).getPictureUrl())
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    // The final true tells ImageUtils to recycle the
                                                    // bitmap once it has been written.
                                                    ImageUtils.save(resource, AppConfig.adImageUrl, Bitmap.CompressFormat.JPEG, true);
                                                }
                                            });
                                }
                            }
                        },
                        throwable -> {
                        }
                ));
    }

    /**
     * Sends the app id and the installed version name. When a successful reply carries data, it
     * shows AppUpDateDialog in the child fragment manager, tagged with the dialog's class name.
     */
    public final void checkAppUpdate() {
        mDisposables.add(ApiManager.getService().detectAppVersion(new AppVersionRequest(AppConfig.getAppId(), AppUtils.getAppVersionName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Consumer<CommonResponse<UpdateBean>>) updateResponse -> {
                            // The progress bar is stopped as soon as any reply arrives, before its
                            // code is checked.
                            ProgressDialogManager.stopProgressBar();
                            if (updateResponse.codeSuccess()) {
                                if (updateResponse.getData() != null)
                                    AppUpDateDialog
                                            .newInstance(updateResponse.getData())
                                            .show(getChildFragmentManager(), AppUpDateDialog.class.getName());
                            }
                        }
                ));
    }

    /**
     * Runs after the parent's setup. The three requests are independent and may complete in any
     * order.
     */
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        ensureRolesLoaded();
        loadAdvertisement();
        checkAppUpdate();

    }

    /**
     * 更新定位服务
     */
    public final void refreshLocationService() {
        // Without an authorized role there is no id to match drivers against, so the location
        // service is left untouched.
        RolesAndInfoResult.UserRolesBean userRole = UserRoleHelper.getAuthorizedRole();
        if (userRole == null) {
            return;
        }
        // Asks for page 1 with 20 waybills and fixed filter arguments; only waybills on this page
        // are checked for the current driver.
        mDisposables.add(DispatchApiHolder.getService().queryWaybills(new WaybillQueryPageRequest(1, 20, "30", "1", "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<CommonList<Waybill>>>() {
                    @Override
                    public void accept(CommonResponse<CommonList<Waybill>> commonResponse) {
                        // A failed reply or an empty list changes nothing, so a running
                        // LocationService keeps running.
                        if (commonResponse.codeSuccess() && !ListUtil.isEmpty(commonResponse.getData().getList())) {
                            boolean isDriver = false;
                            Waybill currentWayBill = null;
                            // Each waybill's driver id string is parsed and compared with the
                            // role's data id. When several match, the last one in the list becomes
                            // currentWayBill.
                            for (Waybill waybill : commonResponse.getData().getList()) {
                                if (Long.parseLong(waybill.getDriverId()) == userRole.getData().getId()) {
                                    isDriver = true;
                                    currentWayBill = waybill;
                                }

                            }
                            if (isDriver) {
                                Intent intent = new Intent(mContext, LocationService.class);
                                // The matched waybill is handed to LocationService under the
                                // "data" extra.
                                intent.putExtra("data", currentWayBill);
                                // From API 26 (Android 8.0), a service started this way must be a
                                // foreground service, so startForegroundService is used there.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    mActivity.startForegroundService(intent);
                                } else {
                                    mActivity.startService(intent);
                                }
                            } else {
                                // The member drives none of the listed waybills, so tracking is
                                // stopped if it is running.
                                if (ServiceUtils.isServiceRunning(LocationService.class))
                                    ServiceUtils.stopService(LocationService.class);
                            }

                        }
                    }
                }, throwable -> {

                }));


    }


}
