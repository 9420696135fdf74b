/*
 * Shows a single marker at a position passed in the intent on a Google map, with one button that
 * reverse-geocodes that position into a dialog and one that closes the screen. onCreate requests
 * the map asynchronously and wires both buttons to one click listener. onResume parses the Lat and
 * Long extras into m_dLatitude and m_dLongitude, and onMapReady places the marker and centers the
 * camera there at zoom 16. The marker is drawn only in onMapReady, with the coordinates stored at
 * that moment, while the address button uses whatever values are stored when it is tapped.
 */
package com.dorvavan.qubicpro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import java.util.List;
import java.util.Locale;

/**
 * Receives its map through onMapReady after getMapAsync in onCreate.
 */
public class MapGoogleMiniAct extends FragmentActivity
        implements OnMapReadyCallback {

    /*default var define*/
    private static final String TAG = "MapGoogleMiniAct";

    /*Class var define*/
    globalDataPool application;

    /*Create var define*/
    GoogleMap googleMap;
    /**
     * Dialog most recently built by updateWithNewLocation; its Close handler dismisses through
     * this field.
     */
    AlertDialog alert;

    SupportMapFragment supportMapFragment;
    /**
     * Marker position, built in onMapReady from the coordinates stored at that time.
     */
    LatLng location;
    Marker currentMarker;
    MarkerOptions options;

    /*widget var define*/
    public static Context mMapContext;
    ImageButton btn_finish;
    ImageButton btn_address;
    View.OnClickListener m_onClickListener;
    AlertDialog.Builder builder;
    LayoutInflater inflater;
    View layout;

    /**
     * Start at zero, which updateWithNewLocation treats as no position until onResume parses the
     * extras.
     */
    double m_dLongitude = 0, m_dLatitude = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate() ..................");
        application = (globalDataPool) getApplication();

        // Must come before setContentView, since requestWindowFeature throws once content has been
        // set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        mMapContext = this;
        setContentView(R.layout.mapview2_baidu_mini);
        // Set up google
        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The marker is placed later in onMapReady, not here.
        supportMapFragment.getMapAsync(this);

        m_onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // Uses the coordinates stored by the last onResume.
                if (id == R.id.btn_address) {
                    updateWithNewLocation(m_dLatitude, m_dLongitude);
                } else if (id == R.id.btn_finish) {
                    finish();
                }
            }
        };
        btn_finish = (ImageButton) findViewById(R.id.btn_finish);
        btn_address = (ImageButton) findViewById(R.id.btn_address);
        btn_finish.setOnClickListener(m_onClickListener);
        btn_address.setOnClickListener(m_onClickListener);
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        Log.i(TAG, "onMapReady ..................!");
        // Removes anything already on the map before the single marker is added.
        googleMap.clear();
        // Hides the zoom buttons; the view opens at zoom 16 below.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        // Reads the coordinates at this moment; if onResume has not parsed the extras yet, this is
        // (0, 0).
        location = new LatLng(m_dLatitude, m_dLongitude);
        options = new MarkerOptions().position(location).
                icon(BitmapDescriptorFactory.fromResource(R.drawable.ap2));
        this.currentMarker = googleMap.addMarker(options);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16.0f));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes on the first down event and starts tracking, so onKeyUp can consume the
        // matching release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            event.startTracking();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the tracked, uncanceled back release so default back handling does not run
        // after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled())
            return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume() ..................");
        Intent i = getIntent();
        if (i != null) {
            // Both extras must be decimal strings, because Double.valueOf throws on null or
            // non-numeric text; onResume never touches the map, so the marker keeps its first
            // position.
            m_dLatitude = Double.valueOf(i.getStringExtra("Lat"));
            m_dLongitude = Double.valueOf(i.getStringExtra("Long"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reverse-geocodes the given position into its first address and shows it, or a not-found
     * message, in a custom dialog whose only action is Close.
     */
    private void updateWithNewLocation(double lat, double lon) {
        String str_addr;
        // A zero latitude or longitude counts as no position: (0, 127.0) shows the not-found
        // message without calling the geocoder.
        if ((lat != 0) && (lon != 0)) {
            Geocoder gc = new Geocoder(MapGoogleMiniAct.this, Locale.getDefault());
            try {
                List<Address> addresses = gc.getFromLocation(lat, lon, 1);
                StringBuilder sb = new StringBuilder();
                if (addresses.size() > 0) {
                    Address address = addresses.get(0);
                    // getMaxAddressLineIndex returns -1 for an address with no lines, so the loop
                    // then runs zero times and the message is empty.
                    for (int i = 0; i < address.getMaxAddressLineIndex() + 1; i++) {
                        sb.append(address.getAddressLine(i)).append("\n");
                    }
                }
                str_addr = sb.toString();
            } catch (IOException e) {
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
            // Hiding bt_yes leaves bt_cancel, relabeled Close, as the only action.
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
            // alert is assigned before show, so the Close listener created above finds this dialog
            // when tapped.
            alert = builder.create();
            alert.show();
        } else {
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
}
