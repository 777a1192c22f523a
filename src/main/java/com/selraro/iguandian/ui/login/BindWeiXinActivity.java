/*
 * Binds an existing account to third-party login data passed in by the caller, and returns
 * RESULT_OK to that caller once the server accepts the binding. onCreate parses the JSON extra
 * into wb, wires the four input fields, the agreement toggle and the verification-code button,
 * then defers the network work to two POST requests. One request, from SendMsgCodeTemplate, sends
 * an SMS code to the entered phone. The other, from the login button, submits username, password,
 * phone, code and wb's unionid. Per-field "non-empty" flags plus isSelectXieyi drive isShowOk,
 * which only swaps the button background; the submit handler re-checks every field itself.
 */
package com.selraro.iguandian.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.bean.WxLoginDataBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.KeyCLickUtil;
import com.selraro.iguandian.other.MyClickableSpan;
import com.selraro.iguandian.other.QMUIStatusBarHelper;
import com.selraro.iguandian.other.isPhone;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BindWeiXinActivity extends BaseActivity {

    @BindView(R.id.abwx_return)
    ImageView mAbwxReturn;
    @BindView(R.id.login_name)
    ClearEditTextAuto mLoginName;
    @BindView(R.id.login_pwd)
    ClearEditTextAuto mLoginPwd;
    @BindView(R.id.login_look_pwd)
    ImageView mLoginLookPwd;
    @BindView(R.id.login_phone)
    ClearEditTextAuto mLoginPhone;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.login_code)
    ClearEditTextAuto mLoginCode;
    @BindView(R.id.login_gei_code)
    CountDownTextView mLoginGeiCode;
    @BindView(R.id.login_xian_1)
    View mLoginXian1;
    @BindView(R.id.login_xian_2)
    View mLoginXian2;
    @BindView(R.id.login_xian_3)
    View mLoginXian3;
    @BindView(R.id.login_xian_4)
    View mLoginXian4;
    @BindView(R.id.login_yuan)
    ImageView mLoginYuan;
    @BindView(R.id.login_yuan_text)
    TextView mLoginYuanText;
    @BindView(R.id.login_xieyi)
    TextView mLoginXieyi;
    @BindView(R.id.login_yinsi)
    TextView mLoginYinsi;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;

    /**
     * Each flag is true when its field's trimmed text is non-empty. They are refreshed only when
     * ClearEditTextAuto calls the listener set in onCreate, so they can lag behind the field text.
     */
    private boolean isNameOK, isPwdOK, isPhoneOK, isCodeOK;
    /**
     * Starts false, but onCreate calls setSelectXieyi once, which flips it to true. The agreement
     * therefore appears already accepted when the screen opens.
     */
    private Boolean isSelectXieyi = false;
    /**
     * Caches which background mLoginBtnLin currently shows, so isShowOk only calls
     * setBackgroundResource when the combined state actually changes.
     */
    private boolean isOK;
    private boolean isLookPwd = false;//显示和隐藏密码
    /**
     * Parsed from the "data" extra; its unionid is the one value from it that is sent in the bind
     * request.
     */
    private WxLoginDataBean wb;


    /**
     * The caller must handle the result for the given code. A successful bind sets RESULT_OK
     * before finishing; leaving by the back arrow finishes without setResult, so the caller gets
     * Android's default RESULT_CANCELED.
     */
    public static void start(Activity ac, String data, int code) {
        Intent intent = new Intent(ac, BindWeiXinActivity.class);
        intent.putExtra("data", data);
        ac.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wei_xin);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it attaches a listener to the bound
        // mLoginLookPwd view.
        setXiaoyanjin();
        //隐私协议
        mLoginYuanText.setText(KeyCLickUtil.getLogintext("我已阅读并同意示例云《隐私政策》《软件许可及服务协议》", mLoginYuanText, 10, 16, new MyClickableSpan("#3781FF") {
            @Override
            public void onClick(View widget) {
                XieYiActivity.start(BindWeiXinActivity.this, "隐私政策", 1);
            }
        }, 16, 27, new MyClickableSpan("#3781FF") {
            @Override
            public void onClick(View widget) {
                XieYiActivity.start(BindWeiXinActivity.this, "软件许可及服务协议", 0);
            }
        }));
        // A missing key yields an empty string rather than null before it is handed to Gson.
        String data = getIntent().getExtras().getString("data", "");
        wb = getMyGson().fromJson(data, WxLoginDataBean.class);
        // When setTopView reports that the top area needs handling, the back arrow is pushed down
        // by the status-bar height so it is not drawn under the status bar.
        if (setTopView()) {//对顶部处理
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAbwxReturn.getLayoutParams();
            layoutParams.setMargins(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
            mAbwxReturn.setLayoutParams(layoutParams);
        }
        mAbwxReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoginYuanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectXieyi();
            }
        });
        // The same pattern repeats for all four fields: recompute the field's flag from its
        // trimmed text, then let isShowOk update the button look.
        mLoginName.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoginName.getText().toString().trim().length() > 0) {
                    isNameOK = true;
                } else {
                    isNameOK = false;
                }
                isShowOk();
            }
        });
        mLoginPwd.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoginPwd.getText().toString().trim().length() > 0) {
                    isPwdOK = true;
                } else {
                    isPwdOK = false;
                }
                isShowOk();
            }
        });
        mLoginPhone.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoginPhone.getText().toString().trim().length() > 0) {
                    isPhoneOK = true;
                } else {
                    isPhoneOK = false;
                }
                isShowOk();
            }
        });
        mLoginCode.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoginCode.getText().toString().trim().length() > 0) {
                    isCodeOK = true;
                } else {
                    isCodeOK = false;
                }
                isShowOk();
            }
        });
        // Only the phone field is validated here, by isPhone.isPhone. An invalid number shows its
        // message and sends nothing, so no countdown starts.
        mLoginGeiCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mLoginPhone.getText().toString().trim();
                isPhone.IsOk phone = isPhone.isPhone(name);
                if (phone.isok()) {
                    SendMsgCodeTemplate(name);
                } else {
                    // Every message on this screen is anchored to mLoginXian1, whichever field it
                    // concerns. Within this file, validation messages pass 3, send-code success
                    // passes 1, and server or network failures pass 2.
                    show(phone.getMes(), 3, mLoginXian1);
                }
            }
        });
        mLoginXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XieYiActivity.start(BindWeiXinActivity.this, "软件许可及服务协议", 0);
            }
        });
        mLoginYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XieYiActivity.start(BindWeiXinActivity.this, "隐私政策", 1);
            }
        });
        // Called after the listeners are set, so the initial toggle also refreshes the button
        // background through isShowOk.
        setSelectXieyi();
        setEditBomXian();//设置焦点

        // Validation runs in a fixed order and stops at the first failure: agreement, account,
        // password, phone, then code. For example, with the agreement accepted but an empty
        // password, only "请输入密码" is shown. The phone is only checked for non-empty here, not
        // re-validated with isPhone.
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelectXieyi) {
                    show("请阅读并同意用户服务协议协议和隐私申明", 3, mLoginXian1);
                    return;
                }
                String username = mLoginName.getText().toString().trim();
                if (username.length() == 0) {
                    show("请输入账号", 3, mLoginXian1);
                    return;
                }

                String pwd = mLoginPwd.getText().toString().trim();
                if (pwd.length() == 0) {
                    show("请输入密码", 3, mLoginXian1);
                    return;
                }
                String phone = mLoginPhone.getText().toString().trim();
                if (phone.length() == 0) {
                    show("请输入预留手机号", 3, mLoginXian1);
                    return;
                }
                String code = mLoginCode.getText().toString().trim();
                if (code.length() == 0) {
                    show("请输入验证码", 3, mLoginXian1);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("username", username);
                map.put("password", pwd);
                map.put("mobilePhone", phone);
                map.put("code", code);
                map.put("unionid", wb.getUnionid());
                // Fixed marker sent with every bind request from this screen.
                map.put("fromurl", "android");

                qmuishow("正在绑定");
                MyHttpUtils.doPost(BindWeiXinActivity.this, MyUrl.URL_BindWxUserLogin, map, new DataBack() {
                    @Override
                    public void onSuccess(DataBase data) {
                        // The progress dialog is not dismissed on this path; the activity finishes
                        // directly after returning RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFile(DataBase data) {
                        qmuidismiss();
                        show(data.getErrormsg(), 2, mLoginXian1);
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int i) {
                        qmuidismiss();
                        show("网络异常", 2, mLoginXian1);
                    }

                    @Override
                    public boolean onCurrency() {
                        // Delegates to getMyState, which decides what MyHttpUtils gets back from
                        // this callback.
                        return getMyState();
                    }
                }, new MyHttpUtils.OnIsWifiProxyOpen() {
                    @Override
                    public void opne() {
                        // The only action taken for this callback is dismissing the "正在绑定" dialog;
                        // no message is shown.
                        qmuidismiss();
                    }
                });


            }
        });
    }

    /**
     * Builds the request from the phone, a value from User.getRandString(6), and a ticket computed
     * by User.getRandString from both. The same randnumber feeds the map and the ticket, so they
     * must stay paired. The countdown on mLoginGeiCode starts only on success, so after a failed
     * send the button can be tapped again at once.
     */
    public void SendMsgCodeTemplate(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobilePhone", phone);
        String randnumber = User.getRandString(6);
        map.put("randnumber", randnumber);
        String ticket = User.getRandString(phone, randnumber);
        map.put("ticket", ticket);
        qmuishow("正在发送");
        MyHttpUtils.doPost(BindWeiXinActivity.this, MyUrl.Url_SendCodeVerificationCode2, map, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                qmuidismiss();
                show("验证码发送成功", 1, mLoginXian1);
                mLoginGeiCode.start();
            }

            @Override
            public void onFile(DataBase data) {
                qmuidismiss();
                show(data.getErrormsg(), 2, mLoginXian1);
            }

            @Override
            public void onErrors(Call call, Exception e, int i) {
                qmuidismiss();
                show("网络异常", 2, mLoginXian1);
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

    /**
     * Toggles the password field between visible and masked text on each tap of mLoginLookPwd.
     * isLookPwd is flipped after the branch, so the first tap (isLookPwd false) reveals the
     * password and shows ic_display.
     */
    private void setXiaoyanjin() {
        //显示和隐藏密码
        mLoginLookPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLookPwd) {
                    mLoginLookPwd.setImageResource(R.mipmap.ic_display);
                    mLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mLoginPwd.setFocusable(true);
                    mLoginPwd.setFocusableInTouchMode(true);
                    mLoginPwd.requestFocus();
                    // Changing the input type can reset the cursor, so the selection is moved back
                    // to the end of the existing text.
                    mLoginPwd.setSelection(mLoginPwd.getText().length());
                } else {
                    mLoginLookPwd.setImageResource(R.mipmap.ic_hide);
                    mLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLoginPwd.setFocusable(true);
                    mLoginPwd.setFocusableInTouchMode(true);
                    mLoginPwd.requestFocus();
                    mLoginPwd.setSelection(mLoginPwd.getText().length());
                }
                isLookPwd = !isLookPwd;
            }
        });
    }

    /**
     * The background turns to login_btn_bj only when all five conditions hold, and back to
     * login_btn_bj2 when any one fails. The button stays clickable either way, so this is purely
     * visual. Since isOK starts false, nothing changes until the first time all five are true.
     */
    private void isShowOk() {
        if (isPhoneOK && isPwdOK && isSelectXieyi && isNameOK && isCodeOK) {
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
     * Flips the agreement state and its checkbox icon, ic_select_blue_pre when accepted and
     * ic_select_blue otherwise. It then refreshes the button look, because acceptance is one of
     * isShowOk's conditions.
     */
    private void setSelectXieyi() {
        isSelectXieyi = !isSelectXieyi;
        if (isSelectXieyi) {
            mLoginYuan.setImageResource(R.mipmap.ic_select_blue_pre);
        } else {
            mLoginYuan.setImageResource(R.mipmap.ic_select_blue);
        }
        isShowOk();
    }

    /**
     * Pairs each input with its own underline: name with mLoginXian1, password with mLoginXian2,
     * phone with mLoginXian3, code with mLoginXian4. A focused field's line becomes 1dp in
     * login_xian_1; on losing focus it returns to 0.5dp in login_xian_2. The four listeners are
     * identical apart from which line they change.
     */
    private void setEditBomXian() {
        //获得焦点时加粗并高亮下划线
        mLoginName.setMyOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewGroup.LayoutParams layoutParams = mLoginXian1.getLayoutParams();
                    // The height is converted from dp to pixels with SmartUtil.dp2px, so the
                    // thickness scales with screen density.
                    layoutParams.height = SmartUtil.dp2px(1);
                    mLoginXian1.setLayoutParams(layoutParams);
                    mLoginXian1.setBackgroundColor(getMeColor(R.color.login_xian_1));
                } else {
                    ViewGroup.LayoutParams layoutParams = mLoginXian1.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(0.5f);
                    mLoginXian1.setLayoutParams(layoutParams);
                    mLoginXian1.setBackgroundColor(getMeColor(R.color.login_xian_2));
                }
            }
        });
        mLoginPwd.setMyOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewGroup.LayoutParams layoutParams = mLoginXian2.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(1);
                    mLoginXian2.setLayoutParams(layoutParams);
                    mLoginXian2.setBackgroundColor(getMeColor(R.color.login_xian_1));
                } else {
                    ViewGroup.LayoutParams layoutParams = mLoginXian2.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(0.5f);
                    mLoginXian2.setLayoutParams(layoutParams);
                    mLoginXian2.setBackgroundColor(getMeColor(R.color.login_xian_2));
                }
            }
        });
        mLoginPhone.setMyOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewGroup.LayoutParams layoutParams = mLoginXian3.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(1);
                    mLoginXian3.setLayoutParams(layoutParams);
                    mLoginXian3.setBackgroundColor(getMeColor(R.color.login_xian_1));
                } else {
                    ViewGroup.LayoutParams layoutParams = mLoginXian3.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(0.5f);
                    mLoginXian3.setLayoutParams(layoutParams);
                    mLoginXian3.setBackgroundColor(getMeColor(R.color.login_xian_2));
                }
            }
        });
        mLoginCode.setMyOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewGroup.LayoutParams layoutParams = mLoginXian4.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(1);
                    mLoginXian4.setLayoutParams(layoutParams);
                    mLoginXian4.setBackgroundColor(getMeColor(R.color.login_xian_1));
                } else {
                    ViewGroup.LayoutParams layoutParams = mLoginXian4.getLayoutParams();
                    layoutParams.height = SmartUtil.dp2px(0.5f);
                    mLoginXian4.setLayoutParams(layoutParams);
                    mLoginXian4.setBackgroundColor(getMeColor(R.color.login_xian_2));
                }
            }
        });
    }
}
