/*
 * Immutable description of one mail attachment: id, file name, MIME type, byte size, optional
 * local path and content id, inline flag and download status. Both constructors fix isInline to
 * false and downloadStatus to NOT_DOWNLOADED, so only the six passed values vary between
 * instances. equals and hashCode cover all eight fields.
 */
package com.torsario.parsai.pmail;

import kotlin.jvm.internal.Intrinsics;

public final class MailAttachment {
    public final String attachmentId;

    public final String fileName;

    public final String mimeType;

    public final long size;

    public final String localPath;

    public final String contentId;

    public final boolean isInline;

    public final DownloadStatus downloadStatus;

    public MailAttachment(final String id, final String name, final String type, final long size, final String contentId) {
        // Delegates with localPath null, so the result is not equal to an otherwise identical
        // attachment built with a path.
        this(id, name, type, size, contentId, null);
    }

    /** An attachment stored on this device at localPath, whose content goes out with the message. */
    public MailAttachment(final String id, final String name, final String type, final long size, final String contentId, final String localPath) {
        // isInline and downloadStatus are not parameters, so every attachment built here starts
        // non-inline and NOT_DOWNLOADED even when localPath is set.
        this.localPath = localPath;
        isInline = false;
        downloadStatus = DownloadStatus.NOT_DOWNLOADED;
        this.attachmentId = id;
        this.fileName = name;
        this.mimeType = type;
        this.size = size;
        this.contentId = contentId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MailAttachment)) {
            return false;
        }
        final MailAttachment that = (MailAttachment) other;
        if (!Intrinsics.areEqual(attachmentId, that.attachmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileName, that.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(mimeType, that.mimeType)) {
            return false;
        }
        if (size != that.size) {
            return false;
        }
        if (!Intrinsics.areEqual(localPath, that.localPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentId, that.contentId)) {
            return false;
        }
        if (isInline != that.isInline) {
            return false;
        }
        if (downloadStatus != that.downloadStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals. Only localPath and
        // contentId are null-checked, so attachmentId, fileName, mimeType and downloadStatus must
        // be non-null. Long.hashCode folds the high and low 32 bits of size.
        final int result = ((((((attachmentId.hashCode() * 31 + fileName.hashCode()) * 31 + mimeType.hashCode()) * 31 + Long.hashCode(size)) * 31 + (localPath == null ? 0 : localPath.hashCode())) * 31 + (contentId == null ? 0 : contentId.hashCode())) * 31 + Boolean.hashCode(isInline)) * 31 + downloadStatus.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PMailAttachment(id=" + attachmentId + ", fileName=" + fileName + ", mimeType=" + mimeType + ", size=" + size + ", localPath=" + localPath + ", contentId=" + contentId + ", isInline=" + isInline + ", downloadStatus=" + downloadStatus + ")";
    }
}
