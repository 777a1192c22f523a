/*
 * Lets a user reset a forgotten password by entering an account name, a phone number, an SMS code
 * and the new password twice, then submitting. Each input registers a callback through
 * setMyOnClickListener that re-checks its own field, updates one of five isok flags and calls
 * isShowOk. isShowOk combines the flags to swap the submit button's background, and uses isOK so
 * the swap happens only when the state changes. The background is only a visual cue: onViewClicked
 * re-validates every field in order before it posts the form. The code button sends the phone
 * number through SendMsgCodeTemplate and starts the countdown only after the server replies with
 * success.
 */
package com.selraro.iguandian.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 忘记密码
 */
public class ForgotPwdActivity extends BaseActivity {

    @BindView(R.id.forgot_pwd_phone)
    ClearEditTextAuto mForgotPwdPhone;
    @BindView(R.id.forgot_pwd_code)
    ClearEditTextAuto mForgotPwdCode;
    @BindView(R.id.forgot_pwd_gei_code)
    CountDownTextView mForgotPwdGeiCode;
    @BindView(R.id.forgot_pwd_new1)
    ClearEditTextAuto mForgotPwdNew1;
    @BindView(R.id.forgot_pwd_new2)
    ClearEditTextAuto mForgotPwdNew2;
    @BindView(R.id.forgot_pwd_btn)
    TextView mForgotPwdBtn;
    /**
     * Mirrors which background the submit button currently shows: true means the ready image
     * login_btn_bj is set.
     */
    private boolean isOK;
    @BindView(R.id.forgot_pwd_name)
    ClearEditTextAuto mForgotPwdName;
    private boolean isok1,isok2,isok3,isok4,isok5;  //验证是否填写过了 true代表填写完整，并正确

