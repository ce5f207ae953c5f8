/*
 * Records whether four services were online and when that was last checked, as an immutable value
 * whose five fields are all set by the single constructor. equals, hashCode and toString cover all
 * five fields in the same order, so equal snapshots hash alike.
 */
package com.torsario.parsai.common;

import util.Equality;

import java.util.Date;

public final class ServerStatus {

    public final boolean aiServiceOnline;

    public final boolean voiceServiceOnline;

    public final boolean emrServiceOnline;

    public final boolean scribeServiceOnline;

    public final Date lastChecked;

    public ServerStatus(boolean aiServiceOnline, boolean voiceServiceOnline, boolean emrServiceOnline, boolean scribeServiceOnline, Date lastChecked) {
        this.aiServiceOnline = aiServiceOnline;
        this.voiceServiceOnline = voiceServiceOnline;
        this.emrServiceOnline = emrServiceOnline;
        this.scribeServiceOnline = scribeServiceOnline;
        this.lastChecked = lastChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerStatus)) {
            return false;
        }
        ServerStatus serverStatus = (ServerStatus) other;
        if (this.aiServiceOnline != serverStatus.aiServiceOnline) {
            return false;
        }
        if (this.voiceServiceOnline != serverStatus.voiceServiceOnline) {
            return false;
        }
        if (this.emrServiceOnline != serverStatus.emrServiceOnline) {
            return false;
        }
        if (this.scribeServiceOnline != serverStatus.scribeServiceOnline) {
            return false;
        }
        // The check time is compared last, only after all four flags agree.
        if (!Equality.areEqual(this.lastChecked, serverStatus.lastChecked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running value begins as the AI flag's Boolean hash times 31, so 1231 * 31 = 38161
        // when online and 1237 * 31 = 38347 when not; the next three lines pass it to a helper
        // with each remaining flag and 31.
        int hash = Boolean.hashCode(this.aiServiceOnline) * 31;
        int voiceHash = androidx.compose.animation.a.j(this.voiceServiceOnline, hash, 31);
        int emrHash = androidx.compose.animation.a.j(this.emrServiceOnline, voiceHash, 31);
        int scribeHash = androidx.compose.animation.a.j(this.scribeServiceOnline, emrHash, 31);
        Date lastChecked = this.lastChecked;
        // A null lastChecked adds 0, so a snapshot with no check time still hashes without a
        // NullPointerException.
        return scribeHash + (lastChecked == null ? 0 : lastChecked.hashCode());
    }

    @Override
    public final String toString() {
        return "ServerStatus(aiServiceOnline=" + this.aiServiceOnline + ", voiceServiceOnline=" + this.voiceServiceOnline
                + ", emrServiceOnline=" + this.emrServiceOnline + ", scribeServiceOnline=" + this.scribeServiceOnline
                + ", lastChecked=" + this.lastChecked + ")";
    }
}
