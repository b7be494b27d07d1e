/*
 * Fragment that owns one worker thread, keeps the worker's result as its data and notifies its UI
 * callbacks on the main thread. initWith passes the thread to ThreadFragment, whose runThread hook
 * makes this fragment the thread's listener. onResult stores the result and posts the
 * notifications. When the fragment is started again after the thread finished, createNotifier
 * replays the notification for each listener. releaseThread detaches the listener before the
 * thread is dropped.
 */
package c.a.c.n.fragment;

import android.os.Handler;
import android.os.Looper;

import app.text.BaseThread;
import app.text.callback.Callback;
import app.util.thread.ResultCallback;
import app.util.thread.ResultProvider;

import java.util.ArrayList;
import java.util.List;

public final class ResultDispatcherFragment<ThreadType extends BaseThread & ResultCallback<Callback<Object>> & ResultProvider<? extends Data>, Data> extends DataFragment<ThreadType, Callback<Object>, Data>
        implements Callback<Object>
{
    @Override
    protected final Runnable createNotifier(final Callback<Object> listener)
    {
        return new Runnable()
        {
            @Override
            public final void run()
            {
                listener.onResult(ResultDispatcherFragment.this);
            }
        };
    }
    
    @Override
    public final void onResult(Object sender)
    {
        // Senders that provide no result are ignored and leave the data unchanged.
        if (sender instanceof ResultProvider)
        {
            setData((Data)((ResultProvider<?>)sender).getResult());
            // the UI listeners are told on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    // This is null while the fragment is not started, for example between onDetach
                    // and the next start(), so no callbacks run then.
                    final List<Callback<Object>> listeners = getListeners();
                    if (listeners != null)
                    {
                        // A copy is iterated, so callbacks may add listeners without breaking the
                        // loop.
                        for (Callback<Object> listener : new ArrayList<>(listeners))
                            listener.onResult(ResultDispatcherFragment.this);
                    }
                }
            });
        }
    }

    @Override
    protected final void runThread(ThreadType thr)
    {
        thr.setListener(this);
    }

    @Override
    protected final void releaseThread(ThreadType obj)
    {
        obj.setListener(null);
        super.releaseThread(obj);
    }
    
    public final ResultDispatcherFragment<ThreadType, Data> initWith(ThreadType thread)
    {
        initThread(thread);
        return this;
    }
}
