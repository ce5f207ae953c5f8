/*
 * Single-method consumer of a ConnectionResult, usable as a lambda target.
 */
package app.signin;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.ConnectionResult;

@KeepForSdk
public interface ResultConsumer {
    void accept(ConnectionResult result);
}
