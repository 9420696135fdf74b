/*
 * Checks how DbgScnMsgLIB.getQubiDbgMsg turns one map of modem readings into its result map, under
 * Robolectric. readerWith builds a reader and replaces its qtpMng field with an anonymous wrapper
 * that returns a fixed map, so each test controls the input. Readings that carry EMM_STATE take
 * one path. Readings without it are read according to the manufacturer set through ShadowBuild.
 * The tests also check the union-protocol flag on the globalDataPool singleton.
 */
package com.android.DbgScnMsgLIB;

import static org.junit.Assert.assertEquals;

import com.dorvavan.qdl_WrapperTM;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DbgScnMsgLIBTest {

	/** Puts a wrapper in the reader that hands over the given modem readings, as the vendor library would. */
	static DbgScnMsgLIB readerWith(final HashMap<String, Object> readings) throws Exception {
		DbgScnMsgLIB lib = new DbgScnMsgLIB(RuntimeEnvironment.getApplication());
		// setAccessible lets the test write the field whatever its access; if the field is
		// renamed, getDeclaredField throws NoSuchFieldException.
		Field f = DbgScnMsgLIB.class.getDeclaredField("qtpMng");
		f.setAccessible(true);
		// Only getMobileQualityInformation is overridden; the test expects getQubiDbgMsg to take
		// its readings from that call.
		f.set(lib, new qdl_WrapperTM("", null, 0) {
			@Override
			public Map getMobileQualityInformation() {
				return readings;
			}
		});
		return lib;
	}

	@Test
	public void lteReadingsOfTheUnionReaderGoIntoTheResultMap() throws Exception {
		HashMap<String, Object> readings = new HashMap<String, Object>();
		readings.put("EMM_STATE", "REGISTERED");
		// A lower-case key and a String bandwidth check that either key case is accepted and that
		// "20" comes back as the Integer 20.
		readings.put("band", 3);              // lower-case key
		readings.put("BANDWIDTH", "20");      // a String bandwidth
		readings.put("PCI", 301);
		readings.put("CELL_ID", 4660);
		readings.put("RSRP", -95);
		readings.put("SINR", 12.5f);

		Map<String, Object> map = readerWith(readings).getQubiDbgMsg();

		// With EMM_STATE present, NETWORK_MODE is expected to be 2 and the flag to stay 0.
		assertEquals(2, map.get("NETWORK_MODE"));
		assertEquals(3, map.get("LTE_BAND"));
		assertEquals(20, map.get("LTE_BANDWIDTH"));
		assertEquals(301, map.get("LTE_PCI"));
		// The cell ID is given as an Integer but expected back as a String.
		assertEquals("4660", map.get("LTE_CELL_ID"));
		assertEquals(-95, map.get("LTE_RSRP"));
		// SINR 12.5f is expected as 125.0f, ten times the reading.
		assertEquals(125.0f, map.get("LTE_SINR"));
		// Keys with no reading hold -9999.
		assertEquals(-9999, map.get("LTE_RSRQ"));   // not given
		assertEquals(0, globalDataPool.getInstance().getnUnionNewProtocolFlag());
	}

	@Test
	public void withoutEmmStateTheMakersReaderServes() throws Exception {
		// Without EMM_STATE, the manufacturer picks the reader; here the flag is expected to be 1
		// and "WCDMA" to map to NETWORK_MODE 1.
		ShadowBuild.setManufacturer("LGE");
		HashMap<String, Object> readings = new HashMap<String, Object>();
		readings.put("network_mode", "WCDMA");
		readings.put("downlink_channel", 10713);
		readings.put("cell_id", 98765);
		readings.put("activeset_rscp", -80);
		readings.put("mcc", 450);
		readings.put("mnc", 8);

		Map<String, Object> map = readerWith(readings).getQubiDbgMsg();

		assertEquals(1, globalDataPool.getInstance().getnUnionNewProtocolFlag());
		assertEquals(1, map.get("NETWORK_MODE"));
		assertEquals(10713, map.get("WCDMA_DOWNLINK_CH"));
		assertEquals("98765", map.get("WCDMA_CELL_ID"));
		assertEquals(-80, map.get("WCDMA_RSCP"));
		assertEquals(450, map.get("WCDMA_MCC"));
		assertEquals(-9999, map.get("LTE_BAND"));

		// another maker has no reader of its own: everything stays at its reset value
		ShadowBuild.setManufacturer("OTHER");
		map = readerWith(readings).getQubiDbgMsg();
		assertEquals(0, map.get("NETWORK_MODE"));
		assertEquals(-9999, map.get("WCDMA_DOWNLINK_CH"));
	}
}
