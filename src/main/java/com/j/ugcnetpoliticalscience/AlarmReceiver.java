/*
 * Turns each reminder alarm broadcast into one status-bar notification: it makes sure the channel
 * exists, wraps an intent for Splace in a PendingIntent, and posts the notification under a fixed
 * id.
 */
package com.j.ugcnetpoliticalscience;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts the practice reminder that MainActivity.scheduleNotification schedules every 30 minutes. A
 * tap on it opens the app at its launcher screen.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Shared by the channel and the builder; on Android 8.0 and later a notification whose channel
     * does not exist is not shown.
     */
    static final String CHANNEL = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 and no flags, so each alarm yields a matching PendingIntent for Splace.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, Splace.class), 0);
        // Fixed id 100: a new reminder replaces one still showing instead of stacking beside it.
        nm.notify(100, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_note)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Time to practise: solve a past paper or take a test.")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
