/*
 * Read-only view of one packaged order item: cover image, name and count text.
 */
package com.melrovan.data

interface IOrderPackageGoods {

    fun cover():String

    fun name():String

    fun count():String
}
