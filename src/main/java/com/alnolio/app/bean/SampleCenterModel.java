package com.alnolio.app.bean;

import java.util.List;

/**
 * Sample centre lists: samples applied for and not yet applied for.
 */
public class SampleCenterModel {
    private List<SampleVO> applyList;
    private List<SampleVO> noApplyList;

    public List<SampleVO> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<SampleVO> applyList) {
        this.applyList = applyList;
    }

    public List<SampleVO> getNoApplyList() {
        return noApplyList;
    }

    public void setNoApplyList(List<SampleVO> noApplyList) {
        this.noApplyList = noApplyList;
    }

}
