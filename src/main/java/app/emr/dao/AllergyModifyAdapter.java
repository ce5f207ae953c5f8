package app.emr.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.torsario.parsai.emr.data.Allergy;

/**
 * kind 0 builds the delete statement, and any other kind builds the full-row update. bind and
 * createQuery must agree on kind, or the parameter positions will not fit the SQL.
 */
public final class AllergyModifyAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final AllergyDaoImpl dao;

    @Override
    public final void bind(e1.h_2 statement, Object entity) {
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
                return "DELETE FROM `allergies` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `allergies` SET `id` = ?,`patient_id` = ?,`openemr_id` = ?,`fhir_id` = ?,`allergen` = ?,`allergen_code` = ?,`category` = ?,`criticality` = ?,`reaction` = ?,`reaction_severity` = ?,`onset_date` = ?,`recorded_date` = ?,`recorded_by` = ?,`verification_status` = ?,`notes` = ?,`is_active` = ?,`needs_sync` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
        }
    }

    /**
     * Parameter numbers follow the column order in createQuery(). Adding a column means
     * renumbering every later position and the trailing WHERE id.
     */
    public final void bindAllergy(e1.h_2 statement, Allergy entity) {
        switch (kind) {
            // The delete binds only the id, at position 1.
            case 0:
                String str = entity.allergyId;
                if (str == null) {
                    statement.m0(1);
                    return;
                } else {
                    statement.m(1, str);
                    return;
                }
            default:
                String str1 = entity.allergyId;
                if (str1 == null) {
                    statement.m0(1);
                } else {
                    statement.m(1, str1);
                }
                String str12 = entity.patientId;
                if (str12 == null) {
                    statement.m0(2);
                } else {
                    statement.m(2, str12);
                }
                String str2 = entity.openemrId;
                if (str2 == null) {
                    statement.m0(3);
                } else {
                    statement.m(3, str2);
                }
                String str3 = entity.fhirId;
                if (str3 == null) {
                    statement.m0(4);
                } else {
                    statement.m(4, str3);
                }
                String str4 = entity.allergen;
                if (str4 == null) {
                    statement.m0(5);
                } else {
                    statement.m(5, str4);
                }
                String str5 = entity.allergenCode;
                if (str5 == null) {
                    statement.m0(6);
                } else {
                    statement.m(6, str5);
                }
                // A null from a converter is handled like a null field, so an unset enum is stored
                // without a value.
                String _tmp = this.dao.__emrConverters.fromAllergyCategory(entity.category);
                if (_tmp == null) {
                    statement.m0(7);
                } else {
                    statement.m(7, _tmp);
                }
                String _tmp_0 = this.dao.__emrConverters.fromAllergyCriticality(entity.criticality);
                if (_tmp_0 == null) {
                    statement.m0(8);
                } else {
                    statement.m(8, _tmp_0);
                }
                if (entity.reaction == null) {
                    statement.m0(9);
                } else {
                    statement.m(9, entity.reaction);
                }
                String _tmp_1 = this.dao.__emrConverters.fromSeverity(entity.reactionSeverity);
                if (_tmp_1 == null) {
                    statement.m0(10);
                } else {
                    statement.m(10, _tmp_1);
                }
                // onsetDate is the only boxed number here, so it is the only one that can be null.
                // The other longs are bound directly.
                if (entity.onsetDate == null) {
                    statement.m0(11);
                } else {
                    statement.J(11, entity.onsetDate.longValue());
                }
                statement.J(12, entity.recordedDate);
                if (entity.recordedBy == null) {
                    statement.m0(13);
                } else {
                    statement.m(13, entity.recordedBy);
                }
                String _tmp_2 = this.dao.__emrConverters.fromAllergyVerificationStatus(entity.verificationStatus);
                if (_tmp_2 == null) {
                    statement.m0(14);
                } else {
                    statement.m(14, _tmp_2);
                }
                if (entity.notes == null) {
                    statement.m0(15);
                } else {
                    statement.m(15, entity.notes);
                }
                // Booleans are stored as 1 or 0, matching the != 0 reading in AllergyLoader.
                statement.J(16, entity.isActive ? 1 : 0);
                statement.J(17, entity.needsSync ? 1 : 0);
                statement.J(18, entity.createdAt);
                statement.J(19, entity.updatedAt);
                // Position 20 is the WHERE `id` = ? parameter. The same allergyId is bound again,
                // so the update targets the entity's existing row.
                String str13 = entity.allergyId;
                if (str13 == null) {
                    statement.m0(20);
                    return;
                } else {
                    statement.m(20, str13);
                    return;
                }
        }
    }

    public AllergyModifyAdapter(AllergyDaoImpl dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }
}
