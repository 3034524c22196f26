package com.alnolio.app.home.store

/**
 * The store tab's page that the Mine screen's credits tile opens. Only its index in the store's
 * tab row is used ([fIndex], posted under MAIN_STORE_TAB_POSITION); the store tab builds the page.
 */
class MyPackTabFragment {
    companion object {
        /** Index of the page in the store tab row (0 series, 1 category, 2 hot goods). */
        const val fIndex = 2
    }
}
