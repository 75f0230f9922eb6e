// Stand-in for Google Play services Tasks (not served on Maven Central): completed tasks.
package com.google.android.gms.tasks;

/**
 * Builds tasks that are already finished. await never blocks and ignores its timeout, unlike Play
 * services.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public static <T> T await(Task<T> task) throws java.util.concurrent.ExecutionException {
        if (!task.isSuccessful()) {
            throw new java.util.concurrent.ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static <T> T await(Task<T> task, long timeout, java.util.concurrent.TimeUnit unit)
            throws java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
        return await(task);
    }
}
