/*
 * Maps a Status to the ApiException that ServiceCall uses to fail its task.
 */
package app.signin;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ExceptionFactory {
    ApiException createException(Status status);
}
