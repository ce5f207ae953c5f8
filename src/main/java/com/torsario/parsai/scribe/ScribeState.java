/*
 * Abstract base with no members, extended by ScribeIdle and ScribeRecording, each of which is
 * exposed as a single INSTANCE.
 */
package com.torsario.parsai.scribe;

public abstract class ScribeState {
}
