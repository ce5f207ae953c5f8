/*
 * Holds four display values for an alert severity (two Compose Colors, an ImageVector and a
 * String) as one immutable value with field-by-field equality. The fields are typed Object, so
 * readers must cast back to the type they expect. equals, hashCode and toString visit the fields
 * in the same first-to-fourth order.
 */
package com.torsario.parsai.cds.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

public final class AlertSeverityStyle {
   /**
    * The field is declared as Object, but the constructor fills the four fields with a Color, a
    * Color, an ImageVector and a String in that order, and any of them may be null.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public AlertSeverityStyle(Color first, Color second, ImageVector third, String fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlertSeverityStyle)) {
         return false;
      } else {
         AlertSeverityStyle style = (AlertSeverityStyle)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
         // field matches only another null field.
         if (!Intrinsics.areEqual(this.first, style.first)) {
            return false;
         } else if (!Intrinsics.areEqual(this.second, style.second)) {
            return false;
         } else if (!Intrinsics.areEqual(this.third, style.third)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.fourth, style.fourth);
         }
      }
   }

   public int hashCode() {
      int fourthHash = 0;
      Object value = this.first;
      int firstHash;
      if (value == null) {
         firstHash = 0;
      } else {
         firstHash = value.hashCode();
      }

      value = this.second;
      int secondHash;
      if (value == null) {
         secondHash = 0;
      } else {
         secondHash = value.hashCode();
      }

      value = this.third;
      int thirdHash;
      if (value == null) {
         thirdHash = 0;
      } else {
         thirdHash = value.hashCode();
      }

      value = this.fourth;
      if (value != null) {
         fourthHash = value.hashCode();
      }

      // Null fields add 0. Example: field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
      return ((firstHash * 31 + secondHash) * 31 + thirdHash) * 31 + fourthHash;
   }

   public String toString() {
      return "Quadruple(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ", fourth=" + this.fourth + ")";
   }
}
