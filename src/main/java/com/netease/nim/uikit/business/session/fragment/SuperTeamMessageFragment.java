package com.netease.nim.uikit.business.session.fragment;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeam;

/**
 * Message fragment of a super team chat: messages are sent only while I am in the team.
 */
public class SuperTeamMessageFragment extends MessageFragment {

    private SuperTeam team;

    public void setTeam(SuperTeam team) {
        this.team = team;
    }

    @Override
    protected boolean isAllowSendMessage(IMMessage message) {
        if (team == null || !team.isMyTeam()) {
            ToastHelper.showToast(getActivity(), R.string.team_send_message_not_allow);
            return false;
        }
        return super.isAllowSendMessage(message);
    }
}
