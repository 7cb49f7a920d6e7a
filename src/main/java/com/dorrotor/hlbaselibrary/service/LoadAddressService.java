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

import h.a.d_2;
import h.a.p.a_2;

import java.util.concurrent.TimeUnit;

/**
 * description: 加载地址服务
 */
public class LoadAddressService extends Service {
    public a_2 disposables = new a_2();

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAddress();
    }

    public int retryCount = 0;
    public final void loadAddress() {
        disposables.b(ApiManager.getService().getAddressData()
                .s(h.a.u.a_2.b())
                .h(h.a.u.a_2.b())
                .o(response -> {
                    // An unsuccessful response is never stored; it throws before the cache write.
                    if (!response.codeSuccess()) {
                        throw new Exception(response.getErrorMessage());
                    }
                    // Stored as JSON under "address" in the "addressModule" store; readers must
                    // use the same two names.
                    MMKVHelper.getInstance("addressModule").put("address", GsonUtils.toJson(response.getData()));
                    stopService();
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    // retryCount is never reset, so three failures in total over the service's
                    // life end the loading. The first two failures each schedule another attempt.
                    retryCount++;
                    if (retryCount == 3) {
                        stopService();
                    } else {
                        scheduleRetry();
                    }
                }));
    }

    public final void stopService() {
        onDestroy();
    }

    // retry loading after 3 seconds
    public final void scheduleRetry(){
        disposables.b(d_2.u(3L, TimeUnit.SECONDS).n(aLong -> loadAddress()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.d();
    }
}
