/*
 * Carries a failure as a text message and an optional cause. It is the InboxResult subtype
 * opposite InboxSuccessResult, and equality compares both fields.
 */
package com.torsario.parsai.inbox;

/**
 * Error result.
 */
public final class InboxErrorResult extends InboxResult {
    public final String message;
    public final Throwable exception;

    public InboxErrorResult(String message, Throwable exception) {
        this.message = message;
        this.exception = exception;
    }

    /**
     * Leaves the cause null for failures described only by text.
     */
    public InboxErrorResult(String message) {
        this(message, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxErrorResult)) return false;
        InboxErrorResult other = (InboxErrorResult) o;
        if (!java.util.Objects.equals(this.message, other.message)) return false;
        if (!java.util.Objects.equals(this.exception, other.exception)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // message is dereferenced directly while the cause goes through Objects.hashCode, so
        // hashing requires a non-null message; only the cause may be null.
        int result = this.message.hashCode();
        result = 31 * result + java.util.Objects.hashCode(this.exception);
        return result;
    }

    @Override
    public String toString() {
        return "Error("
            + "message=" + this.message + ", "
            + "exception=" + this.exception
            + ")";
    }
}
