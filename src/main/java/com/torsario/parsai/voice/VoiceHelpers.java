/*
 * Final class with no members.
 */
package com.torsario.parsai.voice;

public final class VoiceHelpers {
}
