package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a chat screen offers: background, extra plus-panel actions, title-bar buttons, stickers,
 * and hooks on sending.
 */
public class SessionCustomization implements Serializable {

    /** Background picture (uri text) of the message list; null for none. */
    public String backgroundUri;

    /** Background colour of the message list; 0 for none. */
    public int backgroundColor;

    /** Whether the emoji panel offers the sticker catalogs. */
    public boolean withSticker;

    /** Actions added to the plus panel. */
    public ArrayList<BaseAction> actions;

    /** Buttons added to the title bar. */
    public ArrayList<OptionsButton> buttons;

    public abstract static class OptionsButton implements Serializable {

        public int iconId;

        public abstract void onClick(Activity context, View view, String sessionId);
    }

    /** Called by the chat screen with results it did not handle. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** Last check before a message is sent; false drops it. */
    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    /** Tap on the team announcement banner; type is "team" or "superTeam". */
    public void onAnnounceClick(Activity activity, String announcement, String sessionId, String type) {
    }

    /** Attachment of a sticker picked from the emoji panel. */
    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }

    /** Text shown for a message where a digest is needed (reply quotes); null for the default. */
    public String getMessageDigest(IMMessage message) {
        return null;
    }
}
