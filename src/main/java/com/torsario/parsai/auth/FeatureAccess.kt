package com.torsario.parsai.auth

/**
 * App features a role may open; a user has a feature when any of the user's roles is allowed it.
 */
enum class FeatureAccess(val allowedRoles: Set<UserRole>) {
    /**
     * STUDENT appears only here, so students can read the chart but not write it.
     */
    EMR_READ_ONLY(setOf(UserRole.ADMIN, UserRole.PROVIDER, UserRole.NURSING, UserRole.STAFF, UserRole.STUDENT)),
    EMR_WRITE(setOf(UserRole.ADMIN, UserRole.PROVIDER, UserRole.NURSING)),
    SCRIBE(setOf(UserRole.ADMIN, UserRole.PROVIDER)),
    PMAIL(setOf(UserRole.ADMIN, UserRole.PROVIDER, UserRole.NURSING, UserRole.STAFF)),
    /**
     * PATIENT may join a visit but is missing from TELEMEDICINE_HOST. GUEST is in no set at all.
     */
    TELEMEDICINE_JOIN(setOf(UserRole.ADMIN, UserRole.PROVIDER, UserRole.NURSING, UserRole.PATIENT)),
    TELEMEDICINE_HOST(setOf(UserRole.ADMIN, UserRole.PROVIDER))
}
