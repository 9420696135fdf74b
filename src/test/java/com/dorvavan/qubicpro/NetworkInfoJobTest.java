package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.soldario.aiCharts.Base.ChartPoint;
import com.sun.net.httpserver.HttpServer;

import org.apache.ftpserver.FtpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoJobTest {

	static String text(android.widget.TextView v) {
		return v.getText().toString();
	}

	static ChartPoint lastChartPoint(viewNetworkInfoAct ni) {
		return ni.series01.getPoints().get(ni.series01.getPoints().size() - 1);
	}

	@Test
	public void rowsChartPublicIpAndButtons() throws Exception {
		HttpServer ipServer = LocalServers.http("/", ex -> {
			byte[] b = "192.0.2.45".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		AppStart.publicIPCheckURL = "http://127.0.0.1:" + ipServer.getAddress().getPort() + "/";
		try {
			smartFDM a = AppStart.launch().get();
			globalDataPool app = (globalDataPool) a.getApplication();
			a.findViewById(R.id.bt_tab_menu2).performClick();
			viewNetworkInfoAct ni = (viewNetworkInfoAct) a.getSupportFragmentManager().findFragmentByTag("1");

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
			assertEquals("192.0.2.45", text(ni.txt_SysValue1[2]));
			// free version: idle logging is off and the chart holds no reading
			assertEquals(0.0, lastChartPoint(ni).getY(), 0);

			// the chart plots the reading while idle logging runs (pro version)
			app.setnAppVersion(1);
			app.setnIdleLoggingModeFlag(1);
			InfoScreens.run(1500);
			assertEquals("RSRP", text(ni.tv_parameter));
			assertEquals(-95.0, lastChartPoint(ni).getY(), 0);

			InfoScreens.wcdma(a, 2147483647);
			assertEquals("UMTS", text(ni.txt_SysValue[0]));
			assertEquals("-85", text(ni.txt_RfValue[0]));
			assertEquals("-7", text(ni.txt_RfValue[1]));
			assertEquals("-", text(ni.txt_RfValue[2])); // BER not available
			assertEquals("RSSI", text(ni.tv_parameter));

			ni.btn_wifi_view.performClick();
			InfoScreens.run(250);
			assertFalse(a.getSupportFragmentManager().findFragmentByTag("7").isHidden());
			a.findViewById(R.id.bt_tab_menu2).performClick();
			ni.btn_map.performClick();
			InfoScreens.run(250);
			assertNotNull(a.getSupportFragmentManager().findFragmentByTag("6"));
			assertTrue(ni.isHidden());
		} finally {
			AppStart.publicIPCheckURL = "http://127.0.0.1:9/";
			ipServer.stop(0);
		}
	}

	@Test
	public void stoppedLogIsMailedAndUploaded() throws Exception {
		int port = LocalServers.freePort();
		File ftpRoot = Files.createTempDirectory("netinfo-ftp").toFile();
		FtpServer ftp = LocalServers.ftp(port, ftpRoot, "loguser", "logpass");
		try {
			smartFDM a = AppStart.launch().get();
			globalDataPool app = (globalDataPool) a.getApplication();
			app.setsDataServerIP("127.0.0.1");
			app.setnDataServerPortNum(port);
			app.setsDataServerUserID("loguser");
			app.setsDataServerUserPass("logpass");
			// an idle log being written (pro version)
			File logDir = new File(Environment.getExternalStorageDirectory(), "QSpeed/LogFile");
			logDir.mkdirs();
			try (FileOutputStream o = new FileOutputStream(new File(logDir, "20260101_IDLE.csv"))) {
				o.write("time,rsrp\n1,-95\n".getBytes(StandardCharsets.UTF_8));
			}
			app.setsIdleLoggingFileName("20260101_IDLE.csv");
			app.setnAppVersion(1);
			app.setnIdleLoggingModeFlag(1);
			a.findViewById(R.id.bt_tab_menu2).performClick();
			viewNetworkInfoAct ni = (viewNetworkInfoAct) a.getSupportFragmentManager().findFragmentByTag("1");

			// Stop -> confirm -> the log dialog
			ni.btn_idlelog.performClick();
			InfoScreens.run(250);
			AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			confirm.findViewById(R.id.bt_yes).performClick();
			InfoScreens.run(500);
			assertEquals(0, app.getnIdleLoggingModeFlag());
			AlertDialog export = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertNotSame(confirm, export);

			export.findViewById(R.id.bt_cancel).performClick(); // e-mail
			Intent mail = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, mail.getAction());
			Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM);
			assertEquals("com.example.qubic_copied_only_copied_java_with_xml.fileprovider", stream.getAuthority());
			assertTrue(stream.getPath().endsWith("20260101_IDLE.csv"));

			export.findViewById(R.id.bt_optional).performClick(); // FTP upload
			File up = new File(ftpRoot, "LogFile/20260101_IDLE.csv");
			for (int i = 0; i < 80 && !up.exists(); i++) {
				InfoScreens.run(250);
			}
			InfoScreens.run(500);
			assertTrue(up.exists());
			assertEquals("time,rsrp\n1,-95\n", new String(Files.readAllBytes(up.toPath()), StandardCharsets.UTF_8));
		} finally {
			ftp.stop();
		}
	}
}
