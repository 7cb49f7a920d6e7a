/*
 * Pages through capacity releases filtered by the current member's code, and adds two write paths:
 * publish, which runs when the dialog is confirmed, and drop, which runs after a confirm on a long
 * press. showPublishDialog checks the dictionaries the dialog needs and refuses to open a second
 * copy before it wires publish as the confirm listener. Both writes start the progress bar, run
 * the request on the io scheduler, handle the result on the main thread, stop the bar in both the
 * success and the error branch, and call loadData(true) on success. Both subscriptions go into the
 * base class's rxDisposable.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.user.model.UserInfo;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.TransportForecast;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseTransportForecastAdapter;
import com.dorrotor.jpptbaselibrary.ui.dialog.JpptSourceCreateRequireDialog;

import app.dispatch.api.DispatchApiHolder;
import app.roles.UserRoleHelper;
import app.user.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 运力预报: pages through the capacity releases. "发布" opens JpptSourceCreateRequireDialog (date
 * range, vehicle/ship type, vehicle length) and publishes its choice; a long press drops a
 * release.
 */
public class JpptBaseTransportForecastListActivity extends HlBaseListActivity<TransportForecast> {

    /**
     * Used both to show the dialog and to look it up, so repeated taps on tvSubmit never stack two
     * dialogs.
     */
    public static final String DIALOG_TAG = "JpptSourceCreateRequireDialog";

    /**
     * Uses the device's default locale and time zone, so the same timestamp can give a different
     * day string in another zone.
     */
    public SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public BaseQuickAdapter<TransportForecast, BaseViewHolder> createAdapter() {
        return new JpptBaseTransportForecastAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<TransportForecast>>> fetchData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", 20);
        BasicMember member = currentMember();
        // A missing member and an empty code both leave the filter out. publish, by contrast,
        // sends the code and name whenever a member exists.
        if (member != null && !TextUtils.isEmpty(member.getCode())) {
            params.put("carrierMemberCode", member.getCode());
        }
        return DispatchApiHolder.getService().queryCapacityReleasePage(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_transport_forecast_list;
    }

    @Override
    public String getEmptyText() {
        return "暂无运力预报";
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarTitle("运力预报");
        findViewById(R.id.tvSubmit).setOnClickListener(v -> showPublishDialog());
        // Returning true consumes the long press.
        adapter.setOnItemLongClickListener((itemAdapter, v, pos) -> {
            confirmDrop(pos);
            return true;
        });
    }

    /**
     * Returns null when no role is stored, and also when the role carries no data.
     */
    public static BasicMember currentMember() {
        RolesAndInfoResult.UserRolesBean role = UserRoleHelper.getCurrentRole();
        return role == null ? null : role.getData();
    }

    /**
     * The dialog reads its type lists from the dictionary (vehicle app: MtMatchVehicleType and
     * MtVehicleLengthType, other apps: MtMatchShipType) and fails without them, so they are checked
     * first.
     */
    public final void showPublishDialog() {
        boolean vehicle = "com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName());
        // For example, in the vehicle app with MtMatchVehicleType loaded but MtVehicleLengthType
        // missing, the condition is true, so the toast shows and no dialog opens.
        if (vehicle ? (!hasDict("MtMatchVehicleType") || !hasDict("MtVehicleLengthType")) : !hasDict("MtMatchShipType")) {
            showToast("数据字典未加载，请稍后再试");
            return;
        }
        // A dialog already attached under DIALOG_TAG means the tap is a repeat, so it returns.
        if (getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) != null) {
            return;
        }
        JpptSourceCreateRequireDialog dialog = new JpptSourceCreateRequireDialog();
        // publish matches the listener's parameters, so the dialog's confirmed choice arrives here
        // directly.
        dialog.confirmListener = this::publish;
        dialog.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    /**
     * An entry counts as loaded when the dictionary and its item list are both non-null; an empty
     * item list still passes.
     */
    public static boolean hasDict(String key) {
        DictionaryResult dict = DictHelper.getInstance().get(key);
        return dict != null && dict.getItems() != null;
    }

    /**
     * 发布运力 with the dialog's choice; the "不限" entries carry an empty id and are left out.
     */
    public final void publish(long dateFrom, long dateTo, DictionaryResult.Dictionary type, DictionaryResult.Dictionary length) {
        Map<String, Object> params = new HashMap<>();
        // Each bound is sent twice: as a day string and as the raw millisecond timestamp.
        params.put("deliveryStartDate", dayFormat.format(new Date(dateFrom)));
        params.put("deliveryEndDate", dayFormat.format(new Date(dateTo)));
        params.put("deliveryStartDateTimeStamp", dateFrom);
        params.put("deliveryEndDateTimeStamp", dateTo);
        if (type != null && !TextUtils.isEmpty(type.getId())) {
            params.put("capacityType", type.getId());
        }
        if (length != null && !TextUtils.isEmpty(length.getId())) {
            params.put("vehicleLengthType", length.getId());
        }
        BasicMember member = currentMember();
        if (member != null) {
            // Sent even when the code or name is null or empty, unlike the filter in fetchData.
            params.put("carrierMemberCode", member.getCode());
            params.put("carrierMemberName", member.getName());
        }
        // The contact fields come from the session user and are omitted when there is no session.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            params.put("contacts", userInfo.getRealname());
            params.put("contactsTel", userInfo.getPhone());
        }
        // The progress bar starts before the request; both subscriber branches stop it.
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(DispatchApiHolder.getService().addCapacityRelease(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("发布成功");
                        // Reloads the list so that the new release appears.
                        loadData(true);
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }

    public final void confirmDrop(int position) {
        TransportForecast item = adapter.getItem(position);
        // A row without an id cannot be deleted, so no confirm dialog is shown.
        if (item == null || TextUtils.isEmpty(item.getId())) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("确定删除该运力预报？")
                .setNegativeButton("取消", (d, which) -> d.dismiss())
                .setPositiveButton("确定", (d, which) -> {
                    d.dismiss();
                    // Uses the item captured when the dialog was built, not the position, so the
                    // id stays that row's even if the list reloads while the dialog is open.
                    drop(item.getId());
                })
                .show();
    }

    public final void drop(String id) {
        ProgressDialogManager.startProgressBar(mContext);
        // The API takes a list of IdRequest, so the single id is wrapped in a one-element list.
        rxDisposable.add(DispatchApiHolder.getService().dropCapacityRelease(Collections.singletonList(new IdRequest(id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("删除成功");
                        loadData(true);
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }
}
