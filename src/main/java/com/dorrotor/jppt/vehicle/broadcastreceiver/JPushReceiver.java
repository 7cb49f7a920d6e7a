/*
 * Logs JPush push-service callbacks: each override first passes the event to the
 * JPushMessageReceiver superclass, then writes one error-level line under the "JIGUANG" tag. No
 * state is kept between callbacks, and messages, notifications and registration are only logged,
 * never acted on.
 */
package com.dorrotor.jppt.vehicle.broadcastreceiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Logs the whole alias result through its toString, whether the operation succeeded or
        // not.
        Log.e("JIGUANG",jPushMessage.toString());
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        Log.e("JIGUANG","onConnected");

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Builds one multi-line entry with a "name:value" pair per line, so each custom message
        // appears as a single log record; null fields print as "null" through string
        // concatenation.
        StringBuilder sb=new StringBuilder();
        sb.append("appId:" + customMessage.appId)
                .append("\nmessageId:" + customMessage.messageId)
                .append("\ncontentType:"+customMessage.contentType)
                .append("\nsenderId:"+customMessage.senderId)
                .append("\ntitle:"+customMessage.title)
                .append("\nmessage:"+customMessage.message)
                .append("\nextra:"+customMessage.extra);
        Log.e("JIGUANG","onMessage:"+sb.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("JIGUANG",notificationMessage.toString());

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // Only the notification's extras string is logged here, not the whole message.
        Log.e("JIGUANG",notificationMessage.notificationExtras);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // The label and ID are joined with no separator, so the ID follows "onRegister" directly.
        Log.e("JIGUANG","onRegister"+registrationId);

    }
}
