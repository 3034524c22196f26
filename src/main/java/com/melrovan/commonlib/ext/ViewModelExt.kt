/*
 * Both helpers bind observers to the fragment's viewLifecycleOwner, so observation ends when the
 * view is destroyed. Call them only while the view exists, because viewLifecycleOwner throws
 * otherwise.
 */
package com.melrovan.commonlib.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.melrovan.core.network.api.VmResult
import com.melrovan.core.network.api.livedatareq.LiveResult
import com.melrovan.core.network.api.livedatareq.vmObserver

fun <Data> Fragment.vmObserve(vmL: LiveResult<Data>, result: VmResult<Data>.() -> Unit) {
    vmL.vmObserver(this.viewLifecycleOwner, result)
}


fun <Data> Fragment.observe(vmL: LiveData<Data>, result: Observer<in Data>) {
    vmL.observe(this.viewLifecycleOwner, result)
}
