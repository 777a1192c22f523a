/*
 * Shows the signed-in user's repair orders as a paged list and opens a repair's details when its
 * row is tapped. The list reloads from the search popup's three filter values, the keyword box,
 * pull-to-refresh, load-more and certain EventBus events. Each trigger first sets the shared page
 * field, reset to 1 or incremented, then calls getData. getData builds the request from page, the
 * three tag fields, the keyword and the stored tenant, and posts it. Its success callback replaces
 * or extends list, which the adapter renders. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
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
import com.selraro.iguandian.bean.RepairListBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowRepairGetSearchData;
import com.selraro.iguandian.ui.repair.RepairMesActivity;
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
 * 我的抢修
 */
public class MyRepairActivity extends BaseActivity {

    @BindView(R.id.fa_top_view)
    View mFaTopView;
    @BindView(R.id.business_cedit)
    ClearEditTextAuto mBusinessCedit;
    @BindView(R.id.search_img)
    ImageView mSearchImg;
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

    /**
     * Holds the same list instance that getData mutates in place, so notifyDataSetChanged is
     * enough to show new rows.
     */
    private BaseQuickAdapter adpater;
    private mRvLayoutManager manager;

    /**
     * Re-parsed from the stored tenant JSON on every getData call; only its id is used.
     */
    private TenantBean.ChildsBean cTenantBean;

