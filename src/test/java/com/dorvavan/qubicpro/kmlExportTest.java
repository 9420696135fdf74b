package com.dorvavan.qubicpro;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class kmlExportTest {
	globalDataPool app;

	@Before
	public void lte() {
		app = (globalDataPool) RuntimeEnvironment.getApplication();
		new File(app.getFilesDir(), "kml").mkdirs();
		app.getNetStateInfo().NetworkState = "LTE";
		app.setnWIFIState(1);
	}

	/** An idle-log row as FileExplorer writes it: PCI in column 28, LTE RSSI in column 30. */
	static String row(String pci, String rssi) {
		String[] c = new String[38];
		java.util.Arrays.fill(c, "0");
		c[0] = "IDLE"; c[5] = "127.5"; c[6] = "37.5"; c[28] = pci; c[30] = rssi;
		return String.join(",", c) + ",";
	}

	String export(List<String> rows) throws Exception {
		new kmlExport().ExportToKML("t.csv", rows, "", app);
		return new String(Files.readAllBytes(new File(app.getFilesDir(), "kml/t_Report.kml").toPath()), "UTF-8");
	}

	@Test
	public void readingsTakeTheColourOfTheirLegendBandAndUnreadableOnesItem7() throws Exception {
		app.setnLegendRssiLTEMin(-60, 0); app.setnLegendRssiLTEColor(3, 0);
		app.setnLegendRssiLTEMin(-80, 1); app.setnLegendRssiLTEMax(-60, 1); app.setnLegendRssiLTEColor(4, 1);
		List<String> rows = new ArrayList<>();
		rows.add(row("1", "-60"));   // band 0 is open upward from its min
		rows.add(row("1", "-61"));   // band 1 is [min, max)
		rows.add(row("1", "x"));
		String kml = export(rows);   // network mode 4 (the app's default): one LTE RSSI document

		assertTrue(kml, kml.indexOf("#LegendItem_3") < kml.indexOf("#LegendItem_4"));
		assertTrue(kml.indexOf("#LegendItem_4") < kml.indexOf("#LegendItem_7"));
		assertTrue(kml.contains("<name>-60 &lt; x </name>"));
		assertTrue(kml.contains("<name>-80 &lt; x &lt; -60</name>"));
		assertTrue(kml.contains("<name>LTE</name>"));
	}

	@Test
	public void eachNewPciTakesTheNextSlotColourAndRepeatsKeepTheirSlot() throws Exception {
		app.setRR_nNetworkMode(1);
		try {
			List<String> rows = new ArrayList<>();
			for (int pci = 1; pci <= 15; pci++) rows.add(row(Integer.toString(pci), "-70"));
			rows.add(row("2", "-70"));
			rows.add(row("0", "-70"));   // 0 takes no slot
			String kml = export(rows);
			String pci = kml.substring(kml.indexOf("<name>PCI</name>"));
			pci = pci.substring(0, pci.indexOf("<name>CA_Activasion</name>"));

			assertTrue(pci.contains("<Style id=\"LegendItem_0\">"));
			assertTrue(pci.contains("<color>FFFF0000</color>"));   // slot 0 red, slot 1 green, ...
			assertTrue(pci.contains("<color>FF00FF00</color>"));
			assertTrue(pci.contains("<color>FFDF0000</color>"));   // slot 14: red again, one step darker
			assertFalse(pci.contains("LegendItem_15\""));
			assertTrue(pci.contains("<name>PCI : 15</name>"));
			// both rows of PCI 2 take slot 1, and so does its legend row
			assertEquals(4, pci.split("#LegendItem_1<").length);
		} finally {
			app.setRR_nNetworkMode(4);
		}
	}
}
