/*
 * Deferred keyboard request: when run, it asks InputMethodManager to show the soft input for the
 * captured view with no flags, and LegacyImeController posts it to the focused view.
 */
package ui.platform.compat;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowImeRunnable implements Runnable {
    public final View view;

    public ShowImeRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }
}
