package com.melrovan.commonlib.ext

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes with the three callbacks: onError gets the failure, onComplete runs when the
 * stream has completed, onNext gets each value.
 */
fun <T> Observable<T>.subscribeNext(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

@JvmName("subscribeNextOf")
fun <T> subscribeNext(
    observable: Observable<T>,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = observable.subscribeNext(onError, onComplete, onNext)
