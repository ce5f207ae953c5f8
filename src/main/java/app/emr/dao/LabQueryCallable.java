/*
 * Runs a prepared lab query and turns every result row into a Lab, returning them as an ArrayList.
 * call() always goes through queryLabs, which opens a cursor on dao.database, looks up each column
 * index by name once, then reads row by row, turning nullable columns into null, integer flags
 * into booleans and three text columns into enums through dao.converters. The switching_field
 * variants read rows identically and differ only in when the RoomSQLiteQuery is released: variant
 * 1 and any other non-zero value release it right after the run, while variant 0 keeps it until
 * finalize. The cursor is closed in every variant, even when reading throws.
 */
package app.emr.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Lab;
import com.torsario.parsai.emr.data.LabCategory;
import com.torsario.parsai.emr.data.LabInterpretation;
import com.torsario.parsai.emr.data.LabStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() is declared to return Object; what the caller
 * actually receives is the ArrayList<Lab> built by queryLabs.
 */
public final class LabQueryCallable implements Callable {
  /**
   * The query to run; it must already carry its SQL and argument values when call() is reached,
   * because nothing in this class binds arguments.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Read by call, finalize and queryLabs; nothing changes it after the constructor, so one
   * instance keeps one release policy for its whole life.
   */
  public final int switching_field;

  /**
   * Source of both the database the query runs on and the converters used for the enum columns;
   * queryLabs reads both at the start of each run.
   */
  public final LabDaoImpl dao;

