package com.dorvavan.qubicpro;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock as the device has it for worker threads: SystemClock.sleep() on a thread other than
 * the main one waits in real time, as on a phone. Robolectric's own sleep only moves its clock, so
 * the app's worker loops (AutoCallThread_VOD, the call checkers) would spin and flood the main
 * looper. On the main thread sleep moves the clock as before; everything else is Robolectric's.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class WorkerSleepClock extends ShadowPausedSystemClock {

	@Implementation
	protected static void sleep(long ms) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			ShadowPausedSystemClock.sleep(ms);
			return;
		}
		// Like the device: waits the whole time, keeping an interrupt for afterwards.
		long end = System.currentTimeMillis() + ms;
		boolean interrupted = false;
		long left;
		while ((left = end - System.currentTimeMillis()) > 0) {
			try {
				Thread.sleep(left);
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}
}
