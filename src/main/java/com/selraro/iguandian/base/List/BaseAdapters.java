/*
 * A generic base for ListView-style adapters that keeps the item list, an inflater and one row
 * layout id. For each row, getView gets a BaseViewHolder through BaseViewHolder.get, passes it
 * with the item to the subclass's convert, and returns the holder's view, so subclasses only write
 * convert.
 */
package com.selraro.iguandian.base.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseAdapters<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected List<T> list;
    protected Context context;
    protected final int mItemLayoutId;

    public BaseAdapters(Context context, List<T> list, int itemLayoutId) {
         this.mInflater = LayoutInflater.from(context);
         this.context=context;
         this.list=list;
         this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem makes no such check.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order rather than the items themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseViewHolder viewHolder = getViewHolder(position, convertView, parent);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getmConvertView();

    }

    public abstract void convert(BaseViewHolder holder, T item,int position);

    private BaseViewHolder getViewHolder(int position, View convertView,
                                         ViewGroup parent) {
        return BaseViewHolder.get(context, convertView, position,
                    mItemLayoutId, parent);
    }

}
