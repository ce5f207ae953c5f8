package com.torsario.parsai.auth

import java.util.Date

/**
 * The tokens of a signed-in session with the times they expire.
 */
data class AuthTokens(
    val accessToken: String,
    val refreshToken: String?,
    val idToken: String?,
    val expiresAt: Date,
    val refreshExpiresAt: Date
)
