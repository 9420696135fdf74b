package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soldario.aiCharts.Base.ChartPoint;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.impl.DefaultFtpServerContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

@RunWith(RobolectricTestRunner.class)
public class FtpTestJobTest {

	FtpServer server;
	File root;
	int port;
	smartFDM a;
	globalDataPool app;

	@Before
	public void start() throws Exception {
				port = LocalServers.freePort();
		root = new File(System.getProperty("java.io.tmpdir"), "ftpjob" + port);
		root.mkdirs();
		try (FileOutputStream o = new FileOutputStream(new File(root, "down.bin"))) { o.write(new byte[8 << 20]); }
		server = LocalServers.ftp(port, root, "tester", "secret");
		// The test opens one main and ten extra sessions at once; the server's default allows ten logins.
		ConnectionConfigFactory cc = new ConnectionConfigFactory();
		cc.setMaxLogins(64);
		DefaultFtpServerContext ctx = (DefaultFtpServerContext) ((DefaultFtpServer) server).getServerContext();
		ctx.setConnectionConfig(cc.createConnectionConfig());
		// The server sized its thread pool from the default ten logins when it started, and each
		// session's transfer holds a thread, so the main session's RETR could wait behind the ten extra ones.
		ctx.getThreadPoolExecutor().setMaximumPoolSize(64);
		// Each session moves 128 KB/s, so a test of a few MB runs for a few seconds, as over a mobile network.
		BaseUser u = new BaseUser(ctx.getUserManager().getUserByName("tester"));
		u.setAuthorities(Arrays.asList(new WritePermission(), new TransferRatePermission(128 << 10, 128 << 10)));
		ctx.getUserManager().save(u);
		a = AppStart.launch().get();
		app = (globalDataPool) a.getApplication();
	}

