/*
 * Delivers one LoadResult to every callback registered for a key. The list is removed while
 * FontLoader.lock is held, so a second delivery for the same key finds nothing and returns.
 */
package app.font.loader;

import app.font.loader.FontLoader.LoadResult;

import java.util.ArrayList;

public final class PendingCallbackNotifier implements q3.a_2<LoadResult> {
    public final String cacheKey;

    public PendingCallbackNotifier(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final void accept(LoadResult result) {
        ArrayList<q3.a_2<LoadResult>> callbacks;
        synchronized (FontLoader.lock) {
            callbacks = FontLoader.pendingRequests.getOrDefault(cacheKey, null);
            if (callbacks == null) {
                return;
            }
            FontLoader.pendingRequests.remove(cacheKey);
        }

        // The callbacks run after the lock is released, so none of them holds FontLoader.lock
        // while it runs.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).accept(result);
        }
    }
}
