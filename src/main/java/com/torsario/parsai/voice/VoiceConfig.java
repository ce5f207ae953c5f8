/*
 * Immutable settings record for a voice session: server address and port, speech output and voice,
 * voice-activity detection, wake word, language, streaming and audio format. The fourteen-argument
 * constructor assigns each field as given. The mask constructor and copy$default both funnel into
 * it, with each of fourteen bits picking one field's source. equals, hashCode and toString cover
 * all fourteen fields in declaration order, so a new field must be added to each of them and to
 * both mask methods.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceConfig {

    /**
     * With the mask constructor this is voice.example when bit 1 is set and null otherwise.
     */
    public final String serverUrl;

    /**
     * Mask bit 2 gives 8766; a cleared bit gives 0.
     */
    public final int wsPort;

    public final boolean ttsEnabled;

    public final TtsVoice ttsVoice;

    public final boolean vadEnabled;

    /**
     * Compared with Float.compare in equals; mask bit 32 gives 0.01f, otherwise 0.0f.
     */
    public final float vadThreshold;

    public final int vadSilenceMs;

    public final boolean wakeWordEnabled;

    public final String wakeWord;

    public final String language;

    public final boolean streamingEnabled;

    /**
     * Together with channels and bitsPerSample this describes the audio format; the mask defaults
     * are 16000, 1 and 16.
     */
    public final int sampleRate;

    public final int channels;

    public final int bitsPerSample;

    public VoiceConfig(String str, int i, boolean z, TtsVoice ttsVoice, boolean z2, float f, int i2, boolean z3, String str2, String str3, boolean z4, int i3, int i4, int i5) {
        this.serverUrl = str;
        this.wsPort = i;
        this.ttsEnabled = z;
        this.ttsVoice = ttsVoice;
        this.vadEnabled = z2;
        this.vadThreshold = f;
        this.vadSilenceMs = i2;
        this.wakeWordEnabled = z3;
        this.wakeWord = str2;
        this.language = str3;
        this.streamingEnabled = z4;
        this.sampleRate = i3;
        this.channels = i4;
        this.bitsPerSample = i5;
    }

    // Each set bit of i6 selects the default value for the matching field.
    public VoiceConfig(TtsVoice ttsVoice, boolean z2, boolean z3, int i6) {
        // With mask 16383 (all fourteen bits set), the result is voice.example, 8766, true,
        // TtsVoice.JENNY, true, 0.01f, 1500, false, "hey assistant", "en", true, 16000, 1 and 16.
        // With mask 0, only ttsVoice, vadEnabled and wakeWordEnabled take the caller's arguments;
        // every other field becomes null, 0, 0.0f or false. For bits 4 and 1024 the flag simply
        // equals whether the bit is set.
        this((i6 & 1) != 0 ? "voice.example" : null, (i6 & 2) != 0 ? 8766 : 0, (i6 & 4) != 0, (i6 & 8) != 0 ? TtsVoice.JENNY : ttsVoice, (i6 & 16) != 0 ? true : z2, (i6 & 32) != 0 ? 0.01f : 0.0f, (i6 & 64) != 0 ? 1500 : 0, (i6 & 128) != 0 ? false : z3, (i6 & 256) != 0 ? "hey assistant" : null, (i6 & 512) != 0 ? "en" : null, (i6 & 1024) != 0, (i6 & 2048) != 0 ? 16000 : 0, (i6 & 4096) != 0 ? 1 : 0, (i6 & 8192) != 0 ? 16 : 0);
    }

    // Each set bit of i6 keeps the matching field of voiceConfig; cleared bits take the given or zero value.
    public static VoiceConfig copy$default(VoiceConfig voiceConfig, TtsVoice ttsVoice, boolean z2, int i6) {
        // Mask 24 (bits 8 and 16) keeps ttsVoice and vadEnabled from voiceConfig and ignores both
        // arguments. Only those two bits have a caller value to fall back to.
        String str4 = (i6 & 1) != 0 ? voiceConfig.serverUrl : null;
        int i7 = (i6 & 2) != 0 ? voiceConfig.wsPort : 0;
        boolean z5 = (i6 & 4) != 0 ? voiceConfig.ttsEnabled : false;
        TtsVoice ttsVoice2 = (i6 & 8) != 0 ? voiceConfig.ttsVoice : ttsVoice;
        boolean z6 = (i6 & 16) != 0 ? voiceConfig.vadEnabled : z2;
        float f2 = (i6 & 32) != 0 ? voiceConfig.vadThreshold : 0.0f;
        int i8 = (i6 & 64) != 0 ? voiceConfig.vadSilenceMs : 0;
        boolean z7 = (i6 & 128) != 0 ? voiceConfig.wakeWordEnabled : false;
        String str5 = (i6 & 256) != 0 ? voiceConfig.wakeWord : null;
        String str6 = (i6 & 512) != 0 ? voiceConfig.language : null;
        boolean z8 = (i6 & 1024) != 0 ? voiceConfig.streamingEnabled : false;
        int i9 = (i6 & 2048) != 0 ? voiceConfig.sampleRate : 0;
        int i10 = (i6 & 4096) != 0 ? voiceConfig.channels : 0;
        int i11 = (i6 & 8192) != 0 ? voiceConfig.bitsPerSample : 0;
        // A new instance is returned and voiceConfig is left as it was, since its fields are
        // final.
        return new VoiceConfig(str4, i7, z5, ttsVoice2, z6, f2, i8, z7, str5, str6, z8, i9, i10, i11);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceConfig)) {
            return false;
        }
        VoiceConfig voiceConfig = (VoiceConfig) obj;
        // Strings use null-safe Intrinsics.areEqual, ttsVoice is compared by reference with ==,
        // and vadThreshold uses Float.compare, which keeps NaN equal to itself.
        return Intrinsics.areEqual(this.serverUrl, voiceConfig.serverUrl) && this.wsPort == voiceConfig.wsPort && this.ttsEnabled == voiceConfig.ttsEnabled && this.ttsVoice == voiceConfig.ttsVoice && this.vadEnabled == voiceConfig.vadEnabled && Float.compare(this.vadThreshold, voiceConfig.vadThreshold) == 0 && this.vadSilenceMs == voiceConfig.vadSilenceMs && this.wakeWordEnabled == voiceConfig.wakeWordEnabled && Intrinsics.areEqual(this.wakeWord, voiceConfig.wakeWord) && Intrinsics.areEqual(this.language, voiceConfig.language) && this.streamingEnabled == voiceConfig.streamingEnabled && this.sampleRate == voiceConfig.sampleRate && this.channels == voiceConfig.channels && this.bitsPerSample == voiceConfig.bitsPerSample;
    }

    @Override
    public final int hashCode() {
        // Each helper folds one field into the running hash.
        int result = this.serverUrl.hashCode() * 31;
        // The chain expands to h(serverUrl)*31^13 + h(wsPort)*31^12 + … + h(bitsPerSample),
        // wrapping on int overflow. Boolean.hashCode yields 1231 or 1237, and Float.hashCode works
        // on the float's bits, matching Float.compare in equals.
        result = (Integer.hashCode(this.wsPort) + result) * 31;
        result = (Boolean.hashCode(this.ttsEnabled) + result) * 31;
        result = (this.ttsVoice.hashCode() + result) * 31;
        result = (Boolean.hashCode(this.vadEnabled) + result) * 31;
        result = (Float.hashCode(this.vadThreshold) + result) * 31;
        result = (Integer.hashCode(this.vadSilenceMs) + result) * 31;
        result = (Boolean.hashCode(this.wakeWordEnabled) + result) * 31;
        result = (this.wakeWord.hashCode() + result) * 31;
        result = (this.language.hashCode() + result) * 31;
        result = (Boolean.hashCode(this.streamingEnabled) + result) * 31;
        result = (Integer.hashCode(this.sampleRate) + result) * 31;
        result = (Integer.hashCode(this.channels) + result) * 31;
        return Integer.hashCode(this.bitsPerSample) + result;
    }

    @Override
    public final String toString() {
        // Fields print in constructor order, ending for example in "…, channels=1,
        // bitsPerSample=16)".
        StringBuilder t = new StringBuilder("VoiceConfig(serverUrl=");
        t.append(this.serverUrl);
        t.append(", wsPort=");
        t.append(this.wsPort);
        t.append(", ttsEnabled=");
        t.append(this.ttsEnabled);
        t.append(", ttsVoice=");
        t.append(this.ttsVoice);
        t.append(", vadEnabled=");
        t.append(this.vadEnabled);
        t.append(", vadThreshold=");
        t.append(this.vadThreshold);
        t.append(", vadSilenceMs=");
        t.append(this.vadSilenceMs);
        t.append(", wakeWordEnabled=");
        t.append(this.wakeWordEnabled);
        t.append(", wakeWord=");
        t.append(this.wakeWord);
        t.append(", language=");
        t.append(this.language);
        t.append(", streamingEnabled=");
        t.append(this.streamingEnabled);
        t.append(", sampleRate=");
        t.append(this.sampleRate);
        t.append(", channels=");
        t.append(this.channels);
        t.append(", bitsPerSample=");
        return t.append(this.bitsPerSample).append(")").toString();
    }
}
