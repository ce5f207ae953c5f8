/*
 * Turns the rows of a Room query over patient records into Patient objects, or into one Integer,
 * with a single integer mode deciding both the shape of the result and who releases the
 * RoomSQLiteQuery. call() dispatches on that mode: 0, 3 and 4 go to loadPatients() for a list, 1
 * and 2 go to loadPatient() for the first row or null, and any other value reads one Integer from
 * column 0. Each path opens a cursor with DBUtil.query on the RoomDatabase held by the
 * PatientDaoImpl, resolves every column by name, converts the gender text through that DAO's
 * converters, and closes the cursor in a finally block. Every path reached from call() also
 * releases the query in that block except mode 0, which leaves it acquired until finalize() runs,
 * so for mode 0 the release waits for garbage collection.
 */
package app.emr.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torsario.parsai.emr.data.Gender;
import com.torsario.parsai.emr.data.Patient;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one of the patient DAO queries; the mode picks the query shape and when the statement is released.
public final class PatientQuery implements Callable {
    /**
     * Read by call(), loadPatient(), loadPatients() and finalize(), each switching on it
     * independently. Through call(), 0, 3 and 4 yield lists, 1 and 2 yield one Patient or null,
     * and any other value, negative ones included, yields an Integer or null. Mode 0 is also the
     * only value for which finalize() releases the query instead of deferring to the superclass.
     */
    public final int mode;
    /**
     * Supplies two things to every branch: the RoomDatabase the cursor is opened on, read as
     * database.database, and the converters object that turns the stored gender text into a
     * Gender. The same DAO instance serves every row of every call made on this object.
     */
    public final PatientDaoImpl database;
    /**
     * The bound statement this object runs and is responsible for returning to Room. Every branch
     * except loadPatients() in mode 0 releases it in a finally block right after closing the
     * cursor; in mode 0 finalize() releases it instead, so only a mode-0 object keeps a usable
     * statement after its first call.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three arguments with no checks. The query must already have its arguments bound,
     * since nothing here binds values. An out-of-range mode is not rejected: a value such as 7 or
     * -1 makes call() take the integer path and read column 0 rather than fail.
     */
    public PatientQuery(final PatientDaoImpl database, final RoomSQLiteQuery query, final int mode) {
        this.mode = mode;
        this.database = database;
        this.query = query;
    }

