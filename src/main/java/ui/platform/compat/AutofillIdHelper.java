/*
 * Returns a view's AutofillId through a static forwarder used by ContentCaptureWrapper.
 */
package ui.platform.compat;

import android.view.View;
import android.view.autofill.AutofillId;

public final class AutofillIdHelper {

    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
