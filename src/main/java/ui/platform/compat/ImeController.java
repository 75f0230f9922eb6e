/*
 * Shows and hides the soft keyboard for a Compose host view, with the implementation chosen once
 * at construction. API 30 and later go through the window's WindowInsetsController, and earlier
 * versions call InputMethodManager directly. The insets path falls back to the inherited
 * InputMethodManager logic whenever no insets controller is available. On older devices, showing
 * picks a focused view and posts ShowImeRunnable to it, so the request runs on a later turn of
 * that view's message queue.
 */
package ui.platform.compat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeController {
    public final LegacyImeController controller;

    public static final class Api30ImeController extends LegacyImeController {
        public final View view2;

        public Api30ImeController(AndroidComposeView view) {
            super(view);
            this.view2 = view;
        }

        @Override // ui.platform.compat.ImeController.LegacyImeController
        public final void hideIme() {
            WindowInsetsController windowInsetsController;
            View view = this.view2;
            if (view == null) {
                windowInsetsController = null;
            } else {
                windowInsetsController = view.getWindowInsetsController();
            }
            // With no insets controller, the parent's InputMethodManager path handles the request.
            if (windowInsetsController == null) {
                super.hideIme();
                return;
            }
            AtomicBoolean controllable = new AtomicBoolean(false);
            ControllableInsetsListener listener = new ControllableInsetsListener(controllable);
            windowInsetsController.addOnControllableInsetsChangedListener(listener);
            // If the flag is still false once the listener is registered, the keyboard is also
            // hidden through InputMethodManager; the insets hide below runs in either case.
            if (!controllable.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed at once, so it only serves the single check above.
            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            windowInsetsController.hide(WindowInsets.Type.ime());
        }

        @Override // ui.platform.compat.ImeController.LegacyImeController
        public final void showIme() {
            WindowInsetsController windowInsetsController;
            View view = this.view2;
            if (view != null && Build.VERSION.SDK_INT < 33) {
                // The return value is not used.
                ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
            }
            View view2 = this.view2;
            if (view2 == null) {
                windowInsetsController = null;
            } else {
                windowInsetsController = view2.getWindowInsetsController();
            }
            if (windowInsetsController == null) {
                super.showIme();
            } else {
                windowInsetsController.show(WindowInsets.Type.ime());
            }
        }
    }

    public static class ImeControllerBase {
    }

    public static class LegacyImeController extends ImeControllerBase {
        public final View view;

        public LegacyImeController(AndroidComposeView view) {
            this.view = view;
        }

        public void hideIme() {
            View view = this.view;
            if (view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        public void showIme() {
            View view = this.view;
            if (view == null) {
                return;
            }
            View focused;
            // An editor view, or any view in edit mode, takes focus itself; otherwise the root's
            // focused view is used, and then the content container as a last resort.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focused = view;
            } else {
                focused = view.getRootView().findFocus();
            }
            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            // Nothing is shown unless the chosen view's window has focus, and the show call is
            // posted rather than made directly.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(new ShowImeRunnable(focused));
            }
        }
    }

    public ImeController(AndroidComposeView view) {
        LegacyImeController legacyImeController;
        // Chosen once; the field is typed as the legacy class, so both variants are reached
        // through the same hideIme and showIme.
        if (Build.VERSION.SDK_INT >= 30) {
            legacyImeController = new Api30ImeController(view);
        } else {
            legacyImeController = new LegacyImeController(view);
        }
        this.controller = legacyImeController;
    }
}
