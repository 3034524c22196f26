/*
 * Builds the tap regions for the park map. The drawable's intrinsic size is scaled to cover the
 * target size, and each area is a rectangle at fixed fractions of that scaled image. Each
 * rectangle is wrapped in an ArchItem named with a RECT_ constant and appended to the shared
 * mapDataLists. Because the list object is shared and only refilled, anyone holding it, such as
 * GardenMapView, sees each rebuild.
 */
package com.alnolio.app.widget.parkmap

import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.melrovan.utils.LogUtils

object MapParse {

    @Volatile
    private var isParse = false
    private val TAG = MapParse::class.simpleName

    /**
     * Each ArchItem carries one of these names, and the name is what identifies a tapped region.
     */
    const val RECT_HALL = "rect_hall"
    const val RECT_SERVER = "rect_vip_server"
    const val RECT_COLLAGE = "rect_collage"
    const val RECT_STORE = "rect_store"
    const val RECT_GARDEN = "rect_garden"
    const val RECT_OFFLINE_STORE = "rect_offline_store"
    const val RECT_DORM = "rect_dorm"
    const val RECT_BARGAIN_SHOP = "rect_bargain_shop"

    private val PATH_TAG = "path"
    var MAP_RECTF: RectF = RectF()

    val mapDataLists = ArrayList<ArchItem>()


    /**
     * Regions are fractions of the drawable scaled to cover width x height, in view pixels. Each
     * call replaces the contents of mapDataLists. A zero intrinsic size gives an infinite
     * scale.
     */
    fun createArchsFromDrawable(
        drawable: Drawable,
        width: Int,
        height: Int
    ) {
        mapDataLists.clear()
        val drawableW = drawable.intrinsicWidth
        val drawableH = drawable.intrinsicHeight

        LogUtils.e("home drawableW = $drawableW drawableH = $drawableH")

        // Example: a 1080x1920 view with a 750x1624 drawable gives max(1.44, 1.182) = 1.44. The
        // scaled map is then 1080x2338.56, which is taller than the view.
        val basicScale = Math.max(width / drawableW.toFloat(), height / drawableH.toFloat())
        LogUtils.e("home drawableW basicScale = $basicScale")

        val drawableMapW = drawableW * basicScale
        val drawableMapH = drawableH * basicScale

        LogUtils.e("home drawable width = $drawableMapW")
        LogUtils.e("home drawable height = $drawableMapH")


        // Arguments are left, top, right, bottom. With the 1080x2338.56 map above, the hall spans
        // x 108 to 648 and y 187.08 to 491.08.
        val rectHall = RectF(
            drawableMapW * 0.1f,
            drawableMapH * 0.08f,
            drawableMapW * 0.6f,
            drawableMapH * 0.21f
        )
        val hallItem = ArchItem(RECT_HALL).apply { addRect(rectHall);packRect() }
        mapDataLists.add(hallItem)


        // Its left edge equals the hall's right edge at 0.6. RectF.contains excludes the right
        // edge, so a point at exactly 0.6 falls only in this region.
        val rectVipServer = RectF(
            drawableMapW * 0.6f,
            drawableMapH * 0.14f,
            drawableMapW,
            drawableMapH * 0.29f
        )
        val vipServerItem = ArchItem(RECT_SERVER).apply { addRect(rectVipServer);packRect() }
        mapDataLists.add(vipServerItem)


        val rectCollage = RectF(
            drawableMapW * 0.1f,
            drawableMapH * 0.22f,
            drawableMapW * 0.53f,
            drawableMapH * 0.39f
        )
        val collageItem = ArchItem(RECT_COLLAGE).apply { addRect(rectCollage);packRect() }
        mapDataLists.add(collageItem)

        // The store and garden both cover heights 0.53 to 0.55, but their x ranges don't meet, so
        // no point lies in both.
        val rectStore = RectF(
            drawableMapW * 0.56f,
            drawableMapH * 0.43f,
            drawableMapW * 0.93f,
            drawableMapH * 0.55f
        )

        val storeItem = ArchItem(RECT_STORE).apply { addRect(rectStore);packRect() }
        mapDataLists.add(storeItem)

        val gardenRect = RectF(
            drawableMapW * 0.1f,
            drawableMapH * 0.53f,
            drawableMapW * 0.53f,
            drawableMapH * 0.67f
        )

        val gardenItem = ArchItem(RECT_GARDEN).apply { addRect(gardenRect);packRect() }
        mapDataLists.add(gardenItem)

        val offlineStoreRect = RectF(
            drawableMapW * 0.53f,
            drawableMapH * 0.68f,
            drawableMapW * 0.9f,
            drawableMapH * 0.81f
        )

        val offlineStoreItem =
            ArchItem(RECT_OFFLINE_STORE).apply { addRect(offlineStoreRect);packRect() }
        mapDataLists.add(offlineStoreItem)


        // This is the last of the seven regions added, so it sits at the end of the list that
        // handleTouch scans.
        val bargainShopRect = RectF(
            drawableMapW * 0.1f,
            drawableMapH * 0.79f,
            drawableMapW * 0.51f,
            drawableMapH * 0.95f
        )

        val bargainShopItem =
            ArchItem(RECT_BARGAIN_SHOP).apply { addRect(bargainShopRect) }
        bargainShopItem.packRect()
        mapDataLists.add(bargainShopItem)

    }

}
