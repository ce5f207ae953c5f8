/*
 * Holds everything the compose screen shows as an immutable snapshot: recipients, subject and
 * body, priority, attachments, patient and template choice, reply and thread links, draft flags
 * and a scribe session to export. One constructor stores values exactly as given. A second one
 * fills selected fields with defaults driven by a bit mask. The static copy builds a new state
 * from an old one, keeping each field whose mask bit is set. equals, hashCode and toString all
 * cover the same nineteen fields in the same order.
 */
package com.torsario.parsai.pmail;

import com.torsario.parsai.scribe.ScribeSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * State for the compose screen.
 */
public final class ComposeState {
    public final String threadId;
    public final boolean isDraft;
    public final String draftId;
    public final boolean readReceiptRequested;
    public final ScribeSession scribeSessionToExport;
    public final boolean isVisible;
    public final ComposeMode mode;
    public final List<String> toAddresses;
    public final List<String> toNames;
    public final List<String> ccAddresses;
    public final List<String> bccAddresses;
    public final String subject;
    public final String body;
    public final MailPriority priority;
    /**
     * Attachment entries, compared element by element in equals through the list's own equality.
     */
    public final List<Attachment2> attachments;
    public final String patientId;
    public final String patientName;
    public final MedicalTemplate selectedTemplate;
    public final String replyToId;

    /**
     * Assigns each argument as-is with no checks or copying, so the lists stay shared with whoever
     * passed them in.
     */
    public ComposeState(boolean isVisible, ComposeMode mode, List toAddresses, List toNames, List ccAddresses, List bccAddresses, String subject, String body, MailPriority priority, List attachments, String patientId, String patientName, MedicalTemplate selectedTemplate, String replyToId, String threadId, boolean isDraft, String draftId, boolean readReceiptRequested, ScribeSession scribeSessionToExport) {
        this.isVisible = isVisible;
        this.mode = mode;
        this.toAddresses = toAddresses;
        this.toNames = toNames;
        this.ccAddresses = ccAddresses;
        this.bccAddresses = bccAddresses;
        this.subject = subject;
        this.body = body;
        this.priority = priority;
        this.attachments = attachments;
        this.patientId = patientId;
        this.patientName = patientName;
        this.selectedTemplate = selectedTemplate;
        this.replyToId = replyToId;
        this.threadId = threadId;
        this.isDraft = isDraft;
        this.draftId = draftId;
        this.readReceiptRequested = readReceiptRequested;
        this.scribeSessionToExport = scribeSessionToExport;
    }

    // Bits set in defaultsMask select the default value of the corresponding property.
    public ComposeState(boolean isVisible, ComposeMode mode, List toAddresses, List toNames, String subject, String body, List attachments, String patientId, String patientName, MedicalTemplate selectedTemplate, String replyToId, String threadId, ScribeSession scribeSessionToExport, int defaultsMask) {
        // Mask bits follow field order: 0x1 isVisible to false, 0x2 mode to NEW, 0x4 to 0x20
        // recipient lists to EmptyList, 0x40 and 0x80 subject and body to "", 0x100 priority to
        // NORMAL, 0x200 attachments to EmptyList, 0x400 to 0x4000 patient, template, reply and
        // thread fields to null, and 0x40000 the scribe session to null. Bits 0x8000 to 0x20000
        // have no effect: isDraft and readReceiptRequested always start false and draftId null.
        // For example, mask 0x7 gives an invisible NEW-mode state with no recipients, while
        // subject and body come from the arguments.
        this((defaultsMask & 1) != 0 ? false : isVisible, (defaultsMask & 2) != 0 ? ComposeMode.NEW : mode,
                (defaultsMask & 4) != 0 ? EmptyList.INSTANCE : toAddresses,
                (defaultsMask & 8) != 0 ? EmptyList.INSTANCE : toNames,
                (defaultsMask & 0x10) != 0 ? EmptyList.INSTANCE : null,
                (defaultsMask & 0x20) != 0 ? EmptyList.INSTANCE : null,
                (defaultsMask & 0x40) != 0 ? "" : subject, (defaultsMask & 0x80) != 0 ? "" : body,
                (defaultsMask & 0x100) != 0 ? MailPriority.NORMAL : null,
                (defaultsMask & 0x200) != 0 ? EmptyList.INSTANCE : attachments,
                (defaultsMask & 0x400) != 0 ? null : patientId, (defaultsMask & 0x800) != 0 ? null : patientName,
                (defaultsMask & 0x1000) != 0 ? null : selectedTemplate,
                (defaultsMask & 0x2000) != 0 ? null : replyToId, (defaultsMask & 0x4000) != 0 ? null : threadId,
                false, null, false, (defaultsMask & 0x40000) != 0 ? null : scribeSessionToExport);
    }

