/*
 * Base for tile providers that fetch each map tile from a URL chosen by a subclass. loadTile asks
 * getTileUrl for the address, reads the whole response into a byte array and wraps it in a Tile
 * with the width and height given to the constructor. A null URL or any IOException yields
 * TileProvider.NO_TILE instead.
 */
package app.map.overlay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public abstract class TileOverlaySource implements TileProvider {
    private final int tileWidth;
    private final int tileHeight;

    public TileOverlaySource(int width, int height) {
        this.tileWidth = width;
        this.tileHeight = height;
    }

    private static long copyStream(InputStream stream, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0L;
        // Reads up to 4096 bytes at a time until read returns -1; a 10000-byte body takes at least
        // three reads, for example 4096, 4096 and 1808.
        for (int length = stream.read(buffer); length != -1; length = stream.read(buffer)) {
            output.write(buffer, 0, length);
            total += length;
        }
        return total;
    }

    private static byte[] readStreamBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        copyStream(stream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final Tile loadTile(int x, int y, int z) {
        Tile tile;
        URL tileUrl = getTileUrl(x, y, z);
        if (tileUrl != null) {
            // try-with-resources closes the stream whether reading succeeds or throws.
            try (InputStream md = tileUrl.openStream()) {
                tile = Tile.obtain(tileWidth, tileHeight, readStreamBytes(md));
            } catch (IOException e3) {
                e3.printStackTrace();
                tile = TileProvider.NO_TILE;
            }
            return tile;
        }
        return TileProvider.NO_TILE;
    }

    public abstract URL getTileUrl(int x, int y, int z);

    @Override
    public int getTileHeight() {
        return this.tileHeight;
    }

    @Override
    public int getTileWidth() {
        return this.tileWidth;
    }
}
