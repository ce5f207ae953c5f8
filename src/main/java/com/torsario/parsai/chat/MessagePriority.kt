/*
 * Names the three priority levels a chat message can carry.
 */
package com.torsario.parsai.chat

enum class MessagePriority {
    NORMAL, HIGH, URGENT
}
