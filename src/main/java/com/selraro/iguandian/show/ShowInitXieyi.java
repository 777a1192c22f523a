/*
 * Shows a privacy-policy consent dialog that the user cannot cancel with back or an outside touch.
 * The body text gets a clickable span that opens XieYiActivity. The confirm button runs the
 * caller's listener, while the decline and close buttons both exit the app through AppManager.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.AppManager;
import com.selraro.iguandian.other.KeyCLickUtil;
import com.selraro.iguandian.other.MyClickableSpan;
import com.selraro.iguandian.ui.login.XieYiActivity;

/**
 * 隐私政策确认
 */
public class ShowInitXieyi {
    private Dialog dialog;
    /**
     * Created lazily by getInstance, with a second null check inside the lock so that only one
     * instance is made even if threads race.
     */
    private static ShowInitXieyi alertDialog;

    public static ShowInitXieyi getInstance() {
        if (alertDialog == null)
            synchronized (ShowInitXieyi.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowInitXieyi();
                }
            }
        return alertDialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Builds a new dialog on every call and overwrites the field, so dismiss only closes the most
     * recent one. Nothing here closes the dialog on confirm, so the caller's listener has to call
     * dismiss if the dialog should close.
     */
    public void show(Activity context, View.OnClickListener listener) {
        //获取Dialog布局
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = context.getLayoutInflater().inflate(R.layout.show_init_xieyi, null);
        TextView i1 = inflate.findViewById(R.id.init_xieyi_text);
        // The two numbers are passed to KeyCLickUtil.getContent together with the span, whose
        // click opens XieYiActivity with the shown title and the value 1.
        i1.setText(KeyCLickUtil.getContent("亲爱的用户，感谢您一直以来的支持！为了更好地保护您的权益，同时遵守相关监管要求，我们更新了《用户隐私保护政策》，特向您说明如下：", 45, 55, i1,
                new MyClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        XieYiActivity.start(context, "隐私政策", 1);
                    }
                }));
        inflate.findViewById(R.id.init_xieyi_ok).setOnClickListener(listener);
        inflate.findViewById(R.id.init_xieyi_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出应用
                AppManager.getAppManager().onAppExit(context);
            }
        });
        inflate.findViewById(R.id.init_xieyi_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出应用
                AppManager.getAppManager().onAppExit(context);
            }
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        Window win = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        context.getWindowManager().getDefaultDisplay();
        // The display lookup above is not used. The width fills the screen and the height wraps
        // the content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }
}
