/*
 * Empty abstract subtype of AuthEvent that adds no fields or methods.
 */
package com.torsario.parsai.auth;

public abstract class AuthFailure extends AuthEvent {
}
