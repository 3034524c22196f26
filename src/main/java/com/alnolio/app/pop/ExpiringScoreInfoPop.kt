/*
 * Shows a centered XPopup dialog about credits that are about to expire. onCreate fills two text
 * views from the ExpiringScoreInfo given to the constructor. The info text gets zero-width spaces
 * inside long ASCII runs. The description gets a tappable rule title that opens a web page. The
 * companion show builds the popup and hands it to XPopup.
 */
package com.alnolio.app.pop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.constants.credit
import com.melrovan.commonlib.feature.hybird.SimpleWebViewActivity
import com.alnolio.app.R
import com.alnolio.app.bean.ExpiringScoreInfo
import com.alnolio.app.databinding.PopExpiringScoreInfoBinding
import com.alnolio.app.util.Utils

class ExpiringScoreInfoPop : CenterPopupView {

    val info: ExpiringScoreInfo

    constructor(context: Context, info: ExpiringScoreInfo) : super(context) {
        this.info = info
    }

    /**
     * Lazy, so it binds popupImplView only when first used in onCreate, after the layout from
     * getImplLayoutId has been inflated.
     */
    private val binding by lazy { PopExpiringScoreInfoBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        bindInfo()
    }

    private fun bindInfo() {
        // 添加零宽字符
        binding.tvInfo.text = info.copy.replace("[!-~]{2,}".toRegex()) {
            it.value.toCharArray().joinToString("\u200B")
        }

        //学分规则 获取链接
        val string = "学分有效期为" + info.interval + "个月，过期自动清零，学分规则详见《星光书院学分规则》"
        val linkRule = "《星光书院学分规则》"
        // The title literal is appended to the end of the string, so indexOf finds it and the span
        // covers exactly the title.
        val index = string.indexOf(linkRule)
        val linkRuleColor = ContextCompat.getColor(context, R.color.text_purple)
        val ss = SpannableString(string)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val realUrl = Utils.getRealUrl(credit)
                val intent = Intent(context, SimpleWebViewActivity::class.java)
                intent.putExtra("name", "学分规则")
                intent.putExtra("load_type", 0x03)
                intent.putExtra("url", realUrl)
                context.startActivity(intent)
            }

            // Draws the link in the purple color and without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkRuleColor
                ds.isUnderlineText = false
            }
        }, index, index + linkRule.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDesc.let { textView ->
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_gray))
            textView.text = ss
            // Without LinkMovementMethod the ClickableSpan receives no clicks. The transparent
            // highlight hides the tap background.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_expiring_score_info
    }

    companion object {
        fun show(context: Context, info: ExpiringScoreInfo) {
            val pop = ExpiringScoreInfoPop(context, info)
            XPopup.Builder(context)
                .asCustom(pop).show()
        }
    }
}
