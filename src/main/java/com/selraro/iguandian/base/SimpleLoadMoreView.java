/*
 * Supplies the load-more footer layout and the ids of its loading, failed and finished views,
 * which the LoadMoreView base class uses to show the list's loading state.
 */
package com.selraro.iguandian.base;

import com.selraro.iguandian.R;

/**
 * 加载更多的样式
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
