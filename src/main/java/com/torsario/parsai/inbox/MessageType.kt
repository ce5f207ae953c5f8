/*
 * Enumerates the kinds of inbox message. Each kind pairs a readable label with an icon key string.
 * Declaration order sets each constant's ordinal and its default sort order, so reordering the
 * entries changes any comparison or stored value that relies on ordinals.
 */
package com.torsario.parsai.inbox

/**
 * Message types for the inbox
 */
enum class MessageType(val displayName: String, val icon: String) {
    PATIENT_MESSAGE("Patient Message", "person"),
    STAFF_MESSAGE("Staff Message", "group"),
    RESULT("Result", "science"),
    ORDER("Order", "assignment"),
    REFILL_REQUEST("Refill Request", "medication"),
    PRIOR_AUTH("Prior Authorization", "verified_user"),
    REFERRAL("Referral", "swap_horiz"),
    TASK("Task", "task_alt"),
    LETTER("Letter", "mail"),
    TELEPHONE_ENCOUNTER("Telephone Encounter", "phone"),
    PRESCRIPTION("Prescription", "local_pharmacy"),
    LAB_CRITICAL("Critical Lab", "warning"),
    IMAGING_RESULT("Imaging Result", "image"),
    CONSULT_REQUEST("Consult Request", "medical_services"),
    SCHEDULING("Scheduling", "calendar_today")
}
