/*
 * Task call that removes the listener registered under an IdentityKey from a connection's listener
 * map and completes its task source with FALSE. The public constructor fixes mode 1, so the
 * default branches are the ones that run: isAvailable looks the key up and returns false,
 * getFeatures looks it up and returns null, and onCompleted does nothing.
 */
package app.signin;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.Feature;

public final class ListenerRemovalCall extends TaskApiCall {
    public final int mode;
    public final Object key;

    public ListenerRemovalCall(IdentityKey identityKey, com.google.android.gms.tasks.TaskCompletionSource source) {
        // Passes 4 and the task source to the base class; doExecute later completes that source.
        super(4, source);
        this.mode = 1;
        this.key = identityKey;
    }

    @Override // app.signin.TaskMethod
    public final boolean isAvailable(ApiConnection connection) {
        int i = this.mode;
        Object obj = this.key;
        switch (i) {
            case 0:
                ((ListenerHolder) obj).getClass();
                throw null;
            default:
                connection.listeners.get((IdentityKey) obj);
                return false;
        }
    }

    @Override // app.signin.TaskMethod
    public final Feature[] getFeatures(ApiConnection connection) {
        int i = this.mode;
        Object obj = this.key;
        switch (i) {
            case 0:
                ((ListenerHolder) obj).getClass();
                throw null;
            default:
                connection.listeners.get((IdentityKey) obj);
                return null;
        }
    }

    @Override // app.signin.TaskMethod
    public final void onCompleted(ConstructorRegistry constructorRegistry, boolean z) {
    }

    @Override // app.signin.TaskApiCall
    public final void doExecute(ApiConnection connection) {
        AnyClient client;
        int i = this.mode;
        Object obj = this.key;
        switch (i) {
            case 0:
                ((ListenerHolder) obj).getClass();
                client = connection.client;
                throw null;
            default:
                // The task completes with FALSE whether or not a listener was registered under the
                // key.
                ListenerHolder removed = (ListenerHolder) connection.listeners.remove((IdentityKey) obj);
                Boolean bool = Boolean.FALSE;
                this.taskSource.a.k(bool);
                return;
        }
    }
}
