/*
 * Player control strip for the PLDroid IMediaController, shown in a full-width PopupWindow. The
 * player supplies setMediaPlayer and setAnchorView, then calls show and hide. The play button and
 * refreshProgress do nothing until a player is set. Progress is refreshed only on show, on a play
 * click, or when the caller calls refreshProgress. Speed buttons only recolor and forward to
 * OnClickSpeedAdjustListener, which is left to change the rate.
 */
package com.selraro.iguandian.ui.canuse;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;
import com.selraro.iguandian.R;

import java.util.Locale;

/**
 * 视频播放控制条：播放/暂停、进度、倍速（0.5x / 1x / 2x），显示在视频下方的 PopupWindow 里。
 * 控制条没有快进/快退按钮，useFastForward 不起作用；disableProgressBar 为 true 时隐藏进度条。
 */
public class MediaController implements IMediaController {

    /**
     * Callbacks for the three speed buttons; what rate each one means is up to the implementer.
     */
    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }

    private final PopupWindow mWindow;
    private final TextView mPlay;
    private final TextView mTime;
    private final ProgressBar mProgress;
    /**
     * Index 0 is slower, 1 normal and 2 faster; the speed click handler compares the clicked view
     * against these positions.
     */
    private final TextView[] mSpeeds;
    private MediaPlayerControl mPlayer;
    private View mAnchor;
    private OnClickSpeedAdjustListener mOnClickSpeedAdjustListener;

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        // Inflated with a null parent because a PopupWindow, not a view tree, hosts the root.
        View root = LayoutInflater.from(context).inflate(R.layout.media_controller, null);
        mPlay = root.findViewById(R.id.mc_play);
        mTime = root.findViewById(R.id.mc_time);
        mProgress = root.findViewById(R.id.mc_progress);
        mProgress.setVisibility(disableProgressBar ? View.GONE : View.VISIBLE);
        mSpeeds = new TextView[]{root.findViewById(R.id.mc_slower), root.findViewById(R.id.mc_normal),
                root.findViewById(R.id.mc_faster)};
        mWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) return;
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                // Refreshing after the toggle updates the label, time and bar from the player's
                // new state without waiting for show.
                refreshProgress();
            }
        });
        View.OnClickListener speed = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TextView t : mSpeeds) {
                    // The clicked button turns the accent color and the others turn white, even
                    // when no listener is set.
                    t.setTextColor(t == v ? Color.parseColor("#3781FF") : Color.WHITE);
                }
                if (mOnClickSpeedAdjustListener == null) return;
                if (v == mSpeeds[0]) {
                    mOnClickSpeedAdjustListener.onClickSlower();
                } else if (v == mSpeeds[1]) {
                    mOnClickSpeedAdjustListener.onClickNormal();
                } else {
                    mOnClickSpeedAdjustListener.onClickFaster();
                }
            }
        };
        for (TextView t : mSpeeds) {
            t.setOnClickListener(speed);
        }
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        mOnClickSpeedAdjustListener = listener;
    }

    public PopupWindow getWindow() {
        return mWindow;
    }

    /** 按播放器当前状态刷新播放按钮、时间和进度 */
    public void refreshProgress() {
        if (mPlayer == null) return;
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        mPlay.setText(mPlayer.isPlaying() ? "暂停" : "播放");
        mTime.setText(time(position) + "/" + time(duration));
        // Progress is the position in thousandths of the duration: 30,000 ms of 120,000 ms gives
        // 250. A duration of 0 or less shows 0 and avoids dividing by zero.
        mProgress.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
    }

    private static String time(long ms) {
        // Minutes are not wrapped into hours, so 3,725,000 ms is 3725 s and shows as "62:05".
        long s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
    }

    @Override
    public void setAnchorView(View view) {
        mAnchor = view;
    }

    @Override
    public void show() {
        // Skipped when there is no anchor, when the anchor is not yet attached (showAtLocation
        // needs its window token), or when the strip is already visible.
        if (mAnchor == null || mAnchor.getWindowToken() == null || mWindow.isShowing()) return;
        refreshProgress();
        // Gravity.BOTTOM with zero offsets puts the strip at the bottom of the anchor's window,
        // not directly under the anchor view.
        mWindow.showAtLocation(mAnchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void hide() {
        mWindow.dismiss();
    }

    @Override
    public boolean isShowing() {
        return mWindow.isShowing();
    }
}
