/*
 * Shows a full-screen video stream in a PLVideoView, taking its source either from a URL passed in
 * the launching Intent or from a play URL fetched from the server for an id. Callers open it
 * through start (id path) or startUrl (URL path). onCreate reads the "isId" extra to pick the
 * branch, and both branches end in initLiveConfig, which configures the player, sets the path and
 * attaches a MediaController. A tap on the overlay button reveals a return bar that hides itself
 * after five seconds, and the lifecycle callbacks resume, pause and stop the player.
 */
package com.selraro.iguandian.ui.canuse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.bean.VideoMesBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class VideoMesActivity extends BaseActivity {

    @BindView(R.id.PLVideoView)
    PLVideoView mVideoView;
    @BindView(R.id.avm_bg_Lin)
    LinearLayout mAvmBgLin;
    @BindView(R.id.avm_btn)
    View mAvmBtn;
    @BindView(R.id.avm_return)
    ImageView mAvmReturn;
    @BindView(R.id.avm_return_lin)
    LinearLayout mAvmReturnLin;
    /**
     * Initialised to true and read by initLiveConfig and the completion listener; when true the
     * player is configured as a live stream and no start position is applied.
     */
    private boolean mIsLiveStreaming = true;
    /**
     * Created only in initLiveConfig, so it stays null until a path is configured; in id mode that
     * waits for the server reply.
     */
    private MediaController mMediaController;

    /**
     * Opens the screen in id mode: "isId" set to true makes onCreate fetch the play URL for this
     * id.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, VideoMesActivity.class);
        intent.putExtra("isId", true);
        intent.putExtra("Id", id);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in URL mode: playback is configured directly from the given url, with no
     * network request.
     */
    public static void startUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoMesActivity.class);
        intent.putExtra("isId", false);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * On completion of non-live playback, asks the controller to refresh its progress display.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is requested before setContentView so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_mes);
        // Binding must follow setContentView, since it looks the views up in the inflated layout;
        // the fields are null until then.
        ButterKnife.bind(this);
        // Defaults to id mode when the flag is absent; getExtras() is used directly, so the
        // activity expects to be started through start or startUrl.
        boolean isId = getIntent().getExtras().getBoolean("isId", true);
        if (isId) {
            Id = getIntent().getExtras().getString("Id", "");
            getData();
        } else {
            VideoUrl = getIntent().getExtras().getString("url", "");
            initLiveConfig(VideoUrl);
        }
        mAvmReturnLin. setVisibility(View.GONE);
        mAvmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap while the bar is hidden shows it and schedules the five-second hide;
                // taps while it is visible do nothing.
                if (mAvmReturnLin.getVisibility() != View.VISIBLE) {
                    mAvmReturnLin.setVisibility(View.VISIBLE);
                    mAvmBtn.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The field is checked because the delayed runnable can run after the
                            // bindings are cleared; a bar that is already hidden is left alone.
                            if (mAvmReturnLin != null) {
                                if (mAvmReturnLin.getVisibility() == View.VISIBLE) {
                                    mAvmReturnLin.setVisibility(View.GONE);
                                } else {
                                    return;
                                }
                            }
                        }
                    }, 5000);
                }
            }
        });
        mAvmReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The controller's popup is dismissed before going to the background; the null check
        // covers id mode before the server reply has arrived.
        if (mMediaController != null) {
            mMediaController.getWindow().dismiss();
        }
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }

    }

    /**
     * Needs the bound views mVideoView and mAvmBgLin; it is reached from onCreate for a URL and
     * from getData's success callback for an id.
     */
    public void initLiveConfig(String path) {
        // One layout serves as both buffering indicator and cover, so it shows while the stream
        // loads.
        mVideoView.setBufferingIndicator(mAvmBgLin);
        mVideoView.setCoverView(mAvmBgLin);
        AVOptions options = new AVOptions();

        // the unit of timeout is ms
        options.setInteger("timeout", 30 * 1000);
        options.setInteger("mediacodec", 2);

        // Writes 1 while mIsLiveStreaming is true; only when it is false does the block below read
        // "start-pos" and multiply it by 1000, e.g. 12 becomes 12000.
        options.setInteger("live-streaming", mIsLiveStreaming ? 1 : 0);
        int logLevel = 0;

        options.setInteger("log-level", logLevel);

        if (!mIsLiveStreaming) {
            int startPos = getIntent().getIntExtra("start-pos", 0);
            options.setInteger("start-position", startPos * 1000);
        }

        mVideoView.setAVOptions(options);
        mVideoView.setVideoPath(path);
        mVideoView.setLooping(false);
        mVideoView.setOnCompletionListener(mOnCompletionListener);

        // Each call builds a new controller; the speed listener is set before the controller is
        // attached to the view.
        mMediaController = new MediaController(this, false, false);
        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        mVideoView.setMediaController(mMediaController);
    }

    /**
     * Maps the controller's three speed buttons to setPlaySpeed, each passing its own fixed
     * constant.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(0x10001);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(0x20001);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(0x10002);
        }
    };


    /**
     * Id sent to the server by getData; it is empty when the extra is missing.
     */
    private String Id = "";
    /**
     * Posts the id through MyHttpUtils.doPostToken with a loading dialog showing; on success the
     * data is parsed into VideoMesBean and its RTMP HD URL is passed to initLiveConfig, while
     * failure replies and network errors close the dialog and show a message anchored on mAvmBtn.
     */
    private void getData() {
        qmuishow("正在获取地址");
        Map<String, String> map = new HashMap<>();
        map.put("id", Id);
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetPlayUrlVideoMonitor, map, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                // Prefixing an empty string turns the data into its string form before Gson parses
                // it.
                mBean = getMyGson().fromJson("" + dataBase.getData(), VideoMesBean.class);
                VideoUrl = mBean.getLiveUrl().getRtmpHd();
                initLiveConfig(VideoUrl);
                // The dialog closes only after the player has been configured.
                qmuidismiss();
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                show(dataBase.getErrormsg(), 2, mAvmBtn);
            }

            @Override
            public void onErrors(Call call, Exception e, int response) {
                qmuidismiss();
                show("网络异常", 2, mAvmBtn);
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }

    /**
     * Playback address from either the url extra or the server reply, passed on to initLiveConfig.
     */
    private String VideoUrl = "";
    private VideoMesBean mBean;


}
