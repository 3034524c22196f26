/*
 * Opens the goods picker screen through ARouter's "/app/ChooseGoodsListActivity" route when this
 * session action is clicked, passing the current team's groupId as an extra.
 */
package com.netease.nim.uikit.business.session.actions

import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper

/**
 * 选择商品
 */
class GoodsAction(iconResId: Int, nameId: Int) : BaseAction(iconResId, nameId) {
    override fun onClick() {
        ARouter.getInstance().build("/app/ChooseGoodsListActivity")
            .withString("groupId", TeamInfoHelper.getInstance().getGroupId()).navigation()
    }
}
