/*
 * Tests GetLocationExample.getLocation against the database shipped in the app's assets. dbFile
 * copies it to internal storage first, because the lookup takes a File. A known address yields its
 * coordinates as decimal strings, and an address missing from the database yields "0.0" for both.
 */
package com.dorvavan.qubic.getlocation;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetLocationExampleTest {

	/** The shipped database, copied out of the assets as the FTP plan screen does. */
	private File dbFile() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File dbFile = new File(app.getFilesDir(), "GeoLiteCity.dat");
		InputStream is = app.getAssets().open("GeoLiteCity.dat");
		FileOutputStream fos = new FileOutputStream(dbFile);
		byte[] buf = new byte[1024];
		int n;
		while ((n = is.read(buf)) > 0) fos.write(buf, 0, n);
		fos.close();
		is.close();
		return dbFile;
	}

	@Test
	public void loopbackIsFoundAndAnUnknownAddressGivesZeroCoordinates() throws Exception {
		File db = dbFile();
		GetLocationExample lookup = new GetLocationExample();

		ServerLocation local = lookup.getLocation("127.0.0.1", db);
		// The coordinates come back as strings, so they are parsed and compared within 0.001.
		assertEquals(37.5665, Double.parseDouble(local.getLatitude()), 1e-3);
		assertEquals(126.978, Double.parseDouble(local.getLongitude()), 1e-3);

		ServerLocation unknown = lookup.getLocation("198.51.100.7", db);
		assertEquals("0.0", unknown.getLatitude());
		assertEquals("0.0", unknown.getLongitude());
	}
}
