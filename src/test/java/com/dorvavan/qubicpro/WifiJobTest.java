/*
 * Feeds fake Wi-Fi scan results through the shadow WifiManager and a SCAN_RESULTS_AVAILABLE
 * broadcast, then checks how the Wi-Fi view (tag 7) shows them. Each network appears as a
 * three-point hump in the 2.4 GHz or 5 GHz chart series and as one table row. For a 101-network
 * scan, the stored count and RSSI order in the application are checked.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.content.Intent;

import com.soldario.aiCharts.Base.ChartSeries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiJobTest {

	/**
	 * Builds a scan entry with a fixed WPA2 capability string; level is the RSSI in dBm and
	 * frequency is in MHz.
	 */
	static ScanResult ap(String ssid, String bssid, int level, int frequency) {
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.BSSID = bssid;
		r.level = level;
		r.frequency = frequency;
		r.capabilities = "[WPA2-PSK-CCMP][ESS]";
		return r;
	}

	/**
	 * A hump is three points: the channel minus half at -100, the channel at the network's RSSI,
	 * and the channel plus half. Only the x of the third point is checked.
	 */
	static void assertHump(ChartSeries s, double ch, double rssi, double half) {
		assertEquals(3, s.getPoints().size());
		assertEquals(ch - half, s.getPoints().get(0).getX(), 0);
		assertEquals(-100.0, s.getPoints().get(0).getY(), 0);
		assertEquals(ch, s.getPoints().get(1).getX(), 0);
		assertEquals(rssi, s.getPoints().get(1).getY(), 0);
		assertEquals(ch + half, s.getPoints().get(2).getX(), 0);
	}

	@Test
	public void fourScannedNetworksAreHumpsAndRows() throws Exception {
		smartFDM a = AppStart.launch().get();
		WifiManager wm = (WifiManager) a.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
		// Under the standard channel plan, 2437 and 2412 MHz are 2.4 GHz channels 6 and 1, and
		// 5180 and 5745 MHz are 5 GHz channels 36 and 149.
		shadowOf(wm).setScanResults(Arrays.asList(
				ap("office", "aa:bb:cc:dd:ee:01", -48, 2437),
				ap("lobby", "aa:bb:cc:dd:ee:02", -71, 2412),
				ap("lab5g", "aa:bb:cc:dd:ee:03", -60, 5180),
				ap("hall5g", "aa:bb:cc:dd:ee:04", -66, 5745)));
		// The broadcast must follow setScanResults, because it is what makes the app read the
		// shadow's list.
		a.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		a.findViewById(R.id.bt_tab_menu2).performClick();
		a.findViewById(R.id.btn_wifi_view).performClick();
		final viewWifiAct w = (viewWifiAct) a.getSupportFragmentManager().findFragmentByTag("7");
		// With two networks per band, each table ends up with a header plus two rows.
		InfoScreens.until(() -> w.m_llTable.getChildCount() == 3);
		// 2.4 GHz: channel 6 and channel 1 (series 0 stays empty)
		assertEquals(0, w.m_ChartSeriesWifiSSID[0].getPoints().size());
		// Within a band, series follow scan order, so office (channel 6) comes before lobby
		// (channel 1). The hump half-width is 2 channels at 2.4 GHz and 4 at 5 GHz.
		assertHump(w.m_ChartSeriesWifiSSID[1], 6, -48, 2);
		assertEquals("office", w.m_ChartSeriesWifiSSID[1].getPoints().get(1).getLabel());
		assertHump(w.m_ChartSeriesWifiSSID[2], 1, -71, 2);
		assertEquals(0, w.m_ChartSeriesWifiSSID[3].getPoints().size());
		// 5 GHz: channel 36 and channel 149
		assertHump(w.m_ChartSeriesWifiSSID5G[1], 36, -60, 4);
		assertHump(w.m_ChartSeriesWifiSSID5G[2], 149, -66, 4);

		// header row plus one row per network
		assertEquals(3, w.m_llTable.getChildCount());
		WidgetWifiTableRowUnknown r = (WidgetWifiTableRowUnknown) w.m_llTable.getChildAt(1);
		// The BSSID was scanned in lower case and is shown upper-cased.
		assertEquals("AA:BB:CC:DD:EE:01", r.m_tvBSSID.getText().toString());
		assertEquals("office", r.m_tvSSID.getText().toString());
		assertEquals("6", r.m_tvChannel.getText().toString());
		assertEquals("-48", r.m_tvRssi.getText().toString());
		assertEquals(3, w.m_llTable5G.getChildCount());
		assertEquals("36", ((WidgetWifiTableRowUnknown) w.m_llTable5G.getChildAt(1)).m_tvChannel.getText().toString());
		assertEquals("149", ((WidgetWifiTableRowUnknown) w.m_llTable5G.getChildAt(2)).m_tvChannel.getText().toString());

		// The 5G button shows the 5 GHz panel and hides the 2.4 GHz one.
		a.findViewById(R.id.btn_5g).performClick();
		assertEquals(android.view.View.VISIBLE, w.ll_5g.getVisibility());
		assertEquals(android.view.View.GONE, w.ll_24g.getVisibility());
	}

	@Test
	public void moreNetworksThanSlotsAreCountedAsStoredAndSorted() throws Exception {
		smartFDM a = AppStart.launch().get();
		globalDataPool app = (globalDataPool) a.getApplication();
		WifiManager wm = (WifiManager) a.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
		java.util.List<ScanResult> aps = new java.util.ArrayList<>();
		// All 101 networks sit at 2412 MHz with RSSI -90 + (i*7) % 50. For example, i=8 gives 56 %
		// 50 = 6, so -84. Values span -90 to -41 and repeat, so the sort must cope with ties.
		for (int i = 0; i < 101; i++) aps.add(ap("ap" + i, String.format("aa:bb:cc:dd:ee:%02x", i), -90 + (i * 7) % 50, 2412));
		shadowOf(wm).setScanResults(aps);
		a.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Although 101 networks were scanned, the stored count stops at 100.
		assertEquals(100, app.getnScanCount());
		// Each stored RSSI must be at least the next one, so the stored list runs from strongest
		// to weakest.
		for (int i = 1; i < 100; i++) assertTrue(app.getnWIFIRSSI(i - 1) >= app.getnWIFIRSSI(i));
	}
}
