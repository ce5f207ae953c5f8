/*
 * Forwards each connection-state change to the owner's handler as message code 1 carrying the
 * boxed flag, so the owner handles it on that handler's thread.
 */
package app.signin;

import android.os.Handler;

public final class ClientCompanion implements ComposableLambdas {
    public final ImagingOrder owner;

    public ClientCompanion(ImagingOrder imagingOrder) {
        this.owner = imagingOrder;
    }

    @Override // app.signin.ComposableLambdas
    public final void onConnectionChanged(boolean z) {
        Handler handler = this.owner.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
