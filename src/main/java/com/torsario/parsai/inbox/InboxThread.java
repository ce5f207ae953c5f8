/*
 * Holds one conversation thread as ten final fields, with equals, hashCode and toString defined
 * over all of them. equals compares every field in declaration order and stops at the first
 * difference, treating two nulls as equal. hashCode folds the same fields with a multiplier of 31,
 * so threads that are equal also hash alike.
 */
package com.torsario.parsai.inbox;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class InboxThread {
    public final String threadId;
    public final String subject;
    /**
     * Typed as a List, but the constructor accepts only an ArrayList, so callers must pass that
     * concrete type.
     */
    public final List<MessageParticipant> participants;
    public final int messageCount;
    public final int unreadCount;
    public final Date lastMessageDate;
    public final String lastMessagePreview;
    public final String patientId;
    public final String patientName;
    public final List<InboxMessage> messages;

    /**
     * Stores each argument as given without copying, so a later change to a passed list shows
     * through this thread.
     */
    public InboxThread(final String threadId, final String subject, final ArrayList participants, final int messageCount, final int unreadCount, final Date lastMessageDate, final String lastMessagePreview, final String patientId, final String patientName, final List<InboxMessage> messages) {
        this.threadId = threadId;
        this.subject = subject;
        this.participants = participants;
        this.messageCount = messageCount;
        this.unreadCount = unreadCount;
        this.lastMessageDate = lastMessageDate;
        this.lastMessagePreview = lastMessagePreview;
        this.patientId = patientId;
        this.patientName = patientName;
        this.messages = messages;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InboxThread)) {
            return false;
        }
        InboxThread other = (InboxThread) object;
        if (!Intrinsics.areEqual(this.threadId, other.threadId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, other.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participants, other.participants)) {
            return false;
        }
        if (this.messageCount != other.messageCount) {
            return false;
        }
        if (this.unreadCount != other.unreadCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessageDate, other.lastMessageDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessagePreview, other.lastMessagePreview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientId, other.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, other.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, other.messages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // threadId, subject, participants and messages are hashed without a null check, so
        // hashCode throws NullPointerException if any of them is null, although equals accepts
        // nulls there.
        int result = this.threadId.hashCode() * 31;
        result = (this.subject.hashCode() + result) * 31;
        result = (this.participants.hashCode() + result) * 31;
        result = (Integer.hashCode(this.messageCount) + result) * 31;
        result = (Integer.hashCode(this.unreadCount) + result) * 31;
        int fieldHash;
        // Each of the four nullable fields adds 0 when null, and the running value is still
        // multiplied by 31 afterwards, so a field's position in the sequence still affects the
        // result.
        if (this.lastMessageDate == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.lastMessageDate.hashCode();
        }
        result = (result + fieldHash) * 31;
        if (this.lastMessagePreview == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.lastMessagePreview.hashCode();
        }
        result = (result + fieldHash) * 31;
        if (this.patientId == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.patientId.hashCode();
        }
        result = (result + fieldHash) * 31;
        if (this.patientName == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.patientName.hashCode();
        }
        // messages is added last, with no multiply after it.
        result = (result + fieldHash) * 31 + this.messages.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field, including the full participants and messages lists, so the output
        // length grows with the thread's contents.
        return "InboxThread(threadId=" + this.threadId + ", subject=" + this.subject + ", participants=" + this.participants + ", messageCount=" + this.messageCount + ", unreadCount=" + this.unreadCount + ", lastMessageDate=" + this.lastMessageDate + ", lastMessagePreview=" + this.lastMessagePreview + ", patientId=" + this.patientId + ", patientName=" + this.patientName + ", messages=" + this.messages + ")";
    }
}
