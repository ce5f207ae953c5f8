/*
 * Holds one chat room as an immutable value: its identity and type, participants, last message,
 * counters, timestamps, optional patient context and flags. copyWithDefaults builds a changed copy
 * chosen by bit mask, and displayName picks the title a list shows. equals, hashCode and toString
 * cover all fifteen fields, so rooms can be compared, used as keys and logged. The constructor
 * stores references as given, so the participants list is the very list the caller passed in.
 */
package com.torsario.parsai.chat;


import kotlin.jvm.internal.Intrinsics;


import java.util.Iterator;
import java.util.List;

public final class ChatRoom {

    /**
     * Compared in equals and dereferenced in hashCode, so it must be non-null when a room is
     * hashed; the same holds for type, name and participants.
     */
    public final String roomId;

    public final RoomType type;


    public final String name;


    /**
     * May be null; hashCode maps null to 0.
     */
    public final String description;


    /**
     * Stored as given, not copied; displayName uses its first element when the type has ordinal 0.
     */
    public final List<ChatParticipant> participants;


    /**
     * May be null; hashCode maps null to 0, as it does for patientContext.
     */
    public final ChatMessage lastMessage;

    public final int unreadCount;

    public final long createdAt;

    public final long updatedAt;


    /**
     * Optional; when the type has ordinal 2, its name forms the display title.
     */
    public final PatientContext patientContext;

    public final boolean isArchived;

    public final boolean isMuted;

    public final boolean isPinned;

    public final int retentionDays;

    public final boolean encryptionEnabled;

    /**
     * Assigns each argument unchanged, with no checks or defaults.
     */
    public ChatRoom(String roomId, RoomType type, String name, String description, List participants, ChatMessage lastMessage, int unreadCount, long createdAt, long updatedAt, PatientContext patientContext, boolean isArchived, boolean isMuted, boolean isPinned, int retentionDays, boolean encryptionEnabled) {
        this.roomId = roomId;
        this.type = type;
        this.name = name;
        this.description = description;
        this.participants = participants;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.patientContext = patientContext;
        this.isArchived = isArchived;
        this.isMuted = isMuted;
        this.isPinned = isPinned;
        this.retentionDays = retentionDays;
        this.encryptionEnabled = encryptionEnabled;
    }

    // A set bit in the mask keeps the source field; a cleared bit takes the argument or a default value.
    public static ChatRoom copyWithDefaults(ChatRoom chatRoom, ChatMessage newLastMessage, long newUpdatedAt, boolean newIsMuted, int mask) {
        // Bit 1 is roomId, and each next field in constructor order doubles the bit, up to 16384
        // for encryptionEnabled. Only lastMessage (32), updatedAt (256) and isMuted (2048) can
        // take a caller value. For example, mask 30431 (all 15 bits, 32767, minus those three)
        // keeps every other field and replaces just those three.
        String roomId = (mask & 1) != 0 ? chatRoom.roomId : null;
        RoomType roomType = (mask & 2) != 0 ? chatRoom.type : null;
        String name = (mask & 4) != 0 ? chatRoom.name : null;
        String description = (mask & 8) != 0 ? chatRoom.description : null;
        List participants = (mask & 16) != 0 ? chatRoom.participants : null;
        ChatMessage lastMessage = (mask & 32) != 0 ? chatRoom.lastMessage : newLastMessage;
        int unreadCount = (mask & 64) != 0 ? chatRoom.unreadCount : 0;
        long createdAt = (mask & 128) != 0 ? chatRoom.createdAt : 0L;
        long updatedAt = (mask & 256) != 0 ? chatRoom.updatedAt : newUpdatedAt;
        PatientContext patientContext = (mask & 512) != 0 ? chatRoom.patientContext : null;
        boolean isArchived = (mask & 1024) != 0 ? chatRoom.isArchived : false;
        boolean isMuted = (mask & 2048) != 0 ? chatRoom.isMuted : newIsMuted;
        boolean isPinned = (mask & 4096) != 0 ? chatRoom.isPinned : false;
        int retentionDays = (mask & 8192) != 0 ? chatRoom.retentionDays : 0;
        boolean encryptionEnabled = (mask & 16384) != 0 ? chatRoom.encryptionEnabled : false;

        // A mask of 0 gives null identity and text fields, zero counters and timestamps, and false
        // flags except isMuted, which takes the argument.
        return new ChatRoom(roomId, roomType, name, description, participants, lastMessage, unreadCount, createdAt, updatedAt, patientContext, isArchived, isMuted, isPinned, retentionDays, encryptionEnabled);
    }

