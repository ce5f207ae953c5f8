/*
 * Binds a Patient to the patients-table statement that Room compiles from createQuery. Variant 0
 * produces a delete keyed on id; any other variant produces a full-row UPDATE OR ABORT. Room's
 * EntityDeletionOrUpdateAdapter compiles createQuery's SQL and calls bind for each entity; bind
 * casts the entity to Patient and delegates to bindPatient. The parameter positions in bindPatient
 * must follow the column order of the UPDATE text exactly, with gender passed through the DAO's
 * converters.
 */
package app.emr.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.torsario.parsai.emr.data.Patient;


public final class PatientDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * A single field steers both createQuery and bindPatient. Because of this, the delete
     * statement gets one parameter and the update statement gets 32.
     */
    public final int variant;
    public final PatientDaoImpl dao;

    public PatientDeleteOrUpdateAdapter(final PatientDaoImpl dao, final RoomDatabase database, final int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    /**
     * For the update, positions 1 to 31 fill the SET columns in the order they appear in the SQL,
     * and position 32 fills the WHERE id.
     */
    public final void bindPatient(final SupportSQLiteStatement statement, final Patient entity) {
        // Variant 0 deletes by id, so only the key is bound.
        if (this.variant == 0) {
            if (entity.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.id);
            }
            return;
        }

        // Binding the entity's own id to `id = ?` keeps the key as it was while the other columns
        // are overwritten.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.id);
        }

        if (entity.mrn == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.mrn);
        }

        if (entity.openemrId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.openemrId);
        }

        if (entity.fhirId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.fhirId);
        }

        if (entity.firstName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.firstName);
        }

        if (entity.middleName == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.middleName);
        }

        if (entity.lastName == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.lastName);
        }

        // dob is a primitive long, so it is bound directly with no null branch.
        statement.bindLong(8, entity.dob);
        // Gender is stored as the converter's string; a null result binds NULL.
        String gender = this.dao.converters.fromGender(entity.gender);
        if (gender == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, gender);
        }

        if (entity.ssnLast4 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.ssnLast4);
        }

        if (entity.phone == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.phone);
        }

        if (entity.phoneCell == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.phoneCell);
        }

        if (entity.email == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.email);
        }

        if (entity.addressStreet == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.addressStreet);
        }

        if (entity.addressCity == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.addressCity);
        }

        if (entity.addressState == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.addressState);
        }

        if (entity.addressZip == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.addressZip);
        }

        if (entity.emergencyContactName == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.emergencyContactName);
        }

        if (entity.emergencyContactPhone == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.emergencyContactPhone);
        }

        if (entity.insurancePrimary == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.insurancePrimary);
        }

        if (entity.insurancePrimaryId == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.insurancePrimaryId);
        }

        if (entity.primaryProviderId == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.primaryProviderId);
        }

        if (entity.pharmacyId == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, entity.pharmacyId);
        }

        if (entity.photoUri == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, entity.photoUri);
        }

        if (entity.notes == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, entity.notes);
        }

        // Booleans are stored as integers: isActive true binds 1 and false binds 0.
        long active;
        if (entity.isActive) {
            active = 1L;
        } else {
            active = 0L;
        }

        statement.bindLong(26, active);
        // flag is reused for isDeceased and needsSync; it is assigned in both branches before each
        // bind, so no value carries over.
        long flag;
        if (entity.isDeceased) {
            flag = 1L;
        } else {
            flag = 0L;
        }

        statement.bindLong(27, flag);
        if (entity.needsSync) {
            flag = 1L;
        } else {
            flag = 0L;
        }

        statement.bindLong(28, flag);
        // lastSyncedAt is a boxed Long: null binds NULL, and any other value is unboxed and bound
        // as an integer.
        Long lastSyncedAt = entity.lastSyncedAt;
        if (lastSyncedAt == null) {
            statement.bindNull(29);
        } else {
            statement.bindLong(29, lastSyncedAt);
        }

        // createdAt and updatedAt are primitives and are always bound as integers.
        statement.bindLong(30, entity.createdAt);
        statement.bindLong(31, entity.updatedAt);
        // Position 32 is the WHERE key and takes the same id as position 1, so the row matched by
        // id is the row that gets rewritten.
        if (entity.id == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, entity.id);
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        // Room passes entities as Object; a value that is not a Patient throws ClassCastException
        // here.
        bindPatient(statement, (Patient) entity);
    }

    @Override
    public final String createQuery() {
        // Variant 0 returns the one-parameter delete; every other value returns the 32-parameter
        // update.
        switch (this.variant) {
            case 0:
                return "DELETE FROM `patients` WHERE `id` = ?";
            default:
                // With OR ABORT, a constraint violation makes SQLite undo this statement's changes
                // and raise an error.
                return "UPDATE OR ABORT `patients` SET `id` = ?,`mrn` = ?,`openemr_id` = ?,`fhir_id` = ?,`first_name` = ?,`middle_name` = ?,`last_name` = ?,`dob` = ?,`gender` = ?,`ssn_last4` = ?,`phone` = ?,`phone_cell` = ?,`email` = ?,`address_street` = ?,`address_city` = ?,`address_state` = ?,`address_zip` = ?,`emergency_contact_name` = ?,`emergency_contact_phone` = ?,`insurance_primary` = ?,`insurance_primary_id` = ?,`primary_provider_id` = ?,`pharmacy_id` = ?,`photo_uri` = ?,`notes` = ?,`is_active` = ?,`is_deceased` = ?,`needs_sync` = ?,`last_synced_at` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
        }
    }
}
