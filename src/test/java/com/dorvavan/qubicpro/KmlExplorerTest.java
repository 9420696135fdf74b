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
public class KmlExplorerTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listsSendsUploadsAndDeletesTheKmlFiles() throws Exception {
		ActivityController<smartFDM> c = startPro();
		smartFDM a = c.get();
		menu(a, 5);
		KmlExplorer f = (KmlExplorer) a.getSupportFragmentManager().findFragmentByTag("25");
		assertFalse(f.isHidden());
		// first run: the folder is made as the screen opens; after leaving the app and coming back
		// the folder is watched again, so a file written there later is listed
		c.pause().resume();
		idle();
		Files.write(new File(app().getFilesDir(), "kml/20240501120000_IDLE_Report.kml").toPath(), "<kml/>".getBytes("UTF-8"));
		assertTrue(waitFor(() -> ((android.widget.ListView) f.getView().findViewById(R.id.kk_listview)).getAdapter().getCount() == 1));
		File up = listSendUploadDelete(a, f, R.id.kk_listview, tmp.newFolder("ftp"), app().getsKmlDataServerFolder(),
				R.string.filelist_send_ftpserver_msg2);   // the success text the other explorers show
		assertEquals("<kml/>", new String(Files.readAllBytes(up.toPath()), "UTF-8"));
	}
}
