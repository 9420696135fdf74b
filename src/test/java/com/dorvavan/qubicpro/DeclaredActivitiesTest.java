/*
 * Builds two activities that the app declares but never starts. The FTP plan screen is checked to
 * load its first preset into the application object, to write that preset to a comma-separated
 * plan file under Plan/FTP, and to rewrite the file from the application's values when it pauses.
 * The other screen only needs its layout to contain the about text view.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** menuPlanFTPTest and tempView: declared in the manifest, started by nothing in the app. */
@RunWith(RobolectricTestRunner.class)
public class DeclaredActivitiesTest {

	@Test
	public void theOldFtpPlanAppliesItsFirstPresetAndSavesThePlan() throws Exception {
		globalDataPool app = (globalDataPool) RuntimeEnvironment.getApplication();
		ProScreens.mounted();
		ActivityController<menuPlanFTPTest> c = Robolectric.buildActivity(menuPlanFTPTest.class).setup();
		String[] preset = menuPlanFTPTest.setting_lite1;
		assertEquals(Integer.parseInt(preset[1]), app.getnFTPTotalCont());
		assertEquals(preset[5], app.getsFTPServerIP());
		File plan = new File(app.getFilesDir(), "Plan/FTP/" + app.getStrPlanFTPFileName());
		// The expected prefix is the first six preset fields plus a trailing comma, so a sixth
		// field that only begins a longer value does not pass.
		assertTrue(new String(Files.readAllBytes(plan.toPath()), "UTF-8").startsWith(String.join(",", java.util.Arrays.copyOf(preset, 6)) + ","));

		// a changed value is saved when the screen leaves
		app.setnFTPTotalCont(7);
		c.pause();
		assertTrue(new String(Files.readAllBytes(plan.toPath()), "UTF-8").startsWith("FTP,7,"));
	}

	@Test
	public void tempViewShowsTheAboutView() {
		tempView v = Robolectric.buildActivity(tempView.class).setup().get();
		assertTrue(v.findViewById(R.id.about_msg) instanceof TextView);
	}
}
