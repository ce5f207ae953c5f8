/*
 * Holds the chat screen's state as an immutable value of eight fields: connection state, user
 * status, room-creation and search flags, query, results, an urgent message and an error. A change
 * is made by copying through copyWithDefaults and publishing the new instance, as
 * ChatStateCollector does with compareAndSet. equals and hashCode cover all fields, so a state
 * flow can tell an unchanged copy from a real change.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class ChatUiState {

    public final ChatRepository.ConnectionState connectionState;

    public final UserStatus currentStatus;

    public final boolean isCreatingRoom;

    public final boolean isSearching;

    public final String searchQuery;

    public final List<MessageSearchResult> searchResults;

    /**
     * Nullable; hashCode maps null to 0, as it does for error.
     */
    public final ChatMessage urgentMessage;

    public final String error;

    /**
     * Stores each argument unchanged; hashCode later dereferences connectionState, currentStatus,
     * searchQuery and searchResults, so those must be non-null for hashing.
     */
    public ChatUiState(ChatRepository.ConnectionState connectionState, UserStatus currentStatus, boolean isCreatingRoom, boolean isSearching, String searchQuery, List searchResults, ChatMessage urgentMessage, String error) {
        this.connectionState = connectionState;
        this.currentStatus = currentStatus;
        this.isCreatingRoom = isCreatingRoom;
        this.isSearching = isSearching;
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
        this.urgentMessage = urgentMessage;
        this.error = error;
    }

    // A set bit in flags keeps the field from the source state instead of the argument.
    public static ChatUiState copyWithDefaults(ChatUiState chatUiState, ChatRepository.ConnectionState connectionState, UserStatus currentStatus, boolean isCreatingRoom, boolean isSearching, String querystring, List searchResults, ChatMessage urgentMessage, String error, int flags) {
        // Bits map to fields in constructor order, from 1 for connectionState up to 128 for error.
        // Unlike ChatRoom's copy, every field has a parameter, so a cleared bit always takes the
        // argument. For example, flags 254 replace only connectionState, and flags 255 return an
        // equal copy.
        if ((flags & 1) != 0) {
            connectionState =  chatUiState.connectionState;
        }
        if ((flags & 2) != 0) {
            currentStatus =  chatUiState.currentStatus;
        }
        if ((flags & 4) != 0) {
            isCreatingRoom =  chatUiState.isCreatingRoom;
        }
        if ((flags & 8) != 0) {
            isSearching =  chatUiState.isSearching;
        }
        if ((flags & 16) != 0) {
            querystring =  chatUiState.searchQuery;
        }
        if ((flags & 32) != 0) {
            searchResults =  chatUiState.searchResults;
        }
        if ((flags & 64) != 0) {
            urgentMessage =  chatUiState.urgentMessage;
        }
        if ((flags & 128) != 0) {
            error =  chatUiState.error;
        }
        // Always a new instance, even when the flags keep every field.
        return new ChatUiState(connectionState, currentStatus, isCreatingRoom, isSearching, querystring, searchResults, urgentMessage, error);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChatUiState)) {
            return false;
        }
        ChatUiState chatUiState = (ChatUiState) object;
        // Enums compare by identity; strings, lists and the message go through
        // Intrinsics.areEqual, which accepts nulls.
        if (this.connectionState != chatUiState.connectionState) {
            return false;
        }
        if (this.currentStatus != chatUiState.currentStatus) {
            return false;
        }
        if (this.isCreatingRoom != chatUiState.isCreatingRoom) {
            return false;
        }
        if (this.isSearching != chatUiState.isSearching) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, chatUiState.searchQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResults, chatUiState.searchResults)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urgentMessage, chatUiState.urgentMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, chatUiState.error);
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals with multiplier 31, so equal states keep equal
        // hashes.
        int result = this.connectionState.hashCode() * 31;
        result = (this.currentStatus.hashCode() + result) * 31;
        result = (Boolean.hashCode(this.isCreatingRoom) + result) * 31;
        result = (Boolean.hashCode(this.isSearching) + result) * 31;
        result = (this.searchQuery.hashCode() + result) * 31;
        result = (this.searchResults.hashCode() + result) * 31;
        ChatMessage urgentMessage = this.urgentMessage;
        result = (result + (urgentMessage == null ? 0 : urgentMessage.hashCode())) * 31;
        String error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override

    public final String toString() {
        return new StringBuilder("ChatUiState(connectionState=").append(this.connectionState)
                                             .append(", currentStatus=").append(this.currentStatus)
                                             .append(", isCreatingRoom=").append(this.isCreatingRoom)
                                             .append(", isSearching=").append(this.isSearching)
                                             .append(", searchQuery=").append(this.searchQuery)
                                             .append(", searchResults=").append(this.searchResults)
                                             .append(", urgentMessage=").append(this.urgentMessage)
                                             .append(", error=").append(this.error).append(")").toString();
    }
}
