/*
 * One answer option; isTrue reads its Y/N correctness flag.
 */
package com.alnolio.app.service.entity

data class NodeOptionItem(val content: String, // 内容
                          val isCorrect: String, // 是否正确：Y：正确；N：错误；
                          val picUrls: List<String>, //动态传递关联图片
                          var isSelect: Int = 0) {
    /**
     * Only the exact string "Y" is true; "y" or any other text is false.
     */
    val isTrue: Boolean
        get() = isCorrect == "Y"

}
