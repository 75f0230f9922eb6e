/*
 * Runnable that casts its stored callback to h3.e_2.a_2 and hands the loaded Typeface to that
 * object's b field through b.d. When b is unset, the typeface is dropped.
 */
package app.font.loader;

import android.graphics.Typeface;

public final class TypefaceReplyRunnable implements Runnable {
    public final ProviderConfigSupplier callback;
    public final Typeface typeface;

    public TypefaceReplyRunnable(ProviderConfigSupplier callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        h3.e_2.a_2 holder = (h3.e_2.a_2) callback;
        g3.f_2.e_2 cb = holder.b;
        if (cb != null) {
            cb.d(typeface);
        }
    }
}
