/*
 * Empty abstract AuthState subtype that adds no members of its own.
 */
package com.torsario.parsai.auth;

public abstract class AuthProcessing extends AuthState {
}
