/*
 * Lists the actions offered on a message, each pairing a display label with an icon name.
 */
package com.torsario.parsai.inbox

/**
 * Message actions
 */
enum class MessageAction(val displayName: String, val icon: String) {
    /**
     * The icon is a plain string name, and it need not match the action: SIGN uses "edit".
     */
    REPLY("Reply", "reply"),
    FORWARD("Forward", "forward"),
    SIGN("Sign", "edit"),
    COSIGN("Co-Sign", "person_add"),
    ROUTE("Route", "send"),
    COMPLETE("Complete", "check"),
    DEFER("Defer", "schedule"),
    CANCEL("Cancel", "cancel"),
    APPROVE("Approve", "thumb_up"),
    DENY("Deny", "thumb_down"),
    PRINT("Print", "print"),
    ADD_NOTE("Add Note", "note_add"),
    LINK_PATIENT("Link Patient", "person_search"),
    SEND_TO_CHART("Send to Chart", "folder_open"),
    REQUEST_INFO("Request Info", "help"),
    MARK_REVIEWED("Mark Reviewed", "visibility")
}
