/*
 * TaskMethod that runs the executor of a built MethodCallBuilder against a connection's client and
 * fails its task source on error. A RemoteException becomes its derived Status, which is turned
 * into an exception by the ExceptionFactory; a RuntimeException fails the task directly; a
 * DeadObjectException is rethrown without failing the task. isAvailable and getFeatures report the
 * builder's flag and features, and onCompleted enters the task source in the registry so that
 * notifyAll can fail it later.
 */
package app.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.Feature;

public final class ServiceCall extends TaskMethod {
    public final com.google.android.gms.tasks.TaskCompletionSource taskSource;
    public final MethodCallBuilder method;
    public final ExceptionFactory converter;

    public ServiceCall(int i, MethodCallBuilder methodCallBuilder, com.google.android.gms.tasks.TaskCompletionSource source, ExceptionFactory exceptionFactory) {
        super(i);
        this.taskSource = source;
        this.method = methodCallBuilder;
        this.converter = exceptionFactory;
        // Call kind 2 may not use a method that asks for missing features to be resolved
        // automatically; for example, ServiceCall(2, builder with preserveFeatures true, ...)
        // throws IllegalArgumentException.
        if (i == 2 && methodCallBuilder.preserveFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // app.signin.TaskMethod
    public final boolean isAvailable(ApiConnection connection) {
        return this.method.preserveFeatures;
    }

    @Override // app.signin.TaskMethod
    public final Feature[] getFeatures(ApiConnection connection) {
        return (Feature[]) this.method.features;
    }

    @Override // app.signin.TaskMethod
    public final void onStatus(Status status) {
        ApiException createException = this.converter.createException(status);
        this.taskSource.c(createException);
    }

    @Override // app.signin.TaskMethod
    public final void onRuntimeFailure(RuntimeException runtimeException) {
        this.taskSource.c(runtimeException);
    }

    @Override // app.signin.TaskMethod
    public final void run(ApiConnection connection) {
        try {
            com.google.android.gms.tasks.TaskCompletionSource source = this.taskSource;
            try {
                if (false) {
                    throw (DeadObjectException) null;
                }
                // The builder must be a built one, because execute casts its method field back to
                // the first builder.
                this.method.execute(connection.client, source);
            } catch (DeadObjectException e) {
                // This catch must come before the RemoteException one, because DeadObjectException
                // is a subclass of it; the task is left pending and the caller sees the exception.
                throw e;
            } catch (RemoteException e2) {
                onStatus(TaskMethod.statusFor(e2));
            } catch (RuntimeException e3) {
                source.c(e3);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.signin.TaskMethod
    public final void onCompleted(ConstructorRegistry constructorRegistry, boolean z) {
        // Stores the task source with flag z, so notifyAll(false, s) fails it only if z was true,
        // while notifyAll(true, s) always does.
        constructorRegistry.wrappers.put(this.taskSource, Boolean.valueOf(z));
        // Attaches a listener built from the registry and this task source to the task source's
        // field a.
        this.taskSource.a.a(new androidx.appcompat.widget.g0_2(18, constructorRegistry, this.taskSource));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
