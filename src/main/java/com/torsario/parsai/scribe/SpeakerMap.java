package com.torsario.parsai.scribe;

// Lookup table from Speaker ordinals to switch case numbers.
public abstract class SpeakerMap {
   public static final int[] $SwitchMap$com$torsario$parsai$scribe$Speaker;

   static {
      // Index by Speaker ordinal: DOCTOR maps to 1, PATIENT to 2, and any other speaker to 0.
      int[] map = new int[Speaker.values().length];
      try {
         map[Speaker.DOCTOR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[Speaker.PATIENT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$torsario$parsai$scribe$Speaker = map;
   }
}
