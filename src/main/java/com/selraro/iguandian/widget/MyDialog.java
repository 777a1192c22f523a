/*
 * Dialog opened on an Activity with a caller-chosen theme resource.
 */
package com.selraro.iguandian.widget;

import android.app.Activity;
import android.app.Dialog;

/**
 * 指定主题的Dialog
 */
public class MyDialog extends Dialog {

    public MyDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}
