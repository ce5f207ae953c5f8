package com.torsario.parsai.pmail;

import f2.n0_2;

/**
 * Sync state tied to one folder; two instances are equal when their folderId values match.
 */
public final class Syncing extends com.google.android.gms.internal.mlkit_vision_common.f0_2 {

    public final String folderId;

    public Syncing(String str) {
        this.folderId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Syncing)) return false;

        Syncing syncing = (Syncing) obj;

        if (!n0_2.c(this.folderId, syncing.folderId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null folderId would throw here, even though equals tolerates null.
        return this.folderId.hashCode();
    }

    @Override
    public String toString() {
        return "Syncing(folderId=" + this.folderId + ")";
    }
}
