// Stand-in for Google Play services Tasks (not served on Maven Central): completes a task with a
// result or an exception; the task it hands out is the completed one (or an empty result before).
package com.google.android.gms.tasks;

public final class TaskCompletionSource<T> {
    private T result;
    private Exception exception;

    public void setResult(T result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public Task<T> getTask() {
        return new Task<>(result, exception);
    }
}
