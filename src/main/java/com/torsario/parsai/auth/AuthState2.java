/*
 * Empty abstract class that declares no state or behavior of its own.
 */
package com.torsario.parsai.auth;

public abstract class AuthState2 {
}
