/*
 * Downloads area data when the service is created, stores it as JSON in an MMKV store, and then
 * stops itself. Requests run on the RxJava IO scheduler. A failed request, or one whose response
 * code is not success, is retried after three seconds, and the service stops after the third
 * failure. Every subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package com.dorrotor.hlbaselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import app.net.api.ApiManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * description: 加载地址服务
 */
public class LoadAddressService extends Service {
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returns a bare Binder with no methods, so a bound client has nothing to call.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAddress();
    }

    public int retryCount = 0;
    public final void loadAddress() {
        disposables.add(ApiManager.getService().loadAreaData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> {
                    if (!response.codeSuccess()) {
                        // An exception thrown inside the success consumer is passed to the error
                        // consumer below, so a failed response code is retried just like a network
                        // error.
                        throw new Exception(response.getErrorMessage());
                    }
                    MMKVHelper.getInstance("addressModule").put("address", GsonUtils.toJson(response.getData()));
                    stopService();
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    retryCount++;
                    // retryCount counts up from 0. Failures 1 and 2 schedule a retry and failure 3
                    // stops the service, giving three attempts in all.
                    if (retryCount == 3) {
                        stopService();
                    } else {
                        scheduleRetry();
                    }
                }));
    }

    public final void stopService() {
        stopSelf();
    }

    // retry loading after 3 seconds
    public final void scheduleRetry(){
        // The timer emits on RxJava's computation scheduler. Disposing in onDestroy cancels any
        // retry still waiting.
        disposables.add(Observable.timer(3L, TimeUnit.SECONDS).subscribe(aLong -> loadAddress()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
