/*
 * Checks the test-sound setting on the free menu's Setting fragment, tagged "10". Choosing the
 * other option and confirming with OK stores it in the pool, the row shows the matching label from
 * R.array.auto_upload1, the choice survives a tab switch, and Cancel leaves it unchanged.
 */
package com.dorvavan.qubicpro;

import static com.dorvavan.qubicpro.ProScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class menuWasServerSetupTest {

	/**
	 * Builds row 0's view fresh from the adapter, so its R.id.rgb label shows the value stored
	 * now.
	 */
	private static String shown(smartFDM a) {
		ListView lv = a.getSupportFragmentManager().findFragmentByTag("10").getView().findViewById(android.R.id.list);
		return ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.rgb)).getText().toString();
	}

	@Test
	public void theChosenSoundSettingIsKeptAndShownAgain() {
		smartFDM a = AppStart.launch().get();
		String[] choices = a.getResources().getStringArray(R.array.auto_upload1);
		menu(a, 0);   // free menu: Setting
		assertEquals(choices[app().getnTestSound()], shown(a));

		ListView lv = a.getSupportFragmentManager().findFragmentByTag("10").getView().findViewById(android.R.id.list);
		lv.performItemClick(null, 0, 0);
		idle();
		// 1 minus the value swaps 0 and 1, so this picks the other of two choices.
		int other = 1 - app().getnTestSound();
		shadowOf(dialog()).clickOnItem(other);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(other, app().getnTestSound());

		// away to another tab and back: the setting stays
		a.findViewById(R.id.bt_tab_menu2).performClick();
		idle();
		// Coming back through the menu must show the same stored choice.
		menu(a, 0);
		assertEquals(other, app().getnTestSound());
		assertEquals(choices[other], shown(a));

		// Cancel leaves it as it is
		lv.performItemClick(null, 0, 0);
		idle();
		// The other item is picked but the negative button is pressed, so the value must still be
		// other.
		shadowOf(dialog()).clickOnItem(1 - other);
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(other, app().getnTestSound());
	}
}
