/*
 * Runs a single insert or update of one Problem inside a database transaction for Room's coroutine
 * executor. Mode 0 inserts through the DAO's insert adapter, and any other mode updates the row by
 * id through its update adapter.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;

import com.torsario.parsai.emr.data.Problem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProblemWriteCallable implements Callable {
    // 0: insert, otherwise: update
    public final int switching_field;
    public final ProblemDaoImpl dao;
    public final Problem problem;

    public ProblemWriteCallable(ProblemDaoImpl problemDaoImpl, Problem problem, int i) {
        this.switching_field = i;
        this.dao = problemDaoImpl;
        this.problem = problem;
    }

    public final Unit writeProblem() {
        Unit unit = Unit.INSTANCE;
        RoomDatabase db = this.dao.database;
        switch (this.switching_field) {
            case 0:
                // If the write throws, setTransactionSuccessful is skipped, so endTransaction in
                // finally rolls it back and the exception propagates.
                db.beginTransaction();
                try {
                    this.dao.__insertAdapterOfProblem.insert(this.problem);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return unit;
            default:
                db.beginTransaction();
                try {
                    this.dao.__updateAdapterOfProblem.handle(this.problem);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return unit;
        }
    }

    @Override
    public final Object call() {
        // Returns Unit to fit a suspend function with no value; writeProblem makes the choice by
        // mode.
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                writeProblem();
                return unit;
            default:
                writeProblem();
                return unit;
        }
    }
}
