/*
 * Builds XML reports of network test results from values held in a shared globalDataPool, writes
 * them as files under dated folders, and uploads them one by one to an FTP server on a background
 * daemon thread. xmlFileSave chooses the target folder and base file name, then dispatches on an
 * event code to one of seven builders. Each builder fills PhoneInfo, PositionInfo and NetInfo
 * sections plus a test-specific TestResult element under a Message root, and writes the file
 * through saveDocument. It can also append the file path to a persisted upload list. start must be
 * called to launch the upload loop; every five seconds the loop takes the head of that list, sends
 * it, and removes it only after the transfer finishes without an exception.
 */
package com.dorvavan.qubicpro;

import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.Queue;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each instance owns one upload list and, after start, one upload thread; the list is filled by
 * callers of xmlFileSave and drained by that thread, so list access goes through the synchronized
 * array methods below.
 */
class xmlParsorExport {
	
	/**
	 * Log tag used by the Log.i calls in the queue, array and persistence methods.
	 */
	static final String TAG = "xmlParsor";
	static final boolean D = false; 
	
	/**
	 * Event codes accepted by xmlFileSave: 0 to 6 each select one builder and file suffix, while
	 * XML_EVENT_ALL (7) matches no case in the switch, so passing it writes nothing.
	 */
	static final int XML_EVENT_WEB	 	= 0;
	static final int XML_EVENT_VOD	 	= 1;
	static final int XML_EVENT_IM	 	= 2;
	static final int XML_EVENT_NETWORK	= 3;
	static final int XML_EVENT_PING		= 4;
	static final int XML_EVENT_TRACE	= 5;
	static final int XML_EVENT_DNS	 	= 6;	
	static final int XML_EVENT_ALL	 	= 7;	

	/**
	 * Shared data pool that supplies every attribute value, the storage root, the FTP server
	 * settings and the auto-upload switch; assigned once in the constructor and read by both the
	 * saving caller and the upload thread.
	 */
	globalDataPool application = null;
	
	/**
	 * Set by FileUploadThreadStart; start overwrites it with a new thread on every call.
	 */
	Thread FileUploadThread = null;
	/**
	 * The upload loop sets this to true at the top of every cycle before testing it, so within
	 * this class it never holds an upload back.
	 */
	boolean wifiFlag = true;

	/**
	 * Entry point of the upload thread; FileUploadProcessing never returns, so the thread runs
	 * until the process ends.
	 */
	private Runnable FileUploadProcess = new Runnable() {
		public void run() {
			FileUploadProcessing();
		}
	};
	
    /**
     * FIFO of strings handled only through the synchronized *XmlFileQueue methods; unlike the
     * array below, it is not written to storage and is not read by the upload loop here.
     */
    private Queue<String> XmlFileNameQueue = new LinkedList<String>();
    /**
     * Pending upload paths in the order they were saved; index 0 is always the next file the
     * upload loop sends, and every add or remove rewrites MyUpXmlData.ser so the order survives a
     * restart once loadXmlFileArray is called.
     */
    private ArrayList<String> XmlFileNameArray = new ArrayList<String>();
	
	/**
	 * Calls initsxml_http on the pool before any report is built; it does not start the upload
	 * thread, which only start does.
	 */
	public xmlParsorExport(globalDataPool gdp){
		application = gdp;
		application.initsxml_http();
	}
	
	/**
	 * Each call creates and starts a new upload thread, so calling it twice gives two loops that
	 * read and remove from the same list.
	 */
	public void start(){
		FileUploadThreadStart();
	}
	
