/*
 * Suspending checks for member-day and Christmas activity state. Each result is wrapped in a
 * BaseResult, and the checks must be called from a coroutine.
 */
package com.melrovan.commonlib.router.mall

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.CheckMemberDayResult

interface IMemberDayService : IProvider {
    suspend fun checkIsMemberDay(): BaseResult<CheckMemberDayResult>
    suspend fun checkChristmasActive(): BaseResult<String?>
}
