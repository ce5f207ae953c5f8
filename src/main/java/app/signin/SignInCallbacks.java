/*
 * Sign-in callback stub that also receives client connection events. Its connection callbacks map
 * as follows: a disconnects the sign-in client, b starts sign-in with this object as the callback,
 * and c passes a ConnectionResult to resultCallbacks. signInClient and resultCallbacks are not set
 * by the constructor, so they must be assigned before a, b or c runs. A sign-in response is not
 * handled on the calling thread; it is posted as a runnable to the handler given at construction.
 */
package app.signin;

import android.content.Context;
import android.os.Handler;

import api.ClientBuilder;
import auth.SignInClient;
import auth.SignInDefaults;
import callbacks.SignInCallbacksBase;
import callbacks.SignInResponse;
import client.ClientSettings;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.base.zau;

import java.util.Set;

public final class SignInCallbacks extends SignInCallbacksBase implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.i_2 {
    public static final ClientBuilder DEFAULT_LOGGER = SignInDefaults.CLIENT_BUILDER;
    public SignInClient signInClient;
    public final ClientBuilder logger;
    public final Context context;
    public final Handler handler;
    public final ClientSettings clientSettings;
    public final Set scopes;
    public ResultCallbacks resultCallbacks;

    public SignInCallbacks(Context context, zau ipcHandler, ClientSettings settings) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks", 0);
        this.context = context;
        this.handler = ipcHandler;
        this.clientSettings = settings;
        // The scopes are taken from the settings once, at construction.
        this.scopes = settings.scopes;
        this.logger = DEFAULT_LOGGER;
    }

    @Override
    public final void a(int i) {
        this.signInClient.disconnect();
    }

    @Override
    public final void b() {
        this.signInClient.signIn(this);
    }

    @Override
    public final void c(ConnectionResult result) {
        this.resultCallbacks.onResult(result);
    }

    @Override // callbacks.SignInCallbacksBase
    public final void onSignInResponse(SignInResponse response) {
        androidx.appcompat.widget.j_2 runnable = new androidx.appcompat.widget.j_2(11, this, response);
        this.handler.post(runnable);
    }
}
