/*
 * Connects the views of the real-time screen's layout to the fields of a MainRealTimeActivity and
 * routes their clicks back to it. The second constructor does all the work: it looks up each id
 * under one root view, checks the view's type, and stores it in the activity's field. For each
 * clickable id it also keeps the raw View in a private field here and attaches a debounced
 * listener. Thirty-eight text views call the activity's onViewClicked(View), and the amrt_get
 * layout calls the no-argument onViewClicked(). unbind() reverses this exactly once: it nulls the
 * activity's fields, removes every listener and drops the kept views, and a second call throws.
 */
package com.selraro.iguandian.ui.canuse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.selraro.iguandian.R;


/**
 * Holds the one MainRealTimeActivity it bound, plus one View for each clickable id. It is the
 * object the activity keeps as its Unbinder, so unbind() must be called on this same instance.
 */
public class MainRealTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its "already cleared"
   * marker, so this field must not be reset anywhere else.
   */
  private MainRealTimeActivity target;

  /**
   * Each of these *ClickView fields keeps the exact View that got a listener. unbind() nulls the
   * activity's typed fields first, so without these copies it would have nothing left to call
   * setOnClickListener(null) on. Adding a clickable id means adding a field here, a
   * find/cast/listener block in the constructor, and a matching pair of lines at the end of
   * unbind().
   */
  private View amrtTab1Lin1Text2ClickView;

  private View amrtTab1Lin1Text3ClickView;

  private View amrtTab1Lin1Text4ClickView;

  /**
   * Row 1 has no text5 (or text1) field; its clickable ids run text2–text4 and then text6–text24,
   * 22 in all, matching the blocks in the constructor.
   */
  private View amrtTab1Lin1Text6ClickView;

  private View amrtTab1Lin1Text7ClickView;

  private View amrtTab1Lin1Text8ClickView;

  private View amrtTab1Lin1Text9ClickView;

  private View amrtTab1Lin1Text10ClickView;

  private View amrtTab1Lin1Text11ClickView;

  private View amrtTab1Lin1Text12ClickView;

  private View amrtTab1Lin1Text13ClickView;

  private View amrtTab1Lin1Text14ClickView;

  private View amrtTab1Lin1Text15ClickView;

  private View amrtTab1Lin1Text16ClickView;

  private View amrtTab1Lin1Text17ClickView;

  private View amrtTab1Lin1Text18ClickView;

  private View amrtTab1Lin1Text19ClickView;

  private View amrtTab1Lin1Text20ClickView;

  private View amrtTab1Lin1Text21ClickView;

  private View amrtTab1Lin1Text22ClickView;

  private View amrtTab1Lin1Text23ClickView;

  private View amrtTab1Lin1Text24ClickView;

  /**
   * Rows 2 to 5 have four, three, two and seven clickable text views, so with row 1's 22 there are
   * 38 View-argument click targets in total.
   */
  private View amrtTab1Lin2Text1ClickView;

  private View amrtTab1Lin2Text2ClickView;

  private View amrtTab1Lin2Text3ClickView;

  private View amrtTab1Lin2Text4ClickView;

  private View amrtTab1Lin3Text1ClickView;

  private View amrtTab1Lin3Text2ClickView;

  private View amrtTab1Lin3Text3ClickView;

  private View amrtTab1Lin4Text1ClickView;

  private View amrtTab1Lin4Text2ClickView;

  private View amrtTab1Lin5Text1ClickView;

  private View amrtTab1Lin5Text2ClickView;

  private View amrtTab1Lin5Text3ClickView;

  private View amrtTab1Lin5Text4ClickView;

  private View amrtTab1Lin5Text5ClickView;

  private View amrtTab1Lin5Text6ClickView;

  private View amrtTab1Lin5Text7ClickView;

  /**
   * The only clickable view whose listener calls the no-argument onViewClicked() instead of the
   * View overload.
   */
  private View amrtGetClickView;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched.
   * The content view must already be set when this runs; otherwise the first required lookup fails
   * and construction throws.
   */
  public MainRealTimeActivity_ViewBinding(MainRealTimeActivity target) {
    // Delegates to the two-argument constructor, so both entry points bind exactly the same set of
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup in order under source. Each required lookup throws on a missing id or a
   * wrong view type. If one fails partway, the fields assigned before it stay set on the activity,
   * and no Unbinder is returned to clear them. target is final so the anonymous listeners below
   * can capture it.
   */
  public MainRealTimeActivity_ViewBinding(final MainRealTimeActivity target, View source) {
    this.target = target;

    // Bound as a plain View, with no type check, so any widget type with this id is accepted.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    // findRequiredViewAsType finds and casts in one step. The quoted description names the field
    // in the error raised when the id is absent or the view is not a LinearLayout.
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mAeTab0 = Utils.findRequiredViewAsType(source, R.id.ae_tab0, "field 'mAeTab0'", TextView.class);
    target.mAeTab1Img = Utils.findRequiredViewAsType(source, R.id.ae_tab1_img, "field 'mAeTab1Img'", ImageView.class);
    target.mAeTab1 = Utils.findRequiredViewAsType(source, R.id.ae_tab1, "field 'mAeTab1'", TextView.class);
    target.mAeTab2Img = Utils.findRequiredViewAsType(source, R.id.ae_tab2_img, "field 'mAeTab2Img'", ImageView.class);
    target.mAeTab2 = Utils.findRequiredViewAsType(source, R.id.ae_tab2, "field 'mAeTab2'", TextView.class);
    target.mAeTab3Img = Utils.findRequiredViewAsType(source, R.id.ae_tab3_img, "field 'mAeTab3Img'", ImageView.class);
    target.mAeTab3 = Utils.findRequiredViewAsType(source, R.id.ae_tab3, "field 'mAeTab3'", TextView.class);
    // The segmented tab control is only stored here; its tab-selection callbacks are not set in
    // this class.
    target.mTl3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTl3'", SegmentTabLayout.class);
    // One local is reused for every clickable id, because the found View is needed three times:
    // for the cast, for the kept copy and for the listener.
    View view;
    // The description mentions both the field and the method, because this one id feeds both. A
    // missing id is reported against both in the library's error.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text2, "field 'mAmrtTab1Lin1Text2' and method 'onViewClicked'");
    // castView checks that the already-found view is a TextView. It does not search again, so the
    // field and the listener hold the same instance.
    target.mAmrtTab1Lin1Text2 = Utils.castView(view, R.id.amrt_tab1_lin1_text2, "field 'mAmrtTab1Lin1Text2'", TextView.class);
    // Kept here because by the time unbind() detaches listeners, the activity's mAmrtTab1Lin1Text2
    // has already been set to null.
    amrtTab1Lin1Text2ClickView = view;
    // A debounced listener lets a click through only when no other debounced click has just been
    // handled, so a rapid double tap on any of these views normally reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves every text view in these rows, so the view passed as p0 is the only
        // thing that tells the activity which id was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text3, "field 'mAmrtTab1Lin1Text3' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text3 = Utils.castView(view, R.id.amrt_tab1_lin1_text3, "field 'mAmrtTab1Lin1Text3'", TextView.class);
    amrtTab1Lin1Text3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text4, "field 'mAmrtTab1Lin1Text4' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text4 = Utils.castView(view, R.id.amrt_tab1_lin1_text4, "field 'mAmrtTab1Lin1Text4'", TextView.class);
    amrtTab1Lin1Text4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Jumps from text4 to text6 with no text5 lookup, so a text5 id in the layout would stay
    // unbound and not clickable.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text6, "field 'mAmrtTab1Lin1Text6' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text6 = Utils.castView(view, R.id.amrt_tab1_lin1_text6, "field 'mAmrtTab1Lin1Text6'", TextView.class);
    amrtTab1Lin1Text6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text7, "field 'mAmrtTab1Lin1Text7' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text7 = Utils.castView(view, R.id.amrt_tab1_lin1_text7, "field 'mAmrtTab1Lin1Text7'", TextView.class);
    amrtTab1Lin1Text7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every block from here to text24, this repeats the same four steps: find, cast to
    // TextView, keep the raw view, attach a listener that forwards to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text8, "field 'mAmrtTab1Lin1Text8' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text8 = Utils.castView(view, R.id.amrt_tab1_lin1_text8, "field 'mAmrtTab1Lin1Text8'", TextView.class);
    amrtTab1Lin1Text8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text9, "field 'mAmrtTab1Lin1Text9' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text9 = Utils.castView(view, R.id.amrt_tab1_lin1_text9, "field 'mAmrtTab1Lin1Text9'", TextView.class);
    amrtTab1Lin1Text9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text10, "field 'mAmrtTab1Lin1Text10' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text10 = Utils.castView(view, R.id.amrt_tab1_lin1_text10, "field 'mAmrtTab1Lin1Text10'", TextView.class);
    amrtTab1Lin1Text10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text11, "field 'mAmrtTab1Lin1Text11' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text11 = Utils.castView(view, R.id.amrt_tab1_lin1_text11, "field 'mAmrtTab1Lin1Text11'", TextView.class);
    amrtTab1Lin1Text11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text12, "field 'mAmrtTab1Lin1Text12' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text12 = Utils.castView(view, R.id.amrt_tab1_lin1_text12, "field 'mAmrtTab1Lin1Text12'", TextView.class);
    amrtTab1Lin1Text12ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text13, "field 'mAmrtTab1Lin1Text13' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text13 = Utils.castView(view, R.id.amrt_tab1_lin1_text13, "field 'mAmrtTab1Lin1Text13'", TextView.class);
    amrtTab1Lin1Text13ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text14, "field 'mAmrtTab1Lin1Text14' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text14 = Utils.castView(view, R.id.amrt_tab1_lin1_text14, "field 'mAmrtTab1Lin1Text14'", TextView.class);
    amrtTab1Lin1Text14ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a Lin1 text view requires a field in the activity, a block like this one, and the two
    // matching lines in unbind(); leaving out the unbind pair would keep the listener attached.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text15, "field 'mAmrtTab1Lin1Text15' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text15 = Utils.castView(view, R.id.amrt_tab1_lin1_text15, "field 'mAmrtTab1Lin1Text15'", TextView.class);
    amrtTab1Lin1Text15ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text16, "field 'mAmrtTab1Lin1Text16' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text16 = Utils.castView(view, R.id.amrt_tab1_lin1_text16, "field 'mAmrtTab1Lin1Text16'", TextView.class);
    amrtTab1Lin1Text16ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text17, "field 'mAmrtTab1Lin1Text17' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text17 = Utils.castView(view, R.id.amrt_tab1_lin1_text17, "field 'mAmrtTab1Lin1Text17'", TextView.class);
    amrtTab1Lin1Text17ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text18, "field 'mAmrtTab1Lin1Text18' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text18 = Utils.castView(view, R.id.amrt_tab1_lin1_text18, "field 'mAmrtTab1Lin1Text18'", TextView.class);
    amrtTab1Lin1Text18ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text19, "field 'mAmrtTab1Lin1Text19' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text19 = Utils.castView(view, R.id.amrt_tab1_lin1_text19, "field 'mAmrtTab1Lin1Text19'", TextView.class);
    amrtTab1Lin1Text19ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text20, "field 'mAmrtTab1Lin1Text20' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text20 = Utils.castView(view, R.id.amrt_tab1_lin1_text20, "field 'mAmrtTab1Lin1Text20'", TextView.class);
    amrtTab1Lin1Text20ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text21, "field 'mAmrtTab1Lin1Text21' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text21 = Utils.castView(view, R.id.amrt_tab1_lin1_text21, "field 'mAmrtTab1Lin1Text21'", TextView.class);
    amrtTab1Lin1Text21ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text22, "field 'mAmrtTab1Lin1Text22' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text22 = Utils.castView(view, R.id.amrt_tab1_lin1_text22, "field 'mAmrtTab1Lin1Text22'", TextView.class);
    amrtTab1Lin1Text22ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text23, "field 'mAmrtTab1Lin1Text23' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text23 = Utils.castView(view, R.id.amrt_tab1_lin1_text23, "field 'mAmrtTab1Lin1Text23'", TextView.class);
    amrtTab1Lin1Text23ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the 22 row-1 click targets; unbind() clears them in this same
    // text2…text24 order.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin1_text24, "field 'mAmrtTab1Lin1Text24' and method 'onViewClicked'");
    target.mAmrtTab1Lin1Text24 = Utils.castView(view, R.id.amrt_tab1_lin1_text24, "field 'mAmrtTab1Lin1Text24'", TextView.class);
    amrtTab1Lin1Text24ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row's container is looked up after its children. That order is harmless, because each
    // lookup searches the same root independently.
    target.mAmrtTab1Lin1 = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin1, "field 'mAmrtTab1Lin1'", LinearLayout.class);
    // Row 2 has four clickable text views. Their title and unit labels are bound later without
    // listeners, so only these value views respond to taps.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin2_text1, "field 'mAmrtTab1Lin2Text1' and method 'onViewClicked'");
    target.mAmrtTab1Lin2Text1 = Utils.castView(view, R.id.amrt_tab1_lin2_text1, "field 'mAmrtTab1Lin2Text1'", TextView.class);
    amrtTab1Lin2Text1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin2_text2, "field 'mAmrtTab1Lin2Text2' and method 'onViewClicked'");
    target.mAmrtTab1Lin2Text2 = Utils.castView(view, R.id.amrt_tab1_lin2_text2, "field 'mAmrtTab1Lin2Text2'", TextView.class);
    amrtTab1Lin2Text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin2_text3, "field 'mAmrtTab1Lin2Text3' and method 'onViewClicked'");
    target.mAmrtTab1Lin2Text3 = Utils.castView(view, R.id.amrt_tab1_lin2_text3, "field 'mAmrtTab1Lin2Text3'", TextView.class);
    amrtTab1Lin2Text3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth and last click target in row 2; the row container follows immediately after.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin2_text4, "field 'mAmrtTab1Lin2Text4' and method 'onViewClicked'");
    target.mAmrtTab1Lin2Text4 = Utils.castView(view, R.id.amrt_tab1_lin2_text4, "field 'mAmrtTab1Lin2Text4'", TextView.class);
    amrtTab1Lin2Text4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row containers are stored as LinearLayouts only, with no listener, so tapping empty space in
    // the row calls nothing here.
    target.mAmrtTab1Lin2 = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin2, "field 'mAmrtTab1Lin2'", LinearLayout.class);
    // Row 3 has three clickable text views, indexed text1 to text3.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin3_text1, "field 'mAmrtTab1Lin3Text1' and method 'onViewClicked'");
    target.mAmrtTab1Lin3Text1 = Utils.castView(view, R.id.amrt_tab1_lin3_text1, "field 'mAmrtTab1Lin3Text1'", TextView.class);
    amrtTab1Lin3Text1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin3_text2, "field 'mAmrtTab1Lin3Text2' and method 'onViewClicked'");
    target.mAmrtTab1Lin3Text2 = Utils.castView(view, R.id.amrt_tab1_lin3_text2, "field 'mAmrtTab1Lin3Text2'", TextView.class);
    amrtTab1Lin3Text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin3_text3, "field 'mAmrtTab1Lin3Text3' and method 'onViewClicked'");
    target.mAmrtTab1Lin3Text3 = Utils.castView(view, R.id.amrt_tab1_lin3_text3, "field 'mAmrtTab1Lin3Text3'", TextView.class);
    amrtTab1Lin3Text3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAmrtTab1Lin3 = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin3, "field 'mAmrtTab1Lin3'", LinearLayout.class);
    // Row 4 has only two clickable text views.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin4_text1, "field 'mAmrtTab1Lin4Text1' and method 'onViewClicked'");
    target.mAmrtTab1Lin4Text1 = Utils.castView(view, R.id.amrt_tab1_lin4_text1, "field 'mAmrtTab1Lin4Text1'", TextView.class);
    amrtTab1Lin4Text1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin4_text2, "field 'mAmrtTab1Lin4Text2' and method 'onViewClicked'");
    target.mAmrtTab1Lin4Text2 = Utils.castView(view, R.id.amrt_tab1_lin4_text2, "field 'mAmrtTab1Lin4Text2'", TextView.class);
    amrtTab1Lin4Text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row's container is bound right after that row's clickable text views, in every row from
    // 1 to 5.
    target.mAmrtTab1Lin4 = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin4, "field 'mAmrtTab1Lin4'", LinearLayout.class);
    // Row 5 has seven clickable text views, the most after row 1.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin5_text1, "field 'mAmrtTab1Lin5Text1' and method 'onViewClicked'");
    target.mAmrtTab1Lin5Text1 = Utils.castView(view, R.id.amrt_tab1_lin5_text1, "field 'mAmrtTab1Lin5Text1'", TextView.class);
    amrtTab1Lin5Text1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin5_text2, "field 'mAmrtTab1Lin5Text2' and method 'onViewClicked'");
    target.mAmrtTab1Lin5Text2 = Utils.castView(view, R.id.amrt_tab1_lin5_text2, "field 'mAmrtTab1Lin5Text2'", TextView.class);
    amrtTab1Lin5Text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin5_text3, "field 'mAmrtTab1Lin5Text3' and method 'onViewClicked'");
    target.mAmrtTab1Lin5Text3 = Utils.castView(view, R.id.amrt_tab1_lin5_text3, "field 'mAmrtTab1Lin5Text3'", TextView.class);
    amrtTab1Lin5Text3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin5_text4, "field 'mAmrtTab1Lin5Text4' and method 'onViewClicked'");
    target.mAmrtTab1Lin5Text4 = Utils.castView(view, R.id.amrt_tab1_lin5_text4, "field 'mAmrtTab1Lin5Text4'", TextView.class);
    amrtTab1Lin5Text4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin5_text5, "field 'mAmrtTab1Lin5Text5' and method 'onViewClicked'");
    target.mAmrtTab1Lin5Text5 = Utils.castView(view, R.id.amrt_tab1_lin5_text5, "field 'mAmrtTab1Lin5Text5'", TextView.class);
    amrtTab1Lin5Text5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin5_text6, "field 'mAmrtTab1Lin5Text6' and method 'onViewClicked'");
    target.mAmrtTab1Lin5Text6 = Utils.castView(view, R.id.amrt_tab1_lin5_text6, "field 'mAmrtTab1Lin5Text6'", TextView.class);
    amrtTab1Lin5Text6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last View-argument listener; from here on, only amrt_get gets a listener.
    view = Utils.findRequiredView(source, R.id.amrt_tab1_lin5_text7, "field 'mAmrtTab1Lin5Text7' and method 'onViewClicked'");
    target.mAmrtTab1Lin5Text7 = Utils.castView(view, R.id.amrt_tab1_lin5_text7, "field 'mAmrtTab1Lin5Text7'", TextView.class);
    amrtTab1Lin5Text7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row-5 container closes the clickable rows; every lookup after it, except amrt_get, is
    // display-only.
    target.mAmrtTab1Lin5 = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5, "field 'mAmrtTab1Lin5'", LinearLayout.class);
    // Title and unit labels are required lookups too. A layout without one of these ids fails
    // construction even though the label is never clickable.
    target.mAmrtTab1Lin2Text1Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin2_text1_title, "field 'mAmrtTab1Lin2Text1Title'", TextView.class);
    target.mAmrtTab1Lin2Text1Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin2_text1_unit, "field 'mAmrtTab1Lin2Text1Unit'", TextView.class);
    target.mAmrtTab1Lin2Text2Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin2_text2_title, "field 'mAmrtTab1Lin2Text2Title'", TextView.class);
    target.mAmrtTab1Lin2Text2Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin2_text2_unit, "field 'mAmrtTab1Lin2Text2Unit'", TextView.class);
    target.mAmrtTab1Lin2Text3Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin2_text3_title, "field 'mAmrtTab1Lin2Text3Title'", TextView.class);
    target.mAmrtTab1Lin2Text3Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin2_text3_unit, "field 'mAmrtTab1Lin2Text3Unit'", TextView.class);
    target.mAmrtTab1Lin2Text4Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin2_text4_title, "field 'mAmrtTab1Lin2Text4Title'", TextView.class);
    target.mAmrtTab1Lin2Text4Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin2_text4_unit, "field 'mAmrtTab1Lin2Text4Unit'", TextView.class);
    // Row 3 binds all three titles before its units, unlike row 2's alternating pairs. The order
    // has no effect, because each lookup is independent.
    target.mAmrtTab1Lin3Text1Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin3_text1_title, "field 'mAmrtTab1Lin3Text1Title'", TextView.class);
    target.mAmrtTab1Lin3Text2Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin3_text2_title, "field 'mAmrtTab1Lin3Text2Title'", TextView.class);
    target.mAmrtTab1Lin3Text3Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin3_text3_title, "field 'mAmrtTab1Lin3Text3Title'", TextView.class);
    target.mAmrtTab1Lin3Text1Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin3_text1_unit, "field 'mAmrtTab1Lin3Text1Unit'", TextView.class);
    target.mAmrtTab1Lin3Text2Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin3_text2_unit, "field 'mAmrtTab1Lin3Text2Unit'", TextView.class);
    target.mAmrtTab1Lin3Text3Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin3_text3_unit, "field 'mAmrtTab1Lin3Text3Unit'", TextView.class);
    // Row 4 binds its units before its titles, again with no dependency between the two.
    target.mAmrtTab1Lin4Text1Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin4_text1_unit, "field 'mAmrtTab1Lin4Text1Unit'", TextView.class);
    target.mAmrtTab1Lin4Text2Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin4_text2_unit, "field 'mAmrtTab1Lin4Text2Unit'", TextView.class);
    // Row 5 has unit labels only for text1 and text2, but titles for all seven of its text views.
    target.mAmrtTab1Lin5Text1Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5_text1_unit, "field 'mAmrtTab1Lin5Text1Unit'", TextView.class);
    target.mAmrtTab1Lin5Text2Unit = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5_text2_unit, "field 'mAmrtTab1Lin5Text2Unit'", TextView.class);
    target.mAmrtTab1Lin4Text1Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin4_text1_title, "field 'mAmrtTab1Lin4Text1Title'", TextView.class);
    target.mAmrtTab1Lin4Text2Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin4_text2_title, "field 'mAmrtTab1Lin4Text2Title'", TextView.class);
    target.mAmrtTab1Lin5Text1Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5_text1_title, "field 'mAmrtTab1Lin5Text1Title'", TextView.class);
    target.mAmrtTab1Lin5Text2Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5_text2_title, "field 'mAmrtTab1Lin5Text2Title'", TextView.class);
    target.mAmrtTab1Lin5Text3Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5_text3_title, "field 'mAmrtTab1Lin5Text3Title'", TextView.class);
    target.mAmrtTab1Lin5Text4Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5_text4_title, "field 'mAmrtTab1Lin5Text4Title'", TextView.class);
    target.mAmrtTab1Lin5Text5Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5_text5_title, "field 'mAmrtTab1Lin5Text5Title'", TextView.class);
    target.mAmrtTab1Lin5Text6Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5_text6_title, "field 'mAmrtTab1Lin5Text6Title'", TextView.class);
    target.mAmrtTab1Lin5Text7Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab1_lin5_text7_title, "field 'mAmrtTab1Lin5Text7Title'", TextView.class);
    // amrt_get is typed as a QMUIFloatLayout, not a TextView. A layout that uses another widget
    // type for this id fails the cast with an error naming mAmrtGet.
    view = Utils.findRequiredView(source, R.id.amrt_get, "field 'mAmrtGet' and method 'onViewClicked'");
    target.mAmrtGet = Utils.castView(view, R.id.amrt_get, "field 'mAmrtGet'", QMUIFloatLayout.class);
    // Kept for unbind(), like the text-view targets, even though its handler takes no argument.
    amrtGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload and ignores p0. The activity therefore cannot tell which
        // view fired from this call, which is fine only because a single id uses this path.
        target.onViewClicked();
      }
    });
    // The chart is bound by type only; setting up its data and axes is left to the activity. Its
    // field name has no m prefix, unlike the others, and any rename in the activity must keep this
    // assignment in step.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.mAmrtTab2Title = Utils.findRequiredViewAsType(source, R.id.amrt_tab2_title, "field 'mAmrtTab2Title'", TextView.class);
    // Two LinearLayout containers bound for the activity to use directly; no listener is attached
    // to them here.
    target.mAmrtTab2Tab5Lin6 = Utils.findRequiredViewAsType(source, R.id.amrt_tab2_tab5_lin6, "field 'mAmrtTab2Tab5Lin6'", LinearLayout.class);
    target.mAmrtTab2Tab5Lin7 = Utils.findRequiredViewAsType(source, R.id.amrt_tab2_tab5_lin7, "field 'mAmrtTab2Tab5Lin7'", LinearLayout.class);
    // The final lookup. Reaching the end of the constructor means every required id was found with
    // the expected type.
    target.mAmrtDw = Utils.findRequiredViewAsType(source, R.id.amrt_dw, "field 'mAmrtDw'", TextView.class);
  }

  /**
   * Must be called at most once, normally when the activity's views are being torn down. After it
   * returns, every field it bound in the activity is null, so the activity must not touch them
   * again.
   */
  @Override
  public void unbind() {
    // Read into a local first, so this.target can be cleared before any other work while the
    // fields are still reachable through the local.
    MainRealTimeActivity target = this.target;
    // A second unbind(), or one after an earlier call, fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step threw, a retry would hit the check
    // above instead of running twice.
    this.target = null;

    // Nulls every field the constructor assigned, including the display-only labels and
    // containers, so the activity stops referencing views from the bound hierarchy.
    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAeTab0 = null;
    target.mAeTab1Img = null;
    target.mAeTab1 = null;
    target.mAeTab2Img = null;
    target.mAeTab2 = null;
    target.mAeTab3Img = null;
    target.mAeTab3 = null;
    target.mTl3 = null;
    target.mAmrtTab1Lin1Text2 = null;
    target.mAmrtTab1Lin1Text3 = null;
    target.mAmrtTab1Lin1Text4 = null;
    target.mAmrtTab1Lin1Text6 = null;
    target.mAmrtTab1Lin1Text7 = null;
    target.mAmrtTab1Lin1Text8 = null;
    target.mAmrtTab1Lin1Text9 = null;
    target.mAmrtTab1Lin1Text10 = null;
    target.mAmrtTab1Lin1Text11 = null;
    target.mAmrtTab1Lin1Text12 = null;
    target.mAmrtTab1Lin1Text13 = null;
    target.mAmrtTab1Lin1Text14 = null;
    target.mAmrtTab1Lin1Text15 = null;
    target.mAmrtTab1Lin1Text16 = null;
    target.mAmrtTab1Lin1Text17 = null;
    target.mAmrtTab1Lin1Text18 = null;
    target.mAmrtTab1Lin1Text19 = null;
    target.mAmrtTab1Lin1Text20 = null;
    target.mAmrtTab1Lin1Text21 = null;
    target.mAmrtTab1Lin1Text22 = null;
    target.mAmrtTab1Lin1Text23 = null;
    target.mAmrtTab1Lin1Text24 = null;
    // Row containers are nulled among their row's children, the same order in which they were
    // bound.
    target.mAmrtTab1Lin1 = null;
    target.mAmrtTab1Lin2Text1 = null;
    target.mAmrtTab1Lin2Text2 = null;
    target.mAmrtTab1Lin2Text3 = null;
    target.mAmrtTab1Lin2Text4 = null;
    target.mAmrtTab1Lin2 = null;
    target.mAmrtTab1Lin3Text1 = null;
    target.mAmrtTab1Lin3Text2 = null;
    target.mAmrtTab1Lin3Text3 = null;
    target.mAmrtTab1Lin3 = null;
    target.mAmrtTab1Lin4Text1 = null;
    target.mAmrtTab1Lin4Text2 = null;
    target.mAmrtTab1Lin4 = null;
    target.mAmrtTab1Lin5Text1 = null;
    target.mAmrtTab1Lin5Text2 = null;
    target.mAmrtTab1Lin5Text3 = null;
    target.mAmrtTab1Lin5Text4 = null;
    target.mAmrtTab1Lin5Text5 = null;
    target.mAmrtTab1Lin5Text6 = null;
    target.mAmrtTab1Lin5Text7 = null;
    target.mAmrtTab1Lin5 = null;
    // The title and unit labels come next, in the same order as their lookups in the constructor.
    target.mAmrtTab1Lin2Text1Title = null;
    target.mAmrtTab1Lin2Text1Unit = null;
    target.mAmrtTab1Lin2Text2Title = null;
    target.mAmrtTab1Lin2Text2Unit = null;
    target.mAmrtTab1Lin2Text3Title = null;
    target.mAmrtTab1Lin2Text3Unit = null;
    target.mAmrtTab1Lin2Text4Title = null;
    target.mAmrtTab1Lin2Text4Unit = null;
    target.mAmrtTab1Lin3Text1Title = null;
    target.mAmrtTab1Lin3Text2Title = null;
    target.mAmrtTab1Lin3Text3Title = null;
    target.mAmrtTab1Lin3Text1Unit = null;
    target.mAmrtTab1Lin3Text2Unit = null;
    target.mAmrtTab1Lin3Text3Unit = null;
    target.mAmrtTab1Lin4Text1Unit = null;
    target.mAmrtTab1Lin4Text2Unit = null;
    target.mAmrtTab1Lin5Text1Unit = null;
    target.mAmrtTab1Lin5Text2Unit = null;
    target.mAmrtTab1Lin4Text1Title = null;
    target.mAmrtTab1Lin4Text2Title = null;
    target.mAmrtTab1Lin5Text1Title = null;
    target.mAmrtTab1Lin5Text2Title = null;
    target.mAmrtTab1Lin5Text3Title = null;
    target.mAmrtTab1Lin5Text4Title = null;
    target.mAmrtTab1Lin5Text5Title = null;
    target.mAmrtTab1Lin5Text6Title = null;
    target.mAmrtTab1Lin5Text7Title = null;
    // mAmrtGet is nulled with the other activity fields; its listener is removed separately below,
    // through amrtGetClickView.
    target.mAmrtGet = null;
    target.lineChart = null;
    target.mAmrtTab2Title = null;
    target.mAmrtTab2Tab5Lin6 = null;
    target.mAmrtTab2Tab5Lin7 = null;
    // The last activity field. From here on, only this object's own kept views remain to be
    // released.
    target.mAmrtDw = null;

    // Removing the listener matters as well as nulling the field: each anonymous listener captured
    // target, so a view that outlived this binding would otherwise still reach the activity
    // through it.
    amrtTab1Lin1Text2ClickView.setOnClickListener(null);
    // Dropping the kept view afterwards releases the last reference this object holds to the bound
    // hierarchy.
    amrtTab1Lin1Text2ClickView = null;
    amrtTab1Lin1Text3ClickView.setOnClickListener(null);
    amrtTab1Lin1Text3ClickView = null;
    amrtTab1Lin1Text4ClickView.setOnClickListener(null);
    amrtTab1Lin1Text4ClickView = null;
    amrtTab1Lin1Text6ClickView.setOnClickListener(null);
    amrtTab1Lin1Text6ClickView = null;
    amrtTab1Lin1Text7ClickView.setOnClickListener(null);
    amrtTab1Lin1Text7ClickView = null;
    amrtTab1Lin1Text8ClickView.setOnClickListener(null);
    amrtTab1Lin1Text8ClickView = null;
    amrtTab1Lin1Text9ClickView.setOnClickListener(null);
    amrtTab1Lin1Text9ClickView = null;
    amrtTab1Lin1Text10ClickView.setOnClickListener(null);
    amrtTab1Lin1Text10ClickView = null;
    amrtTab1Lin1Text11ClickView.setOnClickListener(null);
    amrtTab1Lin1Text11ClickView = null;
    amrtTab1Lin1Text12ClickView.setOnClickListener(null);
    amrtTab1Lin1Text12ClickView = null;
    amrtTab1Lin1Text13ClickView.setOnClickListener(null);
    amrtTab1Lin1Text13ClickView = null;
    amrtTab1Lin1Text14ClickView.setOnClickListener(null);
    amrtTab1Lin1Text14ClickView = null;
    amrtTab1Lin1Text15ClickView.setOnClickListener(null);
    amrtTab1Lin1Text15ClickView = null;
    amrtTab1Lin1Text16ClickView.setOnClickListener(null);
    amrtTab1Lin1Text16ClickView = null;
    amrtTab1Lin1Text17ClickView.setOnClickListener(null);
    amrtTab1Lin1Text17ClickView = null;
    amrtTab1Lin1Text18ClickView.setOnClickListener(null);
    amrtTab1Lin1Text18ClickView = null;
    amrtTab1Lin1Text19ClickView.setOnClickListener(null);
    amrtTab1Lin1Text19ClickView = null;
    amrtTab1Lin1Text20ClickView.setOnClickListener(null);
    amrtTab1Lin1Text20ClickView = null;
    amrtTab1Lin1Text21ClickView.setOnClickListener(null);
    amrtTab1Lin1Text21ClickView = null;
    amrtTab1Lin1Text22ClickView.setOnClickListener(null);
    amrtTab1Lin1Text22ClickView = null;
    amrtTab1Lin1Text23ClickView.setOnClickListener(null);
    amrtTab1Lin1Text23ClickView = null;
    // The end of row 1's pairs. Each kept view is detached before it is nulled; the reverse order
    // would throw a NullPointerException.
    amrtTab1Lin1Text24ClickView.setOnClickListener(null);
    amrtTab1Lin1Text24ClickView = null;
    // Rows 2 to 5 follow in binding order: four, three, two and then seven pairs.
    amrtTab1Lin2Text1ClickView.setOnClickListener(null);
    amrtTab1Lin2Text1ClickView = null;
    amrtTab1Lin2Text2ClickView.setOnClickListener(null);
    amrtTab1Lin2Text2ClickView = null;
    amrtTab1Lin2Text3ClickView.setOnClickListener(null);
    amrtTab1Lin2Text3ClickView = null;
    amrtTab1Lin2Text4ClickView.setOnClickListener(null);
    amrtTab1Lin2Text4ClickView = null;
    amrtTab1Lin3Text1ClickView.setOnClickListener(null);
    amrtTab1Lin3Text1ClickView = null;
    amrtTab1Lin3Text2ClickView.setOnClickListener(null);
    amrtTab1Lin3Text2ClickView = null;
    amrtTab1Lin3Text3ClickView.setOnClickListener(null);
    amrtTab1Lin3Text3ClickView = null;
    amrtTab1Lin4Text1ClickView.setOnClickListener(null);
    amrtTab1Lin4Text1ClickView = null;
    amrtTab1Lin4Text2ClickView.setOnClickListener(null);
    amrtTab1Lin4Text2ClickView = null;
    amrtTab1Lin5Text1ClickView.setOnClickListener(null);
    amrtTab1Lin5Text1ClickView = null;
    amrtTab1Lin5Text2ClickView.setOnClickListener(null);
    amrtTab1Lin5Text2ClickView = null;
    amrtTab1Lin5Text3ClickView.setOnClickListener(null);
    amrtTab1Lin5Text3ClickView = null;
    amrtTab1Lin5Text4ClickView.setOnClickListener(null);
    amrtTab1Lin5Text4ClickView = null;
    amrtTab1Lin5Text5ClickView.setOnClickListener(null);
    amrtTab1Lin5Text5ClickView = null;
    amrtTab1Lin5Text6ClickView.setOnClickListener(null);
    amrtTab1Lin5Text6ClickView = null;
    amrtTab1Lin5Text7ClickView.setOnClickListener(null);
    amrtTab1Lin5Text7ClickView = null;
    // Detaches the single no-argument listener last, matching its place after all the text-view
    // bindings.
    amrtGetClickView.setOnClickListener(null);
    amrtGetClickView = null;
  }
}
