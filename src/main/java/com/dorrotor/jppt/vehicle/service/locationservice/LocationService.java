/*
 * Runs a service that, once started with a waybill, asks AMap for repeated location updates and
 * posts each successful one to the trajectory API with that waybill's identifiers. onStartCommand
 * reads the waybill from the intent's "data" extra, then either starts locating or stops the
 * service. startLocation stops any running client, reuses or creates it, and applies fresh
 * options. The listener drops failed results before uploadLocation builds its request from the
 * shared waybill field, so the waybill must be set before the first update arrives. onDestroy
 * stops location updates.
 */
package com.dorrotor.jppt.vehicle.service.locationservice;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.jpptbaselibrary.model.Waybill;

import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LocationService extends NotiService {
    public CompositeDisposable disposables = new CompositeDisposable();
    public Waybill waybill;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    /**
     * Results whose error code is not LOCATION_SUCCESS are dropped without any upload or message.
     */
    public AMapLocationListener locationListener = aMapLocation -> {
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            //可在其中解析amapLocation获取相应内容。
            uploadLocation(aMapLocation);
        }
    };

    /**
     * Reads id, code and carrier number from the waybill field, so that field must be non-null;
     * onStartCommand sets it before startLocation runs.
     */
    public final void uploadLocation(AMapLocation amapLocation) {
        Map<String, Object> map = new HashMap<>();
        map.put("waybillId", waybill.getId());
        map.put("address", amapLocation.getAddress());
        map.put("waybillCode", waybill.getWaybillCode());
        map.put("carrierNo", waybill.getCarrierNo());
        map.put("lng", amapLocation.getLongitude());
        map.put("lat", amapLocation.getLatitude());
        // The request runs on the IO scheduler and its outcome is observed on the main thread;
        // both the response and any error are discarded by the empty consumers.
        disposables.add(VehicleApiManager.getApi().addMtRunningTrajectory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse commonResponse) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }

    /*
     *  高德地图定位开始
     */
    public void startLocation() {
        // Stopping first means a second start command, for example with a new waybill, restarts
        // the same client instead of leaving it running under old options.
        stopLocation();
        if (null == locationClient) {
            locationClient = new AMapLocationClient(this.getApplicationContext());
        }
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        locationOption.setOnceLocation(false);
        //关闭定位缓存，设置定位间隔,单位毫秒
        locationOption.setLocationCacheEnable(false);
        // 1 * 60 * 5000 = 300000 ms, so one update about every five minutes.
        locationOption.setInterval(1 * 60 * 5000);
        locationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends location updates so the client stops delivering results after the service is gone.
        stopLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A missing extra, or a waybill without an id, stops the service instead of tracking.
        if (intent.getSerializableExtra("data") != null) {
            this.waybill = (Waybill) intent.getSerializableExtra("data");
            if (this.waybill != null && this.waybill.getId() != null) {
                startLocation();
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the waybill is read again and tracking resumes.
        return START_REDELIVER_INTENT;
    }
}
