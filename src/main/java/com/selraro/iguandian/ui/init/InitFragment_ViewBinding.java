/*
 * Binds and releases InitFragment's image view: ButterKnife.bind in onCreateView creates it, and
 * onDestroyView calls unbind.
 */
package com.selraro.iguandian.ui.init;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class InitFragment_ViewBinding implements Unbinder {
  private InitFragment target;

  @UiThread
  public InitFragment_ViewBinding(InitFragment target, View source) {
    this.target = target;

    target.mFiImg = Utils.findRequiredViewAsType(source, R.id.fi_img, "field 'mFiImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitFragment target = this.target;
    // target is cleared on the first unbind, so a second call on the same instance throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFiImg = null;
  }
}
