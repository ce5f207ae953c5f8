package com.torsario.parsai.auth

import java.util.Date

/**
 * Copy of the session with the named fields replaced, built through its constructor.
 */
fun Session2.copy(
    lastActiveAt: Date = this.lastActiveAt,
    biometricEnabled: Boolean = this.biometricEnabled
): Session2 = Session2(id, user, tokens, deviceId, deviceName, createdAt, lastActiveAt, biometricEnabled)
