/*
 * Kinds of request that a queued message can carry.
 */
package com.torsario.parsai.offline

enum class PendingMessageType {
    CHAT,
    VOICE,
    IMAGE_ANALYSIS,
    IMAGE_GEN,
    VIDEO_GEN
}
