/*
 * Carries the data for a JieLong message: one JieLongDescBean header and a list of
 * JieLongContentBean entries. parseData converts both from nested JSON, and packData puts them
 * back as objects under the same two keys. The constructor tags it with
 * CustomAttachmentType.JIE_LONG.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 接龙
 */

public class JieLongAttachment extends CustomAttachment {

    private final static String key_groupPickDragon = "groupPickDragon";
    private final static String key_groupPickDragonSubList = "groupPickDragonSubList";

    private JieLongDescBean groupPickDragon;
    private List<JieLongContentBean> groupPickDragonSubList ;


    public JieLongAttachment() {
        super(CustomAttachmentType.JIE_LONG);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getObject maps the nested object onto JieLongDescBean. A missing key gives null.
        groupPickDragon = data.getObject(key_groupPickDragon, JieLongDescBean.class);
        JSONArray subList = data.getJSONArray(key_groupPickDragonSubList);
        // getJSONArray returns null for a missing key, and the check keeps toJavaList from being
        // called on null. In that case the list is null, not empty, so readers must test for it.
        groupPickDragonSubList = subList == null ? null : subList.toJavaList(JieLongContentBean.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // The bean and the list are stored as Java objects. They become JSON only when the whole
        // object is serialized.
        data.put(key_groupPickDragon, groupPickDragon);
        data.put(key_groupPickDragonSubList, groupPickDragonSubList);
        return data;
    }

    public JieLongDescBean getGroupPickDragon() {
        return groupPickDragon;
    }

    public void setGroupPickDragon(JieLongDescBean groupPickDragon) {
        this.groupPickDragon = groupPickDragon;
    }

    public List<JieLongContentBean> getGroupPickDragonSubList() {
        return groupPickDragonSubList;
    }

    public void setGroupPickDragonSubList(List<JieLongContentBean> groupPickDragonSubList) {
        this.groupPickDragonSubList = groupPickDragonSubList;
    }
}
