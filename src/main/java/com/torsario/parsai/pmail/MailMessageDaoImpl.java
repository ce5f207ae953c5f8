package com.torsario.parsai.pmail;

import androidx.activity.t0_2;
import androidx.room.RoomDatabase;
import androidx.room.i_2;
import androidx.room.n1_2;

import app.emr.dao.EntityInsertAdapter;
import app.emr.dao.FlagUpdateTask;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for mail_messages; every suspend operation runs its work object through i_2.c
 * on this database, and every observer builds a Flow through i_2.a.
 */
public final class MailMessageDaoImpl implements MailMessageDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfMailMessageEntity;
    public final ImagingOrder __deleteAdapterOfMailMessageEntity;

    public final CptCode __preparedStmtOfClearFolder;
    public final CptCode __preparedStmtOfUpdateFolder;

    public final CptCode __preparedStmtOfSetRead;
    public final CptCode __preparedStmtOfDeleteById;
    public final t0_2 nullGuard = new t0_2();

    /**
     * Adapters and prepared statements are all built here against one database, and the int
     * argument picks which variant each shared class builds.
     */
    public MailMessageDaoImpl(final RoomDatabase database) {
        this.__db=database;
        this.__insertAdapterOfMailMessageEntity=new EntityInsertAdapter(this, database, 10);
        this.__deleteAdapterOfMailMessageEntity=new ImagingOrder(this, database, 0);
        // A second adapter instance is created but not stored.
        new ImagingOrder(this, database, 1);
        this.__preparedStmtOfClearFolder=new CptCode(database, 0);
        this.__preparedStmtOfUpdateFolder=new CptCode(database, 1);
        this.__preparedStmtOfSetRead=new CptCode(database, 2);
        this.__preparedStmtOfDeleteById=new CptCode(database, 3);
    }

	@Override
	public final Object insert(final MailMessage msg, final Continuation $completion) {
		return i_2.c(this.__db, new AlertRule(this, msg, 1), $completion);
	}

    @Override
    public final Object update(final MailMessage msg, final Continuation $completion) {
        return i_2.c(this.__db, new AlertRule(this, msg, 0), $completion);
    }

	@Override
	public final Object deleteById(final String id, final Continuation $completion) {
		return i_2.c(this.__db, new Diagnosis(this, id, 0), $completion);
	}

	@Override
	public final Object getById(final String id, final Continuation $completion) {
		return i_2.c(this.__db, new Diagnosis(this, id, 1), $completion);
	}

	@Override
	public final Flow observeFolder(final MailFolder folder) {
		final n1_2 _statement =
        n1_2.o(1, "SELECT * FROM mail_messages WHERE folder = ? ORDER BY timestamp DESC");
		// The folder is stored by its enum constant name, so renaming a MailFolder constant
		// orphans rows saved under the old name.
		String _tmp = folder.name();
        if (_tmp == null) {
            _statement.m0(1);
        } else {
            _statement.m(1,_tmp);
        }
		return i_2.a(this.__db, false, new String[]{"mail_messages"}, new ComposeSheetBody(this, _statement, 0));
	}

	@Override
	public final Flow observeFolderMessages(final MailFolder folder) {
		final n1_2 _statement =
        n1_2.o(1, "SELECT COUNT(*) FROM mail_messages WHERE is_read = 0 AND folder = ?");
		String _tmp = folder.name();
		if (_tmp == null) {
       		_statement.m0(1);
    	} else {
    		_statement.m(1, _tmp);
    	}
		return i_2.a(this.__db, false, new String[]{"mail_messages"}, new ComposeSheetBody(this, _statement, 1));
	}

	@Override
	public final Object moveToFolder(final String id, final MailFolder folder, final Continuation $completion) {
		return i_2.c(this.__db, new com.torsario.parsai.offline.OfflineUpdateCallable(this, folder, id), $completion);
	}

	@Override
	public final Object setRead(final String id, final boolean read, final Continuation $completion) {
		return i_2.c(this.__db, new FlagUpdateTask(1, this, id, read), $completion);
	}

	@Override
	public final Flow observeById(final String q) {
		final n1_2 _statement =
        n1_2.o(3, "SELECT * FROM mail_messages WHERE subject LIKE '%' || ? || '%' OR body LIKE '%' || ? || '%' OR from_name LIKE '%' || ? || '%' ORDER BY timestamp DESC");
		// SQL LIKE compares against NULL as NULL, so a null q matches no rows rather than all of
		// them.
		if (q == null) {
			_statement.m0(1);
    	} else {
    		_statement.m(1, q);
    	}
    	if (q == null) {
    		_statement.m0( 2);
    	} else {
    		_statement.m(2, q);
    	}
    	if (q == null) {
   			_statement.m0(3);
	    } else {
    		_statement.m(3, q);
	    }
		return i_2.a(this.__db, false, new String[] { "mail_messages" }, new ComposeSheetBody(this, _statement, 2));
	}
}
