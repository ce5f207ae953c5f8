/*
 * Immutable snapshot of a patient for list display: id, mrn, full name, age in whole years,
 * gender, photo, allergy count and an alert flag. equals, hashCode and toString cover all eight
 * fields. PatientStateHolder builds these and sets hasActiveAlerts to true exactly when the
 * patient's allergy list is non-empty.
 */
package com.torsario.parsai.medical;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import com.torsario.parsai.common.Gender;

public final class PatientSummary {
   /**
    * The single shared instance of PatientSummaryCompanion, created once in the static block.
    */
   @NonNull
   public static final PatientSummaryCompanion Companion;
   public final String id;
   public final String mrn;
   public final String fullName;
   public final int age;
   public final Gender gender;
   public final String photoUrl;
   public final int allergiesCount;
   public final boolean hasActiveAlerts;

   static {
      PatientSummaryCompanion companion = new PatientSummaryCompanion();
      Companion = companion;
   }

   /**
    * Stores the values as given; nothing here checks that allergiesCount and hasActiveAlerts agree
    * or that age is non-negative.
    */
   public PatientSummary(String id, String mrn, String fullName, int age, Gender gender, String photoUrl, int allergiesCount, boolean hasActiveAlerts) {
      this.id = id;
      this.mrn = mrn;
      this.fullName = fullName;
      this.age = age;
      this.gender = gender;
      this.photoUrl = photoUrl;
      this.allergiesCount = allergiesCount;
      this.hasActiveAlerts = hasActiveAlerts;
   }

   @Override
   public boolean equals(Object other) {
      // Compares fields in order and returns false at the first difference: age and allergiesCount
      // as ints, gender by reference.
      if (this == other) {
         return true;
      } else if (!(other instanceof PatientSummary)) {
         return false;
      } else {
         PatientSummary that = (PatientSummary)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mrn, that.mrn)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fullName, that.fullName)) {
            return false;
         } else if (this.age != that.age) {
            return false;
         } else if (this.gender != that.gender) {
            return false;
         } else if (!Intrinsics.areEqual(this.photoUrl, that.photoUrl)) {
            return false;
         } else if (this.allergiesCount != that.allergiesCount) {
            return false;
         } else {
            return this.hasActiveAlerts == that.hasActiveAlerts;
         }
      }
   }

   @Override
   public int hashCode() {
      // id, mrn, fullName and gender are dereferenced without a null check and must be non-null; a
      // null photoUrl adds 0.
      int result = this.id.hashCode() * 31;
      result = (result + this.mrn.hashCode()) * 31;
      result = (result + this.fullName.hashCode()) * 31;
      // Integer.hashCode returns the int itself, so an age of 42 adds 42 before the next
      // multiplication by 31.
      result = (result + Integer.hashCode(this.age)) * 31;
      result = (this.gender.hashCode() + result) * 31;
      result = (result + (this.photoUrl == null ? 0 : this.photoUrl.hashCode())) * 31;
      result = (result + Integer.hashCode(this.allergiesCount)) * 31;
      return Boolean.hashCode(this.hasActiveAlerts) + result;
   }

   @Override
   public String toString() {
      // Prints every field, with null fields shown as null.
      return new StringBuilder("PatientSummary(id=").append(this.id).append(", mrn=").append(this.mrn)
            .append(", fullName=").append(this.fullName).append(", age=").append(this.age).append(", gender=")
            .append(this.gender).append(", photoUrl=").append(this.photoUrl).append(", allergiesCount=")
            .append(this.allergiesCount).append(", hasActiveAlerts=").append(this.hasActiveAlerts).append(")").toString();
   }
}
