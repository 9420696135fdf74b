package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;

/**
 * Fragment that lists stored statistics entries with a per-row delete button and shows HTTP test
 * details through a second adapter. _Context is static and is the context the delete confirmation
 * dialog is built on.
 */
public class statistics_report extends Fragment {
    public static Context _Context;
    public globalDataPool application;
    LayoutInflater inflater = null;
    View layout;
    AlertDialog.Builder builder;
    AlertDialog alert;

    // swaps the two bytes of a short
    private short schg(short sVal) {
        short sAns;
        // The low byte becomes the high byte. Example: 0x1234 gives 0x3400 here and 0x3412 at the
        // end.
        sAns = (short)((sVal & 0xff) << 8);
        // Shifting a negative short right copies the sign bit into the top bits. So bit 15 is
        // cleared first and its weight of 128 is added back, which yields the high byte as an
        // unsigned 0..255 value.
        if(sVal< 0) {
            sVal &= 0x7f00;
            sAns += (sVal >> 8) +128;
        } else {
            sAns += (sVal & 0xff00) >> 8;
        }
        return sAns;
    }

    /**
     * Adapter for the statistics list. Each row is a string list read by fixed index: 0 test kind,
     * 2 address text, 9 network name, 44 upload, 46 download, 47 ping.
     */
    private class myListAdapter extends ArrayAdapter<ArrayList<String>> {
        private ViewHolder viewHolder = null;
        private LayoutInflater inflater = null;
        private int textViewResourceId;
        private ArrayList<ArrayList<String>> infoList = null;
        private Context mContext = null;
        private int nPolqa_upload;
        private int nPolqa_download;
        private int Polqa_kind;
        private String sPolqa_kind;
        private String sPolqa_ping;
        private String sPolqa_network;
        AlertDialog.Builder builder;
        AlertDialog alert;
        View layout;
        int position;

        public myListAdapter(Context _context, int textviewId, ArrayList<ArrayList<String>> objects) {
            super(_context, textviewId, objects);
            inflater = LayoutInflater.from(_context);
            textViewResourceId = textviewId;
            infoList = objects;
            mContext = _context;
        }

        /**
         * getCount and getItem use the list given to the constructor, while getView reads
         * infoList. After setArrayList both lists must have the same size, or getView indexes past
         * the end.
         */
        public int getCount() {
            return super.getCount();
        }

        public ArrayList<String> getItem(int position) {
            return super.getItem(position);
        }

        public long getItemId(int position) {
            return super.getItemId(position);
        }

        public void setArrayList(ArrayList<ArrayList<String>> objects) {
            infoList = objects;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null)
            {
                viewHolder = new ViewHolder();
                // With a null parent, the layout parameters on the row root in XML are not
                // applied.
                convertView = inflater.inflate(textViewResourceId, null);
                viewHolder.tv_Building = (TextView)convertView.findViewById(R.id.dialog_list_item_building);
                viewHolder.tv_Address = (TextView)convertView.findViewById(R.id.dialog_list_item_address);
                viewHolder.btn_delete = (Button)convertView.findViewById(R.id.btn_delete);
                viewHolder.item_value_upload = (TextView)convertView.findViewById(R.id.item_value_upload);
                viewHolder.item_value_download = (TextView)convertView.findViewById(R.id.item_value_download);
                viewHolder.item_value_ping = (TextView)convertView.findViewById(R.id.item_value_ping);
                viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(viewHolder);
            }

            else {
                viewHolder = (ViewHolder)convertView.getTag();
            }


            // Index 0 must hold a decimal integer. A value that does not parse throws out of
            // getView, because nothing here catches it.
            Polqa_kind = Integer.parseInt(infoList.get(position).get(0));
            switch(Polqa_kind){
                case 1: sPolqa_kind ="Speed Test"; break;
                case 2: sPolqa_kind ="HTTP Test"; break;
                case 3: sPolqa_kind ="VOD Test"; break;
                case 4: sPolqa_kind ="Ping Test"; break;
                case 5: sPolqa_kind ="TraceRoute"; break;
                case 6: sPolqa_kind ="DNS"; break;
            }/*test kind 검사*/

