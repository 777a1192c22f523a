/*
 * Binds NoneActivity's top spacer, left title area and title text by id under a root view, and
 * clears those fields in unbind. Without an explicit root, the activity window's decor view is
 * searched.
 */
package com.selraro.iguandian.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class NoneActivity_ViewBinding implements Unbinder {
  private NoneActivity target;

  @UiThread
  public NoneActivity_ViewBinding(NoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoneActivity_ViewBinding(NoneActivity target, View source) {
    this.target = target;

    // A missing id makes these lookups throw with the field's name in the message.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoneActivity target = this.target;
    // A second unbind throws IllegalStateException, since the first one sets target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
  }
}
