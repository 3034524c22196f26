package com.alnolio.app.service.feature.blackboard.publishes

import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 从 Context 获取 viewModel
 * */
fun Context.publishesViewModel(): ViewModelPublishes {
    // Throws IllegalStateException for a Context that is not a ViewModelStoreOwner, e.g. an
    // application context.
    check(this is ViewModelStoreOwner){"Context is not ViewModelStoreOwner"}
    // Scoped to that owner, so the same owner gets the same instance.
    return ViewModelProvider.create(this).get(ViewModelPublishes::class)
}
