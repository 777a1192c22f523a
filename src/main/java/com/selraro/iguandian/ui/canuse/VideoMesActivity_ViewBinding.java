/*
 * Connects VideoMesActivity's annotated fields to the views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * one looks each id up under source and fails if a view is absent or of the wrong type. unbind
 * nulls every field and the stored target.
 */
package com.selraro.iguandian.ui.canuse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.selraro.iguandian.R;

public class VideoMesActivity_ViewBinding implements Unbinder {
  private VideoMesActivity target;

  public VideoMesActivity_ViewBinding(VideoMesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoMesActivity_ViewBinding(VideoMesActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.PLVideoView, "field 'mVideoView'", PLVideoView.class);
    target.mAvmBgLin = Utils.findRequiredViewAsType(source, R.id.avm_bg_Lin, "field 'mAvmBgLin'", LinearLayout.class);
    target.mAvmBtn = Utils.findRequiredView(source, R.id.avm_btn, "field 'mAvmBtn'");
    target.mAvmReturn = Utils.findRequiredViewAsType(source, R.id.avm_return, "field 'mAvmReturn'", ImageView.class);
    target.mAvmReturnLin = Utils.findRequiredViewAsType(source, R.id.avm_return_lin, "field 'mAvmReturnLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoMesActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mAvmBgLin = null;
    target.mAvmBtn = null;
    target.mAvmReturn = null;
    target.mAvmReturnLin = null;
  }
}
