/*
 * Fragment that downloads a list of YouTube videos as JSON, saves each default thumbnail to local
 * storage and shows the rows in a ListView. onCreateView starts a daemon worker. The worker
 * creates the thumbnail folder, asks m_AnalysisHandler to show a spinner dialog, runs GetVideoList
 * and then queues the dismiss. GetVideoList builds one three-string row per item and hands it to
 * the adapter on the UI thread. The adapter and ArrayEntryData share one list. Tapping a row
 * passes that row's video id to application.setsVODTypes and switches to fragment number 20.
 */
package com.dorvavan.qubicpro;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class YoutubeVideoList  extends Fragment
{
	private static final String TAG = "qubiYoutube";
	private static final boolean DD = false;	
	
	/**
	 * The URL from getsYoutubeListURL() is joined to this key and then to postUrl with no
	 * separator, so that URL must end right where a key value belongs.
	 */
	private static final String youtubeWebKey = "YOUR_YOUTUBE_API_KEY";
	
	/**
	 * Requests the snippet part and up to 10 results; with 10 items the thumbnail files run from
	 * youtube01.jpg to youtube10.jpg.
	 */
	private static final String postUrl = "&part=snippet&maxResults=10";

	smartFDM smartFDM;	
	public globalDataPool 	application ;

	ListView ll_statistic = null;	
	myListAdapter mListAdapter = null;
	
	Button btn_button1;
	/**
	 * Static; set to the hosting activity in onCreateView, and m_AnalysisHandler builds the
	 * progress dialog with it.
	 */
	public static Context _Context ;
	/**
	 * Rows as [video id, title, thumbnail file path or "NoImage"]. The adapter is built on this
	 * same list, so adapter add() calls grow it, and the click listener reads ids from it.
	 */
	private ArrayList<ArrayList<String>>  ArrayEntryData= new ArrayList<ArrayList<String>>	();
	
    Thread	VideoListThread = null;
    private ProgressDialog mProgressDialog;    
    private static final int MAX_PROGRESS = 100;
    
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        smartFDM = (smartFDM)getActivity();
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
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ViewGroup rootView = (ViewGroup)inflater.inflate(
				R.layout.youtube_list, container, false);
		application = (globalDataPool) getActivity().getApplication();
		_Context = getActivity();
		// The worker starts before the adapter is assigned below. Its UI updates are posted to the
		// main queue from a background thread, so they run only after this method returns.
		VideoListThreadStart();
		
		ll_statistic = (ListView)rootView.findViewById(R.id.lv_video);
		mListAdapter =  new myListAdapter(_Context, R.layout.youtube_list_layout,ArrayEntryData);
		ll_statistic.setAdapter(mListAdapter);
		ll_statistic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				
				// Index 0 of the row is the video id; it is passed with type 1.
				application.setsVODTypes(ArrayEntryData.get(position).get(0), 1) ;

				smartFDM.showFragmentbyNumber(20);
				
				// Looked up by the tag "20" after the switch and cast, so the fragment registered
				// under that tag must be a menuPlanVODTestHJ.
				menuPlanVODTestHJ f1=
						(menuPlanVODTestHJ)getFragmentManager().findFragmentByTag(Integer.toString(20));
				f1.updatePlanWindow();
			}
		});

		btn_button1 = (Button)rootView.findViewById(R.id.btn_button1);
		btn_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				smartFDM.showFragmentbyNumber(20);
			}
		});	

		return rootView;
	}
    
	public void VideoListThreadStart() {
		VideoListThread = new Thread(null, 	VideoListThreadProgress,"VideoListThread");
		// Daemon, so this thread does not keep the JVM alive on exit.
		VideoListThread.setDaemon(true);
		VideoListThread.start();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();	
		// Re-reads rows the worker may have added while the fragment was paused.
		mListAdapter.notifyDataSetChanged();
	}
	
	private Runnable VideoListThreadProgress = new Runnable() 
	{
		public void run() {
			try {
				// Same folder that loadImagefile writes into; it must exist before any thumbnail
				// FileOutputStream opens.
				String temp = 	application.getsSDCardPath2() + "/QSpeed/Youtube" ;
				try{
					File imagefilepath = new File(temp);
					if( !imagefilepath.exists() )	imagefilepath.mkdirs();
				}catch(Exception e)	{
					e.printStackTrace();
				}
				// The order matters: the dialog is requested first, the list loads while blocking
				// on the network, and only then is the dismiss queued.
				AnalysisWaringThread() ;
				GetVideoList();
				analysisWaringThreadClose() ;
				
				// getActivity() is null once the fragment detaches; the exception that follows is
				// swallowed by the outer catch, so no refresh happens.
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						mListAdapter.notifyDataSetChanged();
					}
				});
			} catch (Exception e) {}
		}
	};	
	     
	/**
	 * Created when the fragment is constructed, so it handles messages on that thread's looper;
	 * any message just redraws the list.
	 */
	Handler	m_Handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{	
			mListAdapter.notifyDataSetChanged();
		}
	};
		
	

	/**
	 * Blocking network work, run on the worker thread. It reads the whole response into one
	 * string, parses it and adds one row per element of "items". Any exception (timeout, bad JSON,
	 * missing field) silently stops the loop. Rows already added stay, and an empty "items" adds
	 * nothing.
	 */
	public void GetVideoList()
	{
	    try {
	    	
	    	String urlString = application.getsYoutubeListURL() + youtubeWebKey + postUrl ;
	    	  	
	    	URL url = new URL(urlString);
	    	URLConnection connection = url.openConnection();
	    	
	        // Allows 5 s to connect and 5 s per read; a timeout throws and ends the load through
	        // the outer catch.
	        connection.setConnectTimeout(5000);
	        connection.setReadTimeout(5000);

	        BufferedReader  reader =  new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
	    	
	        String line;
	        StringBuilder builder = new StringBuilder();
	        try {
	        while ((line = reader.readLine()) != null) {
	            // readLine drops line breaks, so lines are joined directly; JSON does not need the
	            // whitespace between tokens.
	            builder.append(line);
	        }
	        } finally {
	            reader.close();
	        }
	                
	        JSONObject json = new JSONObject(builder.toString());
	        JSONArray items = json.getJSONArray("items");

	        if(items.length() > 0){
	            for(int i=0; i < items.length(); i++) {
	            	ArrayList<String>  m_temp_array = new ArrayList<String>()	;
	            	
	            	JSONObject g0  = items.getJSONObject(i);
	                // Read with getString, so the "id" value is stored as a string.
	                String g1 = g0.getString("id"); 
	                m_temp_array.add(g1);
	                JSONObject snippet = g0.getJSONObject("snippet");
	                String g2 = snippet.getString("title");
	                m_temp_array.add(g2);	     
	                JSONObject thumbnailsdefault = snippet.getJSONObject("thumbnails").getJSONObject("default");
	                String g3 = thumbnailsdefault.getString("url");
	                // Blocks while the image downloads. The index i sets the file name, so item 0
	                // is saved as youtube01.jpg.
	                String s4 = loadImagefile(g3,i) ;
	                m_temp_array.add(s4);		
	                
	                
	                // The adapter refreshes its list on add, so the row is added on the UI thread.
	                getActivity().runOnUiThread(new Runnable() {
	                	public void run() {
	                		mListAdapter.add(m_temp_array);
	                	}
	                });
	            }
	        }
	    } catch(Exception e){
	    }		
	}
		
	
	/**
	 * Downloads url into <sd path>/QSpeed/Youtube/youtubeNN.jpg, where NN is seq + 1 padded to two
	 * digits (seq 0 gives youtube01.jpg, seq 9 gives youtube10.jpg). It returns that path, and a
	 * file of the same name is overwritten. It returns "NoImage" for an empty url or if any step
	 * throws; getView tests for that exact string.
	 */
	private String loadImagefile(String url, int seq )	{
    	String return_value = "NoImage" ;
        
		if (url.length() < 1)	return return_value ;
		
		String m_file_name = "youtube" + String.format("%02d", (seq + 1))  + ".jpg" ;
		try {
            String path1 = application.getsSDCardPath2();
			String m_filepath = path1 +"/QSpeed/Youtube/" + m_file_name ;
			
            final HttpURLConnection conn = (HttpURLConnection) (new URL(url)).openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);

            try {
            // content length may be unknown (-1) or zero, so read in fixed chunks
            byte[] data = new byte[1024];
            InputStream is = conn.getInputStream();
            try {
            File file = new File(m_filepath);
            FileOutputStream fos = new FileOutputStream(file);
            try {
            int bytesreaded;
            while((bytesreaded = is.read(data)) > 0) {
                fos.write(data, 0, bytesreaded);
            }
            } finally {
                fos.close();
            }
            } finally {
                is.close();
            }
            } finally {
                conn.disconnect();
            }
            // Reached only after every stream has closed without an exception; a failed partial
            // write returns "NoImage", though the partial file may stay on disk.
            return_value =  m_filepath ;
        } catch (Exception e) {
            ;
        }
		return return_value ;
	}
	
	/**
	 * Saves downloadUrl to saveFile only when the server answers 200 OK; any other code writes
	 * nothing. Exceptions are swallowed and nothing is returned, so the caller cannot tell whether
	 * the file was written.
	 */
	public void DownloadData(String downloadUrl, String saveFile) {
		try {
			URL url = new URL(downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setUseCaches(false);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				File file = new File(saveFile);
				FileOutputStream fos = new FileOutputStream(file);
				try {
				InputStream is = conn.getInputStream();
				try {
				byte[] mBuffer = new byte[1024];
				int length;
				while ((length = is.read(mBuffer)) > 0) {
					fos.write(mBuffer, 0, length);
				}
				} finally {
					is.close();
				}
				} finally {
					fos.close();
				}
			}
			else	{;}
			conn.disconnect();

		} catch (Exception e) {;}
		
		return ;
	}

	
	
	/**
	 * Row adapter over the same list as ArrayEntryData. ArrayAdapter.add appends to that list, and
	 * getView reads rows back by position through infoList.
	 */
	private class myListAdapter	extends ArrayAdapter<ArrayList<String>>	{
		private ViewHolder viewHolder = null;
		private LayoutInflater inflater = null;
		private ArrayList<ArrayList<String>> infoList = null;
		private Context mContext = null;
		private int textViewResourceId ;

		public myListAdapter(Context context, int textViewResourceId,
				ArrayList<ArrayList<String>> m_ArrayInfolist) {
			super(context, textViewResourceId,m_ArrayInfolist);
			inflater = LayoutInflater.from(context);
			this.textViewResourceId  = textViewResourceId ;
			this.infoList = m_ArrayInfolist;
			this.mContext = context;
		}

		@Override
		public int getCount() {
			return super.getCount();
		}

		@Override
		public ArrayList<String> getItem(int position) {
			return super.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return super.getItemId(position);
		}

		public void setArrayList(ArrayList<ArrayList<String>> m_ArrayInfolist) {
			this.infoList = m_ArrayInfolist;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// For a new row view, the three child views are looked up once and kept in the tag;
			// recycled views reuse that holder.
			if (v == null) {
				viewHolder =  new ViewHolder();
				v = inflater.inflate(textViewResourceId, null);
				viewHolder.tv_id = (TextView) v.findViewById(R.id.list_id);
				viewHolder.tv_title = (TextView) v.findViewById(R.id.list_title);
				viewHolder.iv_image = (ImageView) v.findViewById(R.id.list_image);
	            v.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) v.getTag();
			}
			viewHolder.tv_id.setText(String.format("[ Video ID : %s ]", infoList.get(position).get(0)));
			viewHolder.tv_title.setText(infoList.get(position).get(1));
			// The "NoImage" marker clears the image, so a recycled row does not keep another row's
			// thumbnail.
			if(infoList.get(position).get(2).equals("NoImage"))	viewHolder.iv_image.setImageDrawable(null);
			else	{
				try	{
					// Decoded from disk on every bind, with no cache; a file that cannot be
					// decoded yields null, which clears the image.
					Bitmap bmImg = BitmapFactory.decodeFile(infoList.get(position).get(2));
					viewHolder.iv_image.setImageBitmap(bmImg);
				}catch(Exception e)	{;}
			}
 
			return v;
		}

		class ViewHolder {
			TextView tv_id, tv_title ;
			ImageView iv_image;
		}
	}
	
	
    	  	
	
	Thread AnalysisWaringThread = null;
	/**
	 * Starts a short thread whose only job is to queue the show-dialog message (code 8);
	 * analysisWaringThreadClose joins it before queuing the dismiss.
	 */
	public void AnalysisWaringThread() {
		AnalysisWaringThread = new Thread(null, AnalysisWaringProgress, "Background");
		AnalysisWaringThread.setDaemon(true);
		AnalysisWaringThread.start();
	}
	
	/**
	 * Waits for the poster thread so its show message is queued first, posts the dismiss message
	 * (code 2) after 10 ms, then interrupts the poster thread, which has already finished.
	 */
	public void analysisWaringThreadClose() {
		Thread poster = AnalysisWaringThread;
		if (poster != null) {
			try { poster.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
		}
		Message msg = m_AnalysisHandler.obtainMessage();
		msg.arg1 = 2;	
		msg.arg2 = 0;
		m_AnalysisHandler.sendMessageDelayed(msg, 10);		

		if (AnalysisWaringThread != null) {
			Thread moribund = AnalysisWaringThread;
			AnalysisWaringThread = null;
			moribund.interrupt();
		}
	}
	
	private Runnable AnalysisWaringProgress = new Runnable() {
		public void run() {
			try {
				Message msg = m_AnalysisHandler.obtainMessage();
				msg.arg1 = 8;
				msg.arg2 = 0;
				m_AnalysisHandler.sendMessageDelayed(msg, 10);		
			} 
			catch (Exception e)		{
				Log.i("Tel", "[smartDM]DownloadingWaringProgress Exception Error..." + e.getMessage());
			}
		}
	};
	
	/**
	 * Text shown by message code 4.
	 */
	String upResult = "-";
	/**
	 * Codes in arg1: 2 dismisses, 4 sets the text to upResult, and 8 creates and shows a new
	 * spinner dialog. Any other code sets the progress from arg2, but only when arg2 is between 1
	 * and 99. Code 2 expects a dialog already made by code 8.
	 */
	Handler 	m_AnalysisHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch(msg.arg1)
			{
			case 2:
				mProgressDialog.dismiss();
				break;
			case 4:
				mProgressDialog.setMessage(upResult);
				break;
			case 8:
				mProgressDialog = new ProgressDialog(_Context);
				mProgressDialog.setTitle("Youtube Video List");
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage("Thumbnail image loading....");
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.show();
				break;
			default:
				if(mProgressDialog != null)
				{
					if(msg.arg2 > 0 &&  msg.arg2 < 100)	 
					mProgressDialog.setProgress(msg.arg2);
				}
				break;
			}
		}
	};
	
}
