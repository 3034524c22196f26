/*
 * Provides a decimal amount input that paints a ¥ sign in space reserved inside its left padding,
 * so the sign is never part of the text. The constructor widens the padding, appends an amount
 * filter, and adds listeners that strip a trailing dot and leading zeros. onDraw paints the sign
 * back into the reserved gap.
 */
package com.alnolio.app.mall.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.melrovan.commonlib.ext.cursorMoveToLast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.feature.goods.RMBDigitsInputFilter

class AmountEditText : AppCompatEditText {

    private val monetaryUnit = "¥"
    private val unitPaint: Paint
    private val unitWidth: Float
    /**
     * Set to 12 raw pixels in the constructor, with no dp conversion.
     */
    private val unitPadding: Float // 货币符号与输入内容的间距

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // 设置输入框类型为带小数点的数字
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 初始化货币符号的画笔
        unitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Copied once at construction, so later textSize changes do not resize the sign.
            textSize = this@AmountEditText.textSize
            color = ContextCompat.getColor(context, R.color.text_black)
            textAlign = Paint.Align.LEFT
        }
        // 货币符号的宽度
        unitWidth = unitPaint.measureText(monetaryUnit)
        // 货币符号与输入内容的间距
        unitPadding = 12f

        // 设置左内边距，预留货币符号+间距的空间
        setPadding(
            (paddingLeft + unitWidth + unitPadding).toInt(), paddingTop,
            paddingRight, paddingBottom
        )

        // 设置输入过滤器（保留原有过滤器，追加金额格式限制）
        val filterList = ArrayList<InputFilter>()
        filterList.addAll(filters)
        // Appended last, so any filters already set from XML or styles run before it.
        filterList.add(RMBDigitsInputFilter(5, 2))
        filters = filterList.toTypedArray()

        //失去焦点时，如果最后一位是小数点，就删掉小数点
        setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Losing focus with "12." leaves "12".
                val text = text.toString()
                if (text.endsWith(".")) {
                    setText(text.substring(0, text.length - 1))
                }
            }
        }

        //输入第一位为0的数字，就删掉这一位
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // A dot at index 1 marks a value like "0.5", which is kept. "05" becomes "5", and
                // "005" passes through this listener twice, because setText fires it again.
                if (text.length > 1 && text.startsWith("0") && text.indexOf(".") != 1) {
                    val newText = text.substring(1)
                    setText(newText)
                    cursorMoveToLast()
                }

            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制货币符号（x坐标=左内边距-符号宽度-间距，y坐标=输入框基线）
        val yPos = baseline.toFloat()
        // This undoes the constructor's padding shift. With an original left padding of 10, a sign
        // width of 20 and the gap of 12, the padding is 42 and the sign starts at x = 10.
        canvas.drawText(monetaryUnit, paddingLeft - unitPadding - unitWidth, yPos, unitPaint)
        // 绘制原有输入内容
        super.onDraw(canvas)
    }
}
