/*
 * Pairs a parent content item with one shown thumbnail, reading picture and id from the thumbnail
 * and type, item count and dimensions from the parent.
 */
package com.melrovan.commonlib.bean.mall

data class ContentThumb(val parent: CategoryContentItem, val showContent: InnerContentThumbInfo) {
    val type: Int get() = parent.type
    val pic: String get() = showContent.pic
    val itemId: String get() = showContent.itemId
    val size: Int get() = parent.items.size
    val width: Int get() = parent.width
    val height: Int get() = parent.height

    /** 宽高比，首次计算后缓存，宽或高为 0 时取 1 **/
    private var ratioWH = 0f
    fun getRatio(): Float {
        // Zero marks not yet computed; width 300 and height 150 caches 2.0.
        if (0f == ratioWH) {
            ratioWH = if (0 != width && 0 != height) (width * 1f / height) else 1f
        }
        return ratioWH
    }

}
