/*
 * Carries an activity package id, a game picture and a slogan for the code GAME (48), which
 * CustomAttachParser.parse maps to this class. parseData and packData move the three strings under
 * matching keys.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

//猜拳 组件
public class GameAttachment extends CustomAttachment {

    /**
     * These keys are public, unlike the Game2 and Flip keys, so other code can read or write the
     * same fields of a data object by name. The gamePic and gameSlogan values match theirs.
     */
    public static final String KEY_ACTIVITY_PACKAGE_ID = "activityPackageId";
    public static final String KEY_GAME_PIC = "gamePic";
    public static final String KEY_GAME_SLOGAN = "gameSlogan";

    private String activityPackageId;
    private String gamePic;
    private String gameSlogan;

    public GameAttachment() {
        super(CustomAttachmentType.GAME);
    }

    @Override
    protected void parseData(JSONObject data) {
        activityPackageId =data.getString(KEY_ACTIVITY_PACKAGE_ID);
        gamePic = data.getString(KEY_GAME_PIC);
        gameSlogan = data.getString(KEY_GAME_SLOGAN);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ACTIVITY_PACKAGE_ID, activityPackageId);
        data.put(KEY_GAME_PIC, gamePic);
        data.put(KEY_GAME_SLOGAN, gameSlogan);
        return data;
    }

    public String getActivityPackageId() {
        return activityPackageId;
    }

    public void setActivityPackageId(String activityPackageId) {
        this.activityPackageId = activityPackageId;
    }

    public String getGamePic() {
        return gamePic;
    }

    public void setGamePic(String gamePic) {
        this.gamePic = gamePic;
    }

    public String getGameSlogan() {
        return gameSlogan;
    }

    public void setGameSlogan(String gameSlogan) {
        this.gameSlogan = gameSlogan;
    }
}
