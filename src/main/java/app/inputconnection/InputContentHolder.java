/*
 * Wraps a platform InputContentInfo behind the empty ContentInfoSpec interface;
 * ImeCommitConnection casts content back to PlatformContentInfo to reach info, request permission
 * and read getInfo.
 */
package app.inputconnection;

import android.view.inputmethod.InputContentInfo;

/**
 * Holds the [InputContentInfo] that this IME is committing.
 */
public final class InputContentHolder {
    public final ContentInfoSpec content;

    public InputContentHolder(final PlatformContentInfo content) {
        this.content = content;
    }

    public static final class PlatformContentInfo implements InputContentHolder.ContentInfoSpec {
        public final InputContentInfo info;

        public PlatformContentInfo(Object content) {
            // Any argument that is not an InputContentInfo throws ClassCastException here.
            this.info = (InputContentInfo)content;
        }

        public final Object getInfo() {
            return this.info;
        }

        public final void requestPermission() {
            this.info.requestPermission();
        }
    }

    public interface ContentInfoSpec {

    }
}
