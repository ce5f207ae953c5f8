/*
 * Binds the fields of an Encounter to the statement that Room's deletion-or-update adapter runs on
 * the encounters table. When kind is 0 that statement deletes a row by id; otherwise it rewrites
 * every column of the row with that id. Room compiles the SQL from createQuery and calls bind for
 * each entity, and bind passes the work to bindEncounter. The placeholder positions in
 * bindEncounter must match the column order in createQuery one for one. The owning
 * EncounterDaoImpl is kept only for its shared converters, which turn the enum-like fields into
 * stored strings.
 */
package app.emr.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Encounter;

public final class EncounterDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 selects the delete statement, any other value the full update statement
    public final int kind;
    /**
     * Owning DAO, read only in the update branch for its converters instance.
     */
    public final EncounterDaoImpl dao;

    /**
     * The database goes to the superclass, which compiles the SQL from createQuery against it; i
     * is stored without any range check.
     */
    public EncounterDeleteUpdateAdapter(EncounterDaoImpl encounterDaoImpl, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = encounterDaoImpl;
    }

    /**
     * Fills every placeholder of the statement that kind selects: one for the delete and 43 for
     * the update. Each nullable field that is absent is bound as SQL NULL rather than skipped, so
     * every position always receives a value.
     */
    public final void bindEncounter(SupportSQLiteStatement statement, Encounter encounter) {
        switch (this.kind) {
            case 0:
                String deleteId = encounter.id;
                // A null id binds NULL, and because id = NULL is never true in SQL, the delete
                // then removes no row.
                if (deleteId == null) {
                    statement.bindNull(1);
                    break;
                } else {
                    statement.bindString(1, deleteId);
                    break;
                }
            default:
                // Positions 1 to 42 follow the SET column order in createQuery exactly, so adding
                // or moving a column needs the same change in both places. The id is bound here
                // and again at position 43, which keeps the key unchanged: for id "e1", both
                // positions receive "e1".
                String id = encounter.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String patientId = encounter.patientId;
                if (patientId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, patientId);
                }
                String openemrId = encounter.openemrId;
                if (openemrId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, openemrId);
                }
                String fhirId = encounter.fhirId;
                if (fhirId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fhirId);
                }
                String scribeSessionId = encounter.scribeSessionId;
                if (scribeSessionId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, scribeSessionId);
                }
                // The converters are fetched once and reused for the four converted columns:
                // encounter type, class, status and billing status.
                EMRConverters converters = this.dao.converters;
                // Whatever the input, a null return from a converter is stored as NULL.
                String encounterType = converters.fromEncounterType(encounter.encounterType);
                if (encounterType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, encounterType);
                }
                String encounterClass = converters.fromEncounterClass(encounter.encounterClass);
                if (encounterClass == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, encounterClass);
                }
                String status = converters.fromEncounterStatus(encounter.status);
                if (status == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, status);
                }
                String chiefComplaint = encounter.chiefComplaint;
                if (chiefComplaint == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, chiefComplaint);
                }
                String hpi = encounter.hpi;
                if (hpi == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, hpi);
                }
                String ros = encounter.ros;
                if (ros == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, ros);
                }
                String physicalExam = encounter.physicalExam;
                if (physicalExam == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, physicalExam);
                }
                String assessment = encounter.assessment;
                if (assessment == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, assessment);
                }
                String plan = encounter.plan;
                if (plan == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, plan);
                }
                String noteType = encounter.noteType;
                if (noteType == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, noteType);
                }
                String formattedNote = encounter.formattedNote;
                if (formattedNote == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, formattedNote);
                }
                String providerId = encounter.providerId;
                if (providerId == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, providerId);
                }
                String providerName = encounter.providerName;
                if (providerName == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, providerName);
                }
                String facilityId = encounter.facilityId;
                if (facilityId == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, facilityId);
                }
                String facilityName = encounter.facilityName;
                if (facilityName == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, facilityName);
                }
                String serviceCategory = encounter.serviceCategory;
                if (serviceCategory == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, serviceCategory);
                }
                String reasonForVisit = encounter.reasonForVisit;
                if (reasonForVisit == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, reasonForVisit);
                }
                String diagnosisCodesJson = encounter.diagnosisCodesJson;
                if (diagnosisCodesJson == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, diagnosisCodesJson);
                }
                String procedureCodesJson = encounter.procedureCodesJson;
                if (procedureCodesJson == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, procedureCodesJson);
                }
                String emLevel = encounter.emLevel;
                if (emLevel == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, emLevel);
                }
                // Boxed integers are widened to long for SQLite's integer binding; 25 minutes is
                // stored as the integer 25, and a missing value as NULL.
                Integer emTimeMinutes = encounter.emTimeMinutes;
                if (emTimeMinutes == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, emTimeMinutes.intValue());
                }
                String mdmComplexity = encounter.mdmComplexity;
                if (mdmComplexity == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, mdmComplexity);
                }
                // encounterDate is bound with no null check, so this column always receives a
                // value from this adapter.
                statement.bindLong(28, encounter.encounterDate);
                // A Long is unboxed straight into bindLong once the null check has passed.
                Long checkInTime = encounter.checkInTime;
                if (checkInTime == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, checkInTime);
                }
                Long checkOutTime = encounter.checkOutTime;
                if (checkOutTime == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, checkOutTime);
                }
                Integer durationMinutes = encounter.durationMinutes;
                if (durationMinutes == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, durationMinutes.intValue());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The same
                // encoding is used for isSigned, isBilled, needsSync and needsScribeLink.
                statement.bindLong(32, encounter.isTelehealth ? 1L : 0L);
                String telehealthPlatform = encounter.telehealthPlatform;
                if (telehealthPlatform == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, telehealthPlatform);
                }
                statement.bindLong(34, encounter.isSigned ? 1L : 0L);
                Long signedAt = encounter.signedAt;
                if (signedAt == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, signedAt);
                }
                String signedBy = encounter.signedBy;
                if (signedBy == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, signedBy);
                }
                statement.bindLong(37, encounter.isBilled ? 1L : 0L);
                String billingStatus = converters.fromBillingStatus(encounter.billingStatus);
                if (billingStatus == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, billingStatus);
                }
                statement.bindLong(39, encounter.needsSync ? 1L : 0L);
                statement.bindLong(40, encounter.needsScribeLink ? 1L : 0L);
                // createdAt and updatedAt are written exactly as the object carries them, because
                // nothing here stamps the current time.
                statement.bindLong(41, encounter.createdAt);
                statement.bindLong(42, encounter.updatedAt);
                // Position 43 is the WHERE key; if no row has this id, the update changes nothing
                // rather than failing.
                String whereId = encounter.id;
                if (whereId == null) {
                    statement.bindNull(43);
                    break;
                } else {
                    statement.bindString(43, whereId);
                    break;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches make the same call because bindEncounter branches on kind itself. An
        // object that is not an Encounter fails the cast with a ClassCastException.
        switch (this.kind) {
            case 0:
                bindEncounter(statement, (Encounter) obj);
                return;
            default:
                bindEncounter(statement, (Encounter) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Under UPDATE OR ABORT, a constraint conflict aborts only this statement and backs out
        // its changes, while earlier work in an enclosing transaction stays in place.
        return this.kind != 0 ? "UPDATE OR ABORT `encounters` SET `id` = ?,`patient_id` = ?,`openemr_id` = ?,`fhir_id` = ?,`scribe_session_id` = ?,`encounter_type` = ?,`encounter_class` = ?,`status` = ?,`chief_complaint` = ?,`hpi` = ?,`ros` = ?,`physical_exam` = ?,`assessment` = ?,`plan` = ?,`note_type` = ?,`formatted_note` = ?,`provider_id` = ?,`provider_name` = ?,`facility_id` = ?,`facility_name` = ?,`service_category` = ?,`reason_for_visit` = ?,`diagnosis_codes_json` = ?,`procedure_codes_json` = ?,`em_level` = ?,`em_time_minutes` = ?,`mdm_complexity` = ?,`encounter_date` = ?,`check_in_time` = ?,`check_out_time` = ?,`duration_minutes` = ?,`is_telehealth` = ?,`telehealth_platform` = ?,`is_signed` = ?,`signed_at` = ?,`signed_by` = ?,`is_billed` = ?,`billing_status` = ?,`needs_sync` = ?,`needs_scribe_link` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?" : "DELETE FROM `encounters` WHERE `id` = ?";
    }
}
