package com.dorvavan.qubicpro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;

import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.CellSignalStrengthWcdmaBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** Readings set on the telephony stand-in, and waits for the app's RF thread (one poll a second). */
class InfoScreens {

	static ShadowTelephonyManager tel(smartFDM a) {
		return shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE));
	}

	/** An LTE cell: RSRP -95, RSRQ -11, SNR 12, PCI 301, TAC 4660, CI 1234567, EARFCN 1350. */
	static void lte(smartFDM a) throws Exception {
		ShadowTelephonyManager tm = tel(a);
		tm.setNetworkOperator("45008");
		tm.setLine1Number("01012345678");
		tm.setDataState(TelephonyManager.DATA_CONNECTED);
		tm.setAllCellInfo(Arrays.<CellInfo>asList(CellInfoLteBuilder.newBuilder().setRegistered(true)
				.setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(1234567).setPci(301).setTac(4660).setEarfcn(1350).build()).build()));
		// the signal comes first, so the LTE rows never see a network without a reading
		tm.setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.<CellSignalStrength>singletonList(
				CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-11).setRssnr(12).setCqi(9).build())).build());
		tm.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		final RFParameters r = ((viewRfInfoAct) a.getSupportFragmentManager().findFragmentByTag("12")).RFPs;
		until(() -> r.nNetworkState == 13 && r.CI == 1234567 && "-95".equals(r.LTE_RSRP));
		run(1500);
	}

	/** A UMTS cell: RSCP -85, Ec/No -7, BER 99 (the listener follows the type of the last poll). */
	static void wcdma(smartFDM a, int ber) throws Exception {
		ShadowTelephonyManager tm = tel(a);
		tm.setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
		final viewRfInfoAct rf = (viewRfInfoAct) a.getSupportFragmentManager().findFragmentByTag("12");
		until(() -> rf.netTypeForWCDMA == 3 && rf.RFPs.nNetworkState == 3);
		tm.setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.<CellSignalStrength>singletonList(
				CellSignalStrengthWcdmaBuilder.newBuilder().setRscp(-85).setEcno(-7).setBer(ber).setRssi(-70).build())).build());
		until(() -> "-85".equals(rf.RFPs.W_RSCP));
		run(1500);
	}

	/** Runs the main looper until cond holds (at most 30 s: the threads poll in real time). */
	static void until(java.util.function.BooleanSupplier cond) throws Exception {
		for (int i = 0; i < 120 && !cond.getAsBoolean(); i++) {
			run(250);
		}
		org.junit.Assert.assertTrue(cond.getAsBoolean());
	}

	/** Lets real time pass for the background threads while the main looper runs. */
	static void run(long ms) throws Exception {
		for (long t = 0; t < ms; t += 250) {
			Thread.sleep(250);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
	}
}
