/*
 * Maps Room query results for the mail_messages table into MailMessage values, or into a single
 * count. The creator passes in the DAO, whose `__db` database runs the query, a prepared
 * RoomSQLiteQuery, and a kind code. call() switches on the kind: kind 1 reads one integer, kind 3
 * keeps only the first mapped row, and any other kind returns the whole list from queryMessages.
 * Each call runs the same statement again. The statement is released only in finalize, so an
 * instance can be called repeatedly until it is collected.
 */
package com.torsario.parsai.pmail;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a prepared Room query off the caller's thread; queryKind picks between a single count, a
 * single row and a list of full message rows.
 */
public final class ComposeSheetBody implements Callable {
    // 1 reads a single count, 3 a single row; every other kind reads full message rows
    public final int queryKind;
    /**
     * Only its `__db` database is used here, as the target of every query.
     */
    public final MailMessageDaoImpl dao;
    /**
     * The statement runs on every call() and is released in finalize, never after a single run.
     */
    public final RoomSQLiteQuery statement;

    public ComposeSheetBody(MailMessageDaoImpl mailMessageDaoImpl, RoomSQLiteQuery statement, int queryKind) {
        this.queryKind = queryKind;
        this.dao = mailMessageDaoImpl;
        this.statement = statement;
    }

    /**
     * Looks up all 26 column indexes by name once, then maps each row in turn.
     * getColumnIndexOrThrow throws if any named column is missing, so the query must select every
     * column of mail_messages. A query with no matching rows returns an empty list, not null.
     */
    public final ArrayList queryMessages() {
        RoomDatabase roomDatabase = this.dao.__db;
        // false asks Room not to copy the cursor, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(roomDatabase, this.statement, false, null);
        ArrayList list;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int folderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
            int fromAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "from_address");
            int fromNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "from_name");
            int toAddressesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "to_addresses");
            int toNamesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "to_names");
            int ccAddressesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cc_addresses");
            int bccAddressesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bcc_addresses");
            int subjectColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
            int bodyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int bodyHtmlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "body_html");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int isReadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
            int isStarredColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_starred");
            int isDraftColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_draft");
            int priorityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int attachmentsJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachments_json");
            int patientIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id");
            int patientNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "patient_name");
            int templateTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "template_type");
            int threadIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
            int replyToIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reply_to_id");
            int isEncryptedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypted");
            int readReceiptRequestedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "read_receipt_requested");
            int readReceiptSentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "read_receipt_sent");
            int syncedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "synced_at");
            // The list is sized up front to the cursor's row count, so it need not grow while rows
            // are added.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each text column is checked for SQL NULL first, so NULL becomes Java null rather
                // than whatever getString would give.
                String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String folderName = cursor.isNull(folderColumn) ? null : cursor.getString(folderColumn);
                MailFolder folder;
                try {
                    // valueOf throws for a NULL folder or for a name that matches no constant.
                    // Either case falls back to INBOX, so a bad row still loads.
                    folder = MailFolder.valueOf(folderName);
                } catch (Exception e) {
                    folder = MailFolder.INBOX;
                }
                String fromAddress = cursor.isNull(fromAddressColumn) ? null : cursor.getString(fromAddressColumn);
                String fromName = cursor.isNull(fromNameColumn) ? null : cursor.getString(fromNameColumn);
                // List columns are stored as single text values and handed to
                // MailConverters.toStringList, NULL included, to be split back into lists.
                List toAddresses = MailConverters.toStringList(cursor.isNull(toAddressesColumn) ? null : cursor.getString(toAddressesColumn));
                List toNames = MailConverters.toStringList(cursor.isNull(toNamesColumn) ? null : cursor.getString(toNamesColumn));
                List ccAddresses = MailConverters.toStringList(cursor.isNull(ccAddressesColumn) ? null : cursor.getString(ccAddressesColumn));
                List bccAddresses = MailConverters.toStringList(cursor.isNull(bccAddressesColumn) ? null : cursor.getString(bccAddressesColumn));
                String subject = cursor.isNull(subjectColumn) ? null : cursor.getString(subjectColumn);
                String body = cursor.isNull(bodyColumn) ? null : cursor.getString(bodyColumn);
                String bodyHtml = cursor.isNull(bodyHtmlColumn) ? null : cursor.getString(bodyHtmlColumn);
                // The timestamp has no NULL check and is read straight as a primitive long.
                long timestamp = cursor.getLong(timestampColumn);
                // Flags are stored as integers, and any nonzero value counts as true. For example,
                // 1 or 2 gives true and 0 gives false.
                boolean isRead = cursor.getInt(isReadColumn) != 0;
                boolean isStarred = cursor.getInt(isStarredColumn) != 0;
                boolean isDraft = cursor.getInt(isDraftColumn) != 0;
                String priorityName = cursor.isNull(priorityColumn) ? null : cursor.getString(priorityColumn);
                MailPriority priority;
                try {
                    // The same fallback rule as for the folder applies here, with NORMAL as the
                    // default.
                    priority = MailPriority.valueOf(priorityName);
                } catch (Exception e) {
                    priority = MailPriority.NORMAL;
                }
                String attachmentsJson = cursor.isNull(attachmentsJsonColumn) ? null : cursor.getString(attachmentsJsonColumn);
                String patientId = cursor.isNull(patientIdColumn) ? null : cursor.getString(patientIdColumn);
                String patientName = cursor.isNull(patientNameColumn) ? null : cursor.getString(patientNameColumn);
                String templateName = cursor.isNull(templateTypeColumn) ? null : cursor.getString(templateTypeColumn);
                MedicalTemplate template;
                try {
                    // Unlike folder and priority, the template has no default. Both a NULL column
                    // and an unknown name give null.
                    template = templateName != null ? MedicalTemplate.valueOf(templateName) : null;
                } catch (Exception e) {
                    template = null;
                }
                String threadId = cursor.isNull(threadIdColumn) ? null : cursor.getString(threadIdColumn);
                String replyToId = cursor.isNull(replyToIdColumn) ? null : cursor.getString(replyToIdColumn);
                boolean isEncrypted = cursor.getInt(isEncryptedColumn) != 0;
                boolean readReceiptRequested = cursor.getInt(readReceiptRequestedColumn) != 0;
                boolean readReceiptSent = cursor.getInt(readReceiptSentColumn) != 0;
                // syncedAt is boxed so that NULL stays null, unlike the timestamp, which is a
                // primitive.
                Long syncedAt = cursor.isNull(syncedAtColumn) ? null : cursor.getLong(syncedAtColumn);
                // Values are passed in the order the columns were read, which must match the
                // MailMessage constructor's parameter order.
                list.add(new MailMessage(id, folder, fromAddress, fromName, toAddresses, toNames, ccAddresses,
                        bccAddresses, subject, body, bodyHtml, timestamp, isRead, isStarred, isDraft, priority,
                        attachmentsJson, patientId, patientName, template, threadId, replyToId, isEncrypted,
                        readReceiptRequested, readReceiptSent, syncedAt));
            }
        } finally {
            // Closing in finally frees the cursor even when mapping a row throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public final Object call() {
        // Kinds 0 and the default take the same path. Only 1 and 3 differ.
        switch (this.queryKind) {
            case 0:
                return queryMessages();
            case 1: {
                RoomDatabase roomDatabase = this.dao.__db;
                // Reads column 0 of the first row, which fits a query such as SELECT COUNT(*).
                Cursor cursorQuery = DBUtil.query(roomDatabase, this.statement, false, null);
                try {
                    // Returns null when there is no row or the value is NULL. Otherwise it returns
                    // the boxed integer, so a count of 5 gives Integer 5.
                    return cursorQuery.moveToFirst() && !cursorQuery.isNull(0)
                            ? Integer.valueOf(cursorQuery.getInt(0)) : null;
                } finally {
                    cursorQuery.close();
                }
            }
            case 3: {
                // A single row by id, or null when no row has it.
                ArrayList rows = queryMessages();
                // Every returned row is mapped before index 0 is taken, and any rows after the
                // first are discarded.
                return rows.isEmpty() ? null : rows.get(0);
            }
            default:
                // Any kind other than 1 and 3 is treated like 0 and reads full message rows.
                return queryMessages();
        }
    }

    @Override
    public final void finalize() {
        // Hands the query back to Room's shared statement pool when the garbage collector
        // finalizes this object.
        this.statement.release();
    }
}
