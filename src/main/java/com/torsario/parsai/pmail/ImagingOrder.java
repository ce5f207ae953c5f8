/*
 * Room adapter that writes a MailMessage to mail_messages as either a delete by id or a full-row
 * update. createQuery picks the SQL from statementKind, and bind casts the entity and passes it to
 * bindEntity. bindEntity fills the placeholders in column order. The delete gets only index 1. The
 * update gets indexes 1 to 26 for the new column values and index 27 for the id in the WHERE
 * clause.
 */
package com.torsario.parsai.pmail;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImagingOrder extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by id; every other kind updates the whole row
    public final int statementKind;
    public final MailMessageDaoImpl dao;

    public ImagingOrder(MailMessageDaoImpl mailMessageDaoImpl, RoomDatabase roomDatabase, int statementKind) {
        super(roomDatabase);
        this.statementKind = statementKind;
        this.dao = mailMessageDaoImpl;
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.statementKind) {
            case 0:
                return "DELETE FROM `mail_messages` WHERE `id` = ?";
            default:
                // OR ABORT stops the statement on a constraint violation and undoes its changes.
                // id is set from the same entity value it is matched on, so the key does not
                // change.
                return "UPDATE OR ABORT `mail_messages` SET `id` = ?,`folder` = ?,`from_address` = ?,`from_name` = ?,`to_addresses` = ?,`to_names` = ?,`cc_addresses` = ?,`bcc_addresses` = ?,`subject` = ?,`body` = ?,`body_html` = ?,`timestamp` = ?,`is_read` = ?,`is_starred` = ?,`is_draft` = ?,`priority` = ?,`attachments_json` = ?,`patient_id` = ?,`patient_name` = ?,`template_type` = ?,`thread_id` = ?,`reply_to_id` = ?,`is_encrypted` = ?,`read_receipt_requested` = ?,`read_receipt_sent` = ?,`synced_at` = ? WHERE `id` = ?";
        }
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Any entity that is not a MailMessage fails here with a ClassCastException.
        bindEntity(statement, (MailMessage) entity);
    }

    public final void bindEntity(SupportSQLiteStatement statement, MailMessage mailMessage) {
        // Index 1 is the id in both statements: it is the delete's only placeholder and the
        // update's first SET value.
        String messageId = mailMessage.id;
        if (messageId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, messageId);
        }
        // The delete statement has a single placeholder, so binding stops here. Binding index 2 on
        // that statement would fail.
        if (this.statementKind == 0) {
            return;
        }
        // The folder is stored by its constant name, which is the form ComposeSheetBody reads back
        // with valueOf. It must not be null, since name() is called on it directly.
        String strName = mailMessage.folder.name();
        if (strName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, strName);
        }
        String str = mailMessage.fromAddress;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = mailMessage.fromName;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        // Lists are always bound as text through MailConverters, with no null branch.
        statement.bindString(5, MailConverters.fromStringList(mailMessage.toAddresses));
        statement.bindString(6, MailConverters.fromStringList(mailMessage.toNames));
        statement.bindString(7, MailConverters.fromStringList(mailMessage.ccAddresses));
        statement.bindString(8, MailConverters.fromStringList(mailMessage.bccAddresses));
        String str3 = mailMessage.subject;
        if (str3 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str3);
        }
        String str4 = mailMessage.body;
        if (str4 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str4);
        }
        String str5 = mailMessage.bodyHtml;
        if (str5 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str5);
        }
        // The timestamp and the flags below are bound as integers, with 1 for true and 0 for
        // false. The reader treats any nonzero value as true.
        statement.bindLong(12, mailMessage.timestamp);
        statement.bindLong(13, mailMessage.isRead ? 1L : 0L);
        statement.bindLong(14, mailMessage.isStarred ? 1L : 0L);
        statement.bindLong(15, mailMessage.isDraft ? 1L : 0L);
        // Stored by name like the folder, and also required to be non-null.
        String strName2 = mailMessage.priority.name();
        if (strName2 == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, strName2);
        }
        String str6 = mailMessage.attachmentsJson;
        if (str6 == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, str6);
        }
        String str7 = mailMessage.patientId;
        if (str7 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, str7);
        }
        String str8 = mailMessage.patientName;
        if (str8 == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, str8);
        }
        MedicalTemplate medicalTemplate = mailMessage.templateType;
        // A null template binds SQL NULL, which ComposeSheetBody reads back as null.
        String strName3 = medicalTemplate != null ? medicalTemplate.name() : null;
        if (strName3 == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, strName3);
        }
        String str9 = mailMessage.threadId;
        if (str9 == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, str9);
        }
        String str10 = mailMessage.replyToId;
        if (str10 == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, str10);
        }
        statement.bindLong(23, mailMessage.isEncrypted ? 1L : 0L);
        statement.bindLong(24, mailMessage.readReceiptRequested ? 1L : 0L);
        statement.bindLong(25, mailMessage.readReceiptSent ? 1L : 0L);
        // A null syncedAt binds SQL NULL. Otherwise the millisecond value is bound as a long.
        Long l = mailMessage.syncedAt;
        if (l == null) {
            statement.bindNull(26);
        } else {
            statement.bindLong(26, l.longValue());
        }
        // id again for the WHERE clause
        String whereId = mailMessage.id;
        // `id` = NULL is never true in SQL, so a message with a null id updates no row.
        if (whereId == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, whereId);
        }
    }
}