	/**
	 * With nMode 1 the file goes directly into qmdlFileName and is named sFileName_<count>, using
	 * the count from the pool. Any other mode builds <sdcard>/QSpeed/XML/<year>/<month>/<day> and
	 * names the file by timestamp. All exceptions from folder creation or dispatch are caught and
	 * printed here, so the caller is never told of a failure.
	 */
	public void xmlFileSave(int eventCode, int nMode, boolean addList, String qmdlFileName, String sFileName, String str) {
		String nFileName, fPath;
		
		try{	
			// In this mode the folder is used as given and is not created if it is absent.
			if(nMode == 1){
				nFileName = sFileName + "_" + application.getxmlFileCount();
				fPath = qmdlFileName;
			} else {
				// Folders are created one level at a time in this order because mkdir makes only
				// the last path segment; each call succeeds only if its parent already exists.
				fPath = application.getsSDCardPath2() + "/QSpeed/XML";
				
	            File folder = new File(fPath);
		    	if(!folder.exists()){ //폴더가 없으면 새로 생성
				    folder.mkdir();
				}
			    
			    // Year, month and day come from one calendar instance, so the three folder names
			    // belong to the same moment.
			    GregorianCalendar gc = new GregorianCalendar();
			    int year = gc.get(Calendar.YEAR);
			    
			    fPath += "/" + year;
			    folder = new File(fPath);
		    	if(!folder.exists()){ //폴더가 없으면 새로 생성
				    folder.mkdir();
				}

			    // Calendar.MONTH is zero-based, so index 2 becomes folder "3"; month and day
			    // folders are not zero-padded.
			    int month = gc.get(Calendar.MONTH) + 1;
			    
			    fPath += "/" + month;
			    folder = new File(fPath);
		    	if(!folder.exists()){ //폴더가 없으면 새로 생성
				    folder.mkdir();
				}

			    int day = gc.get(Calendar.DAY_OF_MONTH);
			    
			    fPath += "/" + day;
			    folder = new File(fPath);
		    	if(!folder.exists()){ //폴더가 없으면 새로 생성
				    folder.mkdir();
				}
			    
			    // The file name reads the clock again through its own Calendar, independent of gc
			    // above.
			    nFileName = getLogFileName();
			}
            
            // There is no default case: an unknown code, including XML_EVENT_ALL, returns without
            // writing a file or reporting anything.
            switch (eventCode) {
			case XML_EVENT_WEB:
				xmlFileSave_WEB(fPath, nFileName, addList, str);
				break;
			case XML_EVENT_VOD:
				xmlFileSave_VOD(fPath, nFileName, addList);
				break;
			case XML_EVENT_IM:
				xmlFileSave_IM(fPath, nFileName, addList);
				break;
			case XML_EVENT_NETWORK:
				xmlFileSave_NETWORK(fPath, nFileName, addList);
				break;
			case XML_EVENT_PING:
				xmlFileSave_PING(fPath, nFileName, addList);
				break;
			case XML_EVENT_TRACE:
				xmlFileSave_TRACE(fPath, nFileName, addList);
				break;
			case XML_EVENT_DNS:
				xmlFileSave_DNS(fPath, nFileName, addList);
				break;
			}
		}catch(Exception e){
			
			// Failures only print a stack trace; no file path is added to the upload list in that
			// case.
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the web-page test report and writes it as <nFileName>_web.xml in fPath. The
	 * PhoneInfo, PositionInfo and NetInfo blocks are repeated line for line in all seven builders,
	 * so a change to one of them must be made in each builder to keep the reports consistent.
	 */
	private void xmlFileSave_WEB(String fPath, String nFileName, boolean addList, String str) {
		
		try{	
			// A new Transformer and DocumentBuilder are created for every report; output is UTF-8
			// and indented.
			Transformer t = TransformerFactory.newInstance().newTransformer();
		    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		    t.setOutputProperty(OutputKeys.INDENT, "yes");
		    
	        DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder 		= factory.newDocumentBuilder(); 
            Document document 				= builder.newDocument();
			
		    // Elements are created first and attached to the root only after every attribute is
		    // set, so the tree is assembled in one step at the end.
		    Element root 					= document.createElement("Message");
			Element phoneinfo 				= document.createElement("PhoneInfo");
			Element positioninfo 			= document.createElement("PositionInfo");
			Element netinfo 				= document.createElement("NetInfo");
			Element testresult 				= document.createElement("TestResult");

			double dnum;
			int inum;
			String str_value;
			
			
			// Each value is read from the pool at save time; the device identifier from
			// getsxml_IMEI is stored under the attribute name Meid.
			str_value = application.getsxml_IMSI();
			phoneinfo.setAttribute("Imsi", str_value);
			str_value = application.getsxml_IMEI();
			phoneinfo.setAttribute("Meid", str_value);
			str_value = application.getsxml_PhoneType();
			phoneinfo.setAttribute("PhoneType", str_value);
			str_value = application.getsxml_OSVersion();
			phoneinfo.setAttribute("OSVersion", str_value);
			str_value = application.getsxml_BaseBand();
			phoneinfo.setAttribute("BaseBand", str_value);
			str_value = application.getsxml_Kernel();
			phoneinfo.setAttribute("Kernel", str_value);
			str_value = application.getSDM_VERSION();
			phoneinfo.setAttribute("InnerVersion", str_value);
			str_value = application.getsxml_RamUsage();
			phoneinfo.setAttribute("RamUsage", str_value);
			str_value = application.getsxml_CpuUsage();
			phoneinfo.setAttribute("CpuUsage", str_value);
			
			// Coordinates are written with Double.toString, so 127.5 becomes "127.5" and very
			// small or large values may appear in exponent form.
			dnum = application.getsLongitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Longitude", str_value);
			dnum = application.getsLatitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Latitude", str_value);
			str_value = application.getsxml_LocationDesc();
			positioninfo.setAttribute("LocationDesc", str_value);
			str_value = application.getsxml_Province();
			positioninfo.setAttribute("Province", str_value);
			str_value = application.getsxml_City();
			positioninfo.setAttribute("City", str_value);
			
			// All RF fields below are read from this one object, so they describe the same
			// snapshot.
			RFParameters RFTemp = application.getNetStateInfo();
			str_value = application.getsCurrentNetType();
			netinfo.setAttribute("NetType", str_value);
			str_value = application.getStrConWIFISSID();
			// Double quotes and angle brackets are removed from the SSID, so a value of "Home<5G>"
			// with surrounding quotes becomes Home5G; none of these three characters is special in
			// a regex, so replaceAll treats them literally.
			str_value = str_value.replaceAll("\"", "");
			str_value = str_value.replaceAll("<", "");
			str_value = str_value.replaceAll(">", "");
			netinfo.setAttribute("APNSSID", str_value);
			
			// SID, NID and BID are written as plain integers with no range check, so 0 or negative
			// values appear as is.
			inum = RFTemp.SID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaSid", str_value);

			inum = RFTemp.NID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaNid", str_value);

			inum = RFTemp.BID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaBsid", str_value);

			str_value = RFTemp.CDMA_RSSI;
			netinfo.setAttribute("CdmadBm", str_value);

			// Only values from 1 to Integer.MAX_VALUE - 1 are written; 0, negatives and
			// Integer.MAX_VALUE all become "N/A", so a cell id of 0 reads N/A.
			inum = RFTemp.CI;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else								  	  str_value = String.format("N/A");
			netinfo.setAttribute("LteCi", str_value);

			// The physical cell id is accepted from 1 to 512 inclusive; 0 or 513 becomes "N/A".
			inum = RFTemp.PCI;
			if(inum > 0 && inum <= 512) str_value = String.format("%d", inum);
			else						str_value = String.format("N/A");
			netinfo.setAttribute("LtePci", str_value);

			// The tracking area code uses the same 1 to Integer.MAX_VALUE - 1 window as the cell
			// id.
			inum = RFTemp.TAC;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else						  			  str_value = String.format("N/A");
			netinfo.setAttribute("LteTac", str_value);

			str_value = RFTemp.LTE_RSRP;
			netinfo.setAttribute("LteRsrp", str_value);
			str_value = RFTemp.LTE_SNR;
			netinfo.setAttribute("LteSinr", str_value);
			
			// The inner address comes from the pool's static helper with argument 1, not from an
			// instance getter.
			str_value = globalDataPool.getLocalIpAddress(1);
			netinfo.setAttribute("InnerIP", str_value);
			str_value = application.getsxml_OuterIP();
			netinfo.setAttribute("OuterIP", str_value);

			// The web-specific results are all strings already stored in the pool by the test
			// code; none is formatted here.
			str_value = application.getsxml_PageName();
			testresult.setAttribute("PageName", str_value);
			str_value = application.getsxml_PageURL();
			testresult.setAttribute("PageURL", str_value);
			str_value = application.getsxml_PageIP();
			testresult.setAttribute("PageIP", str_value);
			str_value = application.getsxml_PageSurfTime();
			testresult.setAttribute("PageSurfTime", str_value);
			str_value = application.getsxml_FirstByteDelay();
			testresult.setAttribute("FirstByteDelay", str_value);
			str_value = application.getsxml_PageOpenDelay();
			testresult.setAttribute("PageOpenDelay", str_value);
			str_value = application.getsxml_DnsDelay();
			testresult.setAttribute("DnsDelay", str_value);
			str_value = application.getsxml_ConnDelay();
			testresult.setAttribute("ConnDelay", str_value);
			str_value = application.getsxml_ReqDelay();
			testresult.setAttribute("ReqDelay", str_value);
			str_value = application.getsxml_ResDelay();
			testresult.setAttribute("ResDelay", str_value);
			str_value = application.getsxml_Success();
			testresult.setAttribute("Success", str_value);
			
			// The four sections are always written in this order under Message.
			root.appendChild(phoneinfo);
			root.appendChild(positioninfo);
			root.appendChild(netinfo);
			root.appendChild(testresult);
			
			document.appendChild(root);				
			
		    DOMSource source = new DOMSource(document);
		    // fPath is reused to hold the full file path, which is also what goes into the upload
		    // list.
		    fPath += "/" + nFileName +"_web.xml";
	        File file = new File(fPath);
		    
		    // If the write throws, control jumps to the catch below and skips addXmlFileArray, so
		    // a file that failed to save is never queued for upload.
		    saveDocument(t, source, file);
		    
		    // Adding also rewrites the persisted list through saveXmlFileArray.
		    if(addList) addXmlFileArray(fPath);			
        		        
	    } catch (Exception e) {
		  e.printStackTrace();
	    }	   
	}
	
	/**
	 * Builds the video test report as <nFileName>_vod.xml; only the TestResult attributes differ
	 * from the web builder.
	 */
	private void xmlFileSave_VOD(String fPath, String nFileName, boolean addList) {
		
		try{	
			Transformer t = TransformerFactory.newInstance().newTransformer();
		    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		    t.setOutputProperty(OutputKeys.INDENT, "yes");
		    
	        DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder 		= factory.newDocumentBuilder(); 
            Document document 				= builder.newDocument();
			
		    Element root 					= document.createElement("Message");
			Element phoneinfo 				= document.createElement("PhoneInfo");
			Element positioninfo 			= document.createElement("PositionInfo");
			Element netinfo 				= document.createElement("NetInfo");
			Element testresult 				= document.createElement("TestResult");

			double dnum;
			int inum;
			String str_value;
			
			
			str_value = application.getsxml_IMSI();
			phoneinfo.setAttribute("Imsi", str_value);
			str_value = application.getsxml_IMEI();
			phoneinfo.setAttribute("Meid", str_value);
			str_value = application.getsxml_PhoneType();
			phoneinfo.setAttribute("PhoneType", str_value);
			str_value = application.getsxml_OSVersion();
			phoneinfo.setAttribute("OSVersion", str_value);
			str_value = application.getsxml_BaseBand();
			phoneinfo.setAttribute("BaseBand", str_value);
			str_value = application.getsxml_Kernel();
			phoneinfo.setAttribute("Kernel", str_value);
			str_value = application.getSDM_VERSION();
			phoneinfo.setAttribute("InnerVersion", str_value);
			str_value = application.getsxml_RamUsage();
			phoneinfo.setAttribute("RamUsage", str_value);
			str_value = application.getsxml_CpuUsage();
			phoneinfo.setAttribute("CpuUsage", str_value);
			
			dnum = application.getsLongitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Longitude", str_value);
			dnum = application.getsLatitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Latitude", str_value);
			str_value = application.getsxml_LocationDesc();
			positioninfo.setAttribute("LocationDesc", str_value);
			str_value = application.getsxml_Province();
			positioninfo.setAttribute("Province", str_value);
			str_value = application.getsxml_City();
			positioninfo.setAttribute("City", str_value);
			
			// Same RF snapshot and formatting rules as the web builder: CI and TAC in 1 to
			// Integer.MAX_VALUE - 1, PCI in 1 to 512, otherwise "N/A".
			RFParameters RFTemp = application.getNetStateInfo();
			str_value = application.getsCurrentNetType();
			netinfo.setAttribute("NetType", str_value);
			str_value = application.getStrConWIFISSID();
			str_value = str_value.replaceAll("\"", "");
			str_value = str_value.replaceAll("<", "");
			str_value = str_value.replaceAll(">", "");
			netinfo.setAttribute("APNSSID", str_value);
			
			inum = RFTemp.SID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaSid", str_value);

			inum = RFTemp.NID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaNid", str_value);

			inum = RFTemp.BID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaBsid", str_value);

			str_value = RFTemp.CDMA_RSSI;
			netinfo.setAttribute("CdmadBm", str_value);

			inum = RFTemp.CI;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else									 str_value = String.format("N/A");
			netinfo.setAttribute("LteCi", str_value);

			inum = RFTemp.PCI;
			if(inum > 0 && inum <= 512) str_value = String.format("%d", inum);
			else						str_value = String.format("N/A");
			netinfo.setAttribute("LtePci", str_value);

			inum = RFTemp.TAC;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else									 str_value = String.format("N/A");
			netinfo.setAttribute("LteTac", str_value);

			str_value = RFTemp.LTE_RSRP;
			netinfo.setAttribute("LteRsrp", str_value);
			str_value = RFTemp.LTE_SNR;
			netinfo.setAttribute("LteSinr", str_value);
			
			str_value = globalDataPool.getLocalIpAddress(1);
			netinfo.setAttribute("InnerIP", str_value);
			str_value = application.getsxml_OuterIP();
			netinfo.setAttribute("OuterIP", str_value);

			// Video results are taken as strings from the pool without conversion.
			str_value = application.getsxml_VideoName();
			testresult.setAttribute("VideoName", str_value);
			str_value = application.getsxml_VideoURL();
			testresult.setAttribute("VideoURL", str_value);
			str_value = application.getsxml_VideoIP();
			testresult.setAttribute("VideoIP", str_value);
			str_value = application.getsxml_VideoTestTime();
			testresult.setAttribute("VideoTestTime", str_value);
			str_value = application.getsxml_VideoAvgSpeed();
			testresult.setAttribute("VideoAvgSpeed", str_value);
			str_value = application.getsxml_VideoPeakSpeed();
			testresult.setAttribute("VideoPeakSpeed", str_value);
			
			root.appendChild(phoneinfo);
			root.appendChild(positioninfo);
			root.appendChild(netinfo);
			root.appendChild(testresult);
			
			document.appendChild(root);				
			
		    DOMSource source = new DOMSource(document);
		    fPath += "/" + nFileName +"_vod.xml";
	        File file = new File(fPath);
		    
		    saveDocument(t, source, file);
		    
		    if(addList) addXmlFileArray(fPath);
		    
	    } catch (Exception e) {
		  e.printStackTrace();
	    }	   
	}
	
	/**
	 * Builds the instant-messaging report as <nFileName>_im.xml with the common sections filled
	 * from the pool.
	 */
	private void xmlFileSave_IM(String fPath, String nFileName, boolean addList) {
		
		try{	
			Transformer t = TransformerFactory.newInstance().newTransformer();
		    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		    t.setOutputProperty(OutputKeys.INDENT, "yes");
		    
	        DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder 		= factory.newDocumentBuilder(); 
            Document document 				= builder.newDocument();
			
		    Element root 					= document.createElement("Message");
			Element phoneinfo 				= document.createElement("PhoneInfo");
			Element positioninfo 			= document.createElement("PositionInfo");
			Element netinfo 				= document.createElement("NetInfo");
			Element testresult 				= document.createElement("TestResult");

			double dnum;
			int inum;
			String str_value;
			
			
			str_value = application.getsxml_IMSI();
			phoneinfo.setAttribute("Imsi", str_value);
			str_value = application.getsxml_IMEI();
			phoneinfo.setAttribute("Meid", str_value);
			str_value = application.getsxml_PhoneType();
			phoneinfo.setAttribute("PhoneType", str_value);
			str_value = application.getsxml_OSVersion();
			phoneinfo.setAttribute("OSVersion", str_value);
			str_value = application.getsxml_BaseBand();
			phoneinfo.setAttribute("BaseBand", str_value);
			str_value = application.getsxml_Kernel();
			phoneinfo.setAttribute("Kernel", str_value);
			str_value = application.getSDM_VERSION();
			phoneinfo.setAttribute("InnerVersion", str_value);
			str_value = application.getsxml_RamUsage();
			phoneinfo.setAttribute("RamUsage", str_value);
			str_value = application.getsxml_CpuUsage();
			phoneinfo.setAttribute("CpuUsage", str_value);
			
			dnum = application.getsLongitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Longitude", str_value);
			dnum = application.getsLatitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Latitude", str_value);
			str_value = application.getsxml_LocationDesc();
			positioninfo.setAttribute("LocationDesc", str_value);
			str_value = application.getsxml_Province();
			positioninfo.setAttribute("Province", str_value);
			str_value = application.getsxml_City();
			positioninfo.setAttribute("City", str_value);
			
			RFParameters RFTemp = application.getNetStateInfo();
			str_value = application.getsCurrentNetType();
			netinfo.setAttribute("NetType", str_value);
			str_value = application.getStrConWIFISSID();
			str_value = str_value.replaceAll("\"", "");
			str_value = str_value.replaceAll("<", "");
			str_value = str_value.replaceAll(">", "");
			netinfo.setAttribute("APNSSID", str_value);
			
			inum = RFTemp.SID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaSid", str_value);

			inum = RFTemp.NID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaNid", str_value);

			inum = RFTemp.BID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaBsid", str_value);

			str_value = RFTemp.CDMA_RSSI;
			netinfo.setAttribute("CdmadBm", str_value);

			inum = RFTemp.CI;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else					  			     str_value = String.format("N/A");
			netinfo.setAttribute("LteCi", str_value);

			inum = RFTemp.PCI;
			if(inum > 0 && inum <= 512) str_value = String.format("%d", inum);
			else						str_value = String.format("N/A");
			netinfo.setAttribute("LtePci", str_value);

			inum = RFTemp.TAC;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else					  			     str_value = String.format("N/A");
			netinfo.setAttribute("LteTac", str_value);

			str_value = RFTemp.LTE_RSRP;
			netinfo.setAttribute("LteRsrp", str_value);
			str_value = RFTemp.LTE_SNR;
			netinfo.setAttribute("LteSinr", str_value);
			
			str_value = globalDataPool.getLocalIpAddress(1);
			netinfo.setAttribute("InnerIP", str_value);
			str_value = application.getsxml_OuterIP();
			netinfo.setAttribute("OuterIP", str_value);

			// Every IM result attribute is set to an empty string, so the file carries the
			// attribute names with empty values regardless of pool state.
			str_value = "";
			testresult.setAttribute("IMName", str_value);
			str_value = "";
			testresult.setAttribute("IMTestTime", str_value);
			str_value = "";
			testresult.setAttribute("IMSuc", str_value);
			str_value = "";
			testresult.setAttribute("IMSendDelay", str_value);
			str_value = "";
			testresult.setAttribute("IMSendSpeed", str_value);
			str_value = "";
			testresult.setAttribute("IMRecSuc", str_value);
			
			root.appendChild(phoneinfo);
			root.appendChild(positioninfo);
			root.appendChild(netinfo);
			root.appendChild(testresult);
			
			document.appendChild(root);				
			
		    DOMSource source = new DOMSource(document);
		    fPath += "/" + nFileName +"_im.xml";
	        File file = new File(fPath);
		    
		    saveDocument(t, source, file);
		    
		    if(addList) addXmlFileArray(fPath);
		    
	    } catch (Exception e) {
		  e.printStackTrace();
	    }	   
	}
	
	/**
	 * Builds the speed-test report as <nFileName>_network.xml; the test name is derived from the
	 * FTP/HTTP mode rather than read as a string.
	 */
	private void xmlFileSave_NETWORK(String fPath, String nFileName, boolean addList) {
		
		try{	
			Transformer t = TransformerFactory.newInstance().newTransformer();
		    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		    t.setOutputProperty(OutputKeys.INDENT, "yes");
		    
	        DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder 		= factory.newDocumentBuilder(); 
            Document document 				= builder.newDocument();
			
		    Element root 					= document.createElement("Message");
			Element phoneinfo 				= document.createElement("PhoneInfo");
			Element positioninfo 			= document.createElement("PositionInfo");
			Element netinfo 				= document.createElement("NetInfo");
			Element testresult 				= document.createElement("TestResult");

			double dnum;
			int inum;
			String str_value;
			
			
			str_value = application.getsxml_IMSI();
			phoneinfo.setAttribute("Imsi", str_value);
			str_value = application.getsxml_IMEI();
			phoneinfo.setAttribute("Meid", str_value);
			str_value = application.getsxml_PhoneType();
			phoneinfo.setAttribute("PhoneType", str_value);
			str_value = application.getsxml_OSVersion();
			phoneinfo.setAttribute("OSVersion", str_value);
			str_value = application.getsxml_BaseBand();
			phoneinfo.setAttribute("BaseBand", str_value);
			str_value = application.getsxml_Kernel();
			phoneinfo.setAttribute("Kernel", str_value);
			str_value = application.getSDM_VERSION();
			phoneinfo.setAttribute("InnerVersion", str_value);
			str_value = application.getsxml_RamUsage();
			phoneinfo.setAttribute("RamUsage", str_value);
			str_value = application.getsxml_CpuUsage();
			phoneinfo.setAttribute("CpuUsage", str_value);
			
			dnum = application.getsLongitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Longitude", str_value);
			dnum = application.getsLatitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Latitude", str_value);
			str_value = application.getsxml_LocationDesc();
			positioninfo.setAttribute("LocationDesc", str_value);
			str_value = application.getsxml_Province();
			positioninfo.setAttribute("Province", str_value);
			str_value = application.getsxml_City();
			positioninfo.setAttribute("City", str_value);
			
			RFParameters RFTemp = application.getNetStateInfo();
			str_value = application.getsCurrentNetType();
			netinfo.setAttribute("NetType", str_value);
			str_value = application.getStrConWIFISSID();
			str_value = str_value.replaceAll("\"", "");
			str_value = str_value.replaceAll("<", "");
			str_value = str_value.replaceAll(">", "");
			netinfo.setAttribute("APNSSID", str_value);
			
			inum = RFTemp.SID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaSid", str_value);

			inum = RFTemp.NID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaNid", str_value);

			inum = RFTemp.BID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaBsid", str_value);

			str_value = RFTemp.CDMA_RSSI;
			netinfo.setAttribute("CdmadBm", str_value);

			inum = RFTemp.CI;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else							 	     str_value = String.format("N/A");
			netinfo.setAttribute("LteCi", str_value);

			inum = RFTemp.PCI;
			if(inum > 0 && inum <= 512) str_value = String.format("%d", inum);
			else						str_value = String.format("N/A");
			netinfo.setAttribute("LtePci", str_value);

			inum = RFTemp.TAC;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else							 	     str_value = String.format("N/A");
			netinfo.setAttribute("LteTac", str_value);

			str_value = RFTemp.LTE_RSRP;
			netinfo.setAttribute("LteRsrp", str_value);
			str_value = RFTemp.LTE_SNR;
			netinfo.setAttribute("LteSinr", str_value);
			
			str_value = globalDataPool.getLocalIpAddress(1);
			netinfo.setAttribute("InnerIP", str_value);
			str_value = application.getsxml_OuterIP();
			netinfo.setAttribute("OuterIP", str_value);

			// Mode 0 or 1 gives "FTP", 2 or 3 gives "HTTP", and any other value gives "-"; the
			// getter is called up to four times, once per comparison.
			if(application.getnFTPUpDown() == 0 || application.getnFTPUpDown() == 1) str_value = "FTP";
			else if(application.getnFTPUpDown() == 2 || application.getnFTPUpDown() == 3) str_value = "HTTP";
			else str_value = "-";
			testresult.setAttribute("SpeedTestName", str_value);
			// Peak and average speeds are stored in the pool as strings and written unchanged.
			str_value = application.getsxml_SpeedTestTime();
			testresult.setAttribute("SpeedTestTime", str_value);
			str_value = application.getsxml_SpeedTestDownPeak();
			testresult.setAttribute("SpeedTestDownPeak", str_value);
			str_value = application.getsxml_SpeedTestDownAvg();
			testresult.setAttribute("SpeedTestDownAvg", str_value);
			str_value = application.getsxml_SpeedTestUpPeak();
			testresult.setAttribute("SpeedTestUpPeak", str_value);
			str_value = application.getsxml_SpeedTestUpAvg();
			testresult.setAttribute("SpeedTestUpAvg", str_value);
			
			root.appendChild(phoneinfo);
			root.appendChild(positioninfo);
			root.appendChild(netinfo);
			root.appendChild(testresult);
			
			document.appendChild(root);				
			
		    DOMSource source = new DOMSource(document);
		    fPath += "/" + nFileName +"_network.xml";
	        File file = new File(fPath);
		    
		    saveDocument(t, source, file);
		    
		    if(addList) addXmlFileArray(fPath);		    
	    } catch (Exception e) {
		  e.printStackTrace();
	    }	   
	}
	
	/**
	 * Builds the ping report as <nFileName>_ping.xml with the same common sections.
	 */
	private void xmlFileSave_PING(String fPath, String nFileName, boolean addList) {
		
		try{	
			Transformer t = TransformerFactory.newInstance().newTransformer();
		    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		    t.setOutputProperty(OutputKeys.INDENT, "yes");
		    
	        DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder 		= factory.newDocumentBuilder(); 
            Document document 				= builder.newDocument();
			
		    Element root 					= document.createElement("Message");
			Element phoneinfo 				= document.createElement("PhoneInfo");
			Element positioninfo 			= document.createElement("PositionInfo");
			Element netinfo 				= document.createElement("NetInfo");
			Element testresult 				= document.createElement("TestResult");

			double dnum;
			int inum;
			String str_value;
			
			
			str_value = application.getsxml_IMSI();
			phoneinfo.setAttribute("Imsi", str_value);
			str_value = application.getsxml_IMEI();
			phoneinfo.setAttribute("Meid", str_value);
			str_value = application.getsxml_PhoneType();
			phoneinfo.setAttribute("PhoneType", str_value);
			str_value = application.getsxml_OSVersion();
			phoneinfo.setAttribute("OSVersion", str_value);
			str_value = application.getsxml_BaseBand();
			phoneinfo.setAttribute("BaseBand", str_value);
			str_value = application.getsxml_Kernel();
			phoneinfo.setAttribute("Kernel", str_value);
			str_value = application.getSDM_VERSION();
			phoneinfo.setAttribute("InnerVersion", str_value);
			str_value = application.getsxml_RamUsage();
			phoneinfo.setAttribute("RamUsage", str_value);
			str_value = application.getsxml_CpuUsage();
			phoneinfo.setAttribute("CpuUsage", str_value);
			
			dnum = application.getsLongitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Longitude", str_value);
			dnum = application.getsLatitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Latitude", str_value);
			str_value = application.getsxml_LocationDesc();
			positioninfo.setAttribute("LocationDesc", str_value);
			str_value = application.getsxml_Province();
			positioninfo.setAttribute("Province", str_value);
			str_value = application.getsxml_City();
			positioninfo.setAttribute("City", str_value);
			
			RFParameters RFTemp = application.getNetStateInfo();
			str_value = application.getsCurrentNetType();
			netinfo.setAttribute("NetType", str_value);
			str_value = application.getStrConWIFISSID();
			str_value = str_value.replaceAll("\"", "");
			str_value = str_value.replaceAll("<", "");
			str_value = str_value.replaceAll(">", "");
			netinfo.setAttribute("APNSSID", str_value);
			
			inum = RFTemp.SID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaSid", str_value);

			inum = RFTemp.NID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaNid", str_value);

			inum = RFTemp.BID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaBsid", str_value);

			str_value = RFTemp.CDMA_RSSI;
			netinfo.setAttribute("CdmadBm", str_value);

			inum = RFTemp.CI;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else					    			 str_value = String.format("N/A");
			netinfo.setAttribute("LteCi", str_value);

			inum = RFTemp.PCI;
			if(inum > 0 && inum <= 512) str_value = String.format("%d", inum);
			else						str_value = String.format("N/A");
			netinfo.setAttribute("LtePci", str_value);

			inum = RFTemp.TAC;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else					    			 str_value = String.format("N/A");
			netinfo.setAttribute("LteTac", str_value);

			str_value = RFTemp.LTE_RSRP;
			netinfo.setAttribute("LteRsrp", str_value);
			str_value = RFTemp.LTE_SNR;
			netinfo.setAttribute("LteSinr", str_value);
			
			str_value = globalDataPool.getLocalIpAddress(1);
			netinfo.setAttribute("InnerIP", str_value);
			str_value = application.getsxml_OuterIP();
			netinfo.setAttribute("OuterIP", str_value);

			// Try count, success count, delay and packet size are passed through as strings; no
			// totals or ratios are computed here.
			str_value = application.getsxml_PingTestTime();
			testresult.setAttribute("PingTestTime", str_value);
			str_value = application.getsxml_PingTestURL();
			testresult.setAttribute("PingTestURL", str_value);
			str_value = application.getsxml_PingTestIP();
			testresult.setAttribute("PingTestIP", str_value);
			str_value = application.getsxml_PingTryNum();
			testresult.setAttribute("PingTryNum", str_value);
			str_value = application.getsxml_PingSuccessNum();
			testresult.setAttribute("PingSuccessNum", str_value);
			str_value = application.getsxml_PingDelay();
			testresult.setAttribute("PingDelay", str_value);
			str_value = application.getsxml_PingPkgSize();
			testresult.setAttribute("PingPkgSize", str_value);
			
			root.appendChild(phoneinfo);
			root.appendChild(positioninfo);
			root.appendChild(netinfo);
			root.appendChild(testresult);
			
			document.appendChild(root);				
			
		    DOMSource source = new DOMSource(document);
		    fPath += "/" + nFileName +"_ping.xml";
	        File file = new File(fPath);
		    
		    saveDocument(t, source, file);
		    
		    if(addList) addXmlFileArray(fPath);		    
	    } catch (Exception e) {
		  e.printStackTrace();
	    }	   
	}
	
	/**
	 * Builds the route-trace report as <nFileName>_trace.xml with the same common sections.
	 */
	private void xmlFileSave_TRACE(String fPath, String nFileName, boolean addList) {
		
		try{	
			Transformer t = TransformerFactory.newInstance().newTransformer();
		    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		    t.setOutputProperty(OutputKeys.INDENT, "yes");
		    
	        DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder 		= factory.newDocumentBuilder(); 
            Document document 				= builder.newDocument();
			
		    Element root 					= document.createElement("Message");
			Element phoneinfo 				= document.createElement("PhoneInfo");
			Element positioninfo 			= document.createElement("PositionInfo");
			Element netinfo 				= document.createElement("NetInfo");
			Element testresult 				= document.createElement("TestResult");

			double dnum;
			int inum;
			String str_value;
			
			
			str_value = application.getsxml_IMSI();
			phoneinfo.setAttribute("Imsi", str_value);
			str_value = application.getsxml_IMEI();
			phoneinfo.setAttribute("Meid", str_value);
			str_value = application.getsxml_PhoneType();
			phoneinfo.setAttribute("PhoneType", str_value);
			str_value = application.getsxml_OSVersion();
			phoneinfo.setAttribute("OSVersion", str_value);
			str_value = application.getsxml_BaseBand();
			phoneinfo.setAttribute("BaseBand", str_value);
			str_value = application.getsxml_Kernel();
			phoneinfo.setAttribute("Kernel", str_value);
			str_value = application.getSDM_VERSION();
			phoneinfo.setAttribute("InnerVersion", str_value);
			str_value = application.getsxml_RamUsage();
			phoneinfo.setAttribute("RamUsage", str_value);
			str_value = application.getsxml_CpuUsage();
			phoneinfo.setAttribute("CpuUsage", str_value);
			
			dnum = application.getsLongitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Longitude", str_value);
			dnum = application.getsLatitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Latitude", str_value);
			str_value = application.getsxml_LocationDesc();
			positioninfo.setAttribute("LocationDesc", str_value);
			str_value = application.getsxml_Province();
			positioninfo.setAttribute("Province", str_value);
			str_value = application.getsxml_City();
			positioninfo.setAttribute("City", str_value);
			
			RFParameters RFTemp = application.getNetStateInfo();
			str_value = application.getsCurrentNetType();
			netinfo.setAttribute("NetType", str_value);
			str_value = application.getStrConWIFISSID();
			str_value = str_value.replaceAll("\"", "");
			str_value = str_value.replaceAll("<", "");
			str_value = str_value.replaceAll(">", "");
			netinfo.setAttribute("APNSSID", str_value);
			
			inum = RFTemp.SID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaSid", str_value);

			inum = RFTemp.NID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaNid", str_value);

			inum = RFTemp.BID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaBsid", str_value);

			str_value = RFTemp.CDMA_RSSI;
			netinfo.setAttribute("CdmadBm", str_value);

			inum = RFTemp.CI;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else				    				 str_value = String.format("N/A");
			netinfo.setAttribute("LteCi", str_value);

			inum = RFTemp.PCI;
			if(inum > 0 && inum <= 512) str_value = String.format("%d", inum);
			else						str_value = String.format("N/A");
			netinfo.setAttribute("LtePci", str_value);

			inum = RFTemp.TAC;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else				    				 str_value = String.format("N/A");
			netinfo.setAttribute("LteTac", str_value);

			str_value = RFTemp.LTE_RSRP;
			netinfo.setAttribute("LteRsrp", str_value);
			str_value = RFTemp.LTE_SNR;
			netinfo.setAttribute("LteSinr", str_value);
			
			str_value = globalDataPool.getLocalIpAddress(1);
			netinfo.setAttribute("InnerIP", str_value);
			str_value = application.getsxml_OuterIP();
			netinfo.setAttribute("OuterIP", str_value);

			// Skip count and skip result come from the pool as already formatted strings.
			str_value = application.getsxml_TRTestTime();
			testresult.setAttribute("TRTestTime", str_value);
			str_value = application.getsxml_TRTestURL();
			testresult.setAttribute("TRTestURL", str_value);
			str_value = application.getsxml_SkipCount();
			testresult.setAttribute("SkipCount", str_value);
			str_value = application.getsxml_SkipResult();
			testresult.setAttribute("SkipResult", str_value);
			
			root.appendChild(phoneinfo);
			root.appendChild(positioninfo);
			root.appendChild(netinfo);
			root.appendChild(testresult);
			
			document.appendChild(root);				
			
		    DOMSource source = new DOMSource(document);
		    fPath += "/" + nFileName +"_trace.xml";
	        File file = new File(fPath);
		    
		    saveDocument(t, source, file);
		    
		    if(addList) addXmlFileArray(fPath);		    
	    } catch (Exception e) {
		  e.printStackTrace();
	    }	   
	}
	
	/**
	 * Builds the DNS lookup report as <nFileName>_dns.xml with the same common sections.
	 */
	private void xmlFileSave_DNS(String fPath, String nFileName, boolean addList) {
		
		try{	
			Transformer t = TransformerFactory.newInstance().newTransformer();
		    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		    t.setOutputProperty(OutputKeys.INDENT, "yes");
		    
	        DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder 		= factory.newDocumentBuilder(); 
            Document document 				= builder.newDocument();
			
		    Element root 					= document.createElement("Message");
			Element phoneinfo 				= document.createElement("PhoneInfo");
			Element positioninfo 			= document.createElement("PositionInfo");
			Element netinfo 				= document.createElement("NetInfo");
			Element testresult 				= document.createElement("TestResult");

			double dnum;
			int inum;
			String str_value;
			
			
			str_value = application.getsxml_IMSI();
			phoneinfo.setAttribute("Imsi", str_value);
			str_value = application.getsxml_IMEI();
			phoneinfo.setAttribute("Meid", str_value);
			str_value = application.getsxml_PhoneType();
			phoneinfo.setAttribute("PhoneType", str_value);
			str_value = application.getsxml_OSVersion();
			phoneinfo.setAttribute("OSVersion", str_value);
			str_value = application.getsxml_BaseBand();
			phoneinfo.setAttribute("BaseBand", str_value);
			str_value = application.getsxml_Kernel();
			phoneinfo.setAttribute("Kernel", str_value);
			str_value = application.getSDM_VERSION();
			phoneinfo.setAttribute("InnerVersion", str_value);
			str_value = application.getsxml_RamUsage();
			phoneinfo.setAttribute("RamUsage", str_value);
			str_value = application.getsxml_CpuUsage();
			phoneinfo.setAttribute("CpuUsage", str_value);
			
			dnum = application.getsLongitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Longitude", str_value);
			dnum = application.getsLatitude();
			str_value = Double.toString(dnum);
			positioninfo.setAttribute("Latitude", str_value);
			str_value = application.getsxml_LocationDesc();
			positioninfo.setAttribute("LocationDesc", str_value);
			str_value = application.getsxml_Province();
			positioninfo.setAttribute("Province", str_value);
			str_value = application.getsxml_City();
			positioninfo.setAttribute("City", str_value);
			
			RFParameters RFTemp = application.getNetStateInfo();
			str_value = application.getsCurrentNetType();
			netinfo.setAttribute("NetType", str_value);
			str_value = application.getStrConWIFISSID();
			str_value = str_value.replaceAll("\"", "");
			str_value = str_value.replaceAll("<", "");
			str_value = str_value.replaceAll(">", "");
			netinfo.setAttribute("APNSSID", str_value);
			
			inum = RFTemp.SID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaSid", str_value);

			inum = RFTemp.NID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaNid", str_value);

			inum = RFTemp.BID;
			str_value = String.format("%d", inum);
			netinfo.setAttribute("CdmaBsid", str_value);

			str_value = RFTemp.CDMA_RSSI;
			netinfo.setAttribute("CdmadBm", str_value);

			inum = RFTemp.CI;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else									 str_value = String.format("N/A");
			netinfo.setAttribute("LteCi", str_value);

			inum = RFTemp.PCI;
			if(inum > 0 && inum <= 512) str_value = String.format("%d", inum);
			else						str_value = String.format("N/A");
			netinfo.setAttribute("LtePci", str_value);

			inum = RFTemp.TAC;
			if(inum > 0 && inum < Integer.MAX_VALUE) str_value = String.format("%d", inum);
			else									 str_value = String.format("N/A");
			netinfo.setAttribute("LteTac", str_value);

			str_value = RFTemp.LTE_RSRP;
			netinfo.setAttribute("LteRsrp", str_value);
			str_value = RFTemp.LTE_SNR;
			netinfo.setAttribute("LteSinr", str_value);
			
			str_value = globalDataPool.getLocalIpAddress(1);
			netinfo.setAttribute("InnerIP", str_value);
			str_value = application.getsxml_OuterIP();
			netinfo.setAttribute("OuterIP", str_value);

			// All seven DNS result attributes are read as strings from the pool; state and result
			// are not interpreted here.
			str_value = application.getsxml_DNSTestTime();
			testresult.setAttribute("DNSTestTime", str_value);
			str_value = application.getsxml_DNSTestURL();
			testresult.setAttribute("DNSTestURL", str_value);
			str_value = application.getsxml_DNSTestIP();
			testresult.setAttribute("DNSTestIP", str_value);
			str_value = application.getsxml_DNSServerIP();
			testresult.setAttribute("DNSServerIP", str_value);
			str_value = application.getsxml_DNSState();
			testresult.setAttribute("DNSState", str_value);
			str_value = application.getsxml_DNSDelay();
			testresult.setAttribute("DNSDelay", str_value);
			str_value = application.getsxml_DNSResult();
			testresult.setAttribute("DNSResult", str_value);
			
			root.appendChild(phoneinfo);
			root.appendChild(positioninfo);
			root.appendChild(netinfo);
			root.appendChild(testresult);
			
			document.appendChild(root);				
			
		    DOMSource source = new DOMSource(document);
		    fPath += "/" + nFileName +"_dns.xml";
	        File file = new File(fPath);
		    
		    saveDocument(t, source, file);
		    
		    if(addList) addXmlFileArray(fPath);		    
	    } catch (Exception e) {
		  e.printStackTrace();
	    }	   
	}
	
	/**
	 * Returns "A" followed by a timestamp of 4-digit year, 2-digit month, day, hour, minute and
	 * second, then 3-digit milliseconds, which is 18 characters, plus an optional network suffix.
	 * Millisecond resolution keeps names from reports saved in the same second distinct.
	 */
	private String getLogFileName() {
		String logFileName;
		
		Calendar mCal = Calendar.getInstance();
		
	    int year	 = mCal.get(Calendar.YEAR);
	    int month	 = mCal.get(Calendar.MONTH) + 1;
	    int day		 = mCal.get(Calendar.DATE);
	    // Calendar.HOUR runs from 0 to 11, so it is converted to a 24-hour value below.
	    int hour	 = mCal.get(Calendar.HOUR);		
		int minute	 = mCal.get(Calendar.MINUTE);   //0..59
	    int second	 = mCal.get(Calendar.SECOND);   //0..59
	    int millis	 = mCal.get(Calendar.MILLISECOND);  //0..999
	    
		// AM_PM is 0 before noon; for the afternoon 12 is added, so 3 PM (HOUR 3) becomes 15 and
		// 12 noon (HOUR 0) becomes 12.
		int ampm	 = mCal.get(Calendar.AM_PM);
		if(ampm != 0)
			hour += 0x0C;
		
		// Types 0 to 3 append _WCDMA, _CDMA, _LTE or _GSM; any other value leaves the name without
		// a suffix.
		int netType = application.getCurrentNetType();
		switch(netType){
		case 0:
			logFileName = String.format("A%04d%02d%02d%02d%02d%02d%03d_WCDMA",year,month,day,hour,minute,second,millis);
			break;
		case 1:
			logFileName = String.format("A%04d%02d%02d%02d%02d%02d%03d_CDMA",year,month,day,hour,minute,second,millis);
			break;
		case 2:
			logFileName = String.format("A%04d%02d%02d%02d%02d%02d%03d_LTE",year,month,day,hour,minute,second,millis);
			break;
		case 3:
			logFileName = String.format("A%04d%02d%02d%02d%02d%02d%03d_GSM",year,month,day,hour,minute,second,millis);
			break;
		default:
			logFileName = String.format("A%04d%02d%02d%02d%02d%02d%03d",year,month,day,hour,minute,second,millis);
			break;
		}			
		return logFileName;
	}
	
	/**
	 * The thread is a daemon, so the endless upload loop does not keep the process alive on its
	 * own; it is named xmlParsorExport.
	 */
	private void FileUploadThreadStart() {
		FileUploadThread = new Thread(null, FileUploadProcess, "xmlParsorExport");
		FileUploadThread.setDaemon(true);
		FileUploadThread.start();
	}
	
	/**
	 * Writes the document to the file; the file is closed whether or not the transform succeeds.
	 */
	private static void saveDocument(Transformer t, DOMSource source, File file) throws Exception {
		// The stream is opened before the try, so if opening throws, there is nothing to close and
		// the exception goes straight to the builder's catch.
		FileOutputStream fos = new FileOutputStream(file);
		try {
			t.transform(source, new StreamResult(fos));
		} finally {
			fos.close();
		}
	}
	
	/**
	 * Null is ignored and an IOException from close is swallowed, so it can run in a finally block
	 * without masking the original exception.
	 */
	private void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException e) {
		}
	}
	
