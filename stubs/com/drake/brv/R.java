// Stand-in for BRV: the library's R ids that app code names (same values as the app's R).
package com.drake.brv;

public final class R {
    public static final class id {
        public static final int message = com.alnolio.app.R.id.message;
        public static final int title = com.alnolio.app.R.id.title;
        public static final int linear = com.alnolio.app.R.id.linear;
    }
}
