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

/**
 * Room open-helper delegate for the five mail tables at schema version 2; it creates, drops, opens
 * and validates them against the entity definitions.
 */
public final class PMailDatabaseDelegate extends RoomOpenHelper.Delegate {
    public final PMailDatabase_Impl database;

    public PMailDatabaseDelegate(PMailDatabase_Impl pMailDatabase_Impl) {
        // The version passed here is what Room compares with the stored database version to decide
        // whether migrations run; raise it together with any schema change.
        super(2);
        this.database = pMailDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The cast assumes the framework SQLite implementation is in use; another
        // SupportSQLiteDatabase implementation would throw ClassCastException here.
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
        // Column names, types and NOT NULL flags must match the expected TableInfo built in
        // onValidateSchema exactly, or the open fails validation.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mail_messages` (`id` TEXT NOT NULL, `folder` TEXT NOT NULL, `from_address` TEXT NOT NULL, `from_name` TEXT NOT NULL, `to_addresses` TEXT NOT NULL, `to_names` TEXT NOT NULL, `cc_addresses` TEXT NOT NULL, `bcc_addresses` TEXT NOT NULL, `subject` TEXT NOT NULL, `body` TEXT NOT NULL, `body_html` TEXT, `timestamp` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `is_starred` INTEGER NOT NULL, `is_draft` INTEGER NOT NULL, `priority` TEXT NOT NULL, `attachments_json` TEXT NOT NULL, `patient_id` TEXT, `patient_name` TEXT, `template_type` TEXT, `thread_id` TEXT, `reply_to_id` TEXT, `is_encrypted` INTEGER NOT NULL, `read_receipt_requested` INTEGER NOT NULL, `read_receipt_sent` INTEGER NOT NULL, `synced_at` INTEGER, PRIMARY KEY(`id`))");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pmail_messages` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `threadId` TEXT, `subject` TEXT NOT NULL, `fromAddress` TEXT NOT NULL, `fromName` TEXT, `toAddresses` TEXT NOT NULL, `ccAddresses` TEXT NOT NULL, `bccAddresses` TEXT NOT NULL, `replyToAddress` TEXT, `bodyText` TEXT, `bodyHtml` TEXT, `sentDate` INTEGER, `receivedDate` INTEGER, `isRead` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `isDraft` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `hasAttachments` INTEGER NOT NULL, `attachments` TEXT NOT NULL, `priority` TEXT NOT NULL, `patientId` TEXT, `encounterId` TEXT, `isEncrypted` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `serverUid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pmail_folders` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `type` TEXT NOT NULL, `parentId` TEXT, `unreadCount` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, `lastSyncTime` INTEGER, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pmail_drafts` (`id` TEXT NOT NULL, `subject` TEXT NOT NULL, `toAddresses` TEXT NOT NULL, `ccAddresses` TEXT NOT NULL, `bccAddresses` TEXT NOT NULL, `bodyText` TEXT NOT NULL, `bodyHtml` TEXT, `attachments` TEXT NOT NULL, `inReplyToId` TEXT, `forwardedFromId` TEXT, `patientId` TEXT, `templateId` TEXT, `createdAt` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pmail_accounts` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `displayName` TEXT NOT NULL, `imapHost` TEXT NOT NULL, `imapPort` INTEGER NOT NULL, `imapSsl` INTEGER NOT NULL, `smtpHost` TEXT NOT NULL, `smtpPort` INTEGER NOT NULL, `smtpStartTls` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `signature` TEXT, `autoSyncInterval` INTEGER NOT NULL, `lastSyncTime` INTEGER, PRIMARY KEY(`id`))");
        // Room keeps its schema identity hash in this one-row table and checks it on every open.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed key Room reads the hash from; the hash must change whenever any
        // table definition here changes, or a stale schema is accepted.
        frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dcfd5b95b44b7e51c9059d51c30be7a')");
    }

