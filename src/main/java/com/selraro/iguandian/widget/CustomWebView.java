/*
 * WebView with JavaScript and DOM storage turned on. A plain WebViewClient keeps navigation inside
 * this view, and a chrome client forwards each received page title to the single registered
 * OnGetUrlTitle.
 */
package com.selraro.iguandian.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView：开启JS，链接在本控件内打开，网页标题通过 OnGetUrlTitle 回调
 */
public class CustomWebView extends WebView {
    private OnGetUrlTitle mOnGetUrlTitle;

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, link loads would be handed to another app instead of staying in
        // this view.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The listener is optional and read at callback time, and adding a new one
                // replaces the old one.
                if (mOnGetUrlTitle != null) {
                    mOnGetUrlTitle.HtmlTitle(title);
                }
            }
        });
    }

    public void addOnGetUrlTitle(OnGetUrlTitle onGetUrlTitle) {
        this.mOnGetUrlTitle = onGetUrlTitle;
    }

    public interface OnGetUrlTitle {
        void HtmlTitle(String title);
    }
}
