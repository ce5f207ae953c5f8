/*
 * Immutable medication record with value semantics: equals, hashCode and toString all cover the
 * same six fields. The only constructor takes name, dosage and frequency and fixes the other three
 * fields, so two instances built from equal strings are always equal.
 */
package com.torsario.parsai.medical;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class Medication2 {
   public final String name;
   public final String dosage;
   public final String frequency;
   public final LocalDate prescribedDate;
   public final String prescribedBy;
   public final boolean isActive;

   public Medication2(String name, String dosage, String frequency) {
      this.name = name;
      this.dosage = dosage;
      this.frequency = frequency;
      // No constructor sets a date or prescriber, so these stay null, and isActive is true for
      // every instance.
      this.prescribedDate = null;
      this.prescribedBy = null;
      this.isActive = true;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Medication2)) {
         return false;
      } else {
         Medication2 that = (Medication2)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dosage, that.dosage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.frequency, that.frequency)) {
            return false;
         } else if (!Intrinsics.areEqual(this.prescribedDate, that.prescribedDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.prescribedBy, that.prescribedBy)) {
            return false;
         } else {
            return this.isActive == that.isActive;
         }
      }
   }

   @Override
   public int hashCode() {
      // Builds a 31-based polynomial over the fields in declaration order. name, dosage and
      // frequency are dereferenced without a null check, so they must be non-null; a null date or
      // prescriber contributes 0.
      int result = this.name.hashCode() * 31;
      result = (result + this.dosage.hashCode()) * 31;
      result = (result + this.frequency.hashCode()) * 31;
      result = (result + (this.prescribedDate == null ? 0 : this.prescribedDate.hashCode())) * 31;
      result = (result + (this.prescribedBy != null ? this.prescribedBy.hashCode() : 0)) * 31;
      return Boolean.hashCode(this.isActive) + result;
   }

   @Override
   public String toString() {
      // The output is labelled Medication(...) and null fields print as null.
      return new StringBuilder("Medication(name=").append(this.name).append(", dosage=").append(this.dosage)
            .append(", frequency=").append(this.frequency).append(", prescribedDate=").append(this.prescribedDate)
            .append(", prescribedBy=").append(this.prescribedBy).append(", isActive=").append(this.isActive).append(")").toString();
   }
}
