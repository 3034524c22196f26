/*
 * Reports the active network's transport, listens for the default network being gained or lost,
 * and probes reachability by ping or by DNS lookup of a fixed host. The listener forwards
 * ConnectivityManager callbacks through ThreadUtils.runOnUiThread and calls getNetworkType afresh
 * on each connect.
 */
package com.melrovan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import java.net.InetAddress;

public final class NetworkUtils {

    /**
     * Host that the DNS and ping checks look up.
     */
    private static final String CHECK_DOMAIN = "www.baidu.com";

    private NetworkUtils() {
    }

    public enum NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    private static ConnectivityManager cm() {
        return (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkType getNetworkType() {
        ConnectivityManager cm = cm();
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        // No manager, no active network or no capabilities all count as no network.
        if (caps == null) return NetworkType.NETWORK_NO;
        // The checks run in this order, so a network with several transports reports ethernet
        // first, then Wi-Fi, then mobile.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return NetworkType.NETWORK_ETHERNET;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return NetworkType.NETWORK_WIFI;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return NetworkType.NETWORK_MOBILE;
        return NetworkType.NETWORK_UNKNOWN;
    }

    /**
     * The listener hears of the default network coming and going, on the main thread.
     */
    public static void registerNetworkStatusChangedListener(final OnNetworkStatusChangedListener listener) {
        ConnectivityManager cm = cm();
        // A null listener registers nothing.
        if (cm == null || listener == null) return;
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Picks the type from the current active network rather than from the one passed
                // in.
                ThreadUtils.runOnUiThread(() -> listener.onConnected(getNetworkType()));
            }

            @Override
            public void onLost(Network network) {
                ThreadUtils.runOnUiThread(listener::onDisconnected);
            }
        });
    }

    /**
     * One ping to the check host with a one-second deadline; blocking.
     */
    public static boolean isAvailableByPing() {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "1", CHECK_DOMAIN});
            // Exit status 0 means a reply came back; a failure to start ping or an interrupted
            // wait reads as unavailable.
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Whether the check host resolves; blocking.
     */
    public static boolean isAvailableByDns() {
        try {
            // An unknown host throws, which is reported as false.
            InetAddress[] addresses = InetAddress.getAllByName(CHECK_DOMAIN);
            return addresses != null && addresses.length > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean getWifiEnabled() {
        // WifiManager is fetched from the application context.
        WifiManager manager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }
}
