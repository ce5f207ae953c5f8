/*
 * Each read binds its arguments into a pooled query and passes it to PatientQuery with a mode
 * number. observeAll is the only flow and re-runs on changes to patients; the other reads suspend
 * through CoroutinesRoom.execute with a CancellationSignal. Writes pass true as the transaction
 * flag and take one of three routes: a task object built per call, the update adapter called
 * inside an explicit transaction, or a shared statement that is acquired, bound, executed in a
 * transaction and released. Sync bookkeeping goes through these same routes.
 */
package app.emr.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Patient;
import com.torsario.parsai.emr.data.PatientDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the patients table. Reads go through PatientQuery, whose mode picks the result
 * shape; writes through PatientWriteTask, the shared task callables and the sync statements.
 */
public final class PatientDaoImpl implements PatientDao {
    public final RoomDatabase database;
    public final EMRConverters converters = new EMRConverters();
    public final EntityInsertAdapter insertAdapter;
    public final PatientDeleteOrUpdateAdapter __deletionAdapterOfPatient;
    public final PatientDeleteOrUpdateAdapter updateAdapter;
    public final PatientSyncStatement __updateAdapterOfPatientAsNeedsSync;
    public final PatientSyncStatement upsertAdapter;
    public final PatientSyncStatement fhirSyncStatement;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public PatientDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 5);
        this.__deletionAdapterOfPatient = new PatientDeleteOrUpdateAdapter(this, database, 0);
        this.updateAdapter = new PatientDeleteOrUpdateAdapter(this, database, 1);
        this.__updateAdapterOfPatientAsNeedsSync = new PatientSyncStatement(database, 0);
        this.upsertAdapter = new PatientSyncStatement(database, 1);
        this.fhirSyncStatement = new PatientSyncStatement(database, 2);
        // Each delete reuses one compiled statement: acquire hands it out and release gives it
        // back, so every call below pairs them in a finally.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM patients WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM patients";
            }
        };
    }

    @Override
    public final Object insert(Patient patient, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new PatientWriteTask(this, patient, 1), continuation);
    }

    @Override
    public final Object insertAll(List patients, Continuation continuation) {
        // The whole list goes to one callable with kind 3, so all the inserts run under one
        // transaction-flagged execute call rather than one per patient.
        return CoroutinesRoom.execute(database, true, new androidx.camera.core.impl.utils.executor.DatabaseTaskCallable(3, this, patients), continuation);
    }

    @Override
    public final Object update(Patient patient, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The adapter runs inside an explicit transaction, so its write is committed only when
            // setTransactionSuccessful is reached.
            database.beginTransaction();
            try {
                updateAdapter.handle(patient);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object updateSyncedAt(String id, String remoteId, long syncedAt, Continuation continuation) {
        // The remote id goes to placeholder 1 and the row id to placeholder 3 (the String form).
        return CoroutinesRoom.execute(database, true, new StatusUpdateTask(this, remoteId, syncedAt, id, 5), continuation);
    }

    @Override
    public final Object updateUuidAndSync(String id, String uuid, long syncedAt, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            SupportSQLiteStatement statement = fhirSyncStatement.acquire();
            // A null uuid becomes SQL NULL in the column instead of reaching bindString, which
            // does not accept null.
            if (uuid == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, uuid);
            }
            // Placeholder 2 takes the sync time and placeholder 3 the row id, so the statement's
            // SQL has to list them in that order.
            statement.bindLong(2, syncedAt);
            statement.bindString(3, id);
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                // Released in the outer finally, so the statement goes back even when the update
                // or the transaction throws.
                fhirSyncStatement.release(statement);
            }
        }, continuation);
    }

    @Override
    public final Object updateNeedsSync(String id, int needsSync, Continuation continuation) {
        // The int becomes a Boolean through != 0: 0 gives false, while 1, 2 or -1 all give true.
        return CoroutinesRoom.execute(database, true, new FlagUpdateTask(0, this, id, needsSync != 0), continuation);
    }

    @Override
    public final Object deleteById(String id, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            SupportSQLiteStatement statement = deleteByIdStatement.acquire();
            // Deleting an id that is not present affects zero rows and still commits.
            statement.bindString(1, id);
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteByIdStatement.release(statement);
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // One statement with no placeholders empties the whole table in a single transaction. On
        // failure endTransaction rolls it back, and no rows are removed.
        return CoroutinesRoom.execute(database, true, () -> {
            SupportSQLiteStatement statement = deleteAllStatement.acquire();
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteAllStatement.release(statement);
            }
        }, continuation);
    }

    @Override
    public final Object findById(String id, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM patients WHERE id = ? LIMIT 1", 1);
        query.bindString(1, id);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new PatientQuery(this, query, 1), continuation);
    }

    @Override
    public final Object findByMrn(String mrn, Continuation continuation) {
        // If several rows share an mrn, only one comes back, and with no ORDER BY nothing says
        // which one.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM patients WHERE mrn = ? LIMIT 1", 1);
        query.bindString(1, mrn);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new PatientQuery(this, query, 2), continuation);
    }

    @Override
    public final Flow observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM patients ORDER BY last_name ASC, first_name ASC", 0);
        // Mode 0 keeps the query for the flow, which re-runs it whenever the patients table changes.
        return CoroutinesRoom.createFlow(database, false, new String[]{"patients"}, new PatientQuery(this, query, 0));
    }

    @Override
    public final Object getAll(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM patients ORDER BY last_name ASC, first_name ASC", 0);
        // Same SQL and ordering as observeAll, but read once instead of observed.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new PatientQuery(this, query, 3), continuation);
    }

    @Override
    public final Object getNeedingSync(Continuation continuation) {
        // Rows come back unordered. Mode 4 is shared with searchByName, so both return the same
        // shape.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM patients WHERE needs_sync = 1", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new PatientQuery(this, query, 4), continuation);
    }

    @Override
    public final Object searchByName(String query, int limit, Continuation continuation) {
        // The same pattern is bound to all three LIKE placeholders and used as given. "smi"
        // matches only a value equal to it, ignoring ASCII case, while "%smi%" also finds "Smith".
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM patients WHERE first_name LIKE ? OR last_name LIKE ? OR mrn LIKE ? ORDER BY last_name ASC, first_name ASC LIMIT ?", 4);
        statement.bindString(1, query);
        statement.bindString(2, query);
        statement.bindString(3, query);
        // A limit of 0 returns no rows, and in SQLite a negative LIMIT means no limit at all.
        statement.bindLong(4, limit);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new PatientQuery(this, statement, 4), continuation);
    }

    @Override
    public final Object count(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM patients", 0);
        // Any mode outside 0 to 4 reads the single integer in column 0.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new PatientQuery(this, query, 5), continuation);
    }
}
