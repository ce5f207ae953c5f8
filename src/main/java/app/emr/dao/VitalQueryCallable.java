/*
 * Turns the rows of a Room query over a vitals table into Vital objects and returns either the
 * whole list or just the first row. The constructor fixes three things: the DAO, whose database
 * and converters every read uses; a prepared RoomSQLiteQuery; and an int kind. Each time call
 * runs, it switches on that kind. Kinds 0 and 1 go through queryVitals, which switches on the same
 * field again to decide whether the statement is released once the read ends. Any other kind reads
 * a single row inline. Kind 1 keeps the statement across reads and releases it in finalize.
 */
package app.emr.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torsario.parsai.emr.data.TemperatureUnit;
import com.torsario.parsai.emr.data.Vital;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A Callable that runs one prepared vitals query each time call is invoked. It is raw-typed, so
 * callers must cast the Object result to ArrayList for kinds 0 and 1, and to Vital (or accept
 * null) for any other kind.
 */
public final class VitalQueryCallable implements Callable {
    // 0: list, released after reading; 1: list, released in finalize; other: single vital or null
    public final int queryKind;
    /**
     * Gives every read its database handle and the converters that map the temperature_unit text
     * to a TemperatureUnit; the same instance is used by all three read paths.
     */
    public final VitalDaoImpl dao;
    /**
     * Which code releases this statement depends on queryKind. For kind 0 and for the single-row
     * kinds, release happens only in the finally block of a read, so call must run at least once
     * or the statement is never released. For kind 1 the statement stays held after each read and
     * is released only in finalize.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the arguments as given, with no checks; any queryKind other than 0 or 1 selects the
     * single-row path in call and plain super.finalize at finalization.
     */
    public VitalQueryCallable(VitalDaoImpl vitalDaoImpl, RoomSQLiteQuery statement, int queryKind) {
        this.queryKind = queryKind;
        this.dao = vitalDaoImpl;
        this.statement = statement;
    }

