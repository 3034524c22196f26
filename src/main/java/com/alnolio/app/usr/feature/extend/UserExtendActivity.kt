/*
 * Shows and edits a user's extended profile. On creation it subscribes to user info updates, which
 * fill the avatar, level image, nickname and profile fields, and it requests the IP region for the
 * current chat account. Tapping a field opens a picker; skin type, skin colour and hair type first
 * fetch their option lists from the server. Each confirmed choice is written into a request built
 * from the cached extend, sent to the server, and stored back in the local user cache only after
 * the server reports success.
 */
package com.alnolio.app.usr.feature.extend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.melrovan.commonlib.R
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.data.usr.ReqUserExtend
import com.melrovan.commonlib.data.usr.UserExtend
import com.melrovan.commonlib.data.usr.UserMineInfo
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.widget.CenterExplainDialog
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.databinding.ActivityStudentExtendBinding
import com.alnolio.app.usr.model.net.usrNetApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.melrovan.commonlib.router.usr.UserPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = UserPath.activity_extend)
class UserExtendActivity : FragmentActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the views exist
     * before listeners and observers use them.
     */
    private val binding by lazy { ActivityStudentExtendBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Listeners and the observer are attached before any request returns, so later results
        // find bound views and an active subscription.
        initClickListener()
        observerUsrInfo()
        getIp()

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    private fun getIp() {
        launchRequest({
            usrNetApi().getIPArea(mapOf("accountId" to chatService.accountId))
        }) {
            onSuccess {
                // A null response or a missing province shows the fallback text instead of an
                // empty label.
                binding.tvIp.text = "IP属地: ${it?.province ?: "未知"}"
            }
        }
    }

    private fun initClickListener() {
        binding.tvIp.setViewClick {
            showIPTip()
        }
        binding.tvGender.setViewClick {
            selectGender()
        }
        binding.tvBirthday.setViewClick {
            showBirthDayPop()
        }
        binding.tvSkinType.setViewClick {
            querySkinType()
        }
        binding.tvHairType.setViewClick {
            queryHairType()
        }
        binding.tvSkinColor.setViewClick {
            querySkinColor()
        }
        binding.ivBack.setViewClick {
            finish()
        }
    }

    // Ignores clicks that come within 800 ms of the last accepted one
    private fun View.setViewClick(action: () -> Unit) {
        setOnClickListener { view ->
            val now = System.currentTimeMillis()
            // The tag holds the last accepted click time for this view alone, so each view
            // throttles separately. The first click finds no Long and always passes. With clicks
            // at 1000, 1700 and 1900 ms, the second is ignored and not recorded. The third is
            // compared with 1000, and 900 > 800, so it is accepted.
            val last = view.getTag(R.id.key_single_click)
            if (last is Long && now - last <= 800L) {
                return@setOnClickListener
            }
            view.setTag(R.id.key_single_click, now)
            action()
        }
    }

    private fun showIPTip() {
        XPopup.Builder(this@UserExtendActivity)
            .asCustom(
                CenterExplainDialog(
                    this@UserExtendActivity,
                    "IP属地说明",
                    "为维护网络安全，保障良好生态和社区的真实性，根据网络运营商数据，展示用户IP属地信息。"
                )
            )
            .show()
    }

    private fun selectGender() {
        // The current gender's display text preselects an option. When nothing is cached, a
        // default UserExtend supplies it.
        val gender = (userApi.extend() ?: UserExtend()).tGender()
        ExtendOptionPop.show(this, listOf("男","女"), gender){select->
            val updateBody = (userApi.extend() ?: UserExtend()).obtainUserExtend().apply {
                // The first option maps to 1. Any other choice maps to 2.
                imGender = if(select=="男") 1 else 2
            }
            updateUserExtend(updateBody)
        }
    }

    private fun querySkinType() {
        launchRequest({
            usrNetApi().getExtendOption("SKIN_TYPE")
        }) {
            onSuccess {
                LogUtils.i(it)
                // The popup opens only for a non-null, non-empty option list. Otherwise the tap
                // shows nothing.
                it?.skinType?.takeIf { !it.isNullOrEmpty() }?.let {
                    val old = (userApi.extend() ?: UserExtend()).skinType
                    ExtendOptionPop.show(this@UserExtendActivity, it!!, old) { select ->
                        val upateBody = (userApi.extend() ?: UserExtend()).obtainUserExtend().apply {
                            skinType = select
                        }
                        updateUserExtend(upateBody)
                    }
                }
            }
        }
    }

    private fun querySkinColor() {
        launchRequest({
            usrNetApi().getExtendOption("SKIN_COLOUR")
        }) {
            onSuccess {
                LogUtils.i(it)
                it?.skinColor?.takeIf { !it.isNullOrEmpty() }?.let {
                    val old = (userApi.extend() ?: UserExtend()).skinColour
                    ExtendOptionPop.show(this@UserExtendActivity, it!!, old) { select ->
                        select.toast()
                        val upateBody = (userApi.extend() ?: UserExtend()).obtainUserExtend().apply {
                            skinColour = select
                        }
                        updateUserExtend(upateBody)
                    }
                }
            }
        }
    }

    private fun queryHairType() {
        launchRequest({
            // Only the hair type options are fetched from the apiHostWeb host. The other requests
            // use the default host.
            usrNetApi(apiHostWeb).getExtendOption("HAIR_TYPE")
        }) {
            onSuccess {
                LogUtils.i(it)
                it?.hairType?.takeIf { !it.isNullOrEmpty() }?.let {
                    val old = (userApi.extend() ?: UserExtend()).hairType
                    ExtendOptionPop.show(this@UserExtendActivity, it!!, old) { select ->
                        val upateBody = (userApi.extend() ?: UserExtend()).obtainUserExtend().apply {
                            hairType = select
                        }
                        updateUserExtend(upateBody)
                    }
                }
            }
        }
    }



    private fun updateUserExtend(extend: ReqUserExtend) {
        launchRequest({
            usrNetApi().updateUsrExtend(extend)
        }) {
            onSuccess {
                "修改成功".toast()
                // The local cache receives the same request only on success. No failure branch is
                // given, so a failed update leaves the cache and labels unchanged.
                userApi.updateUsrExtend(extend)
            }
        }
    }

    private fun observerUsrInfo() {
        userApi.observeUpdate(this) {
            bindUserExtend(it)
        }
    }

    private fun bindUserExtend(it: UserMineInfo) {
        // The default avatar serves both as placeholder and as error image, so a null or failing
        // URL still shows an image.
        Glide.with(this).load(it.logoUrl)
            .placeholder(com.alnolio.app.usr.R.drawable.ic_avatar_default)
            .error(com.alnolio.app.usr.R.drawable.ic_avatar_default).circleCrop()
            .into(binding.ivStudentAvatar)
        Glide.with(this).load(it.gradeBackgroundUrl).into(binding.ivLevel)
        binding.tvNickName.text = it.shopName
        val extend = it.getExtend()
        binding.tvCreateTime.text = extend.registerTime
        binding.tvGender.text = extend.tGender()
        binding.tvBirthday.text = extend.tBirthday()
        binding.tvSkinType.text = extend.tSkinType()
        binding.tvSkinColor.text = extend.tSkinColor()
        binding.tvHairType.text = extend.tHairType()
    }

    private fun showBirthDayPop() {
        val popup = TimePickerPopup(this)
        // A fixed locale keeps the yyyy-MM-dd text independent of the device language, for both
        // parsing and formatting.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        // Only the date fields are set, so the time of day stays the current one. The picker range
        // runs from 1 January 1970 up to now.
        val minDate = Calendar.getInstance().apply {
            set(1970, Calendar.JANUARY, 1)
        }

        val maxDate = Calendar.getInstance().apply {
            time = Date()
        }

        val birthdayDate = Calendar.getInstance().apply {
            // A stored birthday is parsed with the yyyy-MM-dd pattern to preselect it. An empty or
            // absent value falls back to today.
            var birstStr = (userApi.extend() ?: UserExtend()).birthday ?: ""
            time = if (birstStr.isNotEmpty()) {
                sdf.parse(birstStr) ?: maxDate.time
            } else {
                maxDate.time
            }
        }

        popup.setMode(TimePickerPopup.Mode.YMD)
            .setDefaultDate(birthdayDate)
            .setDateRange(minDate, maxDate)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    val updateUsrExtend = (userApi.extend() ?: UserExtend()).obtainUserExtend().apply {
                        // The confirmed date is formatted back to the same pattern, so picking 5
                        // March 1990 sends "1990-03-05". A null date falls back to today.
                        birthday = sdf.format(date ?: Date())
                    }
                    updateUserExtend(updateUsrExtend)
                }

                override fun onTimeChanged(date: Date?) {

                }

                override fun onCancel() {

                }
            })

        XPopup.Builder(this).asCustom(popup).show()
    }
}
