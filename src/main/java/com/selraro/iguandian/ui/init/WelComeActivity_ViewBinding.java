/*
 * Connects WelComeActivity's fields to the views in its layout and routes taps on the skip label
 * and the final button to onViewClicked. ButterKnife.bind(activity) creates it from the window's
 * decor view. unbind clears the fields and removes both click listeners.
 */
package com.selraro.iguandian.ui.init;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class WelComeActivity_ViewBinding implements Unbinder {
  private WelComeActivity target;

  private View awcBtnView;

  private View awcTgView;

  @UiThread
  public WelComeActivity_ViewBinding(WelComeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelComeActivity_ViewBinding(final WelComeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mAwVp = Utils.findRequiredViewAsType(source, R.id.aw_vp, "field 'mAwVp'", ViewPager.class);
    target.mAwcD1 = Utils.findRequiredView(source, R.id.awc_d1, "field 'mAwcD1'");
    target.mAwcD2 = Utils.findRequiredView(source, R.id.awc_d2, "field 'mAwcD2'");
    target.mAwcD3 = Utils.findRequiredView(source, R.id.awc_d3, "field 'mAwcD3'");
    target.mAwcDLin = Utils.findRequiredViewAsType(source, R.id.awc_d_lin, "field 'mAwcDLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.awc_btn, "field 'mAwcBtn' and method 'onViewClicked'");
    target.mAwcBtn = Utils.castView(view, R.id.awc_btn, "field 'mAwcBtn'", TextView.class);
    awcBtnView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.awc_tg, "field 'mAwcTg' and method 'onViewClicked'");
    target.mAwcTg = Utils.castView(view, R.id.awc_tg, "field 'mAwcTg'", TextView.class);
    awcTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelComeActivity target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAwVp = null;
    target.mAwcD1 = null;
    target.mAwcD2 = null;
    target.mAwcD3 = null;
    target.mAwcDLin = null;
    target.mAwcBtn = null;
    target.mAwcTg = null;

    // The kept view references let unbind detach the listeners, which would otherwise keep the
    // activity reachable from its views.
    awcBtnView.setOnClickListener(null);
    awcBtnView = null;
    awcTgView.setOnClickListener(null);
    awcTgView = null;
  }
}
