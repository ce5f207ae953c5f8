/*
 * Callback pair: one method receives an object, the other signals completion.
 */
package app.signin;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ListenerNotifier<L> {
    void onNotify(Object obj);

    void onComplete();
}
