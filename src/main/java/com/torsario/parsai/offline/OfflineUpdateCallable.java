/*
 * Runs one two-parameter UPDATE inside a transaction as a Callable, against either the
 * pending-message DAO or the mail DAO depending on which constructor built it. execute acquires
 * the DAO's shared compiled statement, binds both parameters, executes inside a transaction and
 * then releases the statement. The two modes bind in opposite order: mode 0 puts the id first and
 * the string value second, while mode 1 puts the folder name first and the id second. call always
 * returns Kotlin's Unit.
 */
package com.torsario.parsai.offline;

import androidx.room.SharedSQLiteStatement;

import com.torsario.parsai.pmail.MailFolder;
import com.torsario.parsai.pmail.MailMessageDaoImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OfflineUpdateCallable implements Callable {
    /**
     * Set to 0 by the pending-message constructor and to 1 by the mail constructor. It decides how
     * dao and value are cast in execute.
     */
    public final int mode;
    /**
     * Typed as Object because it holds either a PendingMessageDaoImpl or a MailMessageDaoImpl. If
     * it disagrees with mode, execute throws ClassCastException.
     */
    public final Object dao;
    public final String id;
    public final Object value;

    public OfflineUpdateCallable(PendingMessageDaoImpl pendingMessageDaoImpl, String id, String value) {
        this.mode = 0;
        this.dao = pendingMessageDaoImpl;
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        Object value = this.value;
        int mode = this.mode;
        String id = this.id;
        Object dao = this.dao;
        switch (mode) {
            case 0:
                SharedSQLiteStatement pairStatement = ((PendingMessageDaoImpl) dao).stringPairStatement;
                // The field is read twice, once to acquire and once to release. Both reads name
                // the same field, so the object handed back is the one that was acquired.
                SharedSQLiteStatement pairStatementToRelease = ((PendingMessageDaoImpl) dao).stringPairStatement;
                androidx.sqlite.db.SupportSQLiteStatement statement = pairStatement.acquire();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String stringValue = (String) value;
                if (stringValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringValue);
                }
                // The outer finally returns the statement to its shared slot when beginTransaction
                // or the update throws as well as on success.
                try {
                    ((PendingMessageDaoImpl) dao).database.beginTransaction();
                    try {
                        // If this throws, setTransactionSuccessful is skipped and endTransaction
                        // rolls the update back.
                        statement.executeUpdateDelete();
                        ((PendingMessageDaoImpl) dao).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((PendingMessageDaoImpl) dao).database.endTransaction();
                    }
                } finally {
                    pairStatementToRelease.release(statement);
                }
            default:
                MailMessageDaoImpl mailMessageDaoImpl = (MailMessageDaoImpl) dao;
                SharedSQLiteStatement folderStatement = mailMessageDaoImpl.updateFolderStatement;
                SharedSQLiteStatement folderStatementToRelease = mailMessageDaoImpl.updateFolderStatement;
                androidx.sqlite.db.SupportSQLiteStatement mailStatement = folderStatement.acquire();
                MailFolder folder = (MailFolder) value;
                // Calling getClass on the converter throws NullPointerException when it is null,
                // and this happens before any parameter is bound.
                mailMessageDaoImpl.nullGuard.getClass();
                // The enum constant's name is what gets stored, so renaming a MailFolder constant
                // changes the text written to the column.
                String folderName = folder.name();
                if (folderName == null) {
                    mailStatement.bindNull(1);
                } else {
                    mailStatement.bindString(1, folderName);
                }
                if (id == null) {
                    mailStatement.bindNull(2);
                } else {
                    mailStatement.bindString(2, id);
                }
                try {
                    mailMessageDaoImpl.__db.beginTransaction();
                    try {
                        mailStatement.executeUpdateDelete();
                        mailMessageDaoImpl.__db.setTransactionSuccessful();
                        return unit;
                    } finally {
                        mailMessageDaoImpl.__db.endTransaction();
                    }
                } finally {
                    folderStatementToRelease.release(mailStatement);
                }
        }
    }

    /**
     * Mode 1 constructor. The folder comes before the id here, whereas the mode 0 constructor
     * takes the id first.
     */
    public OfflineUpdateCallable(MailMessageDaoImpl mailMessageDaoImpl, MailFolder mailFolder, String id) {
        this.mode = 1;
        this.dao = mailMessageDaoImpl;
        this.value = mailFolder;
        this.id = id;
    }
}
