/*
 * Wraps a successful value of any type, possibly null, as the InboxResult counterpart of
 * InboxErrorResult. Equality and hashing delegate to the wrapped value.
 */
package com.torsario.parsai.inbox;

/**
 * Success result.
 */
public final class InboxSuccessResult extends InboxResult {
    public final Object data;

    public InboxSuccessResult(Object data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxSuccessResult)) return false;
        InboxSuccessResult other = (InboxSuccessResult) o;
        if (!java.util.Objects.equals(this.data, other.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null value, matching equals, which treats two null values
        // as equal.
        int result = java.util.Objects.hashCode(this.data);
        return result;
    }

    @Override
    public String toString() {
        return "Success("
            + "data=" + this.data
            + ")";
    }
}
