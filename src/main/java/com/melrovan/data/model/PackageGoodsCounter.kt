/*
 * Holds a single mutable count, zero unless given; PackageCategory fills it from groupCount.
 */
package com.melrovan.data.model

class PackageGoodsCounter(var count: Int = 0)
