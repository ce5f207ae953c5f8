package com.torsario.parsai.pmail;

import androidx.activity.t0_2;
import androidx.room.RoomDatabase;

/**
 * Room statement for mail_messages; statementKind 0 binds only the id, and any other kind binds
 * all 27 parameters.
 */
public final class ImagingOrder extends androidx.room.u_2 {
    // 0 deletes by id; every other kind updates the whole row
    public final int statementKind;
    public final MailMessageDaoImpl dao;

    public ImagingOrder(MailMessageDaoImpl mailMessageDaoImpl, RoomDatabase roomDatabase, int statementKind) {
        this.statementKind = statementKind;
        this.dao = mailMessageDaoImpl;
        super(roomDatabase);
    }

    @Override // androidx.room.u_2
    public final String createQuery() {
        switch (this.statementKind) {
            case 0:
                return "DELETE FROM `mail_messages` WHERE `id` = ?";
            default:
                // The id is bound twice: once as the new value at index 1, and again for the WHERE
                // clause at index 27.
                return "UPDATE OR ABORT `mail_messages` SET `id` = ?,`folder` = ?,`from_address` = ?,`from_name` = ?,`to_addresses` = ?,`to_names` = ?,`cc_addresses` = ?,`bcc_addresses` = ?,`subject` = ?,`body` = ?,`body_html` = ?,`timestamp` = ?,`is_read` = ?,`is_starred` = ?,`is_draft` = ?,`priority` = ?,`attachments_json` = ?,`patient_id` = ?,`patient_name` = ?,`template_type` = ?,`thread_id` = ?,`reply_to_id` = ?,`is_encrypted` = ?,`read_receipt_requested` = ?,`read_receipt_sent` = ?,`synced_at` = ? WHERE `id` = ?";
        }
    }

    @Override // androidx.room.u_2
    public final void bind(e1.h_2 statement, Object entity) {
        bindEntity(statement, (MailMessage) entity);
    }

    /**
     * Parameter indexes must match the column order in createQuery; reordering either side
     * silently corrupts rows.
     */
    public final void bindEntity(e1.h_2 statement, MailMessage mailMessage) {
        String messageId = mailMessage.messageId;
        if (messageId == null) {
            statement.m0(1);
        } else {
            statement.m(1, messageId);
        }
        // A delete needs only parameter 1, so binding stops here.
        if (this.statementKind == 0) {
            return;
        }
        // Enums are stored by name, so renaming a constant breaks reading existing rows, which
        // then fall back to defaults.
        String strName = mailMessage.folder.name();
        if (strName == null) {
            statement.m0(2);
        } else {
            statement.m(2, strName);
        }
        String str = mailMessage.fromAddress;
        if (str == null) {
            statement.m0(3);
        } else {
            statement.m(3, str);
        }
        String str2 = mailMessage.fromName;
        if (str2 == null) {
            statement.m0(4);
        } else {
            statement.m(4, str2);
        }
        // Lists are always bound as text through t0_2.s, with no null branch.
        statement.m(5, t0_2.s(mailMessage.toAddresses));
        statement.m(6, t0_2.s(mailMessage.toNames));
        statement.m(7, t0_2.s(mailMessage.ccAddresses));
        statement.m(8, t0_2.s(mailMessage.bccAddresses));
        String str3 = mailMessage.subject;
        if (str3 == null) {
            statement.m0(9);
        } else {
            statement.m(9, str3);
        }
        String str4 = mailMessage.body;
        if (str4 == null) {
            statement.m0(10);
        } else {
            statement.m(10, str4);
        }
        String str5 = mailMessage.bodyHtml;
        if (str5 == null) {
            statement.m0(11);
        } else {
            statement.m(11, str5);
        }
        statement.J(12, mailMessage.timestamp);
        // Booleans are stored as 1 or 0, matching the != 0 reads in ComposeSheetBody.
        statement.J(13, mailMessage.isRead ? 1L : 0L);
        statement.J(14, mailMessage.isStarred ? 1L : 0L);
        statement.J(15, mailMessage.isDraft ? 1L : 0L);
        String strName2 = mailMessage.priority.name();
        if (strName2 == null) {
            statement.m0(16);
        } else {
            statement.m(16, strName2);
        }
        String str6 = mailMessage.attachmentsJson;
        if (str6 == null) {
            statement.m0(17);
        } else {
            statement.m(17, str6);
        }
        String str7 = mailMessage.patientId;
        if (str7 == null) {
            statement.m0(18);
        } else {
            statement.m(18, str7);
        }
        String str8 = mailMessage.patientName;
        if (str8 == null) {
            statement.m0(19);
        } else {
            statement.m(19, str8);
        }
        MedicalTemplate medicalTemplate = mailMessage.templateType;
        String strName3 = medicalTemplate != null ? medicalTemplate.name() : null;
        if (strName3 == null) {
            statement.m0(20);
        } else {
            statement.m(20, strName3);
        }
        String str9 = mailMessage.threadId;
        if (str9 == null) {
            statement.m0(21);
        } else {
            statement.m(21, str9);
        }
        String str10 = mailMessage.replyToId;
        if (str10 == null) {
            statement.m0(22);
        } else {
            statement.m(22, str10);
        }
        statement.J(23, mailMessage.isEncrypted ? 1L : 0L);
        statement.J(24, mailMessage.readReceiptRequested ? 1L : 0L);
        statement.J(25, mailMessage.readReceiptSent ? 1L : 0L);
        Long l = mailMessage.syncedAt;
        if (l == null) {
            statement.m0(26);
        } else {
            statement.J(26, l.longValue());
        }
        // id again for the WHERE clause
        String whereId = mailMessage.messageId;
        if (whereId == null) {
            statement.m0(27);
        } else {
            statement.m(27, whereId);
        }
    }
}
