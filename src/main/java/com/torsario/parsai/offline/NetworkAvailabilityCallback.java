/*
 * Turns system network callbacks into a stream of Boolean online states sent on a coroutine
 * channel. Every event except onUnavailable asks the monitor again for validated internet instead
 * of trusting the event itself. This matters because another network may still be up after one is
 * lost.
 */
package com.torsario.parsai.offline;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityMonitor monitor;
    public final kotlinx.coroutines.channels.SendChannel<Boolean> channel;

    public NetworkAvailabilityCallback(kotlinx.coroutines.channels.SendChannel<Boolean> channel, ConnectivityMonitor monitor) {
        super();
        this.channel = channel;
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        // offer does not suspend, so the callback thread never blocks. A value the channel cannot
        // take at once is dropped.
        channel.offer(this.monitor.hasValidatedInternet());
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        channel.offer(this.monitor.hasValidatedInternet());
    }

    @Override
    public void onUnavailable() {
        channel.offer(Boolean.FALSE);
    }

    @Override
    public void onLost(Network network) {
        Boolean validated = this.monitor.hasValidatedInternet();
        channel.offer(validated);
    }
}
