/*
 * Names the four presence states a chat user can show.
 */
package com.torsario.parsai.chat

enum class UserStatus {
    ONLINE, AWAY, OFFLINE, DO_NOT_DISTURB
}
