/*
 * Shows one tab of a paged alarm list, filtered by confirmation state and by optional date, level,
 * order and search-text values. Every load path sets page and then calls getData: first view,
 * pull-to-refresh, load-more, setSearch, becoming visible with an empty list, and EventBus code
 * 53. getData posts the filters, then replaces the shared list (on page 1) or appends to it, and
 * the adapter renders that list. A request counter makes stale successes drop out, and it keeps
 * failed requests from stepping back the page of a newer one. Tapping a row opens AlarmMesActivity
 * for that alarm's id.
 */
package com.selraro.iguandian.ui.alarm;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseFragment;
import com.selraro.iguandian.base.BaseQuickAdapter;
import com.selraro.iguandian.base.BaseViewHolder;
import com.selraro.iguandian.bean.AlarmBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyGson;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.myokhttp.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlarmChildFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.business_recyclerview)
    RecyclerView mBusinessRecyclerview;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;

    Unbinder unbinder;
    private MyGson mMyGson;
    private BaseQuickAdapter adpater;
    private mRvLayoutManager manager;
    private int page = 1;
    /**
     * Incremented on each getData call. Each callback captures its own value, so only the newest
     * request may change list or page.
     */
    private int requestSeq = 0;
    private final int pagesize = 20;
    /**
     * The adapter renders this very instance, so it is cleared and appended in place and never
     * reassigned.
     */
    private List<AlarmBean> list = new ArrayList<>();
    private TenantBean.ChildsBean cTenantBean;

    private String mTitle;//名字
    /**
     * Only 1 and 2 add an isconfirmed filter, with "false" and "true" respectively. Any other
     * value requests alarms in every state.
     */
    private int mState;//0:全部,1:未确认,2:已确
    /**
     * A value of -1 means the matching filter (datetype, warninglevel, order) is left out of the
     * request.
     */
    private int tag1 = -1;
    private int tag2 = -1;
    private int tag3 = -1;
    private String searchStr = "";

    /**
     * These values are held in fields and in the arguments Bundle.
     */
    public static AlarmChildFragment getInstance(String title, int state, int tag1, int tag2, int tag3, String str1) {
        AlarmChildFragment alarmFragment = new AlarmChildFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("state", state);
        args.putInt("tag1", tag1);
        args.putInt("tag2", tag2);
        args.putInt("tag3", tag3);
        args.putString("searchStr", str1);
        alarmFragment.setArguments(args);
        // Also written straight into the fields so they are ready before onCreate. onCreate then
        // reads them back from the Bundle, which also survives fragment recreation.
        alarmFragment.mTitle = title;
        alarmFragment.mState = state;
        alarmFragment.tag1 = tag1;
        alarmFragment.tag2 = tag2;
        alarmFragment.tag3 = tag3;
        alarmFragment.searchStr = str1;
        return alarmFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("title");
            mState = args.getInt("state");
            // The -1 default keeps a filter off when its key is absent.
            tag1 = args.getInt("tag1", -1);
            tag2 = args.getInt("tag2", -1);
            tag3 = args.getInt("tag3", -1);
            searchStr = args.getString("searchStr", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is reused across view recreation. Detaching it from any old parent
        // first keeps it from being added while it still has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_alarm_child, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Butter Knife binding and EventBus registration are redone on every onCreateView and
        // undone in onDestroyView, so the two must stay paired.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);


        manager = new mRvLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mBusinessRecyclerview.setLayoutManager(manager);
        adpater = new BaseQuickAdapter<AlarmBean, BaseViewHolder>(R.layout.item_alarm, list) {
            @Override
            protected void convert(BaseViewHolder helper, final AlarmBean item, int position) {

                // Only the first row shows the top spacer. The else branch is needed because
                // holders are recycled.
                if (position == 0) {
                    helper.getView(R.id.if_top_view).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.if_top_view).setVisibility(View.GONE);
                }

                helper.setText(R.id.ia_number, "告警值：" + item.getValue());
                if (item.isIsConfirmed()) {
                    helper.setText(R.id.ia_state, "已确认");
                    helper.setTextColor(R.id.ia_state, Color.parseColor("#3881FF"));
                    helper.getView(R.id.ia_state).setBackgroundResource(R.mipmap.ic_label6);
                } else {
                    helper.setText(R.id.ia_state, "未确认");
                    helper.setTextColor(R.id.ia_state, Color.parseColor("#ffffff"));
                    helper.getView(R.id.ia_state).setBackgroundResource(R.mipmap.ic_label5);
                }

                if (item.getLevel() == 1) {
                    helper.setText(R.id.ia_type, "一般事件");
                    helper.getView(R.id.ia_type).setBackgroundResource(R.mipmap.ic_label1);
                } else if (item.getLevel() == 2) {
                    helper.setText(R.id.ia_type, "轻微警告");
                    helper.getView(R.id.ia_type).setBackgroundResource(R.mipmap.ic_label2);
                } else if (item.getLevel() == 3) {
                    helper.setText(R.id.ia_type, "普通警告");
                    helper.getView(R.id.ia_type).setBackgroundResource(R.mipmap.ic_label3);
                } else if (item.getLevel() == 4) {
                    helper.setText(R.id.ia_type, "严重警告");
                    helper.getView(R.id.ia_type).setBackgroundResource(R.mipmap.ic_label4);
                }

                helper.setText(R.id.ia_name, item.getTenantName());
                helper.setText(R.id.ia_time, item.getCreateTime());
                helper.setText(R.id.ia_msg, item.getDescription());

                helper.getView(R.id.ia_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlarmMesActivity.start(getActivity(), item.getId());
                    }
                });


            }
        };
        mBusinessRecyclerview.setAdapter(adpater);
        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request. onFile or onErrors step it back if
                // this request fails.
                page = page + 1;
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
        page = 1;
        getData();
        return rootView;
    }

    private void getData() {
        // Example: a load-more for page 3 takes seq 4; a refresh made before it answers takes seq
        // 5. When the page-3 response then arrives, it is ignored.
        final int seq = ++requestSeq;
        Map<String, String> params = new HashMap();
        params.put("pageno", "" + page);
        params.put("pagesize", "20");

        if (tag1 != -1) {
            params.put("datetype", "" + tag1);
        }
        if (tag2 != -1) {
            params.put("warninglevel", "" + tag2);
        }
        if (tag3 != -1) {
            params.put("order", "" + tag3);
        }
        if (searchStr != null && searchStr.length() > 0) {
            params.put("mutliword", "" + searchStr);
        }
        if (mState == 1) {
            params.put("isconfirmed", "false");
        } else if (mState == 2) {
            params.put("isconfirmed", "true");
        }

        MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_GetsWarning17, params, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                // A stale success leaves list and UI untouched. The newer request's callback
                // finishes the refresh layout instead.
                if (seq != requestSeq) {
                    return;
                }
                if (mMyGson == null) {
                    mMyGson = new MyGson();
                }
                List<AlarmBean> lists = mMyGson.fromJsons(data.getData() + "", AlarmBean.class);
                // Page 1 replaces the rows and turns load-more back on, since an earlier empty
                // page may have switched it off.
                if (page == 1) {
                    list.clear();
                    if (mHomepageRefreshLayout != null) {
                        mHomepageRefreshLayout.setNoMoreData(false);
                    }
                }
                if (lists.size() > 0) {
                    list.addAll(lists);
                }
                // After onDestroyView the bound views are null. The list is still updated, but no
                // view is touched.
                if (mHomepageRefreshLayout == null) {
                    return;
                }
                // An empty list shows the empty-state view and stops load-more. If rows already
                // exist, an empty batch only stops load-more and keeps the rows.
                if (list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                    mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mIsshowLin.setVisibility(View.GONE);
                    if (mHomepageRefreshLayout.getVisibility() == View.GONE) {
                        mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (lists.size() == 0) {
                        mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (adpater != null) {
                    adpater.notifyDataSetChanged();
                }
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFile(DataBase data) {
                // Undoes the load-more step, but only for the newest request and never below 1.
                // Example: page 3 fails, page goes back to 2, and the next load-more asks for 3
                // again.
                if (seq == requestSeq && page > 1) {
                    page = page - 1;
                }
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (seq == requestSeq && page > 1) {
                    page = page - 1;
                }
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public boolean onCurrency() {
                return getBaseType();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                // Only dismisses the progress dialog.
                qmuidismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }


    /**
     * With no threadMode given, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(Evenbus textEventBus) {
        // Code 53 is posted by AlarmCheckActivity after a successful confirmation, and this tab
        // then restarts from page 1.
        if (textEventBus.getCode() == 53) {
            page = 1;
            getData();
        }
    }

    /**
     * Updates the fields and the arguments Bundle together, so a recreated fragment keeps the new
     * filters. It then reloads from page 1.
     */
    public void setSearch(int date, int tag, int order, String str1) {
        tag1 = date;
        tag2 = tag;
        tag3 = order;
        searchStr = str1;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt("tag1", date);
            args.putInt("tag2", tag);
            args.putInt("tag3", order);
            args.putString("searchStr", str1);
        }
        page = 1;
        getData();
    }

    /**
     * Clears the rows without making a request and leaves page unchanged.
     */
    public void deleteData() {
        if (list != null) {
            list.clear();
            adpater.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy loading for tabs: a tab that becomes visible reloads only if it has no rows, and it
        // scrolls to the top first. If this runs before the RecyclerView is bound, the exception
        // is caught and no load happens.
        if (isVisibleToUser) {
            L.e("Alarm--->" + mState + "--->显示");
            try {
                if (list.size() == 0) {
                    smoothMoveToPosition(0);
                    page = 1;
                    getData();
                }

            } catch (Exception e) {
            }
        } else {
            L.e("Alarm--->" + mState + "--->隐藏");
        }
    }

    private void smoothMoveToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBusinessRecyclerview.getLayoutManager();
        mBusinessRecyclerview.setLayoutManager(layoutManager);
        // scrollToPositionWithOffset jumps there without animation. Offset 0 aligns the item's top
        // with the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
