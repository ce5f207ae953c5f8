package app.emr.dao;

import androidx.room.RoomDatabase;
import androidx.room.u_2;

import com.torsario.parsai.emr.data.Patient;

import e1.h_2;

/**
 * One adapter class serves two statements picked by variant: 0 is a delete by id, any other value
 * is a full-row update keyed by id. The variant must match between bindPatient and createQuery.
 */
public final class PatientDeleteOrUpdateAdapter extends u_2 {
    public final int variant;
    public final PatientDaoImpl dao;

    public PatientDeleteOrUpdateAdapter(final PatientDaoImpl dao, final RoomDatabase database, final int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    /**
     * Placeholder indexes follow the column order of the UPDATE in createQuery, 1 through 31, with
     * the WHERE id as 32. Adding or reordering a column means changing both places together.
     */
    public final void bindPatient(final h_2 statement, final Patient entity) {
        // Variant 0 deletes by id, so only the key is bound.
        if (this.variant == 0) {
            // A null id binds NULL, and since NULL never equals anything in SQL, the delete then
            // matches no row.
            if (entity.id == null) {
                statement.m0(1);
            } else {
                statement.m(1, entity.id);
            }
            return;
        }

        // The id is bound twice, as the SET value at 1 and the WHERE key at 32, so the row keeps
        // its own id after the update.
        if (entity.id == null) {
            statement.m0(1);
        } else {
            statement.m(1, entity.id);
        }

        if (entity.mrn == null) {
            statement.m0(2);
        } else {
            statement.m(2, entity.mrn);
        }

        if (entity.openemrId == null) {
            statement.m0(3);
        } else {
            statement.m(3, entity.openemrId);
        }

        if (entity.fhirId == null) {
            statement.m0(4);
        } else {
            statement.m(4, entity.fhirId);
        }

        if (entity.firstName == null) {
            statement.m0(5);
        } else {
            statement.m(5, entity.firstName);
        }

        if (entity.middleName == null) {
            statement.m0(6);
        } else {
            statement.m(6, entity.middleName);
        }

        if (entity.lastName == null) {
            statement.m0(7);
        } else {
            statement.m(7, entity.lastName);
        }

        // The date of birth is a primitive long and is always bound, with no null check.
        statement.J(8, entity.dob);
        // The gender is stored as the string the converter returns; a null from the converter is
        // written as NULL.
        String gender = this.dao.converters.fromGender(entity.gender);
        if (gender == null) {
            statement.m0(9);
        } else {
            statement.m(9, gender);
        }

        if (entity.ssnLast4 == null) {
            statement.m0(10);
        } else {
            statement.m(10, entity.ssnLast4);
        }

        if (entity.phone == null) {
            statement.m0(11);
        } else {
            statement.m(11, entity.phone);
        }

        if (entity.phoneCell == null) {
            statement.m0(12);
        } else {
            statement.m(12, entity.phoneCell);
        }

        if (entity.email == null) {
            statement.m0(13);
        } else {
            statement.m(13, entity.email);
        }

        if (entity.addressStreet == null) {
            statement.m0(14);
        } else {
            statement.m(14, entity.addressStreet);
        }

        if (entity.addressCity == null) {
            statement.m0(15);
        } else {
            statement.m(15, entity.addressCity);
        }

        if (entity.addressState == null) {
            statement.m0(16);
        } else {
            statement.m(16, entity.addressState);
        }

        if (entity.addressZip == null) {
            statement.m0(17);
        } else {
            statement.m(17, entity.addressZip);
        }

        if (entity.emergencyContactName == null) {
            statement.m0(18);
        } else {
            statement.m(18, entity.emergencyContactName);
        }

        if (entity.emergencyContactPhone == null) {
            statement.m0(19);
        } else {
            statement.m(19, entity.emergencyContactPhone);
        }

        if (entity.insurancePrimary == null) {
            statement.m0(20);
        } else {
            statement.m(20, entity.insurancePrimary);
        }

        if (entity.insurancePrimaryId == null) {
            statement.m0(21);
        } else {
            statement.m(21, entity.insurancePrimaryId);
        }

        if (entity.primaryProviderId == null) {
            statement.m0(22);
        } else {
            statement.m(22, entity.primaryProviderId);
        }

        if (entity.pharmacyId == null) {
            statement.m0(23);
        } else {
            statement.m(23, entity.pharmacyId);
        }

        if (entity.photoUri == null) {
            statement.m0(24);
        } else {
            statement.m(24, entity.photoUri);
        }

        if (entity.notes == null) {
            statement.m0(25);
        } else {
            statement.m(25, entity.notes);
        }

        // Booleans are stored as 1 or 0, so a true isActive is written as 1.
        long active;
        if (entity.isActive) {
            active = 1L;
        } else {
            active = 0L;
        }

        statement.J(26, active);
        // The flag variable is reused for isDeceased and needsSync; each value is bound before it
        // is overwritten.
        long flag;
        if (entity.isDeceased) {
            flag = 1L;
        } else {
            flag = 0L;
        }

        statement.J(27, flag);
        if (entity.needsSync) {
            flag = 1L;
        } else {
            flag = 0L;
        }

        statement.J(28, flag);
        // lastSyncedAt is nullable, so a patient that has never been synced keeps NULL there
        // rather than 0.
        Long lastSyncedAt = entity.lastSyncedAt;
        if (lastSyncedAt == null) {
            statement.m0(29);
        } else {
            statement.J(29, lastSyncedAt);
        }

        // The createdAt value is overwritten with whatever the entity holds, so the caller must
        // pass the original creation time.
        statement.J(30, entity.createdAt);
        statement.J(31, entity.updatedAt);
        // This is the WHERE key, so a null id updates no row.
        if (entity.id == null) {
            statement.m0(32);
        } else {
            statement.m(32, entity.id);
        }
    }

    @Override
    public final void bind(final h_2 statement, final Object entity) {
        bindPatient(statement, (Patient) entity);
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `patients` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint violation fail this statement and roll back its
                // changes.
                return "UPDATE OR ABORT `patients` SET `id` = ?,`mrn` = ?,`openemr_id` = ?,`fhir_id` = ?,`first_name` = ?,`middle_name` = ?,`last_name` = ?,`dob` = ?,`gender` = ?,`ssn_last4` = ?,`phone` = ?,`phone_cell` = ?,`email` = ?,`address_street` = ?,`address_city` = ?,`address_state` = ?,`address_zip` = ?,`emergency_contact_name` = ?,`emergency_contact_phone` = ?,`insurance_primary` = ?,`insurance_primary_id` = ?,`primary_provider_id` = ?,`pharmacy_id` = ?,`photo_uri` = ?,`notes` = ?,`is_active` = ?,`is_deceased` = ?,`needs_sync` = ?,`last_synced_at` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
        }
    }
}
