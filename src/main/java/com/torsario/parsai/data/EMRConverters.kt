/*
 * Lets Room store each EMR enum here as its constant name in a text column and read it back. Every
 * from method writes value.name, and its to partner parses that name with valueOf. When the stored
 * text matches no constant, the to method returns a fixed fallback instead of throwing, so reading
 * a row never fails on an unknown name. Severity, BillingStatus, EprescribeStatus and
 * InteractionSeverity use nullable pairs instead. The methods share no state and can be called in
 * any order, but stored text only round-trips while the enum constant names stay unchanged.
 */
package com.torsario.parsai.data

import androidx.room.TypeConverter
import com.torsario.parsai.emr.data.AllergyCategory
import com.torsario.parsai.emr.data.AllergyCriticality
import com.torsario.parsai.emr.data.AllergyVerificationStatus
import com.torsario.parsai.emr.data.AppointmentStatus
import com.torsario.parsai.emr.data.AppointmentType
import com.torsario.parsai.emr.data.BillingStatus
import com.torsario.parsai.emr.data.ClinicalStatus
import com.torsario.parsai.emr.data.EncounterClass
import com.torsario.parsai.emr.data.EncounterStatus
import com.torsario.parsai.emr.data.EncounterType
import com.torsario.parsai.emr.data.EprescribeStatus
import com.torsario.parsai.emr.data.Gender
import com.torsario.parsai.emr.data.InteractionSeverity
import com.torsario.parsai.emr.data.LabCategory
import com.torsario.parsai.emr.data.LabInterpretation
import com.torsario.parsai.emr.data.LabStatus
import com.torsario.parsai.emr.data.MedicationForm
import com.torsario.parsai.emr.data.MedicationRoute
import com.torsario.parsai.emr.data.MedicationStatus
import com.torsario.parsai.emr.data.ProblemStatus
import com.torsario.parsai.emr.data.Severity
import com.torsario.parsai.emr.data.TemperatureUnit
import com.torsario.parsai.emr.data.VerificationStatus

class EMRConverters {
    // Gender
    @TypeConverter fun fromGender(value: Gender): String = value.name
    /**
     * valueOf needs the exact, case-sensitive constant name and throws IllegalArgumentException
     * otherwise. Any stored text that is not an exact name, whether in a different case,
     * misspelled or left behind by a renamed constant, lands in the catch and reads as UNKNOWN.
     */
    @TypeConverter fun toGender(value: String): Gender = try { Gender.valueOf(value) } catch (e: Exception) { Gender.UNKNOWN }

    // Encounter
    @TypeConverter fun fromEncounterClass(value: EncounterClass): String = value.name
    /**
     * Text that matches no constant reads as AMBULATORY, so after reading, an unrecognised row
     * looks like one really stored as AMBULATORY. Every non-null to converter below substitutes
     * its own fallback in the same silent way.
     */
    @TypeConverter fun toEncounterClass(value: String): EncounterClass = try { EncounterClass.valueOf(value) } catch (e: Exception) { EncounterClass.AMBULATORY }

    @TypeConverter fun fromEncounterStatus(value: EncounterStatus): String = value.name
    /**
     * For example, a stored name that no longer exists in EncounterStatus comes back as
     * IN_PROGRESS, not as an error.
     */
    @TypeConverter fun toEncounterStatus(value: String): EncounterStatus = try { EncounterStatus.valueOf(value) } catch (e: Exception) { EncounterStatus.IN_PROGRESS }

    @TypeConverter fun fromEncounterType(value: EncounterType): String = value.name
    @TypeConverter fun toEncounterType(value: String): EncounterType = try { EncounterType.valueOf(value) } catch (e: Exception) { EncounterType.OFFICE_VISIT }

    // Problem
    @TypeConverter fun fromProblemStatus(value: ProblemStatus): String = value.name
    /**
     * Any unmatched text reads as ACTIVE, which is also the fallback for ClinicalStatus and
     * MedicationStatus.
     */
    @TypeConverter fun toProblemStatus(value: String): ProblemStatus = try { ProblemStatus.valueOf(value) } catch (e: Exception) { ProblemStatus.ACTIVE }

    /**
     * A null value is written as SQL NULL rather than as text, so the column must accept NULL.
     */
    @TypeConverter fun fromSeverity(value: Severity?): String? = value?.name
    /**
     * let skips parsing when the column is NULL. A non-null name that matches no constant also
     * gives null, so after reading, an unset value and an unrecognised one look the same.
     */
    @TypeConverter fun toSeverity(value: String?): Severity? = value?.let { try { Severity.valueOf(it) } catch (e: Exception) { null } }

    @TypeConverter fun fromClinicalStatus(value: ClinicalStatus): String = value.name
    @TypeConverter fun toClinicalStatus(value: String): ClinicalStatus = try { ClinicalStatus.valueOf(value) } catch (e: Exception) { ClinicalStatus.ACTIVE }

    @TypeConverter fun fromVerificationStatus(value: VerificationStatus): String = value.name
    /**
     * The fallback here is CONFIRMED, while AllergyVerificationStatus falls back to UNCONFIRMED.
     * The two similar enums therefore treat bad text in opposite ways.
     */
    @TypeConverter fun toVerificationStatus(value: String): VerificationStatus = try { VerificationStatus.valueOf(value) } catch (e: Exception) { VerificationStatus.CONFIRMED }