	/**
	 * Endless loop that uploads at most one file per cycle and then sleeps five seconds. A cycle
	 * does work only when getnWasAutoUpload returns 0 and the list is non-empty. The head path is
	 * removed after a completed upload or when the file no longer exists. If any step throws, the
	 * outer catch skips the removal, so the same file is retried on the next cycle.
	 */
	private void FileUploadProcessing() {
		String ServerIP;
		String ServerId;
		String ServerPassword;
		String fPath;
		int port = 0;

		while(true){
			try {
					// Reset on every cycle, so the check that follows depends only on the
					// auto-upload setting and the list size.
					wifiFlag = true;
					
					if(application.getnWasAutoUpload() == 0 && wifiFlag && sizeXmlFileArray() > 0) {
						
						// The head is read but left in the list until the transfer below finishes.
						fPath = getXmlFileArray();
						File file = new File(fPath);
						if(file.exists()){
							// Server address, credentials and port are re-read every cycle, so
							// changes in the pool apply to the next file.
							ServerIP	 		= application.getsDataServerIP();
							ServerId 			= application.getsDataServerUserID();
							ServerPassword 		= application.getsDataServerUserPass();
							port	 			= application.getnDataServerPortNum();
							
							// A new client is created for each file, and every exit path below
							// disconnects it.
							FTPClient con 		= new FTPClient();
							FileInputStream fis = null;
							OutputStream os = null;
							try {
							SystemClock.sleep(100);
							if(con.isConnected()){
								con.logout();
								con.disconnect(); 
							}
							con.setControlEncoding("UTF-8");
							// The connect timeout is 10 seconds; the 5-second socket timeout is
							// set only after the server's greeting is received.
							con.setConnectTimeout(1000 * 10);
							con.connect(ServerIP, port);
							
							// Login is attempted only if the greeting reply code is a positive
							// completion (2xx); its boolean result is not checked.
							if (FTPReply.isPositiveCompletion(con.getReplyCode())) {
								con.setSoTimeout(1000 * 5);
								con.login(ServerId, ServerPassword);		
							}
						
							// Failure to switch to binary mode is ignored, and the transfer then
							// goes ahead in the server's current mode.
							try{
								SystemClock.sleep(10);
								con.setFileType(FTP.BINARY_FILE_TYPE);
							} catch (Exception e) {
							}
							// Passive mode makes the client open the data connection to the
							// server.
							con.enterLocalPassiveMode();								
							
							// the upload name is the last path segment containing ".xml"
							StringTokenizer st;
							// The remote name is the last slash-separated segment containing
							// ".xml", so "/a/b/x_web.xml" is stored as "x_web.xml" in the server's
							// current directory; if no segment matches, the name stays empty.
							String nFileName = "";
							st = new StringTokenizer(fPath, "/");      
							while(st.hasMoreTokens()){
								String nStr = st.nextToken();
								if(nStr.contains(".xml")) nFileName = nStr;
							}
							
							SystemClock.sleep(100);
							SystemClock.sleep(100);
							
							// The file is copied in 4096-byte chunks until the running count
							// reaches the length read here; a 10000-byte file is sent as 4096,
							// 4096 and 1808 bytes, and the count goes 4096, 8192, 10000.
							file = new File(fPath);
							long fileLength = file.length();
							byte[] byteBuffer = new byte[4096];
							fis = new FileInputStream(file);
							long byteCount = fis.read(byteBuffer);
							
							// storeFileStream opens the data stream for the remote file; the first
							// chunk is written before the loop, and the loop sends the rest.
							os = con.storeFileStream(nFileName);
							os.write(byteBuffer, 0, (int)byteCount);

							long readCount;
							while(fileLength > byteCount) {
								readCount = fis.read(byteBuffer);
								os.write(byteBuffer, 0, (int)readCount);
								byteCount += readCount;
							}
							
							SystemClock.sleep(500);
							
							// Closing the data stream ends the upload of the file before the
							// control connection is dropped.
							if(con.isConnected()){
								os.close();
								con.disconnect();
							}
							} finally {
								// The finally block releases the file, stream and connection even
								// when a step above throws; close and disconnect errors are
								// ignored so the original exception still reaches the outer catch.
								closeQuietly(fis);
								closeQuietly(os);
								if(con.isConnected()){
									try {
										con.disconnect();
									} catch (IOException e) {
									}
								}
							}
							
							// Reached only when the transfer block finished without an exception;
							// this removal also rewrites the persisted list.
							removeXmlFileArray();
						} else {
							// A queued path whose file has been deleted is dropped without an
							// upload, so it does not block later entries.
							removeXmlFileArray();
						}
					}
						
			} catch (Exception e) {
			}
			
			// Fixed 5-second pause after every cycle, whether or not a file was sent.
			SystemClock.sleep(1000 * 5);
		}
	}

