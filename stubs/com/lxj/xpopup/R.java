// Stand-in for XPopup: the library's R ids that app code names (same values as the app's R).
package com.lxj.xpopup;

public final class R {
    public static final class id {
        public static final int floating = com.alnolio.app.R.id.floating;
    }
}
