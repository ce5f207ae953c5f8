package app.emr.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.n1_2;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Lab;
import com.torsario.parsai.emr.data.LabDao;

import kotlinx.coroutines.flow.g2_2;

/**
 * Room-backed implementation of LabDao over the labs table, wired to the database passed into the
 * constructor.
 */
public final class LabDaoImpl
  implements LabDao
{

    public final DaoInsertAdapter __insertAdapterOfLab;
    public final RoomDatabase __db;
    public final EMRConverters __converters = new EMRConverters();
    public final RawLabStatement __updateAdapterOfLab;

    @Override
    public final Object deleteAll(final kotlin.coroutines.d_2 $completion)
    {
        // This query has no placeholders, so nothing is bound before it runs.
        final String _sql = "SELECT * FROM labs WHERE needs_sync = 1";
        final n1_2 $tmp = n1_2.o(0, _sql);
        return androidx.room.i_2.b(__db, new CancellationSignal(), new LabQueryCallable(this, $tmp, 2), $completion);
    }

    @Override
    public final Object deleteById(final String patientId, final kotlin.coroutines.d_2 $completion)
    {
        // The SQL has one placeholder, so exactly one value is bound, at position 1, before the
        // query runs.
        final String _sql = "SELECT * FROM labs WHERE patient_id = ? AND is_critical = 1 AND critical_notified = 0";
        final n1_2 _statement = n1_2.o(1, _sql);
        if (patientId == null)
        {
            _statement.m0(1);
        } else
        {
            _statement.m(1, patientId);
        }
        return androidx.room.i_2.b(__db, new CancellationSignal(), new LabQueryCallable(this, _statement, 1), $completion);
    }

    @Override
    public final g2_2 observeByPatientId(final String patientId)
    {
        // Newest collection first; rows collected at the same moment fall back to test name so
        // their order stays fixed between emissions.
        final String _sql = "SELECT * FROM labs WHERE patient_id = ? ORDER BY collected_at DESC, test_name ASC";
        final n1_2 _statement = n1_2.o(1, _sql);
        if (patientId == null)
        {
            _statement.m0(1);
        } else
        {
            _statement.m(1, patientId);
        }
        // Only the labs table is listed here, so changes elsewhere are not tied to this observed
        // query.
        return androidx.room.i_2.a(__db, false, new String[]
        {
            "labs"
        }, new LabQueryCallable(this, _statement, 0));
    }

    @Override
    public final Object getById(final String id, final kotlin.coroutines.d_2 $completion)
    {
        return androidx.room.i_2.c(__db, new androidx.camera.core.impl.utils.executor.b_2(2, this, id), $completion);
    }

    @Override
    public final Object insert(final Lab lab, final kotlin.coroutines.d_2 $completion)
    {
        return androidx.room.i_2.c(__db, new androidx.camera.core.impl.utils.executor.b_2(1, this, lab), $completion);
    }

    public LabDaoImpl(final RoomDatabase __db)
    {
        this.__db = __db;
        this.__insertAdapterOfLab = new DaoInsertAdapter(this, __db, 3);
        // these two statements are created but not stored
        new SharedStatement(this, __db, 0);
        new SharedStatement(this, __db, 1);
        this.__updateAdapterOfLab = new RawLabStatement(this, __db, 0);
    }
}
