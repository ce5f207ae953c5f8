/*
 * Immutable PKCE parameters: a code verifier, its code challenge and a state value. The challenge
 * method is fixed to S256 and never stored. equals, hashCode and toString treat the fixed method
 * as a constant, so two instances differ only by their three stored fields.
 */
package com.torsario.parsai.auth;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>PKCE Flow Support
 */
public final /* data */ class PKCEParams {

    public final String codeVerifier;

    public final String codeChallenge;

    public final String state;

    /**
     * Stores the values as given; it neither generates nor checks the verifier, the challenge or
     * the state.
     */
    public PKCEParams(String codeVerifier, String codeChallenge, String state) {
        this.codeVerifier = codeVerifier;
        this.codeChallenge = codeChallenge;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PKCEParams)) {
            return false;
        }
        PKCEParams pkceParams = (PKCEParams) other;
        String otherVerifier = pkceParams.codeVerifier;
        if (!Intrinsics.areEqual(this.codeVerifier, otherVerifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeChallenge, pkceParams.codeChallenge)) {
            return false;
        }
        // Compares two constants, so it always passes; only the three stored fields decide
        // equality.
        if (!Intrinsics.areEqual("S256", "S256")) {
            return false;
        }
        return Intrinsics.areEqual(this.state, pkceParams.state);
    }

    @Override
    public final int hashCode() {
        // All three stored fields must be non-null, or hashCode throws NullPointerException.
        int result = this.codeVerifier.hashCode() * 31;
        // 2522400 is the hash of the fixed "S256" method
        result = ((this.codeChallenge.hashCode() + result) * 31 + 2522400) * 31;
        return this.state.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PKCEParams(codeVerifier=");
        builder.append(this.codeVerifier);
        builder.append(", codeChallenge=");
        builder.append(this.codeChallenge);
        builder.append(", codeChallengeMethod=S256, state=");
        return builder.append(this.state).append(")").toString();
    }
}
