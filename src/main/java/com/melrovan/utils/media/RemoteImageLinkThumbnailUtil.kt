/*
 * Rewrites a remote image link into a thumbnail link by appending resize instructions specific to
 * the host it points at. generateThumbnail picks the scheme by substring match. Links containing
 * either of the first two host names get a "!" suffix made of /fw and /fh segments. Links
 * containing the third get an x-oss-process query parameter, and any other link is returned
 * unchanged. The half-screen variant passes screenWidth / 2 as the width, and the @JvmName
 * overloads expose the same calls to Java with the link as an ordinary parameter.
 */
package com.melrovan.utils.media

object RemoteImageLinkThumbnailUtil {

    /**
     * @receiver 原链接
     * @return 宽度为 1/2 屏幕宽度的缩略图
     */
    fun String.generateThumbnailHalfScreenWidth(): String {
        // Only a width is passed, so on a 1080-pixel-wide screen this asks for width 540 and adds
        // no height constraint.
        return generateThumbnail(screenWidth / 2)
    }

    /**
     * 根据远程图片地址，生成缩略图地址。
     * 支持对又拍云及阿里云 OSS 存储的图片生成缩略图，其他地址原样返回。
     *
     * @receiver 图片连接
     * @param width 宽度（像素）
     * @param height 高度（像素）
     */
    fun String.generateThumbnail(width: Int? = null, height: Int? = null): String {
        // contains matches anywhere in the string, including path or query, not only the host
        // part.
        if (this.contains("img.host-one.example") || this.contains("img.host-two.example")) {
            return generateUpyunResizedUrl(width, height)
        } else if (this.contains("media.host-two.example")) {
            return generateAliResizeUrl(width, height)
        }
        return this
    }

    /**
     * generateThumbnailHalfScreenWidth with the link as a parameter.
     */
    @JvmName("thumbnailHalfScreenWidthOf")
    fun generateThumbnailHalfScreenWidth(link: String): String = link.generateThumbnailHalfScreenWidth()

    /**
     * generateThumbnail with the link as a parameter.
     */
    @JvmName("thumbnailOf")
    fun generateThumbnail(link: String, width: Int? = null, height: Int? = null): String =
        link.generateThumbnail(width, height)

    /**
     * Returns the link unchanged when it is empty or when neither dimension is given.
     */
    private fun String.generateUpyunResizedUrl(width: Int? = null, height: Int? = null): String {
        if (this.isEmpty() || (width == null && height == null)) {
            return this
        }
        // For example, width 300 and height 200 build "!/fw/300/fh/200".
        val resizeKey = StringBuilder("!")
        if (width != null) {
            resizeKey.append("/fw/${width}")
        }
        if (height != null) {
            resizeKey.append("/fh/${height}")
        }
        val sizeKey = resizeKey.toString()
        // Everything from the first "!/" onward is cut off and replaced, so an earlier size is
        // overwritten rather than stacked: "a.jpg!/fw/100" with width 200 becomes "a.jpg!/fw/200".
        return if (this.contains("!/")) {
            val index = this.indexOf("!/")
            this.substring(0, index) + sizeKey
        } else {
            this + sizeKey
        }
    }

    private fun String.generateAliResizeUrl(width: Int? = null, height: Int? = null): String {
        if (this.isEmpty() || (width == null && height == null)) {
            return this
        }
        // Null dimensions become 0 and are then skipped by the > 0 checks below, so zero or
        // negative sizes are left out as well.
        val h = height ?: 0
        val w = width ?: 0
        val sb = StringBuilder()
        // 原链接已带查询参数时用 & 追加
        if (this.contains("?")) {
            sb.append("&")
        } else {
            sb.append("?")
        }
        sb.append("x-oss-process=image/resize,m_mfit")
        if (w>0) {
            sb.append(",w_$w")
        }
        if (h>0) {
            sb.append(",h_$h")
        }
        // For example, "a.jpg?v=1" with width 200 becomes
        // "a.jpg?v=1&x-oss-process=image/resize,m_mfit,w_200".
        return this + sb.toString()
    }
}
