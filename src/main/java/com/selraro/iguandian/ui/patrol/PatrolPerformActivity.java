/*
 * Loads one patrol job by its id, lets the user edit its weather, temperature, confirming person
 * and per-room inspection data, then saves or submits it. getData fills bean and the adapter list.
 * Each row binding writes edits straight back into those same bean objects. Both bottom buttons
 * run checkUpdateImg, which validates the header, uploads any local photos on power items, writes
 * the returned URLs back into bean and calls putData. Results from child screens arrive in
 * onActivityResult: request 102 sets the confirming person, and request 104 feeds the callback
 * kept for the power row tapped last.
 */
package com.selraro.iguandian.ui.patrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.BaseQuickAdapter;
import com.selraro.iguandian.base.BaseViewHolder;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.FileBean;
import com.selraro.iguandian.bean.PatrolPerformBean;
import com.selraro.iguandian.bean.RepairgetUserBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.MyTextWatcher;
import com.selraro.iguandian.show.ShowGetPciker;
import com.selraro.iguandian.ui.repair.RepairGetUserActivity;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.Pickers;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡检页面-执行页面
 */
public class PatrolPerformActivity extends BaseActivity {


    /**
     * Top placeholder whose height becomes the status bar height when the bar is made transparent;
     * it is also the anchor passed to every qmuiTipShow call.
     */
    @BindView(R.id.aar_top_view)
    View mAarTopView;

