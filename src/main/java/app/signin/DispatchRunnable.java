/*
 * Holds a connection and an int code so that dispatch(code) can run later on whatever thread
 * executes it.
 */
package app.signin;

public final class DispatchRunnable implements Runnable {
    public final int code;

    public final ApiConnection target;

    public DispatchRunnable(ApiConnection connection, int i) {
        this.target = connection;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.dispatch(this.code);
    }
}