    public final String displayName() {
        // Branches on the type's ordinal rather than on a named constant, so reordering the enum
        // changes which rooms get which title.
        int typeIndex = this.type.ordinal();
        String str = this.name;
        if (typeIndex == 0) {
            Iterator<ChatParticipant> it = this.participants.iterator();
            // A direct room is named after its first participant; with none, the stored name.
            if (it.hasNext()) {
                ChatParticipant participant = it.next();
                return participant.getDisplayName();
            }

        } else {

            // For ordinal 2 with a patient context, the title becomes "Care Team: " followed by
            // the context's name; for example, a context named Ward A yields "Care Team: Ward A".
            // Without a context, or for any other ordinal, the stored name is returned.
            if (typeIndex == 2) {
                PatientContext patientContext = this.patientContext;
                if (patientContext != null) {
                    str = "Care Team: " + patientContext.name;
                }
            }

        }
        return str;
    }

    public final void checkDirectParticipants() {
        if (this.type == RoomType.DIRECT) {
            Iterator it = ((Iterable) this.participants).iterator();
            if (it.hasNext()) {
                // does not return normally
                ChatParticipant participant = (ChatParticipant) it.next();
                throw null;
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        // Compares all fields in declaration order and returns at the first difference; nullable
        // references go through Intrinsics.areEqual, enums and primitives through ==.
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChatRoom)) {
            return false;
        }
        ChatRoom chatRoom = (ChatRoom) object;
        if (!Intrinsics.areEqual(this.roomId, chatRoom.roomId)) {
            return false;
        }
        if (this.type != chatRoom.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, chatRoom.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, chatRoom.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participants, chatRoom.participants)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessage, chatRoom.lastMessage)) {
            return false;
        }
        if (this.unreadCount != chatRoom.unreadCount) {
            return false;
        }
        if (this.createdAt != chatRoom.createdAt) {
            return false;
        }
        if (this.updatedAt != chatRoom.updatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientContext, chatRoom.patientContext)) {
            return false;
        }
        if (this.isArchived != chatRoom.isArchived) {
            return false;
        }
        if (this.isMuted != chatRoom.isMuted) {
            return false;
        }
        if (this.isPinned != chatRoom.isPinned) {
            return false;
        }
        if (this.retentionDays != chatRoom.retentionDays) {
            return false;
        }
        return this.encryptionEnabled == chatRoom.encryptionEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, using multiplier 31, so equal rooms hash
        // alike. A null description, lastMessage or patientContext each contributes 0.
        int result = this.roomId.hashCode() * 31;
        result = (this.type.hashCode() + result) * 31;
        result = (this.name.hashCode() + result) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (this.participants.hashCode() + result) * 31;
        ChatMessage lastMessage = this.lastMessage;
        result = (result + (lastMessage == null ? 0 : lastMessage.hashCode())) * 31;
        result = (Integer.hashCode(this.unreadCount) + result) * 31;
        result = (Long.hashCode(this.createdAt) + result) * 31;
        result = (Long.hashCode(this.updatedAt) + result) * 31;
        PatientContext patientContext = this.patientContext;
        result = (result + (patientContext != null ? patientContext.hashCode() : 0)) * 31;
        result = (Boolean.hashCode(this.isArchived) + result) * 31;
        result = (Boolean.hashCode(this.isMuted) + result) * 31;
        result = (Boolean.hashCode(this.isPinned) + result) * 31;
        result = (Integer.hashCode(this.retentionDays) + result) * 31;
        return Boolean.hashCode(this.encryptionEnabled) + result;
    }

    @Override

    public final String toString() {
        // Prints roomId under the label id; lists and nested objects print through their own
        // toString.
        return new StringBuilder("ChatRoom(id=").append(this.roomId).append(", type=").append(this.type)
                            .append(", name=").append(this.name).append(", description=").append(this.description)
                            .append(", participants=").append(this.participants)
                            .append(", lastMessage=").append(this.lastMessage).append(", unreadCount=").append(this.unreadCount)
                            .append(", createdAt=").append(this.createdAt).append(", updatedAt=").append(this.updatedAt)
                            .append(", patientContext=").append(this.patientContext)
                            .append(", isArchived=").append(this.isArchived).append(", isMuted=").append(this.isMuted)
                            .append(", isPinned=").append(this.isPinned).append(", retentionDays=").append(this.retentionDays)
                            .append(", encryptionEnabled=").append(this.encryptionEnabled).append(")").toString();
    }
}
