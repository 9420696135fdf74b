/*
 * Checks two information screens under Robolectric: the system-info fragment (tag 11) with its
 * per-app traffic list, and the TCP statistics activity. Shown values are compared with Build
 * fields, a fake installed package and the host's /proc/self/net/snmp counters. Waiting goes
 * through InfoScreens.run and InfoScreens.until.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.FileReader;

@RunWith(RobolectricTestRunner.class)
public class SystemScreensTest {

	@Test
	public void systemInfoAndAppTrafficRows() throws Exception {
		// A fake package with a known label, uid and no system flags is installed in the shadow
		// package manager, giving the traffic list an entry the test can find by its label Reader.
		PackageInfo pi = new PackageInfo();
		pi.packageName = "com.example.reader";
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = pi.packageName;
		pi.applicationInfo.nonLocalizedLabel = "Reader";
		pi.applicationInfo.uid = 10123;
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);

		smartFDM a = AppStart.launch().get();
		globalDataPool app = (globalDataPool) a.getApplication();
		a.showFragmentbyNumber(11);
		InfoScreens.run(250);
		final viewSystemInfo si = (viewSystemInfo) a.getSupportFragmentManager().findFragmentByTag("11");
		// Row 1 starts out as a single space and is filled in later, so the wait ends once it
		// changes.
		InfoScreens.until(() -> !" ".equals(si.PlanItemlist.get(1).get("ItemValue")));
		assertEquals(app.getSDM_VERSION(), si.PlanItemlist.get(0).get("ItemValue"));
		assertEquals(Build.VERSION.RELEASE, si.PlanItemlist.get(1).get("ItemValue"));
		assertEquals(Build.ID, si.PlanItemlist.get(4).get("ItemValue"));

		// per-app traffic (no tab opens it): the non-system apps with their traffic in Kb
		appMonitorAct am = new appMonitorAct();
		// commitNow attaches the fragment synchronously, so its views exist before run advances
		// its loading.
		a.getSupportFragmentManager().beginTransaction().add(R.id.container, am, "appMonitor").commitNow();
		InfoScreens.run(250);
		boolean found = false;
		for (AppList l : am.appList) {
			found |= "Reader".equals(l.appName);
		}
		assertTrue(found);
		ListView lv = am.ll_statistic;
		// Only row 0 is checked, so the Kb suffix must hold for whichever app is listed first.
		android.view.View row = lv.getAdapter().getView(0, null, lv);
		assertTrue(((TextView) row.findViewById(R.id.app_value05)).getText().toString().endsWith("Kb"));
	}

	@Test
	public void tcpStatisticsReadTheKernelCounters() throws Exception {
		ActivityController<viewTcpStaticInfoAct> c = Robolectric.buildActivity(viewTcpStaticInfoAct.class).setup();
		final viewTcpStaticInfoAct t = c.get();
		InfoScreens.until(() -> "0 Kbps".equals(t.PlanItemlist.get(1).get("ItemValue")));
		assertEquals("0 Kbps", t.PlanItemlist.get(1).get("ItemValue")); // first sample: baseline only
		assertEquals("0 Kbps", t.PlanItemlist.get(4).get("ItemValue"));
		// the Tcp value line of /proc/self/net/snmp: RtoAlgorithm RtoMin RtoMax ...
		String[] tcp = null;
		try (BufferedReader in = new BufferedReader(new FileReader("/proc/self/net/snmp"))) {
			for (String s; (s = in.readLine()) != null; ) {
				// Tcp lines come in pairs, and the one naming RtoAlgorithm is the header, so it is
				// skipped. The values are split on runs of spaces. If no value line exists, tcp
				// stays null and the assertions below throw.
				if (s.startsWith("Tcp:") && !s.contains("RtoAlgorithm")) tcp = s.substring(4).trim().split(" +");
			}
		}
		globalDataPool app = (globalDataPool) t.getApplication();
		// Indexes 1 and 2 are compared directly, so the app's stored counters must keep the same
		// 0-based order as the kernel line.
		assertEquals(tcp[1], app.getsTcpdata(1));
		assertEquals(tcp[2], app.getsTcpdata(2));
	}
}
