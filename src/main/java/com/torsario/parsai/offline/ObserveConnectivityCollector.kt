/*
 * Turns network callbacks into a Boolean stream of internet availability. It registers for
 * internet-capable networks, sends the current validated state at once, then suspends until the
 * flow closes, when the callback is unregistered.
 */
package com.torsario.parsai.offline

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Boolean>.collectConnectivity(monitor: ConnectivityMonitor) {
    val callback = NetworkAvailabilityCallback(this, monitor)
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
    monitor.connectivityManager.registerNetworkCallback(request, callback)
    trySend(monitor.hasValidatedInternet())
    awaitClose(ObserveConnectivityUnregister(monitor, callback))
}
