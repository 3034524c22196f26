/*
 * Feeds a RecyclerView with one leading empty-path item followed by one GamePathGroup per map.
 * This makes the item count maps.size + 1 and the map index position − 1. Position 0 is the only
 * item of view type 1, and every later position is type 2.
 */
package com.alnolio.app.service.feature.sgame

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrovan.utils.LogUtils
import com.alnolio.app.service.R
import com.alnolio.app.service.entity.GameMapItem
import com.alnolio.app.service.feature.sgame.widget.GamePathGroup

/**
 * 文件描述：
 *
 * 地图适配器
 *
 */
class AdapterRvGardenMap(
    val context: Context,
    val maps: List<GameMapItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Map rows are built in code with full width and wrapped height, not inflated from a
        // layout.
        if (viewType == 2) {
            LogUtils.i("地图加载")
            return GameMapVH(GamePathGroup(context).apply {
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            })
        }
        return GameEmptyVH(LayoutInflater.from(context).inflate(R.layout.rv_item_empty_path, parent, false).apply {
            this.findViewById<ImageView>(R.id.iv_empty_path).run {
                adjustViewBounds = true
            }
        })
    }

    /**
     * With three maps the count is 4: position 0 is the empty item, and positions 1–3 show maps[0]
     * to maps[2].
     */
    override fun getItemCount(): Int = maps.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> (holder as GameEmptyVH).apply {
                bind()
            }
            else -> holder.itemView.let {
                it as GamePathGroup
                // The tag stores the holder's adapter position so that code holding only the view
                // can read it.
                it.tag = holder.absoluteAdapterPosition
                it.gameMap.setImageResource(R.mipmap.game_pic_path)
                // The one-item offset maps position 1 to map index 0.
                it.nodeView.setMapNodes(position - 1, maps[position - 1].obtainContents())
                // Only the final position is flagged; with count 4, only position 3 gets isLastMap
                // true.
                it.nodeView.isLastMap = position == itemCount - 1
            }
        }
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) 1 else 2
}
