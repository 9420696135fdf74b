/*
 * A table row for an access point, holding text cells for a color marker, BSSID, SSID, channel and
 * RSSI that callers fill. Both constructors inflate widget_wifi_table_row_unknown into the row
 * through init.
 */
package com.dorvavan.qubicpro;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WidgetWifiTableRowUnknown extends LinearLayout {
	

	//layout view variables
	TextView m_tvColor;
	TextView m_tvBSSID;
	TextView m_tvSSID;
	TextView m_tvChannel;
	TextView m_tvRssi;
	
	public WidgetWifiTableRowUnknown(Context context) {
		super(context);

        init();
	}	
	
    public WidgetWifiTableRowUnknown(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }
    
	public void init(){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// A failed inflation is only logged. The lookups below then find no matching children, so
		// every field ends up null.
		try{
            inflater.inflate(R.layout.widget_wifi_table_row_unknown, this, true);
		}catch(Exception e)
		{
			Log.i("Tel", "inflater.inflate Exp Err..." + e.getMessage());
		}
        // These lookups rely on the inflated layout defining each of these IDs.
        m_tvColor = (TextView)findViewById(R.id.tv_wifi_table_row_unknown_color);
        m_tvBSSID = (TextView)findViewById(R.id.tv_wifi_table_row_unknown_bssid);
        m_tvSSID = (TextView)findViewById(R.id.tv_wifi_table_row_unknown_ssid);
        m_tvChannel = (TextView)findViewById(R.id.tv_wifi_table_row_unknown_channel);
        m_tvRssi = (TextView)findViewById(R.id.tv_wifi_table_row_unknown_rssi);
	}
}
