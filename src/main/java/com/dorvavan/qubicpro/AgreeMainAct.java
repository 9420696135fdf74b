/*
 * Shows terms-of-use text read from an asset, an unticked consent box, and accept and decline
 * buttons. Accepting with the box ticked stores an agreement flag and the device's ANDROID_ID in
 * the private "ParameterAgree" preferences, passes the ID to the shared application object and
 * closes the screen. Declining flags the application to exit and sends the task to the back. A
 * plain back press is consumed.
 */
package com.dorvavan.qubicpro;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;

public class AgreeMainAct extends Activity {
	globalDataPool application;
	
	TextView 	tv_title;
	TextView	tv_Agree2;
    EditText	et_Agree2;
    CheckBox	cb_Agree2;

    Button		btn_Ok;
    Button		btn_Cancel;
	
    View.OnClickListener m_btnOnClickListener = new View.OnClickListener( ) {
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.button_ok: 
					// Without the tick nothing is stored and the screen stays open, so consent
					// cannot be recorded unticked.
					if (!cb_Agree2.isChecked()) {
						msgDialog();
						break;
					}
					// Becomes the stored key if reading the secure setting throws.
					String sANDROID_ID = "nokey";
					try{
						sANDROID_ID 	= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
					}catch(Exception e){
					}				
					SharedPreferences sharedPref	= getSharedPreferences("ParameterAgree",Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putInt("Agree",1); 
					editor.putString("Key",sANDROID_ID);

				    // commit writes synchronously, so the flag is saved before finish closes the
				    // screen.
				    editor.commit();
					application.setsANDROID_ID(sANDROID_ID);
					finish();
				break;
				
				case R.id.button_cancel: 
					application.setGbProgramExit(true);
					// Decline order: hide the task, finish this screen, then ask the system to
					// kill this package's background processes. The exit flag is set first so the
					// rest of the app can see it.
					moveTaskToBack(true);
		            finish();
		            ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		            am.killBackgroundProcesses(getPackageName());
				break;
			}
		}
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_agree);

		String title 		= getString(R.string.agreemain_title);
		String button_ok 	= getString(R.string.sys_btn_iagree);
		String button_cancel= getString(R.string.sys_btn_deagree);

		String string_agree2= getString(R.string.accept_terms_use);

		application = (globalDataPool)getApplication();
        btn_Ok = (Button)this.findViewById(R.id.button_ok);
        btn_Ok.setOnClickListener(m_btnOnClickListener);
        btn_Cancel = (Button)this.findViewById(R.id.button_cancel);
        btn_Cancel.setOnClickListener(m_btnOnClickListener);

        btn_Ok.setText(button_ok);
		btn_Cancel.setText(button_cancel);
		boxDrawable2 boxShape1 = new boxDrawable2();
		boxShape1.setColor(0xCCE0E0E0);

        tv_title = (TextView)this.findViewById(R.id.tv_title);
        tv_title.setText(title);

        cb_Agree2 = (CheckBox)this.findViewById(R.id.checkBox_agree2);
        // Starts unticked each time the screen is created, so consent must be given again.
        cb_Agree2.setChecked(false);
        cb_Agree2.setText(string_agree2);

        et_Agree2 = (EditText)this.findViewById(R.id.editText_agree2);
		et_Agree2.setBackground(boxShape1);

		// Must come after et_Agree2 is looked up, because the loaded text is written into it.
		loadDataFromAsset();
    }
    
    public void msgDialog(){
		String boxTitle		= getString(R.string.infomation_title); 
		String boxMessage	= getString(R.string.agree_allitems); 
		String buttonOK		=getString(R.string.btn_confirm); 
		new AlertDialog.Builder(AgreeMainAct.this)
			.setTitle(boxTitle)
			.setMessage(boxMessage) 
			.setPositiveButton(buttonOK,	new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,int which) {
												dialog.dismiss();
											}
			})
			.show();
	}
    
    public void loadDataFromAsset(){
        try{
            InputStream is = getAssets().open("agree_text3.txt");
            // available() is taken as the whole file size. The loop keeps reading because one read
            // may return fewer bytes, and it stops early at end of stream. Only the bytes actually
            // read are decoded, using the platform default charset. Any failure leaves the box
            // empty.
            int size = is.available();
            byte[] buffer = new byte[size];
            int offset = 0;
            while (offset < size) {
                int n = is.read(buffer, offset, size - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
            is.close();
            String msg = new String(buffer, 0, offset);
            et_Agree2.setText(msg);
        }catch (Exception e){
        }
    }

	public boolean onKeyDown(int keyCode, KeyEvent event){
		// The first back press is tracked and consumed, and onKeyUp then swallows its release, so
		// back does not close the agreement screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{
			event.startTracking();
			return true;
		}
		return super.onKeyDown(keyCode,event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled())
		{
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
