/*
 * Immutable record describing one scribe session: identifiers, patient details, note type,
 * specialty, provider, encounter time and tags. Its only constructor takes a bit mask that swaps
 * selected arguments for defaults, while location and chiefComplaint are always null and tags
 * always empty because no argument feeds them. equals, hashCode and toString cover all eleven
 * fields.
 */
package com.torsario.parsai.scribe;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

public final class SessionMetadata {
   public final String sessionId;
   public final String patientId;
   public final String patientName;
   public final String patientMrn;
   public final String noteType;
   public final String specialty;
   public final String provider;
   public final String location;
   public final long encounterDate;
   public final String chiefComplaint;
   public final List tags;

   // A set bit in mask replaces the matching argument with its default value.
   public SessionMetadata(String sessionId, String patientId, String patientName, String patientMrn, String noteType, String specialty, String provider, long encounterDate, int mask) {
      // Bit 256 stamps the encounter with the current wall-clock time in milliseconds and discards
      // the passed encounterDate. Example: mask 258 (256 + 2) sets encounterDate to now and
      // patientId to null, and keeps the other arguments.
      if ((mask & 256) != 0) {
         encounterDate = System.currentTimeMillis();
      }

      // There is no tags argument, so tags always takes its empty default.
      List tagList = EmptyList.INSTANCE;
      if ((mask & 1024) != 0) {
         tagList = EmptyList.INSTANCE;
      }

      // Bits 2, 4, 8, 32 and 64 set patientId, patientName, patientMrn, specialty and provider to
      // null. sessionId and noteType have no bit checked and are always kept, so they must be
      // non-null for hashCode.
      if ((mask & 2) != 0) {
         patientId = null;
      }

      if ((mask & 4) != 0) {
         patientName = null;
      }

      if ((mask & 8) != 0) {
         patientMrn = null;
      }

      if ((mask & 32) != 0) {
         specialty = null;
      }

      if ((mask & 64) != 0) {
         provider = null;
      }

      this.sessionId = sessionId;
      this.patientId = patientId;
      this.patientName = patientName;
      this.patientMrn = patientMrn;
      this.noteType = noteType;
      this.specialty = specialty;
      this.provider = provider;
      this.location = null;
      this.encounterDate = encounterDate;
      this.chiefComplaint = null;
      this.tags = tagList;
   }

   /**
    * Checks fields in declaration order and returns false at the first mismatch. encounterDate is
    * compared as a raw long, so two sessions built with bit 256 a millisecond apart are not equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SessionMetadata)) {
         return false;
      }
      SessionMetadata metadata = (SessionMetadata) other;
      if (!Objects.equals(this.sessionId, metadata.sessionId)) {
         return false;
      }
      if (!Objects.equals(this.patientId, metadata.patientId)) {
         return false;
      }
      if (!Objects.equals(this.patientName, metadata.patientName)) {
         return false;
      }
      if (!Objects.equals(this.patientMrn, metadata.patientMrn)) {
         return false;
      }
      if (!Objects.equals(this.noteType, metadata.noteType)) {
         return false;
      }
      if (!Objects.equals(this.specialty, metadata.specialty)) {
         return false;
      }
      if (!Objects.equals(this.provider, metadata.provider)) {
         return false;
      }
      if (!Objects.equals(this.location, metadata.location)) {
         return false;
      }
      if (this.encounterDate != metadata.encounterDate) {
         return false;
      }
      if (!Objects.equals(this.chiefComplaint, metadata.chiefComplaint)) {
         return false;
      }
      if (!Objects.equals(this.tags, metadata.tags)) {
         return false;
      }
      return true;
   }

   /**
    * Dereferences sessionId, noteType and tags directly and uses 0 for any other null field,
    * folding each value into the result with multiplier 31.
    */
   @Override
   public int hashCode() {
      int result = this.sessionId.hashCode();
      result = result * 31 + (this.patientId == null ? 0 : this.patientId.hashCode());
      result = result * 31 + (this.patientName == null ? 0 : this.patientName.hashCode());
      result = result * 31 + (this.patientMrn == null ? 0 : this.patientMrn.hashCode());
      result = result * 31 + this.noteType.hashCode();
      result = result * 31 + (this.specialty == null ? 0 : this.specialty.hashCode());
      result = result * 31 + (this.provider == null ? 0 : this.provider.hashCode());
      result = result * 31 + (this.location == null ? 0 : this.location.hashCode());
      result = result * 31 + Long.hashCode(this.encounterDate);
      result = result * 31 + (this.chiefComplaint == null ? 0 : this.chiefComplaint.hashCode());
      result = result * 31 + this.tags.hashCode();
      return result;
   }

   /**
    * Includes patientName and patientMrn verbatim alongside every other field.
    */
   @Override
   public String toString() {
      return "SessionMetadata(sessionId=" + this.sessionId + ", patientId=" + this.patientId + ", patientName=" + this.patientName + ", patientMrn=" + this.patientMrn
            + ", noteType=" + this.noteType + ", specialty=" + this.specialty + ", provider=" + this.provider + ", location=" + this.location + ", encounterDate="
            + this.encounterDate + ", chiefComplaint=" + this.chiefComplaint + ", tags=" + this.tags + ")";
   }
}
