/*
 * Turns the rows of a prepared Room query into a list of Medication objects, reading 39 named
 * columns per row and converting five text columns to enums through the dao's converters. call()
 * always goes to loadMedications, which hands variant 0 to readMedications and runs the same
 * column-by-column mapping inline for every other variant. The instance shares the dao's database
 * and converters and owns the statement held in its final fields. Each path closes its cursor in a
 * finally block, but only the default path releases the statement there, so an instance with that
 * variant must not be called a second time.
 */
package app.emr.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.EprescribeStatus;
import com.torsario.parsai.emr.data.InteractionSeverity;
import com.torsario.parsai.emr.data.Medication;
import com.torsario.parsai.emr.data.MedicationForm;
import com.torsario.parsai.emr.data.MedicationRoute;
import com.torsario.parsai.emr.data.MedicationStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads a list of medications for a prepared query. Variants 0 and 1 back observable queries and
 * release the statement on finalization; any other variant releases it after a single run.
 */
public final class MedicationListQuery implements Callable {
  /**
   * Picks the branch in every switch of this class; only 0 and 1 are singled out, so any other
   * value, such as 2 or -1, takes the default branch in loadMedications, call and finalize alike.
   */
  public final int variant;

  /**
   * Read at the start of every run for its database and converters rather than copied into fields
   * here, so each run uses whatever those dao fields hold at the moment the query starts.
   */
  public final MedicationDaoImpl dao;

