/*
 * Lets a flavor entry report its name, tune name and units as strings.
 */
package com.melrovan.commonlib.bean.mall

interface IFlavor {
    fun flavorName(): String
    fun flavorTuneName(): String
    fun units(): String
}
