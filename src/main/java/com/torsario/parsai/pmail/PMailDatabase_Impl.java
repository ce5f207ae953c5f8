/*
 * Room database implementation for the mail data. It builds the SQLite open helper, tells the
 * invalidation tracker about the five mail tables, wipes them all on request, and lazily creates a
 * single instance of each of its two DAOs. The static accessors give the open-helper delegate
 * access to the base class's callback list, database field and tracker setup, which it uses while
 * the database is created, opened or dropped.
 */
package com.torsario.parsai.pmail;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PMailDatabase_Impl extends PMailDatabase {
  // volatile so that the unsynchronised first read in the accessor sees an instance fully built
  // under the lock by another thread.
  public volatile MailMessageDaoImpl _mailMessageDaoImpl;
  public volatile PMailDao_Impl _pMailDao;

  // Accessors used by the open-helper delegate.
  public static List getDropCallbacks(PMailDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(PMailDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(PMailDatabase_Impl impl, FrameworkSQLiteDatabase db) {
    impl.mDatabase = db;
  }

  public static void initInvalidationTracker(PMailDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.internalInitInvalidationTracker(db);
  }

  public static List getOpenCallbacks(PMailDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper checks the two strings against the schema identity recorded in the database
    // file when it opens the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new PMailDatabaseDelegate(this), "9dcfd5b95b44b7e51c9059d51c30be7a", "b5f6b956c245ce489822639706436832");
    final Context _context = config.context;
    final String _name = config.name;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The configured factory builds the actual helper; a null config.name gives Room an in-memory
    // database.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to the tables named here notify observers, so queries reading a table left out
    // would not refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mail_messages","pmail_messages","pmail_folders","pmail_drafts","pmail_accounts");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mail_messages`");
      _db.execSQL("DELETE FROM `pmail_messages`");
      _db.execSQL("DELETE FROM `pmail_folders`");
      _db.execSQL("DELETE FROM `pmail_drafts`");
      _db.execSQL("DELETE FROM `pmail_accounts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletions into the main
      // file. VACUUM then runs only if no outer transaction is still open, because SQLite rejects
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter, so both map to empty lists.
    _typeConvertersMap.put(PMailDao.class, Collections.emptyList());
    _typeConvertersMap.put(MailMessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and the next method likewise returns no
    // auto-migrations.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final MailMessageDao mailMessageDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and the second
    // null check under the lock ensures only one instance is ever created.
    if (_mailMessageDaoImpl != null) {
      return _mailMessageDaoImpl;
    } else {
      synchronized(this) {
        if(_mailMessageDaoImpl == null) {
          _mailMessageDaoImpl = new MailMessageDaoImpl(this);
        }
        return _mailMessageDaoImpl;
      }
    }
  }

  @Override
  public final PMailDao pMailDao() {
    if (_pMailDao != null) {
      return _pMailDao;
    } else {
      synchronized(this) {
        if(_pMailDao == null) {
          _pMailDao = new PMailDao_Impl(this);
        }
        return _pMailDao;
      }
    }
  }
}
