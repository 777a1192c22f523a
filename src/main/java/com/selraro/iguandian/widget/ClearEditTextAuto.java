/*
 * Edit text that forwards two events to listeners held in its own fields. Every finished text
 * change calls the stored OnClickListener with this view, and every focus change calls the stored
 * OnFocusChangeListener. Each setter replaces the stored listener, and null turns that callback
 * off.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框：每次文字变化回调 setMyOnClickListener 设置的监听，焦点变化回调 setMyOnFocusChangeListener
 */
public class ClearEditTextAuto extends AppCompatEditText {
    private View.OnClickListener mMyOnClickListener;
    private View.OnFocusChangeListener mMyOnFocusChangeListener;

    public ClearEditTextAuto(Context context) {
        super(context);
        init();
    }

    public ClearEditTextAuto(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from both constructors, after super has applied any initial text, so that text does not
     * trigger the listener.
     */
    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMyOnClickListener != null) {
                    // Also fires for text set from code, not only for typing.
                    mMyOnClickListener.onClick(ClearEditTextAuto.this);
                }
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // This is separate from View.setOnFocusChangeListener, so both listeners can be used at
        // once.
        if (mMyOnFocusChangeListener != null) {
            mMyOnFocusChangeListener.onFocusChange(this, focused);
        }
    }

    public void setMyOnClickListener(View.OnClickListener listener) {
        this.mMyOnClickListener = listener;
    }

    public void setMyOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.mMyOnFocusChangeListener = listener;
    }
}
