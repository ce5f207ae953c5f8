/*
 * Binder stub that handles only transaction code 1: it reads a Status from the parcel, checks the
 * parcel was fully read, and passes the status with TRUE to this object's task source.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import ipc.BaseStub;
import ipc.ParcelUtils;
import status.StatusTaskCallback;

public abstract class AbstractStatusStub extends BaseStub implements ComposableSingletonsAlertDialogKt {
    public AbstractStatusStub(String s, int i) {
        super(s, i);
    }

    @Override // ipc.BaseStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        Status status = (Status) ParcelUtils.createTyped(parcel, Status.CREATOR);
        ParcelUtils.enforceFullyRead(parcel);
        // Because of this cast, every concrete subclass must also be a StatusTaskCallback, or the
        // transaction throws ClassCastException.
        StatusTaskCallback callback = (StatusTaskCallback) this;
        kotlinx.coroutines.h0_2.p(status, Boolean.TRUE, callback.taskSource);
        return true;
    }
}
