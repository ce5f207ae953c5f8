/*
 * Wraps a single MailMessage write for the DAO as a Callable. Kind 0 passes the message to the
 * delete adapter and any other kind passes it to the insert adapter. Either way, the call runs
 * inside a transaction that commits only if the adapter returns normally.
 */
package com.torsario.parsai.pmail;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * kind 0 deletes the message, any other kind inserts it, each in a transaction.
 */
public final class MessageWriteTask implements Callable {
    public final int kind;
    public final MailMessageDaoImpl dao;
    public final MailMessage message;

    public MessageWriteTask(MailMessageDaoImpl dao, MailMessage message, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.message = message;
    }

    public final Unit execute(){
        Unit df = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                RoomDatabase roomRoomDatabase = dao.__db;
                // beginTransaction sits outside the try, so if it throws, endTransaction is never
                // called for a transaction that did not start.
                roomRoomDatabase.beginTransaction();
                try {
                    dao.__deleteAdapterOfMailMessage.handle(message);
                    // Marks success only after the adapter call returned; if handle throws,
                    // endTransaction rolls the delete back.
                    roomRoomDatabase.setTransactionSuccessful();
                } finally {
                    roomRoomDatabase.endTransaction();
                }
                return df;
            }
            default: {
                RoomDatabase roomRoomDatabase = dao.__db;
                roomRoomDatabase.beginTransaction();
                try {
                    dao.__insertAdapterOfMailMessage.insert(message);
                    roomRoomDatabase.setTransactionSuccessful();
                } finally {
                    roomRoomDatabase.endTransaction();
                }
                return df;
            }
        }
    }

    @Override
    public final Object call() {
        Unit df = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                this.execute();
                return df;
            }
            default: {
                this.execute();
                return df;
            }
        }
    }
}
