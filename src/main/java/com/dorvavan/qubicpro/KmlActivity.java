/*
 * Shows a Google map and draws one .kml file, picked from the app's internal kml directory, on it.
 * onCreateView wires the button and asks for the map asynchronously; onMapReady stores it in mMap,
 * and until then displayKmlFile returns at once. A choice in showFileSelectionDialog goes to
 * displayKmlFile, which replaces everything on the map with a new KmlLayer, lets
 * exploreKmlContainers fill firstMarkerPosition and moves the camera there. Tapping a placemark
 * opens a dialog whose property list depends on the type determineNetworkType reads from the
 * file's text.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.data.kml.KmlContainer;
import com.google.maps.android.data.kml.KmlLayer;
import com.google.maps.android.data.kml.KmlPlacemark;
import com.google.maps.android.data.kml.KmlPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class KmlActivity extends Fragment implements OnMapReadyCallback {
    globalDataPool application = null;
    private GoogleMap mMap;
    private Map<Marker, KmlPlacemark> markerPlacemarkMap = new HashMap<>();
    /**
     * Shared by displayKmlFile and exploreKmlContainers: reset to null before each walk, then set
     * once by the first point placemark reached.
     */
    private LatLng firstMarkerPosition = null;
    private static final String TAG = "KmlActivity";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kml_maps, container, false);

        Button selectFileButton = view.findViewById(R.id.select_file_button);
        selectFileButton.setOnClickListener(v -> showFileSelectionDialog());

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady; the cast assumes the R.id.map child is a
        // SupportMapFragment.
        mapFragment.getMapAsync(this);

        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;


        // Camera start before any file is loaded; only the position changes, the zoom stays at the
        // map's default.
        LatLng defaultLocation = new LatLng(-34, 151);
        mMap.moveCamera(CameraUpdateFactory.newLatLng(defaultLocation));
    }

    private void showFileSelectionDialog() {
        Context context = requireContext();
        File kmlDir = new File(context.getFilesDir(), "kml");
        // listFiles gives null when the directory is missing or unreadable, which the check below
        // treats like an empty list; the suffix test is case-sensitive, so a name ending in .KML
        // is not offered.
        File[] kmlFiles = kmlDir.listFiles((dir, name) -> name.endsWith(".kml"));

        if (kmlFiles != null && kmlFiles.length > 0) {
            String[] fileNames = new String[kmlFiles.length];
            for (int i = 0; i < kmlFiles.length; i++) {
                fileNames[i] = kmlFiles[i].getName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("KML 파일 선택");
            // which indexes fileNames, built in the same order as kmlFiles, so it picks the
            // matching file.
            builder.setItems(fileNames, (dialog, which) -> {
                String selectedFilePath = kmlFiles[which].getAbsolutePath();
                displayKmlFile(selectedFilePath);
            });
            builder.show();
        } else {
            Toast.makeText(getContext(), "KML 파일이 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    private void displayKmlFile(String filePath) {
        if (mMap == null) {
            return;
        }
        try {
            // Clearing first keeps layers from piling up when several files are opened one after
            // another.
            mMap.clear(); // 이전 KML 레이어를 지우기

            // KML 파일을 레이어로 추가
            File kmlFile = new File(filePath);
            FileInputStream inputStream = new FileInputStream(kmlFile);
            // Parsing happens here; a malformed file throws XmlPullParserException or IOException,
            // handled by the second catch, leaving the map empty after the clear above.
            KmlLayer kmlLayer = new KmlLayer(mMap, inputStream, getContext());
            kmlLayer.addLayerToMap();

            // KML 파일 내 모든 마커를 탐색하여 첫 번째 마커의 위치를 찾기
            firstMarkerPosition = null;
            // Runs after the layer is parsed and writes firstMarkerPosition, which the camera step
            // below reads.
            exploreKmlContainers(kmlLayer.getContainers());

            // 마커 클릭 시 네트워크 정보 표시
            kmlLayer.setOnFeatureClickListener(feature -> {
                if (feature instanceof KmlPlacemark) {
                    KmlPlacemark placemark = (KmlPlacemark) feature;

                    RFParameters helperClass = new RFParameters();
                    // The type is read again from the file on every tap, by scanning its lines.
                    String type = determineNetworkType(kmlFile);
                    String[] properties;
                    String typeString;

                    if (type.equals("5G")) {
                        typeString = "5G";
                        properties = new String[]{"Android Model","MNC", "MCC", "TIME", "Longitude", "Latitude", "RSRP", "RSRQ", "SINR"};
                    } else if (type.equals("WIFI")) {
                        typeString = "WI-FI";
                        properties = new String[]{"Android Model", "MNC", "MCC", "TIME", "Longitude", "Latitude", "BSSID", "MAC", "Channel", "Link Speed", "Inner IP", "Outer IP", "RSSI"};
                    } else if (type.equals("LTE")){
                        typeString = "LTE";
                        properties = new String[]{"Android Model", "MNC", "MCC", "TIME", "Longitude", "Latitude", "EARFCN", "Cell ID", "PCI", "TAC", "RSRP", "RSRQ", "RSSI", "SNR"};
                    } else {
                        // Any other result, including Unknown, takes its title from the
                        // NetworkState field of a fresh RFParameters and uses a shorter property
                        // list.
                        typeString = helperClass.NetworkState;
                        properties = new String[]{"Android Model", "MNC", "MCC", "TIME", "Longitude", "Latitude", "EARFCN"};
                    }

                    StringBuilder propertyMessage = new StringBuilder();
                    for (String property : properties) {
                        // Properties the placemark lacks are skipped, so a placemark with none of
                        // them gives an empty message.
                        String value = placemark.getProperty(property);
                        if (value != null) {
                            propertyMessage.append(property)
                                    .append(" : ")
                                    .append(value)
                                    .append("\n");
                        }
                    }

                    new AlertDialog.Builder(getContext())
                            .setTitle("Type : " + typeString)
                            .setMessage(propertyMessage.toString())
                            .setPositiveButton("OK", null)
                            .show();
                }
            });

            // 첫 번째 마커로 이동 및 줌 설정
            if (firstMarkerPosition != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstMarkerPosition, 15));
                Toast.makeText(getContext(), "첫 번째 마커 위치로 이동", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "KML 파일에 마커가 없습니다.", Toast.LENGTH_SHORT).show();
            }
        } catch (FileNotFoundException e) {
            // Reached when the chosen file can no longer be opened; this catch must stay ahead of
            // the IOException one, since FileNotFoundException is its subclass.
            Log.e(TAG, "KML 파일을 찾을 수 없습니다.", e);
            Toast.makeText(getContext(), "KML 파일을 찾을 수 없습니다.", Toast.LENGTH_SHORT).show();
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "KML 파일을 로드하는 중 오류가 발생했습니다.", e);
            Toast.makeText(getContext(), "KML 파일을 로드하는 중 오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the type of the first line holding both <name> and one of Wi-Fi, 5G or LTE, tested
     * in that order, so a line <name>LTE 5G</name> yields 5G. Matching is case-sensitive and needs
     * the tag and keyword on one line; with no match or a read error the result stays Unknown.
     */
    static String determineNetworkType(File kmlFile) {
        String type = "Unknown";

        try (BufferedReader reader = new BufferedReader(new FileReader(kmlFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("<name>") && line.contains("Wi-Fi")) {
                    type = "WIFI";
                    break;
                } else if (line.contains("<name>") && line.contains("5G")) {
                    type = "5G";
                    break;
                } else if (line.contains("<name>") && line.contains("LTE")) {
                    type = "LTE";
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return type;
    }


    /**
     * Pre-order walk: each container's own placemarks are checked before its nested containers, so
     * the first KmlPoint met in that order sets firstMarkerPosition. Non-point placemarks are only
     * logged, and the loop keeps going after a position is found.
     */
    private void exploreKmlContainers(Iterable<KmlContainer> containers) {
        for (KmlContainer container : containers) {
            // KML 컨테이너 내 모든 플레이스마크를 순회하면서 첫 번째 마커를 찾음
            for (KmlPlacemark placemark : container.getPlacemarks()) {
                if (placemark.getGeometry() instanceof KmlPoint) {
                    KmlPoint point = (KmlPoint) placemark.getGeometry();
                    LatLng position = new LatLng(
                            point.getGeometryObject().latitude,
                            point.getGeometryObject().longitude
                    );
                    if (firstMarkerPosition == null) {
                        firstMarkerPosition = position; // 첫 번째 마커 저장
                    }
                } else {
                    Log.d(TAG, "플레이스마크는 KmlPoint가 아닙니다: " + placemark.getProperty("name"));
                }
            }

            // 중첩된 컨테이너가 있는 경우 재귀적으로 탐색
            if (container.hasContainers()) {
                exploreKmlContainers(container.getContainers());
            }
        }
    }

}
