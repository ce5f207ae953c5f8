/*
 * Immutable value describing a shortcut action: its type, optional conversation, patient, meeting
 * and message ids, and whether to open the keyboard. ShortcutCompositionLocals exposes a
 * composition local of this type. Equality, hash code and text form each cover all six fields.
 */
package com.torsario.parsai;

import java.util.Objects;

public final class ShortcutAction {
    public final ShortcutType type;
    public final String conversationId;
    public final boolean openKeyboard;
    public final String patientId;
    public final String meetingId;
    public final String messageId;

    public ShortcutAction(ShortcutType type, String conversationId, boolean openKeyboard, String patientId,
            String meetingId, String messageId, int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching argument with its default value
        this.type = type;
        // Worked example: defaultsMask 0x0A sets bits 2 and 8, so conversationId and patientId
        // become null and the rest are kept; bit 1 is never tested, so type is always taken as
        // given.
        this.conversationId = (defaultsMask & 2) != 0 ? null : conversationId;
        this.openKeyboard = (defaultsMask & 4) != 0 ? false : openKeyboard;
        this.patientId = (defaultsMask & 8) != 0 ? null : patientId;
        this.meetingId = (defaultsMask & 0x10) != 0 ? null : meetingId;
        this.messageId = (defaultsMask & 0x20) != 0 ? null : messageId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShortcutAction)) {
            return false;
        }
        ShortcutAction other = (ShortcutAction) o;
        if (type != other.type) {
            return false;
        }
        if (!Objects.equals(conversationId, other.conversationId)) {
            return false;
        }
        if (openKeyboard != other.openKeyboard) {
            return false;
        }
        if (!Objects.equals(patientId, other.patientId)) {
            return false;
        }
        if (!Objects.equals(meetingId, other.meetingId)) {
            return false;
        }
        return Objects.equals(messageId, other.messageId);
    }

    @Override
    public final int hashCode() {
        // Folds the six fields with multiplier 31, and a null string adds 0, which keeps it
        // consistent with equals; type must be non-null here because its hashCode is called
        // directly.
        int result = type.hashCode() * 31;
        result = (result + (conversationId == null ? 0 : conversationId.hashCode())) * 31;
        result = (result + Boolean.hashCode(openKeyboard)) * 31;
        result = (result + (patientId == null ? 0 : patientId.hashCode())) * 31;
        result = (result + (meetingId == null ? 0 : meetingId.hashCode())) * 31;
        return result + (messageId != null ? messageId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShortcutAction(type=").append(type).append(", conversationId=").append(conversationId)
                .append(", openKeyboard=").append(openKeyboard).append(", patientId=").append(patientId)
                .append(", meetingId=").append(meetingId).append(", messageId=").append(messageId).append(")")
                .toString();
    }
}
