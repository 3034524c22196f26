/*
 * Decodes and downscales the path game's node bitmaps once and caches them by name for later
 * lookup. prepareResource must run before any getter. It fills the thirteen background drawable
 * ids and derives the game height from the screen width. Then, for each of seven node kinds, it
 * loads a normal, a dark and a light bitmap into ResourceNode objects linked by one
 * ResourceRelation. The getters turn a kind and a dark or light flag into a key in nodeMap, and
 * getResourceNodeByType turns a type string into a kind.
 */
package com.alnolio.app.service.feature.sgame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.DefaultLifecycleObserver
import com.melrovan.commonlib.config.getApp
import com.melrovan.utils.LogUtils
import com.melrovan.utils.ResourceUtils
import com.melrovan.utils.kotlinext.getScreenWidth
import kotlin.math.min

object GameResourceUtil : DefaultLifecycleObserver {
    /**
     * Makes prepareResource load only once; it is set only after every node is stored.
     */
    private var isInit = false

    /**
     * Keys are pic_<name>, pic_<name>_dark and pic_<name>_light, three per kind, so 21 entries
     * after prepareResource.
     */
    private val nodeMap = mutableMapOf<String, ResourceNode>()
    val roadMapResource = mutableListOf<Int>() //大背景
    /**
     * Must be set before any node loads, because loadMapNode scales each node to at most a
     * thirteenth of it.
     */
    private var totalHeight = 0 //游戏高度


    private val prefix = "pic_"
    private val darkPrefix = "_dark"
    private val lightPrefix = "_light"

    fun prepareResource(context: Context) {
        if (isInit) {
            return
        }
        loadMapBg()
        // Screen width times 3005/1125. For example, a width of 1080 gives 1080 / 1125 * 3005 =
        // 2884.8, which truncates to 2884.
        totalHeight = (getApp().getScreenWidth().toFloat() / 1125 * 3005).toInt()
        val nameList = listOf(
            "flower", //普通
            "box",    //结束
            "door",   //开始
            "pillar", //单选题
            "pool",   //多选题
            "wood",   //积分宝箱
            "text",   //文字
        )
        nameList.forEach {
            val resourceRelation = ResourceRelation()
            val curPrefix = prefix + it
            val normalItem = curPrefix
            loadMapNode(context, normalItem).apply {
                tag = it
                resourceRelation.normalResource = this
                mode = 0
                nodeMap[normalItem] = this
            }
            // For "door" the dark load reuses the normal image and for "box" the _light image, but
            // the mode-1 node is stored under the _dark name, so no other entry is replaced.
            val darkItem = when (it) {
                "door" -> {
                    curPrefix
                }
                "box" -> {
                    curPrefix + lightPrefix
                }
                else -> {
                    curPrefix + darkPrefix
                }
            }
            loadMapNode(context, darkItem).apply {
                tag = it
                resourceRelation.darkResource = this
                mode = 1
                nodeMap[curPrefix + darkPrefix] = this
            }

            val lightItem = curPrefix + lightPrefix
            loadMapNode(context, lightItem).apply {
                tag = it
                resourceRelation.lightResource = this
                mode = 2
                nodeMap[lightItem] = this
            }
        }
        isInit = true
    }

    private fun loadMapBg() {
        (1..13).forEach {
            roadMapResource.add(ResourceUtils.getDrawableIdByName("game_pic_path_part$it"))
        }
        // Reversed so index 0 holds part 13 and the last index holds part 1.
        roadMapResource.reverse()
    }

