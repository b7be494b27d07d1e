/*
 * Runs a list of worker threads one after another and reports to one listener when the chain ends.
 * run() resets the position and starts the first worker, and each worker reports back through
 * onResult. Only a report from the current worker moves the chain on, and a null result counts as
 * a failure. When sequential is set, a failure ends the chain early; otherwise the next worker
 * starts anyway. The listener is told once, when the list runs out or a failure stops it, and is
 * then dropped.
 */
package c.a.c.n.fragment;

import app.text.BaseThread;
import app.text.ListUtil;
import app.text.callback.Callback;
import app.util.thread.ResultCallback;
import app.util.thread.ResultProvider;

import java.util.List;

public final class ChainedThread<Result, ThreadType extends Thread & ResultCallback<Callback<Object>> & ResultProvider<Result>> extends BaseThread implements ResultCallback<Callback<Object>>, Callback<Object>
{
    /**
     * When true, the first worker that reports a null result ends the chain with done set to
     * false.
     */
    private final boolean sequential;
    private final List<ThreadType> threads;
    private Callback<Object> listener = null;
    /**
     * Position of the current worker; -1 before run, so the first increment selects position 0.
     */
    private int index = -1;
    private boolean done = false;
    private ThreadType current = null;
    
    public ChainedThread(boolean sequential, List<ThreadType> threads)
    {
        super();
        this.sequential = sequential;
        this.threads = threads;
    }
    
    // true = success
    private final void startNext(boolean success)
    {
        // Once interrupted, no further worker starts and the listener, already cleared by
        // interrupt(), is never called.
        if (!isInterrupted())
        {
            if ((!success) && sequential)
            {
                finishWith(false);
            }
            else
            {
                ThreadType wt;
                ++index;
                wt = ListUtil.getOrNull(threads, index);
                current = wt;
                // A null worker is taken as the end of the list, so an empty list finishes at once
                // with success.
                if (wt == null)
                    finishWith(true);
                else
                {
                    // The worker reports back to onResult, which starts the next one from its
                    // thread.
                    wt.setListener(this);
                    wt.start();
                }
            }
        }
    }
    
    private final void finishWith(boolean completed)
    {
        done = completed;
        final Callback<Object> l;
        l = listener;
        // The listener is cleared before it is called, so a repeated finishWith cannot notify it
        // twice.
        listener = null;
        if (l != null)
            l.onResult(this);
    }
    
    // =============================================================================================
    
    @Override
    public final void setListener(Callback<Object> listener)
    {
        this.listener = listener;
    }
    
    // =============================================================================================
    
    @Override
    public final void onResult(Object sender)
    {
        final ThreadType wt = current;
        // Reports from any other sender, such as a worker that is no longer current, are ignored.
        if (sender == wt)
            startNext(wt.getResult() != null);
    }
    
    public final boolean isDone()
    {
        return done;
    }
    
    @Override
    public final void interrupt()
    {
        Thread th;
        listener = null;
        th = current;
        if (th != null)
        {
            // A worker was still running, so the chain did not complete.
            done = false;
            th.interrupt();
        }
        super.interrupt();
    }
    
    @Override
    public final void run()
    {
        super.run();
        // With an empty list, startNext finishes at once and done stays true.
        done = true;
        index = -1;
        startNext(true);
    }
}
