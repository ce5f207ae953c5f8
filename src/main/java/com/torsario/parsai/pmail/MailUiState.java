/*
 * Holds every value the mail screen renders as one immutable snapshot: folder, message list,
 * selection, progress flags, error, per-folder unread counts, and the search query, results and
 * flag. Instances are never changed in place. copy builds a new snapshot in which set mask bits
 * keep the old field and clear bits take the supplied value. This lets UiStateUpdater swap whole
 * snapshots atomically in a state flow. equals, hashCode and toString cover the same eleven fields
 * in the same order.
 */
package com.torsario.parsai.pmail;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Immutable snapshot of all state required to drive the mail UI.
 */
public final class MailUiState {
    public final MailFolder currentFolder;
    public final List<MailMessage> messages;
    public final MailMessage selectedMessage;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean isSending;
    public final String error;
    /**
     * Unread count per folder; equals compares the whole map by content.
     */
    public final Map<MailFolder, Integer> unreadCounts;
    public final String searchQuery;
    public final List<MailMessage> searchResults;
    public final boolean isSearching;

    public MailUiState(MailFolder currentFolder, List messages, MailMessage selectedMessage, boolean isLoading,
            boolean isRefreshing, boolean isSending, String error, Map unreadCounts, String searchQuery,
            List searchResults, boolean isSearching) {
        this.currentFolder = currentFolder;
        this.messages = messages;
        this.selectedMessage = selectedMessage;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.isSending = isSending;
        this.error = error;
        this.unreadCounts = unreadCounts;
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
        this.isSearching = isSearching;
    }

    // Bits set in bitMask keep the existing value of the corresponding property.
    public static MailUiState copy(
            MailUiState state,
            MailFolder currentFolder,
            List messages,
            MailMessage selectedMessage,
            boolean isLoading,
            boolean isRefreshing,
            boolean isSending,
            String error,
            Map unreadCounts,
            String searchQuery,
            List searchResults,
            boolean isSearching,
            int bitMask) {
        // Bits run from 0x1 (currentFolder) to 0x400 (isSearching) in parameter order. For
        // example, 2037 is 0x7F5, which sets every bit except 0x2 and 0x8, so messages and
        // isLoading come from the arguments and all other fields are kept. Likewise, 1535 is
        // 0x5FF, which replaces only searchResults.
        return new MailUiState(
                (bitMask & 0x1) != 0 ? state.currentFolder : currentFolder,
                (bitMask & 0x2) != 0 ? state.messages : messages,
                (bitMask & 0x4) != 0 ? state.selectedMessage : selectedMessage,
                (bitMask & 0x8) != 0 ? state.isLoading : isLoading,
                (bitMask & 0x10) != 0 ? state.isRefreshing : isRefreshing,
                (bitMask & 0x20) != 0 ? state.isSending : isSending,
                (bitMask & 0x40) != 0 ? state.error : error,
                (bitMask & 0x80) != 0 ? state.unreadCounts : unreadCounts,
                (bitMask & 0x100) != 0 ? state.searchQuery : searchQuery,
                (bitMask & 0x200) != 0 ? state.searchResults : searchResults,
                (bitMask & 0x400) != 0 ? state.isSearching : isSearching
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MailUiState)) return false;
        MailUiState other = (MailUiState) obj;
        // currentFolder is compared by identity; the other object fields use the null-safe
        // Intrinsics.areEqual.
        if (currentFolder != other.currentFolder) return false;
        if (!Intrinsics.areEqual(messages, other.messages)) return false;
        if (!Intrinsics.areEqual(selectedMessage, other.selectedMessage)) return false;
        if (isLoading != other.isLoading) return false;
        if (isRefreshing != other.isRefreshing) return false;
        if (isSending != other.isSending) return false;
        if (!Intrinsics.areEqual(error, other.error)) return false;
        if (!Intrinsics.areEqual(unreadCounts, other.unreadCounts)) return false;
        if (!Intrinsics.areEqual(searchQuery, other.searchQuery)) return false;
        if (!Intrinsics.areEqual(searchResults, other.searchResults)) return false;
        return isSearching == other.isSearching;
    }

    @Override
    public int hashCode() {
        // Only selectedMessage and error are guarded as nullable and hash as 0. currentFolder,
        // messages, unreadCounts, searchQuery and searchResults are called directly, so hashing
        // expects them to be non-null.
        int result = currentFolder.hashCode() * 31;
        result = (messages.hashCode() + result) * 31;
        result = (result + (selectedMessage == null ? 0 : selectedMessage.hashCode())) * 31;
        result = (Boolean.hashCode(isLoading) + result) * 31;
        result = (Boolean.hashCode(isRefreshing) + result) * 31;
        result = (Boolean.hashCode(isSending) + result) * 31;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        result = (unreadCounts.hashCode() + result) * 31;
        result = (searchQuery.hashCode() + result) * 31;
        result = (searchResults.hashCode() + result) * 31;
        return Boolean.hashCode(isSearching) + result;
    }

    @Override
    public String toString() {
        // The label reads PMailUiState rather than the class name.
        StringBuilder builder = new StringBuilder("PMailUiState(currentFolder=").append(currentFolder)
            .append(", messages=").append(messages)
            .append(", selectedMessage=").append(selectedMessage)
            .append(", isLoading=").append(isLoading)
            .append(", isRefreshing=").append(isRefreshing)
            .append(", isSending=").append(isSending)
            .append(", error=").append(error)
            .append(", unreadCounts=").append(unreadCounts)
            .append(", searchQuery=").append(searchQuery)
            .append(", searchResults=").append(searchResults)
            .append(", isSearching=");
        return builder.append(isSearching).append(")").toString();
    }
}
