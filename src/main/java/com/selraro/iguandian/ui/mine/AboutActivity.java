/*
 * Shows the "About us" screen with the app's version and an introduction text. onCreate binds the
 * views, reads the version name from the package manager and shows it as "v" plus the name. It
 * then posts a token request for agreement data and renders that data's introduction as HTML.
 * Server failures show the returned error message and network errors show a fixed notice, both
 * through show(..., 2).
 */
package com.selraro.iguandian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.bean.AgreementBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;

import okhttp3.Call;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity {
    /**
     * Starts the screen with no extras and no result expected.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.about_vsersion)
    TextView mAboutVsersion;
    @BindView(R.id.about_mes)
    TextView mAboutMes;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_about);
        setTitleName("关于我们");
        bind();
        try {
            // Flags 0 asks only for basic package data; a lookup failure is logged and the version
            // view keeps its layout text. Example: versionName "1.2.0" is shown as "v1.2.0".
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            mAboutVsersion.setText("v" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after bind() because the success callback writes into mAboutMes.
        getData();
    }

    private void getData() {
        MyHttpUtils.doPostToken(AboutActivity.this, MyUrl.URL_GetAgreement50, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                // Concatenating with "" turns whatever getData() returns into a String so Gson can
                // parse it as an AgreementBean.
                AgreementBean agreementBean = gson.fromJson("" + dataBase.getData(), AgreementBean.class);
                // Html.fromHtml turns the introduction's markup into styled text rather than
                // showing raw tags.
                mAboutMes.setText(Html.fromHtml(agreementBean.getIntroduction()));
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
                // The base class's getMyState() gives this callback's answer.
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                // When this callback fires, the loading dialog is closed.
                qmuidismiss();
            }
        });
    }
}
