// Stand-in for NetEase Yidun QuickLogin: one-tap login through the carrier. The carrier gateway
// is reached over the SIM's mobile data; a host without a SIM card can never reach it, so a
// prefetch reports the error the SDK gives in that case.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;

public class QuickLogin {
    private static QuickLogin instance;
    private Context context;
    private String businessId;

    public static synchronized QuickLogin getInstance() {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void init(Context context, String businessId) {
        this.context = context.getApplicationContext();
        this.businessId = businessId;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        if (context == null || businessId == null) {
            listener.onGetMobileNumberError(null, "QuickLogin not initialised");
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            listener.onGetMobileNumberError(null, "no SIM card: carrier gateway unreachable");
            return;
        }
        listener.onGetMobileNumberError(null, "carrier gateway unreachable from this device");
    }
}
