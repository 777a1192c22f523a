/*
 * Finds PutRepairActivity's views by id, assigns them to its fields, and routes taps on the three
 * time fields to onViewClicked. The time field views are also kept in this binding's own fields,
 * so that unbind can detach their listeners after the activity's fields have been nulled.
 */
package com.selraro.iguandian.ui.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class PutRepairActivity_ViewBinding implements Unbinder {
  private PutRepairActivity target;

  /**
   * These references exist only so that unbind can reach the click targets after target has been
   * cleared.
   */
  private View mAddText1View;
  private View mAddText2View;
  private View mAddText3View;

  /**
   * Searches from the window's decor view, which covers the activity's whole content.
   */
  public PutRepairActivity_ViewBinding(PutRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PutRepairActivity_ViewBinding(final PutRepairActivity target, View source) {
    this.target = target;

    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    View view;
    // A single required lookup serves both the field and the click handler. A missing or wrongly
    // typed view throws with this description.
    view = Utils.findRequiredView(source, R.id.add_text1, "field 'mAddText1' and method 'onViewClicked'");
    target.mAddText1 = Utils.castView(view, R.id.add_text1, "field 'mAddText1'", TextView.class);
    mAddText1View = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three time fields call the same handler, which tells them apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text2, "field 'mAddText2' and method 'onViewClicked'");
    target.mAddText2 = Utils.castView(view, R.id.add_text2, "field 'mAddText2'", TextView.class);
    mAddText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text3, "field 'mAddText3' and method 'onViewClicked'");
    target.mAddText3 = Utils.castView(view, R.id.add_text3, "field 'mAddText3'", TextView.class);
    mAddText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAddFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.add_feedback_edit, "field 'mAddFeedbackEdit'", EditText.class);
    target.mAddFeedbackSize = Utils.findRequiredViewAsType(source, R.id.add_feedback_size, "field 'mAddFeedbackSize'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PutRepairActivity target = this.target;
    // Calling unbind twice throws rather than failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAddText1 = null;
    target.mAddText2 = null;
    target.mAddText3 = null;
    target.mAddFeedbackEdit = null;
    target.mAddFeedbackSize = null;
    target.mLoginBtn = null;
    target.mLoginBtnLin = null;

    // Listeners are removed so that the views stop holding references back to the activity through
    // the anonymous listeners.
    mAddText1View.setOnClickListener(null);
    mAddText1View = null;
    mAddText2View.setOnClickListener(null);
    mAddText2View = null;
    mAddText3View.setOnClickListener(null);
    mAddText3View = null;
  }
}
