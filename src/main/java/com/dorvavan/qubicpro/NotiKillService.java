package com.dorvavan.qubicpro;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Started with the main screen. When the user swipes the app away, it takes the app's
 * notifications (abnormal events, id abMonitorService.privateCode, and the monitor's,
 * statistics_monitor.privateCode2) off the status bar and stops itself.
 */
public class NotiKillService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i("Tel", "NotiKillService onTaskRemoved");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // cancelAll covers both ids and any other notification the app has posted.
        notificationManager.cancelAll();
        stopSelf();
    }
}
