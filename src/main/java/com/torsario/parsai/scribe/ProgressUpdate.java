/*
 * ScribeBase event that pairs a percent value with a message. Equality requires both to match, and
 * the message must be non-null for hashing.
 */
package com.torsario.parsai.scribe;

/**
 * Progress event with a percentage and a message.
 */
public final class ProgressUpdate extends ScribeBase {
    public final int percent;
    public final String message;

    /**
     * percent is stored without a check, so values outside 0 to 100 are kept as given.
     */
    public ProgressUpdate(int percent, String message) {
        this.percent = percent;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProgressUpdate)) return false;
        ProgressUpdate that = (ProgressUpdate) o;
        return this.percent == that.percent &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so percent 40 with message m hashes to 31 * 40
        // + m.hashCode().
        int result = Integer.hashCode(percent);
        return 31 * result + message.hashCode();
    }

    @Override
    public String toString() {
        return "Progress(percent=" + percent + ", message=" + message + ")";
    }
}