    private fun loadMapNode(context: Context, name: String): ResourceNode {
        val node = ResourceNode()
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds the first decode only reads the image size into options and
        // returns no bitmap. The flag is cleared afterwards so the second decode returns pixels.
        options.inJustDecodeBounds = true
        val resourceId = ResourceUtils.getMipmapIdByName(name)
        BitmapFactory.decodeResource(context.resources, resourceId, options)
        options.inJustDecodeBounds = false
        val oriBitmap = BitmapFactory.decodeResource(context.resources, resourceId, options)
        val destHeight = totalHeight / 13
        // The factor is capped at 1, so images shrink to the target height but are never enlarged.
        // For example, destHeight 221 and a 300x442 image give 0.5, which scales it to 150x221.
        val minValue =
            min(destHeight.toFloat() / oriBitmap.height.toFloat(), 1f)
        val destWidth = (oriBitmap.width.toFloat() * minValue).toInt()
        val destHeightI = (oriBitmap.height.toFloat() * minValue).toInt()
        // When the factor is 1 the size stays the same; the true argument turns on filtering while
        // scaling.
        val scaledBmp = Bitmap.createScaledBitmap(oriBitmap, destWidth, destHeightI, true)
        LogUtils.i(
            "load name:$name " + oriBitmap.width + "-" + oriBitmap.height + "," +
                    " $minValue, $destHeight, ${scaledBmp.width}-${scaledBmp.height}, "
        )
        node.apply {
            nodeResource = scaledBmp
            width = scaledBmp.width
            height = scaledBmp.height
            // drawRect covers the whole scaled bitmap, starting at the origin.
            drawRect.set(0, 0, width, height)
        }
        return node
    }

    /**
     * The seven ...NodeBmp getters differ only in the kind name they pass to obtainItem.
     */
    fun normalNodeBmp(
        isDark: Boolean = false,
        isLight: Boolean = false
    ): ResourceNode {
        return obtainItem(
            "flower",
            isDark,
            isLight
        )
    }

    fun startNodeBmp(
        isDark: Boolean = false,
        isLight: Boolean = false
    ): ResourceNode {
        return obtainItem(
            "door",
            isDark,
            isLight
        )
    }

    fun endNodeBmp(
        isDark: Boolean = false,
        isLight: Boolean = false
    ): ResourceNode {
        return obtainItem(
            "box",
            isDark,
            isLight
        )
    }

    fun integralNodeBmp(
        isDark: Boolean = false,
        isLight: Boolean = false
    ): ResourceNode {
        return obtainItem(
            "wood",
            isDark,
            isLight
        )
    }

    fun singleOptionNodeBmp(
        isDark: Boolean = false,
        isLight: Boolean = false
    ): ResourceNode {
        return obtainItem(
            "pillar",
            isDark,
            isLight
        )
    }

    fun mulOptionNodeBmp(
        isDark: Boolean = false,
        isLight: Boolean = false
    ): ResourceNode {
        return obtainItem(
            "pool",
            isDark,
            isLight
        )
    }

    fun textNodeBmp(
        isDark: Boolean = false,
        isLight: Boolean = false
    ): ResourceNode {
        return obtainItem(
            "text",
            isDark,
            isLight
        )
    }

    /**
     * Any type not listed here falls back to the flower node, as NO_PRICE does. The result is
     * always the normal-mode node, never the dark or light one.
     */
    fun getResourceNodeByType(
        type: String,
        isSingleOption: Boolean = false
    ): ResourceNode {
        return when (type) {
            "NO_PRICE" -> {
                normalNodeBmp()
            }
            "END" -> {
                endNodeBmp()
            }
            "START" -> {
                startNodeBmp()
            }
            "INTEGRAL" -> {
                integralNodeBmp()
            }
            "ANSWER" -> {
                if (isSingleOption) singleOptionNodeBmp() else mulOptionNodeBmp()
            }
            else -> {
                normalNodeBmp()
            }
        }
    }

    private fun obtainItem(
        itemName: String,
        isDark: Boolean = false,
        isLight: Boolean = false
    ): ResourceNode {
        val curPrefix = prefix + itemName
        // isDark takes precedence over isLight. The dark key follows the same rule as the load in
        // prepareResource, so door yields its normal entry and box its light entry, not the nodes
        // stored under the _dark names.
        return if (isDark) {
            nodeMap[when (itemName) {
                "door" -> curPrefix
                "box" -> curPrefix + lightPrefix
                else -> curPrefix + darkPrefix
            }]!!
        } else if (isLight) {
            nodeMap[curPrefix + lightPrefix]!!
        } else {
            // The !! throws a NullPointerException if prepareResource has not run yet, because
            // nodeMap is still empty.
            nodeMap[curPrefix]!!
        }
    }
}
