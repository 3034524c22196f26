package com.alnolio.app.chat.feature.router.internal

interface ImLoginCallback {
    /**
     * Reports only success or failure, with no error detail.
     */
    fun callback(success: Boolean)
}
