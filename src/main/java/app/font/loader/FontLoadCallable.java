/*
 * Untyped Callable that runs FontLoader.loadFont later with the captured key, context, request and
 * timeout. Unlike FontLoadTask, it lets any runtime exception from the load reach the caller or
 * Future.
 */
package app.font.loader;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final String cacheKey;
    public final Context context;
    public final FontRequest request;
    public final int timeoutMs;

    public FontLoadCallable(String cacheKey, Context context, FontRequest request, int timeoutMs) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object call() {
        return FontLoader.loadFont(cacheKey, context, request, timeoutMs);
    }
}
