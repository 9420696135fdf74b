/*
 * Writes a web-event XML report through xmlParsorExport, checks its path and attributes, and
 * checks that the pending-upload list persists across exporter instances. It then starts an
 * exporter against a local FTP server registered as the data server and expects the file to be
 * uploaded and dropped from the list. The pool app supplies the network values the report reads,
 * and the persisted list is the state that exporter, next and after share.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.ftpserver.FtpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class xmlParsorExportTest {

	@Test
	public void aWebEventIsWrittenAsXmlQueuedAndUploaded() throws Exception {
		// Storage is marked mounted and the QSpeed folder made before any report file is written
		// under getsSDCardPath2.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		globalDataPool app = (globalDataPool) RuntimeEnvironment.getApplication();
		new File(app.getsSDCardPath2(), "QSpeed").mkdirs();
		// The SSID carries quotes and angle brackets; the report keeps only Home5G.
		app.setStrConWIFISSID("\"Home<5G>\"");
		app.getNetStateInfo().CI = 12345;
		// A PCI of 600 is above 512, so the report writes N/A for it.
		app.getNetStateInfo().PCI = 600;
		xmlParsorExport exporter = new xmlParsorExport(app);
		// The page URL is set after the exporter is built, and the saved report still carries it.
		app.setsxml_PageURL("http://127.0.0.1/");

		exporter.xmlFileSave(xmlParsorExport.XML_EVENT_WEB, 0, true, null, null, null);
		exporter.xmlFileSave(xmlParsorExport.XML_EVENT_ALL, 0, true, null, null, null);   // no layout: nothing

		// Only the web event gives a file, so the list holds exactly one path.
		assertEquals(1, exporter.sizeXmlFileArray());
		String path = exporter.getXmlFileArray();
		assertTrue(path, path.startsWith(app.getsSDCardPath2() + "/QSpeed/XML/") && path.endsWith("_web.xml"));
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();
		assertEquals("Message", root.getTagName());
		Element net = (Element) root.getElementsByTagName("NetInfo").item(0);
		assertEquals("Home5G", net.getAttribute("APNSSID"));
		assertEquals("12345", net.getAttribute("LteCi"));
		assertEquals("N/A", net.getAttribute("LtePci"));   // PCI above 512
		Element result = (Element) root.getElementsByTagName("TestResult").item(0);
		assertEquals("http://127.0.0.1/", result.getAttribute("PageURL"));
		assertEquals("-", result.getAttribute("Success"));

		// the upload list is saved and comes back in a new exporter
		xmlParsorExport next = new xmlParsorExport(app);
		next.loadXmlFileArray();
		assertEquals(path, next.getXmlFileArray());

		// started, the exporter sends the report to the data server and drops it from the list
		int port = LocalServers.freePort();
		File ftpRoot = Files.createTempDirectory("xml-ftp").toFile();
		// The FTP server and the data-server setting use the same port and credentials, so start()
		// logs in to this server.
		FtpServer ftp = LocalServers.ftp(port, ftpRoot, "xmluser", "xmlpass");
		try {
			LocalServers.dataServer(app, port, "xmluser", "xmlpass");
			app.setnWasAutoUpload(0);
			next.start();
			byte[] report = Files.readAllBytes(new File(path).toPath());
			File sent = new File(ftpRoot, new File(path).getName());
			// Polls up to 300 times 100 ms, 30 seconds, until the list is empty and the uploaded
			// copy is as long as the report.
			for (int i = 0; i < 300 && (next.sizeXmlFileArray() > 0 || sent.length() < report.length); i++) Thread.sleep(100);
			assertEquals(0, next.sizeXmlFileArray());
			assertArrayEquals(report, Files.readAllBytes(sent.toPath()));
		} finally {
			ftp.stop();
		}
		// A third exporter loading the saved list finds it empty, so the removal was saved as
		// well.
		xmlParsorExport after = new xmlParsorExport(app);
		after.loadXmlFileArray();
		assertEquals(0, after.sizeXmlFileArray());
	}
}
