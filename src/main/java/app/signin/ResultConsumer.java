package app.signin;

import annotation.ApiInterface;
import connection.ConnectionResult;

@ApiInterface
public interface ResultConsumer {
    void accept(ConnectionResult result);
}
