/*
 * Shows the group sign-in dialog for the current group as an XPopup custom popup on the session's
 * activity.
 */
package com.netease.nim.uikit.business.session.actions;

import com.lxj.xpopup.XPopup;
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper;
import com.netease.nim.uikit.custom.dialog.GroupSignDialog;

/**
 * 会话窗口签到
 */
public class SignAction extends BaseAction {

    public SignAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        // The dialog gets the group id from TeamInfoHelper at tap time.
        GroupSignDialog groupSignDialog = new GroupSignDialog(getActivity(), TeamInfoHelper.getInstance().getGroupId());
        new XPopup.Builder(getActivity()).asCustom(groupSignDialog).show();
    }
}
