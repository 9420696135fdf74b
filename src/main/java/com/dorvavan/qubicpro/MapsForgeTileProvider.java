package com.dorvavan.qubicpro;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.mapsforge.core.graphics.GraphicFactory;
import org.mapsforge.core.graphics.TileBitmap;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.layer.cache.InMemoryTileCache;
import org.mapsforge.map.layer.renderer.DatabaseRenderer;
import org.mapsforge.map.layer.renderer.RendererJob;
import org.mapsforge.map.model.DisplayModel;
import org.mapsforge.map.reader.MapFile;
import org.mapsforge.map.rendertheme.InternalRenderTheme;
import org.mapsforge.map.rendertheme.rule.RenderThemeFuture;

import android.util.Log;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

/**
 * Offline map tiles for the Google map: each 256x256 tile is drawn from the mapsforge .map file
 * with the default render theme and handed over as PNG bytes. Until a map file is set, or when a
 * tile can't be drawn, the map gets NO_TILE. It draws with mapsforge's Android graphics, so
 * AndroidGraphicFactory.createInstance must have run before it is made.
 */
public class MapsForgeTileProvider implements TileProvider {
	private static final int TILE_SIZE = 256;

	private final GraphicFactory graphicFactory = AndroidGraphicFactory.INSTANCE;
	private final DisplayModel displayModel = new DisplayModel();
	private MapFile mapFile;
	private DatabaseRenderer databaseRenderer;
	private RenderThemeFuture renderThemeFuture;

	public MapsForgeTileProvider() {
		displayModel.setFixedTileSize(TILE_SIZE);
	}

	public synchronized void setMapFile(File file) {
		if (mapFile != null)
			mapFile.close();
		mapFile = new MapFile(file);
		databaseRenderer = new DatabaseRenderer(mapFile, graphicFactory, new InMemoryTileCache(16), null, true, false, null);
		renderThemeFuture = new RenderThemeFuture(graphicFactory, InternalRenderTheme.DEFAULT, displayModel);
		renderThemeFuture.run();
	}

	@Override
	public synchronized Tile getTile(int x, int y, int zoom) {
		if (mapFile == null)
			return NO_TILE;
		try {
			org.mapsforge.core.model.Tile tile = new org.mapsforge.core.model.Tile(x, y, (byte) zoom, TILE_SIZE);
			RendererJob job = new RendererJob(tile, mapFile, renderThemeFuture, displayModel, 1.0f, false, false);
			TileBitmap bitmap = databaseRenderer.executeJob(job);
			if (bitmap == null)
				return NO_TILE;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bitmap.compress(out);
			bitmap.decrementRefCount();
			return new Tile(TILE_SIZE, TILE_SIZE, out.toByteArray());
		} catch (Exception e) {
			Log.i("MapsForge", "getTile error - " + e.toString());
			return NO_TILE;
		}
	}
}
