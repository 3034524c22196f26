/*
 * Shows OpenImage's standard viewer drawn edge to edge. Whenever window insets are applied to the
 * library's rootView, its child views and any PercentImageView in the content container are
 * shifted up by the bottom system-bar height, so they are not hidden behind the bar.
 */
package com.melrovan.commonlib.openimage

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.flyjingfish.openimagelib.StandardOpenImageActivity
import com.flyjingfish.openimagelib.widget.PercentImageView

/**
 * 处理系统栏底部高度问题
 *
 * 该Activity继承自StandardOpenImageActivity，用于解决在使用OpenImage库查看图片时，
 * 图片显示位置受系统栏底部高度影响的问题。通过监听系统窗口插入（WindowInsets）变化，
 * 动态调整图片显示位置。
 *
 *
 */
class CustomOpenImageActivity:StandardOpenImageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stops the window fitting the system bars so content reaches under them; the insets
        // listener then moves the views back up.
        WindowCompat.setDecorFitsSystemWindows(window,false)
        super.onCreate(savedInstanceState)
        applyOpenImageEdgeInsets()
    }


    /**
     * 处理系统栏底部高度问题
     */
    private fun applyOpenImageEdgeInsets(){
        // If rootView is null, no listener is registered and nothing is ever shifted.
        val rootView = this.rootView ?: return
        //注册监听器，每当窗口插入（insets）发生变化时触发
        ViewCompat.setOnApplyWindowInsetsListener(rootView){ _, windowInsets ->
            // 获取系统栏底部高度，并转换为负值
            // 这个值将用于向上移动视图
            val insets = -windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom.toFloat()

            // 遍历OpenImage库内部使用的rootView的所有直接子视图
            // 将它们向上移动系统栏底部的高度，以避免内容被系统栏遮挡
            for (index in 0 until rootView.childCount){
                // translationY is assigned, not added, so repeated inset changes do not
                // accumulate; a bottom bar of 48 px gives -48 every time.
                val childView = rootView.getChildAt(index)
                // 排除背景遮罩视图和触摸事件视图，不对它们进行移动
                if (childView == vBg || childView == flTouchView) continue;
                // 移动当前子视图
                // 向上移动 insets (负值) 的距离，即抵消系统栏底部的高度
                childView.translationY = insets
            }
            // 获取Activity的内容视图容器
            // 图片和其他UI元素可能被添加到这里
            val content = findViewById<ViewGroup>(android.R.id.content)
            // PercentImageView children placed directly in the content container get the same
            // shift.
            for (i in 0 until content.childCount) {
                val childAt = content.getChildAt(i)
                //特别处理内容视图下的PercentImageView子视图
                // 这些可能是直接显示在屏幕上的图片视图
                if (childAt is PercentImageView) {
                    childAt.translationY = insets
                }
            }

            // Returning the insets unchanged keeps them available to the child views.
            windowInsets
        }
    }
}
