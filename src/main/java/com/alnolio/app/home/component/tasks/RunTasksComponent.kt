/*
 * Holds Runnables until the MainActivity lifecycle is resumed, then runs the queue in the order
 * added. While resumed, new ones run at once. The flag clears only on stop, so between pause and
 * stop new work still runs immediately.
 */
package com.alnolio.app.home.component.tasks

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.component.AbsMainComponent
import java.util.LinkedList

class RunTasksComponent : AbsMainComponent(), DefaultLifecycleObserver {

    private val runs by lazy {
        LinkedList<Runnable>()
    }

    private var isResumed = false

    override fun create(context: Context) {
        super.create(context)
        (main as? MainActivity)?.lifecycle?.addObserver(this)
    }

    fun addRunnable(run: Runnable) {
        if (isResumed) {
            run.run()
        } else {
            runs.add(run)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Set before draining so that a runnable added during the drain runs inline instead of
        // changing the list under the iterator.
        isResumed = true
        val tempRuns = runs.iterator()
        while (tempRuns.hasNext()) {
            val run = tempRuns.next()
            tempRuns.remove()
            run.run()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isResumed = false
    }
}
