/*
 * Team-chat customization that keeps a listener for member-selection results and popup setup,
 * hands it out through getListener, and opens AnnounceActivity when the announcement is tapped,
 * passing the activity, text, session id and type straight through.
 */
package com.alnolio.app.chat.v1.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alnolio.app.msg.activity.AnnounceActivity;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;

/**
 * Customization of team chats: the announcement banner opens the announcement screen; the
 * listener hears about member selections made for the team.
 */
public class SessionTeamCustomization extends SessionCustomization {

    /**
     * Success delivers the chosen account ids as a list, failure carries no detail, and
     * initPopupWindow receives the anchor view, team id and session type.
     */
    public interface SessionTeamCustomListener {
        void onSelectedAccountsResult(ArrayList<String> uids);

        void onSelectedAccountFail();

        void initPopupWindow(Context context, View view, String teamId, SessionTypeEnum sessionType);
    }

    private final transient SessionTeamCustomListener listener;

    public SessionTeamCustomization(SessionTeamCustomListener listener) {
        this.listener = listener;
    }

    public SessionTeamCustomListener getListener() {
        return listener;
    }

    @Override
    public void onAnnounceClick(Activity activity, String announcement, String sessionId, String type) {
        AnnounceActivity.start(activity, announcement, sessionId, type);
    }
}
