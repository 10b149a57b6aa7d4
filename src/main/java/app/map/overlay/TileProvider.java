/*
 * Source of tiles, loaded by x, y and zoom, that also reports a tile width and height.
 */
package app.map.overlay;

/**
 * 瓦片数据来源
 */
public interface TileProvider {
  /** Returned when a tile cannot be had. */
  Tile NO_TILE = new Tile(-1, -1, null);

  Tile loadTile(int x, int y, int zoom);

  int getTileWidth();

  int getTileHeight();
}
