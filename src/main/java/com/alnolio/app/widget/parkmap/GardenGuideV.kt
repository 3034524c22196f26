/*
 * Builds a full-screen guide overlay: a stretched guide image with two white text buttons stacked
 * in the bottom-end corner, skip below and "我知道了" above. The image is added first, so the buttons
 * draw on top of it. Both buttons go through the debounced singleClick, which forwards each tap to
 * callback. callback is set either by assigning it directly or through callback(...), which wraps
 * two lambdas. Until one of those runs, taps on the buttons do nothing.
 */
package com.alnolio.app.widget.parkmap

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.whiteColor
import com.alnolio.app.R

class GardenGuideV : FrameLayout {
    internal var callback: GardenGuideListener? = null

    constructor(ctx: Context) : super(ctx) {
        initView()
    }

    constructor(ctx: Context, attr: AttributeSet?) : super(ctx, attr) {
        initView()
    }

    constructor(ctx: Context, attr: AttributeSet?, defStyle: Int) : super(ctx, attr, defStyle) {
        initView()
    }

    private fun initView() {
        // A clickable view consumes the touches it gets, so taps anywhere on the overlay don't
        // fall through to views underneath.
        isFocusableInTouchMode = true
        isClickable = true
        isFocusable = true
        //引导图片
        val image = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.pic_garden_guide_new_0)
            tag = "guide_0"
        }
        addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //跳过引导
        val skipView: View = TextView(context).apply {
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins are multiples of px8: twice px8 from the end and four times px8 from the
            // bottom. That keeps this text below the other button, whose bottom margin is seven
            // times px8.
            val px8 = SizeUtils.dp2px(8f)
            layoutParams.marginEnd = px8 * 2
            layoutParams.bottomMargin = px8 * 4
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(whiteColor)
            this.layoutParams = layoutParams
            text = "跳过新手指引1/5"
            addOnClickListenerSkip(this)
            tag = "guide_1"
        }
        //我知道了
        val konwView = TextView(context).apply {
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val px8 = SizeUtils.dp2px(8f)
            layoutParams.marginEnd = px8 * 2
            // This sits three px8 higher than the skip text. Both use END|BOTTOM gravity, so they
            // line up in the same corner.
            layoutParams.bottomMargin = px8 * 7
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(whiteColor)
            this.layoutParams = layoutParams
            text = "我知道了"
            // The horizontal padding is twice the vertical padding, which gives the stroked
            // background a pill-like box around the text.
            setPadding(px8 * 2, px8, px8 * 2, px8)
            setBackgroundResource(R.drawable.correct_white_stroke)
            singleClick {
                this@GardenGuideV.callback?.knownCallback()
            }
            tag = "guide_2"
        }
        addView(skipView)
        addView(konwView)

    }

    private fun addOnClickListenerSkip(skipView: View) {
        skipView.singleClick { this.callback?.skipCallback() }

    }

    // 防重复点击：距上次点击不超过 800ms 的点击被忽略
    private fun View.singleClick(block: () -> Unit) {
        // The last accepted click time is stored in a tag on the view, so each view is debounced
        // on its own. For example, a click at 1000ms is accepted, one at 1700ms is dropped, and
        // one at 1850ms passes, because a dropped click does not update the stored time.
        setOnClickListener { view ->
            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
            block()
        }
    }


    //添加回调
    fun callback(knownCallback: () -> Unit, skipCallback: () -> Unit) {
        // Replaces any listener set before. The two lambdas are wrapped in a GardenGuideListener
        // so callers can pass plain functions.
        callback = object : GardenGuideListener {
            override fun knownCallback() {
                knownCallback()
            }

            override fun skipCallback() {
                skipCallback()
            }
        }
    }


}
