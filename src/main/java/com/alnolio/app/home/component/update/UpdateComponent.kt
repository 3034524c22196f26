/*
 * Observes the MainActivity lifecycle from create and, on its create event, asks appTempService to
 * query for an update with that activity.
 */
package com.alnolio.app.home.component.update

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.utils.LogUtils
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.component.AbsMainComponent

class UpdateComponent : AbsMainComponent(), DefaultLifecycleObserver {

    override fun create(context: Context) {
        super.create(context)
        LogUtils.i("create " + context::class.simpleName)
        (main as? MainActivity)?.lifecycle?.addObserver(this)
    }

    /**
     * Even if the observer is added after the activity is already created, the lifecycle replays
     * onCreate to it.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        LogUtils.i("check update")
        (main as? MainActivity)?.let {
            appTempService.queryUpdate(it)
        }
    }
}
