/*
 * Downloads an update APK with the Aria library and opens the system installer when the download
 * is done. A static flag links the calls. download sets it, so a second request is ignored while
 * one is running. downloadOver and downloadOk clear it, and the caller invokes them when the task
 * stops or completes. The flag lives only in memory, so it resets with the process.
 */
package com.selraro.iguandian.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.arialyy.aria.core.Aria;

import java.io.File;

/**
 * 用 Aria 下载新版本 APK 并安装
 */
public class AriaDownload {
    private static boolean isDownload = false;

    /** 开始下载，已在下载时不重复 */
    public static void download(Activity activity, String url, int versionCode, String versionName) {
        if (isDownload) return;
        File dir = activity.getExternalFilesDir(null);
        // Falls back to the internal cache when external storage is unavailable. The file name
        // includes version name and code, so each release gets its own file.
        if (dir == null) dir = activity.getCacheDir();
        File file = new File(dir, "iguandian_" + versionName + "_" + versionCode + ".apk");
        // A file left from an earlier attempt is removed first. ignoreFilePathOccupy lets Aria
        // reuse a path it already knows.
        if (file.exists()) file.delete();
        L.e("下载APK：" + url + " → " + file.getPath());
        Aria.download(activity).load(url).setFilePath(file.getPath()).ignoreFilePathOccupy().create();
        // Set after create(), so an exception from Aria leaves the flag false and allows another
        // try.
        isDownload = true;
    }

    public static boolean isDownload() {
        return isDownload;
    }

    /** 下载停止、失败或取消 */
    public static void downloadOver() {
        isDownload = false;
    }

    /** 下载完成，打开安装 */
    public static void downloadOk(Activity activity, String filePath) {
        // Cleared first, so a new download can start even if opening the installer throws.
        isDownload = false;
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.selraro.iguandian.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
