/*
 * Runs the HTTP page test against two sites served by a local JDK HttpServer. The plan screen
 * first refuses a site count of 11, then takes a count of 2 and two local URLs, and the run is
 * started and confirmed. Robolectric's WebView loads nothing, so the loop acts as the engine for
 * each URL in order and advances the traffic counter. The test then checks the per-site result
 * rows and the history record's field positions. Finally it checks that pausing writes the plan
 * file and that the start-up reader loads it back over changed values.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HttpTestJobTest {

	@Test
	public void httpPlanWithTwoLocalSitesLoadsBothAndShowsTheirTimes() throws Exception {
		// A 200,000-byte body gives each load enough bytes for a throughput above zero.
		final byte[] page = new byte[200000];
		java.util.Arrays.fill(page, (byte) 'x');
		// The handler is registered on /, which by the JDK server's prefix matching also answers
		// /a and /b.
		HttpServer server = LocalServers.http("/", ex -> {
			ex.sendResponseHeaders(200, page.length);
			try (OutputStream o = ex.getResponseBody()) { o.write(page); }
		});
		String host = "127.0.0.1:" + server.getAddress().getPort();
		try {
			ActivityController<smartFDM> c = AppStart.launch();
			smartFDM a = c.get();
			globalDataPool app = (globalDataPool) a.getApplication();
			callTestHTTPAct http = (callTestHTTPAct) PingTestJobTest.openFromMenu(a, 2, 14);
			assertFalse(http.isHidden());

			http.getView().findViewById(R.id.btn_planoption).performClick();
			PingTestJobTest.idle();
			menuPlanHTTPTest plan = (menuPlanHTTPTest) PingTestJobTest.frag(a, 19);
			ListView lv = plan.getView().findViewById(android.R.id.list);
			// a site count outside 1..10 is refused with a notice
			PingTestJobTest.enter(lv, 1, "11");
			assertTrue(ShadowToast.showedToast("Try again with a number from 1 to 10."));
			// The refused entry leaves the count at 10, its value before the entry.
			assertEquals(10, app.getnHTTPSiteCont());
			PingTestJobTest.enter(lv, 1, "2");
			PingTestJobTest.enter(lv, 3, host + "/a");
			PingTestJobTest.enter(lv, 4, host + "/b");
			PingTestJobTest.openFromMenu(a, 2, 14);

			// Robolectric's WebView stands in for the engine: the run loads each URL, then this loop
			// fetches it from the local server, counts its bytes and makes the page callbacks.
			WebView wv = http.getView().findViewById(R.id.WV_VIEW);
			ShadowWebView swv = shadowOf(wv);
			TextView avg = http.getView().findViewById(R.id.txt_average_th);
			http.getView().findViewById(R.id.btn_callstart).performClick();
			PingTestJobTest.idle();
			ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_yes).performClick();

			int before = app.sizeArrayStatisticLiteData();
			String[] expect = {"http://" + host + "/a", "http://" + host + "/b"};
			int loaded = 0;
			// The received-byte counter starts at 1000 and grows by each fetched body: 1000, then
			// 201000, then 401000.
			int rx = 1000;
			String avgShown = null;
			ShadowTrafficStats.setTotalRxBytes(rx);
			long end = System.currentTimeMillis() + 60000;
			while (app.sizeArrayStatisticLiteData() == before && System.currentTimeMillis() < end) {
				PingTestJobTest.idle();
				if (!"0.000".equals(avg.getText().toString())) avgShown = avg.getText().toString();
				// Only the next expected URL is acted on. Each site is therefore handled once and
				// in plan order, even though the loop passes many times while that URL stays the
				// last one loaded.
				if (loaded < 2 && expect[loaded].equals(swv.getLastLoadedUrl())) {
					String url = swv.getLastLoadedUrl();
					swv.getWebViewClient().onPageStarted(wv, url, null);
					try (InputStream in = new URL(url).openStream()) {
						rx += in.readAllBytes().length;
					}
					ShadowTrafficStats.setTotalRxBytes(rx);
					swv.getWebChromeClient().onProgressChanged(wv, 100);
					swv.getWebViewClient().onPageFinished(wv, url);
					loaded++;
				}
				// The looper clock and real time both move 20 ms per pass, keeping the app's
				// timing in step with its threads. The 60 s cap ends the loop if no record
				// appears.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
			}
			assertEquals(2, loaded);
			assertEquals(before + 1, app.sizeArrayStatisticLiteData());

			// one row per site: count, success, open delay, load time and throughput (kbit/s)
			LinearLayout rows = http.getView().findViewById(R.id.LL_VIEW);
			assertEquals(2, rows.getChildCount());
			for (int i = 0; i < 2; i++) {
				HttpSiteLayoutWidget w = (HttpSiteLayoutWidget) rows.getChildAt(i);
				assertEquals("1", w.m_tvSuccess.getText().toString());
				assertEquals("0", w.m_tvFail.getText().toString());
				assertTrue(w.m_tvOpen.getText().toString(), w.m_tvOpen.getText().toString().matches("\\d+ ms"));
				assertTrue(w.m_tvAccess.getText().toString(), w.m_tvAccess.getText().toString().matches("\\d+\\.\\ds"));
				assertTrue(Float.parseFloat(w.m_tvThroughput.getText().toString()) > 0);
			}
			assertNotNull("the summary showed an average while the test ran", avgShown);

			// history: kind 2, two pages with their URLs and results
			ArrayList<String> rec = app.getArrayStatisticLiteData(0);
			// Fields are counted from the end. n-27 holds the page count, and each site's URL sits
			// 13 places after the previous one, at n-24 and n-11. n-2 holds the overall result.
			int n = rec.size();
			assertEquals("2", rec.get(0));
			assertEquals("2", rec.get(n - 27));
			assertEquals(expect[0], rec.get(n - 24));
			assertEquals(expect[1], rec.get(n - 11));
			assertEquals("SUCCESS", rec.get(n - 2));

			// leaving the app saves the plan; the start-up reader loads it back
			c.pause();
			String saved = new String(Files.readAllBytes(new File(app.getPlanFilePath(2)).toPath()));
			assertTrue(saved, saved.startsWith("HTTP,1,2,15,3," + host + "/a," + host + "/b,"));
			// These overwrite the count and second URL in memory, so the asserts below pass only
			// if PlanFileRead restores them from the file.
			app.setnHTTPSiteCont(5);
			app.setsHTTPSiteUlr(1, "x");
			((viewRfInfoAct) PingTestJobTest.frag(a, 12)).PlanFileRead();
			assertEquals(2, app.getnHTTPSiteCont());
			assertEquals(host + "/b", app.getsHTTPSiteUlr(1));
		} finally {
			// The server is stopped in finally with no delay, so a failed assert still frees the
			// port.
			server.stop(0);
		}
	}
}
