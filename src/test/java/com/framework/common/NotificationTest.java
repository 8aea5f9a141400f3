/*
 * Checks a local notification from start to finish. Scheduling sets an alarm. Firing that alarm
 * posts the notification through NotificationReceiver. Cancelling clears the alarms.
 */
package com.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSystem;

public class NotificationTest extends StartedGame {
    @Test
    public void alarmPostsTheNotificationAndCancelRemovesIt() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // The second call replaces this alarm, which is why only one alarm remains.
        NotificationUtil.localNotification("Old", 30);
        // The time is taken just before the second call, so due is measured from there: 60 seconds
        // gives 60000 ms, with up to 1000 ms allowed for the call itself.
        long now = ShadowSystem.currentTimeMillis();
        NotificationUtil.localNotification("Come back", 60);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        long due = alarm.getTriggerAtMs() - now;
        assertTrue(String.valueOf(due), due >= 60000 && due < 61000);

        // Sending the alarm's PendingIntent delivers the broadcast; idle() runs the receiver.
        alarm.operation.send();
        idle();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Puzzle Game", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(ResUtil.icon(), posted.getSmallIcon().getResId());

        NotificationUtil.cancelAllNotifications();
        // Cancelling removes the pending alarm as well as the shown notifications.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
