/*
 * Robolectric unit tests for the map overlay layer. They round-trip option objects through an
 * Android Parcel and drive proxies against a MapDelegate, whose overlays map and calls list record
 * what reaches the engine. They also load tiles from a local HTTP server and check that marker
 * animation wrappers pass their settings to their Gl* engine objects and post listener callbacks
 * to the main looper. The last test checks the route intents and coordinate conversions of
 * MapNavigator. JUnit builds a new instance per test method, so each test gets a fresh map and the
 * shared centre (30, 120).
 */
package app.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.animation.LinearInterpolator;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.engine.animation.*;
import app.map.api.core.delegate.MapDelegate;
import app.map.overlay.*;
import app.map.overlay.animation.*;
import app.util.MapNavigator;

@RunWith(RobolectricTestRunner.class)
public class MapPackageTest {
    /**
     * Shared by the proxies of one test; its overlays map is keyed by the id string passed to each
     * proxy, so a test reads back what a proxy sent by looking up that id.
     */
    private final MapDelegate map = new MapDelegate();
    /**
     * At latitude 30 one degree of latitude is about 111 km and one degree of longitude about 96
     * km, which the distance cases below rely on.
     */
    private final LatLng center = new LatLng(30, 120);

    /**
     * Writes the object into an obtained parcel and rewinds to position 0 so the creator reads
     * from the start of the written data; without setDataPosition(0) the read would begin past the
     * end of what was written.
     */
    private static <T> T reparcel(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void circleOptionsParcelBackAndDropInvalidHoles() {
        CircleOptions o = new CircleOptions().setCenter(center).setRadius(1000).setStrokeWidth(3)
                .setStrokeColor(0xFF00FF00).setFillColor(0x8000FF00).setZIndex(2).setVisible(false);
        // kept; overlaps the kept one; outside the circle
        o.addHoles(new CircleHole(new LatLng(30.001, 120), 100), new CircleHole(new LatLng(30.001, 120.0005), 100),
                new CircleHole(new LatLng(30.02, 120), 100));
        // With the 1000 m circle at (30, 120), the first hole lies about 111 m north, inside the
        // circle. The second is about 48 m east of the first, less than the 200 m sum of their
        // radii. The third is about 2.2 km north, beyond the radius. The assertions below expect
        // only the first to come back.
        CircleOptions back = reparcel(o, CircleOptions.CREATOR);
        assertEquals(30, back.getCenter().latitude, 0);
        assertEquals(120, back.getCenter().longitude, 0);
        assertEquals(1000, back.getRadius(), 0);
        assertEquals(3, back.getStrokeWidth(), 0);
        assertEquals(0xFF00FF00, back.getStrokeColor());
        assertEquals(0x8000FF00, back.getFillColor());
        assertEquals(2, back.getZIndex(), 0);
        assertFalse(back.isVisible());
        assertEquals(1, back.getHoles().size());
        CircleHole hole = (CircleHole) back.getHoles().get(0);
        assertEquals(30.001, hole.getCenter().latitude, 0);
        assertEquals(100, hole.getRadius(), 0);
    }

    @Test
    public void clonesAndProxiesKeepTheirOwnHolesAndItemsHashById() {
        CircleOptions o = new CircleOptions().setCenter(center).setRadius(1000);
        // The clone keeps the original's change flags, so centerChanged from setCenter is still
        // set, but it gets its own hole list and flag state: adding a hole and clearing flags on
        // the copy leave the original with no holes and its flag set.
        CircleOptions copy = o.clone();
        assertTrue(copy.getChangeFlags().centerChanged);
        copy.addHoles(new CircleHole(new LatLng(30.001, 120), 100));
        copy.clearChangeFlags();
        assertTrue(o.getHoles().isEmpty());
        assertTrue(o.getChangeFlags().centerChanged);

        CircleProxy proxy = new CircleProxy(map, copy, "c2");
        // Setting the proxy's own holes back on it is enough to push the whole options object,
        // holes included, into map.overlays under "c2".
        proxy.setHoles(proxy.getHoles());
        assertEquals(1, ((CircleOptions) map.overlays.get("c2")).getHoles().size());

        OverlayItem a = new OverlayItem(center), b = new OverlayItem(center);
        a.setId("p1");
        // new String forces a distinct instance with equal content, so the set lookup succeeds
        // only if equality and hashing follow the id's value, not its identity.
        b.setId(new String("p1"));
        assertTrue(new HashSet<>(Arrays.asList(a)).contains(b));
    }

    @Test
    public void circleProxyReachesEngine() {
        CircleProxy proxy = new CircleProxy(map, new CircleOptions().setCenter(center), "c1");
        // Each setter on the proxy sends the updated options to the map, replacing the entry
        // stored under "c1".
        proxy.setRadius(500);
        proxy.setFillColor(0xFFFF0000);
        CircleOptions sent = (CircleOptions) map.overlays.get("c1");
        assertEquals(500, sent.getRadius(), 0);
        assertEquals(0xFFFF0000, sent.getFillColor());
        // With the radius now 500 m, a point about 111 m north of the centre is expected to give
        // true and one about 1.1 km north to give false.
        assertTrue(proxy.updateLatLng(new LatLng(30.001, 120)));
        assertFalse(proxy.updateLatLng(new LatLng(30.01, 120)));
        proxy.remove();
        assertFalse(map.overlays.containsKey("c1"));
    }

    @Test
    public void multiPointProxyReachesEngine() {
        MultiPointProxy proxy = new MultiPointProxy(map, new MultiPointOverlayOptions(), "m1");
        List<OverlayItem> points = Arrays.asList(new OverlayItem(center));
        proxy.setPoints(points);
        proxy.setAnchor(0.2f, 0.8f);
        MultiPointOverlayOptions sent = (MultiPointOverlayOptions) map.overlays.get("m1");
        // The list reaches the engine as the very same instance, and setAnchor's second argument
        // becomes the vertical anchor.
        assertSame(points, sent.getPoints());
        assertEquals(0.8f, sent.getAnchorV(), 0);
        // For this proxy, clear() removes the overlay entry, as remove() does for the circle.
        proxy.clear();
        assertFalse(map.overlays.containsKey("m1"));
    }

    @Test
    public void navigateArrowOptionsParcelBack() {
        NavigateArrowOptions o = new NavigateArrowOptions().addPoints(center, new LatLng(31, 121)).setWidth(5)
                .setFillColor(1).setStrokeColor(2).setElevation(3).setVisible(false).setClickable(true);
        // label is set as a public field, not through the builder, and the round trip must carry
        // it along with the builder values.
        o.label = "route";
        NavigateArrowOptions back = reparcel(o, NavigateArrowOptions.CREATOR);
        assertEquals(2, back.getPoints().size());
        assertEquals(121, back.getPoints().get(1).longitude, 0);
        assertEquals(5, back.getWidth(), 0);
        assertEquals(1, back.getFillColor());
        assertEquals(2, back.getStrokeColor());
        assertEquals(3, back.getElevation(), 0);
        assertFalse(back.isVisible());
        assertTrue(back.isClickable());
        assertEquals("route", back.label);
    }

    @Test
    public void tileOverlayParcelsForwardsAndLoadsTiles() throws Exception {
        // Port 0 lets the system choose a free port, read back below. The handler answers every
        // request with its own path as the body, so a tile's bytes show which URL was fetched.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestURI().getPath().getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        // getTileUrl orders the path as zoom/x/y, so loadTile(3, 4, 5) fetches /5/3/4 and
        // loadTile(6, 7, 8) fetches /8/6/7.
        TileOverlaySource source = new TileOverlaySource(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int z) {
                try {
                    return new URL("http://127.0.0.1:" + port + "/" + z + "/" + x + "/" + y);
                } catch (Exception e) {
                    return null;
                }
            }
        };
        try {
            Tile first = source.loadTile(3, 4, 5);
            assertArrayEquals("/5/3/4".getBytes(), first.data);
            first.recycle();
            // Loading a second tile after recycling the first checks that recycle() does not
            // disturb later loads; its width comes from the 256 given to the source.
            Tile second = source.loadTile(6, 7, 8);
            assertArrayEquals("/8/6/7".getBytes(), second.data);
            assertEquals(256, second.width);
            // A one-element array lets the anonymous stream record its close from inside the inner
            // class, since captured locals must be effectively final.
            boolean[] closed = new boolean[1];
            // A custom stream handler serves a one-byte body for a tile: URL without any network.
            // The assertion after loadTile expects the source to close the stream it read.
            URL url = new URL(null, "tile://0", new URLStreamHandler() {
                protected URLConnection openConnection(URL u) {
                    return new URLConnection(u) {
                        public void connect() {}
                        public InputStream getInputStream() {
                            return new ByteArrayInputStream(new byte[1]) {
                                public void close() { closed[0] = true; }
                            };
                        }
                    };
                }
            });
            new TileOverlaySource(1, 1) {
                public URL getTileUrl(int x, int y, int z) { return url; }
            }.loadTile(0, 0, 0);
            assertTrue(closed[0]);
        } finally {
            // Stopped in finally so a failed assertion does not leave the server thread running.
            server.stop(0);
        }

        TileOverlayOptions o = new TileOverlayOptions().setTileProvider(source).setZIndex(3).setVisible(false)
                .setMemoryCacheSize(1024).setDiskCacheSize(2048).setDiskCacheDir("tiles")
                .setMemoryCacheEnabled(false).setDiskCacheEnabled(false);
        TileOverlayOptions back = reparcel(o, TileOverlayOptions.CREATOR);
        // After the round trip, the provider is expected to be the very same instance, not a
        // rebuilt copy.
        assertSame(source, back.getTileProvider());
        assertEquals(3, back.getZIndex(), 0);
        assertFalse(back.isVisible());
        assertEquals(1024, back.getMemoryCacheSize());
        // The disk size is expected back multiplied by 1024 while the memory size is not, so the
        // 2048 set reads back as 2,097,152.
        assertEquals(2048 * 1024, back.getDiskCacheSize());
        assertEquals("tiles", back.getDiskCacheDir());
        assertFalse(back.isMemoryCacheEnabled() || back.isDiskCacheEnabled());

        // Building the proxy wires the map into the options' tile provider wrapper. Later proxy
        // calls either replace the options stored under "t1" or append entries such as
        // "t1.clearTileCache" to map.calls.
        TileOverlayProxy proxy = new TileOverlayProxy(map, o, "t1");
        assertSame(map, o.getTileProviderWrapper().map);
        proxy.setZIndex(4);
        assertEquals(4, ((TileOverlayOptions) map.overlays.get("t1")).getZIndex(), 0);
        proxy.clearTileCache();
        assertEquals(Arrays.asList("t1.clearTileCache"), map.calls);
    }

