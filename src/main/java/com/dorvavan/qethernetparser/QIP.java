/*
 * Decodes the fixed IPv4 or IPv6 header at the start of a reassembled packet and writes the
 * version, protocol name, service type or flow label, and textual source and destination addresses
 * into the QIPParser's shared result storage. It also keeps the running frame counter that
 * QIPParser stamps on each result and advances after every completed packet.
 */
package com.dorvavan.qethernetparser;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

public class QIP {
	/*
	 * IPv4 Protocol 값.
	 */
	final int IPPD_ICMP = 0x01;
	final int IPPD_IGMP = 0x02;
	final int IPPD_TCP = 0x06;
	final int IPPD_UDP = 0x11;
	final int IPPD_FRAG_HFR_FOR_IPv6 = 0x2C;
	final int IPPD_ESP = 0x32;    // IPsec Encap Security Payload
	final int IPPD_ICMPv6 = 0x3A; // Same as the IT_ICMP on IPv4 ( ICMPv6 )

	final int IPPD_CUMUL_IP_PKT_BUF_SIZE = 4096;

	byte[] _byaCumulativeIPFragment = new byte[IPPD_CUMUL_IP_PKT_BUF_SIZE];
	int _nCumulativeFragmentOffset;

	long _lFrameNumber;
	
	/*
	 *  Constructor.<br>
	 */
	public QIP() {
		
	}
	
	/**
	 * Values other than the six matched here, including IPPD_ICMPv6, fall through to "N/A : " plus
	 * the signed decimal byte, so 0x3A gives "N/A : 58" and 0xFF gives "N/A : -1".
	 */
	String getIPProtocolByValue(byte bProtocol){
		if (bProtocol == (byte)IPPD_ICMP) {
			return "ICMP";
		} else if (bProtocol == (byte)IPPD_IGMP) {
			return "IGMP";
		} else if (bProtocol == (byte)IPPD_TCP) {
			return "TCP";
		} else if (bProtocol == (byte)IPPD_UDP) {
			return "UDP";
		} else if (bProtocol == (byte)IPPD_FRAG_HFR_FOR_IPv6) {
			return "FRAG HDR";
		} else if (bProtocol == (byte)IPPD_ESP) {
			return "ESP";
		} else {
			return "N/A : " + bProtocol;
		}
	}
	
	public QIPParser.ReturnValues Parse(QIPParser ipParser, ByteBuffer ipPacket){
			if (!ipPacket.hasRemaining()) {
				return QIPParser.ReturnValues.Q1PR_INVALID_IP_PACKET_LENGTH;
			}
			// Version is the high nibble of the first byte, e.g. 0x45 gives 4; masking the
			// promoted int before the shift keeps sign extension out.
			byte version = (byte)((short)(ipPacket.get() & 0xF0) >> 4);
			ipParser.GetShortResultStorage().SetVersion((int)version);

			if (version == 4) {
				// 19 bytes remain of the 20-byte minimum IPv4 header after the version byte;
				// exactly these are read below and any options are left unread.
				if (ipPacket.remaining() < 19) {
					return QIPParser.ReturnValues.Q1PR_INVALID_IP_HEADER_LENGTH;
				}
				byte typeOfService;
				short nPacketTotalLength;
				short nUniqueIdentification;
				short nFlagAndFragmentOffset;
				byte bTimeToLive;
				byte bProtocol;
				short nHeaderChecksum;

				typeOfService = ipPacket.get(); // get type of service;

				nPacketTotalLength = ipPacket.getShort();

				nUniqueIdentification = ipPacket.getShort(); // get for fragmented datagram

				nFlagAndFragmentOffset = ipPacket.getShort(); // get for identification fragmented datagram

				bTimeToLive = ipPacket.get();
				bProtocol = ipPacket.get();
				ipParser.GetShortResultStorage().SetProtocol(getIPProtocolByValue(bProtocol));
				// type of service is an unsigned byte
				ipParser.GetShortResultStorage().SetIPTypeOfService(typeOfService & 0xFF);

				nHeaderChecksum = ipPacket.getShort();


			    // Java evaluates array initializer elements left to right, so the four get calls
			    // yield the address bytes in header order.
			    try {
					InetAddress srcAddress = InetAddress.getByAddress(new byte[]
						{
							ipPacket.get(),
							ipPacket.get(),
							ipPacket.get(),
							ipPacket.get(),
						}
					);
					InetAddress destAddress = InetAddress.getByAddress(new byte[]
						{ 
							ipPacket.get(),
							ipPacket.get(),
							ipPacket.get(),
							ipPacket.get(),
						}
					);
					ipParser.GetShortResultStorage().SetSrcAddr(srcAddress.getHostAddress());
					ipParser.GetShortResultStorage().SetDestAddr(destAddress.getHostAddress());
				} catch (UnknownHostException e) {
					// If this throws, the setters above are skipped and the storage keeps the
					// addresses of an earlier packet.
					e.printStackTrace();
				}
			} else if (version == 6) {
				// 39 is the 40-byte IPv6 header minus the version byte already consumed.
				if (ipPacket.remaining() < 39) {
					return QIPParser.ReturnValues.Q1PR_INVALID_IP_HEADER_LENGTH;
				}
				// The flow label is 20 bits: the low nibble of the second header byte then two
				// full bytes, so 0x0A, 0xBC, 0xDE gives 0xABCDE; the traffic class bits are
				// dropped.
				int bFlowLabel = (ipPacket.get() & 0x0F) << 16 | (ipPacket.get() & 0xFF) << 8 | (ipPacket.get() & 0xFF); // bFlowLabel
				ipParser.GetShortResultStorage().SetFlowLabel(bFlowLabel);

				ipPacket.getShort(); // nPayloadLength
				
				byte bNextHeader = ipPacket.get(); // bNextHeader(=Protocol)
				ipParser.GetShortResultStorage().SetProtocol(getIPProtocolByValue(bNextHeader));
				
				ipPacket.get(); // bHopLimit
				
				try {
				    InetAddress srcAddress = InetAddress.getByAddress(new byte[]
					{
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
					}
				);

				InetAddress destAddress = InetAddress.getByAddress(new byte[]
					{
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
						ipPacket.get(),
					}
					);

				ipParser.GetShortResultStorage().SetSrcAddr(srcAddress.getHostAddress());
				ipParser.GetShortResultStorage().SetDestAddr(destAddress.getHostAddress());
			}
			catch (UnknownHostException e) {
				e.printStackTrace();
			}
			}

// Any version other than 4 or 6 also reaches here with only the version stored.
return QIPParser.ReturnValues.Q1PR_SUCCESS;
}
 
	public long GetFrameNumber() { return _lFrameNumber;	}
	public void IncreaseFrameNumber() {	_lFrameNumber++;	}
}
