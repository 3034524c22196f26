package com.alnolio.app.fragment

/**
 * The hot-sale product of the common lib (one class for the app and the common lib).
 */
typealias HotProduct = com.melrovan.commonlib.bean.HotProduct
