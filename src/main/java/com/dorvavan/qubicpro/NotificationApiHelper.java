/*
 * Creates notification channels and channel-bound Notification builders through constructors that
 * exist only from API 26, the level the class annotation requires of every caller.
 */
package com.dorvavan.qubicpro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
final class NotificationApiHelper {
    private NotificationApiHelper() {}

    static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
