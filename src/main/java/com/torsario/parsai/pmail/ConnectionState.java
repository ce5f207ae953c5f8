/*
 * Abstract base, with no members, for the connection state objects.
 */
package com.torsario.parsai.pmail;

public abstract class ConnectionState {
}
