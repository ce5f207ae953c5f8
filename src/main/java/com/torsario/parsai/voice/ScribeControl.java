/*
 * TtsEvent2 with two shared constants, Start and Stop, told apart only by identity.
 */
package com.torsario.parsai.voice;

public final class ScribeControl extends TtsEvent2 {
    public static final ScribeControl Start = new ScribeControl();
    public static final ScribeControl Stop = new ScribeControl();
}