    /**
     * Runs the statement and maps every row to a Vital. Both branches map rows the same way and
     * differ only in cleanup: kind 0 releases the statement after reading, while every other kind
     * (in practice kind 1, the only other kind call sends here) only closes the cursor. An empty
     * result yields an empty list, never null.
     */
    public final ArrayList queryVitals() {
        // Copies the fields into locals so the branches read them directly; nothing here changes
        // them.
        int queryKind = this.queryKind;
        VitalDaoImpl dao = this.dao;
        RoomSQLiteQuery statement = this.statement;
        // Kind 1 has no case of its own and reaches the default branch. That is why it keeps the
        // statement after the read.
        switch (queryKind) {
            case 0:
                // Passing false asks DBUtil not to copy the cursor into memory, so rows are read
                // from the live cursor until it is closed in the finally block.
                Cursor cursor = DBUtil.query(dao.database, statement, false);
                try {
                    // Column indexes are looked up by name once before the loop, so each row is
                    // read by index. If any named column is missing from the query's projection,
                    // getColumnIndexOrThrow throws before any row is read, and the finally block
                    // still closes the cursor and releases the statement.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int patientIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id");
                    int encounterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "encounter_id");
                    int openemrIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                    int fhirIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                    int bpSystolicColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bp_systolic");
                    int bpDiastolicColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bp_diastolic");
                    int bpPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bp_position");
                    int heartRateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "heart_rate");
                    int heartRateRhythmColumn = CursorUtil.getColumnIndexOrThrow(cursor, "heart_rate_rhythm");
                    int respiratoryRateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "respiratory_rate");
                    int oxygenSaturationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "oxygen_saturation");
                    int oxygenSupplementalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "oxygen_supplemental");
                    int oxygenFlowRateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "oxygen_flow_rate");
                    int temperatureColumn = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
                    int temperatureUnitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "temperature_unit");
                    int temperatureSiteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "temperature_site");
                    int heightInchesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "height_inches");
                    int weightPoundsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "weight_pounds");
                    int bmiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bmi");
                    int painLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pain_level");
                    int painLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pain_location");
                    int bloodGlucoseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "blood_glucose");
                    int glucoseTimingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "glucose_timing");
                    int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int recordedByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recorded_by");
                    int recordedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recorded_at");
                    int needsSyncColumn = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    // Sizes the list to the cursor's row count, so 0 rows gives an empty list with
                    // no reallocations.
                    ArrayList vitals = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once and
                    // skips the body entirely for an empty result.
                    while (cursor.moveToNext()) {
                        // Each nullable column is checked with isNull before reading, because
                        // SQLite reads a NULL as 0 or 0.0 for numbers. Checking first keeps "not
                        // recorded" distinct from a real zero: a NULL bp_systolic becomes null
                        // rather than Integer 0.
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String patientId = cursor.isNull(patientIdColumn) ? null : cursor.getString(patientIdColumn);
                        String encounterId = cursor.isNull(encounterIdColumn) ? null : cursor.getString(encounterIdColumn);
                        String openemrId = cursor.isNull(openemrIdColumn) ? null : cursor.getString(openemrIdColumn);
                        String fhirId = cursor.isNull(fhirIdColumn) ? null : cursor.getString(fhirIdColumn);
                        Integer bpSystolic = cursor.isNull(bpSystolicColumn) ? null : Integer.valueOf(cursor.getInt(bpSystolicColumn));
                        Integer bpDiastolic = cursor.isNull(bpDiastolicColumn) ? null : Integer.valueOf(cursor.getInt(bpDiastolicColumn));
                        String bpPosition = cursor.isNull(bpPositionColumn) ? null : cursor.getString(bpPositionColumn);
                        Integer heartRate = cursor.isNull(heartRateColumn) ? null : Integer.valueOf(cursor.getInt(heartRateColumn));
                        String heartRateRhythm = cursor.isNull(heartRateRhythmColumn) ? null : cursor.getString(heartRateRhythmColumn);
                        Integer respiratoryRate = cursor.isNull(respiratoryRateColumn) ? null : Integer.valueOf(cursor.getInt(respiratoryRateColumn));
                        Float oxygenSaturation = cursor.isNull(oxygenSaturationColumn) ? null : Float.valueOf(cursor.getFloat(oxygenSaturationColumn));
                        // No isNull check here: the flag is stored as an integer and any nonzero
                        // value maps to true, so 1 and 5 both give true. A NULL would read as 0
                        // and so as false.
                        boolean oxygenSupplemental = cursor.getInt(oxygenSupplementalColumn) != 0;
                        Float oxygenFlowRate = cursor.isNull(oxygenFlowRateColumn) ? null : Float.valueOf(cursor.getFloat(oxygenFlowRateColumn));
                        Float temperature = cursor.isNull(temperatureColumn) ? null : Float.valueOf(cursor.getFloat(temperatureColumn));
                        // The raw text, or null when the column is NULL, goes to the DAO's
                        // converter, so how a missing or unknown unit string maps to a
                        // TemperatureUnit is decided there, not here.
                        TemperatureUnit temperatureUnit = dao.converters.toTemperatureUnit(cursor.isNull(temperatureUnitColumn) ? null : cursor.getString(temperatureUnitColumn));
                        String temperatureSite = cursor.isNull(temperatureSiteColumn) ? null : cursor.getString(temperatureSiteColumn);
                        Float heightInches = cursor.isNull(heightInchesColumn) ? null : Float.valueOf(cursor.getFloat(heightInchesColumn));
                        Float weightPounds = cursor.isNull(weightPoundsColumn) ? null : Float.valueOf(cursor.getFloat(weightPoundsColumn));
                        Float bmi = cursor.isNull(bmiColumn) ? null : Float.valueOf(cursor.getFloat(bmiColumn));
                        Integer painLevel = cursor.isNull(painLevelColumn) ? null : Integer.valueOf(cursor.getInt(painLevelColumn));
                        String painLocation = cursor.isNull(painLocationColumn) ? null : cursor.getString(painLocationColumn);
                        Integer bloodGlucose = cursor.isNull(bloodGlucoseColumn) ? null : Integer.valueOf(cursor.getInt(bloodGlucoseColumn));
                        String glucoseTiming = cursor.isNull(glucoseTimingColumn) ? null : cursor.getString(glucoseTimingColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        String recordedBy = cursor.isNull(recordedByColumn) ? null : cursor.getString(recordedByColumn);
                        // recorded_at, needs_sync and created_at are read as primitives with no
                        // isNull check. For a NULL value, a timestamp reads as 0 and the flag
                        // reads as false.
                        long recordedAt = cursor.getLong(recordedAtColumn);
                        boolean needsSync = cursor.getInt(needsSyncColumn) != 0;
                        long createdAt = cursor.getLong(createdAtColumn);
                        // The Vital constructor takes 29 positional arguments, and their order
                        // must match its parameter list. Several neighbours share a type
                        // (heightInches, weightPounds and bmi are all Float), so swapping two of
                        // them still compiles but stores values in the wrong fields.
                        Vital vital = new Vital(id, patientId, encounterId, openemrId, fhirId, bpSystolic, bpDiastolic, bpPosition, heartRate, heartRateRhythm, respiratoryRate, oxygenSaturation, oxygenSupplemental, oxygenFlowRate, temperature, temperatureUnit, temperatureSite, heightInches, weightPounds, bmi, painLevel, painLocation, bloodGlucose, glucoseTiming, notes, recordedBy, recordedAt, needsSync, createdAt);
                        vitals.add(vital);
                    }
                    // The list is returned only after the finally block has run, so the caller
                    // gets fully built objects and the cursor is already closed.
                    return vitals;
                } finally {
                    // The cursor is closed before the statement is released, and both steps run
                    // even when column lookup or row mapping throws.
                    cursor.close();
                    // Only kind 0 gives the statement back here. After this, the object cannot run
                    // its query again.
                    statement.release();
                }
            // Reached by kind 1 through call. The mapping repeats the kind 0 branch line for line,
            // so a change to columns or to the Vital constructor must be made in all three read
            // paths.
            default:
                // Runs the same statement again on each call, which works only because this branch
                // never releases it.
                Cursor cursor2 = DBUtil.query(dao.database, statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int patientIdColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "patient_id");
                    int encounterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "encounter_id");
                    int openemrIdColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "openemr_id");
                    int fhirIdColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "fhir_id");
                    int bpSystolicColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "bp_systolic");
                    int bpDiastolicColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "bp_diastolic");
                    int bpPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "bp_position");
                    int heartRateColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "heart_rate");
                    int heartRateRhythmColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "heart_rate_rhythm");
                    int respiratoryRateColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "respiratory_rate");
                    int oxygenSaturationColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "oxygen_saturation");
                    int oxygenSupplementalColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "oxygen_supplemental");
                    int oxygenFlowRateColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "oxygen_flow_rate");
                    int temperatureColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "temperature");
                    int temperatureUnitColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "temperature_unit");
                    int temperatureSiteColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "temperature_site");
                    int heightInchesColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "height_inches");
                    int weightPoundsColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "weight_pounds");
                    int bmiColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "bmi");
                    int painLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "pain_level");
                    int painLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "pain_location");
                    int bloodGlucoseColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "blood_glucose");
                    int glucoseTimingColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "glucose_timing");
                    int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "notes");
                    int recordedByColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "recorded_by");
                    int recordedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "recorded_at");
                    int needsSyncColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "needs_sync");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor2, "created_at");
                    // Presized from the row count, as in the kind 0 branch.
                    ArrayList vitals2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String id = cursor2.isNull(idColumn) ? null : cursor2.getString(idColumn);
                        String patientId = cursor2.isNull(patientIdColumn) ? null : cursor2.getString(patientIdColumn);
                        String encounterId = cursor2.isNull(encounterIdColumn) ? null : cursor2.getString(encounterIdColumn);
                        String openemrId = cursor2.isNull(openemrIdColumn) ? null : cursor2.getString(openemrIdColumn);
                        String fhirId = cursor2.isNull(fhirIdColumn) ? null : cursor2.getString(fhirIdColumn);
                        Integer bpSystolic = cursor2.isNull(bpSystolicColumn) ? null : Integer.valueOf(cursor2.getInt(bpSystolicColumn));
                        Integer bpDiastolic = cursor2.isNull(bpDiastolicColumn) ? null : Integer.valueOf(cursor2.getInt(bpDiastolicColumn));
                        String bpPosition = cursor2.isNull(bpPositionColumn) ? null : cursor2.getString(bpPositionColumn);
                        Integer heartRate = cursor2.isNull(heartRateColumn) ? null : Integer.valueOf(cursor2.getInt(heartRateColumn));
                        String heartRateRhythm = cursor2.isNull(heartRateRhythmColumn) ? null : cursor2.getString(heartRateRhythmColumn);
                        Integer respiratoryRate = cursor2.isNull(respiratoryRateColumn) ? null : Integer.valueOf(cursor2.getInt(respiratoryRateColumn));
                        Float oxygenSaturation = cursor2.isNull(oxygenSaturationColumn) ? null : Float.valueOf(cursor2.getFloat(oxygenSaturationColumn));
                        // Same non-null flag rule as above: any nonzero integer means true.
                        boolean oxygenSupplemental = cursor2.getInt(oxygenSupplementalColumn) != 0;
                        Float oxygenFlowRate = cursor2.isNull(oxygenFlowRateColumn) ? null : Float.valueOf(cursor2.getFloat(oxygenFlowRateColumn));
                        Float temperature = cursor2.isNull(temperatureColumn) ? null : Float.valueOf(cursor2.getFloat(temperatureColumn));
                        // The same DAO converter instance is used here as in the other paths, so
                        // all three read the unit column the same way.
                        TemperatureUnit temperatureUnit = dao.converters.toTemperatureUnit(cursor2.isNull(temperatureUnitColumn) ? null : cursor2.getString(temperatureUnitColumn));
                        String temperatureSite = cursor2.isNull(temperatureSiteColumn) ? null : cursor2.getString(temperatureSiteColumn);
                        Float heightInches = cursor2.isNull(heightInchesColumn) ? null : Float.valueOf(cursor2.getFloat(heightInchesColumn));
                        Float weightPounds = cursor2.isNull(weightPoundsColumn) ? null : Float.valueOf(cursor2.getFloat(weightPoundsColumn));
                        Float bmi = cursor2.isNull(bmiColumn) ? null : Float.valueOf(cursor2.getFloat(bmiColumn));
                        Integer painLevel = cursor2.isNull(painLevelColumn) ? null : Integer.valueOf(cursor2.getInt(painLevelColumn));
                        String painLocation = cursor2.isNull(painLocationColumn) ? null : cursor2.getString(painLocationColumn);
                        Integer bloodGlucose = cursor2.isNull(bloodGlucoseColumn) ? null : Integer.valueOf(cursor2.getInt(bloodGlucoseColumn));
                        String glucoseTiming = cursor2.isNull(glucoseTimingColumn) ? null : cursor2.getString(glucoseTimingColumn);
                        String notes = cursor2.isNull(notesColumn) ? null : cursor2.getString(notesColumn);
                        String recordedBy = cursor2.isNull(recordedByColumn) ? null : cursor2.getString(recordedByColumn);
                        long recordedAt = cursor2.getLong(recordedAtColumn);
                        boolean needsSync = cursor2.getInt(needsSyncColumn) != 0;
                        long createdAt = cursor2.getLong(createdAtColumn);
                        Vital vital = new Vital(id, patientId, encounterId, openemrId, fhirId, bpSystolic, bpDiastolic, bpPosition, heartRate, heartRateRhythm, respiratoryRate, oxygenSaturation, oxygenSupplemental, oxygenFlowRate, temperature, temperatureUnit, temperatureSite, heightInches, weightPounds, bmi, painLevel, painLocation, bloodGlucose, glucoseTiming, notes, recordedBy, recordedAt, needsSync, createdAt);
                        vitals2.add(vital);
                    }
                    // Returns a new list on every call. Lists from earlier reads are not updated
                    // when the table changes.
                    return vitals2;
                } finally {
                    // Only the cursor is closed. The statement stays held for later reads and for
                    // finalize.
                    cursor2.close();
                }
        }
    }

    /**
     * Entry point for whoever runs the query. The return type is Object because kinds 0 and 1
     * produce an ArrayList and the remaining kinds produce a Vital or null.
     */
    @Override
    public final Object call() {
        // Kinds 0 and 1 both delegate to queryVitals. Whether the statement is released is decided
        // by queryVitals' own switch, not by this one.
        switch (this.queryKind) {
            case 0:
                return queryVitals();
            case 1:
                return queryVitals();
            // Every kind other than 0 and 1 lands here and expects at most one row.
            default:
                VitalDaoImpl dao = this.dao;
                RoomSQLiteQuery statement = this.statement;
                // Opens a live, uncopied cursor, like the list paths.
                Cursor cursor3 = DBUtil.query(dao.database, statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int patientIdColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "patient_id");
                    int encounterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "encounter_id");
                    int openemrIdColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "openemr_id");
                    int fhirIdColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "fhir_id");
                    int bpSystolicColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "bp_systolic");
                    int bpDiastolicColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "bp_diastolic");
                    int bpPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "bp_position");
                    int heartRateColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "heart_rate");
                    int heartRateRhythmColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "heart_rate_rhythm");
                    int respiratoryRateColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "respiratory_rate");
                    int oxygenSaturationColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "oxygen_saturation");
                    int oxygenSupplementalColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "oxygen_supplemental");
                    int oxygenFlowRateColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "oxygen_flow_rate");
                    int temperatureColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "temperature");
                    int temperatureUnitColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "temperature_unit");
                    int temperatureSiteColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "temperature_site");
                    int heightInchesColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "height_inches");
                    int weightPoundsColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "weight_pounds");
                    int bmiColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "bmi");
                    int painLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "pain_level");
                    int painLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "pain_location");
                    int bloodGlucoseColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "blood_glucose");
                    int glucoseTimingColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "glucose_timing");
                    int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "notes");
                    int recordedByColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "recorded_by");
                    int recordedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "recorded_at");
                    int needsSyncColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "needs_sync");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "created_at");
                    // Stays null when the query returns no rows, so callers must handle a null
                    // result for a missing record.
                    Vital result = null;
                    // moveToFirst reads only the first row. If the query matches more than one,
                    // the others are ignored without error, and which one comes first depends on
                    // the query's ordering.
                    if (cursor3.moveToFirst()) {
                        String id = cursor3.isNull(idColumn) ? null : cursor3.getString(idColumn);
                        String patientId = cursor3.isNull(patientIdColumn) ? null : cursor3.getString(patientIdColumn);
                        String encounterId = cursor3.isNull(encounterIdColumn) ? null : cursor3.getString(encounterIdColumn);
                        String openemrId = cursor3.isNull(openemrIdColumn) ? null : cursor3.getString(openemrIdColumn);
                        String fhirId = cursor3.isNull(fhirIdColumn) ? null : cursor3.getString(fhirIdColumn);
                        Integer bpSystolic = cursor3.isNull(bpSystolicColumn) ? null : Integer.valueOf(cursor3.getInt(bpSystolicColumn));
                        Integer bpDiastolic = cursor3.isNull(bpDiastolicColumn) ? null : Integer.valueOf(cursor3.getInt(bpDiastolicColumn));
                        String bpPosition = cursor3.isNull(bpPositionColumn) ? null : cursor3.getString(bpPositionColumn);
                        Integer heartRate = cursor3.isNull(heartRateColumn) ? null : Integer.valueOf(cursor3.getInt(heartRateColumn));
                        String heartRateRhythm = cursor3.isNull(heartRateRhythmColumn) ? null : cursor3.getString(heartRateRhythmColumn);
                        Integer respiratoryRate = cursor3.isNull(respiratoryRateColumn) ? null : Integer.valueOf(cursor3.getInt(respiratoryRateColumn));
                        Float oxygenSaturation = cursor3.isNull(oxygenSaturationColumn) ? null : Float.valueOf(cursor3.getFloat(oxygenSaturationColumn));
                        boolean oxygenSupplemental = cursor3.getInt(oxygenSupplementalColumn) != 0;
                        Float oxygenFlowRate = cursor3.isNull(oxygenFlowRateColumn) ? null : Float.valueOf(cursor3.getFloat(oxygenFlowRateColumn));
                        Float temperature = cursor3.isNull(temperatureColumn) ? null : Float.valueOf(cursor3.getFloat(temperatureColumn));
                        TemperatureUnit temperatureUnit = dao.converters.toTemperatureUnit(cursor3.isNull(temperatureUnitColumn) ? null : cursor3.getString(temperatureUnitColumn));
                        String temperatureSite = cursor3.isNull(temperatureSiteColumn) ? null : cursor3.getString(temperatureSiteColumn);
                        Float heightInches = cursor3.isNull(heightInchesColumn) ? null : Float.valueOf(cursor3.getFloat(heightInchesColumn));
                        Float weightPounds = cursor3.isNull(weightPoundsColumn) ? null : Float.valueOf(cursor3.getFloat(weightPoundsColumn));
                        Float bmi = cursor3.isNull(bmiColumn) ? null : Float.valueOf(cursor3.getFloat(bmiColumn));
                        Integer painLevel = cursor3.isNull(painLevelColumn) ? null : Integer.valueOf(cursor3.getInt(painLevelColumn));
                        String painLocation = cursor3.isNull(painLocationColumn) ? null : cursor3.getString(painLocationColumn);
                        Integer bloodGlucose = cursor3.isNull(bloodGlucoseColumn) ? null : Integer.valueOf(cursor3.getInt(bloodGlucoseColumn));
                        String glucoseTiming = cursor3.isNull(glucoseTimingColumn) ? null : cursor3.getString(glucoseTimingColumn);
                        String notes = cursor3.isNull(notesColumn) ? null : cursor3.getString(notesColumn);
                        String recordedBy = cursor3.isNull(recordedByColumn) ? null : cursor3.getString(recordedByColumn);
                        long recordedAt = cursor3.getLong(recordedAtColumn);
                        boolean needsSync = cursor3.getInt(needsSyncColumn) != 0;
                        long createdAt = cursor3.getLong(createdAtColumn);
                        // Same positional argument order as the list paths, built once instead of
                        // per row.
                        result = new Vital(id, patientId, encounterId, openemrId, fhirId, bpSystolic, bpDiastolic, bpPosition, heartRate, heartRateRhythm, respiratoryRate, oxygenSaturation, oxygenSupplemental, oxygenFlowRate, temperature, temperatureUnit, temperatureSite, heightInches, weightPounds, bmi, painLevel, painLocation, bloodGlucose, glucoseTiming, notes, recordedBy, recordedAt, needsSync, createdAt);
                    }
                    // Returns null or the single Vital. The finally block below runs first, so the
                    // cursor is closed and the statement released before the caller sees the
                    // value.
                    return result;
                } finally {
                    // Closes the cursor even if a column lookup throws, then releases the
                    // statement. A later call for this kind would therefore try to run a statement
                    // already given back.
                    cursor3.close();
                    statement.release();
                }
        }
    }

    /**
     * Ties the statement's lifetime to this object for kind 1. Because those reads never release
     * it, the garbage collector's finalization is the point where it is returned.
     */
    @Override
    public final void finalize() throws Throwable {
        // Kind 0 and the single-row kinds already released the statement during their read, so
        // they only delegate to the superclass.
        switch (this.queryKind) {
            case 0:
            default:
                super.finalize();
                return;
            // Kind 1 releases the statement held across every read, and returns without calling
            // super.finalize.
            case 1:
                this.statement.release();
                return;
        }
    }
}
