/*
 * Connects EliminateSendActivity's annotated fields to views found under a root view and routes
 * clicks on the deadline and employee rows to its onViewClicked; unbind undoes this. The
 * constructor looks up each view by id and assigns it, keeping the two clickable views so their
 * listeners can be removed later. unbind may run only once per instance, and afterwards the
 * activity's view fields are null.
 */
package com.selraro.iguandian.ui.eliminate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;

public class EliminateSendActivity_ViewBinding implements Unbinder {
    private EliminateSendActivity target;

    private View asrText1View;
    private View asrText2View;

    /**
     * Uses the window's decor view as root so lookups cover the whole activity layout;
     * setContentView must have run first.
     */
    public EliminateSendActivity_ViewBinding(EliminateSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EliminateSendActivity_ViewBinding(final EliminateSendActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and the quoted description names the field
        // in that error.
        target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
        target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.asr_text1, "field 'mAsrText1' and method 'onViewClicked'");
        target.mAsrText1 = Utils.castView(view, R.id.asr_text1, "field 'mAsrText1'", TextView.class);
        asrText1View = view;
        // DebouncingOnClickListener ignores a click arriving right after another, so a double tap
        // opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.asr_text2, "field 'mAsrText2' and method 'onViewClicked'");
        target.mAsrText2 = Utils.castView(view, R.id.asr_text2, "field 'mAsrText2'", TextView.class);
        asrText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAsrText3 = Utils.findRequiredViewAsType(source, R.id.asr_text3, "field 'mAsrText3'", ClearEditTextAuto.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
        target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EliminateSendActivity target = this.target;
        // A second call throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAarTopView = null;
        target.mTitleLeft = null;
        target.mTxtTitle = null;
        target.mAsrText1 = null;
        target.mAsrText2 = null;
        target.mAsrText3 = null;
        target.mLoginBtn = null;
        target.mLoginBtnLin = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        asrText1View.setOnClickListener(null);
        asrText1View = null;
        asrText2View.setOnClickListener(null);
        asrText2View = null;
    }
}
