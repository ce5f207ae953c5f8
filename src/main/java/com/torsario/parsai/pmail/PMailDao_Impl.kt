/*
 * Implements PMailDao over a RoomDatabase: each method holds its SQL and hands it to private
 * helpers. Reads go through query, which binds the arguments, runs on Room's dispatcher and maps
 * the cursor with rows or count. Writes go through write or insert inside a transaction. observe
 * wraps a read in a Flow that re-runs when its table changes. bind turns Kotlin values into SQLite
 * values, and the per-table mappers at the end rebuild entities by column name, using
 * MailConverters for list columns.
 */
package com.torsario.parsai.pmail

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteProgram
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data access for the pmail_* tables of [PMailDatabase]; each method runs the SQL of its
 * [PMailDao] annotation.
 */
class PMailDao_Impl(private val __db: RoomDatabase) : PMailDao {

    /**
     * Ordered by displayName; an empty table gives an empty list.
     */
    override suspend fun getAllAccounts(): List<PMailAccount> =
        query("SELECT * FROM pmail_accounts ORDER BY displayName") { rows(it, ::account) }

    /**
     * Returns null when no account has isActive set. If several do, LIMIT 1 returns one of them
     * with no order defined.
     */
    override suspend fun getActiveAccount(): PMailAccount? =
        query("SELECT * FROM pmail_accounts WHERE isActive = 1 LIMIT 1") { rows(it, ::account).firstOrNull() }

    override suspend fun deleteAllAccounts() = write("DELETE FROM pmail_accounts")

    override suspend fun getAllFolders(): List<PMailFolder> =
        query("SELECT * FROM pmail_folders ORDER BY sortOrder") { rows(it, ::folder) }

    override suspend fun deleteAllFolders() = write("DELETE FROM pmail_folders")

    /**
     * All folders go in one transaction. An existing id is replaced whole, and a failure partway
     * rolls back every row of the batch.
     */
    override suspend fun insertFolders(folders: List<PMailFolder>) = CoroutinesRoom.execute(__db, true, inTransaction {
        folders.forEach {
            insert("pmail_folders", "id" to it.id, "name" to it.name, "displayName" to it.displayName, "type" to it.type,
                "parentId" to it.parentId, "unreadCount" to it.unreadCount, "totalCount" to it.totalCount,
                "isSubscribed" to it.isSubscribed, "lastSyncTime" to it.lastSyncTime, "sortOrder" to it.sortOrder)
        }
    })

    /**
     * Stores the given number as it is; getFolderUnreadCount below counts message rows instead, so
     * the two can differ.
     */
    override suspend fun setFolderUnreadCount(folderId: String, count: Int) =
        write("UPDATE pmail_folders SET unreadCount = ? WHERE id = ?", count, folderId)

    override suspend fun setFolderMessageCount(folderId: String, count: Int) =
        write("UPDATE pmail_folders SET totalCount = ? WHERE id = ?", count, folderId)

    /**
     * The Date is stored as epoch milliseconds through bind.
     */
    override suspend fun setFolderSyncTime(folderId: String, time: Date) =
        write("UPDATE pmail_folders SET lastSyncTime = ? WHERE id = ?", time, folderId)

    /**
     * UPPER makes the folder match case-insensitive, so folderId "inbox" or "Inbox" both land
     * here; newest received comes first.
     */
    override suspend fun getInboxMessages(): List<PMailMessage> =
        query("SELECT * FROM pmail_messages WHERE UPPER(folderId) = 'INBOX' ORDER BY receivedDate DESC") { rows(it, ::message) }

    override suspend fun getSentMessages(): List<PMailMessage> =
        query("SELECT * FROM pmail_messages WHERE UPPER(folderId) = 'SENT' ORDER BY receivedDate DESC") { rows(it, ::message) }

    override suspend fun getAllMessages(): List<PMailMessage> =
        query("SELECT * FROM pmail_messages ORDER BY receivedDate DESC") { rows(it, ::message) }