    /**
     * Each negative lookahead rejects one class of password: all digits, no digits, all letters,
     * no letters, and letters and digits only. A match therefore needs at least one digit, one
     * ASCII letter and one other non-space character. For example, "abc12345" fails and "abc123!x"
     * passes. The regex sets no length limit.
     */
    String reg = "^(?![0-9]+$)(?![^0-9]+$)(?![a-zA-Z]+$)(?![^a-zA-Z]+$)(?![a-zA-Z0-9]+$)[a-zA-Z0-9\\S]+$";
    /**
     * Static entry point so callers need not build the Intent themselves.
     */
    public static void start(Activity act) {
        act.startActivity(new Intent(act, ForgotPwdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_forgot_pwd);
        setTitleName("忘记密码");

        mForgotPwdName.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mForgotPwdName.getText().toString().trim();
                if (phone.length() > 0) {
                    // The account only has to be non-empty after trimming. The stricter checks on
                    // the other fields do not apply here.
                    isok1 = true;
                } else {
                    isok1 = false;
                }
                isShowOk();
            }
        });

        mForgotPwdPhone.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mForgotPwdPhone.getText().toString().trim();
                // Exactly 11 characters after trimming. Their content is not checked, so
                // "abcdefghijk" also sets the flag.
                if (phone.length() ==11) {
                    isok2 = true;
                } else {
                    isok2 = false;
                }
                isShowOk();
            }
        });

        mForgotPwdCode.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = mForgotPwdCode.getText().toString().trim();
                // At least 6 characters. Longer codes also pass, and the submit check below uses
                // the same lower bound.
                if (code.length() >= 6) {
                    isok3 = true;
                } else {
                    isok3 = false;
                }
                isShowOk();
            }
        });

        mForgotPwdNew1.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd1 = mForgotPwdNew1.getText().toString().trim();
                String pwd2 = mForgotPwdNew2.getText().toString().trim();
                // Both password fields are judged as a pair, so isok4 and isok5 always move
                // together. Editing either field re-evaluates the match.
                if (pwd1.matches(reg) && pwd2.matches(reg) && pwd1.equals(pwd2)) {
                    isok4 = true;
                    isok5 = true;
                } else {
                    isok4 = false;
                    isok5 = false;
                }
                isShowOk();
            }
        });

        mForgotPwdNew2.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd1 = mForgotPwdNew1.getText().toString().trim();
                String pwd2 = mForgotPwdNew2.getText().toString().trim();
                // This repeats the New1 check, so whichever field changed last decides both flags.
                if (pwd1.matches(reg) && pwd2.matches(reg) && pwd1.equals(pwd2)) {
                    isok4 = true;
                    isok5 = true;
                } else {
                    isok4 = false;
                    isok5 = false;
                }
                isShowOk();
            }
        });
    }
    /**
     * 判断是否填写完整
     */
    private void isShowOk() {
        //当手机号和验证码和姓名都填写完整的时候并验证码大于等于6位
        if (isok1 && isok2 && isok3 && isok4 && isok5) {
            // The background changes only when the combined result flips, and isOK records the new
            // state. The button is never disabled: taps still reach onViewClicked.
            if (!isOK) {
                mForgotPwdBtn.setBackgroundResource(R.mipmap.login_btn_bj);
                isOK = true;
            }
        } else {
            if (isOK) {
                mForgotPwdBtn.setBackgroundResource(R.mipmap.login_btn_bj2);
                isOK = false;
            }
        }
    }

    @OnClick({R.id.forgot_pwd_btn, R.id.forgot_pwd_gei_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgot_pwd_btn:
                String name = mForgotPwdName.getText().toString().trim();
                // Validation stops at the first failing field, shows a message for it and moves
                // focus there. Later fields are not checked until this one passes.
                if ("".equals(name) || name.length() ==0) {
                    show("请输入账号", 3);
                    setViewRequestFocus(mForgotPwdName);
                    return;
                }
                String phone = mForgotPwdPhone.getText().toString().trim();
                if ("".equals(phone) || phone.length() != 11) {
                    show("请输入11位手机号码", 3);
                    setViewRequestFocus(mForgotPwdPhone);
                    return;
                }
                String code = mForgotPwdCode.getText().toString().trim();
                if ("".equals(code) || code.length() < 6) {
                    show("请输入完整验证码", 3);
                    setViewRequestFocus(mForgotPwdCode);
                    return;
                }
                String pwd1 = mForgotPwdNew1.getText().toString().trim();
                // Only a minimum length of 8 is checked in code. The regex below adds the
                // character-class rule.
                if (pwd1.length() < 8) {
                    show("请输入8-30位密码", 3);
                    setViewRequestFocus(mForgotPwdNew1);
                    return;
                }
                String pwd2 = mForgotPwdNew2.getText().toString().trim();
                if (pwd2.length() < 8) {
                    show("请再次输入8-30位密码", 3);
                    setViewRequestFocus(mForgotPwdNew2);
                    return;
                }
                // Equality is checked before the regex, so mismatched inputs get the mismatch
                // message even if both are weak.
                if (!pwd1.equals(pwd2)) {
                    show("两次输的密码不一致", 3);
                    return;
                }
                if (!pwd1.matches(reg)) {
                    show("密码长度8-32位，须包含数字、字母、符号3种元素",3);
                    return;
                }
                // The form carries the trimmed values, including both password copies, under the
                // parameter names the endpoint reads.
                Map<String, String> map = new HashMap<>();
                map.put("username",name);
                map.put("mobilePhone",phone);
                map.put("password",pwd1);
                map.put("confirmpassword",pwd2);
                map.put("code",code);
                // The progress dialog stays up until one of the callbacks below dismisses it or
                // the activity finishes.
                qmuishow("正在提交");
                //忘记密码修改密码
                MyHttpUtils.doPost(this,MyUrl.Url_ForgotPasswordUserLogin3 , map, new DataBack() {
                    @Override
                    public void onSuccess(DataBase response) {
                        show("修改成功",1);
                        // On success the screen closes, which returns the user to the previous
                        // activity.
                        finish();
                    }
                    @Override
                    public void onFile(DataBase response) {
                        qmuidismiss();
                        show(response.getErrormsg(),2);
                    }
                    @Override
                    public void onErrors(Call call, Exception e, int id) {
                        qmuidismiss();
                        show("网络异常",2);
                    }
                    @Override
                    public boolean onCurrency() {
                        // Hands back getMyState() from the base activity for MyHttpUtils to use.
                        return getMyState();
                    }
                }, new MyHttpUtils.OnIsWifiProxyOpen() {
                    @Override
                    public void opne() {
                        // When MyHttpUtils calls opne on this listener, only the progress dialog
                        // is dismissed and no message is shown.
                        qmuidismiss();
                    }
                });
                break;
            case R.id.forgot_pwd_gei_code:
                // Requesting a code needs only the phone number, and it uses the same 11-character
                // check as submitting.
                String phone2 = mForgotPwdPhone.getText().toString().trim();
                if ("".equals(phone2) || phone2.length() != 11) {
                    show("请输入11位手机号码", 3);
                    mForgotPwdPhone.setFocusable(true);
                    mForgotPwdPhone.setFocusableInTouchMode(true);
                    mForgotPwdPhone.requestFocus();
                    // Focus is requested inline here, and the cursor is placed at the end of the
                    // existing text.
                    mForgotPwdPhone.setSelection(mForgotPwdPhone.getText().length());
                    return;
                }
                SendMsgCodeTemplate(phone2);
                break;
        }
    }
    /**
     * 发送验证码
     * @param phone 手机号
     */
    public void SendMsgCodeTemplate(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobilePhone",phone);
        // A fresh 6-character random string is made for each request and sent as randnumber. The
        // ticket is then built from the phone number and that same string, so the two values
        // always belong together.
        String rand = User.getRandString(6);
        map.put("randnumber",rand);
        String enctypt = User.getRandString(phone,rand);
        map.put("ticket",enctypt);
        qmuishow("正在发送");
        MyHttpUtils.doPost(this,MyUrl.Url_SendCodeVerificationCode2, map, new DataBack() {
            @Override
            public void onSuccess(DataBase response) {
                qmuidismiss();
                show("验证码发送成功",1);
                // The countdown on the code button starts only after a successful send. A failed
                // request leaves it ready to tap again.
                mForgotPwdGeiCode.start();
            }
            @Override
            public void onFile(DataBase response) {
                qmuidismiss();
                show(response.getErrormsg(),2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                // Transport failures show a generic network message. Server-side rejections go to
                // onFile, which shows the server's own error text.
                show("网络异常",2);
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
