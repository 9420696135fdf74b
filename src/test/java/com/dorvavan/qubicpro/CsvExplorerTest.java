package com.dorvavan.qubicpro;

import static com.dorvavan.qubicpro.ProScreens.*;
import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CsvExplorerTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listsSendsUploadsAndDeletesTheCsvExports() throws Exception {
		ActivityController<smartFDM> c = startPro();
		smartFDM a = c.get();
		menu(a, 4);   // the "CSV 탐색기" row opens tag 13
		CsvExplorer f = (CsvExplorer) a.getSupportFragmentManager().findFragmentByTag("13");
		assertFalse(f.isHidden());
		// first run: the folder is made as the screen opens; after leaving the app and coming back
		// the folder is watched again, so a file written there later is listed
		c.pause().resume();
		idle();
		Files.write(new File(app().getFilesDir(), "CSV/20240501120000.csv").toPath(), "TestType,MCC\r\nFTP,450\r\n".getBytes("UTF-8"));
		assertTrue(waitFor(() -> ((android.widget.ListView) f.getView().findViewById(R.id.cc_listview)).getAdapter().getCount() == 1));
		// a server that refuses the login gets nothing, and the screen says the send failed
		android.widget.ListView lv = f.getView().findViewById(R.id.cc_listview);
		int port = LocalServers.freePort();
		org.apache.ftpserver.FtpServer ftp = LocalServers.ftp(port, tmp.newFolder("refused"), "logger", "secret");
		try {
			LocalServers.dataServer(app(), port, "logger", "wrong");
			lv.performItemClick(null, 0, 0);
			idle();
			tap(R.id.bt_optional);
			String failed = a.getString(R.string.filelist_send_ftpserver_msg3);
			assertTrue(text(R.id.dialog_message), waitFor(() -> failed.equals(text(R.id.dialog_message))));
		} finally {
			ftp.stop();
		}
		File up = listSendUploadDelete(a, f, R.id.cc_listview, tmp.newFolder("ftp"), app().getsCsvDataServerFolder(),
				R.string.filelist_send_ftpserver_msg2);
		assertEquals("TestType,MCC\r\nFTP,450\r\n", new String(Files.readAllBytes(up.toPath()), "UTF-8"));
	}
}
