package com.dorvavan.qubicpro;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
	@Test
	public void startsIntoTheFtpTab() {
		ActivityController<smartFDM> main = AppStart.launch();
		assertNotNull(main.get());
	}
}
