/*
 * Holds one imaging order: who it is for and who ordered it, its status and priority, the study
 * requested, contrast and pregnancy screening data, prior authorization, transport and scheduling.
 * Every field is final and set once by the constructor. withStatus derives a changed order by
 * building a new instance that copies everything but the status. equals, hashCode and toString
 * walk the fields in constructor order and also account for an imaging facility, so a new field
 * must be threaded through the constructor, withStatus, equals, hashCode and toString to keep
 * equal orders hashing alike.
 */
package com.torsario.parsai.orders;



import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

public final class ImagingOrder {
    /**
     * Fields that hashCode null-checks may be null: laterality, contrastType, contrastAllergies,
     * creatinine, creatinineDate, pregnancyStatus, lmpDate, priorAuthNumber, priorAuthStatus,
     * scheduledDateTime, comparison and protocolNotes. The rest are dereferenced there directly,
     * so a null in any of them makes hashCode throw NullPointerException.
     */
    public final String bodyPart;
    public final String comparison;
    /**
     * Primitive flag, so it is never null. equals compares it with !=, and hashCode adds
     * Boolean.hashCode, which is 1231 for true and 1237 for false.
     */
    public final boolean contrast;
    public final String contrastAllergies;
    public final String contrastType;
    /**
     * Boxed so it can be absent, and hashCode adds 0 when it is null. equals goes through
     * Double.equals, under which NaN equals NaN but 0.0 and -0.0 differ.
     */
    public final Double creatinine;
    public final LocalDate creatinineDate;
    public final String indication;
    public final LocalDate lmpDate;
    public final Laterality laterality;
    public final ImagingModality modality;
    public final String orderId;
    public final OrderType orderType;
    public final String patient;
    public final String patientDisplayName;
    public final String protocolNotes;
    public final PregnancyStatus pregnancyStatus;
    /**
     * Stored apart from priorAuthNumber and priorAuthStatus, which can each be null whatever this
     * flag holds. This class does not check the three against each other.
     */
    public final boolean priorAuthRequired;
    public final PriorAuthStatus priorAuthStatus;
    public final String priorAuthNumber;
    public final String provider;
    public final String providerDisplayName;
    public final LocalDateTime scheduledDateTime;
    public final TransportMode transportMode;
    public final Instant orderCreatedAt;
    public final OrderStatus orderStatus;
    public final OrderPriority orderPriority;
    public final String orderInstructions;
    /**
     * equals relies on the list's own equals, which for standard java.util lists means the same
     * elements in the same order. hashCode likewise uses the list's hashCode.
     */
    public final List<DiagnosisCode> diagnosisCodes;

    /**
     * Stores each argument as given, with no null or range checks, so meeting hashCode's non-null
     * expectations is up to the caller. The caller's list reference is kept for diagnosisCodes, so
     * later changes to that list change this order's equals and hashCode results.
     */
    public ImagingOrder(String orderId, OrderType orderType, String patient, String patientDisplayName, String provider, String providerDisplayName, OrderStatus orderStatus, OrderPriority orderPriority, String orderInstructions, List<DiagnosisCode> diagnosisCodes, String indication, Instant orderCreatedAt, ImagingModality modality, String bodyPart, Laterality laterality, boolean contrast, String contrastType, String contrastAllergies, Double creatinine, LocalDate creatinineDate, PregnancyStatus pregnancyStatus, LocalDate lmpDate, boolean priorAuthRequired, String priorAuthNumber, PriorAuthStatus priorAuthStatus, TransportMode transportMode, LocalDateTime scheduledDateTime, String comparison, String protocolNotes) {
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
        this.orderCreatedAt = orderCreatedAt;
        this.modality = modality;
        this.bodyPart = bodyPart;
        this.laterality = laterality;
        this.contrast = contrast;
        this.contrastType = contrastType;
        this.contrastAllergies = contrastAllergies;
        this.creatinine = creatinine;
        this.creatinineDate = creatinineDate;
        this.pregnancyStatus = pregnancyStatus;
        this.lmpDate = lmpDate;
        this.priorAuthRequired = priorAuthRequired;
        this.priorAuthNumber = priorAuthNumber;
        this.priorAuthStatus = priorAuthStatus;
        this.transportMode = transportMode;
        this.scheduledDateTime = scheduledDateTime;
        this.comparison = comparison;
        this.protocolNotes = protocolNotes;
    }
    /**
     * Returns a new order carrying newStatus, with every other field taken unchanged from source.
     * source itself is not modified, and the result shares source's diagnosisCodes list. A null
     * source throws NullPointerException on the first field read. For example, withStatus(o,
     * s).equals(o) is true exactly when s is the same reference as o.orderStatus.
     */
    public static ImagingOrder withStatus(ImagingOrder source, OrderStatus newStatus) {
        return new ImagingOrder(
                source.orderId,
                source.orderType,
                source.patient,
                source.patientDisplayName,
                source.provider,
                source.providerDisplayName,
                newStatus, // only status changed
                source.orderPriority,
                source.orderInstructions,
                source.diagnosisCodes,
                source.indication,
                source.orderCreatedAt,
                source.modality,
                source.bodyPart,
                source.laterality,
                source.contrast,
                source.contrastType,
                source.contrastAllergies,
                source.creatinine,
                source.creatinineDate,
                source.pregnancyStatus,
                source.lmpDate,
                source.priorAuthRequired,
                source.priorAuthNumber,
                source.priorAuthStatus,
                source.transportMode,
                source.scheduledDateTime,
                source.comparison,
                source.protocolNotes
        );
    }

