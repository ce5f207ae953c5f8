/*
 * Maps ScribeSessionStatus ordinals to 1 for DRAFT and 2 for FINALIZED, with any other ordinal
 * left at 0. Each entry is guarded, so a constant that cannot be resolved leaves only its own slot
 * empty.
 */
package com.torsario.parsai.scribe;

// Lookup table from ScribeSessionStatus ordinals to switch case numbers.
public abstract class ScribeSessionStatusMap {
   public static final int[] $SwitchMap$com$torsario$parsai$scribe$ScribeSessionStatus;

   static {
      int[] map = new int[ScribeSessionStatus.values().length];
      try {
         map[ScribeSessionStatus.DRAFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ScribeSessionStatus.FINALIZED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$torsario$parsai$scribe$ScribeSessionStatus = map;
   }
}
