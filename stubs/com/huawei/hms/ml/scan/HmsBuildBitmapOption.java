// Stand-in for Huawei HMS Scan Kit: the drawing options of a generated code picture (margin in
// modules, line colour, background colour), built with a Creator.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public final int margin;
    public final int color;
    public final int backgroundColor;

    private HmsBuildBitmapOption(Creator c) {
        margin = c.margin;
        color = c.color;
        backgroundColor = c.backgroundColor;
    }

    public static class Creator {
        private int margin = 1;
        private int color = 0xFF000000;
        private int backgroundColor = 0xFFFFFFFF;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
