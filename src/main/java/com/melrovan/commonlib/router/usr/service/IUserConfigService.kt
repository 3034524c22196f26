/*
 * Declares the user account contract that UserProvider and userApi resolve through the router. It
 * offers plain getters for the current user's fields, update observation tied to a LifecycleOwner,
 * refresh and logout calls, and a few suspend queries.
 */
package com.melrovan.commonlib.router.usr.service

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider
import com.melrovan.commonlib.data.usr.ReqUserExtend
import com.melrovan.commonlib.data.usr.UserExtend
import com.melrovan.commonlib.data.usr.UserMineInfo

interface IUserConfigService : IProvider {

    fun usrId(): String

    fun usrName(): String

    fun token(): String

    fun inviteCode(): String

    fun inviteLink(): String

    fun avatar(): String

    fun scoreId(): String

    @Deprecated("不建议直接用，而是详细的请求usrInfo中某一个属性")
    fun tempUsr(): UserMineInfo

    /**
     * Pair this with removeUpdateObserve using the same observer instance; there the owner may be
     * null.
     */
    fun observeUpdate(owner: LifecycleOwner, observer: Observer<UserMineInfo>)

    fun removeUpdateObserve(owner: LifecycleOwner?, observer: Observer<UserMineInfo>)

    //用户成长值
    fun userGrouthValue(): Int

    //是否注册
    fun isRegister(): Boolean

    ///队员绑定积分
    fun invitationCodeBindingIntegral(): Int

    fun phone(): String

    fun phoneEncode(): String

    //是否已经绑定邀请码
    fun isBindInviteCode(): Boolean

    //是否设置过密码
    fun isSetPwd(): Boolean

    //是否有登陆密码
    fun hasLoginPwd(): Boolean

    //查看是否登录
    fun isLogin(): Boolean

    //是否是我的生日
    fun isMyBirthDay(): Boolean

    //触发更新用户
    fun queryUsrMineInfo()

    //触发更新用户(直接请求接口,非异步请求)
    suspend fun queryUsrMineInfoNow()

    fun logout()

    /**
     * May return null, so callers need a path for a user with no extended data.
     */
    fun extend(): UserExtend?

    //阿勒回收对象
    fun hasAuthorityVerificationOfAluRecycle(): Boolean


    /**
     * Takes a ReqUserExtend request while extend() returns UserExtend, so reading and writing the
     * extended data use different types.
     */
    fun updateUsrExtend(update: ReqUserExtend)


    /**
     * 推荐圈子
     */
    fun recommendIMGroups(): List<Parcelable>

    suspend fun getIp(): String?

}
