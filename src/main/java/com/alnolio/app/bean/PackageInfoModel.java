package com.alnolio.app.bean;

import java.util.List;

/**
 * A goods package (activity package) with its skus.
 */
public class PackageInfoModel {
    private ActivityPackageInfoBean activityPackageInfo;
    private List<Object> packageDetailSkuList;

    public ActivityPackageInfoBean getActivityPackageInfo() {
        return activityPackageInfo;
    }

    public void setActivityPackageInfo(ActivityPackageInfoBean activityPackageInfo) {
        this.activityPackageInfo = activityPackageInfo;
    }

    public List<Object> getPackageDetailSkuList() {
        return packageDetailSkuList;
    }

    public void setPackageDetailSkuList(List<Object> packageDetailSkuList) {
        this.packageDetailSkuList = packageDetailSkuList;
    }

    /** The package itself (an entry of the package centre). */
    public static class ActivityPackageInfoBean {
    }
}
