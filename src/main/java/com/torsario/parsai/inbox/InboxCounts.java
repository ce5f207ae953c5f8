/*
 * Holds one snapshot of active-message counts per inbox folder plus a total, and maps a folder tab
 * to its number through countFor. InboxCountsMapper fills it from a list of messages. Equality
 * compares all eleven fields, so two snapshots with the same numbers compare equal and hash alike.
 */
package com.torsario.parsai.inbox;

/**
 * Per-folder message counts.
 */
public final class InboxCounts {
    /**
     * Number of counted messages. countFor returns it for ALL and for any folder that has no case
     * of its own.
     */
    public final int total;
    public final int patient;
    public final int staff;
    public final int results;
    public final int orders;
    public final int refills;
    public final int tasks;
    public final int priorAuth;
    public final int referrals;
    public final int telephone;
    /**
     * Count for the CRITICAL tab. InboxCountsMapper fills it from STAT priority rather than from a
     * message type.
     */
    public final int critical;

    public InboxCounts(int total, int patient, int staff, int results, int orders, int refills, int tasks, int priorAuth, int referrals, int telephone, int critical) {
        this.total = total;
        this.patient = patient;
        this.staff = staff;
        this.results = results;
        this.orders = orders;
        this.refills = refills;
        this.tasks = tasks;
        this.priorAuth = priorAuth;
        this.referrals = referrals;
        this.telephone = telephone;
        this.critical = critical;
    }

    /**
     * The count shown for a folder tab.
     */
    public int countFor(InboxFolder folder) {
        // Switching on a null folder throws NullPointerException, so callers must pass a folder.
        // The default branch covers ALL and any constant without a case here.
        switch (folder) {
            case PATIENT: return patient;
            case STAFF: return staff;
            case RESULTS: return results;
            case ORDERS: return orders;
            case REFILLS: return refills;
            case TASKS: return tasks;
            case PRIOR_AUTH: return priorAuth;
            case REFERRALS: return referrals;
            case TELEPHONE: return telephone;
            case CRITICAL: return critical;
            default: return total;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxCounts)) return false;
        InboxCounts other = (InboxCounts) o;
        // Fields are compared in declaration order, and the first difference returns false.
        if (this.total != other.total) return false;
        if (this.patient != other.patient) return false;
        if (this.staff != other.staff) return false;
        if (this.results != other.results) return false;
        if (this.orders != other.orders) return false;
        if (this.refills != other.refills) return false;
        if (this.tasks != other.tasks) return false;
        if (this.priorAuth != other.priorAuth) return false;
        if (this.referrals != other.referrals) return false;
        if (this.telephone != other.telephone) return false;
        if (this.critical != other.critical) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal snapshots hash
        // equally. An all-zero snapshot hashes to 0.
        int result = Integer.hashCode(this.total);
        result = 31 * result + Integer.hashCode(this.patient);
        result = 31 * result + Integer.hashCode(this.staff);
        result = 31 * result + Integer.hashCode(this.results);
        result = 31 * result + Integer.hashCode(this.orders);
        result = 31 * result + Integer.hashCode(this.refills);
        result = 31 * result + Integer.hashCode(this.tasks);
        result = 31 * result + Integer.hashCode(this.priorAuth);
        result = 31 * result + Integer.hashCode(this.referrals);
        result = 31 * result + Integer.hashCode(this.telephone);
        result = 31 * result + Integer.hashCode(this.critical);
        return result;
    }

    @Override
    public String toString() {
        // Names every field, e.g. InboxCounts(total=0, patient=0, ..., critical=0).
        return "InboxCounts("
            + "total=" + this.total + ", "
            + "patient=" + this.patient + ", "
            + "staff=" + this.staff + ", "
            + "results=" + this.results + ", "
            + "orders=" + this.orders + ", "
            + "refills=" + this.refills + ", "
            + "tasks=" + this.tasks + ", "
            + "priorAuth=" + this.priorAuth + ", "
            + "referrals=" + this.referrals + ", "
            + "telephone=" + this.telephone + ", "
            + "critical=" + this.critical
            + ")";
    }
}