  /**
   * Only stores its arguments; no database work happens until call() is invoked.
   */
  public LabQueryCallable(LabDaoImpl dao, RoomSQLiteQuery _statement, int switching_field) {
    this.switching_field = switching_field;
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final java.lang.Object call() {
    // Every branch returns the same queryLabs result, so the variant only matters inside queryLabs
    // and finalize.
    switch (switching_field) {
      case 0:
      return queryLabs();
      case 1:
      return queryLabs();
      default:
      return queryLabs();
    }
  }

  @Override
  public final void finalize() throws java.lang.Throwable {
    // Variant 0 returns right after releasing and so skips super.finalize; every other variant
    // goes straight to super.finalize, because its statement was already handed back in queryLabs.
    switch (switching_field) {
      case 0:
      // variant 0 keeps its statement across runs, so it is released only here
      _statement.release();
      return;
    }
    super.finalize();
  }

  /**
   * Produces one Lab per row in cursor order, or an empty list when nothing matches; if an
   * expected column is absent from the result, getColumnIndexOrThrow throws before any row is
   * read, and the finally block still closes the cursor.
   */
  public final ArrayList<Lab> queryLabs() {
    switch (switching_field) {
      case 0: {
      // Database and converters are copied into locals once per run, so the row loop does not go
      // back through the dao for every row.
      final RoomDatabase __db = dao.database;
      final EMRConverters converters = dao.converters;
      // The query runs here, on whatever thread calls call(); the false argument asks DBUtil for
      // the cursor as returned rather than a copied one, and all rows are read while it stays
      // open.
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Indexes are found by column name, not position, so the SELECT may list columns in any
        // order; if id is the third column, _cursorIndexOfId is 2 and every row reads id from that
        // slot.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
        final int _cursorIndexOfEncounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_id");
        final int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
        final int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
        final int _cursorIndexOfLoincCode = CursorUtil.getColumnIndexOrThrow(_cursor, "loinc_code");
        final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "test_name");
        final int _cursorIndexOfTestCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "test_category");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfValueNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "value_numeric");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfReferenceRange = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_range");
        final int _cursorIndexOfReferenceLow = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_low");
        final int _cursorIndexOfReferenceHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_high");
        final int _cursorIndexOfInterpretation = CursorUtil.getColumnIndexOrThrow(_cursor, "interpretation");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIsCritical = CursorUtil.getColumnIndexOrThrow(_cursor, "is_critical");
        final int _cursorIndexOfCriticalNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "critical_notified");
        final int _cursorIndexOfPerformingLab = CursorUtil.getColumnIndexOrThrow(_cursor, "performing_lab");
        final int _cursorIndexOfOrderedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered_by");
        final int _cursorIndexOfOrderedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered_at");
        final int _cursorIndexOfCollectedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "collected_at");
        final int _cursorIndexOfResultedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "resulted_at");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        // getCount supplies the initial capacity, so three rows fill a list sized 3 without
        // growing it; zero rows give an empty list, never null.
        final ArrayList<Lab> _result = new ArrayList<Lab>(_cursor.getCount());
        // moveToNext starts before the first row and returns false after the last, so each row is
        // visited once and an empty result skips the loop entirely.
        while (_cursor.moveToNext()) {
          final String _tmpId;
          // Text columns are tested with isNull first, so a SQL NULL becomes a Java null by an
          // explicit check rather than by what getString happens to return.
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
          final String _tmpEncounterId;
          if (_cursor.isNull(_cursorIndexOfEncounterId)) {
            _tmpEncounterId = null;
          } else {
            _tmpEncounterId = _cursor.getString(_cursorIndexOfEncounterId);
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
          final String _tmpOrderId;
          if (_cursor.isNull(_cursorIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
          }
          final String _tmpLoincCode;
          if (_cursor.isNull(_cursorIndexOfLoincCode)) {
            _tmpLoincCode = null;
          } else {
            _tmpLoincCode = _cursor.getString(_cursorIndexOfLoincCode);
          }
          final String _tmpTestName;
          if (_cursor.isNull(_cursorIndexOfTestName)) {
            _tmpTestName = null;
          } else {
            _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
          }
          // Category text is read first and then mapped by toLabCategory; a NULL column hands null
          // to the converter, and the converter alone decides which value, if any, the Lab gets.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTestCategory)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTestCategory);
          }
          final LabCategory _tmpTestCategory = converters.toLabCategory(_tmp);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final Float _tmpValueNumeric;
          // getFloat has no null result, so this check is what lets a missing value_numeric stay
          // null; the boxed Float keeps a missing result apart from a real reading of 0.
          if (_cursor.isNull(_cursorIndexOfValueNumeric)) {
            _tmpValueNumeric = null;
          } else {
            _tmpValueNumeric = _cursor.getFloat(_cursorIndexOfValueNumeric);
          }
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final String _tmpReferenceRange;
          if (_cursor.isNull(_cursorIndexOfReferenceRange)) {
            _tmpReferenceRange = null;
          } else {
            _tmpReferenceRange = _cursor.getString(_cursorIndexOfReferenceRange);
          }
          final Float _tmpReferenceLow;
          if (_cursor.isNull(_cursorIndexOfReferenceLow)) {
            _tmpReferenceLow = null;
          } else {
            _tmpReferenceLow = _cursor.getFloat(_cursorIndexOfReferenceLow);
          }
          final Float _tmpReferenceHigh;
          if (_cursor.isNull(_cursorIndexOfReferenceHigh)) {
            _tmpReferenceHigh = null;
          } else {
            _tmpReferenceHigh = _cursor.getFloat(_cursorIndexOfReferenceHigh);
          }
          // Interpretation follows the same text-then-convert path as the category, ending in
          // toLabInterpretation.
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfInterpretation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfInterpretation);
          }
          final LabInterpretation _tmpInterpretation = converters.toLabInterpretation(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
          }
          final LabStatus _tmpStatus = converters.toLabStatus(_tmp_2);
          // Flag columns are read as integers with no isNull test; any nonzero value, 1 or
          // otherwise, gives true, and only 0 gives false.
          final boolean _tmpIsCritical;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCritical);
          _tmpIsCritical = _tmp_3 != 0;
          final boolean _tmpCriticalNotified;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCriticalNotified);
          _tmpCriticalNotified = _tmp_4 != 0;
          final String _tmpPerformingLab;
          if (_cursor.isNull(_cursorIndexOfPerformingLab)) {
            _tmpPerformingLab = null;
          } else {
            _tmpPerformingLab = _cursor.getString(_cursorIndexOfPerformingLab);
          }
          final String _tmpOrderedBy;
          if (_cursor.isNull(_cursorIndexOfOrderedBy)) {
            _tmpOrderedBy = null;
          } else {
            _tmpOrderedBy = _cursor.getString(_cursorIndexOfOrderedBy);
          }
          // Event times are boxed Longs so an absent time stays null; present ones are read as
          // 64-bit integers with no unit change.
          final Long _tmpOrderedAt;
          if (_cursor.isNull(_cursorIndexOfOrderedAt)) {
            _tmpOrderedAt = null;
          } else {
            _tmpOrderedAt = _cursor.getLong(_cursorIndexOfOrderedAt);
          }
          final Long _tmpCollectedAt;
          if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
            _tmpCollectedAt = null;
          } else {
            _tmpCollectedAt = _cursor.getLong(_cursorIndexOfCollectedAt);
          }
          final Long _tmpResultedAt;
          if (_cursor.isNull(_cursorIndexOfResultedAt)) {
            _tmpResultedAt = null;
          } else {
            _tmpResultedAt = _cursor.getLong(_cursorIndexOfResultedAt);
          }
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          final boolean _tmpNeedsSync;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfNeedsSync);
          _tmpNeedsSync = _tmp_5 != 0;
          // created_at and updated_at are read as primitive longs with no isNull test, unlike the
          // three event times above.
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          // Arguments are positional and must follow Lab's constructor order; swapping two values
          // of the same type, such as orderedAt and collectedAt, would still compile and put each
          // time into the other's field.
          final Lab _item = new Lab(_tmpId,_tmpPatientId,_tmpEncounterId,_tmpOpenemrId,_tmpFhirId,_tmpOrderId,_tmpLoincCode,_tmpTestName,_tmpTestCategory,_tmpValue,_tmpValueNumeric,_tmpUnit,_tmpReferenceRange,_tmpReferenceLow,_tmpReferenceHigh,_tmpInterpretation,_tmpStatus,_tmpIsCritical,_tmpCriticalNotified,_tmpPerformingLab,_tmpOrderedBy,_tmpOrderedAt,_tmpCollectedAt,_tmpResultedAt,_tmpNotes,_tmpNeedsSync,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        // The finally block still runs after this return, so the cursor is closed before the list
        // reaches the caller.
        return _result;
      } finally {
        // This variant stops at closing the cursor and leaves _statement intact, so the same query
        // can run again on a later call.
        _cursor.close();
      }
      }
      // Reads rows exactly as variant 0; the only difference is the extra release in the finally
      // block.
      case 1: {
      final RoomDatabase __db = dao.database;
      final EMRConverters converters = dao.converters;
      // A new cursor is opened for each run, and the column index lookups below repeat each time
      // rather than being kept between runs.
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
        final int _cursorIndexOfEncounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_id");
        final int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
        final int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
        final int _cursorIndexOfLoincCode = CursorUtil.getColumnIndexOrThrow(_cursor, "loinc_code");
        final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "test_name");
        final int _cursorIndexOfTestCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "test_category");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfValueNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "value_numeric");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfReferenceRange = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_range");
        final int _cursorIndexOfReferenceLow = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_low");
        final int _cursorIndexOfReferenceHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_high");
        final int _cursorIndexOfInterpretation = CursorUtil.getColumnIndexOrThrow(_cursor, "interpretation");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIsCritical = CursorUtil.getColumnIndexOrThrow(_cursor, "is_critical");
        final int _cursorIndexOfCriticalNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "critical_notified");
        final int _cursorIndexOfPerformingLab = CursorUtil.getColumnIndexOrThrow(_cursor, "performing_lab");
        final int _cursorIndexOfOrderedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered_by");
        final int _cursorIndexOfOrderedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered_at");
        final int _cursorIndexOfCollectedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "collected_at");
        final int _cursorIndexOfResultedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "resulted_at");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        // As in variant 0, a query with no matches returns an empty list of capacity 0.
        final ArrayList<Lab> _result = new ArrayList<Lab>(_cursor.getCount());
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
          final String _tmpEncounterId;
          if (_cursor.isNull(_cursorIndexOfEncounterId)) {
            _tmpEncounterId = null;
          } else {
            _tmpEncounterId = _cursor.getString(_cursorIndexOfEncounterId);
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
          final String _tmpOrderId;
          if (_cursor.isNull(_cursorIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
          }
          final String _tmpLoincCode;
          if (_cursor.isNull(_cursorIndexOfLoincCode)) {
            _tmpLoincCode = null;
          } else {
            _tmpLoincCode = _cursor.getString(_cursorIndexOfLoincCode);
          }
          final String _tmpTestName;
          if (_cursor.isNull(_cursorIndexOfTestName)) {
            _tmpTestName = null;
          } else {
            _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTestCategory)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTestCategory);
          }
          // Stored text goes to the converter exactly as read; this code does no trimming or case
          // change before toLabCategory.
          final LabCategory _tmpTestCategory = converters.toLabCategory(_tmp);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final Float _tmpValueNumeric;
          if (_cursor.isNull(_cursorIndexOfValueNumeric)) {
            _tmpValueNumeric = null;
          } else {
            _tmpValueNumeric = _cursor.getFloat(_cursorIndexOfValueNumeric);
          }
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final String _tmpReferenceRange;
          if (_cursor.isNull(_cursorIndexOfReferenceRange)) {
            _tmpReferenceRange = null;
          } else {
            _tmpReferenceRange = _cursor.getString(_cursorIndexOfReferenceRange);
          }
          final Float _tmpReferenceLow;
          if (_cursor.isNull(_cursorIndexOfReferenceLow)) {
            _tmpReferenceLow = null;
          } else {
            _tmpReferenceLow = _cursor.getFloat(_cursorIndexOfReferenceLow);
          }
          final Float _tmpReferenceHigh;
          if (_cursor.isNull(_cursorIndexOfReferenceHigh)) {
            _tmpReferenceHigh = null;
          } else {
            _tmpReferenceHigh = _cursor.getFloat(_cursorIndexOfReferenceHigh);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfInterpretation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfInterpretation);
          }
          final LabInterpretation _tmpInterpretation = converters.toLabInterpretation(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
          }
          // Status is the third text column mapped through the converters, the same way as
          // category and interpretation.
          final LabStatus _tmpStatus = converters.toLabStatus(_tmp_2);
          final boolean _tmpIsCritical;
          final int _tmp_3;
          // e.g. is_critical stored as 1 with critical_notified stored as 0 gives a Lab with
          // isCritical true and criticalNotified false.
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCritical);
          _tmpIsCritical = _tmp_3 != 0;
          final boolean _tmpCriticalNotified;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCriticalNotified);
          _tmpCriticalNotified = _tmp_4 != 0;
          final String _tmpPerformingLab;
          if (_cursor.isNull(_cursorIndexOfPerformingLab)) {
            _tmpPerformingLab = null;
          } else {
            _tmpPerformingLab = _cursor.getString(_cursorIndexOfPerformingLab);
          }
          final String _tmpOrderedBy;
          if (_cursor.isNull(_cursorIndexOfOrderedBy)) {
            _tmpOrderedBy = null;
          } else {
            _tmpOrderedBy = _cursor.getString(_cursorIndexOfOrderedBy);
          }
          final Long _tmpOrderedAt;
          if (_cursor.isNull(_cursorIndexOfOrderedAt)) {
            _tmpOrderedAt = null;
          } else {
            _tmpOrderedAt = _cursor.getLong(_cursorIndexOfOrderedAt);
          }
          final Long _tmpCollectedAt;
          if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
            _tmpCollectedAt = null;
          } else {
            _tmpCollectedAt = _cursor.getLong(_cursorIndexOfCollectedAt);
          }
          final Long _tmpResultedAt;
          if (_cursor.isNull(_cursorIndexOfResultedAt)) {
            _tmpResultedAt = null;
          } else {
            _tmpResultedAt = _cursor.getLong(_cursorIndexOfResultedAt);
          }
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          final boolean _tmpNeedsSync;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfNeedsSync);
          _tmpNeedsSync = _tmp_5 != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          // Same 28-argument order as in variant 0; any change to Lab's constructor must be
          // repeated in all three branches.
          final Lab _item = new Lab(_tmpId,_tmpPatientId,_tmpEncounterId,_tmpOpenemrId,_tmpFhirId,_tmpOrderId,_tmpLoincCode,_tmpTestName,_tmpTestCategory,_tmpValue,_tmpValueNumeric,_tmpUnit,_tmpReferenceRange,_tmpReferenceLow,_tmpReferenceHigh,_tmpInterpretation,_tmpStatus,_tmpIsCritical,_tmpCriticalNotified,_tmpPerformingLab,_tmpOrderedBy,_tmpOrderedAt,_tmpCollectedAt,_tmpResultedAt,_tmpNotes,_tmpNeedsSync,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        // Runs after the cursor is closed, on success and on failure alike, so the statement is
        // handed back once its rows have been read or reading has stopped.
        _statement.release();
      }
      }
      // Any value other than 0 and 1 lands here; its body matches variant 1, releasing the
      // statement after one run.
      default: {
      final RoomDatabase __db = dao.database;
      final EMRConverters converters = dao.converters;
      // Opens the cursor the same way as the other variants, with the copy flag also false.
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
        final int _cursorIndexOfEncounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_id");
        final int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
        final int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
        final int _cursorIndexOfLoincCode = CursorUtil.getColumnIndexOrThrow(_cursor, "loinc_code");
        final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "test_name");
        final int _cursorIndexOfTestCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "test_category");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfValueNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "value_numeric");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfReferenceRange = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_range");
        final int _cursorIndexOfReferenceLow = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_low");
        final int _cursorIndexOfReferenceHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_high");
        final int _cursorIndexOfInterpretation = CursorUtil.getColumnIndexOrThrow(_cursor, "interpretation");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIsCritical = CursorUtil.getColumnIndexOrThrow(_cursor, "is_critical");
        final int _cursorIndexOfCriticalNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "critical_notified");
        final int _cursorIndexOfPerformingLab = CursorUtil.getColumnIndexOrThrow(_cursor, "performing_lab");
        final int _cursorIndexOfOrderedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered_by");
        final int _cursorIndexOfOrderedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered_at");
        final int _cursorIndexOfCollectedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "collected_at");
        final int _cursorIndexOfResultedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "resulted_at");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        // Capacity again comes from getCount, so the list is sized to the exact row count before
        // the loop starts.
        final ArrayList<Lab> _result = new ArrayList<Lab>(_cursor.getCount());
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
          final String _tmpEncounterId;
          if (_cursor.isNull(_cursorIndexOfEncounterId)) {
            _tmpEncounterId = null;
          } else {
            _tmpEncounterId = _cursor.getString(_cursorIndexOfEncounterId);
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
          final String _tmpOrderId;
          if (_cursor.isNull(_cursorIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
          }
          final String _tmpLoincCode;
          if (_cursor.isNull(_cursorIndexOfLoincCode)) {
            _tmpLoincCode = null;
          } else {
            _tmpLoincCode = _cursor.getString(_cursorIndexOfLoincCode);
          }
          final String _tmpTestName;
          if (_cursor.isNull(_cursorIndexOfTestName)) {
            _tmpTestName = null;
          } else {
            _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTestCategory)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTestCategory);
          }
          final LabCategory _tmpTestCategory = converters.toLabCategory(_tmp);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final Float _tmpValueNumeric;
          if (_cursor.isNull(_cursorIndexOfValueNumeric)) {
            _tmpValueNumeric = null;
          } else {
            _tmpValueNumeric = _cursor.getFloat(_cursorIndexOfValueNumeric);
          }
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final String _tmpReferenceRange;
          if (_cursor.isNull(_cursorIndexOfReferenceRange)) {
            _tmpReferenceRange = null;
          } else {
            _tmpReferenceRange = _cursor.getString(_cursorIndexOfReferenceRange);
          }
          // Reference bounds use the same Float null handling, so a row with only a lower limit
          // stored yields referenceHigh as null while referenceLow keeps its value.
          final Float _tmpReferenceLow;
          if (_cursor.isNull(_cursorIndexOfReferenceLow)) {
            _tmpReferenceLow = null;
          } else {
            _tmpReferenceLow = _cursor.getFloat(_cursorIndexOfReferenceLow);
          }
          final Float _tmpReferenceHigh;
          if (_cursor.isNull(_cursorIndexOfReferenceHigh)) {
            _tmpReferenceHigh = null;
          } else {
            _tmpReferenceHigh = _cursor.getFloat(_cursorIndexOfReferenceHigh);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfInterpretation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfInterpretation);
          }
          final LabInterpretation _tmpInterpretation = converters.toLabInterpretation(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
          }
          final LabStatus _tmpStatus = converters.toLabStatus(_tmp_2);
          final boolean _tmpIsCritical;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCritical);
          // The flag conversion is the same as in the other branches: 0 reads as false, anything
          // else as true.
          _tmpIsCritical = _tmp_3 != 0;
          final boolean _tmpCriticalNotified;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCriticalNotified);
          _tmpCriticalNotified = _tmp_4 != 0;
          final String _tmpPerformingLab;
          if (_cursor.isNull(_cursorIndexOfPerformingLab)) {
            _tmpPerformingLab = null;
          } else {
            _tmpPerformingLab = _cursor.getString(_cursorIndexOfPerformingLab);
          }
          final String _tmpOrderedBy;
          if (_cursor.isNull(_cursorIndexOfOrderedBy)) {
            _tmpOrderedBy = null;
          } else {
            _tmpOrderedBy = _cursor.getString(_cursorIndexOfOrderedBy);
          }
          final Long _tmpOrderedAt;
          if (_cursor.isNull(_cursorIndexOfOrderedAt)) {
            _tmpOrderedAt = null;
          } else {
            _tmpOrderedAt = _cursor.getLong(_cursorIndexOfOrderedAt);
          }
          final Long _tmpCollectedAt;
          if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
            _tmpCollectedAt = null;
          } else {
            _tmpCollectedAt = _cursor.getLong(_cursorIndexOfCollectedAt);
          }
          final Long _tmpResultedAt;
          if (_cursor.isNull(_cursorIndexOfResultedAt)) {
            _tmpResultedAt = null;
          } else {
            _tmpResultedAt = _cursor.getLong(_cursorIndexOfResultedAt);
          }
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          final boolean _tmpNeedsSync;
          // needs_sync uses the same integer-to-boolean rule, so a row written with needsSync true
          // reads back as true.
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfNeedsSync);
          _tmpNeedsSync = _tmp_5 != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final Lab _item = new Lab(_tmpId,_tmpPatientId,_tmpEncounterId,_tmpOpenemrId,_tmpFhirId,_tmpOrderId,_tmpLoincCode,_tmpTestName,_tmpTestCategory,_tmpValue,_tmpValueNumeric,_tmpUnit,_tmpReferenceRange,_tmpReferenceLow,_tmpReferenceHigh,_tmpInterpretation,_tmpStatus,_tmpIsCritical,_tmpCriticalNotified,_tmpPerformingLab,_tmpOrderedBy,_tmpOrderedAt,_tmpCollectedAt,_tmpResultedAt,_tmpNotes,_tmpNeedsSync,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        // Same order as variant 1: the cursor closes first, then the statement is released.
        _statement.release();
      }
      }
    }
  }
}
