/*
 * Shows a splash screen, picks the logo from the application's version value and displays the
 * package version name. It then requests runtime permissions through TedPermission. Once they are
 * granted it opens smartFDM after one second, and a denial ends the process. permissionsGranted is
 * shared between the permission listener and onResume. onPause cancels the pending switch and
 * onResume posts it again, so the main screen is not opened while the splash is in the background.
 */
package com.dorvavan.qubicpro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.List;

public class SplashMainAct extends Activity {
	private final static String TAG = SplashMainAct.class.getSimpleName();
	globalDataPool application;

	ImageView m_ivSplash;

	Handler handler = new Handler(); // 핸들러를 통한 jobf처리.
	private boolean permissionsGranted = false;
	/**
	 * Starts the main activity and finishes the splash, so Back from the main screen does not
	 * return here.
	 */
	Runnable showMainRunnable = new Runnable() {
		@Override
		public void run() {
			Intent intent = new Intent(getApplicationContext(), smartFDM.class); //현재의 화면에서 다음 넘어갈 화면을 지정.
			startActivity(intent); //다음화면으로 넘어간다.
			finish(); // 불필요한 액티비티 종료.
		}
	};

	PermissionListener permissionListener = new PermissionListener() {
		@Override
		public void onPermissionGranted() {
			// Set before posting so that a later onResume knows it may post the switch again after
			// onPause removed it.
			permissionsGranted = true;
			handler.postDelayed(showMainRunnable, 1000);
		}
		@Override
		public void onPermissionDenied(List<String> deniedPermissions) {
			Log.d(TAG, "onPermissionDenied 거부된 앱 권한 : " );
			// Denial ends the whole process, not just this activity, so no part of the app runs
			// without the permissions.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	};

	TextView		m_versionDate		= null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_splash);
		Log.i("SPLASH", "oncreate!!!!");
		
		application = (globalDataPool)getApplication();
		m_ivSplash = (ImageView)findViewById(R.id.iv_pharos);

		// A version value of 0 shows the standard logo; any other value shows the pro logo.
		if (application.getnAppVersion() == 0){
			m_ivSplash.setImageResource(R.drawable.ic_pharos);
		}else{
			m_ivSplash.setImageResource(R.drawable.ic_pharos_pro);
		}

		//////////////////////********  Version Code Date  ************************************////////////////////////////////////////////
		m_versionDate = (TextView)findViewById(R.id.apk_ver_date);
		PackageInfo i = null;
		String tmpVersion = null;
		try {
			i = getPackageManager().getPackageInfo(getPackageName(), 0);
			// The version name is also kept in the application object so other screens can read
			// it.
			application.setSDM_VERSION(i.versionName);
			tmpVersion = "Version : " + i.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.d(TAG, "onCreate Exception: " + e);
			// Fallback label used when the package's own info cannot be read.
			tmpVersion = "Version : test..";
		}

		m_versionDate.setText(tmpVersion);
		// From Android 13 (TIRAMISU), where READ_MEDIA_IMAGES exists, the larger set with media
		// and location is requested; older versions ask for WRITE_EXTERNAL_STORAGE instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			TedPermission.create()
					.setPermissionListener(permissionListener)
					.setDeniedMessage("If you reject permission, you can not use this app.\n\nPlease turn on permissions at [Setting] > [Permission].")
					.setPermissions(
							Manifest.permission.READ_PHONE_STATE,
							Manifest.permission.ACCESS_NETWORK_STATE,
							Manifest.permission.INTERNET,
							Manifest.permission.READ_PHONE_NUMBERS,
							Manifest.permission.READ_MEDIA_IMAGES,
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.ACCESS_COARSE_LOCATION
					)
					.check();
		}
		else{
			TedPermission.create()
					.setPermissionListener(permissionListener)
					.setDeniedMessage("If you reject permission, you can not use this app.\n\nPlease turn on permissions at [Setting] > [Permission].")
					.setPermissions(
							Manifest.permission.READ_PHONE_STATE,
							Manifest.permission.ACCESS_NETWORK_STATE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					)
					.check();
		}


	}
	
	@Override
    public void onPause() {
		Log.i("Tel", "............SplashMainAct onPause ......." );
		super.onPause(); // 다른 액티비티 화면으로 넘어갈 경우, 핸들러에서 예약작업 삭제.
		// onResume posts it again once permissions have been granted.
		handler.removeCallbacks(showMainRunnable);
	}
	
	@Override
    public void onResume() {
		Log.i("Tel", "..............SplashMainAct onResume ......." );
		super.onResume();
		if (permissionsGranted) {
			// Removing first keeps at most one pending switch, whether it was posted by the grant
			// callback or by an earlier resume.
			handler.removeCallbacks(showMainRunnable);
			handler.postDelayed(showMainRunnable, 1000);
		}

	}
	

	
}
