/*
 * Writes Allergy entities back to the allergies table through Room's delete-or-update adapter:
 * kind 0 deletes by id, and any other kind updates every column of the row whose id matches. Room
 * prepares the SQL from createQuery and calls bind for each entity it handles. The positions
 * filled in bindAllergy must therefore follow the placeholder order of that SQL text. Enum fields
 * are turned into text with the dao's converters, the inverse of what the allergy loader reads.
 */
package app.emr.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.torsario.parsai.emr.data.Allergy;

public final class AllergyModifyAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Picks the statement: 0 for delete, anything else for update; createQuery and bindAllergy
     * both branch on it, so the bound positions always match the placeholders.
     */
    public final int kind;
    /**
     * Used only for its converters when binding enum fields.
     */
    public final AllergyDaoImpl dao;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                bindAllergy(statement, (Allergy) entity);
                return;
            default:
                bindAllergy(statement, (Allergy) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // One placeholder, filled with the entity's id.
                return "DELETE FROM `allergies` WHERE `id` = ?";
            default:
                // Twenty placeholders: nineteen SET values in column order, then the id again for
                // the WHERE clause; OR ABORT makes a constraint conflict abort this statement with
                // an error.
                return "UPDATE OR ABORT `allergies` SET `id` = ?,`patient_id` = ?,`openemr_id` = ?,`fhir_id` = ?,`allergen` = ?,`allergen_code` = ?,`category` = ?,`criticality` = ?,`reaction` = ?,`reaction_severity` = ?,`onset_date` = ?,`recorded_date` = ?,`recorded_by` = ?,`verification_status` = ?,`notes` = ?,`is_active` = ?,`needs_sync` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
        }
    }

    /**
     * Positions are 1-based, as in SQLite; each nullable field is checked and bound with bindNull
     * when null, so a null field stores SQL NULL.
     */
    public final void bindAllergy(SupportSQLiteStatement statement, Allergy entity) {
        switch (kind) {
            case 0:
                // Delete binds only the id; a null id binds NULL, and `id` = NULL matches no row
                // in SQL, so nothing is deleted.
                String str = entity.id;
                if (str == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, str);
                    return;
                }
            default:
                String str1 = entity.id;
                if (str1 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str1);
                }
                String str12 = entity.patientId;
                if (str12 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str12);
                }
                String str2 = entity.openemrId;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                String str3 = entity.fhirId;
                if (str3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str3);
                }
                String str4 = entity.allergen;
                if (str4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str4);
                }
                String str5 = entity.allergenCode;
                if (str5 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str5);
                }
                // The converter's text for the category is what gets stored; if the converter
                // returns null, NULL is bound instead.
                String _tmp = this.dao.converters.fromAllergyCategory(entity.category);
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                String _tmp_0 = this.dao.converters.fromAllergyCriticality(entity.criticality);
                if (_tmp_0 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_0);
                }
                if (entity.reaction == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.reaction);
                }
                String _tmp_1 = this.dao.converters.fromSeverity(entity.reactionSeverity);
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                if (entity.onsetDate == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.onsetDate.longValue());
                }
                statement.bindLong(12, entity.recordedDate);
                if (entity.recordedBy == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.recordedBy);
                }
                String _tmp_2 = this.dao.converters.fromAllergyVerificationStatus(entity.verificationStatus);
                if (_tmp_2 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_2);
                }
                if (entity.notes == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.notes);
                }
                // Flags are stored as 1 or 0, which the loader reads back as true only when
                // nonzero.
                statement.bindLong(16, entity.isActive ? 1 : 0);
                statement.bindLong(17, entity.needsSync ? 1 : 0);
                statement.bindLong(18, entity.createdAt);
                statement.bindLong(19, entity.updatedAt);
                // The id is bound a second time at position 20 for WHERE, and SET writes the same
                // id, so an update never changes a row's id: an entity with id "a1" sets `id` =
                // "a1" where `id` = "a1".
                String str13 = entity.id;
                if (str13 == null) {
                    statement.bindNull(20);
                    return;
                } else {
                    statement.bindString(20, str13);
                    return;
                }
        }
    }

    /**
     * Passes the database to the Room base class, which builds and caches the statement; kind and
     * dao are kept for bind and createQuery.
     */
    public AllergyModifyAdapter(AllergyDaoImpl dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }
}
