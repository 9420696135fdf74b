package com.dorvavan.qubicpro;
import android.util.Log;
import java.io.IOException;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlSerializer;

public class kmlExport {
	globalDataPool				application = null;
	
	/**
	 * Wrap the raw network state string, which arrives as one
	 * comma-separated line of fields, in getters for each column used when
	 * the placemark is serialized.
	 **/
	public class DataAdapter {
		String[]		_strData = null;
		RFParameters	RFPs = application.getNetStateInfo();
		
		/**
		 * Throws when the line has fewer than 20 comma-separated fields, so a short record
		 * produces no adapter.
		 */
		public DataAdapter( String str, globalDataPool application) throws Exception {
			kmlExport.this.application = application;
			// The comma is matched literally. split drops trailing empty strings, so "a,b,,"
			// yields 2 fields, not 4, when checked below.
			_strData = str.split(Pattern.quote(","));
			// At least 20 fields are required. Getters reading index 20 or above depend on the
			// line carrying more fields, and otherwise throw ArrayIndexOutOfBoundsException.
			if (20 > _strData.length) throw new Exception("Failed to dissect the data.");
		}
		public String getModel() { return _strData[1]; }
		public String getMNC() { return _strData[2]; }
		public String getMCC() { return _strData[3]; }
		public String getTime() { return _strData[4]; }
		public String getLongitude() {return _strData[5]; }
		public String getLatitude() {return _strData[6]; }
		public String getCallCount() {return _strData[15]; }
		public String getEvent() {return _strData[14]; }

		//4G
		public String getEARFCN() {return _strData[27]; }
		public String getCI() {return _strData[27]; }
		public String getPCI() {return _strData[28]; }
		public String getTAC() {return _strData[29]; }
		public String getRSSI() {return _strData[30]; }
		public String getRSRP() {return _strData[31]; }
		public String getRSRQ() { return _strData[32]; }
		public String getSINR() { return _strData[33]; }

		//5G
		public String getNrRsrp() { return _strData[35]; }
		public String getNrRSRQ() { return _strData[36]; }
		public String getNrSINR() { return _strData[37]; }

		//Tx
		public String getTx() {return _strData[11];}

		//DL_RB
		public String getDL_RB() {return _strData[12];}

		//Throughput
		public String getThroughput() {return _strData[13];}

		//CA
		public String getCa_Activation() {return _strData[16];}
		public String getCa_Activation2() {return _strData[15];}

		public String getsRSSI() { return _strData[29];}
		public String getsRSRP() { return _strData[30];}
		public String getsRSRQ() { return _strData[31];}
		public String getsSINR() { return _strData[32];}

		//Wifi
		public String getsWifiSSID() {return _strData[7]; }
		public String getsWifiRSSI() {return _strData[10]; }
		public String getsWifiBSSID() {return _strData[9]; }
		public String getsWifiMAC() {return _strData[11]; }
		public String getsWifiCH() {return _strData[12]; }
		public String getsWifiLinkSpeed() {return _strData[13]; }
		public String getsWifiInnerIP() {return _strData[14]; }
		public String getsWifiOuterIP() {return _strData[15]; }

		/**
		 * Serialize below XML.
		 * 
		 *		<Point>
		 *			<coordinates>127.000000,37.000000,0</coordinates>
		 *		</Point>
		 *
		 **/
		public void serializePoint( XmlSerializer serializer ) {
			// An IOException is only logged, not rethrown, so the caller's document can be left
			// with Point or coordinates still open.
			try {
		        serializer.startTag("", "Point");
		        
				serializer.startTag("", "coordinates");
				// KML orders coordinates as longitude, latitude, altitude, with altitude fixed at
				// 0.
				serializer.text(getLongitude() + "," + getLatitude() + ",0");
				serializer.endTag("", "coordinates");
				
		        serializer.endTag("", "Point");
			} catch( IOException e ) {
				Log.i("qubiKml", "serializePoint : " + e.toString());
			}
		}
		
		/**
		 * Serialize below XML.
		 * 
		 *		<LookAt>
		 *			<longitude>127.000000</longitude>
		 *			<latitude>37.000000</latitude>
		 *			<altitude>0</altitude>
		 *			<range>0</range>
		 *			<tilt>0</tilt>
		 *			<heading>0</heading>
		 *		</LookAt>
		 *
		 **/
		public void serializeLookAt( XmlSerializer serializer ) {
			// As in serializePoint, a failure part way through is only logged and may leave LookAt
			// unclosed.
			try {

				serializer.startTag("", "LookAt");

				serializer.startTag("", "longitude");
				serializer.text(getLongitude());
				serializer.endTag("", "longitude");
				
				serializer.startTag("", "latitude");
				serializer.text(getLatitude());
				serializer.endTag("", "latitude");

				// Altitude, range, tilt and heading are always written as 0; only the position
				// comes from the record.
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
			} catch( IOException e ) {
				Log.i("qubiKml", "serializeLookAt : " + e.toString());
			}
		}
	}
}
