/*
 * Records the acceptance of one defect record, whose Id arrives as an intent extra. Two pickers
 * choose an acceptance result and an elimination result, each storing "true" or "false". A text
 * box holds the written situation, with a live length counter. setEditNum runs after every edit
 * and every picker choice, and swaps the submit background only when readiness changes. putData
 * validates the inputs, shows a loading dialog and posts the four values with
 * MyHttpUtils.doPostToken. On success it broadcasts EventBus code 25 and closes; on failure it
 * only dismisses the dialog and shows a message.
 */
package com.selraro.iguandian.ui.eliminate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyTextWatcher;
import com.selraro.iguandian.show.ShowGetPciker;
import com.selraro.iguandian.widget.Pickers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EliminateAcceptanceActivity extends BaseActivity {
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.add_text1)
    TextView mAddText1;
    @BindView(R.id.add_text2)
    TextView mAddText2;
    @BindView(R.id.add_feedback_edit)
    EditText mAddFeedbackEdit;
    @BindView(R.id.add_feedback_size)
    TextView mAddFeedbackSize;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    /**
     * Mirrors which background the submit bar currently shows, so setBackgroundResource is called
     * only on a change, not on every keystroke.
     */
    private boolean isOK;
    /**
     * Used only as the denominator of the counter text, for example "12/300".
     */
    private static final int STR_SIZE = 300;

    /**
     * Puts the record id under the key "Id", which is the key onCreate reads back.
     */
    public static void start(Activity mActivity, String Id) {
        Intent mIntent = new Intent(mActivity, EliminateAcceptanceActivity.class);
        mIntent.putExtra("Id", Id);
        mActivity.startActivity(mIntent);
    }

    /**
     * Each Pickers entry holds the label shown, the id string sent as-is to the server, and the
     * index used to preselect it in the dialog.
     */
    List<Pickers> listPickers = new ArrayList<>();

    List<Pickers> listPickers2 = new ArrayList<>();

    {
        // An instance initializer runs before onCreate, so both option lists are filled before a
        // picker can be built from them.
        listPickers.add(new Pickers("合格", "true", 0));
        listPickers.add(new Pickers("不合格", "false", 1));

        listPickers2.add(new Pickers("已消缺", "true", 0));
        listPickers2.add(new Pickers("未消缺", "false", 1));
    }

    /**
     * These values are static, so every instance of this screen shares the last status bar height
     * and mode that were set.
     */
    public static int H;
    public static boolean isMainTop;
    private String Id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eliminate_acceptance);
        ButterKnife.bind(this);
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // When the transparent status bar is applied, the top spacer is sized to the status bar
        // height so the title is not drawn underneath it.
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams para = mAarTopView.getLayoutParams();
            para.height = H;
            mAarTopView.setLayoutParams(para);
        }
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Id stays empty if the extras carry no "Id" key, and it is sent as an empty string.
        Id = getIntent().getExtras().getString("Id", "");
        mAddFeedbackEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setEditNum();
            }
        });

        // These labels match the defaults pcikerId = "true" and index 0, so the screen opens with
        // "accepted" and "eliminated" already chosen.
        mAddText1.setText("合格");
        mAddText2.setText("已消缺");
    }

    /**
     * The counter uses the trimmed length, so "  ab " shows "2/300". Both picker ids start as
     * "true", so with the defaults the button turns active as soon as the trimmed text is
     * non-empty.
     */
    private void setEditNum() {
        String fankui = mAddFeedbackEdit.getText().toString().trim();
        mAddFeedbackSize.setText(fankui.length() + "/" + STR_SIZE);
        if (fankui.length() > 0
                && pcikerId.length() > 0
                && pcikerId2.length() > 0) {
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

    /**
     * Wired to these three ids by the generated binding class through debounced listeners.
     */
    @OnClick({R.id.add_text1, R.id.add_text2, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_text1:
                // The dialog is built once and reused; show(pcikerNumber) reopens it on the last
                // chosen index.
                if (mShowGetPciker == null) {
                    mShowGetPciker = new ShowGetPciker(this, listPickers, "请选择验收结果") {
                        @Override
                        public void ButtonnOk(String name, String id, int number) {
                            mAddText1.setText(name);
                            pcikerId = id;
                            pcikerNumber = number;
                            setEditNum();
                        }
                    };
                }
                mShowGetPciker.show(pcikerNumber);
                break;
            case R.id.add_text2:
                if (mShowGetPciker2 == null) {
                    mShowGetPciker2 = new ShowGetPciker(this, listPickers2, "请选择消缺结果") {
                        @Override
                        public void ButtonnOk(String name, String id, int number) {
                            mAddText2.setText(name);
                            pcikerId2 = id;
                            pcikerNumber2 = number;
                            setEditNum();
                        }
                    };
                }
                mShowGetPciker2.show(pcikerNumber2);
                break;
            case R.id.login_btn:
                putData();
                break;
        }
    }

    private ShowGetPciker mShowGetPciker;
    private ShowGetPciker mShowGetPciker2;
    private String pcikerId = "true";
    private int pcikerNumber = 0;
    private String pcikerId2 = "true";
    private int pcikerNumber2 = 0;

    /**
     * Checks the inputs in this order: acceptance choice, elimination choice, then trimmed text.
     * Only the first missing one is reported. The button's active look is not checked here; these
     * checks alone decide whether the request is sent.
     */
    private void putData() {
        if (pcikerId.length() == 0) {
            qmuiTipShow("请选择验收结果", 3, mLoginBtn);
            return;
        }
        if (pcikerId2.length() == 0) {
            qmuiTipShow("请选择消缺结果", 3, mLoginBtn);
            return;
        }
        String fankui = mAddFeedbackEdit.getText().toString().trim();
        if (fankui.length() == 0) {
            qmuiTipShow("请输入验收情况", 3, mLoginBtn);
            return;
        }
        qmuishow("正在提交数据");
        Map<String, String> treeMap = new HashMap<>();
        treeMap.put("Id", Id);
        // isprocessed takes the elimination picker's value and isreceived takes the acceptance
        // picker's value, so the two must not be swapped.
        treeMap.put("isprocessed", pcikerId2);
        treeMap.put("isreceived", pcikerId);
        treeMap.put("situation", fankui);
        MyHttpUtils.doPostToken(this, MyUrl.Url_CreateReceiveBug, treeMap, new DataBack() {
            @Override
            public void onSuccess(DataBase mDataBase) {
                // The event is posted before finish() so that other screens subscribed to code 25
                // can react while this one closes.
                EventBus.getDefault().post(new Evenbus(25, "", null));
                show("验收成功");
                qmuidismiss();
                finish();
            }

            @Override
            public void onFile(DataBase mDataBase) {
                qmuidismiss();
                show(mDataBase.getErrormsg(), 2);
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
                // On this path only the loading dialog is dismissed; no message is shown.
                qmuidismiss();
            }
        });
    }
}
