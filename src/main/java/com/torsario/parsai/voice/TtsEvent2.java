/*
 * Abstract base that TtsStarted, TtsError and TtsStopped extend; it declares no members.
 */
package com.torsario.parsai.voice;

public abstract class TtsEvent2 {
}
