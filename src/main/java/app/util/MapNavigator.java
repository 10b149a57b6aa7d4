/*
 * Converts coordinates between the systems handled by gcj02ToBd09 and bd09ToGcj02, checks whether
 * either of two map apps is installed, and opens a driving route in one of them through a view
 * Intent limited to that app's package. openBaiduMapRoute takes GCJ-02 coordinates, converts both
 * endpoints with gcj02ToBd09 and builds its URI from the results; openAmapRoute passes its
 * coordinates unchanged. In both, an origin latitude of exactly 0 leaves the origin out, and place
 * names are URI-encoded before being appended.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.map.overlay.LatLng;

public class MapNavigator {


    public static final String AUTONAVI_URL = "http://www.autonavi.com/";

    public static final String AUTONAVI_PACKAGE = "com.autonavi.minimap";

    public static final String BAIDU_URL = "http://map.baidu.com/zt/client/index/";

    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static LatLng bd09ToGcj02(LatLng latLng) {
        // Reverses gcj02ToBd09 step by step: removes the fixed offsets first, treats the rest as a
        // polar radius and angle, subtracts the same small sine and cosine corrections that
        // gcj02ToBd09 adds, and converts back to x and y.
        double md_bd_lon = latLng.longitude - 0.0065;
        double md_bd_lat = latLng.latitude - 0.0060;
        double xy = Math.sqrt(md_bd_lon * md_bd_lon + md_bd_lat * md_bd_lat) - 0.00002 * Math.sin(md_bd_lat * 52.35987755982988);
        double theta = Math.atan2(md_bd_lat, md_bd_lon) - 0.000003 * Math.cos(md_bd_lon * 52.35987755982988);
        double gg_lon = xy * Math.cos(theta);
        double gg_lat = xy * Math.sin(theta);


        // LatLng takes latitude first, so the arguments are (lat, lon).
        return new LatLng(gg_lat, gg_lon);
    }


    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换算法 将 GCJ-02 坐标转换成 BD-09 坐标
     *
     * @param latLng lat 纬度 lon 经度
     */
    public static LatLng gcj02ToBd09(LatLng latLng) {
        double gg_lon = latLng.longitude;
        double gg_lat = latLng.latitude;
        double x = gg_lon, y = gg_lat;
        // Longitude is x and latitude is y; the point's radius and angle are nudged by tiny sine
        // and cosine terms, then the fixed offsets are added.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double md_bd_lon = z * Math.cos(theta) + 0.0065;
        double md_bd_lat = z * Math.sin(theta) + 0.006;

        return new LatLng(md_bd_lat, md_bd_lon);
    }

    /**
     * 判读设备是否安装百度地图客户端
     *
     * @return true 安装 false 未安装
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return isAppInstalled(context, BAIDU_PACKAGE);
    }

    /**
     * 判读设备是否安装高德地图客户端
     *
     * @return true 安装 false 未安装
     */
    public static boolean isAmapInstalled(Context context) {
        return isAppInstalled(context, AUTONAVI_PACKAGE);
    }

    /**
     * Asks the PackageManager for the package: a returned info means installed,
     * NameNotFoundException means not; a null or empty name returns false without any lookup.
     */
    private static boolean isAppInstalled(Context context, String appPackage) {
        boolean installed = false;
        if (appPackage != null && !appPackage.isEmpty()) {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getPackageInfo(appPackage, PackageManager.GET_GIDS);
                //如果没报异常，则表示已安装
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return installed;
    }

    //传入高德坐标 (GCJ-02)，转换为百度坐标后打开百度地图导航
    public static void openBaiduMapRoute(Context context, double oLat, double oLng, String oName, double dLat, double dLng, String dName) {
        // Names are encoded, so a '#', '&' or '|' in one stays part of the name.
        oName = Uri.encode(oName);
        dName = Uri.encode(dName);
        // Only the destination is converted here; the origin is converted below, and only when it
        // is sent.
        LatLng destination=gcj02ToBd09(new LatLng(dLat,dLng));
        double destinationLat = destination.latitude;
        double destinationLng = destination.longitude;

        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("baidumap://map/direction?mode=driving");

        // An origin latitude of exactly 0 means no origin, so the URI carries only the
        // destination.
        if (0 != oLat) {
            LatLng origin= gcj02ToBd09(new LatLng(oLat,oLng));
            double originLat = origin.latitude;
            double originLng = origin.longitude;
            // Each endpoint is written as latlng:<lat>,<lng>|name:<encoded name>, and the literal
            // '|' separator relies on the names having been encoded above.
            stringBuffer.append("&origin=" + "latlng:" + originLat + "," + originLng+"|name:"+oName);
        }
        stringBuffer.append("&destination=" + "latlng:" + destinationLat + "," + destinationLng+"|name:"+dName);

        String baidumapurl = stringBuffer.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(BAIDU_PACKAGE);
        intent.setData(Uri.parse(baidumapurl));
        // startActivity throws ActivityNotFoundException when no activity in BAIDU_PACKAGE handles
        // the URI; isBaiduMapInstalled can be checked beforehand.
        context.startActivity(intent);
    }

    /**
     * 打开高德地图导航功能 (此处的经纬度为高德坐标系)
     */
    public static void openAmapRoute(Context context, double oLat, double oLng, String oName, double dLat, double dLng, String dName) {
        oName = Uri.encode(oName);
        dName = Uri.encode(dName);
        StringBuilder stringBuffer = new StringBuilder();
        String mode = "0";
        stringBuffer.append("amapuri://route/plan?sourceApplication=demoapp");
        // Coordinates go through unconverted, and a zero origin latitude again drops sname, slat
        // and slon.
        if (0.0 != oLat) {
            stringBuffer.append("&sname=" + oName);
            stringBuffer.append("&slat=" + oLat);
            stringBuffer.append("&slon=" + oLng);
        }
        stringBuffer.append("&dlat=" + dLat);
        stringBuffer.append("&dlon=" + dLng);
        stringBuffer.append("&dname=" + dName);
        stringBuffer.append("&dev=0");
        stringBuffer.append("&t=" + mode); //| 0 驾车 | 1 公交 | 2 步行 | 3 骑行 | 4 火车 | 5 长途客车 |

        String urlString = stringBuffer.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(AUTONAVI_PACKAGE);
        intent.setData(Uri.parse(urlString));
        // Throws ActivityNotFoundException when no activity in AUTONAVI_PACKAGE handles the URI;
        // isAmapInstalled can be checked beforehand.
        context.startActivity(intent);
    }

    private static void openMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the store page only when some activity resolves the market URI, and otherwise does
        // nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
