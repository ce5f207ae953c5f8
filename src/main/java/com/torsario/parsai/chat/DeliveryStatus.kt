/*
 * Names the delivery states a chat message can be in, including FAILED.
 */
package com.torsario.parsai.chat

enum class DeliveryStatus {
    SENDING, SENT, DELIVERED, READ, FAILED
}
