/*
 * Holds one referral order as 29 public final fields, each set once by the constructor and read
 * directly by callers. copy builds a changed version by taking each field either from the source
 * or from a fallback, with one mask bit per field in constructor order. equals, hashCode and
 * toString each walk all 29 fields in declaration order. A field added to the class therefore
 * needs a place in the constructor, in copy and in all three methods, or copies drop it and
 * comparisons and output ignore it.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.util.List;
import java.util.Objects;

public final class ReferralOrder {

   /**
    * orderId is the first field compared in equals and the seed of hashCode; copy keeps it only
    * when bit 0 of the mask is set.
    */
   public final String orderId;
   public final OrderType orderType;
   public final String patient;
   public final String patientDisplayName;
   public final String provider;
   public final String providerDisplayName;
   public final OrderStatus orderStatus;
   public final OrderPriority orderPriority;
   public final String orderInstructions;
   /**
    * Declared as List<DiagnosisCode>, but the constructor and copy pass a raw List, so elements of
    * any type reach this field without a check.
    */
   public final List<DiagnosisCode> diagnosisCodes;
   public final String indication;
   public final Instant orderCreatedAt;
   public final String specialty;
   public final ReferralProvider referToProvider;
   public final String referToFacility;
   public final ReferralUrgency urgency;
   public final String clinicalQuestion;
   public final String relevantHistory;
   /**
    * These are raw lists. equals compares them through List.equals, element by element in order,
    * and hashCode uses each list's own hash.
    */
   public final List relevantResults;
   public final List documentsToSend;
   public final ContactMethod preferredContactMethod;
   public final String preferredLanguage;
   /**
    * copy sets this flag and transportationNeeded to false when their mask bits are cleared,
    * whatever the source held.
    */
   public final boolean interpreterNeeded;
   public final boolean transportationNeeded;
   public final FollowUpExpectation followUpExpectation;
   /**
    * No range is enforced on numberOfVisits or validForDays; negative values are stored and
    * compared like any other int.
    */
   public final int numberOfVisits;
   public final int validForDays;
   public final boolean referralLetterGenerated;
   public final String referralLetterContent;

   /**
    * Arguments are stored as given, with no null or range checks. hashCode counts a null field
    * as 0.
    */
   public ReferralOrder(String orderId, OrderType orderType, String patient, String patientDisplayName, String provider, String providerDisplayName,
                        OrderStatus orderStatus, OrderPriority orderPriority, String orderInstructions, List diagnosisCodes, String indication,
                        Instant instant, String specialty, ReferralProvider referralProvider, String referToFacility, ReferralUrgency referralUrgency, String clinicalQuestion,
                        String relevantHistory, List relevantResults, List documentsToSend, ContactMethod contactMethod, String preferredLanguage, boolean interpreterNeeded, boolean transportationNeeded, FollowUpExpectation followUpExpectation,
                        int numberOfVisits, int validForDays, boolean referralLetterGenerated, String referralLetterContent) {
      // List arguments are stored by reference, so later changes made through the caller's list
      // appear in this order's equals, hashCode and toString.
      this.orderId = orderId;
      this.orderType = orderType;
      this.patient = patient;
      this.patientDisplayName = patientDisplayName;
      this.provider = provider;
      this.providerDisplayName = providerDisplayName;
      this.orderStatus = orderStatus;
      this.orderPriority = orderPriority;
      this.orderInstructions = orderInstructions;
      this.diagnosisCodes = diagnosisCodes;
      this.indication = indication;
      // The parameter named instant lands in orderCreatedAt. Likewise referralProvider,
      // referralUrgency and contactMethod land in referToProvider, urgency and
      // preferredContactMethod, and every parameter keeps the same position as its field.
      this.orderCreatedAt = instant;
      this.specialty = specialty;
      this.referToProvider = referralProvider;
      this.referToFacility = referToFacility;
      this.urgency = referralUrgency;
      this.clinicalQuestion = clinicalQuestion;
      this.relevantHistory = relevantHistory;
      this.relevantResults = relevantResults;
      this.documentsToSend = documentsToSend;
      this.preferredContactMethod = contactMethod;
      this.preferredLanguage = preferredLanguage;
      this.interpreterNeeded = interpreterNeeded;
      this.transportationNeeded = transportationNeeded;
      this.followUpExpectation = followUpExpectation;
      this.numberOfVisits = numberOfVisits;
      this.validForDays = validForDays;
      this.referralLetterGenerated = referralLetterGenerated;
      this.referralLetterContent = referralLetterContent;
   }

   // Each set bit in the mask keeps the original field; cleared bits take the given value or the type's default.
   public static ReferralOrder copy(ReferralOrder referralOrder, OrderStatus orderStatus, boolean letterGenerated, String letterContent, int mask) {
      // This is the fallback for followUpExpectation when bit 24 is cleared, the same null the
      // other object fields get.
      FollowUpExpectation defaultExpectation = null;
      // Bit n, value 2 to the power n, covers the n-th constructor argument counting from 0:
      // orderId is bit 0 (1), orderStatus is bit 6 (64), followUpExpectation is bit 24 (16777216)
      // and referralLetterContent is bit 28 (268435456). Bits 29 to 31 are never read.
      String orderId = (mask & 1) != 0 ? referralOrder.orderId : null;
      OrderType orderType = (mask & 2) != 0 ? referralOrder.orderType : null;
      String patient = (mask & 4) != 0 ? referralOrder.patient : null;
      String patientDisplayName = (mask & 8) != 0 ? referralOrder.patientDisplayName : null;
      String provider = (mask & 16) != 0 ? referralOrder.provider : null;
      String providerDisplayName = (mask & 32) != 0 ? referralOrder.providerDisplayName : null;
      // orderStatus, referralLetterGenerated and referralLetterContent are the only fields whose
      // cleared bit takes a caller argument. With mask 536870911 (all 29 bits set), those
      // arguments are ignored and the result equals the source.
      OrderStatus status = (mask & 64) != 0 ? referralOrder.orderStatus : orderStatus;
      OrderPriority orderPriority = (mask & 128) != 0 ? referralOrder.orderPriority : null;
      String orderInstructions = (mask & 256) != 0 ? referralOrder.orderInstructions : null;
      List diagnosisCodes = (mask & 512) != 0 ? referralOrder.diagnosisCodes : null;
      String indication = (mask & 1024) != 0 ? referralOrder.indication : null;
      Instant instant = (mask & 2048) != 0 ? referralOrder.orderCreatedAt : null;
      String specialty = (mask & 4096) != 0 ? referralOrder.specialty : null;
      ReferralProvider referralProvider = (mask & 8192) != 0 ? referralOrder.referToProvider : null;
      String referToFacility = (mask & 16384) != 0 ? referralOrder.referToFacility : null;
      ReferralUrgency referralUrgency = (32768 & mask) != 0 ? referralOrder.urgency : null;
      String clinicalQuestion = (65536 & mask) != 0 ? referralOrder.clinicalQuestion : null;
      String relevantHistory = (131072 & mask) != 0 ? referralOrder.relevantHistory : null;
      List relevantResults = (262144 & mask) != 0 ? referralOrder.relevantResults : null;
      List documentsToSend = (524288 & mask) != 0 ? referralOrder.documentsToSend : null;
      ContactMethod contactMethod = (1048576 & mask) != 0 ? referralOrder.preferredContactMethod : null;
      String preferredLanguage = (2097152 & mask) != 0 ? referralOrder.preferredLanguage : null;
      // Primitive fields fall back to false or 0, not null.
      boolean interpreterNeeded = (4194304 & mask) != 0 ? referralOrder.interpreterNeeded : false;
      boolean transportationNeeded = (8388608 & mask) != 0 ? referralOrder.transportationNeeded : false;
      FollowUpExpectation followUpExpectation = (16777216 & mask) != 0 ? referralOrder.followUpExpectation : defaultExpectation;
      int numberOfVisits = (33554432 & mask) != 0 ? referralOrder.numberOfVisits : 0;
      int validForDays = (67108864 & mask) != 0 ? referralOrder.validForDays : 0;
      // Example: mask 134217663 is all 29 bits minus 64, 134217728 and 268435456. So copy(order,
      // s, true, text, 134217663) keeps every field except orderStatus, referralLetterGenerated
      // and referralLetterContent, which become s, true and text.
      boolean referralLetterGenerated = (134217728 & mask) != 0 ? referralOrder.referralLetterGenerated : letterGenerated;
      String referralLetterContent = (mask & 268435456) != 0 ? referralOrder.referralLetterContent : letterContent;
      // Dereferences the source so that a null source throws NullPointerException even when the
      // mask is 0 and no field was read above.
      referralOrder.getClass();
      // Builds a new instance and leaves the source unchanged; any list that was kept is shared
      // with the source, not copied.
      return new ReferralOrder(orderId, orderType, patient, patientDisplayName, provider, providerDisplayName, status, orderPriority, orderInstructions, diagnosisCodes, indication, instant, specialty, referralProvider, referToFacility, referralUrgency, clinicalQuestion, relevantHistory, relevantResults, documentsToSend, contactMethod, preferredLanguage, interpreterNeeded, transportationNeeded, followUpExpectation, numberOfVisits, validForDays, referralLetterGenerated, referralLetterContent);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      // instanceof is false for null, so null returns false here; the class is final, so no
      // subclass can make this check asymmetric.
      if (!(other instanceof ReferralOrder)) {
         return false;
      }
      ReferralOrder _this = (ReferralOrder) other;
      // Object fields go through Intrinsics.areEqual, which is true for two nulls and otherwise
      // calls equals. orderType, orderStatus, orderPriority, urgency, preferredContactMethod and
      // followUpExpectation are compared by identity instead.
      if (!Intrinsics.areEqual(this.orderId, _this.orderId)
              || this.orderType != _this.orderType) return false;
      // Checks run in declaration order and stop at the first mismatch; ints and booleans compare
      // by value.
      if (!Intrinsics.areEqual(this.patient, _this.patient)
              || !Intrinsics.areEqual(this.patientDisplayName, _this.patientDisplayName)
              || !Intrinsics.areEqual(this.provider, _this.provider)
              || !Intrinsics.areEqual(this.providerDisplayName, _this.providerDisplayName)
              || this.orderStatus != _this.orderStatus
              || this.orderPriority != _this.orderPriority
              || !Intrinsics.areEqual(this.orderInstructions, _this.orderInstructions)
              || !Intrinsics.areEqual(this.diagnosisCodes, _this.diagnosisCodes)
              || !Intrinsics.areEqual(this.indication, _this.indication)
              || !Intrinsics.areEqual(this.orderCreatedAt, _this.orderCreatedAt)
              || !Intrinsics.areEqual(this.specialty, _this.specialty)
              || !Intrinsics.areEqual(this.referToProvider, _this.referToProvider)
              || !Intrinsics.areEqual(this.referToFacility, _this.referToFacility)
              || this.urgency != _this.urgency
              || !Intrinsics.areEqual(this.clinicalQuestion, _this.clinicalQuestion)
              || !Intrinsics.areEqual(this.relevantHistory, _this.relevantHistory)
              || !Intrinsics.areEqual(this.relevantResults, _this.relevantResults)
              || !Intrinsics.areEqual(this.documentsToSend, _this.documentsToSend)
              || this.preferredContactMethod != _this.preferredContactMethod
              || !Intrinsics.areEqual(this.preferredLanguage, _this.preferredLanguage)
              || this.interpreterNeeded != _this.interpreterNeeded
              || this.transportationNeeded != _this.transportationNeeded
              || this.followUpExpectation != _this.followUpExpectation
              || this.numberOfVisits != _this.numberOfVisits
              || this.validForDays != _this.validForDays
              || this.referralLetterGenerated != _this.referralLetterGenerated
              || !Intrinsics.areEqual(this.referralLetterContent, _this.referralLetterContent)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Seeds the running value with orderId.
      int hashCode = Objects.hashCode(this.orderId) * 31;
      // Each later field repeats h = h * 31 + hash(field) in declaration order. For example, if
      // orderId hashes to 2, orderType to 3 and patient to 5, h is 2*31+3 = 65 here and 65*31+5 =
      // 2020 after patient.
      hashCode += Objects.hashCode(this.orderType);
      // Boolean.hashCode gives 1231 for true and 1237 for false, and Integer.hashCode is the value
      // itself. Products wrap on int overflow, which changes only the hash, not equality.
      // Identity-compared fields hash through their own hashCode, which is stable for a single
      // object, so equal orders hash alike.
      return (Boolean.hashCode(this.referralLetterGenerated) + (Integer.hashCode(this.validForDays) + (Integer.hashCode(this.numberOfVisits) + (Objects.hashCode(this.followUpExpectation)
              + (Boolean.hashCode(this.transportationNeeded) + (Boolean.hashCode(this.interpreterNeeded) + (Objects.hashCode(this.preferredLanguage) + (Objects.hashCode(this.preferredContactMethod)
              + (Objects.hashCode(this.documentsToSend) + (Objects.hashCode(this.relevantResults) + (Objects.hashCode(this.relevantHistory) + (Objects.hashCode(this.clinicalQuestion) + (Objects.hashCode(this.urgency)
              + (((Objects.hashCode(this.specialty) + (Objects.hashCode(this.orderCreatedAt)
              + (Objects.hashCode(this.indication) + (Objects.hashCode(this.diagnosisCodes) + (Objects.hashCode(this.orderInstructions) + (Objects.hashCode(this.orderPriority)
              + (Objects.hashCode(this.orderStatus) + (Objects.hashCode(this.providerDisplayName) + (Objects.hashCode(this.provider) + (Objects.hashCode(this.patientDisplayName) + (Objects.hashCode(this.patient) + hashCode * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31
              + (this.referToProvider == null ? 0 : this.referToProvider.hashCode())) * 31 + (this.referToFacility == null ? 0 : this.referToFacility.hashCode())) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31
              + (this.referralLetterContent == null ? 0 : this.referralLetterContent.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      // Output reads ReferralOrder(orderId=..., orderType=..., ...) with every field in
      // declaration order; null fields print as null and lists print through their own toString.
      sb.append("ReferralOrder(orderId=");
      sb.append(this.orderId);
      sb.append(", orderType=");
      sb.append(this.orderType);
      sb.append(", patient=");
      sb.append(this.patient);
      sb.append(", patientDisplayName=");
      sb.append(this.patientDisplayName);
      sb.append(", provider=");
      sb.append(this.provider);
      sb.append(", providerDisplayName=");
      sb.append(this.providerDisplayName);
      sb.append(", orderStatus=");
      sb.append(this.orderStatus);
      sb.append(", orderPriority=");
      sb.append(this.orderPriority);
      sb.append(", orderInstructions=");
      sb.append(this.orderInstructions);
      sb.append(", diagnosisCodes=");
      sb.append(this.diagnosisCodes);
      sb.append(", indication=");
      sb.append(this.indication);
      sb.append(", orderCreatedAt=");
      sb.append(this.orderCreatedAt);
      sb.append(", specialty=");
      sb.append(this.specialty);
      sb.append(", referToProvider=");
      sb.append(this.referToProvider);
      sb.append(", referToFacility=");
      sb.append(this.referToFacility);
      sb.append(", urgency=");
      sb.append(this.urgency);
      sb.append(", clinicalQuestion=");
      sb.append(this.clinicalQuestion);
      sb.append(", relevantHistory=");
      sb.append(this.relevantHistory);
      sb.append(", relevantResults=");
      sb.append(this.relevantResults);
      sb.append(", documentsToSend=");
      sb.append(this.documentsToSend);
      sb.append(", preferredContactMethod=");
      sb.append(this.preferredContactMethod);
      sb.append(", preferredLanguage=");
      sb.append(this.preferredLanguage);
      sb.append(", interpreterNeeded=");
      sb.append(this.interpreterNeeded);
      sb.append(", transportationNeeded=");
      sb.append(this.transportationNeeded);
      sb.append(", followUpExpectation=");
      sb.append(this.followUpExpectation);
      sb.append(", numberOfVisits=");
      sb.append(this.numberOfVisits);
      sb.append(", validForDays=");
      sb.append(this.validForDays);
      sb.append(", referralLetterGenerated=");
      sb.append(this.referralLetterGenerated);
      sb.append(", referralLetterContent=");
      return sb.append(this.referralLetterContent).append(")").toString();
   }
}