    /**
     * Created on the first tap of the search icon and reused afterwards, so its click listener is
     * attached once.
     */
    private ShowRepairGetSearchData mSearchData;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyRepairActivity.class));
    }

    /**
     * A value of -1 means the filter is unset, and getData then leaves that parameter out of the
     * request.
     */
    private int tag1 = -1, tag2 = -1, tag3 = -1;
    /**
     * One-based. A response for page 1 replaces the list, and any higher page appends to it.
     */
    private int page = 1;
    private final int pagesize = 20;

    /**
     * Backing data for the adapter; it is cleared only when a page-1 response arrives.
     */
    private List<RepairListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_my_repair);
        setTitleName("我的抢修");
        bind();
        // Registered before the first request so that reload events are received for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        mSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSearchData == null) {
                    mSearchData = new ShowRepairGetSearchData();
                    mSearchData.setOnClick(new ShowRepairGetSearchData.addClickEvents() {
                        @Override
                        public void List1(int number) {
                            // Resetting page to 1 makes the filtered result replace the list
                            // instead of being appended to the old results.
                            tag1 = number;
                            page = 1;
                            getData();
                        }

                        @Override
                        public void List2(int number) {
                            tag2 = number;
                            page = 1;
                            getData();
                        }

                        @Override
                        public void List3(int number) {
                            tag3 = number;
                            page = 1;
                            getData();
                        }
                    });
                }
                // The current filter values are passed on every show, not only when the popup is
                // first created.
                mSearchData.show(MyRepairActivity.this, tag1, tag2, tag3);
            }
        });
        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Reacting only to ACTION_UP of Enter means a single key press, which delivers
                // both a down and an up event, sends one request.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    page = 1;
                    getData();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the event unconsumed, so the edit box still gets its
                // default key handling.
                return false;
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                getData();
                // The focus view and its window token are checked for null before the keyboard is
                // hidden.
                if (getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        manager = new mRvLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBusinessRecyclerview.setLayoutManager(manager);
        adpater = new BaseQuickAdapter<RepairListBean, BaseViewHolder>(R.layout.item_repair, list) {
            @Override
            protected void convert(BaseViewHolder helper, RepairListBean item, int photo) {
                // The int argument photo decides the top view: 0 shows if_top_view, any other
                // value hides it. Both branches set visibility because recycled holders keep their
                // earlier state. The same value goes to RepairMesActivity.start with the item id
                // and request code 101.
                if (photo == 0) {
                    helper.getView(R.id.if_top_view).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.if_top_view).setVisibility(View.GONE);
                }
                helper.getView(R.id.ia_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RepairMesActivity.start(MyRepairActivity.this,item.getId(),photo,101);
                    }
                });
                // Emergency levels 1, 2 and 3 each pick a background drawable; any other level
                // leaves the background as it is.
                if (item.getEmergencyLevel() == 1) {
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_eb5223_2d5);
                } else if (item.getEmergencyLevel() == 2) {
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ffc21c_2d5);
                } else if (item.getEmergencyLevel() == 3) {
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ff802e_2d5);
                }
                helper.setText(R.id.ir_type, item.getEmergencyLevelText());
                helper.setText(R.id.ia_title, item.getSituation());
                helper.setText(R.id.ir_state, item.getStatusText());
                helper.setText(R.id.ir_name, item.getSourceTenantName());
                helper.setText(R.id.ir_time, item.getCreateTime());
                helper.setText(R.id.ir_code, item.getOrderCode());
                // Both action buttons of the shared item layout are hidden for every row on this
                // screen.
                helper.getView(R.id.ir_btn1).setVisibility(View.GONE);
                helper.getView(R.id.ir_btn2).setVisibility(View.GONE);
            }
        };
        mBusinessRecyclerview.setAdapter(adpater);
        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; onFile and onErrors lower it again if the
                // request is still the current one.
                ++page;
                getData();
            }
        });
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Initial load of page 1 with no filters set.
        getData();
    }

    /**
     * Builds the request map and posts it. For example, with page 2, tag1 = 1, the other tags at
     * -1 and keyword "abc", it sends pageno "2", pagesize "20", EmergencyLevel "1", KeyWord "abc",
     * IsPersonal "true", and tenantId when a tenant is stored.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        String tenantStr = "" + Sp.getParam(MyRepairActivity.this, "SP_TENANT_STR_DATA", "");
        // tenantId is sent only when the stored tenant string is non-empty.
        if (tenantStr != null && tenantStr.length() > 0) {
            cTenantBean = getMyGson().fromJson(tenantStr, TenantBean.ChildsBean.class);
            map.put("tenantId", cTenantBean.getId());
        }
        // Captures the page this request is for; the callbacks compare it with the live page field
        // to spot responses that are no longer current.
        final int reqPage = page;
        map.put("pageno", "" + page);
        map.put("pagesize", pagesize + "");
        if (tag1 != -1) {//紧急程度
            map.put("EmergencyLevel", "" + tag1);
        }
        if (tag2 != -1) {//周期
            map.put("datetype", "" + tag2);
        }
        if (tag3 != -1) {//排序类型
            map.put("ordetype", "" + tag3);
        }
        // The keyword is trimmed and sent even when empty.
        map.put("KeyWord", mBusinessCedit.getText().toString().trim());
        map.put("IsPersonal", "true");
        MyHttpUtils.doPostToken(MyRepairActivity.this, MyUrl.Url_GetsRepairOrderReceive38, map, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                // A response for a page that is no longer current is dropped; the newer request updates the list.
                if (reqPage != page) {
                    return;
                }
                List<RepairListBean> temp = getMyGson().fromJsons("" + dataBase.getData(), RepairListBean.class);
                // A first page replaces the list and clears the no-more-data flag, so load-more
                // works again after a refresh or a new filter.
                if (page == 1) {
                    list.clear();
                    mHomepageRefreshLayout.setNoMoreData(false);
                }
                if (temp.size() > 0) {
                    list.addAll(temp);
                }
                // An empty list overall shows the empty view and stops load-more. A non-empty list
                // with an empty new page also stops load-more, since the server returned nothing
                // further.
                if (list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                    mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mIsshowLin.setVisibility(View.GONE);
                    if (mHomepageRefreshLayout.getVisibility() == View.GONE) {
                        mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (temp.size() == 0) {
                        mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (adpater != null) {
                    adpater.notifyDataSetChanged();
                }
                // Both the load-more and refresh indicators are finished, because either gesture
                // may have started this request.
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFile(DataBase dataBase) {
                // The page is rolled back only for a load-more (reqPage > 1) that is still
                // current. For example, if page 3 gets this callback while page is still 3, page
                // goes back to 2, so the next load-more asks for page 3 again.
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int i) {
                // Same rollback as in onFile: only a current load-more request lowers page.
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
        // Unregisters to match the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Evenbus messageEvent) {
        // Event codes 4, 5, 6 and 8 reload the list from page 1; all other codes are ignored.
        if (messageEvent.getCode() == 4
                || messageEvent.getCode() == 5
                || messageEvent.getCode() == 6
                || messageEvent.getCode() == 8) {
            page = 1;
            getData();
        }
    }

}
