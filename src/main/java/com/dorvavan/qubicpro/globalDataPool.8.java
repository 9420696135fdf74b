package com.dorvavan.qubicpro;
import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import java.util.List;
import java.util.Locale;

import org.apache.http.util.EncodingUtils;

public class globalDataPool   extends Application {
	public String strMCC = "None";
	public String strMNC = "None";
	/**
	 * This charset is used only for the address field. The other text fields use the platform
	 * default charset of getBytes().
	 */
	private String nEncodingType = "MS949";
	Button g_btTabMenu1;
	Button g_btTabMenu2;
	Button g_btTabStart;
	Button g_btTabMenu4;
	Button g_btTabMenu5;
	private int nSDWriteLeng;
	private short []m_wCRCTable;
	protected void binMobile_NetworkInfoSave() {

		mobileNetworkInfo_0xD205 mobileNetworkInfo = new mobileNetworkInfo_0xD205();
		int offset  =  0;
		try
		{
			byte [] bchDataDump = new byte [100];
			// The record length 100 is stored low byte first. The int fields below are passed
			// through ichg and then written high byte first.
			bchDataDump[0] = 100;
			bchDataDump[1] = 0;
			offset += 2;

			// Record id 0xD205 is stored low byte first, as 0x05 then 0xD2. The other records
			// follow the same pattern for 0xD206 and 0xD208.
			bchDataDump[2] = 0x05;
			bchDataDump[3] = (byte) 0xd2;
			offset += 2;

			// The timestamp fills bytes 4..11 and the version fills 12..15, so the first int field
			// starts at 16, which matches the fixed indices below.
			System.arraycopy(getQcTimeStamp(), 0, bchDataDump, offset, 8);
			offset += 8;

			mobileNetworkInfo.Version[0] = 0x00000001;
			mobileNetworkInfo.Version[1] = 0x00000000;
			mobileNetworkInfo.Version[2] = 0x00000003;
			mobileNetworkInfo.Version[3] = 0x00000000;
			System.arraycopy(mobileNetworkInfo.Version, 0, bchDataDump, offset, 4);
			offset += 4;

			int i=0;

			TelephonyManager tm = (TelephonyManager)	getSystemService(TELEPHONY_SERVICE);
			//아래의  API 호출시 권한 획득이 필요함...
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!"	);
				return;
			}
			mobileNetworkInfo.networkType = tm.getNetworkType();
			mobileNetworkInfo.networkType = ichg(mobileNetworkInfo.networkType);
			bchDataDump[16] = (byte) ((mobileNetworkInfo.networkType & 0xff000000) >> 24);
			bchDataDump[17] = (byte) ((mobileNetworkInfo.networkType & 0x00ff0000) >> 16);
			bchDataDump[18] = (byte) ((mobileNetworkInfo.networkType & 0x0000ff00) >> 8);
			bchDataDump[19] = (byte)  (mobileNetworkInfo.networkType & 0x000000ff);
			offset += 4;

			mobileNetworkInfo.cell_id = getnNormalCID();
			mobileNetworkInfo.cell_id  = ichg(mobileNetworkInfo.cell_id);
			bchDataDump[20] = (byte) ((mobileNetworkInfo.cell_id & 0xff000000) >> 24);
			bchDataDump[21] = (byte) ((mobileNetworkInfo.cell_id & 0x00ff0000) >> 16);
			bchDataDump[22] = (byte) ((mobileNetworkInfo.cell_id & 0x0000ff00) >> 8);
			bchDataDump[23] = (byte) (mobileNetworkInfo.cell_id & 0x000000ff);
			offset += 4;

			mobileNetworkInfo.LAC =  getnNormalLAC();
			mobileNetworkInfo.LAC = ichg(mobileNetworkInfo.LAC);
			bchDataDump[24] = (byte) ((mobileNetworkInfo.LAC & 0xff000000) >> 24);
			bchDataDump[25] = (byte) ((mobileNetworkInfo.LAC & 0x00ff0000) >> 16);
			bchDataDump[26] = (byte) ((mobileNetworkInfo.LAC & 0x0000ff00) >> 8);
			bchDataDump[27] = (byte) (mobileNetworkInfo.LAC & 0x000000ff);
			offset += 4;


			// Each pass adds 4 even though nothing is copied, so the offset goes from 28 to 28 +
			// 18*4 = 100, the buffer length. The reserved bytes stay zero because a new byte array
			// starts zeroed.
			for(i=0; i<18; i++)
			{
				mobileNetworkInfo.Reserved[i] = 0;
				offset += 4;
			}

			// Save format 1 writes nothing locally. Every other value goes through the custom
			// writer, with the offset as the length.
			if(getnQualcommSaveFormat() ==1)
			{
				//STI 방식
			}
			else
			{
				//CUSTOM 방식
				BeforebinSTILoggingDataWrite(bchDataDump, 0, offset, false);
			}

			// State 3 sends the whole buffer, whatever save format was chosen above.
			if(getnBluetoothState() ==  3)
				bluetoothSendMessage(bchDataDump);

		} catch (Exception e) {
			Log.i("Tel","[binMobile_NetworkInfoSave] file write error!!!");
		}

	}

	protected void binTestInfoSave() {
		TelephonyManager tm = (TelephonyManager)	getSystemService(TELEPHONY_SERVICE);

		String networkOperator = tm.getNetworkOperator();

		// These are reset on every call, so after a failed lookup the public strMCC and strMNC
		// read "None" rather than the previous operator.
		strMCC  ="None";
		strMNC  ="None";
		int MCC =0,MNC=0;
		// The operator string is the 3-digit MCC followed by the MNC, e.g. "310260" gives MCC 310
		// and MNC 260. A null string, or one of 4 characters or fewer, leaves both numbers at 0
		// and both strings at "None".
		if (networkOperator != null && networkOperator.length()  > 4) {
			strMCC = networkOperator.substring(0, 3);
			strMNC = networkOperator.substring(3);
			// These parses run outside the try, so a non-numeric operator string throws out of
			// this method before any record is built.
			MCC= Integer.parseInt(strMCC);
			MNC = Integer.parseInt(strMNC);
		}

		testInfo_0xD206 testInfo = new testInfo_0xD206();
		int offset  =  0;
		try
		{
			// The header length 396 equals the buffer size. Every field below has a fixed width,
			// so resizing one shifts all later offsets.
			byte [] bchDataDump = new byte [396];
			testInfo.wLEN = 396;
			testInfo.wLEN = schg(testInfo.wLEN);
			bchDataDump[0] = (byte)((testInfo.wLEN&0xff00)>>8);
			bchDataDump[1] = (byte) (testInfo.wLEN&0xff);
			offset += 2;

			bchDataDump[2] = 0x06;
			bchDataDump[3] = (byte)0xd2;
			offset += 2;

			System.arraycopy(getQcTimeStamp(), 0, bchDataDump, offset, 8);
			offset += 8;

			testInfo.Version[0] = 0x00000001;
			testInfo.Version[1] = 0x00000000;
			testInfo.Version[2] = 0x00000007;
			testInfo.Version[3] = 0x00000000;
			System.arraycopy(testInfo.Version, 0, bchDataDump, offset, 4);
			offset += 4;

			int i=0;

			String strMobileModel = getsMOBILE_MODEL();
			if(strMobileModel ==null)
				strMobileModel = " ";

			int mmlen = strMobileModel.length();
			if(mmlen > 16)
				mmlen =16;
			System.arraycopy(strMobileModel.getBytes(), 0, testInfo.mobileModelName, 0, mmlen);
			System.arraycopy(testInfo.mobileModelName, 0, bchDataDump, offset, 16);
			offset += 16;


			setGPS_Location_address(getLocationAddress(getAdrLocation()));
			String strGPS_Location_address =  getGPS_Location_address();
			if(strGPS_Location_address ==null)	strGPS_Location_address = " ";
			// The address is clamped by its encoded MS949 byte count, not its character count, so
			// multi-byte characters never overrun the 128-byte field. An unsupported encoding name
			// throws into the catch, and the whole record is skipped.
			byte [] b = strGPS_Location_address.getBytes(nEncodingType);

			int  laddress=b.length;
			if(laddress>128)
				laddress =128;
			System.arraycopy(strGPS_Location_address.getBytes(nEncodingType), 0, testInfo.locationAddress, 0, laddress);
			System.arraycopy(testInfo.locationAddress, 0, bchDataDump, offset, 128);
			offset += 128;

			// From here the offset advances per byte, so sw_kind, MCC and MNC take bytes 160..171
			// and the country field starts at 172.
			testInfo.sw_kind = 2;
			testInfo.sw_kind = ichg(testInfo.sw_kind);
			bchDataDump[offset++] = (byte) ((testInfo.sw_kind & 0xff000000) >> 24);
			bchDataDump[offset++] = (byte) ((testInfo.sw_kind & 0x00ff0000) >> 16);
			bchDataDump[offset++] = (byte) ((testInfo.sw_kind & 0x0000ff00) >> 8);
			bchDataDump[offset++] = (byte) (testInfo.sw_kind & 0x000000ff);



			testInfo.MCC     = MCC;
			testInfo.MCC = ichg(testInfo.MCC);
			bchDataDump[offset++] = (byte) ((testInfo.MCC & 0xff000000) >> 24);
			bchDataDump[offset++] = (byte) ((testInfo.MCC & 0x00ff0000) >> 16);
			bchDataDump[offset++] = (byte) ((testInfo.MCC & 0x0000ff00) >> 8);
			bchDataDump[offset++] = (byte) (testInfo.MCC & 0x000000ff);

			testInfo.MNC     = MNC;
			testInfo.MNC = ichg(testInfo.MNC);
			bchDataDump[offset++] = (byte)((testInfo.MNC & 0xff000000) >> 24);
			bchDataDump[offset++] = (byte)((testInfo.MNC & 0x00ff0000) >> 16);
			bchDataDump[offset++] = (byte)((testInfo.MNC & 0x0000ff00) >> 8);
			bchDataDump[offset++] = (byte)(testInfo.MNC & 0x000000ff);

			// The country ISO code fills the 32-byte country field here and also the 40-byte UDID
			// field below.
			String Country =  tm.getNetworkCountryIso();
			if(Country ==null)	Country = " ";
			int clen = Country.length();
			if(clen>32)
				clen = 32;
			System.arraycopy(Country.getBytes(), 0, testInfo.country, 0, clen);
			System.arraycopy(testInfo.country, 0, bchDataDump, offset, 32);
			offset += 32;


			String strDeviceID=" ";

			//아래의  API 호출시 권한 획득이 필요함...
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!"	);
				return;
			}
			// UDID 영역에는 국가 코드를 기록함
			strDeviceID = Country;
			if(strDeviceID ==null)
				strDeviceID = " ";

			int nLeng = strDeviceID.length();
			if(nLeng > 40)
				nLeng = 40;
			System.arraycopy(strDeviceID.getBytes(), 0, testInfo.UDID, 0, nLeng);
			System.arraycopy(testInfo.UDID, 0, bchDataDump, offset, 40);
			offset += 40;

			String OSRelease =android.os.Build.VERSION.RELEASE ;
			if(OSRelease == null)
				OSRelease = " ";
			int nOSRelease = OSRelease.length();
			if(nOSRelease > 16)
				nOSRelease = 16;
			System.arraycopy(OSRelease.getBytes(), 0, testInfo.OS_Version, 0, nOSRelease);
			System.arraycopy(testInfo.OS_Version, 0, bchDataDump, offset, 16);
			offset += 16;

			String strPhoneNum = tm.getLine1Number();
			if(strPhoneNum == null) 	strPhoneNum = " ";

			int nPhoneNum =   strPhoneNum.length();
			if(nPhoneNum > 16)
				nPhoneNum = 16;

			System.arraycopy(strPhoneNum.getBytes(), 0, testInfo.phone_num, 0, nPhoneNum);
			System.arraycopy(testInfo.phone_num, 0, bchDataDump, offset, 16);
			offset += 16;

			String strManufacturer = android.os.Build.MANUFACTURER;
			if(strManufacturer == null) strManufacturer = " ";

			int nmanuleng = strManufacturer.length();
			if(nmanuleng >16)
				nmanuleng = 16;
			System.arraycopy(strManufacturer.getBytes(), 0, testInfo.MANUFACTURER, 0, nmanuleng);
			System.arraycopy(testInfo.MANUFACTURER, 0, bchDataDump, offset, 16);
			offset += 16;

			strManufacturer = getSDM_VERSION();
			if(strManufacturer == null) strManufacturer = " ";

			nmanuleng = strManufacturer.length();
			if(nmanuleng >16)
				nmanuleng = 16;
			System.arraycopy(strManufacturer.getBytes(), 0, testInfo.SDM_VERSION, 0, nmanuleng);
			System.arraycopy(testInfo.SDM_VERSION, 0, bchDataDump, offset, 16);
			offset += 16;



			for(i=0; i<56; i++)
			{
				testInfo.Reserved1[i] = 0;
			}

			System.arraycopy(testInfo.Reserved1, 0, bchDataDump, offset, 56);
			offset += 56;

			if(getnQualcommSaveFormat() == 1)
			{
				//STI 방식
			}
			else
			{
				//CUSTOM 방식
				BeforebinSTILoggingDataWrite(bchDataDump, 0, offset, false);
			}

			if(getnBluetoothState() ==  3)
				bluetoothSendMessage(bchDataDump);

		} catch (Exception e) {
			Log.i("Tel","[binTestInfoSave] file write error!!!");
		}

	}




	protected void binTestMemoInfoSave() {

		testMemoInfo_0xD208 testMinfo = new testMemoInfo_0xD208();
		int offset  =  0;
		try
		{
			// The size is 140 = 2 length + 2 id + 8 timestamp + 128 memo.
			byte [] bchDataDump = new byte [140];
			testMinfo.wLEN = 140;
			testMinfo.wLEN = schg(testMinfo.wLEN);
			bchDataDump[0] =(byte)((testMinfo.wLEN&0xff00)>>8);
			bchDataDump[1] = (byte) (testMinfo.wLEN &0xff);
			offset += 2;

			bchDataDump[2] = (byte) 0x08;
			bchDataDump[3] = (byte) 0xd2;
			offset += 2;

			System.arraycopy(getQcTimeStamp(), 0, bchDataDump, offset, 8);
			offset += 8;

			String strMemInfo = getStrTestMemoInfo();
			if(strMemInfo ==null)
				strMemInfo = " ";

			int mmlen = strMemInfo.length();
			if(mmlen > 128)
				mmlen =128;
			System.arraycopy(strMemInfo.getBytes(), 0, testMinfo.test_memo, 0, mmlen);
			System.arraycopy(testMinfo.test_memo, 0, bchDataDump, offset, 128);
			offset += 128;


			if(getnQualcommSaveFormat() == 1)
			{
				//STI 방식
			}
			else
			{
				//CUSTOM 방식
				binSTILoggingDataWrite(bchDataDump, 0, offset, false);
			}

			if(getnBluetoothState() ==  3)
				bluetoothSendMessage(bchDataDump);

		} catch (Exception e) {
			Log.i("Tel","[binTestMemoInfoSave] file write error!!!");
		}

	}

	static public String byteToString(byte []byStr)
	{
		String strByt = null;
		int nByteCount =0;

		// A null array throws here. An empty array gives an empty string.
		int len = byStr.length;
		for(int i=0; i<byStr.length; i++)
		{
			// Scanning stops at the first zero byte, because setting i to the length ends the
			// loop. Bytes after the terminator are ignored.
			if(byStr[i] !=0x00)
				nByteCount++;			// byte 열 검색
			else
				i = byStr.length;	//byte 열이 0x00 일때 반복 종료
		}

		// Latin-1 maps each byte to one character, so the result has exactly nByteCount
		// characters.
		strByt = EncodingUtils.getString(byStr, 0, nByteCount, "Latin-1");  // byte(ASCII ) to string 변환

		return strByt;
	}


	public String getLocationAddress(Location addressLoaction)
	{
		String great;
		if(addressLoaction!=null)
		{
			double lat = addressLoaction.getLatitude();
			double lng = addressLoaction.getLongitude();
			Geocoder gc = new Geocoder(this, Locale.getDefault());

			try
			{
			 List<Address> addresses = gc.getFromLocation(lat, lng, 1);
				StringBuilder sb = new StringBuilder();
				if (addresses.size() > 0) {
					Address address = addresses.get(0);
					// getMaxAddressLineIndex is -1 when the address has no lines, so the loop adds
					// nothing and the result is "".
					for (int i = 0; i < address.getMaxAddressLineIndex() + 1; i++)
						sb.append(address.getAddressLine(i)).append("\n");
				}
				great = sb.toString();
			}
			catch (Exception e) {
				great = "Not get loacatin information.";
			}

			// The lines are joined with spaces, so "A\nB\n" becomes "A B " with a trailing space.
			// This single-line form is what binTestInfoSave stores.
			great =great.replaceAll("\n", " ");
		}
		else
			great = "Not get loacatin information.";
		return great;
	}

	public String getLocationAddressBaidu(Location addressLoaction)
	{
		// This does the same lookup as getLocationAddress but keeps the newline separators.
		String great;
		if(addressLoaction!=null)
		{
			double lat = addressLoaction.getLatitude();
			double lng = addressLoaction.getLongitude();
			Geocoder gc = new Geocoder(this, Locale.getDefault());

			try
			{
				List<Address> addresses = gc.getFromLocation(lat, lng, 1);
				StringBuilder sb = new StringBuilder();
				if (addresses.size() > 0) {
					Address address = addresses.get(0);
					for (int i = 0; i < address.getMaxAddressLineIndex() + 1; i++)
						sb.append(address.getAddressLine(i)).append("\n");
				}
				great = sb.toString();
			}
			catch (Exception e) {
				great = "Not get loacatin information.";
			}

		}
		else
			great = "Not get loacatin information.";
		return great;
	}

	public double StringToDouble(String stval)
	{
		// Returns 0 on null or unparsable input, so a caller cannot tell a failed parse from a
		// real 0.
		double Fvalue = 0;
		if(stval !=null)
		{
			try {
				Fvalue = Double.parseDouble(stval);
			} catch (Exception e) {
			}
		}
		return Fvalue;
	}

	public long StringToLong(String stval)
	{
		// Same rule as StringToDouble: null or bad input yields 0.
		long Lvalue = 0;
		if(stval !=null)
		{
			try {
				Lvalue = Long.parseLong(stval);
			} catch (Exception e) {

			}
		}
		return Lvalue;
	}

	public int StringToInt(String stval)
	{
		// Same rule as StringToDouble: null or bad input yields 0.
		int Ivalue = 0;
		if(stval !=null)
		{
			try {
				Ivalue = Integer.parseInt(stval);
			} catch (Exception e) {

			}
		}
		return Ivalue;
	}


	public   Button getG_btTabMenu1() {
		return g_btTabMenu1;
	}

	public void setG_btTabMenu1(Button g_btTabMenu1) {
		this.g_btTabMenu1 = g_btTabMenu1;
	}

	public   Button getG_btTabMenu2() {
		return g_btTabMenu2;
	}

	public void setG_btTabMenu2(Button g_btTabMenu2) {
		this.g_btTabMenu2 = g_btTabMenu2;
	}

	public   Button getG_btTabStart() {
		return g_btTabStart;
	}

	public void setG_btTabStart(Button g_btTabStart) {
		this.g_btTabStart = g_btTabStart;
	}

	public   Button getG_btTabMenu4() {
		return g_btTabMenu4;
	}

	public void setG_btTabMenu4(Button g_btTabMenu4) {
		this.g_btTabMenu4 = g_btTabMenu4;
	}

	public   Button getG_btTabMenu5() {
		return g_btTabMenu5;
	}

	public void setG_btTabMenu5(Button g_btTabMenu5) {
		this.g_btTabMenu5 = g_btTabMenu5;
	}


	private String GPS_Location_address;

	public String getGPS_Location_address() {
		return GPS_Location_address;
	}

	public void setGPS_Location_address(String GPS_Location_address) {
		this.GPS_Location_address = GPS_Location_address;
	}


	/**********************************************************************************************
	 *
	 *                [ 현재 셀 GSM, CDMA, LTE , WCDMA 통합 IE  정보 ]
	 *
	 **********************************************************************************************/

	private int nNormalCID;            //공통  GSM, CDMA, LTE, WCDMA
	private int nNormalLAC;				//공통  GSM, CDMA, LTE, WCDMA
	private int nNormalBID;				//CDMA, WCDMA
	private int nNormalSID;				//CDAM
	private int nNormalNID;				//CDAM,LTE


	public int getnNormalCID() {
		return nNormalCID;
	}

	public void setnNormalCID(int nCID) {
		nNormalCID = nCID;
	}

	public int getnNormalLAC() {
		return nNormalLAC;
	}

	public void setnNormalLAC(int nLAC) {
		nNormalLAC = nLAC;
	}

	public int getnNormalBID() {
		return nNormalBID;
	}

	public void setnNormalBID(int nBID) {
		nNormalBID = nBID;
	}

	public int getnNormalSID() {
		return nNormalSID;
	}

	public void setnNormalSID(int nSID) {
		nNormalSID = nSID;
	}

	public int getnNormalNID() {
		return nNormalNID;
	}

	public void setnNormalNID(int nNID) {
		nNormalNID = nNID;
	}

	public int getnSDWriteLeng() {
		return nSDWriteLeng;
	}

	public void setnSDWriteLeng(int nSDWriteLeng) {
		this.nSDWriteLeng = nSDWriteLeng;
	}


	/**********************************************************************************************
	 *
	 *                [ 동작 설정  CONFIG 정보 ]
	 *
	 **********************************************************************************************/
	public  int getnDMCommKind()
	{
		 return  getBTSView(90, 7);
	}


	public  void setnChisetKind(int nCHisetKind)
	{
		 getRtpView(nCHisetKind, 8);
	}


	public  int getnQualcommSaveFormat()
	{
		return  getBTSView(110, 9);
	}


	/**
	 * Uses index 9, the same as getnQualcommSaveFormat, so the two must change together.
	 */
	public  void setnQualcommSaveFormat(int nFormat)
	{
		 getRtpView(nFormat,9);
	}


	public  int getnQualcommLOGType()
	{
		return  getBTSView(110, 10);
	}


	public  void setnQualcommLOGType(int nLOGType)
	{
		 getRtpView(nLOGType, 10);
	}


	public  void setnMainNetworkType(int nNetworkType)
	{
		 getRtpView(nNetworkType, 11);
	}

	public  int getnMainNetworkType()
	{
		return  getBTSView(110, 11);
	}


	public  void setnDMProtoType(int nProtoType)
	{
		getRtpView(nProtoType, 12);
	}


	public  int getnDMProtoType()
	{
		return  getBTSView(120, 12);
	}


	public  void setnQCMainType(int nQCMainType)
	{
		getRtpView(nQCMainType, 13);
	}

	public  int getnQCMainType()
	{
		return  getBTSView(120, 13);
	}

	public  int getSDM_LOG_FORMAT_KIND()
	{
		return  getBTSView(120, 14);
	}

	private int nMapKind;
	public int getnMapKind() {
		return nMapKind;
	}

	public void setnMapKind(int nMapKind) {
		this.nMapKind = nMapKind;
	}

	private int nMapComboIndex;
	public int getnMapComboIndex() {
		return nMapComboIndex;
	}

	public void setnMapComboIndex(int nMapComboIndex) {
		this.nMapComboIndex = nMapComboIndex;
	}

	public  int getnP1En()
	{
		return  getBTSView(120, 15);
	}

	public  int getnP2En()
	{
		return  getBTSView(120, 16);
	}

	public  int getnP3En()
	{
		return  getBTSView(120, 17);
	}

	public  int getnP4En()
	{
		return  getBTSView(120, 18);
	}

	public  int getnP5En()
	{
		return  getBTSView(120, 19);
	}


	/**********************************************************************************************
	 *
	 *                              [ WIFI 설정 INI 정보 ]
	 *
	 **********************************************************************************************/
	private final String strWIFISetFilePath;

	public String getStrWIFISetFilePath() {
		return strWIFISetFilePath;
	}

	private int nWIFILevelRagneMin;

	public int getnWIFILevelRagneMin() {
		return nWIFILevelRagneMin;
	}

	public void setnWIFILevelRagneMin(int nWIFILevelRagneMin) {
		this.nWIFILevelRagneMin = nWIFILevelRagneMin;
	}

	private int nWIFILevelRagneMax;

	public int getnWIFILevelRagneMax() {
		return nWIFILevelRagneMax;
	}

	public void setnWIFILevelRagneMax(int nWIFILevelRagneMax) {
		this.nWIFILevelRagneMax = nWIFILevelRagneMax;
	}

	private int nWIFIScanTimeValue;

	public int getnWIFIScanTimeValue() {
		return nWIFIScanTimeValue;
	}

	public void setnWIFIScanTimeValue(int nWIFIScanTimeValue) {
		this.nWIFIScanTimeValue = nWIFIScanTimeValue;
	}



	private String strWIFISSDIScanValue[];


	public String getStrWIFISSDIScanValue(int nValueIndex) {
		return strWIFISSDIScanValue[nValueIndex];
	}

	public void setStrWIFISSDIScanValue(String strWIFISSDIScanValue, int nValueIndex) {

		this.strWIFISSDIScanValue[nValueIndex] = strWIFISSDIScanValue;
	}

	private int nWIFIValueRange;

	public int getnWIFIValueRange() {
		return nWIFIValueRange;
	}

	public void setnWIFIValueRange(int nWIFIValueRange) {
		this.nWIFIValueRange = nWIFIValueRange;
	}

	private final String strPharosOptionControl;

	public String getStrPharosOptionControl() {
		return strPharosOptionControl;
	}

	private int nPharosVolumnVoiceValue;

	public int getnPharosVolumnVoiceValue() {
		return nPharosVolumnVoiceValue;
	}

	public void setnPharosVolumnVoiceValue(int nPharosVolumnVoiceValue) {
		this.nPharosVolumnVoiceValue = nPharosVolumnVoiceValue;
	}


	/**********************************************************************************************
	 *
	 *                   [ 시스템 자원 정보 ( CPU, RAM, HDD , DRIVE )]
	 *
	 **********************************************************************************************/
	private float fSystemCPURate;

	public float getfSystemCPURate() {
		return fSystemCPURate;
	}

	public void setfSystemCPURate(float fSystemCPURate) {
		this.fSystemCPURate = fSystemCPURate;
	}


	private long lSystemProcessRAM;

	public long getlSystemProcessRAM() {
		return lSystemProcessRAM;
	}

	public void setlSystemProcessRAM(long lSystemProcessRAM) {
		this.lSystemProcessRAM = lSystemProcessRAM;
	}


	private long lSystemMemoryFree;

	public long getlSystemMemoryFree() {
		return lSystemMemoryFree;
	}

	public void setfSystemMemoryFree(long lSystemMemoryFree) {
		this.lSystemMemoryFree = lSystemMemoryFree;
	}

	/**********************************************************************************************
	 *
	 *                          [ 테스트 메모 Editbox 입력값 ]
	 *
	 **********************************************************************************************/
	private String strTestMemoInfo;

	public String getStrTestMemoInfo() {
		return strTestMemoInfo;
	}

	public void setStrTestMemoInfo(String strTestMemoInfo) {
		// The memo text is written to the log on every set.
		Log.i("Tel", "strTestMemoInfo()=" + strTestMemoInfo);
		this.strTestMemoInfo = strTestMemoInfo;
	}


	/**********************************************************************************************
	 *
	 *                   [ 시나리오 전용 데이터 덤프 경로 ]
	 *
	 **********************************************************************************************/
	private String strDMFileFullPath;

	public String getStrDMFileFullPath() {
		return strDMFileFullPath;
	}

	public void setStrDMFileFullPath(String strDMFileFullPath) {
		Log.i("Tel", "setStrDMFileFullPath()=" + strDMFileFullPath);
		this.strDMFileFullPath = strDMFileFullPath;
	}


	/**********************************************************************************************
	 *
	 *                   [ 블루투스 동작 상태 정보 ]
	 *
	 **********************************************************************************************/
	private int nBluetoothState;

	public int getnBluetoothState() {
		return nBluetoothState;
	}

	public void setnBluetoothState(int nBluetoothState) {
		Log.i("Tel", "[setnBluetoothState]nBluetoothState=" + nBluetoothState);
		this.nBluetoothState = nBluetoothState;
	}


	public short CalcCRC16( short wCrc, byte  SumVal) 		// CRC 찾기#2
	{
		// Masking removes the sign extension of the short and the byte. This keeps the table index
		// in 0..255 and makes the right shift bring in zeros.
		int crc = wCrc& 0xffff;
		int val = SumVal&0xff;
		// Look up the correct result
		crc = (short)m_wCRCTable[(((crc ) ^( val)) & 0xff)]^(crc >> 8);
		return (short)(crc);
	}

	public int byteToInt(byte[] b)
	{
		// The bytes are read little-endian with b[0] as the low byte, e.g. {0x01, 0x02, 0x00,
		// 0x00} gives 0x0201 = 513. Each mask strips the sign extension of negative bytes, so the
		// addition acts like OR. The array needs at least 4 bytes.
		int val = 0;
		for (int k = 0; k < 4; k++)
		{
			int n=0;
			if(k==0)
				n = (b[0] & (0xff >> 0));
			else  if(k==1)
				n = (b[1] << 8  & (0xff00 >> 0));
			else  if(k==2)
				n = (b[2] << 16 & (0xff0000 >> 0));
			else  if(k==3)
				n = (b[3] << 24 & (0xff000000 >> 0));
			val = val + n;
		}
		return val;
	}

}
