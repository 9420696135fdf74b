/*
 * Drives the statistics tab end to end under Robolectric. Records are put straight into the
 * application's history, then the list, the item dialog and its export, upload, map and delete
 * buttons are clicked, and the resulting files, intents and stored records are checked. Background
 * work is awaited with waitFor, which alternates real sleeps with main-looper time so that both
 * worker threads and the UI callbacks they post make progress. Uploads go to an in-process FTP
 * server rooted in a JUnit temporary folder, and LocalServers.dataServer repoints the app's
 * data-server settings at it before each upload click.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.apache.ftpserver.FtpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StatisticsReportJobTest {

	/**
	 * Gives each test a fresh folder to use as the FTP root. JUnit deletes it afterwards, so
	 * uploaded files never carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Stores a ping record the way callTestPingAct.addHistoryPing does at the end of a test. */
	static void addPingRecord(globalDataPool app) {
		ArrayList<String> r = app.addHistory(4, System.currentTimeMillis());
		r.add("127.0.0.1"); r.add("4"); r.add("1000"); r.add("1000"); r.add("64"); r.add("64");
		r.add("127.0.0.1"); r.add("0.05"); r.add("0.1"); r.add("0.04"); r.add("0.21");
		// Registering, saving and handing the record to the parser follow the same three steps the
		// ping screen takes, so the list, the saved history and the parser all hold it.
		app.setArrayStatisticLiteData(r);
		app.saveArrayStatisticLiteData();
		app.getParser().TestDataSave(r);
	}

	/**
	 * Polls at most 200 rounds. Each round sleeps 100 ms of wall time for worker threads, then
	 * advances the main looper by 100 ms so their posted callbacks run. After about 20 s without
	 * success, the final assertTrue fails the test instead of letting it hang.
	 */
	static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Idling after the click lets any dialog the handler posts exist before the caller fetches it
	 * with getLatestDialog.
	 */
	static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pingRecordIsListedExportedUploadedAndMapped() throws Exception {
		ActivityController<smartFDM> c = AppStart.launch();
		smartFDM a = c.get();
		globalDataPool app = (globalDataPool) a.getApplication();
		// The position is set before the record is added. The map step later expects 37.5 in the
		// Lat extra.
		app.setsLatitude(37.5);
		app.setsLongitude(127.0);
		addPingRecord(app);

		a.findViewById(R.id.bt_tab_menu3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The statistics fragment lives under tag "2". The tab click and idle must come first, or
		// the lookup returns null.
		statistics_report f = (statistics_report) a.getSupportFragmentManager().findFragmentByTag("2");
		ListView lv = f.getView().findViewById(R.id.lv_statistic);
		assertEquals(1, lv.getAdapter().getCount());

		// performItemClick needs a real row view, so one is built from the adapter for position 0.
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog item = ShadowDialog.getLatestDialog();
		assertEquals("127.0.0.1", ((TextView) item.findViewById(R.id.test_value03)).getText().toString());

		// export: files/CSV/<time>_PING.csv with the record's values
		click(item, R.id.btn_export);
		click(ShadowDialog.getLatestDialog(), R.id.bt_yes);
		File csvDir = new File(a.getFilesDir(), "CSV");
		// A file can appear before its contents are written. The wait therefore also needs the
		// fragment's oswCSVWrite field back at null before the file is read.
		waitFor(() -> csvDir.listFiles() != null && csvDir.listFiles().length == 1 && f.oswCSVWrite == null);
		File csv = csvDir.listFiles()[0];
		assertTrue(csv.getName().endsWith("_PING.csv"));
		// The export is decoded as MS949 so that any non-ASCII text in it reads correctly.
		String text = new String(Files.readAllBytes(csv.toPath()), "MS949");
		assertTrue(text, text.contains("127.0.0.1") && text.contains("0.21"));
		// the export ends with its result dialog; confirm it before the next step opens its own
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_optional) != null);
		click(ShadowDialog.getLatestDialog(), R.id.bt_yes);

		// upload: the .qsp log goes to the data server's folder on a local FTP server
		int port = LocalServers.freePort();
		File root = tmp.newFolder("ftp");
		FtpServer ftp = LocalServers.ftp(port, root, "ftpuser", "pw");
		try {
			// a refused login reports the failure and keeps the log for the next try
			LocalServers.dataServer(app, port, "ftpuser", "wrong");
			// The same item dialog is reused for both attempts, and each upload click needs its
			// own bt_yes confirmation.
			click(item, R.id.btn_upload);
			click(ShadowDialog.getLatestDialog(), R.id.bt_yes);
			waitFor(() -> ProScreens.shownWith(R.id.dialog_message, "파일 전송에 실패했습니다.") != null);
			click(ProScreens.shownWith(R.id.dialog_message, "파일 전송에 실패했습니다."), R.id.bt_yes);

			// With the correct password the second attempt succeeds. Exactly one file must then
			// appear, which also shows the refused attempt left nothing in the folder.
			LocalServers.dataServer(app, port, "ftpuser", "pw");
			click(item, R.id.btn_upload);
			click(ShadowDialog.getLatestDialog(), R.id.bt_yes);
			File logs = new File(root, app.getsDataServerFolder());
			// length() > 0 keeps waiting until data has arrived, not just until the file exists.
			waitFor(() -> logs.listFiles() != null && logs.listFiles().length == 1 && logs.listFiles()[0].length() > 0);
			assertTrue(logs.listFiles()[0].getName().endsWith(".qsp"));
			waitFor(() -> ProScreens.shownWith(R.id.dialog_message, "결과를 서버로 전송했습니다.") != null);
		} finally {
			// Stopping in finally frees the port even when an assertion above fails.
			ftp.stop();
		}

		// map: the mini map opens at the record's position and runs up to the map
		item.findViewById(R.id.map_load).performClick();
		// getNextStartedActivity returns the intent without launching it. The test then builds
		// MapGoogleMiniAct itself from that intent.
		Intent m = shadowOf(a).getNextStartedActivity();
		assertEquals(MapGoogleMiniAct.class.getName(), m.getComponent().getClassName());
		assertEquals("37.5", m.getStringExtra("Lat"));
		MapGoogleMiniAct map = Robolectric.buildActivity(MapGoogleMiniAct.class, m).setup().get();
		// A delta of 0 requires the latitude to survive the string round trip through the Lat
		// extra exactly.
		assertEquals(37.5, map.m_dLatitude, 0);

		// delete: the row's button and its confirmation remove the record
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn_delete).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.bt_yes);
		// Both the application's store and the adapter are checked, so the list must refresh after
		// deletion.
		assertEquals(0, app.sizeArrayStatisticLiteData());
		assertEquals(0, lv.getAdapter().getCount());
	}

	/**
	 * One record of each type, with test values at the places each type's CSV columns take them from; the six
	 * files, and only they, are then mailed and uploaded.
	 */
	@Test
	public void exportAllWritesMailsAndUploadsOneCsvPerRecordType() throws Exception {
		smartFDM a = ProScreens.launchPro();
		globalDataPool app = (globalDataPool) a.getApplication();
		// an earlier single export in the same folder
		File csvDir = new File(a.getFilesDir(), "CSV");
		csvDir.mkdirs();
		Files.write(new File(csvDir, "20000101000000000_PING.csv").toPath(), new byte[] {'x'});
		// last[type] is the highest index each record is padded to. Index 0 is unused because
		// types run from 1 to 6.
		int[] last = {0, 46, 54, 47, 51, 44, 47};
		for (int type = 1; type <= 6; type++) {
			ArrayList<String> r = app.addHistory(type, System.currentTimeMillis());
			while (r.size() <= last[type]) r.add("t" + type + "v" + r.size());
			// This set runs only after padding; without padding, index 41 could be out of range.
			if (type == 2) r.set(41, "1");
			app.setArrayStatisticLiteData(r);
		}
		a.findViewById(R.id.bt_tab_menu3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		statistics_report f = (statistics_report) a.getSupportFragmentManager().findFragmentByTag("2");
		f.getView().findViewById(R.id.btn_all_export_and_upload_csv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		click(ShadowDialog.getLatestDialog(), R.id.bt_yes);
		// Seven files means the planted one plus one per type.
		waitFor(() -> csvDir.listFiles() != null && csvDir.listFiles().length == 7 && f.oswCSVWrite == null);
		String[] kind = {"", "SPEED", "HTTP", "VOD", "PING", "TRACE", "DNS"};
		java.util.Set<Uri> written = new java.util.HashSet<>();
		for (int type = 1; type <= 6; type++) {
			int t = type;
			// Each type's file is found by its _KIND_all.csv suffix. get() throws if a type wrote
			// no file.
			File csv = java.util.Arrays.stream(csvDir.listFiles()).filter(x -> x.getName().endsWith("_" + kind[t] + "_all.csv")).findFirst().get();
			String text = new String(Files.readAllBytes(csv.toPath()), "MS949");
			assertTrue(kind[t] + ": " + text, text.contains("t" + t + "v" + last[t]));
			// Attachments are expected as FileProvider content URIs under the app's provider
			// authority, so the expected URIs are built the same way for the set comparison below.
			written.add(androidx.core.content.FileProvider.getUriForFile(a, a.getString(R.string.manifest_provider_pro), csv));
		}

		// the result dialog's e-mail attaches the six files
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_optional) != null);
		Dialog done = ShadowDialog.getLatestDialog();
		// In this dialog bt_cancel starts the e-mail and bt_optional the FTP upload. The dialog is
		// kept so both buttons can be clicked.
		click(done, R.id.bt_cancel);
		Intent mail = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		// Comparing sets ignores order but requires exactly the six URIs, so the planted file must
		// not be attached.
		assertEquals(written, new java.util.HashSet<Uri>(mail.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)));

		// its FTP upload sends them to the data server's folder
		int port = LocalServers.freePort();
		File root = tmp.newFolder("ftp");
		FtpServer ftp = LocalServers.ftp(port, root, "ftpuser", "pw");
		try {
			LocalServers.dataServer(app, port, "ftpuser", "pw");
			click(done, R.id.bt_optional);
			String sent = a.getString(R.string.filelist_send_ftpserver_msg2);
			waitFor(() -> ProScreens.shownWith(R.id.dialog_message, sent) != null);
			// Six uploaded files, each matching its local namesake in length, rule out the planted
			// file and any partial upload.
			String[] up = new File(root, app.getsDataServerFolder()).list();
			assertEquals(6, up.length);
			for (String n : up) {
				assertEquals(n, new File(csvDir, n).length(), new File(root, app.getsDataServerFolder() + "/" + n).length());
			}
		} finally {
			ftp.stop();
		}
	}
}
