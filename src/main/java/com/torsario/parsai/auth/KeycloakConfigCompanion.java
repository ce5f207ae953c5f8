package com.torsario.parsai.auth;

/**
 * Has no members. It is exposed only as the Companion value of KeycloakConfig.
 */
public final class KeycloakConfigCompanion {
}
