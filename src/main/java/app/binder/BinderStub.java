/*
 * Server side of a binder interface. Incoming transactions reach onTransact, which checks the
 * caller's interface token for user-range codes and offers other codes to the base Binder first.
 * It then hands the call to a subclass method that is chosen by mode.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base AIDL stub class.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public final int mode;

    /**
     * The descriptor is attached in both modes, so queryLocalInterface with that descriptor
     * returns this object.
     */
    public BinderStub(String descriptor, int mode) {
        super();
        this.mode = mode;
        if (mode != 1) {
            attachInterface(this, descriptor);
        } else {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransact(int code, Parcel data, Parcel reply);

    /**
     * Handler used when mode is not 0. It reports every code as unhandled unless a subclass
     * overrides it.
     */
    public boolean dispatchDefault(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.mode) {
            case 0:
                // Codes up to 0xFFFFFF are the user range and must carry the matching interface
                // token. A higher code, such as 0x1000000, goes to Binder first and reaches the
                // subclass only if Binder leaves it unhandled.
                if (code <= 0xFFFFFF) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                return dispatchTransact(code, data, reply);
            default:
                if (code <= 0xFFFFFF) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                return dispatchDefault(code, data, reply);
        }
    }
}
