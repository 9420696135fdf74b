/*
 * A setup row for a map legend, showing a color swatch, a label, and editable minimum and maximum
 * fields. It is inflated from widget_legend_setup_row into the row itself.
 */
package com.dorvavan.qubicpro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WidgetLegendSetupRow extends LinearLayout {

	//global purpose variables
	globalDataPool application;
	
	//layout view variables
	ImageView m_ivColor;
	TextView m_tvText;
	
	EditText m_etMin;
	EditText m_etMax;
	
	public WidgetLegendSetupRow(Context context) {
		super(context);
        init();
	}
	
    public WidgetLegendSetupRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

	/**
	 * Only this constructor sets application. The other two leave it null, and init does not use
	 * it.
	 */
	public WidgetLegendSetupRow(Context context, globalDataPool app_) {
		super(context);
		
		application = app_;
		
        init();

	}
	

	
	/**
	 * Inflation must come first, because the view lookups below search the children it attaches to
	 * this row.
	 */
	void init(){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_legend_setup_row, this, true);

        m_ivColor = (ImageView)findViewById(R.id.iv_legend_table_row_color);
        m_tvText = (TextView)findViewById(R.id.tv_legend_table_row_text);
        
        m_etMin = (EditText)findViewById(R.id.et_legend_table_row_min);
        m_etMax = (EditText)findViewById(R.id.et_legend_table_row_max);
	}
}
