package com.dorvavan.qubicpro;

import android.util.Log;
import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlSerializer;

/**
 * Chooses which legend style a KML point refers to, based on the radio readings the application
 * holds and the legend thresholds it is configured with.
 */
public class kmlExport {

    /**
     * Read by DataAdapter's field initializer, so it has to be assigned before any DataAdapter is
     * created.
     */
    globalDataPool application;
    /**
     * Lookup table for type 7: the slot index of a matching PCI becomes the legend item number.
     */
    int[] naPCI = new int[512];
    /**
     * Holds one more than the number of filled naPCI slots, since the lookups scan only i <
     * nPCICnt - 1. At its starting value of 1 nothing is scanned and every PCI gets item 0. Above
     * 513 the scan would index past the 512 slots, and that exception is swallowed with nothing
     * written.
     */
    int nPCICnt = 1;
    /**
     * Lookup table for type 6, used only under RR network mode 2: the slot index of a matching
     * EARFCN becomes the legend item number.
     */
    int[] naFA = new int[512];
    /**
     * Follows the same counting rule as nPCICnt: one more than the number of filled naFA slots,
     * starting with none.
     */
    int nFACnt = 1;

    /**
     * A non-static inner class, so each adapter belongs to one kmlExport and shares its
     * application, lookup tables and counters.
     */
    public class DataAdapter {
        /**
         * Fetched once when the adapter is created, not on each call. If it is null,
         * serializeStyleIndex throws a NullPointerException on its first line, outside every try
         * block.
         */
        RFParameters RFPs = application.getNetStateInfo();

