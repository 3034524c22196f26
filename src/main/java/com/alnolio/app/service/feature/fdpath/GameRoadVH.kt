/*
 * Holds one road row and exposes its GameMapItemLayoutV2 for binding.
 */
package com.alnolio.app.service.feature.fdpath

import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.service.feature.fdpath.layout.GameMapItemLayoutV2

class GameRoadVH(
    val layout: GameMapItemLayoutV2
) : RecyclerView.ViewHolder(layout)