	/**
	 * All queue mutators and peek synchronize on this instance, the same lock the array methods
	 * use.
	 */
	public synchronized void clearXmlFileQueue() {
		XmlFileNameQueue.clear();
	}
	
	public synchronized void addXmlFileQueue(String str) {
		XmlFileNameQueue.add(str);
	}
	
	/**
	 * Returns null when the queue is empty, because Queue.peek does not throw.
	 */
	public synchronized String peekXmlFileQueue() {
		String vTmp;
		vTmp = XmlFileNameQueue.peek();
		return vTmp;
	}

	/**
	 * Discards the head; on an empty queue poll simply returns null, which is ignored here.
	 */
	public synchronized void pollXmlFileQueue() {
		XmlFileNameQueue.poll();
	}
	
	/**
	 * Not synchronized; logs the size on every call and returns 0 if anything throws while reading
	 * it.
	 */
	public int sizeXmlFileQueue(){
		try {
			Log.i(TAG, "XmlFileNameQueue.size() : " + XmlFileNameQueue.size());
			return XmlFileNameQueue.size();
		} catch(Exception e){
			Log.i(TAG, "sizeXmlFileQueue error : " + e.toString());
			return 0;
		}
	}
	
	//////////////////////////Array 
	public synchronized void clearXmlFileArray() {
		XmlFileNameArray.clear();
	}
	
