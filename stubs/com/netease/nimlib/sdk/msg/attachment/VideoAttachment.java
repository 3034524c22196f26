// Stand-in for the NetEase NIM SDK: a video attachment (file, duration in ms, frame size).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;

    public VideoAttachment() {
    }

    public VideoAttachment(String attach) {
        super(attach);
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        duration = json.optLong("dur");
        width = json.optInt("w");
        height = json.optInt("h");
    }

    @Override
    protected void save(JSONObject json, boolean send) throws JSONException {
        super.save(json, send);
        json.put("dur", duration);
        json.put("w", width);
        json.put("h", height);
    }

    /** the first frame is saved next to the video as "<path>.thumb" by whoever makes one */
    @Override
    public String getThumbPathForSave() {
        return path == null ? null : path + ".thumb";
    }

    @Override
    public String getThumbPath() {
        String thumb = getThumbPathForSave();
        return thumb != null && new java.io.File(thumb).exists() ? thumb : null;
    }

    /** the video's own link (a loader takes its first frame) */
    public String getThumbUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
