/*
 * Final class with no members, so an instance offers no behavior.
 */
package com.torsario.parsai.auth;

public final class AuthUtils {

}
