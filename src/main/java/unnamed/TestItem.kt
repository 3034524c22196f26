package unnamed

/**
 * 拖拽演示里的一项：name 同时用作列表 key
 */
data class TestItem(val name: Int, val time: Long)
