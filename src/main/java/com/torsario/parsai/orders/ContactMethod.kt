/*
 * Enumerates the channels of contact, each with a display label.
 */
package com.torsario.parsai.orders

enum class ContactMethod(val displayName: String) {
    PHONE("Phone"),
    EMAIL("Email"),
    PATIENT_PORTAL("Patient Portal"),
    MAIL("Mail"),
    FAX("Fax")
}
