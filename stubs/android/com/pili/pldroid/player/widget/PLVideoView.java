// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), a video renderer: written from this app's calls.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;

/**
 * The video view. The real one decodes and renders the stream natively; this stand-in for that
 * device/renderer plays nothing: it keeps the path, options and play state, stays black, hides
 * the cover and buffering views once it plays, and shows or hides the media controller on a tap.
 */
public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private String mVideoPath;
    private AVOptions mAVOptions;
    private boolean mLooping;
    private int mPlaySpeed = 0x10001;
    private boolean mPlaying;
    private boolean mStartPending;
    private View mBufferingIndicator;
    private View mCoverView;
    private IMediaController mMediaController;
    private PLOnCompletionListener mOnCompletionListener;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void setCoverView(View view) {
        mCoverView = view;
    }

    public void setAVOptions(AVOptions options) {
        mAVOptions = options;
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        if (mStartPending) start();
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setMediaController(IMediaController controller) {
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    /** Speed as numerator (high 16 bits) over denominator (low 16 bits): 0x20001 is 2x. */
    public void setPlaySpeed(int speed) {
        mPlaySpeed = speed;
    }

    public int getPlaySpeed() {
        return mPlaySpeed;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public PLOnCompletionListener getOnCompletionListener() {
        return mOnCompletionListener;
    }

    /** Plays now if a path is set, else once one is; the first frame hides the cover and buffering views. */
    @Override
    public void start() {
        mPlaying = mVideoPath != null && mVideoPath.length() > 0;
        mStartPending = !mPlaying;
        if (!mPlaying) return;
        if (mCoverView != null) mCoverView.setVisibility(GONE);
        if (mBufferingIndicator != null) mBufferingIndicator.setVisibility(GONE);
    }

    @Override
    public void pause() {
        mPlaying = false;
        mStartPending = false;
    }

    public void stopPlayback() {
        mPlaying = false;
        mStartPending = false;
        if (mMediaController != null) mMediaController.hide();
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMediaController == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mMediaController.isShowing()) mMediaController.hide();
            else mMediaController.show();
        }
        return true;
    }
}
