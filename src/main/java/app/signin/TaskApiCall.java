/*
 * Base for calls backed by a task source: subclasses implement doExecute, and run maps its
 * failures onto the task. A RemoteException fails the task with an ApiException built from its
 * derived Status. A DeadObjectException does the same and is then rethrown, so the caller also
 * learns the connection is dead. A RuntimeException fails the task directly.
 */
package app.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall extends TaskMethod {
    public final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    public TaskApiCall(int i, com.google.android.gms.tasks.TaskCompletionSource source) {
        super(i);
        this.taskSource = source;
    }

    public abstract void doExecute(ApiConnection connection);

    @Override // app.signin.TaskMethod
    public final void onStatus(Status status) {
        ApiException apiException = new ApiException(status);
        this.taskSource.c(apiException);
    }

    @Override // app.signin.TaskMethod
    public final void onRuntimeFailure(RuntimeException runtimeException) {
        this.taskSource.c(runtimeException);
    }

    @Override // app.signin.TaskMethod
    public final void run(ApiConnection connection) throws DeadObjectException {
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            doExecute(connection);
        } catch (DeadObjectException e) {
            // The task is failed before the exception is rethrown, so it does not stay pending,
            // unlike in ServiceCall.run.
            onStatus(TaskMethod.statusFor(e));
            throw e;
        } catch (RemoteException e) {
            onStatus(TaskMethod.statusFor(e));
        } catch (RuntimeException e) {
            this.taskSource.c(e);
        }
    }
}
