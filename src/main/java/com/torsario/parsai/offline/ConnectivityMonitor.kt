/*
 * Tracks the active network and publishes three read-only StateFlows: whether the network has both
 * required capabilities, its transport type, and a quality derived from bandwidth. Online state
 * and type are read once while the object is built, and quality starts as UNKNOWN. The init block
 * then registers a NetworkStatusCallback for matching networks. updateState in the companion
 * re-reads type and quality into the internal mutable flows, which other code in the module can
 * also write.
 */
package com.torsario.parsai.offline

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectivityMonitor @Inject constructor(
  @ApplicationContext context: Context,
) {
    /**
     * This must stay declared above the flows, because property initializers run in order and the
     * first two flows query it during construction.
     */
    internal val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager

    @JvmField internal val internetStateFlow = MutableStateFlow(hasValidatedInternet())
    val isOnline: StateFlow<Boolean> = internetStateFlow.asStateFlow()

    @JvmField internal val networkTypeFlow = MutableStateFlow(getNetworkType())
    val networkType: StateFlow<NetworkType> = networkTypeFlow.asStateFlow()

    @JvmField internal val qualityFlow = MutableStateFlow(ConnectionQuality.UNKNOWN)
    val connectionQuality: StateFlow<ConnectionQuality> = qualityFlow.asStateFlow()

    private var networkCallback: NetworkStatusCallback? = null

    @JvmName("hasValidatedInternet")
    internal fun hasValidatedInternet(): Boolean {
      val network = this@ConnectivityMonitor.connectivityManager.activeNetwork
      network ?: return false
    val capabilities = this.connectivityManager.getNetworkCapabilities(network) ?: return false
    // Both capabilities must be present. A network that reports only one of them counts as
    // offline.
    return capabilities.hasCapability(12) && capabilities.hasCapability(16)
    }

    private fun getNetworkType(): NetworkType {
      val network = this@ConnectivityMonitor.connectivityManager.activeNetwork
      network ?: return NetworkType.NONE
    val capabilities = this.connectivityManager.getNetworkCapabilities(network) ?: return NetworkType.NONE
    // The checks run in this order, so a network reporting several transports takes the first
    // match. For example, one with transports 1 and 4 is reported as WIFI.
    return when {
    capabilities.hasTransport(1) -> NetworkType.WIFI
    capabilities.hasTransport(0) -> NetworkType.CELLULAR
    capabilities.hasTransport(3) -> NetworkType.ETHERNET
    capabilities.hasTransport(4) -> NetworkType.VPN
    else -> NetworkType.OTHER
    }
    }

    // Refreshes the network type and derives the quality from the downstream bandwidth.
    private fun updateNetworkState() {
    networkTypeFlow.value = getNetworkType()
        val network = connectivityManager.activeNetwork
        // Having no active network and having no capabilities for it both count as OFFLINE.
        qualityFlow.value = if (network == null) {
            ConnectionQuality.OFFLINE
        } else {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities == null) {
                ConnectionQuality.OFFLINE
            } else {
                val estimatedDownstreamBandwidthKbps = capabilities.linkDownstreamBandwidthKbps
                capabilities.linkUpstreamBandwidthKbps
                when {
                    // The thresholds are inclusive lower bounds in kbps. For example, 7,500 gives
                    // GOOD, exactly 1,000 gives MODERATE, and 0 or a negative estimate gives
                    // UNKNOWN rather than OFFLINE.
                    estimatedDownstreamBandwidthKbps >= 10_000 -> ConnectionQuality.EXCELLENT
                    estimatedDownstreamBandwidthKbps >= 5_000 -> ConnectionQuality.GOOD
                    estimatedDownstreamBandwidthKbps >= 1_000 -> ConnectionQuality.MODERATE
                    estimatedDownstreamBandwidthKbps > 0 -> ConnectionQuality.POOR
                    else -> ConnectionQuality.UNKNOWN
                }
            }
        }
    }

  companion object {
        @JvmStatic @JvmName("updateState")
        internal fun updateState(monitor: ConnectivityMonitor) = monitor.updateNetworkState()
    }

  init {
        // This runs after every property initializer above, so networkCallback is still null here
        // and each instance registers exactly one callback.
        if (this.networkCallback == null) {
        val callback = NetworkStatusCallback(this)
            this.networkCallback = callback
            val request = NetworkRequest.Builder()
                .addCapability(12)
                .addTransportType(1)
                .addTransportType(0)
                .addTransportType(3)
                .build()
            // The request needs capability 12 and accepts any one of the three listed transports,
            // so networks that have only other transports, such as 4, do not reach this callback.
            this.connectivityManager.registerNetworkCallback(request, callback)
        }
    }
}
