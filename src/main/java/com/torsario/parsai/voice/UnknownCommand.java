/*
 * Intent produced when no phrase list in VoiceCommandParser.parse matches. It keeps the string
 * exactly as passed in, before lowercasing and trimming. equals and hashCode depend only on that
 * text, and toString prints Unknown(text=...) rather than the class name.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownCommand extends VoiceIntent {

    public final String text;

    public UnknownCommand(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownCommand)) {
            return false;
        }
        UnknownCommand other = (UnknownCommand) obj;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Unknown(text=").append(this.text).append(")").toString();
    }
}
