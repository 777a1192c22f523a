/*
 * Lets the user pick an item from a three-level tree that is fetched from the server for one
 * tenant, and returns the chosen item's id and its title path to the calling Activity. getData
 * downloads the tree, keeps the entry whose id matches the tenantId extra, and fills list with
 * that entry's first-level children. searchChild filters list into list_show, which the adapter
 * renders. Tapping a row stores it in b1, b2 or b3 for the current level, rebuilds list from the
 * next level down and advances state; setState redraws the breadcrumb tabs. The confirm button
 * turns the stored selections into the result Intent.
 */
package com.selraro.iguandian.ui.eliminate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.BaseQuickAdapter;
import com.selraro.iguandian.base.BaseViewHolder;
import com.selraro.iguandian.bean.BaseBean;
import com.selraro.iguandian.bean.GetEquiPmentListBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.ui.home.GetUnitActivity;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.myokhttp.utils.L;

/**
 * Opened only for a result through start or startYonNen; onCreate reads extras that only those two
 * methods set.
 */
public class GetEquipmentActivity extends BaseActivity {


    @BindView(R.id.aa_btn)
    TextView mAaBtn;
    @BindView(R.id.fe_title_lin1)
    LinearLayout mFeTitleLin1;
    @BindView(R.id.ae_tab0)
    TextView mAeTab0;
    @BindView(R.id.ae_tab1)
    TextView mAeTab1;
    @BindView(R.id.ae_tab1_img)
    ImageView mAeTab1Img;
    @BindView(R.id.ae_tab2)
    TextView mAeTab2;
    @BindView(R.id.ae_tab2_img)
    ImageView mAeTab2Img;
    @BindView(R.id.ae_tab3)
    TextView mAeTab3;
    @BindView(R.id.ae_tab3_img)
    ImageView mAeTab3Img;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.business_cedit)
    ClearEditTextAuto mBusinessCedit;
    @BindView(R.id.city_listview)
    RecyclerView mCityListview;
    @BindView(R.id.fa_top_view)
    View mFaTopView;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    /**
     * Bound to list_show, so the list must be changed in place with clear and add, never replaced.
     */
    private BaseQuickAdapter adpater;
    //词条
    private String searchStr = "";
    //当前层级 1配电室 2屏柜 3间隔
    private int state = 1;
    /**
     * Tracks whether the confirm bar currently shows the enabled background, so setEditNum swaps
     * the drawable only when the state flips.
     */
    private boolean isOK;

    /**
     * Normal mode: a selection at any level can be returned, and the result name joins the titles
     * with " > ".
     */
    public static void start(Activity context, String typeId,String typeName, int requestCode) {
        Intent intent = new Intent(context, GetEquipmentActivity.class);
        intent.putExtra("tenantId", typeId);
        intent.putExtra("tName", typeName);
        intent.putExtra("isYonNen", false);
        context.startActivityForResult(intent, requestCode);
    }
    /**
     * YonNen mode fetches a different tree and accepts only a third-level selection; the result
     * also carries a JSON array of the titles, starting with typeName.
     */
    public static void startYonNen(Activity context, String typeId,String typeName, int requestCode) {
        Intent intent = new Intent(context, GetEquipmentActivity.class);
        intent.putExtra("isYonNen", true);
        intent.putExtra("tenantId", typeId);
        intent.putExtra("tName", typeName);
        context.startActivityForResult(intent, requestCode);
    }

    private mRvLayoutManager manager;

    private boolean isYonNen;
    private String tenantId="";
    private String tName="";
    private GetEquiPmentListBean bean;
    /**
     * list holds every entry of the level being shown, and list_show holds the entries of list
     * that match the search text.
     */
    private List<BaseBean> list = new ArrayList<>();
    private List<BaseBean> list_show = new ArrayList<>();
    /**
     * Selected entry per level. Going back up a level replaces the lower ones with fresh BaseBean
     * objects to clear them.
     */
    private BaseBean b1=new BaseBean(),b2 = new BaseBean(),b3 = new BaseBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_get_equipment);
        setTitleName("选择设备");
        // getExtras() is non-null only when the Activity is opened through start or startYonNen.
        isYonNen = getIntent().getExtras().getBoolean("isYonNen", false);
        tenantId = getIntent().getExtras().getString("tenantId", "");
        tName = getIntent().getExtras().getString("tName", "");
        mAeTab0.setText(tName);
        L.e(tenantId);
        manager = new mRvLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mCityListview.setLayoutManager(manager);
        // Each BaseBean in the list carries the node's text as title, the node's id as mes, and
        // the node's index in its parent's child list as img.
        adpater = new BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_getuser_item2, list_show) {

            @Override
            protected void convert(BaseViewHolder helper, BaseBean item, int layoutPosition) {
                //第一条的时候显示顶部
                if (layoutPosition == 0) {
                    // The header view is shown only above the first visible row, and that row
                    // changes when the search filters the list.
                    helper.getView(R.id.igi_top).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.igi_top).setVisibility(View.GONE);
                }
                //显示词条
                helper.setText(R.id.igi_text, GetUnitActivity.addStrRed(item.getTitle(), searchStr));
                //当前层级的已选项
                BaseBean bean0 = state == 1 ? b1 : state == 2 ? b2 : state == 3 ? b3 : null;
                //判断是否选中
                if (bean0 != null && item.getMes().equals(bean0.getMes())) {
                    // Rows are matched to the selection by id, not by object, because list is
                    // rebuilt with new BaseBean objects on every level change.
                    helper.setTextColor(R.id.igi_text, Color.parseColor("#3187FF"));
                    helper.setImageResource(R.id.igi_img, R.mipmap.ic_selectd);
                    helper.getView(R.id.igi_lin).setBackgroundColor(Color.parseColor("#f4f8ff"));
                } else {
                    helper.setTextColor(R.id.igi_text, Color.parseColor("#333333"));
                    helper.setImageResource(R.id.igi_img, R.mipmap.ic_select_grey);
                    helper.getView(R.id.igi_lin).setBackgroundColor(Color.parseColor("#ffffff"));
                }
                helper.getView(R.id.igi_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //选中下一级 img 就是数组下标
                        if (state == 1) {
                            //b1
                            b1 = item;
                            // item.getImg() is the original index in bean.getChilds(), not the row
                            // position, so it stays correct after filtering. For example, if the
                            // search leaves only the third first-level node, row 0 has img 2 and
                            // this reads bean.getChilds().get(2). b1 is kept even when that node
                            // has no children, so it stays highlighted and can still be returned.
                            if (bean.getChilds().get(item.getImg()).getChilds().size() == 0) {
                                show("本配电室屏柜数为0");
                            } else {
                                list.clear();
                                for (int i = 0; i < bean.getChilds().get(item.getImg()).getChilds().size(); i++) {
                                    BaseBean bean2 = new BaseBean();
                                    bean2.setTitle(bean.getChilds().get(item.getImg()).getChilds().get(i).getText());
                                    bean2.setImg(i);
                                    bean2.setMes(bean.getChilds().get(item.getImg()).getChilds().get(i).getId());
                                    list.add(bean2);
                                }
                                // The level advances only when there is something to show at the
                                // next level; otherwise list keeps the current level.
                                state = 2;
                            }
                            // setState empties the search box and searchStr, so the searchChild
                            // call below shows the new level unfiltered.
                            setState();
                            setEditNum();

                        } else if (state == 2) {
                            //b2
                            b2 = item;
                            // The node path comes from b1's index plus the tapped row's index, one
                            // level below the path used at level 1.
                            if (bean.getChilds().get(b1.getImg()).getChilds().get(item.getImg()).getChilds().size() == 0) {
                                show("本屏柜间隔数为0");
                            } else {
                                list.clear();
                                for (int i = 0; i < bean.getChilds().get(b1.getImg()).getChilds().get(item.getImg()).getChilds().size(); i++) {
                                    BaseBean bean2 = new BaseBean();
                                    bean2.setTitle(bean.getChilds().get(b1.getImg()).getChilds().get(item.getImg()).getChilds().get(i).getText());
                                    bean2.setImg(i);
                                    bean2.setMes(bean.getChilds().get(b1.getImg()).getChilds().get(item.getImg()).getChilds().get(i).getId());
                                    list.add(bean2);
                                }
                                state = 3;
                            }
                            setState();
                            setEditNum();


                        } else if (state == 3) {
                            // Level 3 is the deepest level, so a tap only records b3; state and
                            // list stay the same and the redraw moves the highlight.
                            b3 = item;
                            setState();
                            setEditNum();


                        }




                        // Reruns the filter and notifies the adapter, which shows the new level or
                        // updates the selection highlight.
                        searchChild();
                    }
                });
            }
        };


        mCityListview.setAdapter(adpater);
        // Draws the breadcrumb for level 1 before any data arrives.
        setState();
        getData();
        //返回配电室层级
        mAeTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bean is still null until getData succeeds, so the tap is ignored until then.
                if (bean == null) {
                    return;
                }
                list.clear();
                for (int i = 0; i < bean.getChilds().size(); i++) {
                    BaseBean bean2 = new BaseBean();
                    bean2.setTitle(bean.getChilds().get(i).getText());
                    bean2.setImg(i);
                    bean2.setMes(bean.getChilds().get(i).getId());
                    list.add(bean2);
                }
                // b1 is kept so its row stays highlighted at level 1; the deeper selections are
                // cleared.
                b2 = new BaseBean();
                b3 = new BaseBean();
                state = 1;
                setState();
                searchChild();
                setEditNum();
            }
        });
        //返回屏柜层级
        mAeTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mAeTab2 is visible only at levels 2 and 3, and those levels are reachable only
                // after bean has loaded and b1 was chosen.
                list.clear();
                for (int i = 0; i < bean.getChilds().get(b1.getImg()).getChilds().size(); i++) {
                    BaseBean bean2 = new BaseBean();
                    bean2.setTitle(bean.getChilds().get(b1.getImg()).getChilds().get(i).getText());
                    bean2.setImg(i);
                    bean2.setMes(bean.getChilds().get(b1.getImg()).getChilds().get(i).getId());
                    list.add(bean2);
                }
                b3 = new BaseBean();
                state = 2;
                setState();
                searchChild();
                setEditNum();
            }
        });

        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Reacts only to the key release, so one Enter press runs one search. Returning
                // false lets the edit box also handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    searchChild();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        mAaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In YonNen mode the result must be a third-level item; the check on b1 below
                // applies in both modes.
                if (isYonNen){
                    if (b3.getMes().length()==0){
                        qmuiTipShow("请选择间隔", 3, mFaTopView);
                        return;
                    }
                }
                if (b1.getMes().length()==0){
                    qmuiTipShow("请选择设备", 3, mFaTopView);
                    return;
                }
                String data = "";
                String id = "";
                if (isYonNen) {
                    List<String> list2 = new ArrayList<>();
                    list2.add(tName);

                    // Picks the depth to return. With state 1, or if b2's id or title is null,
                    // only b1 is used. With state 2, or if b3 is incomplete, b1 and b2 are used.
                    // For example, at state 2 with b2 chosen, the first test fails and the second
                    // passes, so the id is b2's.
                    if (state == 1||b2.getMes()==null||b2.getTitle()==null) {
                        list2.add(b1.getTitle());
                        id = b1.getMes();
                    } else if (state == 2||b3.getMes()==null||b3.getTitle()==null) {
                        list2.add(b1.getTitle());
                        list2.add(b2.getTitle());
                        id = b2.getMes();
                    } else if (state == 3) {
                        list2.add(b1.getTitle());
                        list2.add(b2.getTitle());
                        list2.add(b3.getTitle());
                        id = b3.getMes();
                    }
                    Intent intent = new Intent();
                    // The titles go out as a JSON array, and name is left empty in this mode.
                    intent.putExtra("data", getMyGson().toJson(list2));
                    intent.putExtra("name", "");
                    intent.putExtra("id", id);
                    setResult(Activity.RESULT_OK, intent);
                    GetEquipmentActivity.this.finish();
                } else {
                    // Same depth choice as in YonNen mode. For example, state 3 with all three
                    // chosen gives "b1 > b2 > b3" with b3's id.
                    if (state == 1||b2.getMes()==null||b2.getTitle()==null) {
                        data = b1.getTitle();
                        id = b1.getMes();
                    } else if (state == 2||b3.getMes()==null||b3.getTitle()==null) {
                        data = b1.getTitle()+" > "+b2.getTitle();
                        id = b2.getMes();
                    } else if (state == 3) {
                        data = b1.getTitle()+" > "+b2.getTitle()+" > "+b3.getTitle();
                        id = b3.getMes();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("name", data);
                    intent.putExtra("id", id);
                    setResult(Activity.RESULT_OK, intent);
                    GetEquipmentActivity.this.finish();
                }
                }


        });
    }

    /**
     * Keeps the entries whose title contains the trimmed search text, using case-sensitive
     * String.contains. It also stores the text in searchStr, which convert uses to mark matches
     * through addStrRed. Empty text shows the whole level.
     */
    private void searchChild() {
        searchStr = mBusinessCedit.getText().toString().trim();
        list_show.clear();
        if (searchStr.length() == 0) {
            list_show.addAll(list);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTitle().contains(searchStr)) {
                    list_show.add(list.get(i));
                }
            }
        }
        adpater.notifyDataSetChanged();

    }
    /**
     * The confirm bar looks enabled once a level-1 item is chosen in normal mode, or once a
     * level-3 item is chosen in YonNen mode.
     */
    private void setEditNum() {
        if (!isYonNen) {
            if (b1.getMes().length() > 0) {
                if (!isOK) {
                    mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj);
                    isOK = true;
                }
            } else {
                if (isOK) {
                    mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj2);
                    isOK = false;
                }
            }
        } else {

                if (b3.getMes().length() > 0) {
                    if (!isOK) {
                        mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj);
                        isOK = true;
                    }
                } else {
                    if (isOK) {
                        mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj2);
                        isOK = false;
                    }
                }

        }


    }

    //初始化状态
    private void setState() {
        // Resets the search at every level. In the breadcrumb, each tab shows its level's selected
        // title, and the arrow before the next tab appears once that level has a selection. At
        // level 3 tab1 is left unchanged, since it was already set on reaching level 2.
        if (state == 1) {
            searchStr = "";
            mBusinessCedit.setText("");
            mBusinessCedit.setHint("搜索配电室名称");
            mAeTab1.setText(b1.getTitle());
            if (b1.getMes().length()==0){
                mAeTab2Img.setVisibility(View.GONE);
            }else {
                mAeTab2Img.setVisibility(View.VISIBLE);
            }
            mAeTab2.setVisibility(View.GONE);
            mAeTab2.setText("");
            mAeTab3Img.setVisibility(View.GONE);
            mAeTab3.setVisibility(View.GONE);
            mAeTab3.setText("");
        } else if (state == 2) {
            searchStr = "";
            mBusinessCedit.setText("");
            mBusinessCedit.setHint("搜索屏柜名称");
            mAeTab1.setText(b1.getTitle());
            mAeTab2Img.setVisibility(View.VISIBLE);
            mAeTab2.setVisibility(View.VISIBLE);
            mAeTab2.setText(b2.getTitle());
            if (b2.getMes().length()==0){
                mAeTab3Img.setVisibility(View.GONE);
            }else {
                mAeTab3Img.setVisibility(View.VISIBLE);
            }
            mAeTab3.setVisibility(View.GONE);
            mAeTab3.setText("");
        } else if (state == 3) {
            searchStr = "";
            mBusinessCedit.setText("");
            mBusinessCedit.setHint("搜索屏柜名称");
            mAeTab2Img.setVisibility(View.VISIBLE);
            mAeTab2.setVisibility(View.VISIBLE);
            mAeTab2.setText(b2.getTitle());
            mAeTab3Img.setVisibility(View.VISIBLE);
            mAeTab3.setVisibility(View.VISIBLE);
            mAeTab3.setText(b3.getTitle());
        }
    }

    /**
     * Posts to one of two URLs depending on the mode, with a loading dialog shown until a callback
     * dismisses it.
     */
    private void getData() {

        qmuishow("正在获取数据");
        MyHttpUtils.doPostToken(this, isYonNen?MyUrl.URL_GetEntityRelationRealTimeMonitor:MyUrl.URL_GetTreesFlatEntityRelation, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {

                //数据转单位列表
                List<GetEquiPmentListBean> beanList = getMyGson().fromJsons(dataBase.getData() + "", GetEquiPmentListBean.class);
                for (int i = 0; i < beanList.size(); i++) {
                    // No break, so if several entries share tenantId the last one wins.
                    if (tenantId.equals(beanList.get(i).getId())){
                        bean = beanList.get(i);
                    }
                }
                qmuidismiss();
                // When no entry matches, list keeps its previous contents, which start out empty,
                // and searchChild below still refreshes the view.
                if (bean == null) {
                    qmuiTipShow("未找到单位信息", 3, mFaTopView);
                } else {
                    list.clear();
                    for (int i = 0; i < bean.getChilds().size(); i++) {
                        BaseBean bean2 = new BaseBean();
                        bean2.setTitle(bean.getChilds().get(i).getText());
                        bean2.setImg(i);
                        bean2.setMes(bean.getChilds().get(i).getId());
                        list.add(bean2);
                    }
                    // A tenant with no first-level children shows the empty placeholder and hides
                    // the confirm bar.
                    if (list.size()==0){
                        mLoginBtnLin.setVisibility(View.GONE);
                        mIsshowLin.setVisibility(View.VISIBLE);
                    }else {
                        mLoginBtnLin.setVisibility(View.VISIBLE);
                        mIsshowLin.setVisibility(View.GONE);
                    }
                }
                // Runs on both branches, so the adapter always reflects list after a response.
                searchChild();

            }

            @Override
            public void onFile(DataBase dataBase) {
                // Failure reported by the server: shows its message and closes the loading dialog.
                show(dataBase.getErrormsg(), 2);
                qmuidismiss();
            }

            @Override
            public void onErrors(Call call, Exception e, int i) {
                // Request failure such as no network: shows a generic network error message and
                // closes the loading dialog.
                show("网络异常",2);
                qmuidismiss();
            }

            @Override
            public boolean onCurrency() {
                // Passes getMyState() through to MyHttpUtils.
                return getMyState();
            }
        },new MyHttpUtils.OnIsWifiProxyOpen(){
            @Override
            public void opne() {
                // Closes the loading dialog when MyHttpUtils reports an open Wi-Fi proxy.
                qmuidismiss();
            }
        });

    }


}
