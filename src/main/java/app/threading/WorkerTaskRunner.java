package app.threading;

import androidx.annotation.WorkerThread;

/**
 * Interface meant to be used in a worker thread only.
 */
@WorkerThread
public interface WorkerTaskRunner {

    /**
     * Unit of work whose return value runBlocking passes back to its caller.
     */
    interface Task<T> {

        T execute();

    }

    /**
     * Runs the given task and returns its result.
     * @param task the task to run.
     * @param <T> result type of the task.
     * @return the result of the task.
     */
    <T> T runBlocking(Task<T> task);
}
