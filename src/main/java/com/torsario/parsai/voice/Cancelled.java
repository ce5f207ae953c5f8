/*
 * Stateless SessionState marker shared as INSTANCE and compared by identity.
 */
package com.torsario.parsai.voice;

public final class Cancelled extends SessionState {

    public static final Cancelled INSTANCE = new Cancelled();
}
