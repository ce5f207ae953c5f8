/*
 * Room data access for allergy rows. Each read builds an SQL query, binds its parameters and hands
 * it to CoroutinesRoom with an AllergyLoader variant that maps the rows. observeByPatient returns
 * a Flow that runs the query again when the allergies table changes; the other reads are one-shot
 * suspend calls. Inserts and updates are wrapped in AllergyWriteTask, which runs the shared
 * insertAdapter or updateAdapter inside a transaction. The converters instance turns
 * AllergyCategory into the stored string before it is bound.
 */
package app.emr.dao;

import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Allergy;
import com.torsario.parsai.emr.data.AllergyCategory;
import com.torsario.parsai.emr.data.AllergyDao;

import kotlinx.coroutines.flow.Flow;

public final class AllergyDaoImpl implements AllergyDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EMRConverters converters = new EMRConverters();
    public final AllergyModifyAdapter updateAdapter;

    public AllergyDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 0);
        new AllergyModifyAdapter(this, database, 0);
        // Only this variant-1 adapter is kept; AllergyWriteTask variant 1 calls its handle method
        // for updates.
        this.updateAdapter = new AllergyModifyAdapter(this, database, 1);
    }

    @Override
    public final Flow observeByPatient(String patientId) {
        // Only active rows are returned, sorted by criticality from high to low, then by allergen
        // name from A to Z.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM allergies WHERE patient_id = ? AND is_active = 1 ORDER BY criticality DESC, allergen ASC", 1);
        // A null id binds NULL, and in SQL `patient_id = NULL` is never true, so the query then
        // returns no rows.
        if (patientId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, patientId);
        }

        // false means the query is not run inside a transaction; listing "allergies" makes the
        // Flow emit again after writes to that table.
        return CoroutinesRoom.createFlow(database, false, new String[]{"allergies"}, new AllergyLoader(this, query, 2));
    }

    @Override
    public final Object findByPatientAndCategory(String patientId, AllergyCategory category, kotlin.coroutines.Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM allergies WHERE patient_id = ? AND category = ? AND is_active = 1", 2);
        if (patientId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, patientId);
        }

        // The category is stored as the converter's string. If the converter returns null, NULL is
        // bound and the equality test matches no row.
        String categoryValue = this.converters.fromAllergyCategory(category);
        if (categoryValue == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, categoryValue);
        }

        // The CancellationSignal lets a cancelled coroutine stop the query while it is running.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new AllergyLoader(this, query, 0), continuation);
    }

    @Override
    public final Object insert(Allergy allergy, kotlin.coroutines.Continuation continuation) {
        // true asks Room to run the work in a transaction context; write task variant 0 performs
        // the insert.
        return CoroutinesRoom.execute(database, true, new AllergyWriteTask(this, allergy, 0), continuation);
    }

    @Override
    public final Object update(Allergy allergy, kotlin.coroutines.Continuation continuation) {
        // Write task variant 1 routes to updateAdapter.handle.
        return CoroutinesRoom.execute(database, true, new AllergyWriteTask(this, allergy, 1), continuation);
    }

    @Override
    public final Object getAllergiesNeedingSync(kotlin.coroutines.Continuation continuation) {
        // Selects the allergies flagged needs_sync = 1; the rows are mapped by loader variant 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM allergies WHERE needs_sync = 1", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new AllergyLoader(this, query, 1), continuation);
    }
}
