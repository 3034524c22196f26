package com.alnolio.app.launch

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The host's network as a phone on Wi-Fi has it: the active network is a connected Wi-Fi with
 * internet. Named in robolectric.properties, so the start command and every test run online.
 */
@Implements(ConnectivityManager::class)
class ShadowWifiConnectivityManager : ShadowConnectivityManager() {
    init {
        setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        setNetworkCapabilities(activeNetwork, wifi)
    }

    /** As on a device, a new default-network callback hears of the current network (Wi-Fi with internet) at once. */
    @Implementation
    override fun registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        super.registerDefaultNetworkCallback(networkCallback)
        networkCallback.onAvailable(activeNetwork)
        networkCallback.onCapabilitiesChanged(activeNetwork, getNetworkCapabilities(activeNetwork))
    }
}
