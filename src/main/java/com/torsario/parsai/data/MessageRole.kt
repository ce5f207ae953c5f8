/*
 * Lists the three message roles, USER, ASSISTANT and SYSTEM, with no extra behaviour.
 */
package com.torsario.parsai.data

enum class MessageRole {
    USER,
    ASSISTANT,
    SYSTEM
}
