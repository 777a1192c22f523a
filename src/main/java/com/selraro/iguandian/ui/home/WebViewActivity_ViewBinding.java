/*
 * ButterKnife binder for WebViewActivity. It looks up the web view by id, assigns it to the
 * activity's field, and clears it again in unbind.
 */
package com.selraro.iguandian.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.CustomWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or is not a CustomWebView.
    target.mAwvWebView = Utils.findRequiredViewAsType(source, R.id.awv_web_view, "field 'mAwvWebView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAwvWebView = null;
  }
}
