/*
 * Binds VideoListActivity's six view fields by resource id and clears them in unbind().
 * ButterKnife.bind(activity) finds this class by its name and calls the two-argument constructor
 * with the window's decor view.
 */
package com.selraro.iguandian.ui.canuse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(), which uses it to detect a repeated
   * call.
   */
  private VideoListActivity target;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The empty-state panel and its text are required, so a layout without them fails at bind time
    // rather than later, when getData() shows or hides them.
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    target.mAplLv = Utils.findRequiredViewAsType(source, R.id.apl_lv, "field 'mAplLv'", RecyclerView.class);
    target.mIsshowLinText = Utils.findRequiredViewAsType(source, R.id.isshow_lin_text, "field 'mIsshowLinText'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // Calling unbind() twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mIsshowLin = null;
    target.mAplLv = null;
    target.mIsshowLinText = null;
  }
}
