/*
 * Moves RxJava work to the io scheduler and delivers results on the Android main thread. The
 * Observable<BaseResult> variants also unwrap the API envelope, emitting the model or totalRecord
 * on success and an ApiException built from the code, message and errorModel on failure. On
 * failure with a stored token, three specific codes call toLoginDefault before the error is
 * emitted. The Single, Flowable and Completable variants only switch threads.
 */
package com.melrovan.commonlib.ext

import com.google.gson.Gson
import com.melrovan.commonlib.http.exception.ApiException
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.commonlib.router.usr.toLoginDefault
import com.melrovan.utils.LogUtils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 将 Api 的回调数据转换成普通的响应数据，失败时转为 ApiException，
 * 已登录且错误码表示登录失效时跳转登录页
 */
fun <T> Observable<BaseResult<T>>.dispatchDefault(): Observable<T> {
    return subscribeOn(Schedulers.io())
        .flatMap {
            if (it.success) {
                // A successful result with a null model throws inside flatMap, so it reaches the
                // subscriber as an onError rather than as an ApiException.
                Observable.just(it.model!!)
            } else {
                LogUtils.e("Nala Api error :" + Gson().toJson(it))
                // The redirect only fires when getToken() returns a non-empty value, so logged-out
                // users just get the ApiException.
                if (!getToken().isNullOrEmpty()) {
                    if (it.code.toInt() == 100210
                        || it.code.toInt() == 100205
                        || it.code.toInt() == 3054
                    ) {
                        toLoginDefault()
                    }
                }
                Observable.error(ApiException(it.code.toInt(), it.message, it.errorModel))
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
}


/**
 * 只取接口返回的总记录数
 */
fun <T> Observable<BaseResult<T>>.dispatchTotal(): Observable<Int> {
    // Same flow as dispatchDefault, but it emits totalRecord, ignores the model and does not log
    // the failed result.
    return subscribeOn(Schedulers.io())
        .flatMap {
            if (it.success) {
                Observable.just(it.totalRecord)
            } else {
                if (!getToken().isNullOrEmpty()) {
                    if (it.code.toInt() == 100210
                        || it.code.toInt() == 100205
                        || it.code.toInt() == 3054
                    ) {
                        toLoginDefault()
                    }
                }
                Observable.error(ApiException(it.code.toInt(), it.message, it.errorModel))
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * No envelope handling here: values and errors pass through unchanged, with only the threads
 * switched.
 */
fun <T> Single<T>.dispatchDefault(): Single<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}


fun <T> Flowable<T>.dispatchDefault(): Flowable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun Completable.dispatchDefault(): Completable {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