    /**
     * Maps the first row of the result to a Patient, or returns null when the cursor has no rows;
     * any later rows are never read. Both switch branches hold the same code and both close the
     * cursor and then release the query, so mode 1 and every other mode give the same result.
     * call() reaches this method with modes 1 and 2. Called directly with mode 0 it also takes the
     * default branch and therefore does release the query, unlike loadPatients() in that mode.
     */
    public final Patient loadPatient() {
        int mode = this.mode;
        RoomSQLiteQuery query = this.query;
        PatientDaoImpl database = this.database;
        // Mode 1 takes the first case. Every other value, including 2 and also 0 when this method
        // is called directly, takes the default, which repeats the first case line for line.
        switch (mode) {
            case 1: {
                // The cursor is opened before the try, so if DBUtil.query itself throws there is
                // no cursor to close and the finally block, including query.release(), does not
                // run for that call.
                final Cursor cursor = DBUtil.query(database.database, query, false);
                try {
                    // Every index is found by column name rather than position, so the query may
                    // list its columns in any order or carry extra ones, as long as all 31 names
                    // used below are present. getColumnIndexOrThrow throws
                    // IllegalArgumentException for a missing name before any row is read; the
                    // finally block still closes the cursor and releases the query.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int mrnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mrn");
                    int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                    int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                    int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middle_name");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                    int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int ssnLast4Index = CursorUtil.getColumnIndexOrThrow(cursor, "ssn_last4");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int phoneCellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_cell");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int addressStreetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_street");
                    int addressCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_city");
                    int addressStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_state");
                    int addressZipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_zip");
                    int emergencyContactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_name");
                    int emergencyContactPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_phone");
                    int insurancePrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary");
                    int insurancePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary_id");
                    int primaryProviderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primary_provider_id");
                    int pharmacyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pharmacy_id");
                    int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    // The three flag columns found here are read later with getInt and turned into
                    // booleans, so the query must supply them as integer-valued columns; their
                    // indexes are resolved now, before the cursor moves, like every other column.
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int isDeceasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deceased");
                    int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                    int lastSyncedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced_at");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // moveToFirst returns false for an empty result, which jumps straight to the
                    // return of null; otherwise only this first row is mapped. A lookup matching
                    // no row gives null, and one matching three rows gives whichever row the
                    // cursor lists first, so any ordering the caller needs must come from the
                    // query itself.
                    if (cursor.moveToFirst()) {
                        String id;
                        // Every text column uses this pattern: a NULL cell becomes a Java null
                        // before getString is reached, so each String handed to Patient is either
                        // the stored text or null when the column was empty in the database.
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        String mrn;
                        if (cursor.isNull(mrnIndex)) {
                            mrn = null;
                        } else {
                            mrn = cursor.getString(mrnIndex);
                        }
                        String openemrId;
                        if (cursor.isNull(openemrIdIndex)) {
                            openemrId = null;
                        } else {
                            openemrId = cursor.getString(openemrIdIndex);
                        }
                        String fhirId;
                        if (cursor.isNull(fhirIdIndex)) {
                            fhirId = null;
                        } else {
                            fhirId = cursor.getString(fhirIdIndex);
                        }
                        String firstName;
                        if (cursor.isNull(firstNameIndex)) {
                            firstName = null;
                        } else {
                            firstName = cursor.getString(firstNameIndex);
                        }
                        String middleName;
                        if (cursor.isNull(middleNameIndex)) {
                            middleName = null;
                        } else {
                            middleName = cursor.getString(middleNameIndex);
                        }
                        String lastName;
                        if (cursor.isNull(lastNameIndex)) {
                            lastName = null;
                        } else {
                            lastName = cursor.getString(lastNameIndex);
                        }
                        // dob is read with getLong and no NULL check, so it is always a primitive
                        // long; on Android's SQLite cursor a NULL dob comes back as 0 rather than
                        // as null or an exception, unlike lastSyncedAt below.
                        long dob = cursor.getLong(dobIndex);
                        String genderName;
                        if (cursor.isNull(genderIndex)) {
                            genderName = null;
                        } else {
                            genderName = cursor.getString(genderIndex);
                        }
                        // The stored gender text, or null when the column is NULL, is passed to
                        // the DAO's converters, and whatever Gender they return, null included,
                        // goes into the Patient unchanged. An exception from the converter
                        // propagates, and the finally block still closes the cursor and releases
                        // the query.
                        Gender gender = database.converters.toGender(genderName);
                        String ssnLast4;
                        if (cursor.isNull(ssnLast4Index)) {
                            ssnLast4 = null;
                        } else {
                            ssnLast4 = cursor.getString(ssnLast4Index);
                        }
                        String phone;
                        if (cursor.isNull(phoneIndex)) {
                            phone = null;
                        } else {
                            phone = cursor.getString(phoneIndex);
                        }
                        String phoneCell;
                        if (cursor.isNull(phoneCellIndex)) {
                            phoneCell = null;
                        } else {
                            phoneCell = cursor.getString(phoneCellIndex);
                        }
                        String email;
                        if (cursor.isNull(emailIndex)) {
                            email = null;
                        } else {
                            email = cursor.getString(emailIndex);
                        }
                        String addressStreet;
                        if (cursor.isNull(addressStreetIndex)) {
                            addressStreet = null;
                        } else {
                            addressStreet = cursor.getString(addressStreetIndex);
                        }
                        String addressCity;
                        if (cursor.isNull(addressCityIndex)) {
                            addressCity = null;
                        } else {
                            addressCity = cursor.getString(addressCityIndex);
                        }
                        String addressState;
                        if (cursor.isNull(addressStateIndex)) {
                            addressState = null;
                        } else {
                            addressState = cursor.getString(addressStateIndex);
                        }
                        String addressZip;
                        if (cursor.isNull(addressZipIndex)) {
                            addressZip = null;
                        } else {
                            addressZip = cursor.getString(addressZipIndex);
                        }
                        String emergencyContactName;
                        if (cursor.isNull(emergencyContactNameIndex)) {
                            emergencyContactName = null;
                        } else {
                            emergencyContactName = cursor.getString(emergencyContactNameIndex);
                        }
                        String emergencyContactPhone;
                        if (cursor.isNull(emergencyContactPhoneIndex)) {
                            emergencyContactPhone = null;
                        } else {
                            emergencyContactPhone = cursor.getString(emergencyContactPhoneIndex);
                        }
                        String insurancePrimary;
                        if (cursor.isNull(insurancePrimaryIndex)) {
                            insurancePrimary = null;
                        } else {
                            insurancePrimary = cursor.getString(insurancePrimaryIndex);
                        }
                        String insurancePrimaryId;
                        if (cursor.isNull(insurancePrimaryIdIndex)) {
                            insurancePrimaryId = null;
                        } else {
                            insurancePrimaryId = cursor.getString(insurancePrimaryIdIndex);
                        }
                        String primaryProviderId;
                        if (cursor.isNull(primaryProviderIdIndex)) {
                            primaryProviderId = null;
                        } else {
                            primaryProviderId = cursor.getString(primaryProviderIdIndex);
                        }
                        String pharmacyId;
                        if (cursor.isNull(pharmacyIdIndex)) {
                            pharmacyId = null;
                        } else {
                            pharmacyId = cursor.getString(pharmacyIdIndex);
                        }
                        String photoUri;
                        if (cursor.isNull(photoUriIndex)) {
                            photoUri = null;
                        } else {
                            photoUri = cursor.getString(photoUriIndex);
                        }
                        String notes;
                        if (cursor.isNull(notesIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesIndex);
                        }
                        // needsSync starts true and is cleared only when the stored integer is
                        // exactly 0, which matches the != 0 rule used for the two flags below: a
                        // stored 0 gives false, while 1 or 2 give true.
                        boolean needsSync = true;
                        // SQLite keeps these flags as integers and any nonzero value counts as
                        // true, so is_active 1 gives true, 0 gives false and an unexpected 5 still
                        // gives true.
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        boolean isDeceased = cursor.getInt(isDeceasedIndex) != 0;
                        if (cursor.getInt(needsSyncIndex) == 0) {
                            needsSync = false;
                        }
                        // A boxed Long with an explicit NULL check, unlike dob: getLong has no
                        // null result, so without this check a row that was never synced would
                        // read as 0 instead of null, and the Patient could not tell the two apart.
                        Long lastSyncedAt;
                        if (cursor.isNull(lastSyncedAtIndex)) {
                            lastSyncedAt = null;
                        } else {
                            lastSyncedAt = cursor.getLong(lastSyncedAtIndex);
                        }
                        // The 31 arguments follow the Patient constructor's positional order,
                        // which is also the order of the index lookups above; swapping two String
                        // arguments would compile and silently misfile data. created_at and
                        // updated_at are read inline with getLong and, like dob, cannot come back
                        // null.
                        return new Patient(id, mrn, openemrId, fhirId, firstName, middleName, lastName, dob, gender, ssnLast4, phone, phoneCell, email, addressStreet, addressCity, addressState, addressZip, emergencyContactName, emergencyContactPhone, insurancePrimary, insurancePrimaryId, primaryProviderId, pharmacyId, photoUri, notes, isActive, isDeceased, needsSync, lastSyncedAt, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex));
                    }
                    // Reached only when moveToFirst found no row; the finally block still runs
                    // before null is returned.
                    return null;
                } finally {
                    // Runs on every exit from the try, whether it returns a Patient, returns null
                    // or throws on a missing column or a converter error; the cursor is closed
                    // first and the query is released only after that.
                    cursor.close();
                    // After this release the object's statement has been handed back to Room's
                    // shared pool, so a later call() on the same object would run a query it no
                    // longer owns; single-row modes serve one read each.
                    query.release();
                }
            }
            // Reached by mode 2 through call(), and by mode 0 or any other non-1 value when
            // loadPatient() is called directly; it maps exactly as the first case does, including
            // the release in its finally block.
            default: {
                // Opened outside the try as in the first case, so a throw from DBUtil.query skips
                // both close and release for this call.
                final Cursor cursor = DBUtil.query(database.database, query, false);
                try {
                    // Same 31 name lookups as before; a missing column throws here, before the
                    // cursor moves, and the finally block cleans up.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int mrnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mrn");
                    int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                    int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                    int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middle_name");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                    int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int ssnLast4Index = CursorUtil.getColumnIndexOrThrow(cursor, "ssn_last4");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int phoneCellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_cell");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int addressStreetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_street");
                    int addressCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_city");
                    int addressStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_state");
                    int addressZipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_zip");
                    int emergencyContactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_name");
                    int emergencyContactPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_phone");
                    int insurancePrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary");
                    int insurancePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary_id");
                    int primaryProviderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primary_provider_id");
                    int pharmacyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pharmacy_id");
                    int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int isDeceasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deceased");
                    int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                    int lastSyncedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced_at");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // An empty result returns null below; a non-empty one is mapped from its first
                    // row only and the rest of the cursor is left unread.
                    if (cursor.moveToFirst()) {
                        String id;
                        // NULL text cells become Java null here too, so the two branches produce
                        // identical Patient objects for the same row.
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        String mrn;
                        if (cursor.isNull(mrnIndex)) {
                            mrn = null;
                        } else {
                            mrn = cursor.getString(mrnIndex);
                        }
                        String openemrId;
                        if (cursor.isNull(openemrIdIndex)) {
                            openemrId = null;
                        } else {
                            openemrId = cursor.getString(openemrIdIndex);
                        }
                        String fhirId;
                        if (cursor.isNull(fhirIdIndex)) {
                            fhirId = null;
                        } else {
                            fhirId = cursor.getString(fhirIdIndex);
                        }
                        String firstName;
                        if (cursor.isNull(firstNameIndex)) {
                            firstName = null;
                        } else {
                            firstName = cursor.getString(firstNameIndex);
                        }
                        String middleName;
                        if (cursor.isNull(middleNameIndex)) {
                            middleName = null;
                        } else {
                            middleName = cursor.getString(middleNameIndex);
                        }
                        String lastName;
                        if (cursor.isNull(lastNameIndex)) {
                            lastName = null;
                        } else {
                            lastName = cursor.getString(lastNameIndex);
                        }
                        // Primitive read with no NULL check; a NULL dob arrives as 0 on Android's
                        // SQLite cursor.
                        long dob = cursor.getLong(dobIndex);
                        String genderName;
                        if (cursor.isNull(genderIndex)) {
                            genderName = null;
                        } else {
                            genderName = cursor.getString(genderIndex);
                        }
                        // Converter is called once for this single row, receiving the stored text
                        // or null.
                        Gender gender = database.converters.toGender(genderName);
                        String ssnLast4;
                        if (cursor.isNull(ssnLast4Index)) {
                            ssnLast4 = null;
                        } else {
                            ssnLast4 = cursor.getString(ssnLast4Index);
                        }
                        String phone;
                        if (cursor.isNull(phoneIndex)) {
                            phone = null;
                        } else {
                            phone = cursor.getString(phoneIndex);
                        }
                        String phoneCell;
                        if (cursor.isNull(phoneCellIndex)) {
                            phoneCell = null;
                        } else {
                            phoneCell = cursor.getString(phoneCellIndex);
                        }
                        String email;
                        if (cursor.isNull(emailIndex)) {
                            email = null;
                        } else {
                            email = cursor.getString(emailIndex);
                        }
                        String addressStreet;
                        if (cursor.isNull(addressStreetIndex)) {
                            addressStreet = null;
                        } else {
                            addressStreet = cursor.getString(addressStreetIndex);
                        }
                        String addressCity;
                        if (cursor.isNull(addressCityIndex)) {
                            addressCity = null;
                        } else {
                            addressCity = cursor.getString(addressCityIndex);
                        }
                        String addressState;
                        if (cursor.isNull(addressStateIndex)) {
                            addressState = null;
                        } else {
                            addressState = cursor.getString(addressStateIndex);
                        }
                        String addressZip;
                        if (cursor.isNull(addressZipIndex)) {
                            addressZip = null;
                        } else {
                            addressZip = cursor.getString(addressZipIndex);
                        }
                        String emergencyContactName;
                        if (cursor.isNull(emergencyContactNameIndex)) {
                            emergencyContactName = null;
                        } else {
                            emergencyContactName = cursor.getString(emergencyContactNameIndex);
                        }
                        String emergencyContactPhone;
                        if (cursor.isNull(emergencyContactPhoneIndex)) {
                            emergencyContactPhone = null;
                        } else {
                            emergencyContactPhone = cursor.getString(emergencyContactPhoneIndex);
                        }
                        String insurancePrimary;
                        if (cursor.isNull(insurancePrimaryIndex)) {
                            insurancePrimary = null;
                        } else {
                            insurancePrimary = cursor.getString(insurancePrimaryIndex);
                        }
                        String insurancePrimaryId;
                        if (cursor.isNull(insurancePrimaryIdIndex)) {
                            insurancePrimaryId = null;
                        } else {
                            insurancePrimaryId = cursor.getString(insurancePrimaryIdIndex);
                        }
                        String primaryProviderId;
                        if (cursor.isNull(primaryProviderIdIndex)) {
                            primaryProviderId = null;
                        } else {
                            primaryProviderId = cursor.getString(primaryProviderIdIndex);
                        }
                        String pharmacyId;
                        if (cursor.isNull(pharmacyIdIndex)) {
                            pharmacyId = null;
                        } else {
                            pharmacyId = cursor.getString(pharmacyIdIndex);
                        }
                        String photoUri;
                        if (cursor.isNull(photoUriIndex)) {
                            photoUri = null;
                        } else {
                            photoUri = cursor.getString(photoUriIndex);
                        }
                        String notes;
                        if (cursor.isNull(notesIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesIndex);
                        }
                        // Starts true and is cleared only on a stored 0, giving the same value as
                        // the != 0 tests: 0 gives false, any other integer gives true.
                        boolean needsSync = true;
                        // Nonzero means true for both flags, so stored values 0 and 1 map to false
                        // and true.
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        boolean isDeceased = cursor.getInt(isDeceasedIndex) != 0;
                        if (cursor.getInt(needsSyncIndex) == 0) {
                            needsSync = false;
                        }
                        // Checked for NULL so that a missing sync time stays null instead of
                        // becoming 0.
                        Long lastSyncedAt;
                        if (cursor.isNull(lastSyncedAtIndex)) {
                            lastSyncedAt = null;
                        } else {
                            lastSyncedAt = cursor.getLong(lastSyncedAtIndex);
                        }
                        // Positional arguments in the same order as the lookups; the two
                        // timestamps are read inline as primitive longs.
                        return new Patient(id, mrn, openemrId, fhirId, firstName, middleName, lastName, dob, gender, ssnLast4, phone, phoneCell, email, addressStreet, addressCity, addressState, addressZip, emergencyContactName, emergencyContactPhone, insurancePrimary, insurancePrimaryId, primaryProviderId, pharmacyId, photoUri, notes, isActive, isDeceased, needsSync, lastSyncedAt, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex));
                    }
                    // Only an empty result reaches this null.
                    return null;
                } finally {
                    // Runs after a return or a throw inside the try; closing the cursor comes
                    // before releasing the statement.
                    cursor.close();
                    // Gives the statement back to Room, so this object should not run it again.
                    query.release();
                }
            }
        }
    }

    /**
     * Maps every row of the result into a list of Patient in cursor order; an empty result yields
     * an empty list, never null. call() reaches it with modes 0, 3 and 4: mode 0 closes only the
     * cursor, while 3 and the default also release the query. All three branches map rows
     * identically, so they differ only in that release. Called directly with 1, 2 or any other
     * value it takes the default branch.
     */
    public final ArrayList loadPatients() {
        final int mode = this.mode;
        final RoomSQLiteQuery query = this.query;
        final PatientDaoImpl database = this.database;
        // The switch picks only the cleanup: case 0 keeps the statement acquired, and case 3 and
        // the default release it.
        switch (mode) {
            case 0: {
                // The query stays acquired here; it is released in finalize().
                final Cursor cursor = DBUtil.query(database.database, query, false);
                // Everything from the column lookups to the end of the row loop is guarded, so a
                // missing column or a converter exception still closes the cursor before
                // propagating, while the statement remains acquired in this mode.
                try {
                    // All 31 names are resolved once, before the loop, and the same indexes are
                    // reused for every row; a missing name throws here before any Patient is
                    // built.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int mrnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mrn");
                    final int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                    final int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                    final int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                    final int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middle_name");
                    final int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                    final int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    final int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    final int ssnLast4Index = CursorUtil.getColumnIndexOrThrow(cursor, "ssn_last4");
                    final int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    final int phoneCellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_cell");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int addressStreetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_street");
                    final int addressCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_city");
                    final int addressStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_state");
                    final int addressZipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_zip");
                    final int emergencyContactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_name");
                    final int emergencyContactPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_phone");
                    final int insurancePrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary");
                    final int insurancePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary_id");
                    final int primaryProviderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primary_provider_id");
                    final int pharmacyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pharmacy_id");
                    final int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
                    final int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    // Flag columns found here are read later with getInt, so they must hold
                    // integers for the != 0 test to be meaningful.
                    final int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    final int isDeceasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deceased");
                    final int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                    final int lastSyncedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced_at");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // getCount sizes the list up front so that adding one Patient per row needs no
                    // growth: a 40-row result starts with capacity 40 and ends with size 40, and
                    // an empty one starts and stays at 0.
                    final ArrayList list = new ArrayList<Patient>(cursor.getCount());
                    // A fresh cursor sits before its first row, so the first moveToNext lands on
                    // row 0 and the loop visits each row exactly once, stopping when moveToNext
                    // returns false after the last; with zero rows the body never runs and the
                    // empty list is returned.
                    while (cursor.moveToNext()) {
                        String id;
                        // Each text column maps a NULL cell to a Java null before getString is
                        // reached; the pattern repeats for every String field below.
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        String mrn;
                        if (cursor.isNull(mrnIndex)) {
                            mrn = null;
                        } else {
                            mrn = cursor.getString(mrnIndex);
                        }
                        String openemrId;
                        if (cursor.isNull(openemrIdIndex)) {
                            openemrId = null;
                        } else {
                            openemrId = cursor.getString(openemrIdIndex);
                        }
                        String fhirId;
                        if (cursor.isNull(fhirIdIndex)) {
                            fhirId = null;
                        } else {
                            fhirId = cursor.getString(fhirIdIndex);
                        }
                        String firstName;
                        if (cursor.isNull(firstNameIndex)) {
                            firstName = null;
                        } else {
                            firstName = cursor.getString(firstNameIndex);
                        }
                        String middleName;
                        if (cursor.isNull(middleNameIndex)) {
                            middleName = null;
                        } else {
                            middleName = cursor.getString(middleNameIndex);
                        }
                        String lastName;
                        if (cursor.isNull(lastNameIndex)) {
                            lastName = null;
                        } else {
                            lastName = cursor.getString(lastNameIndex);
                        }
                        // Primitive long with no NULL check, so a NULL dob reads as 0 on Android's
                        // SQLite cursor.
                        final long dob = cursor.getLong(dobIndex);
                        String genderName;
                        if (cursor.isNull(genderIndex)) {
                            genderName = null;
                        } else {
                            genderName = cursor.getString(genderIndex);
                        }
                        // The converter is called once per row: a result of n rows makes n calls,
                        // each with that row's gender text or null.
                        final Gender gender = database.converters.toGender(genderName);
                        String ssnLast4;
                        if (cursor.isNull(ssnLast4Index)) {
                            ssnLast4 = null;
                        } else {
                            ssnLast4 = cursor.getString(ssnLast4Index);
                        }
                        String phone;
                        if (cursor.isNull(phoneIndex)) {
                            phone = null;
                        } else {
                            phone = cursor.getString(phoneIndex);
                        }
                        String phoneCell;
                        if (cursor.isNull(phoneCellIndex)) {
                            phoneCell = null;
                        } else {
                            phoneCell = cursor.getString(phoneCellIndex);
                        }
                        String email;
                        if (cursor.isNull(emailIndex)) {
                            email = null;
                        } else {
                            email = cursor.getString(emailIndex);
                        }
                        String addressStreet;
                        if (cursor.isNull(addressStreetIndex)) {
                            addressStreet = null;
                        } else {
                            addressStreet = cursor.getString(addressStreetIndex);
                        }
                        String addressCity;
                        if (cursor.isNull(addressCityIndex)) {
                            addressCity = null;
                        } else {
                            addressCity = cursor.getString(addressCityIndex);
                        }
                        String addressState;
                        if (cursor.isNull(addressStateIndex)) {
                            addressState = null;
                        } else {
                            addressState = cursor.getString(addressStateIndex);
                        }
                        String addressZip;
                        if (cursor.isNull(addressZipIndex)) {
                            addressZip = null;
                        } else {
                            addressZip = cursor.getString(addressZipIndex);
                        }
                        String emergencyContactName;
                        if (cursor.isNull(emergencyContactNameIndex)) {
                            emergencyContactName = null;
                        } else {
                            emergencyContactName = cursor.getString(emergencyContactNameIndex);
                        }
                        String emergencyContactPhone;
                        if (cursor.isNull(emergencyContactPhoneIndex)) {
                            emergencyContactPhone = null;
                        } else {
                            emergencyContactPhone = cursor.getString(emergencyContactPhoneIndex);
                        }
                        String insurancePrimary;
                        if (cursor.isNull(insurancePrimaryIndex)) {
                            insurancePrimary = null;
                        } else {
                            insurancePrimary = cursor.getString(insurancePrimaryIndex);
                        }
                        String insurancePrimaryId;
                        if (cursor.isNull(insurancePrimaryIdIndex)) {
                            insurancePrimaryId = null;
                        } else {
                            insurancePrimaryId = cursor.getString(insurancePrimaryIdIndex);
                        }
                        String primaryProviderId;
                        if (cursor.isNull(primaryProviderIdIndex)) {
                            primaryProviderId = null;
                        } else {
                            primaryProviderId = cursor.getString(primaryProviderIdIndex);
                        }
                        String pharmacyId;
                        if (cursor.isNull(pharmacyIdIndex)) {
                            pharmacyId = null;
                        } else {
                            pharmacyId = cursor.getString(pharmacyIdIndex);
                        }
                        String photoUri;
                        if (cursor.isNull(photoUriIndex)) {
                            photoUri = null;
                        } else {
                            photoUri = cursor.getString(photoUriIndex);
                        }
                        String notes;
                        if (cursor.isNull(notesIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesIndex);
                        }
                        // All three flags use the != 0 rule, which agrees with loadPatient(),
                        // where needsSync starts true and is cleared on 0; stored 0 gives false
                        // and 1 gives true in both methods.
                        final boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        final boolean isDeceased = cursor.getInt(isDeceasedIndex) != 0;
                        final boolean needsSync = cursor.getInt(needsSyncIndex) != 0;
                        // Boxed and NULL-checked so a row with no sync time yields null rather
                        // than 0.
                        Long lastSyncedAt;
                        if (cursor.isNull(lastSyncedAtIndex)) {
                            lastSyncedAt = null;
                        } else {
                            lastSyncedAt = cursor.getLong(lastSyncedAtIndex);
                        }
                        // Each Patient is added as its row is read, so the list keeps the cursor's
                        // row order, which is whatever order the query produced.
                        list.add(new Patient(id, mrn, openemrId, fhirId, firstName, middleName, lastName, dob, gender, ssnLast4, phone, phoneCell, email, addressStreet, addressCity, addressState, addressZip, emergencyContactName, emergencyContactPhone, insurancePrimary, insurancePrimaryId, primaryProviderId, pharmacyId, photoUri, notes, isActive, isDeceased, needsSync, lastSyncedAt, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    // An empty list rather than null signals that no rows matched.
                    return list;
                } finally {
                    // Only the cursor is closed here; the bound query stays acquired, so call() in
                    // mode 0 can run the same statement again and build a fresh list each time,
                    // with finalize() doing the eventual release.
                    cursor.close();
                }
            }
            // Maps rows exactly like mode 0, but its finally block also releases the query, so an
            // object in this mode serves one list read.
            case 3: {
                // Opened before the try: a throw from DBUtil.query skips the finally block and
                // with it the release.
                final Cursor cursor = DBUtil.query(database.database, query, false);
                try {
                    // Name-based lookups as above; any one of the 31 missing throws before the
                    // loop.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int mrnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mrn");
                    final int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                    final int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                    final int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                    final int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middle_name");
                    final int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                    final int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    final int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    final int ssnLast4Index = CursorUtil.getColumnIndexOrThrow(cursor, "ssn_last4");
                    final int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    final int phoneCellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_cell");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int addressStreetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_street");
                    final int addressCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_city");
                    final int addressStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_state");
                    final int addressZipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_zip");
                    final int emergencyContactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_name");
                    final int emergencyContactPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_phone");
                    final int insurancePrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary");
                    final int insurancePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary_id");
                    final int primaryProviderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primary_provider_id");
                    final int pharmacyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pharmacy_id");
                    final int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
                    final int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    final int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    final int isDeceasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deceased");
                    final int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                    final int lastSyncedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced_at");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // Presized to the row count, so 12 rows give an initial capacity of 12 and no
                    // growth during the loop.
                    final ArrayList list = new ArrayList<Patient>(cursor.getCount());
                    // Visits each row once from the start; no rows means an empty list.
                    while (cursor.moveToNext()) {
                        String id;
                        // NULL cells become Java null for every text field, as in the other
                        // branches.
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        String mrn;
                        if (cursor.isNull(mrnIndex)) {
                            mrn = null;
                        } else {
                            mrn = cursor.getString(mrnIndex);
                        }
                        String openemrId;
                        if (cursor.isNull(openemrIdIndex)) {
                            openemrId = null;
                        } else {
                            openemrId = cursor.getString(openemrIdIndex);
                        }
                        String fhirId;
                        if (cursor.isNull(fhirIdIndex)) {
                            fhirId = null;
                        } else {
                            fhirId = cursor.getString(fhirIdIndex);
                        }
                        String firstName;
                        if (cursor.isNull(firstNameIndex)) {
                            firstName = null;
                        } else {
                            firstName = cursor.getString(firstNameIndex);
                        }
                        String middleName;
                        if (cursor.isNull(middleNameIndex)) {
                            middleName = null;
                        } else {
                            middleName = cursor.getString(middleNameIndex);
                        }
                        String lastName;
                        if (cursor.isNull(lastNameIndex)) {
                            lastName = null;
                        } else {
                            lastName = cursor.getString(lastNameIndex);
                        }
                        // Read without a NULL check, so a NULL dob becomes 0.
                        final long dob = cursor.getLong(dobIndex);
                        String genderName;
                        if (cursor.isNull(genderIndex)) {
                            genderName = null;
                        } else {
                            genderName = cursor.getString(genderIndex);
                        }
                        // One converter call per row, with the row's gender text or null.
                        final Gender gender = database.converters.toGender(genderName);
                        String ssnLast4;
                        if (cursor.isNull(ssnLast4Index)) {
                            ssnLast4 = null;
                        } else {
                            ssnLast4 = cursor.getString(ssnLast4Index);
                        }
                        String phone;
                        if (cursor.isNull(phoneIndex)) {
                            phone = null;
                        } else {
                            phone = cursor.getString(phoneIndex);
                        }
                        String phoneCell;
                        if (cursor.isNull(phoneCellIndex)) {
                            phoneCell = null;
                        } else {
                            phoneCell = cursor.getString(phoneCellIndex);
                        }
                        String email;
                        if (cursor.isNull(emailIndex)) {
                            email = null;
                        } else {
                            email = cursor.getString(emailIndex);
                        }
                        String addressStreet;
                        if (cursor.isNull(addressStreetIndex)) {
                            addressStreet = null;
                        } else {
                            addressStreet = cursor.getString(addressStreetIndex);
                        }
                        String addressCity;
                        if (cursor.isNull(addressCityIndex)) {
                            addressCity = null;
                        } else {
                            addressCity = cursor.getString(addressCityIndex);
                        }
                        String addressState;
                        if (cursor.isNull(addressStateIndex)) {
                            addressState = null;
                        } else {
                            addressState = cursor.getString(addressStateIndex);
                        }
                        String addressZip;
                        if (cursor.isNull(addressZipIndex)) {
                            addressZip = null;
                        } else {
                            addressZip = cursor.getString(addressZipIndex);
                        }
                        String emergencyContactName;
                        if (cursor.isNull(emergencyContactNameIndex)) {
                            emergencyContactName = null;
                        } else {
                            emergencyContactName = cursor.getString(emergencyContactNameIndex);
                        }
                        String emergencyContactPhone;
                        if (cursor.isNull(emergencyContactPhoneIndex)) {
                            emergencyContactPhone = null;
                        } else {
                            emergencyContactPhone = cursor.getString(emergencyContactPhoneIndex);
                        }
                        String insurancePrimary;
                        if (cursor.isNull(insurancePrimaryIndex)) {
                            insurancePrimary = null;
                        } else {
                            insurancePrimary = cursor.getString(insurancePrimaryIndex);
                        }
                        String insurancePrimaryId;
                        if (cursor.isNull(insurancePrimaryIdIndex)) {
                            insurancePrimaryId = null;
                        } else {
                            insurancePrimaryId = cursor.getString(insurancePrimaryIdIndex);
                        }
                        String primaryProviderId;
                        if (cursor.isNull(primaryProviderIdIndex)) {
                            primaryProviderId = null;
                        } else {
                            primaryProviderId = cursor.getString(primaryProviderIdIndex);
                        }
                        String pharmacyId;
                        if (cursor.isNull(pharmacyIdIndex)) {
                            pharmacyId = null;
                        } else {
                            pharmacyId = cursor.getString(pharmacyIdIndex);
                        }
                        String photoUri;
                        if (cursor.isNull(photoUriIndex)) {
                            photoUri = null;
                        } else {
                            photoUri = cursor.getString(photoUriIndex);
                        }
                        String notes;
                        if (cursor.isNull(notesIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesIndex);
                        }
                        // Nonzero integers map to true for all three flags.
                        final boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        final boolean isDeceased = cursor.getInt(isDeceasedIndex) != 0;
                        final boolean needsSync = cursor.getInt(needsSyncIndex) != 0;
                        // NULL check keeps an absent sync time null instead of 0.
                        Long lastSyncedAt;
                        if (cursor.isNull(lastSyncedAtIndex)) {
                            lastSyncedAt = null;
                        } else {
                            lastSyncedAt = cursor.getLong(lastSyncedAtIndex);
                        }
                        // Same positional argument order as the index lookups; rows are appended
                        // in cursor order.
                        list.add(new Patient(id, mrn, openemrId, fhirId, firstName, middleName, lastName, dob, gender, ssnLast4, phone, phoneCell, email, addressStreet, addressCity, addressState, addressZip, emergencyContactName, emergencyContactPhone, insurancePrimary, insurancePrimaryId, primaryProviderId, pharmacyId, photoUri, notes, isActive, isDeceased, needsSync, lastSyncedAt, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    // The list is empty, not null, when the query matched nothing.
                    return list;
                } finally {
                    // Runs on return or throw, closing the cursor first.
                    cursor.close();
                    // Hands the statement back to Room after the cursor is closed, so the object
                    // is done after this call.
                    query.release();
                }
            }
            // Reached by mode 4 through call(), and by modes 1, 2 or any other value when
            // loadPatients() is called directly; it behaves exactly like mode 3, releasing the
            // query after closing the cursor.
            default: {
                // Outside the try, as in the other branches, so a failure here skips close and
                // release.
                final Cursor cursor = DBUtil.query(database.database, query, false);
                try {
                    // All 31 columns must be present by name; order in the query does not matter.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int mrnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mrn");
                    final int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                    final int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                    final int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                    final int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middle_name");
                    final int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                    final int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    final int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    final int ssnLast4Index = CursorUtil.getColumnIndexOrThrow(cursor, "ssn_last4");
                    final int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    final int phoneCellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_cell");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int addressStreetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_street");
                    final int addressCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_city");
                    final int addressStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_state");
                    final int addressZipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_zip");
                    final int emergencyContactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_name");
                    final int emergencyContactPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emergency_contact_phone");
                    final int insurancePrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary");
                    final int insurancePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_primary_id");
                    final int primaryProviderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primary_provider_id");
                    final int pharmacyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pharmacy_id");
                    final int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
                    final int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    final int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    final int isDeceasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deceased");
                    final int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                    final int lastSyncedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced_at");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // Capacity comes from the row count, so the list never grows while rows are
                    // added.
                    final ArrayList list = new ArrayList<Patient>(cursor.getCount());
                    // Starts before the first row and stops after the last; zero rows return an
                    // empty list.
                    while (cursor.moveToNext()) {
                        String id;
                        // Text columns map NULL to Java null before getString is called.
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        String mrn;
                        if (cursor.isNull(mrnIndex)) {
                            mrn = null;
                        } else {
                            mrn = cursor.getString(mrnIndex);
                        }
                        String openemrId;
                        if (cursor.isNull(openemrIdIndex)) {
                            openemrId = null;
                        } else {
                            openemrId = cursor.getString(openemrIdIndex);
                        }
                        String fhirId;
                        if (cursor.isNull(fhirIdIndex)) {
                            fhirId = null;
                        } else {
                            fhirId = cursor.getString(fhirIdIndex);
                        }
                        String firstName;
                        if (cursor.isNull(firstNameIndex)) {
                            firstName = null;
                        } else {
                            firstName = cursor.getString(firstNameIndex);
                        }
                        String middleName;
                        if (cursor.isNull(middleNameIndex)) {
                            middleName = null;
                        } else {
                            middleName = cursor.getString(middleNameIndex);
                        }
                        String lastName;
                        if (cursor.isNull(lastNameIndex)) {
                            lastName = null;
                        } else {
                            lastName = cursor.getString(lastNameIndex);
                        }
                        // Primitive read; a NULL dob arrives as 0.
                        final long dob = cursor.getLong(dobIndex);
                        String genderName;
                        if (cursor.isNull(genderIndex)) {
                            genderName = null;
                        } else {
                            genderName = cursor.getString(genderIndex);
                        }
                        // Gender is converted once per row from its text or null.
                        final Gender gender = database.converters.toGender(genderName);
                        String ssnLast4;
                        if (cursor.isNull(ssnLast4Index)) {
                            ssnLast4 = null;
                        } else {
                            ssnLast4 = cursor.getString(ssnLast4Index);
                        }
                        String phone;
                        if (cursor.isNull(phoneIndex)) {
                            phone = null;
                        } else {
                            phone = cursor.getString(phoneIndex);
                        }
                        String phoneCell;
                        if (cursor.isNull(phoneCellIndex)) {
                            phoneCell = null;
                        } else {
                            phoneCell = cursor.getString(phoneCellIndex);
                        }
                        String email;
                        if (cursor.isNull(emailIndex)) {
                            email = null;
                        } else {
                            email = cursor.getString(emailIndex);
                        }
                        String addressStreet;
                        if (cursor.isNull(addressStreetIndex)) {
                            addressStreet = null;
                        } else {
                            addressStreet = cursor.getString(addressStreetIndex);
                        }
                        String addressCity;
                        if (cursor.isNull(addressCityIndex)) {
                            addressCity = null;
                        } else {
                            addressCity = cursor.getString(addressCityIndex);
                        }
                        String addressState;
                        if (cursor.isNull(addressStateIndex)) {
                            addressState = null;
                        } else {
                            addressState = cursor.getString(addressStateIndex);
                        }
                        String addressZip;
                        if (cursor.isNull(addressZipIndex)) {
                            addressZip = null;
                        } else {
                            addressZip = cursor.getString(addressZipIndex);
                        }
                        String emergencyContactName;
                        if (cursor.isNull(emergencyContactNameIndex)) {
                            emergencyContactName = null;
                        } else {
                            emergencyContactName = cursor.getString(emergencyContactNameIndex);
                        }
                        String emergencyContactPhone;
                        if (cursor.isNull(emergencyContactPhoneIndex)) {
                            emergencyContactPhone = null;
                        } else {
                            emergencyContactPhone = cursor.getString(emergencyContactPhoneIndex);
                        }
                        String insurancePrimary;
                        if (cursor.isNull(insurancePrimaryIndex)) {
                            insurancePrimary = null;
                        } else {
                            insurancePrimary = cursor.getString(insurancePrimaryIndex);
                        }
                        String insurancePrimaryId;
                        if (cursor.isNull(insurancePrimaryIdIndex)) {
                            insurancePrimaryId = null;
                        } else {
                            insurancePrimaryId = cursor.getString(insurancePrimaryIdIndex);
                        }
                        String primaryProviderId;
                        if (cursor.isNull(primaryProviderIdIndex)) {
                            primaryProviderId = null;
                        } else {
                            primaryProviderId = cursor.getString(primaryProviderIdIndex);
                        }
                        String pharmacyId;
                        if (cursor.isNull(pharmacyIdIndex)) {
                            pharmacyId = null;
                        } else {
                            pharmacyId = cursor.getString(pharmacyIdIndex);
                        }
                        String photoUri;
                        if (cursor.isNull(photoUriIndex)) {
                            photoUri = null;
                        } else {
                            photoUri = cursor.getString(photoUriIndex);
                        }
                        String notes;
                        if (cursor.isNull(notesIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesIndex);
                        }
                        // != 0 turns each stored integer into a boolean: 0 is false, anything else
                        // true.
                        final boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        final boolean isDeceased = cursor.getInt(isDeceasedIndex) != 0;
                        final boolean needsSync = cursor.getInt(needsSyncIndex) != 0;
                        // Boxed so a NULL sync time survives as null.
                        Long lastSyncedAt;
                        if (cursor.isNull(lastSyncedAtIndex)) {
                            lastSyncedAt = null;
                        } else {
                            lastSyncedAt = cursor.getLong(lastSyncedAtIndex);
                        }
                        // Appended in cursor order with the timestamps read inline as primitive
                        // longs.
                        list.add(new Patient(id, mrn, openemrId, fhirId, firstName, middleName, lastName, dob, gender, ssnLast4, phone, phoneCell, email, addressStreet, addressCity, addressState, addressZip, emergencyContactName, emergencyContactPhone, insurancePrimary, insurancePrimaryId, primaryProviderId, pharmacyId, photoUri, notes, isActive, isDeceased, needsSync, lastSyncedAt, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    // An empty result returns an empty list here.
                    return list;
                } finally {
                    // Closes the cursor on both normal return and exception.
                    cursor.close();
                    // Releases the statement after the cursor is closed.
                    query.release();
                }
            }
        }
    }

    /**
     * Dispatches on mode and keeps no state of its own: 0, 3 and 4 return an ArrayList of Patient,
     * 1 and 2 return a Patient or null, and any other value returns an Integer or null. The
     * declared result is Object, so callers cast according to the mode they constructed the object
     * with; nothing here is caught, so cursor and converter exceptions reach the caller unchanged.
     */
    @Override
    public final Object call() {
        // Each case delegates to a loader that switches on the same mode again, which is how, say,
        // mode 2 ends up in loadPatient()'s default branch.
        switch (mode) {
            // The only mode that leaves the query acquired after returning, so the only one that
            // can be called repeatedly.
            case 0:
                return loadPatients();
            // Lands in loadPatient()'s first case.
            case 1:
                return loadPatient();
            // Lands in loadPatient()'s default branch, with the same mapping and release as mode
            // 1.
            case 2:
                return loadPatient();
            // Lands in loadPatients()'s case 3, which releases the query afterwards.
            case 3:
                return loadPatients();
            // Lands in loadPatients()'s default branch, identical in effect to mode 3.
            case 4:
                return loadPatients();
            // Any mode outside 0 to 4, negative values included, lands here.
            default: {
                // Single integer result from the first column, or null when there is none.
                final RoomDatabase roomDatabase = database.database;
                final RoomSQLiteQuery query = this.query;
                // Opened before the try, so a failure inside DBUtil.query skips the finally block
                // and its release.
                final Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    // The && short-circuits, so column 0 is inspected only once the cursor sits on
                    // a row: an empty result gives null without touching the column, a first cell
                    // holding 7 gives Integer 7, and a NULL first cell gives null instead of the 0
                    // getInt would return. Further rows and columns are ignored.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    // Runs whether a value, null or an exception leaves the try.
                    cursor.close();
                    // Returns the statement to Room after the cursor is closed, so an integer-mode
                    // object serves one read.
                    query.release();
                }
            }
        }
    }

    /**
     * Runs when the garbage collector reclaims the object, at a time the JVM chooses and at most
     * once. Only a mode-0 object needs work here, because it is the one mode whose call path
     * leaves the query acquired; every other mode releases in its own finally block and so only
     * delegates to the superclass finalizer.
     */
    @Override
    public final void finalize() throws Throwable {
        // Only the mode is needed to decide whether a release is still owed.
        int length = this.mode;
        // Nonzero modes have already released their query at the end of each call, so they go to
        // the superclass finalizer.
        if (length != 0) {
            super.finalize();
        } else {
            // Releases the statement a mode-0 object kept acquired, whether call() ran never, once
            // or many times; until collection happens, that statement stays out of Room's pool.
            this.query.release();
        }
    }
}
