/*
 * Holds the contacts screen's state: a loading flag, the full and filtered contact lists,
 * departments, a search query, optional department and role filters, and an error.
 * copyWithDefaults derives the next state by bit mask. equals, hashCode and toString cover all
 * eight fields. The two filter fields have no copy parameters, so they survive a copy only when
 * their mask bits are set.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class ContactsUiState {

    public final boolean isLoading;

    public final List<ChatParticipant> contacts;

    /**
     * Stored beside contacts rather than computed here; nothing in this class keeps the two lists
     * in step.
     */
    public final List<ChatParticipant> filteredContacts;

    public final List<Department> departments;

    public final String searchQuery;

    /**
     * Null means no department filter; hashCode maps null to 0, as it does for selectedRole and
     * error.
     */
    public final String selectedDepartment;

    public final String selectedRole;

    public final String error;

    public ContactsUiState(boolean isLoading, List contacts, List filteredContacts, List departments, String searchQuery, String selectedDepartment, String selectedRole, String error) {
        this.isLoading = isLoading;
        this.contacts = contacts;
        this.filteredContacts = filteredContacts;
        this.departments = departments;
        this.searchQuery = searchQuery;
        this.selectedDepartment = selectedDepartment;
        this.selectedRole = selectedRole;
        this.error = error;
    }

    // A set bit in the mask keeps the source field; cleared department and role bits reset them to null.
    public static ContactsUiState copyWithDefaults(ContactsUiState contactsUiState, boolean isLoading, List contacts, List filteredContacts, List departments, String searchQuery, String error, int mask) {
        // Bits follow constructor order, from 1 for isLoading up to 128 for error.
        if ((mask & 1) != 0) {
            isLoading =  contactsUiState.isLoading;
        }
        if ((mask & 2) != 0) {
            contacts =  contactsUiState.contacts;
        }
        if ((mask & 4) != 0) {
            filteredContacts =  contactsUiState.filteredContacts;
        }
        if ((mask & 8) != 0) {
            departments =  contactsUiState.departments;
        }
        if ((mask & 16) != 0) {
            searchQuery =  contactsUiState.searchQuery;
        }
        // With no parameter for them, a cleared bit 32 or 64 resets the filter to null. For
        // example, mask 143 (1+2+4+8+128) replaces searchQuery and clears both filters, while mask
        // 239 replaces only searchQuery and keeps them.
        String selectedDepartment = (mask & 32) != 0 ? contactsUiState.selectedDepartment : null;
        String selectedRole = (mask & 64) != 0 ? contactsUiState.selectedRole : null;
        if ((mask & 128) != 0) {
            error =  contactsUiState.error;
        }
        return new ContactsUiState(isLoading, contacts, filteredContacts, departments, searchQuery, selectedDepartment, selectedRole, error);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ContactsUiState)) {
            return false;
        }
        ContactsUiState contactsuistate = (ContactsUiState) object;
        // Checks fields in declaration order and stops at the first mismatch.
        if (this.isLoading != contactsuistate.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contacts, contactsuistate.contacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filteredContacts, contactsuistate.filteredContacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.departments, contactsuistate.departments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, contactsuistate.searchQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedDepartment, contactsuistate.selectedDepartment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedRole, contactsuistate.selectedRole)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, contactsuistate.error);
    }

    @Override
    public final int hashCode() {
        // Dereferences contacts, filteredContacts, departments and searchQuery, so they must be
        // non-null for hashing; the three nullable strings add 0 when null.
        int result = Boolean.hashCode(this.isLoading) * 31;
        result = (this.contacts.hashCode() + result) * 31;
        result = (this.filteredContacts.hashCode() + result) * 31;
        result = (this.departments.hashCode() + result) * 31;
        result = (this.searchQuery.hashCode() + result) * 31;
        String selectedDepartment = this.selectedDepartment;
        result = (result + (selectedDepartment == null ? 0 : selectedDepartment.hashCode())) * 31;
        String selectedRole = this.selectedRole;
        result = (result + (selectedRole == null ? 0 : selectedRole.hashCode())) * 31;
        String error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override

    public final String toString() {
        return new StringBuilder("ContactsUiState(isLoading=").append(this.isLoading)
                                             .append(", contacts=").append(this.contacts)
                                             .append(", filteredContacts=").append(this.filteredContacts)
                                             .append(", departments=").append(this.departments)
                                             .append(", searchQuery=").append(this.searchQuery)
                                             .append(", selectedDepartment=").append(this.selectedDepartment)
                                             .append(", selectedRole=").append(this.selectedRole)
                                             .append(", error=").append(this.error).append(")").toString();
    }
}
