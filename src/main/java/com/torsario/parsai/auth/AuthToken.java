/*
 * Empty final class in the auth package, declaring no fields or methods.
 */
package com.torsario.parsai.auth;

public final class AuthToken {
}
