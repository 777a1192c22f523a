/*
 * Shows a paged, filterable list of defect records fetched from the server and lets the user pick
 * one, handing its id and number back to the caller through setResult. Enter in the search box, a
 * filter choice from the popup, pull-to-refresh and an EventBus event with code 21 each reset page
 * to 1 and call getData, while load-more raises page by one. getData builds the POST parameters
 * from the stored tenant, the page, the three tags and the search text. Its callbacks drop answers
 * for a page that is no longer current, then replace or extend the shared list and show or hide
 * the refresh layout.
 */
package com.selraro.iguandian.ui.patrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.selraro.iguandian.bean.EliminateListBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowPatrolAbotGetSearchData;
import com.selraro.iguandian.ui.eliminate.AddEliminateActivity;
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
 * 巡视-关联缺陷
 */
public class PatrolAboutActivity extends BaseActivity {

    /**
     * View fields are filled by PatrolAboutActivity_ViewBinding from the ids named here and set
     * back to null by its unbind.
     */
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
    /*条件选择*/
    private ShowPatrolAbotGetSearchData mSearchData;
    /**
     * Filter choices from the popup; -1 means no choice, and getData then leaves the matching
     * parameter (status, datetype, ordetype) out of the request.
     */
    private int tag1 = -1;
    private int tag2 = -1;
    private int tag3 = -1;
    /*数据*/
    private int page = 1;
    /**
     * page is the 1-based number sent as pageno. Every new search or refresh resets it to 1,
     * load-more raises it, and a failed load-more lowers it again; pagesize goes with every
     * request.
     */
    private final int pagesize = 20;
    private mRvLayoutManager manager;
    /**
     * The adapter and getData's callbacks share this list: a page 1 answer clears it and later
     * pages append to it.
     */
    private List<EliminateListBean> list = new ArrayList<>();
    private BaseQuickAdapter adpater;

