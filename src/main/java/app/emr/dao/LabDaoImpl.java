/*
 * Implements LabDao on a Room database. Each read builds a RoomSQLiteQuery, binds any patient id,
 * and passes it with a LabQueryCallable to CoroutinesRoom, which runs the query and resumes the
 * supplied continuation with the result. observeByPatientId returns a Flow instead of suspending.
 * The two write methods run a DatabaseTaskCallable inside a transaction.
 */
package app.emr.dao;

import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Lab;
import com.torsario.parsai.emr.data.LabDao;

import kotlinx.coroutines.flow.Flow;

public final class LabDaoImpl
  implements LabDao
{

    public final EntityInsertAdapter insertAdapter;
    public final RoomDatabase database;
    public final EMRConverters converters = new EMRConverters();
    public final RawLabStatement updateAdapter;

    @Override
    public final Object getLabsNeedingSync(final kotlin.coroutines.Continuation $completion)
    {
        final String _sql = "SELECT * FROM labs WHERE needs_sync = 1";
        // The bind count is 0 because this SQL has no placeholders.
        final RoomSQLiteQuery $tmp = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag runs the read outside a transaction. The CancellationSignal lets a
        // cancelled coroutine stop the query.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new LabQueryCallable(this, $tmp, 2), $completion);
    }

    @Override
    public final Object getUnnotifiedCriticalLabs(final String patientId, final kotlin.coroutines.Continuation $completion)
    {
        final String _sql = "SELECT * FROM labs WHERE patient_id = ? AND is_critical = 1 AND critical_notified = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id is bound as SQL NULL. Since patient_id = NULL is never true in SQL, the query
        // then matches no rows.
        if (patientId == null)
        {
            _statement.bindNull(1);
        } else
        {
            _statement.bindString(1, patientId);
        }
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new LabQueryCallable(this, _statement, 1), $completion);
    }

    @Override
    public final Flow observeByPatientId(final String patientId)
    {
        final String _sql = "SELECT * FROM labs WHERE patient_id = ? ORDER BY collected_at DESC, test_name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (patientId == null)
        {
            _statement.bindNull(1);
        } else
        {
            _statement.bindString(1, patientId);
        }
        // The Flow re-runs the query and emits again whenever Room invalidates the listed labs
        // table.
        return CoroutinesRoom.createFlow(database, false, new String[]
        {
            "labs"
        }, new LabQueryCallable(this, _statement, 0));
    }

    @Override
    public final Object markCriticalNotified(final String id, final kotlin.coroutines.Continuation $completion)
    {
        // The true flag wraps this write in a transaction; the id is handed to the callable for
        // the update.
        return CoroutinesRoom.execute(database, true, new androidx.camera.core.impl.utils.executor.DatabaseTaskCallable(2, this, id), $completion);
    }

    @Override
    public final Object insert(final Lab lab, final kotlin.coroutines.Continuation $completion)
    {
        return CoroutinesRoom.execute(database, true, new androidx.camera.core.impl.utils.executor.DatabaseTaskCallable(1, this, lab), $completion);
    }

    public LabDaoImpl(final RoomDatabase __db)
    {
        this.database = __db;
        // Each adapter receives both this instance and the database handle.
        this.insertAdapter = new EntityInsertAdapter(this, __db, 3);
        // these two statements are created but not stored
        new LabDeleteOrUpdateAdapter(this, __db, 0);
        new LabDeleteOrUpdateAdapter(this, __db, 1);
        this.updateAdapter = new RawLabStatement(this, __db, 0);
    }
}
