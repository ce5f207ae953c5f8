package com.torsario.parsai.auth;

/**
 * <p>Authenticated user info
 */
public abstract class AuthUserInfo {

    /**
     * Shared companion instance with no behaviour of its own.
     */
    public static final AuthStateCompanion Companion = new AuthStateCompanion();

    public abstract boolean isAuthenticated();

    public abstract UserRole getRole();

    public abstract boolean hasFeature(FeatureAccess featureAccess);

    @Override
    public abstract int hashCode();
}
