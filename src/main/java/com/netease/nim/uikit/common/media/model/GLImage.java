/*
 * A serializable value object filled only through its Builder, which writes straight into one
 * instance; the getters then read those fields.
 */
package com.netease.nim.uikit.common.media.model;

import java.io.Serializable;

/**
 * A picture or video picked or taken: path (or content uri text), mime type and time added.
 */
public class GLImage implements Serializable {

    private String path;
    private String mimeType;
    private long addTime;

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getAddTime() {
        return addTime;
    }

    public static class Builder {

        /**
         * One instance per builder: build returns it without copying, so setters called after
         * build still change the built image, and a second build returns the same object.
         */
        private final GLImage image = new GLImage();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setPath(String path) {
            image.path = path;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            image.mimeType = mimeType;
            return this;
        }

        public Builder setAddTime(long addTime) {
            image.addTime = addTime;
            return this;
        }

        public GLImage build() {
            return image;
        }
    }
}
