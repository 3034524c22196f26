/*
 * Holds one membership level as received in the member info and turns its image fields and color
 * strings into what a level page draws. progressColor parses the first color once and, in the same
 * step, derives a 10%-opacity version for progressSecondColor. The second color is therefore only
 * available after the first has been requested.
 */
package com.alnolio.app.usr.feature.member

import android.graphics.Color
import com.melrovan.utils.kotlinext.getTxtBlack
import com.melrovan.utils.kotlinext.getTxtPurple
import com.melrovan.utils.kotlinext.getWhiteColor

data class MemberLevelItem(
    val academicLevelId: String,
    val academicLevelName: String,
    val background: String,
    val backgroundTitle: String,
    val color: List<String>,
    val initIntegralAccumulate: Int,
    val subList: List<BenefitItem>? = null
) : IMemberLevelItem {
    override fun picTagUrl(): String {
        return backgroundTitle
    }

    override fun picCoverUrl(): String {
        return background
    }

    override fun txtColor(): Int {
        return color.getOrNull(0)?.let { Color.parseColor(it) } ?: getTxtPurple()
    }

    /**
     * 进度条颜色为【color】里面第一个数据，背景色为该颜色的 10% 透明度
     */
    private var _pbColor: Int = 0
    override fun progressColor(): Int {
        if (_pbColor == 0) {
            // An empty or missing first color returns the text black without caching anything, so
            // the check repeats on each call and the background stays white.
            val firstColor = color.firstOrNull() ?: ""
            if (firstColor.isEmpty()) {
                return getTxtBlack()
            }
            _pbColor = Color.parseColor(firstColor)
            _pbSecondColor = adjustAlpha(firstColor, 0.1f)
        }
        return _pbColor
    }

    private var _pbSecondColor: Int = 0
    fun progressSecondColor(): Int = if (_pbSecondColor == 0) getWhiteColor() else _pbSecondColor

    private fun adjustAlpha(colorString: String, opacity: Float): Int {
        // 去掉 # 符号
        val startIndex = 1
        // Everything after the first character is read as hex. For example, "#7B4DFF" gives red
        // 0x7B, green 0x4D and blue 0xFF.
        val colorValue = colorString.substring(startIndex).toLong(16).toInt()

        // 提取 R, G, B 部分
        val red = (colorValue shr 16) and 0xFF
        val green = (colorValue shr 8) and 0xFF
        val blue = colorValue and 0xFF

        // 将透明度转换为 0-255 范围内的整数
        val alpha = (opacity * 255).toInt()

        // 构建新的带 alpha 的颜色值
        val newColor = (alpha shl 24) or (red shl 16) or (green shl 8) or blue
        // With opacity 0.1 the alpha is 25 (0x19), so the example above becomes #197B4DFF.
        // Formatting to a string and parsing it again yields that same ARGB int.
        return Color.parseColor(String.format("#%08X", newColor))
    }
}
