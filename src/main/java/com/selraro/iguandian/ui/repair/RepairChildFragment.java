/*
 * Lists the repair work orders for one status tab in a paged, pull-to-refresh list, and lets the
 * current user act on each order according to its status. Filters come in through getInstance or
 * setSearch and are kept in the arguments, which onCreate reads back. onCreateView binds the
 * views, registers for events, loads the signed-in user from preferences and requests page 1.
 * getData merges each response into the list the adapter draws, and requestSeq lets only the
 * newest request touch the list or page. Revoke and archive remove a row once the server agrees
 * and post an event, which makes matching tabs reload page 1.
 */
package com.selraro.iguandian.ui.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.OrientationHelper;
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
import com.selraro.iguandian.bean.MineBean;
import com.selraro.iguandian.bean.RepairListBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyGson;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowTwoTitle;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.myokhttp.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 维修工单子界面
 */
public class RepairChildFragment extends BaseFragment {
    //标题
    private String mTitle;
    //状态
    private int mState;
    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, which
     * is why the request callbacks check mHomepageRefreshLayout for null before using the views.
     */
    @BindView(R.id.business_recyclerview)
    RecyclerView mBusinessRecyclerview;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    /**
     * One-based page number sent as pageno. It is reset to 1 for a refresh, a filter change or an
     * event, raised by load-more, and stepped back when a load-more request fails.
     */
    private int page = 1;
    /**
     * Raised by every getData call. Each response compares the value it captured against this
     * field, so an answer to an older request cannot overwrite the list or the page.
     */
    private int requestSeq = 0;
    private final int pagesize = 20;
    /**
     * Shared with the adapter. A page-1 success clears and refills it, later pages append to it,
     * and revoke or archive remove single rows from it.
     */
    private List<RepairListBean> list = new ArrayList<>();
    private BaseQuickAdapter adpater;
    private mRvLayoutManager manager;
    private MyGson mMyGson;
    private TenantBean.ChildsBean cTenantBean;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    /**
     * Filter values sent as EmergencyLevel, datetype and ordetype; -1 means the filter is not
     * sent.
     */
    private int tag1 = -1, tag2 = -1, tag3 = -1;
    private String searchStr = "";

    /**
     * Kept across view re-creation so onCreateView inflates the layout only once and reuses it
     * afterwards.
     */
    private View rootView;
    Unbinder unbinder;

