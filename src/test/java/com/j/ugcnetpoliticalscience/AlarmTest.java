/*
 * Robolectric test that opens a paper list from the home menu, checks the repeating alarm this
 * schedules, then fires that alarm by hand and checks the notification it posts.
 */
package com.j.ugcnetpoliticalscience;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The 30-minute reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    @Test
    public void openingTheListSchedulesTheReminder() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, StartTest.click(StartTest.menu(app), 1)).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 30 × 60 × 1000 = 1,800,000 ms, thirty minutes.
        assertEquals(30 * 60 * 1000, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Robolectric does not fire alarms on its own, so the alarm's saved intent is broadcast
        // directly and the main looper idled so AlarmReceiver runs before notifications are read.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // Tapping the notification must open Splace.
        assertEquals(Splace.class.getName(), shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
