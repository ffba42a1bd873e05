package com.fensavo.app.freemen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a place or the app's store page to another app.
 */
public class IntentUtils {

    /**
     * Opens a map app at the place, marked with the address; a toast when no map app is installed.
     */
    public static void goMap(Context context, String lat, String lng, String address) {
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(address) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "未检测到地图应用");
        }
    }

    /**
     * Opens this app's page in an app market, to rate it; a toast when no market is installed.
     */
    public static void goAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "未检测到应用市场");
        }
    }
}
