/*
 * Stateless TtsEvent2 subtype shared through a single static INSTANCE.
 */
package com.torsario.parsai.voice;

public final class TtsStopped extends TtsEvent2 {
    public static final TtsStopped INSTANCE = new TtsStopped();
}
