/*
 * Shows the user's feedback records as a paged list with pull-to-refresh and load-more, and opens
 * AddFeedbackActivity from the title-bar button to submit a new one. onCreate sets up the adapter
 * over the shared list field, the refresh and load-more listeners and the button, then calls
 * getData for page 1. getData posts pageno and pagesize. Its callbacks either merge the returned
 * FeedBackBean items into list or step page back, and every one of them stops the refresh and
 * load-more animations. The page field is shared state: the listeners change it before getData
 * runs, and the callbacks read it to choose between replacing and appending.
 */
package com.selraro.iguandian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.MRvBaseViewHolder;
import com.selraro.iguandian.bean.FeedBackBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyGson;
import com.selraro.iguandian.show.ShowBigImage;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//反馈记录页面
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.apl_lv)
    RecyclerView mAplLv;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    private mRvLayoutManager manager;
    private BaseQuickAdapter adpater;
    /**
     * Backing list shared by reference with the adapter; getData changes it in place and then
     * notifies the adapter, so the field is never reassigned.
     */
    private List<FeedBackBean> list = new ArrayList<>();
    /**
     * One-based page number of the latest request; refresh sets it to 1 and load-more raises it.
     */
    private int page = 1;
    /**
     * Items requested per page; load-more ends only when a page comes back with no items, not when
     * it is shorter than this.
     */
    private final int pagesize = 20;
    /**
     * Created on the first successful response and reused afterwards.
     */
    private MyGson mMyGson;

    public static void start(Activity context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_feedback);
        bind();
        setTitleName("反馈记录");
        setRightText("我要反馈", "");
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 100 is matched in onActivityResult, where a RESULT_OK reply closes
                // this page as well.
                AddFeedbackActivity.start(FeedbackActivity.this,100);
            }
        });
        manager = new mRvLayoutManager(FeedbackActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAplLv.setLayoutManager(manager);
        // Fills item_feedback from a FeedBackBean: the content and time, up to three thumbnails,
        // and a reply block that is shown only for replied items.
        adpater = new BaseQuickAdapter<FeedBackBean, MRvBaseViewHolder>(R.layout.item_feedback, list) {
            @Override
            protected void convert(MRvBaseViewHolder holder, FeedBackBean item) {
                holder.setText(R.id.if_title, item.getContent());
                holder.setText(R.id.if_time, "反馈时间：" + item.getCreateTime());
                // With no images the whole thumbnail row is hidden; otherwise each of the first
                // three images fills its slot and later slots are hidden when the list is shorter,
                // e.g. two images fill slots 1 and 2 and hide slot 3.
                if (item.getImgList().size() == 0) {
                    holder.getView(R.id.if_img_lin).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.if_img_lin).setVisibility(View.VISIBLE);
                    if (item.getImgList().size() > 0) {
                        // Image paths pass through MyUrl.getHttpUrl before loading;
                        // DiskCacheStrategy.RESOURCE caches the decoded, resized image rather than
                        // the source data.
                        Glide.with(FeedbackActivity.this).load(MyUrl.getHttpUrl(item.getImgList().get(0))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) holder.getView(R.id.if_img1));
                        holder.getView(R.id.if_img1).setVisibility(View.VISIBLE);
                        if (item.getImgList().size() == 1) {
                            holder.getView(R.id.if_img2).setVisibility(View.GONE);
                            holder.getView(R.id.if_img3).setVisibility(View.GONE);
                        }
                        holder.getView(R.id.if_img1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowBigImage showBigImage = new ShowBigImage();
                                // The third argument is the 1-based position of the tapped
                                // thumbnail, so slots 1, 2 and 3 pass 1, 2 and 3 with the same
                                // full image list.
                                showBigImage.show(FeedbackActivity.this,item.getImgList(),1);
                            }
                        });
                    }
                    if (item.getImgList().size() > 1) {
                        Glide.with(FeedbackActivity.this).load(MyUrl.getHttpUrl(item.getImgList().get(1))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) holder.getView(R.id.if_img2));
                        holder.getView(R.id.if_img2).setVisibility(View.VISIBLE);
                        if (item.getImgList().size() == 2) {
                            holder.getView(R.id.if_img3).setVisibility(View.GONE);
                        }
                        holder.getView(R.id.if_img2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowBigImage showBigImage = new ShowBigImage();
                                showBigImage.show(FeedbackActivity.this,item.getImgList(),2);
                            }
                        });
                    }
                    if (item.getImgList().size() > 2) {
                        Glide.with(FeedbackActivity.this).load(MyUrl.getHttpUrl(item.getImgList().get(2))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) holder.getView(R.id.if_img3));
                        holder.getView(R.id.if_img3).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.if_img3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowBigImage showBigImage = new ShowBigImage();
                            showBigImage.show(FeedbackActivity.this,item.getImgList(),3);
                        }
                    });

                }
                // Replied items get the white label and show the reply time and text; pending
                // items get the blue label and hide the reply block. Both branches set the label,
                // colour and block visibility because rows are reused for other items.
                if (item.isIsReply()) {
                    holder.setText(R.id.if_state, "已回复");
                    holder.setTextColor(R.id.if_state,"#ffffff");
                    holder.getView(R.id.if_state).setBackgroundResource(R.mipmap.ic_label5);
                    holder.getView(R.id.if_kf_lin).setVisibility(View.VISIBLE);
                    holder.setText(R.id.if_kf_time, item.getReplyTime());
                    holder.setText(R.id.if_kf_mes, item.getReplyContent());
                } else {
                    holder.setText(R.id.if_state, "待回复");
                    holder.setTextColor(R.id.if_state,"#3881FF");
                    holder.getView(R.id.if_state).setBackgroundResource(R.mipmap.ic_label6);
                    holder.getView(R.id.if_kf_lin).setVisibility(View.GONE);

                }
            }
        };
        mAplLv.setAdapter(adpater);
        //加载更多
        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A failure steps page back to its previous value in onFile or onErrors.
                page++;
                getData();
            }
        });
