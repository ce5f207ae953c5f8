/*
 * Lists the sort choices for the inbox, each with the label shown for it.
 */
package com.torsario.parsai.inbox

/**
 * Sort options for inbox messages
 */
enum class InboxSort(val displayName: String) {
    DATE_DESC("Newest First"),
    DATE_ASC("Oldest First"),
    PRIORITY("Priority"),
    PATIENT_NAME("Patient Name"),
    SENDER_NAME("Sender Name")
}
