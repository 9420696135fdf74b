package com.dorvavan.qubicpro;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import android.util.Log;

/**
 * Log parser/exporter of the application (globalDataPool.getParser()).
 *
 * - TestDataSave keeps the result row of each test (the row addHistory builds plus the test's
 *   own columns) in MyTestData.ser, and loadArrayTestData reads them back.
 * - addParserFileArray queues a finished log file (.qsp, .csv) for upload to the data server; the
 *   queue is kept one path a line in ParserFileList.txt, and loadParserFileArray reads it back.
 * - parserMsg0xD3E0..0xD3E7 turn a result row into one binary log message: 0xD3E0 carries the
 *   common columns 0..40 (time, position, Wi-Fi, cell and signal values, model), 0xD3E1..0xD3E7
 *   the columns the test kind 1..7 adds after them (FTP, HTTP, VOD, ping, traceroute, DNS,
 *   abnormal event).
 * - The thread: while an FTP upload mode is set, it writes each kept row into a .qsp file in
 *   LogFile and queues it, then uploads the queued files to the data server.
 *
 * Message layout, little-endian as the other log records: length (2), log code (2), time stamp
 * of the row's time (8, 1.25 ms ticks since 1980-01-06 in bits 16..63), version {1, 0, n, 0} (4),
 * field count (2), then each field as its byte length (2) and its MS949 bytes.
 */
public class ParserExport extends Thread {
	private static final String TAG = "ParserExport";

	/**
	 * Columns addHistory puts in every row of the test kinds 0 to 7; the test's own columns follow.
	 */
	static final int COMMON_COUNT = 41;
	/**
	 * Column of the row's time in ms (System.currentTimeMillis()).
	 */
	static final int TIME_INDEX = 8;
	/**
	 * 1980-01-06 00:00:00 UTC in ms since 1970.
	 */
	private static final long QC_EPOCH = 315964800000L;

	globalDataPool application;
	private String nEncodingType = "MS949";

	private ArrayList<ArrayList<String>> ArrayTestData = new ArrayList<ArrayList<String>>();
	private ArrayList<String> ArrayParserFile = new ArrayList<String>();

	public ParserExport(globalDataPool application) {
		super("ParserExport");
		this.application = application;
	}

	@Override
	public void run() {
		Log.i(TAG, "ParserExport start");
		while (!isInterrupted()) {
			try {
				if (application.getnFTPUploadModeFlag() != 0) {
					exportTestData();
					if (sizeParserFileArray() > 0 && application.checkNetworkONOFF() == 1) {
						uploadParserFile();
					}
				}
			} catch (Exception e) {
				Log.i(TAG, "run() error - " + e.toString());
			}
			try {
				Thread.sleep(10 * 1000);
			} catch (InterruptedException e) {
				break;
			}
		}
	}

	/**
	 * Keeps the result row of one test and saves the kept rows.
	 */
	public synchronized void TestDataSave(ArrayList<String> arrData) {
		ArrayTestData.add(arrData);
		saveArrayTestData();
	}

	synchronized ArrayList<ArrayList<String>> getArrayTestData() {
		return ArrayTestData;
	}

	private synchronized void saveArrayTestData() {
		try {
			String filename = application.getFilesDir() + "/MyTestData.ser";
			FileOutputStream outStream = new FileOutputStream(filename);
			ObjectOutputStream objectOutStream = new ObjectOutputStream(outStream);
			objectOutStream.writeObject(ArrayTestData);
			objectOutStream.close();
			outStream.close();
		} catch (Exception e) {
			Log.i(TAG, "saveArrayTestData error = " + e.toString());
		}
	}

	@SuppressWarnings("unchecked")
	public synchronized void loadArrayTestData() {
		try {
			String filename = application.getFilesDir() + "/MyTestData.ser";
			FileInputStream inStream = new FileInputStream(filename);
			ObjectInputStream objectInStream = new ObjectInputStream(inStream);
			ArrayTestData = (ArrayList<ArrayList<String>>) objectInStream.readObject();
			objectInStream.close();
			inStream.close();
		} catch (Exception e) {
			Log.i(TAG, "loadArrayTestData error = " + e.toString());
		}
	}

	/**
	 * Queues a log file for upload and saves the queue.
	 */
	public synchronized void addParserFileArray(String strPath) {
		ArrayParserFile.add(strPath);
		saveParserFileArray();
	}

	synchronized ArrayList<String> getParserFileArray() {
		return ArrayParserFile;
	}

