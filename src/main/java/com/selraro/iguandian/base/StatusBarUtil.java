/*
 * Adjusts the status bar of an activity's window: it can make the bar transparent with content
 * drawn under it, read the bar's height, and switch the bar's icon colour. The transparent mode
 * uses getStatusBarHeight to push a chosen view down. setDarkMode and setLightMode toggle one
 * system UI flag and do nothing below Android 6.0.
 */
package com.selraro.iguandian.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明、高度、字体颜色
 */
public class StatusBarUtil {

    /**
     * 状态栏透明，页面内容画到状态栏下面；needOffsetView 不为空时下移状态栏高度。
     * 返回是否生效（生效时调用方自己留出状态栏高度）。
     */
    public static boolean setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        // Below API 19 there is no translucent status bar. Nothing changes, and false tells the
        // caller not to add its own offset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        Window window = activity.getWindow();
        // From API 21 the window draws the bar background itself, so the translucent flag is
        // cleared and the colour set to transparent. The two layout flags let content extend under
        // the bar with stable insets. API 19 and 20 only offer the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            // ORs into the existing flags so earlier settings, such as the light status bar bit,
            // stay in place.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (needOffsetView != null) {
            // The view's layout params must be MarginLayoutParams, or the cast throws. The height
            // is added to the margin rather than replacing it, so calling this twice on the same
            // view shifts it down twice.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
        return true;
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the framework's own dimension by name. Returns 0 when the resource is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 深色背景：状态栏白色字体 */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    /** 浅色背景：状态栏黑色字体 */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Example: flags 0 with light true get SYSTEM_UI_FLAG_LIGHT_STATUS_BAR set, which
            // gives dark icons. With light false only that bit is cleared, and all other bits are
            // kept.
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
