package com.dorvavan.qubicpro;

import static com.dorvavan.qubicpro.ProScreens.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class menuLegendSetupTest {

	@Test
	public void savesTheRangesOfItsPageToThePoolAndTheLegendFile() throws Exception {
		mounted();
		AppStart.launch();   // the start reads the legend lines the editor writes back
		menuLegendSetup e = Robolectric.buildActivity(menuLegendSetup.class).setup().get();
		int page = e.m_iPage;
		// the spinner names the type whose ranges are edited (page 0: the 2G/3G RSSI, page 5: LTE RSSI)
		assertEquals(page == 5 ? "LTE RSSI" : app().getnQCMainType() == 0 ? "CDMA RSSI" : "WCDMA RSSI", e.m_spLegendType.getSelectedItem().toString());
		for (int i = 0; i < 7; i++) {
			e.m_arrayRows.get(i).m_etMin.setText(Integer.toString(-40 - 10 * i));
			e.m_arrayRows.get(i).m_etMax.setText(Integer.toString(-30 - 10 * i));
		}
		e.findViewById(R.id.btn_status_save).performClick();
		idle();

		assertEquals(-70, page == 0 ? app().getnLegendRssiWcdmaMin(3) : app().getnLegendRssiLTEMin(3));
		assertEquals(-60, page == 0 ? app().getnLegendRssiWcdmaMax(3) : app().getnLegendRssiLTEMax(3));
		File f = new File(app().getsSDCardPath2() + "/QSpeed/" + app().getStrSdmLegendFileName());
		List<String> lines = Files.readAllLines(f.toPath());
		assertTrue(lines.get(1).startsWith("1,7,"));   // the other types keep their lines
		assertTrue(lines.get(page), lines.get(page).startsWith(page + ",7,") && lines.get(page).contains(",-70,-60,"));

		// a wrong value is refused and nothing is stored
		e.m_arrayRows.get(3).m_etMin.setText("x");
		e.findViewById(R.id.btn_status_save).performClick();
		assertEquals(-70, page == 0 ? app().getnLegendRssiWcdmaMin(3) : app().getnLegendRssiLTEMin(3));

		// opened again, the editor shows the saved ranges
		menuLegendSetup again = Robolectric.buildActivity(menuLegendSetup.class).setup().get();
		assertEquals("-70", again.m_arrayRows.get(3).m_etMin.getText().toString());
	}
}
