/*
 * Lists defect work orders for one status tab, loaded page by page with filters taken from the
 * arguments or from setSearch, and lets the current user act on rows according to their role.
 * onCreateView builds the adapter over the shared list field and starts the first getData call.
 * Pull-to-refresh resets page to 1 and load-more raises it, and a request sequence number lets
 * only the latest list reply change the list. undoRepair removes a cancelled row locally and posts
 * an EventBus event, and onEventMainThread reloads this tab from page 1 when an event code
 * concerns its state. Views bound in onCreateView are cleared in onDestroyView, so callbacks check
 * them before using them.
 */
package com.selraro.iguandian.ui.eliminate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseFragment;
import com.selraro.iguandian.base.BaseQuickAdapter;
import com.selraro.iguandian.base.BaseViewHolder;
import com.selraro.iguandian.bean.EliminateListBean;
import com.selraro.iguandian.bean.MineBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyGson;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowBigImage;
import com.selraro.iguandian.show.ShowTwoTitle;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.myokhttp.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EliminateChildFragment extends BaseFragment {

    @BindView(R.id.business_recyclerview)
    RecyclerView mBusinessRecyclerview;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    /**
     * Returned by ButterKnife.bind in each onCreateView and released in onDestroyView, which nulls
     * the three bound views.
     */
    Unbinder unbinder;
    /**
     * Inflated once and reused when the fragment's view is created again, so a returning view is
     * not inflated a second time.
     */
    private View rootView;
    private String mTitle;
    /**
     * Status filter for this tab. Any value other than 0 is sent as the status parameter, and the
     * value also decides which events trigger a reload.
     */
    private int mState;
    private TenantBean.ChildsBean cTenantBean;
    private mRvLayoutManager manager;
    /**
     * Adapter over list, so every change to list must be followed by a notify call on it.
     */
    private BaseQuickAdapter adpater;

    /**
     * One-based page index sent as pageno. Load-more raises it, and a failed load lowers it again.
     */
    private int page = 1;
    /**
     * Raised by each getData call. A reply whose captured number no longer matches has been
     * overtaken by a newer request and is dropped.
     */
    private int requestSeq = 0;
    private final int pagesize = 20;
    private MyGson mMyGson;
    /**
     * Rows of all pages loaded so far. The adapter holds this same instance, so it is cleared and
     * appended in place rather than replaced.
     */
    private List<EliminateListBean> list = new ArrayList<>();

    /**
     * A value of -1 for a tag leaves that filter out of the request; otherwise tag1, tag2 and tag3
     * are sent as Rank, datetype and ordetype.
     */
    private int tag1=-1;
    private int tag2=-1;
    private int tag3=-1;
    /**
     * Free-text filter, sent as MultiWord only when it is not empty.
     */
    private String searchStr="";

    /**
     * Arguments are kept in fields and in the fragment arguments. state 0 sends no status filter and so lists every status.
     */
    public static EliminateChildFragment getInstance(String title,int state,
                                                int tag1,int tag2,int tag3,
                                                String searchStr) {
        EliminateChildFragment sf = new EliminateChildFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("state", state);
        args.putInt("tag1", tag1);
        args.putInt("tag2", tag2);
        args.putInt("tag3", tag3);
        args.putString("searchStr", searchStr);
        // The framework keeps the arguments and hands them back when it recreates the fragment
        // through its no-arg constructor, and onCreate reads them from there.
        sf.setArguments(args);
        sf.mTitle = title;
        sf.mState = state;
        sf.tag1=tag1;
        sf.tag2=tag2;
        sf.tag3=tag3;
        sf.searchStr=searchStr;
        return sf;
    }
    /**
     * Current user, parsed from the cached profile JSON in onCreateView. Its id decides which
     * action buttons a row shows.
     */
    MineBean mUserBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults are the no-filter values: -1 for tags and an empty search. A missing state
        // reads as 0, so every status is listed.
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
        // A View can have only one parent, so a cached root still attached to an old container is
        // detached before the framework adds it again, which would otherwise throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bound on every view creation because onDestroyView unbinds, which nulls these fields.
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView. EventBus throws when an already registered
        // subscriber registers again, so each onCreateView must follow a matching onDestroyView.
        EventBus.getDefault().register(this);

        manager = new mRvLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mBusinessRecyclerview.setLayoutManager(manager);

        //获取缓存 -- 用户资料
        String mUserBeanStr = (String) Sp.getParam(getActivity(), "mine_user_data_str", "");
        //转化成我对应的 Bean
        mUserBean = getMyGson().fromJson(mUserBeanStr, MineBean.class);
        L.e("用户ID:" + mUserBean.getId());

        adpater=new BaseQuickAdapter<EliminateListBean, BaseViewHolder>(R.layout.item_repair2,list){
            @Override
            protected void convert(BaseViewHolder holder, EliminateListBean item, int position) {
                // Only the first row shows the top spacer; the else branch resets recycled
                // holders.
                if (position == 0) {
                    holder.getView(R.id.if_top_view).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.if_top_view).setVisibility(View.GONE);
                }

                //添加图片
                if (item.getImgList().size() == 0) {
                    holder.getView(R.id.ir_img_lin).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ir_img_lin).setVisibility(View.VISIBLE);
                    if (item.getImgList().size() > 0) {
                        Glide.with(getActivity())
                                .load(MyUrl.getHttpUrl(item.getImgList().get(0)))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into((ImageView) holder.getView(R.id.ir_img1));
                        holder.getView(R.id.ir_img1).setVisibility(View.VISIBLE);

                        if (item.getImgList().size() == 1) {
                            holder.getView(R.id.ir_img2).setVisibility(View.INVISIBLE);
                            holder.getView(R.id.ir_img3).setVisibility(View.INVISIBLE);
                        }

                        holder.getView(R.id.ir_img1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShowBigImage().show(getActivity(), item.getImgList(), 1);
                            }
                        });
                    }

                    if (item.getImgList().size() > 1) {
                        Glide.with(getActivity())
                                .load(MyUrl.getHttpUrl(item.getImgList().get(1)))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into((ImageView) holder.getView(R.id.ir_img2));
                        holder.getView(R.id.ir_img2).setVisibility(View.VISIBLE);

                        if (item.getImgList().size() == 2) {
                            holder.getView(R.id.ir_img3).setVisibility(View.INVISIBLE);
                        }

                        holder.getView(R.id.ir_img2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShowBigImage().show(getActivity(), item.getImgList(), 2);
                            }
                        });
                    }


                    if (item.getImgList().size() > 2) {
                        Glide.with(getActivity())
                                .load(MyUrl.getHttpUrl(item.getImgList().get(2)))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into((ImageView) holder.getView(R.id.ir_img3));
                        holder.getView(R.id.ir_img3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ir_img3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShowBigImage().show(getActivity(), item.getImgList(), 3);
                            }
                        });
                    }
                }

                // Ranks 1 to 3 choose the label text and its colored background.
                if (item.getRank()==1){
                    holder.setText(R.id.ir_type,"一般");
                    holder.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ffc21c_2d5);
                }else if (item.getRank()==2){
                    holder.setText(R.id.ir_type,"紧急");
                    holder.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_ff802e_2d5);
                }else if (item.getRank()==3){
                    holder.setText(R.id.ir_type,"严重");
                    holder.getView(R.id.ir_type).setBackgroundResource(R.drawable.color_eb5223_2d5);
                }


                holder.setText(R.id.ia_title,item.getDescription());
                holder.setText(R.id.ir_state,item.getStatusName());
                holder.setText(R.id.ir_name,item.getTenantName());

                holder.setText(R.id.ir_time,item.getReportTime());
                holder.setText(R.id.ir_code,item.getNo());


                // The action buttons depend on the status and on whether the user id equals the
                // row's creator, processor or receiver id. Status 1 gives the creator cancel and
                // dispatch, 2 gives the processor the eliminate button, 3 gives the receiver
                // acceptance, and any other status hides both buttons. Listeners are attached
                // whether or not the button is visible.
                if (item.getStatus()==1){
                    if (mUserBean.getId().equals(item.getCreateUserId())){
                        //是报修人
                        holder.getView(R.id.ir_btn1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ir_btn2).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.ir_btn1).setVisibility(View.GONE);
                        holder.getView(R.id.ir_btn2).setVisibility(View.GONE);
                    }

                    holder.setText(R.id.ir_btn1,"撤销");
                    holder.setText(R.id.ir_btn2,"派单");

                    holder.getView(R.id.ir_btn1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the index at bind time, and undoRepair removes that
                            // index from list.
                            undoRepair(item.getId(),position);
                        }
                    });

                    holder.getView(R.id.ir_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EliminateSendActivity.start(getActivity(),item.getId());
                        }
                    });


                }else if (item.getStatus()==2){
                    holder.getView(R.id.ir_btn1).setVisibility(View.GONE);
                    if (mUserBean.getId().equals(item.getProcessorId())){

                        //是处理人
                        holder.getView(R.id.ir_btn2).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.ir_btn2).setVisibility(View.GONE);
                    }

                    holder.setText(R.id.ir_btn2,"消缺");
                    holder.getView(R.id.ir_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                EliminateDefectsActivity.start(getActivity(),item.getId(),item.getTenantId(),item.getTenantName());
                        }
                    });


                }else if (item.getStatus()==3){
                    holder.getView(R.id.ir_btn1).setVisibility(View.GONE);
                    if (mUserBean.getId().equals(item.getReceiverId())){

                        //是验收人
                        holder.getView(R.id.ir_btn2).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.ir_btn2).setVisibility(View.GONE);
                    }

                    holder.setText(R.id.ir_btn2,"验收");
                    holder.getView(R.id.ir_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EliminateAcceptanceActivity.start(getActivity(),item.getId());
                        }
                    });

                }else {
                    holder.getView(R.id.ir_btn1).setVisibility(View.GONE);
                    holder.getView(R.id.ir_btn2).setVisibility(View.GONE);
                }

                holder.getView(R.id.ia_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the row id, its position and the fixed
                        // value 102.
                        EliminateMesActivity.start(getActivity(),item.getId(),position,102);
                    }
                });


            }
        };
        mBusinessRecyclerview.setAdapter(adpater);

        // page is raised before the request. onFile and onErrors lower it again, so a failed
        // load-more asks for the same page next time.
        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getData();
            }
        });
        // Resetting page to 1 makes onSuccess clear list before it adds the reply.
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                getData();
            }
        });

        // Each new view starts again from the first page.
        page = 1;
        getData();

        return rootView;
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Captured by the callbacks below, and the increment marks any reply still pending as
        // stale. Example: a refresh sends seq 4, then setSearch sends seq 5. When the seq 4 reply
        // arrives, requestSeq is already 5, so the reply is ignored and cannot mix old rows into
        // the filtered list.
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("pageno", page + "");
        map.put("pagesize", pagesize+"");
        if (tag1!=-1){
            map.put("Rank", tag1+"");
        }
        if (tag2!=-1){
            map.put("datetype", tag2+"");
        }
        if (tag3!=-1){
            map.put("ordetype", tag3+"");
        }
        if (searchStr!=null && searchStr.length()>0){
            map.put("MultiWord", ""+searchStr);
        }

        if (mState!=0){
            map.put("status", mState+"");
        }


        MyHttpUtils.doPostToken( getActivity(), MyUrl.Url_GetsAssetsBug, map, new DataBack() {
            @Override
            public void onSuccess(DataBase mDataBase) {
                // Stale replies, and replies that arrive after the bindings were nulled, return
                // before touching list or views. In the stale case the newer request's callback
                // ends the spinners.
                if (seq != requestSeq || mHomepageRefreshLayout == null) {
                    return;
                }
                if (mMyGson == null) {
                    mMyGson = new MyGson();
                }

                // The payload is converted to a string and parsed into rows.
                List<EliminateListBean> mDataList = mMyGson.fromJsons(mDataBase.getData() + "", EliminateListBean.class);
                // A first-page reply replaces the list. It also clears any no-more-data state left
                // by an earlier end, so load-more works again.
                if (page == 1) {
                    list.clear();
                    mHomepageRefreshLayout.setNoMoreData(false);
                }

                if (mDataList.size() > 0) {
                    list.addAll(mDataList);
                }

                // With no rows at all, the empty placeholder is shown and load-more stops.
                if (list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                    mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mIsshowLin.setVisibility(View.GONE);
                    if (mHomepageRefreshLayout.getVisibility() == View.GONE) {
                        mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // A non-empty list with an empty page means the end was reached. A short page
                    // does not stop loading by itself: with 27 rows, page 2 returns 7, and loading
                    // stops only when page 3 returns none.
                    if (mDataList.size() == 0) {
                        mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (adpater != null) {
                    adpater.notifyDataSetChanged();
                }
                // Bindings are nulled in onDestroyView, and a reply can arrive after that. Every
                // current callback ends both spinners so none is left running.
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFile(DataBase mDataBase) {
                // Only the latest request may lower page, and page 1 has nothing to undo. For
                // example, a failed load of page 3 sets page back to 2, so the next pull asks for
                // 3 again.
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


    /**
     * Asks for confirmation, then posts the order id to the remove endpoint. number is the row's
     * list index captured at bind time.
     */
    private void undoRepair(String Id,int number){
        ShowTwoTitle title=new ShowTwoTitle("返回","确定");
        title.setOnClick(new ShowTwoTitle.addClickEvents() {
            @Override
            public void onClickDetermine() {
                // The success, failure, error and proxy callbacks below each dismiss this progress
                // dialog.
                qmuishow("正在撤销");
                Map<String,String> map=new HashMap<>();
                map.put("Id",Id);
                MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_RemoveAssetsBug, map, new DataBack() {
                    @Override
                    public void onSuccess(DataBase mDataBase) {
                        // Removes the row locally instead of reloading. notifyItemRangeChanged
                        // rebinds the rows after it, so their click listeners capture the shifted
                        // positions.
                        list.remove(number);
                        adpater.notifyItemRemoved(number);
                        adpater.notifyItemRangeChanged(number,list.size()-number);
                        qmuidismiss();
                        qmuiTipShow("撤销成功",1,mBusinessRecyclerview);

                        // Tells the other tabs about the change and carries this tab's state. With
                        // the handler below, cancelling in the state-1 tab posts 1, which reloads
                        // the state-0 tab. Cancelling in the state-0 tab posts 0, which reloads
                        // the state-1 tab. The sending tab ignores its own event.
                        EventBus.getDefault().post(new Evenbus(22,"",mState));
                    }

                    @Override
                    public void onFile(DataBase mDataBase) {
                        qmuidismiss();
                        // Shows the server's error message, while onErrors shows a fixed network
                        // text.
                        qmuiTipShow(mDataBase.getErrormsg(),2,mBusinessRecyclerview);
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int id) {
                                qmuidismiss();
                                qmuiTipShow("网络异常",2,mBusinessRecyclerview);
                    }

                    @Override
                    public boolean onCurrency() {
                        return getBaseType();
                    }
                }, new MyHttpUtils.OnIsWifiProxyOpen(){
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

        title.show(getActivity(),"提示","是否确认撤销缺陷工单？");

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, which the null checks in the getData callbacks test for.
        // unregister balances the register in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces all four filters and also stores them in the arguments, so a recreated fragment
     * restores them in onCreate. It then reloads from the first page.
     */
    public void setSearch(int tag1,int tag2,int tag3,String searchStr) {
        this.tag1=tag1;
        this.tag2=tag2;
        this.tag3=tag3;
        this.searchStr=searchStr;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt("tag1", tag1);
            args.putInt("tag2", tag2);
            args.putInt("tag3", tag3);
            args.putString("searchStr", searchStr);
        }
        page=1;
        getData();
    }

    /**
     * Each block reloads this tab from page 1 when the event code concerns its state, then
     * returns. Codes 21 and 26 reach states 0 and 1, 23 reaches 0 to 2, 24 reaches 0, 2 and 3, and
     * 25 reaches 0, 3 and 4. Other codes do nothing.
     */
    @Subscribe
    public void onEventMainThread(Evenbus evenbus) {
        if (evenbus.getCode()==21){
            if (mState==0 || mState==1){
                page=1;
                getData();
                return;
            }
        }

        if (evenbus.getCode()==22){
            if (mState==0){
                // For code 22 the object must be a non-null Integer, since it is unboxed here.
                // undoRepair posts its own mState as this object.
                if ((int)evenbus.getObject()==1){
                    page=1;
                    getData();
                    return;
                }
            }
        }

        if (evenbus.getCode()==22){
            if (mState==1){
                if ((int)evenbus.getObject()==0){
                    page=1;
                    getData();
                    return;
                }
            }
        }

        if (evenbus.getCode()==23){
            if (mState==0 || mState==1 || mState==2){
                page=1;
                getData();
                return;
            }
        }

        if (evenbus.getCode()==24){
            if (mState==0 || mState==2 || mState==3){
                page=1;
                getData();
                return;
            }
        }

        if (evenbus.getCode()==25){
            if (mState==0 || mState==3 || mState==4){
                page=1;
                getData();
                return;
            }
        }

        if (evenbus.getCode()==26){
            if (mState==0 || mState==1){
                page=1;
                getData();
                return;
            }
        }

    }

}