        /**
         * Writes at most one styleUrl element, "#LegendItem_<n>", into whatever element the
         * serializer currently has open. n is a configured legend color, a fixed band position or
         * a lookup-table slot, and 7 is the fallback for a reading that cannot be parsed. A type
         * the selected branch does not handle writes nothing. So do failures in the PCI, EARFCN
         * and CA cases. Serializer IOExceptions never leave this method. The only exceptions that
         * can escape come from reading RFPs, the WiFi state and the network mode, which sit
         * outside every try block.
         */
        public void serializeStyleIndex(XmlSerializer serializer, int type) {
            // Objects.equals tolerates null. A null NR_SSRSRP is not equal to "-", so it selects
            // the NR rule just like a real reading.
            String strNR = RFPs.NR_SSRSRP;
            // Only 0 and 20 are ever assigned, and the later check reads this purely as a flag: 20
            // means NR_SSRSRP is not "-".
            int nNRPaddingVal = 0;
            if(Objects.equals(strNR, "-")) {
                nNRPaddingVal = 0;
            } else {
                nNRPaddingVal = 20;
            }
            // Stays 0 when a value matches no band, such as a gap left between two configured
            // bands or a float reading of NaN. Such points get item 0, not the item 7 fallback.
            int net_state_index = 0;

            // Branch order decides which rule set applies. The LTE switch runs only when
            // NetworkState is exactly "LTE" and the WiFi state is not 3. Otherwise the NR rule
            // runs whenever NR_SSRSRP is not "-". After that come RR network mode 0, then mode 2,
            // then WiFi state 3, then any mode other than 3. With mode 3 and a WiFi state other
            // than 3, no styleUrl is written at all.
            int nWifiState = application.getnWIFIState();
            //Cell Info(LTE)
            if(Objects.equals(RFPs.NetworkState, "LTE") && nWifiState != 3) {
                // The LTE path handles types 0 to 5 and 7 to 12. Type 6 writes nothing here.
                switch (type) {
                    case 0: {
                        try {
                            // Integer.parseInt rejects decimals, blanks and null, so "-75.0" goes
                            // to item 7 here, whereas types 9 to 12 parse with Float.parseFloat
                            // and accept it.
                            int RSSI = Integer.parseInt(getRSSI());
                            // This band rule is shared by every configurable chain. Band 0 is open
                            // upward (value >= Min(0)), band 6 is open downward (value < Max(6)),
                            // and bands 1 to 5 are half-open [Min, Max). Checks run in order and
                            // the first match wins, so overlapping settings resolve to the lower
                            // band number. With Min(1) = -70 and Max(1) = -60, -70 falls in band 1
                            // while -60 does not. The written number is the configured color for
                            // the band, not the band number.
                            if (RSSI >= application.getnLegendRssiLTEMin(0))
                                net_state_index = application.getnLegendRssiLTEColor(0);
                            else if (application.getnLegendRssiLTEMin(1) <= RSSI && RSSI < application.getnLegendRssiLTEMax(1))
                                net_state_index = application.getnLegendRssiLTEColor(1);
                            else if (application.getnLegendRssiLTEMin(2) <= RSSI && RSSI < application.getnLegendRssiLTEMax(2))
                                net_state_index = application.getnLegendRssiLTEColor(2);
                            else if (application.getnLegendRssiLTEMin(3) <= RSSI && RSSI < application.getnLegendRssiLTEMax(3))
                                net_state_index = application.getnLegendRssiLTEColor(3);
                            else if (application.getnLegendRssiLTEMin(4) <= RSSI && RSSI < application.getnLegendRssiLTEMax(4))
                                net_state_index = application.getnLegendRssiLTEColor(4);
                            else if (application.getnLegendRssiLTEMin(5) <= RSSI && RSSI < application.getnLegendRssiLTEMax(5))
                                net_state_index = application.getnLegendRssiLTEColor(5);
                            else if (RSSI < application.getnLegendRssiLTEMax(6))
                                net_state_index = application.getnLegendRssiLTEColor(6);

                            // In KML a "#" styleUrl refers to a Style with that id in the same
                            // document. Every index that can be written here, including the
                            // fallback 7 and any lookup slot, needs a matching LegendItem Style id
                            // there.
                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");

                        } catch(Exception ex) {
                            // Reached by any Exception in the try, such as a NumberFormatException
                            // or NullPointerException from an unparseable or null reading. Item 7
                            // marks such points.
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException ex1) {
                                // If even the fallback cannot be written, the trace is printed and
                                // the method returns normally, leaving the point without a
                                // styleUrl.
                                ex1.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 1:{
                        try {
                            int RSRP = Integer.parseInt(getRSRP());
                            if (RSRP >= application.getnLegendRsrpLTEMin(0))
                                net_state_index = application.getnLegendRsrpLTEColor(0);
                            else if (application.getnLegendRsrpLTEMin(1) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(1))
                                net_state_index = application.getnLegendRsrpLTEColor(1);
                            else if (application.getnLegendRsrpLTEMin(2) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(2))
                                net_state_index = application.getnLegendRsrpLTEColor(2);
                            else if (application.getnLegendRsrpLTEMin(3) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(3))
                                net_state_index = application.getnLegendRsrpLTEColor(3);
                            else if (application.getnLegendRsrpLTEMin(4) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(4))
                                net_state_index = application.getnLegendRsrpLTEColor(4);
                            else if (application.getnLegendRsrpLTEMin(5) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(5))
                                net_state_index = application.getnLegendRsrpLTEColor(5);
                            else if (RSRP < application.getnLegendRsrpLTEMax(6))
                                net_state_index = application.getnLegendRsrpLTEColor(6);

                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");
                        } catch(Exception ex) {
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException ex1) {
                                ex1.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 2:{
                        try {
                            int RSRQ = Integer.parseInt(getRSRQ());
                            if (RSRQ >= application.getnLegendRsrqLTEMin(0))
                                net_state_index = application.getnLegendRsrqLTEColor(0);
                            else if (application.getnLegendRsrqLTEMin(1) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(1))
                                net_state_index = application.getnLegendRsrqLTEColor(1);
                            else if (application.getnLegendRsrqLTEMin(2) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(2))
                                net_state_index = application.getnLegendRsrqLTEColor(2);
                            else if (application.getnLegendRsrqLTEMin(3) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(3))
                                net_state_index = application.getnLegendRsrqLTEColor(3);
                            else if (application.getnLegendRsrqLTEMin(4) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(4))
                                net_state_index = application.getnLegendRsrqLTEColor(4);
                            else if (application.getnLegendRsrqLTEMin(5) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(5))
                                net_state_index = application.getnLegendRsrqLTEColor(5);
                            else if (RSRQ < application.getnLegendRsrqLTEMax(6))
                                net_state_index = application.getnLegendRsrqLTEColor(6);

                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");
                        } catch(Exception e) {
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 3:{
                        try{
                            // Parsed as a float, then truncated toward zero before comparing: 3.9
                            // becomes 3 and -2.7 becomes -2. So -2.7 meets a Min of -2 that the
                            // float value itself would not.
                            float fTmp = Float.parseFloat(getSINR());
                            int SINR = (int)fTmp;
                            if (SINR >= application.getnLegendSinrLTEMin(0))
                                net_state_index = application.getnLegendSinrLTEColor(0);
                            else if (application.getnLegendSinrLTEMin(1) <= SINR && SINR < application.getnLegendSinrLTEMax(1))
                                net_state_index = application.getnLegendSinrLTEColor(1);
                            else if (application.getnLegendSinrLTEMin(2) <= SINR && SINR < application.getnLegendSinrLTEMax(2))
                                net_state_index = application.getnLegendSinrLTEColor(2);
                            else if (application.getnLegendSinrLTEMin(3) <= SINR && SINR < application.getnLegendSinrLTEMax(3))
                                net_state_index = application.getnLegendSinrLTEColor(3);
                            else if (application.getnLegendSinrLTEMin(4) <= SINR && SINR < application.getnLegendSinrLTEMax(4))
                                net_state_index = application.getnLegendSinrLTEColor(4);
                            else if (application.getnLegendSinrLTEMin(5) <= SINR && SINR < application.getnLegendSinrLTEMax(5))
                                net_state_index = application.getnLegendSinrLTEColor(5);
                            else if (SINR < application.getnLegendSinrLTEMax(6))
                                net_state_index = application.getnLegendSinrLTEColor(6);

                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");
                        } catch(Exception ex) {
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 4:{
                        // Starts at 0 and stays 0 when parsing fails, so an unparseable throughput
                        // is colored as 0 instead of getting item 7.
                        int Throughput = 0;
                        try {
                            // The cast truncates, so 12.9 becomes 12. Out-of-range floats saturate
                            // to Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
                            float fThroughput = Float.parseFloat(getThroughput());
                            Throughput = (int) fThroughput;
                        }
                        catch (Exception ex) {
                        }

                        // Only the legend getters and the serializer can fail in this try, since
                        // the parse was already handled above.
                        try {
                            if (Throughput >= application.getnLegendThroughputMin(0))
                                net_state_index = application.getnLegendThroughputColor(0);
                            else if (application.getnLegendThroughputMin(1) <= Throughput && Throughput < application.getnLegendThroughputMax(1))
                                net_state_index = application.getnLegendThroughputColor(1);
                            else if (application.getnLegendThroughputMin(2) <= Throughput && Throughput < application.getnLegendThroughputMax(2))
                                net_state_index = application.getnLegendThroughputColor(2);
                            else if (application.getnLegendThroughputMin(3) <= Throughput && Throughput < application.getnLegendThroughputMax(3))
                                net_state_index = application.getnLegendThroughputColor(3);
                            else if (application.getnLegendThroughputMin(4) <= Throughput && Throughput < application.getnLegendThroughputMax(4))
                                net_state_index = application.getnLegendThroughputColor(4);
                            else if (application.getnLegendThroughputMin(5) <= Throughput && Throughput < application.getnLegendThroughputMax(5))
                                net_state_index = application.getnLegendThroughputColor(5);
                            else if (Throughput < application.getnLegendThroughputMax(6))
                                net_state_index = application.getnLegendThroughputColor(6);

                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");
                        } catch (Exception ex) {
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 5:{
                        try {
                            // Tx power must be whole-number text. A decimal or blank value goes to
                            // item 7.
                            int TxPower = Integer.parseInt(getTx());

                            if (TxPower >= application.getnLegendSinrLTEMin(0))
                                net_state_index = application.getnLegendSinrLTEColor(0);
                            else if (application.getnLegendSinrLTEMin(1) <= TxPower && TxPower < application.getnLegendSinrLTEMax(1))
                                net_state_index = application.getnLegendSinrLTEColor(1);
                            else if (application.getnLegendSinrLTEMin(2) <= TxPower && TxPower < application.getnLegendSinrLTEMax(2))
                                net_state_index = application.getnLegendSinrLTEColor(2);
                            else if (application.getnLegendSinrLTEMin(3) <= TxPower && TxPower < application.getnLegendSinrLTEMax(3))
                                net_state_index = application.getnLegendSinrLTEColor(3);
                            else if (application.getnLegendSinrLTEMin(4) <= TxPower && TxPower < application.getnLegendSinrLTEMax(4))
                                net_state_index = application.getnLegendSinrLTEColor(4);
                            else if (application.getnLegendSinrLTEMin(5) <= TxPower && TxPower < application.getnLegendSinrLTEMax(5))
                                net_state_index = application.getnLegendSinrLTEColor(5);
                            else if (TxPower < application.getnLegendSinrLTEMax(6))
                                net_state_index = application.getnLegendSinrLTEColor(6);

                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");
                        } catch(Exception ex) {
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 7: {
                        try {
                            // Parsed before startTag, so a bad PCI fails before any tag is opened.
                            // Any failure in this case is swallowed with no fallback, and the
                            // point gets no styleUrl.
                            int PCI = Integer.parseInt(getPCI());
                            serializer.startTag("", "styleUrl");
                            // Scans only the filled slots, and the first equal slot wins, so a
                            // duplicated PCI always maps to its lowest slot. A PCI not in the
                            // table keeps item 0.
                            for (int i = 0; i < nPCICnt - 1; ++i) {
                                if (PCI == naPCI[i]) {
                                    net_state_index = i;
                                    break;
                                }
                            }
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");
                        } catch(Exception ex) {

                        }
                        break;
                    }
                    case 8:{
                        try {
                            String strCA = getCa_Activation();
                            // The match is case-sensitive and exact. Only "OFF" keeps item 0; any
                            // other text, including "off" or an empty string, gives item 3. A null
                            // value throws inside the try, and the empty catch leaves the point
                            // without a styleUrl.
                            if(!strCA.equals("OFF") ) {
                                net_state_index = 3;
                            }
                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");

                        } catch(Exception ex) {

                        }
                        break;
                    }
                    case 9:{
                        try {
                            // Float.parseFloat accepts decimals such as "-71.5" and compares them
                            // unrounded against the int thresholds. It also accepts "NaN", which
                            // fails every comparison and keeps item 0.
                            float RSSI = Float.parseFloat(getsRSSI());
                            if (RSSI >= application.getnLegendRssiLTEMin(0))
                                net_state_index = application.getnLegendRssiLTEColor(0);
                            else if (application.getnLegendRssiLTEMin(1) <= RSSI && RSSI < application.getnLegendRssiLTEMax(1))
                                net_state_index = application.getnLegendRssiLTEColor(1);
                            else if (application.getnLegendRssiLTEMin(2) <= RSSI && RSSI < application.getnLegendRssiLTEMax(2))
                                net_state_index = application.getnLegendRssiLTEColor(2);
                            else if (application.getnLegendRssiLTEMin(3) <= RSSI && RSSI < application.getnLegendRssiLTEMax(3))
                                net_state_index = application.getnLegendRssiLTEColor(3);
                            else if (application.getnLegendRssiLTEMin(4) <= RSSI && RSSI < application.getnLegendRssiLTEMax(4))
                                net_state_index = application.getnLegendRssiLTEColor(4);
                            else if (application.getnLegendRssiLTEMin(5) <= RSSI && RSSI < application.getnLegendRssiLTEMax(5))
                                net_state_index = application.getnLegendRssiLTEColor(5);
                            else if (RSSI < application.getnLegendRssiLTEMax(6))
                                net_state_index = application.getnLegendRssiLTEColor(6);

                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");

                        } catch (Exception ex) {
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException ex1) {
                                ex1.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 10:{
                        try {
                            // Same float parsing as type 9, so decimal readings are compared
                            // unrounded.
                            float RSRP = Float.parseFloat(getsRSRP());

                            if (RSRP >= application.getnLegendRsrpLTEMin(0)) {
                                net_state_index = application.getnLegendRssiLTEColor(0);
                            } else if (application.getnLegendRsrpLTEMin(1) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(1)) {
                                net_state_index = application.getnLegendRssiLTEColor(1);
                            } else if (application.getnLegendRsrpLTEMin(2) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(2)) {
                                net_state_index = application.getnLegendRssiLTEColor(2);
                            } else if (application.getnLegendRsrpLTEMin(3) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(3)) {
                                net_state_index = application.getnLegendRssiLTEColor(3);
                            }else if (application.getnLegendRsrpLTEMin(4) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(4)) {
                                net_state_index = application.getnLegendRssiLTEColor(4);
                            } else if (application.getnLegendRsrpLTEMin(5) <= RSRP && RSRP < application.getnLegendRsrpLTEMax(5)) {
                                net_state_index = application.getnLegendRssiLTEColor(5);
                            } else if (RSRP < application.getnLegendRsrpLTEMax(6)) {
                                net_state_index = application.getnLegendRssiLTEColor(6);
                            }


                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");
                        } catch (Exception ex) {
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException ex1) {
                                ex1.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 11:{
                        try {
                            // Same float parsing as type 9, so decimal readings are compared
                            // unrounded.
                            float RSRQ = Float.parseFloat(getsRSRQ());
                            if (RSRQ >= application.getnLegendRsrqLTEMin(0)) {
                                net_state_index = application.getnLegendRssiLTEColor(0);
                            }else if (application.getnLegendRsrqLTEMin(1) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(1)) {
                                net_state_index = application.getnLegendRssiLTEColor(1);
                            }else if (application.getnLegendRsrqLTEMin(2) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(2)) {
                                net_state_index = application.getnLegendRssiLTEColor(2);
                            }else if (application.getnLegendRsrqLTEMin(3) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(3)) {
                                net_state_index = application.getnLegendRssiLTEColor(3);
                            }else if (application.getnLegendRsrqLTEMin(4) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(4)) {
                                net_state_index = application.getnLegendRssiLTEColor(4);
                            }else if (application.getnLegendRsrqLTEMin(5) <= RSRQ && RSRQ < application.getnLegendRsrqLTEMax(5)) {
                                net_state_index = application.getnLegendRssiLTEColor(5);
                            }else if (RSRQ < application.getnLegendRsrqLTEMax(6)) {
                                net_state_index = application.getnLegendRssiLTEColor(6);
                            }

                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");
                        } catch (Exception ex) {
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException ex1) {
                                ex1.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 12:{
                        try {
                            // Same float parsing as type 9, so decimal readings are compared
                            // unrounded.
                            float SINR = Float.parseFloat(getsSINR());
                            net_state_index = 0;

                            // Writes the band position 0 to 6 directly. Only the SINR Min and Max
                            // thresholds are consulted, not the configured SINR colors.
                            if (application.getnLegendSinrLTEMin(0) <= SINR) {
                                net_state_index = 0;
                            } else if (application.getnLegendSinrLTEMin(1) <= SINR && SINR < application.getnLegendSinrLTEMax(1)) {
                                net_state_index = 1;
                            } else if (application.getnLegendSinrLTEMin(2) <= SINR && SINR < application.getnLegendSinrLTEMax(2)) {
                                net_state_index = 2;
                            } else if (application.getnLegendSinrLTEMin(3) <= SINR && SINR < application.getnLegendSinrLTEMax(3)) {
                                net_state_index = 3;
                            } else if (application.getnLegendSinrLTEMin(4) <= SINR && SINR < application.getnLegendSinrLTEMax(4)) {
                                net_state_index = 4;
                            } else if (application.getnLegendSinrLTEMin(5) <= SINR && SINR < application.getnLegendSinrLTEMax(5)) {
                                net_state_index = 5;
                            } else if (SINR < application.getnLegendSinrLTEMax(6)) {
                                net_state_index = 6;
                            }


                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_" + net_state_index);
                            serializer.endTag("", "styleUrl");
                        } catch (Exception ex) {
                            try {
                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_7");
                                serializer.endTag("", "styleUrl");
                            } catch (IOException ex1) {
                                ex1.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            } else {
                //Cell Info(NR)
                if(nNRPaddingVal == 20) {
                    // This NR rule ignores type entirely, so every requested metric is colored by
                    // NR RSRP while NR_SSRSRP holds a value. It also takes precedence over the RR
                    // network mode and WiFi state checks below, which are reached only when
                    // NR_SSRSRP is "-".
                    try {
                        // Integer.parseInt accepts only whole numbers, so a reading such as
                        // "-95.5", an empty string or null goes to the item 7 fallback.
                        int RSRP = Integer.parseInt(getNrRsrp());
                        // These are fixed bands, not the configurable legend. Readings of -30 and
                        // above keep item 0, [-40,-30) gives 1, [-70,-40) gives 2, [-90,-70) gives
                        // 3, [-110,-90) gives 4, [-130,-110) gives 5, and anything lower gives 6.
                        // For example, -95 gives 4, -130 gives 5 and -131 gives 6. The bands leave
                        // no gaps, so any parsed value gets one of 0 to 6.
                        if (RSRP >= -30) {

                        } else if (-40 <= RSRP && RSRP < -30) {
                            net_state_index = 1;
                        } else if (-70 <= RSRP && RSRP < -40) {
                            net_state_index = 2;
                        } else if (-90 <= RSRP && RSRP < -70) {
                            net_state_index = 3;
                        } else if (-110 <= RSRP && RSRP < -90) {
                            net_state_index = 4;
                        } else if (-130 <= RSRP && RSRP < -110) {
                            net_state_index = 5;
                        } else
                            net_state_index = 6;

                        serializer.startTag("", "styleUrl");
                        serializer.text("#LegendItem_" + net_state_index);
                        serializer.endTag("", "styleUrl");
                    } catch (Exception e) {
                        try {
                            serializer.startTag("", "styleUrl");
                            serializer.text("#LegendItem_7");
                            serializer.endTag("", "styleUrl");

                        } catch (IOException ex1) {
                            ex1.printStackTrace();
                        }
                    }
                } else {
                    // for WCDMA, LTE, 5G legend files
                    if (application.getRR_nNetworkMode() == 0)
                    {
                        // RR network mode 0 handles types 0 to 5 and 7 only. Type 6 and types 8
                        // and above write nothing.
                        switch (type)
                        {
                            case 0:
                            {
                                try {
                                    // As on the LTE path, only whole-number text parses, and
                                    // anything else gets item 7.
                                    int RSSI = Integer.parseInt(getRSSI());
                                    if (RSSI >= application.getnLegendRssiWcdmaMin(0))
                                        net_state_index = application.getnLegendRssiWcdmaColor(0);
                                    else if (application.getnLegendRssiWcdmaMin(1) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(1))
                                        net_state_index = application.getnLegendRssiWcdmaColor(1);
                                    else if (application.getnLegendRssiWcdmaMin(2) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(2))
                                        net_state_index = application.getnLegendRssiWcdmaColor(2);
                                    else if (application.getnLegendRssiWcdmaMin(3) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(3))
                                        net_state_index = application.getnLegendRssiWcdmaColor(3);
                                    else if (application.getnLegendRssiWcdmaMin(4) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(4))
                                        net_state_index = application.getnLegendRssiWcdmaColor(4);
                                    else if (application.getnLegendRssiWcdmaMin(5) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(5))
                                        net_state_index = application.getnLegendRssiWcdmaColor(5);
                                    else if (RSSI < application.getnLegendRssiWcdmaMax(6))
                                        net_state_index = application.getnLegendRssiWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");
                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 1:
                            {
                                try {
                                    int RSRP = Integer.parseInt(getRSRP());
                                    if (RSRP >= application.getnLegendRscpWcdmaMin(0))
                                        net_state_index = application.getnLegendRscpWcdmaColor(0);
                                    else if (application.getnLegendRscpWcdmaMin(1) <= RSRP && RSRP < application.getnLegendRscpWcdmaMax(1))
                                        net_state_index = application.getnLegendRscpWcdmaColor(1);
                                    else if (application.getnLegendRscpWcdmaMin(2) <= RSRP && RSRP < application.getnLegendRscpWcdmaMax(2))
                                        net_state_index = application.getnLegendRscpWcdmaColor(2);
                                    else if (application.getnLegendRscpWcdmaMin(3) <= RSRP && RSRP < application.getnLegendRscpWcdmaMax(3))
                                        net_state_index = application.getnLegendRscpWcdmaColor(3);
                                    else if (application.getnLegendRscpWcdmaMin(4) <= RSRP && RSRP < application.getnLegendRscpWcdmaMax(4))
                                        net_state_index = application.getnLegendRscpWcdmaColor(4);
                                    else if (application.getnLegendRscpWcdmaMin(5) <= RSRP && RSRP < application.getnLegendRscpWcdmaMax(5))
                                        net_state_index = application.getnLegendRscpWcdmaColor(5);
                                    else if (RSRP < application.getnLegendRscpWcdmaMax(6))
                                        net_state_index = application.getnLegendRscpWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 2:
                            {
                                try {
                                    int RSRQ = Integer.parseInt(getRSRQ());
                                    if (RSRQ >= application.getnLegendEcioWcdmaMin(0))
                                        net_state_index = application.getnLegendEcioWcdmaColor(0);
                                    else if (application.getnLegendEcioWcdmaMin(1) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(1))
                                        net_state_index = application.getnLegendEcioWcdmaColor(1);
                                    else if (application.getnLegendEcioWcdmaMin(2) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(2))
                                        net_state_index = application.getnLegendEcioWcdmaColor(2);
                                    else if (application.getnLegendEcioWcdmaMin(3) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(3))
                                        net_state_index = application.getnLegendEcioWcdmaColor(3);
                                    else if (application.getnLegendEcioWcdmaMin(4) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(4))
                                        net_state_index = application.getnLegendEcioWcdmaColor(4);
                                    else if (application.getnLegendEcioWcdmaMin(5) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(5))
                                        net_state_index = application.getnLegendEcioWcdmaColor(5);
                                    else if (RSRQ < application.getnLegendEcioWcdmaMax(6))
                                        net_state_index = application.getnLegendEcioWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 3:
                            {
                                try{

                                    // Truncated toward zero as in the LTE SINR case, so -2.7 is
                                    // compared as -2.
                                    float fTmp = Float.parseFloat(getSINR());
                                    int SINR = (int)fTmp;
                                    if (SINR >= application.getnLegendSinrLTEMin(0))
                                        net_state_index = application.getnLegendSinrLTEColor(0);
                                    else if (application.getnLegendSinrLTEMin(1) <= SINR && SINR < application.getnLegendSinrLTEMax(1))
                                        net_state_index = application.getnLegendSinrLTEColor(1);
                                    else if (application.getnLegendSinrLTEMin(2) <= SINR && SINR < application.getnLegendSinrLTEMax(2))
                                        net_state_index = application.getnLegendSinrLTEColor(2);
                                    else if (application.getnLegendSinrLTEMin(3) <= SINR && SINR < application.getnLegendSinrLTEMax(3))
                                        net_state_index = application.getnLegendSinrLTEColor(3);
                                    else if (application.getnLegendSinrLTEMin(4) <= SINR && SINR < application.getnLegendSinrLTEMax(4))
                                        net_state_index = application.getnLegendSinrLTEColor(4);
                                    else if (application.getnLegendSinrLTEMin(5) <= SINR && SINR < application.getnLegendSinrLTEMax(5))
                                        net_state_index = application.getnLegendSinrLTEColor(5);
                                    else if (SINR < application.getnLegendSinrLTEMax(6))
                                        net_state_index = application.getnLegendSinrLTEColor(6);
                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch(Exception ex) {
                                    try {

                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");

                                    } catch (IOException e) {
                                        e.printStackTrace();

                                    }
                                }
                                break;
                            }
                            case 4:
                            {
                                // As on the LTE path, an unparseable throughput stays 0 and is
                                // colored as 0, not item 7.
                                int Throughput = 0;
                                try{
                                    float TT = Float.parseFloat(getThroughput());
                                    Throughput = (int)TT;
                                }
                                catch(Exception e){
                                }

                                try {
                                    if (Throughput >= application.getnLegendThroughputMin(0))
                                        net_state_index = application.getnLegendThroughputColor(0);
                                    else if (application.getnLegendThroughputMin(1) <= Throughput && Throughput < application.getnLegendThroughputMax(1))
                                        net_state_index = application.getnLegendThroughputColor(1);
                                    else if (application.getnLegendThroughputMin(2) <= Throughput && Throughput < application.getnLegendThroughputMax(2))
                                        net_state_index = application.getnLegendThroughputColor(2);
                                    else if (application.getnLegendThroughputMin(3) <= Throughput && Throughput < application.getnLegendThroughputMax(3))
                                        net_state_index = application.getnLegendThroughputColor(3);
                                    else if (application.getnLegendThroughputMin(4) <= Throughput && Throughput < application.getnLegendThroughputMax(4))
                                        net_state_index = application.getnLegendThroughputColor(4);
                                    else if (application.getnLegendThroughputMin(5) <= Throughput && Throughput < application.getnLegendThroughputMax(5))
                                        net_state_index = application.getnLegendThroughputColor(5);
                                    else if (Throughput < application.getnLegendThroughputMax(6))
                                        net_state_index = application.getnLegendThroughputColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");

                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }

                                break;
                            }
                            case 5:
                            {
                                try {
                                    int TxPower = Integer.parseInt(getTx());
                                    if (TxPower >= application.getnLegendSinrLTEMin(0))
                                        net_state_index = application.getnLegendSinrLTEColor(0);
                                    else if (application.getnLegendSinrLTEMin(1) <= TxPower && TxPower < application.getnLegendSinrLTEMax(1))
                                        net_state_index = application.getnLegendSinrLTEColor(1);
                                    else if (application.getnLegendSinrLTEMin(2) <= TxPower && TxPower < application.getnLegendSinrLTEMax(2))
                                        net_state_index = application.getnLegendSinrLTEColor(2);
                                    else if (application.getnLegendSinrLTEMin(3) <= TxPower && TxPower < application.getnLegendSinrLTEMax(3))
                                        net_state_index = application.getnLegendSinrLTEColor(3);
                                    else if (application.getnLegendSinrLTEMin(4) <= TxPower && TxPower < application.getnLegendSinrLTEMax(4))
                                        net_state_index = application.getnLegendSinrLTEColor(4);
                                    else if (application.getnLegendSinrLTEMin(5) <= TxPower && TxPower < application.getnLegendSinrLTEMax(5))
                                        net_state_index = application.getnLegendSinrLTEColor(5);
                                    else if (TxPower < application.getnLegendSinrLTEMax(6))
                                        net_state_index = application.getnLegendSinrLTEColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");

                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 7:
                            {
                                try {
                                    // Same PCI lookup as on the LTE path. A PCI not in the table
                                    // keeps item 0, and a parse failure writes nothing.
                                    int PCI = Integer.parseInt(getPCI());
                                    serializer.startTag("", "styleUrl");
                                    for (int i = 0; i < nPCICnt - 1; ++i) {
                                        if (PCI == naPCI[i]) {
                                            net_state_index = i;
                                            break;
                                        }
                                    }
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {

                                }
                                break;
                            }
                        }
                    }
                    else if (application.getRR_nNetworkMode() == 2)
                    {
                        // Mode 2 handles types 0 to 7. It is the only path with the EARFCN lookup,
                        // and type 3 here is classified by DL_RB instead of SINR.
                        switch (type) {
                            case 0: {
                                try {
                                    int RSSI = Integer.parseInt(getRSSI());
                                    if (RSSI >= application.getnLegendRssiWcdmaMin(0))
                                        net_state_index = application.getnLegendRssiWcdmaColor(0);
                                    else if (application.getnLegendRssiWcdmaMin(1) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(1))
                                        net_state_index = application.getnLegendRssiWcdmaColor(1);
                                    else if (application.getnLegendRssiWcdmaMin(2) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(2))
                                        net_state_index = application.getnLegendRssiWcdmaColor(2);
                                    else if (application.getnLegendRssiWcdmaMin(3) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(3))
                                        net_state_index = application.getnLegendRssiWcdmaColor(3);
                                    else if (application.getnLegendRssiWcdmaMin(4) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(4))
                                        net_state_index = application.getnLegendRssiWcdmaColor(4);
                                    else if (application.getnLegendRssiWcdmaMin(5) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(5))
                                        net_state_index = application.getnLegendRssiWcdmaColor(5);
                                    else if (RSSI < application.getnLegendRssiWcdmaMax(6))
                                        net_state_index = application.getnLegendRssiWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");
                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 1: {
                                try {
                                    int RSRP = Integer.parseInt(getRSRP());
                                    if (RSRP >= application.getnLegendEcioWcdmaMin(0))
                                        net_state_index = application.getnLegendEcioWcdmaColor(0);
                                    else if (application.getnLegendEcioWcdmaMin(1) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(1))
                                        net_state_index = application.getnLegendEcioWcdmaColor(1);
                                    else if (application.getnLegendEcioWcdmaMin(2) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(2))
                                        net_state_index = application.getnLegendEcioWcdmaColor(2);
                                    else if (application.getnLegendEcioWcdmaMin(3) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(3))
                                        net_state_index = application.getnLegendEcioWcdmaColor(3);
                                    else if (application.getnLegendEcioWcdmaMin(4) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(4))
                                        net_state_index = application.getnLegendEcioWcdmaColor(4);
                                    else if (application.getnLegendEcioWcdmaMin(5) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(5))
                                        net_state_index = application.getnLegendEcioWcdmaColor(5);
                                    else if (RSRP < application.getnLegendEcioWcdmaMax(6))
                                        net_state_index = application.getnLegendEcioWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");


                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 2: {
                                try {
                                    int RSRQ = Integer.parseInt(getRSRQ());
                                    if (RSRQ >= application.getnLegendEcioWcdmaMin(0))
                                        net_state_index = application.getnLegendEcioWcdmaColor(0);
                                    else if (application.getnLegendEcioWcdmaMin(1) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(1))
                                        net_state_index = application.getnLegendEcioWcdmaColor(1);
                                    else if (application.getnLegendEcioWcdmaMin(2) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(2))
                                        net_state_index = application.getnLegendEcioWcdmaColor(2);
                                    else if (application.getnLegendEcioWcdmaMin(3) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(3))
                                        net_state_index = application.getnLegendEcioWcdmaColor(3);
                                    else if (application.getnLegendEcioWcdmaMin(4) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(4))
                                        net_state_index = application.getnLegendEcioWcdmaColor(4);
                                    else if (application.getnLegendEcioWcdmaMin(5) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(5))
                                        net_state_index = application.getnLegendEcioWcdmaColor(5);
                                    else if (RSRQ < application.getnLegendEcioWcdmaMax(6))
                                        net_state_index = application.getnLegendEcioWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");


                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 3: {
                                try {
                                    // Parsed as a float and truncated, so 45.9 becomes 45. The
                                    // legend items are not in band order: 90 and up gives 6,
                                    // [80,90) gives 0, [60,80) gives 5, [40,60) gives 2, [20,40)
                                    // gives 1, [10,20) gives 3 and [0,10) gives 4. For example, 85
                                    // gives 0 and 45.9 gives 2. Truncation turns -0.5 into 0,
                                    // which gives 4, while -1 or lower matches nothing and keeps
                                    // item 0.
                                    float fTmp = Float.parseFloat(getDL_RB());
                                    int Tmp = (int) fTmp;
                                    if (Tmp >= 90)
                                        net_state_index = 6;
                                    else if (80 <= Tmp && Tmp < 90)
                                        net_state_index = 0;
                                    else if (60 <= Tmp && Tmp < 80)
                                        net_state_index = 5;
                                    else if (40 <= Tmp && Tmp < 60)
                                        net_state_index = 2;
                                    else if (20 <= Tmp && Tmp < 40)
                                        net_state_index = 1;
                                    else if (10 <= Tmp && Tmp < 20)
                                        net_state_index = 3;
                                    else if (0 <= Tmp && Tmp < 10)
                                        net_state_index = 4;

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");


                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 4:
                            {
                                // An unparseable throughput stays 0 and is colored as 0, not item
                                // 7.
                                int Throughput = 0;
                                try{
                                    float TT = Float.parseFloat(getThroughput());
                                    Throughput = (int)TT;
                                }
                                catch(Exception e){
                                }

                                try {
                                    if (Throughput >= application.getnLegendThroughputMin(0))
                                        net_state_index = application.getnLegendThroughputColor(0);
                                    else if (application.getnLegendThroughputMin(1) <= Throughput && Throughput < application.getnLegendThroughputMax(1))
                                        net_state_index = application.getnLegendThroughputColor(1);
                                    else if (application.getnLegendThroughputMin(2) <= Throughput && Throughput < application.getnLegendThroughputMax(2))
                                        net_state_index = application.getnLegendThroughputColor(2);
                                    else if (application.getnLegendThroughputMin(3) <= Throughput && Throughput < application.getnLegendThroughputMax(3))
                                        net_state_index = application.getnLegendThroughputColor(3);
                                    else if (application.getnLegendThroughputMin(4) <= Throughput && Throughput < application.getnLegendThroughputMax(4))
                                        net_state_index = application.getnLegendThroughputColor(4);
                                    else if (application.getnLegendThroughputMin(5) <= Throughput && Throughput < application.getnLegendThroughputMax(5))
                                        net_state_index = application.getnLegendThroughputColor(5);
                                    else if (Throughput < application.getnLegendThroughputMax(6))
                                        net_state_index = application.getnLegendThroughputColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");

                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }

                                break;
                            }
                            case 5: {
                                try {
                                    int TxPower = Integer.parseInt(getTx());
                                    if (TxPower >= application.getnLegendRscpWcdmaMin(0))
                                        net_state_index = application.getnLegendRscpWcdmaColor(0);
                                    else if (application.getnLegendRscpWcdmaMin(1) <= TxPower && TxPower < application.getnLegendRscpWcdmaMax(1))
                                        net_state_index = application.getnLegendRscpWcdmaColor(1);
                                    else if (application.getnLegendRscpWcdmaMin(2) <= TxPower && TxPower < application.getnLegendRscpWcdmaMax(2))
                                        net_state_index = application.getnLegendRscpWcdmaColor(2);
                                    else if (application.getnLegendRscpWcdmaMin(3) <= TxPower && TxPower < application.getnLegendRscpWcdmaMax(3))
                                        net_state_index = application.getnLegendRscpWcdmaColor(3);
                                    else if (application.getnLegendRscpWcdmaMin(4) <= TxPower && TxPower < application.getnLegendRscpWcdmaMax(4))
                                        net_state_index = application.getnLegendRscpWcdmaColor(4);
                                    else if (application.getnLegendRscpWcdmaMin(5) <= TxPower && TxPower < application.getnLegendRscpWcdmaMax(5))
                                        net_state_index = application.getnLegendRscpWcdmaColor(5);
                                    else if (TxPower < application.getnLegendRscpWcdmaMax(6))
                                        net_state_index = application.getnLegendRscpWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 6: {
                                try {
                                    // Same scheme as the PCI lookup, but against naFA and nFACnt.
                                    // An EARFCN not in the table keeps item 0, and a parse failure
                                    // writes nothing.
                                    int EARFCN = Integer.parseInt(getEARFCN());
                                    serializer.startTag("", "styleUrl");
                                    for (int i = 0; i < nFACnt - 1; ++i) {
                                        if (EARFCN == naFA[i]) {
                                            net_state_index = i;
                                            break;
                                        }
                                    }
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");
                                } catch (Exception ex) {

                                }
                                break;
                            }
                            case 7: {
                                try {
                                    // Same PCI lookup as on the LTE path. A PCI not in the table
                                    // keeps item 0, and a parse failure writes nothing.
                                    int PCI = Integer.parseInt(getPCI());
                                    serializer.startTag("", "styleUrl");
                                    for (int i = 0; i < nPCICnt - 1; ++i) {
                                        if (PCI == naPCI[i]) {
                                            net_state_index = i;
                                            break;
                                        }
                                    }
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {

                                }
                                break;
                            }
                        }

                    } else if (nWifiState == 3) {

                        // Reached only when the RR network mode is neither 0 nor 2, because those
                        // checks come first. Only type 0 is handled here, and other types write
                        // nothing.
                        if(type == 0) {
                            try {
                                // getsWifiRSSI is called once for this log line and again for the
                                // parse below.
                                Log.i("qubiKml","getsWifiRSSI ==> " + getsWifiRSSI());
                                int nRSSI = Integer.parseInt(getsWifiRSSI());
                                Log.i("qubiKml","1 nRSSI :" + nRSSI);
                                // Uses the WCDMA RSSI Min and Max thresholds but writes the band
                                // position 0 to 6 directly, not a configured color.
                                if (nRSSI >= application.getnLegendRssiWcdmaMin(0))
                                    net_state_index = 0;
                                else if (application.getnLegendRssiWcdmaMin(1) <= nRSSI && nRSSI < application.getnLegendRssiWcdmaMax(1))
                                    net_state_index = 1;
                                else if (application.getnLegendRssiWcdmaMin(2) <= nRSSI && nRSSI < application.getnLegendRssiWcdmaMax(2))
                                    net_state_index = 2;
                                else if (application.getnLegendRssiWcdmaMin(3) <= nRSSI && nRSSI < application.getnLegendRssiWcdmaMax(3))
                                    net_state_index = 3;
                                else if (application.getnLegendRssiWcdmaMin(4) <= nRSSI && nRSSI < application.getnLegendRssiWcdmaMax(4))
                                    net_state_index = 4;
                                else if (application.getnLegendRssiWcdmaMin(5) <= nRSSI && nRSSI < application.getnLegendRssiWcdmaMax(5))
                                    net_state_index = 5;
                                else if (nRSSI < application.getnLegendRssiWcdmaMax(6))
                                    net_state_index = 6;

                                serializer.startTag("", "styleUrl");
                                serializer.text("#LegendItem_" + net_state_index);
                                serializer.endTag("", "styleUrl");
                            } catch (Exception e) {
                                // The exception text is logged before the item 7 fallback is
                                // written.
                                Log.i("qubiKml","2 nRSSI :" + e.toString());
                                try {
                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_7");
                                    serializer.endTag("", "styleUrl");
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } else if(application.getRR_nNetworkMode() != 3)
                    {
                        // Any RR network mode other than 0, 2 and 3 lands here when the WiFi state
                        // is not 3. Types 0 to 5 and 7 are handled, and others write nothing.
                        switch (type)
                        {
                            case 0:
                            {
                                try {
                                    int RSSI = Integer.parseInt(getRSSI());
                                    if (RSSI >= application.getnLegendRssiWcdmaMin(0))
                                        net_state_index = application.getnLegendRssiWcdmaColor(0);
                                    else if (application.getnLegendRssiWcdmaMin(1) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(1))
                                        net_state_index = application.getnLegendRssiWcdmaColor(1);
                                    else if (application.getnLegendRssiWcdmaMin(2) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(2))
                                        net_state_index = application.getnLegendRssiWcdmaColor(2);
                                    else if (application.getnLegendRssiWcdmaMin(3) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(3))
                                        net_state_index = application.getnLegendRssiWcdmaColor(3);
                                    else if (application.getnLegendRssiWcdmaMin(4) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(4))
                                        net_state_index = application.getnLegendRssiWcdmaColor(4);
                                    else if (application.getnLegendRssiWcdmaMin(5) <= RSSI && RSSI < application.getnLegendRssiWcdmaMax(5))
                                        net_state_index = application.getnLegendRssiWcdmaColor(5);
                                    else if (RSSI < application.getnLegendRssiWcdmaMax(6))
                                        net_state_index = application.getnLegendRssiWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");
                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 1:
                            {
                                try {
                                    int RSRP = Integer.parseInt(getRSRP());
                                    if (RSRP >= application.getnLegendEcioWcdmaMin(0))
                                        net_state_index = application.getnLegendEcioWcdmaColor(0);
                                    else if (application.getnLegendEcioWcdmaMin(1) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(1))
                                        net_state_index = application.getnLegendEcioWcdmaColor(1);
                                    else if (application.getnLegendEcioWcdmaMin(2) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(2))
                                        net_state_index = application.getnLegendEcioWcdmaColor(2);
                                    else if (application.getnLegendEcioWcdmaMin(3) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(3))
                                        net_state_index = application.getnLegendEcioWcdmaColor(3);
                                    else if (application.getnLegendEcioWcdmaMin(4) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(4))
                                        net_state_index = application.getnLegendEcioWcdmaColor(4);
                                    else if (application.getnLegendEcioWcdmaMin(5) <= RSRP && RSRP < application.getnLegendEcioWcdmaMax(5))
                                        net_state_index = application.getnLegendEcioWcdmaColor(5);
                                    else if (RSRP < application.getnLegendEcioWcdmaMax(6))
                                        net_state_index = application.getnLegendEcioWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");


                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 2:
                            {
                                try {
                                    int RSRQ = Integer.parseInt(getRSRQ());
                                    if (RSRQ >= application.getnLegendEcioWcdmaMin(0))
                                        net_state_index = application.getnLegendEcioWcdmaColor(0);
                                    else if (application.getnLegendEcioWcdmaMin(1) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(1))
                                        net_state_index = application.getnLegendEcioWcdmaColor(1);
                                    else if (application.getnLegendEcioWcdmaMin(2) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(2))
                                        net_state_index = application.getnLegendEcioWcdmaColor(2);
                                    else if (application.getnLegendEcioWcdmaMin(3) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(3))
                                        net_state_index = application.getnLegendEcioWcdmaColor(3);
                                    else if (application.getnLegendEcioWcdmaMin(4) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(4))
                                        net_state_index = application.getnLegendEcioWcdmaColor(4);
                                    else if (application.getnLegendEcioWcdmaMin(5) <= RSRQ && RSRQ < application.getnLegendEcioWcdmaMax(5))
                                        net_state_index = application.getnLegendEcioWcdmaColor(5);
                                    else if (RSRQ < application.getnLegendEcioWcdmaMax(6))
                                        net_state_index = application.getnLegendEcioWcdmaColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");


                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");
                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 3:
                            {
                                try{
                                    // Truncated toward zero as in the LTE SINR case, so -2.7 is
                                    // compared as -2.
                                    float fTmp = Float.parseFloat(getSINR());
                                    int SINR = (int)fTmp;
                                    if (SINR >= application.getnLegendSinrLTEMin(0))
                                        net_state_index = application.getnLegendSinrLTEColor(0);
                                    else if (application.getnLegendSinrLTEMin(1) <= SINR && SINR < application.getnLegendSinrLTEMax(1))
                                        net_state_index = application.getnLegendSinrLTEColor(1);
                                    else if (application.getnLegendSinrLTEMin(2) <= SINR && SINR < application.getnLegendSinrLTEMax(2))
                                        net_state_index = application.getnLegendSinrLTEColor(2);
                                    else if (application.getnLegendSinrLTEMin(3) <= SINR && SINR < application.getnLegendSinrLTEMax(3))
                                        net_state_index = application.getnLegendSinrLTEColor(3);
                                    else if (application.getnLegendSinrLTEMin(4) <= SINR && SINR < application.getnLegendSinrLTEMax(4))
                                        net_state_index = application.getnLegendSinrLTEColor(4);
                                    else if (application.getnLegendSinrLTEMin(5) <= SINR && SINR < application.getnLegendSinrLTEMax(5))
                                        net_state_index = application.getnLegendSinrLTEColor(5);
                                    else if (SINR < application.getnLegendSinrLTEMax(6))
                                        net_state_index = application.getnLegendSinrLTEColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch(Exception ex) {

                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }

                                break;
                            }
                            case 4:
                            {
                                // An unparseable throughput stays 0 and is colored as 0, not item
                                // 7.
                                int Throughput = 0;
                                try{
                                    float TT = Float.parseFloat(getThroughput());
                                    Throughput = (int)TT;
                                }
                                catch(Exception e){
                                }

                                try {
                                    if (Throughput >= application.getnLegendThroughputMin(0))
                                        net_state_index = application.getnLegendThroughputColor(0);
                                    else if (application.getnLegendThroughputMin(1) <= Throughput && Throughput < application.getnLegendThroughputMax(1))
                                        net_state_index = application.getnLegendThroughputColor(1);
                                    else if (application.getnLegendThroughputMin(2) <= Throughput && Throughput < application.getnLegendThroughputMax(2))
                                        net_state_index = application.getnLegendThroughputColor(2);
                                    else if (application.getnLegendThroughputMin(3) <= Throughput && Throughput < application.getnLegendThroughputMax(3))
                                        net_state_index = application.getnLegendThroughputColor(3);
                                    else if (application.getnLegendThroughputMin(4) <= Throughput && Throughput < application.getnLegendThroughputMax(4))
                                        net_state_index = application.getnLegendThroughputColor(4);
                                    else if (application.getnLegendThroughputMin(5) <= Throughput && Throughput < application.getnLegendThroughputMax(5))
                                        net_state_index = application.getnLegendThroughputColor(5);
                                    else if (Throughput < application.getnLegendThroughputMax(6))
                                        net_state_index = application.getnLegendThroughputColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");

                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }

                                break;
                            }
                            case 5:
                            {
                                try {
                                    int TxPower = Integer.parseInt(getTx());
                                    if (TxPower >= application.getnLegendSinrLTEMin(0))
                                        net_state_index = application.getnLegendSinrLTEColor(0);
                                    else if (application.getnLegendSinrLTEMin(1) <= TxPower && TxPower < application.getnLegendSinrLTEMax(1))
                                        net_state_index = application.getnLegendSinrLTEColor(1);
                                    else if (application.getnLegendSinrLTEMin(2) <= TxPower && TxPower < application.getnLegendSinrLTEMax(2))
                                        net_state_index = application.getnLegendSinrLTEColor(2);
                                    else if (application.getnLegendSinrLTEMin(3) <= TxPower && TxPower < application.getnLegendSinrLTEMax(3))
                                        net_state_index = application.getnLegendSinrLTEColor(3);
                                    else if (application.getnLegendSinrLTEMin(4) <= TxPower && TxPower < application.getnLegendSinrLTEMax(4))
                                        net_state_index = application.getnLegendSinrLTEColor(4);
                                    else if (application.getnLegendSinrLTEMin(5) <= TxPower && TxPower < application.getnLegendSinrLTEMax(5))
                                        net_state_index = application.getnLegendSinrLTEColor(5);
                                    else if (TxPower < application.getnLegendSinrLTEMax(6))
                                        net_state_index = application.getnLegendSinrLTEColor(6);

                                    serializer.startTag("", "styleUrl");
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {
                                    try {
                                        serializer.startTag("", "styleUrl");
                                        serializer.text("#LegendItem_7");
                                        serializer.endTag("", "styleUrl");

                                    } catch (IOException el) {
                                        el.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 7:
                            {
                                try {
                                    // Same PCI lookup as on the LTE path. A PCI not in the table
                                    // keeps item 0, and a parse failure writes nothing.
                                    int PCI = Integer.parseInt(getPCI());
                                    serializer.startTag("", "styleUrl");
                                    for (int i = 0; i < nPCICnt - 1; ++i) {
                                        if (PCI == naPCI[i]) {
                                            net_state_index = i;
                                            break;
                                        }
                                    }
                                    serializer.text("#LegendItem_" + net_state_index);
                                    serializer.endTag("", "styleUrl");

                                } catch (Exception ex) {

                                }
                                break;
                            }
                        }
                    }

                }

            }

        }
    }
}