	synchronized int sizeParserFileArray() {
		return ArrayParserFile.size();
	}

	private synchronized void saveParserFileArray() {
		try {
			FileWriter writer = new FileWriter(application.getFilesDir() + "/ParserFileList.txt");
			for (String strPath : ArrayParserFile) {
				writer.write(strPath + "\n");
			}
			writer.close();
		} catch (Exception e) {
			Log.i(TAG, "saveParserFileArray error = " + e.toString());
		}
	}

	public synchronized void loadParserFileArray() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(application.getFilesDir() + "/ParserFileList.txt"));
			ArrayList<String> arrFile = new ArrayList<String>();
			String strLine;
			while ((strLine = reader.readLine()) != null) {
				if (strLine.length() > 0)
					arrFile.add(strLine);
			}
			reader.close();
			ArrayParserFile = arrFile;
		} catch (Exception e) {
			Log.i(TAG, "loadParserFileArray error = " + e.toString());
		}
	}

	/**
	 * Writes each kept row into its own .qsp in LogFile (0xD3E0, then the message of its test
	 * kind, with the versions the report upload uses), queues the file and drops the row. A row
	 * that can't be written is dropped too.
	 */
	private void exportTestData() {
		while (true) {
			ArrayList<String> arrData;
			synchronized (this) {
				if (ArrayTestData.size() == 0)
					return;
				arrData = ArrayTestData.get(0);
			}

			try {
				long lUnixTime = Long.parseLong(arrData.get(TIME_INDEX));
				File dir = new File(application.getFilesDir(), "LogFile");
				if (!dir.exists())
					dir.mkdirs();
				String strName = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date(lUnixTime)) + "_TEST.qsp";
				File file = new File(dir, strName);

				DataOutputStream binWrite = new DataOutputStream(new FileOutputStream(file));
				try {
					binWrite.write(parserMsg0xD3E0(arrData, 3));
					byte[] bMsg = null;
					switch (Integer.parseInt(arrData.get(0))) {
						case 1 : bMsg = parserMsg0xD3E1(arrData, 2); break;
						case 2 : bMsg = parserMsg0xD3E2(arrData, 1); break;
						case 3 : bMsg = parserMsg0xD3E3(arrData, 1); break;
						case 4 : bMsg = parserMsg0xD3E4(arrData, 1); break;
						case 5 : bMsg = parserMsg0xD3E5(arrData, 1); break;
						case 6 : bMsg = parserMsg0xD3E6(arrData, 1); break;
						case 7 : bMsg = parserMsg0xD3E7(arrData, 1); break;
					}
					if (bMsg != null)
						binWrite.write(bMsg);
				} finally {
					binWrite.close();
				}
				addParserFileArray(file.getAbsolutePath());
			} catch (Exception e) {
				Log.i(TAG, "exportTestData error = " + e.toString());
			}

			synchronized (this) {
				ArrayTestData.remove(arrData);
				saveArrayTestData();
			}
		}
	}

	/**
	 * Uploads every queued file that still exists to the data server. An uploaded file leaves the
	 * queue, and an uploaded .qsp is deleted; on a failure the rest stays queued for the next round.
	 */
	private void uploadParserFile() {
		FTPClient ftpClient = new FTPClient();
		try {
			ftpClient.setControlEncoding("UTF-8");
			ftpClient.setConnectTimeout(10000);
			ftpClient.connect(application.getsDataServerIP(), application.getnDataServerPortNum());
			if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())
					|| !ftpClient.login(application.getsDataServerUserID(), application.getsDataServerUserPass())) {
				Log.i(TAG, "FTP - Can't log in to the data server.");
				ftpClient.disconnect();
				return;
			}
			ftpClient.setSoTimeout(5000);
			ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
			ftpClient.enterLocalPassiveMode();

			String szServerFolder = application.getsDataServerFolder();
			if (szServerFolder != null && szServerFolder.length() > 1) {
				ftpClient.mkd(szServerFolder);
				ftpClient.cwd(szServerFolder);
			}

			for (String strPath : new ArrayList<String>(getParserFileArray())) {
				File file = new File(strPath);
				boolean bDone = true;
				if (file.isFile()) {
					FileInputStream fis = new FileInputStream(file);
					try {
						bDone = ftpClient.storeFile(file.getName(), fis);
					} finally {
						fis.close();
					}
				}
				if (!bDone)
					break;
				if (file.isFile() && file.getName().endsWith(".qsp"))
					file.delete();
				synchronized (this) {
					ArrayParserFile.remove(strPath);
					saveParserFileArray();
				}
			}
			ftpClient.logout();
			ftpClient.disconnect();
		} catch (Exception e) {
			Log.i(TAG, "uploadParserFile error - " + e.toString());
			try {
				if (ftpClient.isConnected())
					ftpClient.disconnect();
			} catch (Exception ee) {
				// nothing to close
			}
		}
	}

	public byte[] parserMsg0xD3E0(ArrayList<String> arrData, int nVersion) {
		return parserMsg(0xD3E0, arrData, 0, COMMON_COUNT, nVersion);
	}

	public byte[] parserMsg0xD3E1(ArrayList<String> arrData, int nVersion) {
		return parserMsg(0xD3E1, arrData, COMMON_COUNT, arrData.size(), nVersion);
	}

	public byte[] parserMsg0xD3E2(ArrayList<String> arrData, int nVersion) {
		return parserMsg(0xD3E2, arrData, COMMON_COUNT, arrData.size(), nVersion);
	}

	public byte[] parserMsg0xD3E3(ArrayList<String> arrData, int nVersion) {
		return parserMsg(0xD3E3, arrData, COMMON_COUNT, arrData.size(), nVersion);
	}

	public byte[] parserMsg0xD3E4(ArrayList<String> arrData, int nVersion) {
		return parserMsg(0xD3E4, arrData, COMMON_COUNT, arrData.size(), nVersion);
	}

	public byte[] parserMsg0xD3E5(ArrayList<String> arrData, int nVersion) {
		return parserMsg(0xD3E5, arrData, COMMON_COUNT, arrData.size(), nVersion);
	}

	public byte[] parserMsg0xD3E6(ArrayList<String> arrData, int nVersion) {
		return parserMsg(0xD3E6, arrData, COMMON_COUNT, arrData.size(), nVersion);
	}

	public byte[] parserMsg0xD3E7(ArrayList<String> arrData, int nVersion) {
		return parserMsg(0xD3E7, arrData, COMMON_COUNT, arrData.size(), nVersion);
	}

	/**
	 * Builds the message of log code wLogCode from the columns nFrom..nTo-1 of the row (fewer if
	 * the row is shorter). Returns null if the row can't be read (no time column).
	 */
	private byte[] parserMsg(int wLogCode, ArrayList<String> arrData, int nFrom, int nTo, int nVersion) {
		try {
			if (nTo > arrData.size())
				nTo = arrData.size();
			if (nFrom > nTo)
				nFrom = nTo;

			byte[][] bFields = new byte[nTo - nFrom][];
			int nLen = 18;
			for (int i = nFrom; i < nTo; i++) {
				String strField = arrData.get(i);
				bFields[i - nFrom] = (strField == null) ? new byte[0] : strField.getBytes(nEncodingType);
				nLen += 2 + bFields[i - nFrom].length;
			}

			byte[] bchDataDump = new byte[nLen];
			int offset = 0;
			putShort(bchDataDump, offset, nLen);
			offset += 2;
			putShort(bchDataDump, offset, wLogCode);
			offset += 2;

			long lTicks = (Long.parseLong(arrData.get(TIME_INDEX)) - QC_EPOCH) * 100 / 125;
			long lTimeStamp = lTicks << 16;
			for (int i = 0; i < 8; i++) {
				bchDataDump[offset + i] = (byte) ((lTimeStamp >> (8 * i)) & 0xFF);
			}
			offset += 8;

			bchDataDump[offset] = 1;
			bchDataDump[offset + 1] = 0;
			bchDataDump[offset + 2] = (byte) nVersion;
			bchDataDump[offset + 3] = 0;
			offset += 4;

			putShort(bchDataDump, offset, bFields.length);
			offset += 2;

			for (byte[] bField : bFields) {
				putShort(bchDataDump, offset, bField.length);
				offset += 2;
				System.arraycopy(bField, 0, bchDataDump, offset, bField.length);
				offset += bField.length;
			}
			return bchDataDump;
		} catch (Exception e) {
			Log.i(TAG, String.format("parserMsg 0x%X error = %s", wLogCode, e.toString()));
			return null;
		}
	}

	// low byte first
	private static void putShort(byte[] buf, int offset, int value) {
		buf[offset] = (byte) (value & 0xFF);
		buf[offset + 1] = (byte) ((value >> 8) & 0xFF);
	}
}
