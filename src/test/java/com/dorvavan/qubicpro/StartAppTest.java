/*
 * Robolectric tests of how the app starts and what its main screen does. They cover the first-run
 * agreement, the splash screen's permission request and delay, the tabs and menu entries,
 * quitting, rotation, the frame CRC and the location dialog. The shown helper idles the main
 * looper and asserts that exactly one fragment, found by its tag, is visible with the app header.
 * The assertQuit helper checks the three effects of the quit entry.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	/**
	 * Runs the tasks already queued on the main looper without moving its clock.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The fragment under tag n is the one shown, with the app's header name. */
	static Fragment shown(smartFDM main, int n) {
		// Fragment transactions are posted, so the queue must drain before visibility is checked.
		idle();
		Fragment f = main.getSupportFragmentManager().findFragmentByTag(Integer.toString(n));
		assertNotNull("screen " + n, f);
		assertTrue("screen " + n + " shown", f.isVisible());
		for (Fragment other : main.getSupportFragmentManager().getFragments()) {
			if (other != f) assertFalse("only screen " + n + " shown", other.isVisible());
		}
		TextView name = f.getView().findViewById(R.id.utv_view_name);
		// Every screen's header must read the first entry of free_or_pro_app_name.
		assertEquals(main.getResources().getStringArray(R.array.free_or_pro_app_name)[0], name.getText().toString());
		return f;
	}

	@Test
	public void firstRunAsksForAgreementAndALaterStartDoesNot() {
		// Gives the device a known id so the stored "Key" can be compared later.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		smartFDM main = AppStart.launch().get();

		// Robolectric only records started activities, so the agreement screen is built by hand
		// from the recorded intent.
		Intent agree = shadowOf(main).getNextStartedActivity();
		assertEquals(AgreeMainAct.class.getName(), agree.getComponent().getClassName());
		AgreeMainAct screen = Robolectric.buildActivity(AgreeMainAct.class, agree).setup().get();
		assertTrue(((EditText) screen.findViewById(R.id.editText_agree2)).getText().length() > 0);
		// OK with the box unticked shows the notice and stores nothing
		screen.findViewById(R.id.button_ok).performClick();
		// With the box unticked, OK leaves the screen open and shows the agree_allitems notice.
		assertFalse(screen.isFinishing());
		assertEquals(screen.getString(R.string.agree_allitems), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(0, main.getSharedPreferences("ParameterAgree", 0).getInt("Agree", 0));
		((CheckBox) screen.findViewById(R.id.checkBox_agree2)).setChecked(true);
		screen.findViewById(R.id.button_ok).performClick();
		assertTrue(screen.isFinishing());
		SharedPreferences prefs = main.getSharedPreferences("ParameterAgree", 0);
		// Only a ticked OK stores Agree = 1 together with the device id.
		assertEquals(1, prefs.getInt("Agree", 0));
		assertEquals("a1b2c3d4", prefs.getString("Key", ""));

		// services and the FTP test tab
		assertEquals(NotiKillService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
		// The two services are expected in this order: NotiKillService first, then
		// abMonitorService.
		assertEquals(abMonitorService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
		assertTrue(shown(main, 0) instanceof callTestFTPAct);
		assertTrue(main.findViewById(R.id.bt_tab_menu1).isSelected());

		((globalDataPool) main.getApplication()).setsANDROID_ID("");
		smartFDM again = AppStart.launch().get();
		// Drains every activity the second start asked for; none may be the agreement screen.
		for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
			assertFalse(next.getComponent() != null && AgreeMainAct.class.getName().equals(next.getComponent().getClassName()));
		}
		// The cleared id is filled again from what the first run stored.
		assertEquals("a1b2c3d4", ((globalDataPool) again.getApplication()).getsANDROID_ID());
	}

	@Test
	public void splashPausedBeforeTheDelayStillOpensTheMainScreen() {
		// Registers the permission library's provider under its authority so the splash can
		// request permissions.
		Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class, "com.dorvavan.qubicpro.tedpermissionprovider");
		org.robolectric.android.controller.ActivityController<SplashMainAct> splash = Robolectric.buildActivity(SplashMainAct.class).setup();
		Intent asked = shadowOf(splash.get()).getNextStartedActivity();
		String[] p = asked.getStringArrayExtra("permissions");
		shadowOf(splash.get().getApplication()).grantPermissions(p);
		int[] r = new int[p.length];
		java.util.Arrays.fill(r, android.content.pm.PackageManager.PERMISSION_GRANTED);
		// Grants every requested permission and delivers the result to the permission screen with
		// request code 10.
		Robolectric.buildActivity(com.gun0912.tedpermission.TedPermissionActivity.class, asked).setup().get().onRequestPermissionsResult(10, p, r);
		idle();
		// the user leaves within the 1 s delay and comes back
		splash.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		splash.resume();
		// 500 ms paused plus 1000 ms resumed passes the 1 s delay, so the main screen must still
		// start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(smartFDM.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsAndFreeMenuEntriesShowTheirScreens() {
		smartFDM main = AppStart.launch().get();
		int[] tabs = {R.id.bt_tab_menu1, R.id.bt_tab_menu2, R.id.bt_tab_menu3, R.id.bt_tab_menu4, R.id.bt_tab_menu5};
		// Parallel to tabs: tab i shows screens[i] under tag i.
		Class<?>[] screens = {callTestFTPAct.class, viewNetworkInfoAct.class, statistics_report.class, statistics_monitor.class, menu_setup.class};
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			assertEquals(screens[i], shown(main, i).getClass());
			assertTrue(main.findViewById(tabs[i]).isSelected());
		}

		// free list: Setting, SS test, HTTP, Ping, About
		ListView menu = shown(main, 4).getView().findViewById(R.id.menuList);
		assertEquals(6, menu.getCount());
		// Tags of the first four menu entries, parallel to entries.
		int[] tags = {10, 12, 14, 16};
		Class<?>[] entries = {menuWasServerSetup.class, viewRfInfoAct.class, callTestHTTPAct.class, callTestPingAct.class};
		for (int i = 0; i < tags.length; i++) {
			// Each entry replaces the menu screen, so the menu tab is reopened before the next
			// tap.
			main.findViewById(R.id.bt_tab_menu5).performClick();
			idle();
			menu.performItemClick(null, i, i);
			assertEquals(entries[i], shown(main, tags[i]).getClass());
		}
		main.findViewById(R.id.bt_tab_menu5).performClick();
		idle();
		menu.performItemClick(null, 4, 4);
		idle();
		AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		TextView msg = about.findViewById(R.id.about_msg);
		// The About text must start with the version line and have a typeface set.
		assertTrue(msg.getText().toString().startsWith("    Version : "));
		assertNotNull(msg.getTypeface());

		// the last entry, "종료"
		menu.performItemClick(null, 5, 5);
		assertQuit(main);
	}

	@Test
	public void proMenuQuitEntryQuitsTheApp() {
		smartFDM main = ProScreens.launchPro();
		// In the pro list, row 10 is the quit entry.
		ProScreens.menu(main, 10);
		assertQuit(main);
	}

	/** As menu_setup.chkGpsOffService2 quits: the task moved back, abMonitorService stopped, the process killed. */
	static void assertQuit(smartFDM main) {
		assertTrue(shadowOf(main).isTaskMovedToBack());
		assertEquals(abMonitorService.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void turningTheDeviceRebuildsTheMainScreenAndKeepsTheAppRunning() {
		org.robolectric.android.controller.ActivityController<smartFDM> c = AppStart.launch();
		smartFDM before = c.get();
		android.content.res.Configuration turned = new android.content.res.Configuration(before.getResources().getConfiguration());
		turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
		// A new activity instance after the change shows that the screen was rebuilt rather than
		// kept.
		c.configurationChange(turned);
		assertNotSame(before, c.get());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void frameCrcGivesTheStandardCheckValue() {
		globalDataPool app = (globalDataPool) RuntimeEnvironment.getApplication();
		short crc = general.CRC_SEED;
		// Feeds each byte of the standard check string, starting from CRC_SEED.
		for (byte b : "123456789".getBytes()) crc = app.CalcCRC16(crc, b);
		// the 0x7E/0x7D framing sends the complement; its check value for "123456789" is 0x906E
		assertEquals(0x906E, ~crc & 0xFFFF);
	}

	@Test
	public void gpsOffShowsTheLocationDialogAndTwoBackPressesFinish() {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// Both location providers are off.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		smartFDM main = AppStart.launch().get();
		// The location dialog is looked for only after 2.1 s of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		AlertDialog gps = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertNotNull(gps);
		assertEquals(main.getString(R.string.location_check_gn_msg), shadowOf(gps).getMessage().toString());

		main.getOnBackPressedDispatcher().onBackPressed();
		assertFalse(main.isFinishing());
		// The first back press leaves the activity running; only the second one finishes it.
		main.getOnBackPressedDispatcher().onBackPressed();
		assertTrue(main.isFinishing());
	}
}
