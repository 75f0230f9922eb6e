/*
 * Lazily created shared instance that posts runnables to the main thread through a Handler built
 * on first use. Each of the four font callbacks inherited from TypefaceStrategy throws
 * AbstractMethodError.
 */
package app.font;

import android.graphics.Typeface;
import android.os.Looper;

public final class MainThreadRunner extends TypefaceStrategy {
    public static final FallbackStrategy fallbackImpl = new FallbackStrategy();
    public static volatile MainThreadRunner instance;
    public final HandlerHolder handlerHolder = new HandlerHolder();

    /**
     * The instance field is volatile, so the unlocked fast path sees a fully built object. The
     * second null check inside the lock stops two racing threads from each creating an instance.
     */
    public static MainThreadRunner getInstance() {
        if (MainThreadRunner.instance != null) {
            return MainThreadRunner.instance;
        } else {
            synchronized(MainThreadRunner.class) {
                if (MainThreadRunner.instance == null) {
                    MainThreadRunner.instance = new MainThreadRunner();
                }
            }

            return MainThreadRunner.instance;
        }
    }

    public final void postToMainThread(Runnable runnable) {
        HandlerHolder handlerHolder = this.handlerHolder;
        // The Handler is created on the first post under handlerHolder.lock. The recheck inside
        // the lock means concurrent first posts build only one Handler on the main Looper.
        if (handlerHolder.handler == null) {
            synchronized(handlerHolder.lock) {
                if (handlerHolder.handler == null) {
                    handlerHolder.handler = HandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }

        // post queues the runnable to run later on the main thread, even when the caller is
        // already on that thread.
        handlerHolder.handler.post(runnable);
    }

    // The shared base type declares these; this class has no implementation for them.
    @Override
    public void onFontFailure(int result) {
        throw new AbstractMethodError();
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean userCallback) {
        throw new AbstractMethodError();
    }

    @Override
    public void writeFontData(int offset, int size, byte[] fontData) {
        throw new AbstractMethodError();
    }

    @Override
    public void readFontData(int result, int size, byte[] indexCallback) {
        throw new AbstractMethodError();
    }
}
