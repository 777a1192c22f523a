/*
 * Checks whether the app may post notifications and reports the answer through a two-method
 * callback, and gotoSet opens the system screen where the user can turn them on. Android 8.0 and
 * later get the per-app notification page; older versions get the app details page. The two
 * methods share no state and can be called in any order.
 */
package com.selraro.iguandian.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 消息通知权限
 */
public class NotificationUtil {

    /** 通知已开启 → onTrue，未开启 → onFalse */
    public static void OpenNotificationSetting(Activity activity, OnNextLitener listener) {
        // areNotificationsEnabled reflects the user's app-level switch. Exactly one of the two
        // callbacks runs, on the calling thread, before this method returns.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            listener.onTrue();
        } else {
            listener.onFalse();
        }
    }

    /** 打开本应用的通知设置 */
    public static void gotoSet(Activity activity) {
        Intent intent;
        // The per-app notification settings action only exists from API 26. Older versions fall
        // back to the general app details screen, identified by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public interface OnNextLitener {
        void onTrue();

        void onFalse();
    }
}
