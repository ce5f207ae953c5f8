/*
 * Stateless SessionState marker shared as INSTANCE and compared by identity.
 */
package com.torsario.parsai.voice;

public final class Stopped extends SessionState {

    public static final Stopped INSTANCE = new Stopped();
}
