/*
 * Holds the external storage root path and a player cache directory under it, both fixed when the
 * class loads.
 */
package com.selraro.iguandian.ui.canuse;

import android.os.Environment;

public class Config {
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";
}
