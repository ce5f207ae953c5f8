package com.torsario.parsai.telemedicine;

import android.os.CancellationSignal;

import androidx.activity.t0_2;
import androidx.room.RoomDatabase;
import androidx.room.n1_2;

import app.emr.dao.EntityInsertAdapter;
import app.emr.dao.RawLabStatement;

import java.util.List;

import kotlin.coroutines.Continuation;

import sql.Placeholders;

public final class TelehealthVisitDaoImpl implements TelehealthVisitDao {

    /**
     * Converts VisitStatus and visit-type enums to the text stored in the table.
     */
    public final t0_2 statusConverter = new t0_2();
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;
    public final TelehealthVisitMutationAdapter updateAdapter;

    public TelehealthVisitDaoImpl(RoomDatabase database) {
        this.database = database;
        // The delete adapter and the raw statement are built but not kept, so this DAO only
        // exposes insert, update and the status query.
        this.insertionAdapter = new EntityInsertAdapter(this, database, 12);
        new TelehealthVisitMutationAdapter(this, database, 0);
        this.updateAdapter = new TelehealthVisitMutationAdapter(this, database, 1);
        new RawLabStatement(this, database, 2);
    }

    @Override
    public final Object update(TelehealthVisit telehealthVisit, Continuation continuation) {
        return androidx.room.i_2.c(this.database, new TelehealthVisitWriteTask(this, telehealthVisit, 1), continuation);
    }

    @Override
    public final Object insert(TelehealthVisit telehealthVisit, Continuation continuation) {
        return androidx.room.i_2.c(this.database, new TelehealthVisitWriteTask(this, telehealthVisit, 0), continuation);
    }

    /**
     * An empty list yields "IN ()" with no parameters bound, which SQLite accepts and returns no
     * rows.
     */
    @Override
    public final Object getVisitsByStatus(List list, Continuation continuation) {
        StringBuilder r = androidx.compose.animation.a.r("SELECT * FROM telehealth_visits WHERE status IN (");
        int size = list.size();
        // Adds one "?" per status so the argument count matches the bind loop below.
        Placeholders.append(r, size);
        r.append(") ORDER BY scheduledStartTime ASC");
        String sb = r.toString();
        n1_2 str = n1_2.o(size, sb);
        // SQL bind indexes start at 1, so the first status goes to index 1.
        int i = 1;
        for (Object obj : list) {
            int i2 = i + 1;
            VisitStatus visitStatus = (VisitStatus) obj;
            this.statusConverter.getClass();
            String str2 = visitStatus.name();
            if (str2 == null) {
                str.m0(i);
            } else {
                str.m(i, str2);
            }
            i = i2;
        }
        // The query runs through Room off the caller's thread; the fresh CancellationSignal lets
        // the query be cancelled when the coroutine is cancelled.
        return androidx.room.i_2.b(this.database, new CancellationSignal(), new androidx.camera.core.impl.utils.executor.b_2(8, this, str), continuation);
    }
}
