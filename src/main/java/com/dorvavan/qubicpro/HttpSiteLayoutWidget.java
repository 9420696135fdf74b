/*
 * Compound LinearLayout that inflates http_site_layout_widget into itself and keeps references to
 * its seven TextViews so other code can set their text; both constructors run the same init, so it
 * behaves the same whether built from code or from XML.
 */
package com.dorvavan.qubicpro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HttpSiteLayoutWidget extends LinearLayout {
    private Context _Context = null;
    globalDataPool application;

    TextView m_tvIndex;
    TextView m_tvCurCnt;
    TextView m_tvSuccess;
    TextView m_tvFail;
    TextView m_tvOpen;
    TextView m_tvAccess;
    TextView m_tvThroughput;

    public HttpSiteLayoutWidget(Context context) {
        super(context);
        init(context);
    }
    public HttpSiteLayoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    void init(Context context) {
        _Context = context;

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        display.getHeight();
        display.getWidth();

        LayoutInflater _Inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this layout, which is why the
        // findViewById calls below, run on this view, can find them; they must come after this
        // line.
        _Inflator.inflate(R.layout.http_site_layout_widget, this, true);

        // findViewById returns null for any id the inflated layout lacks.
        m_tvIndex = (TextView) findViewById(R.id.TV_INDEX);
        m_tvCurCnt = (TextView) findViewById(R.id.TV_CURRENT_CNT);
        m_tvSuccess = (TextView) findViewById(R.id.TV_SUCCESS);
        m_tvFail = (TextView) findViewById(R.id.TV_FAIL);
        m_tvOpen = (TextView) findViewById(R.id.TV_OPEN);
        m_tvAccess = (TextView) findViewById(R.id.TV_ACCESS);
        m_tvThroughput = (TextView) findViewById(R.id.TV_THROUGHPUT);

    }
}
