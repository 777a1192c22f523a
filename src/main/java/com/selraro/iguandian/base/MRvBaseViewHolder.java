/*
 * Adds typed getters and chainable setters to the list adapter library's view holder; each one
 * looks up a child view by id through getView. The setters return the holder so that calls can be
 * chained. An id whose view is not of the expected type fails with a ClassCastException at the
 * assignment.
 */
package com.selraro.iguandian.base;

import android.graphics.Color;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MRvBaseViewHolder extends BaseViewHolder {
    public MRvBaseViewHolder(View view) {
        super(view);
    }
    public TextView getTextView(int id) {
        return getView(id);
    }
    public GridView getGridView(int id) {
        return getView(id);
    }
    public BaseViewHolder setTexthteml(int id, String value) {
        TextView textView=getView(id);
        // Parses value as HTML, so tags such as <b> style the text and entities are decoded.
        textView.setText(Html.fromHtml(value));
        return this;
    }
    public BaseViewHolder setTextColor(int id, String color) {
        TextView textView=getView(id);
        // Expects a string that Color.parseColor accepts, such as "#3881FF".
        textView.setTextColor(Color.parseColor(color));
        return this;
    }
    public BaseViewHolder setRv(int id, LinearLayoutManager linearLayoutManager, RecyclerView.Adapter adapterb) {
        RecyclerView view = getView(id);
        view.setLayoutManager(linearLayoutManager);
        view.setAdapter(adapterb);
        return this;
    }
    public BaseViewHolder setRvSv(int id) {
        RecyclerView view = getView(id);
        // A fixed size with nested scrolling turned off lets an inner list sit inside a scrolling
        // parent and scroll along with it.
        view.setHasFixedSize(true);
        view.setNestedScrollingEnabled(false);
        return this;
    }
    public BaseViewHolder addTextChangedListener(int id,TextWatcher listener) {
        EditText view = getView(id);
        view.addTextChangedListener(listener);
        return this;
    }

    public EditText getEdtiText(int id) {
        EditText view = getView(id);
        return view;
    }

    public Switch getSwitch(int id) {
        return getView(id);
    }
    public RecyclerView getRecyclerView(int id) {
        return getView(id);
    }
    public ListView getListView(int id) {
        return getView(id);
    }
}
