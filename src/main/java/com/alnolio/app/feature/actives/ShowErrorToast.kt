/*
 * Error callback that shows the throwable's message as a toast.
 */
package com.alnolio.app.feature.actives

import com.melrovan.utils.kotlinext.toast

object ShowErrorToast : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        toast(it.message)
    }
}
