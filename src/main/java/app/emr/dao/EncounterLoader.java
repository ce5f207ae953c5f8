/*
 * Runs one prepared Room query over the encounter columns and turns each result row into an
 * Encounter, for code that hands this object to something that executes a Callable. The owning
 * EncounterDaoImpl supplies the database and the EMRConverters that turn stored text into typed
 * values. The constructor fixes the statement and a query kind, and call() switches on that kind.
 * Kind 1 returns one Encounter or null, and every other kind returns a list through queryList().
 * The kind also decides when the statement is released: kind 0 keeps it until finalize(), and
 * every other kind releases it in a finally block right after its read.
 */
package app.emr.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.BillingStatus;
import com.torsario.parsai.emr.data.Encounter;
import com.torsario.parsai.emr.data.EncounterClass;
import com.torsario.parsai.emr.data.EncounterStatus;
import com.torsario.parsai.emr.data.EncounterType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Generated query callable for encounter reads. The query kind selects the shape:
 * 0 reads a list and releases the statement only when finalized (observable query),
 * 1 reads a single row, any other value reads a list and releases the statement at once.
 */
public final class EncounterLoader implements Callable<Object> {

    /**
     * Chooses the read shape in call(), queryList() and finalize(). Kind 1 gives a single row and
     * every other value gives a list. It is final and set once in the constructor, so a loader
     * never switches between releasing its statement after a read and leaving that to finalize().
     * Example: a loader built with 7 goes through call()'s default branch to queryList()'s default
     * branch and releases its statement after one pass.
     */
    public final int _queryKind;

    /**
     * The owning DAO. Each run reads only its database and converters fields, at the start of the
     * query. The loader keeps this reference for as long as it lives, so the DAO stays reachable
     * while any loader is reachable, including a kind 0 loader that is waiting for finalize().
     */
    public final EncounterDaoImpl _this;

    /**
     * The bound query this loader runs. The loader owns its release. For kinds other than 0,
     * queryList()'s default branch or the kind 1 branch of call() releases it in finally. For kind
     * 0, finalize() releases it. Once it is released, this loader has no statement left to run, so
     * a loader of a non-zero kind is good for a single read.
     */
    public final RoomSQLiteQuery _statement;

    /**
     * Only stores its three arguments, in an order that differs from the field order: the DAO,
     * then the statement, then the kind. No query runs and nothing is checked here. A null DAO or
     * statement therefore surfaces only when a read first dereferences it, not when the loader is
     * built.
     */
    public EncounterLoader(final EncounterDaoImpl outer, final RoomSQLiteQuery statement, final int queryKind) {
        _queryKind = queryKind;
        _this = outer;
        _statement = statement;
    }

