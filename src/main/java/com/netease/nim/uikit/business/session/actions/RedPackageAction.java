/*
 * Opens the send-envelope page. It first reads the group's member count, and whether the user can
 * manage the group, from the hosting team chat activity. Both values go to the page as "groupNums"
 * and "isManager".
 */
package com.netease.nim.uikit.business.session.actions;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

public class RedPackageAction extends BaseAction {

    /**
     * Kept between taps. If the host is neither team activity, the page gets 2 and false on the
     * first tap, or whatever an earlier tap stored.
     */
    private int numbers = 2;
    private String account;
    private String senderId = "";
    private String senderName = "";
    private boolean isManager = false;

    public RedPackageAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        // Only TeamMessageActivity and SuperTeamMessageActivity supply real values, and at most
        // one branch runs.
        if (getContainer().activity instanceof TeamMessageActivity) {
            numbers = ((TeamMessageActivity)getContainer().activity).getTeamNumberCount();
            isManager = ((TeamMessageActivity)getContainer().activity).canOption();
        } else if (getContainer().activity instanceof SuperTeamMessageActivity) {
            numbers = ((SuperTeamMessageActivity)getContainer().activity).getTeamNumberCount();
            isManager = ((SuperTeamMessageActivity)getContainer().activity).canOption();
        }
        Log.e("wuuuuuuuuuuuuuu","account = "+getAccount());
        ARouter.getInstance().build("/app/send_envelope")
                .withInt("groupNums", numbers)
                .withBoolean("isManager", isManager)
                .navigation();
    }
}
