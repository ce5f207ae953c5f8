/*
 * Represents the loading case of AsyncResult as a marker: every LoadingState equals every other,
 * with one fixed hash and the text Loading.
 */
package com.torsario.parsai.pmail;

public final class LoadingState<T> extends AsyncResult<T> {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1947256180;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
