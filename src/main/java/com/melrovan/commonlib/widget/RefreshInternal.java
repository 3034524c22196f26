package com.melrovan.commonlib.widget;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * Contract for a refresh header or footer. Because it extends OnStateChangedListener, implementers
 * also receive refresh state changes.
 */
public interface RefreshInternal extends OnStateChangedListener {
    /**
     * 获取真实的视图
     *
     * @return 真实的视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式
     *
     * @return 变换方式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     *
     * @param colors 主题颜色
     */
    void setPrimaryColors(@ColorInt int... colors);


     /**
      * Receives the RefreshKernel together with the header or footer height and the maximum drag
      * height.
      */
     void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);


    /**
     * 移动的坐标
     *
     * @param isDragging 是否正在拖动
     * @param percent    拖动比例
     * @param offset     像素偏移量
     * @param height     HeaderHeight or FooterHeight
     * @param maxDragHeight 最大拖动高度
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 释放时刻
     *
     * @param refreshLayout SmartRefreshLayout
     * @param height        头部或底部高度
     * @param maxDragHeight 最大拖动高度
     */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);


    /**
     * 开始执行动画
     *
     * @param refreshLayout SmartRefreshLayout
     * @param height    Height of HeaderHeight or FooterHeight
     * @param maxDragHeight 最大拖动高度
     */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 动画结束
     *
     * @param layout 刷新布局
     * @param success 数据是否成功刷新或加载
     * @return 延迟的毫秒数
     */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    /**
     * 是否支持水平拖动
     *
     * @return true 支持水平拖动
     */
    boolean isSupportHorizontalDrag();

    /**
     * 水平拖拽的方法
     *
     * @param percentX X轴方向拖拽比例
     * @param offsetX  X轴方向拖拽偏移
     * @param offsetMax 最大可拖拽偏移量
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);


}
