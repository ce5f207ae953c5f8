/*
 * Holds one snapshot of the inbox screen's data as fifteen final fields. The snapshot covers the
 * listed messages, the selected message and thread, unread counts, folder, filter and sort order.
 * It also covers the loading and refresh flags, error and success text, multi-select state and
 * search state. New snapshots come from copy$default, where a bitmask names which fields to
 * replace, so the other fields carry over. equals and hashCode cover all fifteen fields, so two
 * snapshots with the same contents compare equal.
 */
package com.torsario.parsai.inbox;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

/**
 * UI State for the Inbox Module
 */
public final class InboxUiState {

        /**
         * Must be non-null, since hashCode calls messages.hashCode() without a check.
         */
        public final List<InboxMessage> messages;

        /**
         * May be null; equals compares it null-safely and hashCode adds 0 for it.
         */
        public final InboxMessage selectedMessage;

        public final InboxThread messageThread;

        /**
         * Must be non-null because hashCode dereferences it; InboxStateCollector replaces this
         * field alone with mask 32759.
         */
        public final InboxCounts unreadCounts;

        /**
         * Compared by reference with != in equals rather than through areEqual, and must be
         * non-null for hashCode.
         */
        public final InboxFolder currentFolder;

        public final InboxFilter filter;

        /**
         * Compared by reference in equals and must be non-null for hashCode; InboxStateCollector
         * passes it to sortMessages on each message update.
         */
        public final InboxSort sortOrder;

        public final boolean isLoading;

        public final boolean isRefreshing;

        /**
         * May be null; a message update from InboxStateCollector resets it to null.
         */
        public final String error;

        public final String successMessage;

        /**
         * Must be non-null for hashCode, and the set is stored as given rather than copied.
         */
        public final Set<String> selectedMessageIds;

        public final boolean isSelectionMode;

        /**
         * Unlike error and successMessage, hashCode reads searchQuery without a null check, so it
         * must be non-null.
         */
        public final String searchQuery;

        public final boolean isSearching;

        /**
         * Assigns the fifteen values in order with no checks; the non-null needs noted above
         * surface only when hashCode runs.
         */
        public InboxUiState(List<InboxMessage> messages, InboxMessage selectedMessage, InboxThread messageThread, InboxCounts unreadCounts, InboxFolder currentFolder, InboxFilter filter, InboxSort sortOrder, boolean isLoading, boolean isRefreshing, String error, String successMessage, Set<String> selectedMessageIds, boolean isSelectionMode, String searchQuery, boolean isSearching) {
            this.messages = messages;
            this.selectedMessage = selectedMessage;
            this.messageThread = messageThread;
            this.unreadCounts = unreadCounts;
            this.currentFolder = currentFolder;
            this.filter = filter;
            this.sortOrder = sortOrder;
            this.isLoading = isLoading;
            this.isRefreshing = isRefreshing;
            this.error = error;
            this.successMessage = successMessage;
            this.selectedMessageIds = selectedMessageIds;
            this.isSelectionMode = isSelectionMode;
            this.searchQuery = searchQuery;
            this.isSearching = isSearching;
        }

        /**
         * Copies the given state; each set bit of the mask keeps the old value of that field.
         */
        public static InboxUiState copy$default(InboxUiState inboxUiState, List list, InboxMessage inboxMessage, InboxThread inboxThread, InboxCounts inboxCounts, InboxFolder inboxFolder, InboxFilter inboxFilter, InboxSort inboxSort, boolean z, boolean z2, String str, String str2, Set set, boolean z3, String str3, boolean z4, int i4) {
            List list2;
            InboxMessage inboxMessage2;
            InboxThread inboxThread2;
            InboxCounts inboxCounts2;
            InboxFolder inboxFolder2;
            InboxFilter inboxFilter2;
            InboxSort inboxSort2;
            boolean z5;
            boolean z6;
            String str4;
            String str5;
            Set set2;
            boolean z7;
            String str6;
            boolean z8;
            // Mask values double per field in constructor order: 1 is messages, 2 selectedMessage,
            // 4 messageThread, and so on up to 16384 for isSearching. A mask of 32767 keeps every
            // field. For example, mask 32759 lacks only 8, so the result takes inboxCounts as
            // unreadCounts and the old values elsewhere. Arguments whose bit is set are ignored
            // and may be null or false.
            if ((i4 & 1) != 0) {
                list2 = inboxUiState.messages;
            } else {
                list2 = list;
            }
            if ((i4 & 2) != 0) {
                inboxMessage2 = inboxUiState.selectedMessage;
            } else {
                inboxMessage2 = inboxMessage;
            }
            if ((i4 & 4) != 0) {
                inboxThread2 = inboxUiState.messageThread;
            } else {
                inboxThread2 = inboxThread;
            }
            if ((i4 & 8) != 0) {
                inboxCounts2 = inboxUiState.unreadCounts;
            } else {
                inboxCounts2 = inboxCounts;
            }
            if ((i4 & 16) != 0) {
                inboxFolder2 = inboxUiState.currentFolder;
            } else {
                inboxFolder2 = inboxFolder;
            }
            if ((i4 & 32) != 0) {
                inboxFilter2 = inboxUiState.filter;
            } else {
                inboxFilter2 = inboxFilter;
            }
            if ((i4 & 64) != 0) {
                inboxSort2 = inboxUiState.sortOrder;
            } else {
                inboxSort2 = inboxSort;
            }
            if ((i4 & 128) != 0) {
                z5 = inboxUiState.isLoading;
            } else {
                z5 = z;
            }
            if ((i4 & 256) != 0) {
                z6 = inboxUiState.isRefreshing;
            } else {
                z6 = z2;
            }
            if ((i4 & 512) != 0) {
                str4 = inboxUiState.error;
            } else {
                str4 = str;
            }
            if ((i4 & 1024) != 0) {
                str5 = inboxUiState.successMessage;
            } else {
                str5 = str2;
            }
            if ((i4 & 2048) != 0) {
                set2 = inboxUiState.selectedMessageIds;
            } else {
                set2 = set;
            }
            if ((i4 & 4096) != 0) {
                z7 = inboxUiState.isSelectionMode;
            } else {
                z7 = z3;
            }
            if ((i4 & 8192) != 0) {
                str6 = inboxUiState.searchQuery;
            } else {
                str6 = str3;
            }
            if ((i4 & 16384) != 0) {
                z8 = inboxUiState.isSearching;
            } else {
                z8 = z4;
            }
            // A new object is returned on every call, even when the mask keeps every field.
            return new InboxUiState(list2, inboxMessage2, inboxThread2, inboxCounts2, inboxFolder2, inboxFilter2, inboxSort2, z5, z6, str4, str5, set2, z7, str6, z8);
        }