	/**
	 * Every add rewrites the whole serialized list, so its cost grows with the number of pending
	 * files.
	 */
	public synchronized void addXmlFileArray(String str) {
		XmlFileNameArray.add(str);
		saveXmlFileArray();
	}
	
	/**
	 * Throws IndexOutOfBoundsException on an empty list; the upload loop checks sizeXmlFileArray
	 * first.
	 */
	public synchronized String getXmlFileArray() {
		return XmlFileNameArray.get(0);
	}

	/**
	 * Also throws on an empty list; after a successful removal the shortened list is persisted.
	 */
	public synchronized void removeXmlFileArray() {
		XmlFileNameArray.remove(0);
		saveXmlFileArray();
	}
	
	/**
	 * Called by the upload loop each cycle, so it writes a log line about every five seconds.
	 */
	public int sizeXmlFileArray(){
		Log.i(TAG, "XmlFileNameArray.size() : " + XmlFileNameArray.size());		
		return XmlFileNameArray.size();
	}
	
	 /**
	  * Overwrites <sdcard>/QSpeed/MyUpXmlData.ser with the whole in-memory list; closing oos first
	  * flushes its buffered data through bos into fos. A failure is only logged, and the in-memory
	  * list is left as it was.
	  */
	 public void saveXmlFileArray() {
		 	
			try{
				String MyUpXmlNameDataFolder = application.getsSDCardPath2() + "/QSpeed/MyUpXmlData.ser";
		  		FileOutputStream fos = new FileOutputStream(MyUpXmlNameDataFolder);
		  		BufferedOutputStream bos = new BufferedOutputStream(fos);
		  		ObjectOutputStream oos = new ObjectOutputStream(bos);
		  		try {
		  			oos.writeObject(XmlFileNameArray);
		  		} finally {
		  			oos.close();
		  			bos.close();
		  			fos.close();
		  		}
		 		Log.i(TAG,"saveXmlFileArray success");					 		
			}catch(Exception e){
				Log.i(TAG,"saveXmlFileArray error = " + e.toString());
			}	
			
	    }

