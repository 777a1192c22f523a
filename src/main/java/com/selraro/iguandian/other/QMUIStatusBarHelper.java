/*
 * Passes status bar calls on to com.qmuiteam.qmui.util.QMUIStatusBarHelper, so callers import only
 * this class.
 */
package com.selraro.iguandian.other;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * 沉浸式状态栏（基于 QMUI 的同名工具）
 */
public class QMUIStatusBarHelper {

    /** 状态栏黑色字体 */
    public static void setStatusBarLightMode(Activity activity) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    /** 状态栏透明，内容延伸到状态栏下；返回是否生效 */
    public static boolean translucent(Activity activity) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(activity);
        // The result reflects only the API level, KITKAT or later, and not whether the library
        // call actually changed the window.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static int getStatusbarHeight(Context context) {
        return com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(context);
    }
}
