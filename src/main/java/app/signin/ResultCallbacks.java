/*
 * Receives either a ConnectionResult, or an account accessor with a set; SignInCallbacks reports
 * through onResult.
 */
package app.signin;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Set;

@KeepForSdk
public interface ResultCallbacks {
    void onResult(ConnectionResult result);

    void onListenerResult(IAccountAccessor accessor, Set set);
}
