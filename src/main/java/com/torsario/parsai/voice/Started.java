/*
 * Stateless SessionState marker shared as INSTANCE and compared by identity.
 */
package com.torsario.parsai.voice;

public final class Started extends SessionState {

    public static final Started INSTANCE = new Started();
}
