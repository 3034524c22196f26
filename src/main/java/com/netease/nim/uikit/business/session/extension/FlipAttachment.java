/*
 * Carries a game picture and a slogan for the code FLIP (52), which CustomAttachParser.parse maps
 * to this class. parseData and packData move both strings between a data object and the instance
 * using the gamePic and gameSlogan keys.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class FlipAttachment extends CustomAttachment {

    /**
     * These are the same key strings that Game2Attachment and GameAttachment use, so all three
     * data objects share these two fields.
     */
    private static final String key_game_pic = "gamePic";
    private static final String key_game_slogan = "gameSlogan";

    private String gamePic;
    private String gameSlogan;

    public FlipAttachment() {
        super(CustomAttachmentType.FLIP);
    }

    @Override
    protected void parseData(JSONObject data) {
        gamePic =data.getString(key_game_pic);
        gameSlogan = data.getString(key_game_slogan);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(key_game_pic, gamePic);
        data.put(key_game_slogan, gameSlogan);
        return data;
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
