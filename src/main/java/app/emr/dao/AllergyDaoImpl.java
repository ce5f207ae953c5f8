package app.emr.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.n1_2;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Allergy;
import com.torsario.parsai.emr.data.AllergyCategory;
import com.torsario.parsai.emr.data.AllergyDao;

import kotlinx.coroutines.flow.g2_2;

/**
 * Room-style DAO for the allergies table. Writes go through AllergyWriteTask and reads through
 * AllergyLoader, whose variant number selects the mapping.
 */
public final class AllergyDaoImpl implements AllergyDao {
    public final RoomDatabase database;
    public final AllergyInsertAdapter insertAdapter;
    public final EMRConverters converters = new EMRConverters();
    public final AllergyModifyAdapter updateAdapter;

    public AllergyDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new AllergyInsertAdapter(this, database, 0);
        // The variant 0 modify adapter is built but never stored; only the variant 1 one is kept
        // as updateAdapter.
        new AllergyModifyAdapter(this, database, 0);
        this.updateAdapter = new AllergyModifyAdapter(this, database, 1);
    }

    @Override
    public final g2_2 observeByPatient(String patientId) {
        // The 1 is the number of placeholders in the query, so it must change along with the SQL.
        n1_2 query = n1_2.o(1, "SELECT * FROM allergies WHERE patient_id = ? AND is_active = 1 ORDER BY criticality DESC, allergen ASC");
        // A null patientId binds NULL, so patient_id = ? matches nothing and the flow emits only
        // empty results.
        if (patientId == null) {
            query.m0(1);
        } else {
            query.m(1, patientId);
        }

        // The flow re-runs the query whenever the allergies table changes; the false argument
        // means it runs outside a transaction.
        return androidx.room.i_2.a(database, false, new String[]{"allergies"}, new AllergyLoader(this, query, 2));
    }

    @Override
    public final Object findByPatientAndCategory(String patientId, AllergyCategory category, kotlin.coroutines.d_2 continuation) {
        n1_2 query = n1_2.o(2, "SELECT * FROM allergies WHERE patient_id = ? AND category = ? AND is_active = 1");
        if (patientId == null) {
            query.m0(1);
        } else {
            query.m(1, patientId);
        }

        // A category the converter turns into null is bound as NULL, and the query then returns no
        // rows.
        String categoryValue = this.converters.fromAllergyCategory(category);
        if (categoryValue == null) {
            query.m0(2);
        } else {
            query.m(2, categoryValue);
        }

        // A new CancellationSignal is passed in so that the query can be cancelled along with the
        // coroutine.
        return androidx.room.i_2.b(database, new CancellationSignal(), new AllergyLoader(this, query, 0), continuation);
    }

    @Override
    public final Object insert(Allergy allergy, kotlin.coroutines.d_2 continuation) {
        return androidx.room.i_2.c(database, new AllergyWriteTask(this, allergy, 0), continuation);
    }

    @Override
    public final Object update(Allergy allergy, kotlin.coroutines.d_2 continuation) {
        return androidx.room.i_2.c(database, new AllergyWriteTask(this, allergy, 1), continuation);
    }

    @Override
    public final Object deleteAll(kotlin.coroutines.d_2 continuation) {
        // This method only selects allergies flagged needs_sync = 1 and deletes nothing; the rows
        // are mapped by loader variant 1.
        n1_2 query = n1_2.o(0, "SELECT * FROM allergies WHERE needs_sync = 1");
        return androidx.room.i_2.b(database, new CancellationSignal(), new AllergyLoader(this, query, 1), continuation);
    }
}
