package com.dorvavan.qubicpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.reader.header.MapFileException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

/**
 * Robolectric's default (legacy) graphics draw no pixels, so the tile's bytes are a blank PNG: what
 * shows here is whether a tile comes back at all.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsForgeTileProviderTest {
	static final int X = 13971, Y = 6345, ZOOM = 14;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static void varint(DataOutputStream o, int v, boolean signed) throws IOException {
		int a = Math.abs(v), last = signed ? 0x3f : 0x7f;
		for (; a > last; a >>>= 7) o.write(a & 0x7f | 0x80);
		o.write(a | (v < 0 ? 0x40 : 0));
	}

	/**
	 * A mapsforge binary map (v3) of one zoom-14 block (zooms 12-16) holding one way, natural=sea,
	 * a square over the middle half of tile (X, Y).
	 */
	static File writeMap(File f) throws IOException {
		BoundingBox t = new org.mapsforge.core.model.Tile(X, Y, (byte) ZOOM, 256).getBoundingBox();
		int top = (int) Math.round(t.maxLatitude * 1e6), left = (int) Math.round(t.minLongitude * 1e6);
		int lat = (top - (int) Math.round(t.minLatitude * 1e6)) / 4, lon = ((int) Math.round(t.maxLongitude * 1e6) - left) / 4;
		ByteArrayOutputStream wb = new ByteArrayOutputStream(), bb = new ByteArrayOutputStream(), hb = new ByteArrayOutputStream();
		DataOutputStream w = new DataOutputStream(wb), b = new DataOutputStream(bb), h = new DataOutputStream(hb);
		w.writeShort(0xFFFF);                 // tile bitmask
		w.write(5 << 4 | 1);                  // layer 5, one tag
		w.write(new byte[] {0, 0, 1, 5});     // tag 0, no features, one coordinate block of 5 nodes
		for (int d : new int[] {-lat, lon, -2 * lat, 0, 0, 2 * lon, 2 * lat, 0, 0, -2 * lon}) varint(w, d, true);
		b.write(new byte[] {0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0});     // zoom table (the way from zoom 12), first way offset
		varint(b, wb.size(), false);
		wb.writeTo(b);
		h.writeInt(3);
		h.writeLong(0);                       // file size, set below
		h.writeLong(1700000000000L);
		for (int v : new int[] {top - 4 * lat + 100, left + 100, top - 100, left + 4 * lon - 100}) h.writeInt(v);
		h.writeShort(256);
		h.write(8);
		h.writeBytes("Mercator");
		h.write(new byte[] {0, 0, 0, 0, 1, 11});   // no optional fields, no POI tags, one way tag
		h.writeBytes("natural=sea");
		h.write(new byte[] {1, ZOOM, 12, 16});
		h.writeLong(24 + h.size() + 16);
		h.writeLong(5 + bb.size());
		byte[] header = hb.toByteArray();
		long size = 24 + header.length + 5 + bb.size();
		for (int i = 0; i < 8; i++) header[4 + i] = (byte) (size >>> (56 - 8 * i));
		try (DataOutputStream o = new DataOutputStream(new FileOutputStream(f))) {
			o.writeBytes("mapsforge binary OSM");
			o.writeInt(header.length);
			o.write(header);
			o.write(new byte[] {0, 0, 0, 0, 5}); // index: the block right after it
			bb.writeTo(o);
		}
		return f;
	}

	@Test
	public void aTileComesBackFromAGoodMapFileAndNoneWithoutOne() throws IOException {
		AndroidGraphicFactory.createInstance(RuntimeEnvironment.getApplication());   // as viewMapGoogleAct2.initialise does
		MapsForgeTileProvider provider = new MapsForgeTileProvider();
		assertSame(TileProvider.NO_TILE, provider.getTile(X, Y, ZOOM));

		File part = writeMap(tmp.newFile("part.map"));   // an unfinished download
		try (RandomAccessFile f = new RandomAccessFile(part, "rw")) {
			f.setLength(f.length() - 1);
		}
		assertThrows(MapFileException.class, () -> provider.setMapFile(part));
		assertSame(TileProvider.NO_TILE, provider.getTile(X, Y, ZOOM));

		provider.setMapFile(writeMap(tmp.newFile("tiny.map")));
		Tile tile = provider.getTile(X, Y, ZOOM);
		assertNotSame(TileProvider.NO_TILE, tile);
		assertEquals(256, tile.width);
		assertEquals(256, ImageIO.read(new ByteArrayInputStream(tile.data)).getHeight());
	}
}
