/*
 * Opens "/app/BuyInGroupExhibitionActivity" with type "group_raffle" and the current group id. The
 * icon and title are fixed in the no-argument constructor.
 */
package com.netease.nim.uikit.business.session.actions;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper;

/**
 * 打开群抽奖页面
 */
public class GroupRaffleAction extends BaseAction {

    public GroupRaffleAction() {
        super(R.mipmap.ic_group_raffle, R.string.input_group_raffle);
    }

    @Override
    public void onClick() {

        // The group id is read from TeamInfoHelper on every tap, not cached.
        ARouter.getInstance().build("/app/BuyInGroupExhibitionActivity")
                .withString("groupId", TeamInfoHelper.getInstance().getGroupId())
                .withString("type", "group_raffle")
                .navigation();

    }
}