    @Test
    public void markerAnimationsReachEngine() {
        LinearInterpolator interpolator = new LinearInterpolator();
        // Start adds 1 and end adds 10, so each animation that fires both adds 11; six animations
        // give 66.
        int[] calls = new int[1];
        AnimationBase.AnimationListener listener = new AnimationBase.AnimationListener() {
            public void onAnimationEnd() { calls[0] += 10; }
            public void onAnimationStart() { calls[0]++; }
        };
        AlphaAnimation alpha = new AlphaAnimation(0.2f, 0.9f);
        RotateAnimation rotate = new RotateAnimation(0, 90);
        ScaleAnimation scale = new ScaleAnimation(1, 2, 1, 3);
        TranslateAnimation translate = new TranslateAnimation(center);
        EmergeAnimation emerge = new EmergeAnimation(center);
        // The set is configured like the others but is not added to itself, so it ends up holding
        // the other five.
        AnimationSet set = new AnimationSet(true);
        for (AnimationBase a : Arrays.asList(alpha, rotate, scale, translate, emerge, set)) {
            if (a != set) set.addAnimation(a);
            a.setDuration(300);
            a.setInterpolator(interpolator);
            a.setRepeatCount(2);
            a.setRepeatMode(AnimationBase.RESTART);
            a.setListener(listener);
            // Duration and interpolator must land on the engine object held in animation, while
            // the repeat settings are read back from the wrapper.
            assertEquals(300, a.animation.duration);
            assertSame(interpolator, a.animation.interpolator);
            assertEquals(2, a.getRepeatCount());
            assertEquals(AnimationBase.RESTART, a.getRepeatMode());
            // Calling the engine-side listener directly exercises the forwarding path without
            // running an animation.
            a.animation.listener.onAnimationStart();
            a.animation.listener.onAnimationEnd();
        }
        assertEquals(0, calls[0]); // posted to the UI thread
        // Running the queued main-looper tasks delivers the twelve posted callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(66, calls[0]);
        assertEquals(0.9f, ((GlAlphaAnimation) alpha.animation).toAlpha, 0);
        assertEquals(90, ((GlRotateAnimation) rotate.animation).toValue, 0);
        assertEquals(3, ((GlScaleAnimation) scale.animation).toY, 0);
        // fillAfter is expected true on the scale engine object, although the test never sets it.
        assertTrue(scale.animation.fillAfter);
        assertSame(center, ((GlTranslateAnimation) translate.animation).target);
        assertSame(center, ((GlEmergeAnimation) emerge.animation).start);
        assertEquals(5, ((GlAnimationSet) set.animation).animations.size());
    }

