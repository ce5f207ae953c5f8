package com.torsario.parsai.auth

/**
 * Authenticated user info, read from the ID token's claims.
 */
data class AuthUserInfo(
    val id: String,
    val username: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    /** Realm roles as the identity server names them (see [UserRole.fromKeycloak]). */
    val roles: List<String>,
    /** Client roles of this app, checked by [AuthRepository.hasPermission]. */
    val permissions: List<String>
) {
    /**
     * One matching role is enough. An empty role list always gives false.
     */
    fun hasFeatureAccess(feature: FeatureAccess): Boolean =
        roles.any { UserRole.fromKeycloak(it) in feature.allowedRoles }

    fun canAccessEMR(): Boolean = hasFeatureAccess(FeatureAccess.EMR_READ_ONLY)

    fun canWriteEMR(): Boolean = hasFeatureAccess(FeatureAccess.EMR_WRITE)

    fun canUseScribe(): Boolean = hasFeatureAccess(FeatureAccess.SCRIBE)

    fun canHostTelemedicine(): Boolean = hasFeatureAccess(FeatureAccess.TELEMEDICINE_HOST)

    /**
     * An empty companion lets extension functions be declared on AuthUserInfo.Companion.
     */
    companion object
}
