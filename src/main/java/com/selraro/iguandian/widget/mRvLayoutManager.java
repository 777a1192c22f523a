/*
 * LinearLayoutManager created with the context alone, so it uses the default vertical orientation.
 */
package com.selraro.iguandian.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表布局管理器
 */
public class mRvLayoutManager extends LinearLayoutManager {

    public mRvLayoutManager(Context context) {
        super(context);
    }
}
