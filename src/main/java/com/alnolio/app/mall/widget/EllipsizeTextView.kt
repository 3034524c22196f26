/*
 * Shows text cut to at most four lines, ending in the ELLIPSIS marker, which is colored, enlarged
 * and, once a listener is set, clickable. setText stores the raw text and schedules adjustText
 * twice: by post, and once through needAdjust on the next onLayout. adjustText measures with
 * StaticLayout using the view's paint, line spacing and width minus padding. It then either shows
 * the text unchanged or trims it one character at a time until text plus marker fits, and
 * setSpannableText styles the result. Internal updates call super.setText, so originalText keeps
 * the untrimmed text and no new adjust cycle starts.
 */
package com.alnolio.app.mall.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alnolio.app.mall.R
import kotlin.jvm.JvmOverloads

/**
 * 智能省略文本视图，固定4行，无展开功能，省略号可点击
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used both as the line-count limit and, minus one, as the index of the last kept line in
         * getLineEnd.
         */
        private const val MAX_LINES = 4 // 最大行数
        /**
         * Appended to trimmed text and found again with lastIndexOf to place spans;
         * setOnEllipsisClickListener also checks the displayed text for it.
         */
        private const val ELLIPSIS = "...查看更多"
        /**
         * Caps trimming at 20 single-character removals before the fallback below is used.
         */
        private const val MAX_ATTEMPTS = 20 // 最大尝试次数
    }

    /**
     * Untrimmed text from the last setText; adjustText always measures from this, never from what
     * is currently displayed.
     */
    private var originalText: CharSequence? = null
    private var ellipsisClickListener: OnEllipsisClickListener? = null
    /**
     * Set by setText so the next onLayout runs adjustText once with real dimensions, then cleared.
     */
    private var needAdjust = false

    interface OnEllipsisClickListener {
        /** 点击省略号 */
        fun onEllipsisClick()
    }

    init {
        // 去掉点击时的高亮背景色
        setHighlightColor(0)
    }

    /**
     * 设置省略号点击监听器
     */
    fun setOnEllipsisClickListener(listener: OnEllipsisClickListener?) {
        this.ellipsisClickListener = listener
        // 当设置点击监听器时，重新调整文本以应用点击效果
        if (text?.contains(ELLIPSIS) == true) {
            // Rebuilds spans so the new listener is attached; this only runs when the displayed
            // text already holds the marker, that is, it was trimmed.
            adjustText()
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        this.originalText = text
        this.needAdjust = true
        // Shows the raw text first so the view can measure it; the post and onLayout passes then
        // replace it if needed.
        super.setText(text, type)
        // 在post中处理文本显示，确保视图已经测量完成
        post {
            adjustText()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (needAdjust) {
            adjustText()
            needAdjust = false
        }
    }

    private fun adjustText() {
        // A null or empty original text leaves the display as it was set.
        val fullText = originalText?.toString() ?: return
        if (fullText.isEmpty()) return
        
        // 如果视图宽度为0，延迟处理
        if (width <= 0) {
            // Width is 0 before the first layout pass, so this retries on a later message loop
            // turn.
            post {
                adjustText()
            }
            return
        }
        
        // 计算可用宽度
        val availableWidth = width - paddingLeft - paddingRight
        if (availableWidth <= 0) return
        
        // Measures the plain text first to decide whether any trimming is needed at all.
        val layout = createStaticLayout(fullText, availableWidth)
        
        // 如果文本行数不超过最大行数，直接显示原文
        if (layout.lineCount <= MAX_LINES) {
            // Fits within four lines, so the text is shown as it is, without spans.
            super.setText(fullText, BufferType.NORMAL)
            return
        }
        
        // 获取前4行结束位置
        val threeLinesEndIndex = layout.getLineEnd(MAX_LINES - 1)
        var threeLinesText = fullText.substring(0, threeLinesEndIndex)
        
        // 确保不以换行符结束
        if (threeLinesText.endsWith("\n")) {
            // A trailing newline would push the marker onto a fifth line.
            threeLinesText = threeLinesText.dropLast(1)
        }
        
        // 逐步减字符，预留省略号空间；未能放下时结果为空
        var adjustedText = ""
        var attempts = 0
        
        while (attempts < MAX_ATTEMPTS) { // 最多尝试20次，防止无限循环
            val candidateText = "$threeLinesText$ELLIPSIS"
            // Measured with the same spans as the final display, since the 1.1x marker can wrap
            // differently from plain text.
            val testLayout = createStaticLayoutWithSpan(candidateText, availableWidth)
            
            // 如果行数不超过最大行数，使用当前文本
            if (testLayout.lineCount <= MAX_LINES) {
                adjustedText = candidateText
                break
            }
            
            // 减少字符，继续调整
            if (threeLinesText.isNotEmpty()) {
                // Removes one character per attempt, so at most 20 characters are removed in
                // total.
                threeLinesText = threeLinesText.dropLast(1)
            } else {
                break // 防止无限循环
            }
            
            attempts++
        }
        
        // 如果调整后文本为空，使用降级方案
        if (adjustedText.isEmpty()) {
            // 降级为原始前4行文本加省略号
            val originalThreeLinesText = fullText.substring(0, threeLinesEndIndex)
            // Used when 20 removals were not enough or the prefix ran out: the untrimmed four-line
            // prefix plus the marker.
            adjustedText = "$originalThreeLinesText$ELLIPSIS"
        }
        
        // 设置最终文本并处理省略号高亮
        setSpannableText(adjustedText)
    }
    
    /**
     * 设置带样式的文本，高亮省略号部分
     */
    private fun setSpannableText(fullText: String) {
        // 查找省略号的位置
        val ellipsisStart = fullText.lastIndexOf(ELLIPSIS)
        // lastIndexOf picks the appended marker even if the original text contains the same string
        // earlier.
        if (ellipsisStart == -1) {
            // 没有找到省略号，直接设置普通文本
            super.setText(fullText, BufferType.NORMAL)
            return
        }
        
        val ellipsisEnd = ellipsisStart + ELLIPSIS.length
        val spannableString = SpannableString(fullText)
        
        // 设置省略号颜色 - 使用主色
        val ellipsisColor = ForegroundColorSpan(resources.getColor(R.color.purple_main))
        spannableString.setSpan(ellipsisColor, ellipsisStart, ellipsisEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        
        // 设置字号为1.1倍
        val sizeSpan = RelativeSizeSpan(1.1f)
        spannableString.setSpan(sizeSpan, ellipsisStart, ellipsisEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        // 设置省略号可点击
        val listener = ellipsisClickListener
        if (listener != null) {
            // Captures the listener current at build time; a later change needs another
            // adjustText, which setOnEllipsisClickListener triggers.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onEllipsisClick()
                }
                
                // Replaces the default link styling so the marker keeps the main color with no
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = resources.getColor(R.color.purple_main)
                }
            }
            spannableString.setSpan(clickableSpan, ellipsisStart, ellipsisEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        
        // 设置文本
        super.setText(spannableString, BufferType.SPANNABLE)
        
        // 设置移动方法以支持点击
        movementMethod = LinkMovementMethod.getInstance()
    }
    
    /**
     * 创建StaticLayout，包含行间距和字体信息
     */
    private fun createStaticLayout(text: String, width: Int): StaticLayout {
        // Mirrors the view's paint, line spacing and font padding so line counts match what the
        // TextView draws.
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }
    
    /**
     * 创建包含省略号样式的StaticLayout
     */
    private fun createStaticLayoutWithSpan(text: String, width: Int): StaticLayout {
        val spannableString = SpannableString(text)
        
        // 查找省略号的位置
        val ellipsisStart = text.lastIndexOf(ELLIPSIS)
        if (ellipsisStart != -1) {
            val ellipsisEnd = ellipsisStart + ELLIPSIS.length
            
            // 设置省略号颜色 - 使用主色
            val ellipsisColor = ForegroundColorSpan(resources.getColor(R.color.purple_main))
            spannableString.setSpan(ellipsisColor, ellipsisStart, ellipsisEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            
            // 设置字号为1.1倍
            val sizeSpan = RelativeSizeSpan(1.1f)
            spannableString.setSpan(sizeSpan, ellipsisStart, ellipsisEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            
            // 仅用于测量，不设置点击事件
        }
        
        // Same settings as createStaticLayout but over the spanned string, so RelativeSizeSpan
        // counts in the measurement.
        return StaticLayout.Builder.obtain(spannableString, 0, spannableString.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }
}
