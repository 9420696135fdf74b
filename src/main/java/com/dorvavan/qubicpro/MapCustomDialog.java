/*
 * Shows a list in a title-less dialog with its own title text and a close button. A caller builds
 * it, then calls SetTitle and SetAdapter before showing it. A tap on the close button dismisses
 * it.
 */
package com.dorvavan.qubicpro;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class MapCustomDialog extends Dialog implements android.view.View.OnClickListener
{
	Button m_btClose;
	ListView m_lvList;
	TextView m_tvTitle;
	
	public MapCustomDialog(Context context)
	{
		super(context);
		
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.map_custom_dialog);
		
		m_btClose = (Button)findViewById(R.id.bt_map_dlg_close);
		m_lvList = (ListView)findViewById(R.id.lv_map_dlg_data);
		m_tvTitle = (TextView)findViewById(R.id.tv_map_dlg_title);
		
		m_btClose.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view)
	{
		if(view == m_btClose)
		{
			dismiss();
		}
	}
	
	public void SetTitle(String title)
	{
		// Adding "" turns a null title into the text "null" instead of passing null to setText.
		m_tvTitle.setText("" + title);
	}
	
	public void SetAdapter(ListAdapter adapter)
	{
		m_lvList.setAdapter(adapter);
	}
}
