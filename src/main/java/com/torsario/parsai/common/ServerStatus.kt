/*
 * Online flags for four services plus a check time, which is null before any check.
 */
package com.torsario.parsai.common

import java.util.Date

data class ServerStatus(
    val aiServiceOnline: Boolean,
    val voiceServiceOnline: Boolean,
    val emrServiceOnline: Boolean,
    val scribeServiceOnline: Boolean,
    val lastChecked: Date?
)
