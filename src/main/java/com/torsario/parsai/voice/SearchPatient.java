/*
 * Holds one patient search text as a VoiceIntent value, with equality, hashing and text form taken
 * from that one string.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;


public final class SearchPatient extends VoiceIntent {
    /**
     * The search text, the only state that equals compares and hashCode hashes.
     */
    public final String query;

    public SearchPatient(String query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchPatient)) {
            return false;
        }
        SearchPatient other = (SearchPatient) o;
        // The comparison is null-safe, so two instances with null queries count as equal.
        if (!Intrinsics.areEqual(query, other.query)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return query.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SearchPatient(query=").append(query).append(")").toString();
    }
}
