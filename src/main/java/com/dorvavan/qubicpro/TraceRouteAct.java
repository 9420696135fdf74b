/*
 * Runs either a traceroute, through an executable in the app's data directory, or a DNS lookup for
 * the typed host. The output streams into the result box, is stored in the application object and
 * is saved as a history record. A button press checks nTestingState and starts a worker thread.
 * For traceroute that thread runs GetStringAsyncTask and waits for it; the task reads the process
 * output line by line and posts the text so far to _hUpdateUI, which updates the result box.
 * nTestingState stays 1 until the worker resets it, and a press during a test only shows an info
 * dialog.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TraceRouteAct extends Fragment {
	Context _Context;
	globalDataPool application;
	smartFDM smartFDM;


	EditText _address = null;
	EditText _result = null;

	EditText editTimeout = null;
	EditText editMaxHops = null;

	/**
	 * The two spinner labels, filled in onCreateView; the spinner position selects nTestMode.
	 */
	private String[] array_net_test_type_spinner = new String[2];
	Spinner netSpin = null;
	int nTestMode = 0;	// 0:Trace, 1:DNS
	/**
	 * 0 when idle, 1 while a test runs; set by the button and reset by the worker threads.
	 */
	int nTestingState = 0;

	/**
	 * Defaults only seed the edit fields; the traceroute command reads the field text, not these
	 * values.
	 */
	int nTimeOut = 3;
	int nMaxHops = 20;


    AlertDialog alert;
    AlertDialog.Builder builder;
    View layout;
    LayoutInflater inflater_ = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be smartFDM; any other host throws
        // ClassCastException here.
        smartFDM = (smartFDM) getActivity();
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        
        smartFDM = null;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	// async task를 사용하여 외부 프로세스 시작/종료/에러처리 및 쉘 IO처리
	public class GetStringAsyncTask extends AsyncTask<String, Integer, String> {

		/**
		 * Holds all output so far; each posted message carries this whole text, not just the
		 * newest line.
		 */
		String res = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			// params[0] is a complete command line, which Runtime.exec(String) splits on
			// whitespace into arguments.
			String toExecute = params[0];
			Process process = null;
			String line = null;

			try {
				process = Runtime.getRuntime().exec(toExecute);
			} catch (IOException e) {
				e.printStackTrace();
				// If the process cannot start, the result is only the "Traceroute done" marker.
				return res += "Traceroute done";
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			while (true) {
				try {
					if ((line = reader.readLine()) == null)
						break;
				} catch (IOException e) {
					e.printStackTrace();
				}
				Log.d("Route", line);
				// CRLF is appended so each output line shows on its own row in the result box.
				line += "\r\n";
				res += line;

				Bundle b = new Bundle();
				b.putString("string", res);
				Message msg = new Message();
				msg.setData(b);
				// Sent from the background thread; the handler runs on the looper of the thread
				// that built the fragment, where touching the view is allowed.
				_hUpdateUI.sendMessage(msg);
			}

			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Destroyed only after its output reaches end of stream.
			process.destroy();

			// The marker is appended to the returned text, which becomes the stored result and the
			// final display.
			return res += "Traceroute done";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);

		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);

		}

	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	
    	ViewGroup viewGroupRoot = (ViewGroup) inflater.inflate(R.layout.trace_route_view, container, false);
    	application = ((globalDataPool) ((getActivity()).getApplication()));
		_Context = getActivity();
		// Pan mode keeps the layout size when the keyboard opens.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// traceroute binary install
		TracerouteInstaller.installExecutable(_Context);

		_address = (EditText)viewGroupRoot.findViewById(R.id.editText1);
		
		editTimeout = (EditText)viewGroupRoot.findViewById(R.id.edit_time_out);
		editMaxHops = (EditText)viewGroupRoot.findViewById(R.id.edit_hops);
		
		// Default target and limits are shown so a test can run without typing.
		_address.setText("www.google.com");
		editTimeout.setText(String.format("%d",  nTimeOut));
		editMaxHops.setText(String.format("%d",  nMaxHops));
		
		_result = (EditText)viewGroupRoot.findViewById(R.id.editText2);
		netSpin = (Spinner)viewGroupRoot.findViewById(R.id.combo_net_test_type);

		array_net_test_type_spinner[0] = "  Trace Route";
		array_net_test_type_spinner[1] = "  DNS";

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(_Context, R.layout.custom_spinner_item, array_net_test_type_spinner);
		netSpin.setAdapter(adapter);

		netSpin.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
			public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View v, int position, long id) {
				Log.i("Tel", "netSpin setOnItemSelectedListener... " + position + " " + id);

				// Position 0 is traceroute with both fields editable; position 1 is DNS, where max
				// hops is disabled because the lookup does not read it.
				if (position ==0) {

					nTestMode = 0;
					editTimeout.setEnabled(true);
					editMaxHops.setEnabled(true);

				} else if (position == 1) {
					nTestMode = 1;
					editTimeout.setEnabled(true);
					editMaxHops.setEnabled(false);

				}
			}

			public void onNothingSelected(android.widget.AdapterView<?> arg0) {
			}
		});

        Button button2 = (Button)viewGroupRoot.findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if(nTestingState==0){				
					// 이동 후 강제 위치 업데이트
					try {
						// Asks the map fragment tagged "6" to refresh its location; any exception,
						// including a missing fragment, is logged and the test still runs.
						viewMapGoogleAct2 fragment = ((viewMapGoogleAct2) getFragmentManager().findFragmentByTag(Integer.toString(6) ));
						fragment.updateLocation();
					}catch (Exception e){e.printStackTrace();}

					Log.d("Route", "Start ...nTestingState   " + nTestingState);
					// Set before the thread starts, so a second press during the test reaches the
					// dialog branch.
					nTestingState=1;
					if(nTestMode==0){

						Thread punchThreadTraceRoute = new Thread(new Runnable() {

							@Override
							public void run() {

								String res="";

								try {
									Log.d("Route", "Start ..." + _address.getText().toString());
									// Resolving first means an unknown host throws into the catch
									// before any process starts.
									InetAddress addr = InetAddress.getByName(_address.getText().toString());

									PackageManager m = _Context.getPackageManager();
									String s = _Context.getPackageName();
									try {
										PackageInfo p = m.getPackageInfo(s, 0);
										// The executable is expected at dataDir/traceroute; if
										// lookup fails, s stays the package name and the path
										// becomes relative.
										s = p.applicationInfo.dataDir;
									} catch ( PackageManager.NameNotFoundException e) {
										Log.d("Orin", "Error Package name not found ", e);
									}

									// With default fields the command is "<dataDir>/traceroute -m
									// 20 -w 3 <resolved address>"; the field text goes in as
									// typed.
									String command = s+"/"+"traceroute -m " + editMaxHops.getText().toString() + " -w " + editTimeout.getText().toString() + " " + addr.getHostAddress();
									String msg = "Start traceroute ["+command+"]";
									Log.d("Route", msg);
									// get() blocks this worker thread until doInBackground
									// returns, so later steps see the final text.
									res = new GetStringAsyncTask().execute(command).get();

									// Final post shows the full output including the "Traceroute
									// done" marker.
									Bundle b = new Bundle();
									b.putString("string", res);
									Message message = new Message();
									message.setData(b);
									_hUpdateUI.sendMessage(message);
									
									application.setsxml_TRTestTime(application.getsxml_currentTime());
									application.setsxml_TRTestURL(_address.getText().toString());
									application.setsxml_SkipCount(editMaxHops.getText().toString());
									application.setsxml_SkipResult(res);
									Log.d("Route", "Traceroute done");

									addHistoryTrace();
									// Reset only after the history record is saved, so a new test
									// cannot start mid-save.
									nTestingState=0;

								} catch (Exception e) {
									// On failure res holds only what get() returned, so an
									// exception before that stores an empty result.
									application.setsxml_TRTestTime(application.getsxml_currentTime());
									application.setsxml_TRTestURL(_address.getText().toString());
									application.setsxml_SkipCount(editMaxHops.getText().toString());
									application.setsxml_SkipResult(res);
									addHistoryTrace();
									
									nTestingState=0;
									Log.d("Route", "Traceroute error");
									e.printStackTrace();

								}

							}
						});
						punchThreadTraceRoute.start();
					}
					else if (nTestMode==1){	// DNS
						new Thread(new Runnable() {
							@Override
							public void run() {
						
						String res="";
						try {
							// The delay is the difference of two getSystemTime readings in
							// whatever unit that method returns.
							long startTime = application.getSystemTime();
							
						     InetAddress thisIp = InetAddress.getLocalHost();
						     
						     System.out.println(thisIp);

						     // Collects every address the name resolves to, not just the first.
						     InetAddress allMyIps[] = InetAddress.getAllByName(_address.getText().toString());
						     String dnsAddr = "-";
						     String serverIP = "-";
						     
						     for (int i = 0; i < allMyIps.length; i++) {
									
								System.out.println(allMyIps[i]);
								res = res + " ----------------------------------------------------\r\n";
								res = res + " - Which Host: " + _address.getText().toString() + " #" + Integer.toString(i+1);
								res += "\r\n";
								res = res + " - Canonical Host Name: " + allMyIps[i].getCanonicalHostName();
								res += "\r\n";
								res = res + " - Host Name: " + allMyIps[i].getHostName();
								res += "\r\n";
								res = res + " - Host Address: " + allMyIps[i].getHostAddress();
								res += "\r\n";
								
							     // dnsAddr keeps the first address and serverIP the last; with a
							     // single address both are the same.
							     if(i==0){
							    	 dnsAddr = allMyIps[i].getHostAddress();
							     }
							     serverIP = allMyIps[i].getHostAddress();
								
							    }
						     res = res + " ----------------------------------------------------\r\n";
						     res = res + "DNS done";
						     
							long endTime = application.getSystemTime();
							long sec = (endTime - startTime);

							application.setsxml_DNSTestTime(application.getsxml_currentTime());
							application.setsxml_DNSTestURL(_address.getText().toString());
							application.setsxml_DNSTestIP(dnsAddr);
							application.setsxml_DNSServerIP(serverIP);
							application.setsxml_DNSState("SUCCESS");
							application.setsxml_DNSDelay(Long.toString(sec));
							application.setsxml_DNSResult(res);

							addHistoryDNS();
						   
						     nTestingState=0;
						     
						} catch (UnknownHostException e) {
						    res = "Unknown Host : No adress associated with hostname..\r\n";
						    res += "DNS done";
						    
						    application.setsxml_DNSTestTime(application.getsxml_currentTime());
						    application.setsxml_DNSTestURL(_address.getText().toString());
						    application.setsxml_DNSTestIP("-");
						    application.setsxml_DNSServerIP("-");
						    application.setsxml_DNSState("FAIL");
						    application.setsxml_DNSDelay("-");
						    application.setsxml_DNSResult(res);
						    addHistoryDNS();
						    
						    nTestingState=0;
							e.printStackTrace();
						} catch (Exception e) {
							nTestingState=0;
							e.printStackTrace();
						}


						// This post runs after each catch path, so the result box always receives
						// the final res.
						Bundle b = new Bundle();
						b.putString("string", res);
						Message msg = new Message();
						msg.setData(b);
						_hUpdateUI.sendMessage(msg);
							}
						}).start();
						
					}
				}else if(nTestingState==1){
					
					// Shown while a test is running; only the OK button is visible and the dialog
					// cannot be cancelled by other means.
					builder = new AlertDialog.Builder(_Context);
					inflater_ = (LayoutInflater)_Context.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
					layout = inflater_.inflate(R.layout.system_custom_dialog,
												null);
					
					ImageView ivImage = (ImageView)layout.findViewById(R.id.dialog_img);
					ivImage.setBackgroundResource(R.drawable.info);
					
					TextView tvTitle = (TextView)layout.findViewById(R.id.dialog_title);
					TextView tvMsg = (TextView)layout.findViewById(R.id.dialog_message);
					
					tvTitle.setText(getString(R.string.calltesting));
					tvMsg.setText(getString(R.string.calltest_now));
					
					Button btnYes = (Button)layout.findViewById(R.id.bt_yes);
					Button btnCancel = (Button)layout.findViewById(R.id.bt_cancel);
					
					btnYes.setVisibility(View.GONE);
					btnCancel.setText(getString(R.string.sys_btn_ok));
					btnCancel.setOnClickListener(new View.OnClickListener() {	
						public void onClick(View v) {
				
							// Refers to the field, which holds the dialog created most recently.
							alert.dismiss();	
						}
					});
										
					builder.setCancelable(false);					 
					builder.setView(layout);
					alert = builder.create(); 
					alert.show();
				}				

			}
		});

        return viewGroupRoot;
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
		// Records this tab as the selected one on each resume.
		application.setnTabHostSelectIndex(((globalDataPool) ((getActivity()).getApplication())).getTAB_TRACE_ROUTE());
    }
    
    private final Handler _hUpdateUI = new Handler() {
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            String str = b.getString("string");
            _result.setText(str);
            // Moving the cursor to the end keeps the newest output lines in view.
            _result.setSelection( _result.getText().length() );           
        }
    };
	/**
	 * Kind codes for textFileExport and getLogFileName.
	 */
	private final int EVENT_TRACEROUTE = 0;
	private final int EVENT_DNS = 1;

	private final Handler _textExportHandler = new Handler() {
    	public void handleMessage(Message msg) {
    		Bundle b = msg.getData();
    		String res = b.getString("string");
			// A missing "kind" reads as 0, which selects the traceroute file name.
			int kind = b.getInt("kind");
			textFileExport(kind, res);
    	}
	};
	
	FileOutputStream fileExportWrite;
	File fileExport = null;


	/**
	 * Writes res to QSpeed/TEXT/year/month/day under the card path, with a month index of 2 giving
	 * folder "3" (no zero padding).
	 */
	public void textFileExport(int kind, String res) {
		Log.d("Route", "textFileExport Start");

		try{
			// QSpeed/TEXT/연/월/일 폴더 아래에 txt파일 생성
			File dir = new File(application.getsSDCardPath2() + "/QSpeed/TEXT");
			// mkdir creates one level only, so each parent is created in turn before its child.
			if(!dir.exists()){
				dir.mkdir();
			}

			GregorianCalendar calendar = new GregorianCalendar();
			dir = new File(application.getsSDCardPath2() + "/QSpeed/TEXT" + "/" + calendar.get(Calendar.YEAR));
			if(!dir.exists()){
				dir.mkdir();
			}

			dir = new File(application.getsSDCardPath2() + "/QSpeed/TEXT" + "/" + calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1));
			if(!dir.exists()){
				dir.mkdir();
			}

			dir = new File(application.getsSDCardPath2() + "/QSpeed/TEXT" + "/" + calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH));
			if(!dir.exists()){
				dir.mkdir();
			}

			String fileNameLog = getLogFileName(kind);
			String s = dir + "/" + fileNameLog;
			fileExport = new File(s);
			Log.d("Route", "textFileExport FilePath = " + s);
			// Opening without append replaces any file of the same name; names differ per second.
			fileExportWrite = new FileOutputStream(fileExport);

			// A null res leaves an empty file.
			if (res != null) {
				try {
					byte[] s1 = res.getBytes();
					// Encoded with the platform default charset.
					fileExportWrite.write(s1);
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("Route", "textFileExport error : " + e.toString());
					fileExportWrite.close();
				}
			}

			fileExportWrite.close();

		} catch (Exception e){
			e.printStackTrace();
			Log.d("Route", "textFileExport error : " + e.toString());
		}

		Log.d("Route", "textFileExport done");
	}




	/**
	 * 텍스트 파일 이름 생성
	 */
	private String getLogFileName(int kind) {

		// get current timestamp
		Calendar now = Calendar.getInstance();
		int Year = now.get(Calendar.YEAR);
		int Month = now.get(Calendar.MONTH) + 1;        // 1을 더해준 이유는 0~11월까지 값이 나타나기 때문
		int Day = now.get(Calendar.DAY_OF_MONTH);
		int Hour = now.get(Calendar.HOUR);             // 12시간제
		int Minute = now.get(Calendar.MINUTE);
		int Second = now.get(Calendar.SECOND);

		// HOUR runs 0 to 11, so PM adds 12: 3 PM gives 15 and 12 AM gives 0.
		if      (now.get (Calendar.AM_PM) != Calendar.AM) Hour += 12;

		String fileName = "";
		// An unknown kind leaves the name empty, so the path is just the directory followed by
		// "/".
		switch(kind) {
			case EVENT_TRACEROUTE :
				// Fourteen digits, yyyyMMddHHmmss, then the kind suffix.
				fileName = String.format("%04d",Year) + String.format("%02d", Month) + String.format("%02d", Day) + String.format("%02d",Hour) + String.format("%02d", Minute) + String.format("%02d", Second) + "_TRACEROUTE.txt";
				break;
			case EVENT_DNS :
				fileName = String.format("%04d",Year) + String.format("%02d", Month) + String.format("%02d", Day) + String.format("%02d",Hour) + String.format("%02d", Minute) + String.format("%02d", Second) + "_DNS.txt";
				break;
		}

		return fileName;
	}

	/**
	 * Gets a list from application.addHistory for history type 5 and appends the four traceroute
	 * fields in a fixed order before saving; two records made in the same millisecond share an id.
	 */
	private void addHistoryTrace(){
		long unique_id = System.currentTimeMillis();
		ArrayList<String> listMem = application.addHistory(5, unique_id);
		listMem.add(application.getsxml_TRTestTime());
		listMem.add(application.getsxml_TRTestURL());
		listMem.add(application.getsxml_SkipCount());
		listMem.add(application.getsxml_SkipResult());

		application.setArrayStatisticLiteData(listMem);
		application.saveArrayStatisticLiteData();

		application.getParser().TestDataSave(listMem);
	}


	/**
	 * Same as addHistoryTrace but with history type 6 and the seven DNS fields.
	 */
	private void addHistoryDNS(){
		long unique_id = System.currentTimeMillis();
		ArrayList<String> listMem = application.addHistory(6, unique_id);
		listMem.add(application.getsxml_DNSTestTime());
		listMem.add(application.getsxml_DNSTestURL());
		listMem.add(application.getsxml_DNSTestIP());
		listMem.add(application.getsxml_DNSServerIP());
		listMem.add(application.getsxml_DNSState());
		listMem.add(application.getsxml_DNSDelay());
		listMem.add(application.getsxml_DNSResult());
		application.setArrayStatisticLiteData(listMem);
		application.saveArrayStatisticLiteData();

		application.getParser().TestDataSave(listMem);
	}

}
