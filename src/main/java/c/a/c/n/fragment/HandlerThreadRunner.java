/*
 * Base for worker threads that need a HandlerThread. getHandlerThread creates one lazily, named
 * after the concrete class. interrupt() quits it and forgets it, so a later getHandlerThread call
 * would create a fresh one.
 */
package c.a.c.n.fragment;

import android.os.HandlerThread;

import app.text.BaseThread;
import app.util.AppConfig;

public abstract class HandlerThreadRunner extends BaseThread
{
    protected final AppConfig runner;
    private HandlerThread handlerThread = null;
    
    protected HandlerThreadRunner(AppConfig runner)
    {
        this.runner = runner;
    }

    private synchronized void stopHandlerThread()
    {
        HandlerThread th = handlerThread;
        handlerThread = null;
        if (th != null)
            th.quit();
    }
    
    protected final synchronized HandlerThread getHandlerThread()
    {
        if (handlerThread == null)
        {
            handlerThread = new HandlerThread(getClass().getName());
            // An already interrupted runner gets a HandlerThread that is never started.
            if (!isInterrupted())
                handlerThread.start();
        }
        return handlerThread;
    }
    
    // =============================================================================================
    
    @Override
    public void interrupt()
    {
        if (handlerThread != null)
            stopHandlerThread();
        super.interrupt();
    }
}
