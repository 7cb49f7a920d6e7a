/*
 * Fetches a fixed set of dictionary entry codes from the server and stores each returned entry as
 * JSON in the "dictModule" MMKV store, keyed by its entry code. The service then stops itself.
 * onStartCommand picks the authenticated or the open endpoint from the login state at start. A
 * non-success response, an empty list or a request error counts as a failure: the third failure
 * stops the service, and any earlier one waits 3 seconds and retries. Every request and retry
 * timer goes into one CompositeDisposable, which onDestroy disposes, so stopping the service
 * cancels whatever is still pending.
 */
package com.dorrotor.jpptbaselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import app.net.api.ApiManager;
import app.user.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * 加载共用常量的服务
 */
public class LoadConstantsService extends Service {
    /**
     * Holds the request and retry-timer subscriptions so they can all be cancelled together in
     * onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One failure counter shared by both load paths and all retries of this instance. It starts at
     * 0 only when a new service instance is created.
     */
    public int retryCount = 0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The Binder exposes no methods, so binding gives clients nothing to call. All work is
        // driven from onStartCommand.
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (UserSession.isLoggedIn())
            loadDictionariesAuthenticated();
        else
            loadDictionariesAnonymous();

        // START_STICKY asks the system to recreate the service if its process is killed while
        // started. The intent is never read, so a redelivered null intent does no harm.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels an in-flight request or a pending retry timer, so no callback runs
        // against a stopped service.
        disposables.dispose();
    }

    //加载字典项(已登录)
    public final void loadDictionariesAuthenticated() {
        // All codes travel as one comma-separated string plus the system id. The anonymous path
        // sends the same list, so a code added here must be added there too. Callbacks are
        // observed on io, so the MMKV writes stay off the main thread.
        disposables.add(ApiManager.getService()
                .getDictionaryOptions("Gender,YesOrNo,Nationality,EntType,BankType,ShipType,BankCertType,InvoiceType,DrivingType," +
                        "MtTransportType,EducationType,EmcRelationType,LoanVehicleBrand,LoanTermType,LoanTractorType,LoanTrailerType," +
                        "LoanRepaymentChannel,LoanRepaymentType,MaritalStatus,MtPayMethod,MtHandlingMode,MtVehicleLengthType,MtMatchShipType," +
                        "MtMatchVehicleType,MtCargoMatchStatus,MtCargoStatus,MtTransactionType,MtStationMsgSubType," +
                        "VesselType," +
                        "VEHICLE_ORDER_PAYMENT_TYPE," +
                        "MtVolumeUnit," +
                        "MtLossType," +
                        "MtSettleType," +
                        "MtChargingBasis," +
                        "MtInsureType," +
                        "MtSettleAuth," +
                        "MtBillingType," +
                        "MtAppointFlag," +
                        "MtAllTransportFlag," +
                        "PlateType," +
                        "PlateColor," +
                        "VehicleUseNature," +
                        "VehicleFuelType," +
                        "VehicleAxleNum", UserSession.getSystemId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> {
                    // An exception thrown inside the success consumer is routed by RxJava to the
                    // error consumer below. A failed code or an empty list therefore counts as a
                    // retryable failure, just like a network error.
                    if (!response.codeSuccess() || ListUtil.isEmpty(response.getData()))
                        throw new Exception(response.getErrorMessage());

                    for (DictionaryResult it : response.getData()) {
                        // Each entry overwrites any earlier value stored under the same entry
                        // code.
                        MMKVHelper.getInstance("dictModule").put(it.getEntryCode(), GsonUtils.toJson(it));
                    }

                    // The service stops only after every entry has been written.
                    finishLoading();
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    retryCount++;
                    // Trace: the first failure makes the count 1 and retries after 3s, the second
                    // makes it 2 and retries, and the third makes it 3 and stops the service. That
                    // gives three attempts in total.
                    if (retryCount == 3)
                        finishLoading();
                    else
                        scheduleRetry();
                }));
    }

    /**
     * Stops the service; the system's onDestroy then disposes pending work, and the next start
     * (after login) runs on a fresh instance.
     */
    public final void finishLoading() {
        stopSelf();
    }

    //加载字典项(游客)
    public final void loadDictionariesAnonymous() {
        // Same flow as the authenticated load, but through the open endpoint. It sends the same
        // code list and system id, stores into the same store and adds one success log.
        disposables.add(ApiManager.getService()
                .getOpenDictionaryOptions("Gender,YesOrNo,Nationality,EntType,BankType,ShipType,BankCertType,InvoiceType,DrivingType," +
                        "MtTransportType,EducationType,EmcRelationType,LoanVehicleBrand,LoanTermType,LoanTractorType,LoanTrailerType," +
                        "LoanRepaymentChannel,LoanRepaymentType,MaritalStatus,MtPayMethod,MtHandlingMode,MtVehicleLengthType,MtMatchShipType," +
                        "MtMatchVehicleType,MtCargoMatchStatus,MtCargoStatus,MtTransactionType,MtStationMsgSubType," +
                        "VesselType," +
                        "VEHICLE_ORDER_PAYMENT_TYPE," +
                        "MtVolumeUnit," +
                        "MtLossType," +
                        "MtSettleType," +
                        "MtChargingBasis," +
                        "MtInsureType," +
                        "MtSettleAuth," +
                        "MtBillingType," +
                        "MtAppointFlag," +
                        "MtAllTransportFlag," +
                        "PlateType," +
                        "PlateColor," +
                        "VehicleUseNature," +
                        "VehicleFuelType," +
                        "VehicleAxleNum", UserSession.getSystemId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> {
                    if (!response.codeSuccess() || ListUtil.isEmpty(response.getData()))
                        throw new Exception(response.getErrorMessage());

                    LogUtils.d("成功获取字典项参数");
                    for (DictionaryResult it : response.getData()) {
                        MMKVHelper.getInstance("dictModule").put(it.getEntryCode(), GsonUtils.toJson(it));
                    }

                    finishLoading();
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    // Shares retryCount with the authenticated path, so failures on either path
                    // count toward the same limit of three.
                    retryCount++;
                    if (retryCount == 3)
                        finishLoading();
                    else
                        scheduleRetry();
                }));
    }

    /**
     * Waits 3 seconds, then checks the login state again, so a retry can switch endpoints if the
     * user logged in or out in the meantime. The timer is added to disposables, so stopping the
     * service cancels a pending retry.
     */
    public final void scheduleRetry() {
        disposables.add(Observable.timer(3L, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (UserSession.isLoggedIn())
                        loadDictionariesAuthenticated();
                    else
                        loadDictionariesAnonymous();
                }));
    }
}
