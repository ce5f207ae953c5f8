/*
 * Lists the folders a provider inbox can be filtered into, each pairing a display label with an
 * icon name; InboxMessage.matchesFolder decides which messages each folder holds.
 */
package com.torsario.parsai.inbox

/**
 * Inbox Folder categories
 */
enum class InboxFolder(val displayName: String, val icon: String) {
    ALL("All", "inbox"),
    PATIENT("Patient", "person"),
    STAFF("Staff", "group"),
    RESULTS("Results", "science"),
    ORDERS("Orders", "assignment"),
    REFILLS("Refills", "medication"),
    TASKS("Tasks", "task_alt"),
    PRIOR_AUTH("Prior Auth", "verified_user"),
    REFERRALS("Referrals", "swap_horiz"),
    TELEPHONE("Telephone", "phone"),
    /**
     * Unlike the other folders, CRITICAL is selected partly by message priority.
     */
    CRITICAL("Critical", "warning")
}
