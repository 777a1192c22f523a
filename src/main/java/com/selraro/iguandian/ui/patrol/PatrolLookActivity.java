/*
 * Shows a read-only report of one patrol job: header fields for weather, temperature and the
 * confirming user's name and phone, then an expandable card for each room. Each card holds status
 * labels, conclusions and a nested list of power items. start passes the job id as an extra, and
 * onCreate builds the outer adapter over the list field before calling getData. getData posts the
 * id, parses the response into a PatrolPerformBean, fills the header and refills list. Numeric
 * room statuses become text through the fixed Pickers tables, and tapping an abnormal power item
 * opens PatrolAbnormalActivity with the job id and that item as JSON.
 */
package com.selraro.iguandian.ui.patrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.BaseQuickAdapter;
import com.selraro.iguandian.base.BaseViewHolder;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.PatrolPerformBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.show.ShowGetPciker;
import com.selraro.iguandian.widget.Pickers;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PatrolLookActivity extends BaseActivity {
    /**
     * Static, so shared by every instance: isMainTop records whether onCreate made the status bar
     * transparent, and only then does H hold the status bar height.
     */
    public static boolean isMainTop = false;
    public static int H = 0;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.app_text1)
    TextView mAppText1;
    @BindView(R.id.app_text2)
    TextView mAppText2;
    @BindView(R.id.app_text3)
    TextView mAppText3;
    @BindView(R.id.app_text4)
    TextView mAppText4;
    @BindView(R.id.app_tab_lin_chile)
    LinearLayout mAppTabLinChile;
    @BindView(R.id.app_rv)
    RecyclerView mAppRv;
    @BindView(R.id.app_tab1_img)
    ImageView mAppTab1Img;
    @BindView(R.id.app_tab1_lin)
    LinearLayout mAppTab1Lin;

    private BaseQuickAdapter adpater;
    private mRvLayoutManager manager;
    private boolean isTab1Open = false;

    private ShowGetPciker mShowGetPciker;
    /**
     * Job id taken from the intent; sent as the request key and passed on to
     * PatrolAbnormalActivity.
     */
    private String Id = "";
    private String pcikerId = "1";
    private int pcikerNumber = 0;

    /**
     * Backing list of the outer adapter; getData clears and refills this same list so the
     * adapter's reference stays valid.
     */
    private List<PatrolPerformBean.RecordDetailBean> list = new ArrayList<>();
    private PatrolPerformBean bean = new PatrolPerformBean();

    List<Pickers> listPickers = new ArrayList<>();
    List<Pickers> listPickers2 = new ArrayList<>();
    List<Pickers> listPickers3 = new ArrayList<>();
    List<Pickers> listPickers4 = new ArrayList<>();
    List<Pickers> listPickers5 = new ArrayList<>();

    {
        listPickers.add(new Pickers("晴", "1", 0));
        listPickers.add(new Pickers("阴", "2", 1));
        listPickers.add(new Pickers("雨", "3", 2));

        listPickers2.add(new Pickers("整洁", "1", 0));
        listPickers2.add(new Pickers("有杂物", "2", 1));

        listPickers3.add(new Pickers("无漏水", "1", 0));
        listPickers3.add(new Pickers("漏水", "2", 1));


        listPickers4.add(new Pickers("无积水", "1", 0));
        listPickers4.add(new Pickers("积水", "2", 1));


        // Shared by three equipment statuses in each room card, so all three use these same three
        // labels.
        listPickers5.add(new Pickers("完好", "1", 0));
        listPickers5.add(new Pickers("损坏", "2", 1));
        listPickers5.add(new Pickers("未配置", "3", 2));
    }

    public static void start(Activity activity, String id) {
        Intent starter = new Intent(activity, PatrolLookActivity.class);
        starter.putExtra("Id", id);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_look);
        ButterKnife.bind(this);
        // The assignment stores the result in isMainTop; only when it is true is the spacer sized
        // to the status bar and the dark status bar style applied.
        if (isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null)) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams layoutParams = mAarTopView.getLayoutParams();
            layoutParams.height = H;
            mAarTopView.setLayoutParams(layoutParams);
        }
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getExtras must not be null; a missing id falls back to an empty string, which is still
        // sent as the request key.
        Id = getIntent().getExtras().getString("Id", "");
        manager = new mRvLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mAppRv.setLayoutManager(manager);
        // Rows are recycled, so convert resets every card to collapsed with the down arrow before
        // wiring its toggle.
        adpater = new BaseQuickAdapter<PatrolPerformBean.RecordDetailBean, BaseViewHolder>(R.layout.item_patrol_perform2, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final PatrolPerformBean.RecordDetailBean item, int position) {
                helper.setText(R.id.ipp2_xin, "");
                helper.getView(R.id.ipp_top_child_lin).setVisibility(View.GONE);
                helper.setImageResource(R.id.app_tab1_img, R.mipmap.ic_down_1);
                helper.getView(R.id.ipp_top_lin).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Toggles the detail section by its current visibility and swaps the arrow
                        // to match; the state lives only in the view, so a row rebound after
                        // scrolling starts collapsed again.
                        if (helper.getView(R.id.ipp_top_child_lin).getVisibility() == View.GONE) {
                            helper.getView(R.id.ipp_top_child_lin).setVisibility(View.VISIBLE);
                            helper.setImageResource(R.id.app_tab1_img, R.mipmap.ic_up_1);
                        } else {
                            helper.getView(R.id.ipp_top_child_lin).setVisibility(View.GONE);
                            helper.setImageResource(R.id.app_tab1_img, R.mipmap.ic_down_1);
                        }
                    }
                });

                helper.setText(R.id.ipp_name, item.getRoom().getSwitchingRoomName());
                // The six suffixed views are hidden on every bind, whatever the data.
                helper.getView(R.id.ipp_tab2_text1_).setVisibility(View.GONE);
                helper.getView(R.id.ipp_tab2_text2_).setVisibility(View.GONE);
                helper.getView(R.id.ipp_tab2_text3_).setVisibility(View.GONE);
                helper.getView(R.id.ipp_tab2_text4_).setVisibility(View.GONE);
                helper.getView(R.id.ipp_tab2_text5_).setVisibility(View.GONE);
                helper.getView(R.id.ipp_tab2_text6_).setVisibility(View.GONE);
                // Status codes start at 1, so code minus one is the table index: a hygiene status
                // of 2 gives index 1, the second label. Each code must lie between 1 and the size
                // of its table.
                helper.setText(R.id.ipp_tab2_text1, listPickers2.get(item.getRoom().getRoomHygieneStatus() - 1).getShowConetnt());
                helper.setText(R.id.ipp_tab2_text2, listPickers3.get(item.getRoom().getRoomLeakageStatus() - 1).getShowConetnt());
                helper.setText(R.id.ipp_tab2_text3, listPickers4.get(item.getRoom().getCableHydropsStatus() - 1).getShowConetnt());

                // These three read the three-entry table, so their codes may range from 1 to 3.
                helper.setText(R.id.ipp_tab3_text1, listPickers5.get(item.getRoom().getInsulatingToolsStatus() - 1).getShowConetnt());
                helper.setText(R.id.ipp_tab3_text2, listPickers5.get(item.getRoom().getFireExtinguisherStatus() - 1).getShowConetnt());
                helper.setText(R.id.ipp_tab3_text3, listPickers5.get(item.getRoom().getRatGuardStatus() - 1).getShowConetnt());

                helper.setText(R.id.ipp2_zj1, item.getRoom().getResult());
                helper.setText(R.id.ipp2_zj2, item.getRoom().getSuggest());


                // With no power items the title and nested list are hidden; otherwise a new layout
                // manager and adapter are built on every bind, over this room's own power list.
                if (item.getPower().size() == 0) {
                    helper.getView(R.id.ipp_pdg_title).setVisibility(View.GONE);
                    helper.getView(R.id.ipp_rv).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ipp_pdg_title).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ipp_rv).setVisibility(View.VISIBLE);
                    RecyclerView pdgRv = helper.getView(R.id.ipp_rv);
                    mRvLayoutManager manager2 = new mRvLayoutManager(PatrolLookActivity.this);
                    manager2.setOrientation(OrientationHelper.VERTICAL);
                    pdgRv.setLayoutManager(manager2);

                    BaseQuickAdapter adpater2;
                    adpater2 = new BaseQuickAdapter<PatrolPerformBean.RecordDetailBean.PowerBean, BaseViewHolder>(R.layout.item_patrol_perform_pdg, item.getPower()) {
                        @Override
                        protected void convert(BaseViewHolder helper, final PatrolPerformBean.RecordDetailBean.PowerBean item2, int position2) {
                            helper.setText(R.id.ippp_bom_name, item2.getName());
                            // Abnormal items show the extra marker view and the abnormal label;
                            // normal items hide the marker.
                            if (item2.isNormal()) {
                                helper.getView(R.id.ippp_bom_text_).setVisibility(View.GONE);
                                helper.setText(R.id.ippp_bom_text, "正常");
                            } else {
                                helper.getView(R.id.ippp_bom_text_).setVisibility(View.VISIBLE);
                                helper.setText(R.id.ippp_bom_text, "异常");
                            }
                            // The divider is hidden only under the last item: with three items,
                            // position 2 hides it and positions 0 and 1 show it.
                            if (position2==item.getPower().size()-1) {
                                helper.getView(R.id.ippp_bom_view).setVisibility(View.GONE);
                            }else {
                                helper.getView(R.id.ippp_bom_view).setVisibility(View.VISIBLE);
                            }
                            helper.getView(R.id.ippp_bom_text).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only abnormal items react to the tap; the item is serialised
                                    // with the activity's Gson so the next screen can rebuild it.
                                    if (!item2.isNormal())
                                        PatrolAbnormalActivity.start(PatrolLookActivity.this, Id, getMyGson().toJson(item2));
                                }
                            });
                        }
                    };
                    pdgRv.setAdapter(adpater2);
                }
            }
        };
        // The adapter is attached while list is still empty, so the list stays blank until getData
        // succeeds.
        mAppRv.setAdapter(adpater);

        getData();
    }

    /**
     * Posts the job id through the token request helper behind a loading dialog; each callback
     * path shown here dismisses that dialog.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("jobid", Id);
        qmuishow("正在获取数据");
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetReportPatrolJob, map, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                // The response data is turned into a string and parsed as a PatrolPerformBean,
                // replacing the previous bean.
                bean = getMyGson().fromJson(dataBase.getData() + "", PatrolPerformBean.class);
                mAppText1.setText(bean.getWeather());
                mAppText2.setText(bean.getTemperature());
                mAppText3.setText(bean.getConfirmUserName());
                mAppText4.setText(bean.getConfirmUserPhone());
                // Clearing first means a response with no records leaves the list empty instead of
                // showing the previous rooms.
                list.clear();
                if (bean.getRecordDetail().size() > 0)
                    list.addAll(bean.getRecordDetail());
                adpater.notifyDataSetChanged();
                qmuidismiss();
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                show(dataBase.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2);
            }

            @Override
            public boolean onCurrency() {
                return true;
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {

            // Only dismisses the loading dialog; no message is shown on this path.
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }
}
