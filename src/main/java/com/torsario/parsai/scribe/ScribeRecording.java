/*
 * ScribeState subclass with no fields, used only through its single INSTANCE.
 */
package com.torsario.parsai.scribe;

public final class ScribeRecording extends ScribeState {
    public static final ScribeRecording INSTANCE = new ScribeRecording();
}
