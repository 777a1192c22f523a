/*
 * Binds the views of a DianFeiActivity layout to its fields and sends clicks on four of them to
 * its handlers. The constructor looks up each required view by id under the source view and casts
 * it to the field's type. It puts click listeners on both buttons, which call onViewClicked, and
 * on both date labels, which call onViewClicked2. unbind undoes this: it clears the target
 * reference first, so a second call throws, then nulls every bound field and detaches each
 * listener.
 */
package com.selraro.iguandian.ui.canuse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;

public class DianFeiActivity_ViewBinding implements Unbinder {
  private DianFeiActivity target;

  /**
   * Clickable views are kept here as well as in the target's fields, because unbind nulls the
   * target fields before it detaches the listeners.
   */
  private View aglBtn1View;

  private View aglBtn2View;

  private View aglDate1View;

  private View aglDate2View;

  public DianFeiActivity_ViewBinding(DianFeiActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DianFeiActivity_ViewBinding(final DianFeiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the source view; the description string
    // names the field in that error message.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agl_btn1, "field 'mAglBtn1' and method 'onViewClicked'");
    target.mAglBtn1 = Utils.castView(view, R.id.agl_btn1, "field 'mAglBtn1'", TextView.class);
    aglBtn1View = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agl_btn2, "field 'mAglBtn2' and method 'onViewClicked'");
    target.mAglBtn2 = Utils.castView(view, R.id.agl_btn2, "field 'mAglBtn2'", TextView.class);
    aglBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    target.mAplLv = Utils.findRequiredViewAsType(source, R.id.apl_lv, "field 'mAplLv'", RecyclerView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
    // The two date labels share onViewClicked2, and the two buttons share onViewClicked; each
    // handler tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.agl_date1, "field 'mAglDate1' and method 'onViewClicked2'");
    target.mAglDate1 = Utils.castView(view, R.id.agl_date1, "field 'mAglDate1'", TextView.class);
    aglDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agl_date2, "field 'mAglDate2' and method 'onViewClicked2'");
    target.mAglDate2 = Utils.castView(view, R.id.agl_date2, "field 'mAglDate2'", TextView.class);
    aglDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DianFeiActivity target = this.target;
    // Reading and clearing target first makes unbind usable once only; a second call hits the null
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAglBtn1 = null;
    target.mAglBtn2 = null;
    target.mIsshowLin = null;
    target.mAplLv = null;
    target.mHomepageRefreshLayout = null;
    target.mAglDate1 = null;
    target.mAglDate2 = null;

    // Detaching the listeners stops them from calling back into the target after its fields have
    // been nulled.
    aglBtn1View.setOnClickListener(null);
    aglBtn1View = null;
    aglBtn2View.setOnClickListener(null);
    aglBtn2View = null;
    aglDate1View.setOnClickListener(null);
    aglDate1View = null;
    aglDate2View.setOnClickListener(null);
    aglDate2View = null;
  }
}
