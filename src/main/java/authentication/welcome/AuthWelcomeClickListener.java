/*
 * Handles the welcome screen's continue tap by reading the view model from the host binding,
 * recording an analytics event, and choosing the next step. On the first tap the onboarding-seen
 * preference is false, so it is set to true and a StartOnboarding event is posted; later taps post
 * StartAuthenticationFlow instead. Nothing happens while the binding has no view model.
 */
package authentication.welcome;

import android.view.View;

import app.action2.Action2;
import app.databinding4.AuthenticationWelcomeBindingImpl;
import logging.Logger;
import app.onboarding.OnboardingPrefs;
import app.util.event.Event;

import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeViewModel;

public final class AuthWelcomeClickListener implements View.OnClickListener {
    public final Host host;

    public interface Host {
    }

    public AuthWelcomeClickListener(Host host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Host declares nothing, so the host must be the binding implementation; any other Host
        // fails this cast.
        AuthenticationWelcomeViewModel authenticationWelcomeViewModel = ((AuthenticationWelcomeBindingImpl) this.host).viewModel;
        if (authenticationWelcomeViewModel != null) {
            authenticationWelcomeViewModel.getAnalyticsHelper().trackEvent(Action2.ActionWelcomeContinue.INSTANCE);
            if (!authenticationWelcomeViewModel.getAppPreferences().getBoolean(OnboardingPrefs.onboardingSeen, false)) {
                Logger.INSTANCE.log("AuthFlow - Proceeding to Onboarding");
                authenticationWelcomeViewModel.getAppPreferences().putBoolean(OnboardingPrefs.onboardingSeen, true, false, false);
                authenticationWelcomeViewModel.getEvents().setValue(new Event<>(AuthenticationWelcomeViewModel.Event.StartOnboarding.INSTANCE, false));
            } else {
                Logger.INSTANCE.log("AuthFlow - Onboarding was seen already, skipping it");
                authenticationWelcomeViewModel.getEvents().setValue(new Event<>(AuthenticationWelcomeViewModel.Event.StartAuthenticationFlow.INSTANCE, false));
            }
        }
    }
}
