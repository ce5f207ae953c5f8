/*
 * Describes which inbox messages to show. matches applies every set criterion to one InboxMessage,
 * and a message must pass all of them. copy derives a new filter from an existing one, using a bit
 * mask to decide field by field whether to keep the old value or take the new one. Instances are
 * immutable, so changing a criterion always means building a new filter through copy or the
 * constructor.
 */
package com.torsario.parsai.inbox;

import java.util.Date;

/**
 * Inbox filter configuration.
 */
public final class InboxFilter {
    /**
     * Null means no folder restriction; otherwise InboxMessage.matchesFolder decides.
     */
    public final InboxFolder folder;
    public final boolean showUnreadOnly;
    public final boolean showStarredOnly;
    public final MessagePriority priority;
    public final Date dateFrom;
    public final Date dateTo;
    public final String searchQuery;
    public final String patientId;
    public final String providerId;

    public InboxFilter(InboxFolder folder, boolean showUnreadOnly, boolean showStarredOnly, MessagePriority priority, Date dateFrom, Date dateTo, String searchQuery, String patientId, String providerId) {
        this.folder = folder;
        this.showUnreadOnly = showUnreadOnly;
        this.showStarredOnly = showStarredOnly;
        this.priority = priority;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.searchQuery = searchQuery;
        this.patientId = patientId;
        this.providerId = providerId;
    }

    /**
     * Copies {@code filter}. Each set bit of {@code mask} keeps the source's value for that field;
     * otherwise the given argument is used, or null for fields that have no argument.
     */
    public static InboxFilter copy(InboxFilter filter, InboxFolder folder, boolean showUnreadOnly, boolean showStarredOnly, MessagePriority priority, String searchQuery, int mask) {
        // Bits 1, 2, 4, 8, 0x10 to 0x100 follow the field order. Mask 0x1FF keeps every source
        // field and ignores the arguments. Mask 0 takes the five arguments and clears both dates
        // and both ids.
        InboxFolder newFolder = (mask & 1) != 0 ? filter.folder : folder;
        boolean newShowUnreadOnly = (mask & 2) != 0 ? filter.showUnreadOnly : showUnreadOnly;
        boolean newShowStarredOnly = (mask & 4) != 0 ? filter.showStarredOnly : showStarredOnly;
        MessagePriority newPriority = (mask & 8) != 0 ? filter.priority : priority;
        // Dates and ids have no parameter, so an unset bit clears them to null instead of carrying
        // them over.
        Date newDateFrom = (mask & 0x10) != 0 ? filter.dateFrom : null;
        Date newDateTo = (mask & 0x20) != 0 ? filter.dateTo : null;
        String newSearchQuery = (mask & 0x40) != 0 ? filter.searchQuery : searchQuery;
        String newPatientId = (mask & 0x80) != 0 ? filter.patientId : null;
        String newProviderId = (mask & 0x100) != 0 ? filter.providerId : null;
        return new InboxFilter(newFolder, newShowUnreadOnly, newShowStarredOnly, newPriority, newDateFrom, newDateTo, newSearchQuery, newPatientId, newProviderId);
    }

    /**
     * True when the message passes every criterion this filter sets; a null criterion passes all.
     * The search ignores case and looks at subject, body, sender and patient name.
     */
    public boolean matches(InboxMessage message) {
        // Checks run in this order and return false at the first failure.
        if (folder != null && !message.matchesFolder(folder)) return false;
        if (showUnreadOnly && message.isRead()) return false;
        if (showStarredOnly && !message.isStarred()) return false;
        if (priority != null && message.getPriority() != priority) return false;
        // before and after make both bounds inclusive: a message stamped exactly at dateFrom or
        // dateTo passes.
        if (dateFrom != null && message.getTimestamp().before(dateFrom)) return false;
        if (dateTo != null && message.getTimestamp().after(dateTo)) return false;
        // A blank query such as two spaces counts as no query. Both sides are lowercased with the
        // default locale.
        if (searchQuery != null && !searchQuery.isBlank()) {
            String query = searchQuery.toLowerCase();
            // Patient name is the only searched field checked for null; subject, body and sender
            // are dereferenced directly and must be non-null.
            boolean found = message.getSubject().toLowerCase().contains(query)
                || message.getBody().toLowerCase().contains(query)
                || message.getSenderName().toLowerCase().contains(query)
                || (message.getPatientName() != null && message.getPatientName().toLowerCase().contains(query));
            if (!found) return false;
        }
        // Comparing from the filter's side means a message with a null patient id fails whenever
        // patientId is set.
        if (patientId != null && !patientId.equals(message.getPatientId())) return false;
        // The provider criterion is matched against the message's recipient id.
        if (providerId != null && !providerId.equals(message.getRecipientId())) return false;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxFilter)) return false;
        InboxFilter other = (InboxFilter) o;
        // Dates compare with Date.equals, which compares their millisecond values.
        if (!java.util.Objects.equals(this.folder, other.folder)) return false;
        if (this.showUnreadOnly != other.showUnreadOnly) return false;
        if (this.showStarredOnly != other.showStarredOnly) return false;
        if (!java.util.Objects.equals(this.priority, other.priority)) return false;
        if (!java.util.Objects.equals(this.dateFrom, other.dateFrom)) return false;
        if (!java.util.Objects.equals(this.dateTo, other.dateTo)) return false;
        if (!java.util.Objects.equals(this.searchQuery, other.searchQuery)) return false;
        if (!java.util.Objects.equals(this.patientId, other.patientId)) return false;
        if (!java.util.Objects.equals(this.providerId, other.providerId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null folder hashes to zero, consistent with equals, which accepts it.
        int result = java.util.Objects.hashCode(this.folder);
        result = 31 * result + Boolean.hashCode(this.showUnreadOnly);
        result = 31 * result + Boolean.hashCode(this.showStarredOnly);
        result = 31 * result + java.util.Objects.hashCode(this.priority);
        result = 31 * result + java.util.Objects.hashCode(this.dateFrom);
        result = 31 * result + java.util.Objects.hashCode(this.dateTo);
        result = 31 * result + java.util.Objects.hashCode(this.searchQuery);
        result = 31 * result + java.util.Objects.hashCode(this.patientId);
        result = 31 * result + java.util.Objects.hashCode(this.providerId);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including nulls, as "null".
        return "InboxFilter("
            + "folder=" + this.folder + ", "
            + "showUnreadOnly=" + this.showUnreadOnly + ", "
            + "showStarredOnly=" + this.showStarredOnly + ", "
            + "priority=" + this.priority + ", "
            + "dateFrom=" + this.dateFrom + ", "
            + "dateTo=" + this.dateTo + ", "
            + "searchQuery=" + this.searchQuery + ", "
            + "patientId=" + this.patientId + ", "
            + "providerId=" + this.providerId
            + ")";
    }
}
