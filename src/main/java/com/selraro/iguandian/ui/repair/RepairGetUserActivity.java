/*
 * Lets the user pick one or more employees from a list fetched from the server and grouped by
 * initial letter, where each letter group holds child entries that each hold employees. onCreate
 * reads the launch extras, wires the letter sidebar, builds a three-level nested adapter over
 * `list` and then calls getData to fill it. The current selection lives in `lists`: each employee
 * row checks it when bound and changes it when tapped, then refreshes the outer adapter so every
 * row redraws. The confirm button returns `lists` as JSON under "DataList", and the search box
 * highlights matching child names and scrolls to the first group that contains one.
 */
package com.selraro.iguandian.ui.repair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.selraro.iguandian.bean.RepairgetUserBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.L;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.MyLetterView;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class RepairGetUserActivity extends BaseActivity {
    @BindView(R.id.fa_top_view)
    View mFaTopView;
    @BindView(R.id.business_cedit)
    ClearEditTextAuto mBusinessCedit;//搜索框
    @BindView(R.id.fe_title_lin1)
    LinearLayout mFeTitleLin1;//背景
    @BindView(R.id.search_btn)
    TextView mSearchBtn;//搜索按钮
    @BindView(R.id.city_listview)
    RecyclerView mCityListview;//列表控件
    private mRvLayoutManager manager;
    /**
     * An empty value means no highlighting. It is set on each search click and read whenever a
     * child row is bound.
     */
    private String searchStr = "";
    private Boolean isReturn=false;
    private String tenantId = "";
    /**
     * 1 means single choice, where a tap replaces the whole selection; any other value lets each
     * tap toggle one employee in or out.
     */
    private int size = 1;//单选还是多选参数

    /**
     * Starts the picker for a result with request code num. reseponsible must be a JSON array of
     * employee objects; onCreate parses it into `lists` as the starting selection.
     */
    public static void startReturn(Activity activity,int num, String tenantId, int size, String reseponsible) {
        Intent intent = new Intent(activity, RepairGetUserActivity.class);
        intent.putExtra("isReturn", true);
        intent.putExtra("tenantId", tenantId);
        intent.putExtra("size", size);
        intent.putExtra("list", reseponsible);
        activity.startActivityForResult(intent,num);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_get_user);
        setTitleName("人员选择");
        hindTitleBomView();
        bind();
        // Expects the launching intent to carry extras, which startReturn always supplies.
        size = getIntent().getExtras().getInt("size", 1);
        // The "[]" default gives an empty starting selection when no list was passed.
        String listJson = getIntent().getExtras().getString("list", "[]");
        lists = getMyGson().fromJsons(listJson, RepairgetUserBean.ChildsBean.EmployeesBean.class);
        isReturn = getIntent().getExtras().getBoolean("isReturn",false);
        tenantId = getIntent().getExtras().getString("tenantId", "");
        mCityMyLetterview.setTextView(mCityTvDialog);
        mCityMyLetterview.setOnSlidingListener(new MyLetterView.OnSlidingListener() {
            @Override
            public void sliding(String str, int posions) {
                // Maps the touched sidebar index to its letter and scrolls to the first group
                // whose initials match it. If no group matches, nothing scrolls. The scroll is
                // posted so it runs after the current layout pass, and any exception it throws is
                // ignored.
                String stwords = MyLetterView.letter[posions];
                int unm = 0;//跳转的公司
                // `list` stays empty until getData succeeds, so sliding before the data arrives
                // does nothing.
                for (int i = 0; i < list.size(); i++) {
                    if (stwords.equals(list.get(i).getInitials())) {
                        unm = i;
                        final int finalUnm = unm;
                        mCityListview.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    recycleViewPosition(finalUnm);
                                } catch (Exception e) {

                                }
                            }
                        });
                        break;
                    }
                }
            }
        });

        manager = new mRvLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCityListview.setLayoutManager(manager);

        // The outer adapter is backed by `list` itself, so the addAll in getData plus
        // notifyDataSetChanged shows the data without replacing the adapter.
        adpater = new BaseQuickAdapter<RepairgetUserBean, BaseViewHolder>(R.layout.item_get_unit, list) {
            @Override
            protected void convert(BaseViewHolder holder, final RepairgetUserBean items, int posinon) {
                // Only the first group shows the igu_top view.
                if (posinon == 0) {
                    holder.getView(R.id.igu_top).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.igu_top).setVisibility(View.GONE);
                }
                holder.setText(R.id.igu_title, items.getInitials());
                //子单位展示

                RecyclerView recyclerMain = (RecyclerView) holder.getView(R.id.igu_rv);
                // Every bind creates a new layout manager and adapter for the nested list, so a
                // refresh of the outer adapter rebuilds all inner rows from the current state.
                mRvLayoutManager managers = new mRvLayoutManager(RepairGetUserActivity.this);
                managers.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerMain.setLayoutManager(managers);
                recyclerMain.setAdapter(new BaseQuickAdapter<RepairgetUserBean.ChildsBean, BaseViewHolder>(R.layout.item_get_user, items.getChilds()) {
                    @Override
                    protected void convert(BaseViewHolder helpers, final RepairgetUserBean.ChildsBean items, int posinon) {
                        // With an empty search the name is shown plain; otherwise the first
                        // occurrence of searchStr is shown in red.
                        if (searchStr.length() == 0) {
                            helpers.setText(R.id.igi_text, items.getName());
                        } else {
                            helpers.setText(R.id.igi_text, addStrRed(items.getName(), searchStr));
                        }
                        // The employee list's visibility follows the child's isOpen flag, so an
                        // open or closed state survives rebinding.
                        if (!items.isOpen()) {
                            helpers.getView(R.id.igu_rv).setVisibility(View.GONE);
                        } else {
                            helpers.getView(R.id.igu_rv).setVisibility(View.VISIBLE);
                        }
                        helpers.getView(R.id.igi_text).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TextView textView = (TextView) helpers.getView(R.id.igi_text);

                                Drawable imgss = getResources().getDrawable(R.mipmap.ic_company);
                                /// 这一步必须要做,否则不会显示.
                                imgss.setBounds(0, 0, imgss.getMinimumWidth(), imgss.getMinimumHeight());
                                // Each tap toggles isOpen and swaps the right-hand icon: ic_up_1
                                // after closing, ic_down_1 after opening. The company icon stays
                                // on the left.
                                if (items.isOpen()) {
                                    helpers.getView(R.id.igu_rv).setVisibility(View.GONE);
                                    Drawable img = getResources().getDrawable(R.mipmap.ic_up_1);
                                    /// 这一步必须要做,否则不会显示.
                                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                    textView.setCompoundDrawables(imgss, null, img, null); //设置左右图标
                                    items.setOpen(false);
                                } else {

                                    helpers.getView(R.id.igu_rv).setVisibility(View.VISIBLE);
                                    Drawable img = getResources().getDrawable(R.mipmap.ic_down_1);
                                    /// 这一步必须要做,否则不会显示.
                                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                    textView.setCompoundDrawables(imgss, null, img, null); //设置左右图标
                                    items.setOpen(true);

                                }
                            }
                        });
                        RecyclerView recyclerMain = (RecyclerView) helpers.getView(R.id.igu_rv);
                        mRvLayoutManager managers = new mRvLayoutManager(RepairGetUserActivity.this);
                        managers.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerMain.setLayoutManager(managers);
                        // The innermost list shows the employees of this child entry.
                        recyclerMain.setAdapter(new BaseQuickAdapter<RepairgetUserBean.ChildsBean.EmployeesBean, BaseViewHolder>(R.layout.item_getuser_item, items.getEmployees()) {
                            @Override
                            protected void convert(BaseViewHolder helpers, final RepairgetUserBean.ChildsBean.EmployeesBean employee, final int posinon) {
                                boolean isCheck = false;
                                int chcekSize = 0;
                                // Membership is decided by matching id against `lists`, not by
                                // object identity, so employees parsed from the launch JSON still
                                // show as selected. chcekSize records the match index for removal.
                                for (int i = 0; i < lists.size(); i++) {
                                    if (employee.getId().equals(lists.get(i).getId())) {
                                        isCheck = true;
                                        chcekSize = i;
                                        L.e("SIze--1>true");
                                        break;
                                    }
                                }
                                if (isCheck) {
                                    helpers.setTextColor(R.id.igi_text, Color.parseColor("#3187FF"));
                                    helpers.getView(R.id.igi_img).setVisibility(View.VISIBLE);
                                    helpers.getView(R.id.igi_lin).setBackgroundColor(Color.parseColor("#f4f8ff"));
                                } else {
                                    helpers.setTextColor(R.id.igi_text, Color.parseColor("#333333"));
                                    helpers.getView(R.id.igi_img).setVisibility(View.GONE);
                                    helpers.getView(R.id.igi_lin).setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                                helpers.setText(R.id.igi_text, employee.getName());
                                helpers.getView(R.id.igui_bom).setVisibility(View.GONE);
                                // These values are captured at bind time. That is correct only
                                // because every click refreshes the outer adapter, which rebinds
                                // all rows and recaptures the indexes. For example, if `lists` is
                                // [A, B], B's row holds index 1, and tapping it leaves [A].
                                boolean finalIsCheck = isCheck;
                                int finalChcekSize = chcekSize;
                                helpers.getView(R.id.igi_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // In single-choice mode, tapping the employee who is
                                        // already selected keeps that employee selected.
                                        if (size == 1) {
                                            lists.clear();
                                            // Stores the enclosing child's id and name on the
                                            // employee, so the returned JSON also carries that
                                            // child's id and name.
                                            employee.settId(items.getId());
                                            employee.settName(items.getName());
                                            lists.add(employee);
                                            L.e("SIze-->" + lists.size());
                                            adpater.notifyDataSetChanged();
                                        } else {
                                            if (finalIsCheck) {
                                                lists.remove(finalChcekSize);
                                            } else {
                                                employee.settId(items.getId());
                                                employee.settName(items.getName());
                                                lists.add(employee);
                                            }
                                            L.e("SIze-->" + lists.size());
                                            adpater.notifyDataSetChanged();
                                        }
                                        // Updates the confirm button's background to match the new
                                        // selection size.
                                        setEditNum();
                                    }
                                });
                            }
                        });
                    }

                });
            }

        };
        mCityListview.setAdapter(adpater);
        getData();
        mAaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a tip is shown and the screen stays open.
                if (lists.size() == 0) {
                    qmuiTipShow("请选择人员", 3, mAaBtn);
                } else {
                    Intent intent=new Intent();
                    intent.putExtra("DataList", getMyGson().toJson(lists));
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }

        });
        mBusinessCedit.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs from the search box's own click listener. The labelled loop leaves both
                // levels at the first group that has any child name containing searchStr. An empty
                // search matches any non-empty group, because contains("") is true.
                searchStr = mBusinessCedit.getText().toString().trim();
                int a = -1;
                wsa:
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getChilds().size(); j++) {
                        if (list.get(i).getChilds().get(j).getName().contains(searchStr)) {
                            a = i;
                            break wsa;
                        }
                    }
                }
                // Refreshes before scrolling so the highlighting updates even when nothing
                // matches.
                adpater.notifyDataSetChanged();
                if (a != -1) {
                    int finalUnm = a;
                    mCityListview.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                recycleViewPosition(finalUnm);
                            } catch (Exception e) {

                            }
                        }
                    });
                }

            }

        });

        // Sets the button's initial look from the starting selection.
        setEditNum();
    }

    @BindView(R.id.aa_btn)
    TextView mAaBtn;
    @BindView(R.id.city_my_letterview)
    MyLetterView mCityMyLetterview;
    @BindView(R.id.city_tv_dialog)
    TextView mCityTvDialog;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    private BaseQuickAdapter adpater;
    /**
     * The current selection, in tap order. It is shared by the employee rows, the confirm button
     * and setEditNum.
     */
    private List<RepairgetUserBean.ChildsBean.EmployeesBean> lists = new ArrayList<>();

    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;

    /**
     * Shows background login_btn_bj2 when the selection is empty and login_btn_bj otherwise.
     */
    private void setEditNum() {

        if (lists.size() == 0) {
            mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj2);
        } else {
            mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj);
        }
    }

    /**
     * Set when the target lies below the visible range, so the scroll listener does a second
     * alignment after scrollToPosition.
     */
    boolean move = false;

    private RecyclerView.OnScrollListener moveListener;

    /**
     * Brings the item at `position` to the top of the list. For example, with items 3 to 8
     * visible: position 2 uses scrollToPosition directly. Position 5 is child 2 on screen, so the
     * list scrolls by that child's top. Position 12 is only scrolled into view, and onScrolled
     * then aligns it to the top.
     */
    private void recycleViewPosition(final int position) {
        LinearLayoutManager mLayoutManager =
                (LinearLayoutManager) mCityListview.getLayoutManager();
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mCityListview.scrollToPosition(position);
        } else if (position <= lastItem) {
            // The child index is relative to the first visible item.
            int top = mCityListview.getChildAt(position - firstItem).getTop();
            mCityListview.scrollBy(0, top);
        } else {
            mCityListview.scrollToPosition(position);
            move = true;
        }
        //滑动后进行二次定位
        if (moveListener != null) {
            mCityListview.removeOnScrollListener(moveListener);
        }
        moveListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    int n = position - mLayoutManager.findFirstVisibleItemPosition();
                    // Skips alignment when the target is not among the laid-out children.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        };
        mCityListview.addOnScrollListener(moveListener);
    }

    /**
     * The server data that backs the outer adapter. It is filled once by getData.
     */
    List<RepairgetUserBean> list = new ArrayList<>();

    private void getData() {
        // The request sends an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        qmuishow("正在加载");
        MyHttpUtils.doPostToken(RepairGetUserActivity.this, MyUrl.URL_GetsByTenantIdEmployee, map, new DataBack() {
            @Override
            public void onSuccess(DataBase result) {
                qmuidismiss();
                // Appends the parsed groups rather than replacing them. The data is turned into a
                // string before being parsed as a JSON array.
                list.addAll(getMyGson().fromJsons(result.getData() + "", RepairgetUserBean.class));
                // With no groups, the mIsshowLin placeholder is shown instead of the list.
                if (list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                } else {//展示数据
                    mIsshowLin.setVisibility(View.GONE);
                    adpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onFile(DataBase result) {
                show(result.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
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
     * Wraps the first occurrence of redStr in a red font tag and parses the result as HTML. For
     * example, "Repair Dept" with "pair": start is 2 and the length is 4, giving "Re" + red "pair"
     * + " Dept". A string without a match is parsed as HTML unchanged.
     */
    private Spanned addStrRed(String stinng, String redStr) {
        Spanned html;
        if (stinng != null && stinng.contains(redStr)) {
            int start = stinng.indexOf(redStr);
            // `end` holds the match length; `qt` is the actual end index.
            int end = redStr.length();
            String strFirst = stinng.substring(0, start);
            String stringRed = stinng.substring(start, (start + end));
            int qt = end + start;
            String strLast = stinng.substring(qt, stinng.length());
            html = Html.fromHtml(strFirst + "<font color=#FF0000>" + stringRed + "</font>" + strLast);
            return html;
        } else {
            html = Html.fromHtml(stinng);
        }
        return html;
    }

}
