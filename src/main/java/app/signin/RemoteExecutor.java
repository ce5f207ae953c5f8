/*
 * Runs a call on a client; MethodCallBuilder passes a task completion source as the second
 * argument.
 */
package app.signin;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api.AnyClient;

@KeepForSdk
public interface RemoteExecutor<T, U> {
    void execute(AnyClient client, Object obj);
}
