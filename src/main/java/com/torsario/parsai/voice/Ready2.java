/*
 * Stateless connection state that VoiceSocketListener sets when a repository-owned socket opens.
 */
package com.torsario.parsai.voice;

public final class Ready2 extends VoiceConnectionState {
    public static final Ready2 INSTANCE = new Ready2();
}
