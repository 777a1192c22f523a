/*
 * Wires fifty-six views from the layout of an EliminateMesActivity into the activity's fields by
 * resource id, and releases them again on unbind. The one-argument constructor passes the window's
 * decor view as the root, so the activity's content view must be set first. The two-argument
 * constructor then resolves every id in turn and throws at the first view that is missing or of
 * the wrong class. Unbind sets each assigned field back to null, one for one, so adding a binding
 * means adding a line in both places.
 */
package com.selraro.iguandian.ui.eliminate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.SlidingTabLayout;

public class EliminateMesActivity_ViewBinding implements Unbinder {
  private EliminateMesActivity target;

  /**
   * Entry point for activities; it searches the whole window, decor included, rather than a
   * subtree chosen by the caller.
   */
  public EliminateMesActivity_ViewBinding(EliminateMesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any View that contains all the ids below works as the source. Lookups run in order, so a
   * failure leaves the earlier fields assigned and the later ones untouched.
   */
  public EliminateMesActivity_ViewBinding(EliminateMesActivity target, View source) {
    this.target = target;

    // The third argument of each lookup is only a label, used in the exception message to name the
    // field that could not be bound.
    target.mArmTopImg = Utils.findRequiredViewAsType(source, R.id.arm_top_img, "field 'mArmTopImg'", ImageView.class);
    // findRequiredView returns a plain View with no class check, unlike the AsType lookups around
    // it.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mArmReturnImg = Utils.findRequiredViewAsType(source, R.id.arm_return_img, "field 'mArmReturnImg'", ImageView.class);
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mArmTopLin = Utils.findRequiredViewAsType(source, R.id.arm_top_lin, "field 'mArmTopLin'", LinearLayout.class);
    // Field names drop the underscores of the ids, so mTab110 is tab1_10, not tab11_0, and
    // mTab111Img1 is tab1_11_img1. The first group has text items 0 to 10, three images with their
    // container, and then the group's row container.
    target.mTab10 = Utils.findRequiredViewAsType(source, R.id.tab1_0, "field 'mTab10'", TextView.class);
    target.mTab11 = Utils.findRequiredViewAsType(source, R.id.tab1_1, "field 'mTab11'", TextView.class);
    target.mTab12 = Utils.findRequiredViewAsType(source, R.id.tab1_2, "field 'mTab12'", TextView.class);
    target.mTab13 = Utils.findRequiredViewAsType(source, R.id.tab1_3, "field 'mTab13'", TextView.class);
    target.mTab14 = Utils.findRequiredViewAsType(source, R.id.tab1_4, "field 'mTab14'", TextView.class);
    target.mTab15 = Utils.findRequiredViewAsType(source, R.id.tab1_5, "field 'mTab15'", TextView.class);
    target.mTab16 = Utils.findRequiredViewAsType(source, R.id.tab1_6, "field 'mTab16'", TextView.class);
    target.mTab17 = Utils.findRequiredViewAsType(source, R.id.tab1_7, "field 'mTab17'", TextView.class);
    target.mTab18 = Utils.findRequiredViewAsType(source, R.id.tab1_8, "field 'mTab18'", TextView.class);
    target.mTab19 = Utils.findRequiredViewAsType(source, R.id.tab1_9, "field 'mTab19'", TextView.class);
    target.mTab110 = Utils.findRequiredViewAsType(source, R.id.tab1_10, "field 'mTab110'", TextView.class);
    target.mTab111Img1 = Utils.findRequiredViewAsType(source, R.id.tab1_11_img1, "field 'mTab111Img1'", ImageView.class);
    target.mTab111Img2 = Utils.findRequiredViewAsType(source, R.id.tab1_11_img2, "field 'mTab111Img2'", ImageView.class);
    target.mTab111Img3 = Utils.findRequiredViewAsType(source, R.id.tab1_11_img3, "field 'mTab111Img3'", ImageView.class);
    target.mTab111Lin = Utils.findRequiredViewAsType(source, R.id.tab1_11_lin, "field 'mTab111Lin'", LinearLayout.class);
    target.mTab1Lin = Utils.findRequiredViewAsType(source, R.id.tab1_lin, "field 'mTab1Lin'", LinearLayout.class);
    // Second group: seven text items tab2_0 to tab2_6, a separate container tab2_4_lin, and the
    // row container tab2_lin.
    target.mTab20 = Utils.findRequiredViewAsType(source, R.id.tab2_0, "field 'mTab20'", TextView.class);
    target.mTab21 = Utils.findRequiredViewAsType(source, R.id.tab2_1, "field 'mTab21'", TextView.class);
    target.mTab22 = Utils.findRequiredViewAsType(source, R.id.tab2_2, "field 'mTab22'", TextView.class);
    target.mTab23 = Utils.findRequiredViewAsType(source, R.id.tab2_3, "field 'mTab23'", TextView.class);
    target.mTab24 = Utils.findRequiredViewAsType(source, R.id.tab2_4, "field 'mTab24'", TextView.class);
    target.mTab25 = Utils.findRequiredViewAsType(source, R.id.tab2_5, "field 'mTab25'", TextView.class);
    target.mTab26 = Utils.findRequiredViewAsType(source, R.id.tab2_6, "field 'mTab26'", TextView.class);
    target.mTab24Lin = Utils.findRequiredViewAsType(source, R.id.tab2_4_lin, "field 'mTab24Lin'", LinearLayout.class);
    target.mTab2Lin = Utils.findRequiredViewAsType(source, R.id.tab2_lin, "field 'mTab2Lin'", LinearLayout.class);
    // Third group: eight text items tab3_0 to tab3_7, then its row container.
    target.mTab30 = Utils.findRequiredViewAsType(source, R.id.tab3_0, "field 'mTab30'", TextView.class);
    target.mTab31 = Utils.findRequiredViewAsType(source, R.id.tab3_1, "field 'mTab31'", TextView.class);
    target.mTab32 = Utils.findRequiredViewAsType(source, R.id.tab3_2, "field 'mTab32'", TextView.class);
    target.mTab33 = Utils.findRequiredViewAsType(source, R.id.tab3_3, "field 'mTab33'", TextView.class);
    target.mTab34 = Utils.findRequiredViewAsType(source, R.id.tab3_4, "field 'mTab34'", TextView.class);
    target.mTab35 = Utils.findRequiredViewAsType(source, R.id.tab3_5, "field 'mTab35'", TextView.class);
    target.mTab36 = Utils.findRequiredViewAsType(source, R.id.tab3_6, "field 'mTab36'", TextView.class);
    target.mTab37 = Utils.findRequiredViewAsType(source, R.id.tab3_7, "field 'mTab37'", TextView.class);
    target.mTab3Lin = Utils.findRequiredViewAsType(source, R.id.tab3_lin, "field 'mTab3Lin'", LinearLayout.class);
    // Fourth group: six text items tab4_0 to tab4_5, then its row container.
    target.mTab40 = Utils.findRequiredViewAsType(source, R.id.tab4_0, "field 'mTab40'", TextView.class);
    target.mTab41 = Utils.findRequiredViewAsType(source, R.id.tab4_1, "field 'mTab41'", TextView.class);
    target.mTab42 = Utils.findRequiredViewAsType(source, R.id.tab4_2, "field 'mTab42'", TextView.class);
    target.mTab43 = Utils.findRequiredViewAsType(source, R.id.tab4_3, "field 'mTab43'", TextView.class);
    target.mTab44 = Utils.findRequiredViewAsType(source, R.id.tab4_4, "field 'mTab44'", TextView.class);
    target.mTab45 = Utils.findRequiredViewAsType(source, R.id.tab4_5, "field 'mTab45'", TextView.class);
    target.mTab4Lin = Utils.findRequiredViewAsType(source, R.id.tab4_lin, "field 'mTab4Lin'", LinearLayout.class);
    // The scroll view, refresh layout, tab strip and pager come from androidx, SmartRefreshLayout
    // and the project's own widget package. The layout element for each id must be that class or a
    // subclass, or the lookup throws.
    target.mArmSv = Utils.findRequiredViewAsType(source, R.id.arm_sv, "field 'mArmSv'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTl5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTl5'", SlidingTabLayout.class);
    target.mBusinessVp = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'mBusinessVp'", ViewPager.class);
    target.mArmTabLin = Utils.findRequiredViewAsType(source, R.id.arm_tab_lin, "field 'mArmTabLin'", LinearLayout.class);
    target.mAaBtn = Utils.findRequiredViewAsType(source, R.id.aa_btn, "field 'mAaBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    // Last lookup; when several ids are absent, the binding order decides which one is reported.
    target.mArmAddView = Utils.findRequiredView(source, R.id.arm_add_view, "field 'mArmAddView'");
  }

  @Override
  public void unbind() {
    // Read into a local so that this.target can be cleared first while the activity's fields stay
    // reachable below.
    EliminateMesActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. Any code that reads
    // these fields after unbind sees null.
    target.mArmTopImg = null;
    target.mAarTopView = null;
    target.mArmReturnImg = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mTitleRight = null;
    target.mArmTopLin = null;
    target.mTab10 = null;
    target.mTab11 = null;
    target.mTab12 = null;
    target.mTab13 = null;
    target.mTab14 = null;
    target.mTab15 = null;
    target.mTab16 = null;
    target.mTab17 = null;
    target.mTab18 = null;
    target.mTab19 = null;
    target.mTab110 = null;
    target.mTab111Img1 = null;
    target.mTab111Img2 = null;
    target.mTab111Img3 = null;
    target.mTab111Lin = null;
    target.mTab1Lin = null;
    target.mTab20 = null;
    target.mTab21 = null;
    target.mTab22 = null;
    target.mTab23 = null;
    target.mTab24 = null;
    target.mTab25 = null;
    target.mTab26 = null;
    target.mTab24Lin = null;
    target.mTab2Lin = null;
    target.mTab30 = null;
    target.mTab31 = null;
    target.mTab32 = null;
    target.mTab33 = null;
    target.mTab34 = null;
    target.mTab35 = null;
    target.mTab36 = null;
    target.mTab37 = null;
    target.mTab3Lin = null;
    target.mTab40 = null;
    target.mTab41 = null;
    target.mTab42 = null;
    target.mTab43 = null;
    target.mTab44 = null;
    target.mTab45 = null;
    target.mTab4Lin = null;
    target.mArmSv = null;
    target.mRefreshLayout = null;
    target.mTl5 = null;
    target.mBusinessVp = null;
    target.mArmTabLin = null;
    target.mAaBtn = null;
    target.mLoginBtnLin = null;
    target.mArmAddView = null;
  }
}
