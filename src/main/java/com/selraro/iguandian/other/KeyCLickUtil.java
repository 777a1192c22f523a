/*
 * Builds text with one or two clickable ranges and prepares the target TextView so its spans react
 * to taps. The caller still has to set the returned text on that view.
 */
package com.selraro.iguandian.other;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

/**
 * 文字中可点击的片段
 */
public class KeyCLickUtil {

    /** [s1,e1) 与 [s2,e2) 两段可点击 */
    public static CharSequence getLogintext(String text, TextView tv, int s1, int e1, ClickableSpan c1,
                                            int s2, int e2, ClickableSpan c2) {
        SpannableString span = new SpannableString(text);
        // Each range includes its start, excludes its end, and must lie within text, or setSpan
        // throws. EXCLUSIVE_EXCLUSIVE stops a range from growing when text is inserted at its
        // edges.
        span.setSpan(c1, s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(c2, s2, e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickable(tv);
        return span;
    }

    /** [s,e) 一段可点击 */
    public static CharSequence getContent(String text, int s, int e, TextView tv, ClickableSpan c) {
        SpannableString span = new SpannableString(text);
        span.setSpan(c, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickable(tv);
        return span;
    }

    private static void clickable(TextView tv) {
        // ClickableSpans do not react to taps without LinkMovementMethod. The transparent
        // highlight hides the tap background.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }
}
