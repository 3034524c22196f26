package com.alnolio.app.mall

/**
 * The shopping-points page. Its callers use only the id of the mall's super team (IM), which the
 * Mine tab opens.
 */
class ShoppingPointActivity {
    companion object {
        const val MALL_GROUP_ID = "g003"
    }
}
