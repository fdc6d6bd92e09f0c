/*
 * This Application subclass runs once when the process starts. It opens the audit_prefs preference
 * file in private mode and, on Android O and later, makes sure a notification channel with
 * CHANNEL_ID exists. It creates the channel only when the system returns none for that id.
 */
package com.norvazo.feedback.ss2020voteforyourcity.global;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

@SuppressWarnings("ALL")
public class GlobalDataManager extends Application {
    public static final String FEEDBACK_DATA = "feedback_data";
    private SharedPreferences applicationPreferences;
    public static final String CHANNEL_ID = "default_channel";

    @Override
    public void onCreate() {
        super.onCreate();
        applicationPreferences = this.getSharedPreferences(Constants.AUDIT_PREFERENCES, MODE_PRIVATE);
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. The null check on the manager also skips
        // the block when the service is unavailable.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = manager.getNotificationChannel(CHANNEL_ID);
            configureChannel(channel, manager);
        }
    }



    @TargetApi(Build.VERSION_CODES.O)
    private static void configureChannel(NotificationChannel channel, NotificationManager manager) {
        // A channel is created only when the lookup found none, so an existing channel keeps its
        // current settings. It gets the same text as both its name and its description.
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, "SSCFB Notification Channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("SSCFB Notification Channel");
            manager.createNotificationChannel(channel);
        }

    }
}
