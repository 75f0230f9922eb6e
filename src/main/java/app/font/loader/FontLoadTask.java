/*
 * Typed Callable that runs FontLoader.loadFont with the captured arguments and never lets an
 * exception escape.
 */
package app.font.loader;

import android.content.Context;

import app.font.loader.FontLoader.LoadResult;

import java.util.concurrent.Callable;

public final class FontLoadTask implements Callable<LoadResult> {
    public final String cacheKey;
    public final Context context;
    public final FontRequest request;
    public final int timeoutMs;

    public FontLoadTask(String cacheKey, Context context, FontRequest request, int timeoutMs) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final LoadResult call() {
        try {
            return FontLoader.loadFont(cacheKey, context, request, timeoutMs);
        } catch (Throwable t) {
            return new LoadResult(-3);
        }
    }
}
