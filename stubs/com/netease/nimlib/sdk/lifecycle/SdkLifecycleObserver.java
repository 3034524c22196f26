// Stand-in for the NetEase NIM SDK: tells when NIMClient.init has finished in the main process.
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

public interface SdkLifecycleObserver {
    /** Observers registered after init finished are told the result at once. */
    void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register);
}
