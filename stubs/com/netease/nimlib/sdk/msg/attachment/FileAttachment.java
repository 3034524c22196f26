// Stand-in for the NetEase NIM SDK: a file attachment. The url of a picked file is its file:// URI until
// the message is sent, which uploads it to the server's NOS (NimServer) and gives it the url there.
package com.netease.nimlib.sdk.msg.attachment;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        try {
            load(new JSONObject(attach));
        } catch (JSONException ignored) {
        }
    }

    protected void load(JSONObject json) {
        path = json.optString("path", null);
        size = json.optLong("size");
        md5 = json.optString("md5", null);
        url = json.optString("url", null);
        displayName = json.optString("name", null);
        extension = json.optString("ext", null);
    }

    protected void save(JSONObject json, boolean send) throws JSONException {
        json.put("size", size);
        json.putOpt("md5", md5);
        json.putOpt("url", url);
        json.putOpt("name", displayName);
        json.putOpt("ext", extension);
        if (!send) {
            json.putOpt("path", path);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            save(json, send);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /** Takes the file as the attachment's content (what a send does after picking it). */
    public void setFile(File file) {
        path = file.getAbsolutePath();
        size = file.length();
        url = Uri.fromFile(file).toString();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        extension = dot >= 0 ? name.substring(dot + 1) : null;
    }

    /** the local copy: the original file, or null when none is here */
    public String getPath() {
        return path != null && new File(path).exists() ? path : null;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathForSave() {
        return path;
    }

    public String getThumbPath() {
        return getPath();
    }

    public String getThumbPathForSave() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFileName() {
        return path == null ? null : new File(path).getName();
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
