/*
 * Gets a single high-accuracy location fix through the AMap location SDK and reports it to a
 * callback. Static helpers check the GPS and network providers and open the system settings
 * screens. The option object is built once per instance. Each getLocation call stores the listener
 * in a field and starts a fresh client with that option. The client's callback reports success
 * only for error code 0 and failure otherwise, then tears the client down.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorrotor.baselibrary.BaseApplication;

public class GDLocationUtil {

    public AMapLocationClientOption mLocationOption = null;

    public GDLocationUtil() {
        initOption();
    }

    /**
     * Each getLocation call overwrites this field, so if two requests on one instance overlap,
     * both results go to the most recent listener.
     */
    public OnLocationChangedListener mListener;
    public interface OnLocationChangedListener{
        void onSuccess(double latitude,double longitude, AMapLocation aMapLocation);
        void onFail();
    }

    public void getLocation(OnLocationChangedListener listener){
        this.mListener=listener;
        init();
    }

    private void init(){
        // A new client is created per request and is stopped and destroyed once it has reported.
        final AMapLocationClient client = new AMapLocationClient(BaseApplication.getInstance().getApplicationContext());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if(aMapLocation != null){
                    // A non-null result with a nonzero error code and a null result both end in
                    // onFail, so the listener gets no error detail.
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();//获取当前定位结果来源
                        if(mListener!=null){
                            mListener.onSuccess(aMapLocation.getLatitude(),aMapLocation.getLongitude(),aMapLocation);
                        }
                    }else {
                        if(mListener!=null){
                            mListener.onFail();
                        }
                    }
                }else{
                    if (mListener!=null){
                        mListener.onFail();
                    }
                }
                // Runs after every outcome, so each client delivers at most one result before it
                // is released.
                client.stopLocation();
                client.onDestroy();
            }
        });
        client.setLocationOption(mLocationOption);
        client.startLocation();
    }

    private void initOption(){
        // Once mode with caching disabled asks for a fresh fix on each request instead of a cached
        // one, and address fields are requested in the result.
        mLocationOption = new AMapLocationClientOption()
                .setNeedAddress(true)
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)//高精度
                .setOnceLocation(true)//非持续定位
                .setLocationCacheEnable(false)
                .setNeedAddress(true);
    }

    /**
     * gps是否开启
     */
    public static boolean isGpsProvider(){
        LocationManager locationManager = (LocationManager)BaseApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Reports only whether the provider is enabled in system settings, not whether the app
        // holds location permission.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 网络定位是否开启
     */
    public static boolean isNetWorkProvider(){
        LocationManager locationManager = (LocationManager)BaseApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 到应用权限管理页
     */
    public static void toLocationSetting(Activity activity){
        // 应用信息界面
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 0 is the value the calling activity's onActivityResult receives when the
        // user returns from the app details screen.
        activity.startActivityForResult(localIntent, 0);
    }

    /**
     * 跳转系统定位设置页
     */
    public static void toSystemLocationSetting(Activity activity){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }


    public static GDLocationUtil newInstance(){
        return new GDLocationUtil();
    }
}
