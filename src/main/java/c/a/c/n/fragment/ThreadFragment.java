/*
 * Retained fragment that hosts one background BaseThread and a set of UI listeners, so a job
 * survives activity recreation. Subclasses set the thread through initThread, which clears data
 * and calls runThread. start() launches the thread only once the fragment is added, and the attach
 * and activity-created callbacks retry a start requested too early. State runs from tsInitialised
 * to tsRunning to tsFinished; a start in tsFinished posts createNotifier runnables to the main
 * looper instead of running the thread again. finish() clears listeners and data and interrupts
 * the thread, while onDetach only clears listeners.
 */
package c.a.c.n.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.text.BaseThread;
import app.util.AppLog;
import app.util.thread.ThreadHost;

import java.util.ArrayList;
import java.util.List;

public abstract class ThreadFragment<ThreadType extends BaseThread, UiListener> extends Fragment implements ThreadHost
{
    // ============================================================================================
    // Working data and nested types
    // ============================================================================================
    
    protected enum ThreadState
    {
        tsInitialised,
        tsRunning,
        tsFinished
    }
    
    /**
     * Current worker; replaced by initThread and set to null by stopThread.
     */
    private ThreadType thread = null;
    
    // Registered UI listeners, null when none are registered
    private List<UiListener> listeners = null;
    private ThreadState state = ThreadState.tsInitialised;
    /**
     * True once start() was requested and until reset; while false, getListeners returns null so
     * nothing is delivered.
     */
    private boolean started = false;
    /**
     * Whether the fragment was added at the last start(); startIfReady retries only while this is
     * false.
     */
    private boolean added = false;
    
    // ============================================================================================
    
    // Retries start() once the fragment got attached after start() was requested
    private final synchronized void startIfReady()
    {
        // For example, start() before attach leaves started true and added false, so onAttach or
        // onActivityCreated call start() again.
        if (started && !added)
            start();
    }
    
    private final synchronized void stopThread()
    {
        if (AppLog.enabled)
            AppLog.logDebug(this, "unregisterThread");
        
        if (thread != null)
        {
            ThreadType thr = thread;
            // Marked finished before release, so a later start() replays notifications instead of
            // restarting.
            state = ThreadState.tsFinished;
            thread = null;
            releaseThread(thr);
        }
    }
    
    public final void finish()
    {
        if (AppLog.enabled)
            AppLog.logDebug(this, "activityFinish");
    
        reset();
        // Subclass overrides of resetData need not be synchronized, so the lock is taken here.
        synchronized (this)
        {
            resetData();
        }
        interruptThread();
    }
    
    // ============================================================================================
    // ThreadHost
    // ============================================================================================
    
    protected synchronized void initThread(ThreadType what)
    {
        if (AppLog.enabled)
            AppLog.logDebug(this, "initThread");
        if (thread != null)
        {
            ThreadType old = thread;
            // The new thread is set before the old one is interrupted, so the old thread's
            // onThreadInterrupted call no longer matches and cannot stop the new one.
            thread = what;
            releaseThread(old);
            old.interrupt();
        }
        else
            thread = what;
    
        // The next start() on an added fragment launches this thread; runThread runs before that
        // so subclasses can attach listeners.
        state = ThreadState.tsInitialised;
        resetData();
        runThread(thread);
    }
    
    @Override
    public final void onThreadInterrupted(Thread thr)
    {
        // Interruption reports from threads that were already replaced are ignored.
        if (thr == thread)
        {
            if (AppLog.enabled)
                AppLog.logDebug(this, "onThreadInterrupted");
            
            stopThread();
        }
    }
    
    // ============================================================================================
    
    protected final synchronized List<UiListener> getListeners()
    {
        return started ? listeners : null;
    }
    
    protected abstract void runThread(ThreadType what);
    
    // ============================================================================================
    // Protected/private instance impl
    // ============================================================================================
    
    protected final synchronized void interruptThread()
    {
        ThreadType wt = thread;
        if (wt != null)
        {
            if (AppLog.enabled)
                AppLog.logDebug(this, "interrupt");
            // The field is cleared before interrupting, so the thread's own onThreadInterrupted
            // call finds no match and does nothing.
            stopThread();
            wt.interrupt();
        }
    }
    
    protected void releaseThread(ThreadType obj)
    {}
    
    protected abstract void resetData();
    
    public synchronized void addListener(UiListener listener)
    {
        if (listeners == null)
            listeners = new ArrayList<>();
        // Adding the same listener twice keeps one entry.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }
    
    protected abstract Runnable createNotifier(UiListener listener);
    
    protected synchronized void reset()
    {
        started = false;
        added = false;
        if (listeners != null)
        {
            listeners.clear();
            listeners = null;
        }
    }
    
    // ============================================================================================
    
    public final synchronized void start()
    {
        if (AppLog.enabled)
            AppLog.logDebug(this, "start");
        started = true;
        added = isAdded();
        
        if (added)
        {
            // When the state is tsRunning, start() only logs.
            if (state == ThreadState.tsInitialised)
            {
                state = ThreadState.tsRunning;
                if (thread != null)
                {
                    if (AppLog.enabled)
                        AppLog.logDebug(this, "start thread");
    
                    thread.setHost(this);
                    thread.start();
                }
            }
            else if (state == ThreadState.tsFinished)
            {
                if (AppLog.enabled)
                    AppLog.logDebug(this, "thread already started. notify listeners");
                
                // Each listener gets its own notifier; a subclass may return null to skip one.
                if (listeners != null && !listeners.isEmpty())
                {
                    for (UiListener listener : listeners)
                    {
                        Runnable notifier = createNotifier(listener);
                        if (notifier != null)
                            new Handler(Looper.getMainLooper()).post(notifier);
                    }
                }
            }
            else
            {
                if (AppLog.enabled)
                    AppLog.logDebug(this, "thread is running");
            }
        }
        else if (AppLog.enabled)
        {
            AppLog.logInfo(this, "Fragment is not added yet.");
        }
    }
    
    // ============================================================================================
    // final Fragment interface implementation
    // ============================================================================================
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (AppLog.enabled)
            AppLog.logDebug(this, "onActivityCreated");
        startIfReady();
    }
    
    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        if (AppLog.enabled)
            AppLog.logDebug(this, "onAttach(Activity)");
        startIfReady();
    }
    
    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        if (AppLog.enabled)
            AppLog.logDebug(this, "onAttach(Context)");
        startIfReady();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retained so the thread, data and listeners survive activity recreation.
        setRetainInstance(true);
        if (AppLog.enabled)
            AppLog.logDebug(this, "onCreate");
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public final void onDetach()
    {
        if (AppLog.enabled)
            AppLog.logDebug(this, "onDetach");
        // Listeners from the leaving activity are dropped, but the thread keeps running.
        reset();
        super.onDetach();
    }
}
