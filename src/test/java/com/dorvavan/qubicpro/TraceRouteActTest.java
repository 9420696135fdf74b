/*
 * Runs the traceroute and DNS modes of the network-test fragment against the local machine. Each
 * test checks both the text shown in the result box and the history record saved afterwards. open
 * shows fragment 17 and types the target; each test then sets its options, presses start, and
 * polls the main looper while sleeping until the result text carries its done marker.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
/** Traceroute and DNS tests (tag 17), reached from smartFDM. */
public class TraceRouteActTest {

	private static TraceRouteAct open(smartFDM a, String address) {
		a.showFragmentbyNumber(17);
		// The fragment is only added once posted transactions run, so idling must come before the
		// tag lookup.
		shadowOf(Looper.getMainLooper()).idle();
		TraceRouteAct t = (TraceRouteAct) a.getSupportFragmentManager().findFragmentByTag("17");
		((EditText) t.getView().findViewById(R.id.editText1)).setText(address);
		return t;
	}

	@Test
	public void tracerouteToLoopbackShowsItsHopAndIsStored() throws Exception {
		ActivityController<smartFDM> c = AppStart.launch();
		globalDataPool app = (globalDataPool) c.get().getApplication();
		TraceRouteAct t = open(c.get(), "127.0.0.1");
		((EditText) t.getView().findViewById(R.id.edit_hops)).setText("3");
		((EditText) t.getView().findViewById(R.id.edit_time_out)).setText("1");
		// Three hops and a one-second timeout keep the run short, and loopback should answer at
		// hop 1.
		t.getView().findViewById(R.id.button2).performClick();

		EditText result = t.getView().findViewById(R.id.editText2);
		// At most 200 rounds of 100 ms. A timeout does not fail here; it shows up as the pattern
		// match failing below.
		for (int i = 0; i < 200 && !result.getText().toString().contains("Traceroute done"); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		String text = result.getText().toString();
		assertTrue(text, text.matches("(?s).*\\n\\s*1\\s+\\S*\\s*\\(?127\\.0\\.0\\.1\\)?.*Traceroute done"));
		// Index 0 of the history is read as the new record. Its first field is the type (5 here),
		// its third-from-last the target, and its last the full shown text.
		ArrayList<String> record = app.getArrayStatisticLiteData(0);
		assertEquals("5", record.get(0));
		assertEquals("127.0.0.1", record.get(record.size() - 3));
		assertEquals(text, record.get(record.size() - 1));
	}

	@Test
	public void dnsTestTimesLocalhost() throws InterruptedException {
		ActivityController<smartFDM> c = AppStart.launch();
		globalDataPool app = (globalDataPool) c.get().getApplication();
		TraceRouteAct t = open(c.get(), "localhost");
		((Spinner) t.getView().findViewById(R.id.combo_net_test_type)).setSelection(1);
		// Switching to DNS mode at position 1 must disable the hop field once the selection
		// callback has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(t.getView().findViewById(R.id.edit_hops).isEnabled());
		t.getView().findViewById(R.id.button2).performClick();
		// the lookup runs off the main thread and posts its text when done
		EditText result = t.getView().findViewById(R.id.editText2);
		// DNS gets half the traceroute budget: 100 rounds of 100 ms.
		for (int i = 0; i < 100 && !result.getText().toString().endsWith("DNS done"); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}

		String text = result.getText().toString();
		assertTrue(text, text.contains("Host Address: 127.0.0.1") && text.endsWith("DNS done"));
		ArrayList<String> record = app.getArrayStatisticLiteData(0);
		assertEquals("6", record.get(0));
		// A DNS record ends with its status, a non-negative elapsed time and the shown text.
		assertEquals("SUCCESS", record.get(record.size() - 3));
		assertTrue(Long.parseLong(record.get(record.size() - 2)) >= 0);
		assertEquals(text, record.get(record.size() - 1));
	}
}
