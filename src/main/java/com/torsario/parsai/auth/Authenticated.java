/*
 * Auth state holding the signed-in Session2. Two values are equal exactly when their sessions are
 * equal, and the hash is the session's own hash.
 */
package com.torsario.parsai.auth;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>Auth state for the app
 */
public final /* data */ class Authenticated extends AuthState {

    public final Session2 session;

    public Authenticated(Session2 session) {
        this.session = session;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Authenticated)) {
            return false;
        }
        Authenticated authenticated = (Authenticated) other;
        return Intrinsics.areEqual(this.session, authenticated.session);
    }

    @Override
    public final int hashCode() {
        // session must be non-null here, unlike in equals, which tolerates null.
        return this.session.hashCode();
    }

    @Override
    public final String toString() {
        return "Authenticated(session=" + this.session + ")";
    }
}
