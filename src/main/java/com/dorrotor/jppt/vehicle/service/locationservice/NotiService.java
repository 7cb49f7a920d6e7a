package com.dorrotor.jppt.vehicle.service.locationservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.dorrotor.hlbaselibrary.util.FrontNotificationHelper;

/**
 * Base of the started services that must stay in the foreground: each start command (re)posts the
 * front_service notification, and it goes away with the service. Not bindable.
 */
public abstract class NotiService extends Service {
    /**
     * The same id on every start, so repeated starts replace one notification instead of stacking
     * them.
     */
    public static final int NOTIFICATION_ID = 0x1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Must run within a few seconds of startForegroundService, so it is done on every start.
        startForeground(NOTIFICATION_ID,
                FrontNotificationHelper.getInstance(getApplicationContext()).getNotification());
        // Keeps Service's default restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // true also removes the notification, so it never outlives the service.
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
