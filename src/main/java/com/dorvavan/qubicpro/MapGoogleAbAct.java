/*
 * Shows abnormal-event positions from the application's shared monitor data as colored markers on
 * a Google map, plus one marker for a position passed in the intent. onCreate builds the marker
 * groups once through setPosMarker, which sorts each position into one of seven lists by its group
 * index via MarkerOptionCreate, and requests the map asynchronously. onResume reads the intent's
 * Lat and Long strings. Whichever of onResume and onMapReady finds both the map and that position
 * present calls mMapContain, which clears the map and redraws every enabled group plus the
 * position marker. A multi-choice dialog toggles groups through the shared m_abCheck flags, and an
 * address button reverse-geocodes the intent position into a dialog.
 */
package com.dorvavan.qubicpro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as its own map callback: onMapReady receives the map that supportMapFragment loads after
 * getMapAsync in onCreate.
 */
public class MapGoogleAbAct extends FragmentActivity
        implements OnMapReadyCallback {

    /*Class var define*/
    globalDataPool application;

    /*Create var define*/
    GoogleMap googleMap;
    /**
     * Holds the dialog most recently built by updateWithNewLocation; its Close handler dismisses
     * through this field, so it acts on whatever dialog the field holds when tapped, which is the
     * one just shown.
     */
    AlertDialog alert;
    SupportMapFragment supportMapFragment;
    /**
     * Intent position set in onResume; onMapReady recenters and draws only when it is already
     * non-null.
     */
    LatLng location;
    Marker currentMarker;
    /**
     * Marker for the intent position, rebuilt on each onResume and added last by mMapContain so it
     * is drawn after the group markers.
     */
    MarkerOptions curMarkerOption;

    int m_iTmp = 0;

    /*widget var define*/
    public static Context mMapContext;
    ImageButton btn_finish;
    ImageButton btn_select;
    ImageButton btn_address;

    View.OnClickListener m_onClickListener;
    AlertDialog.Builder builder;
    LayoutInflater inflater;
    View layout;

    String[] monitorList;
    String m_strSdPath;

    double m_dLongitude = 0, m_dLatitude = 0;
    Thread locationGetThread = null;
    Location lastLocation = null;

    TextView[] m_tvLegendColor = new TextView[7];
    TextView[] m_tvLegendminText = new TextView[7];


    /**
     * Visibility flag per event group, index 0 to 6 matching options1 to options7 and the
     * monitor_list entries; the selection dialog edits this array in place.
     */
    boolean[] m_abCheck = {true, true, true, true, true, true, true};
    /**
     * Snapshot of m_abCheck taken when the selection dialog opens, copied back on Cancel to undo
     * the toggles.
     */
    boolean m_abCheck1 = true;
    boolean m_abCheck2 = true;
    boolean m_abCheck3 = true;
    boolean m_abCheck4 = true;
    boolean m_abCheck5 = true;
    boolean m_abCheck6 = true;
    boolean m_abCheck7 = true;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (globalDataPool) getApplication();
        mMapContext = this;
        setContentView(R.layout.mapview2_baidu_ab);

        // Set up google
        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady; until then googleMap is null and drawing is
        // skipped.
        supportMapFragment.getMapAsync(this);

        m_onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.btn_select) {
                    setParametersSeletion();
                } else if (id == R.id.btn_address) {
                    updateWithNewLocation(m_dLatitude, m_dLongitude);
                } else if (id == R.id.btn_finish) {
                    finish();
                }
            }
        };

        btn_finish = (ImageButton) findViewById(R.id.btn_finish);
        btn_select = (ImageButton) findViewById(R.id.btn_select);
        btn_address = (ImageButton) findViewById(R.id.btn_address);
        btn_finish.setOnClickListener(m_onClickListener);
        btn_select.setOnClickListener(m_onClickListener);
        btn_address.setOnClickListener(m_onClickListener);

        // monitor_list needs at least seven entries, because the legend loop below reads indices 0
        // to 6; the selection dialog shows the same list as its items.
        monitorList = getResources().getStringArray(R.array.monitor_list);

        m_tvLegendColor[0] = (TextView) findViewById(R.id.tv_legend_color_1);
        m_tvLegendColor[1] = (TextView) findViewById(R.id.tv_legend_color_2);
        m_tvLegendColor[2] = (TextView) findViewById(R.id.tv_legend_color_3);
        m_tvLegendColor[3] = (TextView) findViewById(R.id.tv_legend_color_4);
        m_tvLegendColor[4] = (TextView) findViewById(R.id.tv_legend_color_5);
        m_tvLegendColor[5] = (TextView) findViewById(R.id.tv_legend_color_6);
        m_tvLegendColor[6] = (TextView) findViewById(R.id.tv_legend_color_7);

        m_tvLegendminText[0] = (TextView) findViewById(R.id.tv_legend_mintext1);
        m_tvLegendminText[1] = (TextView) findViewById(R.id.tv_legend_mintext2);
        m_tvLegendminText[2] = (TextView) findViewById(R.id.tv_legend_mintext3);
        m_tvLegendminText[3] = (TextView) findViewById(R.id.tv_legend_mintext4);
        m_tvLegendminText[4] = (TextView) findViewById(R.id.tv_legend_mintext5);
        m_tvLegendminText[5] = (TextView) findViewById(R.id.tv_legend_mintext6);
        m_tvLegendminText[6] = (TextView) findViewById(R.id.tv_legend_mintext7);
        for (int i = 0; i < 7; i++) {
            m_tvLegendminText[i].setText(monitorList[i]);
        }

        m_abCheck1 = true;
        m_abCheck2 = true;
        m_abCheck3 = true;
        m_abCheck4 = true;
        m_abCheck5 = true;
        m_abCheck6 = true;
        m_abCheck7 = true;
        // Built once here from the data present at creation; later resumes and dialog choices only
        // redraw these lists.
        setPosMarker();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Fixed start point at zoom 16. The map then recenters on the intent position, below or in
        // onResume, and keeps this zoom.
        LatLng mSejong = new LatLng(37.500000, 127.500000);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mSejong, 16.0f));
        // Null when the map is ready before onResume has run; onResume then draws instead.
        if (location != null) {
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
            mMapContain();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent i = getIntent();
        if (i != null) {
            // Both extras must be decimal strings, because Double.valueOf throws on null or
            // non-numeric text; "37.5" and "127.0" give the position (37.5, 127.0).
            m_dLatitude = Double.valueOf(i.getStringExtra("Lat"));
            m_dLongitude = Double.valueOf(i.getStringExtra("Long"));
        }
        location = new LatLng(m_dLatitude, m_dLongitude);
        curMarkerOption = new MarkerOptions().position(location).
                icon(BitmapDescriptorFactory.fromResource(R.drawable.ap2));
        // Redraws only when the map is already ready; otherwise onMapReady draws with the location
        // set above.
        if (googleMap != null) {
            googleMap.clear();
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
            mMapContain();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes on the first down event and starts tracking, so the matching up event is
        // consumed in onKeyUp instead of reaching the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            event.startTracking();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the tracked, uncanceled back release so the framework's own back handling does
        // not run again after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled())
            return true;
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Reverse-geocodes the given position into its first address and shows it, or a not-found
     * message, in a custom dialog whose only action is Close.
     */
    private void updateWithNewLocation(double lat, double lon) {
        String str_addr;
        // A zero latitude or longitude counts as no position: for example (37.5, 0) shows the
        // not-found message without calling the geocoder.
        if ((lat != 0) && (lon != 0)) {
            Geocoder gc = new Geocoder(MapGoogleAbAct.this, Locale.getDefault());
            try {
                // Asks for at most one result; the call blocks the UI thread, which runs this
                // click handler, until the lookup returns.
                List<Address> addresses = gc.getFromLocation(lat, lon, 1);
                StringBuilder sb = new StringBuilder();
                if (addresses.size() > 0) {
                    Address address = addresses.get(0);
                    // getMaxAddressLineIndex returns -1 for an address with no lines, so the loop
                    // then runs zero times and the text stays empty.
                    for (int i = 0; i < address.getMaxAddressLineIndex() + 1; i++) {
                        sb.append(address.getAddressLine(i)).append("\n");
                    }
                }
                // An empty result list also leaves an empty string here, so the dialog shows a
                // blank message rather than the failure text.
                str_addr = sb.toString();
            } catch (IOException e) {
                // Any failure, whether a network error or out-of-range coordinates caught below,
                // falls back to the same no-address text.
                str_addr = getString(R.string.map_address_no_msg);
            } catch (Exception e) {
                str_addr = getString(R.string.map_address_no_msg);
            }
            // Removes line breaks without adding spaces, so lines "A" and "B" become "AB".
            str_addr = str_addr.replaceAll("\n", "");
            builder = new AlertDialog.Builder(this);
            inflater =
                    (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.system_custom_dialog, null);
            ImageView ivImage = (ImageView) layout.findViewById(R.id.dialog_img);
            ivImage.setBackgroundResource(R.drawable.map32);
            Button bt_yes = layout.findViewById(R.id.bt_yes);
            // The shared dialog layout has two buttons; hiding bt_yes leaves bt_cancel, relabeled
            // Close, as the only action.
            bt_yes.setVisibility(View.GONE);
            Button bt_no = layout.findViewById(R.id.bt_cancel);
            bt_no.setText(getString(R.string.close));

            TextView title = (TextView) layout.findViewById(R.id.dialog_title);
            TextView message = (TextView) layout.findViewById(R.id.dialog_message);

            title.setText(getString(R.string.map_address_title));
            message.setText(str_addr);

            bt_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            builder.setView(layout);
            // alert is assigned before show, so the Close listener created above already finds
            // this dialog when tapped.
            alert = builder.create();
            alert.show();
        } else {
            // Same dialog layout, but with the fixed not-found message instead of a geocoded
            // address.
            String msg = getString(R.string.map_address_nofound_msg);
            builder = new AlertDialog.Builder(this);
            inflater =
                    (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.system_custom_dialog, null);
            ImageView ivImage = (ImageView) layout.findViewById(R.id.dialog_img);
            ivImage.setBackgroundResource(R.drawable.map32);
            Button bt_yes = layout.findViewById(R.id.bt_yes);
            bt_yes.setVisibility(View.GONE);
            Button bt_no = layout.findViewById(R.id.bt_cancel);
            bt_no.setText(getString(R.string.close));
            TextView title = (TextView) layout.findViewById(R.id.dialog_title);
            TextView message = (TextView) layout.findViewById(R.id.dialog_message);

            title.setText(getString(R.string.map_address_title));
            message.setText(msg);

            bt_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            builder.setView(layout);
            alert = builder.create();
            alert.show();
        }
    }

    /**
     * Opens a modal multi-choice list of the event groups; OK keeps the toggles and redraws,
     * Cancel restores the state from when the dialog opened.
     */
    public void setParametersSeletion() {
        m_abCheck1 = m_abCheck[0];
        m_abCheck2 = m_abCheck[1];
        m_abCheck3 = m_abCheck[2];
        m_abCheck4 = m_abCheck[3];
        m_abCheck5 = m_abCheck[4];
        m_abCheck6 = m_abCheck[5];
        m_abCheck7 = m_abCheck[6];

        // setCancelable(false) blocks back and outside taps, so the dialog closes through OK or
        // Cancel and the snapshot is either kept or restored.
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("Abnormal Event")
                .setCancelable(false)
                .setMultiChoiceItems(monitorList, m_abCheck,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            // Left empty because the dialog itself writes each toggle into
                            // m_abCheck, the array passed as its checked items.
                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface,
                                    int which, boolean isChecked) {
                            }
                        })
                .setNeutralButton(getString(R.string.sys_btn_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Redraws from the edited flags; the snapshot is simply left
                                // unused.
                                mMapContain();
                                dialogInterface.dismiss();
                            }
                        })
                .setNegativeButton(getString(R.string.sys_btn_cancel),
                        new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Copies the snapshot back, undoing every toggle made
                                        // while the dialog was open; the map was not redrawn
                                        // meanwhile, so it needs no update.
                                        m_abCheck[0] = m_abCheck1;
                                        m_abCheck[1] = m_abCheck2;
                                        m_abCheck[2] = m_abCheck3;
                                        m_abCheck[3] = m_abCheck4;
                                        m_abCheck[4] = m_abCheck5;
                                        m_abCheck[5] = m_abCheck6;
                                        m_abCheck[6] = m_abCheck7;
                                        dialog.dismiss();
                                    }
                                })
                .show();

    }

    /**
     * Marker options per event group, filled by MarkerOptionCreate and drawn by mMapContain when
     * the matching m_abCheck flag is set.
     */
    ArrayList<MarkerOptions> options1 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options2 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options3 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options4 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options5 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options6 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options7 = new ArrayList<MarkerOptions>();

    // Builds the marker options from the positions in the abnormal monitor data.
    public void setPosMarker() {
        // Fresh lists on each call, so a repeated call does not append duplicate markers.
        options1 = new ArrayList<MarkerOptions>();
        options2 = new ArrayList<MarkerOptions>();
        options3 = new ArrayList<MarkerOptions>();
        options4 = new ArrayList<MarkerOptions>();
        options5 = new ArrayList<MarkerOptions>();
        options6 = new ArrayList<MarkerOptions>();
        options7 = new ArrayList<MarkerOptions>();


        ArrayList<ArrayList<ArrayList<HashMap<String, String>>>> arrayAbData = new
                ArrayList<ArrayList<ArrayList<HashMap<String, String>>>>();
        ArrayList<ArrayList<HashMap<String, String>>> arrayTmp = new
                ArrayList<ArrayList<HashMap<String, String>>>();

        // The outer index is the event group (0 to 6), the middle level holds one record per
        // event, and each record is a list of maps whose entries 2 and 3 carry a "Value" used as
        // coordinates.
        arrayAbData = application.getArrayAbMonitorData();

        for (int i = 0; i < arrayAbData.size(); i++) {
            arrayTmp = arrayAbData.get(i);

            for (int j = 0; j < arrayTmp.size(); j++) {
                // Entry 2 is used as latitude and entry 3 as longitude; a missing value throws
                // NullPointerException through requireNonNull, and non-numeric text throws
                // NumberFormatException.
                String str_mag1 = arrayTmp.get(j).get(2).get("Value");
                String str_mag2 = arrayTmp.get(j).get(3).get("Value");

                // Passes the outer index as the grade, so events under index 1 become green
                // markers in options2.
                MarkerOptionCreate(Double.parseDouble(Objects.requireNonNull(str_mag1)), Double.parseDouble(Objects.requireNonNull(str_mag2)), i);

            }
        }
    }

    /**
     * Redraws the map from the group lists, showing only groups whose m_abCheck flag is set, then
     * adds the intent-position marker.
     */
    public void mMapContain() {
        // Does nothing before onMapReady has stored the map; the map-ready path draws instead.
        if (googleMap == null) return;
        googleMap.clear();
        // On the first draw currentMarker is null and the exception is swallowed; later, clear
        // above has already taken the marker off the map.
        try {
            currentMarker.remove();
        } catch (Exception e) {

        }
        if (m_abCheck[0] == true) {
            for (int i = 0; i < options1.size(); i++) {
                currentMarker = googleMap.addMarker(options1.get(i));
            }
        }
        if (m_abCheck[1] == true) {
            for (int i = 0; i < options2.size(); i++) {
                currentMarker = googleMap.addMarker(options2.get(i));
            }
        }
        if (m_abCheck[2] == true) {
            for (int i = 0; i < options3.size(); i++) {
                currentMarker = googleMap.addMarker(options3.get(i));
            }
        }
        if (m_abCheck[3] == true) {
            for (int i = 0; i < options4.size(); i++) {
                currentMarker = googleMap.addMarker(options4.get(i));
            }
        }
        if (m_abCheck[4] == true) {
            for (int i = 0; i < options5.size(); i++) {
                currentMarker = googleMap.addMarker(options5.get(i));
            }
        }
        if (m_abCheck[5] == true) {
            for (int i = 0; i < options6.size(); i++) {
                currentMarker = googleMap.addMarker(options6.get(i));
            }
        }
        if (m_abCheck[6] == true) {
            for (int i = 0; i < options7.size(); i++) {
                currentMarker = googleMap.addMarker(options7.get(i));
            }
        }
        // currentMarker is reassigned on every add, so after this line it refers to the position
        // marker.
        currentMarker = googleMap.addMarker(curMarkerOption);

    }

    /**
     * Wraps one position in a colored marker and appends it to the list for its grade: 0 blue, 1
     * green, 2 orange, 3 yellow, 4 purple, 5 red, 6 black; any other grade is ignored.
     */
    public void MarkerOptionCreate(double lat, double lng, int grade) {
        LatLng tmpLocation = new LatLng(lat, lng);

        switch (grade) {
            case 0:
                // The local names shadow the fields, so this.optionsN is needed to reach the
                // lists.
                MarkerOptions options1 =
                        new MarkerOptions().position(tmpLocation).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
                this.options1.add(options1);
                break;
            case 1:
                MarkerOptions options2 =
                        new MarkerOptions().position(tmpLocation).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
                this.options2.add(options2);
                break;
            case 2:
                MarkerOptions options3 =
                        new MarkerOptions().position(tmpLocation).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_orange));
                this.options3.add(options3);
                break;
            case 3:
                MarkerOptions options4 =
                        new MarkerOptions().position(tmpLocation).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
                this.options4.add(options4);
                break;
            case 4:
                MarkerOptions options5 =
                        new MarkerOptions().position(tmpLocation).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
                this.options5.add(options5);
                break;
            case 5:
                MarkerOptions options6 =
                        new MarkerOptions().position(tmpLocation).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
                this.options6.add(options6);
                break;
            case 6:
                MarkerOptions options7 =
                        new MarkerOptions().position(tmpLocation).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                this.options7.add(options7);
                break;

        }
    }


}
