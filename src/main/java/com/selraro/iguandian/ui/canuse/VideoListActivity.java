/*
 * Shows monitoring groups and their camera devices as a list of collapsible grids, and opens a
 * device's video screen when one is tapped. onCreate binds the views and sizes the top spacer to
 * the status bar when the bar is made transparent. It then builds a vertical RecyclerView whose
 * adapter reads the list field and calls getData(). getData() posts to the monitor list endpoint,
 * refills that same list in place, refreshes the adapter and switches an empty-state panel on or
 * off.
 */
package com.selraro.iguandian.ui.canuse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.List.BaseAdapters;
import com.selraro.iguandian.base.List.BaseViewHolder;
import com.selraro.iguandian.base.MRvBaseViewHolder;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.VideoListBean;
import com.selraro.iguandian.bean.VideoMesBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.widget.GridViews;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//监控视频 监控设备列表
public class VideoListActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and rewritten on each onCreate; it keeps the last
     * status bar height in pixels and stays 0 while the bar has never been made transparent here.
     */
    public static int H = 0;
    /**
     * Result of the last transparency call, also static; only when it is true is the spacer
     * resized and dark status bar mode set.
     */
    public static boolean isMainTop = false;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.apl_lv)
    RecyclerView mAplLv;
    @BindView(R.id.isshow_lin_text)
    TextView mIsshowLinText;

    /**
     * The single list instance given to the adapter; it must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<VideoListBean> list = new ArrayList<>();
    private BaseQuickAdapter adpater;

    /**
     * Launches the screen with no extras, since it loads everything itself in onCreate.
     */
    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, VideoListActivity.class);
        mActivity.startActivity(intent);
    }

    private mRvLayoutManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Binding must follow setContentView, because the lookups search the window's decor view
        // and would find none of the ids before the layout is set.
        ButterKnife.bind(this);
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {//加上状态栏的高度。
            H = StatusBarUtil.getStatusBarHeight(VideoListActivity.this);//状态栏高度
            StatusBarUtil.setDarkMode(VideoListActivity.this);
            // The spacer gets exactly the status bar height so the title bar sits just below the
            // transparent status bar instead of being drawn under it.
            ViewGroup.LayoutParams layoutParams = mAarTopView.getLayoutParams();
            layoutParams.height = H;
            mAarTopView.setLayoutParams(layoutParams);
        }
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        manager = new mRvLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAplLv.setLayoutManager(manager);
        // Each row is one group: its name as a header with a grid of that group's devices beneath
        // it.
        adpater = new BaseQuickAdapter<VideoListBean, MRvBaseViewHolder>(R.layout.item_video_list, list) {
            @Override
            protected void convert(MRvBaseViewHolder helper, VideoListBean item) {
                helper.setText(R.id.ivl_title, item.getText());//名称
                GridViews gv3 = helper.getView(R.id.ivl_gvs);
                // A new grid adapter is built from item.getChilds() on every bind, so a recycled
                // row never shows the previous item's devices.
                BaseAdapters<VideoListBean.ChildsBean> badpter = new BaseAdapters<VideoListBean.ChildsBean>(VideoListActivity.this, item.getChilds(), R.layout.item_video_list_gv) {
                    @Override
                    public void convert(BaseViewHolder holder, VideoListBean.ChildsBean child, int position) {
                        holder.setText(R.id.ivlg_title, child.getText());//监控设备名称
                        View lin = holder.getView(R.id.ivlg_lin);
                        lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener captures the child of this bind, so each cell opens
                                // the video screen with its own device id.
                                VideoMesActivity.start(VideoListActivity.this, child.getId());
                            }
                        });
                    }
                };
                gv3.setAdapter(badpter);
                // The recycled row may still be collapsed from another item, so each bind starts
                // expanded with the up arrow.
                gv3.setVisibility(View.VISIBLE);
                TextView title = helper.getView(R.id.ivl_title);
                // setCompoundDrawables draws each drawable at its current bounds, so the bounds
                // are set to the intrinsic size first; otherwise the icons would have zero size
                // and not appear.
                Drawable titleLeft = getResources().getDrawable(R.mipmap.ic_company);
                titleLeft.setBounds(0, 0, titleLeft.getMinimumWidth(), titleLeft.getMinimumHeight());
                Drawable titleRight = getResources().getDrawable(R.mipmap.ic_up_1);
                titleRight.setBounds(0, 0, titleRight.getMinimumWidth(), titleRight.getMinimumHeight());
                title.setCompoundDrawables(titleLeft, null, titleRight, null);
                // The listener is replaced on every bind so it toggles this row's own grid; the
                // collapsed state lives only on the row's views and is not kept per item.
                helper.getView(R.id.ivl_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView view = helper.getView(R.id.ivl_title);
                        Drawable left = getResources().getDrawable(R.mipmap.ic_company);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        // Example: a visible grid becomes GONE and the arrow turns to ic_down_1,
                        // and a second tap restores VISIBLE and ic_up_1. The company icon is
                        // passed again each time because this call sets the left and right
                        // drawables together.
                        if (gv3.getVisibility() == View.VISIBLE) {
                            gv3.setVisibility(View.GONE);
                            Drawable right = getResources().getDrawable(R.mipmap.ic_down_1);
                            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                            view.setCompoundDrawables(left, null, right, null);
                        } else {
                            gv3.setVisibility(View.VISIBLE);
                            Drawable right = getResources().getDrawable(R.mipmap.ic_up_1);
                            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                            view.setCompoundDrawables(left, null, right, null);
                        }
                    }
                });
            }
        };
        mAplLv.setAdapter(adpater);
        getData();
    }

    //获取视频的地址。
    private void openVideoGetUrl(String id) {
        qmuishow("正在获取地址");
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        MyHttpUtils.doPostToken(VideoListActivity.this, MyUrl.Url_GetPlayUrlVideoMonitor, params, new DataBack() {
            @Override
            public void onSuccess(DataBase db) {
                VideoMesBean b = getMyGson().fromJson(db.getData() + "", VideoMesBean.class);
                String url = b.getLiveUrl().getRtmpHd();//清晰时候的地址
                VideoMesActivity.startUrl(VideoListActivity.this, url);
                qmuidismiss();
            }

            @Override
            public void onFile(DataBase db) {
                qmuidismiss();
                show(db.getErrormsg(), 2, mAarTopView);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2, mAarTopView);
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

    //获取数据
    private void getData() {
        // The dialog opened here is closed by every callback below, including the proxy hook, so
        // no exit path leaves it on screen.
        qmuishow("正在获取数据");
        HashMap<String, String> params = new HashMap<>();
        MyHttpUtils.doPostToken(VideoListActivity.this, MyUrl.Url_GetMonitorVideoMonitor, params, new DataBack() {
            @Override
            public void onSuccess(DataBase db) {
                // The empty-state text is reset first because an earlier failure may have replaced
                // it with an error message.
                mIsshowLinText.setText("暂无监控信息");
                list.clear();
                // The data field is turned into a string and parsed as a JSON array of groups; the
                // old items are removed first so a refresh doesn't duplicate them.
                list.addAll(getMyGson().fromJsons(db.getData() + "", VideoListBean.class));
                if (list != null && list.size() != 0) {//有数据
                    // When groups are present the empty-state panel is hidden; an empty array
                    // shows it with the text set above.
                    mIsshowLin.setVisibility(View.GONE);
                } else {//显示没有数据
                    mIsshowLin.setVisibility(View.VISIBLE);
                }
                adpater.notifyDataSetChanged();
                qmuidismiss();
            }

            @Override
            public void onFile(DataBase db) {
                qmuidismiss();
                // On a failure reply the panel shows the server's error message, while the list
                // keeps whatever it held before.
                mIsshowLin.setVisibility(View.VISIBLE);
                mIsshowLinText.setText(db.getErrormsg() + "");
                show(db.getErrormsg(), 2, mAarTopView);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // A network error only closes the dialog and shows a message; the list and the
                // empty-state panel keep their previous state.
                qmuidismiss();
                show("网络异常", 2, mAarTopView);
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                // This hook only closes the dialog, so a request stopped by the Wi-Fi proxy check
                // doesn't leave it on screen.
                qmuidismiss();
            }
        });
    }
}
