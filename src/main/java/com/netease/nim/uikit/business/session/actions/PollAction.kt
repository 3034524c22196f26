/*
 * Starts a poll by routing through ARouter to "/app/PollActivity" on click, with the current
 * team's groupId passed as the "groupId" extra.
 */
package com.netease.nim.uikit.business.session.actions

import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper

/**
 * 发起投票
 */
class PollAction(iconResId: Int, nameId: Int) : BaseAction(iconResId, nameId) {
    override fun onClick() {
        ARouter.getInstance().build("/app/PollActivity")
            .withString("groupId", TeamInfoHelper.getInstance().getGroupId()).navigation()
    }
}
