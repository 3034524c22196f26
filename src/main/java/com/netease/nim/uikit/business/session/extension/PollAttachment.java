/*
 * Wraps a vote message: a PollDescBean parsed from the nested "voteInfo" object, plus a "cached"
 * string. parseData reads both, and packData writes them back under the same keys. The constructor
 * tags it with CustomAttachmentType.POLL.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 投票
 */

public class PollAttachment extends CustomAttachment {

    private static final String KEY_voteInfo = "voteInfo";
    private static final String KEY_cached = "cached";

    private PollDescBean voteInfo;
    private String cached;

    public PollAttachment() {
        super(CustomAttachmentType.POLL);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing voteInfo key leaves voteInfo null, so callers need to check it before reading
        // from it.
        this.voteInfo = data.getObject(KEY_voteInfo, PollDescBean.class);
        this.cached = data.getString(KEY_cached);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_voteInfo, voteInfo);
        data.put(KEY_cached, cached);
        return data;
    }

    public PollDescBean getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(PollDescBean voteInfo) {
        this.voteInfo = voteInfo;
    }

    public String getCached() {
        return cached;
    }

    public void setCached(String cached) {
        this.cached = cached;
    }
}