    @Test
    public void mapNavigatorOpensRoutes() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Zero start coordinates and empty names leave only the destination, the fixed
        // sourceApplication value and the dev and t flags in the URI.
        MapNavigator.openAmapRoute(app, 0, 0, "", 30.5, 120.25, "");
        Intent amap = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertEquals("amapuri://route/plan?sourceApplication=demoapp&dlat=30.5&dlon=120.25&dname=&dev=0&t=0",
                amap.getDataString());
        // A name containing # and & must reach the destination parameter whole, so the method has
        // to encode it: a raw & would split the query and a raw # would start a fragment.
        MapNavigator.openBaiduMapRoute(app, 0, 0, "", 30.5, 120.25, "文三路#100号&2");
        assertTrue(shadowOf(app).getNextStartedActivity().getData().getQueryParameter("destination").endsWith("|name:文三路#100号&2"));
        MapNavigator.openBaiduMapRoute(app, 0, 0, "", 30.5, 120.25, "");
        Intent baidu = shadowOf(app).getNextStartedActivity();
        // gcj02ToBd09 is expected to shift this point by about +0.006 in latitude and +0.0065 in
        // longitude, within 0.001, and bd09ToGcj02 to undo that shift to within 1e-5.
        LatLng bd = MapNavigator.gcj02ToBd09(new LatLng(30.5, 120.25));
        assertEquals(30.5 + 0.006, bd.latitude, 0.001);
        assertEquals(120.25 + 0.0065, bd.longitude, 0.001);
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // The destination uses the converted coordinates, and an empty name still leaves a
        // trailing |name:.
        assertEquals("baidumap://map/direction?mode=driving&destination=latlng:" + bd.latitude + "," + bd.longitude
                + "|name:", baidu.getDataString());
        LatLng gcj = MapNavigator.bd09ToGcj02(bd);
        assertEquals(30.5, gcj.latitude, 1e-5);
        assertEquals(120.25, gcj.longitude, 1e-5);
    }
}
