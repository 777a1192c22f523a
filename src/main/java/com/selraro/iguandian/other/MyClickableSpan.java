/*
 * Clickable span base class that draws its text in a fixed color with no underline; subclasses
 * supply onClick.
 */
package com.selraro.iguandian.other;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 无下划线的可点击文字，默认主题色
 */
public abstract class MyClickableSpan extends ClickableSpan {
    private final int color;

    public MyClickableSpan() {
        this("#3781FF");
    }

    public MyClickableSpan(String color) {
        // Color.parseColor throws IllegalArgumentException for an unparsable string, so a bad
        // color fails at construction.
        this.color = Color.parseColor(color);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