  /**
   * Prepared query whose bound arguments decide which rows come back. This object takes charge of
   * releasing it, so callers should not release it themselves while the instance may still run,
   * and once released it must not be run again.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Stores the arguments without checks; a null dao or statement fails only later, with a
   * NullPointerException when a run dereferences it, or in finalize for variants 0 and 1. Note
   * that variant is the last parameter here but the first field.
   */
  public MedicationListQuery(MedicationDaoImpl dao, RoomSQLiteQuery statement, int variant) {
    this.variant = variant;
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Runs the statement once and maps every row, in cursor order, into a Medication. It closes its
   * cursor but never releases the statement, which is what lets variant 0 call it again on each
   * later run; the other variants repeat these steps inline in loadMedications.
   */
  private ArrayList<Medication> readMedications() {
    final MedicationDaoImpl dao = this.dao;
    final RoomDatabase __db = dao.database;
    // The converters are fetched once per run, so every row of this run uses the same instance for
    // its form, route, status, interaction severity and eprescribe status columns.
    final EMRConverters __emRConverters = dao.converters;
    // Executes the statement against the dao's database. This sits outside the try, so if the
    // query itself throws there is no cursor yet and the finally block is never entered.
    final Cursor _cursor = DBUtil.query(__db, this.statement, false);
    try {
      // Every column index is resolved by name once, before the loop, so the order of columns in
      // the SELECT does not matter but all 39 names must be present; getColumnIndexOrThrow throws
      // for a missing one before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
      final int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
      final int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
      final int _cursorIndexOfRxnormCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rxnorm_code");
      final int _cursorIndexOfNdcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ndc_code");
      final int _cursorIndexOfDrugName = CursorUtil.getColumnIndexOrThrow(_cursor, "drug_name");
      final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_name");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
      final int _cursorIndexOfDoseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_unit");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRefills = CursorUtil.getColumnIndexOrThrow(_cursor, "refills");
      final int _cursorIndexOfRefillsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "refills_remaining");
      final int _cursorIndexOfDaysSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "days_supply");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfLastFillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_fill_date");
      final int _cursorIndexOfPrescribedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "prescribed_by");
      final int _cursorIndexOfPharmacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacy_id");
      final int _cursorIndexOfPharmacyName = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacy_name");
      final int _cursorIndexOfIsPrn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prn");
      final int _cursorIndexOfIsControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_controlled");
      final int _cursorIndexOfDeaSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "dea_schedule");
      final int _cursorIndexOfInteractionSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_severity");
      final int _cursorIndexOfInteractionDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_details");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfEncounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_id");
      final int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
      final int _cursorIndexOfNeedsEprescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_eprescribe");
      final int _cursorIndexOfEprescribeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eprescribe_status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // Sized from the row count so the list need not grow: 12 rows give capacity 12, and an empty
      // result gives an empty list, never null, because the loop body then never runs.
      final ArrayList<Medication> _result = new ArrayList<Medication>(_cursor.getCount());
      // moveToNext starts from before the first row and returns false after the last, so each row
      // is visited exactly once and in the order the query produced.
      while (_cursor.moveToNext()) {
        final Medication _item;
        final String _tmpId;
        // Text columns are checked for SQL NULL first and kept as Java null, so a missing id
        // reaches the Medication constructor as null instead of being read through getString.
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
        // The drug codes and names are copied as plain text; nothing here checks their format or
        // that any of them is non-empty.
        final String _tmpRxnormCode;
        if (_cursor.isNull(_cursorIndexOfRxnormCode)) {
          _tmpRxnormCode = null;
        } else {
          _tmpRxnormCode = _cursor.getString(_cursorIndexOfRxnormCode);
        }
        final String _tmpNdcCode;
        if (_cursor.isNull(_cursorIndexOfNdcCode)) {
          _tmpNdcCode = null;
        } else {
          _tmpNdcCode = _cursor.getString(_cursorIndexOfNdcCode);
        }
        final String _tmpDrugName;
        if (_cursor.isNull(_cursorIndexOfDrugName)) {
          _tmpDrugName = null;
        } else {
          _tmpDrugName = _cursor.getString(_cursorIndexOfDrugName);
        }
        final String _tmpGenericName;
        if (_cursor.isNull(_cursorIndexOfGenericName)) {
          _tmpGenericName = null;
        } else {
          _tmpGenericName = _cursor.getString(_cursorIndexOfGenericName);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpStrength;
        if (_cursor.isNull(_cursorIndexOfStrength)) {
          _tmpStrength = null;
        } else {
          _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
        }
        final MedicationForm _tmpForm;
        // The raw text is handed to toMedicationForm even when it is null, so the converter alone
        // decides what a missing or unrecognised form becomes; route, status, interaction severity
        // and eprescribe status follow the same pattern below.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfForm);
        }
        _tmpForm = __emRConverters.toMedicationForm(_tmp);
        final MedicationRoute _tmpRoute;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRoute);
        }
        _tmpRoute = __emRConverters.toMedicationRoute(_tmp_1);
        final String _tmpDose;
        if (_cursor.isNull(_cursorIndexOfDose)) {
          _tmpDose = null;
        } else {
          _tmpDose = _cursor.getString(_cursorIndexOfDose);
        }
        final String _tmpDoseUnit;
        if (_cursor.isNull(_cursorIndexOfDoseUnit)) {
          _tmpDoseUnit = null;
        } else {
          _tmpDoseUnit = _cursor.getString(_cursorIndexOfDoseUnit);
        }
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpInstructions;
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmpInstructions = null;
        } else {
          _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        }
        // Quantity is a boxed Integer: a NULL cell yields null while a stored 0 yields 0, so
        // callers can tell an unrecorded quantity from zero.
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        // Refills and refills remaining are read as plain ints with no NULL check, so unlike
        // quantity they have no null state in Medication; a row with quantity NULL and refills 3
        // maps to quantity null and refills 3.
        final int _tmpRefills;
        _tmpRefills = _cursor.getInt(_cursorIndexOfRefills);
        final int _tmpRefillsRemaining;
        _tmpRefillsRemaining = _cursor.getInt(_cursorIndexOfRefillsRemaining);
        // Days supply uses the same nullable pattern as quantity, so a stored 30 becomes Integer
        // 30 and NULL becomes null.
        final Integer _tmpDaysSupply;
        if (_cursor.isNull(_cursorIndexOfDaysSupply)) {
          _tmpDaysSupply = null;
        } else {
          _tmpDaysSupply = _cursor.getInt(_cursorIndexOfDaysSupply);
        }
        final MedicationStatus _tmpStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __emRConverters.toMedicationStatus(_tmp_2);
        // Start, end and last fill dates are boxed Long values, so NULL stays null; the stored
        // numbers are passed through unchanged, with no unit conversion in this method.
        final Long _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpLastFillDate;
        if (_cursor.isNull(_cursorIndexOfLastFillDate)) {
          _tmpLastFillDate = null;
        } else {
          _tmpLastFillDate = _cursor.getLong(_cursorIndexOfLastFillDate);
        }
        final String _tmpPrescribedBy;
        if (_cursor.isNull(_cursorIndexOfPrescribedBy)) {
          _tmpPrescribedBy = null;
        } else {
          _tmpPrescribedBy = _cursor.getString(_cursorIndexOfPrescribedBy);
        }
        final String _tmpPharmacyId;
        if (_cursor.isNull(_cursorIndexOfPharmacyId)) {
          _tmpPharmacyId = null;
        } else {
          _tmpPharmacyId = _cursor.getString(_cursorIndexOfPharmacyId);
        }
        final String _tmpPharmacyName;
        if (_cursor.isNull(_cursorIndexOfPharmacyName)) {
          _tmpPharmacyName = null;
        } else {
          _tmpPharmacyName = _cursor.getString(_cursorIndexOfPharmacyName);
        }
        // Flags are stored as integers and any nonzero value counts as true: 0 gives false, while
        // 1 or 2 give true. Like the other primitive reads, this one has no NULL check.
        final boolean _tmpIsPrn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrn);
        _tmpIsPrn = _tmp_3 != 0;
        final boolean _tmpIsControlled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsControlled);
        _tmpIsControlled = _tmp_4 != 0;
        // The schedule is kept as free text rather than converted, and is read independently of
        // is_controlled, so the two are not checked against each other here.
        final String _tmpDeaSchedule;
        if (_cursor.isNull(_cursorIndexOfDeaSchedule)) {
          _tmpDeaSchedule = null;
        } else {
          _tmpDeaSchedule = _cursor.getString(_cursorIndexOfDeaSchedule);
        }
        final InteractionSeverity _tmpInteractionSeverity;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInteractionSeverity)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfInteractionSeverity);
        }
        // A NULL severity is still passed through the converter, so whatever it returns for null
        // is what the Medication carries.
        _tmpInteractionSeverity = __emRConverters.toInteractionSeverity(_tmp_5);
        final String _tmpInteractionDetails;
        if (_cursor.isNull(_cursorIndexOfInteractionDetails)) {
          _tmpInteractionDetails = null;
        } else {
          _tmpInteractionDetails = _cursor.getString(_cursorIndexOfInteractionDetails);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpEncounterId;
        if (_cursor.isNull(_cursorIndexOfEncounterId)) {
          _tmpEncounterId = null;
        } else {
          _tmpEncounterId = _cursor.getString(_cursorIndexOfEncounterId);
        }
        final boolean _tmpNeedsSync;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedsSync);
        // needs_sync and needs_eprescribe use the same nonzero test, so a row holding 1 in
        // needs_sync yields needsSync true.
        _tmpNeedsSync = _tmp_6 != 0;
        final boolean _tmpNeedsEprescribe;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNeedsEprescribe);
        _tmpNeedsEprescribe = _tmp_7 != 0;
        final EprescribeStatus _tmpEprescribeStatus;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfEprescribeStatus)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfEprescribeStatus);
        }
        _tmpEprescribeStatus = __emRConverters.toEprescribeStatus(_tmp_8);
        // Creation and update times are primitive longs, so unlike the three date columns above
        // they can never come back as null.
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The 39 values are passed by position in the order the Medication constructor takes them;
        // many neighbours share a type, such as the String ids and names, so swapping two would
        // still compile and would silently put values in the wrong fields. Any column change must
        // be matched here and in both inline copies.
        _item = new Medication(_tmpId,_tmpPatientId,_tmpOpenemrId,_tmpFhirId,_tmpRxnormCode,_tmpNdcCode,_tmpDrugName,_tmpGenericName,_tmpBrandName,_tmpStrength,_tmpForm,_tmpRoute,_tmpDose,_tmpDoseUnit,_tmpFrequency,_tmpInstructions,_tmpQuantity,_tmpRefills,_tmpRefillsRemaining,_tmpDaysSupply,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpLastFillDate,_tmpPrescribedBy,_tmpPharmacyId,_tmpPharmacyName,_tmpIsPrn,_tmpIsControlled,_tmpDeaSchedule,_tmpInteractionSeverity,_tmpInteractionDetails,_tmpNotes,_tmpEncounterId,_tmpNeedsSync,_tmpNeedsEprescribe,_tmpEprescribeStatus,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      // Returning inside the try still runs the finally block, so the cursor is closed before the
      // caller receives the list.
      return _result;
    } finally {
      // Runs on every exit, including when a converter or the Medication constructor throws
      // mid-loop; in that case the partly built list is dropped and the exception propagates.
      _cursor.close();
    }
  }

  /**
   * Runs the query for this instance's variant and returns the mapped list. All three branches
   * build the same Medication values from the same rows and differ only in whether the statement
   * is released before returning.
   */
  public final ArrayList<Medication> loadMedications() {
    final int variant = this.variant;
    final RoomSQLiteQuery _statement = this.statement;
    final MedicationDaoImpl dao = this.dao;
    // The branch chosen here only decides who runs the mapping and whether the statement is
    // released; the rows returned depend solely on the statement's SQL and bound arguments.
    switch (variant) {
      case 0:
        // Variant 0 reuses readMedications, which leaves the statement unreleased so the same
        // instance can be called again.
        return readMedications();
      // Variant 1 repeats the readMedications mapping inline, column for column, and likewise
      // leaves the statement unreleased; a change to one copy of the mapping has to be made in all
      // three to keep the variants returning the same objects.
      case 1: {
        final RoomDatabase __db = dao.database;
        final EMRConverters __emRConverters = dao.converters;
        // As in readMedications, the query runs before the try, so a failing query leaves no
        // cursor to close.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Name lookups happen once per call, not once per row; renaming any of these columns in
          // the schema makes this call throw before the loop starts.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
          final int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
          final int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
          final int _cursorIndexOfRxnormCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rxnorm_code");
          final int _cursorIndexOfNdcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ndc_code");
          final int _cursorIndexOfDrugName = CursorUtil.getColumnIndexOrThrow(_cursor, "drug_name");
          final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_name");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
          final int _cursorIndexOfDoseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_unit");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfRefills = CursorUtil.getColumnIndexOrThrow(_cursor, "refills");
          final int _cursorIndexOfRefillsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "refills_remaining");
          final int _cursorIndexOfDaysSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "days_supply");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfLastFillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_fill_date");
          final int _cursorIndexOfPrescribedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "prescribed_by");
          final int _cursorIndexOfPharmacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacy_id");
          final int _cursorIndexOfPharmacyName = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacy_name");
          final int _cursorIndexOfIsPrn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prn");
          final int _cursorIndexOfIsControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_controlled");
          final int _cursorIndexOfDeaSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "dea_schedule");
          final int _cursorIndexOfInteractionSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_severity");
          final int _cursorIndexOfInteractionDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_details");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfEncounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_id");
          final int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
          final int _cursorIndexOfNeedsEprescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_eprescribe");
          final int _cursorIndexOfEprescribeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eprescribe_status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Presized from the cursor's count: a 3-row result gives a list of capacity 3, and no
          // rows give an empty list.
          final ArrayList<Medication> _result = new ArrayList<Medication>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Medication _item;
            final String _tmpId;
            // A NULL id is carried through as null; nothing in this loop skips rows or requires
            // any column to be non-null before building the Medication.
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
            final String _tmpRxnormCode;
            if (_cursor.isNull(_cursorIndexOfRxnormCode)) {
              _tmpRxnormCode = null;
            } else {
              _tmpRxnormCode = _cursor.getString(_cursorIndexOfRxnormCode);
            }
            final String _tmpNdcCode;
            if (_cursor.isNull(_cursorIndexOfNdcCode)) {
              _tmpNdcCode = null;
            } else {
              _tmpNdcCode = _cursor.getString(_cursorIndexOfNdcCode);
            }
            final String _tmpDrugName;
            if (_cursor.isNull(_cursorIndexOfDrugName)) {
              _tmpDrugName = null;
            } else {
              _tmpDrugName = _cursor.getString(_cursorIndexOfDrugName);
            }
            final String _tmpGenericName;
            if (_cursor.isNull(_cursorIndexOfGenericName)) {
              _tmpGenericName = null;
            } else {
              _tmpGenericName = _cursor.getString(_cursorIndexOfGenericName);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpStrength;
            if (_cursor.isNull(_cursorIndexOfStrength)) {
              _tmpStrength = null;
            } else {
              _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
            }
            final MedicationForm _tmpForm;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfForm);
            }
            // The converter receives the text or null and its result becomes the form; it runs
            // once per row, not once per distinct value.
            _tmpForm = __emRConverters.toMedicationForm(_tmp);
            final MedicationRoute _tmpRoute;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRoute);
            }
            _tmpRoute = __emRConverters.toMedicationRoute(_tmp_1);
            final String _tmpDose;
            if (_cursor.isNull(_cursorIndexOfDose)) {
              _tmpDose = null;
            } else {
              _tmpDose = _cursor.getString(_cursorIndexOfDose);
            }
            final String _tmpDoseUnit;
            if (_cursor.isNull(_cursorIndexOfDoseUnit)) {
              _tmpDoseUnit = null;
            } else {
              _tmpDoseUnit = _cursor.getString(_cursorIndexOfDoseUnit);
            }
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            final String _tmpInstructions;
            if (_cursor.isNull(_cursorIndexOfInstructions)) {
              _tmpInstructions = null;
            } else {
              _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
            }
            // NULL quantity stays null while 0 stays 0, as in readMedications.
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            // Read without a NULL check, so the Medication always gets a plain int for both refill
            // counts.
            final int _tmpRefills;
            _tmpRefills = _cursor.getInt(_cursorIndexOfRefills);
            final int _tmpRefillsRemaining;
            _tmpRefillsRemaining = _cursor.getInt(_cursorIndexOfRefillsRemaining);
            final Integer _tmpDaysSupply;
            if (_cursor.isNull(_cursorIndexOfDaysSupply)) {
              _tmpDaysSupply = null;
            } else {
              _tmpDaysSupply = _cursor.getInt(_cursorIndexOfDaysSupply);
            }
            final MedicationStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __emRConverters.toMedicationStatus(_tmp_2);
            final Long _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            }
            final Long _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            }
            final Long _tmpLastFillDate;
            if (_cursor.isNull(_cursorIndexOfLastFillDate)) {
              _tmpLastFillDate = null;
            } else {
              _tmpLastFillDate = _cursor.getLong(_cursorIndexOfLastFillDate);
            }
            final String _tmpPrescribedBy;
            if (_cursor.isNull(_cursorIndexOfPrescribedBy)) {
              _tmpPrescribedBy = null;
            } else {
              _tmpPrescribedBy = _cursor.getString(_cursorIndexOfPrescribedBy);
            }
            final String _tmpPharmacyId;
            if (_cursor.isNull(_cursorIndexOfPharmacyId)) {
              _tmpPharmacyId = null;
            } else {
              _tmpPharmacyId = _cursor.getString(_cursorIndexOfPharmacyId);
            }
            final String _tmpPharmacyName;
            if (_cursor.isNull(_cursorIndexOfPharmacyName)) {
              _tmpPharmacyName = null;
            } else {
              _tmpPharmacyName = _cursor.getString(_cursorIndexOfPharmacyName);
            }
            final boolean _tmpIsPrn;
            final int _tmp_3;
            // is_prn holding 1 makes isPrn true; any nonzero integer would do the same.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrn);
            _tmpIsPrn = _tmp_3 != 0;
            final boolean _tmpIsControlled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsControlled);
            _tmpIsControlled = _tmp_4 != 0;
            final String _tmpDeaSchedule;
            if (_cursor.isNull(_cursorIndexOfDeaSchedule)) {
              _tmpDeaSchedule = null;
            } else {
              _tmpDeaSchedule = _cursor.getString(_cursorIndexOfDeaSchedule);
            }
            final InteractionSeverity _tmpInteractionSeverity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfInteractionSeverity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfInteractionSeverity);
            }
            // Severity text, or null, is turned into the enum by the shared converter, so this
            // path and readMedications agree for the same stored value.
            _tmpInteractionSeverity = __emRConverters.toInteractionSeverity(_tmp_5);
            final String _tmpInteractionDetails;
            if (_cursor.isNull(_cursorIndexOfInteractionDetails)) {
              _tmpInteractionDetails = null;
            } else {
              _tmpInteractionDetails = _cursor.getString(_cursorIndexOfInteractionDetails);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpEncounterId;
            if (_cursor.isNull(_cursorIndexOfEncounterId)) {
              _tmpEncounterId = null;
            } else {
              _tmpEncounterId = _cursor.getString(_cursorIndexOfEncounterId);
            }
            final boolean _tmpNeedsSync;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfNeedsSync);
            _tmpNeedsSync = _tmp_6 != 0;
            final boolean _tmpNeedsEprescribe;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfNeedsEprescribe);
            _tmpNeedsEprescribe = _tmp_7 != 0;
            final EprescribeStatus _tmpEprescribeStatus;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEprescribeStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEprescribeStatus);
            }
            // The eprescribe status converter runs on every row, even when needs_eprescribe is 0,
            // so both values are reported as stored without one overriding the other.
            _tmpEprescribeStatus = __emRConverters.toEprescribeStatus(_tmp_8);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // A new Medication is built for each row, so two rows with identical contents still
            // give two separate objects in the list.
            _item = new Medication(_tmpId,_tmpPatientId,_tmpOpenemrId,_tmpFhirId,_tmpRxnormCode,_tmpNdcCode,_tmpDrugName,_tmpGenericName,_tmpBrandName,_tmpStrength,_tmpForm,_tmpRoute,_tmpDose,_tmpDoseUnit,_tmpFrequency,_tmpInstructions,_tmpQuantity,_tmpRefills,_tmpRefillsRemaining,_tmpDaysSupply,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpLastFillDate,_tmpPrescribedBy,_tmpPharmacyId,_tmpPharmacyName,_tmpIsPrn,_tmpIsControlled,_tmpDeaSchedule,_tmpInteractionSeverity,_tmpInteractionDetails,_tmpNotes,_tmpEncounterId,_tmpNeedsSync,_tmpNeedsEprescribe,_tmpEprescribeStatus,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          // The finally block closes the cursor after this return value is computed, and the
          // statement stays available for later runs.
          return _result;
        } finally {
          // Closing here only, without a release, is the one difference from the default branch
          // below.
          _cursor.close();
        }
      }
      // Covers every variant other than 0 and 1; its mapping matches variant 1, and it differs
      // only in its finally block, which also releases the statement.
      default: {
        final RoomDatabase __db = dao.database;
        final EMRConverters __emRConverters = dao.converters;
        // The statement is run here for the only time in this instance's useful life, since it is
        // released when this branch ends.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // As in the other copies, a missing column throws here, and the finally block then still
          // closes the cursor and releases the statement.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
          final int _cursorIndexOfOpenemrId = CursorUtil.getColumnIndexOrThrow(_cursor, "openemr_id");
          final int _cursorIndexOfFhirId = CursorUtil.getColumnIndexOrThrow(_cursor, "fhir_id");
          final int _cursorIndexOfRxnormCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rxnorm_code");
          final int _cursorIndexOfNdcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ndc_code");
          final int _cursorIndexOfDrugName = CursorUtil.getColumnIndexOrThrow(_cursor, "drug_name");
          final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_name");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
          final int _cursorIndexOfDoseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_unit");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfRefills = CursorUtil.getColumnIndexOrThrow(_cursor, "refills");
          final int _cursorIndexOfRefillsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "refills_remaining");
          final int _cursorIndexOfDaysSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "days_supply");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfLastFillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_fill_date");
          final int _cursorIndexOfPrescribedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "prescribed_by");
          final int _cursorIndexOfPharmacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacy_id");
          final int _cursorIndexOfPharmacyName = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacy_name");
          final int _cursorIndexOfIsPrn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prn");
          final int _cursorIndexOfIsControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_controlled");
          final int _cursorIndexOfDeaSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "dea_schedule");
          final int _cursorIndexOfInteractionSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_severity");
          final int _cursorIndexOfInteractionDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_details");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfEncounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "encounter_id");
          final int _cursorIndexOfNeedsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
          final int _cursorIndexOfNeedsEprescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_eprescribe");
          final int _cursorIndexOfEprescribeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eprescribe_status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // With 5 rows the list starts at capacity 5; an empty result returns an empty list and
          // still releases the statement.
          final ArrayList<Medication> _result = new ArrayList<Medication>(_cursor.getCount());
          // Rows are read in cursor order, so the list keeps whatever ordering the SQL imposes.
          while (_cursor.moveToNext()) {
            final Medication _item;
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
            final String _tmpRxnormCode;
            if (_cursor.isNull(_cursorIndexOfRxnormCode)) {
              _tmpRxnormCode = null;
            } else {
              _tmpRxnormCode = _cursor.getString(_cursorIndexOfRxnormCode);
            }
            final String _tmpNdcCode;
            if (_cursor.isNull(_cursorIndexOfNdcCode)) {
              _tmpNdcCode = null;
            } else {
              _tmpNdcCode = _cursor.getString(_cursorIndexOfNdcCode);
            }
            final String _tmpDrugName;
            if (_cursor.isNull(_cursorIndexOfDrugName)) {
              _tmpDrugName = null;
            } else {
              _tmpDrugName = _cursor.getString(_cursorIndexOfDrugName);
            }
            final String _tmpGenericName;
            if (_cursor.isNull(_cursorIndexOfGenericName)) {
              _tmpGenericName = null;
            } else {
              _tmpGenericName = _cursor.getString(_cursorIndexOfGenericName);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpStrength;
            if (_cursor.isNull(_cursorIndexOfStrength)) {
              _tmpStrength = null;
            } else {
              _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
            }
            final MedicationForm _tmpForm;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfForm);
            }
            // Form text goes through the same converter as in the other two copies, so all
            // variants map a given stored form to the same value.
            _tmpForm = __emRConverters.toMedicationForm(_tmp);
            final MedicationRoute _tmpRoute;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRoute);
            }
            _tmpRoute = __emRConverters.toMedicationRoute(_tmp_1);
            final String _tmpDose;
            if (_cursor.isNull(_cursorIndexOfDose)) {
              _tmpDose = null;
            } else {
              _tmpDose = _cursor.getString(_cursorIndexOfDose);
            }
            final String _tmpDoseUnit;
            if (_cursor.isNull(_cursorIndexOfDoseUnit)) {
              _tmpDoseUnit = null;
            } else {
              _tmpDoseUnit = _cursor.getString(_cursorIndexOfDoseUnit);
            }
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            final String _tmpInstructions;
            if (_cursor.isNull(_cursorIndexOfInstructions)) {
              _tmpInstructions = null;
            } else {
              _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
            }
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            // Primitive reads again: refills and refills remaining cannot be null in the result.
            final int _tmpRefills;
            _tmpRefills = _cursor.getInt(_cursorIndexOfRefills);
            final int _tmpRefillsRemaining;
            _tmpRefillsRemaining = _cursor.getInt(_cursorIndexOfRefillsRemaining);
            final Integer _tmpDaysSupply;
            if (_cursor.isNull(_cursorIndexOfDaysSupply)) {
              _tmpDaysSupply = null;
            } else {
              _tmpDaysSupply = _cursor.getInt(_cursorIndexOfDaysSupply);
            }
            final MedicationStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __emRConverters.toMedicationStatus(_tmp_2);
            final Long _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            }
            final Long _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            }
            final Long _tmpLastFillDate;
            if (_cursor.isNull(_cursorIndexOfLastFillDate)) {
              _tmpLastFillDate = null;
            } else {
              _tmpLastFillDate = _cursor.getLong(_cursorIndexOfLastFillDate);
            }
            final String _tmpPrescribedBy;
            if (_cursor.isNull(_cursorIndexOfPrescribedBy)) {
              _tmpPrescribedBy = null;
            } else {
              _tmpPrescribedBy = _cursor.getString(_cursorIndexOfPrescribedBy);
            }
            final String _tmpPharmacyId;
            if (_cursor.isNull(_cursorIndexOfPharmacyId)) {
              _tmpPharmacyId = null;
            } else {
              _tmpPharmacyId = _cursor.getString(_cursorIndexOfPharmacyId);
            }
            final String _tmpPharmacyName;
            if (_cursor.isNull(_cursorIndexOfPharmacyName)) {
              _tmpPharmacyName = null;
            } else {
              _tmpPharmacyName = _cursor.getString(_cursorIndexOfPharmacyName);
            }
            final boolean _tmpIsPrn;
            final int _tmp_3;
            // Nonzero means true: is_prn 0 gives false, 1 gives true.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrn);
            _tmpIsPrn = _tmp_3 != 0;
            final boolean _tmpIsControlled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsControlled);
            _tmpIsControlled = _tmp_4 != 0;
            final String _tmpDeaSchedule;
            if (_cursor.isNull(_cursorIndexOfDeaSchedule)) {
              _tmpDeaSchedule = null;
            } else {
              _tmpDeaSchedule = _cursor.getString(_cursorIndexOfDeaSchedule);
            }
            final InteractionSeverity _tmpInteractionSeverity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfInteractionSeverity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfInteractionSeverity);
            }
            _tmpInteractionSeverity = __emRConverters.toInteractionSeverity(_tmp_5);
            final String _tmpInteractionDetails;
            if (_cursor.isNull(_cursorIndexOfInteractionDetails)) {
              _tmpInteractionDetails = null;
            } else {
              _tmpInteractionDetails = _cursor.getString(_cursorIndexOfInteractionDetails);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpEncounterId;
            if (_cursor.isNull(_cursorIndexOfEncounterId)) {
              _tmpEncounterId = null;
            } else {
              _tmpEncounterId = _cursor.getString(_cursorIndexOfEncounterId);
            }
            final boolean _tmpNeedsSync;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfNeedsSync);
            _tmpNeedsSync = _tmp_6 != 0;
            final boolean _tmpNeedsEprescribe;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfNeedsEprescribe);
            _tmpNeedsEprescribe = _tmp_7 != 0;
            final EprescribeStatus _tmpEprescribeStatus;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEprescribeStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEprescribeStatus);
            }
            // Eprescribe status is converted from text, or from null when the column is empty.
            _tmpEprescribeStatus = __emRConverters.toEprescribeStatus(_tmp_8);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Positional construction, as in the other copies; keep the argument order in step
            // with the Medication constructor.
            _item = new Medication(_tmpId,_tmpPatientId,_tmpOpenemrId,_tmpFhirId,_tmpRxnormCode,_tmpNdcCode,_tmpDrugName,_tmpGenericName,_tmpBrandName,_tmpStrength,_tmpForm,_tmpRoute,_tmpDose,_tmpDoseUnit,_tmpFrequency,_tmpInstructions,_tmpQuantity,_tmpRefills,_tmpRefillsRemaining,_tmpDaysSupply,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpLastFillDate,_tmpPrescribedBy,_tmpPharmacyId,_tmpPharmacyName,_tmpIsPrn,_tmpIsControlled,_tmpDeaSchedule,_tmpInteractionSeverity,_tmpInteractionDetails,_tmpNotes,_tmpEncounterId,_tmpNeedsSync,_tmpNeedsEprescribe,_tmpEprescribeStatus,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          // The list is fully built before the finally block runs, so releasing the statement
          // afterwards does not touch the returned objects.
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both happen even when
          // mapping throws, so a failed default run still gives up the statement and that instance
          // cannot be retried.
          _cursor.close();
          // One-shot queries release the statement right after use.
          _statement.release();
        }
      }
    }
  }

  /**
   * Every branch calls loadMedications, so the variant has no effect here and matters only inside
   * loadMedications and finalize. The raw Callable type makes the result an Object, which in each
   * case is the ArrayList of Medication.
   */
  @Override
  public final Object call() {
    switch (variant) {
      case 0:
        return loadMedications();
      case 1:
        return loadMedications();
      default:
        return loadMedications();
    }
  }

  /**
   * Runs only when the garbage collector reclaims the instance, at a time the program does not
   * control, so for variants 0 and 1 the statement stays held for as long as the instance remains
   * reachable.
   */
  @Override
  public final void finalize() throws Throwable {
    final int variant = this.variant;
    final RoomSQLiteQuery _statement = this.statement;
    switch (variant) {
      case 0:
        // Variants 0 and 1 release the statement here because loadMedications never releases it
        // for them.
        _statement.release();
        return;
      case 1:
        _statement.release();
        return;
      // The default branch leaves the statement alone, since loadMedications releases it at the
      // end of its run, and only calls the inherited finalize.
      default:
        super.finalize();
        return;
    }
  }
}
