/*
 * Shows one pager page per membership level from a MembershipInfo, each with a cover image, a tag
 * image, a title and a progress bar that reflect the user's growth value. The level list and the
 * growth value are read from the MembershipInfo through getters on every access rather than copied
 * when the adapter is built. ViewHolder.bind compares each level with the current level id to
 * choose its title, text and progress. getItem lets the page-change callback map a selected
 * position back to its level.
 */
package com.alnolio.app.usr.feature.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melrovan.commonlib.ext.visibleIf
import com.alnolio.app.usr.R

class MemberLevelAdapter(
    private val membershipInfo: MembershipInfo,
) : RecyclerView.Adapter<MemberLevelAdapter.ViewHolder>() {

    private val mGrowValue get() = membershipInfo.userIntegralAccumulate

    /**
     * A null level list becomes empty, which gives zero pages.
     */
    private val items get() = membershipInfo.memberBenefitDetailList.orEmpty()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.vp_item_level, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    fun getItem(position: Int) = items[position]

    /**
     * The views are looked up once when the holder is created and reused on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivCover: ImageView = itemView.findViewById(R.id.iv_level_cover)
        private val ivTag: ImageView = itemView.findViewById(R.id.iv_level_tag)
        private val pbLevel: MemberLevelProgressBar = itemView.findViewById(R.id.pb_level)
        private val tvGrowValue: TextView = itemView.findViewById(R.id.tv_grow_value)
        private val tvLevelTitle: TextView = itemView.findViewById(R.id.tv_level_title)

        /**
         * 成长值未达到该等级的初始成长值时，显示“成长值 X 起”，进度为 0；
         * 已达到时显示“已达到该等级”，进度为 100；
         * 若为当前等级且不是最后一级，显示距离下一等级还差的成长值，进度=min(1, 成长值/下一等级成长值)*100
         */
        fun bind(item: MemberLevelItem, position: Int) {
            Glide.with(ivCover).load(item.picCoverUrl()).into(ivCover)
            Glide.with(ivTag).load(item.picTagUrl()).into(ivTag)
            // progressColor must run before progressSecondColor, because it is what fills in the
            // faded background color; without that call the background falls back to white.
            pbLevel.progressBarColor = item.progressColor()
            pbLevel.bgBarColor = item.progressSecondColor()

            val isCurrentLevel = membershipInfo.currentAcademicLevelId == item.academicLevelId
            ivTag.visibleIf { isCurrentLevel }
            tvLevelTitle.visibleIf { isCurrentLevel }
            tvLevelTitle.text = if (membershipInfo.currentAcademicLevelId == item.academicLevelId) {
                "当前等级 ${membershipInfo.currentGradeName}"
            } else {
                item.academicLevelName
            }
            // Example: growth 1500 against a level starting at 1000 takes the else branch. If that
            // level is the current, non-final one and the next starts at 3000, progress is min(1,
            // 1500/3000)*100 = 50 and the gap shown is 1500. Growth 800 against the same level
            // shows the 1000 start instead, with progress 0.
            val successionValue = item.initIntegralAccumulate
            var text: String
            var progress: Double
            val isSelected = membershipInfo.currentAcademicLevelId == item.academicLevelId
            // The position is compared with this adapter's own list, so the final level never
            // shows a next-level gap, even when it is the current level.
            val isLast = position == items.size - 1
            if (mGrowValue < successionValue) {
                text = "成长值 ${item.initIntegralAccumulate} 起" //未达到满格
                progress = 0.0
            } else {
                text = "已达到该等级"//达到满格
                progress = 100.toDouble()
                if (isSelected && !isLast) {
                    val successionValueNextLevel =
                        membershipInfo.nextGradeIntegralAccumulate ?: mGrowValue
                    progress = Math.min(
                        1.0,
                        (mGrowValue.toDouble() / successionValueNextLevel.toDouble())
                    ) * 100
                    text =
                        "成长值 $mGrowValue 距离${membershipInfo.nextGradeName}还差 ${successionValueNextLevel - mGrowValue}"
                }
            }
            tvGrowValue.setTextColor(item.progressColor())
            tvGrowValue.text = text
            pbLevel.progress = progress.toFloat()
        }
    }
}
