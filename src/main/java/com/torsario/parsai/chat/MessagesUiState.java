/*
 * Holds one room's message screen state: loading and paging flags, the current room, messages,
 * typing users, the messages being replied to and edited, whether more messages remain, and an
 * error. Updates go through copyWithDefaults, where a mask picks which fields stay from the
 * previous state. equals and hashCode over all nine fields let observers tell real changes from
 * identical copies.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.List;

public final class MessagesUiState {

    public final boolean isLoading;

    public final boolean isLoadingMore;

    /**
     * Nullable; hashCode maps null to 0.
     */
    public final ChatRoom currentRoom;

    public final List<ChatMessage> messages;

    public final List<TypingIndicator> typingUsers;

    /**
     * Nullable, as is editingMessage; each adds 0 to the hash when null.
     */
    public final ChatMessage replyToMessage;

    public final ChatMessage editingMessage;

    /**
     * Stored as given; this class never derives it from the messages list.
     */
    public final boolean hasMoreMessages;

    public final String error;

    /**
     * Assigns all nine fields without checks; messages and typingUsers must be non-null for
     * hashCode.
     */
    public MessagesUiState(boolean isLoading, boolean isLoadingMore, ChatRoom chatRoom, List messages, List typingUsers, ChatMessage replyToMessage, ChatMessage editingMessage, boolean hasMoreMessages, String error) {
        this.isLoading = isLoading;
        this.isLoadingMore = isLoadingMore;
        this.currentRoom = chatRoom;
        this.messages = messages;
        this.typingUsers = typingUsers;
        this.replyToMessage = replyToMessage;
        this.editingMessage = editingMessage;
        this.hasMoreMessages = hasMoreMessages;
        this.error = error;

    }

    // A set bit in the mask keeps the field from the source state instead of the argument.
    public static MessagesUiState copyWithDefaults(MessagesUiState state, boolean isLoading, boolean isLoadingMore, ChatRoom currentRoom, List messages, ArrayList typingUsers, ChatMessage replyToMessage, ChatMessage editingMessage, boolean hasMoreMessages, String error, int mask) {
        // Bits follow constructor order, from 1 for isLoading up to 256 for error, and every field
        // has a parameter. For example, mask 373 (511 minus 2, 8 and 128) replaces isLoadingMore,
        // messages and hasMoreMessages and keeps the other six.
        if ((mask & 1) != 0) {
            isLoading =  state.isLoading;
        }
        if ((mask & 2) != 0) {
            isLoadingMore =  state.isLoadingMore;
        }
        if ((mask & 4) != 0) {
            currentRoom =  state.currentRoom;
        }
        if ((mask & 8) != 0) {
            messages =  state.messages;
        }
        // The parameter is typed ArrayList while the field is a List, so a List-typed local is
        // needed before the source state's list can be assigned.
        List typingUserList = typingUsers;
        if ((mask & 16) != 0) {
            typingUserList =  state.typingUsers;
        }
        if ((mask & 32) != 0) {
            replyToMessage =  state.replyToMessage;
        }
        if ((mask & 64) != 0) {
            editingMessage =  state.editingMessage;
        }
        if ((mask & 128) != 0) {
            hasMoreMessages =  state.hasMoreMessages;
        }
        if ((mask & 256) != 0) {
            error =  state.error;
        }
        // Lists are passed by reference, so a kept list is shared between the old and new states.
        return new MessagesUiState(isLoading, isLoadingMore, currentRoom, messages, typingUserList, replyToMessage, editingMessage, hasMoreMessages, error);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessagesUiState)) {
            return false;
        }
        MessagesUiState messagesUiState = (MessagesUiState) object;
        // Compares fields in declaration order, nullable ones through Intrinsics.areEqual.
        if (this.isLoading != messagesUiState.isLoading) {
            return false;
        }
        if (this.isLoadingMore != messagesUiState.isLoadingMore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentRoom, messagesUiState.currentRoom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, messagesUiState.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typingUsers, messagesUiState.typingUsers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyToMessage, messagesUiState.replyToMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingMessage, messagesUiState.editingMessage)) {
            return false;
        }
        if (this.hasMoreMessages != messagesUiState.hasMoreMessages) {
            return false;
        }
        return Intrinsics.areEqual(this.error, messagesUiState.error);
    }

    @Override
    public final int hashCode() {
        // Mirrors the field order of equals with multiplier 31, so equal states hash equally.
        int result = Boolean.hashCode(this.isLoading) * 31;
        result = (Boolean.hashCode(this.isLoadingMore) + result) * 31;
        ChatRoom currentRoom = this.currentRoom;
        result = (result + (currentRoom == null ? 0 : currentRoom.hashCode())) * 31;
        result = (this.messages.hashCode() + result) * 31;
        result = (this.typingUsers.hashCode() + result) * 31;
        ChatMessage replyToMessage = this.replyToMessage;
        result = (result + (replyToMessage == null ? 0 : replyToMessage.hashCode())) * 31;
        ChatMessage editingMessage = this.editingMessage;
        result = (result + (editingMessage == null ? 0 : editingMessage.hashCode())) * 31;
        result = (Boolean.hashCode(this.hasMoreMessages) + result) * 31;
        String error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override

    public final String toString() {
        // Prints every field in declaration order in the Name(field=value, ...) form shared by the
        // other state classes.
        StringBuilder sb = new StringBuilder("MessagesUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isLoadingMore=");
        sb.append(this.isLoadingMore);
        sb.append(", currentRoom=");
        sb.append(this.currentRoom);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", typingUsers=");
        sb.append(this.typingUsers);
        sb.append(", replyToMessage=");
        sb.append(this.replyToMessage);
        sb.append(", editingMessage=");
        sb.append(this.editingMessage);
        sb.append(", hasMoreMessages=");
        sb.append(this.hasMoreMessages);
        sb.append(", error=");
        return sb.append(this.error).append(")").toString();
    }
}
