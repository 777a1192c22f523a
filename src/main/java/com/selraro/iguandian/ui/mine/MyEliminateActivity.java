/*
 * Loads the user's own defect-elimination records (IsPersonal=true) from MyUrl.Url_GetsAssetsBug
 * in pages of 20 and shows them in a refreshable RecyclerView. Each request carries the filters
 * picked in the search dialog, the search text and the stored tenant. Filter picks, the Enter key,
 * the search button, pull-to-refresh and certain EventBus events all reset page to 1 and call
 * getData, while load-more increments page. getData's callbacks clear the shared list for page 1,
 * append for later pages and notify the adapter. A response whose page no longer matches the
 * current page is ignored.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.selraro.iguandian.show.ShowBigImage;
import com.selraro.iguandian.show.ShowEliminateGetSearchData;
import com.selraro.iguandian.ui.eliminate.EliminateMesActivity;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyEliminateActivity extends BaseActivity {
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
     * Launches the screen from any activity; no extras are passed, so all state starts from the
     * field defaults below.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyEliminateActivity.class);
        activity.startActivity(intent);
    }

    private mRvLayoutManager manager;
    private BaseQuickAdapter adpater;
    /**
     * -1 means the filter is unset, and getData leaves its key out of the request; tag1 is sent as
     * Rank, tag2 as datetype and tag3 as ordetype.
     */
    private int tag1 = -1;
    private int tag2 = -1;
    private int tag3 = -1;
    /**
     * Created on the first tap of the search icon and reused afterwards, so its listener is
     * attached only once.
     */
    private ShowEliminateGetSearchData mSearchData;
    /**
     * 1-based page number sent as pageno; each response is checked against the page its request
     * captured, and a failed load-more rolls this back.
     */
    private int page = 1;
    private final int pagesize = 20;
    /**
     * Backing list shared with the adapter; getData changes it in place and then notifies, so the
     * reference must not be replaced.
     */
    private List<EliminateListBean> list = new ArrayList();
    /**
     * Parsed again from the stored tenant JSON on every getData call.
     */
    private TenantBean.ChildsBean cTenantBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_my_eliminate);
        setTitleName("我的消缺");
        bind();
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // between those two calls.
        EventBus.getDefault().register(this);
        mSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown with the current filter values; each pick stores one filter
                // and reloads from page 1, keeping the other two filters.
                if (mSearchData == null) {
                    mSearchData = new ShowEliminateGetSearchData();
                    mSearchData.setOnClick(new ShowEliminateGetSearchData.addClickEvents() {
                        @Override
                        public void List1(int num) {
                            tag1 = num;
                            page = 1;
                            getData();
                        }

                        @Override
                        public void List2(int num) {
                            tag2 = num;
                            page = 1;
                            getData();
                        }

                        @Override
                        public void List3(int num) {
                            tag3 = num;
                            page = 1;
                            getData();
                        }
                    });
                }
                mSearchData.show(MyEliminateActivity.this, tag1, tag2, tag3);
            }
        });
        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release of Enter starts a search, so one press does not fetch
                // twice; returning false still lets the edit text handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    page = 1;
                    getData();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData();
                // The keyboard is hidden only when a focused view with a window token exists.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        manager = new mRvLayoutManager(MyEliminateActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBusinessRecyclerview.setLayoutManager(manager);
        // Rows use item_repair2; convert receives each item's adapter position as num.
        adpater = new BaseQuickAdapter<EliminateListBean, BaseViewHolder>(R.layout.item_repair2, list) {
            @Override
            protected void convert(BaseViewHolder holder, EliminateListBean item, int num) {
                // Only the first row shows the top spacer view.
                if (num == 0) {
                    holder.getView(R.id.if_top_view).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.if_top_view).setVisibility(View.GONE);
                }
                // Up to three thumbnails come from imgList. Slots beyond the list size are made
                // INVISIBLE rather than GONE, so filled slots keep their places. For example, two
                // images load ir_img1 and ir_img2 and hide ir_img3. When the list is non-empty,
                // the visibility of all three slots is set on every bind, which matters because
                // rows are recycled.
                if (item.getImgList().size() == 0) {
                    holder.getView(R.id.ir_img_lin).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ir_img_lin).setVisibility(View.VISIBLE);
                    if (item.getImgList().size() > 0) {
                        Glide.with(MyEliminateActivity.this).load(MyUrl.getHttpUrl(item.getImgList().get(0))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) holder.getView(R.id.ir_img1));
                        holder.getView(R.id.ir_img1).setVisibility(View.VISIBLE);
                        if (item.getImgList().size() == 1) {
                            holder.getView(R.id.ir_img2).setVisibility(View.INVISIBLE);
                            holder.getView(R.id.ir_img3).setVisibility(View.INVISIBLE);
                        }
                        holder.getView(R.id.ir_img1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tapped slot number (1, 2 or 3) is passed to the viewer along
                                // with the full image list.
                                new ShowBigImage().show(MyEliminateActivity.this, item.getImgList(), 1);
                            }
                        });
                    }
                    if (item.getImgList().size() > 1) {
                        Glide.with(MyEliminateActivity.this).load(MyUrl.getHttpUrl(item.getImgList().get(1))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) holder.getView(R.id.ir_img2));
                        holder.getView(R.id.ir_img2).setVisibility(View.VISIBLE);
                        if (item.getImgList().size() == 2) {
                            holder.getView(R.id.ir_img3).setVisibility(View.INVISIBLE);
                        }
                        holder.getView(R.id.ir_img2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShowBigImage().show(MyEliminateActivity.this, item.getImgList(), 2);
                            }
                        });
                    }
                    if (item.getImgList().size() > 2) {
                        Glide.with(MyEliminateActivity.this).load(MyUrl.getHttpUrl(item.getImgList().get(2))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) holder.getView(R.id.ir_img3));
                        holder.getView(R.id.ir_img3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ir_img3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShowBigImage().show(MyEliminateActivity.this, item.getImgList(), 3);
                            }
                        });
                    }
                }
                //1.一般 2.紧急 3.严重
                if (item.getRank() == 1) {
                    // A rank outside 1 to 3 sets neither label text nor background in this block.
                    holder.setText(R.id.ir_type, "一般");
                    holder.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ffc21c_2d5);
                } else if (item.getRank() == 2) {
                    holder.setText(R.id.ir_type, "紧急");
                    holder.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ff802e_2d5);

                } else if (item.getRank() == 3) {
                    holder.setText(R.id.ir_type, "严重");
                    holder.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_eb5223_2d5);
                }
                holder.setText(R.id.ia_title, item.getDescription());
                holder.setText(R.id.ir_state, item.getStatusName());
                holder.setText(R.id.ir_name, item.getTenantName());
                holder.setText(R.id.ir_time, item.getReportTime());
                holder.setText(R.id.ir_code, item.getNo());
                // Both action buttons are hidden on every bind in this list.
                holder.getView(R.id.ir_btn1).setVisibility(View.GONE);
                holder.getView(R.id.ir_btn2).setVisibility(View.GONE);
                holder.getView(R.id.ia_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the record id, this row's position and the
                        // fixed value 102.
                        EliminateMesActivity.start(MyEliminateActivity.this, item.getId(), num, 102);
                    }
                });
            }
        };
        mBusinessRecyclerview.setAdapter(adpater);
        // Load-more advances page before fetching; onFile and onErrors step it back if the request
        // fails.
        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
        // Initial load of page 1.
        getData();
    }


    /**
     * Builds the request from the current page, filters, search text and stored tenant, then posts
     * it; results are merged into list inside the callbacks.
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        // When stored tenant JSON is present, its id is sent as tenantId.
        String mStr = "" + Sp.getParam(MyEliminateActivity.this, "SP_TENANT_STR_DATA", "");
        if (mStr != null && mStr.length() > 0) {
            cTenantBean = getMyGson().fromJson(mStr, TenantBean.ChildsBean.class);
            map.put("tenantId", cTenantBean.getId());
        }
        map.put("pageno", page + "");
        // Captured so the callbacks can tell whether this response still matches the current page,
        // since a refresh or a search may change page while the request is in flight.
        final int reqPage = page;
        map.put("pagesize", pagesize + "");
        if (tag1 != -1) {
            map.put("Rank", tag1 + "");
        }
        if (tag2 != -1) {
            map.put("datetype", tag2 + "");
        }
        if (tag3 != -1) {
            map.put("ordetype", tag3 + "");
        }
        // The search text is trimmed and sent on every request, even when it is empty.
        map.put("MultiWord", mBusinessCedit.getText().toString().trim());
        map.put("IsPersonal", "true");
        MyHttpUtils.doPostToken(MyEliminateActivity.this, MyUrl.Url_GetsAssetsBug, map, new DataBack() {
            @Override
            public boolean onCurrency() {
                return getMyState();
            }

            @Override
            public void onSuccess(DataBase dataBase) {
                // A later request has already changed page, so this response is dropped. Example:
                // load-more sets page to 3, then a refresh resets it to 1; the page-3 response
                // arrives with reqPage 3 and is ignored.
                if (reqPage != page) {
                    return;
                }
                List<EliminateListBean> mList = getMyGson().fromJsons("" + dataBase.getData(), EliminateListBean.class);
                // A first page replaces the list and re-enables load-more, which an earlier end of
                // data may have turned off.
                if (page == 1) {
                    list.clear();
                    mHomepageRefreshLayout.setNoMoreData(false);
                }
                if (mList.size() > 0) {
                    list.addAll(mList);
                }
                // An empty list shows the empty-state view and stops load-more. A non-empty list
                // whose latest page returned nothing also stops load-more. Example: with 40 rows
                // loaded, page 3 returns 0 items, so the list stays at 40 and no further pages are
                // requested.
                if (list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                    mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mIsshowLin.setVisibility(View.GONE);
                    if (mHomepageRefreshLayout.getVisibility() == View.GONE) {
                        mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (mList.size() == 0) {
                        mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (adpater != null) {
                    adpater.notifyDataSetChanged();
                }
                // Both finish calls run, so the indicator stops whether a refresh or a load-more
                // started the request.
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFile(DataBase dataBase) {
                // A failed load-more undoes its page++, so the next attempt retries the same page.
                // Page 1 is never decremented, and nothing changes if page has moved on since this
                // request was made.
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
                // Network errors roll page back under the same rule as onFile.
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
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
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Evenbus eventBus) {
        // Any of these four event codes reloads the list from page 1; other codes are ignored.
        if (eventBus.getCode() == 23 || eventBus.getCode() == 24 || eventBus.getCode() == 25 || eventBus.getCode() == 26) {
            page = 1;
            getData();
        }
    }

}
