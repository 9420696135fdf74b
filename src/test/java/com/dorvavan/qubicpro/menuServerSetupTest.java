/*
 * Drives the data-server settings fragment of the main activity through its list rows and dialogs,
 * then checks that the values reach the shared pool app, come back from the server plan after
 * being overwritten, and that the export button writes the log-message PDF and opens it. edit() is
 * the repeated step: click a row, type into the fragment's field, confirm with the positive
 * button.
 */
package com.dorvavan.qubicpro;

import static com.dorvavan.qubicpro.ProScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class menuServerSetupTest {

	/**
	 * Clicking the row opens its edit dialog; the value goes into the fragment's field s.et, and
	 * the positive button confirms it.
	 */
	private static void edit(menuServerSetup s, ListView lv, int row, String value) {
		lv.performItemClick(null, row, row);
		idle();
		s.et.setText(value);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void editsTheDataServerSavesItForTheNextStartAndExportsThePdf() throws Exception {
		globalDataPool app = app();
		// The ID set here is the text the fragment's tv_androidid must show after launchPro.
		app.setsANDROID_ID("a1b2c3d4");
		smartFDM a = launchPro();
		menu(a, 0);
		// Tag "8" is the tag this fragment is looked up by; if no fragment has it, the lookup is
		// null and isHidden() throws.
		menuServerSetup s = (menuServerSetup) a.getSupportFragmentManager().findFragmentByTag("8");
		assertFalse(s.isHidden());
		assertEquals("a1b2c3d4", ((TextView) s.getView().findViewById(R.id.tv_androidid)).getText().toString());

		ListView lv = s.getView().findViewById(android.R.id.list);
		// Rows 0 to 4 hold the IP, port, user, password and folder, as the checks on the pool
		// further down show.
		edit(s, lv, 0, "127.0.0.1");
		edit(s, lv, 1, "2121");
		// Row 1 is edited twice; after the empty edit the pool and the row must still read 2121.
		edit(s, lv, 1, "");   // an empty port keeps the one set
		edit(s, lv, 2, "logger");
		edit(s, lv, 3, "secret");
		edit(s, lv, 4, "up");
		// Row 5 opens a choice dialog; item 1 confirmed with OK is checked below as the
		// auto-upload flag 1.
		lv.performItemClick(null, 5, 5);
		idle();
		shadowOf(dialog()).clickOnItem(1);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The identity button turns identity mode on, shown by the toast ending in ON and by the
		// flag checked as 1.
		s.getView().findViewById(R.id.btn_identity).performClick();
		assertEquals("ID 모드 설정이 변경되었습니다. : ON", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

		assertEquals("127.0.0.1", app.getsDataServerIP());
		assertEquals(2121, app.getnDataServerPortNum());
		assertEquals("logger", app.getsDataServerUserID());
		assertEquals("secret", app.getsDataServerUserPass());
		assertEquals("up", app.getsDataServerFolder());
		assertEquals(1, app.getnAutoUploadModeFlag());
		assertEquals(1, app.getnIdentityModeFlag());
		// The row view built fresh from the adapter shows the stored port in R.id.rgb.
		assertEquals("2121", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.rgb)).getText().toString());

		// saved to the server plan (as the idle-logging switch does) and read back at the next start
		s.planSaveEx();
		idle();
		// The pool is overwritten with other values after the plan save, so only a read of the
		// saved plan can restore them.
		app.setsDataServerIP("x");
		app.setnDataServerPortNum(1);
		app.setsDataServerFolder("x");
		app.setnIdentityModeFlag(0);
		((viewRfInfoAct) a.getSupportFragmentManager().findFragmentByTag("12")).PlanFileRead();
		// PlanFileRead on the fragment tagged "12" must restore each overwritten value.
		assertEquals("127.0.0.1", app.getsDataServerIP());
		assertEquals(2121, app.getnDataServerPortNum());
		assertEquals("up", app.getsDataServerFolder());
		assertEquals(1, app.getnIdentityModeFlag());

		// export: the PDF is copied out, then opened with ACTION_VIEW
		s.getView().findViewById(R.id.btn_export).performClick();
		idle();
		assertEquals("로그 메시지 설명서(PDF)를 저장하시겠습니까?", text(R.id.dialog_message));   // Yes saves; opening is the next dialog's button
		// Yes copies the PDF into the QSpeed folder; its length is checked once the next dialog
		// has appeared.
		tap(R.id.bt_yes);
		File pdf = new File(app.getsSDCardPath2() + "/QSpeed/qspeed_log_message.pdf");
		String open = a.getString(R.string.config_pdf_btn_msg);
		// waitFor polls until a dialog whose cancel button carries the open label is shown, rather
		// than relying on one idle().
		assertTrue(waitFor(() -> shownWith(R.id.bt_cancel, open) != null));
		assertTrue(pdf.length() > 0);
		shownWith(R.id.bt_cancel, open).findViewById(R.id.bt_cancel).performClick();
		idle();
		// Opening must start ACTION_VIEW with type application/pdf and a content URI from the
		// app's file provider authority.
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals("com.example.qubic_copied_only_copied_java_with_xml.fileprovider", view.getData().getAuthority());
	}
}
