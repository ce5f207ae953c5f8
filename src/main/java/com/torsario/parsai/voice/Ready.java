/*
 * Stateless SessionState marker shared as INSTANCE and compared by identity.
 */
package com.torsario.parsai.voice;

public final class Ready extends SessionState {

    public static final Ready INSTANCE = new Ready();
}
