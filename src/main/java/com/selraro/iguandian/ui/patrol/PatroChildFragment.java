/*
 * Shows one tab of patrol jobs as a paged, pull-to-refresh list, filtered by a fixed state and by
 * user-chosen nature, date type, sort and keyword. Filters arrive through getInstance or setSearch
 * and are mirrored into the arguments Bundle, which onCreate reads back. Every reload goes through
 * getData, which posts the filters with the current page and tags the call with a sequence number
 * so only the newest reply updates the shared list and adapter. EventBus codes 10, 12 and 13
 * trigger a reload from page 1 for the states each code lists, and per-item buttons open the
 * execute, confirm or detail screens.
 */
package com.selraro.iguandian.ui.patrol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.selraro.iguandian.bean.PatroListBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PatroChildFragment extends BaseFragment {
    private View rootView;
    private String mTitle;
    /**
     * mState is the job state this tab shows; 0 sends no State filter and also makes the tab react
     * to every event code handled below.
     */
    private int mState;
    private BaseQuickAdapter adpater;
    /**
     * page is the 1-based page last requested; load-more raises it before the call and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * requestSeq rises on each getData call; a reply whose captured value no longer matches it is
     * older than the latest request and is ignored.
     */
    private int requestSeq = 0;
    private final int pagesize = 20;
    @BindView(R.id.business_recyclerview)
    RecyclerView mBusinessRecyclerview;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    private mRvLayoutManager manager;
    private MyGson mMyGson;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;

    /**
     * list is handed to the adapter at creation and afterwards only cleared and appended in place,
     * never reassigned.
     */
    private List<PatroListBean> list = new ArrayList<>();
    Unbinder unbinder;
    /**
     * tag1, tag2 and tag3 use -1 for no filter, and getData leaves the matching request key out in
     * that case.
     */
    private int tag1 = -1;
    private int tag2 = -1;
    private int tag3 = -1;
    private String searchStr = "";
    private TenantBean.ChildsBean cTenantBean;

    /**
     * Filters are stored in fields and in the arguments Bundle, so an instance the system
     * recreates with the no-arg constructor keeps them.
     */
    public static PatroChildFragment getInstance(String title, int state, int type, int datetype, int sort, String searchStr) {
        PatroChildFragment sf = new PatroChildFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("state", state);
        args.putInt("tag1", type);
        args.putInt("tag2", datetype);
        args.putInt("tag3", sort);
        args.putString("searchStr", searchStr);
        sf.setArguments(args);
        sf.mTitle = title;
        sf.mState = state;
        sf.tag1 = type;
        sf.tag2 = datetype;
        sf.tag3 = sort;
        sf.searchStr = searchStr;

        return sf;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override the fields getInstance set and are the only source after the system
        // recreates the fragment; missing tag keys fall back to -1 and a missing keyword to an
        // empty string.
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("title");
            mState = args.getInt("state");
            tag1 = args.getInt("tag1", -1);
            tag2 = args.getInt("tag2", -1);
            tag3 = args.getInt("tag3", -1);
            searchStr = args.getString("searchStr", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations; if it still sits in an earlier
        // container it is detached first, because a view may have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_alarm_child, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Views and the EventBus subscription are bound on every onCreateView and released in
        // onDestroyView, so the two must stay paired.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        manager = new mRvLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBusinessRecyclerview.setLayoutManager(manager);

        adpater = new BaseQuickAdapter<PatroListBean, BaseViewHolder>(R.layout.item_repair, list) {
            @Override
            protected void convert(BaseViewHolder helper, PatroListBean item, int position) {
                // Only the first row shows the top spacer; each branch sets visibility both ways
                // because row views are reused for other items.
                if (position == 0) {
                    helper.getView(R.id.if_top_view).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.if_top_view).setVisibility(View.GONE);
                }
                // Nature 1 and 2 get fixed labels and colours; any other value shows the server's
                // nature text on a third colour, hidden when that text is empty.
                if (item.getPatrolNature() == 1) {
                    helper.getView(R.id.ir_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ir_type, "定期");
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ffc21c_2d5);
                } else if (item.getPatrolNature() == 2) {
                    helper.getView(R.id.ir_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ir_type, "临时");
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ff802e_2d5);
                } else {
                    helper.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_eb5223_2d5);
                    helper.setText(R.id.ir_type, item.getPatrolNatureText());
                    if (item.getPatrolNatureText().length() == 0) {
                        helper.getView(R.id.ir_type).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ir_type).setVisibility(View.VISIBLE);

                    }
                }
                helper.setText(R.id.ia_title, item.getPatrolScope());
                helper.setText(R.id.ir_state, item.getStateText());
                helper.setText(R.id.ir_name, item.getTenantName());
                helper.setText(R.id.ir_time, item.getPatrolTime());
                helper.setText(R.id.ir_code, item.getNo());

                // State 1 offers the execute screen, state 2 the confirm screen, anything else no
                // action button, and ir_btn1 is hidden in all cases. Listeners are set on every
                // bind so a reused row opens the job it now shows.
                if (item.getState() == 1) {
                    helper.getView(R.id.ir_btn1).setVisibility(View.GONE);
                    helper.getView(R.id.ir_btn2).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ir_btn2, "执行");
                    helper.getView(R.id.ir_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PatrolPerformActivity.start(getActivity(), item.getId());
                        }
                    });
                } else if (item.getState() == 2) {
                    helper.getView(R.id.ir_btn1).setVisibility(View.GONE);
                    helper.getView(R.id.ir_btn2).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ir_btn2, "确认");
                    helper.getView(R.id.ir_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PatroConfirmActivity.start(getActivity(), item.getId());
                        }
                    });
                } else {
                    helper.getView(R.id.ir_btn1).setVisibility(View.GONE);
                    helper.getView(R.id.ir_btn2).setVisibility(View.GONE);
                }

                helper.getView(R.id.ia_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PatrolMesActivity.start(getActivity(),item.getId());
                    }
                });
            }
        };
        mBusinessRecyclerview.setAdapter(adpater);
        // Load-more advances the page before fetching; refresh restarts at page 1, which makes
        // onSuccess replace the list instead of appending.
        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });


        page = 1;


        getData();
        return rootView;
    }

    private void getData() {
        // seq captures this call's number for the callbacks to compare against requestSeq.
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        // Example: tag1=2, tag2=-1, tag3=1, an empty keyword and mState=0 send only PageNo,
        // PageSize=20, PtrolNature=2 and orderType=1.
        map.put("PageNo", page + "");
        map.put("PageSize", "20");
        if (tag1 != -1) {
            map.put("PtrolNature", tag1 + "");
        }
        if (tag2 != -1) {
            map.put("datetype", tag2 + "");
        }
        if (tag3 != -1) {
            map.put("orderType", tag3 + "");
        }
        if (searchStr != null && searchStr.length() > 0) {
            map.put("KeyWord", searchStr + "");
        }
        if (mState != 0) {
            map.put("State", mState + "");
        }
        MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_GetsPatrolJob, map, new DataBack() {
            @Override
            public void onSuccess(DataBase base) {
                // Stale replies are dropped, and so are replies after onDestroyView, where
                // unbinding has set the refresh layout to null.
                if (seq != requestSeq || mHomepageRefreshLayout == null) {
                    return;
                }
                if (mMyGson == null) {
                    mMyGson = new MyGson();
                }
                List<PatroListBean> flist = mMyGson.fromJsons(base.getData() + "", PatroListBean.class);
                // Page 1 replaces the contents and clears an earlier no-more-data state; later
                // pages append.
                if (page == 1) {
                    list.clear();
                    mHomepageRefreshLayout.setNoMoreData(false);
                }
                if (flist.size() > 0) {
                    list.addAll(flist);
                }
                // An empty list shows the empty-state view. A non-empty list ends paging only when
                // this page brought nothing; for example, page 3 returning 0 rows while 40 are
                // held keeps the 40 and closes load-more.
                if (list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                    mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据
                } else {
                    mIsshowLin.setVisibility(View.GONE);
                    if (mHomepageRefreshLayout.getVisibility() == View.GONE) {
                        mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (flist.size() == 0) {
                        mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据
                    }
                }
                if (adpater != null) {
                    adpater.notifyDataSetChanged();
                }
                // Both spinners are stopped whichever gesture started the call.
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }


            }

            // Failure paths stop the spinners and step a load-more page back. The list is left as
            // it was.
            @Override
            public void onFile(DataBase base) {
                // Example: a load-more to page 3 that fails sets page back to 2, so the next
                // pull-up asks for 3 again; page 1 is never lowered, and a stale failure leaves
                // page alone.
                if (seq == requestSeq && page > 1) {
                    page--;
                }
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (seq == requestSeq && page > 1) {
                    page--;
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
                qmuidismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, which the null checks in the callbacks rely on;
        // unregistering pairs with the register in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores new filters in the fields and the arguments Bundle, so a recreated fragment keeps
     * them, then reloads from page 1. If called before the view exists, the reply is discarded by
     * the null check in onSuccess.
     */
    public void setSearch(int type, int datetype, int sort, String str) {
        tag1 = type;
        tag2 = datetype;
        tag3 = sort;
        searchStr = str;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt("tag1", type);
            args.putInt("tag2", datetype);
            args.putInt("tag3", sort);
            args.putString("searchStr", str);
        }
        page = 1;
        getData();
    }
    @Subscribe
    public void onEventMainThread(Evenbus event) {
        // Code 10 reloads states 0 and 1, code 12 states 0, 1 and 2, code 13 states 0, 2 and 3. An
        // event matches at most one block, so it triggers at most one reload; PatroConfirmActivity
        // posts 13 after a confirmation.
        if (event.getCode() == 10) {
            if (mState == 0 || mState == 1) {
                page = 1;
                getData();
                return;
            }
        }
        if (event.getCode() == 12) {
            if (mState == 0 || mState == 1 || mState == 2) {
                page = 1;
                getData();
                return;
            }
        }
        if(event.getCode() == 13) {
            if (mState == 0 || mState == 2 || mState == 3) {
                page = 1;
                getData();
            }
        }
    }
}