    // Medication
    @TypeConverter fun fromMedicationStatus(value: MedicationStatus): String = value.name
    @TypeConverter fun toMedicationStatus(value: String): MedicationStatus = try { MedicationStatus.valueOf(value) } catch (e: Exception) { MedicationStatus.ACTIVE }

    @TypeConverter fun fromMedicationRoute(value: MedicationRoute): String = value.name
    @TypeConverter fun toMedicationRoute(value: String): MedicationRoute = try { MedicationRoute.valueOf(value) } catch (e: Exception) { MedicationRoute.ORAL }

    @TypeConverter fun fromMedicationForm(value: MedicationForm): String = value.name
    @TypeConverter fun toMedicationForm(value: String): MedicationForm = try { MedicationForm.valueOf(value) } catch (e: Exception) { MedicationForm.TABLET }

    @TypeConverter fun fromBillingStatus(value: BillingStatus?): String? = value?.name
    /**
     * Follows the same nullable pattern as Severity: null in gives null out, and an unknown name
     * also gives null.
     */
    @TypeConverter fun toBillingStatus(value: String?): BillingStatus? = value?.let { try { BillingStatus.valueOf(it) } catch (e: Exception) { null } }

    @TypeConverter fun fromEprescribeStatus(value: EprescribeStatus?): String? = value?.name
    /**
     * Follows the same nullable pattern. An unrecognised stored status reads back as null, not as
     * some default status.
     */
    @TypeConverter fun toEprescribeStatus(value: String?): EprescribeStatus? = value?.let { try { EprescribeStatus.valueOf(it) } catch (e: Exception) { null } }

    // Allergy
    @TypeConverter fun fromAllergyCategory(value: AllergyCategory): String = value.name
    @TypeConverter fun toAllergyCategory(value: String): AllergyCategory = try { AllergyCategory.valueOf(value) } catch (e: Exception) { AllergyCategory.OTHER }

    @TypeConverter fun fromAllergyCriticality(value: AllergyCriticality): String = value.name
    /**
     * Unmatched text reads as UNABLE_TO_ASSESS.
     */
    @TypeConverter fun toAllergyCriticality(value: String): AllergyCriticality = try { AllergyCriticality.valueOf(value) } catch (e: Exception) { AllergyCriticality.UNABLE_TO_ASSESS }

    @TypeConverter fun fromAllergyVerificationStatus(value: AllergyVerificationStatus): String = value.name
    @TypeConverter fun toAllergyVerificationStatus(value: String): AllergyVerificationStatus = try { AllergyVerificationStatus.valueOf(value) } catch (e: Exception) { AllergyVerificationStatus.UNCONFIRMED }

    @TypeConverter fun fromInteractionSeverity(value: InteractionSeverity?): String? = value?.name
    /**
     * Follows the nullable pattern, so a missing or unrecognised interaction severity both read as
     * null.
     */
    @TypeConverter fun toInteractionSeverity(value: String?): InteractionSeverity? = value?.let { try { InteractionSeverity.valueOf(it) } catch (e: Exception) { null } }

    // Lab
    @TypeConverter fun fromLabCategory(value: LabCategory): String = value.name
    @TypeConverter fun toLabCategory(value: String): LabCategory = try { LabCategory.valueOf(value) } catch (e: Exception) { LabCategory.OTHER }

    @TypeConverter fun fromLabStatus(value: LabStatus): String = value.name
    /**
     * An unrecognised lab status reads as FINAL.
     */
    @TypeConverter fun toLabStatus(value: String): LabStatus = try { LabStatus.valueOf(value) } catch (e: Exception) { LabStatus.FINAL }

    @TypeConverter fun fromLabInterpretation(value: LabInterpretation): String = value.name
    /**
     * An unrecognised interpretation reads as NORMAL.
     */
    @TypeConverter fun toLabInterpretation(value: String): LabInterpretation = try { LabInterpretation.valueOf(value) } catch (e: Exception) { LabInterpretation.NORMAL }

    // Vitals
    @TypeConverter fun fromTemperatureUnit(value: TemperatureUnit): String = value.name
    /**
     * An unrecognised unit name reads as FAHRENHEIT. Only the unit is converted here, not any
     * value stored with it.
     */
    @TypeConverter fun toTemperatureUnit(value: String): TemperatureUnit = try { TemperatureUnit.valueOf(value) } catch (e: Exception) { TemperatureUnit.FAHRENHEIT }

    // Appointment
    @TypeConverter fun fromAppointmentType(value: AppointmentType): String = value.name
    /**
     * Unmatched text reads as FOLLOW_UP.
     */
    @TypeConverter fun toAppointmentType(value: String): AppointmentType = try { AppointmentType.valueOf(value) } catch (e: Exception) { AppointmentType.FOLLOW_UP }

    @TypeConverter fun fromAppointmentStatus(value: AppointmentStatus): String = value.name
    /**
     * Unmatched text reads as BOOKED.
     */
    @TypeConverter fun toAppointmentStatus(value: String): AppointmentStatus = try { AppointmentStatus.valueOf(value) } catch (e: Exception) { AppointmentStatus.BOOKED }
}
