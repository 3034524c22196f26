package com.alnolio.app.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every item gets a 10px gap above and below, so neighbouring items end up 20px apart with no side
 * offsets.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The lists pass their context and an orientation (-1); the gap is the same for all.
     */
    public DividerItemDecoration(Context context, int orientation) {
    }

    /**
     * 为每个条目上下各留出固定的间隔
     *
     * @param outRect 条目的expose区域，等于itemView的外接矩形加上四个方向的偏移值
     * @param view 条目的itemView
     * @param parent RecyclerView自身
     * @param state RecyclerView的状态，它包含了RecyclerView的一些状态信息
     */
    @Override
    public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        super.getItemOffsets(outRect, view, parent, state);
        //这里直接硬编码为上下各10px
        outRect.set(0, 10, 0, 10);
    }
}
