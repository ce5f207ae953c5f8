/*
 * Stateless warning with fixed text, so every instance prints, hashes and compares the same.
 */
package com.torsario.parsai.scribe;

import java.util.Objects;

public final class LowBatteryWarning extends ClientCompanion {

   @Override
   public String toString() {
      return "QualityWarning(message=Low battery - switching to power saving)";
   }

   @Override
   public int hashCode() {
      return -1108512938;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LowBatteryWarning)) {
         return false;
      }
      // Both arguments are the same literal, so this is always true and any two LowBatteryWarning
      // instances are equal, which matches the constant hashCode.
      return Objects.equals("Low battery - switching to power saving", "Low battery - switching to power saving");
   }
}
