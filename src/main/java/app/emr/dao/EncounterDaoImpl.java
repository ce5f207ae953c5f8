/*
 * Reads bind their arguments into a pooled query and hand it to EncounterLoader with a kind
 * number. The patient list is exposed as a flow that re-runs on changes to encounters; the other
 * reads and all writes suspend through CoroutinesRoom.execute, and writes pass true as the
 * transaction flag. Deletion uses its own shared statement, which is acquired, bound, run inside
 * an explicit transaction and released, in that order. Status and scribe-session changes share
 * StatusUpdateTask with the other DAOs, differing only by its last argument.
 */
package app.emr.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Encounter;
import com.torsario.parsai.emr.data.EncounterDao;
import com.torsario.parsai.emr.data.EncounterStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the encounters table. Reads go through EncounterLoader, whose query kind picks the
 * result shape; writes through EncounterWriteTask, the status task and the shared statements.
 */
public final class EncounterDaoImpl implements EncounterDao {
    public final RoomDatabase database;
    public final EMRConverters converters = new EMRConverters();
    public final EntityInsertAdapter insertAdapter;
    public final EncounterDeleteUpdateAdapter updateAdapter;
    public final EncounterUpdateStatement statusUpdateStatement;
    public final EncounterUpdateStatement valueUpdateStatement;
    public final EncounterUpdateStatement replaceAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;

    public EncounterDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 2);
        this.updateAdapter = new EncounterDeleteUpdateAdapter(this, database, 1);
        this.statusUpdateStatement = new EncounterUpdateStatement(database, 0);
        this.valueUpdateStatement = new EncounterUpdateStatement(database, 1);
        this.replaceAdapter = new EncounterUpdateStatement(database, 2);
        // A SharedSQLiteStatement compiles its SQL once and hands the same statement back while it
        // is not in use, which is why every acquire must be paired with a release.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM encounters WHERE id = ?";
            }
        };
    }

    @Override
    public final Flow observeByPatient(String patientId) {
        // Newest first; rows with equal encounter_date come back in no guaranteed order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM encounters WHERE patient_id = ? ORDER BY encounter_date DESC", 1);
        query.bindString(1, patientId);
        return CoroutinesRoom.createFlow(database, false, new String[]{"encounters"}, new EncounterLoader(this, query, 0));
    }

    @Override
    public final Object insert(Encounter encounter, Continuation continuation) {
        // Kind 1 is passed for insert and 0 for update, the reverse of the appointment DAO's
        // numbering.
        return CoroutinesRoom.execute(database, true, new EncounterWriteTask(this, encounter, 1), continuation);
    }

    @Override
    public final Object update(Encounter encounter, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new EncounterWriteTask(this, encounter, 0), continuation);
    }

    @Override
    public final Object loadAll(Continuation continuation) {
        // There are no placeholders, so the argument count is 0. loadAll and findInDateRange both
        // read through kind 2 and get the same result shape.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM encounters ORDER BY encounter_date DESC", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new EncounterLoader(this, query, 2), continuation);
    }

    @Override
    public final Object getById(String id, Continuation continuation) {
        // LIMIT 1 stops after the first match, so at most one row reaches the loader.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM encounters WHERE id = ? LIMIT 1", 1);
        query.bindString(1, id);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new EncounterLoader(this, query, 1), continuation);
    }

    @Override
    public final Object findInDateRange(String patientId, String providerId, long startDate, long endDate, Continuation continuation) {
        // All four placeholders must be bound before execution. Patient and provider must both
        // match, and the date range is inclusive at both ends.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM encounters WHERE patient_id = ? AND provider_id = ? AND encounter_date BETWEEN ? AND ? ORDER BY encounter_date DESC", 4);
        query.bindString(1, patientId);
        query.bindString(2, providerId);
        query.bindLong(3, startDate);
        query.bindLong(4, endDate);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new EncounterLoader(this, query, 2), continuation);
    }

    @Override
    public final Object deleteById(String id, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The id is bound before the transaction opens. Releasing in the outer finally returns
            // the statement even when the delete or the transaction throws.
            SupportSQLiteStatement statement = deleteByIdStatement.acquire();
            statement.bindString(1, id);
            try {
                database.beginTransaction();
                try {
                    // An unknown id deletes zero rows without error, and the affected-row count is
                    // not passed back.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran, so an exception
                    // above rolls the delete back.
                    database.endTransaction();
                }
            } finally {
                deleteByIdStatement.release(statement);
            }
        }, continuation);
    }

    @Override
    public final Object updateStatus(String id, EncounterStatus status, long updatedAt, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new StatusUpdateTask(this, status, updatedAt, id, 1), continuation);
    }

    @Override
    public final Object linkScribeSession(String id, String scribeSessionId, long updatedAt, Continuation continuation) {
        // The String form of the task: the session id is the value at placeholder 1, the row id goes last.
        return CoroutinesRoom.execute(database, true, new StatusUpdateTask(this, scribeSessionId, updatedAt, id, 2), continuation);
    }

    @Override
    public final Object markSigned(String id, String signedBy, long signedAt, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new EncounterSignUpdateTask(this, signedAt, signedBy, signedAt, id), continuation);
    }
}