            //param[0]  /*결과종류*/
            //param[9]  // 네트워크 종류
            //param[44]  //업로드 결과 int-> float형
            //param[46]  //다운로드 결과 int->float형
            //param[47]  //Ping
            switch(Polqa_kind){
                // Only the speed test kind shows values. Upload and download are stored as
                // integers and scaled by 0.001 to two decimals, so 12500 is shown as "12.50". Each
                // field falls back to "-" on its own, so one missing or non-numeric entry does not
                // blank the others.
                case 1:
                    try {
                        try {
                            nPolqa_upload = Integer.parseInt(infoList.get(position).get(44));
                            viewHolder.item_value_upload.setText(String.format("%.2f", (float) ((float)nPolqa_upload * 0.001)));
                        }
                        catch(Exception e){
                            viewHolder.item_value_upload.setText("-");
                        }
                        try{
                            nPolqa_download = Integer.parseInt(infoList.get(position).get(46));
                            viewHolder.item_value_download.setText(String.format("%.2f", (float) ((float)nPolqa_download * 0.001)));
                        } catch  (Exception e){
                            viewHolder.item_value_download.setText("-");
                        }
                        try{

                            sPolqa_ping = infoList.get(position).get(47);

                        } catch  (Exception e){
                            sPolqa_ping="-";
                        }finally {
                            // The ping entry is shown as stored, with no scaling.
                            viewHolder.item_value_ping.setText(sPolqa_ping);
                        }
                    } catch (Exception e) {
                        viewHolder.item_value_upload.setText("-");
                        viewHolder.item_value_download.setText("-");
                        viewHolder.item_value_ping.setText("-");
                    }
                    break;
                // Rows are recycled, so other kinds must clear all three fields. Otherwise a
                // reused row would keep the values of an earlier speed test.
                default:
                    viewHolder.item_value_upload.setText("");
                    viewHolder.item_value_download.setText("");
                    viewHolder.item_value_ping.setText("");
                    break;
            }


            //param[9]  // 네트워크 종류 아이콘.

            sPolqa_network = infoList.get(position).get(9);
            // A null at index 9 throws here. The match on network names is exact and
            // case-sensitive. Names not listed keep the generic antenna icon.
            if (sPolqa_network.equals("Wi-Fi")) {
                viewHolder.iv_image.setBackgroundResource(R.drawable.wifi_1);
            } else {
                viewHolder.iv_image.setBackgroundResource(R.drawable.history_antenna);
                if (sPolqa_network.equals("LTE")) {
                    viewHolder.iv_image.setBackgroundResource(R.drawable.lteicon);
                } else if (sPolqa_network.equals("5GNR")) {
                    viewHolder.iv_image.setBackgroundResource(R.drawable.nr5g1);
                } else if (sPolqa_network.equals("WCDMA")) {
                    viewHolder.iv_image.setBackgroundResource(R.drawable.wcdmaicon);
                } else{
                    viewHolder.iv_image.setBackgroundResource(R.drawable.history_antenna);

                }
            }


            viewHolder.tv_Building.setText(sPolqa_kind);
            viewHolder.tv_Address.setText(infoList.get(position).get(2));
            // One shared listener serves every row, so the row index goes in the button tag and is
            // read back on click.
            viewHolder.btn_delete.setTag(position);
            viewHolder.btn_delete.setOnClickListener(buttonClickListener);

            return convertView;
        }

