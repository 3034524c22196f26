// Stand-in for XPopupExt: the library's R ids that app code names (same values as the app's R).
package com.lxj.xpopupext;

public final class R {
    public static final class id {
        public static final int tv_title = com.alnolio.app.R.id.tv_title;
        public static final int tv_cancel = com.alnolio.app.R.id.tv_cancel;
    }
}
