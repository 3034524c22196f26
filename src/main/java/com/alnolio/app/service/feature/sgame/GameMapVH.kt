/*
 * RecyclerView holder whose item view is a GamePathGroup, exposed as gameMapView.
 */
package com.alnolio.app.service.feature.sgame

import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.service.feature.sgame.widget.GamePathGroup

class GameMapVH(val gameMapView: GamePathGroup) : RecyclerView.ViewHolder(gameMapView)
