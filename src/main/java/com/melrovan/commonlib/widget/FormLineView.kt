/*
 * A form row with a left label and a right value. The value is shown either as a read-only
 * TextView or as an EditText, and setInputModule toggles the two views. XML attributes set the
 * label, value, hint, arrow, alignment, length limits, text size and colors, and can mark a
 * required field with a red asterisk. getValue reads the TextView when the EditText is GONE and
 * the EditText otherwise.
 */
package com.melrovan.commonlib.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.melrovan.commonlib.R
import com.melrovan.commonlib.databinding.FormLineViewBinding
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.helper.MoneyValueFilter

/**
 *@Description     通用表单组件
 **/
class FormLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Length limit for the EditText's input filter, set from form_max in init.
     */
    private var formMaxLength = 30
    /**
     * Cutoff beyond which setEditText(String) truncates. It is 30 when there are no attrs, but the
     * XML default is 100.
     */
    private var formMaxEndLength = 30
    private val binding: FormLineViewBinding = FormLineViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.form_line_view, this, true)
    )
    /**
     * Holds the full text last passed to setEditText(String), even when the field shows a
     * truncated copy.
     */
    private var mRightText: String

    init {
        var rightTextSize = context.resources.getDimensionPixelSize(R.dimen.sp_12).toFloat()
        var leftColor = Color.parseColor("#333333")
        var rightColor = Color.parseColor("#333333")
        // The order matters: whichever of right_text, right_et_hint and right_default is read last
        // and is present decides which value view stays visible.
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.FormLineView)
            val gravityEnd = typedArray.getBoolean(R.styleable.FormLineView_gravity_end, false)
            if (gravityEnd) {
                binding.rightEt.gravity = Gravity.END
                binding.rightText.gravity = Gravity.END
            }
            binding.rightArrow.isShow(
                typedArray.getBoolean(
                    R.styleable.FormLineView_is_show_arrow, false
                )
            )
            binding.leftName.text = typedArray.getString(R.styleable.FormLineView_left_name)
            setRightText(typedArray.getString(R.styleable.FormLineView_right_text))
            setRightEditText(typedArray.getString(R.styleable.FormLineView_right_et_hint))
            formMaxLength = typedArray.getInteger(R.styleable.FormLineView_form_max, 30)
            binding.rightEt.filters = arrayOf(InputFilter.LengthFilter(formMaxLength))
            formMaxEndLength = typedArray.getInteger(R.styleable.FormLineView_form_max_end, 100)
            rightTextSize =
                typedArray.getDimension(R.styleable.FormLineView_text_size, rightTextSize)
            leftColor = typedArray.getColor(R.styleable.FormLineView_text_color, leftColor)
            // An unset right_text_color falls back to the left color already read from text_color,
            // not to the plain default.
            rightColor = typedArray.getColor(R.styleable.FormLineView_right_text_color, leftColor)
            val rightDefault = typedArray.getString(R.styleable.FormLineView_right_default)
            rightDefault?.let {
                setInputModule(false)
                binding.rightText.hint = it
            }
            // setMustStyle reads the label text set above, so it has to run after left_name is
            // applied.
            if (typedArray.getBoolean(R.styleable.FormLineView_is_must, false)) {
                setMustStyle()
            }
            typedArray.recycle()
        }
        // Sizes are in pixels from getDimension and are written to all three views' paints once
        // the attrs have been read.
        binding.leftName.paint.textSize = rightTextSize
        binding.rightText.paint.textSize = rightTextSize
        binding.rightEt.paint.textSize = rightTextSize
        binding.leftName.setTextColor(leftColor)
        binding.rightText.setTextColor(rightColor)
        mRightText = ""
    }

    private fun setMustStyle() {
        val leftSourceText = binding.leftName.text.toString()
        // Example: the label "Name" becomes "Name *", and the span covers indices 4 to 6, so the
        // space and the asterisk are colored.
        val spannable: Spannable = SpannableString("$leftSourceText *")
        spannable.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#EF2635")
            ), leftSourceText.length, leftSourceText.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.leftName.text = spannable
    }

    fun setInputTypeDecimal() {
        binding.rightEt.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // This replaces the whole filter array, so the form_max length filter set in init no
        // longer applies.
        binding.rightEt.filters = arrayOf(MoneyValueFilter())
    }

    /**
     * The result is trimmed, so a value that is only whitespace reads as empty.
     */
    fun getValue(): String {
        return if (binding.rightEt.visibility == View.GONE) {
            binding.rightText.text.toString().trim()
        } else binding.rightEt.text.toString().trim()
    }


    /**
     * A null text changes nothing. An empty text switches to TextView mode but keeps the old text.
     * The TextView is returned so callers can style it further.
     */
    fun setRightText(rightText: CharSequence?): TextView {
        rightText?.let {
            setInputModule(false)
            if (rightText.isNotEmpty()) binding.rightText.text = rightText
        }
        return binding.rightText
    }

    /**
     * A non-null hint switches to EditText mode, and null leaves the mode unchanged.
     */
    fun setRightEditText(rightText: CharSequence?) {
        rightText?.let {
            setInputModule(true)
            binding.rightEt.hint = it
        }
    }

    /**
     * A String argument resolves to the String overload below, so this one gets only other
     * CharSequence types. It sets the hint and does not hide the TextView.
     */
    fun setEditText(rightText: CharSequence?) {
        rightText?.let {
            binding.rightEt.hint = it
            binding.rightEt.visibility = View.VISIBLE
            binding.rightEt.ellipsize = TextUtils.TruncateAt.END
            binding.rightEt.setSingleLine()
        }
    }

    fun setEditText(rightText: String?) {
        rightText?.let {
            binding.rightEt.visibility = View.VISIBLE
            binding.rightEt.ellipsize = TextUtils.TruncateAt.END
            mRightText = rightText

            // Example: with formMaxEndLength 100, a 120-character value shows its first 100
            // characters plus "..." and the EditText becomes unfocusable, while mRightText keeps
            // all 120.
            if (rightText.length > formMaxEndLength) {
                binding.rightEt.setSingleLine()
                binding.rightEt.setText(
                    rightText.substring(
                        0,
                        formMaxEndLength
                    ) + "..."
                )
                binding.rightEt.isFocusable = false
            } else {
                binding.rightEt.setText(rightText)
            }
        }
    }

    /**
     * true shows the EditText and hides the TextView, and false does the reverse.
     */
    private fun setInputModule(b: Boolean) {
        binding.rightEt.isShow(b)
        binding.rightText.isShow(!b)
    }
}
