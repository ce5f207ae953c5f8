package com.torsario.parsai.chat

import com.torsario.parsai.auth.UserRole

/**
 * A member of the care-team chat: a room participant and a contact with presence.
 */
data class ChatParticipant(
    val userId: String,
    val displayName: String,
    val role: UserRole = UserRole.PROVIDER,
    val department: String? = null,
    val status: UserStatus = UserStatus.OFFLINE,
    val statusMessage: String? = null,
    val lastActive: Long? = null
) : ChatBase2()
