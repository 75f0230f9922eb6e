/*
 * Context-available listener that performs one-time injection for a BaseAuthenticationActivity. On
 * the first callback it sets the activity's injected flag, obtains the generated component as an
 * Injectable, checks that the activity is an AuthenticationActivity, then calls inject.
 */
package app.reflect3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity;

public final class ContextListener implements OnContextAvailableListener {
    public final BaseAuthenticationActivity activity;

    public ContextListener(BaseAuthenticationActivity base_activity) {
        activity = base_activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseAuthenticationActivity baseAuthenticationActivity = this.activity;
        if (!baseAuthenticationActivity.injected) {
            // The flag is set before any cast or inject, so a later callback skips injection even
            // if this one throws.
            baseAuthenticationActivity.injected = true;
            // Throws ClassCastException if the generated component does not implement Injectable.
            Injectable injectable = (Injectable) baseAuthenticationActivity.generatedComponent();
            // Fails fast when the activity is not an AuthenticationActivity
            AuthenticationActivity authenticationActivity = (AuthenticationActivity) baseAuthenticationActivity;
            injectable.inject();
        }
    }
}
