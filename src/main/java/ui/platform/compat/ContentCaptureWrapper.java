/*
 * Wraps a view's content capture session so that virtual children can be given their own
 * AutofillIds. createAutofillId combines the host view's AutofillId with a virtual child id chosen
 * by the caller, and returns null on releases before Android 10, which lack these session calls.
 * The nested class forwards each ContentCaptureSession call statically, so callers can report
 * views appearing, disappearing and changing text, and build view structures, without holding the
 * session type themselves.
 */
package ui.platform.compat;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureWrapper {
    /**
     * Typed as Object, but the constructor only ever assigns a ContentCaptureSession, so the cast
     * in createAutofillId holds.
     */
    public final Object session;
    public final View view;

    public static final class ContentCaptureApi {

        public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long[] virtualIds) {
            contentCaptureSession.notifyViewsDisappeared(autofillId, virtualIds);
        }

        public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long virtualChildId) {
            return contentCaptureSession.newAutofillId(autofillId, virtualChildId);
        }

        public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure) {
            contentCaptureSession.notifyViewAppeared(viewStructure);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long virtualId) {
            return contentCaptureSession.newVirtualViewStructure(autofillId, virtualId);
        }

        public static ViewStructure newViewStructure(ContentCaptureSession contentCaptureSession, View view) {
            return contentCaptureSession.newViewStructure(view);
        }

        public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession, AutofillId autofillId, CharSequence charSequence) {
            contentCaptureSession.notifyViewTextChanged(autofillId, charSequence);
        }
    }

    public ContentCaptureWrapper(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.view = view;
    }

    public final AutofillId createAutofillId(long virtualChildId) {
        // Example: on API 28 this returns null, so callers must accept a missing id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        return ContentCaptureApi.newAutofillId((ContentCaptureSession) this.session, AutofillIdHelper.getAutofillId(this.view), virtualChildId);
    }
}
