/*
 * Connects each view field of EliminateDefectsActivity to its view in the inflated layout, and
 * clears those fields again in unbind. ButterKnife.bind in the activity's onCreate leads here.
 */
package com.selraro.iguandian.ui.eliminate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class EliminateDefectsActivity_ViewBinding implements Unbinder {
  private EliminateDefectsActivity target;

  public EliminateDefectsActivity_ViewBinding(EliminateDefectsActivity target) {
    // Uses the window's decor view as the root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EliminateDefectsActivity_ViewBinding(EliminateDefectsActivity target, View source) {
    this.target = target;

    // A plain View is enough for this field, so no type is checked. The other lookups also check
    // the view's class, and all of them fail with an exception if the id is missing.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mAddText1 = Utils.findRequiredViewAsType(source, R.id.add_text1, "field 'mAddText1'", TextView.class);
    target.mAddText2 = Utils.findRequiredViewAsType(source, R.id.add_text2, "field 'mAddText2'", TextView.class);
    target.mAddText3 = Utils.findRequiredViewAsType(source, R.id.add_text3, "field 'mAddText3'", TextView.class);
    target.mAddFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.add_feedback_edit, "field 'mAddFeedbackEdit'", EditText.class);
    target.mAddFeedbackSize = Utils.findRequiredViewAsType(source, R.id.add_feedback_size, "field 'mAddFeedbackSize'", TextView.class);
    target.mAddFeedbackEdit2 = Utils.findRequiredViewAsType(source, R.id.add_feedback_edit2, "field 'mAddFeedbackEdit2'", EditText.class);
    target.mAddFeedbackSize2 = Utils.findRequiredViewAsType(source, R.id.add_feedback_size2, "field 'mAddFeedbackSize2'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EliminateDefectsActivity target = this.target;
    // A second call throws. The target is cleared first, so this binding keeps no reference to the
    // activity.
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
    target.mAddFeedbackEdit2 = null;
    target.mAddFeedbackSize2 = null;
    target.mLoginBtn = null;
    target.mLoginBtnLin = null;
  }
}
