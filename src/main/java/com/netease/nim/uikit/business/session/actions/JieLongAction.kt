/*
 * Opens the chain-up (接龙) screen through ARouter's "/app/JieLongActivity" route on click, passing
 * the current team's groupId as an extra.
 */
package com.netease.nim.uikit.business.session.actions

import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper

/**
 * 接龙
 */
class JieLongAction(iconResId: Int, nameId: Int) : BaseAction(iconResId, nameId) {
    override fun onClick() {
        ARouter.getInstance().build("/app/JieLongActivity")
            .withString("groupId", TeamInfoHelper.getInstance().getGroupId()).navigation()
    }
}
