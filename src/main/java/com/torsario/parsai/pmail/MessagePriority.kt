/*
 * Four priority levels for messages, declared from LOW to URGENT.
 */
package com.torsario.parsai.pmail

enum class MessagePriority {
    LOW, NORMAL, HIGH, URGENT
}
