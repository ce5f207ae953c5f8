/*
 * Abstract member-less base for TtsStart, TtsCompleted and WakeWordDetected.
 */
package com.torsario.parsai.voice;

public abstract class TtsEvent {
}
