/*
 * Checks that a captured frame carries the 0x11EB type, reads its direction and last-fragment flag
 * from a fixed header, and appends the remaining bytes to the QIPParser's composing buffer,
 * telling the caller whether the IP packet is complete.
 */
package com.dorvavan.qethernetparser;

import java.nio.ByteBuffer;

public class Q11EB {
	
	public QIPParser.ReturnValues Parse(QIPParser ipParser, ByteBuffer ipPacket, int nPacketLength) {
		if (ipPacket.remaining() < 4)
			return QIPParser.ReturnValues.Q1PR_FAIL;
		ipPacket.getShort();
		short b16Type = ipPacket.getShort();
		//_b16QCompID is 11EB_QCOMM_ID.
		if (b16Type == 0x11EB){
			if (ipPacket.remaining() < 16)
				return QIPParser.ReturnValues.Q1PR_FAIL;
			ipPacket.getLong();
	
			ipPacket.get();
			ipPacket.get();
			ipPacket.get();
	
			byte bDirection = (byte) ((ipPacket.get() & 0x40) >> 6);
	
			ipPacket.getShort();
	
			short nPacketIndex = ipPacket.getShort();
			int nLastIndex = (nPacketIndex & 0x8000) >> 15;
			
			// The header is 20 bytes, 8 here plus the 12 that ComposingPacketIntoBuffer subtracts,
			// so a 100-byte frame gives 92 here and copies 80 payload bytes.
			int nIpPacketLength = nPacketLength - 8;
			
			if (bDirection == 1)
				ipParser.SetPacketDirection(QIPParser.PacketDirection.Q1PPD_TX);
			else
				ipParser.SetPacketDirection(QIPParser.PacketDirection.Q1PPD_RX);
			
			if (ipParser.ComposingPacketIntoBuffer(ipPacket, nIpPacketLength) == false)
				return QIPParser.ReturnValues.Q1PR_PACKET_LENGTH_IS_TOO_LONG;
	
			if (nLastIndex == 1)
				return QIPParser.ReturnValues.Q1PR_SUCCESS;
			else
				return QIPParser.ReturnValues.Q1PR_NEED_MORE_PACKET;
		}
		return QIPParser.ReturnValues.Q1PR_NOT_11EB_PACKET;
	}
}
