package com.dorvavan.qubicpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.apache.ftpserver.FtpServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The pro menu's screens, reached as a user does with nAppVersion set to 1 by the test. */
public class ProScreens {

	public static globalDataPool app() {
		return (globalDataPool) RuntimeEnvironment.getApplication();
	}

	/** The device's shared storage is there, as on a phone (Robolectric's default is "unmounted"). */
	public static void mounted() {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		// FileProvider keeps each authority's roots in a static map, which outlives a test's files directory
		try {
			java.lang.reflect.Field f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
			f.setAccessible(true);
			((java.util.Map<?, ?>) f.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the app with the pro menu (nAppVersion 1). */
	public static smartFDM launchPro() {
		return startPro().get();
	}

	/** As launchPro, and hands on the controller that pauses and resumes the app. */
	public static ActivityController<smartFDM> startPro() {
		mounted();
		app().setnAppVersion(1);
		return AppStart.launch();
	}

	/** Opens the menu tab and taps row n of the pro list (config_menu). */
	public static void menu(smartFDM a, int n) {
		a.findViewById(R.id.bt_tab_menu5).performClick();
		idle();
		ListView list = a.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.menuList);
		list.performItemClick(null, n, n);
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	public static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps the view id in the latest dialog. */
	public static void tap(int id) {
		View v = dialog().findViewById(id);
		v.performClick();
		idle();
	}

	/**
	 * An explorer's job on its first listed file: e-mailed (ACTION_SEND with a content URI), uploaded to the
	 * data server at 127.0.0.1 under folder (the screen reporting doneMsg), then deleted. Returns the uploaded copy.
	 */
	public static File listSendUploadDelete(smartFDM a, Fragment f, int listId, File root, String folder, int doneMsg) throws Exception {
		ListView lv = f.getView().findViewById(listId);
		org.junit.Assert.assertEquals(1, lv.getAdapter().getCount());
		File file = new File(((java.util.List<?>) lv.getAdapter().getItem(0)).get(2).toString());

		lv.performItemClick(null, 0, 0);
		idle();
		tap(R.id.bt_cancel);
		Intent mail = shadowOf(a).getNextStartedActivity();
		org.junit.Assert.assertEquals(Intent.ACTION_SEND, mail.getAction());
		org.junit.Assert.assertEquals("content", ((android.net.Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

		int port = LocalServers.freePort();
		FtpServer ftp = LocalServers.ftp(port, root, "logger", "secret");
		File up = new File(root, folder + "/" + file.getName());
		try {
			LocalServers.dataServer(app(), port, "logger", "secret");
			lv.performItemClick(null, 0, 0);
			idle();
			tap(R.id.bt_optional);
			String done = a.getString(doneMsg);
			org.junit.Assert.assertTrue(text(R.id.dialog_message), waitFor(() -> done.equals(text(R.id.dialog_message))));
			org.junit.Assert.assertEquals(file.length(), up.length());
		} finally {
			ftp.stop();
		}

		lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn_delete).performClick();
		idle();
		tap(R.id.bt_yes);
		org.junit.Assert.assertTrue(waitFor(() -> lv.getAdapter().getCount() == 0));
		org.junit.Assert.assertFalse(file.exists());
		return up;
	}

	/** The text of view id in the latest dialog, or "" when it has none. */
	public static String text(int id) {
		View v = dialog() == null ? null : dialog().findViewById(id);
		return v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : "";
	}

	/** The shown dialog whose view id reads text (the app posts some dialogs from two threads, in either order). */
	public static android.app.Dialog shownWith(int id, String text) {
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			View v = d.findViewById(id);
			if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return d;
		}
		return null;
	}

	/** Idles the main looper until cond holds, for up to 20 s. */
	public static boolean waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			idle();
			if (cond.getAsBoolean()) return true;
			Thread.sleep(100);
		}
		return cond.getAsBoolean();
	}
}