    /**
     * Fields are set directly and kept in the arguments. Any tag of -1 or an empty searchStr
     * means that filter is left out of the request. mState 0 sends no status, so every status is
     * listed.
     */
    public static RepairChildFragment getInstance(String mTitle, int mState, int tag1, int tag2, int tag3, String searchStr) {
        // The arguments let onCreate restore the same title, state and filters when the system
        // re-creates the fragment without calling this factory.
        RepairChildFragment recallFragment = new RepairChildFragment();
        Bundle args = new Bundle();
        args.putString("title", mTitle);
        args.putInt("state", mState);
        args.putInt("tag1", tag1);
        args.putInt("tag2", tag2);
        args.putInt("tag3", tag3);
        args.putString("searchStr", searchStr);
        recallFragment.setArguments(args);
        recallFragment.mTitle = mTitle;
        recallFragment.mState = mState;
        recallFragment.tag1 = tag1;
        recallFragment.tag2 = tag2;
        recallFragment.tag3 = tag3;
        recallFragment.searchStr = searchStr;
        return recallFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults of -1 and "" match the values getData treats as "no filter". A missing
        // state reads as 0, which lists every status.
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
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_alarm_child, null);
        }

        // A view can have only one parent, so a cached rootView still attached to an old container
        // must be detached before it is returned again; adding it unchanged would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding has to happen before any of the bound view fields below are used.
        unbinder = ButterKnife.bind(this, rootView);
        //初始化EventBus
        EventBus.getDefault().register(this);
        // The signed-in user is stored as a JSON string. Its id is compared in convert against
        // each order's receive and charge person ids to decide which buttons to show.
        String stringp = (String) Sp.getParam(getActivity(), "mine_user_data_str", "");
        mUserBean = getMyGson().fromJson(stringp, MineBean.class);
        L.e("用户ID:" + mUserBean.getId());
        manager = new mRvLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mBusinessRecyclerview.setLayoutManager(manager);
        // convert gets the row position as num. Every click listener captures that position, which
        // is why row removals below also rebind the rows that follow.
        adpater = new BaseQuickAdapter<RepairListBean, BaseViewHolder>(R.layout.item_repair, list) {
            @Override
            protected void convert(BaseViewHolder holder, RepairListBean item, int num) {
                // The spacer view is shown only above the first row.
                if (num == 0) {
                    holder.getView(R.id.if_top_view).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.if_top_view).setVisibility(View.GONE);
                }
                holder.getView(R.id.ia_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the order's detail screen with its id, its row position and
                        // request code 101.
                        RepairMesActivity.start(getActivity(), item.getId(), num, 101);
                    }
                });
                // Emergency levels 1, 2 and 3 each select a background; any other level sets none.
                if (item.getEmergencyLevel() == 1) {
                    holder.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ffc21c_2d5);
                } else if (item.getEmergencyLevel() == 2) {
                    holder.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_eb5223_2d5);
                } else if (item.getEmergencyLevel() == 3) {
                    holder.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ff7f2d_2d5);
                }
                //紧急程度
                holder.setText(R.id.ir_type, item.getEmergencyLevelText());
                //标题
                holder.setText(R.id.ia_title, item.getSituation());
                //状态
                holder.setText(R.id.ir_state, item.getStatusText());
                //业主名称
                holder.setText(R.id.ir_name, item.getSourceTenantName());
                //创建时间
                holder.setText(R.id.ir_time, item.getCreateTime());
                //编号
                holder.setText(R.id.ir_code, item.getOrderCode());

                // Status 1 shows revoke and dispatch to the receive person only, status 2 shows
                // repair to the charge person only, status 3 shows archive to the receive person
                // only, and any other status hides both buttons. The listeners are attached even
                // when a button is hidden, because a GONE view takes no clicks.
                if (item.getStatus() == 1) {
                    //当前用户是指派人，才有的这些操作
                    if (item.getReceivePersonId().equals(mUserBean.getId())) {
                        //2个按钮
                        holder.getView(R.id.ir_btn1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ir_btn2).setVisibility(View.VISIBLE);
                        holder.setText(R.id.ir_btn1, "撤销");
                        holder.setText(R.id.ir_btn2, "派单");
                    } else {
                        //不是指派人，都隐藏
                        holder.getView(R.id.ir_btn1).setVisibility(View.GONE);
                        holder.getView(R.id.ir_btn2).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.ir_btn1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //撤销
                            undoRepair(item.getId(), num);
                        }
                    });
                    holder.getView(R.id.ir_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //派单
                            SendRepairActivity.start(getActivity(), item.getId());
                        }
                    });
                } else if (item.getStatus() == 2) {
                    // Status 2 offers a single action, so the first button is always hidden.
                    holder.getView(R.id.ir_btn1).setVisibility(View.GONE);
                    //当前用户是抢修人，才有的这些操作
                    if (item.getChargePersonId().equals(mUserBean.getId())) {
                        //就显示一个抢修的按钮
                        holder.getView(R.id.ir_btn2).setVisibility(View.VISIBLE);
                        holder.setText(R.id.ir_btn2, "抢修");
                    } else {
                        //隐藏
                        holder.getView(R.id.ir_btn2).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.ir_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //到抢修页面
                            PutRepairActivity.start(getActivity(), item.getId());
                        }
                    });
                } else if (item.getStatus() == 3) {
                    holder.getView(R.id.ir_btn1).setVisibility(View.GONE);
                    if (item.getReceivePersonId().equals(mUserBean.getId())) {
                        //就显示一个归档的按钮
                        holder.getView(R.id.ir_btn2).setVisibility(View.VISIBLE);
                        holder.setText(R.id.ir_btn2, "归档");
                    } else {
                        //隐藏
                        holder.getView(R.id.ir_btn2).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.ir_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //归档
                            repairOrderFile(item.getId(), num);
                        }
                    });
                } else {
                    holder.getView(R.id.ir_btn1).setVisibility(View.GONE);
                    holder.getView(R.id.ir_btn2).setVisibility(View.GONE);
                }
            }
        };
        mBusinessRecyclerview.setAdapter(adpater);
        // The page is raised before the request. If the request fails, onFile or onErrors lowers
        // it again, so the next pull asks for the same page.
        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getData();
            }
        });
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新代码
                page = 1;
                getData();
            }
        });
        // The first load always starts from page 1, including when a cached view is reused.
        page = 1;
        getData();
        return rootView;
    }

    /**
     * Builds the request from page, pagesize and the filters. For example, page 3, tag1 2, the
     * other tags -1, an empty searchStr and mState 0 send pageno=3, pagesize=20 and
     * EmergencyLevel=2, with no status.
     */
    private void getData() {
        // The value is captured here so the callbacks can tell whether a newer call has started
        // since this one.
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("pageno", "" + page);
        map.put("pagesize", "" + pagesize);
        //紧急程度
        if (tag1 != -1) {
            map.put("EmergencyLevel", "" + tag1);
        }
        //日期类型
        if (tag2 != -1) {
            map.put("datetype", "" + tag2);
        }
        //维修类型
        if (tag3 != -1) {
            map.put("ordetype", "" + tag3);
        }
        //关键词
        if (searchStr != null && searchStr.length() > 0) {
            map.put("KeyWord", "" + searchStr);
        }
        // State 0 sends no status, so the server returns every status.
        if (mState != 0) {
            map.put("status", "" + mState);
        }
        MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_GetsRepairOrderReceive38, map,
                new DataBack() {
                    @Override
                    public void onSuccess(DataBase response) {
                        // Example: a load-more with seq 5 is still open when a refresh starts seq
                        // 6. When the answer to 5 arrives it is dropped, so it cannot append an
                        // old page after the refresh has cleared the list.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (mMyGson == null) {
                            mMyGson = new MyGson();
                        }
                        List<RepairListBean> l1 = mMyGson.fromJsons("" + response
                                        .getData(),
                                RepairListBean.class);
                        // Page 1 replaces the list and re-enables load-more, which an earlier
                        // empty page may have turned off.
                        if (page == 1) {
                            list.clear();
                            if (mHomepageRefreshLayout != null) {
                                mHomepageRefreshLayout.setNoMoreData(false);
                            }
                        }
                        if (l1.size() > 0) {
                            list.addAll(l1);
                        }
                        // After onDestroyView the views are null. The list is still updated so a
                        // re-created view shows it, but no view is touched.
                        if (mHomepageRefreshLayout == null) {
                            return;
                        }
                        // An empty list shows the mIsshowLin placeholder and stops load-more.
                        if (list.size() == 0) {
                            mIsshowLin.setVisibility(View.VISIBLE);
                            mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mIsshowLin.setVisibility(View.GONE);
                            if (mHomepageRefreshLayout.getVisibility() == View.GONE) {
                                mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                            }
                            // A page that came back empty while the list already has rows marks
                            // the end. A short page of fewer than 20 rows does not stop load-more;
                            // only the next, empty page does.
                            if (l1.size() == 0) {
                                mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        if (adpater != null) {
                            adpater.notifyDataSetChanged();
                        }
                        // Both finish calls are made because the same callback serves a refresh
                        // and a load-more.
                        if (mHomepageRefreshLayout != null) {
                            mHomepageRefreshLayout.finishLoadMore();
                            mHomepageRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFile(DataBase response) {
                        // On a failed result the list is left unchanged and a load-more page is
                        // stepped back, so the same page is asked for again.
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
                        // A transport error is handled like onFile: the list is kept and a
                        // load-more page is stepped back.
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

    //撤销
    private void undoRepair(final String Id, final int number) {
        // Asks for confirmation first. Only the confirm button sends the request, which carries
        // just the order id.
        ShowTwoTitle title = new ShowTwoTitle("返回", "确定");
        title.setOnClick(new ShowTwoTitle.addClickEvents() {
            @Override
            public void onClickDetermine() {
                qmuishow("正在撤销");
                Map<String, String> map = new HashMap<>();
                map.put("Id", Id);
                MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_RemoveRepairOrderReceive, map,
                        new DataBack() {
                            @Override
                            public void onSuccess(DataBase response) {
                                //刷新当前界面
                                list.remove(number);
                                adpater.notifyItemRemoved(number);
                                adpater.notifyItemRangeChanged(number, list.size() - number);
                                qmuidismiss();
                                qmuiTipShow("撤销成功", 1, mBusinessRecyclerview);
                                //通知主界面刷新状态
                                EventBus.getDefault().post(new Evenbus(9, "", mState));
                            }

                            @Override
                            public void onFile(DataBase response) {
                                qmuidismiss();
                                qmuiTipShow(response.getErrormsg(), 2, mBusinessRecyclerview);
                            }

                            @Override
                            public void onErrors(Call call, Exception e, int id) {
                                qmuidismiss();
                                qmuiTipShow("网络异常", 2, mBusinessRecyclerview);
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
            public void onClickCancel() {
            }
        });
        title.show(getActivity(), "提示", "是否确认撤销抢修工单？");
    }

    //归档
    private void repairOrderFile(final String Id, final int number) {
        ShowTwoTitle title = new ShowTwoTitle("返回", "确定");
        title.setOnClick(new ShowTwoTitle.addClickEvents() {
            @Override
            public void onClickDetermine() {
                qmuishow("正在归档");
                Map<String, String> map = new HashMap<>();
                map.put("Id", Id);
                // The archive time is the device's local clock, formatted as year-month-day
                // hours:minutes:seconds.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                map.put("filetime", dateFormat.format(new Date()));
                MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_CreateRepairOrderFile, map,
                        new DataBack() {
                            @Override
                            public void onSuccess(DataBase response) {
                                //刷新当前界面
                                list.remove(number);
                                adpater.notifyItemRemoved(number);
                                adpater.notifyItemRangeChanged(number, list.size() - number);
                                qmuidismiss();
                                qmuiTipShow("归档成功", 1, mBusinessRecyclerview);
                                // Code 4 makes tabs 0, 3 and 4 reload page 1.
                                EventBus.getDefault().post(new Evenbus(4, "", null));
                            }

                            @Override
                            public void onFile(DataBase response) {
                                qmuidismiss();
                                qmuiTipShow(response.getErrormsg(), 2, mBusinessRecyclerview);
                            }

                            @Override
                            public void onErrors(Call call, Exception e, int id) {
                                qmuidismiss();
                                qmuiTipShow("网络异常", 2, mBusinessRecyclerview);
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
            public void onClickCancel() {
            }
        });
        title.show(getActivity(), "提示", "是否确认归档抢修工单？");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views. Unregistering pairs with the register call in
        // onCreateView, so the next onCreateView can register again; EventBus throws if a
        // subscriber is registered twice.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces all four filters and also writes them into the arguments so re-creation keeps them,
     * then reloads from page 1. requestSeq makes any answer still pending for the old filters be
     * ignored.
     */
    public void setSearch(int tag1, int tag2, int tag3, String searchStr) {
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.searchStr = searchStr;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt("tag1", tag1);
            args.putInt("tag2", tag2);
            args.putInt("tag3", tag3);
            args.putString("searchStr", searchStr);
        }
        page = 1;
        getData();
    }


    @Subscribe
    public void onEventMainThread(Evenbus messageEven) {
        //各个界面操作刷新界面
        if (messageEven.getCode() == 4 && (mState == 0 || mState == 3 || mState == 4)) {
            page = 1;
            getData();
        } else if (messageEven.getCode() == 5 && (mState == 0 || mState == 1)) {
            page = 1;
            getData();
        } else if (messageEven.getCode() == 6 && (mState == 0 || mState == 1 || mState == 2)) {
            page = 1;
            getData();
        } else if (messageEven.getCode() == 7 && (mState == 0 || mState == 1)) {
            page = 1;
            getData();
        } else if (messageEven.getCode() == 8 && (mState == 0 || mState == 2 || mState == 3)) {
            page = 1;
            getData();
        } else if (messageEven.getCode() == 9 && mState == 0 && ((int) messageEven.getObject() == 1)) {
            page = 1;
            getData();
        } else if (messageEven.getCode() == 9 && mState == 1 && ((int) messageEven.getObject() == 0)) {
            page = 1;
            getData();
        }
    }

    /**
     * Set in onCreateView from preferences and read by the adapter's convert to match person ids.
     */
    MineBean mUserBean;
}
