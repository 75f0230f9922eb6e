/*
 * Names each new thread with a fixed prefix and a per-factory counter.
 */
package work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean useTaskPrefix;
    public final AtomicInteger threadCount;

    public WorkerThreadFactory(boolean useTaskPrefix) {
        this.useTaskPrefix = useTaskPrefix;
        threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // useTaskPrefix true picks "WM.task-", false picks "androidx.work-"; the counter starts at
        // 0 and increments first, so the first thread is "WM.task-1" or "androidx.work-1".
        String prefix = true != this.useTaskPrefix ? "androidx.work-" : "WM.task-";
        return new Thread(runnable, prefix + threadCount.incrementAndGet());
    }
}
