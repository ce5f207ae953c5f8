/*
 * Empty final class in the auth package, with no fields or methods.
 */
package com.torsario.parsai.auth;

public final class AuthStateCompanion {
}