    /**
     * Counts unread messages of the inbox only, matched case-insensitively. getFolderUnreadCount,
     * by contrast, matches folderId exactly.
     */
    override suspend fun getUnreadCount(): Int =
        query("SELECT COUNT(*) FROM pmail_messages WHERE isRead = 0 AND UPPER(folderId) = 'INBOX'", mapper = ::count)

    override suspend fun getDraftsCount(): Int =
        query("SELECT COUNT(*) FROM pmail_messages WHERE UPPER(folderId) = 'DRAFTS'", mapper = ::count)

    /**
     * Compares with the literal text 'PENDING'; the overload taking a SyncStatus binds the enum
     * name instead.
     */
    override suspend fun getPendingSyncMessages(): List<PMailMessage> =
        query("SELECT * FROM pmail_messages WHERE syncStatus = 'PENDING'") { rows(it, ::message) }

    override suspend fun deleteAllMessages() = write("DELETE FROM pmail_messages")

    override suspend fun getMessageById(id: String): PMailMessage? =
        query("SELECT * FROM pmail_messages WHERE id = ?", id) { rows(it, ::message).firstOrNull() }

    /**
     * Lists are stored as MailConverters text. Every message goes in one transaction, replacing
     * any row with the same id.
     */
    override suspend fun insertMessages(messages: List<PMailMessage>) = CoroutinesRoom.execute(__db, true, inTransaction {
        messages.forEach {
            insert("pmail_messages", "id" to it.id, "messageId" to it.messageId, "folderId" to it.folderId,
                "threadId" to it.threadId, "subject" to it.subject, "fromAddress" to it.fromAddress, "fromName" to it.fromName,
                "toAddresses" to MailConverters.fromStringList(it.toAddresses),
                "ccAddresses" to MailConverters.fromStringList(it.ccAddresses),
                "bccAddresses" to MailConverters.fromStringList(it.bccAddresses),
                "replyToAddress" to it.replyToAddress, "bodyText" to it.bodyText, "bodyHtml" to it.bodyHtml,
                "sentDate" to it.sentDate, "receivedDate" to it.receivedDate, "isRead" to it.isRead,
                "isStarred" to it.isStarred, "isDraft" to it.isDraft, "isDeleted" to it.isDeleted,
                "hasAttachments" to it.hasAttachments, "attachments" to MailConverters.fromAttachmentList(it.attachments),
                "priority" to it.priority, "patientId" to it.patientId, "encounterId" to it.encounterId,
                "isEncrypted" to it.isEncrypted, "syncStatus" to it.syncStatus, "lastModified" to it.lastModified,
                "serverUid" to it.serverUid)
        }
    })

    /**
     * MAX over no rows still returns one row holding NULL, hence the isNull check: an empty folder
     * gives null, not 0.
     */
    override suspend fun getLastUid(folderId: String): Long? =
        query("SELECT MAX(serverUid) FROM pmail_messages WHERE folderId = ?", folderId) {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        }

    override suspend fun getFolderUnreadCount(folderId: String): Int =
        query("SELECT COUNT(*) FROM pmail_messages WHERE folderId = ? AND isRead = 0", folderId, mapper = ::count)

    override suspend fun getFolderMessageCount(folderId: String): Int =
        query("SELECT COUNT(*) FROM pmail_messages WHERE folderId = ?", folderId, mapper = ::count)

    override suspend fun updateReadStatus(id: String, isRead: Boolean) =
        write("UPDATE pmail_messages SET isRead = ? WHERE id = ?", isRead, id)

    override suspend fun updateStarredStatus(id: String, isStarred: Boolean) =
        write("UPDATE pmail_messages SET isStarred = ? WHERE id = ?", isStarred, id)

    override suspend fun moveMessage(id: String, folderId: String) =
        write("UPDATE pmail_messages SET folderId = ? WHERE id = ?", folderId, id)

    /**
     * Stores whichever status is passed, as its enum name.
     */
    override suspend fun markAsSynced(id: String, status: SyncStatus) =
        write("UPDATE pmail_messages SET syncStatus = ? WHERE id = ?", status, id)

    override suspend fun getPendingSyncMessages(status: SyncStatus): List<PMailMessage> =
        query("SELECT * FROM pmail_messages WHERE syncStatus = ?", status) { rows(it, ::message) }

