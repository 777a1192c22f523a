/*
 * Looks up the views of AddEliminateActivity's layout by id and stores them in its fields, then
 * clears them again on unbind. The constructor searches one root view and checks that each found
 * view has the expected type. Fields left null by unbind cannot be reused; a second unbind call
 * throws. No click listeners are set here, so any handlers must be attached by the activity itself
 * after binding.
 */
package com.selraro.iguandian.ui.eliminate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.GridViews;

public class AddEliminateActivity_ViewBinding implements Unbinder {
  private AddEliminateActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this constructor runs, or every required lookup fails.
   */
  public AddEliminateActivity_ViewBinding(AddEliminateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each ButterKnife lookup throws if the id is absent or the view has the wrong class, and the
   * quoted field name appears in that error message.
   */
  public AddEliminateActivity_ViewBinding(AddEliminateActivity target, View source) {
    this.target = target;

    // The top spacer is kept as a plain View because only its layout parameters are changed, so no
    // cast is needed.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mAddText1 = Utils.findRequiredViewAsType(source, R.id.add_text1, "field 'mAddText1'", TextView.class);
    target.mAddText2 = Utils.findRequiredViewAsType(source, R.id.add_text2, "field 'mAddText2'", TextView.class);
    target.mAar3 = Utils.findRequiredViewAsType(source, R.id.aar_3, "field 'mAar3'", TextView.class);
    target.mAddText4 = Utils.findRequiredViewAsType(source, R.id.add_text4, "field 'mAddText4'", TextView.class);
    target.mAddText5 = Utils.findRequiredViewAsType(source, R.id.add_text5, "field 'mAddText5'", TextView.class);
    target.mAddFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.add_feedback_edit, "field 'mAddFeedbackEdit'", EditText.class);
    target.mAddFeedbackSize = Utils.findRequiredViewAsType(source, R.id.add_feedback_size, "field 'mAddFeedbackSize'", TextView.class);
    target.mAafGv = Utils.findRequiredViewAsType(source, R.id.aaf_gv, "field 'mAafGv'", GridViews.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields makes any later unbind call fail at the guard
    // instead of clearing twice.
    AddEliminateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAddText1 = null;
    target.mAddText2 = null;
    target.mAar3 = null;
    target.mAddText4 = null;
    target.mAddText5 = null;
    target.mAddFeedbackEdit = null;
    target.mAddFeedbackSize = null;
    target.mAafGv = null;
    target.mLoginBtn = null;
    target.mLoginBtnLin = null;
  }
}
