package com.dorvavan.qubicpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class wasMonitoringTest {

	@Test
	public void aPlanFromTheServerIsStoredAndSavedToItsPlanFile() throws Exception {
		final byte[] plan = "Ping,3,1,5,64,128,127.0.0.1,".getBytes("UTF-8");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sdm/access", ex -> {
			ex.sendResponseHeaders(200, plan.length);
			OutputStream os = ex.getResponseBody();
			os.write(plan);
			os.close();
		});
		server.start();
		try {
			globalDataPool app = (globalDataPool) RuntimeEnvironment.getApplication();
			Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
			app.setsDataServerIP("127.0.0.1:" + server.getAddress().getPort());
			new File(app.getPlanFilePath(7)).getParentFile().mkdirs();
			wasMonitoring was = new wasMonitoring(app);

			// the plan as the server at the address the monitor builds answers it
			Field f = wasMonitoring.class.getDeclaredField("wasServerIP");
			f.setAccessible(true);
			String received;
			try (InputStream in = new URL((String) f.get(was)).openStream()) {
				received = new String(in.readAllBytes(), "UTF-8");
			}
			was.OpenServerPlanRead(received, 7);

			assertEquals(3, app.getnPingTimeout());
			assertEquals(64, app.getnPingPackageSize());
			assertEquals("127.0.0.1", app.getStrPingURL());
			assertEquals("Ping,3,1,5,64,128,127.0.0.1,\r\n",
					new String(Files.readAllBytes(new File(app.getPlanFilePath(7)).toPath()), "UTF-8"));

			// an HTTP plan is stored in the order the plan file keeps (count, sites, calling, idle),
			// and text beyond ASCII, such as a local-language address, comes through whole
			was.OpenServerPlanRead("HTTP,2,3,20,5,http://예시.kr/a,http://b/,", 2);
			assertEquals(3, app.getnHTTPSiteCont());
			assertEquals(5, app.getnHTTPIdleTime());
			assertEquals("http://예시.kr/a", app.getsHTTPSiteUlr(0));
			assertEquals("http://b/", app.getsHTTPSiteUlr(1));

			// a negative plan code is ignored
			was.OpenServerPlanRead("Ping,9,", -1);
			assertEquals(3, app.getnPingTimeout());
			assertFalse(new File(app.getPlanFilePathB(7)).exists());   // the B copy is made only when a write fails
		} finally {
			server.stop(0);
		}
	}
}
