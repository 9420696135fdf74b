package com.dorvavan.qubicpro;

import static com.dorvavan.qubicpro.ProScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Choosing a file works; showing it needs the GoogleMap that getMapAsync hands to onMapReady, which never
 * comes on this host (no Google Play services), so a picked file leaves the screen as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class KmlActivityTest {

	@Test
	public void offersTheKmlFilesOfFilesKml() throws Exception {
		smartFDM a = launchPro();
		menu(a, 6);
		KmlActivity k = (KmlActivity) a.getSupportFragmentManager().findFragmentByTag("26");
		assertFalse(k.isHidden());

		k.getView().findViewById(R.id.select_file_button).performClick();
		idle();
		assertTrue(ShadowToast.showedToast("KML 파일이 없습니다."));

		File dir = new File(app().getFilesDir(), "kml");
		dir.mkdirs();
		Files.write(new File(dir, "a_IDLE_Report.kml").toPath(), "<kml/>".getBytes("UTF-8"));
		Files.write(new File(dir, "notes.txt").toPath(), "x".getBytes("UTF-8"));
		k.getView().findViewById(R.id.select_file_button).performClick();
		idle();
		CharSequence[] items = shadowOf(dialog()).getItems();
		assertArrayEquals(new CharSequence[] {"a_IDLE_Report.kml"}, items);

		// picked before the map is ready: nothing is drawn and the screen stays
		shadowOf(dialog()).clickOnItem(0);
		idle();
		assertFalse(k.isHidden());
	}
}
