/*
 * Drives the log file screen end to end on top of the running app. An LTE cell is set on the
 * telephony shadow, and the test waits for the app's RF polling to copy the cell into the
 * application's NetStateInfo. It then fills in signal and position values directly. Idle logging
 * is started and stopped through the screen's dialogs, and the CSV row and KML file it wrote are
 * checked for those values. The finished file is then shared by e-mail, uploaded to a local FTP
 * server set up as the data server, and deleted.
 */
package com.dorvavan.qubicpro;

import static com.dorvavan.qubicpro.ProScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import org.apache.ftpserver.FtpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void idleLogWritesCsvAndKmlThenListsDeletesSendsAndUploads() throws Exception {
		globalDataPool app = app();
		// the readings, on the telephony stand-in: an LTE cell and its signal
		ShadowTelephonyManager tel = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		// The CSV row later expects these values as CI, PCI, TAC in that order: ,89012,123,4567,.
		CellInfo cell = CellInfoLteBuilder.newBuilder().setRegistered(true)
				.setCellIdentity(CellIdentityLteBuilder.newBuilder().setPci(123).setTac(4567).setCi(89012).setEarfcn(1850).build())
				.build();
		tel.setAllCellInfo(Collections.singletonList(cell));
		((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);

		smartFDM a = launchPro();
		tel.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		// the RF screen's worker reads the cell once a second and its handler hands its readings to the app
		assertTrue(waitFor(() -> app.getNetStateInfo().CI == 89012 && app.getNetStateInfo().PCI == 123
				&& app.getNetStateInfo().TAC == 4567));
		// the signal as the RF screen's listener fills it in NetStateInfo
		RFParameters rf = app.getNetStateInfo();
		// These are set as strings after the cell is seen, so the rows logged afterwards carry
		// them. RSRP, RSRQ, SNR and CQI appear in that order in the row; RSSI is not checked.
		rf.LTE_RSRP = "-97";
		rf.LTE_RSRQ = "-11";
		rf.LTE_SNR = "13";
		rf.LTE_CQI = "9";
		rf.LTE_RSSI = "-71";
		// Longitude comes before latitude both in the CSV row and in the KML coordinates:
		// 127.1234,37.5678.
		app.setsLongitude(127.1234);
		app.setsLatitude(37.5678);

		menu(a, 1);
		FileExplorer fe = (FileExplorer) a.getSupportFragmentManager().findFragmentByTag("9");
		assertFalse(fe.isHidden());

		// Start, Yes ... Stop, Yes
		fe.getView().findViewById(R.id.btn_setting).performClick();
		idle();
		tap(R.id.bt_yes);
		assertTrue(waitFor(() -> app.getsIdleLoggingFileName().endsWith("_IDLE.csv")));
		File csv = new File(app.getFilesDir(), "LogFile/" + app.getsIdleLoggingFileName());
		// the logging thread has written its first row
		assertTrue(waitFor(() -> lines(csv) > 1));
		// the log being written is listed but not exported
		ListView lv = fe.getView().findViewById(R.id.ll_listview);
		assertTrue(waitFor(() -> lv.getAdapter().getCount() == 1));
		lv.performItemClick(null, 0, 0);
		idle();
		assertTrue(ShadowToast.showedToast("로깅 중인 파일은 내보낼 수 없습니다."));
		fe.getView().findViewById(R.id.btn_setting).performClick();
		idle();
		tap(R.id.bt_yes);
		File kmlDir = new File(app.getFilesDir(), "kml");
		// Stopping the log produces exactly one file in the kml folder, and the checks below read
		// it.
		assertTrue(waitFor(() -> kmlDir.list() != null && kmlDir.list().length == 1));

		String row = Files.readAllLines(csv.toPath()).get(1);
		assertTrue(row, row.contains(",127.1234,37.5678,") && row.contains(",89012,123,4567,") && row.contains(",-97,-11,13,9,"));
		String kml = new String(Files.readAllBytes(kmlDir.listFiles()[0].toPath()), "UTF-8");
		assertTrue(kml, kml.contains("<coordinates>127.1234,37.5678,0</coordinates>"));
		assertTrue(kml, kml.contains("<Data name=\"RSRP\">") && kml.contains("<value>-97</value>") && kml.contains("<value>123</value>"));

		// listed, sent by e-mail, uploaded to the data server, deleted
		assertEquals(1, lv.getAdapter().getCount());

		lv.performItemClick(null, 0, 0);
		idle();
		// In the item dialog the cancel button leads to the e-mail share, and the optional button
		// leads to the upload.
		tap(R.id.bt_cancel);
		Intent mail = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertNotNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));

		int port = LocalServers.freePort();
		File root = tmp.newFolder("ftp");
		FtpServer ftp = LocalServers.ftp(port, root, "logger", "secret");
		try {
			LocalServers.dataServer(app, port, "logger", "secret");
			lv.performItemClick(null, 0, 0);
			idle();
			tap(R.id.bt_optional);
			// The upload is expected under LogFile/ in the server root with the log's own name,
			// and its length must equal the local file's.
			File up = new File(root, "LogFile/" + csv.getName());
			String done = a.getString(R.string.filelist_send_ftpserver_msg2);
			assertTrue(waitFor(() -> done.equals(text(R.id.dialog_message))));
			assertEquals(csv.length(), up.length());
		} finally {
			ftp.stop();
		}

		lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn_delete).performClick();
		idle();
		tap(R.id.bt_yes);
		assertTrue(waitFor(() -> lv.getAdapter().getCount() == 0));
		assertFalse(csv.exists());
	}

	/**
	 * Returns 0 while the file can't be read yet, so a waitFor poll keeps trying instead of
	 * failing with an exception.
	 */
	static int lines(File f) {
		try {
			return Files.readAllLines(f.toPath()).size();
		} catch (java.io.IOException e) {
			return 0;
		}
	}
}
