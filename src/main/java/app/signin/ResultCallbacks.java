package app.signin;

import client.AccountAccessor;
import connection.ConnectionResult;
import support.CallbackContract;

import java.util.Set;

/**
 * Receives the outcome of a connection attempt or a listener result.
 */
@CallbackContract
public interface ResultCallbacks {
    void onResult(ConnectionResult result);

    void onListenerResult(AccountAccessor accessor, Set set);
}
