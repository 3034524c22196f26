/*
 * Loads and caches scaled bitmaps for road-map node icons and maps node type strings to them.
 * prepareResource must run before any lookup: it measures the first road-map image to get a target
 * height, then for seven icon kinds decodes a normal, dark and light bitmap scaled to that height
 * and stores them in nodeMap. Every lookup helper reads only from that map through obtainItem.
 */
package com.alnolio.app.service.feature.fdpath

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.DefaultLifecycleObserver
import com.melrovan.utils.LogUtils
import com.melrovan.utils.ResourceUtils
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.sgame.ResourceNode
import com.alnolio.app.service.feature.sgame.ResourceRelation
import kotlin.math.min

/**
 * As a singleton, the bitmaps in nodeMap are shared by every caller for the life of the process;
 * none of the lifecycle callbacks are overridden.
 */
object GameResourceV2 : DefaultLifecycleObserver {
    /**
     * Listed from part13 down to part1; only the first entry is decoded, to measure the target
     * node height.
     */
    val roadMapResource = listOf(
        R.drawable.game_pic_path_part13,
        R.drawable.game_pic_path_part12,
        R.drawable.game_pic_path_part11,
        R.drawable.game_pic_path_part10,
        R.drawable.game_pic_path_part9,
        R.drawable.game_pic_path_part8,
        R.drawable.game_pic_path_part7,
        R.drawable.game_pic_path_part6,
        R.drawable.game_pic_path_part5,
        R.drawable.game_pic_path_part4,
        R.drawable.game_pic_path_part3,
        R.drawable.game_pic_path_part2,
        R.drawable.game_pic_path_part1
    )
    /**
     * Target height in pixels; loadMapBg replaces this default with the first road-map image's
     * height before any node is loaded.
     */
    private var itemHeight = 230

    /**
     * Keyed by "pic_" plus the kind and an optional "_dark" or "_light" suffix, for example
     * "pic_box_light".
     */
    private val nodeMap: MutableMap<String, ResourceNode> = mutableMapOf()

    private var isInit = false

    /**
     * Synchronized with the isInit guard so repeated or concurrent calls load only once; isInit is
     * set after the whole loop, so a call that throws midway leaves it false and the next call
     * starts over.
     */
    @Synchronized
    fun prepareResource(context: Context) {
        if (isInit) {
            return
        }

        loadMapBg(context)

        val typeDef = listOf("flower", "box", "door", "pillar", "pool", "wood", "text")
        for (def in typeDef) {
            val relation = ResourceRelation()
            // Scale cap per kind: pillar and wood are limited to 0.8 of their decoded size, the
            // others to full size.
            val specF = when (def) {
                "flower", "box", "door" -> 1f
                "pillar" -> 0.8f
                "pool" -> 1f
                "wood" -> 0.8f
                "text" -> 1f
                else -> 1f
            }
            val name = prefix + def

            val node = loadMapNode(context, name, specF)
            node.tag = def
            relation.normalResource = node
            node.mode = 0
            nodeMap[name] = node

            // the door has no dark variant; the box uses its light variant as the dark one
            val darkName = when (def) {
                "door" -> prefix + def
                "box" -> name + lightPrefix
                else -> name + darkPrefix
            }
            // For door, darkName equals name, but the entry stored below goes under the
            // dark-suffixed key, so the normal node is kept.
            val darkNode = loadMapNode(context, darkName, specF)
            darkNode.tag = def
            relation.darkResource = darkNode
            // Modes 0, 1 and 2 mark normal, dark and light nodes; each variant is a separately
            // decoded bitmap even when two names are the same.
            darkNode.mode = 1
            nodeMap[name + darkPrefix] = darkNode

            // For box, lightName equals the dark resource name, but the dark node stays under its
            // own dark-suffixed key.
            val lightName = name + lightPrefix
            val lightNode = loadMapNode(context, lightName, specF)
            lightNode.tag = def
            relation.lightResource = lightNode
            lightNode.mode = 2
            nodeMap[lightName] = lightNode
        }
        isInit = true
    }


