package com.melrovan.commonlib.router.app.routes

/**
 * Receiver form of toConfirmOrderFromPackage: this is the serialized order sequence.
 */
fun String.toConfirmOrderFromPackage() = toConfirmOrderFromPackage(this)
