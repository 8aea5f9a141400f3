/*
 * Posts a status-bar notification built from a received broadcast's title and message extras, with
 * the app icon; tapping it opens AppActivity and dismisses it.
 */
package com.framework.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.cpp.AppActivity;

public class NotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // and updates it in place, instead of making a new one each time.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, AppActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setContentTitle(intent.getStringExtra(NotificationUtil.TITLE_ID))
                .setContentText(intent.getStringExtra(NotificationUtil.MESSAGE_ID))
                .setSmallIcon(ResUtil.icon())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means a new notification replaces one that is still showing rather than
        // stacking beside it.
        nm.notify(0, notification);
    }
}
