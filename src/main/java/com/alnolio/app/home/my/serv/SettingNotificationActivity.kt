/*
 * Shows and edits a user's notification settings: one switch for the system notification
 * permission and three server-held switches for IM, orders and store subscriptions. On start it
 * fetches the server state and sets each switch's selected state from it. Tapping one of the three
 * sends a full request with only that switch inverted and the others as currently shown, then
 * refetches so the switches reflect what the server stored. The system switch only opens the
 * platform settings page and is re-read on every resume.
 */
package com.alnolio.app.home.my.serv

import android.view.View

import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.CheckNotifyPermissionUtils
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.bean.NotificationUpdateRequestBean
import com.alnolio.app.databinding.ActivitySettingNotificationBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.util.switchImNotification
import com.alnolio.app.util.Utils

class SettingNotificationActivity : BaseVBActivity<ActivitySettingNotificationBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_notification
    }

    override fun initView() {
        initClick()
        fetchNotifiStatue(false)
    }

    // Ignores clicks that follow the last accepted click within intervalTime milliseconds.
    private fun View.debounce(
        key: Int = com.melrovan.commonlib.R.id.key_single_click,
        intervalTime: Long = 800L,
        action: (View) -> Unit
    ) {
        setOnClickListener { view ->
            val tag = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            // The tag holds the time of the last accepted click; a missing or non-Long tag always
            // passes. Example: accepted clicks at 1000 ms, a tap at 1700 is dropped (700 ≤ 800)
            // and a tap at 1900 passes (900), since dropped taps don't move the stored time.
            if (tag is Long && currentTimeMillis - tag <= intervalTime) {
                return@setOnClickListener
            }
            view.setTag(key, currentTimeMillis)
            action(this)
        }
    }

    private fun initClick() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.acceptPushSystem.setOnClickListener {
            CheckNotifyPermissionUtils.tryJumpNotifyPage(this)
        }

        // The inverted value comes from isSelected, which only changes after the refetch succeeds,
        // so the switch flips only once the server has confirmed the update.
        mBinding.acceptPushIm.debounce {
            updateNotifiStatue(
                NotificationUpdateRequestBean(
                    userId = UserManager.getUserId() ?: "",
                    systemSwitch = CheckNotifyPermissionUtils.checkNotifyPermission(this),
                    imSwitch = !mBinding.acceptPushIm.isSelected,
                    systemOrderSwitch =mBinding.acceptPushOrder.isSelected,
                    subscribeSwitch = mBinding.acceptPushConvenienceStore.isSelected
                )
            )
        }
        mBinding.acceptPushOrder.debounce {
            updateNotifiStatue(
                NotificationUpdateRequestBean(
                    userId = UserManager.getUserId() ?: "",
                    systemSwitch = CheckNotifyPermissionUtils.checkNotifyPermission(this),
                    imSwitch = mBinding.acceptPushIm.isSelected,
                    systemOrderSwitch =  !mBinding.acceptPushOrder.isSelected,
                    subscribeSwitch = mBinding.acceptPushConvenienceStore.isSelected
                )
            )

        }

        mBinding.acceptPushConvenienceStore.debounce {
            updateNotifiStatue(
                NotificationUpdateRequestBean(
                    userId = UserManager.getUserId() ?: "",
                    systemSwitch = CheckNotifyPermissionUtils.checkNotifyPermission(this),
                    imSwitch = mBinding.acceptPushIm.isSelected,
                    systemOrderSwitch =  mBinding.acceptPushOrder.isSelected,
                    subscribeSwitch = !mBinding.acceptPushConvenienceStore.isSelected
                )
            )
        }

    }

    /**
     * update only decides whether a success toast is shown on completion; the initial load passes
     * false so nothing is shown on entry.
     */
    private fun fetchNotifiStatue(update: Boolean) {
        NalaApi.fetchNotifiStatues(UserManager.getUserId() ?: "")
            .dispatchDefault()
            .subscribeNext({
                hideLoading()
                // On error the switches keep their previous selected states.
                Utils.showToast(it.message)
                it.printStackTrace()
            }, {
                hideLoading()
                if (update) {
                    toast("更新成功")
                }
            }) { it ->
                mBinding.acceptPushOrder.isSelected = it.systemOrderSwitch
                mBinding.acceptPushIm.isSelected = it.imSwitch
                mBinding.acceptPushConvenienceStore.isSelected = it.subscribeSwitch
                // The IM switch is stored locally under a key built from the user id, then applied
                // to IM notifications, so both follow the server value after every fetch.
                MMKVHelper.getInstance().encode(UserManager.getUserId().plus("_notificaton_im_switch"), it.imSwitch)
                switchImNotification(it.imSwitch)
            }
    }

    fun updateNotifiStatue(requestBean: NotificationUpdateRequestBean) {
        showLoading()
        // Success triggers a fresh fetch instead of trusting the request, so the switches show the
        // server's stored values.
        NalaApi.updateNotifiStatue(requestBean).dispatchTotal()
            .subscribeNext({
                hideLoading()
                Utils.showToast(it.message)
                it.printStackTrace()
            }, onNext = {
                fetchNotifiStatue(true)
            })
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume because the settings page opened by the system switch can change
        // the permission outside this screen.
        mBinding.acceptPushSystem.isSelected =
            CheckNotifyPermissionUtils.checkNotifyPermission(this)
    }
}
