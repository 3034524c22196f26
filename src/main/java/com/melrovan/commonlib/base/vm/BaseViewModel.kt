package com.melrovan.commonlib.base.vm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel base of the VM activities and fragments, which add it as a lifecycle observer.
 * viewStatus carries the page state (loading, success, error...) to the screen.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    @JvmField
    val viewStatus = MutableLiveData<ViewStatusEnum>()

    fun getViewStatus(): MutableLiveData<ViewStatusEnum> = viewStatus

    /**
     * Runs block in viewModelScope; a failure thrown inside goes to onError instead of crashing.
     */
    fun launch(
        onError: (Throwable) -> Unit = { handleError(it) },
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /**
     * Default handling of a failed request: the page shows its error state.
     */
    open fun handleError(e: Throwable) {
        e.printStackTrace()
        viewStatus.postValue(ViewStatusEnum.ERROR)
    }
}
