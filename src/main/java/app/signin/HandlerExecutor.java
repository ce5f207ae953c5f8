/*
 * Executor that posts every runnable to a Handler, so the task runs later on that handler's looper
 * thread and never inline, even when execute is called on that thread. One constructor wraps a
 * given handler, the other creates a handler on the main looper.
 */
package app.signin;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.base.zau;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int mode;

    public final Handler handler;

    public HandlerExecutor(zau ipcHandler) {
        this.mode = 0;
        this.handler = ipcHandler;
    }

    public HandlerExecutor() {
        this.mode = 2;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Every mode value leads to the same post call; mode only records which constructor was
        // used.
        int i = this.mode;
        Handler handler = this.handler;
        switch (i) {
            case 0:
                handler.post(runnable);
                return;
            case 1:
                handler.post(runnable);
                return;
            default:
                handler.post(runnable);
                return;
        }
    }
}
