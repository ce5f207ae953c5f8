package com.torsario.parsai.offline

/**
 * Network types for transport detection
 */
enum class NetworkType {
    /**
     * NONE means no active transport, as opposed to OTHER.
     */
    NONE,
    WIFI,
    CELLULAR,
    ETHERNET,
    VPN,
    OTHER
}
