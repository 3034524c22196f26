/*
 * Binds group members into contact rows with an avatar and the team nickname, and hides the
 * selection mark; when the item carries search words, setTextViewSpannable draws the nickname with
 * the matched part in red.
 */
package com.alnolio.app.msg.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.msg.bean.GroupMember
import com.alnolio.app.msg.util.GlideUtil

class FriendAdapter(data: List<GroupMember>?) :
    BaseQuickAdapter<GroupMember, BaseViewHolder>(R.layout.item_chosecontact, data) {
    override fun convert(helper: BaseViewHolder, item: GroupMember) {
        // BaseViewHolder.setGone with false sets the view to GONE.
        helper.setGone(R.id.img_item_chosecontact_chose,false)
        GlideUtil.setImage(item.getAvatar(),helper.getView<ImageView>(R.id.img_item_chosecontact_avator),R.mipmap.icon_default_avatar)
        if (item.searchWords != null&&item.searchWords.isNotEmpty()){
            setTextViewSpannable(mContext, helper.getView<TextView>(R.id.tv_item_chonsecontact_name), item.teamNick,item.searchWords)
        }else{
            helper.setText(R.id.tv_item_chonsecontact_name, item.teamNick)
        }
    }
    private fun setTextViewSpannable(
        context: Context,
        tv: TextView,
        str: String,
        searchName: String
    ) {
        // The loop leaves count at the last occurrence of searchName found above index 0, else 0.
        // For "abcab" and "ab", i=1..3 all find 3, so characters 3 to 5 are coloured; a match only
        // at index 0 keeps count 0 and colours the start.
        var count = 0
        for (i in str.indices) {
            if (i <= str.length - searchName.length && str.indexOf(
                    searchName,
                    startIndex = i
                ) > 0
            ) {
                count = str.indexOf(searchName, startIndex = i)
            }
        }
        val spanString = SpannableString(str)
        val span = ForegroundColorSpan(context.resources.getColor(R.color.red1))
        spanString.setSpan(
            span,
            count,
            count + searchName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.setText(spanString)
    }

}
