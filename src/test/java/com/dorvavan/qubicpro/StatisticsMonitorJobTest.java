package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class StatisticsMonitorJobTest {

	static volatile boolean stop;

	/**
	 * Runs the service smartFDM asked for. Under Robolectric SystemClock.sleep does not wait, so the
	 * monitor's 2 s poll would spin: its per-pass log line is paced here (each pass still moves the
	 * clock on by 2 s) and, once stop is set, ends the thread there.
	 */
	static abMonitorService startMonitor(globalDataPool app) {
		stop = false;
		ShadowLog.setCaptureLogsEnabled(false);
		ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
			@Override
			public void println(String x) {
				if ("abMonitorThread".equals(Thread.currentThread().getName()) && x.contains("abMonitorThreadProcessing finish")) {
					if (stop) throw new ThreadDeath();
					try { Thread.sleep(20); } catch (InterruptedException e) { }
				}
			}
		};
		Intent asked = shadowOf(app).getNextStartedService();
		while (!abMonitorService.class.getName().equals(asked.getComponent().getClassName())) asked = shadowOf(app).getNextStartedService();
		return Robolectric.buildService(abMonitorService.class, asked).create().startCommand(0, 1).get();
	}

	@After
	public void stopMonitor() throws Exception {
		stop = true;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if ("abMonitorThread".equals(t.getName())) t.join(5000);
		}
		ShadowLog.stream = null;
		ShadowLog.setCaptureLogsEnabled(true);
	}

	@Test
	public void handoverAndWeakSignalBecomeEventsWithNotificationAndRows() throws Exception {
		ActivityController<smartFDM> c = AppStart.launch();
		smartFDM a = c.get();
		globalDataPool app = (globalDataPool) a.getApplication();
		app.setsLatitude(37.5);
		app.setsLongitude(127.0);
		viewRfInfoAct rf = (viewRfInfoAct) a.getSupportFragmentManager().findFragmentByTag("12");
		// LTE readings as the RF screen takes them from the signal strengths: a weak RSRP
		rf.RFPs.LTE_RSRP = "-110";
		rf.RFPs.LTE_SNR = "5";
		shadowOf(rf.tel).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		StatisticsReportJobTest.waitFor(() -> "LTE".equals(app.getNetStateInfo().NetworkState));

		startMonitor(app);
		StatisticsReportJobTest.waitFor(() -> app.sizeArrayAbMonitorDataIndex(2) == 1);
		assertEquals(a.getString(R.string.abnormal_event_weaksignal_4g), app.getArrayAbMonitorDataIndex(2).get(0).get(0).get("Value"));

		// 4G -> 3G
		shadowOf(rf.tel).setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
		StatisticsReportJobTest.waitFor(() -> app.sizeArrayAbMonitorDataIndex(0) == 1);
		stopMonitor();
		assertEquals(a.getString(R.string.abnormal_event_ho_4g), app.getArrayAbMonitorDataIndex(0).get(0).get(0).get("Value"));
		assertTrue(new File(a.getFilesDir(), "MyAMData.ser").length() > 0);

		// the notification shows the newest event; its broadcast brings smartFDM to tab 4 on that event's list
		NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(abMonitorService.privateCode);
		int idx = shadowOf(n.contentIntent).getSavedIntent().getIntExtra("Index", -1);
		String newest = app.getArrayAbMonitorDataIndex(idx).get(0).get(0).get("Value");
		assertEquals(newest, n.extras.getString(Notification.EXTRA_TEXT));
		n.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		statistics_monitor f = (statistics_monitor) a.getSupportFragmentManager().findFragmentByTag("3");
		assertFalse(f.isHidden());
		int[] lists = {R.id.lv_statistic1, R.id.lv_statistic2, R.id.lv_statistic3, R.id.lv_statistic4, R.id.lv_statistic5, R.id.lv_statistic6};
		ListView lv = f.getView().findViewById(lists[idx]);
		assertEquals(View.VISIBLE, lv.getVisibility());
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals(newest, ((TextView) row.findViewById(R.id.dialog_list_item_building)).getText().toString());

		f.getView().findViewById(R.id.btn_button003).performClick();
		ListView lv3 = f.getView().findViewById(R.id.lv_statistic3);
		assertEquals(View.VISIBLE, lv3.getVisibility());
		assertEquals(1, lv3.getAdapter().getCount());

		// history dialog of the weak-signal record -> MapGoogleAbAct at its position
		Dialog d = f.onCreateDialog(0);
		d.show();
		d.findViewById(R.id.map_load).performClick();
		Intent m = shadowOf(a).getNextStartedActivity();
		assertEquals(MapGoogleAbAct.class.getName(), m.getComponent().getClassName());
		assertEquals("37.5", m.getStringExtra("Lat"));
	}
}
