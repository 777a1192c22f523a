// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), a video renderer: written from this app's calls.
package com.pili.pldroid.player;

/** Told when playback reaches the end. */
public interface PLOnCompletionListener {
    void onCompletion();
}
