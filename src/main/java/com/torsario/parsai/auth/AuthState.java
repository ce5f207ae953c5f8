package com.torsario.parsai.auth;

/**
 * <p>Auth state
 */
public abstract class AuthState {
}
