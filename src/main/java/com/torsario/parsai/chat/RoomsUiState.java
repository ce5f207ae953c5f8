/*
 * Immutable snapshot of a chat room list screen: a loading flag, a rooms list, a filteredRooms
 * list, an optional RoomType filter, a total unread count and an error text. copy$default builds a
 * new state from an old one field by field. Value equality lets callers see when a new state
 * changed nothing.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RoomsUiState {
    public final boolean isLoading;
    public final List<ChatRoom> rooms;
    public final List<ChatRoom> filteredRooms;
    /**
     * filterType may be null, and equals and hashCode both handle a null filter.
     */
    public final RoomType filterType;
    public final int totalUnreadCount;
    public final String error;

    public RoomsUiState(boolean isLoading, List rooms, List filteredRooms, RoomType filterType, int totalUnreadCount, String error) {
        this.isLoading = isLoading;
        this.rooms = rooms;
        this.filteredRooms = filteredRooms;
        this.filterType = filterType;
        this.totalUnreadCount = totalUnreadCount;
        this.error = error;
    }

    // set bits in mask keep the state's current value instead of the argument
    public static RoomsUiState copy$default(RoomsUiState roomsUiState, boolean isLoading, List rooms, List filteredRooms, RoomType filterType, int totalUnreadCount, String error, int mask) {
        boolean loading = (mask & 1) != 0 ? roomsUiState.isLoading : isLoading;
        List list2 = (mask & 2) != 0 ? roomsUiState.rooms : rooms;
        List list3 = (mask & 4) != 0 ? roomsUiState.filteredRooms : filteredRooms;
        RoomType roomType2 = (mask & 8) != 0 ? roomsUiState.filterType : filterType;
        int unread = (mask & 0x10) != 0 ? roomsUiState.totalUnreadCount : totalUnreadCount;
        String str = (mask & 0x20) != 0 ? roomsUiState.error : error;
        return new RoomsUiState(loading, list2, list3, roomType2, unread, str);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RoomsUiState)) {
            return false;
        }
        RoomsUiState roomsUiState = (RoomsUiState) object;
        if (this.isLoading != roomsUiState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rooms, roomsUiState.rooms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filteredRooms, roomsUiState.filteredRooms)) {
            return false;
        }
        if (this.filterType != roomsUiState.filterType) {
            return false;
        }
        if (this.totalUnreadCount != roomsUiState.totalUnreadCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, roomsUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isLoading) * 31;
        // rooms and filteredRooms must be non-null here, while filterType and error add 0 when
        // null.
        result = (this.rooms.hashCode() + result) * 31;
        result = (this.filteredRooms.hashCode() + result) * 31;
        RoomType type = this.filterType;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = (Integer.hashCode(this.totalUnreadCount) + result) * 31;
        String string = this.error;
        return result + (string != null ? string.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("RoomsUiState(isLoading=");
        append.append(this.isLoading).append(", rooms=").append(this.rooms).append(", filteredRooms=").append(this.filteredRooms).append(", filterType=").append(this.filterType).append(", totalUnreadCount=").append(this.totalUnreadCount).append(", error=").append(this.error).append(")");
        return append.toString();
    }
}
