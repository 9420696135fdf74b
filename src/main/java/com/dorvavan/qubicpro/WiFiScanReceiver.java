/*
 * Handles a Wi-Fi scan broadcast for a viewRfInfoAct screen. It reads the screen's wifi scan
 * results and fills the shared application store's indexed slots, writing each slot twice: once
 * for display and once in the _Log copies. It then records the slot count, raises the neighbor
 * redraw flag, and copies the entry whose SSID matches the serving SSID into WIFIRcv along with
 * the serving flag. Finally it may reorder only the display slots by RSSI, according to
 * getnWIFIValueRange, while the _Log slots keep scan order.
 */
package com.dorvavan.qubicpro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.util.Log;

import java.util.List;

public class WiFiScanReceiver extends BroadcastReceiver 
{
    private static final String TAG = "WiFiScanReceiver";
    /**
     * The screen whose wifi, application, strServiceWIFISSID and WIFIRcv members are read and
     * written on every broadcast. It is set once, in the constructor.
     */
    viewRfInfoAct wifiInfo;

    public WiFiScanReceiver(viewRfInfoAct wifiInfo) {
        super();
        this.wifiInfo = wifiInfo;
    }
    
    @Override
    public void onReceive(Context c, Intent intent) {
        // Fetched outside the try. If the list is null, the for-each below throws inside the try
        // and only the log line runs.
        List<ScanResult> mScanResults = wifiInfo.wifi.getScanResults();
        try {
            int nwifi_count = 0;
            for (ScanResult sr : mScanResults) 
            {
                // The counter only advances when a slot is written, so at most getnMAXScanCount()
                // results are stored, in scan order. For example, with a maximum of 20 and 30
                // results, slots 0 to 19 get the first 20 and the rest are dropped.
                if (nwifi_count < wifiInfo.application.getnMAXScanCount()) 
                {
                    if (nwifi_count <= wifiInfo.application.getnMAXScanCount()) 
                    {
                        wifiInfo.application.setStrWIFISSID(sr.SSID, nwifi_count);
                        wifiInfo.application.setStrWIFIBSSID(sr.BSSID, nwifi_count);
                        wifiInfo.application.setnWIFIRSSI(sr.level, nwifi_count);
                        wifiInfo.application.setnFrequency(sr.frequency, nwifi_count);
                        wifiInfo.application.setnChannel(wifiInfo.application.FrequencyToChannel(sr.frequency), nwifi_count);
                        wifiInfo.application.setStrCapabilities(sr.capabilities, nwifi_count);
                        
                        // The same values go again into the _Log slots. The sort below does not
                        // touch these.
                        wifiInfo.application.setStrWIFISSID_Log(sr.SSID, nwifi_count);
                        wifiInfo.application.setStrWIFIBSSID_Log(sr.BSSID, nwifi_count);
                        wifiInfo.application.setnWIFIRSSI_Log(sr.level, nwifi_count);
                        wifiInfo.application.setnFrequency_Log(sr.frequency, nwifi_count);
                        wifiInfo.application.setnChannel_Log(wifiInfo.application.FrequencyToChannel(sr.frequency), nwifi_count);
                        wifiInfo.application.setStrCapabilities_Log(sr.capabilities, nwifi_count);
                    }
                    nwifi_count++;
                }
            }
            
            // Stores the number of slots written above. Both sort loops run up to this count.
            wifiInfo.application.setnScanCount(nwifi_count);
            
            // With no results nothing is flagged, so the neighbor view is not redrawn.
            if (nwifi_count > 0) {
                // Setup scan to re draw wifi info.
                wifiInfo.setRFWIFIneighborScanFlag(1);
            }
            
            // Check serving SSID is detectable
            for (ScanResult sr : mScanResults) 
            {   
                // Skipped when no serving SSID is known. Every match overwrites WIFIRcv, so if
                // several access points share the SSID, the last one in the list wins.
                if (wifiInfo.strServiceWIFISSID != null) 
                {
                    if (wifiInfo.strServiceWIFISSID.equals(sr.SSID)) 
                    {
                        wifiInfo.WIFIRcv.strWIFISSID = sr.SSID;   // SSID
                        wifiInfo.WIFIRcv.nWIFIRSSI = sr.level;   // RSSI
                        wifiInfo.WIFIRcv.strWIFIBSSID = sr.BSSID;   // BSSID
                        wifiInfo.WIFIRcv.nFrequency = sr.frequency;
                        wifiInfo.WIFIRcv.strCapabilities = sr.capabilities;
                        // The channel is derived from the frequency by the store's
                        // FrequencyToChannel, just as for the neighbor slots.
                        wifiInfo.WIFIRcv.nChannel = wifiInfo.application.FrequencyToChannel(sr.frequency); 
                        wifiInfo.setRFWIFIservingScanFlag(1);
                    }
                }
            } 
            
            // Values 1 and 2 reorder the display slots. Any other value leaves them in scan order.
            switch (wifiInfo.application.getnWIFIValueRange()) 
            {
            case 1:
                // Sort by RSSI, strongest first
                for (int i = 0, j = 0, j_Max = wifiInfo.application.getnScanCount() - 1, ni = 0; i < j_Max; i++) 
                {
                    // For each i, every later j is compared and swapped in whenever it is
                    // stronger, so slot i ends with the strongest remaining entry. For RSSI -70,
                    // -50, -60: i=0 swaps with j=1 giving -50, -70, -60, then i=1 swaps with j=2
                    // giving -50, -60, -70.
                    for (j = i, ni = wifiInfo.application.getnScanCount() ; j < ni; j++) 
                    {
                        // Each swap moves all six fields, so a slot's SSID, BSSID, RSSI,
                        // frequency, channel and capabilities stay together.
                        if (wifiInfo.application.getnWIFIRSSI(i) < wifiInfo.application.getnWIFIRSSI(j)) 
                        {
                            String  strSWIFISSID = wifiInfo.application.getStrWIFISSID(j);
                            String  strSWIFIBSSID = wifiInfo.application.getStrWIFIBSSID(j);
                            int     snWIFIRSSI = wifiInfo.application.getnWIFIRSSI(j);
                            int     snFrequency = wifiInfo.application.getnFrequency(j);
                            int     snChannel = wifiInfo.application.getnChannel(j);
                            String  sstrCapabilities = wifiInfo.application.getStrCapabilities(j);
                            
                            wifiInfo.application.setStrWIFISSID(wifiInfo.application.getStrWIFISSID(i), j);
                            wifiInfo.application.setStrWIFIBSSID(wifiInfo.application.getStrWIFIBSSID(i), j);
                            wifiInfo.application.setnWIFIRSSI(wifiInfo.application.getnWIFIRSSI(i), j);
                            wifiInfo.application.setnFrequency(wifiInfo.application.getnFrequency(i), j);
                            wifiInfo.application.setnChannel(wifiInfo.application.getnChannel(i), j);
                            wifiInfo.application.setStrCapabilities(wifiInfo.application.getStrCapabilities(i), j);
                            
                            wifiInfo.application.setStrWIFISSID(strSWIFISSID, i);
                            wifiInfo.application.setStrWIFIBSSID(strSWIFIBSSID, i);
                            wifiInfo.application.setnWIFIRSSI(snWIFIRSSI, i);
                            wifiInfo.application.setnFrequency(snFrequency, i);
                            wifiInfo.application.setnChannel(snChannel, i);
                            wifiInfo.application.setStrCapabilities(sstrCapabilities, i);
                        }
                    }
                }
                
                break;
            case 2:
                // Sort by RSSI, weakest first
                for (int i = 0, j = 0, j_Max = wifiInfo.application.getnScanCount() - 1, ni = 0; i < j_Max; i++) 
                {
                    for (j = i, ni = wifiInfo.application.getnScanCount(); j < ni; j++) 
                    {
                        // Mirrors case 1 with the comparison reversed. For RSSI -50, -70, -60: i=0
                        // swaps with j=1 giving -70, -50, -60, then i=1 swaps with j=2 giving -70,
                        // -60, -50.
                        if (wifiInfo.application.getnWIFIRSSI(i) > wifiInfo.application.getnWIFIRSSI(j)) 
                        {
                            String  strSWIFISSID = wifiInfo.application.getStrWIFISSID(i);
                            String  strSWIFIBSSID = wifiInfo.application.getStrWIFIBSSID(i);
                            int     snWIFIRSSI = wifiInfo.application.getnWIFIRSSI(i);
                            int     snFrequency = wifiInfo.application.getnFrequency(i);
                            int     snChannel = wifiInfo.application.getnChannel(i);
                            String  sstrCapabilities = wifiInfo.application.getStrCapabilities(i);
                            
                            wifiInfo.application.setStrWIFISSID(wifiInfo.application.getStrWIFISSID(j), i);
                            wifiInfo.application.setStrWIFIBSSID(wifiInfo.application.getStrWIFIBSSID(j), i);
                            wifiInfo.application.setnWIFIRSSI(wifiInfo.application.getnWIFIRSSI(j), i);
                            wifiInfo.application.setnFrequency(wifiInfo.application.getnFrequency(j), i);
                            wifiInfo.application.setnChannel(wifiInfo.application.getnChannel(j), i);
                            wifiInfo.application.setStrCapabilities(wifiInfo.application.getStrCapabilities(j), i);
                            
                            wifiInfo.application.setStrWIFISSID(strSWIFISSID, j);
                            wifiInfo.application.setStrWIFIBSSID(strSWIFIBSSID, j);
                            wifiInfo.application.setnWIFIRSSI(snWIFIRSSI, j);
                            wifiInfo.application.setnFrequency(snFrequency, j);
                            wifiInfo.application.setnChannel(snChannel, j);
                            wifiInfo.application.setStrCapabilities(sstrCapabilities, j);
                        }
                    }
                }
                
                break;
            default:
                break;
            }  
        }catch(Exception e)
        {
            // Any failure, including one from the store's setters, stops processing here. Slots
            // and the count already written stay as they are.
            Log.i("Tel", "[WiFiScanReceiver] onReceive() Exception Error...");
        }
    }
    
}
