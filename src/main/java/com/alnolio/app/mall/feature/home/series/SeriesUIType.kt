/*
 * Lets series items report a view type chosen from the constants below.
 */
package com.alnolio.app.mall.feature.home.series

interface SeriesUIType {
    companion object{
        const val VIEW_TYPE_UNKNOWN = -1
        const val VIEW_TYPE_MEDIA_IMAGE = 3

        const val VIEW_TYPE_COMMODITY = 4
    }

    fun uiType():Int
}
