/*
 * Subclasses supply a load-more footer layout and the ids of its loading, failed and end views.
 */
package com.selraro.iguandian.base;

/**
 * 加载更多样式：布局与其中加载中、加载失败、已到底三个控件的 id
 */
public abstract class LoadMoreView {
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
