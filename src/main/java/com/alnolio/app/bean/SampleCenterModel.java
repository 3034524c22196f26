package com.alnolio.app.bean;

import java.util.List;

/**
 * Sample centre lists: samples applied for and not yet applied for.
 */
public class SampleCenterModel {
    private List<Object> applyList;
    private List<Object> noApplyList;

    public List<Object> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<Object> applyList) {
        this.applyList = applyList;
    }

    public List<Object> getNoApplyList() {
        return noApplyList;
    }

    public void setNoApplyList(List<Object> noApplyList) {
        this.noApplyList = noApplyList;
    }

}
