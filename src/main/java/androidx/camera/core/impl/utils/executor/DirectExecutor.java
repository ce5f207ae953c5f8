/*
 * Executor that runs each command synchronously on the calling thread; every mode value, including
 * unknown ones, takes that path.
 */
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor defaultInstance;
    public final int mode;
    public DirectExecutor(int mode) {
        this.mode = mode;
    }
    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
            default:
                command.run();
                break;
        }
    }
}