	    /**
	     * Replaces the in-memory list with the one stored by saveXmlFileArray; nothing in this
	     * class calls it, so it takes effect only when called from outside. If the file cannot be
	     * opened, the current list is kept and only an error is logged.
	     */
	    public void loadXmlFileArray() {

	  		try {
	  			String MyUpXmlNameDataFolder = application.getsSDCardPath2() + "/QSpeed/MyUpXmlData.ser";
	  			FileInputStream fis = new FileInputStream(MyUpXmlNameDataFolder);
	  			BufferedInputStream bis = new BufferedInputStream(fis);
	  			ObjectInputStream ois = new ObjectInputStream(bis) {
	  				// Class resolution is limited to ArrayList and String, so a stream naming any
	  				// other class fails with InvalidClassException, which the outer catch logs.
	  				@Override
	  				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
	  					String name = desc.getName();
	  					if (!name.equals(ArrayList.class.getName()) && !name.equals(String.class.getName())) {
	  						throw new InvalidClassException(name, "Unexpected class in upload list");
	  					}
	  					return super.resolveClass(desc);
	  				}
	  			};
	  			try {
	  				// The list is cleared before reading, so if readObject throws, the in-memory
	  				// list is left empty rather than holding its earlier contents.
	  				XmlFileNameArray = new ArrayList<String>();
	  				// The cast is unchecked; the element type is guaranteed only by the class
	  				// filter above, which admits only String elements.
	  				XmlFileNameArray = (ArrayList<String>)ois.readObject();
	  				Log.i(TAG,"loadXmlFileArray success");
	  			} catch (ClassNotFoundException e) {
	  				e.printStackTrace();
	  				Log.i(TAG,"loadXmlFileArray error1 = " + e.toString());
	  			} finally {
	  				// Both streams are closed whether or not the read succeeds; a close error goes
	  				// to the outer catch and is logged as error2.
	  				ois.close();
	  				fis.close();
	  			}
	  		} catch (Exception e) {
	  			Log.i(TAG, "loadXmlFileArray error2 = " + e.toString());
	  		}
	    }
}
