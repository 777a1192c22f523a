/*
 * Lets the user pick a unit from a server list grouped by initial letter. getData fills list, and
 * the outer adapter shows one row per group, each holding a nested list of that group's units.
 * Jumping to a group works two ways: the side letter bar matches the touched letter against group
 * initials, and the search term finds the first group with a matching name. Both paths call
 * recycleViewPosition, which scrolls the group to the top. Tapping a unit either saves it and
 * posts an event, or hands Id and Name back to the caller. The activity then finishes in both
 * cases.
 */
package com.selraro.iguandian.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.BaseQuickAdapter;
import com.selraro.iguandian.base.BaseViewHolder;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.MyLetterView;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class GetUnitActivity extends BaseActivity {


    @BindView(R.id.fa_top_view)
    View mFaTopView;

    @BindView(R.id.business_cedit)
    ClearEditTextAuto mBusinessCedit;
    @BindView(R.id.fe_title_lin1)
    LinearLayout mFeTitleLin1;

    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.city_listview)
    RecyclerView mCityListview;
    @BindView(R.id.city_tv_dialog)
    TextView mCityTvDialog;
    @BindView(R.id.city_my_letterview)
    MyLetterView mCityMyLetterview;


    private mRvLayoutManager manager;
    private BaseQuickAdapter adpater;
    /**
     * Current search term, read each time a child row binds; while it is empty, names are shown
     * without highlighting.
     */
    private String searchStr = "";
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    /**
     * True only when launched by startReturn; a pick is then returned through setResult instead of
     * being saved and broadcast.
     */
    private Boolean isReturn = false;
    /**
     * Sent to the server as a filter only when non-empty; start and startYonNen never put it, so
     * onCreate reads the default empty string.
     */
    private String tenantId = "";
    private Boolean isYonNen = false;

    /**
     * Launches in save-and-broadcast mode. The extras are set explicitly because onCreate reads
     * them through getExtras.
     */
    public static void start(Activity ac) {
        Intent mIntent = new Intent(ac, GetUnitActivity.class);
        mIntent.putExtra("isReturn", false);
        mIntent.putExtra("isYonNen", false);
        ac.startActivity(mIntent);
    }

    public static void startYonNen(Activity ac) {
        Intent mIntent = new Intent(ac, GetUnitActivity.class);
        mIntent.putExtra("isReturn", false);
        mIntent.putExtra("isYonNen", true);
        ac.startActivity(mIntent);
    }



    /**
     * Launches for a result under requestCode; on a pick the caller receives RESULT_OK with the
     * unit's Id and Name in the result Intent.
     */
    public static void startReturn(Activity ac, int requestCode, String tenantId) {
        Intent mIntent = new Intent(ac, GetUnitActivity.class);
        mIntent.putExtra("isReturn", true);
        mIntent.putExtra("isYonNen", false);
        mIntent.putExtra("tenantId", tenantId);
        ac.startActivityForResult(mIntent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_get_unit);
        setTitleName("单位选择");
        hindTitleBomView();
        // bind must follow setContent because it looks views up in the layout just inflated; every
        // field use below depends on it.
        bind();
        // Each start helper puts extras, and these reads rely on getExtras returning them.
        isYonNen = getIntent().getExtras().getBoolean("isYonNen", false);
        isReturn = getIntent().getExtras().getBoolean("isReturn", false);
        tenantId = getIntent().getExtras().getString("tenantId", "");
        mCityMyLetterview.setTextView(mCityTvDialog);
        mCityMyLetterview.setOnSlidingListener(new MyLetterView.OnSlidingListener() {

            @Override
            public void sliding(String str, int position) {
                // position indexes the bar's letter table. The loop stops at the first group whose
                // initials equal that letter; if no group has it, nothing scrolls.
                String mposition = MyLetterView.letter[position];
                // 该字母首次出现的位置
                for (int i = 0; i < list.size(); i++) {
                    if (mposition.equals(list.get(i).getInitials())){
                        final int finalI = i;
                        // Posting defers the scroll to the list's message queue rather than
                        // running it inside the sliding callback.
                        mCityListview.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    recycleViewPosition(finalI);
                                } catch (Exception mE) {
                                }
                            }
                        });
                        break;
                    }
                }

            }
        });
        manager = new mRvLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mCityListview.setLayoutManager(manager);
        // Each outer row is one initials group: an optional top block, the letter title, and a
        // nested list of that group's units.
        adpater = new BaseQuickAdapter<TenantBean, BaseViewHolder>(R.layout.item_get_unit, list) {
            @Override
            protected void convert(BaseViewHolder helper, TenantBean item, int pot) {
                // Both branches set visibility because rows are reused; only the row at position 0
                // shows igu_top.
                if (pot == 0) {
                    helper.getView(R.id.igu_top).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.igu_top).setVisibility(View.GONE);
                }
                helper.setText(R.id.igu_title, item.getInitials());
                RecyclerView mRv = helper.getView(R.id.igu_rv);
                // A new layout manager and inner adapter are created on every bind, so a recycled
                // row never keeps the previous group's units.
                mRvLayoutManager mRvM = new mRvLayoutManager(GetUnitActivity.this);
                mRvM.setOrientation(RecyclerView.VERTICAL);
                mRv.setLayoutManager(mRvM);
                final int size = item.getChilds().size();
                mRv.setAdapter(new BaseQuickAdapter<TenantBean.ChildsBean, BaseViewHolder>(R.layout.item_get_item, item.getChilds()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final TenantBean.ChildsBean items, int position) {
                        // searchStr is read at bind time, which is why the search click calls
                        // notifyDataSetChanged to redraw the highlights.
                        if (searchStr.length() == 0) {
                            helper.setText(R.id.igi_text, items.getName());
                        } else {
                            helper.setText(R.id.igi_text, addStrRed(items.getName(), searchStr));
                        }
                        helper.getView(R.id.igi_text).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without isReturn, the unit is stored as JSON under
                                // SP_TENANT_STR_DATA and an Evenbus with code 1 is posted; with
                                // it, only Id and Name go back to the caller.
                                if (!isReturn) {
                                    Sp.setParam(GetUnitActivity.this, "SP_TENANT_STR_DATA", getMyGson().toJson(items));
                                    EventBus.getDefault().post(new Evenbus(1, "", null));
                                } else {
                                    Intent mInten = new Intent();
                                    mInten.putExtra("Id", items.getId());
                                    mInten.putExtra("Name", items.getName());
                                    setResult(RESULT_OK, mInten);
                                }
                                finish();
                            }
                        });
                        // Hides the bottom divider on the last unit of a group; with 3 units,
                        // positions 0 and 1 show igui_bom and position 2 hides it.
                        if (position==(size - 1)) {
                            helper.getView(R.id.igui_bom).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.igui_bom).setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        mCityListview.setAdapter(adpater);
        getData();
        //点击事件
        mBusinessCedit.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //执行搜索事件
                searchStr = mBusinessCedit.getText().toString().trim();
                // searchStr is trimmed; an empty string matches every name, so the list jumps to
                // the first group that has children.
                int mPosition = -1;
                //执行搜索,只能搜索名称
                for (int i = 0; i < list.size(); i++) {
                    // Only unit names are searched, not initials. The outer loop stops at the
                    // first group holding a match; for example, groups A["Apex Ltd"] and B["Bay
                    // Bank"] with term "Bank" give mPosition 1.
                    for (int q = 0; q < list.get(i).getChilds().size(); q++) {
                        if (list.get(i).getChilds().get(q).getName().contains(searchStr)) {
                            mPosition = i;

                            break;
                        }
                    }
                    if (mPosition != -1) {
                        break;
                    }
                }
                // Redraws even when nothing matched, so highlights left by an older term are
                // replaced.
                adpater.notifyDataSetChanged();
                if (mPosition != -1) {
                    final int finalUnm = mPosition;
                    // Posted so the scroll runs after the rebinding requested above.
                    mCityListview.post(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                recycleViewPosition(finalUnm);

                            } catch (Exception mE) {
                            }
                        }
                    });
                }


            }
        });
    }

    /**
     * Brings group row position to the top. A row at or above the first visible one is scrolled
     * straight to. A visible row is lifted by its top offset; for example, first 3, last 8 and
     * position 5 use child 2. A row below the viewport is first scrolled into view, and move asks
     * the listener to finish the alignment.
     */
    private void recycleViewPosition(int position) {
        final LinearLayoutManager mLayoutManager = (LinearLayoutManager) mCityListview.getLayoutManager();
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mCityListview.scrollToPosition(position);
        } else if (position <= lastItem) {
            // getChildAt counts from the first attached child, so position minus firstItem selects
            // the target row.
            int top = mCityListview.getChildAt(position - firstItem).getTop();
            mCityListview.scrollBy(0, top);
        } else {
            mCityListview.scrollToPosition(position);
            move = true;
        }
        // The listener is replaced on every call; it works only when it sees move true, and it clears
        // move first so its own scrollBy does not repeat the alignment.
        if (mMoveListener != null) {
            mCityListview.removeOnScrollListener(mMoveListener);
        }
        mMoveListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    // n is recomputed because the first visible row changed after
                    // scrollToPosition; the bounds check skips alignment if that row is not
                    // attached.
                    int n = position - mLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        };
        mCityListview.addOnScrollListener(mMoveListener);
    }

    /**
     * Shared between recycleViewPosition and its scroll listener; it is set only for a target
     * below the viewport.
     */
    boolean move = false;

    /**
     * Held so that the previous listener, bound to an older position, can be removed before a new
     * one is added.
     */
    private RecyclerView.OnScrollListener mMoveListener;


    /**
     * Backs the outer adapter as well as the letter and search lookups; a group's index here is
     * the row position used for scrolling. getData appends to it without clearing.
     */
    List<TenantBean> list = new ArrayList<>();

    //获取数据
    private void getData() {

        Map<String, String> mMap = new HashMap<>();
        // Runs once from onCreate; tenantId is added only when non-empty, otherwise the request
        // carries an empty map.
        if (tenantId != null && tenantId.length() > 0) {
            mMap.put("tenantId", tenantId);
        }
        MyHttpUtils.doPostToken(this, MyUrl.URL_GetstTenant, mMap, new DataBack() {
            @Override
            public void onSuccess(DataBase result) {
                qmuidismiss();
                list.addAll(getMyGson().fromJsons(result.getData() + "", TenantBean.class));
                // An empty result shows mIsshowLin as the empty state; otherwise the empty state
                // is hidden and the outer adapter is refreshed.
                if (list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                } else {
                    mIsshowLin.setVisibility(View.GONE);
                    adpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onFile(DataBase result) {
                // A failure reported by the server shows its own error message; a transport error
                // shows a fixed network-error text instead.
                show(result.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call request, Exception e, int id) {
                show("网络异常", 2);
            }

            @Override
            public boolean onCurrency() {
                return true;
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }

    /**
     * 显示不同字体的颜色
     *
     * @param color 要显示的字符串
     * @param keyword 要显示的不同颜色的字符串
     */
    @SuppressWarnings("deprecation")
    public static Spanned addStrRed(String color, String keyword) {
        // Only the first occurrence is wrapped in red font markup; with no match the text still
        // goes through Html.fromHtml. Example: "Bay Bank" with "Bank" gives index 4, end 8 and Bay
        // <font color=#FF0000>Bank</font>.
        if (color != null && color.contains(keyword)) {
            // 只标红第一次出现的关键字
            int textIndex = color.indexOf(keyword);
            int endIndex = textIndex + keyword.length();
            return Html.fromHtml(color.substring(0, textIndex) + "<font color=#FF0000>" + color.substring(textIndex, endIndex)
                    + "</font>" + color.substring(endIndex, color.length()));
        }
        return Html.fromHtml(color);
    }

}
