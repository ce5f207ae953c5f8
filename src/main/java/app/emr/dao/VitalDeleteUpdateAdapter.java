/*
 * Binds the fields of a Vital to the statement that Room's deletion-or-update adapter runs on the
 * vitals table: a delete by id or a full-row update by id. Room compiles the SQL from createQuery
 * and calls bind for each entity, and bind passes the work to bindVital. The placeholder positions
 * in bindVital must follow the column order in createQuery exactly. The owning VitalDaoImpl is
 * kept only for its converters, which store the temperature unit.
 */
package app.emr.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsario.parsai.emr.data.Vital;

public final class VitalDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 selects the delete statement, any other value the full update statement
    public final int kind;
    /**
     * Owning DAO, read only in the update branch for its converters.
     */
    public final VitalDaoImpl dao;

    /**
     * The database is passed to the superclass, which compiles createQuery's SQL against it; i is
     * stored without any range check.
     */
    public VitalDeleteUpdateAdapter(VitalDaoImpl vitalDaoImpl, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = vitalDaoImpl;
    }

    /**
     * Fills the single id placeholder of the delete or all 30 placeholders of the update. Each
     * absent nullable field is bound as SQL NULL, so every position is set.
     */
    public final void bindVital(SupportSQLiteStatement statement, Vital vital) {
        switch (this.kind) {
            case 0:
                String deleteId = vital.id;
                // With a null id the delete matches no row, because id = NULL is never true in
                // SQL.
                if (deleteId == null) {
                    statement.bindNull(1);
                    break;
                } else {
                    statement.bindString(1, deleteId);
                    break;
                }
            default:
                // Positions 1 to 29 mirror the SET list in createQuery, so a column added or moved
                // there needs the same change here. The id is bound at both 1 and 30, so the
                // update rewrites the key with the value it already has; for example, "v1" goes to
                // both positions.
                String vitalId = vital.id;
                if (vitalId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, vitalId);
                }
                String patientId = vital.patientId;
                if (patientId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, patientId);
                }
                String encounterId = vital.encounterId;
                if (encounterId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, encounterId);
                }
                String openemrId = vital.openemrId;
                if (openemrId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, openemrId);
                }
                String fhirId = vital.fhirId;
                if (fhirId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fhirId);
                }
                // Integer readings such as blood pressure, heart rate, pain level and glucose are
                // widened to long; a systolic value of 120 is stored as the integer 120.
                Integer bpSystolic = vital.bpSystolic;
                if (bpSystolic == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, bpSystolic.intValue());
                }
                Integer bpDiastolic = vital.bpDiastolic;
                if (bpDiastolic == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, bpDiastolic.intValue());
                }
                String bpPosition = vital.bpPosition;
                if (bpPosition == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, bpPosition);
                }
                Integer heartRate = vital.heartRate;
                if (heartRate == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, heartRate.intValue());
                }
                String heartRateRhythm = vital.heartRateRhythm;
                if (heartRateRhythm == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, heartRateRhythm);
                }
                Integer respiratoryRate = vital.respiratoryRate;
                if (respiratoryRate == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, respiratoryRate.intValue());
                }
                Float oxygenSaturation = vital.oxygenSaturation;
                if (oxygenSaturation == null) {
                    statement.bindNull(12);
                } else {
                    // Float readings are widened to double for binding, so the stored value is the
                    // float's exact binary value; for example, 0.1f is stored as
                    // 0.10000000149011612, not 0.1. The same applies to flow rate, temperature,
                    // height, weight and BMI.
                    statement.bindDouble(12, oxygenSaturation.floatValue());
                }
                // The supplemental-oxygen flag is a primitive boolean stored as 1 or 0, never
                // NULL.
                statement.bindLong(13, vital.oxygenSupplemental ? 1L : 0L);
                Float oxygenFlowRate = vital.oxygenFlowRate;
                if (oxygenFlowRate == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, oxygenFlowRate.floatValue());
                }
                Float temperature = vital.temperature;
                if (temperature == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, temperature.floatValue());
                }
                // The temperature unit is the only field here converted through the DAO's
                // converters, and a null result is stored as NULL.
                String temperatureUnit = this.dao.converters.fromTemperatureUnit(vital.temperatureUnit);
                if (temperatureUnit == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, temperatureUnit);
                }
                String temperatureSite = vital.temperatureSite;
                if (temperatureSite == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, temperatureSite);
                }
                Float heightInches = vital.heightInches;
                if (heightInches == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, heightInches.floatValue());
                }
                Float weightPounds = vital.weightPounds;
                if (weightPounds == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindDouble(19, weightPounds.floatValue());
                }
                Float bmi = vital.bmi;
                if (bmi == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindDouble(20, bmi.floatValue());
                }
                Integer painLevel = vital.painLevel;
                if (painLevel == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, painLevel.intValue());
                }
                String painLocation = vital.painLocation;
                if (painLocation == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, painLocation);
                }
                Integer bloodGlucose = vital.bloodGlucose;
                if (bloodGlucose == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, bloodGlucose.intValue());
                }
                String glucoseTiming = vital.glucoseTiming;
                if (glucoseTiming == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, glucoseTiming);
                }
                String notes = vital.notes;
                if (notes == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, notes);
                }
                String recordedBy = vital.recordedBy;
                if (recordedBy == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, recordedBy);
                }
                // recordedAt, needsSync and createdAt are bound with no null check, so these
                // columns always receive a value. The update sets no updated-at column, so nothing
                // here records when a vital changed.
                statement.bindLong(27, vital.recordedAt);
                statement.bindLong(28, vital.needsSync ? 1L : 0L);
                statement.bindLong(29, vital.createdAt);
                // Position 30 is the WHERE key; an id with no matching row makes the update change
                // nothing.
                String whereId = vital.id;
                if (whereId == null) {
                    statement.bindNull(30);
                    break;
                } else {
                    statement.bindString(30, whereId);
                    break;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both cases make the same call because bindVital branches on kind itself. An object that
        // is not a Vital fails the cast.
        switch (this.kind) {
            case 0:
                bindVital(statement, (Vital) obj);
                return;
            default:
                bindVital(statement, (Vital) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Under OR ABORT, a constraint conflict aborts only this statement and backs out its
        // changes, leaving earlier work in an enclosing transaction in place.
        return this.kind != 0 ? "UPDATE OR ABORT `vitals` SET `id` = ?,`patient_id` = ?,`encounter_id` = ?,`openemr_id` = ?,`fhir_id` = ?,`bp_systolic` = ?,`bp_diastolic` = ?,`bp_position` = ?,`heart_rate` = ?,`heart_rate_rhythm` = ?,`respiratory_rate` = ?,`oxygen_saturation` = ?,`oxygen_supplemental` = ?,`oxygen_flow_rate` = ?,`temperature` = ?,`temperature_unit` = ?,`temperature_site` = ?,`height_inches` = ?,`weight_pounds` = ?,`bmi` = ?,`pain_level` = ?,`pain_location` = ?,`blood_glucose` = ?,`glucose_timing` = ?,`notes` = ?,`recorded_by` = ?,`recorded_at` = ?,`needs_sync` = ?,`created_at` = ? WHERE `id` = ?" : "DELETE FROM `vitals` WHERE `id` = ?";
    }
}
