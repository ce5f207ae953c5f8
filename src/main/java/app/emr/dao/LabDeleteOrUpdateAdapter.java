/*
 * Turns a Lab into either a one-key DELETE or a full-row UPDATE on the labs table, with
 * switching_field picking which. The base adapter takes the SQL from createQuery, then for each
 * entity calls bind, which hands off to bindLab to fill the placeholders in the order that SQL
 * lists them. Both the SQL and the binding read the same switching_field, set once in the
 * constructor, so they always agree on the placeholder count: one for the delete, twenty-nine for
 * the update. Category, interpretation and status enums go through the converters of the given
 * LabDaoImpl before binding.
 */
package app.emr.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsario.parsai.emr.data.Lab;

public final class LabDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Lab> {
  /**
   * Fixed at construction and read by createQuery, bind and bindLab; 0 selects the delete
   * statement and binding, and any other value selects the update.
   */
  public final int switching_field;

  /**
   * Used only for dao.converters, which turns the enum fields into the strings stored in their
   * columns.
   */
  public final LabDaoImpl dao;

  public LabDeleteOrUpdateAdapter(LabDaoImpl dao, RoomDatabase database, int switching_field) {
    super(database);
    this.switching_field = switching_field;
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    switch (switching_field) {
      case 0:
      // Only the key is matched here, so the single placeholder takes the id.
      return "DELETE FROM `labs` WHERE `id` = ?";
      default:
      // Twenty-eight SET placeholders follow the column order bound in bindLab, then the WHERE
      // placeholder takes the id again as position 29; OR ABORT makes a constraint conflict stop
      // this statement with an error.
      return "UPDATE OR ABORT `labs` SET `id` = ?,`patient_id` = ?,`encounter_id` = ?,`openemr_id` = ?,`fhir_id` = ?,`order_id` = ?,`loinc_code` = ?,`test_name` = ?,`test_category` = ?,`value` = ?,`value_numeric` = ?,`unit` = ?,`reference_range` = ?,`reference_low` = ?,`reference_high` = ?,`interpretation` = ?,`status` = ?,`is_critical` = ?,`critical_notified` = ?,`performing_lab` = ?,`ordered_by` = ?,`ordered_at` = ?,`collected_at` = ?,`resulted_at` = ?,`notes` = ?,`needs_sync` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Lab entity) {
    // Both paths end in bindLab, which checks switching_field again to pick the placeholder
    // layout.
    switch (switching_field) {
      case 0:
      bindLab(stmt, entity); // DELETE
      return;
    }
    bindLab(stmt, entity); // BASE_UPDATE
  }

  public final void bindLab(SupportSQLiteStatement stmt, Lab entity) {
    switch (switching_field) {
      case 0:
      // The delete binds only position 1; a null id binds NULL, and since NULL equals nothing in
      // SQL the delete then matches no row.
      if (entity.id == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, entity.id);
      }
      return; // DELETE
      default:
      if (entity.id == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, entity.id);
      }
      if (entity.patientId == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, entity.patientId);
      }
      if (entity.encounterId == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, entity.encounterId);
      }
      if (entity.openemrId == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, entity.openemrId);
      }
      if (entity.fhirId == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, entity.fhirId);
      }
      if (entity.orderId == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, entity.orderId);
      }
      if (entity.loincCode == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, entity.loincCode);
      }
      if (entity.testName == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, entity.testName);
      }
      // Enum fields become strings first, and whatever the converter returns, including null,
      // decides between bindString and bindNull.
      final String _tmp = dao.converters.fromLabCategory(entity.testCategory);
      if (_tmp == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, _tmp);
      }
      if (entity.value == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, entity.value);
      }
      if (entity.valueNumeric == null) {
        stmt.bindNull(11);
      } else {
        // Numeric values are taken as float and widened to double for binding, e.g. 5.5f binds as
        // 5.5.
        stmt.bindDouble(11, entity.valueNumeric.floatValue());
      }
      if (entity.unit == null) {
        stmt.bindNull(12);
      } else {
        stmt.bindString(12, entity.unit);
      }
      if (entity.referenceRange == null) {
        stmt.bindNull(13);
      } else {
        stmt.bindString(13, entity.referenceRange);
      }
      if (entity.referenceLow == null) {
        stmt.bindNull(14);
      } else {
        stmt.bindDouble(14, entity.referenceLow.floatValue());
      }
      if (entity.referenceHigh == null) {
        stmt.bindNull(15);
      } else {
        stmt.bindDouble(15, entity.referenceHigh.floatValue());
      }
      final String _tmp_1 = dao.converters.fromLabInterpretation(entity.interpretation);
      if (_tmp_1 == null) {
        stmt.bindNull(16);
      } else {
        stmt.bindString(16, _tmp_1);
      }
      final String _tmp_2 = dao.converters.fromLabStatus(entity.status);
      if (_tmp_2 == null) {
        stmt.bindNull(17);
      } else {
        stmt.bindString(17, _tmp_2);
      }
      // Booleans are stored as integers, true as 1 and false as 0, matching the != 0 test used
      // when rows are read back.
      final int _tmp_3 = entity.isCritical ? 1 : 0;
      stmt.bindLong(18, _tmp_3);
      final int _tmp_4 = entity.criticalNotified ? 1 : 0;
      stmt.bindLong(19, _tmp_4);
      if (entity.performingLab == null) {
        stmt.bindNull(20);
      } else {
        stmt.bindString(20, entity.performingLab);
      }
      if (entity.orderedBy == null) {
        stmt.bindNull(21);
      } else {
        stmt.bindString(21, entity.orderedBy);
      }
      if (entity.orderedAt == null) {
        stmt.bindNull(22);
      } else {
        stmt.bindLong(22, entity.orderedAt);
      }
      if (entity.collectedAt == null) {
        stmt.bindNull(23);
      } else {
        stmt.bindLong(23, entity.collectedAt);
      }
      if (entity.resultedAt == null) {
        stmt.bindNull(24);
      } else {
        stmt.bindLong(24, entity.resultedAt);
      }
      if (entity.notes == null) {
        stmt.bindNull(25);
      } else {
        stmt.bindString(25, entity.notes);
      }
      final int _tmp_5 = entity.needsSync ? 1 : 0;
      stmt.bindLong(26, _tmp_5);
      // These two columns are bound without a null check, unlike the nullable time columns above.
      stmt.bindLong(27, entity.createdAt);
      stmt.bindLong(28, entity.updatedAt);
      // Position 29 is the WHERE id, so the row is found by the same id it is set to; one id value
      // feeds both places, so this update never moves a row to a new key.
      if (entity.id == null) {
        stmt.bindNull(29);
      } else {
        stmt.bindString(29, entity.id);
      }
      return; // BASE_UPDATE
    }
  }
}
