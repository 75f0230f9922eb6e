/*
 * Creates a worker by asking each registered WorkerFactory in list order and returning the first
 * non-null result, or null when none, including an empty list, produces one.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CopyOnWriteArrayList;

public class DelegatingWorkerFactory extends WorkerFactory {
    public static final String TAG = Logger.tagWithPrefix("DelegatingWkrFctry");
    /**
     * Copy-on-write, so the loop iterates a snapshot even while factories are added from another
     * thread.
     */
    public final CopyOnWriteArrayList<WorkerFactory> factories = new CopyOnWriteArrayList<>();

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        for (WorkerFactory factory : factories) {
            ListenableWorker result = null;
            try {
                result = factory.createWorker(context, workerClassName, workerParameters);
            } catch (Throwable error) {
                String message = "Unable to instantiate a ListenableWorker (" + workerClassName + ")";
                Logger.get().error(TAG, message, error);
                // The failure is logged with the class name under tag WM-DelegatingWkrFctry, then
                // rethrown, so later factories are not tried.
                throw error;
            }
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
