/*
 * Answers the app's user queries from three process-wide holders: the login result in
 * UsrConfig.loginInfo, the profile in UsrConfig.mineInfo and the token in NetworkConfig. When no
 * profile is loaded, the getters fall back to empty strings, 0 or false. queryUsrMineInfo and
 * queryUsrMineInfoNow refresh the profile from the network. Each profile change, including
 * updateUsrExtend, goes through updateMine, which stores it, copies it into the application's user
 * holder and notifies the observers registered through observeUpdate.
 */
package com.alnolio.app.usr.router.api

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alnolio.app.MzdkApplication
import com.alnolio.app.http.BaseJSONObject
import com.google.gson.Gson
import com.melrovan.commonlib.data.usr.ReqUserExtend
import com.melrovan.commonlib.data.usr.UserExtend
import com.melrovan.commonlib.data.usr.UserMineInfo
import com.melrovan.commonlib.router.usr.UserPath
import com.melrovan.commonlib.router.usr.service.IUserConfigService
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.data.IMConfig
import com.alnolio.app.usr.model.data.NetworkConfig
import com.alnolio.app.usr.model.data.UsrConfig
import com.alnolio.app.usr.model.net.usrNetApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 用户模块对外的用户服务(userApi)
 *
 * Login data comes from UsrConfig.loginInfo (written by UsrConfigController on login), the profile
 * from UsrConfig.mineInfo (written by queryUsrMineInfo), the token from NetworkConfig.
 */
@Route(path = UserPath.api_usrProvider)
class UsrConfigService : IUserConfigService {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later queryUsrMineInfo
     * calls still run on the main dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 用户信息变化时通知观察者 */
    private val mineInfoUpdate = MutableLiveData<UserMineInfo>()

    override fun init(context: Context?) {
    }

    /**
     * Read anew on each access, so every getter sees the latest profile stored by updateMine.
     */
    private val mine: UserMineInfo? get() = UsrConfig.mineInfo

    /**
     * Prefers the login result's id when it is non-empty, then the profile's id, and otherwise
     * returns "".
     */
    override fun usrId(): String =
        UsrConfig.loginInfo?.userId?.takeIf { it.isNotEmpty() } ?: mine?.userId ?: ""

    override fun usrName(): String = mine?.shopName ?: ""

    override fun token(): String = NetworkConfig.HTTP_TOKEN ?: ""

    override fun inviteCode(): String = mine?.invitationCode ?: ""

    override fun inviteLink(): String = mine?.userInvitationShareUrl ?: ""

    override fun avatar(): String = mine?.logoUrl ?: ""

    /**
     * Uses the opposite order from usrId: the profile's userNum first, then the login result's.
     */
    override fun scoreId(): String = mine?.userNum ?: UsrConfig.loginInfo?.userNum ?: ""

    @Deprecated("不建议直接用，而是详细的请求usrInfo中某一个属性")
    override fun tempUsr(): UserMineInfo = mine ?: UserMineInfo()

    override fun observeUpdate(owner: LifecycleOwner, observer: Observer<UserMineInfo>) {
        mineInfoUpdate.observe(owner, observer)
    }

    /**
     * Only the observer is removed; owner is not used.
     */
    override fun removeUpdateObserve(owner: LifecycleOwner?, observer: Observer<UserMineInfo>) {
        mineInfoUpdate.removeObserver(observer)
    }

    override fun userGrouthValue(): Int = mine?.userIntegralAccumulate ?: 0

    override fun isRegister(): Boolean = UsrConfig.isRegister

    override fun invitationCodeBindingIntegral(): Int = mine?.invitationCodeBindingIntegral ?: 0

    /** 登录手机号(userName) */
    override fun phone(): String = mine?.userName ?: ""

    /**
     * Masks the middle four characters, so "12345678901" becomes "123****8901". A number shorter
     * than 11 characters is returned unchanged.
     */
    override fun phoneEncode(): String {
        val phone = phone()
        if (phone.length < 11) return phone
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }

    override fun isBindInviteCode(): Boolean = !mine?.bindingInvitationCode.isNullOrEmpty()

    /** 是否设置过支付密码 */
    override fun isSetPwd(): Boolean = mine?.isSetPayPassword == 1

    override fun hasLoginPwd(): Boolean = mine?.iLoginPassword == true

    /**
     * Counts as logged in whenever a non-empty token is held, even if the profile is still
     * missing.
     */
    override fun isLogin(): Boolean = token().isNotEmpty()

    override fun isMyBirthDay(): Boolean = mine?.isMyBirthDay() == true

    /**
     * Fire-and-forget version: any failure, including a network error, is printed and dropped.
     */
    override fun queryUsrMineInfo() {
        scope.launch {
            try {
                queryUsrMineInfoNow()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Lets whatever the request throws reach the caller, so callers must catch it. An unsuccessful
     * answer or a null repData leaves the stored profile as it was.
     */
    override suspend fun queryUsrMineInfoNow() {
        val result = usrNetApi().queryUsrInfo()
        val info = result.repData
        if (result.isSuccess() && info != null) {
            updateMine(info)
        }
    }

    private fun updateMine(info: UserMineInfo) {
        UsrConfig.mineInfo = info
        // the older screens (club member centre) read the same profile from the application's user holder
        MzdkApplication.getInstance().usr.fillData(BaseJSONObject(Gson().toJson(info)))
        // postValue can be called from any thread. LiveData delivers on the main thread, and if
        // several values are posted before delivery, observers receive only the last one.
        mineInfoUpdate.postValue(info)
    }

    override fun logout() {
        UsrLogin.logout()
    }

    override fun extend(): UserExtend = mine?.getExtend() ?: UserExtend()

    override fun hasAuthorityVerificationOfAluRecycle(): Boolean =
        mine?.getAuthorityVerification() == true

    override fun updateUsrExtend(update: ReqUserExtend) {
        // Without a loaded profile the update is dropped. Otherwise the five fields replace those
        // in the current extend (or in a new UserExtend), and every other field is kept.
        val info = mine ?: return
        val extend = (info.userExtend ?: UserExtend()).copy(
            birthday = update.birthday,
            hairType = update.hairType,
            skinColour = update.skinColour,
            skinType = update.skinType,
            imGender = update.imGender
        )
        updateMine(info.copy(userExtend = extend))
    }

    override fun recommendIMGroups(): List<Parcelable> = IMConfig.recommendGroupsForRegister.toList()

    /** 本机的 IPv4 地址 */
    override suspend fun getIp(): String? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and returns the first IPv4 address that is not loopback, on an
        // interface that is up and not loopback. Returns null when there is none or the lookup
        // throws.
        try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress
        } catch (e: Exception) {
            null
        }
    }
}
