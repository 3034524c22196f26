/*
 * Pairs a package id with how many of that package are requested.
 */
package com.alnolio.app.bean.req

data class PackageReq(
    val count: Int,
    val packageId: String
)
