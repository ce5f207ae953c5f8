/*
 * Gives Room-backed access to the medications table. Writes are handed to task objects and run
 * through CoroutinesRoom.execute with its transaction flag set. Reads build a pooled
 * RoomSQLiteQuery, bind arguments at 1-based indexes and pass it to a MedicationListQuery. The
 * observe methods return Flows that re-run when the table changes, and the sync read runs once as
 * a suspend call. The numeric argument given to each helper is a mode that the helper switches on
 * to pick its SQL or mapping.
 */
package app.emr.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.EprescribeStatus;
import com.torsario.parsai.emr.data.Medication;
import com.torsario.parsai.emr.data.MedicationDao;
import com.torsario.parsai.emr.data.MedicationStatus;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class MedicationDaoImpl implements MedicationDao {
    /**
     * One instance turns enum values into stored text. MedicationWriteAdapter reaches it through
     * its dao reference, and observeByPatientAndStatus uses it for its status argument, so the
     * text written and the text queried come from the same converter.
     */
    public final EMRConverters converters = new EMRConverters();
    public final RoomDatabase database;
    public final EntityInsertAdapter __insertAdapterOfMedication;
    public final MedicationWriteAdapter __updateAdapterOfMedication;
    public final MedicationStatusUpdateQuery statusUpdateQuery;
    public final MedicationStatusUpdateQuery eprescribeUpdateQuery;

    public MedicationDaoImpl(RoomDatabase instance) {
        this.database = instance;
        __insertAdapterOfMedication = new EntityInsertAdapter(this, instance, 4);
        // The delete adapter is built but never kept.
        new MedicationWriteAdapter(this, instance, 0);
        // Mode 1 makes this adapter issue the full-row UPDATE rather than the DELETE used by mode
        // 0, following MedicationWriteAdapter.createQuery.
        __updateAdapterOfMedication = new MedicationWriteAdapter(this, instance, 1);
        // Mode 0 sets status and updated_at. Mode 1 sets eprescribe_status, clears
        // needs_eprescribe and sets updated_at.
        statusUpdateQuery = new MedicationStatusUpdateQuery(instance, 0);
        eprescribeUpdateQuery = new MedicationStatusUpdateQuery(instance, 1);
    }

    @Override
    public final Object insert(Medication medication, Continuation continuation) {
        MedicationWriteTask task = new MedicationWriteTask(this, medication, 0);
        // The true flag asks Room to run the task in a transaction, and the task also begins its
        // own transaction, which nests inside that one.
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Object update(Medication medication, Continuation continuation) {
        MedicationWriteTask task = new MedicationWriteTask(this, medication, 1);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Flow observeByPatientId(String patientId) {
        // Status is stored as the converter's text, so rows are grouped in alphabetical order of
        // that text, not in the enum's declaration order, and then sorted by drug name within each
        // status.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM medications WHERE patient_id = ? ORDER BY status ASC, drug_name ASC", 1);
        // A null id binds SQL NULL, and patient_id = NULL is never true, so a null patient yields
        // an empty list rather than every row.
        if (patientId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, patientId);
        }
        String[] tables = {"medications"};
        MedicationListQuery task = new MedicationListQuery(this, query, 0);
        // Room watches the tables listed here, so any write to medications re-runs the query and
        // emits a new list. The false flag means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, tables, task);
    }

    @Override
    public final Flow observeByPatientAndStatus(String patientId, MedicationStatus status) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM medications WHERE patient_id = ? AND status = ? ORDER BY drug_name ASC", 2);
        if (patientId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, patientId);
        }
        String statusValue = converters.fromMedicationStatus(status);
        // If the converter yields null, NULL is bound and no row can match, just as with a null
        // patient id.
        if (statusValue == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, statusValue);
        }
        String[] tables = {"medications"};
        MedicationListQuery task = new MedicationListQuery(this, query, 1);
        return CoroutinesRoom.createFlow(database, false, tables, task);
    }

    @Override
    public final Object updateStatus(String id, MedicationStatus newStatus, long timestamp, Continuation continuation) {
        StatusUpdateTask task = new StatusUpdateTask(this, newStatus, timestamp, id, 3);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Object updateEprescribeStatus(String id, EprescribeStatus newStatus, long timestamp, Continuation continuation) {
        StatusUpdateTask task = new StatusUpdateTask(this, newStatus, timestamp, id, 4);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Object getMedicationsNeedingSync(Continuation continuation) {
        // Flags are stored as 0 or 1, so this returns rows marked for sync or for e-prescribing.
        // The e-prescribe update clears needs_eprescribe, so such a row leaves this result unless
        // needs_sync is also set.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM medications WHERE needs_sync = 1 OR needs_eprescribe = 1", 0);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        MedicationListQuery task = new MedicationListQuery(this, query, 2);
        return CoroutinesRoom.execute(database, false, signal, task, continuation);
    }
}
