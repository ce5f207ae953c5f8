/*
 * Wraps a single value as the successful AsyncResult; equals, hashCode and toString all follow the
 * wrapped data, so two SuccessState objects holding equal data are equal.
 */
package com.torsario.parsai.pmail;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState<T> extends AsyncResult<T> {
    public final T data;

    public SuccessState(T data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessState)) {
            return false;
        }
        SuccessState<?> other = (SuccessState<?>) o;
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        T data = this.data;
        // A null payload hashes to 0, and equals treats two null payloads as equal through
        // Intrinsics.areEqual.
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + data + ")";
    }
}
