package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/************************************************************************
 * 설명 : 시험단말 데이터 파일을 분석하고 리포트 및 email 전송을 담당하였음
 ************************************************************************/

public class statistics_report extends Fragment  {
    smartFDM smartFDM;
    public globalDataPool application;
    String sRealFilePath;

    private String toastFilePath = "";


    private int exportID = -1;

    AlertDialog alert;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        smartFDM = (smartFDM) getActivity();
    }

    @Override
    public void onDetach(){
        super.onDetach();

        smartFDM = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /********************************************************************
     * 리포트 전송
     *******************************************************************/
    View.OnClickListener exportClick12 = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            switch(v.getId()){
                case R.id.bt_yes:
                    alert.dismiss();
                    break;
                case R.id.bt_cancel:
                    String szTitle = String.format("[%s] %s", getResources().getString(R.string.app_name_free), getResources().getString(R.string.report_email_mailtitle));
                    String szBody = String.format("%s : %s\n", getResources().getString(R.string.report_email_mailbody1), currentTime());
                    String szSendFilePath = "";


                    if(exportID == -1){		// 분석리포트 전부 전송
                        String path = application.getsSDCardPath2() + "/QSpeed/CSV/"+toastFilePath;
                        String sourceFolder = path;

                        // only the .csv files
                        FilenameFilter filter = new FilenameFilter(){
                            @Override
                            public boolean accept(File dir, String name) {
                                return name.endsWith(".csv");
                            }
                        };
                        File folder = new File(sourceFolder);
                        Log.i("file name","file name1 : "+folder);
                        File[] files = folder.listFiles(filter);

                        final String[] projection = new String[files.length];

                        for(int i=0; i<files.length; i++){
                            projection[i] = files[i].getAbsolutePath();
                            Log.i("file name","file name2 : "+projection[i]+" / "+files.length);
                        }
                        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, szTitle);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, szBody);
                        ArrayList<Uri> uris = new ArrayList<>();
                        //convert from paths to Android friendly Parcelable Uri's
                        for (int i = 0; i < projection.length; i++)
                        {
                            String szFilePath = projection[i];
                            File fileIn = new File(szFilePath);
                            uris.add(androidx.core.content.FileProvider.getUriForFile(getActivity(), getProviderAuthority(), fileIn));
                        }
                        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        startActivity(sendIntent);
                    }else{				// 분석리포트 1개 전송
                        szSendFilePath = sRealFilePath + "/" + String.format("%s", toastFilePath);

                        Log.i("szSendFilePath","szSendFilePath : "+szSendFilePath);

                        File fileIn = new File(szSendFilePath);
                        if(!fileIn.exists())
                            Toast.makeText(getActivity(), getResources().getString(R.string.report_email_filenotfound), Toast.LENGTH_SHORT).show();
                        Uri u = androidx.core.content.FileProvider.getUriForFile(getActivity(), getProviderAuthority(), fileIn);
                        final Intent mailTo = new Intent(android.content.Intent.ACTION_SEND);
                        mailTo.setType("plain/text");
                        mailTo.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        mailTo.putExtra(Intent.EXTRA_SUBJECT, szTitle);
                        mailTo.putExtra(Intent.EXTRA_TEXT, szBody);
                        mailTo.putExtra(Intent.EXTRA_STREAM, u);
                        startActivity(mailTo);
                    }
                    alert.dismiss();
                    break;
                case R.id.bt_optional:
                    uploadFileFTPThreadStart();
                    alert.dismiss();
                    break;
            }
        }
    };

    Thread uploadFileFTPThread=null;

    private Runnable uploadFileFTPThreadProgress = new Runnable() {
        public void run() {
            Log.i("qubiReport","uploadFileFTPThreadProgress start");

            // FTP client
            FTPClient mFTP = new FTPClient();

            try{
                //블럭 표시 및 프로그래스바 START
                AnalysisWaringThread2();

                /******** 서버 접속 정보 가져 오기 ********/
                String szServerIpName = application.getsDataServerIP();
                String szServerUserID = application.getsDataServerUserID();
                String szServerUserPass = application.getsDataServerUserPass();
                int nServerPort = application.getnDataServerPortNum();
                String szServerFolder = application.getsDataServerFolder();

                FTPClient ftpClient = new FTPClient();

                SystemClock.sleep(100);

                // FTP 연결
                if(ftpClient.isConnected()) {
                    ftpClient.logout();
                    ftpClient.disconnect();
                }

                ftpClient.setControlEncoding("UTF-8");
                ftpClient.setConnectTimeout(10000);
                ftpClient.connect(szServerIpName, nServerPort);						//FTP Server Connect

                int nReply = ftpClient.getReplyCode();

                if(!FTPReply.isPositiveCompletion(nReply)) {
                    Log.i("qubiReport","FTP - Can't FTP connect to server.");
                } else {
                    ftpClient.setSoTimeout(5000);

                    if(!ftpClient.login(szServerUserID, szServerUserPass)) {
                        Log.i("qubiReport","FTP - FTP can not log in.");
                    }else{
                        Log.i("qubiReport","FTP - FTP Connected");
                    }
                }

                Log.i("qubiReport","FTP - FTP Connecting....3");

                try{
                    SystemClock.sleep(10);
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                } catch(Exception ex){
                    Log.i("qubiReport","FTP - BINARY_FILE_TYPE Set Error..."+ex.getMessage());
                }

                ftpClient.setBufferSize(1024*1024);

                ftpClient.enterLocalPassiveMode();

                FilenameFilter filter;
                String dicName = "";
                FileInputStream fis = null;
                if(szServerFolder.length() > 1) {
                    ftpClient.mkd(szServerFolder);	//--1--디렉토리 생성
                    ftpClient.cwd(szServerFolder);	//--2-- 디렉토리로 이동
                }
                if(exportID == -1){
                    String path = application.getsSDCardPath2() + "/QSpeed/CSV/"+toastFilePath;
                    dicName = path;

                    // only the .csv files
                    filter = new FilenameFilter(){
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.endsWith(".csv");
                        }
                    };

                    File fileList = new File(dicName);

                    if(fileList.listFiles(filter).length > 0){
                        // Files
                        for (File f : fileList.listFiles(filter)) {
                            if (f.isFile()) {
                                fis = new FileInputStream(f);
                                ftpClient.storeFile(f.getName(), fis);		//Set the file upload to the FTP

                                if(application.getnAppVersion() == 1) {
                                    if(application.getnIdentityModeFlag() == 1) {
                                        String changeFileName = f.getName().replaceAll(".csv",
                                                "_" + application.getsANDROID_ID() + "_" +
                                                application.getsxml_IMEI()+".csv");
                                        ftpClient.rename(f.getName(), changeFileName);
                                    }
                                }
                            }
                        }
                    }

                } else {
                    String path = sRealFilePath + "/" + String.format("%s", toastFilePath);
                    String szSendFilePath = path;
                    Log.i("szSendFilePath","szSendFilePath : "+szSendFilePath);
                    File file = new File(szSendFilePath);

                    fis = new FileInputStream(file);
                    ftpClient.storeFile(file.getName(), fis);		//Set the file upload to the FTP

                    if(application.getnAppVersion() == 1) {
                        if(application.getnIdentityModeFlag() == 1) {
                            String changeFileName = file.getName().replaceAll(".csv",
                                    "_" + application.getsANDROID_ID() + "_" +
                                    application.getsxml_IMEI()+".csv");
                            ftpClient.rename(file.getName(), changeFileName);
                        }
                    }
                }


                if(ftpClient.isConnected()) {
                    Log.i("qubiReport", "FTP - disconnect() Start...");

                    fis.close();

                    ftpClient.disconnect();
                    Log.i("qubiReport", "FTP - disconnect() End...");
                }

                SystemClock.sleep(100);

                // progressBar 종료
                analysisWaringThreadClose2();
                //결과 표시 START
                Message msg=m_AnalysisHandler.obtainMessage();
                msg.arg1 = 13;
                msg.arg2 = 0;

                m_AnalysisHandler.sendMessageDelayed(msg,10);
            } catch(Exception ex){
                Log.i("qubiReport","uploadFileFTPThreadProgress error - "+ex.toString());

                // progressBar 종료
                analysisWaringThreadClose2();
                //결과 표시 START
                Message msg=m_AnalysisHandler.obtainMessage();
                msg.arg1 = 13;
                msg.arg2 = 1;

                m_AnalysisHandler.sendMessageDelayed(msg,10);
            }
        }
    };

    View.OnClickListener uploadClick1 = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            switch(v.getId()){
                case R.id.bt_yes:
                    try {
                        uploadFileThreadStart();
                    }catch(Exception e){
                        Log.i("qubiReport", "uploadFileThreadStart() error1...."+e.toString());
                    }
                    alert.dismiss();
                    break;
                case R.id.bt_cancel:
                    alert.dismiss();
                    break;
            }
        }
    };

    Thread uploadFileThread=null;
    private ArrayList<ArrayList<String>> uploadAllData = new ArrayList<ArrayList<String>>();	//Data files for sending
    private ArrayList<String> uploadData = new ArrayList<String>();

    private Runnable uploadFileThreadProgress = new Runnable() {
        public void run() {
            Log.i("qubiReport","uploadFileThreadProgress start");

            try{
                //블럭 표시 및 프로그래스바 START
                AnalysisWaringThread3();

                if(exportID == -1){
                    uploadAllData = new ArrayList<ArrayList<String>>();
                    uploadAllData = application.getArrayStatisticLiteData();
                }else{
                    uploadData = new ArrayList<String>();
                    uploadData = application.getArrayStatisticLiteData(exportID);
                    uploadAllData = new ArrayList<ArrayList<String>>();
                    uploadAllData.add(uploadData);
                }

                int nStatisticCount = uploadAllData.size();
                int nType;
                long lUnixTime;


                for(int i=0; i<nStatisticCount; i++){

                    ArrayList<String> oData = uploadAllData.get(i);
                    nType = Integer.parseInt(oData.get(0));
                    lUnixTime = Long.parseLong(oData.get(8));

                    openBinWrite(lUnixTime);
                    SystemClock.sleep(50);
                    setBinWrite2(application.getParser().parserMsg0xD3E0(oData, 3));
                    SystemClock.sleep(50);

                    switch(nType){
                        case 1 :	//D3E1
                            setBinWrite2(application.getParser().parserMsg0xD3E1(oData, 2));
                            SystemClock.sleep(50);
                            break;
                        case 2 :	//D3E2
                            setBinWrite2(application.getParser().parserMsg0xD3E2(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 3 :	//D3E3
                            setBinWrite2(application.getParser().parserMsg0xD3E3(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 4 :	//D3E4
                            setBinWrite2(application.getParser().parserMsg0xD3E4(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 5 :	//D3E5
                            setBinWrite2(application.getParser().parserMsg0xD3E5(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 6 :	//D3E6
                            setBinWrite2(application.getParser().parserMsg0xD3E6(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 7 :	//D3E7
                            setBinWrite2(application.getParser().parserMsg0xD3E7(oData, 1));
                            SystemClock.sleep(50);
                            break;
                    }

                    closeBinWrite();

                    SystemClock.sleep(100);
                }


                /******** 서버 접속 정보 가져 오기 ********/
                new FTPClient();

                String szServerIpName = application.getsDataServerIP();
                String szServerUserID = application.getsDataServerUserID();
                String szServerUserPass = application.getsDataServerUserPass();
                int nServerPort = application.getnDataServerPortNum();
                String szServerFolder = application.getsDataServerFolder();

                FTPClient ftpClient = new FTPClient();

                SystemClock.sleep(100);

                // FTP 연결
                if(ftpClient.isConnected()) {
                    ftpClient.logout();
                    ftpClient.disconnect();
                }

                ftpClient.setControlEncoding("UTF-8");
                ftpClient.setConnectTimeout(10000);
                ftpClient.connect(szServerIpName, nServerPort);						//FTP Server Connect

                int nReply = ftpClient.getReplyCode();

                if(!FTPReply.isPositiveCompletion(nReply)) {
                    Log.i("qubiReport","FTP - Can't FTP connect to server.");
                } else {
                    ftpClient.setSoTimeout(5000);

                    if(!ftpClient.login(szServerUserID, szServerUserPass)) {
                        Log.i("qubiReport","FTP - FTP can not log in.");
                    }else{
                        Log.i("qubiReport","FTP - FTP Connected");
                    }
                }

                Log.i("qubiReport","FTP - FTP Connecting....3");

                try{
                    SystemClock.sleep(10);
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                } catch(Exception ex){
                    Log.i("qubiReport","FTP - BINARY_FILE_TYPE Set Error..."+ex.getMessage());
                }

                ftpClient.setBufferSize(1024*1024);

                ftpClient.enterLocalPassiveMode();

                FilenameFilter filter;
                String dicName = "";
                FileInputStream fis = null;
                if(szServerFolder.length() > 1) {
                    ftpClient.mkd(szServerFolder);	//--1--디렉토리 생성
                    ftpClient.cwd(szServerFolder);	//--2-- 디렉토리로 이동
                }

                //FTP에 로그 업로드
                String logPath = application.getApplicationContext().getFilesDir()+"/LogFileManual";
                dicName = logPath;

                // only the .qsp files
                filter = new FilenameFilter(){
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.endsWith(".qsp");
                    }
                };

                File fileList = new File(dicName);

                if(fileList.listFiles(filter).length > 0){
                    // Files
                    for (File f : fileList.listFiles(filter)) {
                        if (f.isFile()) {
                            fis = new FileInputStream(f);
                            ftpClient.storeFile(f.getName(), fis);		//Set the file upload to the FTP
                            SystemClock.sleep(50);
                            f.delete();
                        }
                    }
                }

                if(ftpClient.isConnected()) {
                    Log.i("qubiReport", "FTP - disconnect() Start...");

                    fis.close();

                    ftpClient.disconnect();
                    Log.i("qubiReport", "FTP - disconnect() End...");
                }

                SystemClock.sleep(100);

                // progressBar 종료
                analysisWaringThreadClose();
                //결과 표시 START
                Message msg=m_AnalysisHandler.obtainMessage();
                msg.arg1 = 14;
                msg.arg2 = 0;

                m_AnalysisHandler.sendMessageDelayed(msg,10);
            } catch(Exception ex){
                Log.i("qubiReport","uploadFileThreadProgress error - "+ex.toString());
                // progressBar 종료
                analysisWaringThreadClose3();
                //결과 표시 START
                Message msg=m_AnalysisHandler.obtainMessage();
                msg.arg1 = 14;
                msg.arg2 = 1;

                m_AnalysisHandler.sendMessageDelayed(msg,10);
            }
        }
    };


    DataOutputStream binWrite=null;
    private String fileFullPath = "";

}
