// Stand-in for AMap location (device: positioning). There is no GPS or network positioning here:
// the fix comes from the plain SharedPreferences "amap_standin" (keys lat, lng and optionally
// province, city, address; lat/lng stored as float or as a decimal string). With no lat/lng set
// it reports an error location (errorCode 13). Delivery is on the main thread: once in once-mode,
// otherwise every interval until stopLocation().
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Posts a tick to the main thread that reads the stored fix and passes it to the listener, and
 * repeats it after each interval unless once-mode is set.
 */
public class AMapLocationClient {
    public static final String PREFS = "amap_standin";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readLocation();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (option.onceLocation) {
                started = false;
            } else if (started) {
                main.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(tick);
        started = true;
        main.post(tick);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readLocation() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Map<String, ?> all = prefs.getAll();
        Double lat = number(all.get("lat"));
        Double lng = number(all.get("lng"));
        AMapLocation location = new AMapLocation();
        if (lat == null || lng == null) {
            location.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION;
            location.errorInfo = "no position on this machine (set lat/lng in SharedPreferences "
                    + PREFS + ")";
            return location;
        }
        // Every fix is reported as GPS whatever mode is set, unlike AMap, which reports how each
        // fix was obtained.
        location.locationType = AMapLocation.LOCATION_TYPE_GPS;
        location.latitude = lat;
        location.longitude = lng;
        if (option.needAddress) {
            location.province = text(all.get("province"));
            location.city = text(all.get("city"));
            location.address = text(all.get("address"));
        }
        return location;
    }

    private static Double number(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof String) {
            try {
                return Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }
}
