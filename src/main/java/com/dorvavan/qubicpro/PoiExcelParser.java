/*
 * Loads one sheet of an .xls file into a grid of strings in the constructor, which opens the file,
 * walks every row and closes the workbook. On any failure the grid ends up empty.
 */
package com.dorvavan.qubicpro;

import java.io.FileInputStream;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.DataFormatter;

import android.util.Log;

/**
 * Reads one sheet of a base-station .xls into strings. Row 0 of m_arrCells is the header row, and
 * every row holds cellCount cells; a missing cell reads "".
 */
public class PoiExcelParser
{
	public ArrayList<ArrayList<String>> m_arrCells = new ArrayList<ArrayList<String>>();

	public PoiExcelParser(String xlsPath, int sheetIndex, int cellCount)
	{
		try{
			Log.i("MapApi2","File Path : "+xlsPath);
			POIFSFileSystem fsys = new POIFSFileSystem(new FileInputStream(xlsPath));

			HSSFWorkbook workbook = new HSSFWorkbook(fsys);
			HSSFSheet sheet = workbook.getSheetAt(sheetIndex);
			// The formatter returns each cell's text as the sheet would display it.
			DataFormatter formatter = new DataFormatter();

			// getLastRowNum is inclusive, hence <=. A missing row still adds cellCount empty
			// strings, so grid indices match sheet rows.
			for(int r=0; r<=sheet.getLastRowNum(); r++){
				HSSFRow row = sheet.getRow(r);
				ArrayList<String> arrRow = new ArrayList<String>();
				for(int c=0; c<cellCount; c++){
					HSSFCell cell = (row == null) ? null : row.getCell(c);
					arrRow.add((cell == null) ? "" : formatter.formatCellValue(cell));
				}
				m_arrCells.add(arrRow);
			}
			workbook.close();
			fsys.close();
		}catch(Exception e){
			Log.i("MapApi2","Poi Exception Error : "+e.getMessage());
			// Clearing the grid drops rows read before the error, so a caller never gets a
			// half-read sheet.
			m_arrCells.clear();
		}
	}
}