    /**
     * Called when Room falls back to a destructive migration: every table's data is lost before
     * createAllTables rebuilds them.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mail_messages`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pmail_messages`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pmail_folders`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pmail_drafts`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pmail_accounts`");
        PMailDatabase_Impl pMailDatabase_Impl = this.database;
        // Drop callbacks run only after all tables are gone; a null list means none were
        // registered.
        List<RoomDatabase.Callback> list = PMailDatabase_Impl.getDropCallbacks(pMailDatabase_Impl);
        if (list != null) {
            Iterator<RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                it.next().onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs once, right after createAllTables on a brand-new database, before onOpen.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List<RoomDatabase.Callback> list = PMailDatabase_Impl.getCreateCallbacks(this.database);
        if (list != null) {
            Iterator<RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                it.next().onCreate(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Order matters: the database handle is set and the invalidation tracker initialised before
     * user open callbacks, so callbacks that query or observe tables see a ready database.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
        PMailDatabase_Impl pMailDatabase_Impl = this.database;
        PMailDatabase_Impl.setDatabase(pMailDatabase_Impl, frameworkSQLiteDatabase);
        pMailDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        List<RoomDatabase.Callback> list = PMailDatabase_Impl.getOpenCallbacks(pMailDatabase_Impl);
        if (list != null) {
            Iterator<RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                it.next().onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * FTS sync triggers are dropped before migrations so they cannot fire against half-migrated
     * tables; Room recreates them afterwards.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Compares each table's live schema with the expected one, returning at the first mismatch
     * with an Expected/Found message; tables are checked in creation order.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The capacity matches the 26 columns of mail_messages; 25 are added here and the last by
        // the helper call below.
        HashMap hashMap = new HashMap(26);
        // A first argument of 1 marks the primary-key position; 0 means the column is not part of
        // the key. The true/false flag is the NOT NULL rule.
        hashMap.put("id", new TableInfo.Column(1, "id", "TEXT", null, true, 1));
        hashMap.put("folder", new TableInfo.Column(0, "folder", "TEXT", null, true, 1));
        hashMap.put("from_address", new TableInfo.Column(0, "from_address", "TEXT", null, true, 1));
        hashMap.put("from_name", new TableInfo.Column(0, "from_name", "TEXT", null, true, 1));
        hashMap.put("to_addresses", new TableInfo.Column(0, "to_addresses", "TEXT", null, true, 1));
        hashMap.put("to_names", new TableInfo.Column(0, "to_names", "TEXT", null, true, 1));
        hashMap.put("cc_addresses", new TableInfo.Column(0, "cc_addresses", "TEXT", null, true, 1));
        hashMap.put("bcc_addresses", new TableInfo.Column(0, "bcc_addresses", "TEXT", null, true, 1));
        hashMap.put("subject", new TableInfo.Column(0, "subject", "TEXT", null, true, 1));
        hashMap.put("body", new TableInfo.Column(0, "body", "TEXT", null, true, 1));
        hashMap.put("body_html", new TableInfo.Column(0, "body_html", "TEXT", null, false, 1));
        hashMap.put("timestamp", new TableInfo.Column(0, "timestamp", "INTEGER", null, true, 1));
        hashMap.put("is_read", new TableInfo.Column(0, "is_read", "INTEGER", null, true, 1));
        hashMap.put("is_starred", new TableInfo.Column(0, "is_starred", "INTEGER", null, true, 1));
        hashMap.put("is_draft", new TableInfo.Column(0, "is_draft", "INTEGER", null, true, 1));
        hashMap.put("priority", new TableInfo.Column(0, "priority", "TEXT", null, true, 1));
        hashMap.put("attachments_json", new TableInfo.Column(0, "attachments_json", "TEXT", null, true, 1));
        hashMap.put("patient_id", new TableInfo.Column(0, "patient_id", "TEXT", null, false, 1));
        hashMap.put("patient_name", new TableInfo.Column(0, "patient_name", "TEXT", null, false, 1));
        hashMap.put("template_type", new TableInfo.Column(0, "template_type", "TEXT", null, false, 1));
        hashMap.put("thread_id", new TableInfo.Column(0, "thread_id", "TEXT", null, false, 1));
        hashMap.put("reply_to_id", new TableInfo.Column(0, "reply_to_id", "TEXT", null, false, 1));
        hashMap.put("is_encrypted", new TableInfo.Column(0, "is_encrypted", "INTEGER", null, true, 1));
        hashMap.put("read_receipt_requested", new TableInfo.Column(0, "read_receipt_requested", "INTEGER", null, true, 1));
        hashMap.put("read_receipt_sent", new TableInfo.Column(0, "read_receipt_sent", "INTEGER", null, true, 1));
        // Adds the final column to the map and returns an empty foreign-key set, since these
        // tables declare no foreign keys.
        HashSet foreignKeys = androidx.compose.runtime.changelist.a.l(hashMap, "synced_at", new TableInfo.Column(0, "synced_at", "INTEGER", null, false, 1), 0);
        // No indices are expected, so an index added to the table without updating this set fails
        // validation.
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("mail_messages", hashMap, foreignKeys, hashSet);
        TableInfo existingInfo = TableInfo.read(supportSQLiteDatabase, "mail_messages");
        // An absent table reads back as an empty TableInfo and so fails here as well.
        if (!tableInfo.equals(existingInfo)) {
            return new RoomOpenHelper.ValidationResult(false, androidx.compose.runtime.changelist.a.i("mail_messages(com.torsario.parsai.pmail.MailMessage).\n Expected:\n", tableInfo, "\n Found:\n", existingInfo));
        }
        // 28 columns in pmail_messages, serverUid being the last one added.
        HashMap hashMap2 = new HashMap(28);
        hashMap2.put("id", new TableInfo.Column(1, "id", "TEXT", null, true, 1));
        hashMap2.put("messageId", new TableInfo.Column(0, "messageId", "TEXT", null, true, 1));
        hashMap2.put("folderId", new TableInfo.Column(0, "folderId", "TEXT", null, true, 1));
        hashMap2.put("threadId", new TableInfo.Column(0, "threadId", "TEXT", null, false, 1));
        hashMap2.put("subject", new TableInfo.Column(0, "subject", "TEXT", null, true, 1));
        hashMap2.put("fromAddress", new TableInfo.Column(0, "fromAddress", "TEXT", null, true, 1));
        hashMap2.put("fromName", new TableInfo.Column(0, "fromName", "TEXT", null, false, 1));
        hashMap2.put("toAddresses", new TableInfo.Column(0, "toAddresses", "TEXT", null, true, 1));
        hashMap2.put("ccAddresses", new TableInfo.Column(0, "ccAddresses", "TEXT", null, true, 1));
        hashMap2.put("bccAddresses", new TableInfo.Column(0, "bccAddresses", "TEXT", null, true, 1));
        hashMap2.put("replyToAddress", new TableInfo.Column(0, "replyToAddress", "TEXT", null, false, 1));
        hashMap2.put("bodyText", new TableInfo.Column(0, "bodyText", "TEXT", null, false, 1));
        hashMap2.put("bodyHtml", new TableInfo.Column(0, "bodyHtml", "TEXT", null, false, 1));
        hashMap2.put("sentDate", new TableInfo.Column(0, "sentDate", "INTEGER", null, false, 1));
        hashMap2.put("receivedDate", new TableInfo.Column(0, "receivedDate", "INTEGER", null, false, 1));
        hashMap2.put("isRead", new TableInfo.Column(0, "isRead", "INTEGER", null, true, 1));
        hashMap2.put("isStarred", new TableInfo.Column(0, "isStarred", "INTEGER", null, true, 1));
        hashMap2.put("isDraft", new TableInfo.Column(0, "isDraft", "INTEGER", null, true, 1));
        hashMap2.put("isDeleted", new TableInfo.Column(0, "isDeleted", "INTEGER", null, true, 1));
        hashMap2.put("hasAttachments", new TableInfo.Column(0, "hasAttachments", "INTEGER", null, true, 1));
        hashMap2.put("attachments", new TableInfo.Column(0, "attachments", "TEXT", null, true, 1));
        hashMap2.put("priority", new TableInfo.Column(0, "priority", "TEXT", null, true, 1));
        hashMap2.put("patientId", new TableInfo.Column(0, "patientId", "TEXT", null, false, 1));
        hashMap2.put("encounterId", new TableInfo.Column(0, "encounterId", "TEXT", null, false, 1));
        hashMap2.put("isEncrypted", new TableInfo.Column(0, "isEncrypted", "INTEGER", null, true, 1));
        hashMap2.put("syncStatus", new TableInfo.Column(0, "syncStatus", "TEXT", null, true, 1));
        hashMap2.put("lastModified", new TableInfo.Column(0, "lastModified", "INTEGER", null, true, 1));
        HashSet foreignKeys2 = androidx.compose.runtime.changelist.a.l(hashMap2, "serverUid", new TableInfo.Column(0, "serverUid", "INTEGER", null, true, 1), 0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("pmail_messages", hashMap2, foreignKeys2, hashSet2);
        TableInfo existingInfo2 = TableInfo.read(supportSQLiteDatabase, "pmail_messages");
        if (!tableInfo2.equals(existingInfo2)) {
            return new RoomOpenHelper.ValidationResult(false, androidx.compose.runtime.changelist.a.i("pmail_messages(com.torsario.parsai.pmail.PMailMessage).\n Expected:\n", tableInfo2, "\n Found:\n", existingInfo2));
        }
        // 10 columns in pmail_folders, the last being sortOrder.
        HashMap hashMap3 = new HashMap(10);
        hashMap3.put("id", new TableInfo.Column(1, "id", "TEXT", null, true, 1));
        hashMap3.put("name", new TableInfo.Column(0, "name", "TEXT", null, true, 1));
        hashMap3.put("displayName", new TableInfo.Column(0, "displayName", "TEXT", null, true, 1));
        hashMap3.put("type", new TableInfo.Column(0, "type", "TEXT", null, true, 1));
        hashMap3.put("parentId", new TableInfo.Column(0, "parentId", "TEXT", null, false, 1));
        hashMap3.put("unreadCount", new TableInfo.Column(0, "unreadCount", "INTEGER", null, true, 1));
        hashMap3.put("totalCount", new TableInfo.Column(0, "totalCount", "INTEGER", null, true, 1));
        hashMap3.put("isSubscribed", new TableInfo.Column(0, "isSubscribed", "INTEGER", null, true, 1));
        hashMap3.put("lastSyncTime", new TableInfo.Column(0, "lastSyncTime", "INTEGER", null, false, 1));
        HashSet foreignKeys3 = androidx.compose.runtime.changelist.a.l(hashMap3, "sortOrder", new TableInfo.Column(0, "sortOrder", "INTEGER", null, true, 1), 0);
        HashSet hashSet3 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("pmail_folders", hashMap3, foreignKeys3, hashSet3);
        TableInfo existingInfo3 = TableInfo.read(supportSQLiteDatabase, "pmail_folders");
        if (!tableInfo3.equals(existingInfo3)) {
            return new RoomOpenHelper.ValidationResult(false, androidx.compose.runtime.changelist.a.i("pmail_folders(com.torsario.parsai.pmail.PMailFolder).\n Expected:\n", tableInfo3, "\n Found:\n", existingInfo3));
        }
        // 15 columns in pmail_drafts; unlike pmail_messages, bodyText is NOT NULL here.
        HashMap hashMap4 = new HashMap(15);
        hashMap4.put("id", new TableInfo.Column(1, "id", "TEXT", null, true, 1));
        hashMap4.put("subject", new TableInfo.Column(0, "subject", "TEXT", null, true, 1));
        hashMap4.put("toAddresses", new TableInfo.Column(0, "toAddresses", "TEXT", null, true, 1));
        hashMap4.put("ccAddresses", new TableInfo.Column(0, "ccAddresses", "TEXT", null, true, 1));
        hashMap4.put("bccAddresses", new TableInfo.Column(0, "bccAddresses", "TEXT", null, true, 1));
        hashMap4.put("bodyText", new TableInfo.Column(0, "bodyText", "TEXT", null, true, 1));
        hashMap4.put("bodyHtml", new TableInfo.Column(0, "bodyHtml", "TEXT", null, false, 1));
        hashMap4.put("attachments", new TableInfo.Column(0, "attachments", "TEXT", null, true, 1));
        hashMap4.put("inReplyToId", new TableInfo.Column(0, "inReplyToId", "TEXT", null, false, 1));
        hashMap4.put("forwardedFromId", new TableInfo.Column(0, "forwardedFromId", "TEXT", null, false, 1));
        hashMap4.put("patientId", new TableInfo.Column(0, "patientId", "TEXT", null, false, 1));
        hashMap4.put("templateId", new TableInfo.Column(0, "templateId", "TEXT", null, false, 1));
        hashMap4.put("createdAt", new TableInfo.Column(0, "createdAt", "INTEGER", null, true, 1));
        hashMap4.put("lastModified", new TableInfo.Column(0, "lastModified", "INTEGER", null, true, 1));
        HashSet foreignKeys4 = androidx.compose.runtime.changelist.a.l(hashMap4, "syncStatus", new TableInfo.Column(0, "syncStatus", "TEXT", null, true, 1), 0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("pmail_drafts", hashMap4, foreignKeys4, hashSet4);
        TableInfo existingInfo4 = TableInfo.read(supportSQLiteDatabase, "pmail_drafts");
        if (!tableInfo4.equals(existingInfo4)) {
            return new RoomOpenHelper.ValidationResult(false, androidx.compose.runtime.changelist.a.i("pmail_drafts(com.torsario.parsai.pmail.PMailDraft).\n Expected:\n", tableInfo4, "\n Found:\n", existingInfo4));
        }
        // 13 columns in pmail_accounts, the last being lastSyncTime.
        HashMap hashMap5 = new HashMap(13);
        hashMap5.put("id", new TableInfo.Column(1, "id", "TEXT", null, true, 1));
        hashMap5.put("email", new TableInfo.Column(0, "email", "TEXT", null, true, 1));
        hashMap5.put("displayName", new TableInfo.Column(0, "displayName", "TEXT", null, true, 1));
        hashMap5.put("imapHost", new TableInfo.Column(0, "imapHost", "TEXT", null, true, 1));
        hashMap5.put("imapPort", new TableInfo.Column(0, "imapPort", "INTEGER", null, true, 1));
        hashMap5.put("imapSsl", new TableInfo.Column(0, "imapSsl", "INTEGER", null, true, 1));
        hashMap5.put("smtpHost", new TableInfo.Column(0, "smtpHost", "TEXT", null, true, 1));
        hashMap5.put("smtpPort", new TableInfo.Column(0, "smtpPort", "INTEGER", null, true, 1));
        hashMap5.put("smtpStartTls", new TableInfo.Column(0, "smtpStartTls", "INTEGER", null, true, 1));
        hashMap5.put("isActive", new TableInfo.Column(0, "isActive", "INTEGER", null, true, 1));
        hashMap5.put("signature", new TableInfo.Column(0, "signature", "TEXT", null, false, 1));
        hashMap5.put("autoSyncInterval", new TableInfo.Column(0, "autoSyncInterval", "INTEGER", null, true, 1));
        HashSet foreignKeys5 = androidx.compose.runtime.changelist.a.l(hashMap5, "lastSyncTime", new TableInfo.Column(0, "lastSyncTime", "INTEGER", null, false, 1), 0);
        HashSet hashSet5 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("pmail_accounts", hashMap5, foreignKeys5, hashSet5);
        TableInfo existingInfo5 = TableInfo.read(supportSQLiteDatabase, "pmail_accounts");
        if (!tableInfo5.equals(existingInfo5)) {
            return new RoomOpenHelper.ValidationResult(false, androidx.compose.runtime.changelist.a.i("pmail_accounts(com.torsario.parsai.pmail.PMailAccount).\n Expected:\n", tableInfo5, "\n Found:\n", existingInfo5));
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
