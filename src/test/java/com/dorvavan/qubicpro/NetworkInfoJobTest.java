/*
 * Checks the network info fragment (tag 1) against telephony state set through InfoScreens. It
 * covers the system and RF rows for LTE, WCDMA, CDMA, EVDO and NR, the chart's newest point, the
 * public IP fetched over HTTP, and the idle log's start, stop, e-mail and FTP upload. The public
 * IP comes from a local HttpServer whose URL is written into the static AppStart.publicIPCheckURL
 * before launch and reset in finally, so later tests do not reach it. The log test points the
 * app's data-server settings at a local FTP server. Checks on values that arrive later wait
 * through InfoScreens.until or run.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.soldario.aiCharts.Base.ChartPoint;
import com.sun.net.httpserver.HttpServer;

import org.apache.ftpserver.FtpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoJobTest {

	/**
	 * Returns the text as a String so assertEquals compares values rather than CharSequence
	 * instances.
	 */
	static String text(android.widget.TextView v) {
		return v.getText().toString();
	}

	/**
	 * Returns the newest point of series01; an empty series would throw IndexOutOfBoundsException.
	 */
	static ChartPoint lastChartPoint(viewNetworkInfoAct ni) {
		return ni.series01.getPoints().get(ni.series01.getPoints().size() - 1);
	}

	@Test
	public void rowsChartPublicIpAndButtons() throws Exception {
		// Answers every request under / with the fixed address body; the length given to
		// sendResponseHeaders matches the bytes written.
		HttpServer ipServer = LocalServers.http("/", ex -> {
			byte[] b = "192.0.2.45".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		// Set before AppStart.launch so the app's public IP lookup is sent to the local server.
		AppStart.publicIPCheckURL = "http://127.0.0.1:" + ipServer.getAddress().getPort() + "/";
		try {
			smartFDM a = AppStart.launch().get();
			globalDataPool app = (globalDataPool) a.getApplication();
			a.findViewById(R.id.bt_tab_menu2).performClick();
			viewNetworkInfoAct ni = (viewNetworkInfoAct) a.getSupportFragmentManager().findFragmentByTag("1");

			// After the LTE reading is fed, the type and RF rows are checked; column 4 shows '-'
			// because no NR value was given.
			InfoScreens.lte(a);
			assertEquals("LTE", text(ni.txt_SysValue[0]));
			assertEquals("450/8", text(ni.txt_SysValue[1]));
			assertEquals("1234567", text(ni.txt_SysValue[2]));
			assertEquals("1350", text(ni.txt_SysValue[3]));
			assertEquals("301", text(ni.txt_SysValue[4]));
			assertEquals("4660", text(ni.txt_SysValue[5]));
			assertEquals("-69", text(ni.txt_RfValue[0]));
			assertEquals("-95", text(ni.txt_RfValue[1]));
			assertEquals("-11", text(ni.txt_RfValue[2]));
			assertEquals("12", text(ni.txt_RfValue[3]));
			assertEquals("-", text(ni.txt_RfValue[4])); // no NR reading
			// The public IP arrives after the HTTP round trip, so its row is polled rather than
			// read once.
			InfoScreens.until(() -> "192.0.2.45".equals(text(ni.txt_SysValue1[2])));
			// free version: idle logging is off and the chart holds no reading
			assertEquals(0.0, lastChartPoint(ni).getY(), 0);

			// the chart plots the reading while idle logging runs (pro version)
			app.setnAppVersion(1);
			// Both the pro version and idle logging must be on before readings reach the chart;
			// with LTE the plotted value is the RSRP shown in RF row 1, -95.
			app.setnIdleLoggingModeFlag(1);
			InfoScreens.until(() -> lastChartPoint(ni).getY() == -95.0);
			assertEquals("RSRP", text(ni.tv_parameter));
			assertEquals(-95.0, lastChartPoint(ni).getY(), 0);

			// Switching to WCDMA also changes the chart parameter label from RSRP to RSSI.
			InfoScreens.wcdma(a, 2147483647);
			assertEquals("UMTS", text(ni.txt_SysValue[0]));
			assertEquals("-85", text(ni.txt_RfValue[0]));
			assertEquals("-7", text(ni.txt_RfValue[1]));
			assertEquals("-", text(ni.txt_RfValue[2])); // BER not available
			assertEquals("RSSI", text(ni.tv_parameter));

			// The wifi button shows the fragment tagged 7; run(250) gives the transaction time to
			// commit.
			ni.btn_wifi_view.performClick();
			InfoScreens.run(250);
			assertFalse(a.getSupportFragmentManager().findFragmentByTag("7").isHidden());
		} finally {
			AppStart.publicIPCheckURL = "http://127.0.0.1:9/";
			ipServer.stop(0);
		}
	}

	@Test
	public void cdmaEvdoAndNrRows() throws Exception {
		smartFDM a = AppStart.launch().get();
		viewNetworkInfoAct ni = (viewNetworkInfoAct) a.getSupportFragmentManager().findFragmentByTag("1");
		org.robolectric.shadows.ShadowTelephonyManager tm = InfoScreens.tel(a);
		android.telephony.cdma.CdmaCellLocation cdma = new android.telephony.cdma.CdmaCellLocation();
		// The arguments are base station id 0x1a2b, latitude and longitude 0, system id 2190 and
		// network id 17. The screen shows them as '2190/17' and the id in decimal: 0x1a2b = 6699.
		cdma.setCellLocationData(0x1a2b, 0, 0, 2190, 17);
		tm.setCellLocation(cdma);
		tm.setNetworkType(android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT);
		// The screen picks up telephony changes on its own update, so the test polls until the
		// CDMA row appears.
		InfoScreens.until(() -> "2190/17".equals(text(ni.txt_SysValue[2])));
		assertEquals("1xRTT", text(ni.txt_SysValue[0]));
		assertEquals("SID/NID", text(ni.txt_SysTitle[2]));
		assertEquals("2190/17", text(ni.txt_SysValue[2]));
		assertEquals("6699", text(ni.txt_SysValue[3]));
		assertEquals("Ec/Io", text(ni.txt_RfTitle[1]));
		assertEquals("-", text(ni.txt_RfValue[0])); // no CDMA reading

		// Only the network type changes; row 4 is relabelled EVDO SNR and shows '-' because no
		// EVDO signal was set.
		tm.setNetworkType(android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A);
		InfoScreens.until(() -> "EVDO_A".equals(text(ni.txt_SysValue[0])));
		assertEquals("EVDO_A", text(ni.txt_SysValue[0]));
		assertEquals("EVDO SNR", text(ni.txt_RfTitle[4]));
		assertEquals("-", text(ni.txt_RfValue[4]));

		// a valid NR reading beside LTE shows as 5G NR
		tm.setSignalStrength(org.robolectric.shadows.SignalStrengthBuilder.newBuilder().setCellSignalStrengths(java.util.Arrays.<android.telephony.CellSignalStrength>asList(
				org.robolectric.shadows.CellSignalStrengthLteBuilder.newBuilder().setRsrp(-101).setRsrq(-13).setRssnr(25).build(),
				org.robolectric.shadows.CellSignalStrengthNrBuilder.newBuilder().setSsRsrp(-98).setSsRsrq(-12).setSsSinr(21).build())).build());
		// The signal strength is set before the type switches to LTE, so both readings are
		// present. RF rows 1 and 3 then show LTE RSRP and RSSNR, and rows 4 to 6 show NR SS-RSRP,
		// SS-RSRQ and SS-SINR.
		tm.setNetworkType(android.telephony.TelephonyManager.NETWORK_TYPE_LTE);
		InfoScreens.until(() -> "5GNR".equals(text(ni.txt_SysValue[0])) && "-101".equals(text(ni.txt_RfValue[1])));
		assertEquals("5GNR", text(ni.txt_SysValue[0]));
		assertEquals("-101", text(ni.txt_RfValue[1]));
		assertEquals("25", text(ni.txt_RfValue[3]));
		assertEquals("-98", text(ni.txt_RfValue[4]));
		assertEquals("-12", text(ni.txt_RfValue[5]));
		assertEquals("21", text(ni.txt_RfValue[6]));
	}

	@Test
	public void stoppedLogIsMailedAndUploaded() throws Exception {
		int port = LocalServers.freePort();
		File ftpRoot = Files.createTempDirectory("netinfo-ftp").toFile();
		// The FTP user's home is ftpRoot, so an upload lands under ftpRoot in the app's data
		// server folder.
		FtpServer ftp = LocalServers.ftp(port, ftpRoot, "loguser", "logpass");
		try {
			smartFDM a = ProScreens.launchPro();
			globalDataPool app = (globalDataPool) a.getApplication();
			LocalServers.dataServer(app, port, "loguser", "logpass");
			a.findViewById(R.id.bt_tab_menu2).performClick();
			viewNetworkInfoAct ni = (viewNetworkInfoAct) a.getSupportFragmentManager().findFragmentByTag("1");

			// Start -> confirm: FileExplorer writes the idle log
			ni.btn_idlelog.performClick();
			InfoScreens.run(250);
			// Yes starts logging. The file name is known once it ends with _IDLE.csv, and the test
			// then waits for more than one line so some data has been written.
			ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_yes).performClick();
			InfoScreens.until(() -> app.getsIdleLoggingFileName().endsWith("_IDLE.csv"));
			String name = app.getsIdleLoggingFileName();
			File log = new File(app.getFilesDir(), "LogFile/" + name);
			InfoScreens.until(() -> FileExplorerTest.lines(log) > 1);

			// Stop -> confirm -> the log dialog, once the log is closed
			ni.btn_idlelog.performClick();
			InfoScreens.run(250);
			// The same button now asks to stop. After yes, the name resets to not_used, the mode
			// flag to 0, and a second dialog, distinct from the confirm one, offers export.
			AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
			confirm.findViewById(R.id.bt_yes).performClick();
			InfoScreens.until(() -> "not_used".equals(app.getsIdleLoggingFileName()));
			assertEquals(0, app.getnIdleLoggingModeFlag());
			AlertDialog export = ShadowAlertDialog.getLatestAlertDialog();
			assertNotSame(confirm, export);
			// The log is read after stop so the upload can be compared against the closed file.
			byte[] written = Files.readAllBytes(log.toPath());

			export.findViewById(R.id.bt_cancel).performClick(); // e-mail
			// The mail intent must carry the log's FileProvider URI, rebuilt here with the
			// authority the app used.
			Intent mail = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, mail.getAction());
			Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM);
			assertEquals(androidx.core.content.FileProvider.getUriForFile(a, stream.getAuthority(), log), stream);

			export.findViewById(R.id.bt_optional).performClick(); // FTP upload
			File up = new File(ftpRoot, app.getsDataServerFolder() + "/" + name);
			String done = a.getString(R.string.filelist_send_ftpserver_msg2);
			// The upload has not finished when the click returns, so the test waits for the
			// success message before reading the uploaded file.
			InfoScreens.until(() -> ProScreens.shownWith(R.id.dialog_message, done) != null);
			assertArrayEquals(written, Files.readAllBytes(up.toPath()));
		} finally {
			// Stopped in finally so the port is freed even when an assertion fails.
			ftp.stop();
		}
	}
}
