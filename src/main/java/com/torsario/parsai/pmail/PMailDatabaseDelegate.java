/*
 * Tells Room's RoomOpenHelper how to build, drop, open and check the five mail tables:
 * mail_messages, pmail_messages, pmail_folders, pmail_drafts and pmail_accounts. RoomOpenHelper
 * drives every call. createAllTables writes each table plus the room_master_table identity row,
 * onValidateSchema compares the live tables against column lists kept here, and dropAllTables
 * clears the five tables for a destructive migration. The create, drop and open hooks each pass
 * the database on to the RoomDatabase.Callback lists held by the shared PMailDatabase_Impl. The
 * CREATE TABLE statements and the validation column lists describe the same schema and must change
 * together.
 */
package com.torsario.parsai.pmail;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PMailDatabaseDelegate extends RoomOpenHelper.Delegate {
    /**
     * The database object whose callback lists and setup helpers every hook reaches through static
     * PMailDatabase_Impl methods.
     */
    public final PMailDatabase_Impl database;

    public PMailDatabaseDelegate(PMailDatabase_Impl pMailDatabase_Impl) {
        // Hands schema version 2 to RoomOpenHelper.Delegate; any change to the tables below
        // belongs with a change to this number.
        super(2);
        this.database = pMailDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The cast means callers must pass a FrameworkSQLiteDatabase; any other
        // SupportSQLiteDatabase implementation throws ClassCastException here before any table is
        // created.
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
        // IF NOT EXISTS makes each statement a no-op for a table that is already present, so a
        // second run does not fail, but it also leaves that table's columns as they were. Columns
        // written without NOT NULL, such as body_html or synced_at, are exactly the ones
        // onValidateSchema lists with notNull false.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mail_messages` (`id` TEXT NOT NULL, `folder` TEXT NOT NULL, `from_address` TEXT NOT NULL, `from_name` TEXT NOT NULL, `to_addresses` TEXT NOT NULL, `to_names` TEXT NOT NULL, `cc_addresses` TEXT NOT NULL, `bcc_addresses` TEXT NOT NULL, `subject` TEXT NOT NULL, `body` TEXT NOT NULL, `body_html` TEXT, `timestamp` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `is_starred` INTEGER NOT NULL, `is_draft` INTEGER NOT NULL, `priority` TEXT NOT NULL, `attachments_json` TEXT NOT NULL, `patient_id` TEXT, `patient_name` TEXT, `template_type` TEXT, `thread_id` TEXT, `reply_to_id` TEXT, `is_encrypted` INTEGER NOT NULL, `read_receipt_requested` INTEGER NOT NULL, `read_receipt_sent` INTEGER NOT NULL, `synced_at` INTEGER, PRIMARY KEY(`id`))");
        // pmail_messages is a separate table with camelCase columns; it declares no foreign key to
        // mail_messages or to any other table here.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pmail_messages` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `threadId` TEXT, `subject` TEXT NOT NULL, `fromAddress` TEXT NOT NULL, `fromName` TEXT, `toAddresses` TEXT NOT NULL, `ccAddresses` TEXT NOT NULL, `bccAddresses` TEXT NOT NULL, `replyToAddress` TEXT, `bodyText` TEXT, `bodyHtml` TEXT, `sentDate` INTEGER, `receivedDate` INTEGER, `isRead` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `isDraft` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `hasAttachments` INTEGER NOT NULL, `attachments` TEXT NOT NULL, `priority` TEXT NOT NULL, `patientId` TEXT, `encounterId` TEXT, `isEncrypted` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `serverUid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pmail_folders` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `type` TEXT NOT NULL, `parentId` TEXT, `unreadCount` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, `lastSyncTime` INTEGER, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pmail_drafts` (`id` TEXT NOT NULL, `subject` TEXT NOT NULL, `toAddresses` TEXT NOT NULL, `ccAddresses` TEXT NOT NULL, `bccAddresses` TEXT NOT NULL, `bodyText` TEXT NOT NULL, `bodyHtml` TEXT, `attachments` TEXT NOT NULL, `inReplyToId` TEXT, `forwardedFromId` TEXT, `patientId` TEXT, `templateId` TEXT, `createdAt` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pmail_accounts` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `displayName` TEXT NOT NULL, `imapHost` TEXT NOT NULL, `imapPort` INTEGER NOT NULL, `imapSsl` INTEGER NOT NULL, `smtpHost` TEXT NOT NULL, `smtpPort` INTEGER NOT NULL, `smtpStartTls` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `signature` TEXT, `autoSyncInterval` INTEGER NOT NULL, `lastSyncTime` INTEGER, PRIMARY KEY(`id`))");
        // Room reads identity_hash from room_master_table on later opens and compares it with the
        // hash it expects, so this row is written in the same pass as the tables.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keys the row by id, so repeated creation overwrites the single row
        // instead of adding another; the hash literal has to change whenever the schema changes.
        frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dcfd5b95b44b7e51c9059d51c30be7a')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
        // Only the five entity tables are dropped; room_master_table is left in place by this
        // method.
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mail_messages`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pmail_messages`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pmail_folders`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pmail_drafts`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pmail_accounts`");
        PMailDatabase_Impl pMailDatabase_Impl = this.database;
        // Drop callbacks run after all five tables are gone, so each onDestructiveMigration sees
        // the emptied database; a null list means nothing runs.
        List<RoomDatabase.Callback> list = PMailDatabase_Impl.getDropCallbacks(pMailDatabase_Impl);
        if (list != null) {
            Iterator<RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                it.next().onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the create callbacks run here; the tables come from createAllTables, which
        // RoomOpenHelper calls before this hook.
        List<RoomDatabase.Callback> list = PMailDatabase_Impl.getCreateCallbacks(this.database);
        if (list != null) {
            Iterator<RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                it.next().onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
        PMailDatabase_Impl pMailDatabase_Impl = this.database;
        // setDatabase and then initInvalidationTracker both receive the database before any open
        // callback runs, so callbacks start only after that setup; the first is given the cast
        // framework type, the second the interface.
        PMailDatabase_Impl.setDatabase(pMailDatabase_Impl, frameworkSQLiteDatabase);
        PMailDatabase_Impl.initInvalidationTracker(pMailDatabase_Impl, supportSQLiteDatabase);
        // A null list skips the loop; otherwise the open callbacks run one by one in list order.
        List<RoomDatabase.Callback> list = PMailDatabase_Impl.getOpenCallbacks(pMailDatabase_Impl);
        if (list != null) {
            Iterator<RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                it.next().onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Empty: nothing runs after migrations finish.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // DBUtil.dropFtsSyncTriggers removes Room's full-text-search sync triggers before any
        // migration SQL runs.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Expected columns for mail_messages, keyed by name, with capacity 26 for its 26 columns.
        // Each Column gives name, declared type, notNull and primary-key position; 1 marks id as
        // the only key column and 0 means a column is not in the key. notNull mirrors the NOT NULL
        // clauses in createAllTables, e.g. is_read true and body_html false.
        HashMap hashMap = new HashMap(26);
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, 1));
        hashMap.put("from_address", new TableInfo.Column("from_address", "TEXT", true, 0, null, 1));
        hashMap.put("from_name", new TableInfo.Column("from_name", "TEXT", true, 0, null, 1));
        hashMap.put("to_addresses", new TableInfo.Column("to_addresses", "TEXT", true, 0, null, 1));
        hashMap.put("to_names", new TableInfo.Column("to_names", "TEXT", true, 0, null, 1));
        hashMap.put("cc_addresses", new TableInfo.Column("cc_addresses", "TEXT", true, 0, null, 1));
        hashMap.put("bcc_addresses", new TableInfo.Column("bcc_addresses", "TEXT", true, 0, null, 1));
        hashMap.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, 1));
        hashMap.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        hashMap.put("body_html", new TableInfo.Column("body_html", "TEXT", false, 0, null, 1));
        hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        hashMap.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        hashMap.put("is_starred", new TableInfo.Column("is_starred", "INTEGER", true, 0, null, 1));
        hashMap.put("is_draft", new TableInfo.Column("is_draft", "INTEGER", true, 0, null, 1));
        hashMap.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, 1));
        hashMap.put("attachments_json", new TableInfo.Column("attachments_json", "TEXT", true, 0, null, 1));
        hashMap.put("patient_id", new TableInfo.Column("patient_id", "TEXT", false, 0, null, 1));
        hashMap.put("patient_name", new TableInfo.Column("patient_name", "TEXT", false, 0, null, 1));
        hashMap.put("template_type", new TableInfo.Column("template_type", "TEXT", false, 0, null, 1));
        hashMap.put("thread_id", new TableInfo.Column("thread_id", "TEXT", false, 0, null, 1));
        hashMap.put("reply_to_id", new TableInfo.Column("reply_to_id", "TEXT", false, 0, null, 1));
        hashMap.put("is_encrypted", new TableInfo.Column("is_encrypted", "INTEGER", true, 0, null, 1));
        hashMap.put("read_receipt_requested", new TableInfo.Column("read_receipt_requested", "INTEGER", true, 0, null, 1));
        hashMap.put("read_receipt_sent", new TableInfo.Column("read_receipt_sent", "INTEGER", true, 0, null, 1));
        hashMap.put("synced_at", new TableInfo.Column("synced_at", "INTEGER", false, 0, null, 1));
        // Both sets are empty: the first says the table has no foreign keys, the second that it
        // has no indices.
        HashSet foreignKeys = new HashSet(0);
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("mail_messages", hashMap, foreignKeys, hashSet);
        // TableInfo.read inspects the live table in the opened file; equals then compares it
        // against the expected layout built above.
        TableInfo existingInfo = TableInfo.read(supportSQLiteDatabase, "mail_messages");
        // Example: if an installed file lacked synced_at, the read layout would hold 25 columns,
        // equals would fail, and the method would return at once naming mail_messages, so the four
        // later tables would not be checked.
        if (!tableInfo.equals(existingInfo)) {
            // The message pairs the table with its entity class, then prints the expected and the
            // found layouts, which RoomOpenHelper uses when it reports the failed check.
            return new RoomOpenHelper.ValidationResult(false, "mail_messages(com.torsario.parsai.pmail.MailMessage).\n Expected:\n" + tableInfo + "\n Found:\n" + existingInfo);
        }
        // Same pattern for pmail_messages with 28 columns; id is again the only key column, and
        // sentDate, receivedDate, bodyText and bodyHtml may be null.
        HashMap hashMap2 = new HashMap(28);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap2.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, 1));
        hashMap2.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 0, null, 1));
        hashMap2.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, 1));
        hashMap2.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, 1));
        hashMap2.put("fromAddress", new TableInfo.Column("fromAddress", "TEXT", true, 0, null, 1));
        hashMap2.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0, null, 1));
        hashMap2.put("toAddresses", new TableInfo.Column("toAddresses", "TEXT", true, 0, null, 1));
        hashMap2.put("ccAddresses", new TableInfo.Column("ccAddresses", "TEXT", true, 0, null, 1));
        hashMap2.put("bccAddresses", new TableInfo.Column("bccAddresses", "TEXT", true, 0, null, 1));
        hashMap2.put("replyToAddress", new TableInfo.Column("replyToAddress", "TEXT", false, 0, null, 1));
        hashMap2.put("bodyText", new TableInfo.Column("bodyText", "TEXT", false, 0, null, 1));
        hashMap2.put("bodyHtml", new TableInfo.Column("bodyHtml", "TEXT", false, 0, null, 1));
        hashMap2.put("sentDate", new TableInfo.Column("sentDate", "INTEGER", false, 0, null, 1));
        hashMap2.put("receivedDate", new TableInfo.Column("receivedDate", "INTEGER", false, 0, null, 1));
        hashMap2.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        hashMap2.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, 1));
        hashMap2.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, 1));
        hashMap2.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        hashMap2.put("hasAttachments", new TableInfo.Column("hasAttachments", "INTEGER", true, 0, null, 1));
        hashMap2.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        hashMap2.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, 1));
        hashMap2.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        hashMap2.put("encounterId", new TableInfo.Column("encounterId", "TEXT", false, 0, null, 1));
        hashMap2.put("isEncrypted", new TableInfo.Column("isEncrypted", "INTEGER", true, 0, null, 1));
        hashMap2.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        hashMap2.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
        hashMap2.put("serverUid", new TableInfo.Column("serverUid", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys2 = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("pmail_messages", hashMap2, foreignKeys2, hashSet2);
        TableInfo existingInfo2 = TableInfo.read(supportSQLiteDatabase, "pmail_messages");
        if (!tableInfo2.equals(existingInfo2)) {
            return new RoomOpenHelper.ValidationResult(false, "pmail_messages(com.torsario.parsai.pmail.PMailMessage).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingInfo2);
        }
        // pmail_folders has 10 columns, and parentId and lastSyncTime are the only nullable ones.
        HashMap hashMap3 = new HashMap(10);
        hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap3.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        hashMap3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        hashMap3.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        hashMap3.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        hashMap3.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, 1));
        hashMap3.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", true, 0, null, 1));
        hashMap3.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", false, 0, null, 1));
        hashMap3.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys3 = new HashSet(0);
        HashSet hashSet3 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("pmail_folders", hashMap3, foreignKeys3, hashSet3);
        TableInfo existingInfo3 = TableInfo.read(supportSQLiteDatabase, "pmail_folders");
        if (!tableInfo3.equals(existingInfo3)) {
            return new RoomOpenHelper.ValidationResult(false, "pmail_folders(com.torsario.parsai.pmail.PMailFolder).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existingInfo3);
        }
        // pmail_drafts has 15 columns; bodyText is NOT NULL here although the column of the same
        // name in pmail_messages is nullable, so the two lists cannot be edited as one.
        HashMap hashMap4 = new HashMap(15);
        hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap4.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, 1));
        hashMap4.put("toAddresses", new TableInfo.Column("toAddresses", "TEXT", true, 0, null, 1));
        hashMap4.put("ccAddresses", new TableInfo.Column("ccAddresses", "TEXT", true, 0, null, 1));
        hashMap4.put("bccAddresses", new TableInfo.Column("bccAddresses", "TEXT", true, 0, null, 1));
        hashMap4.put("bodyText", new TableInfo.Column("bodyText", "TEXT", true, 0, null, 1));
        hashMap4.put("bodyHtml", new TableInfo.Column("bodyHtml", "TEXT", false, 0, null, 1));
        hashMap4.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        hashMap4.put("inReplyToId", new TableInfo.Column("inReplyToId", "TEXT", false, 0, null, 1));
        hashMap4.put("forwardedFromId", new TableInfo.Column("forwardedFromId", "TEXT", false, 0, null, 1));
        hashMap4.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        hashMap4.put("templateId", new TableInfo.Column("templateId", "TEXT", false, 0, null, 1));
        hashMap4.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        hashMap4.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
        hashMap4.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        HashSet foreignKeys4 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("pmail_drafts", hashMap4, foreignKeys4, hashSet4);
        TableInfo existingInfo4 = TableInfo.read(supportSQLiteDatabase, "pmail_drafts");
        if (!tableInfo4.equals(existingInfo4)) {
            return new RoomOpenHelper.ValidationResult(false, "pmail_drafts(com.torsario.parsai.pmail.PMailDraft).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existingInfo4);
        }
        // pmail_accounts has 13 columns; the ports and the imapSsl, smtpStartTls and isActive
        // flags are INTEGER NOT NULL, while signature and lastSyncTime may be null.
        HashMap hashMap5 = new HashMap(13);
        hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap5.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        hashMap5.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        hashMap5.put("imapHost", new TableInfo.Column("imapHost", "TEXT", true, 0, null, 1));
        hashMap5.put("imapPort", new TableInfo.Column("imapPort", "INTEGER", true, 0, null, 1));
        hashMap5.put("imapSsl", new TableInfo.Column("imapSsl", "INTEGER", true, 0, null, 1));
        hashMap5.put("smtpHost", new TableInfo.Column("smtpHost", "TEXT", true, 0, null, 1));
        hashMap5.put("smtpPort", new TableInfo.Column("smtpPort", "INTEGER", true, 0, null, 1));
        hashMap5.put("smtpStartTls", new TableInfo.Column("smtpStartTls", "INTEGER", true, 0, null, 1));
        hashMap5.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        hashMap5.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, 1));
        hashMap5.put("autoSyncInterval", new TableInfo.Column("autoSyncInterval", "INTEGER", true, 0, null, 1));
        hashMap5.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", false, 0, null, 1));
        HashSet foreignKeys5 = new HashSet(0);
        HashSet hashSet5 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("pmail_accounts", hashMap5, foreignKeys5, hashSet5);
        TableInfo existingInfo5 = TableInfo.read(supportSQLiteDatabase, "pmail_accounts");
        if (!tableInfo5.equals(existingInfo5)) {
            return new RoomOpenHelper.ValidationResult(false, "pmail_accounts(com.torsario.parsai.pmail.PMailAccount).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existingInfo5);
        }
        // Reached only when all five tables match; a true result with no message lets
        // RoomOpenHelper go on opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
