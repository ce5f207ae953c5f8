/*
 * Five shared recorder-state instances. The class is not final, so ScribeError3 extends it to
 * carry an error message.
 */
package com.torsario.parsai.scribe;

public class RecorderState {
    /**
     * RecorderState does not override equals, so each of these constants matches only itself by
     * reference.
     */
    public static final RecorderState IDLE = new RecorderState();
    public static final RecorderState RECORDING = new RecorderState();
    public static final RecorderState STOPPED = new RecorderState();
    public static final RecorderState PAUSED = new RecorderState();
    public static final RecorderState ERROR = new RecorderState();
}
