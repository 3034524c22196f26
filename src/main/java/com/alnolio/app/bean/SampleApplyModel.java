package com.alnolio.app.bean;

/**
 * A sample application record (app/purchase/sample/check/list): the sample's name and picture
 * and the application's status text.
 */
public class SampleApplyModel {
    private String name;
    private String picUrl;
    private String applyStatus;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getApplyStatus() {
        return applyStatus;
    }
}
