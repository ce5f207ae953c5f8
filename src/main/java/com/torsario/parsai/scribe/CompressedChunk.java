/*
 * Pairs a compressed byte array with the byte count it had before compression and a timestamp, and
 * derives equality, hashing and a readable form from those three fields.
 */
package com.torsario.parsai.scribe;

import java.util.Arrays;

/**
 * Compressed chunk of data with its original size.
 */
public final class CompressedChunk extends ClientCompanion {
  public final byte[] data;

  public final int originalSize;

  public final long timestamp;

  /**
   * Stores the array without copying it; originalSize is kept as given and is never compared with
   * data.length here.
   */
  public CompressedChunk(final byte[] data, final int originalSize, final long timestamp) {
    this.data = data;
    this.originalSize = originalSize;
    this.timestamp = timestamp;
  }

  @Override
  public final boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof CompressedChunk)) {
      return false;
    }
    CompressedChunk other = (CompressedChunk) object;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, other.data)) {
      return false;
    }
    if (this.originalSize != other.originalSize) {
      return false;
    }
    if (this.timestamp != other.timestamp) {
      return false;
    }
    return true;
  }

  /**
   * Hashes data by content, then folds in originalSize and timestamp with multiplier 31; a null
   * data array contributes 0 to the starting value.
   */
  @Override
  public final int hashCode() {
    int result = Arrays.hashCode(this.data);
    result = 31 * result + Integer.hashCode(this.originalSize);
    result = 31 * result + Long.hashCode(this.timestamp);
    return result;
  }

  @Override
  public final String toString() {
    return "CompressedChunk(data=" + Arrays.toString(this.data) + ", originalSize=" + this.originalSize + ", timestamp=" + this.timestamp + ')';
  }
}
