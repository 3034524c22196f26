/*
 * The clear icon lives in the end compound-drawable slot. Every text or focus change decides again
 * whether it shows, and a touch released over that slot empties the text instead of reaching the
 * editor.
 */
package com.melrovan.commonlib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.melrovan.commonlib.R

/**
 * EditText with a clear icon at the end while it has focus and text; tapping the icon empties it.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Takes an end drawable set in XML, else the library icon. Bounds are set here because
     * setCompoundDrawablesRelative draws each drawable at the bounds it already has.
     */
    private val clearIcon: Drawable? = (compoundDrawablesRelative[2]
        ?: ContextCompat.getDrawable(context, R.drawable.ic_clear_commonlib))?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        // Runs after clearIcon is initialised, since initialisers and init blocks run in source
        // order. It hides the XML end drawable until the field has both focus and text.
        updateClearIcon()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        // This replaces any earlier focus listener, and a listener set later replaces this one, so
        // the icon then stops following focus.
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // The icon is hit when the touch ends at x ≥ width − paddingEnd − icon width, e.g. 300 −
        // 10 − 24 = 266.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
