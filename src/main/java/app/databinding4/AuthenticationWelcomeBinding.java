/*
 * Declares the binding for the welcome screen layout. It holds final references to the root
 * constraint layout, the intro video, the logo image and the primary button, plus a view model
 * slot that subclasses fill through setViewModel. The static bind method builds
 * AuthenticationWelcomeBindingImpl with the default binding component, so callers get a binding
 * whose views are already looked up.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.view.VideoView;
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeViewModel;

public abstract class AuthenticationWelcomeBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public final VideoView videoView;
    public AuthenticationWelcomeViewModel viewModel;
    public final ConstraintLayout constraintLayout;
    public final ImageView logoView;
    public final PrimaryButton primaryButton;

    public abstract void setViewModel(AuthenticationWelcomeViewModel viewModel);

    /**
     * Binds the inflated authentication_welcome_fragment layout.
     */
    public static AuthenticationWelcomeBinding bind(View view) {
        return new AuthenticationWelcomeBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }

    public AuthenticationWelcomeBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout, VideoView videoView, ImageView logoView, PrimaryButton primaryButton) {
        // The zero tells the base binding that no observable fields are tracked, so nothing here
        // is rebound when a view model property changes.
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.videoView = videoView;
        this.logoView = logoView;
        this.primaryButton = primaryButton;
    }
}
