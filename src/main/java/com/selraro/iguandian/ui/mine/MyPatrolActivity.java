/*
 * Shows the user's personal patrol records as a paged list with pull-to-refresh, load-more,
 * keyword search and three filter selections. Each trigger first sets the shared page counter and
 * then calls getData. Load-more advances the counter. Search, Enter in the field, a filter choice,
 * pull-down and certain event-bus codes reset it to 1. getData builds the request from the stored
 * tenant, the filters and the keyword. The reply replaces the list on page 1 or appends to it
 * otherwise. The adapter draws each record and opens its detail screen on tap.
 */
package com.selraro.iguandian.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.BaseQuickAdapter;
import com.selraro.iguandian.base.BaseViewHolder;
import com.selraro.iguandian.bean.PatroListBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowPatrolGetSearchData;
import com.selraro.iguandian.ui.patrol.PatrolMesActivity;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的巡视
 */
public class MyPatrolActivity extends BaseActivity {
    @BindView(R.id.fa_top_view)
    View mFaTopView;
    @BindView(R.id.business_cedit)
    ClearEditTextAuto mBusinessCedit;
    @BindView(R.id.fe_title_lin1)
    LinearLayout mFeTitleLin1;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.business_recyclerview)
    RecyclerView mBusinessRecyclerview;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.search_img)
    ImageView mSearchImg;

    /**
     * Filter dialog, built on the first tap of the search icon and reused afterwards, so its
     * callbacks are attached only once.
     */
    private ShowPatrolGetSearchData mSearchData;
    private mRvLayoutManager manager;
    private BaseQuickAdapter adpater;

    /**
     * Re-read from preferences on each getData call; only its id goes into the request.
     */
    private TenantBean.ChildsBean cTenantBean;
    /**
     * Filter selections, sent as PtrolNature, datetype and orderType; -1 means that parameter is
     * left out of the request.
     */
    private int tag1 = -1;//性质
    private int tag2 = -1;
    private int tag3 = -1;//订单类型


    /**
     * 1-based page for the next request: load-more increments it, the other triggers reset it to
     * 1, and a failed load-more steps it back.
     */
    private int page = 1;
    private final int pagesize=20;
    /**
     * Rows shown by the adapter; getData clears it on page 1, appends later pages, then calls
     * notifyDataSetChanged.
     */
    private List<PatroListBean> list = new ArrayList<>();
    /**
     * Passes no extras, so every filter, the page and the list start from the defaults above.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,MyPatrolActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化
        setContent(R.layout.activity_my_patrol);
        setTitleName("我的巡视");
        bind();
        // Registered here and unregistered in onDestroy, so onEventMainThread can reload the list
        // only while the screen exists.
        EventBus.getDefault().register(this);

        mSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchData == null) {
                    mSearchData = new ShowPatrolGetSearchData();
                    mSearchData.setOnClick(new ShowPatrolGetSearchData.addClickEvents() {
                        @Override
                        public void List1(int postiong) {
                            // Each filter callback stores the chosen position and reloads from
                            // page 1, since pages fetched under the old filter no longer match.
                            tag1 = postiong;
                            page = 1;
                            getData();

                        }

                        @Override
                        public void List2(int postiong) {
                            tag2 = postiong;
                            page = 1;
                            getData();

                        }

                        @Override
                        public void List3(int postiong) {

                            tag3 = postiong;
                            page = 1;
                            getData();
                        }
                    });
                }
                // Current selections are passed on every show so the dialog can reflect them.
                mSearchData.show(MyPatrolActivity.this, tag1, tag2, tag3);
            }
        });

        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER and 1 is KeyEvent.ACTION_UP, so one Enter press
                // runs the search once, on release, not on both down and up.
                if (keyCode == 66 && event.getAction() ==1) {
                    page = 1;
                    getData();
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the key unconsumed, so the field still handles it as
                // usual.
                return false;
            }
        });

        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 搜索
                page = 1;
                getData();
                // The focused view or its window token may be absent, so the keyboard is hidden
                // only when both exist.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // RecyclerView
        manager = new mRvLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mBusinessRecyclerview.setLayoutManager(manager);

        adpater=new BaseQuickAdapter<PatroListBean, BaseViewHolder>(R.layout.item_repair,list) {

            @Override
            protected void convert(BaseViewHolder helper, PatroListBean item, int position) {
                // Only the first row shows the top spacer; the else branch is needed because
                // holders are recycled and may still show it.
                if(position==0){
                    helper.getView(R.id.if_top_view).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.if_top_view).setVisibility(View.GONE);
                }
                // Nature 1 and 2 get fixed labels and colours; any other value shows the server's
                // text in a third colour, and the label is hidden when that text is empty.
                if (item.getPatrolNature() == 1) {
                    helper.getView(R.id.ir_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ir_type, "定期");
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ffc21c_2d5);
                } else if (item.getPatrolNature()==2) {
                    helper.getView(R.id.ir_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ir_type, "临时");
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ff802e_2d5);
                } else {
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_eb5223_2d5);
                    helper.setText(R.id.ir_type, item.getPatrolNatureText());
                    if(item.getPatrolNatureText().length()==0){
                        helper.getView(R.id.ir_type).setVisibility(View.GONE);
                    }else{
                        helper.getView(R.id.ir_type).setVisibility(View.VISIBLE);
                    }
                }
                helper.setText(R.id.ia_title, item.getPatrolScope());
                helper.setText(R.id.ir_state, item.getStateText());

                helper.setText(R.id.ir_name, item.getTenantName());
                helper.setText(R.id.ir_time, item.getPatrolTime());
                helper.setText(R.id.ir_code, item.getNo());

                // The row layout's two action buttons stay hidden in this list.
                helper.getView(R.id.ir_btn1).setVisibility(View.GONE);
                helper.getView(R.id.ir_btn2).setVisibility(View.GONE);


                helper.getView(R.id.ia_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看巡视详情
                        PatrolMesActivity.start(MyPatrolActivity.this,item.getId());
                    }
                });
            }
      };

      mBusinessRecyclerview.setAdapter(adpater);

        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On failure the callbacks step page back, so the next load-more asks for the same
                // page again.
                page++;
                getData();
            }
        });

        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getData();
            }
        });

        // First load runs once the views, adapter and listeners are in place.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();

        //判断是否选择商户
        String SelTenantBean = "" + Sp.getParam(this, "SP_TENANT_STR_DATA", "");
        if (SelTenantBean != null && SelTenantBean.length() > 0) {
            cTenantBean = getMyGson().fromJson(SelTenantBean, TenantBean.ChildsBean.class);
            map.put("tenantId", cTenantBean.getId());
        }

        map.put("PageNo", ""+page);
        // Captures the page this request was made for, so the callbacks can tell whether a later
        // trigger has changed page in the meantime.
        final int reqPage = page;
        map.put("PageSize", "20");

        if (tag1 != -1) {
            map.put("PtrolNature", tag1+"");
        }
        if (tag2 != -1) {
            map.put("datetype", tag2+"");
        }
        if (tag3 != -1) {
            map.put("orderType", tag3+"");
        }

        map.put("KeyWord", mBusinessCedit.getText().toString().trim());
        map.put("IsPersonal", "true");//是否是个人的

        MyHttpUtils.doPostToken(this, MyUrl.Url_GetsPatrolJob, map, new DataBack() {
            @Override
            public void onSuccess(DataBase entry) {
                // Drops replies that are no longer current. Example: load-more sets page to 3,
                // then a pull-down resets it to 1 before the reply arrives; the page-3 reply sees
                // 3 != 1 and cannot append to the refreshed list.
                if (reqPage != page) {
                    return;
                }

                List<PatroListBean> temp = getMyGson().fromJsons("" + entry.getData(), PatroListBean.class);
                // Page 1 replaces the list and turns load-more back on, since an earlier end of
                // data may have switched it off.
                if(page==1){
                    list.clear();
                    mHomepageRefreshLayout.setNoMoreData(false);
                }
                if(temp.size()>0){
                    list.addAll(temp);
                }

                // No rows at all shows the empty view and stops load-more. Rows present but an
                // empty page means the end was reached. Example: page 2 returns 0 items after 20
                // are listed, so load-more is switched off and the 20 remain.
                if(list.size()==0){
                    mIsshowLin.setVisibility(View.VISIBLE);

                    mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }else{
                    mIsshowLin.setVisibility(View.GONE);
                    if(mHomepageRefreshLayout.getVisibility()==View.GONE){
                        mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (temp.size() == 0) {
                        mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                }
                if (adpater != null) {
                    //数据发生变动
                    adpater.notifyDataSetChanged();
                }

                // Both finish calls run whichever gesture started the request, so no spinner is
                // left running.
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFile(DataBase entry) {
                // A failure ends the spinners and steps a load-more page back; the list keeps its
                // current rows.
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Transport errors get the same rollback and spinner handling as onFile.
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Evenbus event) {
        // Codes 12 and 13 reload the list from page 1; other codes are ignored.
        if(event.getCode()==12||event.getCode()==13){
            page=1;
            getData();
        }
    }

}
