/*
 * Builds a two-sheet .xls workbook with Apache POI in a temporary folder, then checks how
 * PoiExcelParser turns the second sheet into rows of strings. The expected values show the rules
 * the parser is held to. The header comes first, numeric cells come back as their decimal text,
 * and absent cells read as "". An absent row becomes a row of empty strings, so row indexes match
 * the sheet's row numbers.
 */
package com.dorvavan.qubicpro;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoiExcelParserTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsTheChosenSheetAsStringRowsWithTheHeaderFirst() throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		// The other sheet is created first so it sits at index 0; its lone cell must not appear in
		// the result.
		wb.createSheet("WCDMA").createRow(0).createCell(0).setCellValue("other sheet");
		HSSFSheet sheet = wb.createSheet("LTE");
		HSSFRow head = sheet.createRow(0);
		head.createCell(0).setCellValue("Site Name");
		head.createCell(1).setCellValue("Latitude");
		head.createCell(2).setCellValue("Longitude");
		head.createCell(3).setCellValue("PCI");
		HSSFRow site = sheet.createRow(1);
		site.createCell(0).setCellValue("Gangnam");
		site.createCell(1).setCellValue(37.4979);
		site.createCell(2).setCellValue(127.0276);
		// row 2 missing, row 3 without its PCI cell
		sheet.createRow(3).createCell(0).setCellValue("Jamsil");
		// TemporaryFolder deletes the file once the test ends.
		File xls = tmp.newFile("BS_LTE.xls");
		FileOutputStream out = new FileOutputStream(xls);
		wb.write(out);
		// The stream and workbook are closed before parsing so the file on disk is complete.
		out.close();
		wb.close();

		// The assertions expect sheet index 1 (LTE) to be read and every row to hold four cells.
		PoiExcelParser poi = new PoiExcelParser(xls.getPath(), 1, 4);

		assertEquals(4, poi.m_arrCells.size());
		assertEquals(Arrays.asList("Site Name", "Latitude", "Longitude", "PCI"), poi.m_arrCells.get(0));
		// The missing PCI cell is padded with "", and the doubles keep their short form, for
		// example 37.4979.
		assertEquals(Arrays.asList("Gangnam", "37.4979", "127.0276", ""), poi.m_arrCells.get(1));
		// Sheet row 2 was never created, yet it keeps its place as four blanks.
		assertEquals(Arrays.asList("", "", "", ""), poi.m_arrCells.get(2));
		// Only the first cell of row 3 is checked.
		assertEquals("Jamsil", poi.m_arrCells.get(3).get(0));
	}
}
