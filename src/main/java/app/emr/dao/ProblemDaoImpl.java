/*
 * Implements the Problem DAO on a Room database. Each suspend method wraps its work in a Callable
 * and runs it through CoroutinesRoom.execute, with the writes marked as transactional.
 * observeByPatientId instead returns a Flow that reruns its query whenever the problems table
 * changes. Helper objects receive this DAO and read its database and converters fields, so every
 * reader and writer shares one converter instance and one database.
 */
package app.emr.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.ClinicalStatus;
import com.torsario.parsai.emr.data.Problem;
import com.torsario.parsai.emr.data.ProblemDao;
import com.torsario.parsai.emr.data.ProblemStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ProblemDaoImpl implements ProblemDao {
    public final RoomDatabase database;
    public final EMRConverters converters = new EMRConverters();
    public final EntityInsertAdapter __insertAdapterOfProblem;
    public final ProblemEntityAdapter __updateAdapterOfProblem;
    public final RawLabStatement statusUpdateStatement;

    /**
     * Adapters are built once here and reused on every call. The update adapter uses the non-zero
     * mode of ProblemEntityAdapter, the full-row UPDATE keyed by id.
     */
    public ProblemDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertAdapterOfProblem = new EntityInsertAdapter(this, roomDatabase, 6);
        new ProblemEntityAdapter(this, roomDatabase, 0);
        this.__updateAdapterOfProblem = new ProblemEntityAdapter(this, roomDatabase, 1);
        this.statusUpdateStatement = new RawLabStatement(this, roomDatabase, 1);
    }

    @Override
    public final Object update(Problem problem, Continuation continuation) {
        // Mode 1 makes the callable update the row by id inside a transaction; insert below passes
        // mode 0.
        ProblemWriteCallable problemWriteCallable = new ProblemWriteCallable(this, problem, 1);
        return CoroutinesRoom.execute(this.database, true, problemWriteCallable, continuation);
    }

    @Override
    public final Object insert(Problem problem, Continuation continuation) {
        ProblemWriteCallable problemWriteCallable = new ProblemWriteCallable(this, problem, 0);
        return CoroutinesRoom.execute(this.database, true, problemWriteCallable, continuation);
    }

    @Override
    public final Object updateStatus(String str, ProblemStatus problemStatus, long j, Continuation continuation) {
        StatusUpdateTask statusUpdateTask = new StatusUpdateTask(this, problemStatus, j, str, 6);
        return CoroutinesRoom.execute(this.database, true, statusUpdateTask, continuation);
    }

    @Override
    public final Object updateClinicalStatus(String id, ClinicalStatus clinicalStatus, Continuation continuation) {
        // A fresh statement is compiled on each call. Parameters follow the SQL order, with the
        // clinical status text first and the id second, and the update runs in its own transaction
        // so a failure rolls it back.
        return CoroutinesRoom.execute(this.database, true, () -> {
            SupportSQLiteStatement statement = this.database.compileStatement("UPDATE problems SET clinical_status = ? WHERE id = ?");
            statement.bindString(1, this.converters.fromClinicalStatus(clinicalStatus));
            statement.bindString(2, id);
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Flow observeByPatientId(String str) {
        // Primary problems come first because is_primary is stored as 1 or 0; within each group
        // the latest onset date comes first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM problems WHERE patient_id = ? ORDER BY is_primary DESC, onset_date DESC", 1);
        // A null patient id binds NULL, and patient_id = NULL is never true in SQL, so the flow
        // emits empty lists.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        ProblemQueryCallable problemQueryCallable = new ProblemQueryCallable(this, query, 0);
        // false means the read is not wrapped in a transaction, and the table list tells Room
        // which changes rerun the callable. Mode 0 keeps the query bound across reruns.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"problems"}, problemQueryCallable);
    }

    @Override
    public final Object getProblemsNeedingSync(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM problems WHERE needs_sync = 1", 0);
        // The cancellation signal lets Room abort the read if the calling coroutine is cancelled.
        // Mode 1 releases the query once the list is read.
        CancellationSignal cancellationSignal = new CancellationSignal();
        ProblemQueryCallable problemQueryCallable = new ProblemQueryCallable(this, query, 1);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, problemQueryCallable, continuation);
    }
}
