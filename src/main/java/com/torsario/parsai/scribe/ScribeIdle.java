/*
 * ScribeState subclass with no fields, used only through its single INSTANCE.
 */
package com.torsario.parsai.scribe;

public final class ScribeIdle extends ScribeState {
    public static final ScribeIdle INSTANCE = new ScribeIdle();
}