        /**
         * Delete flow: the row button opens a confirmation dialog, and the dialog's buttons act on
         * the adapter field position.
         */
        private View.OnClickListener buttonClickListener = new View.OnClickListener() {
            View.OnClickListener bt_DeleteDataClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch(v.getId()){
                        case R.id.bt_cancel:
                            alert.dismiss();
                            break;
                        case R.id.bt_yes:
                            // Removes the entry and refreshes the list before saving. position is
                            // the row recorded when the dialog was opened.
                            application.removeArrayStatisticLiteData(position);
                            notifyStatisticList();
                            application.saveArrayStatisticLiteData();
                            Toast.makeText(mContext, getResources().getString(R.string.lhistory_child_del_toast), Toast.LENGTH_SHORT).show();
                            alert.dismiss();
                            break;
                    }
                }
            };

            @Override
            public void onClick(View v) {

                switch(v.getId()){
                    case R.id.btn_delete:


                        builder = new AlertDialog.Builder(_Context);
                        // This replaces the adapter's own inflater field, so getView inflates
                        // later rows with the activity's inflater.
                        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        layout = inflater.inflate(R.layout.system_custom_dialog, null);
                        ImageView iv_image = (ImageView)layout.findViewById(R.id.dialog_img);
                        iv_image.setBackgroundResource(R.drawable.info);
                        TextView title = (TextView) layout.findViewById(R.id.dialog_title);
                        TextView msg = (TextView) layout.findViewById(R.id.dialog_message);
                        title.setText(getString(R.string.lhistory_child_del_title));
                        msg.setText(getString(R.string.lhistory_child_del_msg));
                        Button li_yes = (Button)layout.findViewById(R.id.bt_yes);
                        Button btn_li_cancle = (Button)layout.findViewById(R.id.bt_cancel);
                        li_yes.setOnClickListener(bt_DeleteDataClickListener);
                        btn_li_cancle.setOnClickListener(bt_DeleteDataClickListener);

                        builder.setView(layout);
                        alert = builder.create();
                        alert.show();

                        // Set after show() returns but before any dialog button can be clicked.
                        // The click is delivered later on the same UI thread, so the confirm
                        // handler sees this row.
                        position = (int)v.getTag();
                        break;
                }
            }
        };

        /**
         * Caches a row's child views in its tag so findViewById runs only when a row is first
         * inflated.
         */
        class ViewHolder{
            TextView tv_Building;
            TextView tv_Address;
            Button btn_delete;
            TextView item_value_upload;
            TextView item_value_download;
            TextView item_value_ping;
            ImageView iv_image;
        }

    }

    /**
     * Adapter for HTTP test detail rows. Each entry needs at least 13 strings. Indices 0..12 fill
     * value fields 01..13 in order, next to the fixed titles set below.
     */
    private class myListDialogAdapter extends ArrayAdapter<ArrayList<String>> {
        private ViewHolder viewHolder = null;
        private LayoutInflater inflater = null;
        private int textViewResourceId;
        private ArrayList<ArrayList<String>> infoList = null;
        private Context mContext = null;

        public myListDialogAdapter(Context _context, int textviewId, ArrayList<ArrayList<String>> objects) {
            super(_context, textviewId, objects);
            inflater = LayoutInflater.from(_context);
            textViewResourceId = textviewId;
            infoList = objects;
            mContext = _context;
        }

        public int getCount() {
            return super.getCount();
        }

        public ArrayList<String> getItem(int position) {
            return super.getItem(position);
        }

        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null)
            {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(textViewResourceId, null);
                viewHolder.tv_name = (TextView)convertView.findViewById(R.id.test_name);
                viewHolder.tv_title01 = (TextView)convertView.findViewById(R.id.test_title01);
                viewHolder.tv_title02 = (TextView)convertView.findViewById(R.id.test_title02);
                viewHolder.tv_title03 = (TextView)convertView.findViewById(R.id.test_title03);
                viewHolder.tv_title04 = (TextView)convertView.findViewById(R.id.test_title04);
                viewHolder.tv_title05 = (TextView)convertView.findViewById(R.id.test_title05);
                viewHolder.tv_title06 = (TextView)convertView.findViewById(R.id.test_title06);
                viewHolder.tv_title07 = (TextView)convertView.findViewById(R.id.test_title07);
                viewHolder.tv_title08 = (TextView)convertView.findViewById(R.id.test_title08);
                viewHolder.tv_title09 = (TextView)convertView.findViewById(R.id.test_title09);
                viewHolder.tv_title10 = (TextView)convertView.findViewById(R.id.test_title10);
                viewHolder.tv_title11 = (TextView)convertView.findViewById(R.id.test_title11);
                viewHolder.tv_title12 = (TextView)convertView.findViewById(R.id.test_title12);
                viewHolder.tv_title13 = (TextView)convertView.findViewById(R.id.test_title13);

                viewHolder.tv_value01 = (TextView)convertView.findViewById(R.id.test_value01);
                viewHolder.tv_value02 = (TextView)convertView.findViewById(R.id.test_value02);
                viewHolder.tv_value03 = (TextView)convertView.findViewById(R.id.test_value03);
                viewHolder.tv_value04 = (TextView)convertView.findViewById(R.id.test_value04);
                viewHolder.tv_value05 = (TextView)convertView.findViewById(R.id.test_value05);
                viewHolder.tv_value06 = (TextView)convertView.findViewById(R.id.test_value06);
                viewHolder.tv_value07 = (TextView)convertView.findViewById(R.id.test_value07);
                viewHolder.tv_value08 = (TextView)convertView.findViewById(R.id.test_value08);
                viewHolder.tv_value09 = (TextView)convertView.findViewById(R.id.test_value09);
                viewHolder.tv_value10 = (TextView)convertView.findViewById(R.id.test_value10);
                viewHolder.tv_value11 = (TextView)convertView.findViewById(R.id.test_value11);
                viewHolder.tv_value12 = (TextView)convertView.findViewById(R.id.test_value12);
                viewHolder.tv_value13 = (TextView)convertView.findViewById(R.id.test_value13);

                viewHolder.ll_value09 = (LinearLayout) convertView.findViewById(R.id.ll_value09);
                viewHolder.ll_value10 = (LinearLayout)convertView.findViewById(R.id.ll_value10);
                viewHolder.ll_value11 = (LinearLayout)convertView.findViewById(R.id.ll_value11);
                convertView.setTag(viewHolder);
            }

            else {
                viewHolder = (ViewHolder)convertView.getTag();
            }

            // The heading counts from 1, so position 0 is shown as "[ <title> 1 ]".
            viewHolder.tv_name.setText(String.format("[ %s %d ]", getString(R.string.http_test_info_title),position+1));

            // Titles are the same for every row but are set on each bind along with the values.
            viewHolder.tv_title01.setText(R.string.test_time);
            viewHolder.tv_title02.setText(R.string.http_site_title);
            viewHolder.tv_title03.setText(R.string.http_site_address);
            viewHolder.tv_title04.setText(R.string.http_site_ip);
            viewHolder.tv_title05.setText(R.string.http_acc_time);
            viewHolder.tv_title06.setText(R.string.http_f_delay);
            viewHolder.tv_title07.setText(R.string.http_o_delay);
            viewHolder.tv_title08.setText(R.string.http_dns_delay);
            viewHolder.tv_title09.setText(R.string.http_conn_delay);
            viewHolder.tv_title10.setText(R.string.http_request_delay);
            viewHolder.tv_title11.setText(R.string.http_response_delay);
            viewHolder.tv_title12.setText(R.string.test_result);
            viewHolder.tv_title13.setText(R.string.http_avg_rate);


            // Fewer than 13 entries in a row throws IndexOutOfBoundsException here.
            viewHolder.tv_value01.setText(infoList.get(position).get(0));
            viewHolder.tv_value02.setText(infoList.get(position).get(1));
            viewHolder.tv_value03.setText(infoList.get(position).get(2));
            viewHolder.tv_value04.setText(infoList.get(position).get(3));
            viewHolder.tv_value05.setText(infoList.get(position).get(4));
            viewHolder.tv_value06.setText(infoList.get(position).get(5));
            viewHolder.tv_value07.setText(infoList.get(position).get(6));
            viewHolder.tv_value08.setText(infoList.get(position).get(7));
            viewHolder.tv_value09.setText(infoList.get(position).get(8));
            viewHolder.tv_value10.setText(infoList.get(position).get(9));
            viewHolder.tv_value11.setText(infoList.get(position).get(10));
            viewHolder.tv_value12.setText(infoList.get(position).get(11));
            viewHolder.tv_value13.setText(infoList.get(position).get(12));

            return convertView;
        }
        class ViewHolder{
            TextView tv_name;
            TextView tv_title01;
            TextView tv_title02;
            TextView tv_title03;
            TextView tv_title04;
            TextView tv_title05;
            TextView tv_title06;
            TextView tv_title07;
            TextView tv_title08;
            TextView tv_title09;
            TextView tv_title10;
            TextView tv_title11;
            TextView tv_title12;
            TextView tv_title13;

            TextView tv_value01;
            TextView tv_value02;
            TextView tv_value03;
            TextView tv_value04;
            TextView tv_value05;
            TextView tv_value06;
            TextView tv_value07;
            TextView tv_value08;
            TextView tv_value09;
            TextView tv_value10;
            TextView tv_value11;
            TextView tv_value12;
            TextView tv_value13;

            LinearLayout ll_value09;
            LinearLayout ll_value10;
            LinearLayout ll_value11;
        }

    }
   }
