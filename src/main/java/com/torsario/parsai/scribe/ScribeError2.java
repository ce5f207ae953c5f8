/*
 * Carries an error message as a ClientCompanion value, and two values are equal when their
 * messages match.
 */
package com.torsario.parsai.scribe;

import java.util.Objects;

public final class ScribeError2 extends ClientCompanion {
   public final String message;

   public ScribeError2(String message) {
      super();
      this.message = message;
   }

   @Override
   public String toString() {
      return "Error(message=" + this.message + ")";
   }

   @Override
   public int hashCode() {
      // A null message throws NullPointerException here, although equals accepts null through
      // Objects.equals.
      return this.message.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScribeError2)) {
         return false;
      } else {
         ScribeError2 error = (ScribeError2)other;
         return Objects.equals(this.message, error.message);
      }
   }
}
