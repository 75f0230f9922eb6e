/*
 * Holds a View as a ViewProvider; ImeCommitConnection reads the view field directly.
 */
package app.inputconnection;

import android.view.View;

public final class ViewWrapper implements ViewProvider {
    public final View view;

    public ViewWrapper(final View view) {
        this.view = view;
    }
}
