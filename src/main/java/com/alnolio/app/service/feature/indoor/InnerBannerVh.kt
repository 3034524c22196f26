/*
 * Holder whose item view must be an ImageView, since the cast throws otherwise.
 */
package com.alnolio.app.service.feature.indoor

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class InnerBannerVh(view: View) : RecyclerView.ViewHolder(view) {

    var iv = view as ImageView
}
