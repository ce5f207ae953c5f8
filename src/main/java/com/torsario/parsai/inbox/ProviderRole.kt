/*
 * Lists the roles a provider can hold. The constant names are short codes, and displayName carries
 * the full title.
 */
package com.torsario.parsai.inbox

/**
 * Provider roles
 */
enum class ProviderRole(val displayName: String) {
    PHYSICIAN("Physician"),
    NP("Nurse Practitioner"),
    PA("Physician Assistant"),
    RN("Registered Nurse"),
    MA("Medical Assistant"),
    PHARMACIST("Pharmacist"),
    SCHEDULER("Scheduler"),
    BILLING("Billing Specialist"),
    ON_CALL("On-Call Provider"),
    COVERING("Covering Provider")
}
