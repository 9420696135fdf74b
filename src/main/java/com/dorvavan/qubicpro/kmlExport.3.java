package com.dorvavan.qubicpro;
import android.util.Log;
import java.util.Objects;

import org.xmlpull.v1.XmlSerializer;

// Exporting KML
public class kmlExport
{

    /**
     * This must be set before any legend call. It supplies the network state, the thresholds and
     * the colours.
     */
    globalDataPool application;

    /**
     * This is the coordinate text for every placemark this class writes. It must be set before
     * AddLegendOnList is called.
     */
    String sLat;
    String sLon;

    /**
     * This is indexed by nValue in the PCI, PSC and PN rows. With 512 slots, nValue must be 0 to
     * 511.
     */
    int [] naPCI = new int[512];
    /**
     * This is indexed by nValue in the FA row, with the same 0 to 511 range as naPCI.
     */
    int [] naFA = new int[512];

	// Writes one legend placemark; the style index falls back to nValue where no legend colour applies
	void AddLegendOnList(XmlSerializer serializer, int nValue, int nType)
	{
		// This call sits before the try, so an exception here goes straight to the caller. The
		// application field must already be set.
		RFParameters netStateInfo = application.getNetStateInfo();

		String sValue = " ";
		// These are the results for any nType and nValue pair that no case covers: the name stays
		// a single space and the style index equals nValue. For example, nType 8 with nValue 2
		// writes the name " " and the styleUrl "#LegendItem_2".
		int nColorCode = nValue;

		try
		{
			// Every element written below is a child of this Placemark. The matching end tag at
			// the bottom must stay the last write.
			serializer.startTag("", "Placemark");

			// The Wi-Fi state is read once so that every branch test below sees the same value.
			int nWIFIState = application.getnWIFIState();

			// Branches are tried in this order and the first match wins. The LTE legend needs
			// three things at once: NetworkState equal to "LTE", a Wi-Fi state other than 3, and
			// NR_SSRSRP exactly "-". Objects.equals keeps null fields from throwing. A null
			// NetworkState fails the LTE test, and a null NR_SSRSRP is not equal to "-", so that
			// case falls to the 5G branch.
			if( Objects.equals(netStateInfo.NetworkState, "LTE") && (nWIFIState != 3) && (Objects.equals(netStateInfo.NR_SSRSRP, "-") ) )
			{
				switch (nType)
				{
					case 0: // LTE RSSI
					{
						// Rows 0 to 6 form one scale. Row 0 has only a lower bound, row 6 only an
						// upper bound, and rows 1 to 5 have both, each read from the getters at
						// the row index. For example, if getnLegendRssiLTEMin(1) returns -90 and
						// getnLegendRssiLTEMax(1) returns -80, row 1 reads "-90 < x < -80". An
						// nValue outside 0 to 6 matches no row and keeps the defaults.
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendRssiLTEMin(nValue));
				                nColorCode = application.getnLegendRssiLTEColor(0);
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = application.getnLegendRssiLTEColor(1);
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = application.getnLegendRssiLTEColor(2);
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = application.getnLegendRssiLTEColor(3);
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = application.getnLegendRssiLTEColor(4);
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = application.getnLegendRssiLTEColor(5);
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendRssiLTEMax(nValue));
				                nColorCode = application.getnLegendRssiLTEColor(6);
								break;

						}
					}
					break;

					case 1: // LTE RSRP
					{
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendRsrpLTEMin(nValue));
				                nColorCode = application.getnLegendRsrpLTEColor(0);
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = application.getnLegendRsrpLTEColor(1);
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = application.getnLegendRsrpLTEColor(2);
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = application.getnLegendRsrpLTEColor(3);
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = application.getnLegendRsrpLTEColor(4);
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = application.getnLegendRsrpLTEColor(5);
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = application.getnLegendRsrpLTEColor(6);
								break;
						}
					}
					break;

					case 2: // LTE RSRQ
					{
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendRsrqLTEMin(nValue));
				                nColorCode = application.getnLegendRsrqLTEColor(0);
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = application.getnLegendRsrqLTEColor(1);
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = application.getnLegendRsrqLTEColor(2);
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = application.getnLegendRsrqLTEColor(3);
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = application.getnLegendRsrqLTEColor(4);
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = application.getnLegendRsrqLTEColor(5);
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = application.getnLegendRsrqLTEColor(6);
								break;
						}
					}
					break;

					case 3: // LTE SINR
					{
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendSinrLTEMin(nValue));
				                nColorCode = application.getnLegendSinrLTEColor(0);
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = application.getnLegendSinrLTEColor(1);
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = application.getnLegendSinrLTEColor(2);
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = application.getnLegendSinrLTEColor(3);
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = application.getnLegendSinrLTEColor(4);
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = application.getnLegendSinrLTEColor(5);
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendSinrLTEMax(nValue));
				                nColorCode = application.getnLegendSinrLTEColor(6);
								break;
						}
					}
					break;

					case 4: // LTE Throughput
					{
						// The throughput thresholds and colours are shared by the LTE legend and
						// both WCDMA modes, so changing them changes all three.
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendThroughputMin(nValue));
				                nColorCode = application.getnLegendThroughputColor(0);
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
				                nColorCode = application.getnLegendThroughputColor(1);
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
				                nColorCode = application.getnLegendThroughputColor(2);
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
				                nColorCode = application.getnLegendThroughputColor(3);
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
				                nColorCode = application.getnLegendThroughputColor(4);
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
				                nColorCode = application.getnLegendThroughputColor(5);
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendThroughputMax(nValue));
				                nColorCode = application.getnLegendThroughputColor(6);
								break;
						}
					}
					break;

					case 7: // LTE PCI
					{
						// Here nValue indexes naPCI, so it is a slot from 0 to 511 rather than a
						// legend row. The name shows the stored value and the style index is the
						// slot number. For example, slot 4 holding 120 gives "PCI : 120" with
						// "#LegendItem_4".
						sValue =  String.format("PCI : %d", naPCI[nValue]);
						nColorCode = nValue;
					}
					break;

					case 8: // LTE CA
					{
						switch (nValue)
						{

						// Only nValue 0 and 1 get labels. CA off uses style 0 and CA on uses style
						// 3.
						case 0:
							sValue =  String.format("CA : OFF");
							nColorCode = 0;
							break;

						case 1:
							sValue =  String.format("CA : ON");
							nColorCode = 3;
							break;

						default:
							nColorCode = nValue;
							break;
						}
					}
					break;

					// The thresholds are the same as nType 0, but the style is the row number 0 to
					// 6 instead of the configured LTE RSSI colour. Types 10 to 12 mirror types 1
					// to 3 in the same way.
					case 9: // LTE RSSI
					{
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendRssiLTEMin(nValue));
				                nColorCode = 0;
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = 1;
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = 2;
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = 3;
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = 4;
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendRssiLTEMin(nValue),application.getnLegendRssiLTEMax(nValue));
				                nColorCode = 5;
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendRssiLTEMax(nValue));
				                nColorCode = 6;
								break;

						}
					}
					break;

					case 10: // LTE RSRP
					{
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendRsrpLTEMin(nValue));
				                nColorCode = 0;
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = 1;
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = 2;
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = 3;
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = 4;
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrpLTEMin(nValue),application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = 5;
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendRsrpLTEMax(nValue));
				                nColorCode = 6;
								break;
						}
					}
					break;

					case 11: // LTE RSRQ
					{
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendRsrqLTEMin(nValue));
				                nColorCode = 0;
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = 1;
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = 2;
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = 3;
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = 4;
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrqLTEMin(nValue),application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = 5;
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendRsrqLTEMax(nValue));
				                nColorCode = 6;
								break;
						}
					}
					break;

					case 12: // LTE SINR
					{
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendSinrLTEMin(nValue));
				                nColorCode = 0;
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = 1;
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = 2;
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = 3;
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = 4;
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
				                nColorCode = 5;
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendSinrLTEMax(nValue));
				                nColorCode = 6;
								break;
						}
					}
				}
			}
			else if( Objects.equals(netStateInfo.NR_SSRSRP, "-") == false )
			{
				// Any NR_SSRSRP other than "-" reaches this branch, even when the Wi-Fi state is
				// 3, so the 5G legend wins over the Wi-Fi one. Only nType 0 has rows here. Any
				// other nType keeps the blank name and style index nValue.
				switch( nType )
				{
					case 0:
					{
						switch (nValue)
						{
							case 0:
								sValue =  String.format("%d < x ", application.getnLegendRsrp5GMin(nValue));
				                nColorCode = application.getnLegendRsrp5GColor(0);
								break;

							case 1:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrp5GMin(nValue),application.getnLegendRsrp5GMax(nValue));
				                nColorCode = application.getnLegendRsrp5GColor(1);
								break;

							case 2:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrp5GMin(nValue),application.getnLegendRsrp5GMax(nValue));
				                nColorCode = application.getnLegendRsrp5GColor(2);
								break;

							case 3:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrp5GMin(nValue),application.getnLegendRsrp5GMax(nValue));
				                nColorCode = application.getnLegendRsrp5GColor(3);
								break;

							case 4:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrp5GMin(nValue),application.getnLegendRsrp5GMax(nValue));
				                nColorCode = application.getnLegendRsrp5GColor(4);
								break;

							case 5:
								sValue =  String.format("%d < x < %d",application.getnLegendRsrp5GMin(nValue),application.getnLegendRsrp5GMax(nValue));
				                nColorCode = application.getnLegendRsrp5GColor(5);
								break;

							case 6:
								sValue =  String.format(" x < %d",application.getnLegendRsrp5GMax(nValue));
				                nColorCode = application.getnLegendRsrp5GColor(6);
								break;
						}
					}
				}
			}
			else if(nWIFIState == 3)
			{
				// This branch is reached only when NR_SSRSRP is "-" and the Wi-Fi state is 3,
				// whatever NetworkState says. Only nType 0 is handled. It reuses the WCDMA RSSI
				// thresholds, but numbers the styles 0 to 6 by row instead of reading the
				// configured WCDMA colours.
				switch( nType )
				{
				case 0:
				{

					// This logs every Wi-Fi legend request, including nValue values that match no
					// row.
					Log.i("qubiKml", "AddPlaceMark : " + nValue);
					switch (nValue)
					{
						case 0:
							sValue =  String.format("%d < x ", application.getnLegendRssiWcdmaMin(nValue));
			                nColorCode = 0;
							break;

						case 1:
							sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
			                nColorCode = 1;
							break;

						case 2:
							sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
			                nColorCode = 2;
							break;

						case 3:
							sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
			                nColorCode = 3;
							break;

						case 4:
							sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
			                nColorCode = 4;
							break;

						case 5:
							sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
			                nColorCode = 5;
							break;

						case 6:
							sValue =  String.format(" x < %d",application.getnLegendRssiWcdmaMax(nValue));
			                nColorCode = 6;
							break;
					}

				}
			}
				}
			else
			{
				// This branch is reached when NR_SSRSRP is "-", the Wi-Fi state is not 3, and
				// NetworkState is not "LTE". Only network modes 0 and 2 produce labels. Any other
				// mode leaves the blank name and style index nValue.
				if(application.getRR_nNetworkMode() == 0)
				{
					switch (nType)
					{
						case 0: // WCDMA RSSI
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendRssiWcdmaMin(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(6);
									break;
							}
						}
						break;

						case 1: // WCDMA RSCP
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendRscpWcdmaMin(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(6);
									break;
							}
						}
						break;

						case 2: // WCDMA Ecio
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendEcioWcdmaMin(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(6);
									break;
							}
						}
						break;

						// Even in WCDMA mode 0, this row set reads the LTE SINR thresholds and
						// colours, so any change to the LTE SINR legend shows up here too.
						case 3: // SINR
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendSinrLTEMin(nValue));
					                nColorCode = application.getnLegendSinrLTEColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
					                nColorCode = application.getnLegendSinrLTEColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
					                nColorCode = application.getnLegendSinrLTEColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
					                nColorCode = application.getnLegendSinrLTEColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
					                nColorCode = application.getnLegendSinrLTEColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendSinrLTEMin(nValue),application.getnLegendSinrLTEMax(nValue));
					                nColorCode = application.getnLegendSinrLTEColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendSinrLTEMax(nValue));
					                nColorCode = application.getnLegendSinrLTEColor(6);
									break;
							}
						}
						break;

						case 4: // WCDMA Throughput
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendThroughputMin(nValue));
					                nColorCode = application.getnLegendThroughputColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(6);
									break;
							}
						}
						break;

						case 7: // WCDMA PSC
						{
							// The PSC label reads naPCI and sets no style, so the style index
							// stays nValue, the slot number. nValue must be 0 to 511.
							sValue =  String.format("PSC : %d", naPCI[nValue]);
						}
						break;
					}
				}
				else if(application.getRR_nNetworkMode() == 2)
				{
					// Under mode 2 the nType numbers stand for different quantities than under
					// mode 0. RSCP is 5 here, not 1, and 6 and 7 are FA and PN, not throughput and
					// PSC.
					switch (nType)
					{
						case 0: // WCDMA RSSI
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendRssiWcdmaMin(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendRssiWcdmaMin(nValue),application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendRssiWcdmaMax(nValue));
					                nColorCode = application.getnLegendRssiWcdmaColor(6);
									break;
							}
						}
						break;

						case 1: // WCDMA Ecio
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendEcioWcdmaMin(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(6);
									break;
							}
						}
						break;

						case 2: // WCDMA Ecio
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendEcioWcdmaMin(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendEcioWcdmaMin(nValue),application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendEcioWcdmaMax(nValue));
					                nColorCode = application.getnLegendEcioWcdmaColor(6);
									break;
							}
						}
						break;

						// These labels are fixed text, not read from the application. Unlike the
						// other rows, they use an inclusive lower bound "<=".
						case 3: // fixed ranges with their own style indices
						{
							switch (nValue)
							{
								// The style indices do not follow row order: rows 0 to 6 map to
								// styles 6, 0, 5, 2, 1, 3, 4. For example, row 2 "60 <= x < 80"
								// uses "#LegendItem_5".
								case 0:
									sValue =  String.format("90 <= x ");
						            nColorCode = 6;
									break;

								case 1:
									sValue =  String.format("80 <= x < 90");
								    nColorCode = 0;
									break;

								case 2:
									sValue =  String.format("60 <= x < 80");
						            nColorCode = 5;
									break;

								case 3:
									sValue =  String.format("40 <= x < 60");
						            nColorCode = 2;
									break;

								case 4:
									sValue =  String.format("20 <= x < 40");
						            nColorCode = 1;
									break;

								case 5:
									sValue =  String.format("10 <= x < 20");
						            nColorCode = 3;
									break;

								case 6:
									sValue =  String.format(" x < 10");
						            nColorCode = 4;
									break;
							}
						}
						break;

						case 4: // WCDMA Throughput
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendThroughputMin(nValue));
					                nColorCode = application.getnLegendThroughputColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendThroughputMin(nValue),application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendThroughputMax(nValue));
					                nColorCode = application.getnLegendThroughputColor(6);
									break;
							}
						}
						break;

						case 5: // WCDMA RSCP
						{
							switch (nValue)
							{
								case 0:
									sValue =  String.format("%d < x ", application.getnLegendRscpWcdmaMin(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(0);
									break;

								case 1:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(1);
									break;

								case 2:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(2);
									break;

								case 3:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(3);
									break;

								case 4:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(4);
									break;

								case 5:
									sValue =  String.format("%d < x < %d",application.getnLegendRscpWcdmaMin(nValue),application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(5);
									break;

								case 6:
									sValue =  String.format(" x < %d",application.getnLegendRscpWcdmaMax(nValue));
					                nColorCode = application.getnLegendRscpWcdmaColor(6);
									break;
							}
						}
						break;

						case 6: // FA
						{
							// FA reads naFA, while PN below reads naPCI. Both keep nValue as the
							// style index and need nValue from 0 to 511.
							sValue =  String.format("FA : %d", naFA[nValue]);
						}
						break;

						case 7: // PN
						{
							sValue =  String.format("PN : %d", naPCI[nValue] );
						}
						break;
					}
				}
				else
				{
					application.getRR_nNetworkMode();
				}
			}

			// The legend label becomes the placemark name. A single space means no row matched.
			serializer.startTag("", "name");
		    serializer.text(sValue);
		    serializer.endTag("", "name");

		    serializer.startTag("", "visibility");
		    // In KML, visibility 0 means the item is not drawn when the file is first opened.
		    serializer.text("0");
		    serializer.endTag("", "visibility");

		    // LookAt points at the same spot as the Point below, with altitude, range, tilt and
		    // heading all 0.
		    serializer.startTag("", "LookAt");

        	serializer.startTag("", "longitude");
        	// sLon and sLat are written as they stand, so they must already hold decimal-degree
        	// text.
        	serializer.text(sLon);
    		serializer.endTag("", "longitude");

        	serializer.startTag("", "latitude");
        	serializer.text(sLat);
        	serializer.endTag("", "latitude");

			serializer.startTag("", "altitude");
        	serializer.text("0");
        	serializer.endTag("", "altitude");

        	serializer.startTag("", "range");
        	serializer.text("0");
        	serializer.endTag("", "range");

        	serializer.startTag("", "tilt");
        	serializer.text("0");
        	serializer.endTag("", "tilt");

        	serializer.startTag("", "heading");
        	serializer.text("0");
        	serializer.endTag("", "heading");

        	serializer.endTag("", "LookAt");

		    serializer.startTag("", "styleUrl");
		    // This refers to a Style with the id LegendItem_ plus this number, which must exist in
		    // the same document; the leading "#" makes it a reference inside the file. For
		    // example, nColorCode 3 gives "#LegendItem_3".
		    serializer.text("#LegendItem_"+nColorCode);
		    serializer.endTag("", "styleUrl");

		    serializer.startTag("", "Point");
		    serializer.startTag("", "coordinates");
    		// KML coordinates go longitude, latitude, altitude, in that order. Altitude is fixed
    		// at 0. Each call places the item at whatever sLon and sLat hold at that moment, and
    		// concatenation writes a null field as "null".
    		serializer.text(sLon + "," +  sLat + ",0");
    		serializer.endTag("", "coordinates");
    		serializer.endTag("", "Point");

		    // This must stay the last write, so that each call emits exactly one Placemark.
		    serializer.endTag("", "Placemark");
		}
		catch(Exception e) {
			// Every failure inside the try, such as an nValue outside 0 to 511 in the PCI, PSC, PN
			// or FA rows, is only logged here and not rethrown. The caller receives no exception.
			Log.i("qubiKml", "AddLegendOnList : " + e.toString());
		}
	}

}
