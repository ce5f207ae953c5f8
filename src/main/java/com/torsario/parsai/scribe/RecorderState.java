package com.torsario.parsai.scribe;

/**
 * Recorder lifecycle states are fixed singletons, compared by reference.
 */
public final class RecorderState extends com.google.android.gms.internal.mlkit_vision_common.g0_2 {
    public static final RecorderState IDLE = new RecorderState();
    public static final RecorderState RECORDING = new RecorderState();
    public static final RecorderState STOPPED = new RecorderState();
}
