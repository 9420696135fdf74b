/*
 * Drives the drive-test map fragment through Robolectric. openMap reaches the fragment the way a
 * user does, from the network info screen of the second tab, and idles the main looper after each
 * click so posted fragment transactions commit before the next lookup. The legend test reads
 * swatch colors through color. The base station test writes small .xls sheets through sheet,
 * passes them to the fragment's parsers and reads its private marker lists through markers. The
 * offline map test taps through the map list and its confirm dialogs, then inspects the requests
 * held by the shadow DownloadManager.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/** The drive-test map (tag 6) as opened from network info; Google Play services never hands it a map here. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

	/**
	 * External storage is marked mounted before launch, because the paths checked below lie under
	 * it. The method then switches to tab 2, whose network info fragment has tag 1, and presses
	 * its map button, which brings up the fragment tagged 6.
	 */
	static viewMapGoogleAct2 openMap() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		smartFDM a = AppStart.launch().get();
		a.findViewById(R.id.bt_tab_menu2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		a.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.btn_map).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return (viewMapGoogleAct2) a.getSupportFragmentManager().findFragmentByTag("6");
	}

	/**
	 * The cast assumes the swatch background is a ColorDrawable; any other drawable throws
	 * ClassCastException.
	 */
	static int color(viewMapGoogleAct2 m, int id) {
		return ((ColorDrawable) m.getView().findViewById(id).getBackground()).getColor();
	}

	@Test
	public void opensFromNetworkInfoAndTheLegendFollowsTheSpinner() {
		viewMapGoogleAct2 m = openMap();
		assertTrue(m.isVisible());
		Spinner sp = (Spinner) m.getView().findViewById(R.id.sp_parameter);
		TextView title = (TextView) m.getView().findViewById(R.id.tv_map_legend_title);

		// Selecting by index fires the fragment's spinner listener, which rewrites the legend
		// title, swatch colors and min texts; position 5 gives the Network Type legend.
		sp.setSelection(5);
		assertEquals("Network Type", title.getText().toString());
		assertEquals(0xFFDB0000, color(m, R.id.tv_legend_color_1));
		assertEquals("WCDM", ((TextView) m.getView().findViewById(R.id.tv_legend_mintext1)).getText().toString());

		// Position 3 refills the same legend views, so swatches 1 and 7 now carry the LTE RSSI
		// scale.
		sp.setSelection(3);
		assertEquals("LTE RSSI", title.getText().toString());
		assertEquals(0xFF00C6ED, color(m, R.id.tv_legend_color_1));
		assertEquals(0xFF5D5D5D, color(m, R.id.tv_legend_color_7));

		// the address button before any fix
		m.getView().findViewById(R.id.BT_ADDR).performClick();
		// No latitude or longitude has been set at this point, so the latest dialog carries the
		// not-found message.
		Dialog addr = ShadowDialog.getLatestDialog();
		assertEquals(m.getString(R.string.map_address_nofound_msg), ((TextView) addr.findViewById(R.id.dialog_message)).getText().toString());
	}

	/**
	 * Writes an .xls workbook at path. Row 0 holds the headers. Rows 1 and 2 hold two sites, each
	 * with latitude, longitude, name plus its index, and 100 plus its index. Parent folders are
	 * made first because FileOutputStream does not create them.
	 */
	static void sheet(String path, String[] head, double lat, double lon, String name) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		org.apache.poi.hssf.usermodel.HSSFSheet s = wb.createSheet();
		HSSFRow r = s.createRow(0);
		for (int i = 0; i < head.length; i++) r.createCell(i).setCellValue(head[i]);
		double[][] sites = {{lat, lon}, {lat + 0.1, lon}};   // the second is about 11 km away
		for (int t = 0; t < 2; t++) {
			r = s.createRow(t + 1);
			r.createCell(0).setCellValue(sites[t][0]);
			r.createCell(1).setCellValue(sites[t][1]);
			r.createCell(2).setCellValue(name + t);
			r.createCell(3).setCellValue(100 + t);
		}
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			wb.write(out);
		}
		wb.close();
	}

	/**
	 * Reads a private list field of the fragment by name; a wrong name throws
	 * NoSuchFieldException, and the unchecked cast is only as right as the field's real element
	 * type.
	 */
	@SuppressWarnings("unchecked")
	static ArrayList<MyMarker> markers(viewMapGoogleAct2 m, String field) throws Exception {
		Field f = viewMapGoogleAct2.class.getDeclaredField(field);
		f.setAccessible(true);
		return (ArrayList<MyMarker>) f.get(m);
	}

	@Test
	public void baseStationSheetsAreReadIntoMarkersWithinHalfTheDisplayDistance() throws Exception {
		viewMapGoogleAct2 m = openMap();
		// Folder indices 0, 2 and 1 are paired with sBS_WCDMA, sBS_LTE and sBS_GSM; the GSM-named
		// file receives the repeater sheet.
		String w = m.getBTSFolderPath(0) + m.sBS_WCDMA, l = m.getBTSFolderPath(2) + m.sBS_LTE, g = m.getBTSFolderPath(1) + m.sBS_GSM;
		assertTrue(w, w.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath() + "/QSpeed/BTS/"));
		sheet(w, new String[] {"Latitude", "Longitude", "Site Name", "PSC"}, 37.501, 127.001, "NodeB-");
		sheet(l, new String[] {"Latitude", "Longitude", "Cell Name", "PCI"}, 37.502, 127.002, "eNB-");
		sheet(g, new String[] {"Latitude", "Longitude", "Repeater Name", "Repeater ID"}, 37.499, 126.999, "RT-");
		// The position is set near the sheets. Each first row lies within 0.002 degrees (about 200
		// m), while each second row is 0.1 degrees further north (about 11 km). Only the first
		// rows are expected to survive the distance check.
		m.application.setsLatitude(37.5);
		m.application.setsLongitude(127.0);

		// as the site loader runs them, for types 0, 2 and the repeater sheet
		assertTrue(m.BsExcelOpen_w(w, 0, m.ExcelRowCountParser(w, 0), 1, 0));
		assertTrue(m.BsExcelOpen_lte(l, 0, m.ExcelRowCountParser(l, 0), 1, 0));
		assertTrue(m.RepeaterExcelOpen(g, 0, m.ExcelRowCountParser(g, 0), 35, 34));

		// Each entry gives the list field, the expected site name and its latitude. A size of
		// exactly one shows that the far second row was dropped.
		String[][] want = {{"mMyMarkersArrayWcdma", "NodeB-0", "37.501"}, {"mMyMarkersArrayLte", "eNB-0", "37.502"}, {"mMyMarkersArrayGsm", "RT-0", "37.499"}};
		for (String[] x : want) {
			ArrayList<MyMarker> list = markers(m, x[0]);
			assertEquals(x[0], 1, list.size());
			assertEquals(x[1], list.get(0).getmstrTemp());
			assertEquals(Double.parseDouble(x[2]), list.get(0).getmLatitude(), 1e-9);
		}
	}

	@Test
	public void anOfflineMapEntryEnqueuesItsDownloadIntoTheOfflineMapFolder() {
		viewMapGoogleAct2 m = openMap();
		// bt_maplist opens the offline map dialog. performItemClick with a null view only fires
		// the item listener, so no rendered row is needed.
		m.getView().findViewById(R.id.bt_maplist).performClick();
		Dialog list = ShadowDialog.getLatestDialog();
		((ListView) list.findViewById(R.id.lv_maplist)).performItemClick(null, 2, 2);   // south-korea-ko
		// The Googlemap button asks for confirmation; its positive button enqueues the download.
		list.findViewById(R.id.bt_Googlemap).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		DownloadManager dm = (DownloadManager) m.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager shadow = shadowOf(dm);
		// Shadow.extract reaches the ShadowRequest, which holds the URI and destination that were
		// enqueued.
		assertEquals(1, shadow.getRequestCount());
		ShadowDownloadManager.ShadowRequest r = Shadow.extract(shadow.getRequest(0));
		assertEquals("http://ftp-stud.hs-esslingen.de/pub/Mirrors/download.mapsforge.org/maps/asia/south-korea-ko.map", r.getUri().toString());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "QSpeed/OfflineMap/south-korea-ko.map").getPath(), r.getDestination().getPath());
		// The fragment records state 1 at the list position of the entry it started.
		assertEquals(1, m.downloadMapState[2]);

		// cancelling the progress dialog ends its polling thread
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		// the last row of the list downloads too
		((ListView) list.findViewById(R.id.lv_maplist)).performItemClick(null, 15, 15);   // virginia
		list.findViewById(R.id.bt_Googlemap).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Request ids start at 0, so this second request is id 1 while the count stays 1.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadow.getRequestCount());   // the cancelled one was removed
		r = Shadow.extract(shadow.getRequest(1));   // by download id
		assertEquals(new File(Environment.getExternalStorageDirectory(), "QSpeed/OfflineMap/virginia.map").getPath(), r.getDestination().getPath());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}
}
