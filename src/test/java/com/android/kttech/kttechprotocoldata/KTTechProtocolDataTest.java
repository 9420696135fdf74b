/*
 * Tests KTTechProtocolData against a fake OEM hook. Modem records the id and bytes of each
 * sendQcRilHookMsg call and answers with a preset reply. on() writes that fake into the
 * mQcRilOemHook field by reflection. Replies and requests are read and written in native byte
 * order, matching the order the class is expected to use.
 */
package com.android.kttech.kttechprotocoldata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.AsyncResult;

import com.android.qualcomm.qcrilhook.QcRilHook;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KTTechProtocolDataTest {

	/** An OEM hook that answers every request with the given reply and keeps the last request. */
	static class Modem extends QcRilHook {
		byte[] reply;
		int lastId;
		byte[] lastRequest;

		@Override
		public AsyncResult sendQcRilHookMsg(int requestId, byte[] request) {
			lastId = requestId;
			lastRequest = request;
			// The reply is passed as the AsyncResult result with a null exception, so every call
			// looks successful.
			return new AsyncResult(request, reply, null);
		}
	}

	static KTTechProtocolData on(Modem modem) throws Exception {
		KTTechProtocolData data = new KTTechProtocolData();
		Field f = KTTechProtocolData.class.getDeclaredField("mQcRilOemHook");
		f.setAccessible(true);
		f.set(data, modem);
		return data;
	}

	static ByteBuffer nativeOrder(byte[] b) {
		return ByteBuffer.wrap(b).order(ByteOrder.nativeOrder());
	}

	@Test
	public void theWcdmaReplyIsReadFieldByField() throws Exception {
		Modem modem = new Modem();
		// 35 bytes is a 4-byte cell id, then 12 shorts (24 bytes), then 7 single bytes.
		modem.reply = new byte[35];
		ByteBuffer b = nativeOrder(modem.reply);
		b.putInt(0x0ABCDEF);
		// The shorts are 10, 20, ..., 120, so band is 10, chan 20, the fourth (rssi) 40 and the
		// twelfth (hsdpa_status) 120.
		for (short s = 1; s <= 12; s++) b.putShort((short) (s * 10));   // band, chan, ... hsdpa_status
		// The third of these bytes is expected as freezone_ms_state, and the last three as
		// lsa_identity.
		b.put(new byte[] {1, 0, 2, 1, 'K', 'T', 'F'});
		KTTechProtocolData data = on(modem);

		IKTTechProtocolData.WCDMA_AS_Info info = data.getWCDMAASInfo();

		// The getter is expected to send request id 0x807D0, with item 0 as the first int of the
		// request.
		assertEquals(0x807D0, modem.lastId);
		assertEquals(0, nativeOrder(modem.lastRequest).getInt());   // item 0: WCDMA AS info
		assertEquals(0x0ABCDEF, info.cell_id);
		assertEquals(10, info.rf_curr_band);
		assertEquals(20, info.rf_chan);
		assertEquals(40, info.rssi);
		assertEquals(120, info.hsdpa_status);
		assertEquals(2, info.freezone_ms_state);
		assertArrayEquals(new byte[] {'K', 'T', 'F'}, info.lsa_identity);

		// a reply one byte short is refused
		modem.reply = new byte[34];
		try {
			data.getWCDMAASInfo();
			fail();
		} catch (IOException expected) {
		}
	}

	@Test
	public void aSetterSendsItemLengthAndData() throws Exception {
		Modem modem = new Modem();
		on(modem).set_Test_channel_Info(10713, (byte) 1);

		assertEquals(0x807D1, modem.lastId);
		ByteBuffer b = nativeOrder(modem.lastRequest);
		// 13 bytes is the item int 8, the length int 5, then the data: the int channel 10713 and
		// the byte 1, so 4 + 4 + 4 + 1; the length 5 counts only the data.
		assertEquals(13, modem.lastRequest.length);
		assertEquals(8, b.getInt());
		assertEquals(5, b.getInt());
		assertEquals(10713, b.getInt());
		assertEquals(1, b.get());
	}
}
