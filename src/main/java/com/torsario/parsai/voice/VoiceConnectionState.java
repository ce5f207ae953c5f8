/*
 * Empty abstract base type for the connection-state values VoiceRepository tracks.
 */
package com.torsario.parsai.voice;

public abstract class VoiceConnectionState {}
