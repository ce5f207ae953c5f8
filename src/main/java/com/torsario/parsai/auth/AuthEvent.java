/*
 * Empty abstract base type in the auth package, with no members.
 */
package com.torsario.parsai.auth;

public abstract class AuthEvent {
}
