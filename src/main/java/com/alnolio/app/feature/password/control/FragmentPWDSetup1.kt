/*
 * Builds step one's single row in code: a label that takes the free width, then an arrow icon,
 * inside a white, padded, clickable LinearLayout. The host hands its action in through click,
 * which stores it in whenClick. The row's listener set in initView reads whenClick only at click
 * time, so an action given before the view exists still runs. clickSingle, also used by the
 * step-two fragment, debounces every click handler here.
 */
package com.alnolio.app.feature.password.control

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melrovan.utils.SizeUtils
import com.alnolio.app.R

class FragmentPWDSetup1 : Fragment() {

    private var whenClick : (() -> Unit) ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initView()
    }

    private fun initView() : View{
        // The layout label lets the child views add themselves to this row from inside their own
        // apply blocks.
        return LinearLayout(requireContext()).apply layout@{
            val params = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            params.topMargin = SizeUtils.dp2px(12f)
            layoutParams = params

            // Converts 5 dp once and triples it, giving the same padding on all four sides.
            val padding = SizeUtils.dp2px(5f) * 3
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)

            TextView(requireContext()).apply {
                text = "支付密码"
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text_c1))

                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Zero width with weight 1 makes the label fill the space the arrow leaves,
                // pushing the arrow to the end of the row.
                layoutParams =
                    LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
                        weight = 1f
                    }
                this@layout.addView(this)
            }

            ImageView(requireContext()).apply {
                setImageResource(R.drawable.icon_right_new)
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                this@layout.addView(this)
            }


            // Reads whenClick when tapped rather than capturing it, so a later call to click takes
            // effect.
            clickSingle {
                whenClick?.invoke()
            }
        }
    }

    /**
     * If the view already exists, its listener is replaced with one that calls block directly;
     * either way the tap stays debounced.
     */
    fun click(block: () -> Unit) {
        whenClick = block
        view?.clickSingle {
            block()
        }
    }

}

// Ignores a click that follows the previous one within 800 ms.
internal fun View.clickSingle(block: () -> Unit) {
    // The tag under this id holds the time of the last accepted click on this view.
    val key = com.melrovan.commonlib.R.id.key_single_click
    setOnClickListener { view ->
        val lastClick = view.getTag(key)
        val now = System.currentTimeMillis()
        // Only accepted clicks update the tag, so the window counts from the last run: clicks at
        // 1000, 1700 and 1801 ms run, skip (700 ≤ 800) and run (801 > 800).
        if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
        view.setTag(key, now)
        block()
    }
}
