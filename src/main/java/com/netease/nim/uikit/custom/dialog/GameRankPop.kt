/*
 * Popup showing a mini-game ranking. The first three entries fill a podium, the rest go to a list,
 * and a button opens the game for gameType. show builds and displays the popup, and onCreate fills
 * the views from the bean.
 */
package com.netease.nim.uikit.custom.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.utis.GlideUtils
import com.netease.nim.uikit.R
import com.netease.nim.uikit.custom.bean.GameRankBean
import com.netease.nim.uikit.custom.bean.RankItemBean
import com.netease.nim.uikit.databinding.ItemGameRankBinding
import com.netease.nim.uikit.databinding.PopGameRank1Binding

/**
 * Ranking of a mini-game from a game message: the first three on a podium, the rest in a list,
 * and a button that opens the game.
 */
class GameRankPop(context: Context, private val gameType: String, private val bean: GameRankBean) : CenterPopupView(context) {

    companion object {
        /**
         * Maps each game type to the route opened by the enter button. A type not in the map gives
         * a button that only dismisses.
         */
        private val gamePaths = mapOf(
            "PUZZLE" to "/services/ActivityPuzzle",
            "CATCH_DOLL" to "/services/ClawMachineActivity",
            "MATCH_THREE" to "/services/SheepAndSheepActivity",
            "SEEKING_FRAGRANCE" to "/services/FoundPathActivity"
        )

        fun show(context: Context, gameType: String, bean: GameRankBean) {
            XPopup.Builder(context).asCustom(GameRankPop(context, gameType, bean)).show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_game_rank1

    override fun onCreate() {
        super.onCreate()
        val binding = PopGameRank1Binding.bind(popupImplView)
        binding.tvTitle.text = bean.title
        // Start and end times are shown as given, joined by "~".
        binding.tvDuration.text = "${bean.startTime}~${bean.endTime}"
        val list = bean.rankInfoList
        // An empty ranking shows the empty view instead of the ranking block.
        binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.llRank.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // Each podium place pairs its frame and avatar with its prize text, time text and list
        // index 0 to 2.
        val podium = listOf(
            Triple(binding.flRank1nd, binding.ivAvatar1nd, Triple(binding.tvReward1nd, binding.tvUseTime1nd, 0)),
            Triple(binding.flRank2nd, binding.ivAvatar2nd, Triple(binding.tvReward2nd, binding.tvUseTime2nd, 1)),
            Triple(binding.flRank3nd, binding.ivAvatar3nd, Triple(binding.tvReward3nd, binding.tvUseTime3nd, 2))
        )
        for ((frame, avatar, texts) in podium) {
            val item = list.getOrNull(texts.third)
            // A missing place is made INVISIBLE rather than GONE, so the other places keep their
            // positions. For example, two entries leave the third frame blank.
            frame.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
            if (item != null) {
                GlideUtils.loadCircleImage(context, item.picUrl, avatar)
                texts.first.text = item.prize
                texts.second.text = item.gameTime
            }
        }
        binding.rvRank.layoutManager = LinearLayoutManager(context)
        // Entries after the first three go to the list. With five entries, two rows are shown,
        // numbered by each entry's own rank.
        binding.rvRank.adapter = RankAdapter(list.drop(3))
        binding.tvEnterGame.setOnClickListener {
            // The popup is dismissed before navigating.
            dismiss()
            gamePaths[gameType]?.let { navActivityDefault(it) }
        }
    }

    private class RankAdapter(private val items: List<RankItemBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * An anonymous holder keeps only the root view, so each bind looks its views up again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemGameRankBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val binding = ItemGameRankBinding.bind(holder.itemView)
            binding.tvRank.text = item.rank.toString()
            // A null nickname shows as empty text.
            binding.tvName.text = item.nickName ?: ""
            binding.tvTime.text = item.gameTime
            binding.tvReward.text = item.prize
            GlideUtils.loadCircleImage(holder.itemView.context, item.picUrl, binding.ivAvatar)
        }

        override fun getItemCount(): Int = items.size
    }
}
