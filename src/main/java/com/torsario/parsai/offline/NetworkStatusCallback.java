/*
 * Keeps ConnectivityMonitor's state flows current from system network callbacks. Most events write
 * internetStateFlow from a fresh hasValidatedInternet check and then let the static updateState
 * recompute the rest. When no network remains, network type and quality are instead forced
 * straight to NONE and OFFLINE.
 */
package com.torsario.parsai.offline;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityMonitor monitor;

    public NetworkStatusCallback(ConnectivityMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        this.monitor.internetStateFlow.setValue(this.monitor.hasValidatedInternet());
        ConnectivityMonitor.updateState(this.monitor);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // 12 = NET_CAPABILITY_INTERNET, 16 = NET_CAPABILITY_VALIDATED
        this.monitor.internetStateFlow.setValue(this.monitor.hasValidatedInternet());
        // Internet is reported only when an active network is both internet-capable and validated. The
        // derived state is then recomputed.
        ConnectivityMonitor.updateState(this.monitor);
    }

    @Override
    public void onUnavailable() {
        // No network could be found, so all three flows are set to their offline values without
        // asking the monitor.
        this.monitor.internetStateFlow.setValue(Boolean.FALSE);
        this.monitor.networkTypeFlow.setValue(NetworkType.NONE);
        this.monitor.qualityFlow.setValue(ConnectionQuality.OFFLINE);
    }

    @Override
    public void onLost(Network network) {
        // Losing one network does not mean losing all of them, so the monitor is asked again. Type
        // and quality are reset only when it reports no validated internet; otherwise updateState
        // recomputes them from the network that remains.
        this.monitor.internetStateFlow.setValue(this.monitor.hasValidatedInternet());
        Boolean hasInternet = (Boolean) this.monitor.internetStateFlow.getValue();
        if (!hasInternet) {
            this.monitor.networkTypeFlow.setValue(NetworkType.NONE);
            this.monitor.qualityFlow.setValue(ConnectionQuality.OFFLINE);
        } else {
            ConnectivityMonitor.updateState(this.monitor);
        }
    }
}
