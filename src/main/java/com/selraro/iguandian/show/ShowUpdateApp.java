/*
 * Shows an app-update dialog for an ApUpdateBean and then reports download progress in it. show()
 * inflates the layout, fills in the version and description, and stores the views that setPbSize()
 * later updates, so show() must run first. A confirm button swaps the action buttons for the
 * progress area before handing the click to the caller's listener. setPbSize() uses round() to
 * format the downloaded and total sizes. dismiss() closes whichever dialog show() created most
 * recently.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.bean.ApUpdateBean;
import com.selraro.iguandian.widget.TextFollowingProgressBar;

import java.math.BigDecimal;

public class ShowUpdateApp {
    /**
     * Replaced on each show() call without closing the previous one, so dismiss() and setPbSize()
     * only reach the latest dialog.
     */
    private Dialog dialog;
    private TextView sizeText,percentText;
    /**
     * Sibling views in a LinearLayout whose weights, summing to 100, draw a second progress bar.
     */
    private View progressFill,progressRest;
    private TextFollowingProgressBar progressBar;

    public ShowUpdateApp(){

    }

    public void dismiss(){
        if (null != dialog && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setPbSize(int progress, long size){
        // Silently ignores progress before show() or after the dialog is closed.
        if (null != dialog && dialog.isShowing() &&null != progressBar){
            progressBar.setProgress(progress);
            // Example: size 10485760 bytes gives 10.0 MB; with progress 45 the downloaded part is
            // 10.0 / 100 * 45 = 4.5, shown as "4.5M/10.0M" with the total in grey.
            double totalMB = round(size / 1024.0 / 1024.0,2);
            double progressMB =  round(totalMB / 100 * progress,2);

            String content = progressMB+"M" + "<font color='#999999'>" + "/" + totalMB + "M" + "</font>";
            sizeText.setText(Html.fromHtml(content));

            percentText.setText(progress + "%");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) progressFill.getLayoutParams();
            // Fill gets weight progress and the rest gets 100 - progress, so 45 splits the row
            // 45:55.
            params1.weight = progress;
            progressFill.setLayoutParams(params1);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) progressRest.getLayoutParams();
            params2.weight = 100 - progress;
            progressRest.setLayoutParams(params2);
        }
    }

    /**
     * Rounds half-up to scale decimals by dividing by one in BigDecimal. Going through
     * Double.toString keeps 2.345 as "2.345", so it rounds to 2.35. A null value yields 0.0, and a
     * negative scale throws.
     */
    public double round(Double v,int scale){
        if (scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal a =v == null? new BigDecimal("0.0") :new BigDecimal(Double.toString(v));
        BigDecimal b = new BigDecimal("1");
        return a.divide(b,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void show(Activity context, ApUpdateBean bean,View.OnClickListener onClickListener) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.show_update_app,null);
        TextView appVersion = view.findViewById(R.id.app_version);
        TextView appMes = view.findViewById(R.id.app_mes);
        progressFill = view.findViewById(R.id.sua_view1);
        progressRest = view.findViewById(R.id.sua_view2);
        percentText = view.findViewById(R.id.sua_view_text);
        appVersion.setText("V" + bean.getVersionName());
        sizeText = view.findViewById(R.id.sua_size);
        LinearLayout actionLayout = view.findViewById(R.id.sua_lin1);
        LinearLayout progressLayout = view.findViewById(R.id.sua_lin2);
        appMes.setText(Html.fromHtml(bean.getUpdateDescription()));
        progressBar = view.findViewById(R.id.sua_pb);
        progressBar.setMax(100);
        // With no listener the progress area is shown at once, so the dialog opens straight into
        // progress mode.
        if(null == onClickListener) {
            actionLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        }else{
            actionLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
        view.findViewById(R.id.app_true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Resets both the bar and the visible area before the caller's listener runs, so
               // any progress it reports lands in a cleared bar.
               progressBar.setProgress(0);
               actionLayout.setVisibility(View.GONE);
               progressLayout.setVisibility(View.VISIBLE);
               if(null != onClickListener){
                   onClickListener.onClick(view);
               }
            }
        });

        view.findViewById(R.id.app_false).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });

        view.findViewById(R.id.sua_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        dialog.setContentView(view);
        // Back and outside touches are blocked, so app_false, sua_btn or a dismiss() call are the
        // only ways to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        // Attributes are changed after show(), and the dialog is stretched to full width and
        // centered.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        context.getWindowManager().getDefaultDisplay();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
