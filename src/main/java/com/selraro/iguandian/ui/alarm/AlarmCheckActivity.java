/*
 * Collects a free-text handling description for one alarm, identified by the "Id" extra, and posts
 * it with that Id to the confirm-warning endpoint. A text watcher keeps a character counter and
 * the submit row's background in step with whether the field is empty. On success it posts
 * EventBus code 53, which AlarmChildFragment answers by reloading from page 1. It then offers a
 * repair form, and either choice returns RESULT_OK to the caller that opened it through start().
 */
package com.selraro.iguandian.ui.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyTextWatcher;
import com.selraro.iguandian.show.ShowTwoTitle;
import com.selraro.iguandian.ui.repair.AddRepairActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AlarmCheckActivity extends BaseActivity {
    /**
     * Used only as the denominator of the counter text: 12 typed characters show "12/300". This
     * class does not reject longer input.
     */
    private static final int STR_SIZE = 300;
    @BindView(R.id.add_feedback_edit)
    EditText mAddFeedbackEdit;
    @BindView(R.id.add_feedback_size)
    TextView mAddFeedbackSize;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.aa_btn)
    TextView mAaBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;

    /**
     * Records which background the button row has now, so setEditNum swaps the drawable only when
     * the field goes between empty and non-empty, not on every keystroke.
     */
    private boolean isOK;
    private String Id;

    /**
     * Opens this screen for a result. This class sets RESULT_OK only after a successful submit and
     * sets no result on any other exit.
     */
    public static void start(Activity context, String Id, int requestCode) {
        Intent intent = new Intent(context, AlarmCheckActivity.class);
        intent.putExtra("Id", Id);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_alarm_check);
        bind();
        setTitleName("处理描述");
        // Requires the Intent to carry extras, as start() ensures. The "" default only covers a
        // Bundle that lacks the key.
        Id = getIntent().getExtras().getString("Id", "");
        mAddFeedbackEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Counts the untrimmed text, so spaces raise the counter and switch the button
                // style even though submit trims them.
                int strSize = mAddFeedbackEdit.getText().toString().length();
                setEditNum(strSize);
            }
        });
    }

    private void setEditNum(final int strSize) {
        mAddFeedbackSize.setText(strSize + "/" + STR_SIZE);
        if (strSize == 0) {
            if (isOK) {
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj2);
                isOK = false;
            }
        } else {
            if (!isOK) {
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj);
                isOK = true;
            }
        }
    }

    @OnClick(R.id.aa_btn)
    public void onViewClicked() {
        // Trimmed before the check, so whitespace-only input is refused here although the counter
        // treated it as non-empty.
        final String str = mAddFeedbackEdit.getText().toString().trim();
        if (str.length() == 0) {
            show("请填写处理描述", 3);
        } else {
            qmuishow("正在提交");
            Map<String, String> getmap = new HashMap<>();
            getmap.put("Id", Id);
            getmap.put("description", str);

            MyHttpUtils.doPost(this, MyUrl.Url_ConfirmWarning16, getmap, new DataBack() {
                @Override
                public void onSuccess(DataBase data) {
                    // Code 53 makes every registered AlarmChildFragment reload from page 1, so the
                    // list shows the newly confirmed state.
                    EventBus.getDefault().post(new Evenbus(53, "", null));
                    qmuidismiss();

                    ShowTwoTitle showTwoTitle = new ShowTwoTitle("返回", "前往", false);
                    showTwoTitle.setOnClick(new ShowTwoTitle.addClickEvents() {
                        @Override
                        public void onClickCancel() {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }

                        @Override
                        public void onClickDetermine() {
                            setResult(RESULT_OK, new Intent());
                            // The result is set before finish() so the caller still gets RESULT_OK
                            // while the repair screen opens on top. The same Id is handed on with
                            // 102 and 2.
                            AddRepairActivity.start(AlarmCheckActivity.this, 102, 2, Id);
                            finish();
                        }
                    });
                    showTwoTitle.show(AlarmCheckActivity.this, "告警信息已确认", "是否进行报修？");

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
                // This path only closes the progress dialog and shows no message.
                @Override
                public void opne() {
                    qmuidismiss();
                }
            });

        }
    }
}
