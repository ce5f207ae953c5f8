/*
 * Immutable record of an audio clip's duration, format and file details. One constructor builds
 * it, using a bit mask to pick defaults. Equality, hashing and the readable string all cover the
 * same nine fields.
 */
package com.torsario.parsai.scribe;

public final class AudioMetadata {
    public final long durationMs;

    public final int sampleRate;

    public final int channels;

    public final int bitDepth;

    public final String codec;

    public final long fileSizeBytes;

    public final String filePath;

    public final boolean isCompressed;

    public final String compressionFormat;

    // Each set bit in defaults selects the default value for the matching field.
    public AudioMetadata(long durationMs, long fileSizeBytes, int defaults) {
        // Bit 1 zeroes the duration; when the bit is clear the passed value is kept, so defaults 0
        // keeps both durationMs and fileSizeBytes as given.
        this.durationMs = (defaults & 1) != 0 ? 0L : durationMs;
        // Sample rate, channels, bit depth and codec take no constructor argument, so a clear bit
        // leaves 0 or null rather than a caller value; for example defaults 0x3E gives 16000 Hz, 1
        // channel, 16 bits, "PCM", file size 0 and the passed duration.
        this.sampleRate = (defaults & 2) != 0 ? 16000 : 0;
        this.channels = (defaults & 4) != 0 ? 1 : 0;
        this.bitDepth = (defaults & 8) != 0 ? 16 : 0;
        this.codec = (defaults & 0x10) != 0 ? "PCM" : null;
        this.fileSizeBytes = (defaults & 0x20) != 0 ? 0L : fileSizeBytes;
        // The path and compression fields are never set from arguments: every instance has a null
        // path, isCompressed false and a null format.
        this.filePath = null;
        this.isCompressed = false;
        this.compressionFormat = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioMetadata)) return false;

        AudioMetadata otherAudioMetadata = (AudioMetadata) other;

        if (durationMs != otherAudioMetadata.durationMs) return false;
        if (sampleRate != otherAudioMetadata.sampleRate) return false;
        if (channels != otherAudioMetadata.channels) return false;
        if (bitDepth != otherAudioMetadata.bitDepth) return false;
        // areEqual treats two nulls as equal and otherwise calls equals, so null codec, path or
        // format fields compare without throwing.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(codec, otherAudioMetadata.codec)) return false;
        if (fileSizeBytes != otherAudioMetadata.fileSizeBytes) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(filePath, otherAudioMetadata.filePath)) return false;
        if (isCompressed != otherAudioMetadata.isCompressed) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(compressionFormat, otherAudioMetadata.compressionFormat);
    }

    @Override
    public int hashCode() {
        // Adds each field's hash and then multiplies by 31, over the same nine fields that equals
        // checks, so equal objects hash equally; with durationMs 5000 the first step gives 5000 *
        // 31 = 155000, and null strings add 0.
        int result = Long.hashCode(durationMs) * 31;
        result = (Integer.hashCode(sampleRate) + (result)) * 31;
        result = (Integer.hashCode(channels) + (result)) * 31;
        result = (Integer.hashCode(bitDepth) + (result)) * 31;
        result = ((codec == null ? 0 : codec.hashCode()) + (result)) * 31;
        result = (Long.hashCode(fileSizeBytes) + (result)) * 31;
        result = (result + (filePath == null ? 0 : filePath.hashCode())) * 31;
        result = (Boolean.hashCode(isCompressed) + (result)) * 31;
        return result + (compressionFormat != null ? compressionFormat.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AudioMetadata(durationMs=" + durationMs + ", sampleRate=" + sampleRate + ", channels=" + channels + ", bitDepth=" + bitDepth
                + ", codec=" + codec + ", fileSizeBytes=" + fileSizeBytes + ", filePath=" + filePath + ", isCompressed=" + isCompressed
                + ", compressionFormat=" + compressionFormat + ")";
    }
}
