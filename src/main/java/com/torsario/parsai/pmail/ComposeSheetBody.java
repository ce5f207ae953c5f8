package com.torsario.parsai.pmail;

import android.database.Cursor;

import androidx.activity.t0_2;
import androidx.room.RoomDatabase;
import androidx.room.n1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a prepared Room query off the caller's thread; queryKind picks between a single count and a
 * list of full message rows.
 */
public final class ComposeSheetBody implements Callable {
    // 1 reads a single count; every other kind reads full message rows
    public final int queryKind;
    public final MailMessageDaoImpl dao;
    public final n1_2 statement;

    public ComposeSheetBody(MailMessageDaoImpl mailMessageDaoImpl, n1_2 statement, int queryKind) {
        this.queryKind = queryKind;
        this.dao = mailMessageDaoImpl;
        this.statement = statement;
    }

    public final ArrayList queryMessages() {
        RoomDatabase roomDatabase = this.dao.__db;
        // The cursor is always closed in the finally block, even if building a row throws.
        Cursor cursor = d1.b_2.b(roomDatabase, this.statement, false);
        ArrayList list;
        try {
            // Columns are looked up by name once before the loop, so the query's column order does
            // not matter.
            int idColumn = d1.a.b(cursor, "id");
            int folderColumn = d1.a.b(cursor, "folder");
            int fromAddressColumn = d1.a.b(cursor, "from_address");
            int fromNameColumn = d1.a.b(cursor, "from_name");
            int toAddressesColumn = d1.a.b(cursor, "to_addresses");
            int toNamesColumn = d1.a.b(cursor, "to_names");
            int ccAddressesColumn = d1.a.b(cursor, "cc_addresses");
            int bccAddressesColumn = d1.a.b(cursor, "bcc_addresses");
            int subjectColumn = d1.a.b(cursor, "subject");
            int bodyColumn = d1.a.b(cursor, "body");
            int bodyHtmlColumn = d1.a.b(cursor, "body_html");
            int timestampColumn = d1.a.b(cursor, "timestamp");
            int isReadColumn = d1.a.b(cursor, "is_read");
            int isStarredColumn = d1.a.b(cursor, "is_starred");
            int isDraftColumn = d1.a.b(cursor, "is_draft");
            int priorityColumn = d1.a.b(cursor, "priority");
            int attachmentsJsonColumn = d1.a.b(cursor, "attachments_json");
            int patientIdColumn = d1.a.b(cursor, "patient_id");
            int patientNameColumn = d1.a.b(cursor, "patient_name");
            int templateTypeColumn = d1.a.b(cursor, "template_type");
            int threadIdColumn = d1.a.b(cursor, "thread_id");
            int replyToIdColumn = d1.a.b(cursor, "reply_to_id");
            int isEncryptedColumn = d1.a.b(cursor, "is_encrypted");
            int readReceiptRequestedColumn = d1.a.b(cursor, "read_receipt_requested");
            int readReceiptSentColumn = d1.a.b(cursor, "read_receipt_sent");
            int syncedAtColumn = d1.a.b(cursor, "synced_at");
            // Sized from the row count; an empty result returns an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String folderName = cursor.isNull(folderColumn) ? null : cursor.getString(folderColumn);
                MailFolder folder;
                try {
                    // An unknown or null folder name falls back to INBOX instead of failing the
                    // whole query.
                    folder = MailFolder.valueOf(folderName);
                } catch (Exception e) {
                    folder = MailFolder.INBOX;
                }
                String fromAddress = cursor.isNull(fromAddressColumn) ? null : cursor.getString(fromAddressColumn);
                String fromName = cursor.isNull(fromNameColumn) ? null : cursor.getString(fromNameColumn);
                List toAddresses = t0_2.g(cursor.isNull(toAddressesColumn) ? null : cursor.getString(toAddressesColumn));
                List toNames = t0_2.g(cursor.isNull(toNamesColumn) ? null : cursor.getString(toNamesColumn));
                List ccAddresses = t0_2.g(cursor.isNull(ccAddressesColumn) ? null : cursor.getString(ccAddressesColumn));
                List bccAddresses = t0_2.g(cursor.isNull(bccAddressesColumn) ? null : cursor.getString(bccAddressesColumn));
                String subject = cursor.isNull(subjectColumn) ? null : cursor.getString(subjectColumn);
                String body = cursor.isNull(bodyColumn) ? null : cursor.getString(bodyColumn);
                String bodyHtml = cursor.isNull(bodyHtmlColumn) ? null : cursor.getString(bodyHtmlColumn);
                // Non-nullable numeric and flag columns read a SQL NULL as 0, so a null flag
                // becomes false.
                long timestamp = cursor.getLong(timestampColumn);
                boolean isRead = cursor.getInt(isReadColumn) != 0;
                boolean isStarred = cursor.getInt(isStarredColumn) != 0;
                boolean isDraft = cursor.getInt(isDraftColumn) != 0;
                String priorityName = cursor.isNull(priorityColumn) ? null : cursor.getString(priorityColumn);
                MailPriority priority;
                try {
                    // An unknown or null priority falls back to NORMAL.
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
                    // A null template stays null, and an unrecognised name also becomes null
                    // rather than throwing.
                    template = templateName != null ? MedicalTemplate.valueOf(templateName) : null;
                } catch (Exception e) {
                    template = null;
                }
                String threadId = cursor.isNull(threadIdColumn) ? null : cursor.getString(threadIdColumn);
                String replyToId = cursor.isNull(replyToIdColumn) ? null : cursor.getString(replyToIdColumn);
                boolean isEncrypted = cursor.getInt(isEncryptedColumn) != 0;
                boolean readReceiptRequested = cursor.getInt(readReceiptRequestedColumn) != 0;
                boolean readReceiptSent = cursor.getInt(readReceiptSentColumn) != 0;
                // synced_at stays null when unset, so "never synced" is distinct from 0.
                Long syncedAt = cursor.isNull(syncedAtColumn) ? null : cursor.getLong(syncedAtColumn);
                list.add(new MailMessage(id, folder, fromAddress, fromName, toAddresses, toNames, ccAddresses,
                        bccAddresses, subject, body, bodyHtml, timestamp, isRead, isStarred, isDraft, priority,
                        attachmentsJson, patientId, patientName, template, threadId, replyToId, isEncrypted,
                        readReceiptRequested, readReceiptSent, syncedAt));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final Object call() {
        switch (this.queryKind) {
            case 0:
                return queryMessages();
            case 1: {
                RoomDatabase roomDatabase = this.dao.__db;
                Cursor cursorQuery = d1.b_2.b(roomDatabase, this.statement, false);
                try {
                    // Returns null when there is no row or the first column is NULL, not 0.
                    return cursorQuery.moveToFirst() && !cursorQuery.isNull(0)
                            ? Integer.valueOf(cursorQuery.getInt(0)) : null;
                } finally {
                    cursorQuery.close();
                }
            }
            default:
                // Any kind other than 1 is treated like 0 and reads full message rows.
                return queryMessages();
        }
    }

    /**
     * Releases the statement only when this object is garbage-collected, not after each call.
     */
    @Override
    public final void finalize() {
        this.statement.u();
    }
}
