/*
 * SyncState that records which folder is being synced. Two Syncing values are equal when their
 * folderId strings are equal, compared null-safely through Intrinsics.areEqual. The hash comes
 * from folderId, and toString prints it, so new Syncing("a") prints "Syncing(folderId=a)".
 */
package com.torsario.parsai.pmail;

import kotlin.jvm.internal.Intrinsics;

public final class Syncing extends SyncState {

    public final String folderId;

    public Syncing(String str) {
        this.folderId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Syncing)) return false;

        Syncing syncing = (Syncing) obj;

        if (!Intrinsics.areEqual(this.folderId, syncing.folderId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.folderId.hashCode();
    }

    @Override
    public String toString() {
        return "Syncing(folderId=" + this.folderId + ")";
    }
}