        /**
         * Checks the fields in declaration order and returns false at the first mismatch. List and
         * Set fields are compared through their own equals, so two distinct collections with equal
         * elements match.
         */
        @Override
        public final boolean equals (Object o){
            if (this == o) {
                return true;
            }
            if (!(o instanceof InboxUiState)) {
                return false;
            }
            InboxUiState inboxUiState = (InboxUiState) o;
            List<InboxMessage> list = inboxUiState.messages;
            List<InboxMessage> list2 = this.messages;
            if (!Intrinsics.areEqual(list2, list)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedMessage, inboxUiState.selectedMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.messageThread, inboxUiState.messageThread)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.unreadCounts, inboxUiState.unreadCounts)) {
                return false;
            }
            if (this.currentFolder != inboxUiState.currentFolder) {
                return false;
            }
            if (!Intrinsics.areEqual(this.filter, inboxUiState.filter)) {
                return false;
            }
            if (this.sortOrder != inboxUiState.sortOrder) {
                return false;
            }
            if (this.isLoading != inboxUiState.isLoading) {
                return false;
            }
            if (this.isRefreshing != inboxUiState.isRefreshing) {
                return false;
            }
            if (!Intrinsics.areEqual(this.error, inboxUiState.error)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.successMessage, inboxUiState.successMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedMessageIds, inboxUiState.selectedMessageIds)) {
                return false;
            }
            if (this.isSelectionMode != inboxUiState.isSelectionMode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.searchQuery, inboxUiState.searchQuery)) {
                return false;
            }
            if (this.isSearching != inboxUiState.isSearching) {
                return false;
            }
            return true;
        }

        /**
         * Folds the fields in the same order as equals, using a multiplier of 31. selectedMessage,
         * messageThread, error and successMessage add 0 when null, while the other object fields
         * are dereferenced directly.
         */
        @Override
        public final int hashCode (){
            int result = this.messages.hashCode() * 31;
            InboxMessage inboxMessage = this.selectedMessage;
            result = (result + (inboxMessage == null ? 0 : inboxMessage.hashCode())) * 31;
            InboxThread inboxThread = this.messageThread;
            result = (result + (inboxThread == null ? 0 : inboxThread.hashCode())) * 31;
            result = (this.unreadCounts.hashCode() + result) * 31;
            result = (this.currentFolder.hashCode() + result) * 31;
            result = (this.filter.hashCode() + result) * 31;
            result = (this.sortOrder.hashCode() + result) * 31;
            result = (Boolean.hashCode(this.isLoading) + result) * 31;
            result = (Boolean.hashCode(this.isRefreshing) + result) * 31;
            String str = this.error;
            result = (result + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.successMessage;
            result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
            result = (this.selectedMessageIds.hashCode() + result) * 31;
            result = (Boolean.hashCode(this.isSelectionMode) + result) * 31;
            result = (this.searchQuery.hashCode() + result) * 31;
            // The last field is added with no multiply after it.
            return Boolean.hashCode(this.isSearching) + result;
        }

        @Override
        public final String toString (){
            // The output begins with "UiState(" rather than the class name, which matters when
            // searching logs for these snapshots.
            StringBuilder sbS = new StringBuilder("UiState(messages=");
            sbS.append(this.messages);
            sbS.append(", selectedMessage=");
            sbS.append(this.selectedMessage);
            sbS.append(", messageThread=");
            sbS.append(this.messageThread);
            sbS.append(", unreadCounts=");
            sbS.append(this.unreadCounts);
            sbS.append(", currentFolder=");
            sbS.append(this.currentFolder);
            sbS.append(", filter=");
            sbS.append(this.filter);
            sbS.append(", sortOrder=");
            sbS.append(this.sortOrder);
            sbS.append(", isLoading=");
            sbS.append(this.isLoading);
            sbS.append(", isRefreshing=");
            sbS.append(this.isRefreshing);
            sbS.append(", error=");
            sbS.append(this.error);
            sbS.append(", successMessage=");
            sbS.append(this.successMessage);
            sbS.append(", selectedMessageIds=");
            sbS.append(this.selectedMessageIds);
            sbS.append(", isSelectionMode=");
            sbS.append(this.isSelectionMode);
            sbS.append(", searchQuery=");
            sbS.append(this.searchQuery);
            sbS.append(", isSearching=");
            return sbS.append(this.isSearching).append(")").toString();
        }
    }
