/*
 * Implements MailMessageDao on a Room database. Most writes wrap their arguments and this DAO in a
 * small task object, where an integer selector picks which operation a shared task class performs,
 * and run it with inTransaction true while the caller suspends. Each read acquires a
 * RoomSQLiteQuery, binds its parameters, and passes it to ComposeSheetBody with a selector from 0
 * to 3. The returned Flow re-runs the query whenever the mail_messages table is invalidated.
 */
package com.torsario.parsai.pmail;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.emr.dao.EntityInsertAdapter;
import app.emr.dao.FlagUpdateTask;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for mail_messages; every suspend operation runs its work object through
 * CoroutinesRoom.execute on this database, and every observer builds a Flow through
 * CoroutinesRoom.createFlow.
 */
public final class MailMessageDaoImpl implements MailMessageDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfMailMessage;
    public final ImagingOrder __deleteAdapterOfMailMessage;

    public final CptCode __preparedStmtOfClearFolder;
    public final CptCode __preparedStmtOfUpdateFolder;

    public final CptCode __updateAdapterOfReadStatementAsIsRead;
    public final CptCode updateFolderStatement;
    public final MailConverters nullGuard = MailConverters.INSTANCE;

    public MailMessageDaoImpl(final RoomDatabase database) {
        this.__db=database;
        // The trailing integers select each helper's variant; all helpers are created once per DAO
        // and kept in final fields.
        this.__insertAdapterOfMailMessage=new EntityInsertAdapter(this, database, 10);
        this.__deleteAdapterOfMailMessage=new ImagingOrder(this, database, 0);
        // A second adapter instance is created but not stored.
        new ImagingOrder(this, database, 1);
        this.__preparedStmtOfClearFolder=new CptCode(database, 0);
        this.__preparedStmtOfUpdateFolder=new CptCode(database, 1);
        this.__updateAdapterOfReadStatementAsIsRead=new CptCode(database, 2);
        this.updateFolderStatement=new CptCode(database, 3);
    }

	@Override
	public final Object insert(final MailMessage msg, final Continuation $completion) {
		// insert and delete share MessageWriteTask. Selector 1 here and 0 in delete choose the
		// operation, so swapping them would swap the behaviour.
		return CoroutinesRoom.execute(this.__db, true, new MessageWriteTask(this, msg, 1), $completion);
	}

    @Override
    public final Object delete(final MailMessage msg, final Continuation $completion) {
        return CoroutinesRoom.execute(this.__db, true, new MessageWriteTask(this, msg, 0), $completion);
    }

	@Override
	public final Object deleteById(final String id, final Continuation $completion) {
		// deleteById and markAsRead run the same DeleteByIdTask class, told apart only by selector
		// 0 or 1.
		return CoroutinesRoom.execute(this.__db, true, new DeleteByIdTask(this, id, 0), $completion);
	}

	@Override
	public final Object markAsRead(final String id, final Continuation $completion) {
		return CoroutinesRoom.execute(this.__db, true, new DeleteByIdTask(this, id, 1), $completion);
	}

	@Override
	public final Flow observeFolder(final MailFolder folder) {
		// The count 1 passed to acquire must equal the number of ? placeholders. Rows come newest
		// first. The folder is bound as its name() string, so folder must be non-null.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mail_messages WHERE folder = ? ORDER BY timestamp DESC", 1);
		String _tmp = folder.name();
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1,_tmp);
        }
		return CoroutinesRoom.createFlow(this.__db, false, new String[]{"mail_messages"}, new ComposeSheetBody(this, _statement, 0));
	}

	@Override
	public final Flow getUnreadCount(final MailFolder folder) {
		// Counts the rows with is_read = 0 in the folder, and the Flow emits a fresh count on each
		// table change; an update setting one of 3 unread rows to is_read = 1 makes it emit 2.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM mail_messages WHERE is_read = 0 AND folder = ?", 1);
		String _tmp = folder.name();
		if (_tmp == null) {
       		_statement.bindNull(1);
    	} else {
    		_statement.bindString(1, _tmp);
    	}
		return CoroutinesRoom.createFlow(this.__db, false, new String[]{"mail_messages"}, new ComposeSheetBody(this, _statement, 1));
	}

	@Override
	public final Object moveToFolder(final String id, final MailFolder folder, final Continuation $completion) {
		// Unlike the other writes, this task comes from the offline package and takes folder
		// before id.
		return CoroutinesRoom.execute(this.__db, true, new com.torsario.parsai.offline.OfflineUpdateCallable(this, folder, id), $completion);
	}

	@Override
	public final Object setStarred(final String id, final boolean read, final Continuation $completion) {
		// The read flag is forwarded as the task's boolean value; here the selector 1 is the first
		// constructor argument rather than the last.
		return CoroutinesRoom.execute(this.__db, true, new FlagUpdateTask(1, this, id, read), $completion);
	}

	@Override
	public final Flow search(final String q) {
		// One search string fills all three placeholders and matches any substring of subject,
		// body or from_name. SQLite LIKE ignores ASCII case, so q = "inv" matches "Invoice", and %
		// or _ inside q act as wildcards. A null q binds NULL, and concatenation with NULL yields
		// NULL, so nothing matches.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mail_messages WHERE subject LIKE '%' || ? || '%' OR body LIKE '%' || ? || '%' OR from_name LIKE '%' || ? || '%' ORDER BY timestamp DESC", 3);
		if (q == null) {
			_statement.bindNull(1);
    	} else {
    		_statement.bindString(1, q);
    	}
    	if (q == null) {
    		_statement.bindNull( 2);
    	} else {
    		_statement.bindString(2, q);
    	}
    	if (q == null) {
   			_statement.bindNull(3);
	    } else {
    		_statement.bindString(3, q);
	    }
		return CoroutinesRoom.createFlow(this.__db, false, new String[] { "mail_messages" }, new ComposeSheetBody(this, _statement, 2));
	}

	@Override
	public final Flow observeById(final String id) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mail_messages WHERE id = ?", 1);
		_statement.bindString(1, id);
		// Room invalidation is per table, so this Flow re-queries on any mail_messages change, not
		// only on changes to this row.
		return CoroutinesRoom.createFlow(this.__db, false, new String[] { "mail_messages" }, new ComposeSheetBody(this, _statement, 3));
	}
}
