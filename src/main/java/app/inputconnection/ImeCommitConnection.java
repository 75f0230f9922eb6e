/*
 * Intercepts commitContent from the input method: it optionally requests read permission, builds a
 * ClipData from the content's description and URI, wraps it with the link URI and extras into an
 * i_2 request, and passes that with the wrapped view to q0_2.i. A null result counts as handled
 * and returns true; otherwise, or when the permission request throws, the call falls through to
 * the wrapped connection.
 */
package app.inputconnection;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.inputconnection.InputContentHolder.PlatformContentInfo;
import r3.i_2;
import r3.q0_2;

/**
 * Wraps an {@link InputConnection} and hands content committed by the IME to the view.
 */
public final class ImeCommitConnection extends InputConnectionWrapper {
    final public ViewProvider viewProvider;

    public ImeCommitConnection(final InputConnection inputConnection, final ViewWrapper viewProvider) {
        // false fixes the wrapped target, so setTarget cannot replace it later.
        super(inputConnection, false);
        this.viewProvider = viewProvider;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        boolean actionWasHandled = false;
        final InputContentHolder inputContent = inputContentInfo == null
                ? null
                : new InputContentHolder(new PlatformContentInfo(inputContentInfo));
        // The constructor accepts only a ViewWrapper, so this cast holds for every instance.
        View view = ((ViewWrapper) viewProvider).view;
        // bit 1: read permission for the content has to be requested first
        boolean isLaunchPermissionRequestIfNeeded = (flags & 1) != 0;
        Bundle extras = opts;
        if (isLaunchPermissionRequestIfNeeded) {
            try {
                ((PlatformContentInfo) inputContent.content).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, opts);
            }
            // getInfo() returns the InputContentInfo itself; it goes into the extras under the
            // androidx INPUT_CONTENT_INFO key.
            final Parcelable contentUri = (Parcelable) ((PlatformContentInfo) inputContent.content).getInfo();
            extras = opts == null
                    ? new Bundle()
                    : new Bundle(opts); //we need a copy here because we will add a key to it. We do not want to change the original
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentUri);
        }
        final ClipData commitContent = new ClipData(((PlatformContentInfo) inputContent.content).info.getDescription(), new ClipData.Item(((PlatformContentInfo) inputContent.content).info.getContentUri()));
        // API 31 and above uses i_2.a_2, older versions i_2.c_2; both get the same clip and the
        // value 2.
        i_2.b_2 commitContentBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new i_2.a_2(commitContent, 2)
                : new i_2.c_2(commitContent, 2);
        commitContentBuilder.b(((PlatformContentInfo) inputContent.content).info.getLinkUri());
        commitContentBuilder.a(extras);
        i_2 request = commitContentBuilder.build();
        actionWasHandled = (q0_2.i(view, request) == null);
        return actionWasHandled ? true : super.commitContent(inputContentInfo, flags, opts);
    }
}
