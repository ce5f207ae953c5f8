/*
 * Bundles fixed identity-server settings for the app's OAuth login and builds the realm's OpenID
 * Connect token and logout URLs from them. The no-argument constructor is the only way to build
 * one, so every instance, including DEFAULT, holds the same values and compares equal. tokenUrl
 * and logoutUrl each join serverUrl, the realm and a fixed path, so changing serverUrl or realm
 * moves both endpoints together.
 */
package com.torsario.parsai.auth;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class KeycloakConfig {
    public static final KeycloakConfigCompanion Companion = new KeycloakConfigCompanion();
    public static final KeycloakConfig DEFAULT = new KeycloakConfig();
    public final String serverUrl;
    public final String realm;
    public final String clientId;
    public final String redirectUri;
    /**
     * Built with listOf in the constructor; equals compares it element by element in order, so
     * reordering the scopes yields an unequal config.
     */
    public final List scopes;

    public KeycloakConfig() {
        List list = CollectionsKt.listOf(new String[]{"openid", "profile", "email", "offline_access"});
        this.serverUrl = "https://identity.clinicsuite.example:8080";
        this.realm = "torsario";
        this.clientId = "parsai-android";
        this.redirectUri = "com.torsario.parsai://oauth/callback";
        this.scopes = list;
    }

    public final String tokenUrl() {
        // With realm torsario, the text appended to serverUrl is
        // /realms/torsario/protocol/openid-connect/token; logoutUrl differs only in the last
        // segment.
        return this.serverUrl + "/realms/" + this.realm + "/protocol/openid-connect/token";
    }

    public final String logoutUrl() {
        return this.serverUrl + "/realms/" + this.realm + "/protocol/openid-connect/logout";
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeycloakConfig)) {
            return false;
        }
        KeycloakConfig keycloakConfig = (KeycloakConfig) other;
        return Intrinsics.areEqual(this.serverUrl, keycloakConfig.serverUrl) && Intrinsics.areEqual(this.realm, keycloakConfig.realm) && Intrinsics.areEqual(this.clientId, keycloakConfig.clientId) && Intrinsics.areEqual(this.redirectUri, keycloakConfig.redirectUri) && Intrinsics.areEqual(this.scopes, keycloakConfig.scopes);
    }

    public final int hashCode() {
        return (((((((this.serverUrl.hashCode() * 31) + this.realm.hashCode()) * 31) + this.clientId.hashCode()) * 31) + this.redirectUri.hashCode()) * 31) + this.scopes.hashCode();
    }

    public final String toString() {
        return "KeycloakConfig(serverUrl=" + this.serverUrl + ", realm=" + this.realm + ", clientId=" + this.clientId + ", redirectUri=" + this.redirectUri + ", scopes=" + this.scopes + ")";
    }
}