    // Bits set in mask keep the existing value of the corresponding property.
    public static ComposeState copy(ComposeState state, List toAddresses, List toNames, List ccAddresses, List bccAddresses, String subject, String body, MailPriority priority, ArrayList attachments, String patientId, String patientName, MedicalTemplate selectedTemplate, boolean isDraft, String draftId, boolean readReceiptRequested, int mask) {
        // isVisible, replyToId, threadId and scribeSessionToExport take no argument here, so a
        // clear bit resets them to false or null instead of keeping the old value.
        boolean isVisible = (mask & 1) != 0 ? state.isVisible : false;
        ComposeMode mode = (mask & 2) != 0 ? state.mode : null;
        // From here on, each field that has an argument keeps the old value when its bit is set
        // and otherwise takes the argument. For example, mask 0x7FFBF sets every bit except 0x40,
        // so only the subject is replaced.
        List newToAddresses = (mask & 4) != 0 ? state.toAddresses : toAddresses;
        List newToNames = (mask & 8) != 0 ? state.toNames : toNames;
        List newCcAddresses = (mask & 0x10) != 0 ? state.ccAddresses : ccAddresses;
        List newBccAddresses = (mask & 0x20) != 0 ? state.bccAddresses : bccAddresses;
        String newSubject = (mask & 0x40) != 0 ? state.subject : subject;
        String newBody = (mask & 0x80) != 0 ? state.body : body;
        MailPriority newPriority = (mask & 0x100) != 0 ? state.priority : priority;
        List newAttachments = (mask & 0x200) != 0 ? state.attachments : attachments;
        String newPatientId = (mask & 0x400) != 0 ? state.patientId : patientId;
        String newPatientName = (mask & 0x800) != 0 ? state.patientName : patientName;
        MedicalTemplate newTemplate = (mask & 0x1000) != 0 ? state.selectedTemplate : selectedTemplate;
        String replyToId = (mask & 0x2000) != 0 ? state.replyToId : null;
        String threadId = (mask & 0x4000) != 0 ? state.threadId : null;
        // The three draft bits 0x8000, 0x10000 and 0x20000 are honoured here like the others,
        // unlike in the mask constructor.
        boolean newIsDraft = (0x8000 & mask) != 0 ? state.isDraft : isDraft;
        String newDraftId = (0x10000 & mask) != 0 ? state.draftId : draftId;
        boolean newReadReceipt = (0x20000 & mask) != 0 ? state.readReceiptRequested : readReceiptRequested;
        ScribeSession session = (mask & 0x40000) != 0 ? state.scribeSessionToExport : null;
        return new ComposeState(isVisible, mode, newToAddresses, newToNames, newCcAddresses, newBccAddresses,
                newSubject, newBody, newPriority, newAttachments, newPatientId, newPatientName, newTemplate,
                replyToId, threadId, newIsDraft, newDraftId, newReadReceipt, session);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ComposeState)) return false;
        ComposeState other = (ComposeState) obj;
        if (isVisible != other.isVisible) return false;
        // mode is compared with != (by identity), as are priority and selectedTemplate further
        // down.
        if (mode != other.mode) return false;
        // Intrinsics.areEqual is a null-safe equals, so the lists compare by content and two null
        // lists count as equal.
        if (!Intrinsics.areEqual(toAddresses, other.toAddresses)) return false;
        if (!Intrinsics.areEqual(toNames, other.toNames)) return false;
        if (!Intrinsics.areEqual(ccAddresses, other.ccAddresses)) return false;
        if (!Intrinsics.areEqual(bccAddresses, other.bccAddresses)) return false;
        if (!Intrinsics.areEqual(subject, other.subject)) return false;
        if (!Intrinsics.areEqual(body, other.body)) return false;
        if (priority != other.priority) return false;
        if (!Intrinsics.areEqual(attachments, other.attachments)) return false;
        if (!Intrinsics.areEqual(patientId, other.patientId)) return false;
        if (!Intrinsics.areEqual(patientName, other.patientName)) return false;
        if (selectedTemplate != other.selectedTemplate) return false;
        if (!Intrinsics.areEqual(replyToId, other.replyToId)) return false;
        if (!Intrinsics.areEqual(threadId, other.threadId)) return false;
        if (isDraft != other.isDraft) return false;
        if (!Intrinsics.areEqual(draftId, other.draftId)) return false;
        if (readReceiptRequested != other.readReceiptRequested) return false;
        if (!Intrinsics.areEqual(scribeSessionToExport, other.scribeSessionToExport)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals, multiplying by 31 at each step. Only
        // patientId through scribeSessionToExport (apart from the two booleans) are guarded for
        // null. Hashing therefore expects mode, the four recipient lists, subject, body, priority
        // and attachments to be non-null.
        int result = Boolean.hashCode(isVisible) * 31;
        result = (mode.hashCode() + result) * 31;
        result = (toAddresses.hashCode() + result) * 31;
        result = (toNames.hashCode() + result) * 31;
        result = (ccAddresses.hashCode() + result) * 31;
        result = (bccAddresses.hashCode() + result) * 31;
        result = (subject.hashCode() + result) * 31;
        result = (body.hashCode() + result) * 31;
        result = (priority.hashCode() + result) * 31;
        result = (attachments.hashCode() + result) * 31;
        result = (result + (patientId == null ? 0 : patientId.hashCode())) * 31;
        result = (result + (patientName == null ? 0 : patientName.hashCode())) * 31;
        result = (result + (selectedTemplate == null ? 0 : selectedTemplate.hashCode())) * 31;
        result = (result + (replyToId == null ? 0 : replyToId.hashCode())) * 31;
        result = (result + (threadId == null ? 0 : threadId.hashCode())) * 31;
        result = (Boolean.hashCode(isDraft) + result) * 31;
        result = (result + (draftId == null ? 0 : draftId.hashCode())) * 31;
        result = (Boolean.hashCode(readReceiptRequested) + result) * 31;
        return result + (scribeSessionToExport != null ? scribeSessionToExport.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Concatenates every field in the same order equals uses, including the full body text and
        // patient fields.
        return "ComposeState(isVisible=" + isVisible + ", mode=" + mode + ", toAddresses=" + toAddresses
                + ", toNames=" + toNames + ", ccAddresses=" + ccAddresses + ", bccAddresses=" + bccAddresses
                + ", subject=" + subject + ", body=" + body + ", priority=" + priority + ", attachments="
                + attachments + ", patientId=" + patientId + ", patientName=" + patientName
                + ", selectedTemplate=" + selectedTemplate + ", replyToId=" + replyToId + ", threadId=" + threadId
                + ", isDraft=" + isDraft + ", draftId=" + draftId + ", readReceiptRequested=" + readReceiptRequested
                + ", scribeSessionToExport=" + scribeSessionToExport + ")";
    }
}
