/*
 * Maps a Medication onto the SQL of one of two statements: a delete by id, or an update of every
 * column keyed by id. Room's adapter base class compiles the SQL from createQuery, calls bind for
 * each entity and executes the result. Bind places values by position, so the order of the column
 * list and the indexes in bindMedication must agree exactly. Enum-like fields are turned into text
 * through the owning DAO's converters before binding.
 */
package app.emr.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Medication;

/**
 * Mode 0 deletes a medication by id; any other mode updates every column of it.
 */
public final class MedicationWriteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, it selects both the SQL in createQuery and the binding layout in
     * bindMedication, so the two switches must keep the same cases.
     */
    public final int mode;
    /**
     * Read only to reach the DAO's shared converters for enum columns.
     */
    public final MedicationDaoImpl dao;

    public MedicationWriteAdapter(MedicationDaoImpl dao, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = dao;
    }

    /**
     * Placeholders are 1-based. Each index here must equal the column's position in the matching
     * SQL, so adding, removing or reordering a column means changing both methods together.
     */
    public final void bindMedication(SupportSQLiteStatement statement, Medication medication) {
        switch (mode) {
            case 0:
                {
                    // The DELETE has one placeholder, the row id. A null id binds NULL, which
                    // matches no row, so nothing is deleted.
                    String id = medication.id;
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, id);
                    }
                    return;
                }
            default:
                {
                    // Indexes 1 to 39 follow the SET list in order. The id is written back onto
                    // itself, and because the same id is bound at 40 for WHERE, this update can
                    // never change a row's id.
                    String id = medication.id;
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, id);
                    }
                    // Every nullable text field uses the same pattern: a null reference becomes
                    // SQL NULL, and otherwise the string is bound unchanged.
                    String patientId = medication.patientId;
                    if (patientId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, patientId);
                    }
                    String openemrId = medication.openemrId;
                    if (openemrId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, openemrId);
                    }
                    String fhirId = medication.fhirId;
                    if (fhirId == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, fhirId);
                    }
                    String rxnormCode = medication.rxnormCode;
                    if (rxnormCode == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, rxnormCode);
                    }
                    String ndcCode = medication.ndcCode;
                    if (ndcCode == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, ndcCode);
                    }
                    String drugName = medication.drugName;
                    if (drugName == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, drugName);
                    }
                    String genericName = medication.genericName;
                    if (genericName == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, genericName);
                    }
                    String brandName = medication.brandName;
                    if (brandName == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, brandName);
                    }
                    String strength = medication.strength;
                    if (strength == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, strength);
                    }
                    MedicationDaoImpl owner = this.dao;
                    // Enum-like fields pass through the DAO's converters. Whenever a converter
                    // returns null, the column is set to NULL rather than failing.
                    String form = owner.converters.fromMedicationForm(medication.form);
                    if (form == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, form);
                    }
                    // Fetched once and reused for route, status, interaction severity and
                    // e-prescribe status below.
                    EMRConverters converters = owner.converters;
                    String route = converters.fromMedicationRoute(medication.route);
                    if (route == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, route);
                    }
                    String dose = medication.dose;
                    if (dose == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, dose);
                    }
                    String doseUnit = medication.doseUnit;
                    if (doseUnit == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, doseUnit);
                    }
                    String frequency = medication.frequency;
                    if (frequency == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, frequency);
                    }
                    String instructions = medication.instructions;
                    if (instructions == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, instructions);
                    }
                    // A nullable Integer is unboxed only after its null check, so a missing
                    // quantity stores NULL instead of throwing. The int is widened to long for
                    // bindLong.
                    Integer quantity = medication.quantity;
                    if (quantity == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, quantity.intValue());
                    }
                    // The refill counts have no null branch and are bound straight to their
                    // columns.
                    statement.bindLong(18, medication.refills);
                    statement.bindLong(19, medication.refillsRemaining);
                    Integer daysSupply = medication.daysSupply;
                    if (daysSupply == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindLong(20, daysSupply.intValue());
                    }
                    String status = converters.fromMedicationStatus(medication.status);
                    if (status == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, status);
                    }
                    // Dates are nullable Long values that store NULL when absent, and each is
                    // unboxed only after its check.
                    Long startDate = medication.startDate;
                    if (startDate == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindLong(22, startDate);
                    }
                    Long endDate = medication.endDate;
                    if (endDate == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindLong(23, endDate);
                    }
                    Long lastFillDate = medication.lastFillDate;
                    if (lastFillDate == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindLong(24, lastFillDate);
                    }
                    String prescribedBy = medication.prescribedBy;
                    if (prescribedBy == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, prescribedBy);
                    }
                    String pharmacyId = medication.pharmacyId;
                    if (pharmacyId == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, pharmacyId);
                    }
                    String pharmacyName = medication.pharmacyName;
                    if (pharmacyName == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, pharmacyName);
                    }
                    // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                    // false. The DAO's sync query tests needs_sync = 1 and needs_eprescribe = 1,
                    // so it depends on this encoding.
                    statement.bindLong(28, (long) (medication.isPrn ? 1 : 0));
                    statement.bindLong(29, (long) (medication.isControlled ? 1 : 0));
                    String deaSchedule = medication.deaSchedule;
                    if (deaSchedule == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, deaSchedule);
                    }
                    String interactionSeverity = converters.fromInteractionSeverity(medication.interactionSeverity);
                    if (interactionSeverity == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, interactionSeverity);
                    }
                    String interactionDetails = medication.interactionDetails;
                    if (interactionDetails == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, interactionDetails);
                    }
                    String notes = medication.notes;
                    if (notes == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, notes);
                    }
                    String encounterId = medication.encounterId;
                    if (encounterId == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, encounterId);
                    }
                    // These two flags decide whether getMedicationsNeedingSync returns the row. An
                    // update that writes both as false removes the row from that result.
                    statement.bindLong(35, (long) (medication.needsSync ? 1 : 0));
                    statement.bindLong(36, (long) (medication.needsEprescribe ? 1 : 0));
                    String eprescribeStatus = converters.fromEprescribeStatus(medication.eprescribeStatus);
                    if (eprescribeStatus == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, eprescribeStatus);
                    }
                    // Both timestamps are taken from the entity on every update. The object passed
                    // in must therefore carry the stored creation time, or created_at is
                    // overwritten.
                    statement.bindLong(38, medication.createdAt);
                    statement.bindLong(39, medication.updatedAt);
                    // id again for the WHERE clause
                    String whereId = medication.id;
                    if (whereId == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, whereId);
                    }
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (mode) {
            case 0:
                bindMedication(statement, (Medication) entity);
                return;
            default:
                bindMedication(statement, (Medication) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `medications` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `medications` SET `id` = ?,`patient_id` = ?,`openemr_id` = ?,`fhir_id` = ?,`rxnorm_code` = ?,`ndc_code` = ?,`drug_name` = ?,`generic_name` = ?,`brand_name` = ?,`strength` = ?,`form` = ?,`route` = ?,`dose` = ?,`dose_unit` = ?,`frequency` = ?,`instructions` = ?,`quantity` = ?,`refills` = ?,`refills_remaining` = ?,`days_supply` = ?,`status` = ?,`start_date` = ?,`end_date` = ?,`last_fill_date` = ?,`prescribed_by` = ?,`pharmacy_id` = ?,`pharmacy_name` = ?,`is_prn` = ?,`is_controlled` = ?,`dea_schedule` = ?,`interaction_severity` = ?,`interaction_details` = ?,`notes` = ?,`encounter_id` = ?,`needs_sync` = ?,`needs_eprescribe` = ?,`eprescribe_status` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
        }
    }
}
