// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), a video renderer: written from this app's calls.
package com.pili.pldroid.player;

import android.view.View;

/** A playback control bar that a video view drives. */
public interface IMediaController {

    /** What the controller controls. */
    interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();

        /** Position and length in ms. */
        long getCurrentPosition();

        long getDuration();
    }

    void setMediaPlayer(MediaPlayerControl player);

    /** The view the bar is shown over. */
    void setAnchorView(View view);

    void show();

    void hide();

    boolean isShowing();
}
