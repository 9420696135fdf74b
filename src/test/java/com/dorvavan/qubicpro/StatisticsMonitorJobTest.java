package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class StatisticsMonitorJobTest {

	static volatile boolean stop;
	static final java.util.concurrent.atomic.AtomicInteger passes = new java.util.concurrent.atomic.AtomicInteger();

	/**
	 * Runs the service smartFDM asked for. Under Robolectric SystemClock.sleep does not wait, so the
	 * monitor's 2 s poll would spin: its per-pass log line is paced here (each pass still moves the
	 * looper clock on by 2 s; the monitor's own hold times use the wall clock) and, once stop is set, ends the thread there.
	 */
	static abMonitorService startMonitor(globalDataPool app) {
		pace();
		Intent asked = shadowOf(app).getNextStartedService();
		while (!abMonitorService.class.getName().equals(asked.getComponent().getClassName())) asked = shadowOf(app).getNextStartedService();
		return Robolectric.buildService(abMonitorService.class, asked).create().startCommand(0, 1).get();
	}

	static void pace() {
		stop = false;
		ShadowLog.setCaptureLogsEnabled(false);
		ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
			@Override
			public void println(String x) {
				if ("abMonitorThread".equals(Thread.currentThread().getName()) && x.contains("abMonitorThreadProcessing finish")) {
					if (stop) throw new ThreadDeath();
					passes.incrementAndGet();
					try { Thread.sleep(20); } catch (InterruptedException e) { }
				}
			}
		};
	}

	/** Waits for n more passes of the monitor. */
	static void pass(int n) throws Exception {
		int until = passes.get() + n;
		while (passes.get() < until) Thread.sleep(5);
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

		// 4G -> 3G is one handover, named as that move; steady 3G records nothing
		shadowOf(rf.tel).setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
		StatisticsReportJobTest.waitFor(() -> app.sizeArrayAbMonitorDataIndex(0) == 1);
		assertEquals("4G(LTE) 망에서 3G 망으로 핸드오버되었습니다.", app.getArrayAbMonitorDataIndex(0).get(0).get(0).get("Value"));
		long t3g = System.currentTimeMillis();
		StatisticsReportJobTest.waitFor(() -> System.currentTimeMillis() - t3g > 4000);
		assertEquals(1, app.sizeArrayAbMonitorDataIndex(0));
		assertEquals(0, app.sizeArrayAbMonitorDataIndex(1));
		assertEquals(0, app.sizeArrayAbMonitorDataIndex(3));
		// back on LTE, then LTE -> no service records no signal
		shadowOf(rf.tel).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		StatisticsReportJobTest.waitFor(() -> "LTE".equals(app.getNetStateInfo().NetworkState));
		int p = passes.get();
		StatisticsReportJobTest.waitFor(() -> passes.get() > p + 2);
		assertEquals(0, app.sizeArrayAbMonitorDataIndex(3));
		shadowOf(rf.tel).setNetworkType(TelephonyManager.NETWORK_TYPE_UNKNOWN);
		StatisticsReportJobTest.waitFor(() -> app.sizeArrayAbMonitorDataIndex(3) == 1);
		stopMonitor();
		assertEquals(a.getString(R.string.abnormal_event_nosignal), app.getArrayAbMonitorDataIndex(3).get(0).get(0).get("Value"));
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

	/** The rules on a NetStateInfo set as the RF screen fills it: thresholds, 9 s weak-signal hold, moves, handover and data-network latches. */
	@Test
	public void eventRules() throws Exception {
		globalDataPool app = (globalDataPool) RuntimeEnvironment.getApplication();
		statistics_monitor.abItemIndex = app.getResources().getStringArray(R.array.abIndex);
		app.setParser(new ParserExport(app));
		RFParameters rf = new RFParameters();
		app.setNetStateInfo(rf);
		app.setsLatitude(37.5);
		app.setsLongitude(127.0);
		rf.NetworkState = "LTE";
		rf.nNetworkState = TelephonyManager.NETWORK_TYPE_LTE;
		rf.LTE_RSRP = "-105";
		pace();
		Robolectric.buildService(abMonitorService.class).create();
		pass(3);
		// the first reading is no change to "no network" (no signal); -105 is not weak
		assertEquals(0, app.getArrayAbMonitorDataIndex(3).size());
		assertEquals(0, app.sizeArrayAbMonitorDataIndex(2));

		// -106 is weak; the event comes once it has held for more than 9 s
		long t0 = System.currentTimeMillis();
		rf.LTE_RSRP = "-106";
		pass(3);
		assertEquals(0, app.sizeArrayAbMonitorDataIndex(2));
		while (app.sizeArrayAbMonitorDataIndex(2) == 0 && System.currentTimeMillis() - t0 < 20000) Thread.sleep(50);
		assertEquals(1, app.sizeArrayAbMonitorDataIndex(2));
		assertTrue(System.currentTimeMillis() - t0 > 9000);
		// no new event until the position changes
		Thread.sleep(9500);
		pass(2);
		assertEquals(1, app.sizeArrayAbMonitorDataIndex(2));

		// to 5G counts no handover; 5G -> 4G does; the third change inside 5 min is a frequent switch
		rf.LTE_RSRP = "-90";
		rf.NR_SSRSRP = "-90";
		rf.NetworkState = "5GNR";
		rf.nNetworkState = TelephonyManager.NETWORK_TYPE_NR;
		pass(2);
		assertEquals(0, app.sizeArrayAbMonitorDataIndex(0));
		rf.NetworkState = "LTE";
		rf.nNetworkState = TelephonyManager.NETWORK_TYPE_LTE;
		pass(2);
		assertEquals(app.getString(R.string.abnormal_event_ho_5g), app.getArrayAbMonitorDataIndex(0).get(0).get(0).get("Value"));
		assertEquals(0, app.sizeArrayAbMonitorDataIndex(1));
		rf.NetworkState = "5GNR";
		rf.nNetworkState = TelephonyManager.NETWORK_TYPE_NR;
		pass(2);
		rf.NetworkState = "LTE";
		rf.nNetworkState = TelephonyManager.NETWORK_TYPE_LTE;
		pass(2);
		assertEquals(2, app.sizeArrayAbMonitorDataIndex(0));
		assertEquals(1, app.sizeArrayAbMonitorDataIndex(1));

		// data network lost: one error, no drop while a radio network is there
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		pass(3);
		assertEquals(1, app.sizeArrayAbMonitorDataIndex(4));
		assertEquals(0, app.sizeArrayAbMonitorDataIndex(5));
		assertTrue(new File(app.getFilesDir(), "MyAMIndexData.ser").length() > 0);
	}
}
