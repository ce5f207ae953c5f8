package com.torsario.parsai.offline

import kotlinx.coroutines.channels.ProducerScope

/**
 * Builds the block that unregisters the network callback when the connectivity flow closes
 */
internal fun ProducerScope<Boolean>.ObserveConnectivityUnregister(monitor: ConnectivityMonitor, callback: NetworkAvailabilityCallback): () -> Unit {
    // Runs when the flow closes, so the callback registered for that collector is released.
    return {
        monitor.connectivityManager.unregisterNetworkCallback(callback)
    }
}
