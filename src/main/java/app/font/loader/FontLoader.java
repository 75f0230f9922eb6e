/*
 * Loads a Typeface for a request and reports a LoadResult: either the typeface with code 0, or a
 * nonzero failure code. loadFont first looks up the key in typefaceCache. On a miss it fetches
 * family data, checks the status and then each entry, builds the typeface and passes it to the
 * cache under the key. PendingCallbackNotifier uses lock and pendingRequests from this class to
 * give one result to every callback waiting on a key.
 */
package app.font.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontLoader {
    public static final t.f_2<String, Typeface> typefaceCache = new t.f_2<>(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock = new Object();
    /**
     * Maps a cache key to the callbacks waiting on that load; PendingCallbackNotifier reads and
     * removes entries while holding lock.
     */
    public static final t.h_2<String, ArrayList<q3.a_2<LoadResult>>> pendingRequests = new t.h_2<>();

    public static LoadResult loadFont(String cacheKey, Context context, FontRequest request, int timeoutMs) {
        Typeface cached = typefaceCache.b(cacheKey);
        if (cached != null) {
            return new LoadResult(cached);
        }

        FontFamilyResult familyResult;
        try {
            familyResult = FontFamilyFetcher.fetch(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            // A provider package that cannot be found gives code -1.
            return new LoadResult(-1);
        }

        int statusCode = familyResult.statusCode;
        FontEntry fontEntry1[] = familyResult.entries;

        // Status 0 with entries gives 0; status 0 with a null or empty array gives 1; status 1
        // gives -2; any other status gives -3. For example, status 0 with entry codes [0, 2] ends
        // as 2, and with [0, -5] it ends as -3.
        int resultCode = (statusCode == 0) ? (fontEntry1 != null && fontEntry1.length != 0) ? 0 : 1 : (statusCode == 1) ? -2 : -3;
        // The first failing entry decides the result; negative codes map to -3
        if (resultCode == 0) {
            for (FontEntry entry : fontEntry1) {
                int entryResult = entry.resultCode;
                if (entryResult != 0) {
                    resultCode = entryResult < 0 ? -3 : entryResult;
                    break;
                }
            }
        }
        if (resultCode != 0) {
            return new LoadResult(resultCode);
        }

        Typeface built = h3.e_2.a.b(context, fontEntry1, timeoutMs);
        // A null result from the build step is reported as -3 and is never cached.
        if (built == null) {
            return new LoadResult(-3);
        }

        typefaceCache.c(cacheKey, built);
        return new LoadResult(built);
    }

    /**
     * On success it carries the typeface with code 0; on failure it carries a null typeface and
     * the given code, which ReplyDispatcher compares with 0.
     */
    public static final class LoadResult {
        public final Typeface typeface;
        public final int resultCode;

        @SuppressLint("WrongConstant")
        public LoadResult(Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }

        public LoadResult(int resultCode) {
            typeface = null;
            this.resultCode = resultCode;
        }
    }

    static {
        FontThreadFactory factory = new FontThreadFactory();
        // Core size 0 and maximum size 1 with an unbounded queue mean queued loads run one after
        // another on a single worker. An idle worker ends after 10 seconds.
        ThreadPoolExecutor executor1 = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), factory);
        executor1.allowCoreThreadTimeOut(true);
        executor = executor1;
    }
}
