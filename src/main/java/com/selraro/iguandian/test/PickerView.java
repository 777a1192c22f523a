/*
 * Wheel picker of plain strings built on PickerScrollViewDate that reports each selection to one
 * listener. setDataList wraps every string as both arguments of a Pickers item. onItemSelected
 * maps the base class's index back to that item's shown text.
 */
package com.selraro.iguandian.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.selraro.iguandian.widget.PickerScrollViewDate;
import com.selraro.iguandian.widget.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮选择器
 */
public class PickerView extends PickerScrollViewDate {
    private OnSelectListener mOnSelectListener;

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<String> list) {
        List<Pickers> data = new ArrayList<>();
        for (String s : list) {
            data.add(new Pickers(s, s));
        }
        setData(data);
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        // mLoop belongs to the base class; invalidate requests a redraw with the new setting.
        mLoop = canScrollLoop;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    @Override
    protected void onItemSelected(int index) {
        // Without a listener, the base class still selects the item but nobody is told.
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(this, getItem(index).getShowConetnt(), index);
        }
    }

    /**
     * 停止滚动动画
     */
    public void onDestroy() {
        stopScroll();
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected, int position);
    }
}
