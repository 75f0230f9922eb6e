/*
 * Runnable that casts its stored callback to h3.e_2.a_2 and hands the stored failure code to that
 * object's b field through b.c.
 */
package app.font.loader;

public final class ErrorReplyRunnable implements Runnable {
    public final ProviderConfigSupplier callback;
    public final int resultCode;

    public ErrorReplyRunnable(ProviderConfigSupplier callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        h3.e_2.a_2 holder = (h3.e_2.a_2) callback;
        g3.f_2.e_2 cb = holder.b;
        // When b is unset, the code is dropped silently.
        if (cb != null) {
            cb.c(resultCode);
        }
    }
}
