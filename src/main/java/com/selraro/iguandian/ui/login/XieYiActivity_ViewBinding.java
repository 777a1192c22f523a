/*
 * Looks up an XieYiActivity's web view by id and stores it in mAxyWebView. unbind clears that
 * field and throws if run twice.
 */
package com.selraro.iguandian.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.selraro.iguandian.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  public XieYiActivity_ViewBinding(XieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if axy_webView is missing or is not a QMUIWebView.
    target.mAxyWebView = Utils.findRequiredViewAsType(source, R.id.axy_webView, "field 'mAxyWebView'", QMUIWebView.class);
  }

  @Override
  public void unbind() {
    XieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAxyWebView = null;
  }
}
