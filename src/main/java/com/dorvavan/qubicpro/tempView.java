/*
 * Activity that only shows the about_view layout; it has no other behaviour or state.
 */
package com.dorvavan.qubicpro;

import android.app.Activity;
import android.os.Bundle;

public class tempView extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.about_view);
	}
}
