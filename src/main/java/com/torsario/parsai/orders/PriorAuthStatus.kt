/*
 * Lists prior authorization states with labels and packed colors; not-required and approved share
 * one color.
 */
package com.torsario.parsai.orders

enum class PriorAuthStatus(val displayName: String, val color: Long) {
    NOT_REQUIRED("Not Required", 0xFF4CAF50),
    PENDING("Pending", 0xFFFFA000),
    APPROVED("Approved", 0xFF4CAF50),
    DENIED("Denied", 0xFFF44336),
    PEER_TO_PEER("Peer-to-Peer Required", 0xFF9C27B0)
}
