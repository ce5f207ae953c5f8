/*
 * Maps role names from Keycloak onto app roles, each with a display name and a priority where
 * higher numbers rank above lower.
 */
package com.torsario.parsai.auth

/**
 * User roles for role-based access control
 */
enum class UserRole(
    val displayName: String,
    val priority: Int // Higher = more privileges
) {
    ADMIN("Administrator", 100),
    PROVIDER("Healthcare Provider", 90),
    NURSING("Nursing Staff", 80),
    STAFF("Administrative Staff", 70),
    STUDENT("Medical Student", 60),
    PATIENT("Patient", 50),
    GUEST("Guest", 0);
    
    companion object {
        /**
         * Matching ignores case and accepts aliases, so "doctor" gives PROVIDER and
         * "administrator" gives STAFF, not ADMIN; any unlisted name gives GUEST.
         */
        fun fromKeycloak(role: String): UserRole {
            return when (role.uppercase()) {
                "ADMIN" -> ADMIN
                "PROVIDER", "DOCTOR", "CLINICIAN" -> PROVIDER
                "NURSING", "NURSE" -> NURSING
                "STAFF", "ADMINISTRATOR" -> STAFF
                "STUDENT" -> STUDENT
                "PATIENT" -> PATIENT
                else -> GUEST
            }
        }
    }
}
