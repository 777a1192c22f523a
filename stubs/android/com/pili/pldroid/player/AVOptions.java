// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), a video renderer: written from this app's calls.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** Player options by name (e.g. "timeout", "live-streaming"), kept for the video view. */
public class AVOptions {
    private final Map<String, Integer> mOptions = new HashMap<>();

    public void setInteger(String key, int value) {
        mOptions.put(key, value);
    }
}
