/*
 * Looks up the pager, close icon and page label of a ShowImgActivity as required views of the
 * given types and writes them into its fields. unbind nulls them again and may run only once,
 * since a second call throws.
 */
package com.selraro.iguandian.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class ShowImgActivity_ViewBinding implements Unbinder {
  private ShowImgActivity target;

  public ShowImgActivity_ViewBinding(ShowImgActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShowImgActivity_ViewBinding(ShowImgActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.bi_vp, "field 'mViewpager'", ViewPager.class);
    target.mSbiClose = Utils.findRequiredViewAsType(source, R.id.sbi_close, "field 'mSbiClose'", ImageView.class);
    target.mSbiPage = Utils.findRequiredViewAsType(source, R.id.sbi_page, "field 'mSbiPage'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowImgActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call fails at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mSbiClose = null;
    target.mSbiPage = null;
  }
}
