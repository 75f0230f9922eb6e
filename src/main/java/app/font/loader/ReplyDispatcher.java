/*
 * Turns a LoadResult into a Runnable posted to the given Handler, so the callback runs on that
 * handler's thread and not on the loading thread.
 */
package app.font.loader;

import android.os.Handler;

import app.font.loader.FontLoader.LoadResult;

public final class ReplyDispatcher {
    public final ProviderConfigSupplier callback;
    public final Handler handler;

    public ReplyDispatcher(h3.e_2.a_2 callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public final void dispatchResult(LoadResult result) {
        // Code 0 sends the typeface through TypefaceReplyRunnable; any other code sends that code
        // through ErrorReplyRunnable.
        boolean isSuccess = result.resultCode == 0;
        if (isSuccess) {
            handler.post(new TypefaceReplyRunnable(callback, result.typeface));
        } else {
            handler.post(new ErrorReplyRunnable(callback, result.resultCode));
        }
    }
}
