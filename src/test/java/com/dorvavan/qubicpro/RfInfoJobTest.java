/*
 * Launches the app and takes the RF info screen, the fragment tagged "12". It feeds LTE and then
 * WCDMA readings through the InfoScreens helpers. It then checks both the rows the screen shows
 * and the RFParameters kept in globalDataPool.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RfInfoJobTest {

	/**
	 * Reads the shown text of row i, the "ItemValue" entry of the screen's PlanItemlist.
	 */
	static String row(viewRfInfoAct rf, int i) {
		return rf.PlanItemlist.get(i).get("ItemValue");
	}

	@Test
	public void lteThenWcdmaReadingsFillRowsAndPool() throws Exception {
		smartFDM a = AppStart.launch().get();
		globalDataPool app = (globalDataPool) a.getApplication();
		viewRfInfoAct rf = (viewRfInfoAct) a.getSupportFragmentManager().findFragmentByTag("12");
		// startup work: the plan folders and files
		assertTrue(new File(a.getFilesDir(), "Plan").isDirectory());

		InfoScreens.lte(a);
		assertEquals("010-1234-5678", row(rf, 3));
		assertEquals("LTE", row(rf, 4));
		assertEquals("Connected", row(rf, 5));
		assertEquals("450/8", row(rf, 6));
		RFParameters r = app.getNetStateInfo();
		assertEquals("-95", r.LTE_RSRP);
		assertEquals("-11", r.LTE_RSRQ);
		assertEquals("12", r.LTE_SNR);
		// Worked: -95 + 15 - (-11) = -69.
		assertEquals("-69", r.LTE_RSSI); // RSRP + 15 - RSRQ
		assertEquals(301, r.PCI);
		assertEquals(4660, r.TAC);
		assertEquals(1234567, r.CI);
		assertEquals("-", r.NR_SSRSRP); // no NR reading

		// The 99 passed here comes back as W_BER.
		InfoScreens.wcdma(a, 99);
		assertEquals("UMTS", row(rf, 4));
		r = app.getNetStateInfo();
		assertEquals("-85", r.W_RSCP);
		assertEquals("-7", r.W_ECIO);
		assertEquals("99", r.W_BER);
	}
}
