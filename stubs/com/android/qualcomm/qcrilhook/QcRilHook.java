/*
 * Stand-in for the vendor QCRIL OEM hook (a device/vendor API of Qualcomm handsets, served by no
 * registry). It keeps the calls com.android.kttech.kttechprotocoldata.KTTechProtocolData makes.
 * A host without the radio interface layer answers every request with an exception, which the
 * caller turns into its IOException.
 */
package com.android.qualcomm.qcrilhook;

import android.os.AsyncResult;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class QcRilHook {

	public QcRilHook() {
	}

	/** Sends an OEM hook request; the reply's result holds the modem's bytes. */
	public AsyncResult sendQcRilHookMsg(int requestId, byte[] request) {
		return new AsyncResult(request, null, new IOException("no QCRIL OEM hook on this device"));
	}

	/** Sends an OEM hook request whose data is one int (the item asked for). */
	public AsyncResult sendQcRilHookMsg(int requestId, int request) {
		byte[] bytes = new byte[4];
		createBufferWithNativeByteOrder(bytes).putInt(request);
		return sendQcRilHookMsg(requestId, bytes);
	}

	/** Wraps the bytes for reading and writing in the device's native byte order. */
	public ByteBuffer createBufferWithNativeByteOrder(byte[] bytes) {
		ByteBuffer buf = ByteBuffer.wrap(bytes);
		buf.order(ByteOrder.nativeOrder());
		return buf;
	}
}
