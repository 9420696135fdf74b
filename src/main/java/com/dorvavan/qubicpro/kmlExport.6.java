package com.dorvavan.qubicpro;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlSerializer;

public class kmlExport {
    globalDataPool application;


    public class DataAdapter {
        /**
         * Initialised when the adapter is built, so the outer application must already be set; the
         * values are read once and reused for every call.
         */
        RFParameters RFPs = application.getNetStateInfo();


        public void dataset(final List<String> dataset) {
        }

        public void serializeExtData(XmlSerializer serializer, int i) {
            String nrSsrsrp = RFPs.NR_SSRSRP;
            try {
                serializer.startTag("", "ExtendedData");

                // Serialize common data
                serializeCommonData(serializer);


                int rr_nNetworkMode = application.getRR_nNetworkMode();

                int nWIFIState = application.getnWIFIState();
                int[] nWIFIRSSI = application.getnWIFIRSSI();
                Arrays.toString(nWIFIRSSI);
                // NR data takes precedence, then Wi-Fi, then LTE
                if (Objects.equals(RFPs.NR_SSRSRP, "-")) {
                    // Reached only when NR_SSRSRP is exactly "-"; a null value fails
                    // Objects.equals and takes the NR branch. With Wi-Fi off and a non-LTE
                    // network, only the common fields are written.
                    if (nWIFIState == WifiManager.WIFI_STATE_ENABLED) {
                        serializeWifiData(serializer);
                    } else if (RFPs.nNetworkState == TelephonyManager.NETWORK_TYPE_LTE) {
                        serializeCellularData(serializer);
                    }
                } else {
                    serializeCellularNrData(serializer);
                }
                // Skipped if any write above throws; the exception is only logged, leaving
                // ExtendedData open.
                serializer.endTag("", "ExtendedData");

            } catch (IOException e) {
                Log.i("qubiKml", "serializeExtData : " + e.toString());
            }
        }

        /**
         * Written first on every record, whichever radio branch follows.
         */
        private void serializeCommonData(XmlSerializer serializer) throws IOException {
            serializeData(serializer, "Android Model", getModel());
            serializeData(serializer, "MNC", getMNC());
            serializeData(serializer, "MCC", getMCC());
            serializeData(serializer, "TIME", getTime());
            serializeData(serializer, "Longitude", getLongitude());
            serializeData(serializer, "Latitude", getLatitude());
        }

        /**
         * The branches are exclusive, so the shared "RSSI" and "RSRP" names never appear twice in
         * one record.
         */
        private void serializeWifiData(XmlSerializer serializer) throws IOException {
            serializeData(serializer, "BSSID", getsWifiBSSID());
            serializeData(serializer, "MAC", getsWifiMAC());
            serializeData(serializer, "Channel", getsWifiCH());
            serializeData(serializer, "Link Speed", getsWifiLinkSpeed());
            serializeData(serializer, "Inner IP", getsWifiInnerIP());
            serializeData(serializer, "Outer IP", getsWifiOuterIP());
            serializeData(serializer, "RSSI", getsWifiRSSI());
        }

        private void serializeCellularData(XmlSerializer serializer) throws IOException {
            serializeData(serializer, "EARFCN", String.valueOf(RFPs.LTE_EARFCN));
            serializeData(serializer, "Cell ID", getCI());
            serializeData(serializer, "PCI", getPCI());
            serializeData(serializer, "TAC", getTAC());
            serializeData(serializer, "RSRP", getRSRP());
            serializeData(serializer, "RSRQ", getRSRQ());
            serializeData(serializer, "RSSI", getRSSI());
            serializeData(serializer, "SNR", getSINR());
        }

        private void serializeCellularNrData(XmlSerializer serializer) throws IOException {
            serializeData(serializer, "RSRP", getNrRsrp());
            serializeData(serializer, "RSRQ", getNrRSRQ());
            serializeData(serializer, "SINR", getNrSINR());
        }

        /**
         * Each field becomes <Data name="..."><value>text</value></Data>, all with an empty
         * namespace.
         */
        private void serializeData(XmlSerializer serializer, String name, String value) throws IOException {
            serializer.startTag("", "Data");
            serializer.attribute("", "name", name);
            serializer.startTag("", "value");
            serializer.text(value);
            serializer.endTag("", "value");
            serializer.endTag("", "Data");
        }

    }

}
