/*
 * Gives callers the host Activity and lets them start activities for a result.
 */
package app.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ActivityHost {
    Activity getHostActivity();

    void startActivityForResult(Intent intent, int i);
}