    /** Reads every row of the query into a list of encounters. */
    public final ArrayList<Encounter> queryList() {
        // Copies the three fields into locals once, so both branches below read the same values.
        // The local _statement and _this shadow the fields of the same names for the rest of this
        // method.
        final int queryKind = _queryKind;
        final RoomSQLiteQuery _statement = this._statement;
        final EncounterDaoImpl _this = this._this;
        // Only kind 0 gets its own branch. Every other value falls to default, including 1 when
        // this method is called directly. The default branch reads the rows the same way but also
        // releases the statement. Example: queryList() on a kind 1 loader returns every matching
        // row as a list and leaves the statement released.
        switch (queryKind) {
            case 0:
                {
                    // The database and converters are fetched from the DAO on every run rather
                    // than kept in the loader. A kind 0 loader that runs several times therefore
                    // uses whatever the DAO holds in those fields at each run.
                    final RoomDatabase __db = _this.database;
                    final EMRConverters __converters = _this.converters;
                    // Executes the bound statement and passes false for DBUtil's copy flag, so
                    // rows are read through the cursor as it is returned. If this call throws, the
                    // exception propagates before the try, and there is no cursor to close.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false);
                    // Everything that touches the cursor runs inside this try. The cursor is
                    // closed whether the loop returns normally or a column lookup, a converter or
                    // the Encounter constructor throws part way through.
                    try {
                        // All 42 column positions are looked up once, before the first row, and
                        // reused for every row. getColumnIndexOrThrow throws
                        // IllegalArgumentException if a named column is absent from the result. A
                        // query that selects fewer columns therefore fails here, before any row is
                        // read, even if it matches no rows. Example: a result whose tenth column
                        // is hpi yields 9 for that lookup.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
                        final int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
                        final int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
                        final int _cursorIndexOfScribeSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "scribe_session_id");
                        final int _cursorIndexOfEncounterType = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_type");
                        final int _cursorIndexOfEncounterClass = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_class");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfChiefComplaint = CursorUtil.getColumnIndexOrThrow(_cursor, "chief_complaint");
                        final int _cursorIndexOfHpi = CursorUtil.getColumnIndexOrThrow(_cursor, "hpi");
                        final int _cursorIndexOfRos = CursorUtil.getColumnIndexOrThrow(_cursor, "ros");
                        final int _cursorIndexOfPhysicalExam = CursorUtil.getColumnIndexOrThrow(_cursor, "physical_exam");
                        final int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
                        final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
                        final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
                        final int _cursorIndexOfFormattedNote = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_note");
                        final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
                        final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_name");
                        final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
                        final int _cursorIndexOfFacilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_name");
                        final int _cursorIndexOfServiceCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "service_category");
                        final int _cursorIndexOfReasonForVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_for_visit");
                        final int _cursorIndexOfDiagnosisCodesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosis_codes_json");
                        final int _cursorIndexOfProcedureCodesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "procedure_codes_json");
                        final int _cursorIndexOfEmLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "em_level");
                        final int _cursorIndexOfEmTimeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "em_time_minutes");
                        final int _cursorIndexOfMdmComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "mdm_complexity");
                        final int _cursorIndexOfEncounterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_date");
                        final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
                        final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
                        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                        final int _cursorIndexOfIsTelehealth = CursorUtil.getColumnIndexOrThrow(_cursor, "is_telehealth");
                        final int _cursorIndexOfTelehealthPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "telehealth_platform");
                        final int _cursorIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_signed");
                        final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
                        final int _cursorIndexOfSignedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_by");
                        final int _cursorIndexOfIsBilled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_billed");
                        final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_status");
                        final int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
                        final int _cursorIndexOfNeedsScribeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_scribe_link");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        // The list is sized to getCount(), so adding rows in the loop never has to
                        // grow it. With zero matching rows the list starts empty and is returned
                        // empty, never null, so callers can iterate it without a null check.
                        final ArrayList<Encounter> _result = new ArrayList<Encounter>(_cursor.getCount());
                        // A fresh cursor sits before the first row. moveToNext() both advances and
                        // reports whether a row exists, so the loop reads every row once and stops
                        // after the last without reading past it.
                        while (_cursor.moveToNext()) {
                            // Text columns follow one pattern: isNull chooses between null and
                            // getString. A SQL NULL stays null in the Encounter rather than
                            // becoming an empty string, and a stored empty string stays empty, so
                            // the two remain distinguishable downstream.
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpPatientId;
                            if (_cursor.isNull(_cursorIndexOfPatientId)) {
                                _tmpPatientId = null;
                            } else {
                                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                            }
                            final String _tmpOpenemrId;
                            if (_cursor.isNull(_cursorIndexOfOpenemrId)) {
                                _tmpOpenemrId = null;
                            } else {
                                _tmpOpenemrId = _cursor.getString(_cursorIndexOfOpenemrId);
                            }
                            final String _tmpFhirId;
                            if (_cursor.isNull(_cursorIndexOfFhirId)) {
                                _tmpFhirId = null;
                            } else {
                                _tmpFhirId = _cursor.getString(_cursorIndexOfFhirId);
                            }
                            final String _tmpScribeSessionId;
                            if (_cursor.isNull(_cursorIndexOfScribeSessionId)) {
                                _tmpScribeSessionId = null;
                            } else {
                                _tmpScribeSessionId = _cursor.getString(_cursorIndexOfScribeSessionId);
                            }
                            // The three type columns are first read as raw text, which may be
                            // null, into _tmp, _tmp_1 and _tmp_2, and only then converted. The
                            // suffixed names give each raw value its own local inside one loop
                            // body.
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfEncounterType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfEncounterType);
                            }
                            // EMRConverters turns the stored text into an EncounterType. Handling
                            // of null or unrecognised text lives in the converter, and whatever it
                            // returns goes into the Encounter unchanged. Any change to how these
                            // values are stored has to be matched by toEncounterType.
                            final EncounterType _tmpEncounterType = __converters.toEncounterType(_tmp);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfEncounterClass)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfEncounterClass);
                            }
                            final EncounterClass _tmpEncounterClass = __converters.toEncounterClass(_tmp_1);
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                            }
                            // Status follows the same path as the type and class: raw text,
                            // null-checked, then toEncounterStatus. Its result is passed on
                            // without further checks.
                            final EncounterStatus _tmpStatus = __converters.toEncounterStatus(_tmp_2);
                            final String _tmpChiefComplaint;
                            if (_cursor.isNull(_cursorIndexOfChiefComplaint)) {
                                _tmpChiefComplaint = null;
                            } else {
                                _tmpChiefComplaint = _cursor.getString(_cursorIndexOfChiefComplaint);
                            }
                            final String _tmpHpi;
                            if (_cursor.isNull(_cursorIndexOfHpi)) {
                                _tmpHpi = null;
                            } else {
                                _tmpHpi = _cursor.getString(_cursorIndexOfHpi);
                            }
                            final String _tmpRos;
                            if (_cursor.isNull(_cursorIndexOfRos)) {
                                _tmpRos = null;
                            } else {
                                _tmpRos = _cursor.getString(_cursorIndexOfRos);
                            }
                            final String _tmpPhysicalExam;
                            if (_cursor.isNull(_cursorIndexOfPhysicalExam)) {
                                _tmpPhysicalExam = null;
                            } else {
                                _tmpPhysicalExam = _cursor.getString(_cursorIndexOfPhysicalExam);
                            }
                            final String _tmpAssessment;
                            if (_cursor.isNull(_cursorIndexOfAssessment)) {
                                _tmpAssessment = null;
                            } else {
                                _tmpAssessment = _cursor.getString(_cursorIndexOfAssessment);
                            }
                            final String _tmpPlan;
                            if (_cursor.isNull(_cursorIndexOfPlan)) {
                                _tmpPlan = null;
                            } else {
                                _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
                            }
                            final String _tmpNoteType;
                            if (_cursor.isNull(_cursorIndexOfNoteType)) {
                                _tmpNoteType = null;
                            } else {
                                _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType);
                            }
                            final String _tmpFormattedNote;
                            if (_cursor.isNull(_cursorIndexOfFormattedNote)) {
                                _tmpFormattedNote = null;
                            } else {
                                _tmpFormattedNote = _cursor.getString(_cursorIndexOfFormattedNote);
                            }
                            final String _tmpProviderId;
                            if (_cursor.isNull(_cursorIndexOfProviderId)) {
                                _tmpProviderId = null;
                            } else {
                                _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
                            }
                            final String _tmpProviderName;
                            if (_cursor.isNull(_cursorIndexOfProviderName)) {
                                _tmpProviderName = null;
                            } else {
                                _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
                            }
                            final String _tmpFacilityId;
                            if (_cursor.isNull(_cursorIndexOfFacilityId)) {
                                _tmpFacilityId = null;
                            } else {
                                _tmpFacilityId = _cursor.getString(_cursorIndexOfFacilityId);
                            }
                            final String _tmpFacilityName;
                            if (_cursor.isNull(_cursorIndexOfFacilityName)) {
                                _tmpFacilityName = null;
                            } else {
                                _tmpFacilityName = _cursor.getString(_cursorIndexOfFacilityName);
                            }
                            final String _tmpServiceCategory;
                            if (_cursor.isNull(_cursorIndexOfServiceCategory)) {
                                _tmpServiceCategory = null;
                            } else {
                                _tmpServiceCategory = _cursor.getString(_cursorIndexOfServiceCategory);
                            }
                            final String _tmpReasonForVisit;
                            if (_cursor.isNull(_cursorIndexOfReasonForVisit)) {
                                _tmpReasonForVisit = null;
                            } else {
                                _tmpReasonForVisit = _cursor.getString(_cursorIndexOfReasonForVisit);
                            }
                            // The diagnosis and procedure code columns are carried as plain
                            // strings. No JSON is parsed here, so their content reaches the
                            // Encounter exactly as stored and is interpreted only by whatever
                            // reads those fields later.
                            final String _tmpDiagnosisCodesJson;
                            if (_cursor.isNull(_cursorIndexOfDiagnosisCodesJson)) {
                                _tmpDiagnosisCodesJson = null;
                            } else {
                                _tmpDiagnosisCodesJson = _cursor.getString(_cursorIndexOfDiagnosisCodesJson);
                            }
                            final String _tmpProcedureCodesJson;
                            if (_cursor.isNull(_cursorIndexOfProcedureCodesJson)) {
                                _tmpProcedureCodesJson = null;
                            } else {
                                _tmpProcedureCodesJson = _cursor.getString(_cursorIndexOfProcedureCodesJson);
                            }
                            final String _tmpEmLevel;
                            if (_cursor.isNull(_cursorIndexOfEmLevel)) {
                                _tmpEmLevel = null;
                            } else {
                                _tmpEmLevel = _cursor.getString(_cursorIndexOfEmLevel);
                            }
                            // Nullable numeric columns use boxed Integer so that SQL NULL survives
                            // as null. getInt is called, and its value autoboxed, only when the
                            // column holds a value. Example: a NULL em_time_minutes yields null,
                            // and a stored 25 yields Integer 25.
                            final Integer _tmpEmTimeMinutes;
                            if (_cursor.isNull(_cursorIndexOfEmTimeMinutes)) {
                                _tmpEmTimeMinutes = null;
                            } else {
                                _tmpEmTimeMinutes = _cursor.getInt(_cursorIndexOfEmTimeMinutes);
                            }
                            final String _tmpMdmComplexity;
                            if (_cursor.isNull(_cursorIndexOfMdmComplexity)) {
                                _tmpMdmComplexity = null;
                            } else {
                                _tmpMdmComplexity = _cursor.getString(_cursorIndexOfMdmComplexity);
                            }
                            // encounter_date is read into a primitive long with no isNull check,
                            // so this column is treated as always present. A NULL here would not
                            // become null; it would become whatever getLong returns for NULL,
                            // which is 0 for SQLite cursors.
                            final long _tmpEncounterDate;
                            _tmpEncounterDate = _cursor.getLong(_cursorIndexOfEncounterDate);
                            // Check-in and check-out times, unlike the encounter date, are boxed
                            // Long values, so an empty check-out for an open encounter stays null
                            // instead of reading as 0.
                            final Long _tmpCheckInTime;
                            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                                _tmpCheckInTime = null;
                            } else {
                                _tmpCheckInTime = _cursor.getLong(_cursorIndexOfCheckInTime);
                            }
                            final Long _tmpCheckOutTime;
                            if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
                                _tmpCheckOutTime = null;
                            } else {
                                _tmpCheckOutTime = _cursor.getLong(_cursorIndexOfCheckOutTime);
                            }
                            // Duration uses the same boxed Integer pattern as the time-in-minutes
                            // column. A stored 0 and a NULL therefore stay distinct: Integer 0
                            // versus null.
                            final Integer _tmpDurationMinutes;
                            if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                                _tmpDurationMinutes = null;
                            } else {
                                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                            }
                            // Flags are stored as integers and read with no null check, and any
                            // non-zero value counts as true. Example: 1 gives true, 0 gives false,
                            // and a stored 2 also gives true. A NULL flag reads as 0 and so as
                            // false.
                            final boolean _tmpIsTelehealth;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTelehealth);
                            _tmpIsTelehealth = _tmp_3 != 0;
                            final String _tmpTelehealthPlatform;
                            if (_cursor.isNull(_cursorIndexOfTelehealthPlatform)) {
                                _tmpTelehealthPlatform = null;
                            } else {
                                _tmpTelehealthPlatform = _cursor.getString(_cursorIndexOfTelehealthPlatform);
                            }
                            final boolean _tmpIsSigned;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSigned);
                            _tmpIsSigned = _tmp_4 != 0;
                            // The signing time is a boxed Long, kept apart from the is_signed
                            // flag. The flag and the timestamp are read independently, so nothing
                            // here ties one to the other.
                            final Long _tmpSignedAt;
                            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
                                _tmpSignedAt = null;
                            } else {
                                _tmpSignedAt = _cursor.getLong(_cursorIndexOfSignedAt);
                            }
                            final String _tmpSignedBy;
                            if (_cursor.isNull(_cursorIndexOfSignedBy)) {
                                _tmpSignedBy = null;
                            } else {
                                _tmpSignedBy = _cursor.getString(_cursorIndexOfSignedBy);
                            }
                            final boolean _tmpIsBilled;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBilled);
                            _tmpIsBilled = _tmp_5 != 0;
                            // Billing status takes the same raw-text-then-converter path as the
                            // three type columns, through toBillingStatus. It is read between the
                            // billed flag and the two sync flags, which matches its position in
                            // the Encounter constructor.
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfBillingStatus)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfBillingStatus);
                            }
                            final BillingStatus _tmpBillingStatus = __converters.toBillingStatus(_tmp_6);
                            final boolean _tmpNeedsSync;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfNeedsSync);
                            _tmpNeedsSync = _tmp_7 != 0;
                            final boolean _tmpNeedsScribeLink;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfNeedsScribeLink);
                            _tmpNeedsScribeLink = _tmp_8 != 0;
                            // created_at and updated_at, like encounter_date, are primitive longs
                            // with no null checks, so every Encounter built here carries concrete
                            // values for both.
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            // Builds the Encounter from 42 positional arguments, matching the 42
                            // column lookups above. The order must follow the Encounter
                            // constructor exactly. Many neighbouring arguments share a type, so a
                            // swap still compiles and silently moves one column's value into
                            // another field. Example: swapping _tmpIsSigned and _tmpIsBilled
                            // compiles, but an unsigned, billed encounter then reads as signed.
                            _result.add(new Encounter(_tmpId,_tmpPatientId,_tmpOpenemrId,_tmpFhirId,_tmpScribeSessionId,_tmpEncounterType,_tmpEncounterClass,_tmpStatus,_tmpChiefComplaint,_tmpHpi,_tmpRos,_tmpPhysicalExam,_tmpAssessment,_tmpPlan,_tmpNoteType,_tmpFormattedNote,_tmpProviderId,_tmpProviderName,_tmpFacilityId,_tmpFacilityName,_tmpServiceCategory,_tmpReasonForVisit,_tmpDiagnosisCodesJson,_tmpProcedureCodesJson,_tmpEmLevel,_tmpEmTimeMinutes,_tmpMdmComplexity,_tmpEncounterDate,_tmpCheckInTime,_tmpCheckOutTime,_tmpDurationMinutes,_tmpIsTelehealth,_tmpTelehealthPlatform,_tmpIsSigned,_tmpSignedAt,_tmpSignedBy,_tmpIsBilled,_tmpBillingStatus,_tmpNeedsSync,_tmpNeedsScribeLink,_tmpCreatedAt,_tmpUpdatedAt));
                        }
                        // The list is returned from inside the try, so finally closes the cursor
                        // only after the result is complete. Each Encounter holds values already
                        // read out of the cursor, so the list stays usable after the close.
                        return _result;
                    } finally {
                        // the statement stays alive for re-runs; it is released in finalize()
                        _cursor.close();
                    }
                }
            // Every kind except 0 lands here, including 1 when this method is called directly and
            // values such as 2 or -1. The reading matches case 0. The difference lies in the
            // finally block, which also releases the statement.
            default:
                {
                    final RoomDatabase __db = _this.database;
                    final EMRConverters __converters = _this.converters;
                    // Runs the statement the same way as case 0, with the copy flag off. The
                    // statement must not have been released yet, because this branch gives it up
                    // when it finishes.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false);
                    try {
                        // Column positions are resolved again for this branch's own cursor.
                        // Indices from case 0 are never shared, since each branch opens and closes
                        // its own cursor.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
                        final int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
                        final int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
                        final int _cursorIndexOfScribeSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "scribe_session_id");
                        final int _cursorIndexOfEncounterType = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_type");
                        final int _cursorIndexOfEncounterClass = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_class");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfChiefComplaint = CursorUtil.getColumnIndexOrThrow(_cursor, "chief_complaint");
                        final int _cursorIndexOfHpi = CursorUtil.getColumnIndexOrThrow(_cursor, "hpi");
                        final int _cursorIndexOfRos = CursorUtil.getColumnIndexOrThrow(_cursor, "ros");
                        final int _cursorIndexOfPhysicalExam = CursorUtil.getColumnIndexOrThrow(_cursor, "physical_exam");
                        final int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
                        final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
                        final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
                        final int _cursorIndexOfFormattedNote = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_note");
                        final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
                        final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_name");
                        final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
                        final int _cursorIndexOfFacilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_name");
                        final int _cursorIndexOfServiceCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "service_category");
                        final int _cursorIndexOfReasonForVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_for_visit");
                        final int _cursorIndexOfDiagnosisCodesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosis_codes_json");
                        final int _cursorIndexOfProcedureCodesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "procedure_codes_json");
                        final int _cursorIndexOfEmLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "em_level");
                        final int _cursorIndexOfEmTimeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "em_time_minutes");
                        final int _cursorIndexOfMdmComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "mdm_complexity");
                        final int _cursorIndexOfEncounterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_date");
                        final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
                        final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
                        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                        final int _cursorIndexOfIsTelehealth = CursorUtil.getColumnIndexOrThrow(_cursor, "is_telehealth");
                        final int _cursorIndexOfTelehealthPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "telehealth_platform");
                        final int _cursorIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_signed");
                        final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
                        final int _cursorIndexOfSignedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_by");
                        final int _cursorIndexOfIsBilled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_billed");
                        final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_status");
                        final int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
                        final int _cursorIndexOfNeedsScribeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_scribe_link");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        // Same sizing as in case 0: capacity equals the row count, and an empty
                        // result yields an empty, non-null list.
                        final ArrayList<Encounter> _result = new ArrayList<Encounter>(_cursor.getCount());
                        // Reads every row in cursor order. The list keeps that order, so any ORDER
                        // BY in the statement carries straight through to the caller.
                        while (_cursor.moveToNext()) {
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpPatientId;
                            if (_cursor.isNull(_cursorIndexOfPatientId)) {
                                _tmpPatientId = null;
                            } else {
                                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                            }
                            final String _tmpOpenemrId;
                            if (_cursor.isNull(_cursorIndexOfOpenemrId)) {
                                _tmpOpenemrId = null;
                            } else {
                                _tmpOpenemrId = _cursor.getString(_cursorIndexOfOpenemrId);
                            }
                            final String _tmpFhirId;
                            if (_cursor.isNull(_cursorIndexOfFhirId)) {
                                _tmpFhirId = null;
                            } else {
                                _tmpFhirId = _cursor.getString(_cursorIndexOfFhirId);
                            }
                            final String _tmpScribeSessionId;
                            if (_cursor.isNull(_cursorIndexOfScribeSessionId)) {
                                _tmpScribeSessionId = null;
                            } else {
                                _tmpScribeSessionId = _cursor.getString(_cursorIndexOfScribeSessionId);
                            }
                            // Raw encounter type text, null kept as null, is read ahead of
                            // conversion, as in case 0.
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfEncounterType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfEncounterType);
                            }
                            // The converted type, class and status come only from EMRConverters,
                            // so this branch and case 0 stay consistent as long as both call the
                            // same converter methods.
                            final EncounterType _tmpEncounterType = __converters.toEncounterType(_tmp);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfEncounterClass)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfEncounterClass);
                            }
                            final EncounterClass _tmpEncounterClass = __converters.toEncounterClass(_tmp_1);
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final EncounterStatus _tmpStatus = __converters.toEncounterStatus(_tmp_2);
                            final String _tmpChiefComplaint;
                            if (_cursor.isNull(_cursorIndexOfChiefComplaint)) {
                                _tmpChiefComplaint = null;
                            } else {
                                _tmpChiefComplaint = _cursor.getString(_cursorIndexOfChiefComplaint);
                            }
                            final String _tmpHpi;
                            if (_cursor.isNull(_cursorIndexOfHpi)) {
                                _tmpHpi = null;
                            } else {
                                _tmpHpi = _cursor.getString(_cursorIndexOfHpi);
                            }
                            final String _tmpRos;
                            if (_cursor.isNull(_cursorIndexOfRos)) {
                                _tmpRos = null;
                            } else {
                                _tmpRos = _cursor.getString(_cursorIndexOfRos);
                            }
                            final String _tmpPhysicalExam;
                            if (_cursor.isNull(_cursorIndexOfPhysicalExam)) {
                                _tmpPhysicalExam = null;
                            } else {
                                _tmpPhysicalExam = _cursor.getString(_cursorIndexOfPhysicalExam);
                            }
                            final String _tmpAssessment;
                            if (_cursor.isNull(_cursorIndexOfAssessment)) {
                                _tmpAssessment = null;
                            } else {
                                _tmpAssessment = _cursor.getString(_cursorIndexOfAssessment);
                            }
                            final String _tmpPlan;
                            if (_cursor.isNull(_cursorIndexOfPlan)) {
                                _tmpPlan = null;
                            } else {
                                _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
                            }
                            final String _tmpNoteType;
                            if (_cursor.isNull(_cursorIndexOfNoteType)) {
                                _tmpNoteType = null;
                            } else {
                                _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType);
                            }
                            final String _tmpFormattedNote;
                            if (_cursor.isNull(_cursorIndexOfFormattedNote)) {
                                _tmpFormattedNote = null;
                            } else {
                                _tmpFormattedNote = _cursor.getString(_cursorIndexOfFormattedNote);
                            }
                            final String _tmpProviderId;
                            if (_cursor.isNull(_cursorIndexOfProviderId)) {
                                _tmpProviderId = null;
                            } else {
                                _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
                            }
                            final String _tmpProviderName;
                            if (_cursor.isNull(_cursorIndexOfProviderName)) {
                                _tmpProviderName = null;
                            } else {
                                _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
                            }
                            final String _tmpFacilityId;
                            if (_cursor.isNull(_cursorIndexOfFacilityId)) {
                                _tmpFacilityId = null;
                            } else {
                                _tmpFacilityId = _cursor.getString(_cursorIndexOfFacilityId);
                            }
                            final String _tmpFacilityName;
                            if (_cursor.isNull(_cursorIndexOfFacilityName)) {
                                _tmpFacilityName = null;
                            } else {
                                _tmpFacilityName = _cursor.getString(_cursorIndexOfFacilityName);
                            }
                            final String _tmpServiceCategory;
                            if (_cursor.isNull(_cursorIndexOfServiceCategory)) {
                                _tmpServiceCategory = null;
                            } else {
                                _tmpServiceCategory = _cursor.getString(_cursorIndexOfServiceCategory);
                            }
                            final String _tmpReasonForVisit;
                            if (_cursor.isNull(_cursorIndexOfReasonForVisit)) {
                                _tmpReasonForVisit = null;
                            } else {
                                _tmpReasonForVisit = _cursor.getString(_cursorIndexOfReasonForVisit);
                            }
                            // Diagnosis codes stay an unparsed string in this branch too. Reading
                            // and handing them over costs no JSON work per row.
                            final String _tmpDiagnosisCodesJson;
                            if (_cursor.isNull(_cursorIndexOfDiagnosisCodesJson)) {
                                _tmpDiagnosisCodesJson = null;
                            } else {
                                _tmpDiagnosisCodesJson = _cursor.getString(_cursorIndexOfDiagnosisCodesJson);
                            }
                            final String _tmpProcedureCodesJson;
                            if (_cursor.isNull(_cursorIndexOfProcedureCodesJson)) {
                                _tmpProcedureCodesJson = null;
                            } else {
                                _tmpProcedureCodesJson = _cursor.getString(_cursorIndexOfProcedureCodesJson);
                            }
                            final String _tmpEmLevel;
                            if (_cursor.isNull(_cursorIndexOfEmLevel)) {
                                _tmpEmLevel = null;
                            } else {
                                _tmpEmLevel = _cursor.getString(_cursorIndexOfEmLevel);
                            }
                            final Integer _tmpEmTimeMinutes;
                            if (_cursor.isNull(_cursorIndexOfEmTimeMinutes)) {
                                _tmpEmTimeMinutes = null;
                            } else {
                                _tmpEmTimeMinutes = _cursor.getInt(_cursorIndexOfEmTimeMinutes);
                            }
                            final String _tmpMdmComplexity;
                            if (_cursor.isNull(_cursorIndexOfMdmComplexity)) {
                                _tmpMdmComplexity = null;
                            } else {
                                _tmpMdmComplexity = _cursor.getString(_cursorIndexOfMdmComplexity);
                            }
                            // Primitive read with no null check, as in case 0: a NULL encounter
                            // date becomes 0, not null.
                            final long _tmpEncounterDate;
                            _tmpEncounterDate = _cursor.getLong(_cursorIndexOfEncounterDate);
                            final Long _tmpCheckInTime;
                            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                                _tmpCheckInTime = null;
                            } else {
                                _tmpCheckInTime = _cursor.getLong(_cursorIndexOfCheckInTime);
                            }
                            final Long _tmpCheckOutTime;
                            if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
                                _tmpCheckOutTime = null;
                            } else {
                                _tmpCheckOutTime = _cursor.getLong(_cursorIndexOfCheckOutTime);
                            }
                            final Integer _tmpDurationMinutes;
                            if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                                _tmpDurationMinutes = null;
                            } else {
                                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                            }
                            // Same integer-to-boolean rule as case 0: zero is false and anything
                            // else is true.
                            final boolean _tmpIsTelehealth;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTelehealth);
                            _tmpIsTelehealth = _tmp_3 != 0;
                            final String _tmpTelehealthPlatform;
                            if (_cursor.isNull(_cursorIndexOfTelehealthPlatform)) {
                                _tmpTelehealthPlatform = null;
                            } else {
                                _tmpTelehealthPlatform = _cursor.getString(_cursorIndexOfTelehealthPlatform);
                            }
                            final boolean _tmpIsSigned;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSigned);
                            _tmpIsSigned = _tmp_4 != 0;
                            final Long _tmpSignedAt;
                            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
                                _tmpSignedAt = null;
                            } else {
                                _tmpSignedAt = _cursor.getLong(_cursorIndexOfSignedAt);
                            }
                            final String _tmpSignedBy;
                            if (_cursor.isNull(_cursorIndexOfSignedBy)) {
                                _tmpSignedBy = null;
                            } else {
                                _tmpSignedBy = _cursor.getString(_cursorIndexOfSignedBy);
                            }
                            final boolean _tmpIsBilled;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBilled);
                            _tmpIsBilled = _tmp_5 != 0;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfBillingStatus)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfBillingStatus);
                            }
                            // Billing status comes from toBillingStatus on the raw text, as in
                            // case 0.
                            final BillingStatus _tmpBillingStatus = __converters.toBillingStatus(_tmp_6);
                            final boolean _tmpNeedsSync;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfNeedsSync);
                            _tmpNeedsSync = _tmp_7 != 0;
                            final boolean _tmpNeedsScribeLink;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfNeedsScribeLink);
                            _tmpNeedsScribeLink = _tmp_8 != 0;
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            // Same 42-argument order as in case 0. Any change to the Encounter
                            // constructor has to be mirrored here, in case 0 and in call()'s kind
                            // 1 branch, because all three build the object separately.
                            _result.add(new Encounter(_tmpId,_tmpPatientId,_tmpOpenemrId,_tmpFhirId,_tmpScribeSessionId,_tmpEncounterType,_tmpEncounterClass,_tmpStatus,_tmpChiefComplaint,_tmpHpi,_tmpRos,_tmpPhysicalExam,_tmpAssessment,_tmpPlan,_tmpNoteType,_tmpFormattedNote,_tmpProviderId,_tmpProviderName,_tmpFacilityId,_tmpFacilityName,_tmpServiceCategory,_tmpReasonForVisit,_tmpDiagnosisCodesJson,_tmpProcedureCodesJson,_tmpEmLevel,_tmpEmTimeMinutes,_tmpMdmComplexity,_tmpEncounterDate,_tmpCheckInTime,_tmpCheckOutTime,_tmpDurationMinutes,_tmpIsTelehealth,_tmpTelehealthPlatform,_tmpIsSigned,_tmpSignedAt,_tmpSignedBy,_tmpIsBilled,_tmpBillingStatus,_tmpNeedsSync,_tmpNeedsScribeLink,_tmpCreatedAt,_tmpUpdatedAt));
                        }
                        // The result is complete before finally runs, so the released statement
                        // and closed cursor never affect the returned list.
                        return _result;
                    } finally {
                        // The cursor is closed before the statement is released, so the statement
                        // is no longer in use by an open cursor when it is given up.
                        _cursor.close();
                        // Releasing here ends this loader's use of its statement after one read. A
                        // loader whose kind leads here is therefore good for a single call, unlike
                        // kind 0.
                        _statement.release();
                    }
                }
        }
    }

    @Override
    public final Object call() {
        // This is the entry point for whatever executes this Callable. Kind 0 and every kind other
        // than 1 delegate to queryList(). Only kind 1 reads inline, for a single row.
        switch (_queryKind) {
            case 0:
                // Kind 0 reaches queryList()'s case 0, which closes the cursor but keeps the
                // statement. This call can therefore run again on the same loader and read the
                // current rows each time.
                return queryList();
            case 1:
                {
                    // Takes the same locals that queryList() takes, read from the DAO at call time
                    // rather than when the loader was built.
                    final EncounterDaoImpl _this = this._this;
                    final RoomDatabase __db = _this.database;
                    final EMRConverters __converters = _this.converters;
                    final RoomSQLiteQuery _statement = this._statement;
                    // Executes the bound statement with the copy flag off, as the list branches
                    // do.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false);
                    try {
                        // All 42 lookups run before moveToFirst(). A missing column therefore
                        // throws even when no row matches, rather than yielding null.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
                        final int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
                        final int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
                        final int _cursorIndexOfScribeSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "scribe_session_id");
                        final int _cursorIndexOfEncounterType = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_type");
                        final int _cursorIndexOfEncounterClass = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_class");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfChiefComplaint = CursorUtil.getColumnIndexOrThrow(_cursor, "chief_complaint");
                        final int _cursorIndexOfHpi = CursorUtil.getColumnIndexOrThrow(_cursor, "hpi");
                        final int _cursorIndexOfRos = CursorUtil.getColumnIndexOrThrow(_cursor, "ros");
                        final int _cursorIndexOfPhysicalExam = CursorUtil.getColumnIndexOrThrow(_cursor, "physical_exam");
                        final int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
                        final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
                        final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
                        final int _cursorIndexOfFormattedNote = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_note");
                        final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
                        final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_name");
                        final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
                        final int _cursorIndexOfFacilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_name");
                        final int _cursorIndexOfServiceCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "service_category");
                        final int _cursorIndexOfReasonForVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_for_visit");
                        final int _cursorIndexOfDiagnosisCodesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosis_codes_json");
                        final int _cursorIndexOfProcedureCodesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "procedure_codes_json");
                        final int _cursorIndexOfEmLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "em_level");
                        final int _cursorIndexOfEmTimeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "em_time_minutes");
                        final int _cursorIndexOfMdmComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "mdm_complexity");
                        final int _cursorIndexOfEncounterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_date");
                        final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
                        final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
                        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                        final int _cursorIndexOfIsTelehealth = CursorUtil.getColumnIndexOrThrow(_cursor, "is_telehealth");
                        final int _cursorIndexOfTelehealthPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "telehealth_platform");
                        final int _cursorIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_signed");
                        final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
                        final int _cursorIndexOfSignedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_by");
                        final int _cursorIndexOfIsBilled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_billed");
                        final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_status");
                        final int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
                        final int _cursorIndexOfNeedsScribeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_scribe_link");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        // Declared final with no initial value, so the found and not-found
                        // branches below must each assign it exactly once.
                        final Encounter _result;
                        // moveToFirst() reads only the first row and ignores any further rows.
                        // Example: three matching rows return the first in cursor order, and zero
                        // matching rows go to the else branch and return null.
                        if (_cursor.moveToFirst()) {
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpPatientId;
                            if (_cursor.isNull(_cursorIndexOfPatientId)) {
                                _tmpPatientId = null;
                            } else {
                                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                            }
                            final String _tmpOpenemrId;
                            if (_cursor.isNull(_cursorIndexOfOpenemrId)) {
                                _tmpOpenemrId = null;
                            } else {
                                _tmpOpenemrId = _cursor.getString(_cursorIndexOfOpenemrId);
                            }
                            final String _tmpFhirId;
                            if (_cursor.isNull(_cursorIndexOfFhirId)) {
                                _tmpFhirId = null;
                            } else {
                                _tmpFhirId = _cursor.getString(_cursorIndexOfFhirId);
                            }
                            final String _tmpScribeSessionId;
                            if (_cursor.isNull(_cursorIndexOfScribeSessionId)) {
                                _tmpScribeSessionId = null;
                            } else {
                                _tmpScribeSessionId = _cursor.getString(_cursorIndexOfScribeSessionId);
                            }
                            // The raw type text feeds toEncounterType, as in the list branches.
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfEncounterType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfEncounterType);
                            }
                            final EncounterType _tmpEncounterType = __converters.toEncounterType(_tmp);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfEncounterClass)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfEncounterClass);
                            }
                            final EncounterClass _tmpEncounterClass = __converters.toEncounterClass(_tmp_1);
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final EncounterStatus _tmpStatus = __converters.toEncounterStatus(_tmp_2);
                            final String _tmpChiefComplaint;
                            if (_cursor.isNull(_cursorIndexOfChiefComplaint)) {
                                _tmpChiefComplaint = null;
                            } else {
                                _tmpChiefComplaint = _cursor.getString(_cursorIndexOfChiefComplaint);
                            }
                            final String _tmpHpi;
                            if (_cursor.isNull(_cursorIndexOfHpi)) {
                                _tmpHpi = null;
                            } else {
                                _tmpHpi = _cursor.getString(_cursorIndexOfHpi);
                            }
                            final String _tmpRos;
                            if (_cursor.isNull(_cursorIndexOfRos)) {
                                _tmpRos = null;
                            } else {
                                _tmpRos = _cursor.getString(_cursorIndexOfRos);
                            }
                            final String _tmpPhysicalExam;
                            if (_cursor.isNull(_cursorIndexOfPhysicalExam)) {
                                _tmpPhysicalExam = null;
                            } else {
                                _tmpPhysicalExam = _cursor.getString(_cursorIndexOfPhysicalExam);
                            }
                            final String _tmpAssessment;
                            if (_cursor.isNull(_cursorIndexOfAssessment)) {
                                _tmpAssessment = null;
                            } else {
                                _tmpAssessment = _cursor.getString(_cursorIndexOfAssessment);
                            }
                            final String _tmpPlan;
                            if (_cursor.isNull(_cursorIndexOfPlan)) {
                                _tmpPlan = null;
                            } else {
                                _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
                            }
                            final String _tmpNoteType;
                            if (_cursor.isNull(_cursorIndexOfNoteType)) {
                                _tmpNoteType = null;
                            } else {
                                _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType);
                            }
                            final String _tmpFormattedNote;
                            if (_cursor.isNull(_cursorIndexOfFormattedNote)) {
                                _tmpFormattedNote = null;
                            } else {
                                _tmpFormattedNote = _cursor.getString(_cursorIndexOfFormattedNote);
                            }
                            final String _tmpProviderId;
                            if (_cursor.isNull(_cursorIndexOfProviderId)) {
                                _tmpProviderId = null;
                            } else {
                                _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
                            }
                            final String _tmpProviderName;
                            if (_cursor.isNull(_cursorIndexOfProviderName)) {
                                _tmpProviderName = null;
                            } else {
                                _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
                            }
                            final String _tmpFacilityId;
                            if (_cursor.isNull(_cursorIndexOfFacilityId)) {
                                _tmpFacilityId = null;
                            } else {
                                _tmpFacilityId = _cursor.getString(_cursorIndexOfFacilityId);
                            }
                            final String _tmpFacilityName;
                            if (_cursor.isNull(_cursorIndexOfFacilityName)) {
                                _tmpFacilityName = null;
                            } else {
                                _tmpFacilityName = _cursor.getString(_cursorIndexOfFacilityName);
                            }
                            final String _tmpServiceCategory;
                            if (_cursor.isNull(_cursorIndexOfServiceCategory)) {
                                _tmpServiceCategory = null;
                            } else {
                                _tmpServiceCategory = _cursor.getString(_cursorIndexOfServiceCategory);
                            }
                            final String _tmpReasonForVisit;
                            if (_cursor.isNull(_cursorIndexOfReasonForVisit)) {
                                _tmpReasonForVisit = null;
                            } else {
                                _tmpReasonForVisit = _cursor.getString(_cursorIndexOfReasonForVisit);
                            }
                            final String _tmpDiagnosisCodesJson;
                            if (_cursor.isNull(_cursorIndexOfDiagnosisCodesJson)) {
                                _tmpDiagnosisCodesJson = null;
                            } else {
                                _tmpDiagnosisCodesJson = _cursor.getString(_cursorIndexOfDiagnosisCodesJson);
                            }
                            final String _tmpProcedureCodesJson;
                            if (_cursor.isNull(_cursorIndexOfProcedureCodesJson)) {
                                _tmpProcedureCodesJson = null;
                            } else {
                                _tmpProcedureCodesJson = _cursor.getString(_cursorIndexOfProcedureCodesJson);
                            }
                            final String _tmpEmLevel;
                            if (_cursor.isNull(_cursorIndexOfEmLevel)) {
                                _tmpEmLevel = null;
                            } else {
                                _tmpEmLevel = _cursor.getString(_cursorIndexOfEmLevel);
                            }
                            // Boxed Integer keeps a NULL time-in-minutes as null for the
                            // single-row result too.
                            final Integer _tmpEmTimeMinutes;
                            if (_cursor.isNull(_cursorIndexOfEmTimeMinutes)) {
                                _tmpEmTimeMinutes = null;
                            } else {
                                _tmpEmTimeMinutes = _cursor.getInt(_cursorIndexOfEmTimeMinutes);
                            }
                            final String _tmpMdmComplexity;
                            if (_cursor.isNull(_cursorIndexOfMdmComplexity)) {
                                _tmpMdmComplexity = null;
                            } else {
                                _tmpMdmComplexity = _cursor.getString(_cursorIndexOfMdmComplexity);
                            }
                            // A primitive read with no null check: a NULL encounter date becomes 0
                            // here as well.
                            final long _tmpEncounterDate;
                            _tmpEncounterDate = _cursor.getLong(_cursorIndexOfEncounterDate);
                            final Long _tmpCheckInTime;
                            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                                _tmpCheckInTime = null;
                            } else {
                                _tmpCheckInTime = _cursor.getLong(_cursorIndexOfCheckInTime);
                            }
                            final Long _tmpCheckOutTime;
                            if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
                                _tmpCheckOutTime = null;
                            } else {
                                _tmpCheckOutTime = _cursor.getLong(_cursorIndexOfCheckOutTime);
                            }
                            final Integer _tmpDurationMinutes;
                            if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                                _tmpDurationMinutes = null;
                            } else {
                                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                            }
                            // Integer flags become booleans by comparing with zero: a stored 1 is
                            // true and 0 is false.
                            final boolean _tmpIsTelehealth;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTelehealth);
                            _tmpIsTelehealth = _tmp_3 != 0;
                            final String _tmpTelehealthPlatform;
                            if (_cursor.isNull(_cursorIndexOfTelehealthPlatform)) {
                                _tmpTelehealthPlatform = null;
                            } else {
                                _tmpTelehealthPlatform = _cursor.getString(_cursorIndexOfTelehealthPlatform);
                            }
                            final boolean _tmpIsSigned;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSigned);
                            _tmpIsSigned = _tmp_4 != 0;
                            final Long _tmpSignedAt;
                            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
                                _tmpSignedAt = null;
                            } else {
                                _tmpSignedAt = _cursor.getLong(_cursorIndexOfSignedAt);
                            }
                            final String _tmpSignedBy;
                            if (_cursor.isNull(_cursorIndexOfSignedBy)) {
                                _tmpSignedBy = null;
                            } else {
                                _tmpSignedBy = _cursor.getString(_cursorIndexOfSignedBy);
                            }
                            final boolean _tmpIsBilled;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBilled);
                            _tmpIsBilled = _tmp_5 != 0;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfBillingStatus)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfBillingStatus);
                            }
                            // Billing status is converted from raw text by toBillingStatus.
                            final BillingStatus _tmpBillingStatus = __converters.toBillingStatus(_tmp_6);
                            final boolean _tmpNeedsSync;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfNeedsSync);
                            _tmpNeedsSync = _tmp_7 != 0;
                            final boolean _tmpNeedsScribeLink;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfNeedsScribeLink);
                            _tmpNeedsScribeLink = _tmp_8 != 0;
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            // Uses the same 42-argument order as the list branches, but assigns
                            // one Encounter instead of adding it to a list.
                            _result = new Encounter(_tmpId,_tmpPatientId,_tmpOpenemrId,_tmpFhirId,_tmpScribeSessionId,_tmpEncounterType,_tmpEncounterClass,_tmpStatus,_tmpChiefComplaint,_tmpHpi,_tmpRos,_tmpPhysicalExam,_tmpAssessment,_tmpPlan,_tmpNoteType,_tmpFormattedNote,_tmpProviderId,_tmpProviderName,_tmpFacilityId,_tmpFacilityName,_tmpServiceCategory,_tmpReasonForVisit,_tmpDiagnosisCodesJson,_tmpProcedureCodesJson,_tmpEmLevel,_tmpEmTimeMinutes,_tmpMdmComplexity,_tmpEncounterDate,_tmpCheckInTime,_tmpCheckOutTime,_tmpDurationMinutes,_tmpIsTelehealth,_tmpTelehealthPlatform,_tmpIsSigned,_tmpSignedAt,_tmpSignedBy,_tmpIsBilled,_tmpBillingStatus,_tmpNeedsSync,_tmpNeedsScribeLink,_tmpCreatedAt,_tmpUpdatedAt);
                        } else {
                            // No rows means a null result rather than an exception, so callers of
                            // a kind 1 loader must handle null.
                            _result = null;
                        }
                        // Returned from inside the try, so the cursor closes and the statement is
                        // released after the result is fixed.
                        return _result;
                    } finally {
                        // The cursor closes first, then the statement is released.
                        _cursor.close();
                        // Kind 1 releases its statement right after its single read, as
                        // queryList()'s default branch does, so it is good for one call.
                        _statement.release();
                    }
                }
            default:
                // Any kind other than 0 and 1 gets a list from queryList()'s default branch, which
                // releases the statement after reading.
                return queryList();
        }
    }

    /**
     * Runs when the garbage collector finalizes this loader. For kind 0 this is the only place the
     * statement kept across repeated runs is released, so it stays held for as long as the loader
     * is reachable.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (_queryKind) {
            case 0:
                // Releases the statement that queryList()'s case 0 kept open across runs, and
                // returns without calling the superclass step.
                _statement.release();
                return;
            default:
                // Other kinds have nothing left to release here, because their reads already gave
                // up the statement, so they only run Object's finalize.
                super.finalize();
                return;
        }
    }
}