    /**
     * Static, so the outcome of the status-bar setup in the latest onCreate is shared by every
     * instance of this screen.
     */
    public static boolean isMainTop;
    /**
     * Status bar height in pixels, assigned only when isMainTop is true; otherwise it keeps its
     * earlier value, 0 by default.
     */
    public static int H;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.app_tab1_lin)
    LinearLayout mAppTab1Lin;
    @BindView(R.id.app_tab_lin_chile)
    LinearLayout mAppTabLinChile;
    @BindView(R.id.app_tab1_img)
    ImageView mAppTab1Img;
    @BindView(R.id.app_lin)
    LinearLayout mAppLin;
    @BindView(R.id.app_text1)
    TextView mAppText1;
    /**
     * Temperature input, parsed as a whole number by checkUpdateImg.
     */
    @BindView(R.id.app_text2)
    ClearEditTextAuto mAppText2;
    @BindView(R.id.app_text3)
    TextView mAppText3;
    /**
     * Phone shown for the confirming person; putData sends this text as confirmUserPhone.
     */
    @BindView(R.id.app_text4)
    ClearEditTextAuto mAppText4;
    @BindView(R.id.app_rv)
    RecyclerView mAppRv;
    @BindView(R.id.app_btn1)
    TextView mAppBtn1;
    @BindView(R.id.app_btn2)
    TextView mAppBtn2;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;

    /**
     * Starts false, and the setOpenTab1 call in onCreate flips it, so the header panel starts
     * open.
     */
    private boolean isTab1Open = false;
    /**
     * Patrol job id from the launching intent, sent as jobid when loading and saving and handed to
     * the abnormal-item screen.
     */
    private String Id = "";

    /**
     * Created on the first tap of the weather field and reused afterwards, so it keeps one list of
     * choices.
     */
    private ShowGetPciker mShowGetPciker;
    /**
     * Weather id sent to the server, "1" by default; it stays in step with pcikerNumber, its
     * zero-based index in listPickers (id "2" sits at index 1).
     */
    private String pcikerId = "1";
    private int pcikerNumber = 0;
    private boolean isOK;
    /**
     * Tenant id of the chosen confirming person; only the user picker result sets it, and it is
     * passed back to that picker on the next open.
     */
    private String childTenantId = "";
    /**
     * Id of the confirming person; checkUpdateImg refuses to continue while it is empty.
     */
    private String userId = "";
    /**
     * Last list returned by the user picker, sent back to it as JSON each time it is opened.
     */
    private List<RepairgetUserBean.ChildsBean.EmployeesBean> lists = new ArrayList<>();

    private BaseQuickAdapter adpater;
    private mRvLayoutManager manager;
    /**
     * Rows shown by the adapter; it holds the same RecordDetailBean objects as
     * bean.getRecordDetail(), so edits made in a row change the data putData serialises.
     */
    private List<PatrolPerformBean.RecordDetailBean> list = new ArrayList<>();

    /**
     * The whole job; getData replaces it on each successful load, and checkUpdateImg and putData
     * read from it.
     */
    private PatrolPerformBean bean = new PatrolPerformBean();

    /**
     * Opens this screen for a patrol job; onCreate reads the id back from the "Id" extra.
     */
    public static void start(Activity activity, String Id) {
        Intent prIntent = new Intent(activity, PatrolPerformActivity.class);
        prIntent.putExtra("Id", Id);
        activity.startActivity(prIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_perform);
        ButterKnife.bind(this);
        // The top placeholder is stretched only when the status bar could be made transparent,
        // keeping the title below the bar.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);

            //顶部占位高度设为状态栏高度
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
        // The empty default covers a missing key, but the extras bundle itself must exist, which
        // start provides.
        Id = getIntent().getExtras().getString("Id", "");

        setOpenTab1();
        mAppTab1Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpenTab1();
            }
        });

        mAppText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShowGetPciker == null) {
                    // On confirm the picker stores the text, id and index; later taps call
                    // show(pcikerNumber) so it reopens on the last choice.
                    mShowGetPciker = new ShowGetPciker(PatrolPerformActivity.this, listPickers, "请选择天气") {
                        @Override
                        public void ButtonnOk(String text, String id, int position) {
                            mAppText1.setText(text);
                            pcikerId = id;
                            pcikerNumber = position;
                            setEditNum();
                        }
                    };
                }
                mShowGetPciker.show(pcikerNumber);
            }
        });

        mAppText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 102 routes the chosen user back through onActivityResult; the
                // current selection travels along as JSON.
                RepairGetUserActivity.startReturn(PatrolPerformActivity.this, 102, childTenantId, 1,
                        getMyGson().toJson(lists));
            }
        });
        manager = new mRvLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAppRv.setLayoutManager(manager);
        // One room per row. Each bind rewires every listener against the current item because row
        // views are recycled between rooms.
        adpater = new BaseQuickAdapter<PatrolPerformBean.RecordDetailBean, BaseViewHolder>(R.layout.item_patrol_perform, list) {
            @Override
            protected void convert(BaseViewHolder helper, PatrolPerformBean.RecordDetailBean item, int position) {
                // Every bind starts collapsed, so a recycled row never keeps the open state of the
                // room it showed before.
                helper.getView(R.id.ipp_top_child_lin).setVisibility(View.GONE);
                helper.setImageResource(R.id.app_tab1_img, R.mipmap.ic_down_1);
                helper.getView(R.id.ipp_top_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                // Room status values are one-based: a hygiene status of 2 shows
                // listPickers2.get(1), "有杂物". A status of 0 or above the list size would make get
                // throw.
                helper.setText(R.id.ipp_tab2_text1, listPickers2.get(item.getRoom().getRoomHygieneStatus() - 1).getShowConetnt());
                helper.setText(R.id.ipp_tab2_text2, listPickers3.get(item.getRoom().getRoomLeakageStatus() - 1).getShowConetnt());
                helper.setText(R.id.ipp_tab2_text3, listPickers4.get(item.getRoom().getCableHydropsStatus() - 1).getShowConetnt());
                helper.setText(R.id.ipp_tab3_text1, listPickers5.get(item.getRoom().getInsulatingToolsStatus() - 1).getShowConetnt());
                // Insulating tools, fire extinguisher and rat guard all share listPickers5 and its
                // three states.
                helper.setText(R.id.ipp_tab3_text2, listPickers5.get(item.getRoom().getFireExtinguisherStatus() - 1).getShowConetnt());
                helper.setText(R.id.ipp_tab3_text3, listPickers5.get(item.getRoom().getRatGuardStatus() - 1).getShowConetnt());
                helper.getView(R.id.ipp_tab2_text1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new picker for each tap, opened on the current status; the chosen
                        // zero-based position is stored as position + 1 to keep the one-based
                        // rule, then the label is redrawn from it.
                        new ShowGetPciker(PatrolPerformActivity.this, listPickers2, "请选择配电房卫生情况") {
                            @Override
                            public void ButtonnOk(String text, String id, int position) {
                                item.getRoom().setRoomHygieneStatus(position + 1);
                                helper.setText(R.id.ipp_tab2_text1, listPickers2.get(item.getRoom().getRoomHygieneStatus() - 1).getShowConetnt());
                            }
                        }.show(item.getRoom().getRoomHygieneStatus() - 1);
                    }
                });
                helper.getView(R.id.ipp_tab2_text2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShowGetPciker(PatrolPerformActivity.this, listPickers3, "请选择配电房漏水情况") {
                            @Override
                            public void ButtonnOk(String text, String id, int position) {
                                item.getRoom().setRoomLeakageStatus(position + 1);
                                helper.setText(R.id.ipp_tab2_text2, listPickers3.get(item.getRoom().getRoomLeakageStatus() - 1).getShowConetnt());
                            }
                        }.show(item.getRoom().getRoomLeakageStatus() - 1);
                    }
                });
                helper.getView(R.id.ipp_tab2_text3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShowGetPciker(PatrolPerformActivity.this, listPickers4, "请选择电缆沟积水情况") {
                            @Override
                            public void ButtonnOk(String text, String id, int position) {
                                item.getRoom().setCableHydropsStatus(position + 1);
                                helper.setText(R.id.ipp_tab2_text3, listPickers4.get(item.getRoom().getCableHydropsStatus() - 1).getShowConetnt());
                            }
                        }.show(item.getRoom().getCableHydropsStatus() - 1);
                    }
                });
                helper.getView(R.id.ipp_tab3_text1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShowGetPciker(PatrolPerformActivity.this, listPickers5, "请选择绝缘工器具情况") {
                            @Override
                            public void ButtonnOk(String text, String id, int position) {
                                item.getRoom().setInsulatingToolsStatus(position + 1);
                                helper.setText(R.id.ipp_tab3_text1, listPickers5.get(item.getRoom().getInsulatingToolsStatus() - 1).getShowConetnt());
                            }
                        }.show(item.getRoom().getInsulatingToolsStatus() - 1);
                    }
                });
                helper.getView(R.id.ipp_tab3_text2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShowGetPciker(PatrolPerformActivity.this, listPickers5, "请选择灭火器情况") {
                            @Override
                            public void ButtonnOk(String text, String id, int position) {
                                item.getRoom().setFireExtinguisherStatus(position + 1);
                                helper.setText(R.id.ipp_tab3_text2, listPickers5.get(item.getRoom().getFireExtinguisherStatus() - 1).getShowConetnt());
                            }
                        }.show(item.getRoom().getFireExtinguisherStatus() - 1);
                    }
                });
                helper.getView(R.id.ipp_tab3_text3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShowGetPciker(PatrolPerformActivity.this, listPickers5, "请选择挡鼠板情况") {
                            @Override
                            public void ButtonnOk(String text, String id, int position) {
                                item.getRoom().setRatGuardStatus(position + 1);
                                helper.setText(R.id.ipp_tab3_text3, listPickers5.get(item.getRoom().getRatGuardStatus() - 1).getShowConetnt());
                            }
                        }.show(item.getRoom().getRatGuardStatus() - 1);
                    }
                });
                EditText ed1 = helper.getView(R.id.add_feedback_edit);
                EditText ed2 = helper.getView(R.id.add_feedback_edit2);
                // A recycled EditText still carries the watcher added for its previous room; it
                // must be removed before the setText below, or that call would copy this room's
                // text into the old room.
                if (ed1.getTag(R.id.add_feedback_edit) instanceof TextWatcher) {
                    ed1.removeTextChangedListener((TextWatcher) ed1.getTag(R.id.add_feedback_edit));
                }
                if (ed2.getTag(R.id.add_feedback_edit2) instanceof TextWatcher) {
                    ed2.removeTextChangedListener((TextWatcher) ed2.getTag(R.id.add_feedback_edit2));
                }
                // The text is filled in before the new watchers are attached, so loading it does
                // not fire them.
                helper.setText(R.id.add_feedback_edit, item.getRoom().getResult());
                helper.setText(R.id.add_feedback_edit2, item.getRoom().getSuggest());
                // Stores the trimmed text on the room and shows its length out of 300; for example
                // " ab " stores "ab" and shows 2/300.
                MyTextWatcher w1 = new MyTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        String strs = ed1.getText().toString().trim();
                        item.getRoom().setResult(strs);
                        helper.setText(R.id.add_feedback_size, strs.length() + "/300");
                    }
                };
                ed1.addTextChangedListener(w1);
                // The watcher is kept in the view's tag under the edit's own id so the next bind
                // can find and remove it.
                ed1.setTag(R.id.add_feedback_edit, w1);
                MyTextWatcher w2 = new MyTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        String strs = ed2.getText().toString().trim();
                        item.getRoom().setSuggest(strs);
                        helper.setText(R.id.add_feedback_size2, strs.length() + "/300");
                    }
                };
                ed2.addTextChangedListener(w2);
                ed2.setTag(R.id.add_feedback_edit2, w2);
                // Rooms without power items hide the section title and the nested list.
                if (item.getPower().size() == 0) {
                    helper.getView(R.id.ipp_pdg_title).setVisibility(View.GONE);
                    helper.getView(R.id.ipp_rv).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ipp_pdg_title).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ipp_rv).setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = helper.getView(R.id.ipp_rv);
                    // A fresh layout manager and adapter are built on every bind, backed directly
                    // by the room's power list, so changes to a power bean also land in bean.
                    mRvLayoutManager managers = new mRvLayoutManager(PatrolPerformActivity.this);
                    managers.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(managers);
                    recyclerView.setAdapter(new BaseQuickAdapter<PatrolPerformBean.RecordDetailBean.PowerBean,
                            BaseViewHolder>(R.layout.item_patrol_perform_pdg, item.getPower()) {
                        @Override
                        protected void convert(BaseViewHolder hel, PatrolPerformBean.RecordDetailBean.PowerBean
                                powerBean, int pos) {
                            int position = pos;
                            hel.setText(R.id.ippp_bom_name, powerBean.getName());
                            if (powerBean.isNormal()) {
                                hel.setText(R.id.ippp_bom_text, "正常");
                            } else {
                                hel.setText(R.id.ippp_bom_text, "异常");
                            }
                            // The divider is hidden under the last item only: with 3 items,
                            // position 2 hides it.
                            if (position == item.getPower().size() - 1) {
                                hel.getView(R.id.ippp_bom_view).setVisibility(View.GONE);
                            } else {
                                hel.getView(R.id.ippp_bom_view).setVisibility(View.VISIBLE);
                            }
                            hel.getView(R.id.ippp_bom_text).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only one callback is kept and each tap replaces it, so the
                                    // result from the abnormal screen always applies to the power
                                    // item tapped last.
                                    mOnPatrolAbnormal = new PatrolAbnormalActivity.OnPatrolAbnormal() {
                                        @Override
                                        public void ok(String json) {
                                            // Copies files, bug id, bug number and normal flag
                                            // from the returned JSON into this power bean, then
                                            // redraws the nested list.
                                            PatrolPerformBean.RecordDetailBean.PowerBean rt = getMyGson().fromJson
                                                    (json, PatrolPerformBean.RecordDetailBean.PowerBean
                                                            .class);
                                            powerBean.setFIles(rt.getFIles());
                                            powerBean.setAssetsBugId(rt.getAssetsBugId());
                                            powerBean.setAssetsBugNo(rt.getAssetsBugNo());
                                            powerBean.setNormal(rt.isNormal());
                                            notifyDataSetChanged();
                                        }
                                    };
                                    // Request code 104 brings the edited item back through
                                    // onActivityResult.
                                    PatrolAbnormalActivity.start(PatrolPerformActivity.this,
                                            PatrolPerformActivity.this.Id, getMyGson().toJson(powerBean), 104);
                                }
                            });
                        }
                    });
                }


            }
        };
        mAppRv.setAdapter(adpater);

        // Both buttons run the same validation and upload; only the isSubmit flag sent to the
        // server differs.
        mAppBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdateImg(false);
            }
        });
        mAppBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdateImg(true);
            }
        });
        // Loading starts only after the adapter exists, because the success callback notifies it.
        getData();
    }


    /**
     * Checks weather, temperature and confirming person in that order, stopping at the first
     * failure with a tip. It then posts directly, or uploads local photos first.
     */
    private void checkUpdateImg(final boolean isSubmit) {
        // Both the shown weather text and its id must be present.
        if (mAppText1.getText().toString().trim().length() == 0 || pcikerId.length() == 0) {
            qmuiTipShow("请选择天气", 3, mAarTopView);
            return;
        }
        final String editInput = mAppText2.getText().toString().trim();
        int is = 25;
        // Text that is not a whole number, such as "12.5" or an empty field, fails to parse and
        // shows the range tip.
        try {
            is = Integer.parseInt(editInput);
        } catch (Exception e) {
            e.printStackTrace();
            qmuiTipShow("请输入气温（-45℃～45℃）", 3, mAarTopView);
            return;
        }
        // The range is inclusive: -45 and 45 pass, while 46 or -46 is rejected.
        if (editInput.length() == 0 || is < -45 || is > 45) {
            qmuiTipShow("请输入气温（-45℃～45℃）", 3, mAarTopView);
            return;
        }

        if (userId.length() == 0) {
            qmuiTipShow("请选择确认人", 3, mAarTopView);
            return;
        }
        // Each branch of the upload and post callbacks closes the progress dialog opened here.
        qmuishow("正在提交数据");

        // Collects every file of type 1 across rooms and power items, in room, item, file order;
        // the write-back after upload relies on that same order.
        List<File> fileStringList = new ArrayList<>();
        //先判断有没有图片
        for (int i = 0; i < bean.getRecordDetail().size(); i++) {
            for (int i1 = 0; i1 < bean.getRecordDetail().get(i).getPower().size(); i1++) {
                for (int i2 = 0; i2 < bean.getRecordDetail().get(i).getPower().get(i1).getFIles().size(); i2++) {
                    if (bean.getRecordDetail().get(i).getPower().get(i1).getFIles().get(i2).getType() == 1) {
                        fileStringList.add(new File(bean.getRecordDetail().get(i).getPower().get(i1).getFIles()
                                .get(i2).getUrl()));
                    }
                }
            }
        }

        // With no local photos the upload is skipped.
        if (fileStringList.size() == 0) {
            putData(isSubmit, is);
        } else {
            Map<String, String> params = new HashMap<>();
            // The upload ticket is built from a six-character random string, which is also sent as
            // randnumber.
            String randstr = User.getRandString(6);
            params.put("filekey", "feedback");
            params.put("ticket", User.getImgRandString("feedback", randstr));
            params.put("randnumber", randstr);
            // Copied to a final local so the anonymous callback can read it.
            final int finalTemperature = is;
            MyHttpUtils.postFiles(PatrolPerformActivity.this, params, fileStringList, MyUrl.URL_UploadFile52, new
                    DataBack() {
                        @Override
                        public void onSuccess(DataBase data) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            String ok1_d = data.getData() + "";
                            FileBean postImgUrlBean = gson.fromJson(ok1_d + "", FileBean.class);
                            String img = "";
                            // A missing body or an empty URL list counts as a failed upload, and
                            // the job is not posted.
                            if (postImgUrlBean == null || postImgUrlBean.getFileUrls().size() == 0) {
                                qmuidismiss();
                                show("图片上传失败", 2);
                            } else {
                                for (int j = 0; j < postImgUrlBean.getFileUrls().size(); j++) {
                                    if (j == postImgUrlBean.getFileUrls().size() - 1) {
                                        img += postImgUrlBean.getFileUrls().get(j).getUrl();
                                    } else {
                                        img += (postImgUrlBean.getFileUrls().get(j).getUrl() + ",");
                                    }
                                }

                                //按顺序把上传后的地址回填到本地图片
                                int k = 0;

                                // Walks the files in the same order as the collection loop and
                                // gives them the returned URLs one by one, counting with k. It
                                // expects at least one URL per uploaded file, in upload order.
                                // Each updated file becomes type 0, so a later attempt would not
                                // upload it again.
                                for (int i = 0; i < bean.getRecordDetail().size(); i++) {
                                    for (int i1 = 0; i1 < bean.getRecordDetail().get(i).getPower().size(); i1++) {
                                        for (int i2 = 0; i2 < bean.getRecordDetail().get(i).getPower().get(i1)
                                                .getFIles().size(); i2++) {
                                            if (bean.getRecordDetail().get(i).getPower().get(i1).getFIles().get(i2)
                                                    .getType() == 1) {
                                                String u = postImgUrlBean.getFileUrls().get(k).getUrl();
                                                k++;
                                                bean.getRecordDetail().get(i).getPower().get(i1).getFIles().get(i2)
                                                        .setType(0);
                                                bean.getRecordDetail().get(i).getPower().get(i1).getFIles().get(i2)
                                                        .setUrl(u);
                                            }
                                        }
                                    }
                                }
                                // setAttachment is called on every power item only after all URLs
                                // are in place.
                                for (int i = 0; i < bean.getRecordDetail().size(); i++) {
                                    for (int i1 = 0; i1 < bean.getRecordDetail().get(i).getPower().size(); i1++) {
                                        bean.getRecordDetail().get(i).getPower().get(i1).setAttachment();
                                    }
                                }
                                // The job is posted only once the photo URLs are stored in bean.
                                putData(isSubmit, finalTemperature);
                            }

                        }

                        @Override
                        public void onFile(DataBase data) {
                            qmuidismiss();
                            show(data.getErrormsg(), 2);
                        }

                        @Override
                        public void onErrors(Call call, Exception e, int id) {
                            qmuidismiss();
                            show("网络异常", 2);
                        }

                        @Override
                        public boolean onCurrency() {
                            return getMyState();
                        }
                    }, new MyHttpUtils.OnIsWifiProxyOpen() {
                        @Override
                        public void opne() {
                            qmuidismiss();
                        }
                    });
        }
    }

    /**
     * Posts the header fields and the whole room list as JSON; the rooms come from bean, which
     * already holds every in-row edit and uploaded URL.
     */
    private void putData(final boolean isSubmit, final int is) {
//        jobid             巡检工单Id
//        weather           天气 对照表：1晴 2阴 3雨
//        temperature       气温
//        confirmUserName   确认人姓名
//        confirmUserId     确认人Id
//        confirmUserPhone  确认人电话
//        isSubmit          是否提交（否则为保存）
//        records           巡检内容(Json)

        Map<String, String> params = new HashMap<>();
        params.put("jobid", Id);
        params.put("weather", pcikerId);
        // Sent as text, e.g. -5 becomes "-5".
        params.put("temperature", is + "");
        // Name and phone are read from the visible fields, so they hold either the loaded values
        // or the last user picked.
        params.put("confirmUserName", mAppText3.getText().toString().trim());
        params.put("confirmUserId", userId);
        params.put("confirmUserPhone", mAppText4.getText().toString().trim());
        // Sent as the text "true" or "false".
        params.put("isSubmit", isSubmit + "");
        params.put("records", getMyGson().toJson(bean.getRecordDetail()));
        MyHttpUtils.doPostToken(this, MyUrl.Url_SubmitRecordPatrolJob, params, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                qmuidismiss();
                // A submit posts event code 12 and a save posts 11; either way the screen closes
                // after success.
                if (isSubmit) {
                    EventBus.getDefault().post(new Evenbus(12, "", null));
                    show("提交成功");
                } else {
                    EventBus.getDefault().post(new Evenbus(11, "", null));
                    show("保存成功");
                }
                finish();
            }

            @Override
            public void onFile(DataBase data) {
                // On failure the dialog closes and the screen stays open with all edits kept, so
                // the user can retry.
                qmuidismiss();
                qmuiTipShow(data.getErrormsg(), 2, mAarTopView);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                qmuiTipShow("网络异常", 2, mAarTopView);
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
     * Callback for the power row tapped last; the nested adapter sets it and onActivityResult
     * calls it for request 104.
     */
    PatrolAbnormalActivity.OnPatrolAbnormal mOnPatrolAbnormal;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user picker returns its list as JSON under "DataList", defaulting to an empty array;
        // only the first entry is used.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            String patientStatus = data.getExtras().getString("DataList", "[]");
            lists = getMyGson().fromJsons(patientStatus, RepairgetUserBean.ChildsBean.EmployeesBean.class);
            // An empty list leaves the current confirming person unchanged.
            if (lists.size() > 0) {
                childTenantId = lists.get(0).gettId();
                String tName = lists.get(0).gettName();
                String user = lists.get(0).getName();
                String phone = lists.get(0).getPhoneNo();
                userId = lists.get(0).getId();
                mAppText3.setText(user);
                mAppText4.setText(phone);
                setEditNum();
            }
        } else if (requestCode == 104 && resultCode == RESULT_OK) {
            //异常反馈
            String json = data.getExtras().getString("data", "");
            // The abnormal screen returns the edited power item as JSON under "data".
            if (mOnPatrolAbnormal != null) mOnPatrolAbnormal.ok(json);
        }
    }

    /**
     * Hides the content while it loads the job by id, fills the header fields and rows, and shows
     * the content only on success; after a failure it stays hidden.
     */
    private void getData() {
        mAppLin.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("jobid", Id);
        qmuishow("正在获取数据");
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetReportPatrolJob, params, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                String datas = data.getData() + "";
                // bean is replaced here, so list below is refilled from this new object; otherwise
                // row edits would not reach putData.
                bean = getMyGson().fromJson(datas, PatrolPerformBean.class);
                mAppText1.setText(bean.getWeather());
                mAppText2.setText(bean.getTemperature());
                mAppText3.setText(bean.getConfirmUserName());
                userId = bean.getConfirmUserId();
                mAppText4.setText(bean.getConfirmUserPhone());

                // Recovers the weather index and id from the stored weather text: "阴" matches
                // index 1, giving pcikerNumber 1 and pcikerId "2". With no match both keep their
                // current values.
                int nums = 0;
                for (int i = 0; i < listPickers.size(); i++) {
                    if (listPickers.get(i).getShowConetnt().equals(bean.getWeather())) {
                        nums = i;
                        pcikerNumber = nums;
                        pcikerId = (nums + 1) + "";
                        break;
                    }
                }

                // Cleared and refilled in place because the adapter holds this same list instance.
                list.clear();
                if (bean.getRecordDetail().size() > 0) {
                    list.addAll(bean.getRecordDetail());
                }
                adpater.notifyDataSetChanged();
                mAppLin.setVisibility(View.VISIBLE);
                qmuidismiss();
            }

            @Override
            public void onFile(DataBase data) {
                qmuidismiss();
                show(data.getErrormsg(), 2);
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
            @Override
            public void opne() {
                qmuidismiss();
            }
        });

    }

    /**
     * Each call flips the header panel and its arrow icon between open and closed.
     */
    private void setOpenTab1() {
        isTab1Open = !isTab1Open;
        if (isTab1Open) {
            mAppTabLinChile.setVisibility(View.VISIBLE);
            mAppTab1Img.setImageResource(R.mipmap.ic_up_1);
        } else {
            mAppTabLinChile.setVisibility(View.GONE);
            mAppTab1Img.setImageResource(R.mipmap.ic_down_1);
        }
    }

    private void setEditNum() {
    }


    /**
     * Weather choices; each index plus one equals its id, which is what pcikerId and getData's
     * lookup rely on. Instance initialiser blocks run before onCreate, so these lists are filled
     * before any listener uses them.
     */
    List<Pickers> listPickers = new ArrayList<>();

    {
        listPickers.add(new Pickers("晴", "1", 0));
        listPickers.add(new Pickers("阴", "2", 1));
        listPickers.add(new Pickers("雨", "3", 2));
    }

    /**
     * Hygiene labels for statuses 1 and 2.
     */
    List<Pickers> listPickers2 = new ArrayList<>();

    {
        listPickers2.add(new Pickers("整洁", "1", 0));
        listPickers2.add(new Pickers("有杂物", "2", 1));
    }

    /**
     * Leakage labels for statuses 1 and 2.
     */
    List<Pickers> listPickers3 = new ArrayList<>();

    {
        listPickers3.add(new Pickers("无漏水", "1", 0));
        listPickers3.add(new Pickers("漏水", "2", 1));
    }

    /**
     * Cable trench water labels for statuses 1 and 2.
     */
    List<Pickers> listPickers4 = new ArrayList<>();

    {
        listPickers4.add(new Pickers("无积水", "1", 0));
        listPickers4.add(new Pickers("积水", "2", 1));
    }

    /**
     * Shared by the three equipment fields; status 3 shows "未配置".
     */
    List<Pickers> listPickers5 = new ArrayList<>();

    {
        listPickers5.add(new Pickers("完好", "1", 0));
        listPickers5.add(new Pickers("损坏", "2", 1));
        listPickers5.add(new Pickers("未配置", "3", 2));
    }
}