    /**
     * Opens the picker for a result; when a row is tapped the caller gets RESULT_OK with the
     * extras AssetsBugId and AssetsBugNo under REQUEST_CODE.
     */
    public static void start(Activity context, int REQUEST_CODE) {
        Intent intent = new Intent(context, PatrolAboutActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_patrol_about);
        setTitleName("关联缺陷");
        setRightText("新增", "#3781FF");
        // The right-hand title text opens AddEliminateActivity to add a new record.
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddEliminateActivity.start(PatrolAboutActivity.this);
            }
        });

        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built on the first tap and reused after that. show gets the current
                // tags so earlier choices stay selected, and each callback stores one tag and
                // reloads.
                if (mSearchData == null) {
                    mSearchData = new ShowPatrolAbotGetSearchData();
                    mSearchData.setOnClick(new ShowPatrolAbotGetSearchData.addClickEvents() {
                        @Override
                        public void List1(int item) {
                            // Each filter change reloads right away from page 1.
                            tag1 = item;
                            page = 1;
                            getData();
                        }

                        @Override
                        public void List2(int item) {
                            tag2 = item;
                            page = 1;
                            getData();
                        }

                        @Override
                        public void List3(int item) {
                            tag3 = item;
                            page = 1;
                            getData();
                        }
                    });
                }
                mSearchData.show(PatrolAboutActivity.this, tag1, tag2, tag3);
            }
        });
        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter searches, so one press loads once; returning false lets
                // the edit text still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    page = 1;
                    getData();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });


        mBusinessCedit.setHint("搜索工单编号、缺陷描述、单位");

        // Registered here and unregistered in onDestroy, so onEventMainThread only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        manager = new mRvLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mBusinessRecyclerview.setLayoutManager(manager);
        adpater = new BaseQuickAdapter<EliminateListBean, BaseViewHolder>(R.layout.item_repair, list) {
            @Override
            protected void convert(BaseViewHolder helper, EliminateListBean item, int position) {
                // Only the first row shows the top spacer. The visibility is set on every bind
                // because RecyclerView reuses row views.
                if(position==0)helper.getView(R.id.if_top_view).setVisibility(View.VISIBLE);
                else  helper.getView(R.id.if_top_view).setVisibility(View.GONE);

                // Ranks 1, 2 and 3 each get a label and background colour; for any other value
                // this block sets neither.
                if (item.getRank() == 1) {
                    helper.setText(R.id.ir_type, "一般");
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ffc21c_2d5);
                } else if (item.getRank() == 2) {
                    helper.setText(R.id.ir_type, "紧急");
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ff802e_2d5);
                } else if (item.getRank() == 3) {
                    helper.setText(R.id.ir_type, "严重");
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_eb5223_2d5);
                }

                helper.setText(R.id.ia_title, item.getDescription());
                helper.setText(R.id.ir_state, item.getStatusName());
                helper.setText(R.id.ir_name, item.getTenantName());
                helper.setText(R.id.ir_time, item.getReportTime());
                helper.setText(R.id.ir_code, item.getNo());
                /**
                 * 选择列表中不显示操作按钮
                 * */
                helper.getView(R.id.ir_btn1).setVisibility(View.GONE);
                helper.getView(R.id.ir_btn2).setVisibility(View.GONE);

                // Tapping a row ends the picker and returns this item's id and number with
                // RESULT_OK.
                helper.getView(R.id.ia_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("AssetsBugId", item.getId());
                            intent.putExtra("AssetsBugNo", item.getNo());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });

            }
        };
        mBusinessRecyclerview.setAdapter(adpater);

        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested here; if it fails, onFile or onErrors lowers page
                // again so the same page is retried.
                page++;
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

        // First load, with page 1, no tags and the search text as it is now.
        getData();
    }

    /**
     * Tenant parsed from preferences on the latest getData call; its id is sent as tenantId.
     */
    private TenantBean.ChildsBean cTenantBean;

    /**
     * Builds the request from the current state and posts it. For example, page 2 with tag1 = 0
     * and search text "abc" sends pageno=2, pagesize=20, status=0 and MultiWord=abc, plus tenantId
     * when a tenant is stored.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        //tenantId
        String tString = Sp.getParam(PatrolAboutActivity.this, "SP_TENANT_STR_DATA", "") + "";
        // The + "" turns the stored value into a string, so an empty string means no tenant was
        // saved and tenantId is left out.
        if (tString != null && tString.length() > 0) {
            cTenantBean = getMyGson().fromJson(tString, TenantBean.ChildsBean.class);
            map.put("tenantId", cTenantBean.getId());
        }

        map.put("pageno", page + "");
        // reqPage keeps the page this request was made for, so the callbacks can see whether page
        // moved on before the answer came.
        final int reqPage = page;
        map.put("pagesize", pagesize + "");
        if (tag1 != -1) {
            map.put("status", tag1 + "");
        }
        if (tag2 != -1) {
            map.put("datetype", tag2 + "");
        }
        if (tag3 != -1) {
            map.put("ordetype", tag3 + "");
        }
        String search_txt = mBusinessCedit.getText().toString().trim();
        if (search_txt.length() > 0) {
            map.put("MultiWord", search_txt);
        }

        MyHttpUtils.doPostToken(PatrolAboutActivity.this, MyUrl.Url_GetsAssetsBug, map,
                new DataBack() {
                    @Override
                    public void onSuccess(DataBase db) {
                        // An answer for a page that is no longer current is dropped. For example,
                        // a load-more for page 3 that answers after a refresh has set page back to
                        // 1 is ignored.
                        if (reqPage != page) {
                            return;
                        }
                        List<EliminateListBean> newlist = getMyGson().fromJsons(db.getData() + "", EliminateListBean.class);
                        // Page 1 replaces the list and turns load-more back on, since an earlier
                        // empty page may have switched it off.
                        if (page == 1) {
                            list.clear();
                            mHomepageRefreshLayout.setNoMoreData(false);
                        }

                        if (newlist.size() > 0)
                            list.addAll(newlist);
                        // An empty first page hides the whole refresh layout. Any other answer
                        // shows it again, and an empty later page marks that there is no more
                        // data.
                        if (page == 1 && list.size() == 0) {
                            if (mHomepageRefreshLayout.getVisibility() == View.VISIBLE) {
                                mHomepageRefreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (mHomepageRefreshLayout.getVisibility() == View.GONE)
                                mHomepageRefreshLayout.setVisibility(View.VISIBLE);

                            if (newlist.size() == 0) {
                                mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        if (adpater != null) adpater.notifyDataSetChanged();


                        // Both finish calls run, so the load ends whether it was started by a
                        // refresh or by load-more.
                        if (mHomepageRefreshLayout != null) {
                            mHomepageRefreshLayout.finishLoadMore();
                            mHomepageRefreshLayout.finishRefresh();
                        }
                    }


                    @Override
                    public void onFile(DataBase db) {
                        // On failure a load-more steps page back, so the same page is asked for
                        // again next time.
                        if (reqPage > 1 && page == reqPage) page--;
                        if (mHomepageRefreshLayout != null) {
                            mHomepageRefreshLayout.finishLoadMore();
                            mHomepageRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onErrors(Call call, Exception ex, int requestCode) {
                        // Same rollback and finish as onFile, for the error path.
                        if (reqPage > 1 && page == reqPage) page--;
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
                        // When MyHttpUtils reports an open Wi-Fi proxy, this callback only calls
                        // qmuidismiss.
                        qmuidismiss();
                    }
                });
    }


    @Subscribe
    public void onEventMainThread(Evenbus eb) {
        // Code 21 reloads from page 1; events with any other code are ignored here.
        if (eb.getCode() == 21) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
