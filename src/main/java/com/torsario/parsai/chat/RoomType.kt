/*
 * Names the five kinds of chat room, from direct chats to on-call rooms.
 */
package com.torsario.parsai.chat

enum class RoomType {
    DIRECT, GROUP, CARE_TEAM, DEPARTMENT, ON_CALL
}
