/*
 * Empty abstract base extended by AuthError2, with no members of its own.
 */
package com.torsario.parsai.auth;

public abstract class AuthResult {
}
