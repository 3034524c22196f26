/*
 * Turns a per-entry content-type function into an index-based one by reading data at that index.
 */
package com.alnolio.app.usr.feature.member

private class LevelTableItemContentType(
    private val contentType: (Any?) -> Any?,
    private val data: List<TableGradeInfo>
) : (Int) -> Any?{
    override fun invoke(p1: Int): Any? {
        return contentType(data[p1])
    }

}
