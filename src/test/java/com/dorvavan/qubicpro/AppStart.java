package com.dorvavan.qubicpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as its launcher does: SplashMainAct, the permission request answered as a user grants it, then smartFDM. */
public class AppStart {

	/** Address of a server on this machine for the public-IP lookup; nothing listens on port 9 unless a test starts one. */
	public static String publicIPCheckURL = "http://127.0.0.1:9/";

	public static ActivityController<smartFDM> launch() {
		// Storage is mounted, as on a device, so the app's files go to the host's external folder.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		// Runs never call the fixed lookup address that the code names.
		((globalDataPool) org.robolectric.RuntimeEnvironment.getApplication()).setsPublicIPCheckURL(publicIPCheckURL);
		((globalDataPool) org.robolectric.RuntimeEnvironment.getApplication()).setsOuterIPCheckURL(publicIPCheckURL);
		Robolectric.setupContentProvider(TedPermissionProvider.class, "com.dorvavan.qubicpro.tedpermissionprovider");
		ActivityController<SplashMainAct> splash = Robolectric.buildActivity(SplashMainAct.class).setup();

		Intent asked = shadowOf(splash.get()).getNextStartedActivity();
		if (asked != null && TedPermissionActivity.class.getName().equals(asked.getComponent().getClassName())) {
			ActivityController<TedPermissionActivity> ask = Robolectric.buildActivity(TedPermissionActivity.class, asked).setup();
			String[] permissions = asked.getStringArrayExtra("permissions");
			shadowOf(splash.get().getApplication()).grantPermissions(permissions);
			int[] results = new int[permissions.length];
			java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
			ask.get().onRequestPermissionsResult(10, permissions, results);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

		Intent main = shadowOf(splash.get()).getNextStartedActivity();
		return Robolectric.buildActivity(smartFDM.class, main).setup();
	}

	public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(cls, i).setup();
	}
}
