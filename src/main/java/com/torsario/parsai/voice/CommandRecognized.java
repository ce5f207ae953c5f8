/*
 * TtsEvent2 subtype wrapping one VoiceIntent. Equality, hash and printed text all come from that
 * command.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class CommandRecognized extends TtsEvent2 {

    public final VoiceIntent command;

    public CommandRecognized(VoiceIntent command) {
        this.command = command;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandRecognized)) {
            return false;
        }
        CommandRecognized that = (CommandRecognized) obj;
        // Intrinsics.areEqual gives a null-safe equals, so two wrappers match exactly when their
        // commands are equal.
        return Intrinsics.areEqual(this.command, that.command);
    }

    @Override
    public int hashCode() {
        return this.command.hashCode();
    }

    @Override
    public String toString() {
        return "CommandRecognized(command=" + this.command + ")";
    }
}
