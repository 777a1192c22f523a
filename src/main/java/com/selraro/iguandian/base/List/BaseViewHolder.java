/*
 * Holder for ListView-style adapters that reuse convertView. get either inflates a new row and
 * stores the holder in the row's tag, or recovers the holder from a recycled row's tag. Child
 * views are found by id once per row and cached, and the setters can be chained. getmConvertView
 * returns the row that getView should hand back.
 */
package com.selraro.iguandian.base.List;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * BaseAdapters 的行：复用 convertView，按 id 缓存子控件
 */
public class BaseViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder in the tag is what lets get recover it when the list passes this view
        // back as convertView.
        mConvertView.setTag(this);
    }

    /**
     * Any non-null convertView must have been created here; otherwise its tag is not a
     * BaseViewHolder and the cast fails. layoutId is only used when inflating, so a recycled row
     * keeps its first layout even if a different id is passed.
     */
    public static BaseViewHolder get(Context context, View convertView, int position, int layoutId, ViewGroup parent) {
        if (convertView == null) {
            return new BaseViewHolder(context, parent, layoutId);
        }
        return (BaseViewHolder) convertView.getTag();
    }

    public View getmConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The lookup runs against this row only. A missing id is cached as null and searched again
        // on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }
}
