/*
 * Runs a bound Room query against the allergies table and turns each returned row into an Allergy,
 * returning them as an ArrayList through call(). The owning dao supplies the database and the
 * converter object that maps stored text back into the category, criticality, severity and
 * verification-status enums. The kind value decides how long the bound statement lives. Kinds 0
 * and 1 hand it back to Room's pool right after the cursor is read, while kind 2 keeps it across
 * calls and releases it only in finalize().
 */
package app.emr.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Allergy;
import com.torsario.parsai.emr.data.AllergyCategory;
import com.torsario.parsai.emr.data.AllergyCriticality;
import com.torsario.parsai.emr.data.AllergyVerificationStatus;
import com.torsario.parsai.emr.data.Severity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements Callable so a caller can submit the query as a task; a single instance can be called
 * more than once only while its statement has not been released, which after the first call holds
 * just for the default branch.
 */
public final class AllergyLoader implements Callable {
    /**
     * Branch selector read by queryAllergies, call and finalize; 0 and 1 release the statement
     * after each read, 2 keeps it until finalization, and any other value shares the default read
     * path.
     */
    public final int kind;
    /**
     * Only the dao's database and converters are read here; both are fetched at the start of every
     * query, so the dao must be fully built before call() runs.
     */
    public final AllergyDaoImpl dao;
    /**
     * Prepared and already bound; the loader never rebinds it, so repeated calls on a default-kind
     * loader return the rows for the same arguments.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three inputs as given; no query runs until call().
     */
    public AllergyLoader(AllergyDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Reads every row of the statement's result into a new list, one Allergy per row in cursor
     * order; an empty result yields an empty list, never null. The three branches map columns the
     * same way and differ only in whether the statement is released afterwards.
     */
    public final ArrayList queryAllergies() {
        switch (kind) {
            case 0: {
                // Both are read through the dao on each call, so the loader always uses the dao's
                // current database and converters.
                RoomDatabase __db = this.dao.database;
                EMRConverters __emrConverters = this.dao.converters;
                // The false argument asks DBUtil not to copy the cursor into memory first, so rows
                // are read straight from the live cursor, which must be closed below.
                Cursor _cursor = DBUtil.query(__db, this.statement, false);
                ArrayList<Allergy> _result;
                try {
                    // Column positions are looked up by name once, before the row loop, so the
                    // column order of the SELECT does not matter; a missing column throws
                    // IllegalArgumentException here, before any row is read, and the finally block
                    // still closes the cursor.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
                    int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
                    int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
                    int _cursorIndexOfAllergen = CursorUtil.getColumnIndexOrThrow(_cursor, "allergen");
                    int _cursorIndexOfAllergenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "allergen_code");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfCriticality = CursorUtil.getColumnIndexOrThrow(_cursor, "criticality");
                    int _cursorIndexOfReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction");
                    int _cursorIndexOfReactionSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction_severity");
                    int _cursorIndexOfOnsetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onset_date");
                    int _cursorIndexOfRecordedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_date");
                    int _cursorIndexOfRecordedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_by");
                    int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_status");
                    int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                    int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // Pre-sizing from getCount avoids growing the list; with zero rows the loop
                    // body never runs and the empty list is returned.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Text columns are tested with isNull first so that SQL NULL maps to a
                        // Java null explicitly.
                        String _tmpAllergyId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpPatientId = _cursor.isNull(_cursorIndexOfPatientId) ? null : _cursor.getString(_cursorIndexOfPatientId);
                        String _tmpOpenemrId = _cursor.isNull(_cursorIndexOfOpenemrId) ? null : _cursor.getString(_cursorIndexOfOpenemrId);
                        String _tmpFhirId = _cursor.isNull(_cursorIndexOfFhirId) ? null : _cursor.getString(_cursorIndexOfFhirId);
                        String _tmpAllergen = _cursor.isNull(_cursorIndexOfAllergen) ? null : _cursor.getString(_cursorIndexOfAllergen);
                        String _tmpAllergenCode = _cursor.isNull(_cursorIndexOfAllergenCode) ? null : _cursor.getString(_cursorIndexOfAllergenCode);
                        // The raw stored text, or null, is handed to the converter, which decides
                        // the enum value; the table itself holds only the text form.
                        AllergyCategory _tmpCategory = __emrConverters.toAllergyCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
                        AllergyCriticality _tmpCriticality = __emrConverters.toAllergyCriticality(_cursor.isNull(_cursorIndexOfCriticality) ? null : _cursor.getString(_cursorIndexOfCriticality));
                        String _tmpReaction = _cursor.isNull(_cursorIndexOfReaction) ? null : _cursor.getString(_cursorIndexOfReaction);
                        Severity _tmpReactionSeverity = __emrConverters.toSeverity(_cursor.isNull(_cursorIndexOfReactionSeverity) ? null : _cursor.getString(_cursorIndexOfReactionSeverity));
                        // A boxed Long keeps a missing onset date apart from a stored 0: NULL
                        // gives null, while a stored 0 gives Long 0.
                        Long _tmpOnsetDate = _cursor.isNull(_cursorIndexOfOnsetDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOnsetDate));
                        // Read with no null check, like the flag and timestamp columns below, so
                        // these columns are expected to always hold a value.
                        long _tmpRecordedDate = _cursor.getLong(_cursorIndexOfRecordedDate);
                        String _tmpRecordedBy = _cursor.isNull(_cursorIndexOfRecordedBy) ? null : _cursor.getString(_cursorIndexOfRecordedBy);
                        AllergyVerificationStatus _tmpVerificationStatus = __emrConverters.toAllergyVerificationStatus(_cursor.isNull(_cursorIndexOfVerificationStatus) ? null : _cursor.getString(_cursorIndexOfVerificationStatus));
                        String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                        // Booleans are stored as integers and any nonzero value counts as true: 1
                        // gives true, 0 gives false, and 2 would also give true.
                        boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        boolean _tmpNeedsSync = _cursor.getInt(_cursorIndexOfNeedsSync) != 0;
                        long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The constructor takes the values by position in the same order as the
                        // lookups above; swapping two arguments of the same type, such as the two
                        // timestamps, would compile but store the wrong values.
                        _result.add(new Allergy(_tmpAllergyId, _tmpPatientId, _tmpOpenemrId, _tmpFhirId, _tmpAllergen, _tmpAllergenCode, _tmpCategory, _tmpCriticality, _tmpReaction, _tmpReactionSeverity, _tmpOnsetDate, _tmpRecordedDate, _tmpRecordedBy, _tmpVerificationStatus, _tmpNotes, _tmpIsActive, _tmpNeedsSync, _tmpCreatedAt, _tmpUpdatedAt));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a lookup or converter throws;
                    // the statement is released right after, so a kind 0 loader supports one
                    // call().
                    _cursor.close();
                    this.statement.release();
                }
                // Returned only after the finally block has run, so the caller never gets a list
                // tied to an open cursor.
                return _result;
            }
            // Kind 1 reads and maps exactly as kind 0 and, like it, releases the statement once
            // the cursor is closed.
            case 1: {
                RoomDatabase __db = this.dao.database;
                EMRConverters __emrConverters = this.dao.converters;
                // The query runs at this moment; rows written after this point are not in the
                // returned list.
                Cursor _cursor = DBUtil.query(__db, this.statement, false);
                ArrayList<Allergy> _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
                    int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
                    int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
                    int _cursorIndexOfAllergen = CursorUtil.getColumnIndexOrThrow(_cursor, "allergen");
                    int _cursorIndexOfAllergenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "allergen_code");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfCriticality = CursorUtil.getColumnIndexOrThrow(_cursor, "criticality");
                    int _cursorIndexOfReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction");
                    int _cursorIndexOfReactionSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction_severity");
                    int _cursorIndexOfOnsetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onset_date");
                    int _cursorIndexOfRecordedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_date");
                    int _cursorIndexOfRecordedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_by");
                    int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_status");
                    int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                    int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // Capacity equals the row count the cursor reports, so each row becomes one
                    // list entry with no resizing.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpAllergyId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpPatientId = _cursor.isNull(_cursorIndexOfPatientId) ? null : _cursor.getString(_cursorIndexOfPatientId);
                        String _tmpOpenemrId = _cursor.isNull(_cursorIndexOfOpenemrId) ? null : _cursor.getString(_cursorIndexOfOpenemrId);
                        String _tmpFhirId = _cursor.isNull(_cursorIndexOfFhirId) ? null : _cursor.getString(_cursorIndexOfFhirId);
                        String _tmpAllergen = _cursor.isNull(_cursorIndexOfAllergen) ? null : _cursor.getString(_cursorIndexOfAllergen);
                        String _tmpAllergenCode = _cursor.isNull(_cursorIndexOfAllergenCode) ? null : _cursor.getString(_cursorIndexOfAllergenCode);
                        // Enum columns pass through the dao's converters in both directions: this
                        // loader turns text into enums, and the modify adapter writes enums back
                        // as text with the matching from-methods.
                        AllergyCategory _tmpCategory = __emrConverters.toAllergyCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
                        AllergyCriticality _tmpCriticality = __emrConverters.toAllergyCriticality(_cursor.isNull(_cursorIndexOfCriticality) ? null : _cursor.getString(_cursorIndexOfCriticality));
                        String _tmpReaction = _cursor.isNull(_cursorIndexOfReaction) ? null : _cursor.getString(_cursorIndexOfReaction);
                        Severity _tmpReactionSeverity = __emrConverters.toSeverity(_cursor.isNull(_cursorIndexOfReactionSeverity) ? null : _cursor.getString(_cursorIndexOfReactionSeverity));
                        // A NULL onset date stays null here, whereas recorded_date on the next
                        // line has no null case.
                        Long _tmpOnsetDate = _cursor.isNull(_cursorIndexOfOnsetDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOnsetDate));
                        long _tmpRecordedDate = _cursor.getLong(_cursorIndexOfRecordedDate);
                        String _tmpRecordedBy = _cursor.isNull(_cursorIndexOfRecordedBy) ? null : _cursor.getString(_cursorIndexOfRecordedBy);
                        AllergyVerificationStatus _tmpVerificationStatus = __emrConverters.toAllergyVerificationStatus(_cursor.isNull(_cursorIndexOfVerificationStatus) ? null : _cursor.getString(_cursorIndexOfVerificationStatus));
                        String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                        boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        boolean _tmpNeedsSync = _cursor.getInt(_cursorIndexOfNeedsSync) != 0;
                        long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Each row produces a new Allergy; no instance is reused between rows.
                        _result.add(new Allergy(_tmpAllergyId, _tmpPatientId, _tmpOpenemrId, _tmpFhirId, _tmpAllergen, _tmpAllergenCode, _tmpCategory, _tmpCriticality, _tmpReaction, _tmpReactionSeverity, _tmpOnsetDate, _tmpRecordedDate, _tmpRecordedBy, _tmpVerificationStatus, _tmpNotes, _tmpIsActive, _tmpNeedsSync, _tmpCreatedAt, _tmpUpdatedAt));
                    }
                } finally {
                    // After release the statement goes back to Room's shared pool and must not be
                    // used again by this loader, so a kind 1 loader also supports one call().
                    _cursor.close();
                    this.statement.release();
                }
                return _result;
            }
            // Kind 2, and any kind other than 0 or 1, lands here; the mapping matches the other
            // branches, but the statement is not released in this branch.
            default: {
                RoomDatabase __db = this.dao.database;
                EMRConverters __emrConverters = this.dao.converters;
                // Because the statement stays bound, each call() re-runs the same query and
                // returns a fresh list reflecting the table at that moment.
                Cursor _cursor = DBUtil.query(__db, this.statement, false);
                ArrayList<Allergy> _result;
                try {
                    // The lookups are repeated on every call; column positions are not cached
                    // between calls.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
                    int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
                    int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
                    int _cursorIndexOfAllergen = CursorUtil.getColumnIndexOrThrow(_cursor, "allergen");
                    int _cursorIndexOfAllergenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "allergen_code");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfCriticality = CursorUtil.getColumnIndexOrThrow(_cursor, "criticality");
                    int _cursorIndexOfReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction");
                    int _cursorIndexOfReactionSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction_severity");
                    int _cursorIndexOfOnsetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onset_date");
                    int _cursorIndexOfRecordedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_date");
                    int _cursorIndexOfRecordedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_by");
                    int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_status");
                    int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                    int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpAllergyId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpPatientId = _cursor.isNull(_cursorIndexOfPatientId) ? null : _cursor.getString(_cursorIndexOfPatientId);
                        String _tmpOpenemrId = _cursor.isNull(_cursorIndexOfOpenemrId) ? null : _cursor.getString(_cursorIndexOfOpenemrId);
                        String _tmpFhirId = _cursor.isNull(_cursorIndexOfFhirId) ? null : _cursor.getString(_cursorIndexOfFhirId);
                        String _tmpAllergen = _cursor.isNull(_cursorIndexOfAllergen) ? null : _cursor.getString(_cursorIndexOfAllergen);
                        String _tmpAllergenCode = _cursor.isNull(_cursorIndexOfAllergenCode) ? null : _cursor.getString(_cursorIndexOfAllergenCode);
                        AllergyCategory _tmpCategory = __emrConverters.toAllergyCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
                        AllergyCriticality _tmpCriticality = __emrConverters.toAllergyCriticality(_cursor.isNull(_cursorIndexOfCriticality) ? null : _cursor.getString(_cursorIndexOfCriticality));
                        String _tmpReaction = _cursor.isNull(_cursorIndexOfReaction) ? null : _cursor.getString(_cursorIndexOfReaction);
                        Severity _tmpReactionSeverity = __emrConverters.toSeverity(_cursor.isNull(_cursorIndexOfReactionSeverity) ? null : _cursor.getString(_cursorIndexOfReactionSeverity));
                        Long _tmpOnsetDate = _cursor.isNull(_cursorIndexOfOnsetDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOnsetDate));
                        long _tmpRecordedDate = _cursor.getLong(_cursorIndexOfRecordedDate);
                        String _tmpRecordedBy = _cursor.isNull(_cursorIndexOfRecordedBy) ? null : _cursor.getString(_cursorIndexOfRecordedBy);
                        AllergyVerificationStatus _tmpVerificationStatus = __emrConverters.toAllergyVerificationStatus(_cursor.isNull(_cursorIndexOfVerificationStatus) ? null : _cursor.getString(_cursorIndexOfVerificationStatus));
                        String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                        // Same nonzero test as the other branches, so a stored -1 would also read
                        // as true.
                        boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        boolean _tmpNeedsSync = _cursor.getInt(_cursorIndexOfNeedsSync) != 0;
                        long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // A new Allergy is built for each row, even when rows repeat values.
                        _result.add(new Allergy(_tmpAllergyId, _tmpPatientId, _tmpOpenemrId, _tmpFhirId, _tmpAllergen, _tmpAllergenCode, _tmpCategory, _tmpCriticality, _tmpReaction, _tmpReactionSeverity, _tmpOnsetDate, _tmpRecordedDate, _tmpRecordedBy, _tmpVerificationStatus, _tmpNotes, _tmpIsActive, _tmpNeedsSync, _tmpCreatedAt, _tmpUpdatedAt));
                    }
                } finally {
                    // the statement of this kind is released in finalize()
                    _cursor.close();
                }
                // The list belongs to the caller; the loader keeps no reference to it.
                return _result;
            }
        }
    }

    /**
     * Delegates to queryAllergies for every kind; the branching on kind happens inside that
     * method, and the list is returned as a plain Object because the Callable is used as a raw
     * type.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return queryAllergies();
            case 1:
                return queryAllergies();
            default:
                return queryAllergies();
        }
    }

    /**
     * Runs when the garbage collector reclaims the loader; only kind 2 releases its statement
     * here, since its read branch never does, and every other kind defers to Object's finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
