/*
 * Wraps one TypingIndicator as a ChatEvent, and equality, hashing and the printed text all come
 * from that indicator.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class UserTypingEvent extends ChatEvent {
   public final TypingIndicator indicator;

   public UserTypingEvent(TypingIndicator indicator) {
      this.indicator = indicator;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserTypingEvent)) {
         return false;
      } else {
         UserTypingEvent event = (UserTypingEvent)other;
         return Intrinsics.areEqual(this.indicator, event.indicator);
      }
   }

   /**
    * Calls indicator.hashCode directly, so a null indicator throws NullPointerException here,
    * although equals still accepts it.
    */
   public int hashCode() {
      return this.indicator.hashCode();
   }

   public String toString() {
      return "UserTyping(indicator=" + this.indicator + ")";
   }
}
