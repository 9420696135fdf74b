package com.dorvavan.qubicpro;

import android.util.Log;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class kmlExport {

	globalDataPool application;

	String sitem[] = new String[13];
	int naPCIcolor[] = new int[512];
	int nPCICnt =1;
	int nFACnt =1;

	String sLon;
	String sLat;


	/**
	 * Writes one Folder for metric nInd, which must be 0..12 to index sitem. It holds a Document
	 * of styles and placemarks, then a Legends folder. Any exception is logged by the outer catch,
	 * and the output stops wherever it failed.
	 */
	void AddDocuments(XmlSerializer serializer,List<String> data,int nInd)
	{

			try
			{

			serializer.startTag("", "Folder");
			serializer.startTag("", "name");
		serializer.text(sitem[nInd]);
		serializer.endTag("", "name");
		serializer.startTag("", "open");
		serializer.text("1");
		serializer.endTag("", "open");
		serializer.startTag("", "Document");

		serializer.startTag("", "name");
		serializer.text("Values");
		serializer.endTag("", "name");
		serializer.startTag("", "open");
		serializer.text("1");
		serializer.endTag("", "open");
		int colors[] = new int[10];
		colors[0] = 0xFFADD8E6;
		colors[1] = 0xFF90EE90;
		colors[2] = 0xFF0080FF;
		colors[3] = 0xFF00FFFF;
		colors[4] = 0xFFD941C5;
		colors[5] = 0xFF0000DB;
		colors[6] = 0xFF5D5D5D;
		colors[7] = 0;


		if(nInd==7)
		{
		// Writes nPCICnt-1 styles, so the initial count of 1 gives none. Each index must stay
		// below 512 to read naPCIcolor.
		for (int i = 0; i < nPCICnt-1; i++) {

			serializer.startTag("", "Style");
			serializer.attribute("", "id","LegendItem_" + i);
			serializer.startTag("", "LabelStyle");
			serializer.startTag("", "color");
			serializer.text("0");
			serializer.endTag("", "color");
			serializer.startTag("", "scale");
			serializer.text("0.1");
			serializer.endTag("", "scale");
			serializer.endTag("", "LabelStyle");
			serializer.startTag("", "IconStyle");
			serializer.startTag("", "color");

			// %08X prints the int as eight hex digits, so 0xFFADD8E6 becomes "FFADD8E6".
			serializer.text(String.format("%08X", naPCIcolor[i]));

			serializer.endTag("", "color");
			serializer.startTag("", "scale");
			serializer.text("1");
			serializer.endTag("", "scale");
			serializer.startTag("", "Icon");

			serializer.startTag("", "href");

			serializer.text("http://maps.google.com/mapfiles/kml/shapes/shaded_dot.png");

			serializer.endTag("", "href");

			serializer.endTag("", "Icon");

			serializer.endTag("", "IconStyle");
			serializer.endTag("", "Style");

		}

		}
		else if(nInd!=6)
		{
		// Uses colors[0..7]. colors[7] is 0, so its style color is "00000000".
		for (int i = 0; i < 8; i++) {

			serializer.startTag("", "Style");

			serializer.attribute("", "id","LegendItem_" + i);

			serializer.startTag("", "LabelStyle");
			serializer.startTag("", "color");

				serializer.text("0");

			serializer.endTag("", "color");
			serializer.startTag("", "scale");
			serializer.text("0.1");
			serializer.endTag("", "scale");
			serializer.endTag("", "LabelStyle");
			serializer.startTag("", "IconStyle");
			serializer.startTag("", "color");

				serializer.text(String.format("%08X",colors[i]));

			serializer.endTag("", "color");
			serializer.startTag("", "scale");
			serializer.text("1");
			serializer.endTag("", "scale");
			serializer.startTag("", "Icon");



			serializer.endTag("", "Icon");
			serializer.endTag("", "IconStyle");
			serializer.endTag("", "Style");

			}
		}


		serializer.startTag("", "Style");
		serializer.startTag("", "ListStyle");
		serializer.startTag("", "listItemType");
		serializer.text("checkHideChildren");
		serializer.endTag("", "listItemType");
		serializer.endTag("", "ListStyle");
		serializer.endTag("", "Style");

		// data must hold at least one entry. On an empty list, get(0) throws and the outer catch
		// ends the whole folder here. sLon and sLat come from the first entry only.
		DataAdapter da = new DataAdapter(data.get(0),application);

			sLon = da.getLongitude();
			sLat = da.getLatitude();

		for (String value : data) {

				// Entries that fail here are skipped without logging.
				if (nInd == 4) {
					try {
						da = new DataAdapter(value,application);
						// skip entries whose throughput is not a number
						Float.parseFloat(da.getThroughput());
						AddPlaceMark(serializer,da, nInd);
					}
					catch(Exception ex)
					{
						continue;
					}
				}
				else if(nInd==9 || nInd==10 || nInd==11 || nInd==12)
				{
					try {
						da = new DataAdapter(value,application);
						if(da.getCa_Activation().equals("ON"))
							AddPlaceMark(serializer,da, nInd);
					}
					catch(Exception ex)
					{
						Log.i("qubiKml",ex.toString() );
					}

				}
				else {
					// No inner catch here, so one bad entry aborts the rest of the document.
					da = new DataAdapter(value,application);
					AddPlaceMark(serializer,da, nInd);
				}

		}




		serializer.endTag("", "Document");

		// The legend count per metric is 7 by default, nPCICnt-1 for 7, 2 for 8, and nFACnt-1 for
		// 6.
		if(nInd!=7 && nInd!=6  && nInd!=8)
		{

			serializer.startTag("", "Folder");
			serializer.startTag("", "name");
		serializer.text("Legends");
		serializer.endTag("", "name");
		serializer.startTag("", "open");
		serializer.text("1");
		serializer.endTag("", "open");

			for (int i = 0; i < 7; i++) {

				AddLegendOnList(serializer,i, nInd);
			}

		serializer.endTag("", "Folder");

		}
		else if(nInd == 7)
		{

			serializer.startTag("", "Folder");
			serializer.startTag("", "name");
		serializer.text("Legends");
		serializer.endTag("", "name");
		serializer.startTag("", "open");
		serializer.text("1");
		serializer.endTag("", "open");

			for (int i = 0; i < nPCICnt-1; i++) {

				AddLegendOnList(serializer,i, nInd);
			}

		serializer.endTag("", "Folder");
		}

		else if(nInd == 8)
		{

			serializer.startTag("", "Folder");
			serializer.startTag("", "name");
		serializer.text("Legends");
		serializer.endTag("", "name");
		serializer.startTag("", "open");
		serializer.text("1");
		serializer.endTag("", "open");

			for (int i=0;i<2;i++) {

				AddLegendOnList(serializer,i, nInd);
			}

		serializer.endTag("", "Folder");
		}

		else
		{

			serializer.startTag("", "Folder");
			serializer.startTag("", "name");
		serializer.text("Legends");
		serializer.endTag("", "name");
		serializer.startTag("", "open");
		serializer.text("1");
		serializer.endTag("", "open");

			for (int i = 0; i <nFACnt-1; i++) {

				AddLegendOnList(serializer,i, nInd);
			}

		serializer.endTag("", "Folder");
		}




		serializer.endTag("", "Folder");

	}
			catch(Exception ex)
			{

				Log.i("qubiKml","AddDocuments : "+ex.toString() );
			}

	}

	/**
	 * Failures are logged, not rethrown, so the caller keeps going with the next entry.
	 */
	void AddPlaceMark(XmlSerializer serializer,DataAdapter da,int nLegendInd)
	{
		try
		{
			serializer.startTag("", "Placemark");

			serializer.startTag("", "name");
			serializer.text(sitem[nLegendInd]);
			serializer.endTag("", "name");

			da.serializeExtData(serializer,nLegendInd);
			da.serializeLookAt(serializer);

			da.serializeStyleIndex(serializer,nLegendInd);

			da.serializePoint(serializer);

			serializer.endTag("", "Placemark");
		}
		catch(Exception ex)
		{

			Log.i("qubiKml","AddPlaceMark : "+ex.toString() );

		}

	}
}
