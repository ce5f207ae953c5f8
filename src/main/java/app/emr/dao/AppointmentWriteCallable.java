/*
 * Runs a single insert or update of one Appointment inside a database transaction, so that a DAO's
 * suspend method can hand it to Room's coroutine executor. Mode 0 inserts through the DAO's insert
 * adapter, and any other mode updates by id through its update adapter.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;

import com.torsario.parsai.emr.data.Appointment;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AppointmentWriteCallable implements Callable {
    // 0: insert, otherwise: update
    public final int switching_field;
    public final AppointmentDaoImpl dao;
    public final Appointment appointment;

    public AppointmentWriteCallable(AppointmentDaoImpl appointmentDaoImpl, Appointment appointment, int i) {
        this.switching_field = i;
        this.dao = appointmentDaoImpl;
        this.appointment = appointment;
    }

    public final Unit writeAppointment() {
        Unit unit = Unit.INSTANCE;
        RoomDatabase db = this.dao.database;
        switch (this.switching_field) {
            case 0:
                // If the write throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back before the exception reaches the caller.
                db.beginTransaction();
                try {
                    this.dao.__insertAdapterOfAppointment.insert(this.appointment);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return unit;
            default:
                db.beginTransaction();
                try {
                    this.dao.__updateAdapterOfAppointment.handle(this.appointment);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return unit;
        }
    }

    @Override
    public final Object call() {
        // Returns Unit so the result fits a Kotlin suspend function that yields no value; both
        // branches call writeAppointment, which makes the choice by mode.
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                writeAppointment();
                return unit;
            default:
                writeAppointment();
                return unit;
        }
    }
}
