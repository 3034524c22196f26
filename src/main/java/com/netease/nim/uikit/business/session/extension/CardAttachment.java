/*
 * Serializes a user's business card into a custom message and back. parseData copies six string
 * values out of the data object, and packData writes the same six under the same keys, so packing
 * and parsing again keeps every field. The base class supplies the CARD type and wraps the packed
 * object in toJson. Senders fill the card through the setters before sending, and views read it
 * through the getters.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Business card: account, name, avatar, company, position and signature of a user. Each field uses the JSON key of its name.
 */
public class CardAttachment extends CustomAttachment {

    private String account;
    private String name;
    private String avatar;
    private String company;
    private String position;
    private String desc;

    public CardAttachment() {
        super(CustomAttachmentType.CARD);
    }

    @Override
    protected void parseData(JSONObject data) {
        // CustomAttachment.fromJson calls this only with a non-null object. A missing key leaves
        // its field null, and a non-string value is stored as its string form.
        account = data.getString("account");
        name = data.getString("name");
        avatar = data.getString("avatar");
        company = data.getString("company");
        position = data.getString("position");
        desc = data.getString("desc");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("account", account);
        data.put("name", name);
        data.put("avatar", avatar);
        data.put("company", company);
        data.put("position", position);
        data.put("desc", desc);
        return data;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
