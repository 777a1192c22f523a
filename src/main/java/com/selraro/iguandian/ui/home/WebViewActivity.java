/*
 * Shows a web page in a CustomWebView. The address comes from the "url" extra and passes through
 * MyUrl.getHttpUrl before loading. The page title reported by the view becomes the screen title.
 * The back key steps back through the page history before it closes the screen.
 */
package com.selraro.iguandian.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.widget.CustomWebView;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.awv_web_view)
    CustomWebView mAwvWebView;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_web_view);
        bind();
        // Any failure while reading the extra or building the address is only printed, which
        // leaves the view empty instead of ending the activity.
        try {
            String url = MyUrl.getHttpUrl(getIntent().getExtras().getString("url"));
            mAwvWebView.loadUrl(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The title callback runs whenever the web view reports a page title, so the header
        // follows in-page navigation.
        mAwvWebView.addOnGetUrlTitle(new CustomWebView.OnGetUrlTitle() {
            @Override
            public void HtmlTitle(String t) {
                setTitleName(t);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the web history and consumes the key, and only leaves the
        // screen when no earlier page exists.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果当前界面存在网页，则返回上一层网页
            if (mAwvWebView.canGoBack()) {
                mAwvWebView.goBack();//返回上一层
                return true;
            } else {
                // After finish the key still goes on to the superclass handler below.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
