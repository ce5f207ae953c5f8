/*
 * Immutable patient record with value-style equals, hashCode and toString, plus derived display
 * values: full name, initials and an age label in years. Besides its explicit arguments, the
 * constructor takes a bit mask. A set bit either replaces the matching argument or fills a field
 * that has no argument, so callers set the bits they want and may pass placeholders for the
 * arguments those bits override. Equality and hashing both cover all seventeen stored fields, so
 * two records that differ only in timestamps are unequal.
 */
package com.torsario.parsai.medical;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;

import com.torsario.parsai.common.Gender;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class Patient2 {
   public final String id;
   public final String mrn;
   public final String firstName;
   public final String lastName;
   public final LocalDate dateOfBirth;
   public final Gender gender;
   public final String email;
   public final String phone;
   public final String photoUrl;
   public final List allergies;
   public final List medications;
   public final List conditions;
   public final BloodType bloodType;
   public final String preferredLanguage;
   public final boolean isActive;
   public final long createdAt;
   public final long updatedAt;

   // Each set bit in defaults selects the default value of the matching property.
   public Patient2(String id, String mrn, String firstName, String lastName, LocalDate dateOfBirth, Gender gender,
         String email, String phone, List allergies, List medications, List conditions, BloodType bloodType,
         int defaults) {
      // Bits 0x800, 0x1000 and 0x2000 replace allergies, medications and conditions with an empty
      // list, so with those bits set the fields are never null.
      List allergyList = (defaults & 0x800) != 0 ? EmptyList.INSTANCE : allergies;
      List medicationList = (defaults & 0x1000) != 0 ? EmptyList.INSTANCE : medications;
      List conditionList = (defaults & 0x2000) != 0 ? EmptyList.INSTANCE : conditions;
      // The timestamps, language and active flag have no argument, so without their bit createdAt
      // and updatedAt are 0, preferredLanguage is null and isActive is false. For example,
      // defaults 0x28800 (0x800 | 0x8000 | 0x20000) gives empty allergies, English, isActive true
      // and both timestamps 0.
      long created = (0x40000 & defaults) != 0 ? System.currentTimeMillis() : 0L;
      // The clock is read separately from createdAt, so with both bits set the two values can
      // differ by the time that passes between the calls.
      long updated = (defaults & 0x80000) != 0 ? System.currentTimeMillis() : 0L;
      // Bits 0x40, 0x80 and 0x4000 force email, phone and bloodType to null whatever argument is
      // passed.
      String emailValue = (defaults & 0x40) != 0 ? null : email;
      String phoneValue = (defaults & 0x80) != 0 ? null : phone;
      BloodType bloodTypeValue = (defaults & 0x4000) != 0 ? null : bloodType;
      String language = (0x8000 & defaults) != 0 ? "English" : null;
      boolean active = (0x20000 & defaults) != 0;
      this.id = id;
      this.mrn = mrn;
      this.firstName = firstName;
      this.lastName = lastName;
      this.dateOfBirth = dateOfBirth;
      this.gender = gender;
      this.email = emailValue;
      this.phone = phoneValue;
      this.allergies = allergyList;
      this.medications = medicationList;
      this.conditions = conditionList;
      this.bloodType = bloodTypeValue;
      this.preferredLanguage = language;
      // photoUrl has neither an argument nor a bit, so it is null for every instance.
      this.photoUrl = null;
      this.isActive = active;
      this.createdAt = created;
      this.updatedAt = updated;
   }

   /**
    * Joins the names with one space, so an empty first or last name leaves a leading or trailing
    * space.
    */
   public final String getFullName() {
      return this.firstName + " " + this.lastName;
   }

   /**
    * Takes the first character of each name and uses an empty string when a name is empty. A first
    * name starting with A and a last name starting with R give AR; an empty first name with that
    * last name gives R.
    */
   public final String getInitials() {
      Character firstInitial = StringsKt.firstOrNull(this.firstName);
      Object lastPart = "";
      Object firstPart;
      if (firstInitial == null) {
         firstPart = "";
      } else {
         firstPart = firstInitial;
      }

      Character lastInitial = StringsKt.firstOrNull(this.lastName);
      if (lastInitial != null) {
         lastPart = lastInitial;
      }

      // The leading empty string makes the whole expression string concatenation of the two parts.
      return "" + firstPart + lastPart;
   }

   /**
    * Counts completed years between dateOfBirth and today, so the number goes up on the birthday
    * itself: one day before a 30th birthday the label is 29 yo. dateOfBirth must be non-null.
    */
   public final String getAgeLabel() {
      return Period.between(this.dateOfBirth, LocalDate.now()).getYears() + " yo";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Patient2)) {
         return false;
      } else {
         Patient2 that = (Patient2)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mrn, that.mrn)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dateOfBirth, that.dateOfBirth)) {
            return false;
         } else if (this.gender != that.gender) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)null, (Object)null)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)null, (Object)null)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)null, (Object)null)) {
            return false;
         } else if (!Intrinsics.areEqual(this.allergies, that.allergies)) {
            return false;
         } else if (!Intrinsics.areEqual(this.medications, that.medications)) {
            return false;
         } else if (!Intrinsics.areEqual(this.conditions, that.conditions)) {
            return false;
         } else if (this.bloodType != that.bloodType) {
            return false;
         } else if (!Intrinsics.areEqual(this.preferredLanguage, that.preferredLanguage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.photoUrl, that.photoUrl)) {
            return false;
         } else if (this.isActive != that.isActive) {
            return false;
         } else if (this.createdAt != that.createdAt) {
            return false;
         } else {
            return this.updatedAt == that.updatedAt;
         }
      }
   }

   @Override
   public int hashCode() {
      // id, mrn, both names, dateOfBirth and gender are dereferenced directly and must be
      // non-null; nullable fields add 0 when they are null.
      int result = this.id.hashCode() * 31;
      result = (result + this.mrn.hashCode()) * 31;
      result = (result + this.firstName.hashCode()) * 31;
      result = (result + this.lastName.hashCode()) * 31;
      result = (this.dateOfBirth.hashCode() + result) * 31;
      result = (this.gender.hashCode() + result) * 31;
      result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
      // 923521 = 31^4: the always-null address, emergency contact and insurance info add nothing
      result = (result + (this.phone == null ? 0 : this.phone.hashCode())) * 923521;
      result = (result + this.allergies.hashCode()) * 31;
      result = (result + this.medications.hashCode()) * 31;
      result = (result + this.conditions.hashCode()) * 31;
      result = (result + (this.bloodType == null ? 0 : this.bloodType.hashCode())) * 31;
      // Objects.hashCode likewise yields 0 for a null language.
      result = (result + java.util.Objects.hashCode(this.preferredLanguage)) * 31;
      result = (result + (this.photoUrl != null ? this.photoUrl.hashCode() : 0)) * 31;
      result = (result + Boolean.hashCode(this.isActive)) * 31;
      result = (result + Long.hashCode(this.createdAt)) * 31;
      return Long.hashCode(this.updatedAt) + result;
   }

   @Override
   public String toString() {
      // The address, emergency contact and insurance entries are fixed null text, and the label
      // reads Patient(...).
      return new StringBuilder("Patient(id=").append(this.id).append(", mrn=").append(this.mrn)
            .append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName)
            .append(", dateOfBirth=").append(this.dateOfBirth).append(", gender=").append(this.gender)
            .append(", email=").append(this.email).append(", phone=").append(this.phone)
            .append(", address=null, emergencyContact=null, insuranceInfo=null, allergies=").append(this.allergies)
            .append(", medications=").append(this.medications).append(", conditions=").append(this.conditions)
            .append(", bloodType=").append(this.bloodType).append(", preferredLanguage=").append(this.preferredLanguage)
            .append(", photoUrl=").append(this.photoUrl).append(", isActive=").append(this.isActive)
            .append(", createdAt=").append(this.createdAt).append(", updatedAt=").append(this.updatedAt).append(")").toString();
   }
}
