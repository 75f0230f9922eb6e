/*
 * Holds a set of listeners and calls onCleared on each, refusing to run off the main thread.
 */
package app.hilt;

import android.os.Looper;

import app.graphics.MainThreadHolder;

import notifier.Notifier;

import listener.Listener;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadDispatcher implements Notifier {

    public final HashSet<Listener> listeners = new HashSet<>();

    // Notifies every listener; only allowed on the main thread.
    public final void notifyCleared() {
        // The main thread is looked up once and cached in MainThreadHolder.thread for later calls.
        if (MainThreadHolder.thread == null) {
            MainThreadHolder.thread = Looper.getMainLooper().getThread();
        }
        if (!(Thread.currentThread() == MainThreadHolder.thread)) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // Iteration follows HashSet order, so listeners are not called in the order they were
        // added.
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = it.next();
            listener.onCleared();
        }
    }
}
