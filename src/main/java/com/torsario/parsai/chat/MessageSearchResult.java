/*
 * Pairs a found chat message with its room's name and type and a highlighted-content string, as
 * one immutable value with equals, hashCode and toString over all four fields.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSearchResult {

    public final ChatMessage message;

    public final String roomName;

    public final RoomType roomType;

    public final String highlightedContent;

    public MessageSearchResult(ChatMessage message, String roomName, RoomType roomType, String highlightedContent) {
        this.message = message;
        this.roomName = roomName;
        this.roomType = roomType;
        this.highlightedContent = highlightedContent;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageSearchResult)) {
            return false;
        }
        MessageSearchResult messageSearchResult = (MessageSearchResult) object;
        if (!Intrinsics.areEqual(this.message, messageSearchResult.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roomName, messageSearchResult.roomName)) {
            return false;
        }
        // Room type is an enum, so identity comparison suffices.
        if (this.roomType != messageSearchResult.roomType) {
            return false;
        }
        return Intrinsics.areEqual(this.highlightedContent, messageSearchResult.highlightedContent);
    }

    @Override
    public final int hashCode() {
        // All four fields are dereferenced here, so none may be null when the result is hashed,
        // for instance in a set or as a map key.
        int result = this.message.hashCode() * 31;
        result = (this.roomName.hashCode() + result) * 31;
        result = (this.roomType.hashCode() + result) * 31;
        return this.highlightedContent.hashCode() + result;
    }

    @Override

    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageSearchResult(message=");
        sb.append(this.message);
        sb.append(", roomName=");
        sb.append(this.roomName);
        sb.append(", roomType=");
        sb.append(this.roomType);
        sb.append(", highlightedContent=");
        sb.append(this.highlightedContent);
        sb.append(')');
        return sb.toString();
    }
}
