/*
 * Opens the buy-in-group page through ARouter when the action is tapped, passing the current group
 * id from TeamInfoHelper as "groupId".
 */
package com.netease.nim.uikit.business.session.actions;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper;

public class BuyInGroupAction extends BaseAction {


    public BuyInGroupAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        //去购买
        ARouter.getInstance().build("/app/buy_in_group").withString("groupId", TeamInfoHelper.getInstance().getGroupId()).navigation();
    }

}
