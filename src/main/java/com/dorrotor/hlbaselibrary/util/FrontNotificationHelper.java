/*
 * Prepares one notification on a channel with lights, badge, vibration and sound switched off, and
 * hands out the built Notification, its builder and the NotificationManager. The constructor
 * creates the channel on Android O and later and then configures the builder. setContentText later
 * changes the title and text held by that builder, so getNotification reflects the latest text.
 * getInstance keeps the first helper it creates, bound to the Context passed on that first call.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorrotor.hlbaselibrary.R;

public class FrontNotificationHelper {

    public NotificationCompat.Builder mBuilder;
    public NotificationManager mNotificationManager;
    public static final String CHANNEL_ID = "front_service";
    public static final CharSequence CHANNEL_NAME = "前台常驻服务";
    public final Context mContext;

    public String title = "示例物流";
    public String content = "正在使用您的位置信息";

    public static FrontNotificationHelper instance;

    public static FrontNotificationHelper getInstance(Context context) {
        // Once an instance exists, later calls ignore their context argument and return the helper
        // bound to the first one.
        if (instance == null) {
            instance = new FrontNotificationHelper(context);
        }
        return instance;
    }

    public FrontNotificationHelper(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        setUpNotification();
    }

    private void setUpNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the channel's settings govern alerts, so the builder's priority,
            // sound and vibration settings below take effect only on older versions. Creating a
            // channel again with an existing id keeps that channel's current settings.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        mBuilder.setContentTitle(title);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentText(content);//内容
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        // Posting again with the same notification id updates the text without alerting a second
        // time.
        mBuilder.setOnlyAlertOnce(true);
        int defaults = NotificationCompat.DEFAULT_LIGHTS;
        mBuilder.setDefaults(defaults);
        mBuilder.setVibrate(new long[]{0});//设置通知时，是否振动

        mBuilder.setSound(null);
    }

    public Notification getNotification() {
        return mBuilder == null ? null : mBuilder.build();
    }

    public NotificationCompat.Builder getNotificationBuild() {
        return mBuilder;
    }

    public NotificationManager getNotificationManager() {
        return mNotificationManager;
    }

    /**
     * Stores the fields and passes title and content to the builder, so the next getNotification
     * shows the new text. It returns the singleton, not necessarily this object.
     */
    public FrontNotificationHelper setContentText(String title, String content) {
        this.title = title;
        this.content = content;
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        return instance;
    }
}
