/*
 * Room data access for telehealth visits. Every write goes through CoroutinesRoom.execute with the
 * transaction flag set. Single inserts and updates use a TelehealthVisitWriteTask built with kind
 * 0 or 1, while batch inserts run an inline transaction. The insertion and update adapters are
 * created once in the constructor and shared by every call on this object.
 */
package com.torsario.parsai.telemedicine;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.emr.dao.EntityInsertAdapter;
import app.emr.dao.RawLabStatement;

import androidx.camera.core.impl.utils.executor.DatabaseTaskCallable;

import com.torsario.parsai.data.Converters;

import java.util.List;

import kotlin.coroutines.Continuation;


public final class TelehealthVisitDaoImpl implements TelehealthVisitDao {

    /**
     * Shared with TelehealthVisitMutationAdapter, which reaches it through its dao field.
     */
    public final Converters statusConverter = new Converters();
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;
    public final TelehealthVisitMutationAdapter updateAdapter;

    public TelehealthVisitDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 12);
        new TelehealthVisitMutationAdapter(this, database, 0);
        this.updateAdapter = new TelehealthVisitMutationAdapter(this, database, 1);
        new RawLabStatement(this, database, 2);
    }

    @Override
    public final Object update(TelehealthVisit telehealthVisit, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new TelehealthVisitWriteTask(this, telehealthVisit, 1), continuation);
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        // The whole list is inserted in one transaction. If any row fails,
        // setTransactionSuccessful is never reached and endTransaction rolls the batch back, so no
        // rows are written.
        return CoroutinesRoom.execute(this.database, true, () -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert((Iterable) list);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object insert(TelehealthVisit telehealthVisit, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new TelehealthVisitWriteTask(this, telehealthVisit, 0), continuation);
    }

    @Override
    public final Object getVisitsByStatus(List list, Continuation continuation) {
        // Adds one placeholder per requested status, and acquire is sized to the same count. For
        // example, two statuses give "status IN (?,?)" bound at indexes 1 and 2. Results come back
        // earliest scheduledStartTime first.
        StringBuilder r = new StringBuilder("SELECT * FROM telehealth_visits WHERE status IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(r, size);
        r.append(") ORDER BY scheduledStartTime ASC");
        String sb = r.toString();
        RoomSQLiteQuery str = RoomSQLiteQuery.acquire(sb, size);
        int i = 1;
        for (Object obj : list) {
            int i2 = i + 1;
            VisitStatus visitStatus = (VisitStatus) obj;
            this.statusConverter.getClass();
            // Statuses are bound by enum name, the same form the update adapter writes, so stored
            // values and query arguments match.
            String str2 = visitStatus.name();
            if (str2 == null) {
                str.bindNull(i);
            } else {
                str.bindString(i, str2);
            }
            i = i2;
        }
        // false runs the read outside a transaction; the CancellationSignal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DatabaseTaskCallable(8, this, str), continuation);
    }
}
