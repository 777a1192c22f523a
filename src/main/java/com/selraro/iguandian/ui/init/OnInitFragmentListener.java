/*
 * Declares a one-method callback that passes an int type to onEnd.
 */
package com.selraro.iguandian.ui.init;

public interface OnInitFragmentListener {
    void onEnd(int type);
}