//刷新
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With page at 1, onSuccess clears the list and turns load-more back on before
                // adding the first page.
                page = 1;
                getData();
            }
        });
        getData();
    }

    /**
     * Sends the current page and pagesize through the token post helper; the callbacks read page
     * again when the reply arrives to decide between replacing and appending.
     */
    private void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("pageno", page + "");
        map.put("pagesize", pagesize + "");

        MyHttpUtils.doPostToken(FeedbackActivity.this, MyUrl.Url_GetsFeedback13, map, new DataBack() {
            @Override
            public void onSuccess(DataBase bean) {

                if (mMyGson == null) mMyGson = new MyGson();
                // String concatenation turns the data field into text (a null becomes "null"),
                // which is then parsed as a list of FeedBackBean.
                List<FeedBackBean> webBanners = mMyGson.fromJsons(bean.getData() + "", FeedBackBean.class);
                //判断当前是否是刷新
                if (page == 1) {
                    list.clear();
                    mHomepageRefreshLayout.setNoMoreData(false);
                }
                if (webBanners.size() > 0) {
                    list.addAll(webBanners);
                }
                // An empty list after the merge shows the empty-state view and ends load-more. A
                // non-empty list hides that view, and a page that added nothing, such as page 3
                // returning no items after 40 are shown, also ends load-more.
                if (list.size() == 0) {
                    //显示缺省页
                    mIsshowLin.setVisibility(View.VISIBLE);
                    mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {

                    mIsshowLin.setVisibility(View.GONE);
                    //判断是否显示
                    if (mHomepageRefreshLayout.getVisibility() == View.GONE) {
                        mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (webBanners.size() == 0) {
                        //显示没有更多数据
                        mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs whichever branch was taken, so the list view updates and both animations
                // stop.
                if (adpater != null) adpater.notifyDataSetChanged();
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFile(DataBase bean) {
                // On failure the list is left as it is and a load-more page is stepped back.
                if (page > 1) page--;
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onErrors(Call call, Exception e, int i) {
                // Same rollback as onFile: a failed page 3 puts page back to 2, so the next
                // load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) page--;
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started with code 100 from the title-bar button counts; when it reports
        // RESULT_OK this page closes rather than reloading.
        if (requestCode==100&&resultCode==RESULT_OK){
            finish();
        }
    }
}
