/*
 * Turns a per-entry key function into an index-based one over data; LevelTableNoKey always returns
 * null.
 */
package com.alnolio.app.usr.feature.member

private object LevelTableNoKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}

private class LevelTableItemKey(
    private val key: (Any?) -> Any?,
    private val data: List<TableGradeInfo>

) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(data[p1])
    }


}