    /**
     * Returns false at the first mismatch, checking fields in constructor order. Fields of the
     * order's own types are compared by reference with !=. Strings, dates, the Double and the list
     * go through Intrinsics.areEqual: if both are null they match, otherwise it calls equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagingOrder)) {
            return false;
        }
        ImagingOrder imagingOrder = (ImagingOrder) obj;
        if (!Intrinsics.areEqual(this.orderId, imagingOrder.orderId)) {
            return false;
        }
        if (this.orderType != imagingOrder.orderType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patient, imagingOrder.patient)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientDisplayName, imagingOrder.patientDisplayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, imagingOrder.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerDisplayName, imagingOrder.providerDisplayName)) {
            return false;
        }
        if (this.orderStatus != imagingOrder.orderStatus) {
            return false;
        }
        if (this.orderPriority != imagingOrder.orderPriority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderInstructions, imagingOrder.orderInstructions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnosisCodes, imagingOrder.diagnosisCodes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.indication, imagingOrder.indication)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderCreatedAt, imagingOrder.orderCreatedAt)) {
            return false;
        }
        if (this.modality != imagingOrder.modality) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyPart, imagingOrder.bodyPart)) {
            return false;
        }
        if (this.laterality != imagingOrder.laterality) {
            return false;
        }
        if (this.contrast != imagingOrder.contrast) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contrastType, imagingOrder.contrastType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contrastAllergies, imagingOrder.contrastAllergies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creatinine, imagingOrder.creatinine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creatinineDate, imagingOrder.creatinineDate)) {
            return false;
        }
        if (this.pregnancyStatus != imagingOrder.pregnancyStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lmpDate, imagingOrder.lmpDate)) {
            return false;
        }
        if (this.priorAuthRequired != imagingOrder.priorAuthRequired) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priorAuthNumber, imagingOrder.priorAuthNumber)) {
            return false;
        }
        if (this.priorAuthStatus != imagingOrder.priorAuthStatus) {
            return false;
        }
        if (this.transportMode != imagingOrder.transportMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scheduledDateTime, imagingOrder.scheduledDateTime)) {
            return false;
        }
        // the imaging facility is always null
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comparison, imagingOrder.comparison)) {
            return false;
        }
        // Every earlier field has matched by this point, so the result now rests on protocolNotes
        // alone.
        return Intrinsics.areEqual(this.protocolNotes, imagingOrder.protocolNotes);
    }

    /**
     * Folds the fields in the same order as equals, using the usual step of multiplying by 31 and
     * then adding the next field's hash. int overflow wraps silently. Because the same fields are
     * used as in equals, equal orders hash alike.
     */
    public final int hashCode() {
        int iHashCode = this.orderId.hashCode() * 31;
        // Read this line inside out. orderType is added to the orderId seed. Then patient,
        // patientDisplayName, provider, providerDisplayName, orderStatus, orderPriority,
        // orderInstructions, diagnosisCodes and indication are each added after a multiply by 31.
        int iH = (this.indication.hashCode() + (this.diagnosisCodes.hashCode() + (this.orderInstructions.hashCode() + (this.orderPriority.hashCode() + ((this.orderStatus.hashCode() + (this.providerDisplayName.hashCode() + (this.provider.hashCode() + (this.patientDisplayName.hashCode() + (this.patient.hashCode() + (this.orderType.hashCode() + iHashCode) * 31) * 31) * 31) * 31) * 31) * 31)) * 31) * 31) * 31) * 31;
        int iB = (this.bodyPart.hashCode() + (this.modality.hashCode() + ((this.orderCreatedAt.hashCode() + iH) * 31)) * 31) * 31;
        Laterality laterality = this.laterality;
        // From here each optional field adds 0 when null, so a null field and a field whose hash
        // is 0 contribute the same.
        int iHashCode2 = (iB + (laterality == null ? 0 : laterality.hashCode())) * 31;
        int iJ = (Boolean.hashCode(this.contrast) + iHashCode2) * 31;
        String str = this.contrastType;
        int iHashCode3 = (iJ + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.contrastAllergies;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Double d = this.creatinine;
        int iHashCode5 = (iHashCode4 + (d == null ? 0 : d.hashCode())) * 31;
        LocalDate localDate = this.creatinineDate;
        int iHashCode6 = (iHashCode5 + (localDate == null ? 0 : localDate.hashCode())) * 31;
        PregnancyStatus pregnancyStatus = this.pregnancyStatus;
        int iHashCode7 = (iHashCode6 + (pregnancyStatus == null ? 0 : pregnancyStatus.hashCode())) * 31;
        LocalDate localDate2 = this.lmpDate;
        // Two steps in one: lmpDate is added and the sum multiplied by 31, then
        // priorAuthRequired's 1231 or 1237 is added and multiplied again.
        int iJ2 = (Boolean.hashCode(this.priorAuthRequired) + (iHashCode7 + (localDate2 == null ? 0 : localDate2.hashCode())) * 31) * 31;
        String str3 = this.priorAuthNumber;
        int iHashCode8 = (iJ2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        PriorAuthStatus priorAuthStatus = this.priorAuthStatus;
        int iHashCode9 = (iHashCode8 + (priorAuthStatus == null ? 0 : priorAuthStatus.hashCode())) * 31;
        // transportMode is dereferenced without a null check, unlike the optional fields around
        // it.
        int iHashCode10 = (this.transportMode.hashCode() + iHashCode9) * 31;
        LocalDateTime localDateTime = this.scheduledDateTime;
        // 961 = 31 * 31: the always-null imaging facility adds nothing
        int iHashCode11 = (iHashCode10 + (localDateTime == null ? 0 : localDateTime.hashCode())) * 961;
        String str4 = this.comparison;
        int iHashCode12 = (iHashCode11 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.protocolNotes;
        // protocolNotes is added last, with no trailing multiply.
        return iHashCode12 + (str5 == null ? 0 : str5.hashCode());
    }

    /**
     * Prints "ImagingOrder(" followed by name=value pairs in constructor order.
     * StringBuilder.append writes null fields as the text null, and diagnosisCodes appears through
     * the list's own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImagingOrder(orderId=");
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
        sb.append(", modality=");
        sb.append(this.modality);
        sb.append(", bodyPart=");
        sb.append(this.bodyPart);
        sb.append(", laterality=");
        sb.append(this.laterality);
        sb.append(", contrast=");
        sb.append(this.contrast);
        sb.append(", contrastType=");
        sb.append(this.contrastType);
        sb.append(", contrastAllergies=");
        sb.append(this.contrastAllergies);
        sb.append(", creatinine=");
        sb.append(this.creatinine);
        sb.append(", creatinineDate=");
        sb.append(this.creatinineDate);
        sb.append(", pregnancyStatus=");
        sb.append(this.pregnancyStatus);
        sb.append(", lmpDate=");
        sb.append(this.lmpDate);
        sb.append(", priorAuthRequired=");
        sb.append(this.priorAuthRequired);
        sb.append(", priorAuthNumber=");
        sb.append(this.priorAuthNumber);
        sb.append(", priorAuthStatus=");
        sb.append(this.priorAuthStatus);
        sb.append(", transportMode=");
        sb.append(this.transportMode);
        sb.append(", scheduledDateTime=");
        sb.append(this.scheduledDateTime);
        // Written as fixed text, so the facility keeps its place between scheduledDateTime and
        // comparison in the printed form.
        sb.append(", imagingFacility=null, comparison=");
        sb.append(this.comparison);
        sb.append(", protocolNotes=");
        return sb.append(this.protocolNotes).append(")").toString();
    }
}
