/*
 * Shows a notice text fetched from the server. After the user confirms in a dialog, it sends a
 * cancellation request for the current account, and on success it clears the stored user data,
 * opens the login screen and finishes itself. Both requests go through MyHttpUtils.doPostToken
 * with a DataBack, which splits each result into success, server failure and network error.
 */
package com.selraro.iguandian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.bean.AgreementBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.show.ShowZhuXiao;
import com.selraro.iguandian.ui.login.LoginActivity;

import okhttp3.Call;

/**
 * 注销账号：显示注销须知，确认后注销当前账号并回到登录页
 */
public class ZhuXiaoActivity extends BaseActivity {

    /**
     * Receives the notice text once getData succeeds.
     */
    private TextView mAzxMes;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ZhuXiaoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_zhu_xiao);
        setTitleName("注销账号");
        mAzxMes = findViewById(R.id.azx_mes);
        // Each tap builds a new ShowZhuXiao dialog, and only its confirm callback acts, since
        // cancel does nothing.
        findViewById(R.id.azx_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowZhuXiao showZhuXiao = new ShowZhuXiao();
                showZhuXiao.setOnClick(new ShowZhuXiao.addClickEvents() {
                    @Override
                    public void onClickCancel() {
                    }

                    @Override
                    public void onClickDetermine() {
                        cancellationUser();
                    }
                });
                showZhuXiao.show(ZhuXiaoActivity.this, "");
            }
        });
        // The notice is requested after mAzxMes is bound, so the success callback can write into
        // it.
        getData();
    }

    //注销须知
    private void getData() {
        MyHttpUtils.doPostToken(this, MyUrl.URL_GetAgreement50, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                // The response data is turned into its string form and parsed as JSON into
                // AgreementBean, of which only the cancellation field is shown.
                AgreementBean bean = new GsonBuilder().serializeNulls().create().fromJson("" + dataBase.getData(), AgreementBean.class);
                // Html.fromHtml renders the markup in the notice as styled text.
                mAzxMes.setText(Html.fromHtml(bean.getCancellation()));
            }

            @Override
            public void onFile(DataBase dataBase) {
                show(dataBase.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("网络异常", 2);
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                // The opne callback only closes the loading dialog.
                qmuidismiss();
            }
        });
    }

    //注销账号，成功后清除登录信息并回到登录页
    private void cancellationUser() {
        // The loading dialog opens before the request, and each outcome callback closes it.
        qmuishow("正在注销");
        MyHttpUtils.doPostToken(this, MyUrl.URL_CancellationUser, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                qmuidismiss();
                show("注销成功");
                // Stored user data is cleared before LoginActivity starts.
                User.deldteData(ZhuXiaoActivity.this);
                LoginActivity.start(ZhuXiaoActivity.this);
                // Finishing removes this screen, so going back from the login screen does not land
                // here.
                finish();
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
