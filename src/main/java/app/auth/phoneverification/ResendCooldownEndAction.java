package app.auth.phoneverification;

import io.reactivex.rxjava3.functions.Action;
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel;
import io.jallalio.neptune.feature.authentication.scene.phoneverification.ShowResendButtonStateUpdate;

/**
 * A task that, when run, sets the view model's state to the shared ShowResendButtonStateUpdate
 * instance. Every run applies the same state.
 */
public final class ResendCooldownEndAction implements Action {

    public final AuthenticationPhoneVerificationViewModel viewModel;

    public ResendCooldownEndAction(
            AuthenticationPhoneVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.updateViewStateLoaded(ShowResendButtonStateUpdate.INSTANCE);
    }
}
