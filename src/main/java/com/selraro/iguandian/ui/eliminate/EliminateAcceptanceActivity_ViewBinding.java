/*
 * Binds EliminateAcceptanceActivity's views to its fields. The three clickable views, the two
 * pickers and the submit button, are routed to target.onViewClicked through debounced listeners.
 * References to those three views are kept so unbind can detach the listeners after nulling the
 * fields. A second unbind call throws.
 */
package com.selraro.iguandian.ui.eliminate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class EliminateAcceptanceActivity_ViewBinding implements Unbinder {
  private EliminateAcceptanceActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners it set.
   */
  private View addText1View;

  private View addText2View;

  private View loginBtnView;

  public EliminateAcceptanceActivity_ViewBinding(EliminateAcceptanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public EliminateAcceptanceActivity_ViewBinding(final EliminateAcceptanceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The lookup description names both the field and the handler, so a missing id reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.add_text1, "field 'mAddText1' and method 'onViewClicked'");
    target.mAddText1 = Utils.castView(view, R.id.add_text1, "field 'mAddText1'", TextView.class);
    addText1View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a quick double tap from
    // opening a picker twice or running putData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text2, "field 'mAddText2' and method 'onViewClicked'");
    target.mAddText2 = Utils.castView(view, R.id.add_text2, "field 'mAddText2'", TextView.class);
    addText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.add_feedback_edit, "field 'mAddFeedbackEdit'", EditText.class);
    target.mAddFeedbackSize = Utils.findRequiredViewAsType(source, R.id.add_feedback_size, "field 'mAddFeedbackSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any repeated unbind fail at the guard.
    EliminateAcceptanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAddText1 = null;
    target.mAddText2 = null;
    target.mAddFeedbackEdit = null;
    target.mAddFeedbackSize = null;
    target.mLoginBtn = null;
    target.mLoginBtnLin = null;

    // Detaching the listeners drops their captured reference to target, so views that outlive the
    // activity do not keep it reachable.
    addText1View.setOnClickListener(null);
    addText1View = null;
    addText2View.setOnClickListener(null);
    addText2View = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
