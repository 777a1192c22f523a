/*
 * Changes the password: the user enters the old one and a new one twice. Each field's listener
 * updates its readiness flags and calls isShowOk, which swaps the button background to show
 * whether the form is ready. The button runs onViewClicked, which checks the fields again in a
 * fixed order and only then posts the old and new passwords. Success closes the page; a failure or
 * network error dismisses the progress and shows a message.
 */
package com.selraro.iguandian.ui.mine;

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
import com.selraro.iguandian.widget.ClearEditTextAuto;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//修改密码页面
public class ModifyPwdActivity extends BaseActivity {

    /**
     * Requires at least one digit, at least one letter and at least one character that is neither,
     * with no whitespace, and sets no length limit. For example "abc12345" fails for lacking a
     * symbol and "abc1234!" passes.
     */
    String reg = "^(?![0-9]+$)(?![^0-9]+$)(?![a-zA-Z]+$)(?![^a-zA-Z]+$)(?![a-zA-Z0-9]+$)[a-zA-Z0-9\\S]+$";

    public static void start(Activity context) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.forgot_pwd_old)
    ClearEditTextAuto mForgotPwdOld;
    @BindView(R.id.forgot_pwd_new1)
    ClearEditTextAuto mForgotPwdNew1;
    @BindView(R.id.forgot_pwd_new2)
    ClearEditTextAuto mForgotPwdNew2;
    @BindView(R.id.forgot_pwd_btn)
    TextView mForgotPwdBtn;

    /**
     * isok1 means the old password is not empty; isok2 and isok3 are always set together and mean
     * that both new entries match reg and equal each other; isOK records which button background
     * is shown.
     */
    private boolean isOK,isok1,isok2,isok3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_modify_pwd);
        setTitleName("修改密码");
        bind();

        mForgotPwdOld.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mForgotPwdOld.getText().toString().trim().length()>0){
                    isok1=true;
                }else {
                    isok1=false;
                }
               isShowOk();
            }
        });
        // Both new-password fields run the same check, since a change to either one can make the
        // pair match or stop matching.
        mForgotPwdNew1.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1=mForgotPwdNew1.getText().toString().trim();
                String s2=mForgotPwdNew2.getText().toString().trim();
                if (s1.matches(reg)&&s2.matches(reg)&&s1.equals(s2)){
                    isok2=true;
                    isok3=true;
                }else {
                    isok2=false;
                    isok3=false;
                }
               isShowOk();
            }
        });
        mForgotPwdNew2.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1=mForgotPwdNew1.getText().toString().trim();
                String s2=mForgotPwdNew2.getText().toString().trim();
                if (s1.matches(reg)&&s2.matches(reg)&&s1.equals(s2)){
                    isok2=true;
                    isok3=true;
                }else {
                    isok2=false;
                    isok3=false;
                }
                isShowOk();
            }
        });
    }
    /**
     * Sets the background only when readiness flips, and uses isOK to skip repeated updates; the
     * button stays clickable either way, which is why onViewClicked repeats the checks.
     */
    private void isShowOk(){
        if (isok1&&isok2&&isok3){
            if (!isOK){
                mForgotPwdBtn.setBackgroundResource(R.mipmap.login_btn_bj);
                isOK=true;
            }
        }else {
            if (isOK){
                mForgotPwdBtn.setBackgroundResource(R.mipmap.login_btn_bj2);
                isOK=false;
            }
        }
    }
    @OnClick(R.id.forgot_pwd_btn)
    public void onViewClicked() {

        // Checks run in order and stop at the first failure, moving focus to the field at fault:
        // old password present, each new one at least 8 characters, both equal, then the pattern.
        String oldpwd = mForgotPwdOld.getText().toString().trim();
        if (oldpwd.length() == 0) {
            show("请输入旧密码", 3);
            setViewRequestFocus(mForgotPwdOld);
            return;
        }
        String newpwd1 = mForgotPwdNew1.getText().toString().trim();
        if (newpwd1.length() < 8) {
            show("请输入8-30位新密码", 3);
            setViewRequestFocus(mForgotPwdNew1);
            return;
        }
        String newpwd2 = mForgotPwdNew2.getText().toString().trim();
        if (newpwd2.length() < 8) {
            show("请再次输入8-30位新密码", 3);
            setViewRequestFocus(mForgotPwdNew2);
            return;
        }
        if (!newpwd1.equals(newpwd2)) {
            show("两次输的密码不一致", 3);
            return;
        }
        if (!newpwd1.matches(reg)){
            show("密码长度8-32位，须包含数字、字母、符号3种元素",3);
            setViewRequestFocus(mForgotPwdNew1);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("oldpassword", oldpwd);
        map.put("password", newpwd1);
        map.put("confirmpassword", newpwd2);
        // This progress is dismissed on failure, on a network error or through the opne callback.
        qmuishow("正在提交");
        MyHttpUtils.doPostToken(ModifyPwdActivity.this, MyUrl.Url_ModifyForPasswordUser14, map, new DataBack() {
            @Override
            public void onSuccess(DataBase bean) {
                show("修改成功",1);
                finish();
            }

            @Override
            public void onFile(DataBase bean) {
                qmuidismiss();
                show(bean.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int i) {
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