	@After
	public void stop() {
		server.stop();
		for (File f : root.listFiles()) f.delete();
		root.delete();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	menuPlanFTPTestNew openPlan() {
		ftp().getView().findViewById(R.id.btn_planoption).performClick();
		idle();
		return (menuPlanFTPTestNew) a.getSupportFragmentManager().findFragmentByTag("5");
	}

	callTestFTPAct ftp() {
		return (callTestFTPAct) a.getSupportFragmentManager().findFragmentByTag("0");
	}

	AlertDialog fillAddDialog(menuPlanFTPTestNew plan, String name, String user, String pass) {
		plan.getView().findViewById(R.id.btn_plan_add).performClick();
		idle();
		AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) add.findViewById(R.id.input_name)).setText(name);
		((EditText) add.findViewById(R.id.input_ip)).setText("127.0.0.1");
		((EditText) add.findViewById(R.id.input_id)).setText(user);
		((EditText) add.findViewById(R.id.input_pass)).setText(pass);
		((EditText) add.findViewById(R.id.input_port)).setText(Integer.toString(port));
		return add;
	}

	/** Sets download (1) or upload (2) alone in the test option dialog, one run, no ping. */
	void chooseOnly(int type) {
		ftp().getView().findViewById(R.id.btn_testoption).performClick();
		idle();
		AlertDialog opt = ShadowAlertDialog.getLatestAlertDialog();
		android.widget.RadioButton[] rows = {opt.findViewById(R.id.radioButton1), opt.findViewById(R.id.radioButton2), opt.findViewById(R.id.radioButton3)};
		if (!rows[type - 1].isChecked()) rows[type - 1].performClick();
		for (int i = 0; i < 3; i++) {
			if (i != type - 1 && rows[i].isChecked()) rows[i].performClick();
		}
		opt.dismiss();
		idle();
	}

	/**
	 * Lets real time pass and moves the main looper's clock on by as much. The app times its phases
	 * with that clock while its transfer threads move bytes in real time, so a clock running ahead
	 * would end a transfer as timed out before its bytes arrive.
	 */
	static void idleReal(long ms) throws InterruptedException {
		long t = System.nanoTime();
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(System.nanoTime() - t));
	}

	/** The state texts the FTP screen showed during the last runTest. */
	java.util.Set<String> states = new java.util.HashSet<>();

	/** Presses the add dialog's check button and waits for the check, which runs off the main thread, to show its result. */
	static void check(AlertDialog add) throws InterruptedException {
		android.view.View b = add.findViewById(R.id.btn_check);
		b.performClick();
		for (int i = 0; i < 300 && !b.isEnabled(); i++) idleReal(50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Checks the add dialog's server, picks the first file it lists and adds the row. */
	void checkPickAndAdd(AlertDialog add) throws InterruptedException {
		check(add);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
		idle();
		add.findViewById(R.id.btn_add).performClick();
		idle();
	}

	/** Runs one test from the start button; returns the largest gauge value seen while it ran. */
	double runTest() throws Exception {
		callTestFTPAct f = ftp();
		states.clear();
		int rows = app.getArrayStatisticLiteData().size();
		android.view.View start = f.getView().findViewById(R.id.btn_callstart);
		start.performClick();
		double peak = 0;
		// the test has ended when the app adds its history row, shows the start button again and has
		// handled its scenario end (a start pressed before that is never taken up)
		long end = System.nanoTime() + 120_000_000_000L;
		while ((app.getArrayStatisticLiteData().size() == rows || start.getVisibility() != android.view.View.VISIBLE
				|| f.bNowCallTesting) && System.nanoTime() < end) {
			idleReal(100);
			peak = Math.max(peak, f.radialGauge.getValue());
			states.add(((TextView) f.getView().findViewById(R.id.txt_ftp_sate)).getText().toString());
		}
		// the result texts are shown on the screen's next 500 ms refresh
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return peak;
	}

	static double lastPoint(com.soldario.aiCharts.ChartView chart, int series) {
		double v = 0;
		for (ChartPoint p : chart.getSeries().get(series).getPoints()) v = Math.max(v, p.getY());
		return v;
	}

	@Test
	public void addedLocalServerIsSelectedAndDownloadThenUploadComplete() throws Exception {
		menuPlanFTPTestNew plan = openPlan();
		AlertDialog add = fillAddDialog(plan, "Local", "tester", "secret");
		check(add);
		AlertDialog files = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(files.getListView()).performItemClick(0);
		idle();
		assertEquals("down.bin", ((TextView) add.findViewById(R.id.input_file)).getText().toString());
		add.findViewById(R.id.btn_add).performClick();
		idle();

		app.setnFTPUploadDataSize(2);
		ListView servers = plan.getView().findViewById(R.id.lv_server);
		shadowOf(servers).performItemClick(servers.getAdapter().getCount() - 1);
		idle();
		assertEquals("Local", ((TextView) a.findViewById(R.id.current_server)).getText().toString());
		assertEquals(port, app.getnFTPPortNum());

		a.findViewById(R.id.bt_tab_menu1).performClick();
		idle();
		// ping alone on a first run: the server is pinged and the test ends with no FTP part
		chooseOnly(3);
		runTest();
		assertTrue(states.toString(), states.contains("Ping 측정 중") && states.stream().noneMatch(t -> t.startsWith("다운로드") || t.startsWith("업로드")));
		assertTrue(Double.parseDouble(((TextView) a.findViewById(R.id.txt_ping_result_avg)).getText().toString()) >= 0);
		chooseOnly(1);
		double downGauge = runTest();
		double downChart = lastPoint(ftp().chartView_down, 1);
		assertTrue(states.toString(), states.contains("다운로드 측정 중") && states.stream().noneMatch(t -> t.startsWith("업로드")));
		assertTrue(Double.parseDouble(((TextView) a.findViewById(R.id.txt_download_result_avg)).getText().toString()) > 0);
		chooseOnly(2);
		runTest();

		// the gauge and charts show Mbps: kbit/s averages from bytes over time, scaled by 0.001. Over
		// loopback the upload fills the socket buffers before the first 500 ms tick, so only its
		// result texts get a rate.
		assertTrue(downGauge > 0 && downChart > 0);
		assertTrue(Double.parseDouble(((TextView) a.findViewById(R.id.txt_upload_result_avg)).getText().toString()) > 0);
		assertTrue(new File(root, "down.bin_up_1" + app.getsANDROID_ID()).length() > 0);

		ArrayList<ArrayList<String>> history = app.getArrayStatisticLiteData();
		assertEquals(3, history.size());
		ArrayList<String> down = history.get(1), up = history.get(0);
		int n = down.size();
		assertEquals("Local", down.get(n - 9));
		assertTrue(Integer.parseInt(down.get(n - 4)) > 0);
		assertEquals("-", down.get(n - 6));
		assertTrue(Integer.parseInt(up.get(n - 6)) > 0);
		assertEquals("-", up.get(n - 4));
		assertTrue(new File(a.getFilesDir(), "MyLiteData.ser").length() > 0);

		a.findViewById(R.id.bt_tab_menu3).performClick();
		idle();
		ListView list = a.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.lv_statistic);
		assertEquals(3, list.getAdapter().getCount());

		// a test stopped in its ping phase ends there and starts no FTP part
		chooseOnly(1);
		ftp().getView().findViewById(R.id.btn_testoption).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.radioButton3).performClick();
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		ftp().getView().findViewById(R.id.btn_callstart).performClick();
		TextView state = ftp().getView().findViewById(R.id.txt_ftp_sate);
		for (int i = 0; i < 100 && !"Ping 측정 중".equals(state.getText().toString()); i++) idleReal(100);
		((viewNetworkInfoAct) a.getSupportFragmentManager().findFragmentByTag("1")).setRemoteCallEnd();
		states.clear();
		for (int i = 0; i < 80; i++) {
			idleReal(100);
			states.add(state.getText().toString());
		}
		assertTrue(states.toString(), states.stream().noneMatch(t -> t.startsWith("다운로드")));
	}

	@Test
	public void addDialogRefusesEmptyUncheckedAndUnreachableServersAndARefusedLoginFailsTheTest() throws Exception {
		menuPlanFTPTestNew plan = openPlan();
		int rows = app.sizeFTPServerListData();

		AlertDialog add = fillAddDialog(plan, "", "tester", "secret");
		add.findViewById(R.id.btn_add).performClick();
		idle();
		assertEquals(a.getString(R.string.ftp_add_err1), shownMessage());

		// a name without a checked file
		((EditText) add.findViewById(R.id.input_name)).setText("Local");
		add.findViewById(R.id.btn_add).performClick();
		idle();
		assertEquals("연결 확인 후 파일을 선택해 주십시오.", shownMessage());

		// nothing listens on the port
		((EditText) add.findViewById(R.id.input_port)).setText(Integer.toString(LocalServers.freePort()));
		check(add);
		assertEquals(a.getString(R.string.autocall_ftp_notconnect), shownMessage());

		// the server refuses the login: the check reports no connection, so the row can't be saved
		((EditText) add.findViewById(R.id.input_port)).setText(Integer.toString(port));
		((EditText) add.findViewById(R.id.input_pass)).setText("wrong");
		check(add);
		assertEquals(a.getString(R.string.autocall_ftp_notconnect), shownMessage());
		add.findViewById(R.id.btn_add).performClick();
		idle();
		assertEquals(a.getString(R.string.ftp_add_err2), shownMessage());
		assertEquals(rows, app.sizeFTPServerListData());

		// a listed server whose password no longer works: the download attempt ends as a connect fail
		((EditText) add.findViewById(R.id.input_pass)).setText("secret");
		checkPickAndAdd(add);
		ListView servers = plan.getView().findViewById(R.id.lv_server);
		shadowOf(servers).performItemClick(servers.getAdapter().getCount() - 1);
		idle();
		DefaultFtpServerContext ctx = (DefaultFtpServerContext) ((DefaultFtpServer) server).getServerContext();
		BaseUser u = new BaseUser(ctx.getUserManager().getUserByName("tester"));
		u.setPassword("changed");
		ctx.getUserManager().save(u);
		a.findViewById(R.id.bt_tab_menu1).performClick();
		idle();
		chooseOnly(1);
		runTest();
		assertEquals(1, app.getSc_event_fail_count(1));
		assertEquals(1, app.getArrayStatisticLiteData().size());
	}

	@Test
	public void nearestServerPutsTheServerClosestToTheDeviceFirst() throws Exception {
		menuPlanFTPTestNew plan = openPlan();
		// the first-start search ends with its "no location" toast while the device has no fix yet
		for (int i = 0; i < 50 && plan.distanceIpCheckFlag != 0; i++) idleReal(100);
		AlertDialog add = fillAddDialog(plan, "Local", "tester", "secret");
		checkPickAndAdd(add);

		// the seeded 203.0.113.10 row is stored at 37.387680,127.123064; 127.0.0.1 looks up as Seoul
		assertEquals("127.0.0.1", nearest(plan, 37.56, 126.97).get(1));
		assertEquals("203.0.113.10", nearest(plan, 36.35, 127.38).get(1));
		assertEquals("203.0.113.10", app.getsFTPServerIP());
		assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("FTP_Test"));
	}

	@Test
	public void deletingARowAboveTheSelectedServerKeepsThatServerSelected() throws Exception {
		menuPlanFTPTestNew plan = openPlan();
		for (String name : new String[] {"Above", "Last"}) {
			AlertDialog add = fillAddDialog(plan, name, "tester", "secret");
			checkPickAndAdd(add);
		}
		ListView servers = plan.getView().findViewById(R.id.lv_server);
		int last = servers.getAdapter().getCount() - 1;
		shadowOf(servers).performItemClick(last);
		idle();
		servers.getAdapter().getView(last - 1, null, servers).findViewById(R.id.btn_delete).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_yes).performClick();
		// the FTP screen names the selected server on its 500 ms refresh
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(last, servers.getAdapter().getCount());
		assertEquals("Last", ((TextView) a.findViewById(R.id.current_server)).getText().toString());
		assertEquals("Last", app.getFTPServerListData(app.getnFTPsimpleCount()).get(0));
	}

	/** Gives the device a fix as its location callback does and runs the nearest-server search. */
	java.util.List<String> nearest(menuPlanFTPTestNew plan, double lat, double lon) throws Exception {
		app.setsLatitude(lat);
		app.setsLongitude(lon);
		plan.getView().findViewById(R.id.btn_loc_server).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_yes).performClick();
		for (int i = 0; i < 50 && plan.distanceIpCheckFlag != 0; i++) idleReal(100);
		idleReal(50);
		return app.getFTPServerListData(0);
	}

	String shownMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		String m = shadowOf(d).getMessage().toString();
		d.dismiss();
		return m;
	}

	@Test
	public void completedTransferGivesKbitPerSecondRatesAveragedWithThePreviousOne() throws Exception {
		callTestFTPAct f = ftp();
		// 5,000,000 bytes in 10,000 ms: 40,000,000 bits / 10,000 ms = 4,000 kbit/s, shown as 4.00 Mbps
		f.m_iFtpUpDown = 1;
		f.m_iFileLength = 5000000;
		f.m_iPrevFileLength = 0;
		f.m_iStartTime = 0;
		f.before_iThroughput = 0;
		complete(f, 10000);
		assertEquals(4000, f.m_iPeakDownThroughput, 1e-6);
		assertEquals(4000, f.m_iAveDownThroughput, 1e-6);
		assertEquals("4.00", f.stxtDownloadResultAvg);
		assertEquals("4000", app.getsxml_SpeedTestDownAvg());

		// an upload at 4,000 after a previous rate of 3,000 reports their mean as the peak
		f.m_iFtpUpDown = 0;
		f.m_iPrevFileLength = 0;
		f.m_iStartTime = 0;
		f.before_iThroughput = 3000;
		complete(f, 10000);
		assertEquals(3500, f.m_iPeakUpThroughput, 1e-6);
		assertEquals(4000, f.m_iAveUpThroughput, 1e-6);
		assertEquals("3.50", f.stxtUploadResultPeak);

		// a zero interval counts as 225 ms: 11,250 bytes = 90,000 bits give 400, the average uses 10,225 ms
		f.m_iFtpUpDown = 1;
		f.m_iPeakDownThroughput = 0;
		f.m_iFileLength = 11250;
		f.m_iPrevFileLength = 0;
		f.m_iStartTime = 10000;
		complete(f, 10000);
		assertEquals(400, f.m_iPeakDownThroughput, 1e-6);
		assertEquals(90000.0 / 10225, f.m_iAveDownThroughput, 1e-9);
	}

	/** The traffic-end event AutoCallThread forwards, with the elapsed traffic time in ms. */
	static void complete(callTestFTPAct f, int ms) {
		android.os.Message m = f.m_FtpHandler.obtainMessage();
		m.arg1 = AutoCallThread.ACT_STATE_TRAFFIC_END;
		m.arg2 = ms;
		f.m_FtpHandler.sendMessage(m);
		idle();
	}
}
