/*
 * Connects a MineFragment's layout to its fields and click handlers. The constructor finds each
 * view in the given root, casts it to the field's type and assigns it to the fragment. It attaches
 * a debouncing click listener to ten clickable views: eight go to onViewClicked, and the settings
 * icon and the user info block go to onViewClicked2. References to those ten views are kept in
 * this object's own fields so that unbind can detach their listeners later. unbind may run only
 * once after construction: it clears the fragment's fields and then removes every listener set
 * here.
 */
package com.selraro.iguandian.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.RoundImageView;

/**
 * One instance serves one fragment view; a null target is the marker that unbind has already run.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * source is the root that is searched. Every lookup is required, so a missing id or a view of
   * another type makes the lookup throw with the quoted field description, and binding stops at
   * that view.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable element: it holds the raw lookup result, which is cast into the
    // fragment's field and also stored here for unbind.
    View view;
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mMineLog1Img = Utils.findRequiredViewAsType(source, R.id.mine_log1_img, "field 'mMineLog1Img'", ImageView.class);
    target.mMineLog1Size = Utils.findRequiredViewAsType(source, R.id.mine_log1_size, "field 'mMineLog1Size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_log1_relat, "field 'mMineLog1Relat' and method 'onViewClicked'");
    target.mMineLog1Relat = Utils.castView(view, R.id.mine_log1_relat, "field 'mMineLog1Relat'", RelativeLayout.class);
    mMineLog1RelatView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // dispatching, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; its id is the only thing that tells apart the eight views
        // sharing onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.mMineLog2Img = Utils.findRequiredViewAsType(source, R.id.mine_log2_img, "field 'mMineLog2Img'", ImageView.class);
    target.mMineLog2Size = Utils.findRequiredViewAsType(source, R.id.mine_log2_size, "field 'mMineLog2Size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_log2_relat, "field 'mMineLog2Relat' and method 'onViewClicked'");
    target.mMineLog2Relat = Utils.castView(view, R.id.mine_log2_relat, "field 'mMineLog2Relat'", RelativeLayout.class);
    mMineLog2RelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineLog3Img = Utils.findRequiredViewAsType(source, R.id.mine_log3_img, "field 'mMineLog3Img'", ImageView.class);
    target.mMineLog3Size = Utils.findRequiredViewAsType(source, R.id.mine_log3_size, "field 'mMineLog3Size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_log3_relat, "field 'mMineLog3Relat' and method 'onViewClicked'");
    target.mMineLog3Relat = Utils.castView(view, R.id.mine_log3_relat, "field 'mMineLog3Relat'", RelativeLayout.class);
    mMineLog3RelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineLog4Img = Utils.findRequiredViewAsType(source, R.id.mine_log4_img, "field 'mMineLog4Img'", ImageView.class);
    target.mMineLog4Size = Utils.findRequiredViewAsType(source, R.id.mine_log4_size, "field 'mMineLog4Size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_log4_relat, "field 'mMineLog4Relat' and method 'onViewClicked'");
    target.mMineLog4Relat = Utils.castView(view, R.id.mine_log4_relat, "field 'mMineLog4Relat'", RelativeLayout.class);
    mMineLog4RelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_list_1, "field 'mMainList1' and method 'onViewClicked'");
    target.mMainList1 = Utils.castView(view, R.id.main_list_1, "field 'mMainList1'", LinearLayout.class);
    mMainList1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_list_2, "field 'mMainList2' and method 'onViewClicked'");
    target.mMainList2 = Utils.castView(view, R.id.main_list_2, "field 'mMainList2'", LinearLayout.class);
    mMainList2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_list_3, "field 'mMainList3' and method 'onViewClicked'");
    target.mMainList3 = Utils.castView(view, R.id.main_list_3, "field 'mMainList3'", LinearLayout.class);
    mMainList3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_list_4, "field 'mMainList4' and method 'onViewClicked'");
    target.mMainList4 = Utils.castView(view, R.id.main_list_4, "field 'mMainList4'", LinearLayout.class);
    mMainList4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings icon and, further down, the user info block route to onViewClicked2 instead of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine_seting, "field 'mMineSeting' and method 'onViewClicked2'");
    target.mMineSeting = Utils.castView(view, R.id.mine_seting, "field 'mMineSeting'", ImageView.class);
    mMineSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // mMineImg, mMineName, mMineAddress and mMineKefuPhone get no listener; they are only assigned
    // to the fragment.
    target.mMineImg = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mMineImg'", RoundImageView.class);
    target.mMineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mMineName'", TextView.class);
    target.mMineAddress = Utils.findRequiredViewAsType(source, R.id.mine_address, "field 'mMineAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_info, "field 'mMineUserInfo' and method 'onViewClicked2'");
    target.mMineUserInfo = Utils.castView(view, R.id.mine_user_info, "field 'mMineUserInfo'", LinearLayout.class);
    mMineUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.mMineKefuPhone = Utils.findRequiredViewAsType(source, R.id.mine_kefu_phone, "field 'mMineKefuPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every bound view, including the ten clickable ones, whose
    // listeners are handled below.
    target.mTopView = null;
    target.mMineLog1Img = null;
    target.mMineLog1Size = null;
    target.mMineLog1Relat = null;
    target.mMineLog2Img = null;
    target.mMineLog2Size = null;
    target.mMineLog2Relat = null;
    target.mMineLog3Img = null;
    target.mMineLog3Size = null;
    target.mMineLog3Relat = null;
    target.mMineLog4Img = null;
    target.mMineLog4Size = null;
    target.mMineLog4Relat = null;
    target.mMainList1 = null;
    target.mMainList2 = null;
    target.mMainList3 = null;
    target.mMainList4 = null;
    target.mMineSeting = null;
    target.mMineImg = null;
    target.mMineName = null;
    target.mMineAddress = null;
    target.mMineUserInfo = null;
    target.mMineKefuPhone = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the fragment and would keep it reachable from the view.
    mMineLog1RelatView.setOnClickListener(null);
    mMineLog1RelatView = null;
    mMineLog2RelatView.setOnClickListener(null);
    mMineLog2RelatView = null;
    mMineLog3RelatView.setOnClickListener(null);
    mMineLog3RelatView = null;
    mMineLog4RelatView.setOnClickListener(null);
    mMineLog4RelatView = null;
    mMainList1View.setOnClickListener(null);
    mMainList1View = null;
    mMainList2View.setOnClickListener(null);
    mMainList2View = null;
    mMainList3View.setOnClickListener(null);
    mMainList3View = null;
    mMainList4View.setOnClickListener(null);
    mMainList4View = null;
    mMineSetingView.setOnClickListener(null);
    mMineSetingView = null;
    mMineUserInfoView.setOnClickListener(null);
    mMineUserInfoView = null;
  }

  /**
   * Declared after the methods but assigned in the constructor; these ten fields are unbind's only
   * route to the views that carry listeners.
   */
  private View mMineLog1RelatView;

  private View mMineLog2RelatView;

  private View mMineLog3RelatView;

  private View mMineLog4RelatView;

  private View mMainList1View;

  private View mMainList2View;

  private View mMainList3View;

  private View mMainList4View;

  private View mMineSetingView;

  private View mMineUserInfoView;
}
