/*
 * An empty final class with no fields or methods.
 */
package com.torsario.parsai.voice;

public final class VoiceServiceCompanion {
}
