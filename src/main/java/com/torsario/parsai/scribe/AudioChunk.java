/*
 * Holds one piece of raw audio as a byte array together with its timestamp and its length in
 * milliseconds, and derives equality, hashing and a readable form from all three fields.
 */
package com.torsario.parsai.scribe;

import java.util.Arrays;

/**
 * Chunk of audio data.
 */
public final class AudioChunk extends ClientCompanion {
  public final byte[] data;

  public final long timestamp;

  public final int durationMs;

  /**
   * Takes durationMs before timestamp, the reverse of the field order, and keeps the caller's
   * array as given without copying it.
   */
  public AudioChunk(final byte[] data, final int durationMs, final long timestamp) {
    this.data = data;
    this.timestamp = timestamp;
    this.durationMs = durationMs;
  }

  @Override
  public final boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof AudioChunk)) {
      return false;
    }
    AudioChunk other = (AudioChunk) object;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, other.data)) {
      return false;
    }
    if (this.timestamp != other.timestamp) {
      return false;
    }
    if (this.durationMs != other.durationMs) {
      return false;
    }
    return true;
  }

  /**
   * Hashes data by content, then folds in the other fields with multiplier 31: an empty array
   * hashes to 1, so timestamp 0 and durationMs 20 give 31*(31*1+0)+20 = 981.
   */
  @Override
  public final int hashCode() {
    int result = Arrays.hashCode(this.data);
    result = 31 * result + Long.hashCode(this.timestamp);
    result = 31 * result + Integer.hashCode(this.durationMs);
    return result;
  }

  @Override
  public final String toString() {
    return "Chunk(data=" + Arrays.toString(this.data) + ", timestamp=" + this.timestamp + ", durationMs=" + this.durationMs + ')';
  }
}
