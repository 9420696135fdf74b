/*
 * Tests QIPParser.Parse on frames built by frame() and ipv4(). Each frame is a little-endian
 * 20-byte header with the 0x11EB code, a TX flag and a last-fragment flag, followed by a minimal
 * IPv4 header in network order. The first test checks the one-line summary for a TX frame and an
 * RX frame. The second checks that fragments collect in the composing buffer until a frame marked
 * last arrives. It also checks the codes returned for a wrong frame code, an oversize packet and a
 * 3-byte input.
 */
package com.dorvavan.qethernetparser;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

public class QIPParserTest {

	/** One 0x11EB frame: 20 header bytes, then the IP packet; nPacketLength - 20 bytes of it are copied. */
	static byte[] frame(boolean tx, boolean last, byte[] ip) {
		ByteBuffer b = ByteBuffer.allocate(20 + ip.length).order(ByteOrder.LITTLE_ENDIAN);
		// Layout: bytes 0-1 zero, 2-3 the code, 4-11 a long, 12-14 padding, 15 flags with 0x40 for
		// TX, 16-17 zero, 18-19 with 0x8000 for the last fragment.
		b.putShort((short) 0).putShort((short) 0x11EB).putLong(0L).put(new byte[3]);
		b.put((byte) (tx ? 0x40 : 0)).putShort((short) 0).putShort((short) (last ? 0x8000 : 0));
		b.put(ip);
		return b.array();
	}

	static byte[] ipv4(int protocol, int tos, byte[] src, byte[] dst) {
		ByteBuffer b = ByteBuffer.allocate(20);
		// 0x45 is version 4 with a 5-word header, and 20 is the total length. Protocol sits at
		// byte 9 and the addresses at 12-19. ByteBuffer's default big-endian order keeps the
		// header in network order.
		b.put((byte) 0x45).put((byte) tos).putShort((short) 20).putInt(0).put((byte) 64).put((byte) protocol).putShort((short) 0);
		b.put(src).put(dst);
		return b.array();
	}

	@Test
	public void parsesAnIpv4FrameIntoItsShortResult() {
		QIPParser parser = new QIPParser();
		// Protocol 6 is printed as TCP, 17 as UDP and 1 as ICMP; tos 0x10 is printed as "0x10".
		byte[] f = frame(true, true, ipv4(6, 0x10, new byte[] {(byte) 192, 0, 2, 1}, new byte[] {(byte) 198, 51, 100, 7}));

		assertEquals(QIPParser.ReturnValues.Q1PR_SUCCESS, parser.Parse(f, f.length));
		assertEquals(" ( TX ) 192.0.2.1 -> 198.51.100.7,    Protocol : TCP,    Service Type : 0x10.",
				parser.GetShortResultStorage().ToString());
		assertEquals(0, parser.GetComposingBufferSize());

		f = frame(false, true, ipv4(17, 0, new byte[] {(byte) 198, 51, 100, 7}, new byte[] {(byte) 192, 0, 2, 1}));
		assertEquals(QIPParser.ReturnValues.Q1PR_SUCCESS, parser.Parse(f, f.length));
		// For RX, the source address still comes first; only the arrow turns round.
		assertEquals(" ( RX ) 198.51.100.7 <- 192.0.2.1,    Protocol : UDP,    Service Type : 0x00.",
				parser.GetShortResultStorage().ToString());
		assertEquals(1, parser.GetShortResultStorage()._nFrameNumber);
	}

	@Test
	public void keepsFragmentsUntilTheLastAndRejectsOtherFrames() {
		QIPParser parser = new QIPParser();
		byte[] ip = ipv4(1, 0, new byte[] {10, 1, 2, 3}, new byte[] {10, 3, 2, 1});
		// The first 12 IP bytes go into a frame not marked last, so 12 bytes are held; the other 8
		// bytes complete the packet.
		byte[] first = frame(true, false, Arrays.copyOfRange(ip, 0, 12));
		assertEquals(QIPParser.ReturnValues.Q1PR_NEED_MORE_PACKET, parser.Parse(first, first.length));
		assertEquals(12, parser.GetComposingBufferSize());
		byte[] last = frame(true, true, Arrays.copyOfRange(ip, 12, 20));
		assertEquals(QIPParser.ReturnValues.Q1PR_SUCCESS, parser.Parse(last, last.length));
		assertEquals(" ( TX ) 10.1.2.3 -> 10.3.2.1,    Protocol : ICMP,    Service Type : 0x00.",
				parser.GetShortResultStorage().ToString());

		assertEquals(QIPParser.ReturnValues.Q1PR_NEED_MORE_PACKET, parser.Parse(first, first.length));

		byte[] other = first.clone();
		// Altering byte 2 breaks the frame code; the frame is refused and the fragment held since
		// the reparse above is dropped.
		other[2] = 0x01;
		assertEquals(QIPParser.ReturnValues.Q1PR_NOT_11EB_PACKET, parser.Parse(other, other.length));
		assertEquals(0, parser.GetComposingBufferSize());

		// A 4100-byte payload is refused as too long, and a 3-byte input, shorter than the header,
		// fails.
		byte[] tooLong = frame(true, true, new byte[4100]);
		assertEquals(QIPParser.ReturnValues.Q1PR_PACKET_LENGTH_IS_TOO_LONG, parser.Parse(tooLong, tooLong.length));
		assertEquals(QIPParser.ReturnValues.Q1PR_FAIL, parser.Parse(new byte[3], 3));
	}
}
