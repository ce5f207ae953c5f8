/*
 * Implements the vitals DAO on top of Room. One-shot reads and the insert run through
 * CoroutinesRoom.execute as suspending calls. observeByPatientId instead returns a Flow that Room
 * re-queries whenever the vitals table changes. Each read builds a RoomSQLiteQuery, binds its
 * arguments and passes it to a VitalQueryCallable with its own kind value.
 */
package app.emr.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Vital;
import com.torsario.parsai.emr.data.VitalDao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class VitalDaoImpl implements VitalDao {
    /**
     * Converter instance owned by this DAO; the vitals update adapter reads it to store the
     * temperature unit.
     */
    public final EMRConverters converters = new EMRConverters();
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public VitalDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertAdapter(this, roomDatabase, 7);
        new VitalDeleteUpdateAdapter(this, roomDatabase, 0);
        new VitalDeleteUpdateAdapter(this, roomDatabase, 1);
    }

    @Override
    public final Object getVitalsNeedingSync(Continuation continuation) {
        // The second argument to acquire is the number of placeholders, and this query has none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vitals WHERE needs_sync = 1", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new VitalQueryCallable(this, query, 0), continuation);
    }

    @Override
    public final Object getLatest(String patientId, Continuation continuation) {
        // Reads the single most recent vital for the patient, newest recorded_at first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vitals WHERE patient_id = ? ORDER BY recorded_at DESC LIMIT 1", 1);
        // A null patient id binds NULL, and because patient_id = NULL is never true in SQL, the
        // query returns no vital.
        if (patientId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, patientId);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new VitalQueryCallable(this, query, 2), continuation);
    }

    @Override
    public final Object insert(Vital vital, Continuation continuation) {
        // The true flag runs the insert callable inside a database transaction.
        return CoroutinesRoom.execute(this.database, true, new androidx.camera.core.impl.utils.executor.DatabaseTaskCallable(4, this, vital), continuation);
    }

    @Override
    public final Flow observeByPatientId(String patientId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vitals WHERE patient_id = ? ORDER BY recorded_at DESC", 1);
        if (patientId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, patientId);
        }
        // The table list tells Room which invalidations re-run the query, so any write to vitals
        // makes the flow emit a fresh result. A null patient id yields no rows, just as in
        // getLatest.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"vitals"}, new VitalQueryCallable(this, query, 1));
    }
}
