/*
 * VoiceEvent2 subtype pairing response text with audio bytes. The constructor stores the given
 * array as is, so later writes to it show through this object.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class ResponseAudio extends VoiceEvent2 {
    public final byte[] audio;
    public final String text;

    public ResponseAudio(String str, byte[] bArr) {
        this.text = str;
        this.audio = bArr;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResponseAudio)) {
            return false;
        }
        ResponseAudio that = (ResponseAudio) other;
        // Intrinsics.areEqual falls back to the array's own equals, which is identity, so equal
        // bytes in separate arrays do not match. The content-based hash still agrees for equal
        // objects.
        return Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.audio, that.audio);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.audio) + (this.text.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Every byte is listed, so bytes {1, 2} print as audio=[1, 2].
        String strA = Arrays.toString(this.audio);
        return "Response(text=" + this.text + ", audio=" + strA + ")";
    }
}
