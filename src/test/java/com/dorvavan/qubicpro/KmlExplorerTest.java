package com.dorvavan.qubicpro;

import static com.dorvavan.qubicpro.ProScreens.*;
import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class KmlExplorerTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listsSendsUploadsAndDeletesTheKmlFiles() throws Exception {
		File dir = new File(app().getFilesDir(), "kml");
		dir.mkdirs();
		Files.write(new File(dir, "20240501120000_IDLE_Report.kml").toPath(), "<kml/>".getBytes("UTF-8"));
		smartFDM a = launchPro();
		menu(a, 5);
		KmlExplorer f = (KmlExplorer) a.getSupportFragmentManager().findFragmentByTag("25");
		assertFalse(f.isHidden());
		File up = listSendUploadDelete(a, f, R.id.kk_listview, tmp.newFolder("ftp"), app().getsKmlDataServerFolder(),
				R.string.filelist_send_ftpserver_msg6);   // the KML screen reports a sent file with this text
		assertEquals("<kml/>", new String(Files.readAllBytes(up.toPath()), "UTF-8"));
	}
}