    /**
     * Copies this folder's rows into mail_messages and stamps synced_at; rows whose id already
     * exists there are left untouched. On the way it renames columns and upper-cases the folder.
     * It fills to_names from the addresses and from_name from the address when absent, and takes
     * body and timestamp from the first non-null candidate. The CASE escapes backslashes and
     * quotes, then turns newline-separated attachment summaries into a JSON string array. Lines a
     * and b become ["a","b"], and an empty column becomes [].
     */
    override suspend fun listFolderMessages(folderId: String, syncedAt: Long) =
        write("INSERT OR IGNORE INTO mail_messages (id, folder, from_address, from_name, to_addresses, to_names, cc_addresses, bcc_addresses, subject, body, body_html, timestamp, is_read, is_starred, is_draft, priority, attachments_json, patient_id, thread_id, is_encrypted, read_receipt_requested, read_receipt_sent, synced_at) SELECT id, UPPER(folderId), fromAddress, COALESCE(fromName, fromAddress), toAddresses, toAddresses, ccAddresses, bccAddresses, subject, COALESCE(bodyText, bodyHtml, ''), bodyHtml, COALESCE(receivedDate, sentDate, lastModified), isRead, isStarred, isDraft, priority, CASE attachments WHEN '' THEN '[]' ELSE '[\"' || REPLACE(REPLACE(REPLACE(attachments, '\\', '\\\\'), '\"', '\\\"'), char(10), '\",\"') || '\"]' END, patientId, threadId, isEncrypted, 0, 0, ? FROM pmail_messages WHERE folderId = ?", syncedAt, folderId)

    override suspend fun getAllDrafts(): List<PMailDraft> =
        query("SELECT * FROM pmail_drafts ORDER BY lastModified DESC") { rows(it, ::draft) }

    override suspend fun deleteAllDrafts() = write("DELETE FROM pmail_drafts")

    /**
     * Address lists go in as JSON objects through fromAddressList, so draft rows keep display
     * names, while message rows store addresses as plain strings.
     */
    override suspend fun insertDraft(draft: PMailDraft) = CoroutinesRoom.execute(__db, true, inTransaction {
        insert("pmail_drafts", "id" to draft.id, "subject" to draft.subject,
            "toAddresses" to MailConverters.fromAddressList(draft.toAddresses),
            "ccAddresses" to MailConverters.fromAddressList(draft.ccAddresses),
            "bccAddresses" to MailConverters.fromAddressList(draft.bccAddresses),
            "bodyText" to draft.bodyText, "bodyHtml" to draft.bodyHtml,
            "attachments" to MailConverters.fromAttachmentList(draft.attachments),
            "inReplyToId" to draft.inReplyToId, "forwardedFromId" to draft.forwardedFromId,
            "patientId" to draft.patientId, "templateId" to draft.templateId, "createdAt" to draft.createdAt,
            "lastModified" to draft.lastModified, "syncStatus" to draft.syncStatus)
    })

    override suspend fun getDraftById(id: String): PMailDraft? =
        query("SELECT * FROM pmail_drafts WHERE id = ?", id) { rows(it, ::draft).firstOrNull() }

    override suspend fun deleteDraft(id: String) = write("DELETE FROM pmail_drafts WHERE id = ?", id)

    override suspend fun getDraftsBySyncStatus(status: SyncStatus): List<PMailDraft> =
        query("SELECT * FROM pmail_drafts WHERE syncStatus = ?", status) { rows(it, ::draft) }

    override suspend fun getFolderCount(): Int = query("SELECT COUNT(*) FROM pmail_folders", mapper = ::count)

    override suspend fun getMessageCount(): Int = query("SELECT COUNT(*) FROM pmail_messages", mapper = ::count)

    override suspend fun getAccountCount(): Int = query("SELECT COUNT(*) FROM pmail_accounts", mapper = ::count)

    /**
     * Emits the list again after each committed write to pmail_accounts.
     */
    override fun observeAccounts(): Flow<List<PMailAccount>> =
        observe("pmail_accounts", "SELECT * FROM pmail_accounts ORDER BY displayName") { rows(it, ::account) }

