/*
 * Declares an empty final class in the audio package, with no fields or methods.
 */
package com.torsario.parsai.audio;

public final class AudioSessionHelper {
}
