/*
 * Holds one mail thread as an immutable value: its id, subject, participants, message and unread
 * counts, latest date, snippet, attachment flag and messages. Equality and hashing cover all nine
 * fields, so two instances built from the same data compare equal and land in the same hash
 * bucket. toString renders the fields in declaration order for logging.
 */
package com.torsario.parsai.pmail;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

/**
 * Final, so equals can use a plain instanceof test without breaking symmetry against subclasses.
 */
public final class ReferralLetter {
    public final String threadId;
    public final String subject;
    /**
     * Raw list stored as passed in, with no copy; later changes to the caller's list show through
     * in equals, hashCode and toString.
     */
    public final List participants;
    public final int messageCount;
    public final int unreadCount;
    /**
     * May be null; equals matches two nulls and hashCode folds a null in as 0.
     */
    public final Date lastMessageDate;
    public final String snippet;
    public final boolean hasAttachments;
    public final List messages;

    public ReferralLetter(String threadId, String subject, List participants, int messageCount, int unreadCount, Date lastMessageDate, String snippet, boolean hasAttachments, List messages) {
        this.threadId = threadId;
        this.subject = subject;
        this.participants = participants;
        this.messageCount = messageCount;
        this.unreadCount = unreadCount;
        this.lastMessageDate = lastMessageDate;
        this.snippet = snippet;
        this.hasAttachments = hasAttachments;
        this.messages = messages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralLetter)) {
            return false;
        }
        ReferralLetter referralLetter = (ReferralLetter) obj;
        // Intrinsics.areEqual is a null-safe equals, so two nulls match. The ints and the boolean
        // compare by value, and the lists match element by element under List.equals.
        if (!Intrinsics.areEqual(this.threadId, referralLetter.threadId) || !Intrinsics.areEqual(this.subject, referralLetter.subject) || !Intrinsics.areEqual(this.participants, referralLetter.participants) || this.messageCount != referralLetter.messageCount || this.unreadCount != referralLetter.unreadCount || !Intrinsics.areEqual(this.lastMessageDate, referralLetter.lastMessageDate) || !Intrinsics.areEqual(this.snippet, referralLetter.snippet) || this.hasAttachments != referralLetter.hasAttachments || !Intrinsics.areEqual(this.messages, referralLetter.messages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + fieldHash, with int overflow
        // wrapping silently; with threadId hashing to 1 and subject to 2, the first step gives 1 *
        // 31 + 2 = 33. threadId, subject, participants and messages are dereferenced directly, so
        // a null in any of them throws NullPointerException here.
        int hashCode = (Integer.hashCode(this.unreadCount) + (Integer.hashCode(this.messageCount) + (this.participants.hashCode() + (this.subject.hashCode() + this.threadId.hashCode() * 31) * 31) * 31) * 31) * 31;
        Date date = this.lastMessageDate;
        int hashCode2 = (hashCode + (date == null ? 0 : date.hashCode())) * 31;
        String str = this.snippet;
        return this.messages.hashCode() + (Boolean.hashCode(this.hasAttachments) + (hashCode2 + (str != null ? str.hashCode() : 0)) * 31) * 31;
    }

    @Override
    public final String toString() {
        String str = this.threadId;
        String str2 = this.subject;
        List list = this.participants;
        int i = this.messageCount;
        int i2 = this.unreadCount;
        Date date = this.lastMessageDate;
        String str3 = this.snippet;
        boolean z = this.hasAttachments;
        List list2 = this.messages;
        // Output looks like PMailThread(threadId=t1, subject=Hi, ..., messages=[...]), with null
        // fields printed as null.
        StringBuilder sb2 = new StringBuilder("PMailThread(threadId=");
        sb2.append(str);
        sb2.append(", subject=");
        sb2.append(str2);
        sb2.append(", participants=");
        sb2.append(list);
        sb2.append(", messageCount=");
        sb2.append(i);
        sb2.append(", unreadCount=");
        sb2.append(i2);
        sb2.append(", lastMessageDate=");
        sb2.append(date);
        sb2.append(", snippet=");
        sb2.append(str3);
        sb2.append(", hasAttachments=");
        sb2.append(z);
        sb2.append(", messages=");
        sb2.append(list2);
        sb2.append(")");
        return sb2.toString();
    }
}
