/*
 * Forwards a content capture importance mode to the view unchanged.
 */
package ui.platform.compat;

import android.view.View;

public final class ViewContentCaptureHelper {

    public static void setImportantForContentCapture(View view, int i) {
        view.setImportantForContentCapture(i);
    }
}
