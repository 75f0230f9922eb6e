/*
 * Runs member injection for a DebugActivityBase once its context is available. It marks the
 * activity injected, takes the component from generatedComponent and calls inject on it as a
 * DebugMenuEntryPoint.
 */
package app.debugmenu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.jallalio.neptune.feature.debugmenu.scene.DebugActivity;

public final class DebugActivityContextListener implements OnContextAvailableListener {
    public final DebugActivityBase activity;

    public DebugActivityContextListener(DebugActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        DebugActivityBase activity = this.activity;
        // The flag is set before injecting, so a later callback on the same activity does nothing.
        if (!activity.injected) {
            activity.injected = true;
            DebugMenuEntryPoint entryPoint = (DebugMenuEntryPoint) activity.generatedComponent();
            DebugActivity debugActivity = (DebugActivity) activity;
            entryPoint.inject();
        }
    }
}
