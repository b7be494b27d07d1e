/*
 * Runs the downloaders made by createTask one after another, starting when this thread runs. run
 * resets the position and the success flag, and then dispatchNext starts the first task with this
 * manager as its listener. Each onComplete records whether a file came back, tells the
 * ManagerListener, and then starts the next task. Once no task remains, or the thread is
 * interrupted, onFinished receives the success flag.
 */
package app.download;

import android.content.Context;

import app.text.BaseThread;
import app.text.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadManager<E> extends BaseThread implements DownloadListener<E> {

    /**
     * Tasks run in the order createTask added them.
     */
    private final List<FileDownloader<E>> tasks = new ArrayList<FileDownloader<E>>();
    private ManagerListener<E> listener = null;
    /**
     * Starts at -1 so that the first advance() selects index 0.
     */
    private int currentIndex = -1;
    private boolean keepGoing = true;

    private final int indexOf(BaseDownloadTask<E> task) {
        return task == null ? -1 : tasks.indexOf(task);
    }

    private final synchronized FileDownloader<E> taskAt(int index) {
        return ListUtil.getOrNull(tasks, index);
    }

    private final synchronized void startTask(FileDownloader<E> task) {
        task.setListener(this);
    }

    private final synchronized void stopIfFailed(boolean downloaded) {
        if(!downloaded)
            keepGoing = false;
    }

    private final synchronized void advance() {
        currentIndex++;
    }

    private final synchronized boolean canContinue() {
        return keepGoing;
    }

    /**
     * Example with two tasks: run sets the index to -1, and the first call advances it to 0. The
     * first task's onComplete advances it to 1, and the second task's advances it to 2. When
     * taskAt yields no task, the run is finished.
     */
    private final void dispatchNext(){
        boolean finished = false;
        if (isInterrupted()) {
            stopIfFailed(keepGoing);
            finished = true;
        } else {
            advance();
            FileDownloader<E> tsk = taskAt(currentIndex);
            if(tsk != null) {
                finished = false;
                startTask(tsk);
                // A FileDownloader starts its thread only on the first startDownload call.
                tsk.startDownload();
            } else {
                finished = true;
            }
        }
        if(finished && listener != null) {
            // Reports false if any task completed with a null file.
            listener.onFinished(this, canContinue());
        }
    }

    public final FileDownloader<E> createTask(Context context, int flags) {
        return createTask(context, true, flags);
    }
    public final FileDownloader<E> createTask(Context context, boolean background, int flags) {
        FileDownloader<E> tsk = new FileDownloader<E>(context, background, flags);
        tasks.add(tsk);
        return tsk;
    }

    @Override
    public final void onProgress(BaseDownloadTask<E> task, long downloaded, long total) {
        if(listener != null) {
            int index = indexOf(task);
            FileDownloader<E> tsk = taskAt(index);
            if(tsk != null) {
                listener.onTaskProgress(this, tsk, index, downloaded, total);
            }
        }
    }

    @Override
    public final void onComplete(BaseDownloadTask<E> task, File loadedFile) {
        // A null file clears keepGoing, which only run sets back to true.
        stopIfFailed(loadedFile != null);

        if(listener != null) {
            int index = indexOf(task);
            FileDownloader<E> tsk = taskAt(index);
            if(tsk != null) {
                listener.onTaskComplete(this, tsk, index, loadedFile);
            }
        }

        // Tasks from createTask have no activity, so this call and the next start happen on the
        // finished task's download thread.
        dispatchNext();
    }

    @Override
    public final void onCompleteInBackground(BaseDownloadTask<E> task, File loadedFile) {}

    public final void setListener(ManagerListener<E> listener) {
        this.listener = listener;
    }

    public final synchronized void cancelAll() {
        for (FileDownloader<E> t : tasks) {
            t.cancel();
        }
        interrupt();
    }

    @Override
    public final void run() {
        currentIndex = -1;
        keepGoing = true;

        dispatchNext();
    }
}
