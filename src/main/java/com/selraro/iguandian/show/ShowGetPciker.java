/*
 * Shows a single-column picker dialog over a copy of the given Pickers list and passes the chosen
 * label, id and index to the subclass through ButtonnOk when OK is tapped. num, id and mes hold
 * the current choice. show sets num, initPsv reads id and mes from that entry, and the picker's
 * listener then updates all three. The dialog and picker are built on the first show and reused
 * afterwards.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.test.PickerView;
import com.selraro.iguandian.widget.Pickers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.myokhttp.utils.L;

/**
 * 获取选择的数据，本页面不做数据处理
 */
public abstract class ShowGetPciker {
    //记录当前选中的index值
    private int num = 0;
    private PickerView psv;
    private List<Pickers> sexlist = new ArrayList<>();
    private String id = "", mes = "";
    private String title = "";
    private Dialog dialog;
    private Activity mActivity;

    public ShowGetPciker(Activity context, List<Pickers> list, String title) {
        this.mActivity = context;
        sexlist.clear();
        // Copies the entries, so later changes to the caller's list are not seen by the picker.
        sexlist.addAll(list);
        this.title = title;
    }

    //设置默认选择
    private boolean initPsv() {
        if (sexlist == null) {
            psv.setVisibility(View.GONE);
            return false;
        }
        if (sexlist.size() == 0) {
            psv.setVisibility(View.GONE);
            return false;
        } else {
            psv.setVisibility(View.VISIBLE);
        }
        //默认选中的key-value
        id = sexlist.get(num).getShowId();
        mes = sexlist.get(num).getShowConetnt();
        return true;
    }

    public abstract void ButtonnOk(String mes, String id, int num);

    /**
     * Works only after show, which creates the dialog.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * On later calls num, id and mes are reset and the picker's scroll position is moved to num.
     */
    public void show(int num) {
        this.num = num;
        if (dialog != null) {
            if (initPsv()) {
                psv.setSelected(this.num);
            }
            dialog.show();
            return;
        }
        dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.show_pciker2, null);
        TextView close = layout.findViewById(R.id.sp_close);
        TextView title0 = layout.findViewById(R.id.sp_title);
        TextView ok = layout.findViewById(R.id.sp_ok);
        title0.setText(title);
        layout.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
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
                // Sends the last choice; with an empty list, id and mes are still empty strings.
                ButtonnOk(mes, id, ShowGetPciker.this.num);
                dismiss();
            }
        });
        psv = layout.findViewById(R.id.item_show_picker_psv);
        if (initPsv()) {
            List<String> data = new ArrayList<>();
            // The picker shows only the labels, so a position maps back to sexlist by the same
            // index.
            for (int i = 0; i < sexlist.size(); i++) {
                L.e("i:" + i + "   =" + sexlist.get(i).getShowConetnt());
                data.add(sexlist.get(i).getShowConetnt());
            }
            psv.setDataList(data);
            psv.setCanScrollLoop(false);
            psv.setSelected(this.num);
            psv.setOnSelectListener(new PickerView.OnSelectListener() {
                @Override
                public void onSelect(View view, String selected, int position) {
                    Pickers pickers = sexlist.get(position);
                    // num takes the entry's own number rather than the position, so the value
                    // passed to ButtonnOk follows what the caller stored in each Pickers.
                    ShowGetPciker.this.num = pickers.getNumber();
                    ShowGetPciker.this.id = pickers.getShowId();
                    ShowGetPciker.this.mes = pickers.getShowConetnt();

                }
            });
        }
        dialog.setContentView(layout);
        // Back and outside taps hide the dialog without calling ButtonnOk.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }
}