    override fun observeFolders(): Flow<List<PMailFolder>> =
        observe("pmail_folders", "SELECT * FROM pmail_folders ORDER BY sortOrder") { rows(it, ::folder) }

    // ===== Helpers =====

    private fun statement(sql: String, args: Array<out Any?>): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).also { bind(it, args) }

    /**
     * The statement is released in finally even if the query or mapper throws. use closes the
     * cursor after the mapper returns, so a mapper must not keep it.
     */
    private fun <T> read(sql: String, args: Array<out Any?>, mapper: (Cursor) -> T): T {
        val statement = statement(sql, args)
        try {
            return dbQuery(__db, statement, false, null).use(mapper)
        } finally {
            statement.release()
        }
    }

    /**
     * Runs as a non-transaction read on Room's dispatcher; args bind to the ? marks in order.
     */
    private suspend fun <T> query(sql: String, vararg args: Any?, mapper: (Cursor) -> T): T =
        CoroutinesRoom.execute(__db, false, Callable { read(sql, args, mapper) })

    /**
     * Takes no arguments; Room re-runs the read when the named table is invalidated.
     */
    private fun <T> observe(table: String, sql: String, mapper: (Cursor) -> T): Flow<T> =
        CoroutinesRoom.createFlow(__db, false, arrayOf(table), Callable { read(sql, emptyArray(), mapper) })

    /**
     * executeUpdateDelete returns the number of changed rows, which is discarded here.
     */
    private suspend fun write(sql: String, vararg args: Any?) {
        CoroutinesRoom.execute(__db, true, inTransaction {
            val statement = __db.compileStatement(sql)
            bind(statement, args)
            statement.executeUpdateDelete()
        })
    }

    /** As Room's generated writes: in a transaction, whose end tells the invalidation tracker (and so the flows). */
    private fun <T> inTransaction(block: () -> T): Callable<T> = Callable { __db.runInTransaction(Callable(block)) }

    /**
     * Builds the column list and placeholders from the pairs. ("id" to x, "name" to y) on table t
     * gives INSERT OR REPLACE INTO `t` (`id`,`name`) VALUES (?,?). Names are written into the SQL
     * and only values are bound.
     */
    private fun insert(table: String, vararg columns: Pair<String, Any?>) {
        val names = columns.joinToString(",") { "`${it.first}`" }
        val statement = __db.compileStatement(
            "INSERT OR REPLACE INTO `$table` ($names) VALUES (${columns.joinToString(",") { "?" }})"
        )
        bind(statement, columns.map { it.second }.toTypedArray())
        statement.executeInsert()
    }

    /** Binds in order: enums by name, dates as epoch millis, booleans as 1 or 0. */
    private fun bind(program: SupportSQLiteProgram, args: Array<out Any?>) {
        // SQLite parameter indexes start at 1, hence i + 1. Any Number is bound as a long, so 2.7
        // becomes 2. A type not listed, such as a List, throws IllegalStateException, so lists
        // must be converted first.
        args.forEachIndexed { i, value ->
            when (value) {
                null -> program.bindNull(i + 1)
                is String -> program.bindString(i + 1, value)
                is Boolean -> program.bindLong(i + 1, if (value) 1 else 0)
                is Number -> program.bindLong(i + 1, value.toLong())
                is Date -> program.bindLong(i + 1, value.time)
                is Enum<*> -> program.bindString(i + 1, value.name)
                else -> error("Cannot bind $value")
            }
        }
    }

    /**
     * An empty result gives 0.
     */
    private fun count(cursor: Cursor): Int = if (cursor.moveToFirst()) cursor.getInt(0) else 0

    private fun <T> rows(cursor: Cursor, row: (Cursor) -> T): List<T> {
        // The list starts sized to the row count. moveToNext begins before the first row, so every
        // row is read once.
        val list = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) list.add(row(cursor))
        return list
    }

    /**
     * getColumnIndexOrThrow throws when a name is absent from the result, so these names must
     * match the table columns.
     */
    private fun Cursor.str(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(name))
    private fun Cursor.flag(name: String): Boolean = long(name) != 0L
    private fun Cursor.date(name: String): Date? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else Date(getLong(it)) }

    /**
     * !! marks required columns and throws on NULL; nullable fields use str or date without it.
     */
    private fun account(c: Cursor) = PMailAccount(
        id = c.str("id")!!, email = c.str("email")!!, displayName = c.str("displayName")!!,
        imapHost = c.str("imapHost")!!, imapPort = c.long("imapPort").toInt(), imapSsl = c.flag("imapSsl"),
        smtpHost = c.str("smtpHost")!!, smtpPort = c.long("smtpPort").toInt(), smtpStartTls = c.flag("smtpStartTls"),
        isActive = c.flag("isActive"), signature = c.str("signature"),
        autoSyncInterval = c.long("autoSyncInterval").toInt(), lastSyncTime = c.date("lastSyncTime")
    )

    /**
     * type is read with valueOf on the stored name, which throws for a name FolderType lacks.
     */
    private fun folder(c: Cursor) = PMailFolder(
        id = c.str("id")!!, name = c.str("name")!!, displayName = c.str("displayName")!!,
        type = FolderType.valueOf(c.str("type")!!), parentId = c.str("parentId"),
        unreadCount = c.long("unreadCount").toInt(), totalCount = c.long("totalCount").toInt(),
        isSubscribed = c.flag("isSubscribed"), lastSyncTime = c.date("lastSyncTime"),
        sortOrder = c.long("sortOrder").toInt()
    )

    /**
     * priority and syncStatus also come back through valueOf. lastModified is required, while the
     * other dates may be null.
     */
    private fun message(c: Cursor) = PMailMessage(
        id = c.str("id")!!, messageId = c.str("messageId")!!, folderId = c.str("folderId")!!,
        threadId = c.str("threadId"), subject = c.str("subject")!!, fromAddress = c.str("fromAddress")!!,
        fromName = c.str("fromName"), toAddresses = MailConverters.toStringList(c.str("toAddresses")),
        ccAddresses = MailConverters.toStringList(c.str("ccAddresses")),
        bccAddresses = MailConverters.toStringList(c.str("bccAddresses")),
        replyToAddress = c.str("replyToAddress"), bodyText = c.str("bodyText"), bodyHtml = c.str("bodyHtml"),
        sentDate = c.date("sentDate"), receivedDate = c.date("receivedDate"), isRead = c.flag("isRead"),
        isStarred = c.flag("isStarred"), isDraft = c.flag("isDraft"), isDeleted = c.flag("isDeleted"),
        hasAttachments = c.flag("hasAttachments"), attachments = MailConverters.toAttachmentList(c.str("attachments")),
        priority = MessagePriority.valueOf(c.str("priority")!!), patientId = c.str("patientId"),
        encounterId = c.str("encounterId"), isEncrypted = c.flag("isEncrypted"),
        syncStatus = SyncStatus.valueOf(c.str("syncStatus")!!), lastModified = c.date("lastModified")!!,
        serverUid = c.long("serverUid")
    )

    /**
     * Draft address lists read back through toAddressList, matching how insertDraft writes them.
     */
    private fun draft(c: Cursor) = PMailDraft(
        id = c.str("id")!!, subject = c.str("subject")!!,
        toAddresses = MailConverters.toAddressList(c.str("toAddresses")),
        ccAddresses = MailConverters.toAddressList(c.str("ccAddresses")),
        bccAddresses = MailConverters.toAddressList(c.str("bccAddresses")),
        bodyText = c.str("bodyText")!!, bodyHtml = c.str("bodyHtml"),
        attachments = MailConverters.toAttachmentList(c.str("attachments")),
        inReplyToId = c.str("inReplyToId"), forwardedFromId = c.str("forwardedFromId"),
        patientId = c.str("patientId"), templateId = c.str("templateId"), createdAt = c.date("createdAt")!!,
        lastModified = c.date("lastModified")!!, syncStatus = SyncStatus.valueOf(c.str("syncStatus")!!)
    )
}
