/*
 * Shows a bottom-style picker dialog over a list of Pickers and hands the chosen entry to the
 * subclass through ButtonnOk. The constructor copies the list. The first show call builds the
 * dialog, the PickerView and its listeners, and later calls only reselect an entry and show the
 * dialog again. The fields id, mes and num hold the current choice: initPsv seeds them from the
 * preselected index, the picker's select listener overwrites them, and the OK button passes them
 * to ButtonnOk before dismissing.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.test.PickerView;
import com.selraro.iguandian.widget.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择对话框
 */
public abstract class ShowGetPciker2 {
    private PickerView psv;
    private Dialog dialog;
    private Activity mActivity;
    private int num = 0;

    /**
     * Filled only in the constructor by copying the entries of mDataList, so items later added to
     * or removed from the caller's list do not reach the picker.
     */
    private List<Pickers> sexlist = new ArrayList<>();
    private String id = "";
    private String mes = "";
    private String title = "";

    public ShowGetPciker2(Activity mActivity, List<Pickers> mDataList, String title) {
        this.mActivity = mActivity;
        sexlist.clear();
        sexlist.addAll(mDataList);
        this.title = title;
    }

    /**
     * Returns false and hides the picker when the list is empty. Otherwise it shows the picker and
     * copies the entry at num into id and mes, so num must lie between 0 and the list size minus
     * one, or get throws.
     */
    private boolean initPsv() {
        if (sexlist == null) {
            psv.setVisibility(View.GONE);
            return false;
        }
        if (sexlist.size() == 0) {
            psv.setVisibility(View.GONE);
            return false;
        }
        psv.setVisibility(View.VISIBLE);
        id = sexlist.get(num).getShowId();
        mes = sexlist.get(num).getShowConetnt();
        return true;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * num is the list index to preselect. The dialog is built only once. Later calls reload id
     * and mes from the new num, move the picker to it and show the same dialog again.
     */
    public void show(int num) {
        this.num = num;
        if (dialog != null) {
            // On a reused dialog the picker is only moved to the new index, and the data list
            // given to it on the first call is kept.
            if (initPsv()) {
                psv.setSelected(num);
            }
            dialog.show();
            return;
        }

        Log.e("AAAA", "BBBB");

        //获取Dialog布局
        dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.show_pciker2, null);
        TextView close = inflate.findViewById(R.id.sp_close);
        TextView mtitle = inflate.findViewById(R.id.sp_title);
        TextView ok = inflate.findViewById(R.id.sp_ok);
        mtitle.setText(title);
        inflate.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whatever id, mes and num hold at the moment of the click: the preselected
                // entry if the user never scrolled, otherwise the last entry reported by onSelect.
                ButtonnOk(mes, id, ShowGetPciker2.this.num);
                dismiss();
            }
        });

        psv = inflate.findViewById(R.id.item_show_picker_psv);
        // Runs on every dismissal, including the one after OK and taps on the outer view, and
        // calls onDestroy on the picker each time.
        dialog.setOnDismissListener(dialog -> {
            if (psv != null) {
                psv.onDestroy();
            }
        });

        if (initPsv()) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < sexlist.size(); i++) {
                mList.add(sexlist.get(i).getShowConetnt());
            }
            psv.setDataList(mList);
            //设置选择的位置
            psv.setSelected(num);
            //关闭循环滚动
            psv.setCanScrollLoop(false);

            psv.setOnSelectListener(new PickerView.OnSelectListener() {
                @Override
                public void onSelect(View view, String selected, int postion) {
                    Pickers pickers = sexlist.get(postion);
                    // num takes the entry's getNumber value rather than the scroll position, and
                    // that value is what ButtonnOk later receives.
                    ShowGetPciker2.this.num = pickers.getNumber();
                    ShowGetPciker2.this.id = pickers.getShowId();
                    ShowGetPciker2.this.mes = pickers.getShowConetnt();
                }
            });
        }

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        // Attributes are applied after show(), so the sheet spans the full width.
        Window win = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public abstract void ButtonnOk(String s, String id, int num);

}
