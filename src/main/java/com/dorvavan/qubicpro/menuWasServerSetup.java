/*
 * Shows a one-row list whose value is a label from the auto_upload1 string array, picked by the
 * index stored in the shared globalDataPool, and lets the user change that index. onCreateView
 * loads the arrays, builds the row with createChildList and wires the click listener. Tapping the
 * row opens a single-choice dialog; OK writes the chosen index back through setnTestSound, and
 * updatePlanWindow rewrites the row's map in place so the adapter redraws it. The stored index
 * must stay within autoUpload, because both the row and the dialog index that array directly.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class menuWasServerSetup extends Fragment {
    private static final String TAG = "SoundSetting";
    String[] strFileList ;
    String[] strPathList ;
    String[] wasItemList ;
    String[] autoUpload ;
    String[] networkSelect ;
    String[] wasPlanItem;

    static final String click_child = "Click";

    static final String[]
            auto_upload	 	= new String[] { "ON", "OFF"};

    int[] was_item_val_type =  {2,4,5,6};
    File[] files;
    EditText et;
    smartFDM smartFDM;
    Context _Context;
    List<List<Map<String, String>>> result = new ArrayList<List<Map<String,String>>>();
    /**
     * Backing list handed to simpleAdapter; updatePlanWindow edits its first map in place, so this
     * must stay the same list instance the adapter was built with.
     */
    List<Map<String, String>> secList= new ArrayList<Map<String, String>>();
    Map<String, String> child = new HashMap<String, String>();
    SimpleAdapter simpleAdapter;    //Was Adapter

    String sDialogSaveAsFileName = "";
    public int mSelect = 0;
    /**
     * Index chosen in the dialog. It is seeded with the stored value when the dialog opens, so
     * pressing OK without touching the list keeps the current choice.
     */
    private int nSelItem = 0;
    ListView listView;

    globalDataPool application;

    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host is fetched with getActivity rather than taken from the parameter and then cast,
        // so this fragment may only be attached to a smartFDM activity; any other host throws
        // ClassCastException.
        smartFDM = (smartFDM)getActivity();
    }

    public void onDetach() {
        super.onDetach();
        smartFDM = null;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.menu_was_plan_setup,container, false);

        // application and the string arrays must be loaded before createChildList runs below,
        // since it reads both.
        application = (globalDataPool)(this.getActivity().getApplication());
        _Context = getActivity();

        wasPlanItem = getResources().getStringArray(R.array.was_plan_item);
        wasItemList = getResources().getStringArray(R.array.was_item_free_list);

        was_item_val_type[0] = 4;

        autoUpload = getResources().getStringArray(R.array.auto_upload1);
        networkSelect = getResources().getStringArray(R.array.network_select);

        listView = (ListView) rootView.findViewById(android.R.id.list);
        simpleAdapter = new SimpleAdapter(
                _Context, createChildList(),
                R.layout.child_row,
                new String[] {"ItemList", "ItemValue"},
                new int[] {R.id.childname, R.id.rgb});

        listView.setAdapter(simpleAdapter);
        // Stops focusable views inside a row from taking focus, so taps reach the item click
        // listener below.
        listView.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // dialog
                AlertDialog.Builder ad = new AlertDialog.Builder(_Context);
                ad.setTitle("Sound Setting");

                et = new EditText(getActivity());
                et.setPadding(10, 50, 10, 50);

                // Only position 0 is handled; a tap on any other row builds the dialog but never
                // shows it.
                switch(position)
                {
                    case 0:
                        nSelItem = application.getnTestSound();
                        // The second argument preselects the stored index. The listener only
                        // records the tap; the value is committed on OK.
                        ad.setSingleChoiceItems(autoUpload, application.getnTestSound(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                nSelItem =  whichButton;
                                Log.i(TAG, "nSelItem = "+nSelItem);
                            }
                        });

                        ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Log.i(TAG, "autoUpload[nSelItem] = "+autoUpload[nSelItem]);
                                application.setnTestSound(nSelItem);
                                // Runs after setnTestSound so the refreshed row reads the new
                                // index.
                                updatePlanWindow();
                            } //End of onClick(DialogInterface dialog, int whichButton)
                        }); //End of alertDialogBuilder.setPositiveButton

                        ad.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        ad.show();
                        break;
                }
            }
        });

        return rootView;
    }

    /**
     * Builds the single row from the first wasItemList label and the autoUpload label at the
     * stored index; for example, a stored index of 1 shows autoUpload[1]. The map is appended to
     * the shared secList, which is returned as the adapter's data.
     */
    private List<Map<String, String>> createChildList() {
        child = new HashMap<String, String>();
        child.put("ItemList", wasItemList[0]);

        child.put("ItemValue", autoUpload[application.getnTestSound()]);

        secList.add(child);
        return secList;
    }


    public void onPause() {
        super.onPause();
    }
    public void onResume() {
        Log.i("Tel", "[menuWasServerSetup] onResume()...");
        super.onResume();
    }

    //Refresh the shown sound setting value
    public void updatePlanWindow()
    {
        // Reuses the first map rather than making a new one, because the adapter reads the maps
        // straight from secList; notifyDataSetChanged then redraws the row.
        child = secList.get(0);

        child.put("ItemValue", autoUpload[application.getnTestSound()]);

        simpleAdapter.notifyDataSetChanged();
    }
}
