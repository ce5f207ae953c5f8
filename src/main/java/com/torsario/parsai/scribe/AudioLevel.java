/*
 * Immutable value holding one audio reading as three floats (rms, peak and db), passed around as a
 * ClientCompanion. Equality and hashing both use all three fields, so two readings with identical
 * values are interchangeable in sets and maps.
 */
package com.torsario.parsai.scribe;

public final class AudioLevel extends ClientCompanion {
   public final float rms;
   public final float peak;
   public final float db;

   public AudioLevel(float rms, float peak, float db) {
      super();
      this.rms = rms;
      this.peak = peak;
      this.db = db;
   }

   @Override
   public String toString() {
      return "Level(rms=" + this.rms + ", peak=" + this.peak + ", db=" + this.db + ")";
   }

   @Override
   public int hashCode() {
      int result = Float.hashCode(this.rms);
      result = result * 31 + Float.hashCode(this.peak);
      result = result * 31 + Float.hashCode(this.db);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudioLevel)) {
         return false;
      } else {
         AudioLevel level = (AudioLevel)other;
         // Float.compare rather than == makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
         // matches Float.hashCode.
         if (Float.compare(this.rms, level.rms) != 0) {
            return false;
         } else if (Float.compare(this.peak, level.peak) != 0) {
            return false;
         } else {
            return Float.compare(this.db, level.db) == 0;
         }
      }
   }
}
