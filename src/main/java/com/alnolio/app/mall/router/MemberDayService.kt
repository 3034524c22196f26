/*
 * Answers member-day and Christmas-activity checks for other modules through an ARouter service.
 * Each suspend call goes straight to memberDayApi, and its BaseResult comes back unchanged, so
 * errors and threading follow that API.
 */
package com.alnolio.app.mall.router

import android.content.Context
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.commonlib.router.mall.IMemberDayService
import com.melrovan.data.model.CheckMemberDayResult
import com.alnolio.app.mall.data.api.memberDayApi
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = MallPath.memberDayService)
class MemberDayService : IMemberDayService {

    override suspend fun checkIsMemberDay(): BaseResult<CheckMemberDayResult> {
        return memberDayApi.checkMemberDay()
    }

    override suspend fun checkChristmasActive(): BaseResult<String?> {
        return memberDayApi.checkChristmasOpen()
    }

    override fun init(context: Context) {

    }
}
