/*
 * Client-side helper for calling a remote binder interface. obtainRequest yields a Parcel headed
 * by the interface token, the caller writes its arguments, and a transact method sends it under
 * the given code and reads back any remote exception. Each transact method recycles the request
 * Parcel, so callers must not reuse it. The methods that return a reply hand ownership of it to
 * the caller, who must recycle it.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final int kind;

    public final IBinder remote;

    public final String descriptor; // Interface name

    public BinderProxy(IBinder iBinder, String str, int kind) {
        this.kind = kind;
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * The int parameter is passed to transact as the transaction code, and the transact flags are
     * always 0, so the call waits for the reply. Any failure, checked or not, is rethrown
     * unwrapped.
     */
    public final void transactVoid(Parcel data, int flags) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(flags, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Rethrows t unchanged because the cast to T is erased, so checked exceptions escape without a
     * throws clause. The RuntimeException return type only lets callers write throw, since this
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Returns the reply positioned after its exception header. On a RuntimeException, including
     * one raised by readException for a remote error, the reply is recycled before the exception
     * propagates.
     */
    public final Parcel transactForReply(Parcel data, int flags) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(flags, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Every kind gives the same result: a fresh Parcel whose first entry is this proxy's
     * descriptor written as the interface token.
     */
    public final Parcel obtainRequest() {
        int kind = this.kind;
        String str = this.descriptor;
        switch (kind) {
            case 1:
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(str);
                return obtain;
            default:
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(str);
                return obtain2;
        }
    }

    public final Parcel transactForParcel(Parcel data, int flags) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(flags, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Lets RemoteException propagate as a checked exception, and recycles both Parcels whether or
     * not the call fails.
     */
    public final void transactNoReply(Parcel data, int flags) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(flags, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
