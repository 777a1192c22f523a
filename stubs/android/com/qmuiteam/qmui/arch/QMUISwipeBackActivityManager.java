// Stands in for QMUI's arch module class com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager, which
// qmui 2.0.1 does not ship. MyApplication only calls init(Application); it keeps the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private static Application sApplication;

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
        sApplication = application;
    }
}
