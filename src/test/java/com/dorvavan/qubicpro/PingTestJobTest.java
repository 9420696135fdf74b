/*
 * Runs ping tests end to end through the UI. The menu tab opens the ping screen (tag 16), and its
 * plan button opens the plan list (tag 22), where rows are edited through input dialogs. Start
 * plus confirm runs the test until a new statistics record exists and the call and start/stop
 * flags return to 0. The loopback test also uploads the log to a local FTP server, then checks the
 * grid, chart, history record and saved plan file. The other tests use an unresolvable name or a
 * zero timeout to get lost replies.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PingTestJobTest {

	/** A name whose 70-character label no resolver accepts, so the lookup fails without a query. */
	static final String UNKNOWN_HOST = new String(new char[70]).replace('\0', 'a') + ".test";

	/**
	 * Runs tasks posted to the main looper; dialogs and fragment transactions only exist after
	 * this.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fragments are added under their screen numbers as string tags.
	 */
	static Fragment frag(smartFDM a, int n) {
		return a.getSupportFragmentManager().findFragmentByTag(Integer.toString(n));
	}

	static void tapRow(ListView lv, int pos) {
		// The row view comes from the adapter, so the item listener gets a real view, position and
		// id, as it would on a tap.
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getAdapter().getItemId(pos));
		idle();
	}

	/** Types value into the dialog that the plan row opens and presses OK. */
	static void enter(ListView lv, int pos, String value) {
		tapRow(lv, pos);
		// The row dialog's custom view is a bare EditText, reached through shadowOf(d).getView().
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText(value);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Opens a menu-list screen as a user does: the menu tab, then its row. */
	static Fragment openFromMenu(smartFDM a, int row, int tag) {
		a.findViewById(R.id.bt_tab_menu5).performClick();
		idle();
		// The menu list is in the fragment tagged 4.
		tapRow((ListView) frag(a, 4).getView().findViewById(R.id.menuList), row);
		return frag(a, tag);
	}

	/** Presses start, confirms, and waits for the run's history record and the end of the call. */
	static ArrayList<String> startAndWait(smartFDM a, Fragment screen) throws Exception {
		globalDataPool app = (globalDataPool) a.getApplication();
		// Records are counted before start, so the loop detects a new one by size alone.
		int before = app.sizeArrayStatisticLiteData();
		screen.getView().findViewById(R.id.btn_callstart).performClick();
		idle();
		String ask = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_message)).getText().toString();
		assertTrue(ask, ask.endsWith("테스트를 시작하시겠습니까?"));   // 확인 starts the test
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_yes).performClick();
		// Polls for up to 60 seconds of wall time. Each round idles the looper, advances its clock
		// by 20 ms so delayed tasks fire, and sleeps so worker threads progress. The loop ends
		// only when a record was added and both flags are 0.
		long end = System.currentTimeMillis() + 60000;
		while ((app.sizeArrayStatisticLiteData() == before || app.getnCallFlag() != 0 || app.getnStartStopEnable() != 0)
				&& System.currentTimeMillis() < end) {
			idle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		// Exactly one record must be added per run.
		assertEquals(before + 1, app.sizeArrayStatisticLiteData());
		return app.getArrayStatisticLiteData(0);
	}

	static menuPlanPingTest pingPlan(smartFDM a, callTestPingAct ping) {
		ping.getView().findViewById(R.id.btn_planoption).performClick();
		idle();
		return (menuPlanPingTest) frag(a, 22);
	}

	static void back(menuPlanPingTest plan) {
		plan.getView().findViewById(R.id.btn_callback).performClick();
		idle();
	}

	static ArrayList<String> rows(callTestPingAct ping) {
		ArrayList<String> out = new ArrayList<>();
		// Each grid row's text is stored under col1 of its map.
		for (HashMap<String, String> m : ping.mList) out.add(m.get("col1"));
		return out;
	}

	@Test
	public void pingPlanToLoopbackGivesThreeRepliesAndAHistoryRecord() throws Exception {
		ActivityController<smartFDM> c = AppStart.launch();
		smartFDM a = c.get();
		globalDataPool app = (globalDataPool) a.getApplication();
		callTestPingAct ping = (callTestPingAct) openFromMenu(a, 3, 16);
		assertFalse(ping.isHidden());

		menuPlanPingTest plan = pingPlan(a, ping);
		ListView lv = plan.getView().findViewById(android.R.id.list);
		enter(lv, menuPlanPingTest.PING_COUNT, "3");
		enter(lv, menuPlanPingTest.PING_URL, "127.0.0.1");
		back(plan);
		assertFalse(ping.isHidden());

		// with logging and auto upload on, the run's log goes to the data server's folder
		File ftpRoot = Files.createTempDirectory("pinglog").toFile();
		int port = LocalServers.freePort();
		org.apache.ftpserver.FtpServer ftp = LocalServers.ftp(port, ftpRoot, "loguser", "logpass");
		LocalServers.dataServer(app, port, "loguser", "logpass");
		// Logging and auto upload are enabled only after the server runs and the settings point at
		// it.
		app.setnLogLoggingFlag(1);
		app.setnAutoUploadModeFlag(1);
		ArrayList<String> rec = startAndWait(a, ping);
		// The uploaded file has the name of the log the run wrote.
		File up = new File(ftpRoot, app.getsDataServerFolder() + "/" + new File(app.getStrDMFileFullPath()).getName());
		boolean uploaded = ProScreens.waitFor(up::exists);
		// The server is stopped before the assertion, so it stops even if the upload never
		// arrived.
		ftp.stop();
		assertTrue(up.toString(), uploaded);

		// the grid: the host line, then one parsed line per reply
		ArrayList<String> grid = rows(ping);
		// One host line plus one line for each of the three replies.
		assertEquals(4, grid.size());
		assertEquals(" Host : 127.0.0.1", grid.get(0));
		assertTrue(grid.get(3), grid.get(3).startsWith("  >>  127.0.0.1:    32 bytes,   time=") && grid.get(3).endsWith(" ms,   ttl=64"));
		assertEquals(3, ping.PingDis.succ_count);
		assertEquals(0, ping.PingDis.lost_count);
		assertTrue(ping.PingDis.rtt_min > 0 && ping.PingDis.rtt_max >= ping.PingDis.rtt_min);
		TextView max = ping.getView().findViewById(R.id.tv_ping_value5);
		assertEquals(ping.PingDis.rtt_max + " ms", max.getText().toString());
		// The newest chart point is at index MAX_GRAPH_X_COUNT - 1 and equals the current RTT.
		assertEquals(ping.PingDis.rtt_cur, ping.m_ChartPointsThroughput.get(callTestPingAct.MAX_GRAPH_X_COUNT - 1).getY(), 0);

		// history: kind 4, then the plan and the statistics at the end of the record
		int n = rec.size();
		assertEquals("4", rec.get(0));
		// Counting from the end: n-11 is the plan URL, n-10 the count, n-5 the replying address,
		// and n-1 the maximum RTT.
		assertEquals("127.0.0.1", rec.get(n - 11));
		assertEquals("3", rec.get(n - 10));
		assertEquals("127.0.0.1", rec.get(n - 5));
		assertEquals(Double.toString(ping.PingDis.rtt_max), rec.get(n - 1));

		// leaving the app saves the plan; the start-up reader loads it back
		c.pause();
		File f = new File(app.getPlanFilePath(7));
		// The plan is saved as one comma-separated line with a trailing comma and CRLF, holding
		// the count 3 and the URL among its fields.
		assertEquals("Ping,1000,1,3,32,64,127.0.0.1,\r\n", new String(Files.readAllBytes(f.toPath())));
		// The values are changed first, so the check proves that PlanFileRead of the screen tagged
		// 12 restores them from the file.
		app.setnPingCount(1);
		app.setStrPingURL("x");
		((viewRfInfoAct) frag(a, 12)).PlanFileRead();
		assertEquals(3, app.getnPingCount());
		assertEquals("127.0.0.1", app.getStrPingURL());
	}

	@Test
	public void unknownHostGivesNoReplyAndCountsAsLost() throws Exception {
		ActivityController<smartFDM> c = AppStart.launch();
		smartFDM a = c.get();
		callTestPingAct ping = (callTestPingAct) openFromMenu(a, 3, 16);
		menuPlanPingTest plan = pingPlan(a, ping);
		ListView lv = plan.getView().findViewById(android.R.id.list);
		enter(lv, menuPlanPingTest.PING_COUNT, "1");
		enter(lv, menuPlanPingTest.PING_URL, UNKNOWN_HOST);
		back(plan);

		ArrayList<String> rec = startAndWait(a, ping);
		// The lookup fails, so the second grid row is the unknown-host line and the record's
		// address field is Unknown.
		assertEquals(" >> Unknown host : " + UNKNOWN_HOST, rows(ping).get(1));
		assertEquals(0, ping.PingDis.succ_count);
		assertEquals(1, ping.PingDis.lost_count);
		assertEquals("Unknown", rec.get(rec.size() - 5));
	}

	@Test
	public void namedReplyPastTheTimeoutIsParsedAndCountsAsLost() throws Exception {
		ActivityController<smartFDM> c = AppStart.launch();
		smartFDM a = c.get();
		callTestPingAct ping = (callTestPingAct) openFromMenu(a, 3, 16);
		menuPlanPingTest plan = pingPlan(a, ping);
		ListView lv = plan.getView().findViewById(android.R.id.list);
		// "64 bytes from localhost (127.0.0.1): ..." carries the name before the address
		enter(lv, menuPlanPingTest.PING_COUNT, "1");
		// Rows are addressed by index, so the label is checked before the timeout row is edited.
		assertEquals("타임아웃(ms)", ((java.util.Map<?, ?>) lv.getAdapter().getItem(menuPlanPingTest.PING_TIMEOUT)).get("ItemList"));
		// With a 0 ms timeout, even the loopback reply is late. It is still parsed, with an RTT
		// above 0 and TTL 64, but it counts as lost.
		enter(lv, menuPlanPingTest.PING_TIMEOUT, "0");
		enter(lv, menuPlanPingTest.PING_URL, "localhost");
		back(plan);

		ArrayList<String> rec = startAndWait(a, ping);
		assertEquals(0, ping.PingDis.succ_count);
		assertEquals(1, ping.PingDis.lost_count);
		assertEquals("Lost", ping.PingDis.strCallState);
		assertTrue(ping.PingDis.rtt_cur > 0);
		assertEquals(64, ping.PingDis.nTTL);
		assertEquals("127.0.0.1", rec.get(rec.size() - 5));
	}
}
