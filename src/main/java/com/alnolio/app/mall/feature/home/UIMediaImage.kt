/*
 * Series list image item of ui type 3, carrying its url, params, type and peopleType.
 */
package com.alnolio.app.mall.feature.home

import com.alnolio.app.mall.feature.home.series.AbsSeriesUI

data class UIMediaImage(val params: String?, val type: String, val peopleType: String?, val url: String):AbsSeriesUI() {

    override fun uiType(): Int = 3
}
