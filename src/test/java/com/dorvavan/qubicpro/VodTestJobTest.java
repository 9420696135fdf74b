/*
 * Covers the VOD screens under Robolectric. The playback test serves a byte array from a local
 * HTTP server, scripts the shadow MediaPlayer's buffering and stall events for that URL, and fixes
 * the link's downstream bandwidth. It then starts a run and waits for a new history record. The
 * plan test edits a row, checks the plan file written on pause and reads it back. The YouTube test
 * points the list URL at a local server that answers with JSON and thumbnails, then picks an entry
 * into the plan.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;
import android.widget.ListView;
import android.widget.TextView;

import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.ChartView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** VOD test (tag 15), its plan (tag 20) and the YouTube list (tag 21), reached from smartFDM. */
@RunWith(RobolectricTestRunner.class)
public class VodTestJobTest {

	/**
	 * Gives up silently after 200 rounds of 100 ms looper time plus a 100 ms sleep. Callers assert
	 * afterwards, so a timeout shows up as a failed assertion.
	 */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
	}

	/**
	 * Answers every path with the same body and content type. The declared length equals
	 * body.length, so clients read exactly that many bytes.
	 */
	private static HttpServer serve(byte[] body, String type) throws Exception {
		return LocalServers.http("/", ex -> {
			ex.getResponseHeaders().add("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream o = ex.getResponseBody()) { o.write(body); }
		});
	}

	/**
	 * Plan rows are maps, with ItemValue holding the value text and ItemList the label.
	 */
	private static String rowValue(menuPlanVODTestHJ plan, int row) {
		ListView rows = plan.getView().findViewById(android.R.id.list);
		return ((Map<?, ?>) rows.getAdapter().getItem(row)).get("ItemValue").toString();
	}

	@Test
	public void vodTestPlaysLocalUrlAndRecordsBufferingAndThroughput() throws Exception {
		// Playback is simulated by ShadowMediaPlayer, so the zero bytes only matter for their
		// count: the received size and the throughput.
		byte[] video = new byte[200000];
		HttpServer server = serve(video, "video/mp4");
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
		// 4 s of video: buffered to 40 % then 100 %, and stalled for 2.5 s at 1 s.
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(4000, 0);
		// Buffering updates reach the app's own registered listener through buffering().
		info.scheduleEventAtOffset(300, (mp, smp) -> buffering(mp, 40));
		info.scheduleEventAtOffset(2000, (mp, smp) -> buffering(mp, 100));
		info.scheduleBufferUnderrunAtOffset(1000, 2500);
		// The media info is keyed by this URL's data source, so the scripted events only run if
		// the app opens exactly this URL.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
		try {
			globalDataPool app = (globalDataPool) RuntimeEnvironment.getApplication();
			ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
			// The active network reports 20000 kbps downstream, and the result text is expected to
			// show this value as 20.000.
			NetworkCapabilities link = ShadowNetworkCapabilities.newInstance();
			shadowOf(link).setLinkDownstreamBandwidthKbps(20000);
			shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), link);

			smartFDM a = AppStart.launch().get();
			app.setnVODSelectUrl(0);
			app.setsVODTypes(url, 0);
			app.setnVODIdleTime(1);
			app.setnVODTrafficTime(60);
			a.showFragmentbyNumber(15);
			shadowOf(Looper.getMainLooper()).idle();
			callTestVODActHJ vod = (callTestVODActHJ) a.getSupportFragmentManager().findFragmentByTag("15");
			vod.getView().findViewById(R.id.btn_callstart).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The start button only opens a confirmation AlertDialog; the run begins when its
			// bt_yes is clicked.
			ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_yes).performClick();

			// The count is taken after starting, so the wait ends on the record this run adds.
			int before = app.sizeArrayStatisticLiteData();
			idleUntil(() -> app.sizeArrayStatisticLiteData() > before);

			// Fields are read from the end of the record: n-8 is the player, n-6 the URL, n-4 the
			// average, n-3 the peak, and n-2 and n-1 two further fields expected as 200 and 1.
			ArrayList<String> record = app.getArrayStatisticLiteData(0);
			int n = record.size();
			assertEquals("3", record.get(0));
			assertEquals("MediaPlayer", record.get(n - 8));
			assertEquals(url, record.get(n - 6));
			// Average from the 200000 bytes over the play time, peak from the link's 20000 kbps.
			int avg = Integer.parseInt(record.get(n - 4));
			// Only bounds are checked because the average depends on the simulated play time.
			assertTrue(record.toString(), avg > 0 && avg < 20000);
			assertEquals("20000", record.get(n - 3));
			assertEquals("200", record.get(n - 2));
			assertEquals("1", record.get(n - 1));
			assertEquals(100, app.getSc_fileRcv_per());
			assertEquals(video.length, app.getSc_cur_filesize());

			// One more second of looper time lets the chart and result text update after the
			// record is stored.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
			ChartView chart = vod.getView().findViewById(R.id.vod_th);
			boolean plotted = false;
			// Any point above zero in the first series counts as plotted.
			for (ChartPoint p : chart.getSeries().get(0).getPoints()) plotted |= p.getY() > 0;
			assertTrue(plotted);
			assertTrue(((TextView) vod.getView().findViewById(R.id.txt_download_result)).getText().toString().contains("20.000"));
		} finally {
			server.stop(0);
		}
	}

	/**
	 * MediaPlayer keeps the listener the app registered in a private field. Reading it by
	 * reflection delivers the event to the app's handler, and the call fails with
	 * NullPointerException if none was set.
	 */
	private static void buffering(MediaPlayer mp, int percent) {
		MediaPlayer.OnBufferingUpdateListener l = ReflectionHelpers.getField(mp, "mOnBufferingUpdateListener");
		l.onBufferingUpdate(mp, percent);
	}

	@Test
	public void planEditsAreSavedAndReloaded() throws Exception {
		ActivityController<smartFDM> c = AppStart.launch();
		smartFDM a = c.get();
		globalDataPool app = (globalDataPool) a.getApplication();
		a.showFragmentbyNumber(20);
		shadowOf(Looper.getMainLooper()).idle();
		menuPlanVODTestHJ plan = (menuPlanVODTestHJ) a.getSupportFragmentManager().findFragmentByTag("20");
		ListView rows = plan.getView().findViewById(android.R.id.list);

		// Row 1 is the video address. Clicking it opens an AlertDialog whose edit box plan.et
		// takes the new URL.
		shadowOf(rows).performItemClick(1);
		shadowOf(Looper.getMainLooper()).idle();
		plan.et.setText("http://127.0.0.1:8/plan.mp4");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1:8/plan.mp4", rowValue(plan, 1));
		assertEquals("영상 주소", ((Map<?, ?>) rows.getAdapter().getItem(1)).get("ItemList"));

		// Pausing writes the plan file. The expected line carries the new URL as its sixth field,
		// leaves the other values unchanged, and ends with a comma and CRLF.
		c.pause();
		String saved = new String(Files.readAllBytes(new File(app.getPlanFilePath(6)).toPath()), StandardCharsets.UTF_8);
		assertEquals("VOD,1,Youtube,4,20,http://127.0.0.1:8/plan.mp4,wKJ9KzGQq0w,\r\n", saved);

		// The in-memory values are overwritten first, so PlanFileRead can only restore the URL and
		// the idle time of 4 from the file.
		app.setsVODTypes("-", 0);
		app.setnVODIdleTime(9);
		((viewRfInfoAct) a.getSupportFragmentManager().findFragmentByTag("12")).PlanFileRead();
		assertEquals("http://127.0.0.1:8/plan.mp4", app.getsVODTypes(0));
		assertEquals(4, app.getnVODIdleTime());
	}

	@Test
	public void youtubeListShowsLocalEntriesAndAPickSetsThePlan() throws Exception {
		// These decoded bytes are served for every thumbnail request, so the saved file must match
		// them byte for byte.
		byte[] thumb = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT);
		AtomicReference<String> asked = new AtomicReference<>();
		HttpServer server = LocalServers.http("/", ex -> {
			byte[] body = thumb;
			// Only /youtube paths get the JSON list. Every other path, including the thumbnail
			// URLs inside that list, gets the image bytes.
			if (ex.getRequestURI().getPath().startsWith("/youtube")) {
				asked.set(ex.getRequestURI().toString());
				// Thumbnail URLs point back at this server's own port.
				String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort();
				body = ("{\"items\":["
					+ "{\"id\":\"clipA\",\"snippet\":{\"title\":\"First clip\",\"thumbnails\":{\"default\":{\"url\":\"" + base + "/t/a.jpg\"}}}},"
					+ "{\"id\":\"clipB\",\"snippet\":{\"title\":\"Second clip\",\"thumbnails\":{\"default\":{\"url\":\"" + base + "/t/b.jpg\"}}}}]}")
					.getBytes(StandardCharsets.UTF_8);
			}
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream o = ex.getResponseBody()) { o.write(body); }
		});
		try {
			globalDataPool app = (globalDataPool) RuntimeEnvironment.getApplication();
			// The list URL ends in key= with no key. The query parts the app appends are checked
			// after loading.
			app.setsYoutubeListURL("http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/videos?chart=mostPopular&key=");
			smartFDM a = AppStart.launch().get();
			a.showFragmentbyNumber(20);
			shadowOf(Looper.getMainLooper()).idle();
			menuPlanVODTestHJ plan = (menuPlanVODTestHJ) a.getSupportFragmentManager().findFragmentByTag("20");
			// Clicking row 2 of the plan opens the YouTube list fragment under tag 21.
			shadowOf((ListView) plan.getView().findViewById(android.R.id.list)).performItemClick(2);
			shadowOf(Looper.getMainLooper()).idle();

			YoutubeVideoList list = (YoutubeVideoList) a.getSupportFragmentManager().findFragmentByTag("21");
			ListView videos = list.getView().findViewById(R.id.lv_video);
			idleUntil(() -> videos.getAdapter().getCount() == 2);
			assertTrue(asked.get(), asked.get().endsWith("&part=snippet&maxResults=10"));
			android.view.View row = videos.getAdapter().getView(1, null, videos);
			assertEquals("[ Video ID : clipB ]", ((TextView) row.findViewById(R.id.list_id)).getText().toString());
			assertEquals("Second clip", ((TextView) row.findViewById(R.id.list_title)).getText().toString());
			// The thumbnail of the second entry is saved as youtube02.jpg, so numbering starts at
			// 01.
			File saved = new File(app.getsSDCardPath2() + "/QSpeed/Youtube/youtube02.jpg");
			assertArrayEquals(thumb, Files.readAllBytes(saved.toPath()));

			// Picking row 1 stores clipB in VOD slot 1, shows it in plan row 2 and brings the plan
			// back into view.
			shadowOf(videos).performItemClick(1);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("clipB", app.getsVODTypes(1));
			assertEquals("clipB", rowValue(plan, 2));
			assertFalse(plan.isHidden());
		} finally {
			server.stop(0);
		}
	}
}
