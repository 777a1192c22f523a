/*
 * Checks whether three map apps are installed and starts driving navigation in one of them through
 * its URI scheme. Each open method builds a query from the start and destination coordinates and
 * names, and open sends it as a VIEW intent pinned to that app's package. Call the matching
 * isXxxInstalled method first, because startActivity throws ActivityNotFoundException when the
 * package cannot handle the intent.
 */
package com.selraro.iguandian.other;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.selraro.iguandian.app.MyApplication;

/**
 * 调起第三方地图导航（百度、高德、腾讯）。起点坐标为 0 时从当前位置出发，坐标为 GCJ-02。
 */
public class MapUtil {
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String GAODE = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(TENCENT);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false.
     * MyApplication.getInstance() supplies the PackageManager, so callers need no Context.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String uri = "baidumap://map/direction?";
        if (slat != 0) {
            // Uri.encode keeps a name holding "|", "&" or spaces from splitting the query or the
            // name|latlng pair.
            uri += "origin=name:" + Uri.encode(sname) + "|latlng:" + slat + "," + slon + "&";
        }
        uri += "destination=name:" + Uri.encode(dname) + "|latlng:" + dlat + "," + dlon + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        open(context, uri, BAIDU);
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName();
        if (slat != 0) {
            uri += "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname);
        }
        uri += "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0";
        open(context, uri, GAODE);
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String uri = "qqmap://map/routeplan?type=drive";
        if (slat != 0) {
            uri += "&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slon;
        }
        uri += "&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlon + "&referer=" + context.getPackageName();
        open(context, uri, TENCENT);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage sends the URI only to that app instead of offering a chooser.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start it.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
