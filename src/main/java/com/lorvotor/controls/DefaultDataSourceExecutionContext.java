/*
 * Runs callbacks on the application's main thread by posting them to a Handler bound to the
 * Context's main Looper. execute and enqueueAction both post immediately and so behave the same
 * way: each callback runs later, in message-queue order, even when called from the main thread.
 * executeDelayed waits the given number of milliseconds first.
 */
package com.lorvotor.controls;

import android.content.Context;
import android.os.Handler;

public class DefaultDataSourceExecutionContext implements DataSourceExecutionContext
{
    private Context _context;
    private Handler _handler;
    private Thread _looperThread;

    public DefaultDataSourceExecutionContext(Context context)
    {
        this._context = context;
        this._handler = new Handler(_context.getMainLooper());
        this._looperThread = _context.getMainLooper().getThread();
    }

    public void execute(final DataSourceExecutionContextExecuteCallback item) {
        _handler.post(new Runnable() {
            public void run() {
                item.invoke();
            }
        });
    }

    public void enqueueAction(final DataSourceExecutionContextExecuteCallback item)
    {
        _handler.post(new Runnable() {
            public void run() {
                item.invoke();
            }
        });
    }

    public void executeDelayed(final DataSourceExecutionContextExecuteCallback item, int delay)
    {
        _handler.postDelayed(new Runnable(){ public void run() { item.invoke(); } }, delay);
    }
}
