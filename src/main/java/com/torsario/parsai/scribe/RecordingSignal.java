/*
 * Two shared instances, Start and Stop, compared by identity because equals is not overridden.
 */
package com.torsario.parsai.scribe;

public final class RecordingSignal extends ClientCompanion {
   public static final RecordingSignal Start = new RecordingSignal();
   public static final RecordingSignal Stop = new RecordingSignal();
}
