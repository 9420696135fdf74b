package com.dorvavan.qubicpro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher under Robolectric and prints where it lands (README: "Start the app"). */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void start() {
		smartFDM main = AppStart.launch().get();
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f.isVisible()) {
				TextView name = f.getView().findViewById(R.id.utv_view_name);
				System.out.println("Landed on activity " + main.getClass().getName() + ", screen " + f.getClass().getSimpleName()
						+ " (tag " + f.getTag() + ", header \"" + name.getText() + "\")");
			}
		}
	}
}
