/*
 * Measures and clears the app's image storage, which is the Glide disk cache plus the uri_camear
 * folder on external storage. getImgFolderSize sums both trees recursively and labels the total.
 * delete clears Glide's memory cache, then its disk cache, then the folder.
 */
package com.selraro.iguandian.other;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.selraro.iguandian.http.User;

import java.io.File;

/**
 * 图片目录与图片缓存
 */
public class SpName {
    /** 拍照、签字图片的目录（外部存储下，FileProvider 可访问） */
    public static String uri_camear = Environment.getExternalStorageDirectory().getPath() + "/iguandian/images/";

    /** 图片缓存大小，如 "1.2MB" */
    public static String getImgFolderSize(Context context) {
        // Bytes become KB first. For example, 1,258,291 bytes gives 1228.8 KB, which is not under
        // 1024, so it is divided again to about 1.2 and labelled MB.
        double kb = (size(Glide.getPhotoCacheDir(context)) + size(new File(uri_camear))) / 1024.0;
        if (kb < 1024) return User.formatDouble(kb) + "KB";
        if (kb < 1024 * 1024) return User.formatDouble(kb / 1024) + "MB";
        return User.formatDouble(kb / 1024 / 1024) + "GB";
    }

    /** 清除图片缓存：Glide 磁盘缓存与图片目录 */
    public static void delete(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        // Glide 只允许在子线程清磁盘缓存；等它结束，调用方随后读到的大小才是清除后的
        Thread thread = new Thread(glide::clearDiskCache);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        deleteFile(new File(uri_camear));
    }

    private static long size(File file) {
        // A null or missing file counts as 0. listFiles returns null for an unreadable directory,
        // which then adds nothing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += size(f);
        }
        return size;
    }

    /**
     * Children are removed before their directory because File.delete fails on a non-empty
     * directory. The uri_camear folder itself is deleted as well.
     */
    private static void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) deleteFile(f);
        }
        file.delete();
    }
}