    private fun loadMapBg(context: Context) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(context.resources, roadMapResource.first(), options)
        itemHeight = options.outHeight
        LogUtils.d("itemHeight:$itemHeight")
    }

    /**
     * 依据资源 id 加载所需节点资源
     */
    private fun loadMapNode(context: Context, name: String, speck: Float): ResourceNode {
        val node = ResourceNode()
        val options = BitmapFactory.Options()
        // The first decode only reads bounds and its result is discarded; the second decode
        // allocates the pixels.
        options.inJustDecodeBounds = true
        val id = ResourceUtils.getMipmapIdByName(name)
        BitmapFactory.decodeResource(context.resources, id, options)
        options.inJustDecodeBounds = false

        val original = BitmapFactory.decodeResource(context.resources, id, options)

        // The smaller of the fit-to-height ratio and the cap wins: with itemHeight 230, a
        // 460-pixel image and cap 0.8, min(0.5, 0.8) gives 0.5; a 200-pixel image with cap 1 gives
        // min(1.15, 1) = 1, so no upscaling.
        val radioTarget = min(itemHeight.toFloat() / original.height, 1f * speck)

        val bmp = Bitmap.createScaledBitmap(original, (original.width * radioTarget).toInt(), (original.height * radioTarget).toInt(), true)
        node.nodeResource = bmp
        node.width = bmp.width
        node.height = bmp.height
        node.drawRect.set(0, 0, node.width, node.height)
        return node
    }

    fun normalNodeBmp(isDark: Boolean = false, isLight: Boolean = false): ResourceNode {
        return obtainItem("flower", isDark, isLight)
    }

    fun startNodeBmp(isDark: Boolean = false, isLight: Boolean = false): ResourceNode {
        return obtainItem("door", isDark, isLight)
    }

    fun endNodeBmp(isDark: Boolean = false, isLight: Boolean = false): ResourceNode {
        return obtainItem("box", isDark, isLight)
    }

    fun integralNodeBmp(isDark: Boolean = false, isLight: Boolean = false): ResourceNode {
        return obtainItem("wood", isDark, isLight)
    }

    fun singleOptionNodeBmp(isDark: Boolean = false, isLight: Boolean = false): ResourceNode {
        return obtainItem("pillar", isDark, isLight)
    }

    fun mulOptionNodeBmp(isDark: Boolean = false, isLight: Boolean = false): ResourceNode {
        return obtainItem("pool", isDark, isLight)
    }

    fun textNodeBmp(isDark: Boolean = false, isLight: Boolean = false): ResourceNode {
        return obtainItem("text", isDark, isLight)
    }

    /**
     * Always returns the normal variant; NO_PRICE and any unlisted type get the flower icon, and
     * isSingleOption decides only for ANSWER, choosing pillar over pool.
     */
    fun getResourceNodeByType(type: String, isSingleOption: Boolean = false): ResourceNode {
        when (type) {
            "NO_PRICE" -> {
                return normalNodeBmp()
            }
            "START" -> {
                return startNodeBmp()
            }
            "END" -> {
                return endNodeBmp()
            }
            "INTEGRAL" -> {
                return integralNodeBmp()
            }

            "ANSWER" -> {
                return if (isSingleOption) {
                    singleOptionNodeBmp()
                } else {
                    mulOptionNodeBmp()
                }
            }
        }
        return normalNodeBmp()
    }

    private val prefix = "pic_"
    private val darkPrefix = "_dark"
    private val lightPrefix = "_light"

    /**
     * isDark wins when both flags are set; the !! throws NullPointerException if prepareResource
     * has not yet filled nodeMap.
     */
    private fun obtainItem(itemName: String, isDark: Boolean = false, isLight: Boolean = false): ResourceNode {
        val name = prefix + itemName
        if (isDark) {
            return nodeMap[name + darkPrefix]!!
        }
        if (isLight) {
            return nodeMap[name + lightPrefix]!!
        }
        return nodeMap[name]!!
    }
}
