/*
 * Schedules one delayed local notification by setting an alarm that broadcasts to
 * NotificationReceiver, with the app name as title and the given message. Scheduling first cancels
 * the previous alarm. Both methods build the same PendingIntent (request code 0, same receiver),
 * so at most one is pending.
 */
package com.framework.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import org.cocos2dx.cpp.AppActivity;

public class NotificationUtil
{
    public static final String TITLE_ID = "title";
    public static final String MESSAGE_ID = "message";

    public static void localNotification(String msg, long intervalSec)
    {
        cancelAllNotifications();

        Activity activity = AppActivity.ref();
        // Absolute wall-clock trigger time in milliseconds. An intervalSec of 60 lands one minute
        // from now, and zero or a negative value fires at once.
        long this_date_time = System.currentTimeMillis() + intervalSec * 1000;

        Intent intent = new Intent(activity, NotificationReceiver.class);
        intent.putExtra(NotificationUtil.TITLE_ID, ResUtil.appName());
        intent.putExtra(NotificationUtil.MESSAGE_ID, msg);

        PendingIntent pendingintent = PendingIntent.getBroadcast(activity,
                                                                 0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager)activity.getSystemService(Activity.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, this_date_time, pendingintent);
    }

    public static void cancelAllNotifications()
    {
        Activity activity = AppActivity.ref();
        Intent intent = new Intent(activity, NotificationReceiver.class);
        AlarmManager am = (AlarmManager)activity.getSystemService(Activity.ALARM_SERVICE);
        am.cancel(PendingIntent.getBroadcast(activity, 0, intent, 0));
    }
}
