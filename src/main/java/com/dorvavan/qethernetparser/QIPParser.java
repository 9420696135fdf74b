/*
 * Drives one capture frame through Q11EB, which appends its payload to a shared 4096-byte
 * composing buffer, and once the last fragment arrives hands the assembled bytes to QIP for header
 * decoding. The buffer, the packet direction and the single result object persist between calls,
 * so fragments are joined in arrival order and results should be read before the next Parse.
 */
package com.dorvavan.qethernetparser;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class QIPParser {
	
	public enum ReturnValues {
		Q1PR_SUCCESS,
		Q1PR_NEED_MORE_PACKET,
		Q1PR_FAIL,
		Q1PR_NOT_11EB_PACKET,
		Q1PR_PACKET_LENGTH_IS_TOO_LONG,
		Q1PR_INVALID_IP_HEADER_LENGTH,
		Q1PR_INVALID_IP_PACKET_LENGTH,
		};

	public enum PacketDirection {
		Q1PPD_TX,
		Q1PPD_RX
	}

	Q11EBShortResult _ShortParseResult = new Q11EBShortResult();
	QIP _pIPParser = new QIP();

	final int COMPOSING_BUF_SIZE = 4096;
	byte[] _ComposingBuffer;
	int _ComposingBufferIndex;
	
	PacketDirection _PacketDirection;
	
	public QIPParser() {
		_ComposingBuffer = new byte[COMPOSING_BUF_SIZE];
		_ComposingBufferIndex = 0;
	}
    /*
	 * _ShortParseResult 로 파라미터로 넘어온 데이타 내부 정리하여 저장된다.
	 */
	public ReturnValues Parse(byte[] abTempBuf, int nDataSize) {
		ByteBuffer rawPacket = ByteBuffer.wrap(abTempBuf, 0, nDataSize);
		rawPacket.order(ByteOrder.LITTLE_ENDIAN);

		ReturnValues nResult = new Q11EB().Parse(this, rawPacket, nDataSize);

		// Returning before the reset lets the next call append to the bytes gathered so far.
		if (nResult == ReturnValues.Q1PR_NEED_MORE_PACKET) {
			return ReturnValues.Q1PR_NEED_MORE_PACKET;
		}
		else if (nResult == ReturnValues.Q1PR_SUCCESS){
			GetShortResultStorage().SetTx(GetPacketDirection() == PacketDirection.Q1PPD_TX);
			GetShortResultStorage().SetFrameNumber(_pIPParser.GetFrameNumber());
			
			ByteBuffer IPPacket = ByteBuffer.wrap(GetComposingBuffer(), 0, GetComposingBufferSize());
			IPPacket.order(ByteOrder.LITTLE_ENDIAN);
			nResult = _pIPParser.Parse(this, IPPacket);
			
			_pIPParser.IncreaseFrameNumber();
		}
		
		// Success and every failure clear the buffer, so a rejected fragment drops the partial
		// packet.
		ResetComposingBuffer();

		return nResult;
	}
	
	public PacketDirection GetPacketDirection(){
		return _PacketDirection;
	}
	
	public Q11EBShortResult GetShortResultStorage(){
		return _ShortParseResult;
	}

	public void SetPacketDirection(PacketDirection NewDirection){
		_PacketDirection = NewDirection;
	}

	public byte[] GetComposingBuffer(){
		return _ComposingBuffer;
	}

	public int GetComposingBufferSize(){
		return _ComposingBufferIndex;
	}

	public boolean ComposingPacketIntoBuffer(ByteBuffer IPPacket, int nIpPacketLength){
		if (nIpPacketLength < 0 || nIpPacketLength - 12 > IPPacket.remaining()){
			return false;
		}
		// The check uses the full length, not the copied length, so with 4000 bytes held and
		// nIpPacketLength 96 it refuses even though only 84 bytes would be copied.
		if (GetComposingBufferSize() + nIpPacketLength >= _ComposingBuffer.length){
			return false;
		}
		for(int i=0 ; i < nIpPacketLength-12; i++){
			_ComposingBuffer[_ComposingBufferIndex + i] = IPPacket.get();
		}

		_ComposingBufferIndex += nIpPacketLength-12;
		return true;
	}

	public void ResetComposingBuffer(){
		_ComposingBufferIndex = 0;
	}
}
