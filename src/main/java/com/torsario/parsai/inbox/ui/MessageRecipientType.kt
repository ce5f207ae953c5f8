/*
 * Lists the three kinds of recipient a message can be addressed to.
 */
package com.torsario.parsai.inbox.ui

enum class MessageRecipientType {
    PATIENT,
    STAFF,
    POOL
}
