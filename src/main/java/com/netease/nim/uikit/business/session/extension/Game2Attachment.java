/*
 * Carries a game picture, a slogan and a game type for the code GAME2 (50), which
 * CustomAttachParser.parse maps to this class. It uses the same gamePic and gameSlogan keys as
 * FlipAttachment and GameAttachment and adds gameType. parseData and packData copy the three
 * strings in and out under matching keys.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

//猜拳 组件
public class Game2Attachment extends CustomAttachment {

    private static final String KEY_GAME_PIC = "gamePic";
    private static final String KEY_GAME_SLOGAN = "gameSlogan";
    private static final String KEY_GAME_TYPE = "gameType";

    private String gamePic;
    private String gameSlogan;
    /**
     * A plain string; no game is chosen or checked from it inside this class.
     */
    private String gameType;

    public Game2Attachment() {
        super(CustomAttachmentType.GAME2);
    }

    @Override
    protected void parseData(JSONObject data) {
        gamePic =data.getString(KEY_GAME_PIC);
        gameSlogan = data.getString(KEY_GAME_SLOGAN);
        gameType = data.getString(KEY_GAME_TYPE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_GAME_PIC, gamePic);
        data.put(KEY_GAME_SLOGAN, gameSlogan);
        data.put(KEY_GAME_TYPE, gameType);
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

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
