/*
 * Stateless connection state that VoiceSocketListener sets when a repository-owned socket closes.
 */
package com.torsario.parsai.voice;

public final class Closed extends VoiceConnectionState {
    public static final Closed INSTANCE = new Closed();
}
