/*
 * Each read binds its arguments into a pooled RoomSQLiteQuery and hands it to one
 * AppointmentReader, with a different selector number per method. Observed reads become flows that
 * re-run on every change to the appointments table, while one-shot reads and all writes suspend
 * through CoroutinesRoom.execute. Writes pass true as the transaction flag and reads pass false.
 * The insert, update and status helpers are built once in the constructor and shared by every
 * call.
 */
package app.emr.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Appointment;
import com.torsario.parsai.emr.data.AppointmentDao;
import com.torsario.parsai.emr.data.AppointmentStatus;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the appointments table. Reads go through AppointmentReader, whose selector picks
 * the result shape; writes through AppointmentWriteCallable and the status task.
 */
public final class AppointmentDaoImpl implements AppointmentDao {
    public final RoomDatabase database;
    public final EMRConverters converters = new EMRConverters();
    public final EntityInsertAdapter __insertAdapterOfAppointment;
    public final AppointmentEntityAdapter __updateAdapterOfAppointment;
    public final AppointmentStatusUpdateStatement updateAdapter;

    public AppointmentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__insertAdapterOfAppointment = new EntityInsertAdapter(this, database, 1);
        this.__updateAdapterOfAppointment = new AppointmentEntityAdapter(this, database, 1);
        this.updateAdapter = new AppointmentStatusUpdateStatement(database, 0);
    }

    @Override
    public final Flow observeByDateRange(long startTime, long endTime) {
        // BETWEEN includes both ends, so start 100 and end 200 keep dates 100 and 200, and a start
        // above the end matches nothing. Rows whose status is NULL also drop out, because NULL !=
        // 'CANCELLED' is not true in SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE appointment_date BETWEEN ? AND ? AND status != 'CANCELLED' ORDER BY appointment_date, start_time", 2);
        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        // The flow re-runs the query whenever Room marks the appointments table changed, so each
        // write below produces a fresh list for collectors.
        return CoroutinesRoom.createFlow(database, false, new String[]{"appointments"}, new AppointmentReader(this, query, 0));
    }

    @Override
    public final Object getById(String appointmentId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE id = ?", 1);
        query.bindString(1, appointmentId);
        // The CancellationSignal lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new AppointmentReader(this, query, 2), continuation);
    }

    @Override
    public final Flow observeByPatientAndRange(String patientId, long startTime, long endTime) {
        // Unlike the date-range flow, this one keeps cancelled appointments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE patient_id = ? AND appointment_date BETWEEN ? AND ? ORDER BY appointment_date, start_time", 3);
        query.bindString(1, patientId);
        query.bindLong(2, startTime);
        query.bindLong(3, endTime);
        return CoroutinesRoom.createFlow(database, false, new String[]{"appointments"}, new AppointmentReader(this, query, 1));
    }

    @Override
    public final Flow observeByDate(long date) {
        // Plain equality, so the bound long must equal the stored appointment_date exactly.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE appointment_date = ? ORDER BY start_time", 1);
        query.bindLong(1, date);
        return CoroutinesRoom.createFlow(database, false, new String[]{"appointments"}, new AppointmentReader(this, query, 3));
    }

    @Override
    public final Object insert(Appointment appointment, Continuation continuation) {
        // The same callable class serves insert and update, told apart only by the last argument:
        // 0 here and 1 for update.
        return CoroutinesRoom.execute(database, true, new AppointmentWriteCallable(this, appointment, 0), continuation);
    }

    @Override
    public final Object update(Appointment appointment, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new AppointmentWriteCallable(this, appointment, 1), continuation);
    }

    @Override
    public final Object updateStatus(String appointmentId, AppointmentStatus status, long updatedAt, Continuation continuation) {
        // StatusUpdateTask is shared with the encounter and patient DAOs, and kind 0 is the one
        // used for this table.
        return CoroutinesRoom.execute(database, true, new StatusUpdateTask(this, status, updatedAt, appointmentId, 0), continuation);
    }
}
