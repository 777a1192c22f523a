/*
 * Strips spaces from typed or pasted text and caps an EditText's length by installing two input
 * filters, space removal first.
 */
package com.selraro.iguandian.other;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 输入框禁止输入空格并限制长度
 */
public class MSpaceFilter {
    public void setEditTextInhibitInputSpace(EditText editText, int maxLength) {
        InputFilter noSpace = (source, start, end, dest, dstart, dend) -> {
            String s = source.subSequence(start, end).toString();
            // Returning null keeps the input unchanged; a chunk like "a b" becomes "ab" before
            // LengthFilter counts it.
            return s.contains(" ") ? s.replace(" ", "") : null;
        };
        editText.setFilters(new InputFilter[]{noSpace, new InputFilter.LengthFilter(maxLength)});
    }
}
