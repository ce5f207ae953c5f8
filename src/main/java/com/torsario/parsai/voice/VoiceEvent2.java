/*
 * An empty abstract base for voice events such as FinalTranscript2.
 */
package com.torsario.parsai.voice;

public abstract class VoiceEvent2 {
}
