/*
 * Checks ParserExport's binary messages and persistence. A ping history row becomes the common
 * 0xD3E0 message and the ping 0xD3E4 message, which are read back little-endian as a total length,
 * an id, header fields, then length-prefixed MS949 strings. Rows and queued file paths saved by
 * one parser are loaded again by a new parser on the same application.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParserExportTest {
	static final long TIME = 1700000000123L;

	/** A ping result row: the 41 columns addHistory(4, TIME) gives, then the ping columns. */
	static ArrayList<String> pingRow() {
		ArrayList<String> row = new ArrayList<String>();
		for (int i = 0; i < 41; i++) row.add("c" + i);
		// Column 0 holds test kind 4, column 7 non-ASCII text for the MS949 encoding, and column 8
		// the time in milliseconds.
		row.set(0, "4");
		row.set(7, "서울");
		row.set(8, Long.toString(TIME));
		row.addAll(Arrays.asList("127.0.0.1", "4", "1000", "1000", "64", "128", "127.0.0.1", "0.05", "0.1", "0.04", "0.2"));
		return row;
	}

	/**
	 * Reads one field: an unsigned 16-bit byte count, then that many MS949 bytes. The & 0xFFFF
	 * keeps counts above 32767 from turning negative.
	 */
	static String field(ByteBuffer b) {
		byte[] s = new byte[b.getShort() & 0xFFFF];
		b.get(s);
		return new String(s, java.nio.charset.Charset.forName("MS949"));
	}

	@Test
	public void aRowBecomesTheCommonMessageAndItsTestKindsMessage() {
		ParserExport parser = new ParserExport((globalDataPool) RuntimeEnvironment.getApplication());
		ArrayList<String> row = pingRow();

		byte[] common = parser.parserMsg0xD3E0(row, 3);
		ByteBuffer b = ByteBuffer.wrap(common).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(common.length, b.getShort() & 0xFFFF);
		assertEquals(0xD3E0, b.getShort() & 0xFFFF);
		// The time field is (TIME - 315964800000) * 100 / 125, shifted left 16 bits into a long.
		assertEquals(((TIME - 315964800000L) * 100 / 125) << 16, b.getLong());
		byte[] version = new byte[4];
		b.get(version);
		assertArrayEquals(new byte[] {1, 0, 3, 0}, version);
		assertEquals(41, b.getShort());
		assertEquals("4", field(b));
		for (int i = 1; i < 7; i++) field(b);
		assertEquals("서울", field(b));   // 4 MS949 bytes
		assertEquals(Long.toString(TIME), field(b));

		byte[] ping = parser.parserMsg0xD3E4(row, 1);
		b = ByteBuffer.wrap(ping).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(ping.length, b.getShort() & 0xFFFF);
		assertEquals(0xD3E4, b.getShort() & 0xFFFF);
		// Offsets 14 and 16 are fixed in the ping header: the byte at 14 is the index argument 1,
		// and the short at 16 is the 11 ping columns.
		b.position(14);
		assertEquals(1, b.get());
		b.position(16);
		assertEquals(11, b.getShort());
		assertEquals("127.0.0.1", field(b));
		assertEquals("4", field(b));

		// a row without a readable time gives no message, which the writers skip
		row.set(8, "");
		assertNull(parser.parserMsg0xD3E0(row, 3));
	}

	@Test
	public void keptRowsAndQueuedFilesComeBackInANewParser() {
		globalDataPool app = (globalDataPool) RuntimeEnvironment.getApplication();
		ParserExport parser = new ParserExport(app);
		parser.TestDataSave(pingRow());
		parser.addParserFileArray("/data/LogFile/a.qsp");
		// The same path is queued twice and comes back twice, so the queue keeps duplicates and
		// their order.
		parser.addParserFileArray("/data/LogFile/a.qsp");
		parser.addParserFileArray("/data/LogFile/b_IDLE.csv");

		ParserExport next = new ParserExport(app);
		next.loadArrayTestData();
		next.loadParserFileArray();
		assertEquals(Arrays.asList(pingRow()), next.getArrayTestData());
		assertEquals(Arrays.asList("/data/LogFile/a.qsp", "/data/LogFile/a.qsp", "/data/LogFile/b_IDLE.csv"), next.getParserFileArray());
	}
}
