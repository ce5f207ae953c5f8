/*
 * Sets one boolean column on one row by id, for either a patient dao (kind 0) or a mail message
 * dao (other kinds), using a shared prepared statement owned by that dao inside a transaction. The
 * flag is bound as 1 or 0 at position 1 and the id at position 2. Unit is returned so Kotlin
 * callers get a plain completion value.
 */
package app.emr.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import com.torsario.parsai.pmail.MailMessageDaoImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FlagUpdateTask implements Callable {
    public final int kind;
    /**
     * Held as Object and cast by kind, so a dao of the wrong type for the kind fails with
     * ClassCastException when the task runs.
     */
    public final Object dao;
    public final boolean flag;
    public final String id;

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return executeUpdate();
            default:
                return executeUpdate();
        }
    }

    public final Unit executeUpdate() {
        switch (kind) {
            case 0: {
                // acquire hands out the dao's shared statement, which must be given back with
                // release; that happens in the outer finally.
                SharedSQLiteStatement updateStatement = ((PatientDaoImpl) this.dao).__updateAdapterOfPatientAsNeedsSync;
                SupportSQLiteStatement _stmt = updateStatement.acquire();
                _stmt.bindLong(1, this.flag ? 1 : 0);
                if (this.id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, this.id);
                }
                // The transaction ends in finally and commits only if setTransactionSuccessful
                // ran; if executeUpdateDelete throws, the change is rolled back and the exception
                // propagates.
                try {
                    ((PatientDaoImpl) this.dao).database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        ((PatientDaoImpl) this.dao).database.setTransactionSuccessful();
                    } finally {
                        ((PatientDaoImpl) this.dao).database.endTransaction();
                    }
                } finally {
                    // Released even when the update fails, so the shared statement can be acquired
                    // again.
                    updateStatement.release(_stmt);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same steps as kind 0, against the mail dao's statement and database.
                SharedSQLiteStatement updateStatement = ((MailMessageDaoImpl) this.dao).__updateAdapterOfReadStatementAsIsRead;
                SupportSQLiteStatement _stmt_0 = updateStatement.acquire();
                _stmt_0.bindLong(1, this.flag ? 1 : 0);
                if (this.id == null) {
                    _stmt_0.bindNull(2);
                } else {
                    _stmt_0.bindString(2, this.id);
                }
                try {
                    ((MailMessageDaoImpl) this.dao).__db.beginTransaction();
                    try {
                        _stmt_0.executeUpdateDelete();
                        ((MailMessageDaoImpl) this.dao).__db.setTransactionSuccessful();
                    } finally {
                        ((MailMessageDaoImpl) this.dao).__db.endTransaction();
                    }
                } finally {
                    updateStatement.release(_stmt_0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Arguments come as kind, dao, id, flag, which differs from the field order.
     */
    public FlagUpdateTask(int kind, Object dao, String id, boolean flag) {
        this.kind = kind;
        this.dao = dao;
        this.flag = flag;
        this.id = id;
    }
}
