/*
 * Wraps a single insert or update of a scribe session as a Callable, running the chosen DAO
 * adapter inside its own database transaction.
 */
package com.torsario.parsai.scribe;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionWriteTask implements Callable {
    // 0 inserts the session, any other value updates it
    public final int operation;
    public final ScribeSessionDaoImpl dao;
    public final ScribeSession session;

    public SessionWriteTask(ScribeSessionDaoImpl scribeSessionDaoImpl, ScribeSession scribeSession, int i) {
        this.operation = i;
        this.dao = scribeSessionDaoImpl;
        this.session = scribeSession;
    }

    /**
     * The transaction commits only if the adapter returns normally; if it throws,
     * setTransactionSuccessful is skipped, endTransaction in finally rolls back, and the exception
     * passes to the caller.
     */
    public final Unit runTransaction() {
        switch (this.operation) {
            case 0:
                this.dao.__db.beginTransaction();
                try {
                    this.dao.__insertAdapterOfScribeSession.insert(this.session);
                    this.dao.__db.setTransactionSuccessful();
                } finally {
                    this.dao.__db.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                this.dao.__db.beginTransaction();
                try {
                    this.dao.__updateAdapterOfScribeSession.handle(this.session);
                    this.dao.__db.setTransactionSuccessful();
                } finally {
                    this.dao.__db.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                return runTransaction();
            default:
                return runTransaction();
        }
    }
}
