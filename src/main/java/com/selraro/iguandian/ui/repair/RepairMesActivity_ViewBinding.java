/*
 * Finds RepairMesActivity's views by resource id, assigns each to the matching activity field and
 * wires click handling, then undoes all of it in unbind. The constructor walks the ids in a fixed
 * order, casting each view to its field's type. The five clickable tab views (tab1_3, tab1_8,
 * tab2_3, tab1_10, tab2_6) get a listener that forwards to the activity's onViewClicked. Those
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are nulled. unbind works once per binding; a second call throws.
 */
package com.selraro.iguandian.ui.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.SlidingTabLayout;

/**
 * Holds the bound activity and the five click-wired views; target goes null after the first
 * unbind.
 */
public class RepairMesActivity_ViewBinding implements Unbinder {
  private RepairMesActivity target;

  /**
   * Kept separately from target.mTab13 because unbind nulls the activity field before it removes
   * this view's listener.
   */
  private View tab13ClickView;

  private View tab18ClickView;

  private View tab23ClickView;

  private View tab110ClickView;

  private View tab26ClickView;

  /**
   * Searches the window's decor view, so any view in the activity's content can be found;
   * setContentView must already have run or every required lookup fails.
   */
  public RepairMesActivity_ViewBinding(RepairMesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent, or if the view is not the
   * field's type. The quoted description is placed in that exception's message, so a failure names
   * the field that could not be bound.
   */
  public RepairMesActivity_ViewBinding(final RepairMesActivity target, View source) {
    this.target = target;

    // Reused as a holder for the clickable views, which need both a typed field and a listener on
    // the same view.
    View view;
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTab10 = Utils.findRequiredViewAsType(source, R.id.tab1_0, "field 'mTab10'", TextView.class);
    target.mTab11 = Utils.findRequiredViewAsType(source, R.id.tab1_1, "field 'mTab11'", TextView.class);
    target.mTab12 = Utils.findRequiredViewAsType(source, R.id.tab1_2, "field 'mTab12'", TextView.class);
    // The description names both the field and onViewClicked, so a missing tab1_3 is reported as
    // needed for both.
    view = Utils.findRequiredView(source, R.id.tab1_3, "field 'mTab13' and method 'onViewClicked'");
    target.mTab13 = Utils.castView(view, R.id.tab1_3, "field 'mTab13'", TextView.class);
    tab13ClickView = view;
    // The debouncing listener drops a repeat click that arrives before its re-enable step has run
    // on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab14 = Utils.findRequiredViewAsType(source, R.id.tab1_4, "field 'mTab14'", TextView.class);
    target.mTab15 = Utils.findRequiredViewAsType(source, R.id.tab1_5, "field 'mTab15'", TextView.class);
    target.mTab16 = Utils.findRequiredViewAsType(source, R.id.tab1_6, "field 'mTab16'", TextView.class);
    target.mTab17 = Utils.findRequiredViewAsType(source, R.id.tab1_7, "field 'mTab17'", TextView.class);
    // Same pattern as tab1_3: typed field, kept view, and a debounced forward to onViewClicked;
    // the activity tells the tabs apart by the passed view's id.
    view = Utils.findRequiredView(source, R.id.tab1_8, "field 'mTab18' and method 'onViewClicked'");
    target.mTab18 = Utils.castView(view, R.id.tab1_8, "field 'mTab18'", TextView.class);
    tab18ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab1Lin = Utils.findRequiredViewAsType(source, R.id.tab1_lin, "field 'mTab1Lin'", LinearLayout.class);
    target.mTab20 = Utils.findRequiredViewAsType(source, R.id.tab2_0, "field 'mTab20'", TextView.class);
    target.mTab21 = Utils.findRequiredViewAsType(source, R.id.tab2_1, "field 'mTab21'", TextView.class);
    target.mTab22 = Utils.findRequiredViewAsType(source, R.id.tab2_2, "field 'mTab22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab2_3, "field 'mTab23' and method 'onViewClicked'");
    target.mTab23 = Utils.castView(view, R.id.tab2_3, "field 'mTab23'", TextView.class);
    tab23ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab24 = Utils.findRequiredViewAsType(source, R.id.tab2_4, "field 'mTab24'", TextView.class);
    target.mTab24Lin = Utils.findRequiredViewAsType(source, R.id.tab2_4_lin, "field 'mTab24Lin'", LinearLayout.class);
    target.mTab2Lin = Utils.findRequiredViewAsType(source, R.id.tab2_lin, "field 'mTab2Lin'", LinearLayout.class);
    // The refresh layout, pager and sliding tab layout are typed lookups like the rest, so a
    // layout change of their class fails here rather than at first use.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAaBtn = Utils.findRequiredViewAsType(source, R.id.aa_btn, "field 'mAaBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTab19 = Utils.findRequiredViewAsType(source, R.id.tab1_9, "field 'mTab19'", TextView.class);
    // tab1_10 is the fourth clickable view, found after tab1_9 in the lookup order.
    view = Utils.findRequiredView(source, R.id.tab1_10, "field 'mTab110' and method 'onViewClicked'");
    target.mTab110 = Utils.castView(view, R.id.tab1_10, "field 'mTab110'", TextView.class);
    tab110ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab111 = Utils.findRequiredViewAsType(source, R.id.tab1_11, "field 'mTab111'", TextView.class);
    target.mTab25 = Utils.findRequiredViewAsType(source, R.id.tab2_5, "field 'mTab25'", TextView.class);
    // tab2_6 is the last clickable view; all five share the single onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tab2_6, "field 'mTab26' and method 'onViewClicked'");
    target.mTab26 = Utils.castView(view, R.id.tab2_6, "field 'mTab26'", TextView.class);
    tab26ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab30 = Utils.findRequiredViewAsType(source, R.id.tab3_0, "field 'mTab30'", TextView.class);
    target.mTab31 = Utils.findRequiredViewAsType(source, R.id.tab3_1, "field 'mTab31'", TextView.class);
    target.mTab32 = Utils.findRequiredViewAsType(source, R.id.tab3_2, "field 'mTab32'", TextView.class);
    target.mTab33 = Utils.findRequiredViewAsType(source, R.id.tab3_3, "field 'mTab33'", TextView.class);
    target.mTab34 = Utils.findRequiredViewAsType(source, R.id.tab3_4, "field 'mTab34'", TextView.class);
    target.mTab35 = Utils.findRequiredViewAsType(source, R.id.tab3_5, "field 'mTab35'", TextView.class);
    target.mTab36 = Utils.findRequiredViewAsType(source, R.id.tab3_6, "field 'mTab36'", TextView.class);
    target.mTab34Lin = Utils.findRequiredViewAsType(source, R.id.tab3_4_lin, "field 'mTab34Lin'", LinearLayout.class);
    target.mTab3Lin = Utils.findRequiredViewAsType(source, R.id.tab3_lin, "field 'mTab3Lin'", LinearLayout.class);
    target.mTab40 = Utils.findRequiredViewAsType(source, R.id.tab4_0, "field 'mTab40'", TextView.class);
    target.mTab41 = Utils.findRequiredViewAsType(source, R.id.tab4_1, "field 'mTab41'", TextView.class);
    target.mTab42 = Utils.findRequiredViewAsType(source, R.id.tab4_2, "field 'mTab42'", TextView.class);
    target.mTab4Lin = Utils.findRequiredViewAsType(source, R.id.tab4_lin, "field 'mTab4Lin'", LinearLayout.class);
    target.mArmTopLin = Utils.findRequiredViewAsType(source, R.id.arm_top_lin, "field 'mArmTopLin'", LinearLayout.class);
    target.mArmSv = Utils.findRequiredViewAsType(source, R.id.arm_sv, "field 'mArmSv'", NestedScrollView.class);
    target.mArmTopImg = Utils.findRequiredViewAsType(source, R.id.arm_top_img, "field 'mArmTopImg'", ImageView.class);
    target.mArmReturnImg = Utils.findRequiredViewAsType(source, R.id.arm_return_img, "field 'mArmReturnImg'", ImageView.class);
    target.mTl5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTl5'", SlidingTabLayout.class);
    target.mBusinessVp = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'mBusinessVp'", ViewPager.class);
    target.mArmTabLin = Utils.findRequiredViewAsType(source, R.id.arm_tab_lin, "field 'mArmTabLin'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.mArmAddView = Utils.findRequiredView(source, R.id.arm_add_view, "field 'mArmAddView'");
  }

  @Override
  public void unbind() {
    RepairMesActivity target = this.target;
    // Guards against a second unbind; the target is nulled just below, so every later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException, so code
    // running after unbind must not touch them.
    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mTab10 = null;
    target.mTab11 = null;
    target.mTab12 = null;
    target.mTab13 = null;
    target.mTab14 = null;
    target.mTab15 = null;
    target.mTab16 = null;
    target.mTab17 = null;
    target.mTab18 = null;
    target.mTab1Lin = null;
    target.mTab20 = null;
    target.mTab21 = null;
    target.mTab22 = null;
    target.mTab23 = null;
    target.mTab24 = null;
    target.mTab24Lin = null;
    target.mTab2Lin = null;
    target.mRefreshLayout = null;
    target.mAaBtn = null;
    target.mLoginBtnLin = null;
    target.mTitleRight = null;
    target.mTab19 = null;
    target.mTab110 = null;
    target.mTab111 = null;
    target.mTab25 = null;
    target.mTab26 = null;
    target.mTab30 = null;
    target.mTab31 = null;
    target.mTab32 = null;
    target.mTab33 = null;
    target.mTab34 = null;
    target.mTab35 = null;
    target.mTab36 = null;
    target.mTab34Lin = null;
    target.mTab3Lin = null;
    target.mTab40 = null;
    target.mTab41 = null;
    target.mTab42 = null;
    target.mTab4Lin = null;
    target.mArmTopLin = null;
    target.mArmSv = null;
    target.mArmTopImg = null;
    target.mArmReturnImg = null;
    target.mTl5 = null;
    target.mBusinessVp = null;
    target.mArmTabLin = null;
    target.mArmAddView = null;

    // Each anonymous listener captures target, so removing it stops a view that outlives the
    // activity from keeping the activity reachable.
    tab13ClickView.setOnClickListener(null);
    tab13ClickView = null;
    tab18ClickView.setOnClickListener(null);
    tab18ClickView = null;
    tab23ClickView.setOnClickListener(null);
    tab23ClickView = null;
    tab110ClickView.setOnClickListener(null);
    tab110ClickView = null;
    tab26ClickView.setOnClickListener(null);
    tab26ClickView = null;
  }
}
