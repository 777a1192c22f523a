/*
 * Binds a SettingActivity's four clickable tab rows and two text labels from a view hierarchy, and
 * sends clicks on every row to the activity's single onViewClicked(View). The constructor looks up
 * each required view by id, casts it into the activity's field, keeps each clickable row in a
 * field of its own and attaches a debouncing click listener to it. unbind reverses this: it nulls
 * the activity's fields, detaches the listeners and can run only once, since a second call throws.
 */
package com.selraro.iguandian.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * The four view fields keep the clickable rows so that unbind can remove the listeners attached
   * to them.
   */
  private View view7f0901d6;

  private View view7f0901d2;

  private View view7f0901d4;

  private View view7f0901d7;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is not in source; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.setting_tab1, "field 'mSettingTab1' and method 'onViewClicked'");
    target.mSettingTab1 = Utils.castView(view, R.id.setting_tab1, "field 'mSettingTab1'", LinearLayout.class);
    view7f0901d6 = view;
    // The debouncing listener drops rapid repeat clicks, and all four rows call the same target
    // method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tab2, "field 'mSettingTab2' and method 'onViewClicked'");
    target.mSettingTab2 = Utils.castView(view, R.id.setting_tab2, "field 'mSettingTab2'", LinearLayout.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text labels are only bound; they get no listener, so no view field is kept for them.
    target.mSettingTab3Text = Utils.findRequiredViewAsType(source, R.id.setting_tab3_text, "field 'mSettingTab3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_tab3, "field 'mSettingTab3' and method 'onViewClicked'");
    target.mSettingTab3 = Utils.castView(view, R.id.setting_tab3, "field 'mSettingTab3'", LinearLayout.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingTab4Text = Utils.findRequiredViewAsType(source, R.id.setting_tab4_text, "field 'mSettingTab4Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_tab4, "field 'mSettingTab4' and method 'onViewClicked'");
    target.mSettingTab4 = Utils.castView(view, R.id.setting_tab4, "field 'mSettingTab4'", LinearLayout.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else is what makes the guard above catch a repeated
    // unbind.
    this.target = null;

    target.mSettingTab1 = null;
    target.mSettingTab2 = null;
    target.mSettingTab3Text = null;
    target.mSettingTab3 = null;
    target.mSettingTab4Text = null;
    target.mSettingTab4 = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the rows no
    // longer hold the activity.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
  }
}
