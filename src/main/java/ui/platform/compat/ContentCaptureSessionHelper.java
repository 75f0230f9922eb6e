/*
 * Static forwarder that returns the ContentCaptureSession a view reports.
 */
package ui.platform.compat;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureSessionHelper {

    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }
}
