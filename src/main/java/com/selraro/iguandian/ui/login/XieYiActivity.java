/*
 * Shows one HTML text from the server's agreement data in a web view, chosen by an int passed in
 * at launch. start puts a title and that type into the launch intent. onCreate reads them back,
 * sets the title, and posts to URL_GetAgreement50 through MyHttpUtils.doPostToken. On success the
 * response is parsed into an AgreementBean, and the field matching the type is loaded into the web
 * view.
 */
package com.selraro.iguandian.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.google.gson.GsonBuilder;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.bean.AgreementBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;

import okhttp3.Call;

public class XieYiActivity extends BaseActivity {


    @BindView(R.id.axy_webView)
    QMUIWebView mAxyWebView;
    /**
     * Defaults used when the extras lack a key: an empty title and type 0.
     */
    private String title = "";
    private int mType = 0;

    /**
     * type picks the text: 0 licence, 1 privacy, 2 cancellation, 3 introduction. The keys "title"
     * and "mType" must match what onCreate reads.
     */
    public static void start(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, XieYiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("mType", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_xie_yi);
        // getExtras is non-null when the activity is launched through start, which always attaches
        // a bundle.
        title = getIntent().getExtras().getString("title", "");
        mType = getIntent().getExtras().getInt("mType", 0);
        setTitleName(title);
        getData();
    }

    private void getData() {
        MyHttpUtils.doPostToken(this, MyUrl.URL_GetAgreement50, new DataBack() {
            @Override
            public void onSuccess(DataBase t) {
                // The data is turned into a string by concatenation before Gson parses it.
                // serializeNulls affects only output, not this parse.
                AgreementBean bean = new GsonBuilder().serializeNulls().create().fromJson(t.getData() + "", AgreementBean.class);
                // A type outside 0 to 3 matches no case, so the web view stays empty.
                switch (mType) {
                    case 0:
                        // With a null base URL, the HTML is rendered as given, and relative links
                        // in it have nothing to resolve against.
                        mAxyWebView.loadDataWithBaseURL(null, bean.getLicence(), "text/html", "utf-8", null);
                        break;
                    case 1:
                        mAxyWebView.loadDataWithBaseURL(null, bean.getPrivacy(), "text/html", "utf-8", null);
                        break;
                    case 2:
                        mAxyWebView.loadDataWithBaseURL(null, bean.getCancellation(), "text/html", "utf-8", null);
                        break;
                    case 3:
                        mAxyWebView.loadDataWithBaseURL(null, bean.getIntroduction(), "text/html", "utf-8", null);
                        break;
                }
            }

            @Override
            public void onFile(DataBase t) {
                // A server-reported failure shows the response's error message.
                show(t.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Transport errors show a fixed message instead of anything from the server.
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
