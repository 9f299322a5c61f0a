package app.payment;

import android.arch.core.executor.ArchTaskExecutor;

/**
 * Stands for the architecture components' ArchTaskExecutor (core-runtime 1.1.1) as the generated
 * DAO reads it: delegate is the executor that answers isMainThread, here ArchTaskExecutor itself,
 * which hands the question on to its own delegate.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public final android.arch.core.executor.TaskExecutor delegate = ArchTaskExecutor.getInstance();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }
}
